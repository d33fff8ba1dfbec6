package com.milania.module.shell;

/**
 * Constant view IDs in Android's packed 0xPPTTEEEE resource form: package byte, type byte, then a
 * 16-bit entry index. Because each initialised field is a static final int set from a literal, it
 * is a compile-time constant, so javac copies the number into every class that reads it. A changed
 * value only reaches classes that are compiled again. Being final also lets these fields serve as
 * switch case labels.
 */
public final class R$id {
  public static final int switch_domain;

  public static final int tv_14;
  public static final int tvMessage;
  public static final int tvPlaceHolder;

  /**
   * Worked split of the first value: 0x7f080b4a is package 0x7f, type 0x08 and entry 0x0b4a, which
   * is 11*256 + 4*16 + 10 = 2890. Every value with an initialiser shares the 0x7f08 high half, so
   * all are of one resource type. They stay below 0x7f090000, so any two entries differ only in
   * the low 16 bits.
   */
  public static final int searchDrawerContent = 0x7f080b4a;
  public static final int searchDrawerLayout = 0x7f080b4b;
  /**
   * Values rise in ASCII order of the field name, so capitals sort before '_'. That is why
   * searchDrawerLayout (…b4b) comes before search_badge (…b4c). The numbers are not contiguous
   * (search_bar is …b4d, search_button is …b50), so never derive one ID by adding an offset to
   * another.
   */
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
  public static final int select_dialog_listview = 0x7f080b5d;
  public static final int selected = 0x7f080b5e;
  /**
   * The sensors_analytics_* entries run in an unbroken sequence from …b5f to …b73. The
   * sensorsdata_* entries follow them because '_' sorts before 'd'.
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
  public static final int sensorsdata_analytics_loading_image1 = 0x7f080b74;
  public static final int sensorsdata_analytics_loading_image2 = 0x7f080b75;
  public static final int sensorsdata_analytics_loading_image3 = 0x7f080b76;
  public static final int sensorsdata_analytics_loading_image4 = 0x7f080b77;
  public static final int series_detail_layout = 0x7f080b78;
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
  public static final int srl = 0x7f080bab;
  public static final int srl_auc_live = 0x7f080bac;
  public static final int srl_classics_arrow = 0x7f080bad;
  public static final int srl_classics_arrow_fl = 0x7f080bae;
  public static final int srl_classics_center = 0x7f080baf;
  public static final int srl_classics_divider = 0x7f080bb0;
  public static final int srl_classics_progress = 0x7f080bb1;
  public static final int srl_classics_title = 0x7f080bb2;
  public static final int srl_classics_update = 0x7f080bb3;
  public static final int srl_lotgroup = 0x7f080bb6;
  public static final int srl_sheet_comment_list_content = 0x7f080bb7;
  public static final int srl_social_sheet_product = 0x7f080bb8;
  public static final int srl_social_sheet_product_content = 0x7f080bb9;
  public static final int srl_social_sheet_user = 0x7f080bba;
  public static final int srl_web_content = 0x7f080bbb;
  /**
   * Plain words like standard, start, stop and stretch are ordinary IDs in this table and carry no
   * behaviour of their own. Look them up by field, not by the literal number.
   */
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
  public static final int subTitle = 0x7f080bc7;
  public static final int submenuarrow = 0x7f080bc8;
  public static final int submit = 0x7f080bc9;
  public static final int submit_area = 0x7f080bca;
  public static final int submit_loading = 0x7f080bcb;
  public static final int submit_tx = 0x7f080bcc;
  /**
   * subTitle (…bc7) and subtitle (…bcd) differ only in case and have different values. Looking up
   * a view with the wrong one returns a different view or null, and the compiler cannot catch it.
   */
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
  public static final int switch_button = 0x7f080be0;

  public static final int tabFilters = 0x7f080be5;
  /**
   * tabLayout (…be6) and tablayout (…be9) are separate IDs that differ only in letter case. A
   * layout that declares one cannot be found through the other.
   */
  public static final int tabLayout = 0x7f080be6;
  public static final int tabMode = 0x7f080be7;
  public static final int tablayout = 0x7f080be9;
  public static final int tablayout_detail_lift = 0x7f080bea;
  public static final int tableBar = 0x7f080beb;
  public static final int tagLayout = 0x7f080bee;
  public static final int tagList = 0x7f080bef;
  public static final int tagName = 0x7f080bf0;
  public static final int tagView = 0x7f080bf1;
  /**
   * The tag_* values are positive application IDs with the 0x7f package byte. Used as keys for
   * View.setTag(int, Object), they meet that method's rule that a key must be a resource ID; a
   * bare small int would be rejected.
   */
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
  public static final int tag_unhandled_key_event_manager = 0x7f080bff;
  public static final int tag_unhandled_key_listeners = 0x7f080c00;
  public static final int tag_video_live_product_tag = 0x7f080c01;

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
  /**
   * text (…c0e) and text2 (…c0f) are adjacent but independent IDs. Neither is computed from the
   * other.
   */
  public static final int text = 0x7f080c0e;
  public static final int text2 = 0x7f080c0f;

  public static final int textSpacerNoButtons = 0x7f080c11;
  public static final int textSpacerNoTitle = 0x7f080c12;

  /**
   * textWatcher is placed before text_input_* because 'W' sorts before '_'. Likewise textinput_*
   * follows text_input_* because '_' sorts before 'i'.
   */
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
   * title, titleBar, titleDividerNoCustom and title_layout keep the same ASCII order, with 'B' <
   * 'D' < '_'. That keeps their values ascending, from …c1f to …c22.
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
   * tvMsg is the only one of the similar message-style names here with an assigned value (…c6a).
   * Code that reads tvMessage gets a different field.
   */
  public static final int tvMsg = 0x7f080c6a;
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
  /**
   * tvTitle (…c87) comes before tv_act_label (…cac) because uppercase 'T' and 'V' sort before '_'.
   * All camel-case tv* names therefore take lower values than the snake-case tv_* ones.
   */
  public static final int tvTitle = 0x7f080c87;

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
  /**
   * tv_art_fair_gallery_detail_title (…d08) and tv_art_follow_notify_close (…d09) are consecutive
   * entries, since "fa" sorts before "fo".
   */
  public static final int tv_art_fair_gallery_detail_title = 0x7f080d08;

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
   * with the first value it bounds this range at entries 2890 to 3424. Being a range does not make
   * it continuous, so membership cannot be tested by a range check alone.
   */
  public static final int tv_art_recommend_more_content = 0x7f080d60;
}
