package com.dorsavex.modules.shop;

/**
 * This file holds one portion of a larger resource-identifier class for the shop module.
 * This portion declares view identifier constants from listMode through mtrl_calendar_selection_frame.
 */
public final class R$id {

  /**
   * Each value packs three fields into one int in the Android resource form 0xPPTTEEEE: a package
   * byte, a type byte, then a 16-bit entry index. Here 0x7f080691 splits into 0x7f, 0x08 and entry
   * 0x0691, which is 1681. The top byte 0x7f leaves the sign bit clear, so these ids are positive
   * ints; this one is 2130706432 + 524288 + 1681 = 2131232401. The values given here only ever
   * increase from one field to the next, so no two fields share a value, and a lookup by value
   * leads back to exactly one name.
   */
  public static final int listMode = 0x7f080691;

  /**
   * These are static final ints with constant initializers, so javac copies each value into every
   * class that reads it. A changed value reaches a caller only after that caller is recompiled.
   * The same property lets these fields appear as case labels in a switch.
   */
  public static final int list_item = 0x7f080692;

  /**
   * Values are unique but not contiguous. After list_item at entry 0x0692 this one is 0x0696, so
   * three values are skipped. Adding one to an id does not give the id of the next name in this
   * list.
   */
  public static final int liv_search_single_product_pic = 0x7f080696;

  public static final int live_channel_content = 0x7f080697;

  public static final int live_channel_divider = 0x7f080698;

  public static final int live_channel_fake_status_bar = 0x7f080699;

  public static final int live_channel_header_bg = 0x7f08069a;

  public static final int live_channel_loading_view = 0x7f08069b;

  public static final int live_channel_ncrv_child_rv = 0x7f08069c;

  public static final int live_channel_playback_bg = 0x7f08069d;

  public static final int live_channel_price = 0x7f08069e;

  public static final int live_channel_recycler = 0x7f08069f;

  public static final int live_channel_refresh_header = 0x7f0806a0;

  public static final int live_channel_srl = 0x7f0806a1;

  public static final int live_channel_tablayout = 0x7f0806a2;

  public static final int live_channel_tv_underline_price = 0x7f0806a3;

  public static final int live_channel_viewpager = 0x7f0806a4;

  /**
   * llButtons sorts ahead of every ll_ name because 'B' (0x42) precedes '_' (0x5F) in character
   * code. Values rise in that same order across the class. Camel-case and underscore spellings are
   * separate fields with separate values: llContent is 0x7f0806a9 while ll_content is 0x7f08076e.
   */
  public static final int llButtons = 0x7f0806a7;

  public static final int llContent = 0x7f0806a9;

  public static final int llFilterBar = 0x7f0806ab;

  public static final int llItem = 0x7f0806ae;

  public static final int llMsg = 0x7f0806af;

  public static final int llRecBrandMain = 0x7f0806b1;

  public static final int llRecPGCHMain = 0x7f0806b2;

  public static final int llRecPGCVMain = 0x7f0806b3;

  public static final int llRecTopicMain = 0x7f0806b4;

  public static final int llRecUGCMain = 0x7f0806b5;

  public static final int llRecUGCProInfo = 0x7f0806b6;

  public static final int llRoot = 0x7f0806b8;

  public static final int llSearch = 0x7f0806b9;

  public static final int llTip = 0x7f0806bc;

  public static final int llTopTabs = 0x7f0806bd;

  public static final int ll_act_container;

  public static final int ll_album_select = 0x7f0806c4;

  public static final int ll_album_title = 0x7f0806c5;

  public static final int ll_art_article_author_address = 0x7f0806c8;

  public static final int ll_art_article_author_time = 0x7f0806c9;

  public static final int ll_art_article_live_state = 0x7f0806ca;

  public static final int ll_art_article_recommend_address = 0x7f0806cb;

  public static final int ll_art_article_recommend_time = 0x7f0806cc;

  public static final int ll_art_artist_content = 0x7f0806cd;

  public static final int ll_art_banner_action = 0x7f0806ce;

  public static final int ll_art_banner_collect = 0x7f0806cf;

  public static final int ll_art_banner_limit_price_guess = 0x7f0806d0;

  public static final int ll_art_banner_scene = 0x7f0806d1;

  public static final int ll_art_banner_share = 0x7f0806d2;

  public static final int ll_art_banner_video_action = 0x7f0806d3;

  public static final int ll_art_button_content1 = 0x7f0806d4;

  public static final int ll_art_button_content2 = 0x7f0806d5;

  public static final int ll_art_button_line = 0x7f0806d6;

  public static final int ll_art_discount_price = 0x7f0806d7;

  public static final int ll_art_discount_rule = 0x7f0806d8;

  public static final int ll_art_fair_follow = 0x7f0806d9;

  public static final int ll_art_fair_more = 0x7f0806da;

  public static final int ll_art_follow_notify_set = 0x7f0806db;

  public static final int ll_art_life_category_content = 0x7f0806dc;

  public static final int ll_art_product_adviser_collect = 0x7f0806dd;

  public static final int ll_art_product_author_from = 0x7f0806de;

  public static final int ll_art_product_author_price_estimate = 0x7f0806df;

  public static final int ll_art_product_body_fold_all = 0x7f0806e0;

  public static final int ll_art_product_bottom_action = 0x7f0806e1;

  public static final int ll_art_product_bottom_action_remind = 0x7f0806e2;

  public static final int ll_art_product_bottom_cart = 0x7f0806e3;

  public static final int ll_art_product_bottom_collect = 0x7f0806e4;

  public static final int ll_art_product_bottom_service = 0x7f0806e5;

  public static final int ll_art_product_discount_detail = 0x7f0806e6;

  public static final int ll_art_product_discount_icon = 0x7f0806e7;

  public static final int ll_art_product_limit = 0x7f0806e8;

  public static final int ll_art_product_module_desc = 0x7f0806e9;

  public static final int ll_art_product_module_name = 0x7f0806ea;

  public static final int ll_art_product_module_rank = 0x7f0806eb;

  public static final int ll_art_product_price = 0x7f0806ec;

  public static final int ll_art_product_rank = 0x7f0806ed;

  public static final int ll_art_product_service_content = 0x7f0806ee;

  public static final int ll_art_product_share = 0x7f0806ef;

  public static final int ll_art_recommend_daily_more = 0x7f0806f0;

  public static final int ll_art_recommend_filter_popup = 0x7f0806f1;

  public static final int ll_art_recommend_filter_tab = 0x7f0806f2;

  public static final int ll_art_recommend_label_screen = 0x7f0806f3;

  public static final int ll_art_recommend_limit = 0x7f0806f4;

  public static final int ll_art_recommend_price = 0x7f0806f5;

  public static final int ll_art_recommend_rank = 0x7f0806f6;

  public static final int ll_art_recommend_share = 0x7f0806f7;

  public static final int ll_art_sort_index = 0x7f0806f8;

  public static final int ll_art_sort_label = 0x7f0806f9;

  public static final int ll_art_sort_price = 0x7f0806fa;

  public static final int ll_art_ticket_module_desc = 0x7f0806fb;

  public static final int ll_art_ticket_module_name = 0x7f0806fc;

  public static final int ll_art_ticket_module_rank = 0x7f0806fd;

  public static final int ll_art_ticket_point_content = 0x7f0806fe;

  public static final int ll_art_ticket_post_time = 0x7f0806ff;

  /**
   * The entry crosses a byte boundary here. 0x06ff for ll_art_ticket_post_time plus one gives
   * 0x0700, so the third byte changes from 0x06 to 0x07 while the top two bytes stay 0x7f08.
   */
  public static final int ll_art_ticket_tab = 0x7f080700;

  public static final int ll_article_body_fold_all = 0x7f080702;

  public static final int ll_article_body_post_time = 0x7f080703;

  public static final int ll_article_bottom_all = 0x7f080704;

  public static final int ll_article_bottom_comment = 0x7f080705;

  public static final int ll_article_bottom_like = 0x7f080706;

  public static final int ll_article_bottom_recommend = 0x7f080707;

  public static final int ll_article_bottom_share = 0x7f080708;

  public static final int ll_article_comment_content = 0x7f080709;

  public static final int ll_article_cover_artist_multiple = 0x7f08070a;

  public static final int ll_article_cover_pay = 0x7f08070b;

  public static final int ll_article_cover_play = 0x7f08070c;

  public static final int ll_article_recommend_card_card = 0x7f08070e;

  public static final int ll_article_recommend_card_item_time = 0x7f08070f;

  public static final int ll_article_recommend_live_item = 0x7f080710;

  public static final int ll_article_recommend_live_item2_name = 0x7f080711;

  public static final int ll_article_recommend_live_item2_tip = 0x7f080712;

  public static final int ll_article_recommend_live_item_like = 0x7f080713;

  public static final int ll_article_recommend_live_item_tip = 0x7f080714;

  public static final int ll_article_works_content = 0x7f080715;

  public static final int ll_auc_product_bid_num_container = 0x7f080716;

  public static final int ll_auc_product_num = 0x7f080717;

  public static final int ll_auction_bid_add_layout = 0x7f080718;

  public static final int ll_auction_bid_cut_layout = 0x7f080719;

  public static final int ll_auction_dot = 0x7f08071a;

  public static final int ll_auction_lot_tools = 0x7f08071b;

  public static final int ll_auction_lotgroup_title_layout = 0x7f08071c;

  public static final int ll_auction_past_auction_num = 0x7f08071d;

  public static final int ll_auction_prediction_remind = 0x7f08071e;

  public static final int ll_auction_product_action = 0x7f08071f;

  public static final int ll_auction_rule = 0x7f080720;

  public static final int ll_auction_time = 0x7f080721;

  public static final int ll_author_topic = 0x7f080722;

  public static final int ll_basic_content = 0x7f080723;

  public static final int ll_bg_top_sku = 0x7f080724;

  public static final int ll_bottom = 0x7f080726;

  public static final int ll_business_bottom = 0x7f08072d;

  public static final int ll_business_image_bottom = 0x7f08072e;

  public static final int ll_business_image_top = 0x7f08072f;

  public static final int ll_business_text1 = 0x7f080730;

  public static final int ll_business_text2 = 0x7f080731;

  public static final int ll_business_text3 = 0x7f080732;

  public static final int ll_camera_duration = 0x7f080734;

  public static final int ll_card_entrance_container = 0x7f080736;

  public static final int ll_card_entrance_content = 0x7f080737;

  public static final int ll_category = 0x7f080746;

  public static final int ll_channel_banner = 0x7f080747;

  public static final int ll_channel_banner_indicator = 0x7f080748;

  public static final int ll_chat_input_more = 0x7f080749;

  public static final int ll_chat_input_more_album = 0x7f08074a;

  public static final int ll_chat_input_more_art = 0x7f08074b;

  public static final int ll_chat_input_more_camera = 0x7f08074c;

  public static final int ll_comment_list_author = 0x7f080758;

  public static final int ll_comment_list_comment = 0x7f080759;

  public static final int ll_comment_list_delete = 0x7f08075a;

  public static final int ll_comment_list_like = 0x7f08075b;

  public static final int ll_composition_buy_content1 = 0x7f080760;

  public static final int ll_composition_buy_content2 = 0x7f080761;

  public static final int ll_composition_buy_header = 0x7f080762;

  public static final int ll_composition_coupon_content = 0x7f080763;

  public static final int ll_composition_coupon_header = 0x7f080764;

  public static final int ll_composition_crowd_other = 0x7f080765;

  public static final int ll_composition_flash_header = 0x7f080766;

  public static final int ll_composition_mix_content = 0x7f080767;

  public static final int ll_composition_shop_content = 0x7f080768;

  public static final int ll_composition_shop_header = 0x7f080769;

  public static final int ll_composition_shop_thumb1 = 0x7f08076a;

  public static final int ll_composition_shop_thumb2 = 0x7f08076b;

  public static final int ll_container = 0x7f08076d;

  public static final int ll_content = 0x7f08076e;

  public static final int ll_content_product_content = 0x7f080770;

  public static final int ll_content_product_product = 0x7f080771;

  public static final int ll_content_view = 0x7f080772;

  public static final int ll_coupon = 0x7f080774;

  public static final int ll_coupon_amount = 0x7f080775;

  public static final int ll_coupon_popup_alert_content = 0x7f080776;

  public static final int ll_coupon_shop_content = 0x7f080777;

  public static final int ll_crowd_novelty_content = 0x7f080779;

  public static final int ll_crowd_other = 0x7f08077a;

  public static final int ll_crowd_support = 0x7f08077b;

  public static final int ll_custom_service;

  public static final int ll_delay = 0x7f080780;

  public static final int ll_deposit_desc = 0x7f080781;

  public static final int ll_deposit_desc_below_dashboard = 0x7f080782;

  public static final int ll_deposit_desc_in_dashboard = 0x7f080783;

  public static final int ll_deposit_info_content = 0x7f080784;

  public static final int ll_dot = 0x7f080786;

  public static final int ll_dsr_container = 0x7f080787;

  public static final int ll_editor_image_bottom = 0x7f080788;

  public static final int ll_empty = 0x7f080789;

  public static final int ll_empty_programmes = 0x7f08078a;

  public static final int ll_filter = 0x7f08078b;

  /**
   * ll_filterBar (0x7f08078c) and llFilterBar (0x7f0806ab) are two distinct ids. A view given one
   * is not found by a lookup with the other. ll_filterBar also sorts before ll_filter_item because
   * 'B' precedes '_'.
   */
  public static final int ll_filterBar = 0x7f08078c;

  public static final int ll_filter_item = 0x7f08078d;

  public static final int ll_flash_sale_label = 0x7f08078f;

  public static final int ll_follower_followed = 0x7f080790;

  public static final int ll_funding;

  public static final int ll_funding_money;

  public static final int ll_funding_no_container;

  public static final int ll_group_buy_desc;

  public static final int ll_header_content = 0x7f080799;

  public static final int ll_header_more = 0x7f08079a;

  public static final int ll_hint_content = 0x7f08079b;

  public static final int ll_home_bottom = 0x7f08079c;

  public static final int ll_html_content = 0x7f08079d;

  public static final int ll_icon_container = 0x7f08079e;

  public static final int ll_icon_slider_content1 = 0x7f08079f;

  public static final int ll_icon_slider_content2 = 0x7f0807a0;

  public static final int ll_icon_slider_line = 0x7f0807a1;

  public static final int ll_image_corp_container = 0x7f0807a2;

  public static final int ll_img_container = 0x7f0807a3;

  public static final int ll_item = 0x7f0807a6;

  public static final int ll_key_value_content = 0x7f0807aa;

  public static final int ll_ladder_deposit_rule_content = 0x7f0807ac;

  public static final int ll_leave_content = 0x7f0807ae;

  public static final int ll_left = 0x7f0807b0;

  public static final int ll_line_root = 0x7f0807b2;

  public static final int ll_lines = 0x7f0807b3;

  public static final int ll_live_action = 0x7f0807b4;

  public static final int ll_live_bottom = 0x7f0807b5;

  public static final int ll_live_drawer = 0x7f0807b6;

  public static final int ll_live_drawer_close = 0x7f0807b7;

  public static final int ll_live_left = 0x7f0807b8;

  public static final int ll_live_sheet_art_empty = 0x7f0807b9;

  public static final int ll_live_sheet_art_tab = 0x7f0807ba;

  public static final int ll_livehost_not_start = 0x7f0807bb;

  public static final int ll_livehost_playing = 0x7f0807bc;

  public static final int ll_living_container = 0x7f0807bd;

  public static final int ll_loading = 0x7f0807be;

  public static final int ll_main = 0x7f0807c1;

  public static final int ll_mask = 0x7f0807c3;

  public static final int ll_media_content = 0x7f0807c4;

  public static final int ll_middle = 0x7f0807c6;

  public static final int ll_minds = 0x7f0807c7;

  public static final int ll_more = 0x7f0807c8;

  public static final int ll_more_clear = 0x7f0807c9;

  public static final int ll_more_report = 0x7f0807ca;

  public static final int ll_more_share = 0x7f0807cb;

  public static final int ll_nft_collection_detail_bottom_button = 0x7f0807cd;

  public static final int ll_nft_collection_filter_content = 0x7f0807ce;

  public static final int ll_nft_collection_filter_item = 0x7f0807cf;

  public static final int ll_nft_collection_play_addition_count = 0x7f0807d0;

  public static final int ll_nft_collection_play_card_count = 0x7f0807d1;

  public static final int ll_nft_collection_play_rocket_add = 0x7f0807d2;

  public static final int ll_nft_collection_play_select_all = 0x7f0807d3;

  public static final int ll_nft_collection_play_select_button = 0x7f0807d4;

  public static final int ll_nft_collection_play_select_disable = 0x7f0807d5;

  public static final int ll_nft_collection_play_select_filter = 0x7f0807d6;

  public static final int ll_nft_collection_play_select_filter_bg = 0x7f0807d7;

  public static final int ll_nft_collection_play_select_filter_content = 0x7f0807d8;

  public static final int ll_nft_collection_play_select_item_empty = 0x7f0807d9;

  public static final int ll_nft_collection_play_select_item_empty_rule = 0x7f0807da;

  public static final int ll_nft_collection_play_select_rule = 0x7f0807db;

  public static final int ll_nft_collection_play_select_rule_first = 0x7f0807dc;

  public static final int ll_nft_collection_play_select_rule_second = 0x7f0807dd;

  public static final int ll_nft_collection_play_select_table_filter = 0x7f0807de;

  public static final int ll_nft_collection_play_select_table_rarity = 0x7f0807df;

  public static final int ll_nft_collection_play_select_table_time = 0x7f0807e0;

  public static final int ll_nft_collection_play_self_employed_content = 0x7f0807e1;

  public static final int ll_nft_collection_play_value = 0x7f0807e2;

  public static final int ll_nft_collection_play_value_item = 0x7f0807e3;

  public static final int ll_nft_collection_state = 0x7f0807e4;

  public static final int ll_nft_exchange_chain_content = 0x7f0807e5;

  public static final int ll_nft_exchange_label_more = 0x7f0807e6;

  public static final int ll_nft_exchange_verify = 0x7f0807e7;

  public static final int ll_nft_programme_detail_brief_desc_expand = 0x7f0807e8;

  public static final int ll_nft_programme_expand = 0x7f0807e9;

  public static final int ll_nft_project_detail_brief_progress = 0x7f0807ea;

  public static final int ll_nft_project_detail_card_tag = 0x7f0807eb;

  public static final int ll_nft_project_detail_card_title = 0x7f0807ec;

  public static final int ll_nft_project_detail_filter_price = 0x7f0807ed;

  public static final int ll_nft_project_detail_filter_rank = 0x7f0807ee;

  public static final int ll_nft_project_detail_filter_search = 0x7f0807ef;

  /**
   * ll_novelty_other falls between the ll_nft_ group and the ll_ntf_ group because names are
   * ordered character by character, with 'f' < 'o' < 't'. The ll_nft_ and ll_ntf_ prefixes are
   * different names with different values.
   */
  public static final int ll_novelty_other = 0x7f0807f1;

  public static final int ll_novelty_support = 0x7f0807f2;

  public static final int ll_ntf_collection_air_drop_item_content = 0x7f0807f3;

  public static final int ll_ntf_collection_box_open_button = 0x7f0807f4;

  public static final int ll_ntf_collection_detail_download_avatar = 0x7f0807f5;

  public static final int ll_ntf_collection_detail_download_url = 0x7f0807f6;

  public static final int ll_ntf_collection_filter = 0x7f0807f7;

  public static final int ll_ntf_collection_my_right = 0x7f0807f8;

  public static final int ll_ntf_collection_my_right_tip = 0x7f0807f9;

  public static final int ll_ntf_collection_open_digital_art_user = 0x7f0807fa;

  public static final int ll_ntf_collection_release_desc = 0x7f0807fb;

  public static final int ll_one_line = 0x7f0807fd;

  public static final int ll_open_time = 0x7f0807fe;

  public static final int ll_picture_goods_slider_content = 0x7f080805;

  public static final int ll_preview_header = 0x7f080808;

  public static final int ll_preview_photo = 0x7f080809;

  public static final int ll_price = 0x7f08080a;

  public static final int ll_price_buy_count = 0x7f08080c;

  public static final int ll_product_limit = 0x7f080812;

  public static final int ll_product_title_desc = 0x7f080813;

  public static final int ll_publish_business = 0x7f080815;

  public static final int ll_publish_business_card = 0x7f080816;

  public static final int ll_publish_content_tip = 0x7f080817;

  public static final int ll_publish_keyboard_emoji = 0x7f080818;

  public static final int ll_publish_keyboard_user = 0x7f080819;

  public static final int ll_publish_product = 0x7f08081a;

  public static final int ll_publish_topic = 0x7f08081b;

  public static final int ll_rec_del_layout = 0x7f08081c;

  public static final int ll_rec_resourceid_view = 0x7f08081d;

  public static final int ll_record_item_item = 0x7f08081e;

  public static final int ll_record_ready = 0x7f08081f;

  public static final int ll_record_sub_item = 0x7f080820;

  public static final int ll_records = 0x7f080821;

  public static final int ll_refresh = 0x7f080823;

  public static final int ll_refund_hint = 0x7f080825;

  public static final int ll_regulations = 0x7f080826;

  public static final int ll_right_bottom = 0x7f08082d;

  public static final int ll_right_btns = 0x7f08082e;

  public static final int ll_right_container = 0x7f08082f;

  public static final int ll_rule = 0x7f080832;

  public static final int ll_schedule_item_container = 0x7f080833;

  public static final int ll_screen = 0x7f080835;

  public static final int ll_search_board_entrance_line1 = 0x7f080836;

  public static final int ll_search_history = 0x7f080837;

  public static final int ll_search_history_content = 0x7f080838;

  public static final int ll_search_hot = 0x7f080839;

  public static final int ll_search_hot_rank_title = 0x7f08083a;

  public static final int ll_search_result_art_price = 0x7f08083b;

  public static final int ll_search_result_container = 0x7f08083c;

  public static final int ll_search_right_layout = 0x7f08083d;

  public static final int ll_search_root = 0x7f08083e;

  public static final int ll_search_shop_result_item_name = 0x7f08083f;

  public static final int ll_search_single_product_tag = 0x7f080840;

  public static final int ll_search_store_content = 0x7f080841;

  public static final int ll_search_store_entrance = 0x7f080842;

  public static final int ll_search_top = 0x7f080843;

  public static final int ll_seeAll = 0x7f080845;

  public static final int ll_seg_groupbuy = 0x7f080847;

  public static final int ll_seg_pro_main = 0x7f080848;

  public static final int ll_share_moment_get_task_button = 0x7f080850;

  public static final int ll_share_moment_get_task_item_content = 0x7f080851;

  public static final int ll_share_moment_get_task_received = 0x7f080852;

  public static final int ll_sheet_cart_activity = 0x7f080853;

  public static final int ll_sheet_cart_activity_go = 0x7f080854;

  public static final int ll_sheet_menu_content = 0x7f080855;

  public static final int ll_shop_follow_item_recommendation_product = 0x7f08085a;

  public static final int ll_shop_home_option;

  public static final int ll_skuThumbs = 0x7f080861;

  public static final int ll_social_image_text_product = 0x7f080862;

  public static final int ll_social_live_card_product = 0x7f080863;

  public static final int ll_social_search_empty_container = 0x7f080864;

  public static final int ll_social_sheet_comment_content = 0x7f080865;

  public static final int ll_social_sheet_comment_emoji = 0x7f080866;

  public static final int ll_social_sheet_comment_recommend = 0x7f080867;

  public static final int ll_social_sheet_comment_user = 0x7f080868;

  public static final int ll_social_sheet_product_content = 0x7f080869;

  public static final int ll_sort = 0x7f08086a;

  public static final int ll_start = 0x7f08086c;

  public static final int ll_state_countdown = 0x7f08086d;

  public static final int ll_store;

  public static final int ll_super_group_price = 0x7f080872;

  public static final int ll_switch = 0x7f080875;

  public static final int ll_table = 0x7f080877;

  public static final int ll_tap = 0x7f08087b;

  public static final int ll_task_content = 0x7f08087c;

  public static final int ll_tempFilterBar = 0x7f08087d;

  public static final int ll_text_container = 0x7f08087e;

  public static final int ll_time = 0x7f080882;

  public static final int ll_time_limit_item_buy_time = 0x7f080883;

  public static final int ll_time_limit_item_content1 = 0x7f080884;

  public static final int ll_time_limit_item_content2 = 0x7f080885;

  public static final int ll_time_limit_item_group = 0x7f080886;

  public static final int ll_title;

  public static final int ll_title_container = 0x7f080888;

  public static final int ll_total_deal = 0x7f08088f;

  public static final int ll_tv_deposit = 0x7f080890;

  public static final int ll_two_line = 0x7f080891;

  public static final int ll_txt_content = 0x7f080892;

  public static final int ll_user_verified_info = 0x7f080894;

  public static final int ll_video = 0x7f080896;

  public static final int ll_video_co = 0x7f080897;

  public static final int ll_video_duration = 0x7f080899;

  public static final int ll_video_replay = 0x7f08089a;

  public static final int ll_view = 0x7f08089e;

  public static final int ll_vip_persuade_content_root = 0x7f0808a2;

  public static final int loPageTurningPoint = 0x7f0808a8;

  public static final int loading = 0x7f0808ab;

  /**
   * loadingLayout (0x7f0808ac), loading_view (0x7f0808b1) and loadinglayout (0x7f0808b2) run in
   * the order 'L' (0x4C) < '_' (0x5F) < 'l' (0x6C). Java names are case-sensitive, so
   * loadingLayout and loadinglayout are two fields with two values even though they differ in only
   * one letter.
   */
  public static final int loadingLayout = 0x7f0808ac;

  public static final int loading_view = 0x7f0808b1;

  public static final int loadinglayout = 0x7f0808b2;

  public static final int loadinglayout_search_result = 0x7f0808b3;

  public static final int logo = 0x7f0808b5;

  public static final int lottie_layer_name = 0x7f0808b6;

  public static final int lottie_view = 0x7f0808b7;

  public static final int lvSearchResult = 0x7f0808ba;

  public static final int lv_list = 0x7f0808bb;

  public static final int lv_live = 0x7f0808bc;

  public static final int lv_live_video = 0x7f0808bd;

  public static final int lv_loading = 0x7f0808be;

  public static final int lv_popup_menu_items = 0x7f0808c0;

  /**
   * mRvContent precedes mainAppBar because 'R' (0x52) sorts before 'a' (0x61). In this ordering
   * every capital letter comes before the underscore, and the underscore comes before every
   * lower-case letter.
   */
  public static final int mRvContent = 0x7f0808c8;

  public static final int mainAppBar = 0x7f0808d0;

  public static final int main_content = 0x7f0808d1;

  public static final int mask_view = 0x7f0808d2;

  public static final int masked = 0x7f0808d3;

  public static final int maxPrice = 0x7f0808d4;

  public static final int max_scroll_nft_collection_play_select_filter_content = 0x7f0808d5;

  public static final int media_range_slider = 0x7f0808d6;

  public static final int message = 0x7f0808d7;

  public static final int middle = 0x7f0808d8;

  public static final int minPrice = 0x7f0808d9;

  public static final int mini = 0x7f0808dd;

  public static final int mixed = 0x7f0808de;

  public static final int month_grid = 0x7f0808e0;

  public static final int month_navigation_bar = 0x7f0808e1;

  public static final int month_navigation_fragment_toggle = 0x7f0808e2;

  public static final int month_navigation_next = 0x7f0808e3;

  public static final int month_navigation_previous = 0x7f0808e4;

  public static final int month_title = 0x7f0808e5;

  public static final int more_record_layout = 0x7f0808e7;

  public static final int motion_base = 0x7f0808e8;

  public static final int msgView = 0x7f0808e9;

  /**
   * The mtrl_calendar_ ids run with no gaps from 0x7f0808ea to 0x7f0808ef, six consecutive
   * entries.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0808ea;

  public static final int mtrl_calendar_days_of_week = 0x7f0808eb;

  public static final int mtrl_calendar_frame = 0x7f0808ec;

  public static final int mtrl_calendar_main_pane = 0x7f0808ed;

  public static final int mtrl_calendar_months = 0x7f0808ee;

  /**
   * This is the highest value here. Entries given in this class span 0x0691 to 0x08ef, which is
   * 1681 to 2287, well under the 16-bit entry limit of 65535.
   */
  public static final int mtrl_calendar_selection_frame = 0x7f0808ef;

}
