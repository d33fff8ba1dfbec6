/*
 * Declares public static final int constants whose values follow Android's resource-ID layout,
 * with package 0x7f and type 0x08 in the high half and an entry number in the low 16 bits, one
 * constant per identifier name. Code passes these named ints where a raw ID number would otherwise
 * appear. Nothing runs here: there are no methods, no mutable state and no call order to respect.
 * Each field is a compile-time constant, so Java copies its value into every class compiled
 * against it, and a changed value reaches those callers only after they are recompiled. Values are
 * written first in hex and then in decimal, and the order of fields in the file does not follow
 * numeric order.
 */
package com.milania.module.shell;

/**
 * The class is final, so it cannot be subclassed. Every member is static, so an instance would
 * carry nothing, and callers read values through the class name: R$id.title, for example, yields
 * 0x7f080c1f.
 */
public final class R$id {
  /**
   * Entry 0x0be1 is 11*256 + 14*16 + 1 = 3041. By value this field sits one above switch_button
   * (…be0) and below tabFilters (…be5), far down the hex run, even though it is declared first.
   */
  public static final int switch_domain = 0x7f080be1;

  /**
   * Entry 0x0c93 is 12*256 + 9*16 + 3 = 3219. Numerically it falls between tvVerifiedTitle (…c89)
   * and tv_act_label (…cac), so a search in value order has to look here as well as in that part
   * of the file.
   */
  public static final int tv_14 = 0x7f080c93;
  /**
   * Entry 0x0c69 is 12*256 + 6*16 + 9 = 3177, one below tvLeftButton's neighbour tvMsg at …c6a.
   * The similar names tv_message (2131234931, which is 0x7f081073) and tv_msg (2131234945, which
   * is 0x7f081081) further down are separate fields with separate values, so picking the wrong
   * spelling silently targets a different ID.
   */
  public static final int tvMessage = 0x7f080c69;
  /**
   * Entry 0x0c70 is 3072 + 112 = 3184. By value it lies between tvPercentage (…c6f) and tvRankDesc
   * (…c72), and no field in this class takes …c71, the value between this one and tvRankDesc.
   */
  public static final int tvPlaceHolder = 0x7f080c70;

  /**
   * Worked split of the lowest value: 0x7f080b4a is package 0x7f, type 0x08 and entry 0x0b4a, which
   * is 11*256 + 4*16 + 10 = 2890. Every value with an initialiser shares the 0x7f08 high half, so
   * all are of one resource type. They stay below 0x7f090000, so any two entries differ only in
   * the low 16 bits.
   */
  public static final int searchDrawerContent = 0x7f080b4a;
  /**
   * From this field the hex values rise with each line, mostly by one. Where the step is larger,
   * as from search_bar (…b4d) to search_button (…b50), the values skipped are held by no field in
   * this class, so the ID of a neighbour cannot be found by adding one.
   */
  public static final int searchDrawerLayout = 0x7f080b4b;
  public static final int search_badge = 0x7f080b4c;
  public static final int search_bar = 0x7f080b4d;
  public static final int search_button = 0x7f080b50;
  public static final int search_close_btn = 0x7f080b51;
  public static final int search_edit_frame = 0x7f080b52;
  public static final int search_filter_view = 0x7f080b53;
  public static final int search_go_btn = 0x7f080b54;
  public static final int search_mag_icon = 0x7f080b55;
  public static final int search_plate = 0x7f080b56;
  public static final int search_src_text = 0x7f080b57;
  public static final int search_voice_btn = 0x7f080b58;
  public static final int second_filterBtn = 0x7f080b59;
  public static final int seek_media_controller_progress = 0x7f080b5a;
  public static final int seekbar_pay_deposit = 0x7f080b5b;
  /**
   * seekbar_pay_deposit holds …b5b and this field holds …b5d, so …b5c is unused here. This is one
   * of several small holes between adjacent names in the run.
   */
  public static final int select_dialog_listview = 0x7f080b5d;
  public static final int selected = 0x7f080b5e;
  /**
   * The fields from here through sensorsdata_analytics_loading_image4 take the consecutive values
   * 0x0b5f to 0x0b77, which is 0x77 - 0x5f + 1 = 25 entries with no hole. Each of those 25 lines
   * adds exactly one to the line above.
   */
  public static final int sensors_analytics_debug_mode_cancel = 0x7f080b5f;
  public static final int sensors_analytics_debug_mode_message = 0x7f080b60;
  public static final int sensors_analytics_debug_mode_only = 0x7f080b61;
  public static final int sensors_analytics_debug_mode_title = 0x7f080b62;
  public static final int sensors_analytics_debug_mode_track = 0x7f080b63;
  public static final int sensors_analytics_loading = 0x7f080b64;
  public static final int sensors_analytics_pairing_code = 0x7f080b65;
  public static final int sensors_analytics_rotate_layout = 0x7f080b66;
  public static final int sensors_analytics_tag_view_activity = 0x7f080b67;
  public static final int sensors_analytics_tag_view_fragment_name = 0x7f080b68;
  public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f080b69;
  public static final int sensors_analytics_tag_view_id = 0x7f080b6a;
  public static final int sensors_analytics_tag_view_ignored = 0x7f080b6b;
  public static final int sensors_analytics_tag_view_keyboard = 0x7f080b6c;
  public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f080b6d;
  public static final int sensors_analytics_tag_view_properties = 0x7f080b6e;
  public static final int sensors_analytics_tag_view_rn_key = 0x7f080b6f;
  public static final int sensors_analytics_tag_view_value = 0x7f080b70;
  public static final int sensors_analytics_tag_view_webview = 0x7f080b71;
  public static final int sensors_analytics_tag_view_webview_visual = 0x7f080b72;
  public static final int sensors_analytics_verification_code_title = 0x7f080b73;
  /**
   * The four loading_image fields are adjacent, …b74 to …b77. As plain ints, image1 + 3 therefore
   * equals image4 in this class, but nothing here states that the adjacency is kept.
   */
  public static final int sensorsdata_analytics_loading_image1 = 0x7f080b74;
  public static final int sensorsdata_analytics_loading_image2 = 0x7f080b75;
  public static final int sensorsdata_analytics_loading_image3 = 0x7f080b76;
  public static final int sensorsdata_analytics_loading_image4 = 0x7f080b77;
  public static final int series_detail_layout = 0x7f080b78;
  /**
   * series_detail_layout holds …b78 and shadow holds …b7c, a step of 4. The three values between
   * them belong to no field in this class.
   */
  public static final int shadow = 0x7f080b7c;
  public static final int shortcut = 0x7f080b7f;
  public static final int showCustom = 0x7f080b80;
  public static final int showHome = 0x7f080b81;
  public static final int showTitle = 0x7f080b82;
  public static final int similar = 0x7f080b85;
  public static final int sin = 0x7f080b87;
  public static final int siv_product_cover = 0x7f080b8b;
  public static final int sl_search_keys = 0x7f080b90;
  public static final int sl_search_result_keys = 0x7f080b91;
  public static final int slide = 0x7f080b92;
  public static final int smallLabel = 0x7f080b93;
  public static final int snackbar_action = 0x7f080b94;
  public static final int snackbar_text = 0x7f080b95;
  public static final int software = 0x7f080b98;
  public static final int space_around = 0x7f080b99;
  public static final int space_between = 0x7f080b9a;
  public static final int space_bid_btn_top = 0x7f080b9b;
  public static final int space_evenly = 0x7f080b9c;
  public static final int spacer = 0x7f080b9d;
  public static final int spline = 0x7f080b9e;
  public static final int split_action_bar = 0x7f080b9f;
  public static final int spread = 0x7f080ba0;
  public static final int spread_inside = 0x7f080ba1;
  public static final int square = 0x7f080ba2;
  public static final int src_atop = 0x7f080ba3;
  public static final int src_in = 0x7f080ba4;
  public static final int src_over = 0x7f080ba5;
  public static final int sriv_art_thumbnail = 0x7f080ba6;
  public static final int sriv_auction_thumbnail = 0x7f080ba7;
  public static final int sriv_banner = 0x7f080ba8;
  public static final int sriv_board_thumnail = 0x7f080ba9;
  public static final int sriv_header_bg = 0x7f080baa;
  /**
   * Entry 0x0bab is 11*256 + 10*16 + 11 = 2987. The srl_ fields that follow continue upward one at
   * a time until srl_classics_update at …bb3.
   */
  public static final int srl = 0x7f080bab;
  public static final int srl_auc_live = 0x7f080bac;
  public static final int srl_classics_arrow = 0x7f080bad;
  public static final int srl_classics_arrow_fl = 0x7f080bae;
  public static final int srl_classics_center = 0x7f080baf;
  public static final int srl_classics_divider = 0x7f080bb0;
  public static final int srl_classics_progress = 0x7f080bb1;
  public static final int srl_classics_title = 0x7f080bb2;
  public static final int srl_classics_update = 0x7f080bb3;
  /**
   * srl_classics_update holds …bb3 and srl_lotgroup holds …bb6, so …bb4 and …bb5 are skipped. The
   * remaining srl_ fields then run on consecutively to …bbb.
   */
  public static final int srl_lotgroup = 0x7f080bb6;
  public static final int srl_sheet_comment_list_content = 0x7f080bb7;
  public static final int srl_social_sheet_product = 0x7f080bb8;
  public static final int srl_social_sheet_product_content = 0x7f080bb9;
  public static final int srl_social_sheet_user = 0x7f080bba;
  public static final int srl_web_content = 0x7f080bbb;
  public static final int standard = 0x7f080bbc;
  public static final int start = 0x7f080bbd;
  public static final int startHorizontal = 0x7f080bbe;
  public static final int startVertical = 0x7f080bbf;
  public static final int staticLayout = 0x7f080bc0;
  public static final int staticPostLayout = 0x7f080bc1;
  public static final int statusbarutil_fake_status_bar_view = 0x7f080bc3;
  public static final int statusbarutil_translucent_view = 0x7f080bc4;
  public static final int stop = 0x7f080bc5;
  public static final int stretch = 0x7f080bc6;
  /**
   * subTitle (…bc7) and subtitle (…bcd) differ only in the case of one letter. Java names are
   * case-sensitive, so these are two fields with two different IDs.
   */
  public static final int subTitle = 0x7f080bc7;
  public static final int submenuarrow = 0x7f080bc8;
  public static final int submit = 0x7f080bc9;
  public static final int submit_area = 0x7f080bca;
  public static final int submit_loading = 0x7f080bcb;
  public static final int submit_tx = 0x7f080bcc;
  public static final int subtitle = 0x7f080bcd;
  public static final int surface_view = 0x7f080bce;
  public static final int sv_art_button_content = 0x7f080bd0;
  public static final int sv_art_exhibition_entry_cover = 0x7f080bd1;
  public static final int sv_article_cover_artist_multiple = 0x7f080bd2;
  public static final int sv_article_works_content = 0x7f080bd3;
  public static final int sv_desc = 0x7f080bd4;
  public static final int sv_dialog_privacy_content = 0x7f080bd5;
  public static final int sv_icon_slider_content = 0x7f080bd6;
  public static final int sv_live_sheet_art_key = 0x7f080bd7;
  public static final int sv_nft_exchange_chain_content = 0x7f080bd8;
  public static final int sv_pay_general_deposit = 0x7f080bd9;
  public static final int sv_publish_content = 0x7f080bda;
  public static final int sv_social_sheet_product_key = 0x7f080bdc;
  public static final int sv_social_sheet_topic_key = 0x7f080bdd;
  public static final int sv_social_sheet_user_key = 0x7f080bde;
  /**
   * Values …be2 to …be4, between switch_domain's …be1 and tabFilters' …be5, are held by no field
   * in this class.
   */
  public static final int switch_button = 0x7f080be0;

  public static final int tabFilters = 0x7f080be5;
  public static final int tabLayout = 0x7f080be6;
  public static final int tabMode = 0x7f080be7;
  /**
   * tabLayout (…be6) and tablayout (…be9) differ only in case and map to different IDs.
   * Autocompletion or a case-insensitive search can easily return the wrong one of the pair.
   */
  public static final int tablayout = 0x7f080be9;
  public static final int tablayout_detail_lift = 0x7f080bea;
  public static final int tableBar = 0x7f080beb;
  public static final int tagLayout = 0x7f080bee;
  public static final int tagList = 0x7f080bef;
  public static final int tagName = 0x7f080bf0;
  public static final int tagView = 0x7f080bf1;
  public static final int tag_accessibility_actions = 0x7f080bf2;
  public static final int tag_accessibility_clickable_spans = 0x7f080bf3;
  public static final int tag_accessibility_heading = 0x7f080bf4;
  public static final int tag_accessibility_pane_title = 0x7f080bf5;
  public static final int tag_item = 0x7f080bf6;
  public static final int tag_layout_helper_bg = 0x7f080bf7;
  public static final int tag_on_apply_window_listener = 0x7f080bf8;
  public static final int tag_on_receive_content_listener = 0x7f080bf9;
  public static final int tag_on_receive_content_mime_types = 0x7f080bfa;
  public static final int tag_screen_reader_focusable = 0x7f080bfc;
  public static final int tag_state_description = 0x7f080bfd;
  public static final int tag_transition_group = 0x7f080bfe;
  /**
   * The step from …bff to …c00 is still an increase of one, from 0x0bff = 3071 to 0x0c00 = 3072.
   * The carry into the third hex digit does not break adjacency.
   */
  public static final int tag_unhandled_key_event_manager = 0x7f080bff;
  public static final int tag_unhandled_key_listeners = 0x7f080c00;
  public static final int tag_video_live_product_tag = 0x7f080c01;

  /**
   * tag_video_live_product_tag holds …c01 and this field holds …c04, so …c02 and …c03 are unused
   * here.
   */
  public static final int tag_window_insets_animation_callback = 0x7f080c04;
  public static final int task_progress = 0x7f080c05;
  public static final int tempFilterBar = 0x7f080c06;
  public static final int tempTagsView = 0x7f080c07;
  public static final int test_checkbox_android_button_tint = 0x7f080c08;
  public static final int test_checkbox_app_button_tint = 0x7f080c09;
  public static final int test_h5 = 0x7f080c0a;
  public static final int test_native = 0x7f080c0b;
  public static final int test_parameter = 0x7f080c0c;
  public static final int tev_cms_home_header = 0x7f080c0d;
  public static final int text = 0x7f080c0e;
  public static final int text2 = 0x7f080c0f;

  /**
   * text2 holds …c0f and textSpacerNoButtons holds …c11, so …c10 is skipped. The blank lines in
   * this listing match such gaps in some places but are not a reliable sign of them.
   */
  public static final int textSpacerNoButtons = 0x7f080c11;
  public static final int textSpacerNoTitle = 0x7f080c12;

  public static final int textWatcher = 0x7f080c15;
  public static final int text_input_end_icon = 0x7f080c16;
  public static final int text_input_start_icon = 0x7f080c17;
  public static final int textinput_counter = 0x7f080c18;
  public static final int textinput_error = 0x7f080c19;
  public static final int textinput_helper_text = 0x7f080c1a;

  public static final int third_filterBtn = 0x7f080c1b;
  public static final int time = 0x7f080c1c;
  public static final int tips = 0x7f080c1d;
  public static final int tips_sub = 0x7f080c1e;
  /**
   * title (…c1f), tvTitle (…c87) and title_text (…c24) are three distinct IDs. A lookup by one of
   * these names never matches a view tagged with another.
   */
  public static final int title = 0x7f080c1f;
  public static final int titleBar = 0x7f080c20;
  public static final int titleDividerNoCustom = 0x7f080c21;
  public static final int title_layout = 0x7f080c22;
  public static final int title_template = 0x7f080c23;
  public static final int title_text = 0x7f080c24;
  public static final int tl_bottom = 0x7f080c27;
  public static final int tl_cms_home_header_nav = 0x7f080c28;
  public static final int tl_cms_native_guess_tab = 0x7f080c29;
  public static final int tl_deposit_title = 0x7f080c2a;
  public static final int tl_guess_pager_tab = 0x7f080c2b;

  public static final int tl_media_tab = 0x7f080c2d;

  public static final int tl_social_sheet_product_tab = 0x7f080c30;
  public static final int tl_social_sheet_user_tab = 0x7f080c31;

  public static final int toolbar = 0x7f080c35;

  public static final int top = 0x7f080c38;

  public static final int topPanel = 0x7f080c3a;

  public static final int top_left_txt = 0x7f080c3c;
  public static final int top_right = 0x7f080c3d;

  public static final int touch_outside = 0x7f080c41;

  /**
   * The five transition_ fields run …c44 to …c48 without a hole, and the triangle fields below run
   * …c4d to …c51.
   */
  public static final int transition_current_scene = 0x7f080c44;
  public static final int transition_layout_save = 0x7f080c45;
  public static final int transition_position = 0x7f080c46;
  public static final int transition_scene_layoutid_cache = 0x7f080c47;
  public static final int transition_transform = 0x7f080c48;

  public static final int triangle = 0x7f080c4d;
  public static final int triangle_auctioning = 0x7f080c4e;
  public static final int triangle_coming = 0x7f080c4f;
  public static final int triangle_custom = 0x7f080c50;
  public static final int triangle_done = 0x7f080c51;

  public static final int tvAwardEndTime = 0x7f080c53;
  public static final int tvAwardName = 0x7f080c54;
  public static final int tvCategory = 0x7f080c55;
  public static final int tvCategoryDesc = 0x7f080c56;
  public static final int tvCategoryTitle = 0x7f080c57;

  public static final int tvCmsRecDelete = 0x7f080c5c;
  public static final int tvCmsRecSimilar = 0x7f080c5d;

  public static final int tvCount = 0x7f080c5f;

  public static final int tvDesc = 0x7f080c63;
  public static final int tvGuessLikeTabDesc = 0x7f080c64;
  public static final int tvGuessLikeTabTitle = 0x7f080c65;
  public static final int tvItemComment = 0x7f080c66;
  public static final int tvLabelCrowd = 0x7f080c67;
  public static final int tvLeftButton = 0x7f080c68;
  /**
   * tvMsg (…c6a) and tvMessage (…c69) are similar message-style names with different values.
   * Code that reads tvMessage gets a different field.
   */
  public static final int tvMsg = 0x7f080c6a;
  /**
   * tvName holds 0x7f080c6b, while tv_name further down holds 2131234953, which is 0x7f081089. The
   * camel-case and underscore spellings of the same word give different IDs throughout this class,
   * for instance tvDesc (…c63) and tv_desc (2131234696).
   */
  public static final int tvName = 0x7f080c6b;

  public static final int tvNickname = 0x7f080c6d;
  public static final int tvNum = 0x7f080c6e;
  public static final int tvPercentage = 0x7f080c6f;

  public static final int tvRankDesc = 0x7f080c72;
  public static final int tvRankTitle = 0x7f080c73;
  public static final int tvRecBrandDesc = 0x7f080c74;
  public static final int tvRecBrandTitle = 0x7f080c75;
  public static final int tvRecFooter = 0x7f080c76;
  public static final int tvRecHeader = 0x7f080c77;
  public static final int tvRecTopicSubTitle = 0x7f080c78;
  public static final int tvRecTopicTitle = 0x7f080c79;
  public static final int tvRecUGCContent = 0x7f080c7a;
  public static final int tvRecUGCProTitle = 0x7f080c7b;
  public static final int tvRecUGCUserLevel = 0x7f080c7c;
  public static final int tvRecUGCUserName = 0x7f080c7d;
  public static final int tvRecommendTitle = 0x7f080c7e;
  public static final int tvRichpushTitle = 0x7f080c7f;
  public static final int tvRightButton = 0x7f080c80;
  public static final int tvSubTitle = 0x7f080c81;
  public static final int tvTab = 0x7f080c82;
  public static final int tvTagName = 0x7f080c83;
  public static final int tvThirdDesc = 0x7f080c84;
  public static final int tvTip = 0x7f080c85;
  public static final int tvTipMsg = 0x7f080c86;
  public static final int tvTitle = 0x7f080c87;

  /**
   * The next larger hex value in the class after tvVerifiedTitle's …c89 is tv_14's …c93, which is
   * declared near the top. After that comes tv_act_label at …cac = 12*256 + 10*16 + 12 = 3244.
   */
  public static final int tvVerifiedTitle = 0x7f080c89;

  public static final int tv_act_label = 0x7f080cac;
  public static final int tv_act_price = 0x7f080cad;

  public static final int tv_act_time = 0x7f080caf;

  public static final int tv_activity_desc = 0x7f080cb7;

  public static final int tv_activity_name = 0x7f080cb9;
  public static final int tv_activity_subtitle = 0x7f080cba;

  public static final int tv_activity_title = 0x7f080cbc;

  public static final int tv_add_bid_price_quota_hint = 0x7f080cbf;
  public static final int tv_add_bid_price_quota_value = 0x7f080cc0;
  public static final int tv_additional_bid_hint = 0x7f080cc1;

  public static final int tv_address = 0x7f080cc3;

  public static final int tv_advice = 0x7f080cc5;

  public static final int tv_agreement_postfix = 0x7f080cc7;
  public static final int tv_agreement_prefix = 0x7f080cc8;
  public static final int tv_agreement_rule = 0x7f080cc9;
  public static final int tv_agreement_tip = 0x7f080cca;

  public static final int tv_album_empty = 0x7f080ccc;
  public static final int tv_album_file_check = 0x7f080ccd;
  public static final int tv_album_file_duration = 0x7f080cce;
  public static final int tv_album_folder_count = 0x7f080ccf;
  public static final int tv_album_folder_title = 0x7f080cd0;
  public static final int tv_album_next = 0x7f080cd1;
  public static final int tv_album_select = 0x7f080cd2;
  public static final int tv_album_title = 0x7f080cd3;

  public static final int tv_all_tab = 0x7f080cd7;

  public static final int tv_already_pay_deposit_prefix = 0x7f080cd9;

  public static final int tv_arrow = 0x7f080cdc;
  /**
   * From here to tv_art_recommend_more_content the values run without a hole, from 0x0cde to
   * 0x0d60. That is 0x0d60 - 0x0cde + 1 = 131 consecutive entries. The blank line before
   * tv_art_follow_notify_close does not interrupt the run, since …d08 is followed directly by
   * …d09.
   */
  public static final int tv_art_article_artist_name = 0x7f080cde;
  public static final int tv_art_article_author_address = 0x7f080cdf;
  public static final int tv_art_article_author_name = 0x7f080ce0;
  public static final int tv_art_article_author_time = 0x7f080ce1;
  public static final int tv_art_article_cover_artist_name = 0x7f080ce2;
  public static final int tv_art_article_guest_name = 0x7f080ce3;
  public static final int tv_art_article_live_desc = 0x7f080ce4;
  public static final int tv_art_article_live_state = 0x7f080ce5;
  public static final int tv_art_article_live_title = 0x7f080ce6;
  public static final int tv_art_article_recommend_address = 0x7f080ce7;
  public static final int tv_art_article_recommend_author = 0x7f080ce8;
  public static final int tv_art_article_recommend_time = 0x7f080ce9;
  public static final int tv_art_article_recommend_title = 0x7f080cea;
  public static final int tv_art_article_works = 0x7f080ceb;
  public static final int tv_art_auction_item_go = 0x7f080cec;
  public static final int tv_art_auction_item_price = 0x7f080ced;
  public static final int tv_art_auction_item_state = 0x7f080cee;
  public static final int tv_art_auction_item_title = 0x7f080cef;
  public static final int tv_art_auction_title = 0x7f080cf0;
  public static final int tv_art_banner_collect = 0x7f080cf1;
  public static final int tv_art_banner_index = 0x7f080cf2;
  public static final int tv_art_banner_limit_hour = 0x7f080cf3;
  public static final int tv_art_banner_limit_interest = 0x7f080cf4;
  public static final int tv_art_banner_limit_label = 0x7f080cf5;
  public static final int tv_art_banner_limit_minute = 0x7f080cf6;
  public static final int tv_art_banner_limit_price = 0x7f080cf7;
  public static final int tv_art_banner_limit_price_guess = 0x7f080cf8;
  public static final int tv_art_banner_limit_price_guess_prefix = 0x7f080cf9;
  public static final int tv_art_banner_limit_price_guess_suffix = 0x7f080cfa;
  public static final int tv_art_banner_limit_second = 0x7f080cfb;
  public static final int tv_art_banner_video_time = 0x7f080cfc;
  public static final int tv_art_bid_btn = 0x7f080cfd;
  public static final int tv_art_daily_title = 0x7f080cfe;
  public static final int tv_art_discount_close = 0x7f080cff;
  public static final int tv_art_discount_end = 0x7f080d00;
  public static final int tv_art_discount_item_desc = 0x7f080d01;
  public static final int tv_art_discount_item_title = 0x7f080d02;
  public static final int tv_art_discount_price = 0x7f080d03;
  public static final int tv_art_discount_rule = 0x7f080d04;
  public static final int tv_art_discount_title = 0x7f080d05;
  public static final int tv_art_exhibition_entry_adviser = 0x7f080d06;
  public static final int tv_art_explain_ok = 0x7f080d07;
  public static final int tv_art_fair_gallery_detail_title = 0x7f080d08;

  /**
   * Same consecutive run: tv_art_fair_gallery_detail_title holds …d08 and this field holds …d09.
   */
  public static final int tv_art_follow_notify_close = 0x7f080d09;
  public static final int tv_art_header_back = 0x7f080d0a;
  public static final int tv_art_icon_tag = 0x7f080d0b;
  public static final int tv_art_icon_title = 0x7f080d0c;
  public static final int tv_art_knowledge_content = 0x7f080d0d;
  public static final int tv_art_knowledge_ok = 0x7f080d0e;
  public static final int tv_art_knowledge_title = 0x7f080d0f;
  public static final int tv_art_label_desc_desc = 0x7f080d10;
  public static final int tv_art_label_desc_label = 0x7f080d11;
  public static final int tv_art_label_more_arrow = 0x7f080d12;
  public static final int tv_art_label_more_desc = 0x7f080d13;
  public static final int tv_art_label_more_title = 0x7f080d14;
  public static final int tv_art_life_button_content = 0x7f080d15;
  public static final int tv_art_life_category_content = 0x7f080d16;
  public static final int tv_art_lot_pro_desc = 0x7f080d17;
  public static final int tv_art_lot_pro_desc2 = 0x7f080d18;
  public static final int tv_art_lot_pro_title = 0x7f080d19;
  public static final int tv_art_map_ok = 0x7f080d1a;
  public static final int tv_art_map_title = 0x7f080d1b;
  public static final int tv_art_price_guess_content = 0x7f080d1c;
  public static final int tv_art_price_guess_end = 0x7f080d1d;
  public static final int tv_art_product_adviser_collect = 0x7f080d1e;
  public static final int tv_art_product_adviser_desc = 0x7f080d1f;
  public static final int tv_art_product_adviser_name = 0x7f080d20;
  public static final int tv_art_product_adviser_popup_desc = 0x7f080d21;
  public static final int tv_art_product_adviser_popup_name = 0x7f080d22;
  public static final int tv_art_product_author_desc = 0x7f080d23;
  public static final int tv_art_product_author_from = 0x7f080d24;
  public static final int tv_art_product_author_interest = 0x7f080d25;
  public static final int tv_art_product_author_other_desc = 0x7f080d26;
  public static final int tv_art_product_author_other_title = 0x7f080d27;
  public static final int tv_art_product_author_price = 0x7f080d28;
  public static final int tv_art_product_author_price_estimate = 0x7f080d29;
  public static final int tv_art_product_author_title = 0x7f080d2a;
  public static final int tv_art_product_bottom_action1 = 0x7f080d2b;
  public static final int tv_art_product_bottom_action2 = 0x7f080d2c;
  public static final int tv_art_product_bottom_action_count_down = 0x7f080d2d;
  public static final int tv_art_product_bottom_action_remind = 0x7f080d2e;
  public static final int tv_art_product_bottom_cart_count = 0x7f080d2f;
  public static final int tv_art_product_bottom_collect = 0x7f080d30;
  public static final int tv_art_product_buy_count = 0x7f080d31;
  public static final int tv_art_product_buy_label = 0x7f080d32;
  public static final int tv_art_product_buy_record_name = 0x7f080d33;
  public static final int tv_art_product_buy_record_tag = 0x7f080d34;
  public static final int tv_art_product_buy_record_time = 0x7f080d35;
  public static final int tv_art_product_buy_surplus = 0x7f080d36;
  public static final int tv_art_product_card_title = 0x7f080d37;
  public static final int tv_art_product_discount_label = 0x7f080d38;
  public static final int tv_art_product_dislike_dislike_submit = 0x7f080d39;
  public static final int tv_art_product_limit = 0x7f080d3a;
  public static final int tv_art_product_module_english = 0x7f080d3b;
  public static final int tv_art_product_module_follow = 0x7f080d3c;
  public static final int tv_art_product_module_item_content = 0x7f080d3d;
  public static final int tv_art_product_module_name = 0x7f080d3e;
  public static final int tv_art_product_module_rank = 0x7f080d3f;
  public static final int tv_art_product_pre_buy_content = 0x7f080d40;
  public static final int tv_art_product_pre_buy_rule = 0x7f080d41;
  public static final int tv_art_product_price = 0x7f080d42;
  public static final int tv_art_product_price_delete = 0x7f080d43;
  public static final int tv_art_product_price_guess_content = 0x7f080d44;
  public static final int tv_art_product_price_guess_end = 0x7f080d45;
  public static final int tv_art_product_rank = 0x7f080d46;
  public static final int tv_art_product_recommend_author = 0x7f080d47;
  public static final int tv_art_product_recommend_content = 0x7f080d48;
  public static final int tv_art_product_recommend_title = 0x7f080d49;
  public static final int tv_art_product_sale = 0x7f080d4a;
  public static final int tv_art_product_service_guide_desc = 0x7f080d4b;
  public static final int tv_art_product_service_guide_go = 0x7f080d4c;
  public static final int tv_art_product_service_guide_title = 0x7f080d4d;
  public static final int tv_art_product_service_item_text = 0x7f080d4e;
  public static final int tv_art_product_service_rank = 0x7f080d4f;
  public static final int tv_art_product_share = 0x7f080d50;
  public static final int tv_art_product_share_content = 0x7f080d51;
  public static final int tv_art_product_share_share = 0x7f080d52;
  public static final int tv_art_product_spec = 0x7f080d53;
  public static final int tv_art_product_supplier = 0x7f080d54;
  public static final int tv_art_product_title = 0x7f080d55;
  public static final int tv_art_product_wallet_content = 0x7f080d56;
  public static final int tv_art_product_wallet_go = 0x7f080d57;
  public static final int tv_art_recommend_advertisement_title = 0x7f080d58;
  public static final int tv_art_recommend_artist_name = 0x7f080d59;
  public static final int tv_art_recommend_artist_tag = 0x7f080d5a;
  public static final int tv_art_recommend_artist_verify = 0x7f080d5b;
  public static final int tv_art_recommend_daily_title = 0x7f080d5c;
  public static final int tv_art_recommend_label_popup = 0x7f080d5d;
  public static final int tv_art_recommend_label_screen = 0x7f080d5e;
  public static final int tv_art_recommend_limit = 0x7f080d5f;
  /**
   * This is the highest value in the table, 0x7f080d60, which is entry 0x0d60 = 3424. Together
   * with the lowest value it bounds this range at entries 2890 to 3424. Being a range does not make
   * it continuous, so membership cannot be tested by a range check alone.
   */
  public static final int tv_art_recommend_more_content = 0x7f080d60;

   /**
    * Values are written in decimal from here on. Subtracting 0x7f080000 (2131230720) from
    * 2131234664 leaves 3944 = 0xf68, so this is 0x7f080f68, above every hex-written field. By
    * value it belongs between tv_dailyPrice (2131234659) and tv_day (2131234665) in the run below.
    */
   public static final int tv_date = 2131234664;
   /**
    * 2131234666 lies between tv_day (…665) and tv_debug_jpush_send (…667), so those three form a
    * run of consecutive IDs even though they are declared apart.
    */
   public static final int tv_debug_fileinfo = 2131234666;
   /**
    * 2131234711 fills the one-value gap between tv_dialog_privacy_title (…707 at the end of a run)
    * and tv_discount_desc (…712). With tv_did the values 708 to 710 are still unused here.
    */
   public static final int tv_did = 2131234711;
   /**
    * The two home_tab fields, …808 and …809, sit between tv_hint_title (…807) and tv_hot (…810).
    * Together these make four consecutive IDs that are split across the file.
    */
   public static final int tv_home_tab_title_normal = 2131234808;
   public static final int tv_home_tab_title_select = 2131234809;
   /**
    * 2131234945 is 0x7f081081, which falls between tv_more_tab (…944) and tv_my_auction (…947). It
    * is a different value from tvMsg (0x7f080c6a) above.
    */
   public static final int tv_msg = 2131234945;
   /**
    * Like the four fields at the top of the class, this one is out of ascending order. Its value,
    * 2131235196, is the largest here, yet it sits above tv_coupon_deduction_hint at 2131234614.
    * Code must not assume that field order in the file follows numeric order.
    */
   public static final int tv_photo_ratio = 2131235196;
   /**
    * 2131234614 - 2131230720 = 3894 = 0xf36, the lowest decimal-written value. It is 470 above the
    * top hex entry 0x0d60 = 3424. From here through tv_current_progress_value the values rise by
    * one on every line, 614 to 654, which is 41 fields.
    */
   public static final int tv_coupon_deduction_hint = 2131234614;
   public static final int tv_coupon_desc = 2131234615;
   public static final int tv_coupon_expire_time = 2131234616;
   public static final int tv_coupon_image_title = 2131234617;
   public static final int tv_coupon_item_date = 2131234618;
   public static final int tv_coupon_item_price = 2131234619;
   public static final int tv_coupon_item_receive = 2131234620;
   public static final int tv_coupon_item_rule = 2131234621;
   public static final int tv_coupon_item_title = 2131234622;
   public static final int tv_coupon_label = 2131234623;
   public static final int tv_coupon_popup_alert_image_submit = 2131234624;
   public static final int tv_coupon_popup_alert_image_subtitle = 2131234625;
   public static final int tv_coupon_popup_alert_image_title = 2131234626;
   public static final int tv_coupon_popup_alert_text_submit = 2131234627;
   public static final int tv_coupon_popup_alert_text_subtitle = 2131234628;
   public static final int tv_coupon_popup_alert_text_title = 2131234629;
   public static final int tv_coupon_price = 2131234630;
   public static final int tv_coupon_receive = 2131234631;
   public static final int tv_coupon_second = 2131234632;
   public static final int tv_coupon_shop_action = 2131234633;
   public static final int tv_coupon_shop_date = 2131234634;
   public static final int tv_coupon_shop_date_limit = 2131234635;
   public static final int tv_coupon_shop_desc = 2131234636;
   public static final int tv_coupon_shop_limit = 2131234637;
   public static final int tv_coupon_shop_price = 2131234638;
   public static final int tv_coupon_shop_title = 2131234639;
   public static final int tv_coupon_tag = 2131234640;
   public static final int tv_coupon_title = 2131234641;
   public static final int tv_crowd_amount = 2131234642;
   public static final int tv_crowd_index = 2131234643;
   public static final int tv_crowd_name = 2131234644;
   public static final int tv_crowd_people = 2131234645;
   public static final int tv_crowd_price = 2131234646;
   public static final int tv_crowd_price_suffix_text = 2131234647;
   public static final int tv_crowd_price_tag = 2131234648;
   public static final int tv_crowd_support = 2131234649;
   public static final int tv_crowd_title = 2131234650;
   public static final int tv_current_price = 2131234651;
   public static final int tv_current_progress_desc = 2131234652;
   public static final int tv_current_progress_symbol = 2131234653;
   public static final int tv_current_progress_value = 2131234654;
   /**
    * tv_current_progress_value holds …654 and this field holds …659, so 655 to 658 are unused in
    * this class. tv_date from the top of the decimal block takes …664.
    */
   public static final int tv_dailyPrice = 2131234659;
   public static final int tv_day = 2131234665;
   public static final int tv_debug_jpush_send = 2131234667;
   public static final int tv_debug_notification_status = 2131234668;
   public static final int tv_dec = 2131234669;
   public static final int tv_delay = 2131234673;
   /**
    * tv_deposit through tv_deposit_verify_result run …682 to …694 consecutively, 13 fields. The
    * sv_ and seekbar deposit fields above hold unrelated hex values.
    */
   public static final int tv_deposit = 2131234682;
   public static final int tv_deposit_amount_hint = 2131234683;
   public static final int tv_deposit_amount_value = 2131234684;
   public static final int tv_deposit_desc = 2131234685;
   public static final int tv_deposit_detail_entrance = 2131234686;
   public static final int tv_deposit_insufficient_hint = 2131234687;
   public static final int tv_deposit_no = 2131234688;
   public static final int tv_deposit_penalty = 2131234689;
   public static final int tv_deposit_start = 2131234690;
   public static final int tv_deposit_this_time = 2131234691;
   public static final int tv_deposit_this_time_num = 2131234692;
   public static final int tv_deposit_tip = 2131234693;
   public static final int tv_deposit_verify_result = 2131234694;
   /**
    * tv_desc (…696) and tv_desc2 (…698) are two apart, with …697 unused here.
    */
   public static final int tv_desc = 2131234696;
   public static final int tv_desc2 = 2131234698;
   public static final int tv_detail_similar_product_title = 2131234703;
   public static final int tv_dialog_privacy_cancel = 2131234704;
   public static final int tv_dialog_privacy_content = 2131234705;
   public static final int tv_dialog_privacy_ok = 2131234706;
   public static final int tv_dialog_privacy_title = 2131234707;
   public static final int tv_discount_desc = 2131234712;
   public static final int tv_discount_price = 2131234713;
   public static final int tv_done = 2131234714;
   public static final int tv_editor = 2131234723;
   public static final int tv_empty = 2131234724;
   public static final int tv_empty_item = 2131234725;
   public static final int tv_entrance = 2131234727;
   public static final int tv_entrance_desc = 2131234728;
   public static final int tv_error_hint = 2131234729;
   public static final int tv_et_deposit_hint = 2131234730;
   public static final int tv_evaluate_price = 2131234732;
   public static final int tv_expand_state = 2131234738;
   public static final int tv_expend = 2131234739;
   public static final int tv_factor_desc = 2131234742;
   public static final int tv_filter = 2131234746;
   public static final int tv_filter_title = 2131234747;
   public static final int tv_first_line = 2131234748;
   public static final int tv_five_content = 2131234749;
   public static final int tv_five_title = 2131234750;
   public static final int tv_fix_deposit = 2131234751;
   public static final int tv_flash_sale_desc = 2131234753;
   public static final int tv_flash_sale_label = 2131234754;
   public static final int tv_flash_sale_no_pay = 2131234755;
   public static final int tv_flash_sale_start_time = 2131234756;
   public static final int tv_follow = 2131234758;
   public static final int tv_follow_recommend_action = 2131234759;
   public static final int tv_footer_arrow = 2131234761;
   public static final int tv_footer_more = 2131234762;
   public static final int tv_four_content = 2131234763;
   public static final int tv_four_title = 2131234764;
   public static final int tv_full_refund_product_coin_use = 2131234767;
   public static final int tv_full_refund_product_name = 2131234768;
   public static final int tv_full_refund_product_price_new = 2131234769;
   public static final int tv_full_refund_product_price_old = 2131234770;
   public static final int tv_full_refund_title = 2131234771;
   public static final int tv_go_to_see = 2131234777;
   public static final int tv_goto_channel = 2131234778;
   public static final int tv_greeting = 2131234779;
   public static final int tv_guess_double_desc = 2131234786;
   public static final int tv_guess_double_out = 2131234787;
   public static final int tv_guess_double_title = 2131234788;
   public static final int tv_guess_tab_title = 2131234789;
   public static final int tv_guess_triple_tag = 2131234790;
   public static final int tv_handle_Text = 2131234795;
   public static final int tv_handle_time = 2131234796;
   public static final int tv_header_arrow = 2131234798;
   public static final int tv_header_back = 2131234799;
   public static final int tv_header_desc = 2131234800;
   public static final int tv_header_more = 2131234801;
   public static final int tv_header_title = 2131234803;
   public static final int tv_hint_action = 2131234805;
   public static final int tv_hint_desc = 2131234806;
   public static final int tv_hint_title = 2131234807;
   public static final int tv_hot = 2131234810;
   public static final int tv_hot_count = 2131234811;
   public static final int tv_hour_unit = 2131234813;
   public static final int tv_html_content = 2131234814;
   public static final int tv_i_got_it = 2131234815;
   public static final int tv_icon_label_label = 2131234817;
   public static final int tv_icon_label_title = 2131234818;
   public static final int tv_icon_title = 2131234819;
   public static final int tv_im_tip_content = 2131234820;
   public static final int tv_image_indicator = 2131234821;
   public static final int tv_increase_price = 2131234823;
   public static final int tv_info = 2131234824;
   public static final int tv_is_me = 2131234834;
   public static final int tv_is_video = 2131234835;
   public static final int tv_item_subtitle = 2131234847;
   public static final int tv_item_text = 2131234848;
   public static final int tv_item_title = 2131234849;
   public static final int tv_keyWord = 2131234850;
   public static final int tv_know = 2131234851;
   public static final int tv_ladder_deposit_hint = 2131234854;
   public static final int tv_ladder_deposit_rule_title = 2131234855;
   public static final int tv_ladder_deposit_title = 2131234856;
   public static final int tv_leave_content = 2131234857;
   public static final int tv_leave_query = 2131234858;
   public static final int tv_left_desc = 2131234867;
   public static final int tv_left_value = 2131234868;
   public static final int tv_limited_quota_hint = 2131234874;
   public static final int tv_limited_quota_symbol = 2131234875;
   public static final int tv_limited_quota_value = 2131234876;
   /**
    * tv_line1 to tv_line5 take …878 to …882 in order. As ints here, tv_line1 + 4 equals tv_line5,
    * but nothing in this class states that this adjacency is kept.
    */
   public static final int tv_line1 = 2131234878;
   public static final int tv_line2 = 2131234879;
   public static final int tv_line3 = 2131234880;
   public static final int tv_line4 = 2131234881;
   public static final int tv_line5 = 2131234882;
   public static final int tv_link = 2131234885;
   /**
    * From tv_live_broadcast (…886) to tv_login_guide_go (…905) there are 20 consecutive IDs. The
    * next field, tv_lot_group_desc, jumps to …923.
    */
   public static final int tv_live_broadcast = 2131234886;
   public static final int tv_live_btn = 2131234887;
   public static final int tv_live_buy_count = 2131234888;
   public static final int tv_live_channel_footer = 2131234889;
   public static final int tv_live_comment = 2131234890;
   public static final int tv_live_hint = 2131234891;
   public static final int tv_live_like_count = 2131234892;
   public static final int tv_live_msg_count = 2131234893;
   public static final int tv_live_name = 2131234894;
   public static final int tv_live_sheet_art_cart = 2131234895;
   public static final int tv_live_sheet_art_recent = 2131234896;
   public static final int tv_live_viewer_num = 2131234897;
   public static final int tv_live_warm_buy_count = 2131234898;
   public static final int tv_live_warm_notify = 2131234899;
   public static final int tv_live_warm_time = 2131234900;
   public static final int tv_livehost_notify = 2131234901;
   public static final int tv_living_hint = 2131234902;
   public static final int tv_load_msg = 2131234903;
   public static final int tv_login_guide_content = 2131234904;
   public static final int tv_login_guide_go = 2131234905;
   public static final int tv_lot_group_desc = 2131234923;
   public static final int tv_lot_num = 2131234924;
   public static final int tv_main_line = 2131234925;
   public static final int tv_media_error = 2131234929;
   /**
    * 2131234931 is 0x7f081073, a separate ID from both tvMessage (0x7f080c69) and tv_msg
    * (0x7f081081).
    */
   public static final int tv_message = 2131234931;
   public static final int tv_message_num = 2131234935;
   public static final int tv_minute_colon = 2131234938;
   public static final int tv_money_tip = 2131234942;
   public static final int tv_more = 2131234943;
   public static final int tv_more_tab = 2131234944;
   public static final int tv_my_auction = 2131234947;
   public static final int tv_my_auction_code = 2131234948;
   public static final int tv_my_auction_count = 2131234949;
   public static final int tv_my_auction_empty_tips = 2131234950;
   public static final int tv_my_deposit = 2131234951;
   public static final int tv_name = 2131234953;
   public static final int tv_new = 2131234960;
   /**
    * The tv_nft_ fields from here through tv_nft_user_item_tag take 2131234962 to 2131235066 with
    * no hole, which is 105 consecutive values.
    */
   public static final int tv_nft_card_search_cancel = 2131234962;
   public static final int tv_nft_collect_play_select_card_power = 2131234963;
   public static final int tv_nft_collect_play_select_card_tag = 2131234964;
   public static final int tv_nft_collect_play_self_employed_item_desc = 2131234965;
   public static final int tv_nft_collect_play_self_employed_item_energy = 2131234966;
   public static final int tv_nft_collection_filter_count = 2131234967;
   public static final int tv_nft_collection_filter_item_label = 2131234968;
   public static final int tv_nft_collection_filter_label = 2131234969;
   public static final int tv_nft_collection_filter_query = 2131234970;
   public static final int tv_nft_collection_filter_reset = 2131234971;
   public static final int tv_nft_collection_filter_select = 2131234972;
   public static final int tv_nft_collection_filter_title = 2131234973;
   public static final int tv_nft_collection_play_addition_buy = 2131234974;
   public static final int tv_nft_collection_play_addition_card_name = 2131234975;
   public static final int tv_nft_collection_play_addition_close = 2131234976;
   public static final int tv_nft_collection_play_addition_new_title = 2131234977;
   public static final int tv_nft_collection_play_addition_present = 2131234978;
   public static final int tv_nft_collection_play_bottom_energy = 2131234979;
   public static final int tv_nft_collection_play_bottom_energy_label = 2131234980;
   public static final int tv_nft_collection_play_bottom_energy_total = 2131234981;
   public static final int tv_nft_collection_play_bottom_star_label = 2131234982;
   public static final int tv_nft_collection_play_bottom_value = 2131234983;
   public static final int tv_nft_collection_play_card_add_desc = 2131234984;
   public static final int tv_nft_collection_play_card_add_title = 2131234985;
   public static final int tv_nft_collection_play_card_count_label = 2131234986;
   public static final int tv_nft_collection_play_card_count_next = 2131234987;
   public static final int tv_nft_collection_play_card_energy = 2131234988;
   public static final int tv_nft_collection_play_card_percent = 2131234989;
   public static final int tv_nft_collection_play_card_title = 2131234990;
   public static final int tv_nft_collection_play_header_value = 2131234991;
   public static final int tv_nft_collection_play_rocket_add = 2131234992;
   public static final int tv_nft_collection_play_select_confirm = 2131234993;
   public static final int tv_nft_collection_play_select_disable_num = 2131234994;
   public static final int tv_nft_collection_play_select_disable_rule = 2131234995;
   public static final int tv_nft_collection_play_select_filter_confirm = 2131234996;
   public static final int tv_nft_collection_play_select_filter_reset = 2131234997;
   public static final int tv_nft_collection_play_select_item_empty = 2131234998;
   public static final int tv_nft_collection_play_select_rule_first = 2131234999;
   public static final int tv_nft_collection_play_select_rule_second = 2131235000;
   public static final int tv_nft_collection_play_select_rule_second_max = 2131235001;
   public static final int tv_nft_collection_play_select_table_filter = 2131235002;
   public static final int tv_nft_collection_play_select_table_filter_num = 2131235003;
   public static final int tv_nft_collection_play_select_table_filter_top = 2131235004;
   public static final int tv_nft_collection_play_select_table_rarity = 2131235005;
   public static final int tv_nft_collection_play_select_table_rarity_bottom = 2131235006;
   public static final int tv_nft_collection_play_select_table_rarity_top = 2131235007;
   public static final int tv_nft_collection_play_select_table_time = 2131235008;
   public static final int tv_nft_collection_play_select_table_time_bottom = 2131235009;
   public static final int tv_nft_collection_play_select_table_time_top = 2131235010;
   public static final int tv_nft_collection_play_self_employed_buy = 2131235011;
   public static final int tv_nft_collection_play_self_employed_close = 2131235012;
   public static final int tv_nft_collection_play_self_employed_rule = 2131235013;
   public static final int tv_nft_collection_play_series_rule_bottom_desc = 2131235014;
   public static final int tv_nft_collection_play_series_rule_top_desc = 2131235015;
   public static final int tv_nft_exchange_chain_desc = 2131235016;
   public static final int tv_nft_exchange_chain_label = 2131235017;
   public static final int tv_nft_exchange_chain_ok = 2131235018;
   public static final int tv_nft_exchange_confirm = 2131235019;
   public static final int tv_nft_exchange_history_time = 2131235020;
   public static final int tv_nft_exchange_history_title = 2131235021;
   public static final int tv_nft_exchange_label_desc = 2131235022;
   public static final int tv_nft_exchange_label_desc_top = 2131235023;
   public static final int tv_nft_exchange_label_title = 2131235024;
   public static final int tv_nft_exchange_search = 2131235025;
   public static final int tv_nft_exchange_success_go = 2131235026;
   public static final int tv_nft_exchange_success_tip = 2131235027;
   public static final int tv_nft_gallery_card_state = 2131235028;
   public static final int tv_nft_gallery_card_title = 2131235029;
   public static final int tv_nft_programme_detail_brief_author_desc = 2131235030;
   public static final int tv_nft_programme_detail_brief_author_name = 2131235031;
   public static final int tv_nft_programme_detail_brief_collect = 2131235032;
   public static final int tv_nft_programme_detail_brief_desc = 2131235033;
   public static final int tv_nft_programme_detail_brief_desc_expand = 2131235034;
   public static final int tv_nft_programme_detail_brief_next = 2131235035;
   public static final int tv_nft_programme_detail_brief_title = 2131235036;
   public static final int tv_nft_programme_expand = 2131235037;
   public static final int tv_nft_programme_title = 2131235038;
   public static final int tv_nft_project_detail_author_arrow = 2131235039;
   public static final int tv_nft_project_detail_author_desc = 2131235040;
   public static final int tv_nft_project_detail_author_name = 2131235041;
   public static final int tv_nft_project_detail_brief_progress = 2131235042;
   public static final int tv_nft_project_detail_brief_progress_hint = 2131235043;
   public static final int tv_nft_project_detail_brief_remind = 2131235044;
   public static final int tv_nft_project_detail_brief_state = 2131235045;
   public static final int tv_nft_project_detail_brief_title = 2131235046;
   public static final int tv_nft_project_detail_card_amount = 2131235047;
   public static final int tv_nft_project_detail_card_price = 2131235048;
   public static final int tv_nft_project_detail_card_tag1 = 2131235049;
   public static final int tv_nft_project_detail_card_tag2 = 2131235050;
   public static final int tv_nft_project_detail_card_title = 2131235051;
   public static final int tv_nft_project_detail_collect_name = 2131235052;
   public static final int tv_nft_project_detail_collect_next = 2131235053;
   public static final int tv_nft_project_detail_filter_price_down = 2131235054;
   public static final int tv_nft_project_detail_filter_price_up = 2131235055;
   public static final int tv_nft_project_detail_filter_rank_down = 2131235056;
   public static final int tv_nft_project_detail_filter_rank_up = 2131235057;
   public static final int tv_nft_transfer_confirm = 2131235058;
   public static final int tv_nft_transfer_search = 2131235059;
   public static final int tv_nft_transfer_search_label = 2131235060;
   public static final int tv_nft_transfer_user_label = 2131235061;
   public static final int tv_nft_transfer_user_name = 2131235062;
   public static final int tv_nft_transfer_verify_code = 2131235063;
   public static final int tv_nft_transfer_verify_confirm = 2131235064;
   public static final int tv_nft_transfer_verify_mobile = 2131235065;
   public static final int tv_nft_user_item_tag = 2131235066;
   public static final int tv_noMore = 2131235068;
   public static final int tv_notice = 2131235073;
   public static final int tv_notice_tip = 2131235074;
   public static final int tv_novelty_amount = 2131235077;
   public static final int tv_novelty_name = 2131235078;
   public static final int tv_novelty_progress = 2131235079;
   public static final int tv_novelty_support = 2131235080;
   public static final int tv_novelty_title = 2131235081;
   /**
    * tv_ntf_ and tv_nft_ differ by two swapped letters and form separate groups. Swapping the
    * letters in a name gives a different field or no field at all. Counting the tv_novelty_ fields
    * just above, values 5077 to 5111 run without a break.
    */
   public static final int tv_ntf_collection_air_drop_close = 2131235082;
   public static final int tv_ntf_collection_air_drop_item_label = 2131235083;
   public static final int tv_ntf_collection_air_drop_title = 2131235084;
   public static final int tv_ntf_collection_all_collect = 2131235085;
   public static final int tv_ntf_collection_all_collect_number = 2131235086;
   public static final int tv_ntf_collection_box_next = 2131235087;
   public static final int tv_ntf_collection_box_open_customized = 2131235088;
   public static final int tv_ntf_collection_box_open_show = 2131235089;
   public static final int tv_ntf_collection_box_open_title = 2131235090;
   public static final int tv_ntf_collection_detail_download_avatar = 2131235091;
   public static final int tv_ntf_collection_detail_download_url = 2131235092;
   public static final int tv_ntf_collection_detail_item_info_arrow = 2131235093;
   public static final int tv_ntf_collection_detail_item_info_key = 2131235094;
   public static final int tv_ntf_collection_detail_item_info_value = 2131235095;
   public static final int tv_ntf_collection_detail_item_title = 2131235096;
   public static final int tv_ntf_collection_detail_name = 2131235097;
   public static final int tv_ntf_collection_detail_title = 2131235098;
   public static final int tv_ntf_collection_filter = 2131235099;
   public static final int tv_ntf_collection_get_more = 2131235100;
   public static final int tv_ntf_collection_my_right_tip = 2131235101;
   public static final int tv_ntf_collection_open_digital_art_user = 2131235102;
   public static final int tv_ntf_collection_open_digital_art_user_arrow = 2131235103;
   public static final int tv_ntf_collection_operation_btn = 2131235104;
   public static final int tv_ntf_collection_release_desc = 2131235105;
   public static final int tv_ntf_collection_title_name = 2131235106;
   public static final int tv_ntf_collection_user_fans = 2131235107;
   public static final int tv_ntf_collection_user_fans_number = 2131235108;
   public static final int tv_ntf_collection_user_follow = 2131235109;
   public static final int tv_ntf_collection_user_follow_number = 2131235110;
   public static final int tv_ntf_collection_user_name = 2131235111;
   public static final int tv_offer_num = 2131235113;
   public static final int tv_onSalesNm = 2131235115;
   public static final int tv_one_content = 2131235116;
   public static final int tv_one_line = 2131235117;
   public static final int tv_one_screen_item = 2131235118;
   public static final int tv_one_title = 2131235119;
   public static final int tv_open_box = 2131235123;
   public static final int tv_open_collection = 2131235124;
   public static final int tv_open_time = 2131235125;
   public static final int tv_operate = 2131235127;
   /**
    * tv_operate holds …127 and this field holds …167, so the forty values between them are unused
    * in this class.
    */
   public static final int tv_paid_lock_deposit_hint = 2131235167;
   public static final int tv_paid_lock_deposit_value = 2131235168;
   public static final int tv_paid_unlock_deposit_unit = 2131235169;
   public static final int tv_paid_unlock_deposit_value = 2131235170;
   public static final int tv_paid_valid_deposit_hint = 2131235171;
   public static final int tv_paid_valid_deposit_value = 2131235172;
   public static final int tv_past_auction = 2131235174;
   public static final int tv_pay = 2131235175;
   /**
    * From tv_pay_all_deposit (…177) to tv_percent (…186) the values rise by one per line. tv_pay
    * (…175) sits one above tv_past_auction (…174), with …176 unused here.
    */
   public static final int tv_pay_all_deposit = 2131235177;
   public static final int tv_pay_deposit = 2131235178;
   public static final int tv_pay_deposit_btn_subtitle = 2131235179;
   public static final int tv_pay_deposit_btn_title = 2131235180;
   public static final int tv_pay_deposit_cumulatively = 2131235181;
   public static final int tv_pay_deposit_desc = 2131235182;
   public static final int tv_pay_deposit_entrance = 2131235183;
   public static final int tv_pay_deposit_num_cumulatively = 2131235184;
   public static final int tv_people = 2131235185;
   /**
    * 2131235186 is 0x7f081172, the largest value among the fields in this tail run.
    * tv_photo_ratio, declared higher up, holds 2131235196, ten more, and is the largest value in
    * the class. tvPercentage (0x7f080c6f) is a different ID.
    */
   public static final int tv_percent = 2131235186;
}
