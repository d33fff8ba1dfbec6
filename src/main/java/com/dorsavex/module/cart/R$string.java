/*
 * Maps each string name to a fixed int value and does nothing else. The class has no methods, and
 * its only constructor is private, so the fields are only ever read statically and no instance
 * exists. Every field is a public static final int with a literal initializer, which makes it a
 * compile-time constant that javac copies into each class reading it, so a changed value reaches
 * callers only when they are recompiled. Names are sorted by character code and values rise
 * strictly in that same order, but with uneven steps, so callers must use the names rather than
 * compute one value from another.
 */
package com.dorsavex.module.cart;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated and
 * serves only as a namespace for the constants below.
 */
public final class R$string {
    /**
     * N_A holds the smallest value here, 2131689472. The first 51 fields, from here through
     * abc_toolbar_collapse_description, run with no gaps, each one greater than the field above,
     * so TrackType_audio is 2131689472 + 1 = 2131689473.
     */
    public static final int N_A = 2131689472;
    /**
     * The six TrackType_ constants take 2131689473 through 2131689478 in name order. As constant
     * variables they may serve as case labels in a switch on an int, which javac accepts only for
     * constant expressions.
     */
    public static final int TrackType_audio = 2131689473;
    public static final int TrackType_metadata = 2131689474;
    public static final int TrackType_subtitle = 2131689475;
    public static final int TrackType_timedtext = 2131689476;
    public static final int TrackType_unknown = 2131689477;
    public static final int TrackType_video = 2131689478;
    /**
     * The sixteen VideoView_ constants take 2131689479 through 2131689494. Because names sort by
     * character code, VideoView_ar_16_9_fit_parent comes before VideoView_ar_4_3_fit_parent: '1'
     * sorts below '4'. Each suffix therefore follows its text, not the size of its number.
     */
    public static final int VideoView_ar_16_9_fit_parent = 2131689479;
    public static final int VideoView_ar_4_3_fit_parent = 2131689480;
    public static final int VideoView_ar_aspect_fill_parent = 2131689481;
    public static final int VideoView_ar_aspect_fit_parent = 2131689482;
    public static final int VideoView_ar_aspect_wrap_content = 2131689483;
    public static final int VideoView_ar_match_parent = 2131689484;
    public static final int VideoView_error_button = 2131689485;
    public static final int VideoView_error_text_invalid_progressive_playback = 2131689486;
    public static final int VideoView_error_text_unknown = 2131689487;
    /**
     * Suffixes starting with an uppercase letter sort ahead of VideoView_player_none because
     * uppercase letters have lower character codes than lowercase ones. This is also why N_A,
     * TrackType_ and VideoView_ all come before a_cache.
     */
    public static final int VideoView_player_AndroidMediaPlayer = 2131689488;
    public static final int VideoView_player_IjkExoMediaPlayer = 2131689489;
    public static final int VideoView_player_IjkMediaPlayer = 2131689490;
    public static final int VideoView_player_none = 2131689491;
    public static final int VideoView_render_none = 2131689492;
    public static final int VideoView_render_surface_view = 2131689493;
    public static final int VideoView_render_texture_view = 2131689494;
    /**
     * a_cache comes before every abc_ name because '_' (95) sorts below 'b' (98). Its value,
     * 2131689495, continues the unbroken run from N_A.
     */
    public static final int a_cache = 2131689495;
    /**
     * The 27 abc_ constants take 2131689496 through 2131689522 with no gaps. They end the leading
     * run of 51 consecutive values.
     */
    public static final int abc_action_bar_home_description = 2131689496;
    public static final int abc_action_bar_up_description = 2131689497;
    public static final int abc_action_menu_overflow_description = 2131689498;
    public static final int abc_action_mode_done = 2131689499;
    public static final int abc_activity_chooser_view_see_all = 2131689500;
    public static final int abc_activitychooserview_choose_application = 2131689501;
    public static final int abc_capital_off = 2131689502;
    public static final int abc_capital_on = 2131689503;
    public static final int abc_menu_alt_shortcut_label = 2131689504;
    public static final int abc_menu_ctrl_shortcut_label = 2131689505;
    public static final int abc_menu_delete_shortcut_label = 2131689506;
    public static final int abc_menu_enter_shortcut_label = 2131689507;
    public static final int abc_menu_function_shortcut_label = 2131689508;
    public static final int abc_menu_meta_shortcut_label = 2131689509;
    public static final int abc_menu_shift_shortcut_label = 2131689510;
    public static final int abc_menu_space_shortcut_label = 2131689511;
    public static final int abc_menu_sym_shortcut_label = 2131689512;
    public static final int abc_prepend_shortcut_label = 2131689513;
    public static final int abc_search_hint = 2131689514;
    public static final int abc_searchview_description_clear = 2131689515;
    public static final int abc_searchview_description_query = 2131689516;
    public static final int abc_searchview_description_search = 2131689517;
    public static final int abc_searchview_description_submit = 2131689518;
    public static final int abc_searchview_description_voice = 2131689519;
    public static final int abc_shareactionprovider_share_with = 2131689520;
    public static final int abc_shareactionprovider_share_with_application = 2131689521;
    public static final int abc_toolbar_collapse_description = 2131689522;
    /**
     * Here the first break in the sequence appears: abc_toolbar_collapse_description is
     * 2131689522, while already_sold is 2131689584, a step of 62 rather than 1. Code that adds an
     * offset to one field to reach the next would get a value that no field here holds.
     */
    public static final int already_sold = 2131689584;
    /**
     * app_name sorts before appbar_scrolling_view_behavior because '_' (95) is lower than 'b'
     * (98). The values follow that order: 2131689586, then 2131689587.
     */
    public static final int app_name = 2131689586;
    public static final int appbar_scrolling_view_behavior = 2131689587;
    public static final int artwork = 2131689588;
    public static final int auction = 2131689589;
    public static final int bit_rate = 2131689592;
    public static final int bottom_sheet_behavior = 2131689593;
    /**
     * cancel follows bottom_sheet_behavior (2131689593) with a step of 5. From here the steps
     * between neighbours vary, so a field's position in the list does not predict its value.
     */
    public static final int cancel = 2131689598;
    public static final int character_counter_content_description = 2131689603;
    public static final int character_counter_overflowed_content_description = 2131689604;
    public static final int character_counter_pattern = 2131689605;
    public static final int chip_text = 2131689608;
    public static final int clear_text_end_icon_content_description = 2131689611;
    public static final int click_to_copy_wechat_id = 2131689612;
    public static final int close = 2131689613;
    public static final int collapse = 2131689614;
    public static final int collect = 2131689615;
    public static final int collected = 2131689617;
    public static final int confirm = 2131689621;
    /**
     * The desc_ constants run consecutively from 2131689630 through desc_no_search_recommand at
     * 2131689639. desc_to_buy_more then jumps to 2131689643.
     */
    public static final int desc_btn_buy = 2131689630;
    public static final int desc_btn_refresh = 2131689631;
    public static final int desc_no_address = 2131689632;
    public static final int desc_no_messgae = 2131689633;
    public static final int desc_no_my_collect_thumb = 2131689634;
    public static final int desc_no_net = 2131689635;
    public static final int desc_no_order = 2131689636;
    public static final int desc_no_search = 2131689637;
    public static final int desc_no_search_order = 2131689638;
    public static final int desc_no_search_recommand = 2131689639;
    public static final int desc_to_buy_more = 2131689643;
    public static final int error_icon_content_description = 2131689654;
    public static final int exit = 2131689655;
    public static final int expand = 2131689656;
    public static final int exposed_dropdown_menu_content_description = 2131689657;
    public static final int fab_transformation_scrim_behavior = 2131689658;
    public static final int fab_transformation_sheet_behavior = 2131689659;
    /**
     * The seven fgh_ constants take 2131689661 through 2131689667 with no gaps. fgh_mask_ sorts
     * before fgh_text_ because 'm' is lower than 't'.
     */
    public static final int fgh_mask_bottom = 2131689661;
    public static final int fgh_mask_top_pull = 2131689662;
    public static final int fgh_mask_top_release = 2131689663;
    public static final int fgh_text_game_over = 2131689664;
    public static final int fgh_text_loading = 2131689665;
    public static final int fgh_text_loading_failed = 2131689666;
    public static final int fgh_text_loading_finish = 2131689667;
    /**
     * fps follows fgh_text_loading_finish (2131689667) with a step of 18, to 2131689685.
     */
    public static final int fps = 2131689685;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689689;
    /**
     * i_got_it sorts before every icon_ name because '_' (95) is lower than 'c' (99).
     */
    public static final int i_got_it = 2131689700;
    /**
     * The 99 icon_ constants span 2131689701 through 2131689803, 103 possible values. The four
     * unused values fall in two breaks: icon_myorder 2131689759 is followed by icon_next
     * 2131689762, and icon_subscribed_reminder 2131689790 is followed by icon_unselect 2131689793.
     */
    public static final int icon_add = 2131689701;
    public static final int icon_adr_delete = 2131689702;
    public static final int icon_adr_edit = 2131689703;
    public static final int icon_alerm = 2131689704;
    public static final int icon_alert = 2131689705;
    public static final int icon_alipay = 2131689706;
    public static final int icon_announcement = 2131689707;
    public static final int icon_arrow_art = 2131689708;
    public static final int icon_arrow_down = 2131689709;
    public static final int icon_arrow_left = 2131689710;
    public static final int icon_arrow_right = 2131689711;
    public static final int icon_arrow_top = 2131689712;
    /**
     * icon_arrowl follows icon_arrow_top because '_' (95) is lower than 'l' (108). By the same
     * rule, icon_bag1 and icon_bag2 come before icon_bag_new, since digits sort below '_'.
     */
    public static final int icon_arrowl = 2131689713;
    public static final int icon_auction = 2131689714;
    public static final int icon_back = 2131689715;
    public static final int icon_back_step = 2131689716;
    public static final int icon_bag1 = 2131689717;
    public static final int icon_bag2 = 2131689718;
    public static final int icon_bag_new = 2131689719;
    public static final int icon_car = 2131689720;
    public static final int icon_category = 2131689721;
    public static final int icon_chair = 2131689722;
    public static final int icon_circle = 2131689723;
    public static final int icon_circle_dot = 2131689724;
    public static final int icon_close = 2131689725;
    public static final int icon_close_circle = 2131689726;
    public static final int icon_close_small = 2131689727;
    public static final int icon_code = 2131689728;
    public static final int icon_content_description = 2131689729;
    public static final int icon_ct_double_1 = 2131689730;
    public static final int icon_ct_not_order = 2131689731;
    public static final int icon_ct_notice = 2131689732;
    public static final int icon_ct_order = 2131689733;
    public static final int icon_ct_paid = 2131689734;
    public static final int icon_ct_processing = 2131689735;
    public static final int icon_ct_soldout = 2131689736;
    public static final int icon_custom = 2131689737;
    public static final int icon_customer_service = 2131689738;
    public static final int icon_cut = 2131689739;
    public static final int icon_delete = 2131689740;
    public static final int icon_delete_page = 2131689741;
    public static final int icon_dot_def = 2131689742;
    public static final int icon_dot_sel = 2131689743;
    public static final int icon_down = 2131689744;
    public static final int icon_eagle = 2131689745;
    public static final int icon_follow = 2131689746;
    public static final int icon_font = 2131689747;
    public static final int icon_gift = 2131689748;
    public static final int icon_home_new = 2131689749;
    public static final int icon_link = 2131689750;
    public static final int icon_living = 2131689751;
    public static final int icon_location = 2131689752;
    public static final int icon_logo = 2131689753;
    public static final int icon_message = 2131689754;
    public static final int icon_message2 = 2131689755;
    public static final int icon_money = 2131689756;
    public static final int icon_more = 2131689757;
    public static final int icon_more2 = 2131689758;
    public static final int icon_myorder = 2131689759;
    /**
     * icon_next is 2131689762, two above the 2131689760 that would follow icon_myorder in an
     * unbroken run.
     */
    public static final int icon_next = 2131689762;
    public static final int icon_off = 2131689763;
    public static final int icon_on = 2131689764;
    public static final int icon_order = 2131689765;
    public static final int icon_path = 2131689766;
    public static final int icon_people_new = 2131689767;
    public static final int icon_person1 = 2131689768;
    public static final int icon_person2 = 2131689769;
    public static final int icon_pingtuan = 2131689770;
    public static final int icon_pj_cancel = 2131689771;
    public static final int icon_qq = 2131689772;
    public static final int icon_qrcode = 2131689773;
    public static final int icon_query = 2131689774;
    public static final int icon_refresh = 2131689775;
    public static final int icon_refunding = 2131689776;
    public static final int icon_remark = 2131689777;
    public static final int icon_remind = 2131689778;
    public static final int icon_reminded = 2131689779;
    public static final int icon_scan = 2131689780;
    public static final int icon_search = 2131689781;
    public static final int icon_selected = 2131689782;
    public static final int icon_service = 2131689783;
    public static final int icon_service2 = 2131689784;
    public static final int icon_set = 2131689785;
    public static final int icon_share = 2131689786;
    public static final int icon_shopping = 2131689787;
    public static final int icon_shopping2 = 2131689788;
    public static final int icon_subscribe_reminder = 2131689789;
    public static final int icon_subscribed_reminder = 2131689790;
    /**
     * icon_unselect is 2131689793, skipping two values after icon_subscribed_reminder at
     * 2131689790.
     */
    public static final int icon_unselect = 2131689793;
    public static final int icon_up = 2131689794;
    public static final int icon_wait_comment = 2131689795;
    public static final int icon_wallet = 2131689796;
    public static final int icon_wechat = 2131689797;
    public static final int icon_wechat2 = 2131689798;
    public static final int icon_wechatzone = 2131689799;
    public static final int icon_weibo = 2131689800;
    public static final int icon_weibo2 = 2131689801;
    public static final int icon_wifi = 2131689802;
    public static final int icon_yes = 2131689803;
    /**
     * iconfont_video comes after every icon_ name, since comparing icon_ with iconf puts '_' (95)
     * before 'f' (102).
     */
    public static final int iconfont_video = 2131689804;
    public static final int ijkplayer_dummy = 2131689805;
    /**
     * The four jg_channel_name_p_ constants take 2131689806 through 2131689809 with no gaps.
     */
    public static final int jg_channel_name_p_default = 2131689806;
    public static final int jg_channel_name_p_high = 2131689807;
    public static final int jg_channel_name_p_low = 2131689808;
    public static final int jg_channel_name_p_min = 2131689809;
    public static final int label_customer = 2131689811;
    public static final int label_price = 2131689825;
    public static final int load_cost = 2131689830;
    public static final int media_information = 2131689831;
    /**
     * The double-underscore mi__ names come before mi_bit_rate because the second '_' sorts below
     * 'b'. The 17 mi_ constants take 2131689833 through 2131689849 with no gaps.
     */
    public static final int mi__selected_audio_track = 2131689833;
    public static final int mi__selected_subtitle_track = 2131689834;
    public static final int mi__selected_video_track = 2131689835;
    public static final int mi_bit_rate = 2131689836;
    public static final int mi_channels = 2131689837;
    public static final int mi_codec = 2131689838;
    public static final int mi_frame_rate = 2131689839;
    public static final int mi_language = 2131689840;
    public static final int mi_length = 2131689841;
    public static final int mi_media = 2131689842;
    public static final int mi_pixel_format = 2131689843;
    public static final int mi_player = 2131689844;
    public static final int mi_profile_level = 2131689845;
    public static final int mi_resolution = 2131689846;
    public static final int mi_sample_rate = 2131689847;
    public static final int mi_stream_fmt1 = 2131689848;
    public static final int mi_type = 2131689849;
    /**
     * The 34 mtrl_ constants take 2131689850 through 2131689883 with no gaps, so
     * mtrl_picker_toggle_to_year_selection is 2131689850 + 33.
     */
    public static final int mtrl_badge_numberless_content_description = 2131689850;
    public static final int mtrl_chip_close_icon_content_description = 2131689851;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131689852;
    public static final int mtrl_picker_a11y_next_month = 2131689853;
    public static final int mtrl_picker_a11y_prev_month = 2131689854;
    public static final int mtrl_picker_announce_current_selection = 2131689855;
    public static final int mtrl_picker_cancel = 2131689856;
    public static final int mtrl_picker_confirm = 2131689857;
    public static final int mtrl_picker_date_header_selected = 2131689858;
    public static final int mtrl_picker_date_header_title = 2131689859;
    public static final int mtrl_picker_date_header_unselected = 2131689860;
    public static final int mtrl_picker_day_of_week_column_header = 2131689861;
    public static final int mtrl_picker_invalid_format = 2131689862;
    public static final int mtrl_picker_invalid_format_example = 2131689863;
    public static final int mtrl_picker_invalid_format_use = 2131689864;
    public static final int mtrl_picker_invalid_range = 2131689865;
    public static final int mtrl_picker_navigate_to_year_description = 2131689866;
    public static final int mtrl_picker_out_of_range = 2131689867;
    public static final int mtrl_picker_range_header_only_end_selected = 2131689868;
    public static final int mtrl_picker_range_header_only_start_selected = 2131689869;
    public static final int mtrl_picker_range_header_selected = 2131689870;
    public static final int mtrl_picker_range_header_title = 2131689871;
    public static final int mtrl_picker_range_header_unselected = 2131689872;
    public static final int mtrl_picker_save = 2131689873;
    public static final int mtrl_picker_text_input_date_hint = 2131689874;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131689875;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131689876;
    public static final int mtrl_picker_text_input_day_abbr = 2131689877;
    public static final int mtrl_picker_text_input_month_abbr = 2131689878;
    public static final int mtrl_picker_text_input_year_abbr = 2131689879;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131689880;
    public static final int mtrl_picker_toggle_to_day_selection = 2131689881;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131689882;
    public static final int mtrl_picker_toggle_to_year_selection = 2131689883;
    /**
     * no_more comes before not_for_sale because '_' (95) sorts below 't' (116).
     */
    public static final int no_more = 2131689887;
    public static final int not_for_sale = 2131689888;
    public static final int open_immediately = 2131689891;
    public static final int password_toggle_content_description = 2131689895;
    public static final int path_password_eye = 2131689896;
    public static final int path_password_eye_mask_strike_through = 2131689897;
    public static final int path_password_eye_mask_visible = 2131689898;
    public static final int path_password_strike_through = 2131689899;
    public static final int recent = 2131689914;
    public static final int recommend = 2131689915;
    public static final int renew_immediately = 2131689917;
    public static final int reset = 2131689920;
    public static final int sample = 2131689923;
    public static final int search_menu_title = 2131689926;
    public static final int seek_cost = 2131689928;
    public static final int seek_load_cost = 2131689929;
    /**
     * The 102 sensors_analytics_ constants take 2131689931 through 2131690032 with no gaps. That
     * makes this the longest unbroken run in the class after the leading one.
     */
    public static final int sensors_analytics_ad_channel = 2131689931;
    public static final int sensors_analytics_ad_create_link_callback_missing = 2131689932;
    public static final int sensors_analytics_ad_create_link_channel_name_missing = 2131689933;
    public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2131689934;
    public static final int sensors_analytics_ad_create_link_custom_url_error = 2131689935;
    public static final int sensors_analytics_ad_create_link_no_network = 2131689936;
    public static final int sensors_analytics_ad_create_link_response_data_error = 2131689937;
    public static final int sensors_analytics_ad_create_link_success = 2131689938;
    public static final int sensors_analytics_ad_create_link_template_id_missing = 2131689939;
    public static final int sensors_analytics_ad_create_link_token_missing = 2131689940;
    public static final int sensors_analytics_ad_dialog_activate = 2131689941;
    public static final int sensors_analytics_ad_dialog_cancel = 2131689942;
    public static final int sensors_analytics_ad_dialog_content = 2131689943;
    public static final int sensors_analytics_ad_dialog_ok = 2131689944;
    public static final int sensors_analytics_ad_dialog_starting = 2131689945;
    public static final int sensors_analytics_ad_dialog_title = 2131689946;
    public static final int sensors_analytics_ad_error_debug_fail_content = 2131689947;
    public static final int sensors_analytics_ad_error_debug_fail_title = 2131689948;
    public static final int sensors_analytics_ad_error_network = 2131689949;
    public static final int sensors_analytics_ad_error_project = 2131689950;
    public static final int sensors_analytics_ad_error_request = 2131689951;
    public static final int sensors_analytics_ad_error_retry = 2131689952;
    public static final int sensors_analytics_ad_error_url = 2131689953;
    public static final int sensors_analytics_ad_error_whitelist = 2131689954;
    public static final int sensors_analytics_ad_listener = 2131689955;
    public static final int sensors_analytics_ad_whitelist_platform_error = 2131689956;
    public static final int sensors_analytics_ad_whitelist_project_error = 2131689957;
    public static final int sensors_analytics_ad_whitelist_request_falied = 2131689958;
    public static final int sensors_analytics_ad_whitelist_request_success = 2131689959;
    public static final int sensors_analytics_carrier = 2131689960;
    public static final int sensors_analytics_carrier1 = 2131689961;
    public static final int sensors_analytics_carrier2 = 2131689962;
    public static final int sensors_analytics_carrier_mobile = 2131689963;
    public static final int sensors_analytics_carrier_satellite = 2131689964;
    public static final int sensors_analytics_carrier_telecom = 2131689965;
    public static final int sensors_analytics_carrier_tietong = 2131689966;
    public static final int sensors_analytics_carrier_unicom = 2131689967;
    public static final int sensors_analytics_carrier_unknown = 2131689968;
    public static final int sensors_analytics_common_cancel = 2131689969;
    public static final int sensors_analytics_common_continue = 2131689970;
    public static final int sensors_analytics_common_no = 2131689971;
    public static final int sensors_analytics_common_ok = 2131689972;
    public static final int sensors_analytics_common_title = 2131689973;
    public static final int sensors_analytics_debug_and_track = 2131689974;
    public static final int sensors_analytics_debug_name_default = 2131689975;
    public static final int sensors_analytics_debug_name_only = 2131689976;
    public static final int sensors_analytics_debug_name_track = 2131689977;
    public static final int sensors_analytics_debug_only = 2131689978;
    public static final int sensors_analytics_debug_tip_off = 2131689979;
    public static final int sensors_analytics_debug_tip_only = 2131689980;
    public static final int sensors_analytics_debug_tip_track = 2131689981;
    public static final int sensors_analytics_debug_view_title = 2131689982;
    public static final int sensors_analytics_encrypt_disable = 2131689983;
    public static final int sensors_analytics_encrypt_fail = 2131689984;
    public static final int sensors_analytics_encrypt_key_null = 2131689985;
    public static final int sensors_analytics_encrypt_pass = 2131689986;
    public static final int sensors_analytics_encrypt_verify_fail_type = 2131689987;
    public static final int sensors_analytics_encrypt_verify_fail_version = 2131689988;
    public static final int sensors_analytics_heatmap = 2131689989;
    public static final int sensors_analytics_heatmap_dialog_error = 2131689990;
    public static final int sensors_analytics_heatmap_mobile_name = 2131689991;
    public static final int sensors_analytics_heatmap_network_fail = 2131689992;
    public static final int sensors_analytics_heatmap_sdk_fail = 2131689993;
    public static final int sensors_analytics_heatmap_wifi_name = 2131689994;
    public static final int sensors_analytics_popwindow_fail = 2131689995;
    public static final int sensors_analytics_remote_config = 2131689996;
    public static final int sensors_analytics_remote_fail = 2131689997;
    public static final int sensors_analytics_remote_other_error = 2131689998;
    public static final int sensors_analytics_remote_succeed = 2131689999;
    /**
     * The value passes from 2131689999 to 2131690000 here. This is an ordinary step of 1, with no
     * other meaning in this code.
     */
    public static final int sensors_analytics_remote_tip_error_appid = 2131690000;
    public static final int sensors_analytics_remote_tip_error_disable_network = 2131690001;
    public static final int sensors_analytics_remote_tip_error_disable_remote = 2131690002;
    public static final int sensors_analytics_remote_tip_error_network = 2131690003;
    public static final int sensors_analytics_remote_tip_error_os = 2131690004;
    public static final int sensors_analytics_remote_tip_error_project = 2131690005;
    public static final int sensors_analytics_remote_tip_error_qrcode = 2131690006;
    public static final int sensors_analytics_remote_version_error = 2131690007;
    public static final int sensors_analytics_remote_version_tip = 2131690008;
    public static final int sensors_analytics_visual = 2131690009;
    public static final int sensors_analytics_visual_appid_error = 2131690010;
    public static final int sensors_analytics_visual_cache_error = 2131690011;
    public static final int sensors_analytics_visual_cache_no_property_error = 2131690012;
    public static final int sensors_analytics_visual_code_loading = 2131690013;
    public static final int sensors_analytics_visual_code_title = 2131690014;
    public static final int sensors_analytics_visual_config_error = 2131690015;
    public static final int sensors_analytics_visual_dialog_error = 2131690016;
    public static final int sensors_analytics_visual_event_error = 2131690017;
    public static final int sensors_analytics_visual_getProperty_error = 2131690018;
    public static final int sensors_analytics_visual_mobile_name = 2131690019;
    public static final int sensors_analytics_visual_network_fail = 2131690020;
    public static final int sensors_analytics_visual_other_error = 2131690021;
    public static final int sensors_analytics_visual_parseProperty_error = 2131690022;
    public static final int sensors_analytics_visual_property_error = 2131690023;
    public static final int sensors_analytics_visual_property_switch_error = 2131690024;
    public static final int sensors_analytics_visual_regex_error = 2131690025;
    public static final int sensors_analytics_visual_sa_flutter_error = 2131690026;
    public static final int sensors_analytics_visual_sa_h5 = 2131690027;
    public static final int sensors_analytics_visual_sa_h5_error = 2131690028;
    public static final int sensors_analytics_visual_sa_h5_error_link = 2131690029;
    public static final int sensors_analytics_visual_sdk_fail = 2131690030;
    public static final int sensors_analytics_visual_switch_error = 2131690031;
    public static final int sensors_analytics_visual_wifi_name = 2131690032;
    /**
     * settings sorts after every sensors_ name because "sen" is lower than "set". Its value steps
     * by 3 from 2131690032.
     */
    public static final int settings = 2131690035;
    public static final int share = 2131690036;
    public static final int show_info = 2131690037;
    public static final int sold_out = 2131690042;
    /**
     * The 17 srl_ constants take 2131690045 through 2131690061 with no gaps. srl_footer_ names
     * come before srl_header_ names because 'f' sorts below 'h'.
     */
    public static final int srl_component_falsify = 2131690045;
    public static final int srl_content_empty = 2131690046;
    public static final int srl_footer_failed = 2131690047;
    public static final int srl_footer_finish = 2131690048;
    public static final int srl_footer_loading = 2131690049;
    public static final int srl_footer_nothing = 2131690050;
    public static final int srl_footer_pulling = 2131690051;
    public static final int srl_footer_refreshing = 2131690052;
    public static final int srl_footer_release = 2131690053;
    public static final int srl_header_failed = 2131690054;
    public static final int srl_header_finish = 2131690055;
    public static final int srl_header_loading = 2131690056;
    public static final int srl_header_pulling = 2131690057;
    public static final int srl_header_refreshing = 2131690058;
    public static final int srl_header_release = 2131690059;
    public static final int srl_header_secondary = 2131690060;
    public static final int srl_header_update = 2131690061;
    public static final int status_bar_notification_info_overflow = 2131690062;
    public static final int string_concat = 2131690067;
    public static final int tcp_speed = 2131690073;
    public static final int title_my_order = 2131690084;
    public static final int toggle_player = 2131690098;
    public static final int toggle_ratio = 2131690099;
    public static final int toggle_render = 2131690100;
    public static final int tracks = 2131690101;
    /**
     * v_cache comes before vdec because '_' (95) is lower than 'd' (100). The values follow that
     * order: 2131690109, then 2131690110.
     */
    public static final int v_cache = 2131690109;
    public static final int vdec = 2131690110;
    /**
     * This is the widest step in the class: vdec is 2131690110 and yit_auction_live_in_progress is
     * 2131690179, 69 higher. The next field is a further 40 higher, at 2131690219.
     */
    public static final int yit_auction_live_in_progress = 2131690179;
    public static final int yit_base_confirm_to_pay = 2131690219;
    public static final int yit_base_continue_to_pay = 2131690220;
    public static final int yit_base_open_notification_message = 2131690221;
    public static final int yit_base_please_login = 2131690222;
    /**
     * yit_rmb holds the largest value, 2131690226. This stays below Integer.MAX_VALUE (2147483647)
     * by 15793421, so every literal here fits in an int.
     */
    public static final int yit_rmb = 2131690226;

    /**
     * No code in the class calls this constructor, so no instance is created. Its place after the
     * fields has no effect in Java.
     */
    private R$string() {
    }
}
