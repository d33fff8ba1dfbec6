/*
 * Holds a flat table of public static final int constants with no methods, no mutable state and no
 * call order to respect. Names run in character-code order, and the values climb by exactly one
 * per field, from 0x7f0801bd to 0x7f0804e8 (812 fields) and then from 0x7f0812cc to 0x7f081467
 * (412 fields). Other code reads a field by name. Because each field is a constant variable set
 * from a literal, Java copies the number into every class that uses it when that class is built.
 * Every value is distinct and positive, so any two can be told apart with == or used together as
 * switch case labels.
 */
package com.dorsavex.art;

/**
 * Final, with only static members, so callers read values through the class name. For example,
 * R$id.cv_camera_preview evaluates to 0x7f0801c0, which is 2131231168 in decimal. A referencing
 * class keeps the number it was built with, so changing a value here only reaches other classes
 * once they are rebuilt.
 */
public final class R$id {
    /**
     * Lowest value in the class: 0x7f0801bd, or 2131231165 in decimal (0x7f080000 is 2131230720,
     * plus 0x1bd, which is 445). Each field below is one greater than the field before it, so the
     * field k places further down holds 0x7f0801bd plus k.
     */
    public static final int cv_article_recommend_live_card = 0x7f0801bd;
    public static final int cv_article_recommend_live_item_product1 = 0x7f0801be;
    public static final int cv_article_recommend_live_item_product2 = 0x7f0801bf;
    public static final int cv_camera_preview = 0x7f0801c0;
    public static final int cv_card_business_thumb = 0x7f0801c1;
    public static final int cv_card_product_thumb = 0x7f0801c2;
    /**
     * The two cv_composition constants above sit at 0x7f0801c3 and 0x7f0801c4. Their spacing comes
     * only from their sort position: cv_composition_coupon_thumb1 sorts before
     * cv_composition_flash_thumb1 because c comes before f. The trailing digits play no part in
     * the value.
     */
    public static final int cv_composition_coupon_thumb1 = 0x7f0801c3;
    public static final int cv_composition_flash_thumb1 = 0x7f0801c4;
    public static final int cv_composition_flash_thumb2 = 0x7f0801c5;
    public static final int cv_content_product_content_background = 0x7f0801c6;
    public static final int cv_im_tip_root = 0x7f0801c7;
    public static final int cv_left_line_point = 0x7f0801c8;
    public static final int cv_my_auction_unread = 0x7f0801c9;
    public static final int cv_my_deposit_unread = 0x7f0801ca;
    public static final int cv_nft_collect_play_select_card_content = 0x7f0801cb;
    public static final int cv_nft_collection_play_card = 0x7f0801cc;
    public static final int cv_nft_gallery_card_content = 0x7f0801cd;
    public static final int cv_novelty_thumb = 0x7f0801ce;
    public static final int cv_ntf_collection_box_open = 0x7f0801cf;
    public static final int cv_ntf_collection_detail_preview = 0x7f0801d0;
    /**
     * cv_right is 0x7f0801d1, which is 0x14 (20) places after the first field, 0x7f0801bd. Every
     * field in between takes one of the 19 values strictly between these two.
     */
    public static final int cv_right = 0x7f0801d1;
    public static final int cv_share_code_image = 0x7f0801d2;
    public static final int cv_social_image_text_thumb = 0x7f0801d3;
    public static final int cv_super_group_content = 0x7f0801d4;
    /**
     * cv_time_limit_item1 and cv_time_limit_item2 are 0x7f0801d5 and 0x7f0801d6. They are adjacent
     * because no name sorts between them, not because of any rule tying the suffix digit to the
     * value.
     */
    public static final int cv_time_limit_item1 = 0x7f0801d5;
    public static final int cv_time_limit_item2 = 0x7f0801d6;
    public static final int dash_bottom = 0x7f0801d7;
    public static final int dash_top = 0x7f0801d8;
    /**
     * dataBinding is 0x7f0801d9, 28 places after the first field, since 0x1d9 minus 0x1bd is 0x1c.
     * It sorts after dash_top because the third characters compare as t (0x74) against s (0x73).
     */
    public static final int dataBinding = 0x7f0801d9;
    public static final int date_picker_actions = 0x7f0801da;
    public static final int decelerate = 0x7f0801db;
    public static final int decelerateAndComplete = 0x7f0801dc;
    public static final int decode = 0x7f0801dd;
    public static final int decode_error = 0x7f0801de;
    public static final int decode_failed = 0x7f0801df;
    public static final int decode_succeeded = 0x7f0801e0;
    public static final int decor_content_parent = 0x7f0801e1;
    public static final int default_activity_button = 0x7f0801e2;
    public static final int delay_layout = 0x7f0801e3;
    public static final int delivery_flipper = 0x7f0801e4;
    public static final int deltaRelative = 0x7f0801e5;
    public static final int dependency_ordering = 0x7f0801e6;
    /**
     * desc (0x7f0801e7) comes before desc_tip (0x7f0801e8) because a name that is a prefix of
     * another sorts first. The same rule puts et before et_account_conflict_query and fl before
     * fl_album_file_check.
     */
    public static final int desc = 0x7f0801e7;
    public static final int desc_tip = 0x7f0801e8;
    public static final int design_bottom_sheet = 0x7f0801e9;
    public static final int design_menu_item_action_area = 0x7f0801ea;
    public static final int design_menu_item_action_area_stub = 0x7f0801eb;
    public static final int design_menu_item_text = 0x7f0801ec;
    public static final int design_navigation_view = 0x7f0801ed;
    public static final int detail_similar_auction_header = 0x7f0801ee;
    public static final int details_bid_record_left_line = 0x7f0801ef;
    public static final int details_bid_record_real_content_layout = 0x7f0801f0;
    public static final int details_bid_record_right_line = 0x7f0801f1;
    public static final int details_info_shadow_view = 0x7f0801f2;
    /**
     * dialogLoading (0x7f0801f3) sorts ahead of dialog_button (0x7f0801f4) because the upper-case
     * L (0x4c) is below the underscore (0x5f) in character code. The order is by raw code, not
     * case-insensitive, so upper-case letters come before the underscore and lower-case letters
     * after it.
     */
    public static final int dialogLoading = 0x7f0801f3;
    public static final int dialog_button = 0x7f0801f4;
    public static final int dialogplus_content_container = 0x7f0801f5;
    public static final int dialogplus_outmost_container = 0x7f0801f6;
    public static final int dialogplus_view_container = 0x7f0801f7;
    public static final int dimensions = 0x7f0801f8;
    public static final int direct = 0x7f0801f9;
    public static final int disableHome = 0x7f0801fa;
    public static final int disablePostScroll = 0x7f0801fb;
    public static final int disableScroll = 0x7f0801fc;
    public static final int divider = 0x7f0801fd;
    public static final int divider_dialog_warm_up = 0x7f0801fe;
    public static final int dl_live_drawer = 0x7f0801ff;
    public static final int dlv_pull_refresh_header_expand_hint = 0x7f080200;
    public static final int dlv_pull_refresh_header_loading = 0x7f080201;
    public static final int dlv_refresh_header_loading = 0x7f080202;
    public static final int done_text = 0x7f080203;
    public static final int dot = 0x7f080204;
    public static final int dot_view = 0x7f080205;
    public static final int dotsView = 0x7f080206;
    public static final int down = 0x7f080207;
    public static final int download_success_size = 0x7f080208;
    /**
     * The drag constants run from dragDown at 0x7f080209 to dragUp at 0x7f08020e, six consecutive
     * values ordered by the letter after drag: D, E, L, R, S, U. drav_recommend_auction follows at
     * 0x7f08020f because g (0x67) is below v (0x76).
     */
    public static final int dragDown = 0x7f080209;
    public static final int dragEnd = 0x7f08020a;
    public static final int dragLeft = 0x7f08020b;
    public static final int dragRight = 0x7f08020c;
    public static final int dragStart = 0x7f08020d;
    public static final int dragUp = 0x7f08020e;
    public static final int drav_recommend_auction = 0x7f08020f;
    public static final int drawerContent = 0x7f080210;
    public static final int drawerLayout = 0x7f080211;
    public static final int dropdown_menu = 0x7f080212;
    public static final int dv_shop_dot = 0x7f080213;
    /**
     * easeIn, easeInOut and easeOut are 0x7f080214, 0x7f080215 and 0x7f080216. easeIn comes first
     * as the shared prefix of easeInOut, and easeInOut beats easeOut because I (0x49) is below O
     * (0x4f).
     */
    public static final int easeIn = 0x7f080214;
    public static final int easeInOut = 0x7f080215;
    public static final int easeOut = 0x7f080216;
    public static final int editDesc = 0x7f080217;
    public static final int edit_comment = 0x7f080218;
    public static final int edit_photo = 0x7f080219;
    public static final int edit_query = 0x7f08021a;
    public static final int emojicon_icon = 0x7f08021b;
    public static final int emojis_backspace = 0x7f08021c;
    public static final int emojis_pager = 0x7f08021d;
    public static final int emojis_tab = 0x7f08021e;
    /**
     * The emojis_tab_n_ names map to 0x7f08021f plus n for n from 0 to 5. For example,
     * emojis_tab_3_objects is 0x7f08021f + 3 = 0x7f080222. They are ordered by the digit, since
     * the text before it is identical.
     */
    public static final int emojis_tab_0_recents = 0x7f08021f;
    public static final int emojis_tab_1_people = 0x7f080220;
    public static final int emojis_tab_2_nature = 0x7f080221;
    public static final int emojis_tab_3_objects = 0x7f080222;
    public static final int emojis_tab_4_cars = 0x7f080223;
    public static final int emojis_tab_5_punctuation = 0x7f080224;
    public static final int enable_service_text = 0x7f080225;
    public static final int encode_failed = 0x7f080226;
    public static final int encode_succeeded = 0x7f080227;
    public static final int end = 0x7f080228;
    public static final int enterAlways = 0x7f080229;
    public static final int enterAlwaysCollapsed = 0x7f08022a;
    public static final int error_layout = 0x7f08022b;
    /**
     * et is 0x7f08022c, 2131231276 in decimal (0x22c is 556). It opens the block of et_ names that
     * continues to et_username at 0x7f08024f, 36 values in all.
     */
    public static final int et = 0x7f08022c;
    public static final int et_account_conflict_query = 0x7f08022d;
    public static final int et_business_text1 = 0x7f08022e;
    public static final int et_business_text2 = 0x7f08022f;
    public static final int et_business_text3 = 0x7f080230;
    public static final int et_cart_dia_qty = 0x7f080231;
    public static final int et_chat_input_edit = 0x7f080232;
    public static final int et_clearance_info_name = 0x7f080233;
    public static final int et_clearance_info_num = 0x7f080234;
    public static final int et_comment_input = 0x7f080235;
    public static final int et_count = 0x7f080236;
    public static final int et_debug_jpush_delay = 0x7f080237;
    public static final int et_debug_jpush_message = 0x7f080238;
    public static final int et_debug_jpush_title = 0x7f080239;
    public static final int et_debug_jpush_url = 0x7f08023a;
    public static final int et_deposit = 0x7f08023b;
    public static final int et_did = 0x7f08023c;
    public static final int et_focus = 0x7f08023d;
    public static final int et_nft_card_search_content = 0x7f08023e;
    public static final int et_nft_exchange_search = 0x7f08023f;
    public static final int et_nft_transfer_search = 0x7f080240;
    public static final int et_nft_transfer_verify_code = 0x7f080241;
    public static final int et_phone_code = 0x7f080242;
    public static final int et_phone_phone = 0x7f080243;
    public static final int et_pro_advice_input = 0x7f080244;
    public static final int et_product_suggest_input = 0x7f080245;
    public static final int et_publish_content = 0x7f080246;
    public static final int et_publish_title = 0x7f080247;
    public static final int et_region = 0x7f080248;
    public static final int et_report_input = 0x7f080249;
    public static final int et_search_key = 0x7f08024a;
    public static final int et_search_keys = 0x7f08024b;
    public static final int et_social_sheet_comment_input = 0x7f08024c;
    public static final int et_street = 0x7f08024d;
    public static final int et_usermobile = 0x7f08024e;
    public static final int et_username = 0x7f08024f;
    /**
     * exitUntilCollapsed (0x7f080250) follows et_username because x (0x78) is above t (0x74),
     * comparing the second characters of the two names.
     */
    public static final int exitUntilCollapsed = 0x7f080250;
    public static final int expand = 0x7f080251;
    public static final int expand_activities_button = 0x7f080252;
    public static final int expand_layout = 0x7f080253;
    public static final int expanded_menu = 0x7f080254;
    public static final int fade = 0x7f080255;
    public static final int fake_title_bar = 0x7f080256;
    public static final int fbl_price_right_daily_price = 0x7f080257;
    public static final int fbl_service = 0x7f080258;
    /**
     * fill, fillCenter, fillEnd and fillStart come before fill_horizontal (0x7f08025d) because C,
     * E and S are all below the underscore. filled (0x7f08025f) comes after fill_vertical because
     * the underscore is below lower-case e.
     */
    public static final int fill = 0x7f080259;
    public static final int fillCenter = 0x7f08025a;
    public static final int fillEnd = 0x7f08025b;
    public static final int fillStart = 0x7f08025c;
    public static final int fill_horizontal = 0x7f08025d;
    public static final int fill_vertical = 0x7f08025e;
    public static final int filled = 0x7f08025f;
    public static final int filterBar = 0x7f080260;
    public static final int filter_chip = 0x7f080261;
    public static final int first_filterBtn = 0x7f080262;
    public static final int first_image = 0x7f080263;
    /**
     * fitCenter at 0x7f080264 sorts after first_image at 0x7f080263 because fir and fit differ at
     * the third character, r (0x72) against t (0x74). Only the first differing character decides.
     */
    public static final int fitCenter = 0x7f080264;
    public static final int fitEnd = 0x7f080265;
    public static final int fitStart = 0x7f080266;
    public static final int fitToContents = 0x7f080267;
    public static final int fixed = 0x7f080268;
    public static final int fixed_deposit = 0x7f080269;
    /**
     * fl is 0x7f08026a, 173 places after the first field (0x26a minus 0x1bd is 0xad). The run of
     * fl_ names starting here ends with fl_zxing_container at 0x7f0802df, 118 values from fl
     * inclusive.
     */
    public static final int fl = 0x7f08026a;
    public static final int fl_album_file_check = 0x7f08026b;
    public static final int fl_art_exhibition_entry_adviser = 0x7f08026c;
    public static final int fl_art_exhibition_entry_vip = 0x7f08026d;
    public static final int fl_art_explain_ok = 0x7f08026e;
    public static final int fl_art_life_content = 0x7f08026f;
    public static final int fl_art_lot_pro = 0x7f080270;
    public static final int fl_art_price = 0x7f080271;
    public static final int fl_art_product_limit_label = 0x7f080272;
    public static final int fl_art_recommend_limit_label = 0x7f080273;
    public static final int fl_article_recommend_live_item2_header = 0x7f080274;
    public static final int fl_artwork_product_cover = 0x7f080275;
    public static final int fl_auc_cover = 0x7f080276;
    public static final int fl_auc_custom_play_finished = 0x7f080277;
    public static final int fl_auc_custom_playing = 0x7f080278;
    public static final int fl_auc_loading = 0x7f080279;
    public static final int fl_auction_guide_head = 0x7f08027a;
    public static final int fl_auction_predication_tag = 0x7f08027b;
    public static final int fl_auction_product_container = 0x7f08027c;
    public static final int fl_auction_product_cover = 0x7f08027d;
    public static final int fl_auction_product_feed_art_more = 0x7f08027e;
    public static final int fl_author_header = 0x7f08027f;
    public static final int fl_bid_price_status = 0x7f080280;
    public static final int fl_bottom = 0x7f080281;
    public static final int fl_brand_img_container = 0x7f080282;
    public static final int fl_cancel = 0x7f080283;
    public static final int fl_channel = 0x7f080284;
    public static final int fl_chat_content = 0x7f080285;
    public static final int fl_chat_input_more = 0x7f080286;
    public static final int fl_cms_flutter_root = 0x7f080287;
    public static final int fl_comment = 0x7f080288;
    public static final int fl_comment_root = 0x7f080289;
    public static final int fl_composition_article_thumb = 0x7f08028a;
    public static final int fl_container = 0x7f08028b;
    public static final int fl_content = 0x7f08028c;
    public static final int fl_content_container = 0x7f08028d;
    public static final int fl_correction = 0x7f08028e;
    public static final int fl_delay_info_button = 0x7f08028f;
    public static final int fl_deposit_content = 0x7f080290;
    public static final int fl_deposit_rule = 0x7f080291;
    public static final int fl_expand = 0x7f080292;
    public static final int fl_filter = 0x7f080293;
    /**
     * fl_filterBar (0x7f080294) sits between fl_filter and fl_filter_item_container because B
     * (0x42) is above nothing in the shared prefix and below the underscore (0x5f) that follows in
     * the next name.
     */
    public static final int fl_filterBar = 0x7f080294;
    public static final int fl_filter_item_container = 0x7f080295;
    public static final int fl_follow_recommend_header = 0x7f080296;
    public static final int fl_head = 0x7f080297;
    public static final int fl_home_content = 0x7f080298;
    public static final int fl_home_tab_icon_top_scroll = 0x7f080299;
    public static final int fl_icon_arrow = 0x7f08029a;
    public static final int fl_image = 0x7f08029b;
    public static final int fl_imageview_container = 0x7f08029c;
    public static final int fl_img_container = 0x7f08029d;
    public static final int fl_img_contains = 0x7f08029e;
    public static final int fl_item = 0x7f08029f;
    public static final int fl_iv = 0x7f0802a0;
    public static final int fl_label = 0x7f0802a1;
    public static final int fl_line_chart = 0x7f0802a2;
    public static final int fl_live_chat_popup_menu_copy = 0x7f0802a3;
    public static final int fl_live_chat_popup_menu_revoke = 0x7f0802a4;
    public static final int fl_live_hint = 0x7f0802a5;
    public static final int fl_live_msg_content = 0x7f0802a6;
    public static final int fl_live_msg_count = 0x7f0802a7;
    public static final int fl_loading_dot_view = 0x7f0802a8;
    public static final int fl_loading_parent = 0x7f0802a9;
    public static final int fl_media_page = 0x7f0802aa;
    public static final int fl_media_tab = 0x7f0802ab;
    public static final int fl_nft_collection_play_select_filter_bg = 0x7f0802ac;
    public static final int fl_nft_exchange_chain_item = 0x7f0802ad;
    public static final int fl_nft_exchange_confirm = 0x7f0802ae;
    public static final int fl_nft_exchange_success = 0x7f0802af;
    public static final int fl_nft_programme_detail_brief_desc = 0x7f0802b0;
    public static final int fl_nft_project_detail_brief_tag = 0x7f0802b1;
    public static final int fl_nft_transfer_confirm = 0x7f0802b2;
    public static final int fl_ntf_collection_air_drop_item_thumb = 0x7f0802b3;
    public static final int fl_ntf_collection_box_open = 0x7f0802b4;
    public static final int fl_ntf_collection_box_open_max = 0x7f0802b5;
    public static final int fl_ntf_collection_detail_preview = 0x7f0802b6;
    public static final int fl_ntf_collection_detail_preview_holder = 0x7f0802b7;
    public static final int fl_ntf_collection_detail_preview_max = 0x7f0802b8;
    public static final int fl_operate_btn = 0x7f0802b9;
    public static final int fl_operation = 0x7f0802ba;
    public static final int fl_order_detail_address_auction = 0x7f0802bb;
    public static final int fl_order_search = 0x7f0802bc;
    public static final int fl_photo = 0x7f0802bd;
    public static final int fl_price_bottom_content_container = 0x7f0802be;
    public static final int fl_product_detail_comment_list_container = 0x7f0802bf;
    public static final int fl_product_img = 0x7f0802c0;
    public static final int fl_product_limit_label = 0x7f0802c1;
    public static final int fl_progress = 0x7f0802c2;
    public static final int fl_recommend_auction_entrance_container = 0x7f0802c3;
    public static final int fl_search_history_content = 0x7f0802c4;
    public static final int fl_search_history_fragment = 0x7f0802c5;
    public static final int fl_search_hot_content = 0x7f0802c6;
    public static final int fl_search_product_root = 0x7f0802c7;
    public static final int fl_search_result_empty = 0x7f0802c8;
    public static final int fl_seg_pro_img = 0x7f0802c9;
    public static final int fl_select_btn = 0x7f0802ca;
    public static final int fl_series_rule_icon = 0x7f0802cb;
    public static final int fl_series_rule_num = 0x7f0802cc;
    public static final int fl_series_rule_percent = 0x7f0802cd;
    public static final int fl_service = 0x7f0802ce;
    public static final int fl_shadow = 0x7f0802cf;
    public static final int fl_share_moment_get_task_item_thumb = 0x7f0802d0;
    public static final int fl_sheet_content = 0x7f0802d1;
    public static final int fl_shop_container = 0x7f0802d2;
    public static final int fl_skipDesc = 0x7f0802d3;
    public static final int fl_status = 0x7f0802d4;
    public static final int fl_store_trend = 0x7f0802d5;
    public static final int fl_tab_menu = 0x7f0802d6;
    public static final int fl_tag = 0x7f0802d7;
    public static final int fl_tag_list = 0x7f0802d8;
    public static final int fl_task_image = 0x7f0802d9;
    public static final int fl_ticket = 0x7f0802da;
    public static final int fl_txt_area = 0x7f0802db;
    public static final int fl_warm_up = 0x7f0802dc;
    public static final int fl_warm_up_first = 0x7f0802dd;
    public static final int fl_warm_up_second = 0x7f0802de;
    public static final int fl_zxing_container = 0x7f0802df;
    /**
     * flash_sale_activity_tag (0x7f0802e0) follows fl_zxing_container, since fla beats fl_ only
     * after the underscore (0x5f) is compared with a (0x61), and the underscore is lower.
     */
    public static final int flash_sale_activity_tag = 0x7f0802e0;
    public static final int flash_sale_layout_left = 0x7f0802e1;
    public static final int flash_sale_layout_right_bottom = 0x7f0802e2;
    public static final int flash_sale_layout_right_top = 0x7f0802e3;
    public static final int flash_sale_product_image = 0x7f0802e4;
    public static final int flash_sale_product_price = 0x7f0802e5;
    public static final int flash_sale_product_subtitle = 0x7f0802e6;
    public static final int flash_sale_product_tag = 0x7f0802e7;
    public static final int flash_sale_product_title = 0x7f0802e8;
    public static final int flash_sale_tv_buy_right_now = 0x7f0802e9;
    public static final int flex_end = 0x7f0802ea;
    public static final int flex_start = 0x7f0802eb;
    /**
     * flexbox (0x7f0802ec) comes after flex_start (0x7f0802eb) because the underscore (0x5f) sorts
     * below b (0x62).
     */
    public static final int flexbox = 0x7f0802ec;
    public static final int flip = 0x7f0802ed;
    public static final int flow_endTimeDesc = 0x7f0802ee;
    public static final int flow_preSales = 0x7f0802ef;
    public static final int folder_layout = 0x7f0802f0;
    public static final int folder_list = 0x7f0802f1;
    public static final int folder_name = 0x7f0802f2;
    public static final int font_din_medium = 0x7f0802f3;
    public static final int font_din_regular = 0x7f0802f4;
    public static final int font_system_default = 0x7f0802f5;
    public static final int footer_item = 0x7f0802f6;
    public static final int forever = 0x7f0802f7;
    public static final int fragmentView = 0x7f0802f8;
    public static final int fragment_container = 0x7f0802f9;
    public static final int fragment_container_view_tag = 0x7f0802fa;
    public static final int frameLayout = 0x7f0802fb;
    public static final int frame_content = 0x7f0802fc;
    public static final int frame_layout_card_root = 0x7f0802fd;
    public static final int frame_layout_price_root = 0x7f0802fe;
    public static final int front = 0x7f0802ff;
    public static final int ghost_view = 0x7f080300;
    public static final int ghost_view_holder = 0x7f080301;
    public static final int glide_custom_view_target_tag = 0x7f080302;
    public static final int gone = 0x7f080303;
    public static final int graph = 0x7f080304;
    public static final int graph_wrap = 0x7f080305;
    /**
     * group_auc_live_auction_state opens the group_ names at 0x7f080306. They run to
     * group_verify_result_itv_rule at 0x7f08032d, 40 consecutive values, followed by
     * grouped_amount at 0x7f08032e.
     */
    public static final int group_auc_live_auction_state = 0x7f080306;
    public static final int group_auc_live_bid_hint = 0x7f080307;
    public static final int group_auc_live_fullscreen = 0x7f080308;
    public static final int group_auc_live_next_bid = 0x7f080309;
    public static final int group_auc_live_not_fullscreen = 0x7f08030a;
    public static final int group_auc_live_waiting_state = 0x7f08030b;
    public static final int group_auc_product_state = 0x7f08030c;
    public static final int group_bid_btn = 0x7f08030d;
    public static final int group_bid_by_agent = 0x7f08030e;
    public static final int group_bid_price = 0x7f08030f;
    public static final int group_btns = 0x7f080310;
    public static final int group_buy_desc = 0x7f080311;
    public static final int group_buy_right_now_layout = 0x7f080312;
    public static final int group_current_total_deposit = 0x7f080313;
    public static final int group_day = 0x7f080314;
    public static final int group_divider = 0x7f080315;
    public static final int group_ed_deposit = 0x7f080316;
    public static final int group_increase_price = 0x7f080317;
    public static final int group_left_guide = 0x7f080318;
    public static final int group_left_view = 0x7f080319;
    public static final int group_limited_quota = 0x7f08031a;
    public static final int group_line = 0x7f08031b;
    public static final int group_my_auction_code = 0x7f08031c;
    public static final int group_notice_tip = 0x7f08031d;
    public static final int group_pay_deposit_cumulatively = 0x7f08031e;
    public static final int group_pay_to_ceil_amount_right = 0x7f08031f;
    public static final int group_price = 0x7f080320;
    public static final int group_product_img = 0x7f080321;
    public static final int group_product_tag = 0x7f080322;
    public static final int group_renew_btn = 0x7f080323;
    public static final int group_right_divider_circle = 0x7f080324;
    public static final int group_right_guide = 0x7f080325;
    public static final int group_rtv_new_product_tag = 0x7f080326;
    public static final int group_share_moment = 0x7f080327;
    public static final int group_share_moment_guide = 0x7f080328;
    public static final int group_start_price = 0x7f080329;
    public static final int group_state_not_finished = 0x7f08032a;
    public static final int group_tv_buy_right_now = 0x7f08032b;
    public static final int group_validate_pay_deposit = 0x7f08032c;
    public static final int group_verify_result_itv_rule = 0x7f08032d;
    public static final int grouped_amount = 0x7f08032e;
    public static final int grouping = 0x7f08032f;
    public static final int groups = 0x7f080330;
    public static final int gv_imgs = 0x7f080331;
    public static final int gv_social_sheet_image = 0x7f080332;
    /**
     * hScrollView (0x7f080333) comes before h_line (0x7f080334) because S (0x53) is below the
     * underscore (0x5f).
     */
    public static final int hScrollView = 0x7f080333;
    public static final int h_line = 0x7f080334;
    public static final int hangFilterView = 0x7f080335;
    public static final int hardware = 0x7f080336;
    public static final int headView = 0x7f080337;
    public static final int head_title = 0x7f080338;
    public static final int hideable = 0x7f080339;
    public static final int home = 0x7f08033a;
    public static final int homeAsUp = 0x7f08033b;
    public static final int honorRequest = 0x7f08033c;
    public static final int horizontal = 0x7f08033d;
    public static final int horizontalScrollView = 0x7f08033e;
    public static final int hsv_comment_tips = 0x7f08033f;
    public static final int ic_lecture_number = 0x7f080340;
    public static final int ic_more = 0x7f080341;
    public static final int ic_quota_value_bottom = 0x7f080342;
    /**
     * icon is 0x7f080343, 2131231555 in decimal (0x343 is 835). icon_arrowBottom and icon_arrowTop
     * follow icon_arrow because the prefix sorts first, and B sorts below T.
     */
    public static final int icon = 0x7f080343;
    public static final int icon_arrow = 0x7f080344;
    public static final int icon_arrowBottom = 0x7f080345;
    public static final int icon_arrowTop = 0x7f080346;
    public static final int icon_article_tag = 0x7f080347;
    public static final int icon_bid_record_refresh = 0x7f080348;
    public static final int icon_change_auction_product = 0x7f080349;
    public static final int icon_deposit = 0x7f08034a;
    public static final int icon_eagle = 0x7f08034b;
    public static final int icon_group = 0x7f08034c;
    public static final int icon_lecture_location = 0x7f08034d;
    public static final int icon_lecture_start_time = 0x7f08034e;
    public static final int icon_price_arrowBottom = 0x7f08034f;
    public static final int icon_price_arrowTop = 0x7f080350;
    public static final int icon_record_footer = 0x7f080351;
    public static final int icon_right = 0x7f080352;
    public static final int icon_search = 0x7f080353;
    public static final int icon_select = 0x7f080354;
    public static final int icon_share = 0x7f080355;
    public static final int icon_shop_name_next = 0x7f080356;
    public static final int icon_time_arrowBottom = 0x7f080357;
    public static final int icon_time_arrowTop = 0x7f080358;
    public static final int icon_wait_arrive = 0x7f080359;
    /**
     * icontv_close (0x7f08035a) comes after every icon_ name because the underscore (0x5f) is
     * below t (0x74). This puts it after icon_wait_arrive at 0x7f080359.
     */
    public static final int icontv_close = 0x7f08035a;
    public static final int ifRoom = 0x7f08035b;
    public static final int ignore = 0x7f08035c;
    public static final int ignoreRequest = 0x7f08035d;
    public static final int image = 0x7f08035e;
    public static final int image_num = 0x7f08035f;
    public static final int image_view = 0x7f080360;
    /**
     * img is 0x7f080361. imgRichpushBtnBack (0x7f080362) and imgView (0x7f080363) come before
     * img_first (0x7f080364) because R and V are upper-case and both sort below the underscore.
     */
    public static final int img = 0x7f080361;
    public static final int imgRichpushBtnBack = 0x7f080362;
    public static final int imgView = 0x7f080363;
    public static final int img_first = 0x7f080364;
    public static final int img_four = 0x7f080365;
    public static final int img_gif = 0x7f080366;
    public static final int img_post_tools_image = 0x7f080367;
    /**
     * img_search_board_entrance_0n maps to 0x7f080367 plus n for n from 1 to 6. For example, _01
     * is 0x7f080368 and _06 is 0x7f08036d.
     */
    public static final int img_search_board_entrance_01 = 0x7f080368;

    /**
     * The blank line above does not break the sequence: this field is 0x7f080369, exactly one
     * above img_search_board_entrance_01.
     */
    public static final int img_search_board_entrance_02 = 0x7f080369;
    public static final int img_search_board_entrance_03 = 0x7f08036a;
    public static final int img_search_board_entrance_04 = 0x7f08036b;
    public static final int img_search_board_entrance_05 = 0x7f08036c;
    public static final int img_search_board_entrance_06 = 0x7f08036d;
    public static final int img_second = 0x7f08036e;
    public static final int img_three = 0x7f08036f;
    public static final int inc_collect_cluster = 0x7f080370;
    public static final int inc_collect_common = 0x7f080371;
    public static final int inc_collect_life_auction = 0x7f080372;
    public static final int inc_collect_life_post = 0x7f080373;
    public static final int inc_collect_trial_review = 0x7f080374;
    /**
     * include_article_recommend_card_item1 to item3 take 0x7f080375 to 0x7f080377. The unnumbered
     * include_article_recommend_live_item (0x7f080379) then sorts ahead of live_item1 (0x7f08037a)
     * as their shared prefix.
     */
    public static final int include_article_recommend_card_item1 = 0x7f080375;
    public static final int include_article_recommend_card_item2 = 0x7f080376;
    public static final int include_article_recommend_card_item3 = 0x7f080377;
    public static final int include_article_recommend_live = 0x7f080378;
    public static final int include_article_recommend_live_item = 0x7f080379;
    public static final int include_article_recommend_live_item1 = 0x7f08037a;
    public static final int include_article_recommend_live_item2 = 0x7f08037b;
    public static final int include_article_recommend_live_item3 = 0x7f08037c;
    public static final int include_article_recommend_post = 0x7f08037d;
    public static final int include_article_recommend_product = 0x7f08037e;
    public static final int include_article_recommend_video = 0x7f08037f;
    public static final int include_item_message_detail = 0x7f080380;
    public static final int info = 0x7f080381;
    public static final int inside = 0x7f080382;
    public static final int invisible = 0x7f080383;
    public static final int is_selected = 0x7f080384;
    public static final int isbi_channel_banner = 0x7f080385;
    public static final int italic = 0x7f080386;
    public static final int item = 0x7f080387;
    public static final int item_composition_left = 0x7f080388;
    public static final int item_composition_right = 0x7f080389;
    public static final int item_one_line_persuade_vip_card = 0x7f08038a;
    public static final int item_rec_cms_card_brand = 0x7f08038b;
    public static final int item_rec_cms_card_image = 0x7f08038c;
    public static final int item_rec_cms_card_pgc_h = 0x7f08038d;
    public static final int item_rec_cms_card_pgc_v = 0x7f08038e;
    public static final int item_rec_cms_card_product = 0x7f08038f;
    public static final int item_rec_cms_card_topic = 0x7f080390;
    public static final int item_rec_cms_card_ugc = 0x7f080391;
    public static final int item_recommend_left = 0x7f080392;
    public static final int item_recommend_right = 0x7f080393;
    public static final int item_select_birthday = 0x7f080394;
    public static final int item_tip = 0x7f080395;
    public static final int item_tip_birthday = 0x7f080396;
    public static final int item_tip_gender = 0x7f080397;
    public static final int item_tip_title = 0x7f080398;
    public static final int item_title = 0x7f080399;
    public static final int item_touch_helper_previous_elevation = 0x7f08039a;
    public static final int item_two_line_persuade_vip_card = 0x7f08039b;
    public static final int item_type = 0x7f08039c;
    /**
     * itvIcon (0x7f08039d) precedes itv_arrow (0x7f08039e) because I (0x49) is below the
     * underscore. In the same way, ivBg comes before iv_account_conflict_now_thumb further down.
     */
    public static final int itvIcon = 0x7f08039d;
    public static final int itv_arrow = 0x7f08039e;
    public static final int itv_arrow_right = 0x7f08039f;
    public static final int itv_artconsultant_entrance = 0x7f0803a0;
    public static final int itv_auction_btn_icon = 0x7f0803a1;
    public static final int itv_bid_by_agent_rule = 0x7f0803a2;
    public static final int itv_bid_count_arrowBottom = 0x7f0803a3;
    public static final int itv_bid_count_arrowTop = 0x7f0803a4;
    public static final int itv_bid_rule = 0x7f0803a5;
    public static final int itv_category = 0x7f0803a6;
    public static final int itv_category_next = 0x7f0803a7;
    public static final int itv_check_all_bid_by_agent = 0x7f0803a8;
    public static final int itv_close = 0x7f0803a9;
    public static final int itv_deposit_rule = 0x7f0803aa;
    public static final int itv_expand = 0x7f0803ab;
    public static final int itv_icon_down = 0x7f0803ac;
    public static final int itv_icon_next = 0x7f0803ad;
    public static final int itv_next = 0x7f0803ae;
    public static final int itv_operate_btn = 0x7f0803af;
    public static final int itv_prediction_item_next = 0x7f0803b0;
    public static final int itv_price_arrowBottom = 0x7f0803b1;
    public static final int itv_price_arrowTop = 0x7f0803b2;
    public static final int itv_product_action = 0x7f0803b3;
    public static final int itv_product_board_next = 0x7f0803b4;
    public static final int itv_remind_btn = 0x7f0803b5;
    public static final int itv_right_arrow = 0x7f0803b6;
    public static final int itv_screen = 0x7f0803b7;
    public static final int itv_search_store_arrow_right = 0x7f0803b8;
    public static final int itv_select_btn = 0x7f0803b9;
    public static final int itv_select_share_moment = 0x7f0803ba;
    public static final int itv_selected_sort_rule = 0x7f0803bb;
    public static final int itv_sort = 0x7f0803bc;
    public static final int itv_type_count_next = 0x7f0803bd;
    public static final int itv_unlimited_quota_right_alert = 0x7f0803be;
    public static final int itv_validate_pay_deposit_alert = 0x7f0803bf;
    public static final int itv_video = 0x7f0803c0;
    /**
     * iv is 0x7f0803c1, 2131231681 in decimal (0x3c1 is 961). The camel-case names from ivBg to
     * ivVipTipUserPhoto (0x7f0803c2 to 0x7f0803e8) all come before the first iv_ name at
     * 0x7f0803e9.
     */
    public static final int iv = 0x7f0803c1;
    public static final int ivBg = 0x7f0803c2;
    public static final int ivCategory = 0x7f0803c3;
    public static final int ivCircle = 0x7f0803c4;
    public static final int ivContents = 0x7f0803c5;
    public static final int ivDelete = 0x7f0803c6;
    public static final int ivHeader = 0x7f0803c7;
    public static final int ivProductImg = 0x7f0803c8;
    public static final int ivRankFirst = 0x7f0803c9;
    public static final int ivRankHot = 0x7f0803ca;
    public static final int ivRankImg = 0x7f0803cb;
    public static final int ivRankSecond = 0x7f0803cc;
    public static final int ivRankThird = 0x7f0803cd;
    public static final int ivRecBrandLogo = 0x7f0803ce;
    public static final int ivRecBrandMore = 0x7f0803cf;
    public static final int ivRecImgCardImg = 0x7f0803d0;
    public static final int ivRecPGCHImg = 0x7f0803d1;
    public static final int ivRecPGCHMore = 0x7f0803d2;
    public static final int ivRecPGCHVideo = 0x7f0803d3;
    public static final int ivRecPGCVImg = 0x7f0803d4;
    public static final int ivRecPGCVMore = 0x7f0803d5;
    /**
     * ivRecTopicCardImgN maps to 0x7f0803d5 plus N for N from 1 to 4, so ivRecTopicCardImg4 is
     * 0x7f0803d9. ivRecTopicCardImgSingle follows at 0x7f0803da because S is above the digits 0 to
     * 9.
     */
    public static final int ivRecTopicCardImg1 = 0x7f0803d6;
    public static final int ivRecTopicCardImg2 = 0x7f0803d7;
    public static final int ivRecTopicCardImg3 = 0x7f0803d8;
    public static final int ivRecTopicCardImg4 = 0x7f0803d9;
    public static final int ivRecTopicCardImgSingle = 0x7f0803da;
    public static final int ivRecTopicMore = 0x7f0803db;
    public static final int ivRecUGCImg = 0x7f0803dc;
    public static final int ivRecUGCMore = 0x7f0803dd;
    public static final int ivRecUGCProImg = 0x7f0803de;
    public static final int ivRecUGCUserAvatar = 0x7f0803df;
    public static final int ivRecUGCVideo = 0x7f0803e0;
    public static final int ivRoundImg = 0x7f0803e1;
    public static final int ivShowImg = 0x7f0803e2;
    public static final int ivStart5 = 0x7f0803e3;
    public static final int ivStoreResource = 0x7f0803e4;
    public static final int ivThumb = 0x7f0803e5;
    public static final int ivTip = 0x7f0803e6;
    public static final int ivVipTipImage = 0x7f0803e7;
    public static final int ivVipTipUserPhoto = 0x7f0803e8;
    public static final int iv_account_conflict_now_thumb = 0x7f0803e9;
    public static final int iv_account_conflict_wait_thumb = 0x7f0803ea;
    public static final int iv_activity_icon = 0x7f0803eb;
    public static final int iv_add = 0x7f0803ec;
    public static final int iv_adviser_avatar = 0x7f0803ed;
    public static final int iv_album_arrow = 0x7f0803ee;
    public static final int iv_album_close = 0x7f0803ef;
    public static final int iv_album_file_thumb = 0x7f0803f0;
    public static final int iv_album_folder_thumb = 0x7f0803f1;
    public static final int iv_archer = 0x7f0803f2;
    /**
     * iv_arrow (0x7f0803f3) comes before iv_arrright (0x7f0803f4) because arro and arrr differ at
     * the fourth character, o (0x6f) below r (0x72).
     */
    public static final int iv_arrow = 0x7f0803f3;
    public static final int iv_arrright = 0x7f0803f4;
    public static final int iv_art_article_artist_header = 0x7f0803f5;
    public static final int iv_art_article_artist_v = 0x7f0803f6;
    public static final int iv_art_article_author_header = 0x7f0803f7;
    public static final int iv_art_article_author_v = 0x7f0803f8;
    public static final int iv_art_article_cover_artist_header = 0x7f0803f9;
    public static final int iv_art_article_guest_header = 0x7f0803fa;
    public static final int iv_art_article_guest_v = 0x7f0803fb;
    public static final int iv_art_article_live_state = 0x7f0803fc;
    public static final int iv_art_article_recommend_author = 0x7f0803fd;
    public static final int iv_art_article_recommend_author_v = 0x7f0803fe;
    public static final int iv_art_article_recommend_thumb = 0x7f0803ff;
    public static final int iv_art_auction_item_thumb = 0x7f080400;
    public static final int iv_art_auction_label = 0x7f080401;
    public static final int iv_art_auction_more = 0x7f080402;
    public static final int iv_art_banner_activity = 0x7f080403;
    public static final int iv_art_banner_collect = 0x7f080404;
    public static final int iv_art_banner_limit_label = 0x7f080405;
    public static final int iv_art_banner_video_image = 0x7f080406;
    public static final int iv_art_banner_video_mute = 0x7f080407;
    public static final int iv_art_banner_video_pause = 0x7f080408;
    public static final int iv_art_daily_thumb = 0x7f080409;
    public static final int iv_art_exhibition_entry_cover = 0x7f08040a;
    public static final int iv_art_exhibition_entry_vip = 0x7f08040b;
    public static final int iv_art_fair_gallery_detail_follow = 0x7f08040c;
    public static final int iv_art_header_back = 0x7f08040d;
    public static final int iv_art_header_more = 0x7f08040e;
    public static final int iv_art_header_share = 0x7f08040f;
    public static final int iv_art_icon_thumb = 0x7f080410;
    public static final int iv_art_icon_wait = 0x7f080411;
    public static final int iv_art_label_title = 0x7f080412;
    public static final int iv_art_life_background = 0x7f080413;
    public static final int iv_art_life_button_background = 0x7f080414;
    public static final int iv_art_life_button_content = 0x7f080415;
    public static final int iv_art_life_category_arrow = 0x7f080416;
    public static final int iv_art_life_category_background = 0x7f080417;
    public static final int iv_art_life_content = 0x7f080418;
    public static final int iv_art_lot_pro_img = 0x7f080419;
    public static final int iv_art_map_content = 0x7f08041a;
    public static final int iv_art_product_adviser_popup_header = 0x7f08041b;
    public static final int iv_art_product_adviser_popup_v = 0x7f08041c;
    public static final int iv_art_product_author_icon = 0x7f08041d;
    public static final int iv_art_product_author_other_arrow = 0x7f08041e;
    public static final int iv_art_product_author_other_label = 0x7f08041f;
    public static final int iv_art_product_bottom_collect = 0x7f080420;
    public static final int iv_art_product_card_thumb = 0x7f080421;
    public static final int iv_art_product_dislike_dislike_logo = 0x7f080422;
    public static final int iv_art_product_dislike_shadow = 0x7f080423;
    public static final int iv_art_product_limit_label = 0x7f080424;
    public static final int iv_art_product_module_header = 0x7f080425;
    public static final int iv_art_product_module_label = 0x7f080426;
    public static final int iv_art_product_module_v = 0x7f080427;
    public static final int iv_art_product_recommend_expand = 0x7f080428;
    public static final int iv_art_product_recommend_thumb = 0x7f080429;
    public static final int iv_art_product_service_item_icon = 0x7f08042a;
    public static final int iv_art_product_thumb = 0x7f08042b;
    public static final int iv_art_recommend_advertisement_thumb = 0x7f08042c;
    public static final int iv_art_recommend_artist_header = 0x7f08042d;
    public static final int iv_art_recommend_artist_thumb = 0x7f08042e;
    public static final int iv_art_recommend_artist_v = 0x7f08042f;
    public static final int iv_art_recommend_limit_label = 0x7f080430;
    public static final int iv_art_recommend_thumb = 0x7f080431;
    public static final int iv_art_scene_close = 0x7f080432;
    public static final int iv_art_scene_content = 0x7f080433;
    public static final int iv_art_subject_content = 0x7f080434;
    public static final int iv_art_test_background = 0x7f080435;
    public static final int iv_art_test_close = 0x7f080436;
    public static final int iv_art_test_content = 0x7f080437;
    public static final int iv_art_ticket_module_header = 0x7f080438;
    public static final int iv_art_ticket_module_v = 0x7f080439;
    public static final int iv_art_ticket_post_thumb = 0x7f08043a;
    public static final int iv_art_ticket_poster_address = 0x7f08043b;
    public static final int iv_art_ticket_poster_service = 0x7f08043c;
    public static final int iv_art_ticket_poster_service_more = 0x7f08043d;
    public static final int iv_art_ticket_poster_shadow = 0x7f08043e;
    public static final int iv_art_ticket_poster_thumb = 0x7f08043f;
    public static final int iv_art_ticket_poster_time = 0x7f080440;
    public static final int iv_art_ticket_recommend_thumb = 0x7f080441;
    public static final int iv_art_ticket_service = 0x7f080442;
    public static final int iv_art_video_image = 0x7f080443;
    public static final int iv_art_video_pause = 0x7f080444;
    public static final int iv_art_vip_label_icon = 0x7f080445;
    public static final int iv_art_works_more = 0x7f080446;
    public static final int iv_art_works_thumb = 0x7f080447;
    public static final int iv_article_body_art_thumb = 0x7f080448;
    public static final int iv_article_body_post_thumb = 0x7f080449;
    public static final int iv_article_body_product_buy = 0x7f08044a;
    public static final int iv_article_body_product_out = 0x7f08044b;
    public static final int iv_article_body_product_thumb = 0x7f08044c;
    public static final int iv_article_body_resource_label = 0x7f08044d;
    public static final int iv_article_bottom_like = 0x7f08044e;
    public static final int iv_article_comment_empty_header = 0x7f08044f;
    public static final int iv_article_comment_empty_v = 0x7f080450;
    public static final int iv_article_comment_recommend = 0x7f080451;
    public static final int iv_article_cover_artist_single_header = 0x7f080452;
    public static final int iv_article_cover_background = 0x7f080453;
    public static final int iv_article_cover_banner = 0x7f080454;
    public static final int iv_article_cover_detail = 0x7f080455;
    public static final int iv_article_cover_image = 0x7f080456;
    public static final int iv_article_guest_header = 0x7f080457;
    public static final int iv_article_guest_thumb = 0x7f080458;
    public static final int iv_article_guest_v = 0x7f080459;
    public static final int iv_article_img = 0x7f08045a;
    public static final int iv_article_like_avatar = 0x7f08045b;
    public static final int iv_article_post_img = 0x7f08045c;
    public static final int iv_article_recommend_card_background = 0x7f08045d;
    public static final int iv_article_recommend_card_item_image = 0x7f08045e;
    public static final int iv_article_recommend_live_background = 0x7f08045f;
    public static final int iv_article_recommend_live_item2_header = 0x7f080460;
    public static final int iv_article_recommend_live_item2_tip_icon = 0x7f080461;
    public static final int iv_article_recommend_live_item2_v = 0x7f080462;
    public static final int iv_article_recommend_live_item_author_header = 0x7f080463;
    public static final int iv_article_recommend_live_item_author_v = 0x7f080464;
    public static final int iv_article_recommend_live_item_image = 0x7f080465;
    public static final int iv_article_recommend_live_item_like = 0x7f080466;
    public static final int iv_article_recommend_live_item_product1 = 0x7f080467;
    public static final int iv_article_recommend_live_item_product2 = 0x7f080468;
    public static final int iv_article_recommend_live_item_tip_icon = 0x7f080469;
    public static final int iv_article_title = 0x7f08046a;
    public static final int iv_article_title_background = 0x7f08046b;
    /**
     * iv_auc_lice_hint_close (0x7f08046c) comes before the iv_auc_live_ names because c (0x63) is
     * below v (0x76) at the point where lice and live differ.
     */
    public static final int iv_auc_lice_hint_close = 0x7f08046c;
    public static final int iv_auc_live_auction_cover = 0x7f08046d;
    public static final int iv_auc_live_back = 0x7f08046e;
    public static final int iv_auc_live_bid_record_invalid = 0x7f08046f;
    public static final int iv_auc_live_cover = 0x7f080470;
    public static final int iv_auc_live_fullscreen = 0x7f080471;
    public static final int iv_auc_live_fullscreen_sound_operation = 0x7f080472;
    public static final int iv_auc_live_sound_operation = 0x7f080473;
    public static final int iv_auc_pass = 0x7f080474;
    public static final int iv_auc_product_state = 0x7f080475;
    public static final int iv_auction_announcement = 0x7f080476;
    public static final int iv_auction_bg = 0x7f080477;
    public static final int iv_auction_entrance = 0x7f080478;
    public static final int iv_auction_lot_pro_img = 0x7f080479;
    public static final int iv_auction_prediction_item_image = 0x7f08047a;
    public static final int iv_auction_prediction_remind = 0x7f08047b;
    public static final int iv_auction_product = 0x7f08047c;
    public static final int iv_auction_product_cover = 0x7f08047d;
    public static final int iv_auction_product_feed_art_image = 0x7f08047e;
    public static final int iv_auction_product_feed_image = 0x7f08047f;
    public static final int iv_auction_rule = 0x7f080480;
    public static final int iv_auction_state = 0x7f080481;
    public static final int iv_author_header = 0x7f080482;
    public static final int iv_author_plus = 0x7f080483;
    public static final int iv_author_v = 0x7f080484;
    public static final int iv_author_verify = 0x7f080485;
    public static final int iv_avatar = 0x7f080486;
    /**
     * iv_back (0x7f080487) is followed by iv_backTop and then iv_background. T (0x54) sorts below
     * g (0x67), so the camel-case name comes before the longer lower-case one.
     */
    public static final int iv_back = 0x7f080487;
    public static final int iv_backTop = 0x7f080488;
    public static final int iv_background = 0x7f080489;
    public static final int iv_banner_video = 0x7f08048a;
    public static final int iv_bg = 0x7f08048b;
    public static final int iv_bgImg = 0x7f08048c;
    public static final int iv_bg_arrow = 0x7f08048d;
    public static final int iv_bg_img = 0x7f08048e;
    public static final int iv_bid_by_agent = 0x7f08048f;
    public static final int iv_bid_by_agent_right = 0x7f080490;
    public static final int iv_bid_by_agent_succeed = 0x7f080491;
    public static final int iv_bid_status = 0x7f080492;
    public static final int iv_bottom_notify = 0x7f080493;
    public static final int iv_bottom_share = 0x7f080494;
    public static final int iv_brandImg = 0x7f080495;
    public static final int iv_brand_detail = 0x7f080496;
    public static final int iv_brand_img = 0x7f080497;
    public static final int iv_brand_logo = 0x7f080498;
    public static final int iv_brand_slider_background = 0x7f080499;
    public static final int iv_brand_slider_item_thumb = 0x7f08049a;
    public static final int iv_brand_slider_item_video = 0x7f08049b;
    public static final int iv_brand_slider_logo = 0x7f08049c;
    public static final int iv_brand_theme = 0x7f08049d;
    public static final int iv_btn_share = 0x7f08049e;
    public static final int iv_business_image_top = 0x7f08049f;
    public static final int iv_buy = 0x7f0804a0;
    public static final int iv_camera_close = 0x7f0804a1;
    public static final int iv_camera_switch = 0x7f0804a2;
    public static final int iv_card_business_delete = 0x7f0804a3;
    public static final int iv_card_business_thumb = 0x7f0804a4;
    public static final int iv_card_product_delete = 0x7f0804a5;
    public static final int iv_card_product_thumb = 0x7f0804a6;
    public static final int iv_card_topic_delete = 0x7f0804a7;
    public static final int iv_cardmark = 0x7f0804a8;
    public static final int iv_cart_image = 0x7f0804a9;
    public static final int iv_cart_update_gift = 0x7f0804aa;
    public static final int iv_cart_update_product = 0x7f0804ab;
    public static final int iv_cart_update_soldout = 0x7f0804ac;
    public static final int iv_cart_update_vip = 0x7f0804ad;
    public static final int iv_chat_input_emoji = 0x7f0804ae;
    public static final int iv_chat_input_more = 0x7f0804af;
    public static final int iv_checked = 0x7f0804b0;
    public static final int iv_close = 0x7f0804b1;
    public static final int iv_cms_group_post_tags = 0x7f0804b2;
    public static final int iv_cms_home_background = 0x7f0804b3;
    public static final int iv_cms_home_header_end3 = 0x7f0804b4;
    public static final int iv_cms_home_header_search_background = 0x7f0804b5;
    public static final int iv_cms_home_header_start = 0x7f0804b6;
    public static final int iv_cms_nav_fixed = 0x7f0804b7;
    public static final int iv_cms_tab_image = 0x7f0804b8;
    /**
     * iv_coll_clu_itemN maps to 0x7f0804b8 plus N for N from 1 to 6. For example,
     * iv_coll_clu_item3 is 0x7f0804bb.
     */
    public static final int iv_coll_clu_item1 = 0x7f0804b9;
    public static final int iv_coll_clu_item2 = 0x7f0804ba;
    public static final int iv_coll_clu_item3 = 0x7f0804bb;
    public static final int iv_coll_clu_item4 = 0x7f0804bc;
    public static final int iv_coll_clu_item5 = 0x7f0804bd;
    public static final int iv_coll_clu_item6 = 0x7f0804be;
    public static final int iv_coll_lab_review_proimg = 0x7f0804bf;
    public static final int iv_coll_lab_review_protitle = 0x7f0804c0;
    public static final int iv_coll_lab_review_subtitle = 0x7f0804c1;
    public static final int iv_coll_lab_review_thumb = 0x7f0804c2;
    public static final int iv_coll_lab_review_title = 0x7f0804c3;
    public static final int iv_coll_post_img = 0x7f0804c4;
    public static final int iv_collect = 0x7f0804c5;
    public static final int iv_comboImgs = 0x7f0804c6;
    public static final int iv_comment_emoji = 0x7f0804c7;
    public static final int iv_comment_list_header = 0x7f0804c8;
    public static final int iv_comment_list_like = 0x7f0804c9;
    public static final int iv_comment_list_recommend = 0x7f0804ca;
    public static final int iv_comment_list_v = 0x7f0804cb;
    public static final int iv_comment_list_vip = 0x7f0804cc;
    public static final int iv_common_input_avatar = 0x7f0804cd;
    public static final int iv_composition_buy_background = 0x7f0804ce;
    public static final int iv_composition_buy_thumb1 = 0x7f0804cf;
    public static final int iv_composition_buy_thumb2 = 0x7f0804d0;
    public static final int iv_composition_coupon_background = 0x7f0804d1;
    public static final int iv_composition_coupon_thumb1 = 0x7f0804d2;
    public static final int iv_composition_coupon_thumb2 = 0x7f0804d3;
    public static final int iv_composition_crowd_thumb = 0x7f0804d4;
    public static final int iv_composition_flash_background = 0x7f0804d5;
    public static final int iv_composition_flash_logo1 = 0x7f0804d6;
    public static final int iv_composition_flash_logo2 = 0x7f0804d7;
    public static final int iv_composition_flash_thumb1 = 0x7f0804d8;
    public static final int iv_composition_flash_thumb2 = 0x7f0804d9;
    /**
     * iv_composition_mix_contentN is 0x7f0804d9 plus N for N from 1 to 4, which gives 0x7f0804da
     * up to 0x7f0804dd.
     */
    public static final int iv_composition_mix_content1 = 0x7f0804da;
    public static final int iv_composition_mix_content2 = 0x7f0804db;
    public static final int iv_composition_mix_content3 = 0x7f0804dc;
    public static final int iv_composition_mix_content4 = 0x7f0804dd;
    public static final int iv_composition_shop_background = 0x7f0804de;
    public static final int iv_composition_shop_thumb1 = 0x7f0804df;
    public static final int iv_composition_shop_thumb2 = 0x7f0804e0;
    public static final int iv_content = 0x7f0804e1;
    public static final int iv_content_product_content_background = 0x7f0804e2;
    public static final int iv_content_product_content_thumb = 0x7f0804e3;
    public static final int iv_content_product_product_thumb = 0x7f0804e4;
    public static final int iv_content_product_product_video = 0x7f0804e5;
    public static final int iv_coupon = 0x7f0804e6;
    /**
     * iv_coupon2 (0x7f0804e7) sits between iv_coupon and iv_coupon_close because the digit 2
     * (0x32) is below the underscore (0x5f).
     */
    public static final int iv_coupon2 = 0x7f0804e7;
    /**
     * Highest value of the first sequence: 0x7f0804e8, 2131231976 in decimal (0x4e8 is 1256). That
     * is 811 steps above 0x7f0801bd, so the sequence holds 812 distinct constants.
     */
    public static final int iv_coupon_close = 0x7f0804e8;

    /*
     * Resource identifier constants for view ids.
     */
    public static final int tv_supplier_dsr_logistics =                        0x7f0812cc;
    /**
     * One above tv_supplier_dsr_logistics at 0x7f0812cc, which is 2131235532 in decimal (0x12cc is
     * 4812). The same step of one carries on to the final field at 0x7f081467, giving 412
     * constants, all above every value in the first sequence. No value repeats anywhere in the
     * class.
     */
    public static final int tv_supplier_dsr_service =                          0x7f0812cd;
    public static final int tv_supplier_dsr_total =                            0x7f0812ce;
    public static final int tv_supplier_name =                        0x7f0812cf;
    public static final int tv_supplier_tag =                          0x7f0812d0;
    public static final int tv_supplier_title =                        0x7f0812d1;
    public static final int tv_symbol =                               0x7f0812d2;
    public static final int tv_symbol_rmb =                           0x7f0812d3;
    /**
     * tv_tab_N maps to 0x7f0812d3 plus N for N from 1 to 3. The wider gaps between the equals
     * signs and the literals are whitespace only and do not affect the values.
     */
    public static final int tv_tab_1 =                                0x7f0812d4;
    public static final int tv_tab_2 =                                0x7f0812d5;
    public static final int tv_tab_3 =                                0x7f0812d6;
    public static final int tv_tab_bid_count =                        0x7f0812d7;
    public static final int tv_tab_default =                          0x7f0812d8;
    public static final int tv_tab_details =                          0x7f0812d9;
    public static final int tv_tab_ending =                           0x7f0812da;
    public static final int tv_tab_expose =                           0x7f0812db;
    public static final int tv_tab_price =                            0x7f0812dc;
    public static final int tv_tab_product =                          0x7f0812dd;
    public static final int tv_tab_recommend =                        0x7f0812de;
    public static final int tv_tab_title =                            0x7f0812df;
    public static final int tv_tag =                                  0x7f0812e0;
    /**
     * tv_tagName (0x7f0812e1) comes before tv_tag_black (0x7f0812e2) because N (0x4e) is below the
     * underscore.
     */
    public static final int tv_tagName =                              0x7f0812e1;
    public static final int tv_tag_black =                            0x7f0812e2;
    public static final int tv_tag_red =                              0x7f0812e3;
    public static final int tv_tag_s =                                0x7f0812e4;
    public static final int tv_tag_select =                           0x7f0812e5;
    public static final int tv_task_hint =                            0x7f0812e6;
    public static final int tv_task_rule =                            0x7f0812e7;
    public static final int tv_tellYit =                              0x7f0812e8;
    public static final int tv_text =                                 0x7f0812e9;
    public static final int tv_text2 =                                0x7f0812ea;
    public static final int tv_text_progress_percent =                0x7f0812eb;
    public static final int tv_three_content =                        0x7f0812ec;
    public static final int tv_three_title =                          0x7f0812ed;
    public static final int tv_ticket_detail =                        0x7f0812ee;
    public static final int tv_ticket_price =                         0x7f0812ef;
    public static final int tv_ticket_rule =                          0x7f0812f0;
    public static final int tv_ticket_rule_desc =                     0x7f0812f1;
    public static final int tv_time =                                 0x7f0812f2;
    /**
     * tv_timeAndSpec (0x7f0812f3) and tv_timeTitle (0x7f0812f4) precede tv_time_and_desc
     * (0x7f0812f5), since A and T are upper-case and below the underscore.
     */
    public static final int tv_timeAndSpec =                          0x7f0812f3;
    public static final int tv_timeTitle =                            0x7f0812f4;
    public static final int tv_time_and_desc =                        0x7f0812f5;
    public static final int tv_time_duration =                        0x7f0812f6;
    public static final int tv_time_limit_item_buy_title =            0x7f0812f7;
    public static final int tv_time_limit_item_group_subtitle =       0x7f0812f8;
    public static final int tv_time_limit_item_group_title =          0x7f0812f9;
    public static final int tv_time_limit_item_label1 =               0x7f0812fa;
    public static final int tv_time_limit_item_label2 =               0x7f0812fb;
    public static final int tv_time_pos =                             0x7f0812fc;
    public static final int tv_tip =                                  0x7f0812fd;
    public static final int tv_tip1 =                                 0x7f0812fe;
    public static final int tv_tip2 =                                 0x7f0812ff;
    /**
     * tv_tip2_arrow (0x7f081300) follows tv_tip2 as its prefix extension and comes before
     * tv_tip_container (0x7f081301), since the digit 2 is below the underscore. tv_tips
     * (0x7f081304) comes after all tv_tip_ names because the underscore is below s.
     */
    public static final int tv_tip2_arrow =                           0x7f081300;
    public static final int tv_tip_container =                        0x7f081301;
    public static final int tv_tip_content =                          0x7f081302;
    public static final int tv_tip_tags =                             0x7f081303;
    public static final int tv_tips =                                 0x7f081304;
    public static final int tv_title =                                0x7f081305;
    public static final int tv_title_no_logistics =                   0x7f081306;
    public static final int tv_top =                                  0x7f081307;
    public static final int tv_top_message_content =                  0x7f081308;
    public static final int tv_top_message_title =                    0x7f081309;
    public static final int tv_top_price =                            0x7f08130a;
    public static final int tv_top_price_symbol =                     0x7f08130b;
    public static final int tv_top_price_title =                      0x7f08130c;
    public static final int tv_top_sku =                              0x7f08130d;
    public static final int tv_topic_image_index =                    0x7f08130e;
    public static final int tv_topic_info_post_title =                0x7f08130f;
    public static final int tv_topic_list_content =                   0x7f081310;
    public static final int tv_topic_list_topicTitle =                0x7f081311;
    public static final int tv_topic_menu_delete =                    0x7f081312;
    public static final int tv_topic_menu_edit =                      0x7f081313;
    public static final int tv_topic_sub =                            0x7f081314;
    public static final int tv_topic_talk_icon =                      0x7f081315;
    public static final int tv_topic_talk_line1 =                     0x7f081316;
    public static final int tv_topic_talk_line2 =                     0x7f081317;
    public static final int tv_topic_talk_msg =                       0x7f081318;
    public static final int tv_totalComment =                         0x7f081319;
    public static final int tv_total_amount =                         0x7f08131a;
    public static final int tv_total_deal_price_tip =                 0x7f08131b;
    public static final int tv_total_deposit =                        0x7f08131c;
    public static final int tv_total_deposit_desc =                   0x7f08131d;
    public static final int tv_total_price =                          0x7f08131e;
    public static final int tv_total_price_unit =                     0x7f08131f;
    public static final int tv_two_content =                          0x7f081320;
    public static final int tv_two_content_desc =                     0x7f081321;
    public static final int tv_two_title =                            0x7f081322;
    public static final int tv_underline_price =                       0x7f081323;
    public static final int tv_unlimited_quota_right_desc =           0x7f081324;
    public static final int tv_unlimited_quota_right_title =          0x7f081325;
    /**
     * tv_upNew (0x7f081326) comes before tv_update (0x7f081327) because N (0x4e) is below d (0x64)
     * at the third letter after tv_.
     */
    public static final int tv_upNew =                                0x7f081326;
    public static final int tv_update =                               0x7f081327;
    public static final int tv_use =                                  0x7f081328;
    public static final int tv_user_name =                            0x7f081329;
    public static final int tv_user_task =                            0x7f08132a;
    public static final int tv_user_task_des =                        0x7f08132b;
    public static final int tv_user_task_time =                       0x7f08132c;
    public static final int tv_user_task_title =                      0x7f08132d;
    public static final int tv_user_verified_info =                   0x7f08132e;
    public static final int tv_username =                             0x7f08132f;
    public static final int tv_userprofile_reminder =                 0x7f081330;
    public static final int tv_validate_pay_deposit_desc =            0x7f081331;
    public static final int tv_validate_pay_deposit_value =           0x7f081332;
    public static final int tv_validate_pay_deposit_value_unit =      0x7f081333;
    public static final int tv_venue_time =                           0x7f081334;
    public static final int tv_venue_title =                          0x7f081335;
    public static final int tv_venue_title_hint =                     0x7f081336;
    public static final int tv_video =                                0x7f081337;
    public static final int tv_video_duration =                       0x7f081338;
    public static final int tv_video_playtime =                       0x7f081339;
    public static final int tv_video_time =                           0x7f08133a;
    public static final int tv_video_toolbar_title =                  0x7f08133b;
    public static final int tv_view_more_trail =                      0x7f08133c;
    public static final int tv_vip =                                  0x7f08133d;
    /**
     * tv_vipAdvanceTimeDesc, tv_vipDiscountTipString and tv_vipPrice take 0x7f08133e to
     * 0x7f081340. They come ahead of tv_vip_advance at 0x7f081341 because A, D and P are all below
     * the underscore.
     */
    public static final int tv_vipAdvanceTimeDesc =                   0x7f08133e;
    public static final int tv_vipDiscountTipString =                 0x7f08133f;
    public static final int tv_vipPrice =                             0x7f081340;
    public static final int tv_vip_advance =                          0x7f081341;
    public static final int tv_vip_discount =                         0x7f081342;
    public static final int tv_vip_line_desc =                        0x7f081343;
    public static final int tv_vip_line_left =                        0x7f081344;
    public static final int tv_vip_line_right =                       0x7f081345;
    public static final int tv_vip_persuade_action_tip =              0x7f081346;
    public static final int tv_vip_persuade_buy =                     0x7f081347;
    public static final int tv_vip_persuade_gif_hint =                0x7f081348;
    public static final int tv_vip_persuade_message =                 0x7f081349;
    public static final int tv_vip_persuade_tip =                     0x7f08134a;
    public static final int tv_vip_persuade_title =                   0x7f08134b;
    public static final int tv_vip_price =                            0x7f08134c;
    public static final int tv_vip_price_prefix =                     0x7f08134d;
    public static final int tv_vip_price_suffix =                     0x7f08134e;
    public static final int tv_vip_tip =                              0x7f08134f;
    public static final int tv_vip_title =                            0x7f081350;
    public static final int tv_vip_update_dialog_btn =                0x7f081351;
    public static final int tv_vip_update_dialog_desc =               0x7f081352;
    public static final int tv_vip_update_dialog_title =              0x7f081353;
    public static final int tv_warm_up_desc =                         0x7f081354;
    public static final int tv_warm_up_label =                        0x7f081355;
    public static final int tv_warm_up_more =                         0x7f081356;
    public static final int tv_warm_up_notify =                       0x7f081357;
    public static final int tv_warm_up_price =                        0x7f081358;
    public static final int tv_warm_up_remind =                       0x7f081359;
    public static final int tv_warm_up_subtitle =                     0x7f08135a;
    public static final int tv_warm_up_tag =                          0x7f08135b;
    public static final int tv_warm_up_time =                         0x7f08135c;
    public static final int tv_warm_up_tip =                          0x7f08135d;
    public static final int tv_warm_up_title =                        0x7f08135e;
    public static final int tv_warning =                              0x7f08135f;
    public static final int tv_web =                                  0x7f081360;
    public static final int tv_web_or_native =                        0x7f081361;
    public static final int tv_wechat_name =                          0x7f081362;
    public static final int tv_wgt_more =                             0x7f081363;
    public static final int tv_wmsg =                                 0x7f081364;
    public static final int tv_yit_coin =                             0x7f081365;
    public static final int tv_yit_special_item_title =               0x7f081366;
    public static final int tv_zero =                                 0x7f081367;
    /**
     * tx_video_view (0x7f081368) comes before txcvl_auc_live (0x7f081369) because the underscore
     * is below c. Both follow tv_zero at 0x7f081367 because v (0x76) is below x (0x78).
     */
    public static final int tx_video_view =                                    0x7f081368;
    public static final int txcvl_auc_live =                                   0x7f081369;
    public static final int unchecked =                                        0x7f08136a;
    public static final int uniform =                                          0x7f08136b;
    public static final int unlabeled =                                        0x7f08136c;
    public static final int up =                                               0x7f08136d;
    public static final int update_comment_item_list =                         0x7f08136e;
    public static final int useLogo =                                          0x7f08136f;
    public static final int userLevelInfoView =                                0x7f081370;
    /**
     * v21 (0x7f081371) and vCmsRecPadding (0x7f081372) come before every v_ name. The digit 2
     * (0x32) is below C (0x43), which is below the underscore (0x5f).
     */
    public static final int v21 =                                              0x7f081371;
    public static final int vCmsRecPadding =                                   0x7f081372;
    public static final int v_account_conflict_now_divider =                   0x7f081373;
    public static final int v_album_file_shadow =                      0x7f081374;
    public static final int v_ant_line =                                       0x7f081375;
    public static final int v_art_article_author_divider =             0x7f081376;
    public static final int v_art_auction_divider =                    0x7f081377;
    public static final int v_art_button_left =                        0x7f081378;
    public static final int v_art_button_right =                       0x7f081379;
    public static final int v_art_header_divider =                     0x7f08137a;
    public static final int v_art_icon_center =                        0x7f08137b;
    public static final int v_art_map_line =                           0x7f08137c;
    public static final int v_art_product_adviser_collect =            0x7f08137d;
    public static final int v_art_product_adviser_popup_center =       0x7f08137e;
    public static final int v_art_product_adviser_popup_close =        0x7f08137f;
    public static final int v_art_product_author_price_state =         0x7f081380;
    public static final int v_art_product_body_fold_shadow =           0x7f081381;
    public static final int v_art_product_bottom_shadow =              0x7f081382;
    public static final int v_art_product_discount_shadow =            0x7f081383;
    public static final int v_art_product_dislike_dislike_center =     0x7f081384;
    public static final int v_art_product_price_dot =                  0x7f081385;
    public static final int v_art_recommend_filter_edge =              0x7f081386;
    public static final int v_art_recommend_price_dot =                0x7f081387;
    public static final int v_art_ticket_poster_round =                0x7f081388;
    public static final int v_art_ticket_tab_line =                    0x7f081389;
    public static final int v_article_body_fold_shadow =               0x7f08138a;
    public static final int v_article_bottom_shadow =                  0x7f08138b;
    public static final int v_article_cover_drag =                     0x7f08138c;
    public static final int v_article_cover_line =                     0x7f08138d;
    public static final int v_article_recommend_card_divider =         0x7f08138e;
    public static final int v_bottom_sheet_shadow =                    0x7f08138f;
    public static final int v_bottom_space =                                   0x7f081390;
    public static final int v_card_entrance_divider =                  0x7f081391;
    public static final int v_cms_tab_indicator =                              0x7f081392;
    /**
     * v_composition_mix_dividerN maps to 0x7f081392 plus N for N from 1 to 3, so divider3 is
     * 0x7f081395.
     */
    public static final int v_composition_mix_divider1 =               0x7f081393;
    public static final int v_composition_mix_divider2 =               0x7f081394;
    public static final int v_composition_mix_divider3 =               0x7f081395;
    public static final int v_coupon_divider =                                 0x7f081396;
    public static final int v_coupon_image_alert_close =               0x7f081397;
    public static final int v_coupon_image_alert_shadow =              0x7f081398;
    public static final int v_coupon_popup_alert_shadow =              0x7f081399;
    public static final int v_cover =                                          0x7f08139a;
    public static final int v_crowd_progress_zero =                            0x7f08139b;
    public static final int v_details_banner =                                 0x7f08139c;
    public static final int v_devider =                                        0x7f08139d;
    public static final int v_divider =                                        0x7f08139e;
    /**
     * v_divider_0 (0x7f08139f) and v_divider_1 (0x7f0813a0) follow the bare v_divider as their
     * shared prefix. The trailing digits set only the order, not the amount added.
     */
    public static final int v_divider_0 =                                      0x7f08139f;
    public static final int v_divider_1 =                                      0x7f0813a0;
    public static final int v_divider_auctioning =                             0x7f0813a1;
    public static final int v_divider_coming =                                 0x7f0813a2;
    public static final int v_divider_done =                                   0x7f0813a3;
    public static final int v_error =                                          0x7f0813a4;
    public static final int v_filterLine =                                     0x7f0813a5;
    public static final int v_guess_tab_line =                         0x7f0813a6;
    public static final int v_icon_label_center =                      0x7f0813a7;
    public static final int v_icon_slider_left =                       0x7f0813a8;
    public static final int v_icon_slider_right =                      0x7f0813a9;
    public static final int v_indicator =                              0x7f0813aa;
    public static final int v_indicator_left =                         0x7f0813ab;
    public static final int v_indicator_right =                        0x7f0813ac;
    public static final int v_line =                                           0x7f0813ad;
    public static final int v_lineLeft =                                       0x7f0813ae;
    public static final int v_live_chat_popup_menu_angle_bottom =      0x7f0813af;
    public static final int v_live_chat_popup_menu_angle_top =         0x7f0813b0;
    public static final int v_login_privacy_line =                             0x7f0813b1;
    public static final int v_media_tab_disable =                              0x7f0813b2;
    public static final int v_more_shadow =                                    0x7f0813b3;
    public static final int v_more_tab_click =                                 0x7f0813b4;
    public static final int v_more_tab_shape =                                 0x7f0813b5;
    public static final int v_nft_collection_filter_shadow =           0x7f0813b6;
    public static final int v_nft_collection_filter_status =           0x7f0813b7;
    public static final int v_nft_collection_play_bottom_center =      0x7f0813b8;
    public static final int v_nft_exchange_chain_shadow =              0x7f0813b9;
    public static final int v_nft_programme_detail_brief_divider =     0x7f0813ba;
    public static final int v_nft_programme_detail_brief_shadow =      0x7f0813bb;
    public static final int v_nft_project_detail_brief_progress_left = 0x7f0813bc;
    /**
     * Here the literal sits directly after the equals sign with no space. Java reads it the same
     * way, giving 0x7f0813bd, one above the _left field.
     */
    public static final int v_nft_project_detail_brief_progress_right =0x7f0813bd;
    public static final int v_novelty_progress_zero =                          0x7f0813be;
    public static final int v_offer_num_top =                                  0x7f0813bf;
    public static final int v_pager =                                          0x7f0813c0;
    public static final int v_price =                                          0x7f0813c1;
    public static final int v_progress =                                       0x7f0813c2;
    public static final int v_report_divider =                                 0x7f0813c3;
    public static final int v_score_divider =                                  0x7f0813c4;
    public static final int v_shadow =                                         0x7f0813c5;
    public static final int v_share_code_shadow =                      0x7f0813c6;
    public static final int v_share_line =                                     0x7f0813c7;
    public static final int v_share_shadow =                                   0x7f0813c8;
    public static final int v_sheet_cart_close =                               0x7f0813c9;
    public static final int v_sheet_comment_list_shadow =              0x7f0813ca;
    public static final int v_sheet_menu_item_divider =                        0x7f0813cb;
    public static final int v_sheet_menu_line =                                0x7f0813cc;
    public static final int v_sheet_shadow =                                   0x7f0813cd;
    public static final int v_social_sheet_comment_shadow =            0x7f0813ce;
    public static final int v_social_sheet_user_plus =                         0x7f0813cf;
    public static final int v_space =                                          0x7f0813d0;
    public static final int v_tag =                                            0x7f0813d1;
    public static final int v_text_progress_left =                             0x7f0813d2;
    public static final int v_text_progress_right =                            0x7f0813d3;
    public static final int v_third_line =                                     0x7f0813d4;
    public static final int v_ticket_gradient =                                0x7f0813d5;
    public static final int v_title_space =                                    0x7f0813d6;
    public static final int v_update_comment_line =                    0x7f0813d7;
    public static final int v_video_controller =                               0x7f0813d8;
    public static final int vcadl_contract_adviser =                   0x7f0813d9;
    public static final int verify_send_code =                                 0x7f0813da;
    public static final int vertical =                                         0x7f0813db;
    /**
     * video (0x7f0813dc) comes after vertical (0x7f0813db) because r (0x72) is below i (0x69) is
     * false, so e against i decides earlier: e (0x65) is below i (0x69).
     */
    public static final int video =                                            0x7f0813dc;
    public static final int video_toolbar =                                    0x7f0813dd;
    public static final int video_view =                                       0x7f0813de;
    public static final int video_view_progress_bar =                          0x7f0813df;
    public static final int viewPager =                                        0x7f0813e0;
    public static final int view_arrow_click_region =                  0x7f0813e1;
    public static final int view_auc_live_bid_title_bottom_divider =   0x7f0813e2;
    public static final int view_auc_live_bid_title_divider =          0x7f0813e3;
    public static final int view_auc_live_price_bottom =               0x7f0813e4;
    public static final int view_auc_product_info_blank =              0x7f0813e5;
    public static final int view_auc_product_info_divider =            0x7f0813e6;
    public static final int view_auction_product_bottom_divider =      0x7f0813e7;
    public static final int view_auction_product_top_divider =         0x7f0813e8;
    public static final int view_below_divider =                               0x7f0813e9;
    public static final int view_bg_pay_general_deposit_title =        0x7f0813ea;
    public static final int view_bg_upper_half =                       0x7f0813eb;
    public static final int view_bid_add =                             0x7f0813ec;
    public static final int view_bid_by_agent_rule_btn =               0x7f0813ed;
    public static final int view_bid_cut =                             0x7f0813ee;
    public static final int view_bid_hint_divider =                    0x7f0813ef;
    public static final int view_bottom =                                      0x7f0813f0;
    public static final int view_bottom_divider =                              0x7f0813f1;
    public static final int view_btn_bg =                                      0x7f0813f2;
    public static final int view_close =                                       0x7f0813f3;
    public static final int view_close_divider =                       0x7f0813f4;
    public static final int view_content =                                     0x7f0813f5;
    public static final int view_content_bg =                          0x7f0813f6;
    public static final int view_content_bottom_white_cover =          0x7f0813f7;
    public static final int view_content_divider =                     0x7f0813f8;
    public static final int view_content_margin =                      0x7f0813f9;
    public static final int view_content_shadow =                      0x7f0813fa;
    public static final int view_dash_board =                          0x7f0813fb;
    public static final int view_dashed =                                      0x7f0813fc;
    public static final int view_deposit_btn_divider =                 0x7f0813fd;
    public static final int view_deposit_rule_btn =                    0x7f0813fe;
    public static final int view_detail_images_footer =                        0x7f0813ff;
    public static final int view_divider =                                     0x7f081400;
    public static final int view_divider_tab_default =                 0x7f081401;
    public static final int view_divider_tab_ending =                  0x7f081402;
    public static final int view_divider_tab_price =                   0x7f081403;
    public static final int view_dot =                                         0x7f081404;
    public static final int view_et_deposit_divider =                  0x7f081405;
    public static final int view_exchange_divider =                    0x7f081406;
    public static final int view_finder =                              0x7f081407;
    public static final int view_full_gift_divider =                   0x7f081408;
    public static final int view_full_refund_product_bg =              0x7f081409;
    public static final int view_guide_bottom =                        0x7f08140a;
    public static final int view_guide_top =                           0x7f08140b;
    public static final int view_head_placeholder =                    0x7f08140c;
    public static final int view_header_background =                   0x7f08140d;
    public static final int view_header_line =                         0x7f08140e;
    public static final int view_highlight =                                   0x7f08140f;
    public static final int view_highlight_left =                      0x7f081410;
    public static final int view_highlight_right =                     0x7f081411;
    public static final int view_home_title_line =                             0x7f081412;
    public static final int view_intercept =                           0x7f081413;
    public static final int view_item_divider =                                0x7f081414;
    public static final int view_left_bg_deposit =                             0x7f081415;
    public static final int view_left_circle =                         0x7f081416;
    public static final int view_left_divider =                        0x7f081417;
    public static final int view_left_guide_left =                     0x7f081418;
    public static final int view_left_guide_right =                    0x7f081419;
    public static final int view_line =                                        0x7f08141a;
    /**
     * view_line_10dp (0x7f08141b) comes before view_line_1px (0x7f08141c) because, after the
     * shared 1, the digit 0 (0x30) is below p (0x70).
     */
    public static final int view_line_10dp =                           0x7f08141b;
    public static final int view_line_1px =                            0x7f08141c;
    public static final int view_line_bottom =                         0x7f08141d;
    public static final int view_line_food =                           0x7f08141e;
    public static final int view_line_v =                              0x7f08141f;
    public static final int view_live_hint =                           0x7f081420;
    public static final int view_login_arg_guide =                             0x7f081421;
    public static final int view_mask =                                        0x7f081422;
    public static final int view_middle =                                      0x7f081423;
    public static final int view_my_auction_divider =                  0x7f081424;
    /**
     * The literal again follows the equals sign with no space and is read as 0x7f081425, one above
     * view_my_auction_divider.
     */
    public static final int view_nft_collection_play_select_button_line =0x7f081425;
    public static final int view_offset_helper =                               0x7f081426;
    public static final int view_order_detail_card_line =              0x7f081427;
    public static final int view_pager =                                       0x7f081428;
    public static final int view_pay_deposit_cumulatively_divider =    0x7f081429;
    public static final int view_pay_deposit_seekbar =                 0x7f08142a;
    public static final int view_placeholder =                         0x7f08142b;
    public static final int view_play =                                0x7f08142c;
    public static final int view_price_divider =                       0x7f08142d;
    public static final int view_primary_bar =                         0x7f08142e;
    public static final int view_recommend_product_mask =              0x7f08142f;
    public static final int view_reminder =                            0x7f081430;
    public static final int view_right_bg_deposit =                    0x7f081431;
    public static final int view_right_circle =                        0x7f081432;
    public static final int view_right_divider =                       0x7f081433;
    public static final int view_right_guide_left =                    0x7f081434;
    public static final int view_right_guide_right =                   0x7f081435;
    public static final int view_rule =                                        0x7f081436;
    public static final int view_rule_divider =                        0x7f081437;
    public static final int view_rule_primary_bar =                    0x7f081438;
    public static final int view_rule_secondary_bar =                  0x7f081439;
    public static final int view_secondary_bar =                       0x7f08143a;
    public static final int view_select =                              0x7f08143b;
    public static final int view_share_report =                        0x7f08143c;
    public static final int view_sheet_cart_item_tag =                 0x7f08143d;
    public static final int view_small_dot =                           0x7f08143e;
    public static final int view_stub =                                0x7f08143f;
    public static final int view_tag_top =                                     0x7f081440;
    public static final int view_title_bg =                                    0x7f081441;
    public static final int view_title_shadow =                                0x7f081442;
    public static final int view_top_divider =                         0x7f081443;
    public static final int view_total_deposit_divider =               0x7f081444;
    public static final int view_update_line =                         0x7f081445;
    public static final int view_user_verified_info_divider =          0x7f081446;
    public static final int view_video =                               0x7f081447;
    public static final int view_vip_desc_cover =                      0x7f081448;
    public static final int view_vip_right_intro =                     0x7f081449;
    public static final int viewfinder_view =                                  0x7f08144a;
    public static final int viewpager =                                        0x7f08144b;
    public static final int vilv_artwork_video_cover =                 0x7f08144c;
    public static final int vilv_auction_video_cover =                 0x7f08144d;
    /**
     * vipIcon (0x7f08144e) follows viewpager because vie sorts below vip. vip_desc and vip_icon
     * follow it, since I (0x49) is below the underscore.
     */
    public static final int vipIcon =                                          0x7f08144e;
    public static final int vip_desc =                                         0x7f08144f;
    public static final int vip_icon =                                         0x7f081450;
    public static final int visible =                                          0x7f081451;
    public static final int visible_removing_fragment_view_tag =               0x7f081452;
    public static final int vlImageView =                              0x7f081453;
    public static final int vlVideoView =                              0x7f081454;
    public static final int vldl_ladder_deposit =                      0x7f081455;
    public static final int vp_album_preview =                         0x7f081456;
    public static final int vp_artwork_banner =                        0x7f081457;
    public static final int vp_assemble_content =                      0x7f081458;
    public static final int vp_auc_live_bid_btn =                      0x7f081459;
    public static final int vp_auction_banner =                        0x7f08145a;
    public static final int vp_auction_guide =                         0x7f08145b;
    public static final int vp_auction_product_container =             0x7f08145c;
    public static final int vp_banner_content =                        0x7f08145d;
    public static final int vp_cms_home_content =                      0x7f08145e;
    public static final int vp_content =                                       0x7f08145f;
    public static final int vp_fullscreen_live_hint =                  0x7f081460;
    public static final int vp_guess_pager_content =                   0x7f081461;
    public static final int vp_guide =                                         0x7f081462;
    public static final int vp_img_pager =                             0x7f081463;
    public static final int vp_live_content =                          0x7f081464;
    public static final int vp_live_hint =                             0x7f081465;
    public static final int vp_main =                                          0x7f081466;
    /**
     * Highest value in the class: 0x7f081467, 2131235943 in decimal (0x1467 is 5223). Its top byte
     * is 0x7f, so the sign bit is clear and the int is positive, as is every other constant here.
     */
    public static final int vp_media_page =                            0x7f081467;
}
