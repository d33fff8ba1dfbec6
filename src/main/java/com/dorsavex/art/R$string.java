/*
 * Gives each string resource name the int ID that Android resource lookups take; the class holds
 * constants only and has no behavior. Every ID has the same high bytes, 0x7f0f: package byte 0x7f
 * and type byte 0x0f. The low 16 bits go up by one per field in declaration order, from 0x0000 at
 * the first field to 0x0302 at the last. Callers pass these ints to platform lookups such as
 * Context.getString or TextView.setText(int), which look them up in the packaged resource table at
 * run time. The private constructor at the end keeps the class a namespace with no instances.
 */
package com.dorsavex.art;

/**
 * The class is final and its only constructor is private, so it serves as a holder for the
 * constants below. The dollar sign is a legal Java identifier character, so code names the class
 * as R$string and reads a field as, for example, R$string.app_name. Every field is public, so any
 * package can read the IDs.
 */
public final class R$string {
  /**
   * First entry: package byte 0x7f, type byte 0x0f, entry 0x0000, which is 2131689472 in decimal.
   * The field is static final and set from a constant expression, so javac copies the number into
   * each class that reads it. A changed value therefore reaches callers only after they are
   * recompiled; until then they keep looking up the old ID.
   */
  public static final int N_A = 0x7f0f0000;

  /**
   * Fields are ordered by character codes, not by case-insensitive alphabet. Capital 'N' (0x4E),
   * 'T' (0x54) and 'V' (0x56) sort ahead of every lowercase first letter. That is why N_A and the
   * TrackType_ and VideoView_ names take entries 0x00 to 0x16, and a_cache only gets 0x17.
   */
  public static final int TrackType_audio = 0x7f0f0001;

  public static final int TrackType_metadata = 0x7f0f0002;

  public static final int TrackType_subtitle = 0x7f0f0003;

  /**
   * The six TrackType_ names, entries 0x01 to 0x06, are ordered by the suffix after the
   * underscore: audio, metadata, subtitle, timedtext, unknown, video. So subtitle (0x03) comes
   * before timedtext (0x04) because 's' (0x73) is lower than 't' (0x74).
   */
  public static final int TrackType_timedtext = 0x7f0f0004;

  public static final int TrackType_unknown = 0x7f0f0005;

  public static final int TrackType_video = 0x7f0f0006;

  /**
   * The VideoView_ names fill sixteen consecutive entries, 0x07 through 0x16. Adding or removing
   * any name earlier in the order shifts every later entry by one. Code that stored a literal
   * number instead of the field name would then resolve a different string.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f0f0007;

  /**
   * Characters, not numeric values, decide this order. ar_16_9 (0x07) comes before ar_4_3 (0x08)
   * because the character '1' (0x31) is lower than '4' (0x34), even though 16 is greater than 4.
   */
  public static final int VideoView_ar_4_3_fit_parent = 0x7f0f0008;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f0f0009;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f0f000a;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f0f000b;

  public static final int VideoView_ar_match_parent = 0x7f0f000c;

  public static final int VideoView_error_button = 0x7f0f000d;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f0f000e;

  public static final int VideoView_error_text_unknown = 0x7f0f000f;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f0f0010;

  /**
   * VideoView_player_IjkExoMediaPlayer (0x11) comes before VideoView_player_IjkMediaPlayer (0x12).
   * Both names match up to 'Ijk', and then 'E' (0x45) is lower than 'M' (0x4D), so the longer name
   * takes the earlier slot.
   */
  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f0f0011;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f0f0012;

  public static final int VideoView_player_none = 0x7f0f0013;

  public static final int VideoView_render_none = 0x7f0f0014;

  public static final int VideoView_render_surface_view = 0x7f0f0015;

  public static final int VideoView_render_texture_view = 0x7f0f0016;

  /**
   * a_cache, entry 0x17 (2131689472 + 23 = 2131689495), is the first lowercase name. It sorts
   * before the abc_ names because its second character '_' (0x5F) is lower than 'b' (0x62).
   * Underscore falls between the uppercase and lowercase ranges, and this explains many placements
   * further down.
   */
  public static final int a_cache = 0x7f0f0017;

  /**
   * The abc_ names take 27 consecutive entries, 0x18 through 0x32. Within the group,
   * abc_activity_chooser_view_see_all (0x1c) comes before
   * abc_activitychooserview_choose_application (0x1d). At the first character where they differ,
   * '_' (0x5F) is lower than 'c' (0x63).
   */
  public static final int abc_action_bar_home_description = 0x7f0f0018;

  public static final int abc_action_bar_up_description = 0x7f0f0019;

  public static final int abc_action_menu_overflow_description = 0x7f0f001a;

  public static final int abc_action_mode_done = 0x7f0f001b;

  public static final int abc_activity_chooser_view_see_all = 0x7f0f001c;

  public static final int abc_activitychooserview_choose_application = 0x7f0f001d;

  /**
   * abc_capital_off (0x1e) comes before abc_capital_on (0x1f) because 'f' is lower than 'n' at the
   * first differing character.
   */
  public static final int abc_capital_off = 0x7f0f001e;

  public static final int abc_capital_on = 0x7f0f001f;

  /**
   * The nine abc_menu_..._shortcut_label entries, 0x20 through 0x28, are ordered by the word in
   * the middle: alt, ctrl, delete, enter, function, meta, shift, space, sym. shift comes before
   * space because 'h' is lower than 'p', and space before sym because 'p' is lower than 'y'.
   */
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
   * about_art is entry 0x33, decimal 51, so its ID is 2131689472 + 51 = 2131689523. The top byte
   * 0x7f is below 0x80, so the sign bit is clear. That makes every ID in this class a positive
   * int, and none of them is 0, which the platform reserves to mean no resource.
   */
  public static final int about_art = 0x7f0f0033;

  public static final int about_us = 0x7f0f0034;

  /**
   * add_address (0x35) comes before address_edit_area (0x38) because, after the shared "add", '_'
   * (0x5F) is lower than 'r' (0x72). add_car (0x36) comes before add_car_before (0x37) because a
   * name that is a prefix of another always sorts first.
   */
  public static final int add_address = 0x7f0f0035;

  public static final int add_car = 0x7f0f0036;

  public static final int add_car_before = 0x7f0f0037;

  /**
   * The address_ names run from 0x38 to 0x43. The five address_error_ entries come after
   * address_edit_area because at the third letter of the second word, 'd' is lower than 'r'.
   */
  public static final int address_edit_area = 0x7f0f0038;

  public static final int address_error_area = 0x7f0f0039;

  public static final int address_error_detail = 0x7f0f003a;

  public static final int address_error_gender = 0x7f0f003b;

  public static final int address_error_phone = 0x7f0f003c;

  public static final int address_error_username = 0x7f0f003d;

  public static final int address_hint_area = 0x7f0f003e;

  public static final int address_hint_detail = 0x7f0f003f;

  public static final int address_hint_phone = 0x7f0f0040;

  public static final int address_hint_username = 0x7f0f0041;

  public static final int address_owner_name = 0x7f0f0042;

  public static final int address_title = 0x7f0f0043;

  /**
   * Thirteen names made of the agc_ prefix and a long hexadecimal tail take entries 0x44 through
   * 0x50. They are used exactly as spelled. Like every other field, each holds only an index into
   * the resource table, not the text itself. Their order follows the tail's first character:
   * digits (0x30 to 0x39) sort below the capital letters 'A' to 'F'.
   */
  public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 0x7f0f0044;

  public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 0x7f0f0045;

  public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 0x7f0f0046;

  public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 0x7f0f0047;

  public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 0x7f0f0048;

  public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 0x7f0f0049;

  public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 0x7f0f004a;

  public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 0x7f0f004b;

  public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 0x7f0f004c;

  public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 0x7f0f004d;

  public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 0x7f0f004e;

  public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 0x7f0f004f;

  public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 0x7f0f0050;

  /**
   * album_all_image (0x51) comes after the agc_ names because its second letter 'l' is higher than
   * 'g'. It comes before the ali_ names because, after the shared "al", 'b' is lower than 'i'.
   */
  public static final int album_all_image = 0x7f0f0051;

  /**
   * The ali_vsdk_ names fill 25 entries, 0x52 through 0x6a. Inside the group, the verify_call_
   * names come before verify_code because, after "verify_c", 'a' is lower than 'o'.
   */
  public static final int ali_vsdk_network_error = 0x7f0f0052;

  public static final int ali_vsdk_refresh = 0x7f0f0053;

  public static final int ali_vsdk_tips = 0x7f0f0054;

  public static final int ali_vsdk_tips_finish = 0x7f0f0055;

  public static final int ali_vsdk_tips_sub = 0x7f0f0056;

  public static final int ali_vsdk_titlebar_back = 0x7f0f0057;

  public static final int ali_vsdk_titlebar_name = 0x7f0f0058;

  public static final int ali_vsdk_verify_call_calling = 0x7f0f0059;

  public static final int ali_vsdk_verify_call_dialog_cancel = 0x7f0f005a;

  public static final int ali_vsdk_verify_call_dialog_ok = 0x7f0f005b;

  public static final int ali_vsdk_verify_call_goto_tips = 0x7f0f005c;

  public static final int ali_vsdk_verify_call_recall = 0x7f0f005d;

  public static final int ali_vsdk_verify_call_title = 0x7f0f005e;

  public static final int ali_vsdk_verify_code = 0x7f0f005f;

  public static final int ali_vsdk_verify_error = 0x7f0f0060;

  public static final int ali_vsdk_verify_error_call = 0x7f0f0061;

  public static final int ali_vsdk_verify_in_progress = 0x7f0f0062;

  public static final int ali_vsdk_verify_no_code = 0x7f0f0063;

  public static final int ali_vsdk_verify_number = 0x7f0f0064;

  public static final int ali_vsdk_verify_sms_send_code = 0x7f0f0065;

  public static final int ali_vsdk_verify_sms_subtitle = 0x7f0f0066;

  public static final int ali_vsdk_verify_sms_timeout = 0x7f0f0067;

  public static final int ali_vsdk_verify_sms_title = 0x7f0f0068;

  public static final int ali_vsdk_verify_sms_use_call = 0x7f0f0069;

  public static final int ali_vsdk_verify_submit = 0x7f0f006a;

  /**
   * all_comment (0x6b) and all_image (0x6c) come before allow_recommend (0x6d) because, after
   * "all", '_' is lower than 'o'.
   */
  public static final int all_comment = 0x7f0f006b;

  public static final int all_image = 0x7f0f006c;

  public static final int allow_recommend = 0x7f0f006d;

  public static final int already_closed_recommend = 0x7f0f006e;

  public static final int already_set_default_address = 0x7f0f006f;

  public static final int already_sold = 0x7f0f0070;

  public static final int androidx_camera_default_config_provider = 0x7f0f0071;

  /**
   * app_name is entry 0x72, decimal 114, so its ID is 2131689472 + 114 = 2131689586.
   * Resources.getString raises Resources.NotFoundException when the packaged table has no string
   * at the ID passed in. So these numbers and the packaged resources have to match, or a lookup
   * fails or returns another string.
   */
  public static final int app_name = 0x7f0f0072;

  public static final int appbar_scrolling_view_behavior = 0x7f0f0073;

  public static final int artwork = 0x7f0f0074;

  public static final int auction = 0x7f0f0075;

  public static final int authsdk_app_name = 0x7f0f0076;

  public static final int behavior_fix_appbarlayout = 0x7f0f0077;

  public static final int bit_rate = 0x7f0f0078;

  public static final int bottom_sheet_behavior = 0x7f0f0079;

  public static final int btn_opt_dialog_cancel = 0x7f0f007a;

  public static final int btn_opt_dialog_cover = 0x7f0f007b;

  public static final int btn_opt_dialog_preview_media = 0x7f0f007c;

  public static final int buy_now = 0x7f0f007d;

  public static final int cancel = 0x7f0f007e;

  public static final int car = 0x7f0f007f;

  public static final int cellphone = 0x7f0f0080;

  public static final int change_addr = 0x7f0f0081;

  /**
   * char_or (0x82) comes before the three character_counter_ entries because, after "char", '_'
   * (0x5F) is lower than 'a' (0x61).
   */
  public static final int char_or = 0x7f0f0082;

  public static final int character_counter_content_description = 0x7f0f0083;

  public static final int character_counter_overflowed_content_description = 0x7f0f0084;

  public static final int character_counter_pattern = 0x7f0f0085;

  public static final int check_score = 0x7f0f0086;

  public static final int checkin_rule = 0x7f0f0087;

  public static final int chip_text = 0x7f0f0088;

  public static final int choose = 0x7f0f0089;

  public static final int choose_what_interests_you = 0x7f0f008a;

  public static final int clear_text_end_icon_content_description = 0x7f0f008b;

  public static final int click_to_copy_wechat_id = 0x7f0f008c;

  public static final int close = 0x7f0f008d;

  public static final int collapse = 0x7f0f008e;

  /**
   * Four names here show both ordering rules at once. collect (0x8f) is a prefix of the next
   * three, so it comes first. collect_remindStr (0x90) comes before collected (0x91) because '_'
   * (0x5F) is lower than 'e' (0x65). collected comes before collection because 'd' is lower than
   * 'i'.
   */
  public static final int collect = 0x7f0f008f;

  public static final int collect_remindStr = 0x7f0f0090;

  public static final int collected = 0x7f0f0091;

  public static final int collection = 0x7f0f0092;

  public static final int company_name = 0x7f0f0093;

  public static final int comprehensive_score = 0x7f0f0094;

  /**
   * confirm (0x95) comes before confirm_search_filter_item (0x96) by the prefix rule. Both IDs are
   * distinct, so swapping the two fields in a lookup shows a different string rather than failing.
   */
  public static final int confirm = 0x7f0f0095;

  public static final int confirm_search_filter_item = 0x7f0f0096;

  public static final int coupon_title = 0x7f0f0097;

  public static final int credit_footname = 0x7f0f0098;

  public static final int credit_headname = 0x7f0f0099;

  public static final int customer = 0x7f0f009a;

  public static final int daily_new = 0x7f0f009b;

  public static final int daily_price = 0x7f0f009c;

  public static final int delete = 0x7f0f009d;

  /**
   * The desc_ names take fourteen entries, 0x9e through 0xab. desc_no_search, desc_no_search_order
   * and desc_no_search_recommand fall in that order: first by the prefix rule, then because 'o' is
   * lower than 'r'.
   */
  public static final int desc_btn_buy = 0x7f0f009e;

  public static final int desc_btn_refresh = 0x7f0f009f;

  public static final int desc_no_address = 0x7f0f00a0;

  public static final int desc_no_messgae = 0x7f0f00a1;

  public static final int desc_no_my_collect_thumb = 0x7f0f00a2;

  public static final int desc_no_net = 0x7f0f00a3;

  public static final int desc_no_order = 0x7f0f00a4;

  public static final int desc_no_search = 0x7f0f00a5;

  public static final int desc_no_search_order = 0x7f0f00a6;

  public static final int desc_no_search_recommand = 0x7f0f00a7;

  public static final int desc_package_doc2 = 0x7f0f00a8;

  public static final int desc_package_share = 0x7f0f00a9;

  public static final int desc_pre_login_doc = 0x7f0f00aa;

  public static final int desc_to_buy_more = 0x7f0f00ab;

  public static final int detail_address = 0x7f0f00ac;

  public static final int dialog_hint = 0x7f0f00ad;

  public static final int dialog_know = 0x7f0f00ae;

  public static final int dialog_login = 0x7f0f00af;

  public static final int dialog_login_fail = 0x7f0f00b0;

  public static final int dialog_product_count = 0x7f0f00b1;

  /**
   * done (0xb2) comes before done_num (0xb3) by the prefix rule. The two are separate resources
   * with separate IDs.
   */
  public static final int done = 0x7f0f00b2;

  public static final int done_num = 0x7f0f00b3;

  public static final int edit = 0x7f0f00b4;

  public static final int edit_collection = 0x7f0f00b5;

  public static final int error_icon_content_description = 0x7f0f00b6;

  public static final int exit = 0x7f0f00b7;

  public static final int expand = 0x7f0f00b8;

  public static final int exposed_dropdown_menu_content_description = 0x7f0f00b9;

  public static final int fab_transformation_scrim_behavior = 0x7f0f00ba;

  public static final int fab_transformation_sheet_behavior = 0x7f0f00bb;

  public static final int fashion = 0x7f0f00bc;

  /**
   * The seven fgh_ entries, 0xbd through 0xc3, put the mask_ names before the text_ names.
   * fgh_text_loading_failed comes before fgh_text_loading_finish because, after "f", 'a' is lower
   * than 'i'.
   */
  public static final int fgh_mask_bottom = 0x7f0f00bd;

  public static final int fgh_mask_top_pull = 0x7f0f00be;

  public static final int fgh_mask_top_release = 0x7f0f00bf;

  public static final int fgh_text_game_over = 0x7f0f00c0;

  public static final int fgh_text_loading = 0x7f0f00c1;

  public static final int fgh_text_loading_failed = 0x7f0f00c2;

  public static final int fgh_text_loading_finish = 0x7f0f00c3;

  public static final int finish = 0x7f0f00c4;

  /**
   * The flutter_plugin_desc_ names take fifteen entries, 0xc5 through 0xd3. They are separate from
   * the desc_ names even where the suffix matches. For example, desc_btn_buy is 0x9e while
   * flutter_plugin_desc_btn_buy is 0xc5, so each may resolve to different text.
   */
  public static final int flutter_plugin_desc_btn_buy = 0x7f0f00c5;

  public static final int flutter_plugin_desc_btn_goassemble = 0x7f0f00c6;

  public static final int flutter_plugin_desc_btn_refresh = 0x7f0f00c7;

  public static final int flutter_plugin_desc_no_address = 0x7f0f00c8;

  public static final int flutter_plugin_desc_no_assemble = 0x7f0f00c9;

  public static final int flutter_plugin_desc_no_coupon = 0x7f0f00ca;

  public static final int flutter_plugin_desc_no_delivery = 0x7f0f00cb;

  public static final int flutter_plugin_desc_no_messgae = 0x7f0f00cc;

  public static final int flutter_plugin_desc_no_my_collect_thumb = 0x7f0f00cd;

  public static final int flutter_plugin_desc_no_net = 0x7f0f00ce;

  public static final int flutter_plugin_desc_no_order = 0x7f0f00cf;

  public static final int flutter_plugin_desc_no_search = 0x7f0f00d0;

  public static final int flutter_plugin_desc_no_search_order = 0x7f0f00d1;

  public static final int flutter_plugin_desc_no_search_recommand = 0x7f0f00d2;

  public static final int flutter_plugin_desc_no_shoppingcart = 0x7f0f00d3;

  /**
   * foto (0xd4), fps (0xd5) and freeLogistics (0xd6) are ordered by their second letters, 'o', 'p'
   * and 'r'. The capital 'L' inside freeLogistics only matters against another name that shares
   * "free".
   */
  public static final int foto = 0x7f0f00d4;

  public static final int fps = 0x7f0f00d5;

  public static final int freeLogistics = 0x7f0f00d6;

  public static final int head_pic = 0x7f0f00d7;

  public static final int hello_blank_fragment = 0x7f0f00d8;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f00d9;

  public static final int hint_comment = 0x7f0f00da;

  public static final int hint_phone_code = 0x7f0f00db;

  public static final int hint_phone_phone = 0x7f0f00dc;

  /**
   * The seven hms_ entries, 0xdd through 0xe3, are ordered by the word after the prefix.
   * hms_is_spoof comes before hms_push_channel, which comes before hms_spoof_hints, because 'i' <
   * 'p' < 's'.
   */
  public static final int hms_apk_not_installed_hints = 0x7f0f00dd;

  public static final int hms_bindfaildlg_message = 0x7f0f00de;

  public static final int hms_bindfaildlg_title = 0x7f0f00df;

  public static final int hms_confirm = 0x7f0f00e0;

  public static final int hms_is_spoof = 0x7f0f00e1;

  public static final int hms_push_channel = 0x7f0f00e2;

  public static final int hms_spoof_hints = 0x7f0f00e3;

  /**
   * i_got_it (0xe4) comes before every icon_ name because its second character '_' is lower than
   * 'c'.
   */
  public static final int i_got_it = 0x7f0f00e4;

  /**
   * The icon_ names take 103 consecutive entries, 0xe5 through 0x14b. Any member's ID is
   * 0x7f0f00e5 plus its position counted from zero. For example, icon_alipay is at position 5, so
   * its ID is 0xe5 + 5 = 0xea.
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

  /**
   * icon_arrow_top (0xf0) comes before icon_arrowl (0xf1) because, after "icon_arrow", '_' (0x5F)
   * is lower than 'l' (0x6C).
   */
  public static final int icon_arrow_top = 0x7f0f00f0;

  public static final int icon_arrowl = 0x7f0f00f1;

  public static final int icon_auction = 0x7f0f00f2;

  public static final int icon_back = 0x7f0f00f3;

  public static final int icon_back_step = 0x7f0f00f4;

  /**
   * icon_bag1 (0xf5) and icon_bag2 (0xf6) come before icon_bag_new (0xf7) because the digits '1'
   * (0x31) and '2' (0x32) are lower than '_' (0x5F).
   */
  public static final int icon_bag1 = 0x7f0f00f5;

  public static final int icon_bag2 = 0x7f0f00f6;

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

  /**
   * icon_content_description (0x101) follows icon_code because 'd' is lower than 'n'. It comes
   * before the seven icon_ct_ entries because 'o' is lower than 't'.
   */
  public static final int icon_content_description = 0x7f0f0101;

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

  /**
   * icon_message (0x11a) comes before icon_message2 (0x11b) by the prefix rule. Both keep their
   * own IDs.
   */
  public static final int icon_message = 0x7f0f011a;

  public static final int icon_message2 = 0x7f0f011b;

  public static final int icon_money = 0x7f0f011c;

  public static final int icon_more = 0x7f0f011d;

  public static final int icon_more2 = 0x7f0f011e;

  public static final int icon_myorder = 0x7f0f011f;

  public static final int icon_nav_back = 0x7f0f0120;

  public static final int icon_nav_close = 0x7f0f0121;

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

  public static final int icon_subscribed_reminder = 0x7f0f013e;

  public static final int icon_third_wb = 0x7f0f013f;

  public static final int icon_third_wx = 0x7f0f0140;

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
   * iconfont_video (0x14c) comes after icon_yes, the last icon_ entry, because after "icon", '_'
   * (0x5F) is lower than 'f' (0x66).
   */
  public static final int iconfont_video = 0x7f0f014c;

  public static final int ijkplayer_dummy = 0x7f0f014d;

  /**
   * The four jg_channel_name_p_ entries, 0x14e through 0x151, are ordered by suffix: default,
   * high, low, min.
   */
  public static final int jg_channel_name_p_default = 0x7f0f014e;

  public static final int jg_channel_name_p_high = 0x7f0f014f;

  public static final int jg_channel_name_p_low = 0x7f0f0150;

  public static final int jg_channel_name_p_min = 0x7f0f0151;

  public static final int know = 0x7f0f0152;

  /**
   * The label_ names take seventeen entries, 0x153 through 0x163. label_phone_submit_code (0x15c)
   * comes before label_phone_submit_code1 (0x15d) by the prefix rule, and both come before
   * label_phone_submit_login because 'c' is lower than 'l'.
   */
  public static final int label_customer = 0x7f0f0153;

  public static final int label_item_remind_detail = 0x7f0f0154;

  public static final int label_message_set = 0x7f0f0155;

  public static final int label_message_tip1 = 0x7f0f0156;

  public static final int label_message_tip2 = 0x7f0f0157;

  public static final int label_package_submit = 0x7f0f0158;

  public static final int label_phone_code_get = 0x7f0f0159;

  public static final int label_phone_resend = 0x7f0f015a;

  public static final int label_phone_resend_time = 0x7f0f015b;

  public static final int label_phone_submit_code = 0x7f0f015c;

  public static final int label_phone_submit_code1 = 0x7f0f015d;

  public static final int label_phone_submit_login = 0x7f0f015e;

  public static final int label_phone_zone = 0x7f0f015f;

  public static final int label_pre_login_submit = 0x7f0f0160;

  public static final int label_price = 0x7f0f0161;

  public static final int label_third_wb = 0x7f0f0162;

  public static final int label_third_wx = 0x7f0f0163;

  public static final int life = 0x7f0f0164;

  public static final int literature = 0x7f0f0165;

  public static final int load_cost = 0x7f0f0166;

  public static final int media_information = 0x7f0f0167;

  public static final int message_max_num = 0x7f0f0168;

  /**
   * The three mi__selected_ names, with the double underscore as spelled, come before mi_bit_rate.
   * At the fourth character, '_' (0x5F) is lower than 'b'. All the mi_ names together fill
   * seventeen entries, 0x169 through 0x179.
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
   * The mtrl_ names take 34 entries, 0x17a through 0x19b. mtrl_picker_a11y_next_month comes before
   * mtrl_picker_announce_current_selection because the digit '1' is lower than 'n'.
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

  /**
   * mtrl_picker_range_header_only_end_selected (0x18c) comes before only_start_selected (0x18d)
   * because 'e' is lower than 's'. Both come before range_header_selected because 'o' is lower
   * than 's'.
   */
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

  public static final int my_collection = 0x7f0f019c;

  public static final int my_footprint = 0x7f0f019d;

  public static final int nickname = 0x7f0f019e;

  public static final int no_more = 0x7f0f019f;

  public static final int not_for_sale = 0x7f0f01a0;

  public static final int num_postfix = 0x7f0f01a1;

  public static final int online_stock_notifiy = 0x7f0f01a2;

  public static final int open_immediately = 0x7f0f01a3;

  public static final int open_vip = 0x7f0f01a4;

  public static final int order_title_search_result = 0x7f0f01a5;

  /**
   * pageBehavior (0x1a6) comes before password_toggle_content_description because, after "pa", 'g'
   * is lower than 's'.
   */
  public static final int pageBehavior = 0x7f0f01a6;

  public static final int password_toggle_content_description = 0x7f0f01a7;

  public static final int path_password_eye = 0x7f0f01a8;

  public static final int path_password_eye_mask_strike_through = 0x7f0f01a9;

  public static final int path_password_eye_mask_visible = 0x7f0f01aa;

  public static final int path_password_strike_through = 0x7f0f01ab;

  /**
   * payPosit (0x1ac) and payTailMoney (0x1ad) come before pay_deposit (0x1ae) because the capitals
   * 'P' (0x50) and 'T' (0x54) are lower than '_' (0x5F).
   */
  public static final int payPosit = 0x7f0f01ac;

  public static final int payTailMoney = 0x7f0f01ad;

  public static final int pay_deposit = 0x7f0f01ae;

  public static final int phone_number = 0x7f0f01af;

  public static final int picker_picture = 0x7f0f01b0;

  public static final int picker_video = 0x7f0f01b1;

  public static final int please_input_your_nickname = 0x7f0f01b2;

  public static final int preview = 0x7f0f01b3;

  public static final int preview_num = 0x7f0f01b4;

  public static final int product_comment = 0x7f0f01b5;

  public static final int province_city_district = 0x7f0f01b6;

  public static final int push_cat_body = 0x7f0f01b7;

  public static final int push_cat_head = 0x7f0f01b8;

  public static final int query_all_collection = 0x7f0f01b9;

  public static final int recent = 0x7f0f01ba;

  public static final int recommend = 0x7f0f01bb;

  public static final int recommend_product = 0x7f0f01bc;

  public static final int renew_immediately = 0x7f0f01bd;

  public static final int repeat_business = 0x7f0f01be;

  public static final int request_location = 0x7f0f01bf;

  public static final int reset = 0x7f0f01c0;

  public static final int revise = 0x7f0f01c1;

  public static final int sales_out = 0x7f0f01c2;

  public static final int sample = 0x7f0f01c3;

  public static final int save = 0x7f0f01c4;

  public static final int save_ing = 0x7f0f01c5;

  public static final int search_menu_title = 0x7f0f01c6;

  public static final int search_product = 0x7f0f01c7;

  /**
   * seek_cost (0x1c8) comes before seek_load_cost (0x1c9) because, after "seek_", 'c' is lower
   * than 'l'.
   */
  public static final int seek_cost = 0x7f0f01c8;

  public static final int seek_load_cost = 0x7f0f01c9;

  public static final int select_all = 0x7f0f01ca;

  /**
   * The sensors_analytics_ names take 102 entries, 0x1cb through 0x230. The ad_ names lead the
   * group because 'a' is lower than the 'c' of carrier and every later first letter.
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

  public static final int sensors_analytics_carrier = 0x7f0f01e8;

  /**
   * sensors_analytics_carrier (0x1e8) comes first by the prefix rule. carrier1 (0x1e9) and
   * carrier2 (0x1ea) follow it, ahead of carrier_mobile (0x1eb), because the digits sort below
   * '_'.
   */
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

  /**
   * The six encrypt_ entries, 0x1ff through 0x204, end with the two verify_fail_ names.
   * verify_fail_type comes before verify_fail_version because 't' is lower than 'v'.
   */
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

  public static final int sensors_analytics_remote_version_error = 0x7f0f0217;

  public static final int sensors_analytics_remote_version_tip = 0x7f0f0218;

  /**
   * sensors_analytics_visual (0x219) comes before its visual_ siblings by the prefix rule.
   * visual_parseProperty_error comes before visual_property_error because, after "p", 'a' is lower
   * than 'r'.
   */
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

  /**
   * visual_sa_flutter_error comes before visual_sa_h5 because 'f' is lower than 'h'. Then the
   * prefix rule applies twice: sa_h5 (0x22b), sa_h5_error (0x22c), sa_h5_error_link (0x22d).
   */
  public static final int sensors_analytics_visual_sa_flutter_error = 0x7f0f022a;

  public static final int sensors_analytics_visual_sa_h5 = 0x7f0f022b;

  public static final int sensors_analytics_visual_sa_h5_error = 0x7f0f022c;

  public static final int sensors_analytics_visual_sa_h5_error_link = 0x7f0f022d;

  public static final int sensors_analytics_visual_sdk_fail = 0x7f0f022e;

  public static final int sensors_analytics_visual_switch_error = 0x7f0f022f;

  public static final int sensors_analytics_visual_wifi_name = 0x7f0f0230;

  public static final int service_and_restriction = 0x7f0f0231;

  public static final int set_default_address = 0x7f0f0232;

  public static final int settings = 0x7f0f0233;

  public static final int share = 0x7f0f0234;

  public static final int show_info = 0x7f0f0235;

  public static final int social_accout = 0x7f0f0236;

  public static final int social_contract = 0x7f0f0237;

  public static final int social_expend = 0x7f0f0238;

  public static final int social_text_target = 0x7f0f0239;

  public static final int sold_out = 0x7f0f023a;

  public static final int sort_by_default = 0x7f0f023b;

  public static final int sort_by_time = 0x7f0f023c;

  /**
   * The srl_ names take seventeen entries, 0x23d through 0x24d. component_ and content_ come
   * before footer_, and footer_ before header_, because 'c' < 'f' < 'h'.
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

  public static final int stock_notifiy = 0x7f0f024f;

  public static final int stock_notifiy_seted = 0x7f0f0250;

  /**
   * str_child_comment (0x251) comes before str_child_comment_open (0x252) by the prefix rule.
   * string_concat (0x253) follows both because, after "str", '_' is lower than 'i'.
   */
  public static final int str_child_comment = 0x7f0f0251;

  public static final int str_child_comment_open = 0x7f0f0252;

  public static final int string_concat = 0x7f0f0253;

  public static final int submit = 0x7f0f0254;

  public static final int tab_goods_details = 0x7f0f0255;

  public static final int tab_provide = 0x7f0f0256;

  public static final int tab_spec = 0x7f0f0257;

  public static final int take_picture = 0x7f0f0258;

  public static final int tcp_speed = 0x7f0f0259;

  public static final int text_default = 0x7f0f025a;

  /**
   * The title_ names take eighteen entries, 0x25b through 0x26c. title_auction (0x25d) comes
   * before its three longer variants by the prefix rule, and those three are ordered
   * bidding_number, mine, pay_deposit.
   */
  public static final int title_abuot_yit = 0x7f0f025b;

  public static final int title_add_address = 0x7f0f025c;

  public static final int title_auction = 0x7f0f025d;

  public static final int title_auction_bidding_number = 0x7f0f025e;

  public static final int title_auction_mine = 0x7f0f025f;

  public static final int title_auction_pay_deposit = 0x7f0f0260;

  public static final int title_login = 0x7f0f0261;

  public static final int title_message = 0x7f0f0262;

  public static final int title_my_assemble = 0x7f0f0263;

  public static final int title_my_order = 0x7f0f0264;

  public static final int title_phone_auth = 0x7f0f0265;

  public static final int title_phone_bind = 0x7f0f0266;

  public static final int title_phone_change = 0x7f0f0267;

  public static final int title_phone_code_input = 0x7f0f0268;

  public static final int title_recommend_manage = 0x7f0f0269;

  public static final int title_revise_address = 0x7f0f026a;

  public static final int title_sys_setting = 0x7f0f026b;

  public static final int title_user_info = 0x7f0f026c;

  /**
   * The five toast_ entries, 0x26d through 0x271, are ordered by the word after the prefix: auth,
   * login, phone, then the two sms_code_ names.
   */
  public static final int toast_auth_fail = 0x7f0f026d;

  public static final int toast_login_fail = 0x7f0f026e;

  public static final int toast_phone_error = 0x7f0f026f;

  public static final int toast_sms_code_fail = 0x7f0f0270;

  public static final int toast_sms_code_input = 0x7f0f0271;

  public static final int toggle_player = 0x7f0f0272;

  public static final int toggle_ratio = 0x7f0f0273;

  public static final int toggle_render = 0x7f0f0274;

  public static final int tracks = 0x7f0f0275;

  public static final int trail_evaluation_with_prefix = 0x7f0f0276;

  public static final int unline_limit = 0x7f0f0277;

  public static final int unsupport_dipatch = 0x7f0f0278;

  public static final int up_sales = 0x7f0f0279;

  public static final int update_now = 0x7f0f027a;

  public static final int use = 0x7f0f027b;

  public static final int user_logout = 0x7f0f027c;

  /**
   * v_cache (0x27d) comes before vdec (0x27e) because, after "v", '_' (0x5F) is lower than 'd'
   * (0x64).
   */
  public static final int v_cache = 0x7f0f027d;

  public static final int vdec = 0x7f0f027e;

  public static final int version_update = 0x7f0f027f;

  public static final int waitArrive = 0x7f0f0280;

  public static final int wait_start = 0x7f0f0281;

  /**
   * The yit_auction_ names take 105 consecutive entries, 0x282 through 0x2ea, the widest single
   * prefix in this class. Inserting one name among them moves the ID of every name after it, up to
   * the last field.
   */
  public static final int yit_auction_add_adviser = 0x7f0f0282;

  public static final int yit_auction_already_paid = 0x7f0f0283;

  /**
   * The yit_auction_auc_live_ names are ordered by their next word. auc_already_notification comes
   * before auc_finished and auc_notification because 'a' < 'f' < 'n'.
   */
  public static final int yit_auction_auc_live_auc_already_notification = 0x7f0f0284;

  public static final int yit_auction_auc_live_auc_finished = 0x7f0f0285;

  public static final int yit_auction_auc_live_auc_notification = 0x7f0f0286;

  public static final int yit_auction_auc_live_auction_location = 0x7f0f0287;

  public static final int yit_auction_auc_live_auction_time = 0x7f0f0288;

  public static final int yit_auction_auc_live_bid_failed = 0x7f0f0289;

  public static final int yit_auction_auc_live_current_bid_failed = 0x7f0f028a;

  public static final int yit_auction_auc_live_current_user_bid_sold = 0x7f0f028b;

  public static final int yit_auction_auc_live_entrance_state = 0x7f0f028c;

  public static final int yit_auction_auc_live_entrance_waiting_state = 0x7f0f028d;

  public static final int yit_auction_auc_live_hint = 0x7f0f028e;

  public static final int yit_auction_auc_live_progress_title = 0x7f0f028f;

  public static final int yit_auction_auc_product_bid_num = 0x7f0f0290;

  public static final int yit_auction_auc_product_gather_watch_num = 0x7f0f0291;

  public static final int yit_auction_auction_detail_header_subtitle = 0x7f0f0292;

  public static final int yit_auction_auction_detail_header_title = 0x7f0f0293;

  public static final int yit_auction_auction_product = 0x7f0f0294;

  public static final int yit_auction_bid = 0x7f0f0295;

  public static final int yit_auction_bid_by_agent = 0x7f0f0296;

  public static final int yit_auction_bid_in_the_lead = 0x7f0f0297;

  public static final int yit_auction_bid_no_limit = 0x7f0f0298;

  public static final int yit_auction_bid_online = 0x7f0f0299;

  public static final int yit_auction_bid_quota = 0x7f0f029a;

  public static final int yit_auction_bid_quota_addition = 0x7f0f029b;

  public static final int yit_auction_bid_rule = 0x7f0f029c;

  public static final int yit_auction_bid_scene = 0x7f0f029d;

  public static final int yit_auction_bid_soon = 0x7f0f029e;

  public static final int yit_auction_bid_succeed_commission = 0x7f0f029f;

  public static final int yit_auction_bidding = 0x7f0f02a0;

  public static final int yit_auction_cancel_bid_by_agent = 0x7f0f02a1;

  public static final int yit_auction_commission_ratio_text = 0x7f0f02a2;

  public static final int yit_auction_confirm_bid = 0x7f0f02a3;

  public static final int yit_auction_continue_to_pay_deposit = 0x7f0f02a4;

  public static final int yit_auction_copy_wechat_id = 0x7f0f02a5;

  public static final int yit_auction_current_auction_detail = 0x7f0f02a6;

  public static final int yit_auction_current_price = 0x7f0f02a7;

  public static final int yit_auction_deal_price = 0x7f0f02a8;

  public static final int yit_auction_deal_soon = 0x7f0f02a9;

  public static final int yit_auction_default = 0x7f0f02aa;

  public static final int yit_auction_deposit = 0x7f0f02ab;

  public static final int yit_auction_deposit_for_bid = 0x7f0f02ac;

  public static final int yit_auction_detail_empty_similar_auction = 0x7f0f02ad;

  public static final int yit_auction_detail_similar_art_hint = 0x7f0f02ae;

  public static final int yit_auction_detail_similar_auction_hint = 0x7f0f02af;

  /**
   * yit_auction_details_bid_record_total_count (0x2b0) comes before bid_record_without_total_count
   * (0x2b1) because 't' is lower than 'w'.
   */
  public static final int yit_auction_details_bid_record_total_count = 0x7f0f02b0;

  public static final int yit_auction_details_bid_record_without_total_count = 0x7f0f02b1;

  public static final int yit_auction_details_product_brand_name_without_option = 0x7f0f02b2;

  public static final int yit_auction_details_product_name_brand_with_option = 0x7f0f02b3;

  public static final int yit_auction_details_product_total_count = 0x7f0f02b4;

  public static final int yit_auction_details_title = 0x7f0f02b5;

  public static final int yit_auction_empty_subscribe_reminder = 0x7f0f02b6;

  public static final int yit_auction_enter_conference = 0x7f0f02b7;

  public static final int yit_auction_enter_entrance = 0x7f0f02b8;

  public static final int yit_auction_finish_to_enjoy = 0x7f0f02b9;

  public static final int yit_auction_go_to_auction_channel = 0x7f0f02ba;

  public static final int yit_auction_got_it = 0x7f0f02bb;

  public static final int yit_auction_has_not_reserve_price = 0x7f0f02bc;

  public static final int yit_auction_has_reserve_price = 0x7f0f02bd;

  public static final int yit_auction_heat = 0x7f0f02be;

  public static final int yit_auction_ladder_deposit_empty_hint = 0x7f0f02bf;

  public static final int yit_auction_ladder_deposit_quota_not_enough_hint = 0x7f0f02c0;

  public static final int yit_auction_live_begin_time = 0x7f0f02c1;

  public static final int yit_auction_live_finished = 0x7f0f02c2;

  public static final int yit_auction_live_in_progress = 0x7f0f02c3;

  public static final int yit_auction_live_notice = 0x7f0f02c4;

  public static final int yit_auction_live_remind = 0x7f0f02c5;

  public static final int yit_auction_live_reminded = 0x7f0f02c6;

  public static final int yit_auction_live_viewer_num = 0x7f0f02c7;

  public static final int yit_auction_login_for_bid_info = 0x7f0f02c8;

  public static final int yit_auction_login_to_bid = 0x7f0f02c9;

  public static final int yit_auction_mine = 0x7f0f02ca;

  public static final int yit_auction_my_auction_bidding_commission = 0x7f0f02cb;

  public static final int yit_auction_my_auction_empty_bidding_tips = 0x7f0f02cc;

  public static final int yit_auction_my_auction_empty_succeed_bid_tips = 0x7f0f02cd;

  public static final int yit_auction_my_auction_finish_commission = 0x7f0f02ce;

  public static final int yit_auction_next_price = 0x7f0f02cf;

  public static final int yit_auction_no_followed_auction = 0x7f0f02d0;

  public static final int yit_auction_no_more = 0x7f0f02d1;

  public static final int yit_auction_not_bid_by_agent = 0x7f0f02d2;

  public static final int yit_auction_not_participate_auction = 0x7f0f02d3;

  public static final int yit_auction_not_reach_reserve_price = 0x7f0f02d4;

  public static final int yit_auction_pay_deposit_to_bid = 0x7f0f02d5;

  public static final int yit_auction_pieces_amount = 0x7f0f02d6;

  public static final int yit_auction_price = 0x7f0f02d7;

  public static final int yit_auction_progress = 0x7f0f02d8;

  public static final int yit_auction_quota_desc = 0x7f0f02d9;

  public static final int yit_auction_result_state_pass = 0x7f0f02da;

  public static final int yit_auction_rule_desc = 0x7f0f02db;

  public static final int yit_auction_screen = 0x7f0f02dc;

  public static final int yit_auction_screen_empty_spu = 0x7f0f02dd;

  public static final int yit_auction_screen_no_more_spu = 0x7f0f02de;

  public static final int yit_auction_show_off = 0x7f0f02df;

  public static final int yit_auction_start_price = 0x7f0f02e0;

  /**
   * yit_auction_symbol_rmb (0x2e1) and yit_rmb (0x2f2) are separate fields with separate IDs.
   * Reading one in place of the other resolves a different table entry.
   */
  public static final int yit_auction_symbol_rmb = 0x7f0f02e1;

  public static final int yit_auction_title_auction_my_deposit_list = 0x7f0f02e2;

  public static final int yit_auction_title_prediction_list = 0x7f0f02e3;

  public static final int yit_auction_unpaid_deposit = 0x7f0f02e4;

  public static final int yit_auction_view_detail = 0x7f0f02e5;

  public static final int yit_auction_view_more_auction_items = 0x7f0f02e6;

  public static final int yit_auction_view_order = 0x7f0f02e7;

  public static final int yit_auction_wait_for_bid = 0x7f0f02e8;

  public static final int yit_auction_waiting_for_bid = 0x7f0f02e9;

  public static final int yit_auction_watch_immediately = 0x7f0f02ea;

  /**
   * The four yit_base_ entries, 0x2eb through 0x2ee, sort after every yit_auction_ name because
   * 'b' is higher than 'a'.
   */
  public static final int yit_base_confirm_to_pay = 0x7f0f02eb;

  public static final int yit_base_continue_to_pay = 0x7f0f02ec;

  public static final int yit_base_open_notification_message = 0x7f0f02ed;

  public static final int yit_base_please_login = 0x7f0f02ee;

  public static final int yit_copyright = 0x7f0f02ef;

  public static final int yit_live_no_more = 0x7f0f02f0;

  public static final int yit_productinfo_error_dec = 0x7f0f02f1;

  public static final int yit_rmb = 0x7f0f02f2;

  public static final int yit_share_no_more = 0x7f0f02f3;

  /**
   * The eight yit_shell_compose_shortcut_ entries, 0x2f4 through 0x2fb, split into long_ then
   * short_ because 'l' is lower than 's'. Each half is ordered cart, order, qr, user_qr.
   */
  public static final int yit_shell_compose_shortcut_long_cart = 0x7f0f02f4;

  public static final int yit_shell_compose_shortcut_long_order = 0x7f0f02f5;

  public static final int yit_shell_compose_shortcut_long_qr = 0x7f0f02f6;

  public static final int yit_shell_compose_shortcut_long_user_qr = 0x7f0f02f7;

  public static final int yit_shell_compose_shortcut_short_cart = 0x7f0f02f8;

  public static final int yit_shell_compose_shortcut_short_order = 0x7f0f02f9;

  public static final int yit_shell_compose_shortcut_short_qr = 0x7f0f02fa;

  public static final int yit_shell_compose_shortcut_short_user_qr = 0x7f0f02fb;

  public static final int yit_shop_home_no_more = 0x7f0f02fc;

  public static final int yit_shop_service = 0x7f0f02fd;

  public static final int yit_shop_service_not_available = 0x7f0f02fe;

  public static final int yit_topic = 0x7f0f02ff;

  public static final int yoox_buy_dec = 0x7f0f0300;

  public static final int yoox_dec = 0x7f0f0301;

  /**
   * Last entry: 0x302, or 770, so the class declares 771 fields. The ID is 2131689472 + 770 =
   * 2131690242. A 16-bit entry field can hold up to 0xFFFF, so this type has room left.
   */
  public static final int yoox_dec_title = 0x7f0f0302;

  /**
   * The only constructor is private, and nothing in this class calls it, so no instance is ever
   * created and every field is read statically.
   */
  private R$string() {}
}
