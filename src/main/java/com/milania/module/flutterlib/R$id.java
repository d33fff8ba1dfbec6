/*
 * Declares a flat table of named int constants that other code uses by name instead of by literal
 * value. The class has no state and no methods, and every field is a public static final int set
 * from a hex literal, so each one is a compile-time constant. Across the file the values rise
 * strictly in the same ASCII order as the names, with gaps, and no two fields share a value.
 * Nothing is computed at run time; the only behaviour is the numbers themselves.
 */
package com.milania.module.flutterlib;

/**
 * Marked final, so it cannot be subclassed, and every member is static, so callers read fields as
 * R$id.name without creating an instance. There are 395 fields in all. Because the values are
 * distinct, any number of them can appear together as case labels in one switch, which Java
 * rejects at compile time if two labels are equal.
 */
public final class R$id {
  /**
   * First and lowest value in the table. In decimal, 0x7f08111e is 2130706432 + 528670 =
   * 2131235102, which is the form a log or debugger prints when it shows the int. Since this is a
   * constant variable, javac copies the literal into every class that reads it. If the number here
   * changes, callers compiled earlier keep the old value until they are recompiled too.
   */
  public static final int tv_ntf_collection_open_digital_art_user = 0x7f08111e;

  /**
   * Each value in this run is exactly one more than the one before it, from 0x7f08111e up to
   * 0x7f081127. The names follow the same order.
   */
  public static final int tv_ntf_collection_open_digital_art_user_arrow = 0x7f08111f;

  public static final int tv_ntf_collection_operation_btn = 0x7f081120;

  public static final int tv_ntf_collection_release_desc = 0x7f081121;

  public static final int tv_ntf_collection_title_name = 0x7f081122;

  public static final int tv_ntf_collection_user_fans = 0x7f081123;

  public static final int tv_ntf_collection_user_fans_number = 0x7f081124;

  public static final int tv_ntf_collection_user_follow = 0x7f081125;

  public static final int tv_ntf_collection_user_follow_number = 0x7f081126;

  public static final int tv_ntf_collection_user_name = 0x7f081127;

  /**
   * The step from tv_ntf_collection_user_name (0x7f081127) to here is 2. So 0x7f081128 is not
   * bound to any name in this table, and a lookup of that number finds no field here.
   */
  public static final int tv_offer_num = 0x7f081129;

  /**
   * tv_onSalesNm comes before tv_one_content even though a case-insensitive sort would reverse
   * them. In ASCII, 'S' (0x53) is lower than 'e' (0x65), and the values follow that byte order:
   * 0x7f08112b, then 0x7f08112c.
   */
  public static final int tv_onSalesNm = 0x7f08112b;

  public static final int tv_one_content = 0x7f08112c;

  public static final int tv_one_line = 0x7f08112d;

  public static final int tv_one_screen_item = 0x7f08112e;

  public static final int tv_one_title = 0x7f08112f;

  public static final int tv_open_box = 0x7f081133;

  public static final int tv_open_collection = 0x7f081134;

  public static final int tv_open_time = 0x7f081135;

  public static final int tv_operate = 0x7f081137;

  /**
   * The step from tv_operate (0x7f081137) to this value (0x7f08115f) is 0x28, which is 40. That
   * leaves 39 numbers in between that no field here uses. Gaps mean that counting fields tells you
   * nothing about the difference between two values.
   */
  public static final int tv_paid_lock_deposit_hint = 0x7f08115f;

  public static final int tv_paid_lock_deposit_value = 0x7f081160;

  public static final int tv_paid_unlock_deposit_unit = 0x7f081161;

  public static final int tv_paid_unlock_deposit_value = 0x7f081162;

  public static final int tv_paid_valid_deposit_hint = 0x7f081163;

  public static final int tv_paid_valid_deposit_value = 0x7f081164;

  public static final int tv_past_auction = 0x7f081166;

  public static final int tv_pay = 0x7f081167;

  public static final int tv_pay_all_deposit = 0x7f081169;

  public static final int tv_pay_deposit = 0x7f08116a;

  public static final int tv_pay_deposit_btn_subtitle = 0x7f08116b;

  public static final int tv_pay_deposit_btn_title = 0x7f08116c;

  public static final int tv_pay_deposit_cumulatively = 0x7f08116d;

  public static final int tv_pay_deposit_desc = 0x7f08116e;

  public static final int tv_pay_deposit_entrance = 0x7f08116f;

  public static final int tv_pay_deposit_num_cumulatively = 0x7f081170;

  public static final int tv_people = 0x7f081171;

  public static final int tv_percent = 0x7f081172;

  public static final int tv_photo_ratio = 0x7f08117c;

  public static final int tv_player_controller_current_time = 0x7f08117e;

  public static final int tv_player_controller_total_time = 0x7f08117f;

  public static final int tv_pledge_series_rule = 0x7f081180;

  public static final int tv_popup_menu_title = 0x7f081181;

  public static final int tv_prediction_feed_title = 0x7f08118a;

  public static final int tv_prediction_title = 0x7f08118b;

  public static final int tv_preview_next = 0x7f08118c;

  public static final int tv_preview_title = 0x7f08118d;

  /**
   * tv_price opens a run of price-related names whose values rise with the names. The run is not
   * contiguous: tv_price_hint is 0x7f081192 and tv_price_old is 0x7f081194.
   */
  public static final int tv_price = 0x7f08118e;

  public static final int tv_price_commission = 0x7f08118f;

  public static final int tv_price_deleted = 0x7f081190;

  public static final int tv_price_enable = 0x7f081191;

  public static final int tv_price_hint = 0x7f081192;

  public static final int tv_price_old = 0x7f081194;

  public static final int tv_price_prefix = 0x7f081195;

  public static final int tv_price_symbol = 0x7f081199;

  public static final int tv_price_tag = 0x7f08119a;

  public static final int tv_price_tag_auction = 0x7f08119b;

  public static final int tv_price_tip = 0x7f08119c;

  /**
   * tv_price_tip2 directly follows tv_price_tip (0x7f08119c, then 0x7f08119d). When one name is a
   * prefix of another, the shorter name sorts first and gets the lower value.
   */
  public static final int tv_price_tip2 = 0x7f08119d;

  public static final int tv_price_unable = 0x7f08119e;

  public static final int tv_price_unit = 0x7f08119f;

  public static final int tv_price_without_unit = 0x7f0811a0;

  public static final int tv_privacy_tip_content = 0x7f0811a2;

  public static final int tv_privacy_tip_title = 0x7f0811a3;

  public static final int tv_product_ame = 0x7f0811a5;

  public static final int tv_product_author = 0x7f0811a6;

  public static final int tv_product_daily_price = 0x7f0811a8;

  public static final int tv_product_limit = 0x7f0811ac;

  public static final int tv_product_name = 0x7f0811ad;

  public static final int tv_product_num = 0x7f0811ae;

  public static final int tv_product_price = 0x7f0811af;

  public static final int tv_product_size = 0x7f0811b0;

  public static final int tv_product_sold_out = 0x7f0811b1;

  public static final int tv_product_title = 0x7f0811b4;

  public static final int tv_product_triple_item_product_image = 0x7f0811b5;

  public static final int tv_progress_hint = 0x7f0811b7;

  public static final int tv_progress_max = 0x7f0811b8;

  public static final int tv_publish_close = 0x7f0811bc;

  public static final int tv_publish_content_tip = 0x7f0811bd;

  public static final int tv_publish_image_hint = 0x7f0811be;

  public static final int tv_publish_keyboard_emoji = 0x7f0811bf;

  public static final int tv_publish_keyboard_hide = 0x7f0811c0;

  public static final int tv_publish_submit = 0x7f0811c1;

  public static final int tv_publish_tip = 0x7f0811c2;

  public static final int tv_publish_title_count = 0x7f0811c3;

  public static final int tv_pull_refresh_footer_hint = 0x7f0811c4;

  public static final int tv_pull_refresh_header_expand_hint = 0x7f0811c5;

  public static final int tv_pull_refresh_header_hint = 0x7f0811c6;

  public static final int tv_purchased_count = 0x7f0811c7;

  /**
   * tv_qgg is kept as it stands. Its value, 0x7f0811c8, sits between tv_purchased_count and
   * tv_rec_del_delete, as its position in ASCII order predicts.
   */
  public static final int tv_qgg = 0x7f0811c8;

  public static final int tv_rec_del_delete = 0x7f0811cb;

  public static final int tv_rec_del_similar = 0x7f0811cc;

  public static final int tv_rec_more = 0x7f0811cd;

  public static final int tv_received = 0x7f0811cf;

  public static final int tv_recommend_type = 0x7f0811d2;

  public static final int tv_record = 0x7f0811d3;

  public static final int tv_record_footer = 0x7f0811d4;

  public static final int tv_refresh = 0x7f0811d8;

  public static final int tv_refresh_footer_hint = 0x7f0811d9;

  public static final int tv_refresh_header_hint = 0x7f0811da;

  public static final int tv_refund_all_deposit = 0x7f0811db;

  public static final int tv_refund_deposit_title = 0x7f0811dc;

  public static final int tv_refund_hint = 0x7f0811dd;

  public static final int tv_refund_hint_prefix = 0x7f0811de;

  public static final int tv_regulation = 0x7f0811e5;

  public static final int tv_remain_bid_price_quota_hint = 0x7f0811e7;

  public static final int tv_remain_bid_price_quota_value = 0x7f0811e8;

  public static final int tv_remain_deposit = 0x7f0811e9;

  public static final int tv_remain_deposit_hint = 0x7f0811ea;

  public static final int tv_renew = 0x7f0811eb;

  public static final int tv_renew_gift_hint = 0x7f0811ec;

  public static final int tv_report_cancel = 0x7f0811f0;

  public static final int tv_report_query = 0x7f0811f1;

  public static final int tv_report_title = 0x7f0811f2;

  public static final int tv_reserved_price_desc = 0x7f0811f3;

  public static final int tv_reset = 0x7f0811f4;

  public static final int tv_reset_btn = 0x7f0811f5;

  public static final int tv_reset_filter = 0x7f0811f6;

  public static final int tv_reset_screen = 0x7f0811f7;

  public static final int tv_right_btn = 0x7f0811f9;

  public static final int tv_right_desc = 0x7f0811fa;

  public static final int tv_right_value = 0x7f0811fb;

  public static final int tv_rule_detail = 0x7f0811fe;

  public static final int tv_rule_title = 0x7f0811ff;

  public static final int tv_safety_text = 0x7f081200;

  /**
   * Three names share the tv_sale stem and are ordered by the byte after it: 'S' (0x53) < 'T'
   * (0x54) < '_' (0x5f). So tv_saleStyle, tv_saleType and tv_sale_out get 0x7f081202, 0x7f081203
   * and 0x7f081206.
   */
  public static final int tv_saleStyle = 0x7f081202;

  public static final int tv_saleType = 0x7f081203;

  public static final int tv_sale_out = 0x7f081206;

  public static final int tv_sales = 0x7f081207;

  public static final int tv_screen = 0x7f08120e;

  public static final int tv_screen_num = 0x7f08120f;

  public static final int tv_screen_title = 0x7f081210;

  public static final int tv_search_back = 0x7f081212;

  public static final int tv_search_board_desc = 0x7f081213;

  public static final int tv_search_clear = 0x7f081214;

  public static final int tv_search_fcate_tag = 0x7f081215;

  public static final int tv_search_history_clear = 0x7f081216;

  public static final int tv_search_history_empty = 0x7f081217;

  public static final int tv_search_history_num = 0x7f081218;

  public static final int tv_search_result_art_default = 0x7f081219;

  public static final int tv_search_result_art_new = 0x7f08121a;

  public static final int tv_search_result_art_price = 0x7f08121b;

  public static final int tv_search_result_back = 0x7f08121c;

  public static final int tv_search_result_switch = 0x7f08121d;

  public static final int tv_search_search = 0x7f08121e;

  public static final int tv_search_single_product_brand = 0x7f08121f;

  public static final int tv_search_single_product_desc = 0x7f081220;

  public static final int tv_search_single_product_soldout = 0x7f081221;

  public static final int tv_search_single_product_tag = 0x7f081222;

  public static final int tv_search_single_product_title = 0x7f081223;

  public static final int tv_search_store_desc = 0x7f081224;

  public static final int tv_second_colon = 0x7f081226;

  public static final int tv_second_line = 0x7f081227;

  public static final int tv_seeMore = 0x7f081228;

  public static final int tv_seeSimilar = 0x7f081229;

  public static final int tv_seg_groupbuy_price = 0x7f08122a;

  public static final int tv_seg_price_title = 0x7f08122b;

  /**
   * tv_selAddr, tv_selExtraArea and tv_select_category_num follow the same byte rule: 'A' < 'E' <
   * 'e'. Their values rise in that order, 0x7f08122c, 0x7f08122d, then 0x7f081231.
   */
  public static final int tv_selAddr = 0x7f08122c;

  public static final int tv_selExtraArea = 0x7f08122d;

  public static final int tv_select_category_num = 0x7f081231;

  public static final int tv_select_screen_num = 0x7f081234;

  /**
   * tv_ser is used as it stands. Its value, 0x7f08123a, is above tv_select_screen_num because
   * "ser" sorts after "sel".
   */
  public static final int tv_ser = 0x7f08123a;

  public static final int tv_series_title = 0x7f08123b;

  public static final int tv_series_type_count = 0x7f08123c;

  public static final int tv_share = 0x7f081242;

  public static final int tv_share_count = 0x7f081244;

  public static final int tv_share_moment_get_task_close = 0x7f081245;

  public static final int tv_share_moment_get_task_item_label = 0x7f081246;

  public static final int tv_share_moment_get_task_received = 0x7f081247;

  public static final int tv_share_moment_get_task_received_desc = 0x7f081248;

  public static final int tv_share_moment_get_task_title = 0x7f081249;

  public static final int tv_sheet_art_author = 0x7f08124c;

  public static final int tv_sheet_art_send = 0x7f08124d;

  public static final int tv_sheet_art_spec = 0x7f08124e;

  public static final int tv_sheet_art_title = 0x7f08124f;

  public static final int tv_sheet_cart_activity_name = 0x7f081251;

  public static final int tv_sheet_cart_item_author = 0x7f081252;

  public static final int tv_sheet_cart_item_daily_price = 0x7f081253;

  public static final int tv_sheet_cart_item_desc = 0x7f081254;

  public static final int tv_sheet_cart_item_living = 0x7f081255;

  public static final int tv_sheet_cart_item_next = 0x7f081256;

  public static final int tv_sheet_cart_item_price = 0x7f081257;

  public static final int tv_sheet_cart_item_serial = 0x7f081258;

  public static final int tv_sheet_cart_item_spec = 0x7f081259;

  public static final int tv_sheet_cart_item_title = 0x7f08125a;

  public static final int tv_sheet_cart_total = 0x7f08125b;

  public static final int tv_sheet_close = 0x7f08125c;

  public static final int tv_sheet_menu_cancel = 0x7f08125d;

  public static final int tv_sheet_menu_item_content = 0x7f08125e;

  public static final int tv_sheet_pay_buy = 0x7f08125f;

  public static final int tv_sheet_pay_desc = 0x7f081260;

  public static final int tv_sheet_pay_price = 0x7f081261;

  public static final int tv_sheet_pay_spec = 0x7f081262;

  public static final int tv_sheet_pay_tag = 0x7f081263;

  /**
   * Under the tv_sheet_ stem, the tv_sheet_picker and tv_sheet_revoke values continue the
   * tv_sheet_pay run without a gap, from 0x7f08125f through 0x7f081269.
   */
  public static final int tv_sheet_picker_cancel = 0x7f081264;

  public static final int tv_sheet_picker_item1 = 0x7f081265;

  public static final int tv_sheet_picker_item2 = 0x7f081266;

  public static final int tv_sheet_revoke_cancel = 0x7f081267;

  public static final int tv_sheet_revoke_ok = 0x7f081268;

  public static final int tv_sheet_title = 0x7f081269;

  public static final int tv_shop_follow_item_recommendation_attention = 0x7f081273;

  public static final int tv_shop_follow_item_recommendation_label = 0x7f081275;

  public static final int tv_shop_follow_item_recommendation_score = 0x7f081276;

  public static final int tv_shop_follow_item_recommendation_title = 0x7f081277;

  public static final int tv_shop_follow_view_product_label = 0x7f081278;

  public static final int tv_shop_search_item_label = 0x7f08127c;

  public static final int tv_shortcut_btn_price = 0x7f081280;

  public static final int tv_similar = 0x7f081281;

  public static final int tv_simple_view = 0x7f081282;

  public static final int tv_single_str = 0x7f081283;

  public static final int tv_skip = 0x7f081284;

  public static final int tv_skuSpec = 0x7f081285;

  public static final int tv_social_image_text_like_count = 0x7f081289;

  public static final int tv_social_image_text_nick = 0x7f08128a;

  public static final int tv_social_image_text_product = 0x7f08128b;

  public static final int tv_social_image_text_title = 0x7f08128c;

  public static final int tv_social_live_card_author_name = 0x7f08128d;

  public static final int tv_social_live_card_product_price = 0x7f08128e;

  public static final int tv_social_live_card_product_title = 0x7f08128f;

  public static final int tv_social_live_card_tip_desc = 0x7f081290;

  public static final int tv_social_live_card_tip_title = 0x7f081291;

  public static final int tv_social_live_card_title = 0x7f081292;

  public static final int tv_social_result_topic_desc = 0x7f081293;

  public static final int tv_social_result_topic_title = 0x7f081294;

  public static final int tv_social_result_user_follow = 0x7f081296;

  public static final int tv_social_sheet_comment_emoji = 0x7f081299;

  public static final int tv_social_sheet_comment_reply = 0x7f08129a;

  public static final int tv_social_sheet_comment_send = 0x7f08129b;

  public static final int tv_social_sheet_label = 0x7f08129c;

  public static final int tv_social_sheet_topic_count = 0x7f08129d;

  public static final int tv_social_sheet_topic_label = 0x7f08129e;

  public static final int tv_social_sheet_topic_tag = 0x7f08129f;

  public static final int tv_social_sheet_user_name = 0x7f0812a0;

  public static final int tv_social_sheet_user_number = 0x7f0812a1;

  public static final int tv_sort = 0x7f0812a3;

  public static final int tv_sort_rule_name = 0x7f0812a6;

  public static final int tv_spec = 0x7f0812a7;

  public static final int tv_start = 0x7f0812ab;

  public static final int tv_start_price = 0x7f0812ac;

  public static final int tv_start_time = 0x7f0812ad;

  public static final int tv_state = 0x7f0812ae;

  public static final int tv_state_pass = 0x7f0812af;

  public static final int tv_status = 0x7f0812b0;

  public static final int tv_status_title = 0x7f0812b1;

  public static final int tv_stock = 0x7f0812b3;

  public static final int tv_sub_line = 0x7f0812bd;

  /**
   * tv_sub_title and tv_subtitle are two separate fields with different values, 0x7f0812be and
   * 0x7f0812c0. Code that uses one where the other was meant gets a different number, not an
   * alias.
   */
  public static final int tv_sub_title = 0x7f0812be;

  public static final int tv_subtitle = 0x7f0812c0;

  /**
   * tv_subtitle1 and tv_subtitle2 follow tv_subtitle in prefix order. Their values are
   * consecutive: 0x7f0812c1, then 0x7f0812c2.
   */
  public static final int tv_subtitle1 = 0x7f0812c1;

  public static final int tv_subtitle2 = 0x7f0812c2;

  public static final int tv_suite_product_double_item_desc = 0x7f0812c4;

  public static final int tv_suite_product_double_item_title = 0x7f0812c5;

  public static final int tv_super_group_price = 0x7f0812c8;

  public static final int tv_super_group_symbol = 0x7f0812c9;

  public static final int tv_super_group_tag = 0x7f0812ca;

  public static final int tv_symbol_rmb = 0x7f0812d3;

  public static final int tv_tab_bid_count = 0x7f0812d7;

  public static final int tv_tab_default = 0x7f0812d8;

  public static final int tv_tab_ending = 0x7f0812da;

  public static final int tv_tab_expose = 0x7f0812db;

  public static final int tv_tab_price = 0x7f0812dc;

  public static final int tv_tab_title = 0x7f0812df;

  public static final int tv_tag = 0x7f0812e0;

  /**
   * tv_tagName sorts after tv_tag because tv_tag is its prefix. Its value is one higher:
   * 0x7f0812e0, then 0x7f0812e1.
   */
  public static final int tv_tagName = 0x7f0812e1;

  public static final int tv_task_hint = 0x7f0812e6;

  public static final int tv_task_rule = 0x7f0812e7;

  /**
   * tv_tellYit is kept as it stands. 'e' comes after 'a' in tv_task_rule, so its value,
   * 0x7f0812e8, is above that field's 0x7f0812e7.
   */
  public static final int tv_tellYit = 0x7f0812e8;

  public static final int tv_text_progress_percent = 0x7f0812eb;

  public static final int tv_three_content = 0x7f0812ec;

  public static final int tv_three_title = 0x7f0812ed;

  public static final int tv_time_duration = 0x7f0812f6;

  public static final int tv_time_limit_item_buy_title = 0x7f0812f7;

  public static final int tv_time_limit_item_group_subtitle = 0x7f0812f8;

  public static final int tv_time_limit_item_group_title = 0x7f0812f9;

  public static final int tv_time_limit_item_label1 = 0x7f0812fa;

  public static final int tv_time_limit_item_label2 = 0x7f0812fb;

  public static final int tv_time_pos = 0x7f0812fc;

  public static final int tv_tip_container = 0x7f081301;

  public static final int tv_tip_content = 0x7f081302;

  public static final int tv_title = 0x7f081305;

  public static final int tv_top_message_content = 0x7f081308;

  public static final int tv_top_message_title = 0x7f081309;

  public static final int tv_top_price = 0x7f08130a;

  public static final int tv_top_price_symbol = 0x7f08130b;

  public static final int tv_top_price_title = 0x7f08130c;

  public static final int tv_top_sku = 0x7f08130d;

  public static final int tv_topic_talk_msg = 0x7f081318;

  public static final int tv_total_deal_price_tip = 0x7f08131b;

  public static final int tv_total_deposit = 0x7f08131c;

  public static final int tv_total_deposit_desc = 0x7f08131d;

  public static final int tv_total_price = 0x7f08131e;

  public static final int tv_total_price_unit = 0x7f08131f;

  public static final int tv_two_content = 0x7f081320;

  public static final int tv_two_title = 0x7f081322;

  public static final int tv_unlimited_quota_right_desc = 0x7f081324;

  public static final int tv_unlimited_quota_right_title = 0x7f081325;

  public static final int tv_upNew = 0x7f081326;

  public static final int tv_use = 0x7f081328;

  public static final int tv_user_task_des = 0x7f08132b;

  public static final int tv_user_task_time = 0x7f08132c;

  public static final int tv_user_task_title = 0x7f08132d;

  public static final int tv_user_verified_info = 0x7f08132e;

  public static final int tv_validate_pay_deposit_desc = 0x7f081331;

  public static final int tv_validate_pay_deposit_value = 0x7f081332;

  public static final int tv_validate_pay_deposit_value_unit = 0x7f081333;

  public static final int tv_venue_time = 0x7f081334;

  public static final int tv_venue_title = 0x7f081335;

  public static final int tv_venue_title_hint = 0x7f081336;

  public static final int tv_video = 0x7f081337;

  public static final int tv_video_duration = 0x7f081338;

  public static final int tv_video_toolbar_title = 0x7f08133b;

  /**
   * tv_vipPrice (0x7f081340) and tv_vip_price (0x7f08134c) are distinct constants. The camel-case
   * one sorts first because 'P' (0x50) is below '_' (0x5f).
   */
  public static final int tv_vipPrice = 0x7f081340;

  public static final int tv_vip_persuade_gif_hint = 0x7f081348;

  public static final int tv_vip_persuade_message = 0x7f081349;

  public static final int tv_vip_persuade_title = 0x7f08134b;

  public static final int tv_vip_price = 0x7f08134c;

  public static final int tv_vip_price_prefix = 0x7f08134d;

  public static final int tv_vip_price_suffix = 0x7f08134e;

  public static final int tv_warning = 0x7f08135f;

  public static final int tv_web = 0x7f081360;

  public static final int tv_wechat_name = 0x7f081362;

  public static final int tv_wmsg = 0x7f081364;

  public static final int tv_yit_coin = 0x7f081365;

  public static final int tv_yit_special_item_title = 0x7f081366;

  /**
   * tx_video_view and txcvl_auc_live are kept as they stand. They follow the last tv_ name because
   * 'x' sorts after 'v' at the second character.
   */
  public static final int tx_video_view = 0x7f081368;

  public static final int txcvl_auc_live = 0x7f081369;

  public static final int unchecked = 0x7f08136a;

  public static final int uniform = 0x7f08136b;

  public static final int unlabeled = 0x7f08136c;

  public static final int up = 0x7f08136d;

  public static final int update_comment_item_list = 0x7f08136e;

  public static final int useLogo = 0x7f08136f;

  /**
   * v21 is the first of the names that start with 'v' followed by something other than "t". The
   * byte after 'v' decides the order: '2' (0x32) < 'C' (0x43) < '_' (0x5f). That places v21 before
   * vCmsRecPadding, and both before every v_ name.
   */
  public static final int v21 = 0x7f081371;

  public static final int vCmsRecPadding = 0x7f081372;

  /**
   * The value skips from 0x7f081372 to 0x7f081374 here. No field in this table holds 0x7f081373.
   */
  public static final int v_album_file_shadow = 0x7f081374;

  public static final int v_ant_line = 0x7f081375;

  public static final int v_art_article_author_divider = 0x7f081376;

  public static final int v_art_auction_divider = 0x7f081377;

  public static final int v_art_button_left = 0x7f081378;

  public static final int v_art_button_right = 0x7f081379;

  public static final int v_art_header_divider = 0x7f08137a;

  public static final int v_art_icon_center = 0x7f08137b;

  public static final int v_art_map_line = 0x7f08137c;

  public static final int v_art_product_adviser_collect = 0x7f08137d;

  public static final int v_art_product_adviser_popup_center = 0x7f08137e;

  public static final int v_art_product_adviser_popup_close = 0x7f08137f;

  public static final int v_art_product_author_price_state = 0x7f081380;

  public static final int v_art_product_body_fold_shadow = 0x7f081381;

  public static final int v_art_product_bottom_shadow = 0x7f081382;

  public static final int v_art_product_discount_shadow = 0x7f081383;

  public static final int v_art_product_dislike_dislike_center = 0x7f081384;

  public static final int v_art_product_price_dot = 0x7f081385;

  public static final int v_art_recommend_filter_edge = 0x7f081386;

  public static final int v_art_recommend_price_dot = 0x7f081387;

  public static final int v_art_ticket_poster_round = 0x7f081388;

  public static final int v_art_ticket_tab_line = 0x7f081389;

  public static final int v_article_body_fold_shadow = 0x7f08138a;

  public static final int v_article_bottom_shadow = 0x7f08138b;

  public static final int v_article_cover_drag = 0x7f08138c;

  public static final int v_article_cover_line = 0x7f08138d;

  public static final int v_article_recommend_card_divider = 0x7f08138e;

  public static final int v_bottom_sheet_shadow = 0x7f08138f;

  public static final int v_card_entrance_divider = 0x7f081391;

  public static final int v_cms_tab_indicator = 0x7f081392;

  public static final int v_composition_mix_divider1 = 0x7f081393;

  public static final int v_composition_mix_divider2 = 0x7f081394;

  public static final int v_composition_mix_divider3 = 0x7f081395;

  public static final int v_coupon_divider = 0x7f081396;

  public static final int v_coupon_image_alert_close = 0x7f081397;

  public static final int v_coupon_image_alert_shadow = 0x7f081398;

  public static final int v_coupon_popup_alert_shadow = 0x7f081399;

  public static final int v_crowd_progress_zero = 0x7f08139b;

  /**
   * v_devider and v_divider are separate fields with neighbouring values, 0x7f08139d and
   * 0x7f08139e. Each refers only to its own value.
   */
  public static final int v_devider = 0x7f08139d;

  public static final int v_divider = 0x7f08139e;

  /**
   * v_divider_1 is 0x7f0813a0, two above v_divider. So 0x7f08139f has no name in this table.
   */
  public static final int v_divider_1 = 0x7f0813a0;

  public static final int v_divider_auctioning = 0x7f0813a1;

  public static final int v_divider_coming = 0x7f0813a2;

  public static final int v_divider_done = 0x7f0813a3;

  public static final int v_error = 0x7f0813a4;

  public static final int v_filterLine = 0x7f0813a5;

  public static final int v_guess_tab_line = 0x7f0813a6;

  public static final int v_icon_label_center = 0x7f0813a7;

  public static final int v_icon_slider_left = 0x7f0813a8;

  public static final int v_icon_slider_right = 0x7f0813a9;

  public static final int v_indicator = 0x7f0813aa;

  public static final int v_indicator_left = 0x7f0813ab;

  public static final int v_indicator_right = 0x7f0813ac;

  /**
   * v_line and v_lineLeft follow the prefix rule, at 0x7f0813ad and 0x7f0813ae.
   * v_live_chat_popup_menu_angle_bottom comes after both because 'n' sorts before 'v' in the third
   * letter after the underscore.
   */
  public static final int v_line = 0x7f0813ad;

  public static final int v_lineLeft = 0x7f0813ae;

  public static final int v_live_chat_popup_menu_angle_bottom = 0x7f0813af;

  public static final int v_live_chat_popup_menu_angle_top = 0x7f0813b0;

  public static final int v_media_tab_disable = 0x7f0813b2;

  public static final int v_more_shadow = 0x7f0813b3;

  public static final int v_more_tab_click = 0x7f0813b4;

  /**
   * Last and highest value. The table spans 0x7f08111e to 0x7f0813b5, a difference of 0x297, which
   * is 663. That range holds 664 possible values; 395 are named here and 269 are not. Every value
   * begins with 0x7f, below 0x80000000, so each int is positive and signed comparisons order them
   * the same as unsigned ones.
   */
  public static final int v_more_tab_shape = 0x7f0813b5;
}
