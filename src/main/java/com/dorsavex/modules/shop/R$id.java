package com.dorsavex.modules.shop;

/**
 * Holds the integer resource ids for views and tags under the name `R$id`, which is how the nested
 * class `R.id` is named once compiled. Each field is a `static final int` with a constant
 * initializer, so javac copies the number into every class that reads it. A changed value only
 * reaches code that is compiled again against this class. Code built earlier keeps the old number
 * and will look up the wrong view or tag. Look ids up by name; the numbers themselves carry no
 * meaning that other code should depend on.
 */
public final class R$id {
    /**
     * Worked example of the packed id layout: 2131231582 is 0x7F08035E. The top byte is 0x7F, the
     * next byte is 0x08, and the low 16 bits (0x035E = 862) are the entry index. Every initialized
     * value in this class falls between 0x7F080262 and 0x7F08046F. So the values differ only in
     * their low 16 bits, and none of them fits in a short or a byte.
     */
    public static final int image = 2131231582;
    public static final int image_view = 2131231584;
    public static final int img = 2131231585;
    public static final int imgRichpushBtnBack = 2131231586;
    public static final int imgView = 2131231587;
    public static final int img_search_board_entrance_01 = 2131231592;
    public static final int img_search_board_entrance_02 = 2131231593;
    public static final int img_search_board_entrance_03 = 2131231594;
    public static final int img_search_board_entrance_04 = 2131231595;
    public static final int img_search_board_entrance_05 = 2131231596;
    public static final int img_search_board_entrance_06 = 2131231597;
    /**
     * The numbered names here (item1, item2, item3) are separate ids with their own values.
     * Building one of these names from a loop counter needs a name-to-id lookup, not arithmetic on
     * the number.
     */
    public static final int include_article_recommend_card_item1 = 2131231605;
    public static final int include_article_recommend_card_item2 = 2131231606;
    public static final int include_article_recommend_card_item3 = 2131231607;
    public static final int include_article_recommend_live = 2131231608;
    public static final int include_article_recommend_live_item = 2131231609;
    public static final int include_article_recommend_live_item1 = 2131231610;
    public static final int include_article_recommend_live_item2 = 2131231611;
    public static final int include_article_recommend_live_item3 = 2131231612;
    public static final int include_article_recommend_post = 2131231613;
    public static final int include_article_recommend_product = 2131231614;
    public static final int include_article_recommend_video = 2131231615;
    public static final int info = 2131231617;
    /**
     * This name is the same as the `invisible` visibility value used in layout XML. Ids like this
     * one and `gone`, `italic`, `fitCenter`, `ifRoom`, `homeAsUp`, `hardware` and `flex_end` are
     * declared because resource compilation gives an id to every named attribute value. Code does
     * not normally find views by them.
     */
    public static final int invisible = 2131231619;
    public static final int isbi_channel_banner = 2131231621;
    public static final int italic = 2131231622;
    public static final int item = 2131231623;
    public static final int item_composition_left = 2131231624;
    public static final int item_composition_right = 2131231625;
    public static final int item_one_line_persuade_vip_card = 2131231626;
    public static final int item_rec_cms_card_brand = 2131231627;
    public static final int item_rec_cms_card_image = 2131231628;
    public static final int item_rec_cms_card_pgc_h = 2131231629;
    public static final int item_rec_cms_card_pgc_v = 2131231630;
    public static final int item_rec_cms_card_product = 2131231631;
    public static final int item_rec_cms_card_topic = 2131231632;
    public static final int item_rec_cms_card_ugc = 2131231633;
    public static final int item_recommend_left = 2131231634;
    public static final int item_recommend_right = 2131231635;
    /**
     * This name matches the view tag key that RecyclerView's ItemTouchHelper uses to store an
     * item's elevation while it is dragged. A tag keyed by a resource id gets its own slot, so
     * this key does not clash with ids chosen by other code.
     */
    public static final int item_touch_helper_previous_elevation = 2131231642;
    public static final int item_two_line_persuade_vip_card = 2131231643;
    public static final int item_type = 2131231644;
    public static final int itvIcon = 2131231645;
    public static final int itv_arrow = 2131231646;
    public static final int itv_artconsultant_entrance = 2131231648;
    public static final int itv_auction_btn_icon = 2131231649;
    public static final int itv_bid_by_agent_rule = 2131231650;
    public static final int itv_bid_count_arrowBottom = 2131231651;
    public static final int itv_bid_count_arrowTop = 2131231652;
    public static final int itv_bid_rule = 2131231653;
    public static final int itv_category = 2131231654;
    public static final int itv_category_next = 2131231655;
    public static final int itv_check_all_bid_by_agent = 2131231656;
    public static final int itv_close = 2131231657;
    public static final int itv_deposit_rule = 2131231658;
    public static final int itv_expand = 2131231659;
    public static final int itv_icon_down = 2131231660;
    public static final int itv_icon_next = 2131231661;
    public static final int itv_next = 2131231662;
    public static final int itv_operate_btn = 2131231663;
    public static final int itv_prediction_item_next = 2131231664;
    public static final int itv_price_arrowBottom = 2131231665;
    public static final int itv_price_arrowTop = 2131231666;
    public static final int itv_product_action = 2131231667;
    public static final int itv_product_board_next = 2131231668;
    public static final int itv_remind_btn = 2131231669;
    public static final int itv_screen = 2131231671;
    public static final int itv_search_store_arrow_right = 2131231672;
    public static final int itv_select_btn = 2131231673;
    public static final int itv_selected_sort_rule = 2131231675;
    public static final int itv_sort = 2131231676;
    public static final int itv_type_count_next = 2131231677;
    public static final int itv_unlimited_quota_right_alert = 2131231678;
    public static final int itv_validate_pay_deposit_alert = 2131231679;
    public static final int itv_video = 2131231680;
    /**
     * The short names here (`iv`, `ivBg` and others) are layout ids used as they stand. Their
     * meaning comes only from the layouts that declare them.
     */
    public static final int iv = 2131231681;
    public static final int ivBg = 2131231682;
    public static final int ivCategory = 2131231683;
    public static final int ivCircle = 2131231684;
    public static final int ivContents = 2131231685;
    public static final int ivHeader = 2131231687;
    public static final int ivProductImg = 2131231688;
    public static final int ivRankFirst = 2131231689;
    public static final int ivRankHot = 2131231690;
    public static final int ivRankImg = 2131231691;
    public static final int ivRankSecond = 2131231692;
    public static final int ivRankThird = 2131231693;
    public static final int ivRecBrandLogo = 2131231694;
    public static final int ivRecBrandMore = 2131231695;
    public static final int ivRecImgCardImg = 2131231696;
    public static final int ivRecPGCHImg = 2131231697;
    public static final int ivRecPGCHMore = 2131231698;
    public static final int ivRecPGCHVideo = 2131231699;
    public static final int ivRecPGCVImg = 2131231700;
    public static final int ivRecPGCVMore = 2131231701;
    public static final int ivRecTopicCardImg1 = 2131231702;
    public static final int ivRecTopicCardImg2 = 2131231703;
    public static final int ivRecTopicCardImg3 = 2131231704;
    public static final int ivRecTopicCardImg4 = 2131231705;
    public static final int ivRecTopicCardImgSingle = 2131231706;
    public static final int ivRecTopicMore = 2131231707;
    public static final int ivRecUGCImg = 2131231708;
    public static final int ivRecUGCMore = 2131231709;
    public static final int ivRecUGCProImg = 2131231710;
    public static final int ivRecUGCUserAvatar = 2131231711;
    public static final int ivRecUGCVideo = 2131231712;
    public static final int ivRoundImg = 2131231713;
    public static final int ivStoreResource = 2131231716;
    public static final int ivThumb = 2131231717;
    public static final int ivTip = 2131231718;
    public static final int iv_adviser_avatar = 2131231725;
    public static final int iv_album_arrow = 2131231726;
    public static final int iv_album_close = 2131231727;
    public static final int iv_album_file_thumb = 2131231728;
    public static final int iv_album_folder_thumb = 2131231729;
    public static final int iv_archer = 2131231730;
    public static final int iv_arrow = 2131231731;
    public static final int iv_art_article_artist_header = 2131231733;
    public static final int iv_art_article_artist_v = 2131231734;
    public static final int iv_art_article_author_header = 2131231735;
    public static final int iv_art_article_author_v = 2131231736;
    public static final int iv_art_article_cover_artist_header = 2131231737;
    public static final int iv_art_article_guest_header = 2131231738;
    public static final int iv_art_article_guest_v = 2131231739;
    public static final int iv_art_article_live_state = 2131231740;
    public static final int iv_art_article_recommend_author = 2131231741;
    public static final int iv_art_article_recommend_author_v = 2131231742;
    public static final int iv_art_article_recommend_thumb = 2131231743;
    public static final int iv_art_auction_item_thumb = 2131231744;
    public static final int iv_art_auction_label = 2131231745;
    public static final int iv_art_auction_more = 2131231746;
    public static final int iv_art_banner_activity = 2131231747;
    public static final int iv_art_banner_collect = 2131231748;
    public static final int iv_art_banner_limit_label = 2131231749;
    public static final int iv_art_banner_video_image = 2131231750;
    public static final int iv_art_banner_video_mute = 2131231751;
    public static final int iv_art_banner_video_pause = 2131231752;
    public static final int iv_art_daily_thumb = 2131231753;
    public static final int iv_art_exhibition_entry_cover = 2131231754;
    public static final int iv_art_exhibition_entry_vip = 2131231755;
    public static final int iv_art_fair_gallery_detail_follow = 2131231756;
    public static final int iv_art_header_back = 2131231757;
    public static final int iv_art_header_more = 2131231758;
    public static final int iv_art_header_share = 2131231759;
    public static final int iv_art_icon_thumb = 2131231760;
    public static final int iv_art_icon_wait = 2131231761;
    public static final int iv_art_label_title = 2131231762;
    public static final int iv_art_life_background = 2131231763;
    public static final int iv_art_life_button_background = 2131231764;
    public static final int iv_art_life_button_content = 2131231765;
    public static final int iv_art_life_category_arrow = 2131231766;
    public static final int iv_art_life_category_background = 2131231767;
    public static final int iv_art_life_content = 2131231768;
    public static final int iv_art_lot_pro_img = 2131231769;
    public static final int iv_art_map_content = 2131231770;
    public static final int iv_art_product_adviser_popup_header = 2131231771;
    public static final int iv_art_product_adviser_popup_v = 2131231772;
    public static final int iv_art_product_author_icon = 2131231773;
    public static final int iv_art_product_author_other_arrow = 2131231774;
    public static final int iv_art_product_author_other_label = 2131231775;
    public static final int iv_art_product_bottom_collect = 2131231776;
    public static final int iv_art_product_card_thumb = 2131231777;
    public static final int iv_art_product_dislike_dislike_logo = 2131231778;
    public static final int iv_art_product_dislike_shadow = 2131231779;
    public static final int iv_art_product_limit_label = 2131231780;
    public static final int iv_art_product_module_header = 2131231781;
    public static final int iv_art_product_module_label = 2131231782;
    public static final int iv_art_product_module_v = 2131231783;
    public static final int iv_art_product_recommend_expand = 2131231784;
    public static final int iv_art_product_recommend_thumb = 2131231785;
    public static final int iv_art_product_service_item_icon = 2131231786;
    public static final int iv_art_product_thumb = 2131231787;
    public static final int iv_art_recommend_advertisement_thumb = 2131231788;
    public static final int iv_art_recommend_artist_header = 2131231789;
    public static final int iv_art_recommend_artist_thumb = 2131231790;
    public static final int iv_art_recommend_artist_v = 2131231791;
    public static final int iv_art_recommend_limit_label = 2131231792;
    public static final int iv_art_recommend_thumb = 2131231793;
    public static final int iv_art_scene_close = 2131231794;
    public static final int iv_art_scene_content = 2131231795;
    public static final int iv_art_subject_content = 2131231796;
    public static final int iv_art_test_background = 2131231797;
    public static final int iv_art_test_close = 2131231798;
    public static final int iv_art_test_content = 2131231799;
    public static final int iv_art_ticket_module_header = 2131231800;
    public static final int iv_art_ticket_module_v = 2131231801;
    public static final int iv_art_ticket_post_thumb = 2131231802;
    public static final int iv_art_ticket_poster_address = 2131231803;
    public static final int iv_art_ticket_poster_service = 2131231804;
    public static final int iv_art_ticket_poster_service_more = 2131231805;
    public static final int iv_art_ticket_poster_shadow = 2131231806;
    public static final int iv_art_ticket_poster_thumb = 2131231807;
    public static final int iv_art_ticket_poster_time = 2131231808;
    public static final int iv_art_ticket_recommend_thumb = 2131231809;
    public static final int iv_art_ticket_service = 2131231810;
    public static final int iv_art_video_image = 2131231811;
    public static final int iv_art_video_pause = 2131231812;
    public static final int iv_art_vip_label_icon = 2131231813;
    public static final int iv_art_works_more = 2131231814;
    public static final int iv_art_works_thumb = 2131231815;
    public static final int iv_article_body_art_thumb = 2131231816;
    public static final int iv_article_body_post_thumb = 2131231817;
    public static final int iv_article_body_product_buy = 2131231818;
    public static final int iv_article_body_product_out = 2131231819;
    public static final int iv_article_body_product_thumb = 2131231820;
    public static final int iv_article_body_resource_label = 2131231821;
    public static final int iv_article_bottom_like = 2131231822;
    public static final int iv_article_comment_empty_header = 2131231823;
    public static final int iv_article_comment_empty_v = 2131231824;
    public static final int iv_article_comment_recommend = 2131231825;
    public static final int iv_article_cover_artist_single_header = 2131231826;
    public static final int iv_article_cover_background = 2131231827;
    public static final int iv_article_cover_banner = 2131231828;
    public static final int iv_article_cover_detail = 2131231829;
    public static final int iv_article_cover_image = 2131231830;
    public static final int iv_article_guest_header = 2131231831;
    public static final int iv_article_guest_thumb = 2131231832;
    public static final int iv_article_guest_v = 2131231833;
    public static final int iv_article_recommend_card_background = 2131231837;
    public static final int iv_article_recommend_card_item_image = 2131231838;
    public static final int iv_article_recommend_live_background = 2131231839;
    public static final int iv_article_recommend_live_item2_header = 2131231840;
    public static final int iv_article_recommend_live_item2_tip_icon = 2131231841;
    public static final int iv_article_recommend_live_item2_v = 2131231842;
    public static final int iv_article_recommend_live_item_author_header = 2131231843;
    public static final int iv_article_recommend_live_item_author_v = 2131231844;
    public static final int iv_article_recommend_live_item_image = 2131231845;
    public static final int iv_article_recommend_live_item_like = 2131231846;
    public static final int iv_article_recommend_live_item_product1 = 2131231847;
    public static final int iv_article_recommend_live_item_product2 = 2131231848;
    public static final int iv_article_recommend_live_item_tip_icon = 2131231849;
    public static final int iv_article_title = 2131231850;
    public static final int iv_article_title_background = 2131231851;
    public static final int iv_auc_lice_hint_close = 2131231852;
    public static final int iv_auc_live_auction_cover = 2131231853;
    public static final int iv_auc_live_back = 2131231854;
    public static final int iv_auc_live_bid_record_invalid = 2131231855;
    /**
     * The fields are not in numeric order. At this point the values drop from 2131231855 back to
     * 2131231477, and later to 2131231330. Declaration order has no effect on the values, so you
     * can reorder or add lines without renumbering anything. Don't assume any field's neighbour is
     * the next id.
     */
    public static final int font_system_default = 2131231477;
    public static final int forever = 2131231479;
    public static final int fragment_container = 2131231481;
    /**
     * This name matches the tag key AndroidX Fragment uses to link a view to its
     * FragmentContainerView host. Keep it distinct from layout ids so that it never stands in for
     * a real view id.
     */
    public static final int fragment_container_view_tag = 2131231482;
    public static final int frameLayout = 2131231483;
    public static final int front = 2131231487;
    /**
     * `ghost_view` and `ghost_view_holder` match the tag keys used by AndroidX Transition while a
     * view is drawn as an overlay during a transition.
     */
    public static final int ghost_view = 2131231488;
    public static final int ghost_view_holder = 2131231489;
    /**
     * This name matches the tag key Glide uses to attach a pending image request to a target view.
     * Giving that slot to other data would separate the request from its view.
     */
    public static final int glide_custom_view_target_tag = 2131231490;
    public static final int gone = 2131231491;
    public static final int group_auc_live_auction_state = 2131231494;
    public static final int group_auc_live_bid_hint = 2131231495;
    public static final int group_auc_live_fullscreen = 2131231496;
    public static final int group_auc_live_next_bid = 2131231497;
    public static final int group_auc_live_not_fullscreen = 2131231498;
    public static final int group_auc_live_waiting_state = 2131231499;
    public static final int group_auc_product_state = 2131231500;
    public static final int group_bid_btn = 2131231501;
    public static final int group_bid_by_agent = 2131231502;
    public static final int group_bid_price = 2131231503;
    public static final int group_btns = 2131231504;
    public static final int group_buy_desc;
    public static final int group_current_total_deposit = 2131231507;
    public static final int group_day = 2131231508;
    public static final int group_divider = 2131231509;
    public static final int group_ed_deposit = 2131231510;
    public static final int group_increase_price = 2131231511;
    public static final int group_left_guide = 2131231512;
    public static final int group_left_view = 2131231513;
    public static final int group_limited_quota = 2131231514;
    public static final int group_line = 2131231515;
    public static final int group_my_auction_code = 2131231516;
    public static final int group_notice_tip = 2131231517;
    public static final int group_pay_deposit_cumulatively = 2131231518;
    public static final int group_pay_to_ceil_amount_right = 2131231519;
    public static final int group_price = 2131231520;
    public static final int group_renew_btn = 2131231523;
    public static final int group_right_divider_circle = 2131231524;
    public static final int group_right_guide = 2131231525;
    public static final int group_rtv_new_product_tag = 2131231526;
    public static final int group_start_price = 2131231529;
    public static final int group_state_not_finished = 2131231530;
    public static final int group_validate_pay_deposit = 2131231532;
    public static final int group_verify_result_itv_rule = 2131231533;
    public static final int gv_social_sheet_image = 2131231538;
    public static final int hangFilterView = 2131231541;
    public static final int hardware = 2131231542;
    public static final int home = 2131231546;
    public static final int homeAsUp = 2131231547;
    public static final int honorRequest = 2131231548;
    /**
     * Arrow ids come in `...arrowTop` / `...arrowBottom` pairs for each sort field (bid count,
     * price, time). Each half has its own value, so code that toggles direction must hold both
     * ids.
     */
    public static final int ic_quota_value_bottom = 2131231554;
    public static final int icon = 2131231555;
    public static final int icon_arrow = 2131231556;
    public static final int icon_arrowBottom;
    public static final int icon_arrowTop;
    public static final int icon_article_tag = 2131231559;
    public static final int icon_bid_record_refresh = 2131231560;
    public static final int icon_change_auction_product = 2131231561;
    public static final int icon_eagle = 2131231563;
    public static final int icon_group = 2131231564;
    public static final int icon_price_arrowBottom = 2131231567;
    public static final int icon_price_arrowTop = 2131231568;
    public static final int icon_record_footer = 2131231569;
    public static final int icon_right = 2131231570;
    public static final int icon_select = 2131231572;
    public static final int icon_shop_name_next = 2131231574;
    public static final int icon_time_arrowBottom = 2131231575;
    public static final int icon_time_arrowTop = 2131231576;
    public static final int icontv_close = 2131231578;
    public static final int ifRoom = 2131231579;
    public static final int ignore = 2131231580;
    public static final int ignoreRequest = 2131231581;
    /**
     * `first_filterBtn`, `fl_filterBar` and `fl_filter` are separate names for separate views
     * despite the shared stem. The mixed case is part of the id and must match the layout exactly.
     */
    public static final int first_filterBtn = 2131231330;
    public static final int fitCenter = 2131231332;
    public static final int fitEnd = 2131231333;
    public static final int fitStart = 2131231334;
    public static final int fixed = 2131231336;
    public static final int fixed_deposit = 2131231337;
    public static final int fl = 2131231338;
    public static final int fl_album_file_check = 2131231339;
    public static final int fl_art_exhibition_entry_adviser = 2131231340;
    public static final int fl_art_exhibition_entry_vip = 2131231341;
    public static final int fl_art_explain_ok = 2131231342;
    public static final int fl_art_life_content = 2131231343;
    public static final int fl_art_lot_pro = 2131231344;
    public static final int fl_art_price = 2131231345;
    public static final int fl_art_product_limit_label = 2131231346;
    public static final int fl_art_recommend_limit_label = 2131231347;
    public static final int fl_article_recommend_live_item2_header = 2131231348;
    public static final int fl_artwork_product_cover = 2131231349;
    public static final int fl_auc_cover = 2131231350;
    public static final int fl_auc_custom_play_finished = 2131231351;
    public static final int fl_auc_custom_playing = 2131231352;
    public static final int fl_auc_loading = 2131231353;
    public static final int fl_auction_guide_head = 2131231354;
    public static final int fl_auction_predication_tag = 2131231355;
    public static final int fl_auction_product_container = 2131231356;
    public static final int fl_auction_product_cover = 2131231357;
    public static final int fl_auction_product_feed_art_more = 2131231358;
    public static final int fl_author_header = 2131231359;
    public static final int fl_bid_price_status = 2131231360;
    public static final int fl_brand_img_container = 2131231362;
    public static final int fl_channel = 2131231364;
    public static final int fl_chat_content = 2131231365;
    public static final int fl_chat_input_more = 2131231366;
    public static final int fl_cms_flutter_root = 2131231367;
    public static final int fl_composition_article_thumb = 2131231370;
    public static final int fl_container = 2131231371;
    public static final int fl_content = 2131231372;
    public static final int fl_content_container = 2131231373;
    public static final int fl_correction = 2131231374;
    public static final int fl_deposit_content = 2131231376;
    public static final int fl_deposit_rule = 2131231377;
    public static final int fl_expand = 2131231378;
    public static final int fl_filter = 2131231379;
    public static final int fl_filterBar = 2131231380;
    public static final int fl_filter_item_container = 2131231381;
    public static final int fl_follow_recommend_header = 2131231382;
    public static final int fl_head = 2131231383;
    public static final int fl_home_content = 2131231384;
    public static final int fl_home_tab_icon_top_scroll = 2131231385;
    public static final int fl_icon_arrow = 2131231386;
    public static final int fl_imageview_container = 2131231388;
    public static final int fl_img_container = 2131231389;
    public static final int fl_iv = 2131231392;
    public static final int fl_live_chat_popup_menu_copy = 2131231395;
    public static final int fl_live_chat_popup_menu_revoke = 2131231396;
    public static final int fl_live_hint = 2131231397;
    public static final int fl_live_msg_content = 2131231398;
    public static final int fl_live_msg_count = 2131231399;
    public static final int fl_loading_dot_view = 2131231400;
    public static final int fl_loading_parent = 2131231401;
    public static final int fl_media_page = 2131231402;
    public static final int fl_media_tab = 2131231403;
    public static final int fl_nft_collection_play_select_filter_bg = 2131231404;
    public static final int fl_nft_exchange_chain_item = 2131231405;
    public static final int fl_nft_exchange_confirm = 2131231406;
    public static final int fl_nft_exchange_success = 2131231407;
    public static final int fl_nft_programme_detail_brief_desc = 2131231408;
    public static final int fl_nft_project_detail_brief_tag = 2131231409;
    public static final int fl_nft_transfer_confirm = 2131231410;
    /**
     * The `ntf` spelling in these names is how they are declared. A lookup that spells them `nft`,
     * like the neighbouring entries, will not compile against this class.
     */
    public static final int fl_ntf_collection_air_drop_item_thumb = 2131231411;
    public static final int fl_ntf_collection_box_open = 2131231412;
    public static final int fl_ntf_collection_box_open_max = 2131231413;
    public static final int fl_ntf_collection_detail_preview = 2131231414;
    public static final int fl_ntf_collection_detail_preview_holder = 2131231415;
    public static final int fl_ntf_collection_detail_preview_max = 2131231416;
    public static final int fl_operate_btn = 2131231417;
    public static final int fl_product_img = 2131231424;
    public static final int fl_product_limit_label = 2131231425;
    public static final int fl_recommend_auction_entrance_container = 2131231427;
    public static final int fl_search_history_content = 2131231428;
    public static final int fl_search_history_fragment = 2131231429;
    public static final int fl_search_hot_content = 2131231430;
    public static final int fl_search_product_root = 2131231431;
    public static final int fl_search_result_empty = 2131231432;
    public static final int fl_seg_pro_img = 2131231433;
    public static final int fl_select_btn = 2131231434;
    public static final int fl_series_rule_icon = 2131231435;
    public static final int fl_series_rule_num = 2131231436;
    public static final int fl_series_rule_percent = 2131231437;
    public static final int fl_service = 2131231438;
    public static final int fl_shadow = 2131231439;
    public static final int fl_share_moment_get_task_item_thumb = 2131231440;
    public static final int fl_sheet_content = 2131231441;
    public static final int fl_shop_container = 2131231442;
    public static final int fl_status = 2131231444;
    public static final int fl_store_trend;
    public static final int fl_tag = 2131231447;
    public static final int fl_task_image = 2131231449;
    /**
     * `flex_end` and `flex_start` are named for layout alignment values. They are ordinary ids
     * here and give no alignment behaviour by themselves.
     */
    public static final int flex_end = 2131231466;
    public static final int flex_start = 2131231467;
    public static final int flip = 2131231469;
    public static final int font_din_medium = 2131231475;
    public static final int font_din_regular = 2131231476;
}
