/*
 * Holds a table of named int constants in one final class that cannot be instantiated, and nothing
 * here computes anything; other code only reads the static fields. Every value has 0x7f0f as its
 * upper four hex digits. The names are declared in character-code order, and the values rise
 * strictly in that same order, so no two names share a value. Most fields carry their value inline
 * as compile-time constants. Six are blank finals that the static initializer at the end fills in
 * when the class is first initialized, and that changes how other classes may use them.
 */
package com.dorsavex.lib.modules.post;

/**
 * All members are static, and the private constructor at the end blocks instances. A maintainer
 * edits this class only by adding, removing or renumbering fields; there is no behaviour to
 * change.
 */
public final class R$string {
  /**
   * A static final int with a literal initializer is a compile-time constant, so any class
   * compiled against it copies the number into its own code. Changing a value here has no effect
   * on such a class until it is recompiled. This field holds the smallest value in the table,
   * lower half 0x0000.
   */
  public static final int N_A = 0x7f0f0000;

  /**
   * The uppercase-led names come first because uppercase letters sort below lowercase ones. The
   * values from here through 0x0032 have no gaps: 0x0001 follows 0x0000 directly.
   */
  public static final int TrackType_audio = 0x7f0f0001;

  public static final int TrackType_metadata = 0x7f0f0002;

  public static final int TrackType_subtitle = 0x7f0f0003;

  public static final int TrackType_timedtext = 0x7f0f0004;

  public static final int TrackType_unknown = 0x7f0f0005;

  public static final int TrackType_video = 0x7f0f0006;

  /**
   * The six aspect-ratio names run consecutively from 0x0007 to 0x000c. The error, player and
   * render names continue the run to 0x0016 with no hole.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f0f0007;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f0f0008;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f0f0009;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f0f000a;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f0f000b;

  public static final int VideoView_ar_match_parent = 0x7f0f000c;

  public static final int VideoView_error_button = 0x7f0f000d;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f0f000e;

  public static final int VideoView_error_text_unknown = 0x7f0f000f;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f0f0010;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f0f0011;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f0f0012;

  public static final int VideoView_player_none = 0x7f0f0013;

  public static final int VideoView_render_none = 0x7f0f0014;

  public static final int VideoView_render_surface_view = 0x7f0f0015;

  public static final int VideoView_render_texture_view = 0x7f0f0016;

  /**
   * a_cache sorts ahead of every abc_ name because '_' (0x5f) is below 'b' (0x62). Its value
   * 0x0017 likewise falls between 0x0016 and 0x0018.
   */
  public static final int a_cache = 0x7f0f0017;

  /**
   * The 27 abc_ names fill 0x0018 through 0x0032 with no gaps, ending the first dense run of the
   * table.
   */
  public static final int abc_action_bar_home_description = 0x7f0f0018;

  public static final int abc_action_bar_up_description = 0x7f0f0019;

  public static final int abc_action_menu_overflow_description = 0x7f0f001a;

  public static final int abc_action_mode_done = 0x7f0f001b;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f001c;

  public static final int abc_activitychooserview_choose_application = 0x7f0f001d;

  public static final int abc_capital_off = 0x7f0f001e;

  public static final int abc_capital_on = 0x7f0f001f;

  public static final int abc_menu_alt_shortcut_label = 0x7f0f0020;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0021;

  public static final int abc_menu_delete_shortcut_label = 0x7f0f0022;

  public static final int abc_menu_enter_shortcut_label = 0x7f0f0023;

  public static final int abc_menu_function_shortcut_label = 0x7f0f0024;

  public static final int abc_menu_meta_shortcut_label = 0x7f0f0025;

  public static final int abc_menu_shift_shortcut_label = 0x7f0f0026;

  public static final int abc_menu_space_shortcut_label = 0x7f0f0027;

  public static final int abc_menu_sym_shortcut_label = 0x7f0f0028;

  public static final int abc_prepend_shortcut_label = 0x7f0f0029;

  public static final int abc_search_hint = 0x7f0f002a;

  public static final int abc_searchview_description_clear = 0x7f0f002b;

  public static final int abc_searchview_description_query = 0x7f0f002c;

  public static final int abc_searchview_description_search = 0x7f0f002d;

  public static final int abc_searchview_description_submit = 0x7f0f002e;

  public static final int abc_searchview_description_voice = 0x7f0f002f;

  public static final int abc_shareactionprovider_share_with = 0x7f0f0030;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0f0031;

  public static final int abc_toolbar_collapse_description = 0x7f0f0032;

  /**
   * The lower half jumps from 0x0032 to 0x006b here, and no name in this class holds any value in
   * between. From this point the table is sparse, so a loop from the first value to the last would
   * meet many numbers with no field.
   */
  public static final int all_comment = 0x7f0f006b;

  public static final int already_sold = 0x7f0f0070;

  /**
   * app_name (0x0072) is listed after already_sold (0x0070) and before
   * appbar_scrolling_view_behavior (0x0073). In "app_" versus "appb", the '_' sorts first, and the
   * values follow that order.
   */
  public static final int app_name = 0x7f0f0072;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0073;

  public static final int artwork = 0x7f0f0074;

  public static final int auction = 0x7f0f0075;

  public static final int bit_rate = 0x7f0f0078;

  public static final int bottom_sheet_behavior = 0x7f0f0079;

  public static final int cancel = 0x7f0f007e;

  /**
   * The three character_counter_ names are consecutive, 0x0083 to 0x0085. The two before them,
   * cancel (0x007e) and bottom_sheet_behavior (0x0079), are separated by gaps.
   */
  public static final int character_counter_content_description = 0x7f0f0083;

  public static final int character_counter_overflowed_content_description = 0x7f0f0084;

  public static final int character_counter_pattern = 0x7f0f0085;

  public static final int chip_text = 0x7f0f0088;

  public static final int clear_text_end_icon_content_description = 0x7f0f008b;

  public static final int click_to_copy_wechat_id = 0x7f0f008c;

  public static final int close = 0x7f0f008d;

  public static final int collapse = 0x7f0f008e;

  public static final int collect = 0x7f0f008f;

  /**
   * collected is 0x0091, two above collect at 0x008f. The skipped 0x0090 has no field in this
   * class.
   */
  public static final int collected = 0x7f0f0091;

  public static final int confirm = 0x7f0f0095;

  public static final int daily_new = 0x7f0f009b;

  /**
   * Among the desc_ names, the values run 0x009e to 0x00a7 and then jump to 0x00ab. The 0x00a3
   * slot is not written here; it belongs to desc_no_net, assigned in the static initializer.
   */
  public static final int desc_btn_buy = 0x7f0f009e;

  public static final int desc_btn_refresh = 0x7f0f009f;

  public static final int desc_no_address = 0x7f0f00a0;

  public static final int desc_no_messgae = 0x7f0f00a1;

  public static final int desc_no_my_collect_thumb = 0x7f0f00a2;

  /**
   * This field is a blank final with no initializer. The static initializer gives it 0x7f0f00a3,
   * which fills the hole between desc_no_my_collect_thumb (0x00a2) and desc_no_order (0x00a4).
   * Because its value is not a constant expression, every read goes through the field at run time.
   * It therefore cannot appear as a switch case label or as an annotation element value, although
   * the literal-initialized fields can.
   */
  public static final int desc_no_net;

  public static final int desc_no_order = 0x7f0f00a4;

  public static final int desc_no_search = 0x7f0f00a5;

  public static final int desc_no_search_order = 0x7f0f00a6;

  public static final int desc_no_search_recommand = 0x7f0f00a7;

  public static final int desc_to_buy_more = 0x7f0f00ab;

  /**
   * This is another blank final, set to 0x7f0f00b1 in the static initializer. That places it
   * between desc_to_buy_more (0x00ab) and error_icon_content_description (0x00b6), keeping the
   * table in ascending order.
   */
  public static final int dialog_product_count;

  public static final int error_icon_content_description = 0x7f0f00b6;

  public static final int exit = 0x7f0f00b7;

  public static final int expand = 0x7f0f00b8;

  public static final int exposed_dropdown_menu_content_description = 0x7f0f00b9;

  public static final int fab_transformation_scrim_behavior = 0x7f0f00ba;

  public static final int fab_transformation_sheet_behavior = 0x7f0f00bb;

  /**
   * The fgh_ names run consecutively from 0x00bd to 0x00c3. fab_transformation_sheet_behavior
   * (0x00bb) sits just before this run, with 0x00bc unused.
   */
  public static final int fgh_mask_bottom = 0x7f0f00bd;

  public static final int fgh_mask_top_pull = 0x7f0f00be;

  public static final int fgh_mask_top_release = 0x7f0f00bf;

  public static final int fgh_text_game_over = 0x7f0f00c0;

  public static final int fgh_text_loading = 0x7f0f00c1;

  public static final int fgh_text_loading_failed = 0x7f0f00c2;

  public static final int fgh_text_loading_finish = 0x7f0f00c3;

  /**
   * fps jumps from 0x00c3 to 0x00d5. It shows that neighbouring names can be far apart in value
   * even though the order still holds.
   */
  public static final int fps = 0x7f0f00d5;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00d9;

  /**
   * This blank final receives 0x7f0f00da in the static initializer. It sits directly after
   * hide_bottom_view_on_scroll_behavior (0x00d9) and well before i_got_it (0x00e4).
   */
  public static final int hint_comment;

  /**
   * i_got_it sorts ahead of every icon_ name because '_' is below 'c'. Its value 0x00e4 sits just
   * below the first icon_ value.
   */
  public static final int i_got_it = 0x7f0f00e4;

  /**
   * The icon_ names start a long run at 0x00e5 that ends with icon_yes at 0x014b. Almost every
   * value in between is used, and each break in the run is noted where it occurs.
   */
  public static final int icon_add = 0x7f0f00e5;

  public static final int icon_adr_delete = 0x7f0f00e6;

  public static final int icon_adr_edit = 0x7f0f00e7;

  public static final int icon_alerm = 0x7f0f00e8;

  public static final int icon_alert = 0x7f0f00e9;

  public static final int icon_alipay = 0x7f0f00ea;

  public static final int icon_announcement = 0x7f0f00eb;

  public static final int icon_arrow_art = 0x7f0f00ec;

  public static final int icon_arrow_down = 0x7f0f00ed;

  public static final int icon_arrow_left = 0x7f0f00ee;

  public static final int icon_arrow_right = 0x7f0f00ef;

  public static final int icon_arrow_top = 0x7f0f00f0;

  /**
   * icon_arrowl (0x00f1) comes after icon_arrow_top (0x00f0) because "icon_arrow_" sorts below
   * "icon_arrowl", '_' being 0x5f and 'l' being 0x6c.
   */
  public static final int icon_arrowl = 0x7f0f00f1;

  public static final int icon_auction = 0x7f0f00f2;

  public static final int icon_back = 0x7f0f00f3;

  public static final int icon_back_step = 0x7f0f00f4;

  public static final int icon_bag1 = 0x7f0f00f5;

  public static final int icon_bag2 = 0x7f0f00f6;

  /**
   * icon_bag_new (0x00f7) follows icon_bag2 (0x00f6) because the digit '2' (0x32) sorts below '_'.
   * The same rule places carrier1 and carrier2 before carrier_mobile further down.
   */
  public static final int icon_bag_new = 0x7f0f00f7;

  public static final int icon_car = 0x7f0f00f8;

  public static final int icon_category = 0x7f0f00f9;

  public static final int icon_chair = 0x7f0f00fa;

  public static final int icon_circle = 0x7f0f00fb;

  public static final int icon_circle_dot = 0x7f0f00fc;

  public static final int icon_close = 0x7f0f00fd;

  public static final int icon_close_circle = 0x7f0f00fe;

  public static final int icon_close_small = 0x7f0f00ff;

  public static final int icon_code = 0x7f0f0100;

  public static final int icon_content_description = 0x7f0f0101;

  /**
   * icon_ct_double_1 (0x0102) comes right after icon_content_description (0x0101), since "co"
   * sorts below "ct".
   */
  public static final int icon_ct_double_1 = 0x7f0f0102;

  public static final int icon_ct_not_order = 0x7f0f0103;

  public static final int icon_ct_notice = 0x7f0f0104;

  public static final int icon_ct_order = 0x7f0f0105;

  public static final int icon_ct_paid = 0x7f0f0106;

  public static final int icon_ct_processing = 0x7f0f0107;

  public static final int icon_ct_soldout = 0x7f0f0108;

  public static final int icon_custom = 0x7f0f0109;

  public static final int icon_customer_service = 0x7f0f010a;

  public static final int icon_cut = 0x7f0f010b;

  public static final int icon_delete = 0x7f0f010c;

  public static final int icon_delete_page = 0x7f0f010d;

  public static final int icon_dot_def = 0x7f0f010e;

  public static final int icon_dot_sel = 0x7f0f010f;

  public static final int icon_down = 0x7f0f0110;

  public static final int icon_eagle = 0x7f0f0111;

  public static final int icon_follow = 0x7f0f0112;

  public static final int icon_font = 0x7f0f0113;

  public static final int icon_gift = 0x7f0f0114;

  public static final int icon_home_new = 0x7f0f0115;

  public static final int icon_link = 0x7f0f0116;

  public static final int icon_living = 0x7f0f0117;

  public static final int icon_location = 0x7f0f0118;

  public static final int icon_logo = 0x7f0f0119;

  public static final int icon_message = 0x7f0f011a;

  public static final int icon_message2 = 0x7f0f011b;

  public static final int icon_money = 0x7f0f011c;

  public static final int icon_more = 0x7f0f011d;

  public static final int icon_more2 = 0x7f0f011e;

  public static final int icon_myorder = 0x7f0f011f;

  /**
   * icon_next is 0x0122, so 0x0120 and 0x0121 after icon_myorder (0x011f) have no field in this
   * class. This is one of the two breaks in the icon_ run.
   */
  public static final int icon_next = 0x7f0f0122;

  public static final int icon_off = 0x7f0f0123;

  public static final int icon_on = 0x7f0f0124;

  public static final int icon_order = 0x7f0f0125;

  public static final int icon_path = 0x7f0f0126;

  public static final int icon_people_new = 0x7f0f0127;

  public static final int icon_person1 = 0x7f0f0128;

  public static final int icon_person2 = 0x7f0f0129;

  public static final int icon_pingtuan = 0x7f0f012a;

  public static final int icon_pj_cancel = 0x7f0f012b;

  public static final int icon_qq = 0x7f0f012c;

  public static final int icon_qrcode = 0x7f0f012d;

  public static final int icon_query = 0x7f0f012e;

  public static final int icon_refresh = 0x7f0f012f;

  public static final int icon_refunding = 0x7f0f0130;

  public static final int icon_remark = 0x7f0f0131;

  public static final int icon_remind = 0x7f0f0132;

  public static final int icon_reminded = 0x7f0f0133;

  public static final int icon_scan = 0x7f0f0134;

  public static final int icon_search = 0x7f0f0135;

  public static final int icon_selected = 0x7f0f0136;

  public static final int icon_service = 0x7f0f0137;

  public static final int icon_service2 = 0x7f0f0138;

  public static final int icon_set = 0x7f0f0139;

  public static final int icon_share = 0x7f0f013a;

  public static final int icon_shopping = 0x7f0f013b;

  public static final int icon_shopping2 = 0x7f0f013c;

  public static final int icon_subscribe_reminder = 0x7f0f013d;

  /**
   * icon_subscribed_reminder (0x013e) comes after icon_subscribe_reminder (0x013d) because '_'
   * sorts below 'd'.
   */
  public static final int icon_subscribed_reminder = 0x7f0f013e;

  /**
   * icon_unselect is 0x0141, so 0x013f and 0x0140 are skipped. This is the second and last break
   * in the icon_ run.
   */
  public static final int icon_unselect = 0x7f0f0141;

  public static final int icon_up = 0x7f0f0142;

  public static final int icon_wait_comment = 0x7f0f0143;

  public static final int icon_wallet = 0x7f0f0144;

  public static final int icon_wechat = 0x7f0f0145;

  public static final int icon_wechat2 = 0x7f0f0146;

  public static final int icon_wechatzone = 0x7f0f0147;

  public static final int icon_weibo = 0x7f0f0148;

  public static final int icon_weibo2 = 0x7f0f0149;

  public static final int icon_wifi = 0x7f0f014a;

  public static final int icon_yes = 0x7f0f014b;

  /**
   * iconfont_video (0x014c) follows all the icon_ names because '_' sorts below 'f'.
   * ijkplayer_dummy then continues the run at 0x014d.
   */
  public static final int iconfont_video = 0x7f0f014c;

  public static final int ijkplayer_dummy = 0x7f0f014d;

  /**
   * The four jg_channel_name_ names take consecutive values from 0x014e to 0x0151.
   */
  public static final int jg_channel_name_p_default = 0x7f0f014e;

  public static final int jg_channel_name_p_high = 0x7f0f014f;

  public static final int jg_channel_name_p_low = 0x7f0f0150;

  public static final int jg_channel_name_p_min = 0x7f0f0151;

  /**
   * label_customer (0x0153) and label_price (0x0161) are adjacent in the listing but thirteen
   * values apart.
   */
  public static final int label_customer = 0x7f0f0153;

  public static final int label_price = 0x7f0f0161;

  public static final int load_cost = 0x7f0f0166;

  public static final int media_information = 0x7f0f0167;

  /**
   * The mi__ names with a double underscore sort ahead of mi_bit_rate because the second '_' is
   * below 'b'. The whole mi_ group runs without a gap from 0x0169 to 0x0179.
   */
  public static final int mi__selected_audio_track = 0x7f0f0169;

  public static final int mi__selected_subtitle_track = 0x7f0f016a;

  public static final int mi__selected_video_track = 0x7f0f016b;

  public static final int mi_bit_rate = 0x7f0f016c;

  public static final int mi_channels = 0x7f0f016d;

  public static final int mi_codec = 0x7f0f016e;

  public static final int mi_frame_rate = 0x7f0f016f;

  public static final int mi_language = 0x7f0f0170;

  public static final int mi_length = 0x7f0f0171;

  public static final int mi_media = 0x7f0f0172;

  public static final int mi_pixel_format = 0x7f0f0173;

  public static final int mi_player = 0x7f0f0174;

  public static final int mi_profile_level = 0x7f0f0175;

  public static final int mi_resolution = 0x7f0f0176;

  public static final int mi_sample_rate = 0x7f0f0177;

  public static final int mi_stream_fmt1 = 0x7f0f0178;

  public static final int mi_type = 0x7f0f0179;

  /**
   * The mtrl_ names run without a gap from 0x017a to 0x019b. Within the group, names that share a
   * prefix appear in character order; for example, the date_hint entry (0x0192) precedes the
   * date_range entries (0x0193, 0x0194).
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f0f017a;

  public static final int mtrl_chip_close_icon_content_description = 0x7f0f017b;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f0f017c;

  public static final int mtrl_picker_a11y_next_month = 0x7f0f017d;

  public static final int mtrl_picker_a11y_prev_month = 0x7f0f017e;

  public static final int mtrl_picker_announce_current_selection = 0x7f0f017f;

  public static final int mtrl_picker_cancel = 0x7f0f0180;

  public static final int mtrl_picker_confirm = 0x7f0f0181;

  public static final int mtrl_picker_date_header_selected = 0x7f0f0182;

  public static final int mtrl_picker_date_header_title = 0x7f0f0183;

  public static final int mtrl_picker_date_header_unselected = 0x7f0f0184;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f0f0185;

  public static final int mtrl_picker_invalid_format = 0x7f0f0186;

  public static final int mtrl_picker_invalid_format_example = 0x7f0f0187;

  public static final int mtrl_picker_invalid_format_use = 0x7f0f0188;

  public static final int mtrl_picker_invalid_range = 0x7f0f0189;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f0f018a;

  public static final int mtrl_picker_out_of_range = 0x7f0f018b;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f0f018c;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f0f018d;

  public static final int mtrl_picker_range_header_selected = 0x7f0f018e;

  public static final int mtrl_picker_range_header_title = 0x7f0f018f;

  public static final int mtrl_picker_range_header_unselected = 0x7f0f0190;

  public static final int mtrl_picker_save = 0x7f0f0191;

  public static final int mtrl_picker_text_input_date_hint = 0x7f0f0192;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f0f0193;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f0f0194;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f0f0195;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f0f0196;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f0f0197;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f0f0198;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f0f0199;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f0f019a;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f0f019b;

  /**
   * no_more resumes at 0x019f, leaving 0x019c to 0x019e without a field here.
   */
  public static final int no_more = 0x7f0f019f;

  public static final int not_for_sale = 0x7f0f01a0;

  public static final int open_immediately = 0x7f0f01a3;

  public static final int password_toggle_content_description = 0x7f0f01a7;

  /**
   * The four path_password_ names are consecutive, 0x01a8 to 0x01ab.
   * password_toggle_content_description (0x01a7) sits just before them.
   */
  public static final int path_password_eye = 0x7f0f01a8;

  public static final int path_password_eye_mask_strike_through = 0x7f0f01a9;

  public static final int path_password_eye_mask_visible = 0x7f0f01aa;

  public static final int path_password_strike_through = 0x7f0f01ab;

  /**
   * recent jumps from 0x01ab to 0x01ba. It shows how far apart neighbouring entries can be once
   * the sparse part of the table begins.
   */
  public static final int recent = 0x7f0f01ba;

  public static final int recommend = 0x7f0f01bb;

  /**
   * This blank final is set to 0x7f0f01bc in the static initializer. That is exactly the slot
   * between recommend (0x01bb) and renew_immediately (0x01bd).
   */
  public static final int recommend_product;

  public static final int renew_immediately = 0x7f0f01bd;

  public static final int reset = 0x7f0f01c0;

  public static final int sample = 0x7f0f01c3;

  public static final int search_menu_title = 0x7f0f01c6;

  /**
   * seek_cost (0x01c8) and seek_load_cost (0x01c9) are consecutive. search_menu_title (0x01c6) and
   * sample (0x01c3) precede them with small gaps.
   */
  public static final int seek_cost = 0x7f0f01c8;

  public static final int seek_load_cost = 0x7f0f01c9;

  /**
   * The sensors_analytics_ names form the longest dense run in the table, from 0x01cb to 0x0230
   * with no value skipped. Its ad_, carrier, common, debug, encrypt, heatmap, remote and visual
   * subgroups follow one another without breaks.
   */
  public static final int sensors_analytics_ad_channel = 0x7f0f01cb;

  public static final int sensors_analytics_ad_create_link_callback_missing = 0x7f0f01cc;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 0x7f0f01cd;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 0x7f0f01ce;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 0x7f0f01cf;

  public static final int sensors_analytics_ad_create_link_no_network = 0x7f0f01d0;

  public static final int sensors_analytics_ad_create_link_response_data_error = 0x7f0f01d1;

  public static final int sensors_analytics_ad_create_link_success = 0x7f0f01d2;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 0x7f0f01d3;

  public static final int sensors_analytics_ad_create_link_token_missing = 0x7f0f01d4;

  public static final int sensors_analytics_ad_dialog_activate = 0x7f0f01d5;

  public static final int sensors_analytics_ad_dialog_cancel = 0x7f0f01d6;

  public static final int sensors_analytics_ad_dialog_content = 0x7f0f01d7;

  public static final int sensors_analytics_ad_dialog_ok = 0x7f0f01d8;

  public static final int sensors_analytics_ad_dialog_starting = 0x7f0f01d9;

  public static final int sensors_analytics_ad_dialog_title = 0x7f0f01da;

  public static final int sensors_analytics_ad_error_debug_fail_content = 0x7f0f01db;

  public static final int sensors_analytics_ad_error_debug_fail_title = 0x7f0f01dc;

  public static final int sensors_analytics_ad_error_network = 0x7f0f01dd;

  public static final int sensors_analytics_ad_error_project = 0x7f0f01de;

  public static final int sensors_analytics_ad_error_request = 0x7f0f01df;

  public static final int sensors_analytics_ad_error_retry = 0x7f0f01e0;

  public static final int sensors_analytics_ad_error_url = 0x7f0f01e1;

  public static final int sensors_analytics_ad_error_whitelist = 0x7f0f01e2;

  public static final int sensors_analytics_ad_listener = 0x7f0f01e3;

  public static final int sensors_analytics_ad_whitelist_platform_error = 0x7f0f01e4;

  public static final int sensors_analytics_ad_whitelist_project_error = 0x7f0f01e5;

  public static final int sensors_analytics_ad_whitelist_request_falied = 0x7f0f01e6;

  public static final int sensors_analytics_ad_whitelist_request_success = 0x7f0f01e7;

  /**
   * sensors_analytics_carrier (0x01e8) sorts before carrier1 (0x01e9) because it is a prefix of
   * it, and a shorter prefix always sorts first.
   */
  public static final int sensors_analytics_carrier = 0x7f0f01e8;

  public static final int sensors_analytics_carrier1 = 0x7f0f01e9;

  public static final int sensors_analytics_carrier2 = 0x7f0f01ea;

  public static final int sensors_analytics_carrier_mobile = 0x7f0f01eb;

  public static final int sensors_analytics_carrier_satellite = 0x7f0f01ec;

  public static final int sensors_analytics_carrier_telecom = 0x7f0f01ed;

  public static final int sensors_analytics_carrier_tietong = 0x7f0f01ee;

  public static final int sensors_analytics_carrier_unicom = 0x7f0f01ef;

  public static final int sensors_analytics_carrier_unknown = 0x7f0f01f0;

  public static final int sensors_analytics_common_cancel = 0x7f0f01f1;

  public static final int sensors_analytics_common_continue = 0x7f0f01f2;

  public static final int sensors_analytics_common_no = 0x7f0f01f3;

  public static final int sensors_analytics_common_ok = 0x7f0f01f4;

  public static final int sensors_analytics_common_title = 0x7f0f01f5;

  public static final int sensors_analytics_debug_and_track = 0x7f0f01f6;

  public static final int sensors_analytics_debug_name_default = 0x7f0f01f7;

  public static final int sensors_analytics_debug_name_only = 0x7f0f01f8;

  public static final int sensors_analytics_debug_name_track = 0x7f0f01f9;

  public static final int sensors_analytics_debug_only = 0x7f0f01fa;

  public static final int sensors_analytics_debug_tip_off = 0x7f0f01fb;

  public static final int sensors_analytics_debug_tip_only = 0x7f0f01fc;

  public static final int sensors_analytics_debug_tip_track = 0x7f0f01fd;

  public static final int sensors_analytics_debug_view_title = 0x7f0f01fe;

  public static final int sensors_analytics_encrypt_disable = 0x7f0f01ff;

  public static final int sensors_analytics_encrypt_fail = 0x7f0f0200;

  public static final int sensors_analytics_encrypt_key_null = 0x7f0f0201;

  public static final int sensors_analytics_encrypt_pass = 0x7f0f0202;

  public static final int sensors_analytics_encrypt_verify_fail_type = 0x7f0f0203;

  public static final int sensors_analytics_encrypt_verify_fail_version = 0x7f0f0204;

  public static final int sensors_analytics_heatmap = 0x7f0f0205;

  public static final int sensors_analytics_heatmap_dialog_error = 0x7f0f0206;

  public static final int sensors_analytics_heatmap_mobile_name = 0x7f0f0207;

  public static final int sensors_analytics_heatmap_network_fail = 0x7f0f0208;

  public static final int sensors_analytics_heatmap_sdk_fail = 0x7f0f0209;

  public static final int sensors_analytics_heatmap_wifi_name = 0x7f0f020a;

  public static final int sensors_analytics_popwindow_fail = 0x7f0f020b;

  public static final int sensors_analytics_remote_config = 0x7f0f020c;

  public static final int sensors_analytics_remote_fail = 0x7f0f020d;

  public static final int sensors_analytics_remote_other_error = 0x7f0f020e;

  public static final int sensors_analytics_remote_succeed = 0x7f0f020f;

  public static final int sensors_analytics_remote_tip_error_appid = 0x7f0f0210;

  public static final int sensors_analytics_remote_tip_error_disable_network = 0x7f0f0211;

  public static final int sensors_analytics_remote_tip_error_disable_remote = 0x7f0f0212;

  public static final int sensors_analytics_remote_tip_error_network = 0x7f0f0213;

  public static final int sensors_analytics_remote_tip_error_os = 0x7f0f0214;

  public static final int sensors_analytics_remote_tip_error_project = 0x7f0f0215;

  public static final int sensors_analytics_remote_tip_error_qrcode = 0x7f0f0216;

  /**
   * The two version entries (0x0217, 0x0218) come after the tip_error entries because "tip" sorts
   * below "ver". The remote subgroup still stays contiguous from 0x020c.
   */
  public static final int sensors_analytics_remote_version_error = 0x7f0f0217;

  public static final int sensors_analytics_remote_version_tip = 0x7f0f0218;

  public static final int sensors_analytics_visual = 0x7f0f0219;

  public static final int sensors_analytics_visual_appid_error = 0x7f0f021a;

  public static final int sensors_analytics_visual_cache_error = 0x7f0f021b;

  public static final int sensors_analytics_visual_cache_no_property_error = 0x7f0f021c;

  public static final int sensors_analytics_visual_code_loading = 0x7f0f021d;

  public static final int sensors_analytics_visual_code_title = 0x7f0f021e;

  public static final int sensors_analytics_visual_config_error = 0x7f0f021f;

  public static final int sensors_analytics_visual_dialog_error = 0x7f0f0220;

  public static final int sensors_analytics_visual_event_error = 0x7f0f0221;

  public static final int sensors_analytics_visual_getProperty_error = 0x7f0f0222;

  public static final int sensors_analytics_visual_mobile_name = 0x7f0f0223;

  public static final int sensors_analytics_visual_network_fail = 0x7f0f0224;

  public static final int sensors_analytics_visual_other_error = 0x7f0f0225;

  public static final int sensors_analytics_visual_parseProperty_error = 0x7f0f0226;

  public static final int sensors_analytics_visual_property_error = 0x7f0f0227;

  public static final int sensors_analytics_visual_property_switch_error = 0x7f0f0228;

  public static final int sensors_analytics_visual_regex_error = 0x7f0f0229;

  public static final int sensors_analytics_visual_sa_flutter_error = 0x7f0f022a;

  public static final int sensors_analytics_visual_sa_h5 = 0x7f0f022b;

  public static final int sensors_analytics_visual_sa_h5_error = 0x7f0f022c;

  public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f0f022d;

  public static final int sensors_analytics_visual_sdk_fail = 0x7f0f022e;

  public static final int sensors_analytics_visual_switch_error = 0x7f0f022f;

  public static final int sensors_analytics_visual_wifi_name = 0x7f0f0230;

  /**
   * settings (0x0233) follows the last sensors_analytics_ value (0x0230), so 0x0231 and 0x0232
   * have no field here.
   */
  public static final int settings = 0x7f0f0233;

  public static final int share = 0x7f0f0234;

  public static final int show_info = 0x7f0f0235;

  public static final int social_contract = 0x7f0f0237;

  public static final int social_expend = 0x7f0f0238;

  public static final int social_text_target = 0x7f0f0239;

  public static final int sold_out = 0x7f0f023a;

  /**
   * The srl_ footer and header names run without a gap from 0x023d to 0x024d.
   * status_bar_notification_info_overflow continues the run at 0x024e.
   */
  public static final int srl_component_falsify = 0x7f0f023d;

  public static final int srl_content_empty = 0x7f0f023e;

  public static final int srl_footer_failed = 0x7f0f023f;

  public static final int srl_footer_finish = 0x7f0f0240;

  public static final int srl_footer_loading = 0x7f0f0241;

  public static final int srl_footer_nothing = 0x7f0f0242;

  public static final int srl_footer_pulling = 0x7f0f0243;

  public static final int srl_footer_refreshing = 0x7f0f0244;

  public static final int srl_footer_release = 0x7f0f0245;

  public static final int srl_header_failed = 0x7f0f0246;

  public static final int srl_header_finish = 0x7f0f0247;

  public static final int srl_header_loading = 0x7f0f0248;

  public static final int srl_header_pulling = 0x7f0f0249;

  public static final int srl_header_refreshing = 0x7f0f024a;

  public static final int srl_header_release = 0x7f0f024b;

  public static final int srl_header_secondary = 0x7f0f024c;

  public static final int srl_header_update = 0x7f0f024d;

  public static final int status_bar_notification_info_overflow = 0x7f0f024e;

  /**
   * This and the next field are blank finals that the static initializer sets to 0x7f0f0251 and
   * 0x7f0f0252. They sit between status_bar_notification_info_overflow (0x024e) and string_concat
   * (0x0253). "str_" sorts below "stri", which is why both precede string_concat.
   */
  public static final int str_child_comment;

  public static final int str_child_comment_open;

  /**
   * string_concat is 0x0253, one above the value assigned to str_child_comment_open in the static
   * initializer.
   */
  public static final int string_concat = 0x7f0f0253;

  public static final int tcp_speed = 0x7f0f0259;

  public static final int title_my_order = 0x7f0f0264;

  public static final int toggle_player = 0x7f0f0272;

  public static final int toggle_ratio = 0x7f0f0273;

  public static final int toggle_render = 0x7f0f0274;

  public static final int tracks = 0x7f0f0275;

  /**
   * v_cache (0x027d) and vdec (0x027e) are consecutive. "v_" sorts below "vd" because '_' is below
   * 'd'.
   */
  public static final int v_cache = 0x7f0f027d;

  public static final int vdec = 0x7f0f027e;

  /**
   * The yit_ names are spread widely, from 0x02c3 to 0x02ff, and only 0x02eb to 0x02ee are
   * consecutive. yit_topic holds the largest value in the class.
   */
  public static final int yit_auction_live_in_progress = 0x7f0f02c3;

  public static final int yit_base_confirm_to_pay = 0x7f0f02eb;

  public static final int yit_base_continue_to_pay = 0x7f0f02ec;

  public static final int yit_base_open_notification_message = 0x7f0f02ed;

  public static final int yit_base_please_login = 0x7f0f02ee;

  public static final int yit_rmb = 0x7f0f02f2;

  public static final int yit_topic = 0x7f0f02ff;

  static {
    // This static initializer runs once, when the class is initialized, before any code can read
    // the six blank finals. Java requires each of them to be assigned here exactly once: dropping
    // a line, or assigning one twice, fails to compile. The six values fill holes that the
    // literal-initialized fields leave in the ascending sequence.
    desc_no_net = 0x7f0f00a3;
    dialog_product_count = 0x7f0f00b1;
    hint_comment = 0x7f0f00da;
    // 0x01bc lies between recommend (0x01bb) and renew_immediately (0x01bd). This keeps the table
    // strictly ascending with this field placed at its declaration.
    recommend_product = 0x7f0f01bc;
    // str_child_comment and str_child_comment_open receive adjacent values, 0x0251 and 0x0252,
    // matching their adjacent declarations.
    str_child_comment = 0x7f0f0251;
    str_child_comment_open = 0x7f0f0252;
  }

  /**
   * A private constructor means no instances can be created, even from within the package.
   * Together with the final modifier on the class, it leaves static field access as the only way
   * to use this type.
   */
  private R$string() {
  }
}
