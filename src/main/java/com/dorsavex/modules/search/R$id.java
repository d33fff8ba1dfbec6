/*
 * Gives each named identifier a fixed int as a static final field of a final class whose only
 * constructor is private, so the ids are always read through the class name and never through an
 * instance. Most fields get their value in the declaration, which makes them compile-time
 * constants. The group declared near the end has no initializer and gets its values from the
 * closing static initializer. Reading a constant copies its literal into the reading code and does
 * not start class initialization, while reading one of the later fields runs the static block
 * first. In all three groups, sorting names by character code also puts their values in ascending
 * order, and the groups interleave rather than follow one another.
 */
package com.dorsavex.modules.search;

/**
 * Excerpt from a larger resource-identifier class. This part declares view
 * identifier constants, mostly image and icon views, for the search and
 * related modules. Other parts of the class declare the remaining identifiers.
 */
public final class R$id {
    /**
     * Starts a run of 386 declarations, ending at ll_art_discount_rule, whose values climb from
     * 2131231891 to 2131232472, a spread of 581. That spread holds 582 integers, so 196 values
     * inside it go to no field of this run. Fields in the later group take some of them, for
     * example iv_brandImg at 2131231893. Because these are compile-time constants, code that reads
     * one holds the literal number, and it only sees a changed value here after it is itself
     * recompiled.
     */
    public static final int iv_bottom_notify = 2131231891;
    public static final int iv_bottom_share = 2131231892;
    /**
     * From iv_bottom_share at 2131231892 to this field the value steps by 5. The value 2131231893
     * belongs to iv_brandImg further down, which sorts between the two because 'o' in bottom comes
     * before 'r' in brand and 'I' comes before '_'. No field in this class holds 2131231894
     * through 2131231896.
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
    /**
     * The five iv_card_ fields take the consecutive values 2131231907 to 2131231911. The next
     * name, iv_chat_input_emoji, jumps to 2131231918, and the six values between them belong to no
     * field declared here.
     */
    public static final int iv_card_business_delete = 2131231907;
    public static final int iv_card_business_thumb = 2131231908;
    public static final int iv_card_product_delete = 2131231909;
    public static final int iv_card_product_thumb = 2131231910;
    public static final int iv_card_topic_delete = 2131231911;
    public static final int iv_chat_input_emoji = 2131231918;
    public static final int iv_chat_input_more = 2131231919;
    public static final int iv_checked = 2131231920;
    /**
     * iv_close at 2131231921 and iv_cms_home_background at 2131231923 leave 2131231922 unassigned,
     * so neighbours in name order are not always neighbours in value. Never derive one id from
     * another by adding an offset.
     */
    public static final int iv_close = 2131231921;
    public static final int iv_cms_home_background = 2131231923;
    public static final int iv_cms_home_header_end3 = 2131231924;
    public static final int iv_cms_home_header_search_background = 2131231925;
    public static final int iv_cms_home_header_start = 2131231926;
    public static final int iv_cms_nav_fixed = 2131231927;
    public static final int iv_cms_tab_image = 2131231928;
    /**
     * iv_cms_tab_image ends at 2131231928 and iv_collect starts at 2131231941, which leaves twelve
     * free values. "cms" sorts before "collect" because 'm' comes before 'o'.
     */
    public static final int iv_collect = 2131231941;
    public static final int iv_comment_emoji = 2131231943;
    public static final int iv_comment_list_header = 2131231944;
    public static final int iv_comment_list_like = 2131231945;
    public static final int iv_comment_list_recommend = 2131231946;
    public static final int iv_comment_list_v = 2131231947;
    public static final int iv_comment_list_vip = 2131231948;
    /**
     * From here to iv_content_product_product_video, 24 fields take 2131231950 to 2131231973 with
     * no gaps. A new name sorted into this stretch cannot get a value that keeps name order and
     * value order aligned unless its neighbours are renumbered. Renumbering would change literals
     * that other code already holds.
     */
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
    /**
     * After iv_content_product_product_video at 2131231973 the coupon fields resume at 2131231976.
     * The coupon names then run in strict character order, for example "image" before "item"
     * before "label" before "popup".
     */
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
    /**
     * The three iv_home_tab_icon_ suffixes take 2131232023, 2131232024 and 2131232025 in
     * alphabetical order (normal, select, top_scroll). Their order here carries no meaning beyond
     * that.
     */
    public static final int iv_home_tab_icon_normal = 2131232023;
    public static final int iv_home_tab_icon_select = 2131232024;
    public static final int iv_home_tab_icon_top_scroll = 2131232025;
    public static final int iv_icon = 2131232027;
    public static final int iv_icon_label_icon = 2131232032;
    public static final int iv_icon_label_tag = 2131232033;
    public static final int iv_icon_label_thumb = 2131232034;
    public static final int iv_icon_thumb = 2131232036;
    public static final int iv_im_tip_icon = 2131232037;
    /**
     * iv_image through iv_image_thumb take 2131232038 to 2131232041. iv_img in the later group
     * continues at 2131232042, because "image" sorts before "img" ('a' before 'g'). iv_jiantou
     * then jumps to 2131232052, leaving nine values free.
     */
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
    /**
     * From iv_live_buy to iv_living_hint, 17 fields take 2131232061 to 2131232077 without a gap.
     * iv_live_ names all sort before iv_living names because '_' (95) comes before 'i' (105).
     */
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
    /**
     * From this field to iv_nft_transfer_verify_close, 72 fields take 2131232086 to 2131232157
     * with no gap. This is the longest unbroken stretch in the class, so any new iv_nft_ name
     * placed in sort order would collide with an existing value.
     */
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
    /**
     * iv_notice_tip_corner and iv_novelty_thumb fall between the iv_nft_ and iv_ntf_ runs, since
     * in the letter after the n, 'f' < 'o' < 't' by character code. Their values, 2131232159 and
     * 2131232161, keep that order and leave 2131232158 and 2131232160 free.
     */
    public static final int iv_notice_tip_corner = 2131232159;
    public static final int iv_novelty_thumb = 2131232161;
    /**
     * The fifteen iv_ntf_ fields take 2131232162 to 2131232176 consecutively. They are separate
     * names from the iv_nft_ fields above, with different values, so a check against one spelling
     * never matches the other.
     */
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
    /**
     * iv_partner_close at 2131232183 follows iv_ntf_collection_user_header at 2131232176. The six
     * values between them are unassigned here.
     */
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
    /**
     * iv_search_result_top at 2131232234 sits between iv_search_result_tag (2131232233) and
     * iv_search_store_name (2131232235), both declared further down. 'a' in tag precedes 'o' in
     * top, and 'r' in result precedes 's' in store.
     */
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
     * iv_toolbar_share at 2131232301 and iv_unlimited_quota at 2131232316 leave fourteen values
     * unassigned between them.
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
    /**
     * iv_yit_special_item_thumb at 2131232345 opens an unbroken stretch of 14 values up to
     * largeLabel at 2131232358. The stretch crosses from iv_ names into jad_, jump and label names
     * because 'i' sorts before 'j', and 'j' before 'l'.
     */
    public static final int iv_yit_special_item_thumb = 2131232345;
    public static final int jad_action = 2131232346;
    public static final int jad_desc = 2131232347;
    public static final int jad_download_size = 2131232348;
    public static final int jad_download_status = 2131232349;
    public static final int jad_download_success = 2131232350;
    public static final int jad_download_success_status = 2131232351;
    public static final int jad_download_text = 2131232352;
    public static final int jad_icon = 2131232353;
    public static final int jad_root_view = 2131232354;
    /**
     * jumpToEnd (2131232355) comes before jumpToStart (2131232356) because 'E' sorts before 'S'.
     * The names' sense of end and start plays no part in the order.
     */
    public static final int jumpToEnd = 2131232355;
    public static final int jumpToStart = 2131232356;
    public static final int labeled = 2131232357;
    public static final int largeLabel = 2131232358;
    /**
     * layout at 2131232360 precedes layout_auction_num at 2131232361, because a name that is a
     * prefix of another always sorts first. The same holds for line and line1, tv_tag and
     * tv_tagName, and wrap and wrap_content.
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
    /**
     * line holds 2131232386. line1 to line3 in the later group take 2131232387 to 2131232389 ('1'
     * sorts before '_'), and line_craftman_titlebar resumes at 2131232394.
     */
    public static final int line = 2131232386;
    public static final int line_craftman_titlebar = 2131232394;
    public static final int linear = 2131232400;
    public static final int listMode = 2131232401;
    public static final int list_item = 2131232402;
    /**
     * The fourteen live_channel_ fields take 2131232407 to 2131232420 consecutively.
     * liv_search_single_product_pic, declared further down, sits just below at 2131232406 because
     * '_' sorts before 'e'.
     */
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
     * Names such as llButtons and llTip sort before every ll_ name because uppercase letters (65
     * to 90) precede '_' (95). llFilterBar at 2131232427 and llTopTabs at 2131232445, declared
     * further down, slot into this same sequence.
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
    /**
     * ll_album_select and ll_album_title take 2131232452 and 2131232453. From
     * ll_art_article_author_address onward, 17 fields fill 2131232456 to 2131232472 with no gap.
     */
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
   * The only constructor is private and empty, and no code in the class calls it, so no instance
   * is ever created. Together with final, this means every field here is reached only as a static
   * member, for example R$id.iv_close.
   */
  private R$id() {
  }

  /**
   * aplsv, at 2131230832, holds the smallest value declared in the class, and ytv_title at the end
   * of this group holds the largest, 2131236331, a spread of 5499. Fields from here on keep the
   * same rule as the group above: name order by character code matches value order.
   */
  public static final int aplsv = 2131230832;

  /**
   * appBarLayout (2131230833) and appbar (2131230836) differ only in letter case. Java names are
   * case-sensitive, so both exist as separate fields, and 'B' sorting before 'b' fixes their
   * order.
   */
  public static final int appBarLayout = 2131230833;

  public static final int appbar = 2131230836;

  public static final int art_filter_container = 2131230843;

  public static final int art_search_product_drawer = 2131230844;

  /**
   * auctionFilterBar at 2131230851 precedes auction_filter_container at 2131230852 because 'F'
   * sorts before '_'. The shared stem does not make their values related in any other way.
   */
  public static final int auctionFilterBar = 2131230851;

  public static final int auction_filter_container = 2131230852;

  public static final int auction_search_product_drawer = 2131230854;

  public static final int bg_filter = 2131230917;

  public static final int cateFilter = 2131230991;

  public static final int checkbox = 2131231028;

  public static final int cl_content = 2131231055;

  public static final int collapsing = 2131231125;

  public static final int coordinator = 2131231136;

  /**
   * drawerContent and drawerLayout take the adjacent values 2131231248 and 2131231249, just as
   * searchDrawerContent and searchDrawerLayout take 2131233610 and 2131233611. Adjacency follows
   * from sort order alone.
   */
  public static final int drawerContent = 2131231248;

  public static final int drawerLayout = 2131231249;

  public static final int et_search_keys = 2131231307;

  public static final int filterBar = 2131231328;

  /**
   * first_filterBtn (2131231330), second_filterBtn (2131233625) and third_filterBtn (2131233819)
   * lie far apart, because each sorts by its own first word. Code that picks one of them by
   * position has to name it explicitly.
   */
  public static final int first_filterBtn = 2131231330;

  public static final int fl_correction = 2131231374;

  public static final int fl_filter = 2131231379;

  /**
   * fl_filterBar at 2131231380 sorts before fl_filter_item_container at 2131231381, since 'B' (66)
   * is below '_' (95), even though fl_filter at 2131231379 is a prefix of both.
   */
  public static final int fl_filterBar = 2131231380;

  public static final int fl_filter_item_container = 2131231381;

  public static final int fl_img_container = 2131231389;

  public static final int fl_search_history_content = 2131231428;

  public static final int fl_search_history_fragment = 2131231429;

  public static final int fl_search_hot_content = 2131231430;

  public static final int fl_search_result_empty = 2131231432;

  public static final int fl_tag = 2131231447;

  public static final int frameLayout = 2131231483;

  public static final int icon_arrow = 2131231556;

  public static final int icon_arrowBottom = 2131231557;

  public static final int icon_arrowTop = 2131231558;

  public static final int icon_eagle = 2131231563;

  public static final int icon_select = 2131231572;

  /**
   * The six img_search_board_entrance_ suffixes, 01 to 06, map to 2131231592 through 2131231597.
   * The leading zero keeps character order the same as numeric order, so _10 would still sort
   * after _09.
   */
  public static final int img_search_board_entrance_01 = 2131231592;

  public static final int img_search_board_entrance_02 = 2131231593;

  public static final int img_search_board_entrance_03 = 2131231594;

  public static final int img_search_board_entrance_04 = 2131231595;

  public static final int img_search_board_entrance_05 = 2131231596;

  public static final int img_search_board_entrance_06 = 2131231597;

  public static final int itv_search_store_arrow_right = 2131231672;

  public static final int itv_video = 2131231680;

  /**
   * The ivRank fields take 2131231689 to 2131231693 in alphabetical order: First, Hot, Img,
   * Second, Third. So ivRankSecond is ivRankFirst plus 3, not plus 1, and rank order cannot be
   * computed by offset.
   */
  public static final int ivRankFirst = 2131231689;

  public static final int ivRankHot = 2131231690;

  public static final int ivRankImg = 2131231691;

  public static final int ivRankSecond = 2131231692;

  public static final int ivRankThird = 2131231693;

  public static final int ivStoreResource = 2131231716;

  /**
   * iv_arrow at 2131231731, iv_backTop at 2131231880 and iv_bgImg at 2131231884 lie below the
   * first group's lowest value, 2131231891, as their names sort before iv_bottom_notify.
   */
  public static final int iv_arrow = 2131231731;

  public static final int iv_backTop = 2131231880;

  public static final int iv_bgImg = 2131231884;

  /**
   * iv_brandImg takes 2131231893, the value left between iv_bottom_share and
   * iv_brand_slider_background in the group above.
   */
  public static final int iv_brandImg = 2131231893;

  public static final int iv_img = 2131232042;

  /**
   * These five iv_search_result_ fields take 2131232229 to 2131232233 and fill the gap between
   * iv_search (2131232228) and iv_search_result_top (2131232234) declared above.
   */
  public static final int iv_search_result_art_product_artisan_follow = 2131232229;

  public static final int iv_search_result_art_product_head = 2131232230;

  public static final int iv_search_result_empty_icon = 2131232231;

  public static final int iv_search_result_empty_img = 2131232232;

  public static final int iv_search_result_tag = 2131232233;

  public static final int iv_search_store_name = 2131232235;

  public static final int iv_shop_follow_item_recommendation_thumb = 2131232254;

  public static final int iv_shop_follow_view_product_thumb = 2131232255;

  public static final int iv_social_result_topic_header = 2131232267;

  /**
   * iv_thumb at 2131232292 lies between iv_task_image (2131232291) and iv_time_limit_item1
   * (2131232293), following "ta" < "th" < "ti".
   */
  public static final int iv_thumb = 2131232292;

  public static final int line1 = 2131232387;

  public static final int line2 = 2131232388;

  public static final int line3 = 2131232389;

  public static final int liv_search_single_product_pic = 2131232406;

  public static final int llFilterBar = 2131232427;

  public static final int llTopTabs = 2131232445;

  /**
   * ll_container jumps to 2131232621, 149 above ll_art_discount_rule at 2131232472. The ll_ names
   * between "art" and "container" in sort order have no values in this class.
   */
  public static final int ll_container = 2131232621;

  public static final int ll_filter = 2131232651;

  public static final int ll_filterBar = 2131232652;

  public static final int ll_more = 2131232712;

  /**
   * The ll_search_ fields run from 2131232823 to 2131232835 with 2131232824, 2131232830 and
   * 2131232832 unassigned. Again, a name's neighbour is not guaranteed to be its value plus one.
   */
  public static final int ll_search_history = 2131232823;

  public static final int ll_search_hot = 2131232825;

  public static final int ll_search_hot_rank_title = 2131232826;

  public static final int ll_search_result_art_price = 2131232827;

  public static final int ll_search_result_container = 2131232828;

  public static final int ll_search_right_layout = 2131232829;

  public static final int ll_search_shop_result_item_name = 2131232831;

  public static final int ll_search_store_content = 2131232833;

  public static final int ll_search_store_entrance = 2131232834;

  public static final int ll_search_top = 2131232835;

  public static final int ll_seeAll = 2131232837;

  public static final int ll_shop_follow_item_recommendation_product = 2131232858;

  public static final int ll_skuThumbs = 2131232865;

  public static final int ll_social_search_empty_container = 2131232868;

  public static final int ll_switch = 2131232885;

  public static final int ll_table = 2131232887;

  public static final int ll_tempFilterBar = 2131232893;

  public static final int ll_title = 2131232903;

  public static final int ll_video = 2131232918;

  public static final int loadingLayout = 2131232940;

  public static final int mainAppBar = 2131232976;

  public static final int maxPrice = 2131232980;

  public static final int minPrice = 2131232985;

  public static final int nested_recyclerView = 2131233028;

  public static final int price_suite_product_double_item_price = 2131233127;

  public static final int product_filter_container = 2131233133;

  public static final int psrv_resource = 2131233143;

  public static final int pv_search_single_product_price = 2131233181;

  /**
   * product1, product2 and product3 take the consecutive values 2131233187 to 2131233189, and
   * pv_shop_follow_view_product_price follows at 2131233190. These values are consecutive only
   * because no other name sorts between them. Nothing in the class enforces that spacing.
   */
  public static final int pv_shop_follow_item_recommendation_product1 = 2131233187;

  public static final int pv_shop_follow_item_recommendation_product2 = 2131233188;

  public static final int pv_shop_follow_item_recommendation_product3 = 2131233189;

  public static final int pv_shop_follow_view_product_price = 2131233190;

  public static final int rcy_search_fcategory_tags = 2131233220;

  /**
   * recyclerView (2131233226) sorts before recycler_content (2131233227) because 'V' is below '_'.
   */
  public static final int recyclerView = 2131233226;

  public static final int recycler_content = 2131233227;

  public static final int rl_arrow_shadow = 2131233267;

  public static final int rl_brand = 2131233313;

  public static final int rl_recommendation_header = 2131233424;

  public static final int rl_search_flutter_root = 2131233429;

  /**
   * rl_search_history (2131233430), ll_search_history (2131232823) and fl_search_history_content
   * (2131231428) share a stem but are distinct fields with distinct values. Choosing the wrong
   * prefix yields a different id without any error at compile time.
   */
  public static final int rl_search_history = 2131233430;

  public static final int rl_select = 2131233432;

  public static final int rv_filter_content = 2131233545;

  public static final int rv_search_associate = 2131233577;

  /**
   * seachBtn is used as spelled. It sorts before searchDrawerContent because 'c' precedes 'r' in
   * the fourth letter, and its value, 2131233609, is one below.
   */
  public static final int seachBtn = 2131233609;

  public static final int searchDrawerContent = 2131233610;

  public static final int searchDrawerLayout = 2131233611;

  public static final int search_filter_view = 2131233619;

  public static final int second_filterBtn = 2131233625;

  public static final int sl_search_keys = 2131233680;

  public static final int sl_search_result_keys = 2131233681;

  public static final int tabFilters = 2131233765;

  public static final int tabLayout = 2131233766;

  public static final int tagName = 2131233776;

  public static final int tempFilterBar = 2131233798;

  public static final int tempTagsView = 2131233799;

  public static final int third_filterBtn = 2131233819;

  /**
   * tvRankDesc and tvRankTitle (2131233906, 2131233907) sort before tv_address (2131233987)
   * because uppercase 'R' precedes '_'.
   */
  public static final int tvRankDesc = 2131233906;

  public static final int tvRankTitle = 2131233907;

  public static final int tv_address = 2131233987;

  public static final int tv_brandName = 2131234431;

  public static final int tv_buy_count = 2131234451;

  /**
   * tv_buy_same_brand, at 2131234454, is the last constant before the blank-final block in name
   * order. The next name, tv_cateName, is assigned 2131234507 in the static initializer, 53
   * higher, so the two kinds of field still form one ascending sequence.
   */
  public static final int tv_buy_same_brand = 2131234454;

  /**
   * The wgt_ fields, 132 in all, spread from 2131236033 to wgt_weblayout at 2131236209. That span
   * holds 177 values, so 45 inside it are unassigned. The span starts 118 above viewpager, the
   * highest blank-final value.
   */
  public static final int wgt_art_ticket_tab_recommend = 2131236033;

  public static final int wgt_art_ticket_tab_service = 2131236034;

  public static final int wgt_art_video_video = 2131236035;

  public static final int wgt_article_body_product_price = 2131236036;

  public static final int wgt_article_body_product_tag = 2131236037;

  public static final int wgt_article_bottom = 2131236038;

  public static final int wgt_article_cover = 2131236039;

  public static final int wgt_article_cover_video = 2131236040;

  public static final int wgt_article_guest_follow = 2131236041;

  public static final int wgt_article_header = 2131236042;

  public static final int wgt_article_loading = 2131236043;

  public static final int wgt_auction_lotgroup = 2131236045;

  public static final int wgt_author_follow = 2131236046;

  public static final int wgt_back = 2131236047;

  public static final int wgt_badge = 2131236048;

  public static final int wgt_banner_indicator = 2131236049;

  public static final int wgt_bottom_sheet_loading = 2131236050;

  public static final int wgt_brand_slider_item1 = 2131236051;

  public static final int wgt_brand_slider_item2 = 2131236052;

  public static final int wgt_brand_slider_item3 = 2131236053;

  public static final int wgt_brand_slider_item_price = 2131236054;

  public static final int wgt_btn_more = 2131236055;

  public static final int wgt_btn_share = 2131236056;

  public static final int wgt_camera_take = 2131236057;

  public static final int wgt_card_entrance_left = 2131236058;

  public static final int wgt_card_entrance_right = 2131236059;

  public static final int wgt_chat_input = 2131236061;

  public static final int wgt_chat_input_more_emoji = 2131236062;

  public static final int wgt_chat_loading = 2131236063;

  public static final int wgt_cms_art_life_category = 2131236065;

  public static final int wgt_cms_art_life_loading = 2131236066;

  public static final int wgt_cms_art_life_popup = 2131236067;

  public static final int wgt_cms_art_life_refresh = 2131236068;

  public static final int wgt_cms_art_loading = 2131236069;

  public static final int wgt_cms_art_recommend_sticky = 2131236070;

  public static final int wgt_cms_art_refresh = 2131236071;

  public static final int wgt_cms_home_header_end1 = 2131236072;

  public static final int wgt_cms_home_header_nav = 2131236073;

  public static final int wgt_cms_home_loading = 2131236074;

  public static final int wgt_cms_home_login = 2131236075;

  public static final int wgt_cms_home_notify = 2131236076;

  public static final int wgt_cms_home_tip = 2131236077;

  public static final int wgt_cms_native_loading = 2131236078;

  public static final int wgt_cms_native_refresh = 2131236079;

  public static final int wgt_cms_web_loading = 2131236080;

  public static final int wgt_cms_web_refresh = 2131236081;

  public static final int wgt_comment_emoji = 2131236086;

  public static final int wgt_composition_article_header = 2131236087;

  public static final int wgt_composition_buy_price1 = 2131236088;

  public static final int wgt_composition_buy_price2 = 2131236089;

  public static final int wgt_composition_coupon_price1 = 2131236090;

  public static final int wgt_composition_crowd_header = 2131236091;

  public static final int wgt_composition_crowd_progress = 2131236092;

  public static final int wgt_composition_mix_timer = 2131236093;

  /**
   * The content_item and product_item fields take 2131236094 through 2131236099, with
   * wgt_content_product_product_price next at 2131236100, since "item" sorts before "price".
   */
  public static final int wgt_content_product_content_item1 = 2131236094;

  public static final int wgt_content_product_content_item2 = 2131236095;

  public static final int wgt_content_product_content_item3 = 2131236096;

  public static final int wgt_content_product_product_item1 = 2131236097;

  public static final int wgt_content_product_product_item2 = 2131236098;

  public static final int wgt_content_product_product_item3 = 2131236099;

  public static final int wgt_content_product_product_price = 2131236100;

  public static final int wgt_crowd_content = 2131236102;

  public static final int wgt_crowd_novelty_crowd = 2131236103;

  public static final int wgt_crowd_novelty_novelty = 2131236104;

  public static final int wgt_crowd_price = 2131236105;

  public static final int wgt_entrance_back = 2131236106;

  public static final int wgt_fd_or_back = 2131236107;

  public static final int wgt_guess_double_price = 2131236110;

  public static final int wgt_guess_double_tag = 2131236111;

  public static final int wgt_header_more = 2131236113;

  /**
   * wgt_line at 2131236119 precedes wgt_live at 2131236120 because 'n' sorts before 'v'.
   */
  public static final int wgt_line = 2131236119;

  public static final int wgt_live = 2131236120;

  public static final int wgt_live_author = 2131236121;

  public static final int wgt_live_bubble = 2131236122;

  public static final int wgt_live_controller = 2131236123;

  public static final int wgt_live_follow_recommend = 2131236124;

  public static final int wgt_live_hint = 2131236125;

  public static final int wgt_live_item_drawer = 2131236126;

  public static final int wgt_live_leave = 2131236127;

  public static final int wgt_live_loading = 2131236128;

  public static final int wgt_live_more = 2131236129;

  public static final int wgt_live_msg_product = 2131236130;

  public static final int wgt_live_msg_tip = 2131236131;

  public static final int wgt_live_video = 2131236132;

  public static final int wgt_loading = 2131236133;

  public static final int wgt_message = 2131236137;

  public static final int wgt_more = 2131236138;

  public static final int wgt_more_layout = 2131236140;

  public static final int wgt_nft_card_search_loading = 2131236143;

  public static final int wgt_nft_collection_filter_item_group = 2131236144;

  public static final int wgt_nft_collection_setting = 2131236145;

  public static final int wgt_nft_exchange_chain = 2131236146;

  public static final int wgt_nft_exchange_header = 2131236147;

  public static final int wgt_nft_exchange_history_header = 2131236148;

  public static final int wgt_nft_exchange_success = 2131236149;

  public static final int wgt_nft_programme_detail_header = 2131236150;

  public static final int wgt_nft_programme_detail_loading = 2131236151;

  public static final int wgt_nft_project_detail_brief_pre_buy = 2131236152;

  public static final int wgt_nft_project_detail_header = 2131236153;

  public static final int wgt_nft_project_detail_loading = 2131236154;

  public static final int wgt_nft_transfer_header = 2131236155;

  public static final int wgt_nft_transfer_verify = 2131236156;

  public static final int wgt_nft_web_header = 2131236157;

  public static final int wgt_nft_web_loading = 2131236158;

  public static final int wgt_no_title_error_back = 2131236159;

  public static final int wgt_novelty_bottom = 2131236161;

  public static final int wgt_novelty_price = 2131236162;

  public static final int wgt_novelty_top = 2131236163;

  public static final int wgt_ntf_collection_filter = 2131236164;

  public static final int wgt_photo_take = 2131236165;

  public static final int wgt_publish_business_add = 2131236167;

  public static final int wgt_publish_emoji = 2131236168;

  public static final int wgt_publish_product_add = 2131236169;

  public static final int wgt_publish_topic_add = 2131236170;

  public static final int wgt_qgg = 2131236171;

  public static final int wgt_right = 2131236172;

  public static final int wgt_right_shoppingcart = 2131236173;

  public static final int wgt_search_share = 2131236176;

  public static final int wgt_sel = 2131236177;

  public static final int wgt_share = 2131236179;

  public static final int wgt_share_btn = 2131236180;

  public static final int wgt_sheet_content = 2131236181;

  public static final int wgt_social_sheet_comment_emoji = 2131236182;

  public static final int wgt_social_sheet_product = 2131236183;

  public static final int wgt_super_group_product = 2131236186;

  public static final int wgt_time_limit_item1 = 2131236189;

  public static final int wgt_time_limit_item2 = 2131236190;

  public static final int wgt_titlebar = 2131236191;

  public static final int wgt_video_take = 2131236206;

  public static final int wgt_web_loading = 2131236207;

  public static final int wgt_web_refresh = 2131236208;

  public static final int wgt_weblayout = 2131236209;

  /**
   * withText at 2131236210 continues directly after wgt_weblayout (2131236209). The stretch
   * through xRefreshView at 2131236220 is unbroken: eleven fields, eleven values.
   */
  public static final int withText = 2131236210;

  public static final int wrap = 2131236211;

  public static final int wrap_content = 2131236212;

  public static final int wrap_reverse = 2131236213;

  /**
   * wvPopwin (2131236214) precedes the wv_ names because 'P' sorts before '_'. The same case rule
   * decides ordering everywhere in the class.
   */
  public static final int wvPopwin = 2131236214;

  public static final int wv_art_explain_content = 2131236215;

  public static final int wv_cms_web_content = 2131236216;

  public static final int wv_nft_web_content = 2131236217;

  public static final int wv_web_content = 2131236218;

  public static final int wv_webview = 2131236219;

  public static final int xRefreshView = 2131236220;

  public static final int ybsl_pay_deposit_content = 2131236227;

  public static final int yit_act = 2131236230;

  public static final int yit_base_titlebar = 2131236232;

  /**
   * yit_cms_suite_composition_parent_layout jumps to 2131236259 from yit_base_titlebar at
   * 2131236232, leaving 26 values free between them.
   */
  public static final int yit_cms_suite_composition_parent_layout = 2131236259;

  public static final int yit_cms_suite_image_single_in_layout = 2131236260;

  public static final int yit_cms_suite_yit_special_item = 2131236261;

  public static final int yit_cms_v2_h5slider1_indicator = 2131236262;

  public static final int yit_cms_v2_h5slider1_pager2 = 2131236263;

  public static final int yit_cms_v2_indicator_checkbox_id = 2131236264;

  public static final int yit_flash_sale = 2131236265;

  public static final int yit_live_channel_share = 2131236267;

  public static final int yit_live_channel_title_share = 2131236268;

  public static final int yit_price = 2131236271;

  public static final int yit_shell_status_checked = 2131236274;

  public static final int yit_shell_status_normal = 2131236275;

  public static final int yit_to_buy_more = 2131236277;

  /**
   * All yit_ names precede all yitv_ names because '_' (95) sorts before 'v' (118). So
   * yit_to_buy_more at 2131236277 is followed directly by yitv_increase_price at 2131236278.
   */
  public static final int yitv_increase_price = 2131236278;

  public static final int yitv_reserved_price = 2131236283;

  public static final int yitv_right = 2131236284;

  public static final int yitv_start_price = 2131236285;

  public static final int ytv_arrow = 2131236303;

  public static final int ytv_close = 2131236304;

  public static final int ytv_ntf_collection_box_open_close = 2131236317;

  public static final int ytv_search_item = 2131236323;

  public static final int ytv_search_item_icon = 2131236324;

  public static final int ytv_status_arrow = 2131236327;

  /**
   * ytv_title is the largest value in the class, 2131236331. Like every value here, it is positive
   * and stays 16247316 below Integer.MAX_VALUE (2147483647), so it fits an int literal without a
   * suffix.
   */
  public static final int ytv_title = 2131236331;

  /**
   * These 56 names are blank finals rather than constant variables, so readers fetch them when the
   * code runs instead of holding a copied literal, and they cannot serve as switch case labels.
   * Each must be assigned exactly once by the end of the static initializer. Adding a name here
   * without an assignment, or assigning one twice, fails to compile.
   */
  public static final int tv_cateName, tv_compound, tv_confirm, tv_confirm_filter, tv_desc,
      tv_filter_title, tv_hot, tv_item_text, tv_keyWord, tv_more, tv_new, tv_noMore, tv_onSalesNm,
      tv_refund_hint, tv_reset, tv_reset_filter, tv_search_back, tv_search_board_desc,
      tv_search_clear, tv_search_fcate_tag, tv_search_history_clear, tv_search_history_empty,
      tv_search_history_num, tv_search_result_art_default, tv_search_result_art_new,
      tv_search_result_art_price, tv_search_result_back, tv_search_result_switch, tv_search_search,
      tv_search_single_product_brand, tv_search_single_product_desc,
      tv_search_single_product_soldout, tv_search_single_product_tag,
      tv_search_single_product_title, tv_seeMore, tv_seeSimilar, tv_selAddr,
      tv_shop_follow_item_recommendation_attention, tv_shop_follow_item_recommendation_label,
      tv_shop_follow_item_recommendation_score, tv_shop_follow_item_recommendation_title,
      tv_shop_follow_view_product_label, tv_shop_search_item_label, tv_social_result_topic_desc,
      tv_social_result_topic_title, tv_social_result_user_follow, tv_tag, tv_tagName, tv_tellYit,
      tv_title, tv_video, v_line, v_shadow, view_divider, view_mask, viewpager;

  // Ids assigned in the static initializer below.
  static {
    // The assignments follow the declaration order, though Java does not require that. tv_cateName
    // at 2131234507 extends the ascending sequence after tv_buy_same_brand at 2131234454.
    // Accessing any field in this block runs this initializer before the value is returned.
    tv_cateName = 2131234507;
    tv_compound = 2131234578;
    tv_confirm = 2131234581;
    tv_confirm_filter = 2131234582;
    tv_desc = 2131234696;
    tv_filter_title = 2131234747;
    tv_hot = 2131234810;
    tv_item_text = 2131234848;
    tv_keyWord = 2131234850;
    // tv_more (2131234943), tv_new (2131234960) and tv_noMore (2131235068) follow "mo" < "ne" <
    // "no". Name order, not meaning, sets their values.
    tv_more = 2131234943;
    tv_new = 2131234960;
    tv_noMore = 2131235068;
    tv_onSalesNm = 2131235115;
    tv_refund_hint = 2131235293;
    // tv_reset at 2131235316 and tv_reset_filter at 2131235318 leave 2131235317 unassigned,
    // although the shorter name is a prefix of the longer one.
    tv_reset = 2131235316;
    tv_reset_filter = 2131235318;
    // The eighteen tv_search_ assignments from here to tv_search_single_product_title take
    // 2131235346 through 2131235363 with no gap.
    tv_search_back = 2131235346;
    tv_search_board_desc = 2131235347;
    tv_search_clear = 2131235348;
    tv_search_fcate_tag = 2131235349;
    tv_search_history_clear = 2131235350;
    tv_search_history_empty = 2131235351;
    tv_search_history_num = 2131235352;
    tv_search_result_art_default = 2131235353;
    tv_search_result_art_new = 2131235354;
    tv_search_result_art_price = 2131235355;
    tv_search_result_back = 2131235356;
    tv_search_result_switch = 2131235357;
    tv_search_search = 2131235358;
    tv_search_single_product_brand = 2131235359;
    tv_search_single_product_desc = 2131235360;
    tv_search_single_product_soldout = 2131235361;
    tv_search_single_product_tag = 2131235362;
    tv_search_single_product_title = 2131235363;
    tv_seeMore = 2131235368;
    tv_seeSimilar = 2131235369;
    tv_selAddr = 2131235372;
    // tv_shop_follow_item_recommendation_attention (2131235443) and _label (2131235445) skip
    // 2131235444. _score and _title follow at 2131235446 and 2131235447.
    tv_shop_follow_item_recommendation_attention = 2131235443;
    tv_shop_follow_item_recommendation_label = 2131235445;
    tv_shop_follow_item_recommendation_score = 2131235446;
    tv_shop_follow_item_recommendation_title = 2131235447;
    tv_shop_follow_view_product_label = 2131235448;
    tv_shop_search_item_label = 2131235452;
    tv_social_result_topic_desc = 2131235475;
    tv_social_result_topic_title = 2131235476;
    tv_social_result_user_follow = 2131235478;
    tv_tag = 2131235552;
    tv_tagName = 2131235553;
    tv_tellYit = 2131235560;
    tv_title = 2131235589;
    tv_video = 2131235639;
    // v_line at 2131235757 follows tv_video (2131235639) since 't' sorts before 'v'. view_divider
    // then comes after v_shadow because '_' sorts below 'i'.
    v_line = 2131235757;
    v_shadow = 2131235781;
    view_divider = 2131235840;
    view_mask = 2131235874;
    // viewpager takes 2131235915, the highest value assigned in this block. It stays below
    // wgt_art_ticket_tab_recommend at 2131236033, consistent with "vie" sorting before "wgt".
    viewpager = 2131235915;
  }
}
