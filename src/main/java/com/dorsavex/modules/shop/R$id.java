/*
 * Declares a flat table of named int identifiers that other code reads by static access, with no
 * methods, no changing state and no call order to respect. Each field is public static final and
 * set from an int literal, so Java treats it as a constant variable. Classes that read one copy
 * its value in when they are compiled, and any of them can serve as a case label in a switch.
 */
package com.dorsavex.modules.shop;

/**
 * Marked final and holding only static constants, so callers never need an instance and cannot
 * subclass it. A value changed here reaches a reading class only when that class is recompiled,
 * because constant variables are inlined at compile time.
 */
public final class R$id {
    /**
     * Values rise in declaration order through this run but are not consecutive: image is
     * 2131231582 and image_view is 2131231584, so 2131231583 appears nowhere here. Code must not
     * step from one identifier to the next by adding one.
     */
    public static final int image = 2131231582;
    public static final int image_view = 2131231584;
    public static final int img = 2131231585;
    public static final int imgRichpushBtnBack = 2131231586;
    public static final int imgView = 2131231587;
    /**
     * The six entrance identifiers from _01 to _06 do run one apart, 2131231592 through
     * 2131231597. That holds only for this series, so a loop that computes them from the first
     * value would break if any single value changed.
     */
    public static final int img_search_board_entrance_01 = 2131231592;
    public static final int img_search_board_entrance_02 = 2131231593;
    public static final int img_search_board_entrance_03 = 2131231594;
    public static final int img_search_board_entrance_04 = 2131231595;
    public static final int img_search_board_entrance_05 = 2131231596;
    public static final int img_search_board_entrance_06 = 2131231597;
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
     * The values drop here, from 2131231855 on the line above to 2131231477. Declaration order has
     * no effect on any value, since each field takes its own literal, so fields can be reordered
     * or regrouped without changing what any name resolves to.
     */
    public static final int font_system_default = 2131231477;
    public static final int forever = 2131231479;
    public static final int fragment_container = 2131231481;
    public static final int fragment_container_view_tag = 2131231482;
    public static final int frameLayout = 2131231483;
    public static final int front = 2131231487;
    public static final int ghost_view = 2131231488;
    public static final int ghost_view_holder = 2131231489;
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
    public static final int group_buy_desc = 2131231505;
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
    public static final int ic_quota_value_bottom = 2131231554;
    public static final int icon = 2131231555;
    public static final int icon_arrow = 2131231556;
    public static final int icon_arrowBottom = 2131231557;
    public static final int icon_arrowTop = 2131231558;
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
     * Another drop, to 2131231330, starts a run whose names begin with f and fl. Name order and
     * value order both restart freely in this class, so neither can be used to search for or infer
     * a neighbouring identifier.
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
    public static final int fl_store_trend = 2131231445;
    public static final int fl_tag = 2131231447;
    public static final int fl_task_image = 2131231449;
    public static final int flex_end = 2131231466;
    public static final int flex_start = 2131231467;
    public static final int flip = 2131231469;
    public static final int font_din_medium = 2131231475;
    public static final int font_din_regular = 2131231476;

  /*
   * This file holds one portion of a larger resource-identifier class for the shop module.
   * This portion declares view identifier constants from listMode through mtrl_calendar_selection_frame.
   */
  public static final int listMode = 0x7f080691;

  /**
   * From listMode onward the literals are written in hexadecimal; they are still plain int values
   * of the same kind. For example 0x7f080691 is 2131232401 in decimal, which places this run above
   * the decimal values declared before it.
   */
  public static final int list_item = 0x7f080692;

  public static final int liv_search_single_product_pic = 0x7f080696;

  public static final int live_channel_content = 0x7f080697;

  public static final int live_channel_divider = 0x7f080698;

  public static final int live_channel_fake_status_bar = 0x7f080699;

  public static final int live_channel_header_bg = 0x7f08069a;

  public static final int live_channel_loading_view = 0x7f08069b;

  public static final int live_channel_ncrv_child_rv = 0x7f08069c;

  public static final int live_channel_playback_bg = 0x7f08069d;

  public static final int live_channel_price = 0x7f08069e;

  public static final int live_channel_recycler = 0x7f08069f;

  public static final int live_channel_refresh_header = 0x7f0806a0;

  public static final int live_channel_srl = 0x7f0806a1;

  public static final int live_channel_tablayout = 0x7f0806a2;

  public static final int live_channel_tv_underline_price = 0x7f0806a3;

  public static final int live_channel_viewpager = 0x7f0806a4;

  public static final int llButtons = 0x7f0806a7;

  public static final int llContent = 0x7f0806a9;

  /**
   * llFilterBar, ll_filterBar and fl_filterBar further down are three separate fields with
   * different values, 0x7f0806ab, 0x7f08078c and 2131231380. A reference that picks the wrong
   * spelling still compiles and silently uses another identifier.
   */
  public static final int llFilterBar = 0x7f0806ab;

  public static final int llItem = 0x7f0806ae;

  public static final int llMsg = 0x7f0806af;

  public static final int llRecBrandMain = 0x7f0806b1;

  public static final int llRecPGCHMain = 0x7f0806b2;

  public static final int llRecPGCVMain = 0x7f0806b3;

  public static final int llRecTopicMain = 0x7f0806b4;

  public static final int llRecUGCMain = 0x7f0806b5;

  public static final int llRecUGCProInfo = 0x7f0806b6;

  public static final int llRoot = 0x7f0806b8;

  public static final int llSearch = 0x7f0806b9;

  public static final int llTip = 0x7f0806bc;

  public static final int llTopTabs = 0x7f0806bd;

  public static final int ll_act_container = 0x7f0806c2;

  public static final int ll_album_select = 0x7f0806c4;

  public static final int ll_album_title = 0x7f0806c5;

  public static final int ll_art_article_author_address = 0x7f0806c8;

  public static final int ll_art_article_author_time = 0x7f0806c9;

  public static final int ll_art_article_live_state = 0x7f0806ca;

  public static final int ll_art_article_recommend_address = 0x7f0806cb;

  public static final int ll_art_article_recommend_time = 0x7f0806cc;

  public static final int ll_art_artist_content = 0x7f0806cd;

  public static final int ll_art_banner_action = 0x7f0806ce;

  public static final int ll_art_banner_collect = 0x7f0806cf;

  public static final int ll_art_banner_limit_price_guess = 0x7f0806d0;

  public static final int ll_art_banner_scene = 0x7f0806d1;

  public static final int ll_art_banner_share = 0x7f0806d2;

  public static final int ll_art_banner_video_action = 0x7f0806d3;

  public static final int ll_art_button_content1 = 0x7f0806d4;

  public static final int ll_art_button_content2 = 0x7f0806d5;

  public static final int ll_art_button_line = 0x7f0806d6;

  public static final int ll_art_discount_price = 0x7f0806d7;

  public static final int ll_art_discount_rule = 0x7f0806d8;

  public static final int ll_art_fair_follow = 0x7f0806d9;

  public static final int ll_art_fair_more = 0x7f0806da;

  public static final int ll_art_follow_notify_set = 0x7f0806db;

  public static final int ll_art_life_category_content = 0x7f0806dc;

  public static final int ll_art_product_adviser_collect = 0x7f0806dd;

  public static final int ll_art_product_author_from = 0x7f0806de;

  public static final int ll_art_product_author_price_estimate = 0x7f0806df;

  public static final int ll_art_product_body_fold_all = 0x7f0806e0;

  public static final int ll_art_product_bottom_action = 0x7f0806e1;

  public static final int ll_art_product_bottom_action_remind = 0x7f0806e2;

  public static final int ll_art_product_bottom_cart = 0x7f0806e3;

  public static final int ll_art_product_bottom_collect = 0x7f0806e4;

  public static final int ll_art_product_bottom_service = 0x7f0806e5;

  public static final int ll_art_product_discount_detail = 0x7f0806e6;

  public static final int ll_art_product_discount_icon = 0x7f0806e7;

  public static final int ll_art_product_limit = 0x7f0806e8;

  public static final int ll_art_product_module_desc = 0x7f0806e9;

  public static final int ll_art_product_module_name = 0x7f0806ea;

  public static final int ll_art_product_module_rank = 0x7f0806eb;

  public static final int ll_art_product_price = 0x7f0806ec;

  public static final int ll_art_product_rank = 0x7f0806ed;

  public static final int ll_art_product_service_content = 0x7f0806ee;

  public static final int ll_art_product_share = 0x7f0806ef;

  public static final int ll_art_recommend_daily_more = 0x7f0806f0;

  public static final int ll_art_recommend_filter_popup = 0x7f0806f1;

  public static final int ll_art_recommend_filter_tab = 0x7f0806f2;

  public static final int ll_art_recommend_label_screen = 0x7f0806f3;

  public static final int ll_art_recommend_limit = 0x7f0806f4;

  public static final int ll_art_recommend_price = 0x7f0806f5;

  public static final int ll_art_recommend_rank = 0x7f0806f6;

  public static final int ll_art_recommend_share = 0x7f0806f7;

  public static final int ll_art_sort_index = 0x7f0806f8;

  public static final int ll_art_sort_label = 0x7f0806f9;

  public static final int ll_art_sort_price = 0x7f0806fa;

  public static final int ll_art_ticket_module_desc = 0x7f0806fb;

  public static final int ll_art_ticket_module_name = 0x7f0806fc;

  public static final int ll_art_ticket_module_rank = 0x7f0806fd;

  public static final int ll_art_ticket_point_content = 0x7f0806fe;

  public static final int ll_art_ticket_post_time = 0x7f0806ff;

  public static final int ll_art_ticket_tab = 0x7f080700;

  public static final int ll_article_body_fold_all = 0x7f080702;

  public static final int ll_article_body_post_time = 0x7f080703;

  public static final int ll_article_bottom_all = 0x7f080704;

  public static final int ll_article_bottom_comment = 0x7f080705;

  public static final int ll_article_bottom_like = 0x7f080706;

  public static final int ll_article_bottom_recommend = 0x7f080707;

  public static final int ll_article_bottom_share = 0x7f080708;

  public static final int ll_article_comment_content = 0x7f080709;

  public static final int ll_article_cover_artist_multiple = 0x7f08070a;

  public static final int ll_article_cover_pay = 0x7f08070b;

  public static final int ll_article_cover_play = 0x7f08070c;

  public static final int ll_article_recommend_card_card = 0x7f08070e;

  public static final int ll_article_recommend_card_item_time = 0x7f08070f;

  public static final int ll_article_recommend_live_item = 0x7f080710;

  public static final int ll_article_recommend_live_item2_name = 0x7f080711;

  public static final int ll_article_recommend_live_item2_tip = 0x7f080712;

  public static final int ll_article_recommend_live_item_like = 0x7f080713;

  public static final int ll_article_recommend_live_item_tip = 0x7f080714;

  public static final int ll_article_works_content = 0x7f080715;

  public static final int ll_auc_product_bid_num_container = 0x7f080716;

  public static final int ll_auc_product_num = 0x7f080717;

  public static final int ll_auction_bid_add_layout = 0x7f080718;

  public static final int ll_auction_bid_cut_layout = 0x7f080719;

  public static final int ll_auction_dot = 0x7f08071a;

  public static final int ll_auction_lot_tools = 0x7f08071b;

  public static final int ll_auction_lotgroup_title_layout = 0x7f08071c;

  public static final int ll_auction_past_auction_num = 0x7f08071d;

  public static final int ll_auction_prediction_remind = 0x7f08071e;

  public static final int ll_auction_product_action = 0x7f08071f;

  public static final int ll_auction_rule = 0x7f080720;

  public static final int ll_auction_time = 0x7f080721;

  public static final int ll_author_topic = 0x7f080722;

  public static final int ll_basic_content = 0x7f080723;

  public static final int ll_bg_top_sku = 0x7f080724;

  public static final int ll_bottom = 0x7f080726;

  public static final int ll_business_bottom = 0x7f08072d;

  public static final int ll_business_image_bottom = 0x7f08072e;

  public static final int ll_business_image_top = 0x7f08072f;

  public static final int ll_business_text1 = 0x7f080730;

  public static final int ll_business_text2 = 0x7f080731;

  public static final int ll_business_text3 = 0x7f080732;

  public static final int ll_camera_duration = 0x7f080734;

  public static final int ll_card_entrance_container = 0x7f080736;

  public static final int ll_card_entrance_content = 0x7f080737;

  public static final int ll_category = 0x7f080746;

  public static final int ll_channel_banner = 0x7f080747;

  public static final int ll_channel_banner_indicator = 0x7f080748;

  public static final int ll_chat_input_more = 0x7f080749;

  public static final int ll_chat_input_more_album = 0x7f08074a;

  public static final int ll_chat_input_more_art = 0x7f08074b;

  public static final int ll_chat_input_more_camera = 0x7f08074c;

  public static final int ll_comment_list_author = 0x7f080758;

  public static final int ll_comment_list_comment = 0x7f080759;

  public static final int ll_comment_list_delete = 0x7f08075a;

  public static final int ll_comment_list_like = 0x7f08075b;

  public static final int ll_composition_buy_content1 = 0x7f080760;

  public static final int ll_composition_buy_content2 = 0x7f080761;

  public static final int ll_composition_buy_header = 0x7f080762;

  public static final int ll_composition_coupon_content = 0x7f080763;

  public static final int ll_composition_coupon_header = 0x7f080764;

  public static final int ll_composition_crowd_other = 0x7f080765;

  public static final int ll_composition_flash_header = 0x7f080766;

  public static final int ll_composition_mix_content = 0x7f080767;

  public static final int ll_composition_shop_content = 0x7f080768;

  public static final int ll_composition_shop_header = 0x7f080769;

  public static final int ll_composition_shop_thumb1 = 0x7f08076a;

  public static final int ll_composition_shop_thumb2 = 0x7f08076b;

  public static final int ll_container = 0x7f08076d;

  public static final int ll_content = 0x7f08076e;

  public static final int ll_content_product_content = 0x7f080770;

  public static final int ll_content_product_product = 0x7f080771;

  public static final int ll_content_view = 0x7f080772;

  public static final int ll_coupon = 0x7f080774;

  public static final int ll_coupon_amount = 0x7f080775;

  public static final int ll_coupon_popup_alert_content = 0x7f080776;

  public static final int ll_coupon_shop_content = 0x7f080777;

  public static final int ll_crowd_novelty_content = 0x7f080779;

  public static final int ll_crowd_other = 0x7f08077a;

  public static final int ll_crowd_support = 0x7f08077b;

  public static final int ll_custom_service = 0x7f08077c;

  public static final int ll_delay = 0x7f080780;

  public static final int ll_deposit_desc = 0x7f080781;

  public static final int ll_deposit_desc_below_dashboard = 0x7f080782;

  public static final int ll_deposit_desc_in_dashboard = 0x7f080783;

  public static final int ll_deposit_info_content = 0x7f080784;

  public static final int ll_dot = 0x7f080786;

  public static final int ll_dsr_container = 0x7f080787;

  public static final int ll_editor_image_bottom = 0x7f080788;

  public static final int ll_empty = 0x7f080789;

  public static final int ll_empty_programmes = 0x7f08078a;

  public static final int ll_filter = 0x7f08078b;

  public static final int ll_filterBar = 0x7f08078c;

  public static final int ll_filter_item = 0x7f08078d;

  public static final int ll_flash_sale_label = 0x7f08078f;

  public static final int ll_follower_followed = 0x7f080790;

  public static final int ll_funding = 0x7f080793;

  public static final int ll_funding_money = 0x7f080794;

  public static final int ll_funding_no_container = 0x7f080795;

  public static final int ll_group_buy_desc = 0x7f080797;

  public static final int ll_header_content = 0x7f080799;

  public static final int ll_header_more = 0x7f08079a;

  public static final int ll_hint_content = 0x7f08079b;

  public static final int ll_home_bottom = 0x7f08079c;

  public static final int ll_html_content = 0x7f08079d;

  public static final int ll_icon_container = 0x7f08079e;

  public static final int ll_icon_slider_content1 = 0x7f08079f;

  public static final int ll_icon_slider_content2 = 0x7f0807a0;

  public static final int ll_icon_slider_line = 0x7f0807a1;

  public static final int ll_image_corp_container = 0x7f0807a2;

  public static final int ll_img_container = 0x7f0807a3;

  public static final int ll_item = 0x7f0807a6;

  public static final int ll_key_value_content = 0x7f0807aa;

  public static final int ll_ladder_deposit_rule_content = 0x7f0807ac;

  public static final int ll_leave_content = 0x7f0807ae;

  public static final int ll_left = 0x7f0807b0;

  public static final int ll_line_root = 0x7f0807b2;

  public static final int ll_lines = 0x7f0807b3;

  public static final int ll_live_action = 0x7f0807b4;

  public static final int ll_live_bottom = 0x7f0807b5;

  public static final int ll_live_drawer = 0x7f0807b6;

  public static final int ll_live_drawer_close = 0x7f0807b7;

  public static final int ll_live_left = 0x7f0807b8;

  public static final int ll_live_sheet_art_empty = 0x7f0807b9;

  public static final int ll_live_sheet_art_tab = 0x7f0807ba;

  public static final int ll_livehost_not_start = 0x7f0807bb;

  public static final int ll_livehost_playing = 0x7f0807bc;

  public static final int ll_living_container = 0x7f0807bd;

  public static final int ll_loading = 0x7f0807be;

  public static final int ll_main = 0x7f0807c1;

  public static final int ll_mask = 0x7f0807c3;

  public static final int ll_media_content = 0x7f0807c4;

  public static final int ll_middle = 0x7f0807c6;

  public static final int ll_minds = 0x7f0807c7;

  public static final int ll_more = 0x7f0807c8;

  public static final int ll_more_clear = 0x7f0807c9;

  public static final int ll_more_report = 0x7f0807ca;

  public static final int ll_more_share = 0x7f0807cb;

  public static final int ll_nft_collection_detail_bottom_button = 0x7f0807cd;

  public static final int ll_nft_collection_filter_content = 0x7f0807ce;

  public static final int ll_nft_collection_filter_item = 0x7f0807cf;

  public static final int ll_nft_collection_play_addition_count = 0x7f0807d0;

  public static final int ll_nft_collection_play_card_count = 0x7f0807d1;

  public static final int ll_nft_collection_play_rocket_add = 0x7f0807d2;

  public static final int ll_nft_collection_play_select_all = 0x7f0807d3;

  public static final int ll_nft_collection_play_select_button = 0x7f0807d4;

  public static final int ll_nft_collection_play_select_disable = 0x7f0807d5;

  public static final int ll_nft_collection_play_select_filter = 0x7f0807d6;

  public static final int ll_nft_collection_play_select_filter_bg = 0x7f0807d7;

  public static final int ll_nft_collection_play_select_filter_content = 0x7f0807d8;

  public static final int ll_nft_collection_play_select_item_empty = 0x7f0807d9;

  public static final int ll_nft_collection_play_select_item_empty_rule = 0x7f0807da;

  public static final int ll_nft_collection_play_select_rule = 0x7f0807db;

  public static final int ll_nft_collection_play_select_rule_first = 0x7f0807dc;

  public static final int ll_nft_collection_play_select_rule_second = 0x7f0807dd;

  public static final int ll_nft_collection_play_select_table_filter = 0x7f0807de;

  public static final int ll_nft_collection_play_select_table_rarity = 0x7f0807df;

  public static final int ll_nft_collection_play_select_table_time = 0x7f0807e0;

  public static final int ll_nft_collection_play_self_employed_content = 0x7f0807e1;

  public static final int ll_nft_collection_play_value = 0x7f0807e2;

  public static final int ll_nft_collection_play_value_item = 0x7f0807e3;

  public static final int ll_nft_collection_state = 0x7f0807e4;

  public static final int ll_nft_exchange_chain_content = 0x7f0807e5;

  public static final int ll_nft_exchange_label_more = 0x7f0807e6;

  public static final int ll_nft_exchange_verify = 0x7f0807e7;

  public static final int ll_nft_programme_detail_brief_desc_expand = 0x7f0807e8;

  public static final int ll_nft_programme_expand = 0x7f0807e9;

  public static final int ll_nft_project_detail_brief_progress = 0x7f0807ea;

  public static final int ll_nft_project_detail_card_tag = 0x7f0807eb;

  public static final int ll_nft_project_detail_card_title = 0x7f0807ec;

  public static final int ll_nft_project_detail_filter_price = 0x7f0807ed;

  public static final int ll_nft_project_detail_filter_rank = 0x7f0807ee;

  public static final int ll_nft_project_detail_filter_search = 0x7f0807ef;

  public static final int ll_novelty_other = 0x7f0807f1;

  public static final int ll_novelty_support = 0x7f0807f2;

  public static final int ll_ntf_collection_air_drop_item_content = 0x7f0807f3;

  public static final int ll_ntf_collection_box_open_button = 0x7f0807f4;

  public static final int ll_ntf_collection_detail_download_avatar = 0x7f0807f5;

  public static final int ll_ntf_collection_detail_download_url = 0x7f0807f6;

  public static final int ll_ntf_collection_filter = 0x7f0807f7;

  public static final int ll_ntf_collection_my_right = 0x7f0807f8;

  public static final int ll_ntf_collection_my_right_tip = 0x7f0807f9;

  public static final int ll_ntf_collection_open_digital_art_user = 0x7f0807fa;

  public static final int ll_ntf_collection_release_desc = 0x7f0807fb;

  public static final int ll_one_line = 0x7f0807fd;

  public static final int ll_open_time = 0x7f0807fe;

  public static final int ll_picture_goods_slider_content = 0x7f080805;

  public static final int ll_preview_header = 0x7f080808;

  public static final int ll_preview_photo = 0x7f080809;

  public static final int ll_price = 0x7f08080a;

  public static final int ll_price_buy_count = 0x7f08080c;

  public static final int ll_product_limit = 0x7f080812;

  public static final int ll_product_title_desc = 0x7f080813;

  public static final int ll_publish_business = 0x7f080815;

  public static final int ll_publish_business_card = 0x7f080816;

  public static final int ll_publish_content_tip = 0x7f080817;

  public static final int ll_publish_keyboard_emoji = 0x7f080818;

  public static final int ll_publish_keyboard_user = 0x7f080819;

  public static final int ll_publish_product = 0x7f08081a;

  public static final int ll_publish_topic = 0x7f08081b;

  public static final int ll_rec_del_layout = 0x7f08081c;

  public static final int ll_rec_resourceid_view = 0x7f08081d;

  public static final int ll_record_item_item = 0x7f08081e;

  public static final int ll_record_ready = 0x7f08081f;

  public static final int ll_record_sub_item = 0x7f080820;

  public static final int ll_records = 0x7f080821;

  public static final int ll_refresh = 0x7f080823;

  public static final int ll_refund_hint = 0x7f080825;

  public static final int ll_regulations = 0x7f080826;

  public static final int ll_right_bottom = 0x7f08082d;

  public static final int ll_right_btns = 0x7f08082e;

  public static final int ll_right_container = 0x7f08082f;

  public static final int ll_rule = 0x7f080832;

  public static final int ll_schedule_item_container = 0x7f080833;

  public static final int ll_screen = 0x7f080835;

  public static final int ll_search_board_entrance_line1 = 0x7f080836;

  public static final int ll_search_history = 0x7f080837;

  public static final int ll_search_history_content = 0x7f080838;

  public static final int ll_search_hot = 0x7f080839;

  public static final int ll_search_hot_rank_title = 0x7f08083a;

  public static final int ll_search_result_art_price = 0x7f08083b;

  public static final int ll_search_result_container = 0x7f08083c;

  public static final int ll_search_right_layout = 0x7f08083d;

  public static final int ll_search_root = 0x7f08083e;

  public static final int ll_search_shop_result_item_name = 0x7f08083f;

  public static final int ll_search_single_product_tag = 0x7f080840;

  public static final int ll_search_store_content = 0x7f080841;

  public static final int ll_search_store_entrance = 0x7f080842;

  public static final int ll_search_top = 0x7f080843;

  public static final int ll_seeAll = 0x7f080845;

  public static final int ll_seg_groupbuy = 0x7f080847;

  public static final int ll_seg_pro_main = 0x7f080848;

  public static final int ll_share_moment_get_task_button = 0x7f080850;

  public static final int ll_share_moment_get_task_item_content = 0x7f080851;

  public static final int ll_share_moment_get_task_received = 0x7f080852;

  public static final int ll_sheet_cart_activity = 0x7f080853;

  public static final int ll_sheet_cart_activity_go = 0x7f080854;

  public static final int ll_sheet_menu_content = 0x7f080855;

  public static final int ll_shop_follow_item_recommendation_product = 0x7f08085a;

  public static final int ll_shop_home_option = 0x7f08085b;

  public static final int ll_skuThumbs = 0x7f080861;

  public static final int ll_social_image_text_product = 0x7f080862;

  public static final int ll_social_live_card_product = 0x7f080863;

  public static final int ll_social_search_empty_container = 0x7f080864;

  public static final int ll_social_sheet_comment_content = 0x7f080865;

  public static final int ll_social_sheet_comment_emoji = 0x7f080866;

  public static final int ll_social_sheet_comment_recommend = 0x7f080867;

  public static final int ll_social_sheet_comment_user = 0x7f080868;

  public static final int ll_social_sheet_product_content = 0x7f080869;

  public static final int ll_sort = 0x7f08086a;

  public static final int ll_start = 0x7f08086c;

  public static final int ll_state_countdown = 0x7f08086d;

  public static final int ll_store = 0x7f080870;

  public static final int ll_super_group_price = 0x7f080872;

  public static final int ll_switch = 0x7f080875;

  public static final int ll_table = 0x7f080877;

  public static final int ll_tap = 0x7f08087b;

  public static final int ll_task_content = 0x7f08087c;

  public static final int ll_tempFilterBar = 0x7f08087d;

  public static final int ll_text_container = 0x7f08087e;

  public static final int ll_time = 0x7f080882;

  public static final int ll_time_limit_item_buy_time = 0x7f080883;

  public static final int ll_time_limit_item_content1 = 0x7f080884;

  public static final int ll_time_limit_item_content2 = 0x7f080885;

  public static final int ll_time_limit_item_group = 0x7f080886;

  public static final int ll_title = 0x7f080887;

  public static final int ll_title_container = 0x7f080888;

  public static final int ll_total_deal = 0x7f08088f;

  public static final int ll_tv_deposit = 0x7f080890;

  public static final int ll_two_line = 0x7f080891;

  public static final int ll_txt_content = 0x7f080892;

  public static final int ll_user_verified_info = 0x7f080894;

  public static final int ll_video = 0x7f080896;

  public static final int ll_video_co = 0x7f080897;

  public static final int ll_video_duration = 0x7f080899;

  public static final int ll_video_replay = 0x7f08089a;

  public static final int ll_view = 0x7f08089e;

  public static final int ll_vip_persuade_content_root = 0x7f0808a2;

  public static final int loPageTurningPoint = 0x7f0808a8;

  public static final int loading = 0x7f0808ab;

  public static final int loadingLayout = 0x7f0808ac;

  public static final int loading_view = 0x7f0808b1;

  /**
   * Java names are case-sensitive, so loadingLayout above (0x7f0808ac) and loadinglayout here
   * (0x7f0808b2) are distinct constants. Swapping one for the other compiles without error and
   * yields a different value.
   */
  public static final int loadinglayout = 0x7f0808b2;

  public static final int loadinglayout_search_result = 0x7f0808b3;

  public static final int logo = 0x7f0808b5;

  public static final int lottie_layer_name = 0x7f0808b6;

  public static final int lottie_view = 0x7f0808b7;

  public static final int lvSearchResult = 0x7f0808ba;

  public static final int lv_list = 0x7f0808bb;

  public static final int lv_live = 0x7f0808bc;

  public static final int lv_live_video = 0x7f0808bd;

  public static final int lv_loading = 0x7f0808be;

  public static final int lv_popup_menu_items = 0x7f0808c0;

  public static final int mRvContent = 0x7f0808c8;

  public static final int mainAppBar = 0x7f0808d0;

  public static final int main_content = 0x7f0808d1;

  public static final int mask_view = 0x7f0808d2;

  public static final int masked = 0x7f0808d3;

  public static final int maxPrice = 0x7f0808d4;

  public static final int max_scroll_nft_collection_play_select_filter_content = 0x7f0808d5;

  public static final int media_range_slider = 0x7f0808d6;

  public static final int message = 0x7f0808d7;

  public static final int middle = 0x7f0808d8;

  public static final int minPrice = 0x7f0808d9;

  public static final int mini = 0x7f0808dd;

  public static final int mixed = 0x7f0808de;

  public static final int month_grid = 0x7f0808e0;

  public static final int month_navigation_bar = 0x7f0808e1;

  public static final int month_navigation_fragment_toggle = 0x7f0808e2;

  public static final int month_navigation_next = 0x7f0808e3;

  public static final int month_navigation_previous = 0x7f0808e4;

  public static final int month_title = 0x7f0808e5;

  public static final int more_record_layout = 0x7f0808e7;

  public static final int motion_base = 0x7f0808e8;

  public static final int msgView = 0x7f0808e9;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0808ea;

  public static final int mtrl_calendar_days_of_week = 0x7f0808eb;

  public static final int mtrl_calendar_frame = 0x7f0808ec;

  public static final int mtrl_calendar_main_pane = 0x7f0808ed;

  public static final int mtrl_calendar_months = 0x7f0808ee;

  /**
   * mtrl_calendar_selection_frame is 0x7f0808ef, which is 2131233007 in decimal. This is the
   * highest value in the hexadecimal run and still lies below the decimal values that follow.
   */
  public static final int mtrl_calendar_selection_frame = 0x7f0808ef;

    /**
     * The literals return to decimal here and jump to 2131235688, well above the hexadecimal run.
     * Mixing the two notations changes nothing about type or comparison, since each literal is
     * just an int.
     */
    public static final int tx_video_view = 2131235688;
    public static final int txcvl_auc_live = 2131235689;
    public static final int unchecked = 2131235690;
    public static final int uniform = 2131235691;
    public static final int unlabeled = 2131235692;
    public static final int up = 2131235693;
    public static final int update_comment_item_list = 2131235694;
    public static final int useLogo = 2131235695;
    public static final int v21 = 2131235697;
    public static final int vCmsRecPadding = 2131235698;
    public static final int v_album_file_shadow = 2131235700;
    public static final int v_ant_line = 2131235701;
    public static final int v_art_article_author_divider = 2131235702;
    public static final int v_art_auction_divider = 2131235703;
    public static final int v_art_button_left = 2131235704;
    public static final int v_art_button_right = 2131235705;
    public static final int v_art_header_divider = 2131235706;
    public static final int v_art_icon_center = 2131235707;
    public static final int v_art_map_line = 2131235708;
    public static final int v_art_product_adviser_collect = 2131235709;
    public static final int v_art_product_adviser_popup_center = 2131235710;
    public static final int v_art_product_adviser_popup_close = 2131235711;
    public static final int v_art_product_author_price_state = 2131235712;
    public static final int v_art_product_body_fold_shadow = 2131235713;
    public static final int v_art_product_bottom_shadow = 2131235714;
    public static final int v_art_product_discount_shadow = 2131235715;
    public static final int v_art_product_dislike_dislike_center = 2131235716;
    public static final int v_art_product_price_dot = 2131235717;
    public static final int v_art_recommend_filter_edge = 2131235718;
    public static final int v_art_recommend_price_dot = 2131235719;
    public static final int v_art_ticket_poster_round = 2131235720;
    public static final int v_art_ticket_tab_line = 2131235721;
    public static final int v_article_body_fold_shadow = 2131235722;
    public static final int v_article_bottom_shadow = 2131235723;
    public static final int v_article_cover_drag = 2131235724;
    public static final int v_article_cover_line = 2131235725;
    public static final int v_article_recommend_card_divider = 2131235726;
    public static final int v_bottom_sheet_shadow = 2131235727;
    public static final int v_bottom_space = 2131235728;
    public static final int v_card_entrance_divider = 2131235729;
    public static final int v_cms_tab_indicator = 2131235730;
    public static final int v_composition_mix_divider1 = 2131235731;
    public static final int v_composition_mix_divider2 = 2131235732;
    public static final int v_composition_mix_divider3 = 2131235733;
    public static final int v_coupon_divider = 2131235734;
    public static final int v_coupon_image_alert_close = 2131235735;
    public static final int v_coupon_image_alert_shadow = 2131235736;
    public static final int v_coupon_popup_alert_shadow = 2131235737;
    public static final int v_cover = 2131235738;
    public static final int v_crowd_progress_zero = 2131235739;
    public static final int v_devider = 2131235741;
    public static final int v_divider = 2131235742;
    public static final int v_divider_1 = 2131235744;
    public static final int v_divider_auctioning = 2131235745;
    public static final int v_divider_coming = 2131235746;
    public static final int v_divider_done = 2131235747;
    public static final int v_error = 2131235748;
    public static final int v_filterLine = 2131235749;
    public static final int v_guess_tab_line = 2131235750;
    public static final int v_icon_label_center = 2131235751;
    public static final int v_icon_slider_left = 2131235752;
    public static final int v_icon_slider_right = 2131235753;
    public static final int v_indicator = 2131235754;
    public static final int v_indicator_left = 2131235755;
    public static final int v_indicator_right = 2131235756;
    public static final int v_line = 2131235757;
    public static final int v_lineLeft = 2131235758;
    public static final int v_live_chat_popup_menu_angle_bottom = 2131235759;
    public static final int v_live_chat_popup_menu_angle_top = 2131235760;
    public static final int v_media_tab_disable = 2131235762;
    public static final int v_more_shadow = 2131235763;
    public static final int v_more_tab_click = 2131235764;
    public static final int v_more_tab_shape = 2131235765;
    public static final int v_nft_collection_filter_shadow = 2131235766;
    public static final int v_nft_collection_filter_status = 2131235767;
    public static final int v_nft_collection_play_bottom_center = 2131235768;
    public static final int v_nft_exchange_chain_shadow = 2131235769;
    public static final int v_nft_programme_detail_brief_divider = 2131235770;
    public static final int v_nft_programme_detail_brief_shadow = 2131235771;
    public static final int v_nft_project_detail_brief_progress_left = 2131235772;
    public static final int v_nft_project_detail_brief_progress_right = 2131235773;
    public static final int v_novelty_progress_zero = 2131235774;
    public static final int v_offer_num_top = 2131235775;
    public static final int v_price = 2131235777;
    public static final int v_progress = 2131235778;
    public static final int v_report_divider = 2131235779;
    public static final int v_shadow = 2131235781;
    public static final int v_sheet_cart_close = 2131235785;
    public static final int v_sheet_comment_list_shadow = 2131235786;
    public static final int v_sheet_menu_item_divider = 2131235787;
    public static final int v_sheet_menu_line = 2131235788;
    public static final int v_sheet_shadow = 2131235789;
    public static final int v_social_sheet_comment_shadow = 2131235790;
    public static final int v_social_sheet_user_plus = 2131235791;
    public static final int v_space = 2131235792;
    public static final int v_text_progress_left = 2131235794;
    public static final int v_text_progress_right = 2131235795;
    public static final int v_title_space = 2131235798;
    public static final int v_update_comment_line = 2131235799;
    public static final int v_video_controller = 2131235800;
    public static final int vcadl_contract_adviser = 2131235801;
    public static final int verify_send_code = 2131235802;
    public static final int video = 2131235804;
    public static final int video_toolbar = 2131235805;
    public static final int video_view = 2131235806;
    public static final int viewPager = 2131235808;
    public static final int view_arrow_click_region = 2131235809;
    public static final int view_auc_live_bid_title_bottom_divider = 2131235810;
    public static final int view_auc_live_bid_title_divider = 2131235811;
    public static final int view_auc_live_price_bottom = 2131235812;
    public static final int view_auc_product_info_blank = 2131235813;
    public static final int view_auc_product_info_divider = 2131235814;
    public static final int view_auction_product_bottom_divider = 2131235815;
    public static final int view_auction_product_top_divider = 2131235816;
    public static final int view_below_divider = 2131235817;
    public static final int view_bg_pay_general_deposit_title = 2131235818;
    public static final int view_bg_upper_half = 2131235819;
    public static final int view_bid_add = 2131235820;
    public static final int view_bid_by_agent_rule_btn = 2131235821;
    public static final int view_bid_cut = 2131235822;
    public static final int view_bid_hint_divider = 2131235823;
    public static final int view_bottom = 2131235824;
    public static final int view_bottom_divider = 2131235825;
    public static final int view_btn_bg = 2131235826;
    public static final int view_close = 2131235827;
    public static final int view_close_divider = 2131235828;
    public static final int view_content = 2131235829;
    public static final int view_content_bg = 2131235830;
    public static final int view_content_bottom_white_cover = 2131235831;
    public static final int view_content_divider = 2131235832;
    public static final int view_content_margin = 2131235833;
    public static final int view_content_shadow = 2131235834;
    public static final int view_dash_board = 2131235835;
    public static final int view_deposit_btn_divider = 2131235837;
    public static final int view_deposit_rule_btn = 2131235838;
    public static final int view_detail_images_footer = 2131235839;
    public static final int view_divider = 2131235840;
    public static final int view_divider_tab_default = 2131235841;
    public static final int view_divider_tab_ending = 2131235842;
    public static final int view_divider_tab_price = 2131235843;
    public static final int view_et_deposit_divider = 2131235845;
    public static final int view_full_refund_product_bg = 2131235849;
    public static final int view_guide_bottom = 2131235850;
    public static final int view_guide_top = 2131235851;
    public static final int view_head_placeholder = 2131235852;
    public static final int view_header_background = 2131235853;
    public static final int view_header_line = 2131235854;
    public static final int view_highlight = 2131235855;
    public static final int view_highlight_left = 2131235856;
    public static final int view_highlight_right = 2131235857;
    public static final int view_left_bg_deposit = 2131235861;
    public static final int view_left_circle = 2131235862;
    public static final int view_left_divider = 2131235863;
    public static final int view_left_guide_left = 2131235864;
    public static final int view_left_guide_right = 2131235865;
    public static final int view_line = 2131235866;
    public static final int view_line_10dp = 2131235867;
    public static final int view_line_1px = 2131235868;
    public static final int view_line_v = 2131235871;
    public static final int view_live_hint = 2131235872;
    public static final int view_login_arg_guide = 2131235873;
    public static final int view_mask = 2131235874;
    public static final int view_my_auction_divider = 2131235876;
    public static final int view_nft_collection_play_select_button_line = 2131235877;
    /**
     * This run, starting at 2131235262, lies below the values just above it (up to 2131235877),
     * which again shows that grouping in the class follows neither name nor value order.
     */
    public static final int tv_publish_image_hint = 2131235262;
    public static final int tv_publish_keyboard_emoji = 2131235263;
    public static final int tv_publish_keyboard_hide = 2131235264;
    public static final int tv_publish_submit = 2131235265;
    public static final int tv_publish_tip = 2131235266;
    public static final int tv_publish_title_count = 2131235267;
    public static final int tv_pull_refresh_footer_hint = 2131235268;
    public static final int tv_pull_refresh_header_expand_hint = 2131235269;
    public static final int tv_pull_refresh_header_hint = 2131235270;
    public static final int tv_purchased_count = 2131235271;
    public static final int tv_qgg = 2131235272;
    public static final int tv_rec_del_delete = 2131235275;
    public static final int tv_rec_del_similar = 2131235276;
    public static final int tv_rec_more = 2131235277;
    public static final int tv_receive = 2131235278;
    public static final int tv_received = 2131235279;
    public static final int tv_recommend_type = 2131235282;
    public static final int tv_record = 2131235283;
    public static final int tv_record_footer = 2131235284;
    public static final int tv_refresh = 2131235288;
    public static final int tv_refresh_footer_hint = 2131235289;
    public static final int tv_refresh_header_hint = 2131235290;
    public static final int tv_refund_all_deposit = 2131235291;
    public static final int tv_refund_deposit_title = 2131235292;
    public static final int tv_refund_hint = 2131235293;
    public static final int tv_refund_hint_prefix = 2131235294;
    public static final int tv_regulation = 2131235301;
    public static final int tv_remain_bid_price_quota_hint = 2131235303;
    public static final int tv_remain_bid_price_quota_value = 2131235304;
    public static final int tv_remain_deposit = 2131235305;
    public static final int tv_remain_deposit_hint = 2131235306;
    public static final int tv_renew = 2131235307;
    public static final int tv_renew_gift_hint = 2131235308;
    public static final int tv_report_cancel = 2131235312;
    public static final int tv_report_query = 2131235313;
    public static final int tv_report_title = 2131235314;
    public static final int tv_reserved_price_desc = 2131235315;
    public static final int tv_reset = 2131235316;
    public static final int tv_reset_btn = 2131235317;
    public static final int tv_reset_filter = 2131235318;
    public static final int tv_reset_screen = 2131235319;
    public static final int tv_right_btn = 2131235321;
    public static final int tv_right_desc = 2131235322;
    public static final int tv_right_value = 2131235323;
    public static final int tv_rule_detail = 2131235326;
    public static final int tv_rule_title = 2131235327;
    public static final int tv_safety_text = 2131235328;
    public static final int tv_sale = 2131235329;
    public static final int tv_saleStyle = 2131235330;
    public static final int tv_saleType = 2131235331;
    public static final int tv_sale_out = 2131235334;
    public static final int tv_sales = 2131235335;
    public static final int tv_score = 2131235341;
    public static final int tv_screen = 2131235342;
    public static final int tv_screen_num = 2131235343;
    public static final int tv_screen_title = 2131235344;
    public static final int tv_search_back = 2131235346;
    public static final int tv_search_board_desc = 2131235347;
    public static final int tv_search_clear = 2131235348;
    public static final int tv_search_fcate_tag = 2131235349;
    public static final int tv_search_history_clear = 2131235350;
    public static final int tv_search_history_empty = 2131235351;
    public static final int tv_search_history_num = 2131235352;
    public static final int tv_search_result_art_default = 2131235353;
    public static final int tv_search_result_art_new = 2131235354;
    public static final int tv_search_result_art_price = 2131235355;
    public static final int tv_search_result_back = 2131235356;
    public static final int tv_search_result_switch = 2131235357;
    public static final int tv_search_search = 2131235358;
    public static final int tv_search_single_product_brand = 2131235359;
    public static final int tv_search_single_product_desc = 2131235360;
    public static final int tv_search_single_product_soldout = 2131235361;
    public static final int tv_search_single_product_tag = 2131235362;
    public static final int tv_search_single_product_title = 2131235363;
    public static final int tv_search_store_desc = 2131235364;
    public static final int tv_second_colon = 2131235366;
    public static final int tv_second_line = 2131235367;
    public static final int tv_seeMore = 2131235368;
    public static final int tv_seeSimilar = 2131235369;
    public static final int tv_seg_groupbuy_price = 2131235370;
    public static final int tv_seg_price_title = 2131235371;
    public static final int tv_selAddr = 2131235372;
    public static final int tv_selExtraArea = 2131235373;
    public static final int tv_select_category_num = 2131235377;
    public static final int tv_select_screen_num = 2131235380;
    public static final int tv_sell = 2131235382;
    public static final int tv_ser = 2131235386;
    public static final int tv_series_title = 2131235387;
    public static final int tv_series_type_count = 2131235388;
    public static final int tv_share = 2131235394;
    public static final int tv_share_count = 2131235396;
    public static final int tv_share_moment_get_task_close = 2131235397;
    public static final int tv_share_moment_get_task_item_label = 2131235398;
    public static final int tv_share_moment_get_task_received = 2131235399;
    public static final int tv_share_moment_get_task_received_desc = 2131235400;
    public static final int tv_share_moment_get_task_title = 2131235401;
    public static final int tv_sheet_art_author = 2131235404;
    public static final int tv_sheet_art_send = 2131235405;
    public static final int tv_sheet_art_spec = 2131235406;
    public static final int tv_sheet_art_title = 2131235407;
    public static final int tv_sheet_cart_activity_name = 2131235409;
    public static final int tv_sheet_cart_item_author = 2131235410;
    public static final int tv_sheet_cart_item_daily_price = 2131235411;
    public static final int tv_sheet_cart_item_desc = 2131235412;
    public static final int tv_sheet_cart_item_living = 2131235413;
    public static final int tv_sheet_cart_item_next = 2131235414;
    public static final int tv_sheet_cart_item_price = 2131235415;
    public static final int tv_sheet_cart_item_serial = 2131235416;
    public static final int tv_sheet_cart_item_spec = 2131235417;
    public static final int tv_sheet_cart_item_title = 2131235418;
    public static final int tv_sheet_cart_total = 2131235419;
    public static final int tv_sheet_close = 2131235420;
    public static final int tv_sheet_menu_cancel = 2131235421;
    public static final int tv_sheet_menu_item_content = 2131235422;
    public static final int tv_sheet_pay_buy = 2131235423;
    public static final int tv_sheet_pay_desc = 2131235424;
    public static final int tv_sheet_pay_price = 2131235425;
    public static final int tv_sheet_pay_spec = 2131235426;
    public static final int tv_sheet_pay_tag = 2131235427;
    public static final int tv_sheet_picker_cancel = 2131235428;
    public static final int tv_sheet_picker_item1 = 2131235429;
    public static final int tv_sheet_picker_item2 = 2131235430;
    public static final int tv_sheet_revoke_cancel = 2131235431;
    public static final int tv_sheet_revoke_ok = 2131235432;
    public static final int tv_sheet_title = 2131235433;
    public static final int tv_shop_follow_item_recommendation_attention = 2131235443;
    public static final int tv_shop_follow_item_recommendation_label = 2131235445;
    public static final int tv_shop_follow_item_recommendation_score = 2131235446;
    public static final int tv_shop_follow_item_recommendation_title = 2131235447;
    public static final int tv_shop_follow_view_product_label = 2131235448;
    public static final int tv_shop_home_title = 2131235450;
    public static final int tv_shop_name = 2131235451;
    public static final int tv_shop_search_item_label = 2131235452;
    public static final int tv_shortcut_btn_price = 2131235456;
    public static final int tv_similar = 2131235457;
    public static final int tv_simple_view = 2131235458;
    public static final int tv_single_str = 2131235459;
    public static final int tv_skip = 2131235460;
    public static final int tv_skuSpec = 2131235461;
    public static final int tv_social_image_text_like_count = 2131235465;
    public static final int tv_social_image_text_nick = 2131235466;
    public static final int tv_social_image_text_product = 2131235467;
    public static final int tv_social_image_text_title = 2131235468;
    public static final int tv_social_live_card_author_name = 2131235469;
    public static final int tv_social_live_card_product_price = 2131235470;
    public static final int tv_social_live_card_product_title = 2131235471;
    public static final int tv_social_live_card_tip_desc = 2131235472;
    public static final int tv_social_live_card_tip_title = 2131235473;
    public static final int tv_social_live_card_title = 2131235474;
    public static final int tv_social_result_topic_desc = 2131235475;
    public static final int tv_social_result_topic_title = 2131235476;
    public static final int tv_social_result_user_follow = 2131235478;
    public static final int tv_social_sheet_comment_emoji = 2131235481;
    public static final int tv_social_sheet_comment_reply = 2131235482;
    public static final int tv_social_sheet_comment_send = 2131235483;
    public static final int tv_social_sheet_label = 2131235484;
    public static final int tv_social_sheet_topic_count = 2131235485;
    public static final int tv_social_sheet_topic_label = 2131235486;
    public static final int tv_social_sheet_topic_tag = 2131235487;
    public static final int tv_social_sheet_user_name = 2131235488;
    public static final int tv_social_sheet_user_number = 2131235489;
    public static final int tv_sort = 2131235491;
    public static final int tv_sort_rule_name = 2131235494;
    public static final int tv_spec = 2131235495;
    public static final int tv_start = 2131235499;
    public static final int tv_start_price = 2131235500;
    public static final int tv_start_time = 2131235501;
    public static final int tv_state = 2131235502;
    public static final int tv_state_pass = 2131235503;
    public static final int tv_status = 2131235504;
    public static final int tv_status_title = 2131235505;
    public static final int tv_stock = 2131235507;
    public static final int tv_store = 2131235512;
    public static final int tv_store_trend = 2131235515;
    public static final int tv_sub_line = 2131235517;
    public static final int tv_sub_title = 2131235518;
    public static final int tv_subtitle = 2131235520;
    public static final int tv_subtitle1 = 2131235521;
    public static final int tv_subtitle2 = 2131235522;
    public static final int tv_suite_product_double_item_desc = 2131235524;
    public static final int tv_suite_product_double_item_title = 2131235525;
    public static final int tv_super_group_price = 2131235528;
    public static final int tv_super_group_symbol = 2131235529;
    public static final int tv_super_group_tag = 2131235530;
    public static final int tv_symbol_rmb = 2131235539;
    public static final int tv_tab_bid_count = 2131235543;
    public static final int tv_tab_default = 2131235544;
    public static final int tv_tab_ending = 2131235546;
    public static final int tv_tab_expose = 2131235547;
    public static final int tv_tab_price = 2131235548;
    public static final int tv_tab_title = 2131235551;
    public static final int tv_tag = 2131235552;
    public static final int tv_tagName = 2131235553;
    public static final int tv_task_hint = 2131235558;
    public static final int tv_task_rule = 2131235559;
    public static final int tv_tellYit = 2131235560;
    public static final int tv_text_progress_percent = 2131235563;
    public static final int tv_three_content = 2131235564;
    public static final int tv_three_title = 2131235565;
    public static final int tv_ticket_price = 2131235567;
    public static final int tv_ticket_rule = 2131235568;
    public static final int tv_ticket_rule_desc = 2131235569;
    public static final int tv_time_duration = 2131235574;
    public static final int tv_time_limit_item_buy_title = 2131235575;
    public static final int tv_time_limit_item_group_subtitle = 2131235576;
    public static final int tv_time_limit_item_group_title = 2131235577;
    public static final int tv_time_limit_item_label1 = 2131235578;
    public static final int tv_time_limit_item_label2 = 2131235579;
    public static final int tv_time_pos = 2131235580;
    public static final int tv_tip_container = 2131235585;
    public static final int tv_tip_content = 2131235586;
    public static final int tv_title = 2131235589;
    public static final int tv_top_message_content = 2131235592;
    public static final int tv_top_message_title = 2131235593;
    public static final int tv_top_price = 2131235594;
    public static final int tv_top_price_symbol = 2131235595;
    public static final int tv_top_price_title = 2131235596;
    public static final int tv_top_sku = 2131235597;
    public static final int tv_topic_talk_msg = 2131235608;
    public static final int tv_total_deal_price_tip = 2131235611;
    public static final int tv_total_deposit = 2131235612;
    public static final int tv_total_deposit_desc = 2131235613;
    public static final int tv_total_price = 2131235614;
    public static final int tv_total_price_unit = 2131235615;
    public static final int tv_two_content = 2131235616;
    public static final int tv_two_title = 2131235618;
    public static final int tv_unlimited_quota_right_desc = 2131235620;
    public static final int tv_unlimited_quota_right_title = 2131235621;
    public static final int tv_upNew = 2131235622;
    public static final int tv_use = 2131235624;
    public static final int tv_user_task_des = 2131235627;
    public static final int tv_user_task_time = 2131235628;
    public static final int tv_user_task_title = 2131235629;
    public static final int tv_user_verified_info = 2131235630;
    public static final int tv_validate_pay_deposit_desc = 2131235633;
    public static final int tv_validate_pay_deposit_value = 2131235634;
    public static final int tv_validate_pay_deposit_value_unit = 2131235635;
    public static final int tv_venue_time = 2131235636;
    public static final int tv_venue_title = 2131235637;
    public static final int tv_venue_title_hint = 2131235638;
    public static final int tv_video = 2131235639;
    public static final int tv_video_duration = 2131235640;
    public static final int tv_video_toolbar_title = 2131235643;
    public static final int tv_vipPrice = 2131235648;
    public static final int tv_vip_persuade_gif_hint = 2131235656;
    public static final int tv_vip_persuade_message = 2131235657;
    public static final int tv_vip_persuade_title = 2131235659;
    public static final int tv_vip_price = 2131235660;
    public static final int tv_vip_price_prefix = 2131235661;
    public static final int tv_vip_price_suffix = 2131235662;
    public static final int tv_warning = 2131235679;
    public static final int tv_web = 2131235680;
    public static final int tv_wechat_name = 2131235682;
    public static final int tv_wmsg = 2131235684;
    public static final int tv_yit_coin = 2131235685;
    /**
     * The last declared constant, 2131235686, is not the largest value present, since values up to
     * 2131235877 appear earlier. Code must not treat the final field as an upper bound or count of
     * identifiers.
     */
    public static final int tv_yit_special_item_title = 2131235686;
}
