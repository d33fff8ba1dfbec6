package com.dorsavex.art;

/**
 * Each constant is an Android resource ID for a view or id resource. The number must match the
 * resource table packaged with the app. A value changed here without the same change in that table
 * no longer names the intended resource, and lookups by it find nothing or the wrong entry.
 */
public final class R$id {
    /**
     * IDs follow the 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry index. Here
     * 0x7f0801bd splits into package 0x7f, type 0x08 and entry 0x01bd (445). Package 0x7f is the
     * application's own resources, kept apart from platform IDs under package 0x01. Every field in
     * this class shares the 0x7f08 prefix, so all of them are entries of the same resource type.
     */
    public static final int cv_article_recommend_live_card = 0x7f0801bd;
    public static final int cv_article_recommend_live_item_product1 = 0x7f0801be;
    public static final int cv_article_recommend_live_item_product2 = 0x7f0801bf;
    public static final int cv_camera_preview = 0x7f0801c0;
    public static final int cv_card_business_thumb = 0x7f0801c1;
    public static final int cv_card_product_thumb = 0x7f0801c2;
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
    public static final int cv_right = 0x7f0801d1;
    public static final int cv_share_code_image = 0x7f0801d2;
    public static final int cv_social_image_text_thumb = 0x7f0801d3;
    public static final int cv_super_group_content = 0x7f0801d4;
    public static final int cv_time_limit_item1 = 0x7f0801d5;
    public static final int cv_time_limit_item2 = 0x7f0801d6;
    public static final int dash_bottom = 0x7f0801d7;
    public static final int dash_top = 0x7f0801d8;
    /**
     * The run is ordered by character code of the name, not by case-insensitive alphabet. So
     * "dataBinding" (0x7f0801d9) comes before "date_picker_actions" (0x7f0801da), because 'a'
     * sorts before 'e'.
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
     * An uppercase letter sorts before an underscore, which sorts before a lowercase letter. For
     * that reason "dialogLoading" (0x7f0801f3) sits just ahead of "dialog_button" (0x7f0801f4).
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
    /**
     * "dotsView" and "dot_view" differ only by underscores and case, yet they are separate IDs,
     * 0x7f080206 and 0x7f080205. A reference to one never finds a view tagged with the other.
     */
    public static final int dotsView = 0x7f080206;
    public static final int down = 0x7f080207;
    public static final int download_success_size = 0x7f080208;
    public static final int dragDown = 0x7f080209;
    public static final int dragEnd = 0x7f08020a;
    public static final int dragLeft = 0x7f08020b;
    public static final int dragRight = 0x7f08020c;
    public static final int dragStart = 0x7f08020d;
    public static final int dragUp = 0x7f08020e;
    public static final int drav_recommend_auction = 0x7f08020f;
    /**
     * "drawerContent" and "drawerLayout" are distinct entries. The same holds for "filterBar" and
     * "fl_filterBar" below. Code that looks a view up by one of these names sees only views
     * carrying that exact ID.
     */
    public static final int drawerContent = 0x7f080210;
    public static final int drawerLayout = 0x7f080211;
    public static final int dropdown_menu = 0x7f080212;
    public static final int dv_shop_dot = 0x7f080213;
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
    /**
     * "et_search_key" and "et_search_keys" differ by one trailing letter and map to different IDs,
     * 0x7f08024a and 0x7f08024b. A typo between them compiles cleanly but targets another view.
     */
    public static final int et_search_key = 0x7f08024a;
    public static final int et_search_keys = 0x7f08024b;
    public static final int et_social_sheet_comment_input = 0x7f08024c;
    public static final int et_street = 0x7f08024d;
    public static final int et_usermobile = 0x7f08024e;
    public static final int et_username = 0x7f08024f;
    public static final int exitUntilCollapsed = 0x7f080250;
    public static final int expand = 0x7f080251;
    public static final int expand_activities_button = 0x7f080252;
    public static final int expand_layout = 0x7f080253;
    public static final int expanded_menu = 0x7f080254;
    public static final int fade = 0x7f080255;
    public static final int fake_title_bar = 0x7f080256;
    public static final int fbl_price_right_daily_price = 0x7f080257;
    public static final int fbl_service = 0x7f080258;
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
    public static final int fitCenter = 0x7f080264;
    public static final int fitEnd = 0x7f080265;
    public static final int fitStart = 0x7f080266;
    public static final int fitToContents = 0x7f080267;
    public static final int fixed = 0x7f080268;
    public static final int fixed_deposit = 0x7f080269;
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
    public static final int fl_filterBar = 0x7f080294;
    public static final int fl_filter_item_container = 0x7f080295;
    public static final int fl_follow_recommend_header = 0x7f080296;
    public static final int fl_head = 0x7f080297;
    public static final int fl_home_content = 0x7f080298;
    public static final int fl_home_tab_icon_top_scroll = 0x7f080299;
    public static final int fl_icon_arrow = 0x7f08029a;
    public static final int fl_image = 0x7f08029b;
    public static final int fl_imageview_container = 0x7f08029c;
    /**
     * "fl_img_container" (0x7f08029d) and "fl_img_contains" (0x7f08029e) are likewise separate
     * IDs. The two near-identical names must not be swapped.
     */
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
    public static final int flexbox = 0x7f0802ec;
    public static final int flip = 0x7f0802ed;
    public static final int flow_endTimeDesc = 0x7f0802ee;
    /**
     * ID values give no ordering among views on screen. "flow_preSales" follows "flow_endTimeDesc"
     * only because of name sorting, so code must not compare or add to these numbers to reach a
     * neighbouring view.
     */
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
     * The group_auc_live_* fields are six independent IDs, numbered 0x7f080306 to 0x7f08030b only
     * because their names sort together. Nothing in this class ties them into one unit.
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
     * "hScrollView" sorts before "h_line" because 'S' (0x53) is below '_' (0x5F). The same
     * character-code rule places "horizontalScrollView" after "horizontal".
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
    public static final int icon = 0x7f080343;
    /**
     * "icon_arrow" is a prefix of "icon_arrowBottom" and "icon_arrowTop". Under character-code
     * order a shorter prefix sorts first, giving 0x7f080344, 0x7f080345 and 0x7f080346 in that
     * order.
     */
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
    public static final int icontv_close = 0x7f08035a;
    public static final int ifRoom = 0x7f08035b;
    public static final int ignore = 0x7f08035c;
    public static final int ignoreRequest = 0x7f08035d;
    public static final int image = 0x7f08035e;
    public static final int image_num = 0x7f08035f;
    public static final int image_view = 0x7f080360;
    public static final int img = 0x7f080361;
    public static final int imgRichpushBtnBack = 0x7f080362;
    public static final int imgView = 0x7f080363;
    public static final int img_first = 0x7f080364;
    public static final int img_four = 0x7f080365;
    public static final int img_gif = 0x7f080366;
    public static final int img_post_tools_image = 0x7f080367;
    /**
     * This is the highest value in the class, 0x7f080368. Any ID added in this same type must not
     * reuse a number from 0x7f0801bd through 0x7f080368. Two names sharing one value would make
     * lookups by either name ambiguous.
     */
    public static final int img_search_board_entrance_01 = 0x7f080368;
}
