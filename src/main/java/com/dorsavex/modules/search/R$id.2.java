package com.dorsavex.modules.search;

/**
 * Holds the view ids for this module as int fields, one per name. Each value in the class is
 * strictly greater than the one before it, so no two names here share an id. The names rise in
 * alphabetical order along with their values. Keep that order when editing so that a duplicated or
 * misplaced value shows up as a break in the sequence.
 */
public final class R$id {
  /**
   * The constructor is private and the class is final, so the class is never instantiated or
   * subclassed. It is only read through its static fields.
   */
  private R$id() {
  }

  /**
   * Every field from here to the static block is a constant variable, a static final int set at
   * its declaration. The Java compiler copies such values into every class that reads them. If one
   * of these numbers changes, any caller compiled against the old value keeps the old number until
   * it is recompiled.
   */
  public static final int aplsv = 2131230832;

  /**
   * Neighbouring values need not be consecutive. aplsv to appBarLayout differs by 1 (2131230833 -
   * 2131230832), while appBarLayout to appbar differs by 3 (2131230836 - 2131230833).
   */
  public static final int appBarLayout = 2131230833;

  /**
   * Names that differ only in letter case are separate fields with separate ids. A lookup by the
   * wrong one of the pair finds a different view or none at all.
   */
  public static final int appbar = 2131230836;

  public static final int art_filter_container = 2131230843;

  public static final int art_search_product_drawer = 2131230844;

  public static final int auctionFilterBar = 2131230851;

  public static final int auction_filter_container = 2131230852;

  public static final int auction_search_product_drawer = 2131230854;

  public static final int bg_filter = 2131230917;

  public static final int cateFilter = 2131230991;

  public static final int checkbox = 2131231028;

  public static final int cl_content = 2131231055;

  public static final int collapsing = 2131231125;

  public static final int coordinator = 2131231136;

  public static final int drawerContent = 2131231248;

  public static final int drawerLayout = 2131231249;

  public static final int et_search_keys = 2131231307;

  public static final int filterBar = 2131231328;

  public static final int first_filterBtn = 2131231330;

  public static final int fl_correction = 2131231374;

  public static final int fl_filter = 2131231379;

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

  public static final int img_search_board_entrance_01 = 2131231592;

  public static final int img_search_board_entrance_02 = 2131231593;

  public static final int img_search_board_entrance_03 = 2131231594;

  public static final int img_search_board_entrance_04 = 2131231595;

  public static final int img_search_board_entrance_05 = 2131231596;

  public static final int img_search_board_entrance_06 = 2131231597;

  public static final int itv_search_store_arrow_right = 2131231672;

  public static final int itv_video = 2131231680;

  public static final int ivRankFirst = 2131231689;

  public static final int ivRankHot = 2131231690;

  public static final int ivRankImg = 2131231691;

  public static final int ivRankSecond = 2131231692;

  public static final int ivRankThird = 2131231693;

  public static final int ivStoreResource = 2131231716;

  public static final int iv_arrow = 2131231731;

  public static final int iv_backTop = 2131231880;

  public static final int iv_bgImg = 2131231884;

  public static final int iv_brandImg = 2131231893;

  public static final int iv_img = 2131232042;

  public static final int iv_search_result_art_product_artisan_follow = 2131232229;

  public static final int iv_search_result_art_product_head = 2131232230;

  public static final int iv_search_result_empty_icon = 2131232231;

  public static final int iv_search_result_empty_img = 2131232232;

  public static final int iv_search_result_tag = 2131232233;

  public static final int iv_search_store_name = 2131232235;

  public static final int iv_shop_follow_item_recommendation_thumb = 2131232254;

  public static final int iv_shop_follow_view_product_thumb = 2131232255;

  public static final int iv_social_result_topic_header = 2131232267;

  public static final int iv_thumb = 2131232292;

  public static final int line1 = 2131232387;

  public static final int line2 = 2131232388;

  public static final int line3 = 2131232389;

  public static final int liv_search_single_product_pic = 2131232406;

  public static final int llFilterBar = 2131232427;

  public static final int llTopTabs = 2131232445;

  public static final int ll_container = 2131232621;

  public static final int ll_filter = 2131232651;

  public static final int ll_filterBar = 2131232652;

  public static final int ll_more = 2131232712;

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

  public static final int pv_shop_follow_item_recommendation_product1 = 2131233187;

  public static final int pv_shop_follow_item_recommendation_product2 = 2131233188;

  public static final int pv_shop_follow_item_recommendation_product3 = 2131233189;

  public static final int pv_shop_follow_view_product_price = 2131233190;

  public static final int rcy_search_fcategory_tags = 2131233220;

  public static final int recyclerView = 2131233226;

  public static final int recycler_content = 2131233227;

  public static final int rl_arrow_shadow = 2131233267;

  public static final int rl_brand = 2131233313;

  public static final int rl_recommendation_header = 2131233424;

  public static final int rl_search_flutter_root = 2131233429;

  public static final int rl_search_history = 2131233430;

  public static final int rl_select = 2131233432;

  public static final int rv_filter_content = 2131233545;

  public static final int rv_search_associate = 2131233577;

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

  public static final int tvRankDesc = 2131233906;

  public static final int tvRankTitle = 2131233907;

  public static final int tv_address = 2131233987;

  public static final int tv_brandName = 2131234431;

  public static final int tv_buy_count = 2131234451;

  public static final int tv_buy_same_brand = 2131234454;

  /**
   * From here the names switch to the wgt_ prefix, and the values jump ahead. tv_buy_same_brand is
   * 2131234451 + 3 = 2131234454, and wgt_art_ticket_tab_recommend is 2131236033. The range between
   * them is taken by the ids assigned in the static block below.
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

  public static final int withText = 2131236210;

  public static final int wrap = 2131236211;

  /**
   * wrap, wrap_content and wrap_reverse are separate ids with their own values. They are used by
   * name like every other field here.
   */
  public static final int wrap_content = 2131236212;

  public static final int wrap_reverse = 2131236213;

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

  public static final int ytv_title = 2131236331;

  // Ids declared in the other parts of this class.
  static {
    // These fields get their values in this static initializer rather than at declaration. That
    // makes them ordinary static fields, not constant variables. Callers read them at run time,
    // and the first such read runs this initializer.
    tv_cateName = 2131234507;
    tv_compound = 2131234578;
    tv_confirm = 2131234581;
    tv_confirm_filter = 2131234582;
    tv_desc = 2131234696;
    tv_filter_title = 2131234747;
    tv_hot = 2131234810;
    tv_item_text = 2131234848;
    tv_keyWord = 2131234850;
    tv_more = 2131234943;
    tv_new = 2131234960;
    tv_noMore = 2131235068;
    tv_onSalesNm = 2131235115;
    tv_refund_hint = 2131235293;
    tv_reset = 2131235316;
    tv_reset_filter = 2131235318;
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
    v_line = 2131235757;
    v_shadow = 2131235781;
    view_divider = 2131235840;
    view_mask = 2131235874;
    // viewpager is the last assignment and the largest value in this block. It is still 118 below
    // the first wgt_ id (2131236033 - 2131235915).
    viewpager = 2131235915;
  }
}
