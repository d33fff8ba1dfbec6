package com.dorsavex.modules.search;

/**
 * Excerpt from a larger resource-identifier class. This part declares view
 * identifier constants, mostly image and icon views, for the search and
 * related modules. Other parts of the class declare the remaining identifiers.
 */
public final class R$id {
    /**
     * Each constant here is a compile-time constant, so javac copies its value into every class
     * that reads it. A reader compiled against an older value keeps that value until it is rebuilt
     * as well. The same property lets these names serve as switch case labels and annotation
     * values.
     */
    public static final int iv_bottom_notify = 2131231891;
    public static final int iv_bottom_share = 2131231892;
    /**
     * Values rise strictly with the names, so no two names in this block share a value.
     * Consecutive names need not hold consecutive numbers. iv_bottom_share is 2131231892 and the
     * next name here is 2131231897, which leaves the four values 2131231893 to 2131231896 to no
     * name in this block.
     */
    public static final int iv_brand_slider_background = 2131231897;
    public static final int iv_brand_slider_item_thumb = 2131231898;
    public static final int iv_brand_slider_item_video = 2131231899;
    public static final int iv_brand_slider_logo = 2131231900;
    public static final int iv_btn_share = 2131231902;
    public static final int iv_business_image_top = 2131231903;
    public static final int iv_buy = 2131231904;
    public static final int iv_camera_close = 2131231905;
    public static final int iv_camera_switch = 2131231906;
    public static final int iv_card_business_delete = 2131231907;
    public static final int iv_card_business_thumb = 2131231908;
    public static final int iv_card_product_delete = 2131231909;
    public static final int iv_card_product_thumb = 2131231910;
    public static final int iv_card_topic_delete = 2131231911;
    public static final int iv_chat_input_emoji = 2131231918;
    public static final int iv_chat_input_more = 2131231919;
    public static final int iv_checked = 2131231920;
    public static final int iv_close = 2131231921;
    public static final int iv_cms_home_background = 2131231923;
    public static final int iv_cms_home_header_end3 = 2131231924;
    public static final int iv_cms_home_header_search_background = 2131231925;
    public static final int iv_cms_home_header_start = 2131231926;
    public static final int iv_cms_nav_fixed = 2131231927;
    public static final int iv_cms_tab_image = 2131231928;
    public static final int iv_collect = 2131231941;
    public static final int iv_comment_emoji = 2131231943;
    public static final int iv_comment_list_header = 2131231944;
    public static final int iv_comment_list_like = 2131231945;
    public static final int iv_comment_list_recommend = 2131231946;
    public static final int iv_comment_list_v = 2131231947;
    public static final int iv_comment_list_vip = 2131231948;
    public static final int iv_composition_buy_background = 2131231950;
    public static final int iv_composition_buy_thumb1 = 2131231951;
    public static final int iv_composition_buy_thumb2 = 2131231952;
    public static final int iv_composition_coupon_background = 2131231953;
    public static final int iv_composition_coupon_thumb1 = 2131231954;
    public static final int iv_composition_coupon_thumb2 = 2131231955;
    public static final int iv_composition_crowd_thumb = 2131231956;
    public static final int iv_composition_flash_background = 2131231957;
    public static final int iv_composition_flash_logo1 = 2131231958;
    public static final int iv_composition_flash_logo2 = 2131231959;
    public static final int iv_composition_flash_thumb1 = 2131231960;
    public static final int iv_composition_flash_thumb2 = 2131231961;
    /**
     * Names are ordered by character codes, not by numeric suffix. A content10 would sort directly
     * after content1 and before content2, so adding it would not keep the run 1 to 4 contiguous.
     */
    public static final int iv_composition_mix_content1 = 2131231962;
    public static final int iv_composition_mix_content2 = 2131231963;
    public static final int iv_composition_mix_content3 = 2131231964;
    public static final int iv_composition_mix_content4 = 2131231965;
    public static final int iv_composition_shop_background = 2131231966;
    public static final int iv_composition_shop_thumb1 = 2131231967;
    public static final int iv_composition_shop_thumb2 = 2131231968;
    public static final int iv_content = 2131231969;
    public static final int iv_content_product_content_background = 2131231970;
    public static final int iv_content_product_content_thumb = 2131231971;
    public static final int iv_content_product_product_thumb = 2131231972;
    public static final int iv_content_product_product_video = 2131231973;
    public static final int iv_coupon_close = 2131231976;
    public static final int iv_coupon_image_alert_content = 2131231977;
    public static final int iv_coupon_image_icon = 2131231978;
    public static final int iv_coupon_item_new = 2131231979;
    public static final int iv_coupon_label = 2131231980;
    public static final int iv_coupon_popup_alert_close = 2131231981;
    public static final int iv_coupon_popup_alert_image_content = 2131231982;
    public static final int iv_coupon_popup_icon = 2131231983;
    public static final int iv_coupon_shop_label = 2131231985;
    public static final int iv_cover = 2131231986;
    public static final int iv_crowd_thumb = 2131231988;
    public static final int iv_current_progress_corner = 2131231989;
    public static final int iv_current_total_deposit = 2131231990;
    public static final int iv_deal = 2131231992;
    public static final int iv_debug_file_type = 2131231993;
    public static final int iv_deposit_desc = 2131231995;
    public static final int iv_deposit_rule = 2131231996;
    public static final int iv_empty = 2131231997;
    public static final int iv_empty_item = 2131231998;
    public static final int iv_entrance_service = 2131232000;
    public static final int iv_error_close = 2131232002;
    public static final int iv_follow = 2131232005;
    public static final int iv_follow_recommend_close = 2131232006;
    public static final int iv_follow_recommend_header = 2131232007;
    public static final int iv_follow_recommend_plus = 2131232008;
    public static final int iv_foreground = 2131232010;
    public static final int iv_full_refund_product = 2131232012;
    public static final int iv_fullscreen = 2131232013;
    public static final int iv_gift = 2131232016;
    public static final int iv_guess_double_thumb = 2131232018;
    public static final int iv_guess_triple_thumb = 2131232019;
    public static final int iv_header_back = 2131232021;
    public static final int iv_hint_background = 2131232022;
    public static final int iv_home_tab_icon_normal = 2131232023;
    public static final int iv_home_tab_icon_select = 2131232024;
    public static final int iv_home_tab_icon_top_scroll = 2131232025;
    public static final int iv_icon = 2131232027;
    public static final int iv_icon_label_icon = 2131232032;
    public static final int iv_icon_label_tag = 2131232033;
    public static final int iv_icon_label_thumb = 2131232034;
    public static final int iv_icon_thumb = 2131232036;
    public static final int iv_im_tip_icon = 2131232037;
    public static final int iv_image = 2131232038;
    public static final int iv_image_delete = 2131232039;
    public static final int iv_image_origin = 2131232040;
    public static final int iv_image_thumb = 2131232041;
    public static final int iv_jiantou = 2131232052;
    public static final int iv_leave_close = 2131232054;
    public static final int iv_leave_header = 2131232055;
    public static final int iv_leave_playing = 2131232056;
    public static final int iv_left_guide = 2131232057;
    public static final int iv_level = 2131232058;
    public static final int iv_live_buy = 2131232061;
    public static final int iv_live_close = 2131232062;
    public static final int iv_live_coupon = 2131232063;
    public static final int iv_live_guide = 2131232064;
    public static final int iv_live_hint = 2131232065;
    public static final int iv_live_hint_gif = 2131232066;
    public static final int iv_live_item_bg = 2131232067;
    public static final int iv_live_like = 2131232068;
    public static final int iv_live_more = 2131232069;
    public static final int iv_live_playing_gif = 2131232070;
    public static final int iv_live_share = 2131232071;
    public static final int iv_live_video_back = 2131232072;
    public static final int iv_live_video_full = 2131232073;
    public static final int iv_live_warm_buy = 2131232074;
    public static final int iv_live_warm_share = 2131232075;
    public static final int iv_living = 2131232076;
    public static final int iv_living_hint = 2131232077;
    public static final int iv_media_add = 2131232080;
    public static final int iv_media_close = 2131232081;
    public static final int iv_my_auction = 2131232084;
    public static final int iv_my_deposit = 2131232085;
    public static final int iv_nft_card_search_delete = 2131232086;
    public static final int iv_nft_collect_play_addition_card_rarity = 2131232087;
    public static final int iv_nft_collect_play_select_all_state = 2131232088;
    public static final int iv_nft_collect_play_select_card_rank = 2131232089;
    public static final int iv_nft_collect_play_select_card_select_state = 2131232090;
    public static final int iv_nft_collect_play_select_card_shadow = 2131232091;
    public static final int iv_nft_collect_play_select_card_tag = 2131232092;
    public static final int iv_nft_collect_play_select_card_thumb = 2131232093;
    public static final int iv_nft_collect_play_self_employed_item = 2131232094;
    public static final int iv_nft_collect_play_self_employed_item_rarity = 2131232095;
    public static final int iv_nft_collect_play_self_employed_item_shadow = 2131232096;
    public static final int iv_nft_collection_detail_3d_close = 2131232097;
    public static final int iv_nft_collection_filter_select = 2131232098;
    public static final int iv_nft_collection_item_tag = 2131232099;
    public static final int iv_nft_collection_operation_btn = 2131232100;
    public static final int iv_nft_collection_play_addition_card_thumb = 2131232101;
    public static final int iv_nft_collection_play_addition_count = 2131232102;
    public static final int iv_nft_collection_play_addition_new = 2131232103;
    public static final int iv_nft_collection_play_addition_title = 2131232104;
    public static final int iv_nft_collection_play_background = 2131232105;
    public static final int iv_nft_collection_play_bottom_add = 2131232106;
    public static final int iv_nft_collection_play_bottom_energy = 2131232107;
    public static final int iv_nft_collection_play_bottom_star = 2131232108;
    public static final int iv_nft_collection_play_card_add = 2131232109;
    public static final int iv_nft_collection_play_card_count_delete = 2131232110;
    public static final int iv_nft_collection_play_card_delete = 2131232111;
    public static final int iv_nft_collection_play_card_energy = 2131232112;
    public static final int iv_nft_collection_play_card_rank = 2131232113;
    public static final int iv_nft_collection_play_card_shadow = 2131232114;
    public static final int iv_nft_collection_play_card_thumb = 2131232115;
    public static final int iv_nft_collection_play_header_back = 2131232116;
    public static final int iv_nft_collection_play_header_share = 2131232117;
    public static final int iv_nft_collection_play_header_shop = 2131232118;
    public static final int iv_nft_collection_play_rank = 2131232119;
    public static final int iv_nft_collection_play_rocket_add_arrow = 2131232120;
    public static final int iv_nft_collection_play_rocket_cartoon = 2131232121;
    public static final int iv_nft_collection_play_rocket_shadow = 2131232122;
    public static final int iv_nft_collection_play_rule = 2131232123;
    public static final int iv_nft_collection_play_select_disable_rule = 2131232124;
    public static final int iv_nft_collection_play_self_employed_title = 2131232125;
    public static final int iv_nft_collection_play_series_detail_shadow = 2131232126;
    public static final int iv_nft_collection_play_series_rule = 2131232127;
    public static final int iv_nft_collection_play_title = 2131232128;
    public static final int iv_nft_exchange_chain_close = 2131232129;
    public static final int iv_nft_exchange_chain_divider = 2131232130;
    public static final int iv_nft_exchange_clear = 2131232131;
    public static final int iv_nft_exchange_history_thumb = 2131232132;
    public static final int iv_nft_exchange_success_close = 2131232133;
    public static final int iv_nft_exchange_success_tip = 2131232134;
    public static final int iv_nft_gallery_card_rank = 2131232135;
    public static final int iv_nft_gallery_card_shadow = 2131232136;
    public static final int iv_nft_gallery_card_state = 2131232137;
    public static final int iv_nft_gallery_card_tag = 2131232138;
    public static final int iv_nft_gallery_card_thumb = 2131232139;
    public static final int iv_nft_programme_detail_brief_author_header = 2131232140;
    public static final int iv_nft_programme_detail_brief_author_v = 2131232141;
    public static final int iv_nft_programme_detail_brief_thumb = 2131232142;
    public static final int iv_nft_programme_detail_go = 2131232143;
    /**
     * A name that is a prefix of another sorts before it. The bare author_thumb takes 2131232144,
     * and thumb1 to thumb3 follow at 2131232145 to 2131232147.
     */
    public static final int iv_nft_project_detail_author_thumb = 2131232144;
    public static final int iv_nft_project_detail_author_thumb1 = 2131232145;
    public static final int iv_nft_project_detail_author_thumb2 = 2131232146;
    public static final int iv_nft_project_detail_author_thumb3 = 2131232147;
    public static final int iv_nft_project_detail_card_check = 2131232148;
    public static final int iv_nft_project_detail_card_rank = 2131232149;
    public static final int iv_nft_project_detail_card_shadow = 2131232150;
    public static final int iv_nft_project_detail_card_sold_out = 2131232151;
    public static final int iv_nft_project_detail_card_tag = 2131232152;
    public static final int iv_nft_project_detail_card_thumb = 2131232153;
    public static final int iv_nft_project_detail_share_tip = 2131232154;
    public static final int iv_nft_transfer_clear = 2131232155;
    public static final int iv_nft_transfer_user_header = 2131232156;
    public static final int iv_nft_transfer_verify_close = 2131232157;
    public static final int iv_notice_tip_corner = 2131232159;
    public static final int iv_novelty_thumb = 2131232161;
    public static final int iv_ntf_collection_air_drop_item_level = 2131232162;
    public static final int iv_ntf_collection_air_drop_item_thumb = 2131232163;
    public static final int iv_ntf_collection_air_drop_shadow = 2131232164;
    public static final int iv_ntf_collection_box_open = 2131232165;
    public static final int iv_ntf_collection_box_open_gif = 2131232166;
    public static final int iv_ntf_collection_box_open_level = 2131232167;
    public static final int iv_ntf_collection_detail_download = 2131232168;
    public static final int iv_ntf_collection_detail_full_screen = 2131232169;
    public static final int iv_ntf_collection_detail_item_info_copy = 2131232170;
    public static final int iv_ntf_collection_detail_level = 2131232171;
    public static final int iv_ntf_collection_detail_preview = 2131232172;
    public static final int iv_ntf_collection_detail_seal = 2131232173;
    public static final int iv_ntf_collection_filter = 2131232174;
    public static final int iv_ntf_collection_release_desc = 2131232175;
    public static final int iv_ntf_collection_user_header = 2131232176;
    public static final int iv_partner_close = 2131232183;
    public static final int iv_partner_content = 2131232184;
    public static final int iv_pay_deposit_divider = 2131232185;
    public static final int iv_photo_close = 2131232189;
    public static final int iv_photo_logo = 2131232190;
    public static final int iv_photo_switch = 2131232191;
    public static final int iv_play_pause = 2131232192;
    public static final int iv_player_controller_state = 2131232193;
    public static final int iv_popup_menu_icon = 2131232194;
    public static final int iv_preview_back = 2131232195;
    public static final int iv_preview_edit_close = 2131232196;
    public static final int iv_preview_edit_done = 2131232197;
    public static final int iv_preview_preview_thumb = 2131232198;
    public static final int iv_preview_video_pause = 2131232199;
    public static final int iv_product = 2131232201;
    public static final int iv_product_board_top = 2131232202;
    public static final int iv_product_image = 2131232204;
    public static final int iv_product_limit_label = 2131232205;
    public static final int iv_product_thumb = 2131232207;
    public static final int iv_progress = 2131232208;
    public static final int iv_publish_image_delete = 2131232209;
    public static final int iv_publish_image_thumb = 2131232210;
    public static final int iv_publish_keyboard_emoji = 2131232211;
    public static final int iv_pull_refresh_header_expand_hint = 2131232212;
    public static final int iv_remove = 2131232216;
    public static final int iv_renew_vip_btn = 2131232217;
    public static final int iv_right_guide = 2131232219;
    public static final int iv_rule = 2131232221;
    public static final int iv_rule_scale = 2131232222;
    public static final int iv_scale = 2131232224;
    public static final int iv_screen = 2131232226;
    public static final int iv_search = 2131232228;
    public static final int iv_search_result_top = 2131232234;
    public static final int iv_selIcon = 2131232236;
    public static final int iv_share = 2131232243;
    public static final int iv_share_moment_get_task_item_level = 2131232246;
    public static final int iv_share_moment_get_task_item_thumb = 2131232247;
    public static final int iv_sheet_art_thumb = 2131232249;
    public static final int iv_sheet_cart_item_out = 2131232250;
    public static final int iv_sheet_cart_item_thumb = 2131232251;
    public static final int iv_sheet_pay_thumb = 2131232252;
    public static final int iv_social_image_text_header = 2131232257;
    public static final int iv_social_image_text_like = 2131232258;
    public static final int iv_social_image_text_plus = 2131232259;
    public static final int iv_social_image_text_thumb = 2131232260;
    public static final int iv_social_image_text_video = 2131232261;
    public static final int iv_social_live_card_author_header = 2131232262;
    public static final int iv_social_live_card_author_v = 2131232263;
    public static final int iv_social_live_card_cover = 2131232264;
    public static final int iv_social_live_card_product_thumb = 2131232265;
    public static final int iv_social_live_card_tip_icon = 2131232266;
    public static final int iv_social_sheet_comment_emoji = 2131232271;
    public static final int iv_social_sheet_comment_recommend = 2131232272;
    public static final int iv_social_sheet_image_delete = 2131232273;
    public static final int iv_social_sheet_image_thumb = 2131232274;
    public static final int iv_social_sheet_user_header = 2131232275;
    public static final int iv_suite_product_double_item_thumb = 2131232281;
    public static final int iv_super_group_background = 2131232282;
    public static final int iv_super_group_thumb = 2131232283;
    public static final int iv_tab_icon = 2131232284;
    public static final int iv_task_award = 2131232289;
    public static final int iv_task_award_product = 2131232290;
    public static final int iv_task_image = 2131232291;
    public static final int iv_time_limit_item1 = 2131232293;
    public static final int iv_time_limit_item2 = 2131232294;
    public static final int iv_time_limit_item_image1 = 2131232295;
    public static final int iv_time_limit_item_image2 = 2131232296;
    public static final int iv_tip_social_vip = 2131232297;
    public static final int iv_tip_vip = 2131232298;
    public static final int iv_title = 2131232299;
    public static final int iv_title_img = 2131232300;
    public static final int iv_toolbar_share = 2131232301;
    /**
     * The gap here is wider than elsewhere. iv_toolbar_share holds 2131232301 and this name holds
     * 2131232316, so the fourteen values between them belong to no name in this block.
     */
    public static final int iv_unlimited_quota = 2131232316;
    public static final int iv_unlimited_quota_right = 2131232317;
    public static final int iv_up = 2131232318;
    public static final int iv_update_dot = 2131232319;
    public static final int iv_user_verified_info = 2131232320;
    public static final int iv_video = 2131232321;
    public static final int iv_video_close = 2131232322;
    public static final int iv_video_img = 2131232324;
    public static final int iv_video_logo = 2131232325;
    public static final int iv_video_sound = 2131232327;
    public static final int iv_video_switch = 2131232328;
    public static final int iv_video_tag = 2131232329;
    public static final int iv_video_toolbar_back = 2131232330;
    public static final int iv_video_toolbar_share = 2131232331;
    public static final int iv_vip = 2131232332;
    public static final int iv_vip_gift = 2131232335;
    public static final int iv_vip_right_intro = 2131232337;
    public static final int iv_vip_unlimited_quota = 2131232338;
    public static final int iv_yit_special_item_thumb = 2131232345;
    /**
     * Ordering runs across whole names, not prefix groups. The last iv_ name holds 2131232345, and
     * the first jad_ name follows at 2131232346 with nothing between them.
     */
    public static final int jad_action = 2131232346;
    public static final int jad_desc = 2131232347;
    public static final int jad_download_size = 2131232348;
    public static final int jad_download_status = 2131232349;
    public static final int jad_download_success = 2131232350;
    public static final int jad_download_success_status = 2131232351;
    public static final int jad_download_text = 2131232352;
    public static final int jad_icon = 2131232353;
    public static final int jad_root_view = 2131232354;
    public static final int jumpToEnd = 2131232355;
    public static final int jumpToStart = 2131232356;
    public static final int labeled = 2131232357;
    public static final int largeLabel = 2131232358;
    /**
     * As with other prefixes, layout sorts ahead of the longer layout_ names that extend it.
     */
    public static final int layout = 2131232360;
    public static final int layout_auction_num = 2131232361;
    public static final int layout_bid_record_refresh = 2131232362;
    public static final int layout_bottom_container = 2131232363;
    public static final int layout_deposit_warning = 2131232365;
    public static final int layout_top_container = 2131232367;
    public static final int layout_version_2 = 2131232369;
    public static final int ld_search_result_empty = 2131232371;
    public static final int left = 2131232378;
    public static final int left_top_image = 2131232382;
    public static final int left_top_layout = 2131232383;
    public static final int left_top_text = 2131232384;
    public static final int line = 2131232386;
    public static final int line_craftman_titlebar = 2131232394;
    /**
     * In code-point order the underscore (95) precedes lowercase 'a' (97). That is why
     * line_craftman_titlebar sorts before linear, even though a human reading might expect linear
     * first.
     */
    public static final int linear = 2131232400;
    public static final int listMode = 2131232401;
    /**
     * Uppercase letters (65 to 90) precede the underscore (95). listMode therefore comes before
     * list_item, and both come after linear.
     */
    public static final int list_item = 2131232402;
    public static final int live_channel_content = 2131232407;
    public static final int live_channel_divider = 2131232408;
    public static final int live_channel_fake_status_bar = 2131232409;
    public static final int live_channel_header_bg = 2131232410;
    public static final int live_channel_loading_view = 2131232411;
    public static final int live_channel_ncrv_child_rv = 2131232412;
    public static final int live_channel_playback_bg = 2131232413;
    public static final int live_channel_price = 2131232414;
    public static final int live_channel_recycler = 2131232415;
    public static final int live_channel_refresh_header = 2131232416;
    public static final int live_channel_srl = 2131232417;
    public static final int live_channel_tablayout = 2131232418;
    public static final int live_channel_tv_underline_price = 2131232419;
    public static final int live_channel_viewpager = 2131232420;
    /**
     * The same ordering puts the camel-case ll names (llButtons through llTip) ahead of every ll_
     * name. A new name such as llFoo belongs in that run, not among the ll_ names that begin at
     * ll_album_select.
     */
    public static final int llButtons = 2131232423;
    public static final int llContent = 2131232425;
    public static final int llItem = 2131232430;
    public static final int llMsg = 2131232431;
    public static final int llRecBrandMain = 2131232433;
    public static final int llRecPGCHMain = 2131232434;
    public static final int llRecPGCVMain = 2131232435;
    public static final int llRecTopicMain = 2131232436;
    public static final int llRecUGCMain = 2131232437;
    public static final int llRecUGCProInfo = 2131232438;
    public static final int llRoot = 2131232440;
    public static final int llSearch = 2131232441;
    public static final int llTip = 2131232444;
    public static final int ll_album_select = 2131232452;
    public static final int ll_album_title = 2131232453;
    public static final int ll_art_article_author_address = 2131232456;
    public static final int ll_art_article_author_time = 2131232457;
    public static final int ll_art_article_live_state = 2131232458;
    public static final int ll_art_article_recommend_address = 2131232459;
    public static final int ll_art_article_recommend_time = 2131232460;
    public static final int ll_art_artist_content = 2131232461;
    public static final int ll_art_banner_action = 2131232462;
    public static final int ll_art_banner_collect = 2131232463;
    public static final int ll_art_banner_limit_price_guess = 2131232464;
    public static final int ll_art_banner_scene = 2131232465;
    public static final int ll_art_banner_share = 2131232466;
    public static final int ll_art_banner_video_action = 2131232467;
    public static final int ll_art_button_content1 = 2131232468;
    public static final int ll_art_button_content2 = 2131232469;
    public static final int ll_art_button_line = 2131232470;
    public static final int ll_art_discount_price = 2131232471;
    public static final int ll_art_discount_rule = 2131232472;

    /**
     * These are blank finals, declared without an initializer. They are not constant expressions:
     * reads of them are not inlined into other classes, and they cannot be used as switch case
     * labels or annotation values. The language requires each one to be assigned exactly once
     * while the class initializes, and before any read. They also sit outside the sorted order of
     * the block above, so their position in this list says nothing about their values.
     */
    public static final int iv_img;
    public static final int llTopTabs;
    public static final int iv_thumb;
    public static final int liv_search_single_product_pic;
    public static final int iv_search_result_art_product_artisan_follow;
    public static final int iv_search_result_art_product_head;
    public static final int iv_search_result_empty_img;
    public static final int iv_search_result_empty_icon;
    public static final int iv_search_result_tag;
    public static final int iv_social_result_topic_header;
    /**
     * line1, line2 and line3 are three separate identifiers. The trailing digit is part of each
     * name, and all three are distinct from line, which has its own value in the sorted block.
     */
    public static final int line1;
    public static final int line2;
    public static final int line3;
    public static final int iv_shop_follow_view_product_thumb;
    public static final int iv_shop_follow_item_recommendation_thumb;
    /**
     * llFilterBar and llTopTabs follow the camel-case style of the llButtons run. Here, though, as
     * blank finals they carry no value in their declaration and take no place in that ordering.
     */
    public static final int llFilterBar;
    public static final int iv_brandImg;
    public static final int iv_search_store_name;
}
