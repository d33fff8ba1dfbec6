package com.dorsavex.art;

/**
 * Table of int identifier constants, one per name, listed in ASCII order of the name. Every value
 * is the previous one plus one, with no gaps and no repeats, so each name maps to a distinct
 * value. Inserting or removing a name shifts the value of every entry after it. Stored or
 * hard-coded copies of these numbers therefore go stale whenever the set of names changes.
 */
public final class R$id {
    /**
     * Each field is a static final int with a constant initializer, so it is a compile-time
     * constant. Java copies the number into every class that reads it instead of reading this
     * field at run time. Any class that refers to these names must be recompiled together with
     * this table, or it keeps using the old numbers.
     */
    public static final int img_search_board_entrance_02 = 0x7f080369;
    /**
     * Numbering runs one step per line. This entry is 0x7f080369 + 1 = 0x7f08036a, and the pattern
     * holds down to the last entry.
     */
    public static final int img_search_board_entrance_03 = 0x7f08036a;
    public static final int img_search_board_entrance_04 = 0x7f08036b;
    public static final int img_search_board_entrance_05 = 0x7f08036c;
    public static final int img_search_board_entrance_06 = 0x7f08036d;
    /**
     * All entries share the upper half 0x7f08, and only the low 16 bits differ. From 0x0369 to
     * 0x04e8 that is 0x04e8 - 0x0369 + 1 = 384 values, one per constant here.
     */
    public static final int img_second = 0x7f08036e;
    public static final int img_three = 0x7f08036f;
    public static final int inc_collect_cluster = 0x7f080370;
    public static final int inc_collect_common = 0x7f080371;
    public static final int inc_collect_life_auction = 0x7f080372;
    public static final int inc_collect_life_post = 0x7f080373;
    public static final int inc_collect_trial_review = 0x7f080374;
    public static final int include_article_recommend_card_item1 = 0x7f080375;
    public static final int include_article_recommend_card_item2 = 0x7f080376;
    public static final int include_article_recommend_card_item3 = 0x7f080377;
    public static final int include_article_recommend_live = 0x7f080378;
    public static final int include_article_recommend_live_item = 0x7f080379;
    public static final int include_article_recommend_live_item1 = 0x7f08037a;
    public static final int include_article_recommend_live_item2 = 0x7f08037b;
    public static final int include_article_recommend_live_item3 = 0x7f08037c;
    public static final int include_article_recommend_post = 0x7f08037d;
    public static final int include_article_recommend_product = 0x7f08037e;
    public static final int include_article_recommend_video = 0x7f08037f;
    public static final int include_item_message_detail = 0x7f080380;
    /**
     * The sort is by raw character code, not by words. Here "include_item_message_detail" comes
     * before "info" because 'c' (0x63) sorts below 'f' (0x66).
     */
    public static final int info = 0x7f080381;
    public static final int inside = 0x7f080382;
    public static final int invisible = 0x7f080383;
    public static final int is_selected = 0x7f080384;
    public static final int isbi_channel_banner = 0x7f080385;
    public static final int italic = 0x7f080386;
    /**
     * A name that is a prefix of another sorts first. "item" gets 0x7f080387, and
     * "item_composition_left" follows at 0x7f080388.
     */
    public static final int item = 0x7f080387;
    public static final int item_composition_left = 0x7f080388;
    public static final int item_composition_right = 0x7f080389;
    public static final int item_one_line_persuade_vip_card = 0x7f08038a;
    public static final int item_rec_cms_card_brand = 0x7f08038b;
    public static final int item_rec_cms_card_image = 0x7f08038c;
    public static final int item_rec_cms_card_pgc_h = 0x7f08038d;
    public static final int item_rec_cms_card_pgc_v = 0x7f08038e;
    public static final int item_rec_cms_card_product = 0x7f08038f;
    public static final int item_rec_cms_card_topic = 0x7f080390;
    public static final int item_rec_cms_card_ugc = 0x7f080391;
    public static final int item_recommend_left = 0x7f080392;
    public static final int item_recommend_right = 0x7f080393;
    public static final int item_select_birthday = 0x7f080394;
    public static final int item_tip = 0x7f080395;
    public static final int item_tip_birthday = 0x7f080396;
    public static final int item_tip_gender = 0x7f080397;
    public static final int item_tip_title = 0x7f080398;
    public static final int item_title = 0x7f080399;
    public static final int item_touch_helper_previous_elevation = 0x7f08039a;
    public static final int item_two_line_persuade_vip_card = 0x7f08039b;
    public static final int item_type = 0x7f08039c;
    /**
     * Uppercase letters sort before '_' because 'I' is 0x49 and '_' is 0x5f. That puts "itvIcon"
     * at 0x7f08039d, ahead of every "itv_..." name.
     */
    public static final int itvIcon = 0x7f08039d;
    public static final int itv_arrow = 0x7f08039e;
    public static final int itv_arrow_right = 0x7f08039f;
    public static final int itv_artconsultant_entrance = 0x7f0803a0;
    public static final int itv_auction_btn_icon = 0x7f0803a1;
    public static final int itv_bid_by_agent_rule = 0x7f0803a2;
    public static final int itv_bid_count_arrowBottom = 0x7f0803a3;
    public static final int itv_bid_count_arrowTop = 0x7f0803a4;
    public static final int itv_bid_rule = 0x7f0803a5;
    public static final int itv_category = 0x7f0803a6;
    public static final int itv_category_next = 0x7f0803a7;
    public static final int itv_check_all_bid_by_agent = 0x7f0803a8;
    public static final int itv_close = 0x7f0803a9;
    public static final int itv_deposit_rule = 0x7f0803aa;
    public static final int itv_expand = 0x7f0803ab;
    public static final int itv_icon_down = 0x7f0803ac;
    public static final int itv_icon_next = 0x7f0803ad;
    public static final int itv_next = 0x7f0803ae;
    public static final int itv_operate_btn = 0x7f0803af;
    public static final int itv_prediction_item_next = 0x7f0803b0;
    public static final int itv_price_arrowBottom = 0x7f0803b1;
    public static final int itv_price_arrowTop = 0x7f0803b2;
    public static final int itv_product_action = 0x7f0803b3;
    public static final int itv_product_board_next = 0x7f0803b4;
    public static final int itv_remind_btn = 0x7f0803b5;
    public static final int itv_right_arrow = 0x7f0803b6;
    public static final int itv_screen = 0x7f0803b7;
    public static final int itv_search_store_arrow_right = 0x7f0803b8;
    public static final int itv_select_btn = 0x7f0803b9;
    public static final int itv_select_share_moment = 0x7f0803ba;
    public static final int itv_selected_sort_rule = 0x7f0803bb;
    public static final int itv_sort = 0x7f0803bc;
    public static final int itv_type_count_next = 0x7f0803bd;
    public static final int itv_unlimited_quota_right_alert = 0x7f0803be;
    public static final int itv_validate_pay_deposit_alert = 0x7f0803bf;
    public static final int itv_video = 0x7f0803c0;
    /**
     * "iv" is a prefix of all the names below it, so it takes the lowest value of that run,
     * 0x7f0803c1. The camel-case "ivBg" ... "ivVipTipUserPhoto" names follow. After them come all
     * the "iv_..." names, from 0x7f0803e9 on.
     */
    public static final int iv = 0x7f0803c1;
    public static final int ivBg = 0x7f0803c2;
    public static final int ivCategory = 0x7f0803c3;
    public static final int ivCircle = 0x7f0803c4;
    public static final int ivContents = 0x7f0803c5;
    public static final int ivDelete = 0x7f0803c6;
    public static final int ivHeader = 0x7f0803c7;
    public static final int ivProductImg = 0x7f0803c8;
    public static final int ivRankFirst = 0x7f0803c9;
    public static final int ivRankHot = 0x7f0803ca;
    public static final int ivRankImg = 0x7f0803cb;
    public static final int ivRankSecond = 0x7f0803cc;
    public static final int ivRankThird = 0x7f0803cd;
    public static final int ivRecBrandLogo = 0x7f0803ce;
    public static final int ivRecBrandMore = 0x7f0803cf;
    public static final int ivRecImgCardImg = 0x7f0803d0;
    public static final int ivRecPGCHImg = 0x7f0803d1;
    public static final int ivRecPGCHMore = 0x7f0803d2;
    public static final int ivRecPGCHVideo = 0x7f0803d3;
    public static final int ivRecPGCVImg = 0x7f0803d4;
    public static final int ivRecPGCVMore = 0x7f0803d5;
    public static final int ivRecTopicCardImg1 = 0x7f0803d6;
    public static final int ivRecTopicCardImg2 = 0x7f0803d7;
    public static final int ivRecTopicCardImg3 = 0x7f0803d8;
    public static final int ivRecTopicCardImg4 = 0x7f0803d9;
    public static final int ivRecTopicCardImgSingle = 0x7f0803da;
    public static final int ivRecTopicMore = 0x7f0803db;
    public static final int ivRecUGCImg = 0x7f0803dc;
    public static final int ivRecUGCMore = 0x7f0803dd;
    public static final int ivRecUGCProImg = 0x7f0803de;
    public static final int ivRecUGCUserAvatar = 0x7f0803df;
    public static final int ivRecUGCVideo = 0x7f0803e0;
    public static final int ivRoundImg = 0x7f0803e1;
    public static final int ivShowImg = 0x7f0803e2;
    public static final int ivStart5 = 0x7f0803e3;
    public static final int ivStoreResource = 0x7f0803e4;
    public static final int ivThumb = 0x7f0803e5;
    public static final int ivTip = 0x7f0803e6;
    public static final int ivVipTipImage = 0x7f0803e7;
    public static final int ivVipTipUserPhoto = 0x7f0803e8;
    /**
     * The "iv_" group starts here, 40 steps after "iv": 0x7f0803e9 - 0x7f0803c1 = 0x28 = 40, one
     * for "iv" and 39 camel-case names.
     */
    public static final int iv_account_conflict_now_thumb = 0x7f0803e9;
    public static final int iv_account_conflict_wait_thumb = 0x7f0803ea;
    public static final int iv_activity_icon = 0x7f0803eb;
    public static final int iv_add = 0x7f0803ec;
    public static final int iv_adviser_avatar = 0x7f0803ed;
    public static final int iv_album_arrow = 0x7f0803ee;
    public static final int iv_album_close = 0x7f0803ef;
    public static final int iv_album_file_thumb = 0x7f0803f0;
    public static final int iv_album_folder_thumb = 0x7f0803f1;
    public static final int iv_archer = 0x7f0803f2;
    public static final int iv_arrow = 0x7f0803f3;
    public static final int iv_arrright = 0x7f0803f4;
    public static final int iv_art_article_artist_header = 0x7f0803f5;
    public static final int iv_art_article_artist_v = 0x7f0803f6;
    public static final int iv_art_article_author_header = 0x7f0803f7;
    public static final int iv_art_article_author_v = 0x7f0803f8;
    public static final int iv_art_article_cover_artist_header = 0x7f0803f9;
    public static final int iv_art_article_guest_header = 0x7f0803fa;
    public static final int iv_art_article_guest_v = 0x7f0803fb;
    public static final int iv_art_article_live_state = 0x7f0803fc;
    public static final int iv_art_article_recommend_author = 0x7f0803fd;
    public static final int iv_art_article_recommend_author_v = 0x7f0803fe;
    public static final int iv_art_article_recommend_thumb = 0x7f0803ff;
    public static final int iv_art_auction_item_thumb = 0x7f080400;
    public static final int iv_art_auction_label = 0x7f080401;
    public static final int iv_art_auction_more = 0x7f080402;
    public static final int iv_art_banner_activity = 0x7f080403;
    public static final int iv_art_banner_collect = 0x7f080404;
    public static final int iv_art_banner_limit_label = 0x7f080405;
    public static final int iv_art_banner_video_image = 0x7f080406;
    public static final int iv_art_banner_video_mute = 0x7f080407;
    public static final int iv_art_banner_video_pause = 0x7f080408;
    public static final int iv_art_daily_thumb = 0x7f080409;
    public static final int iv_art_exhibition_entry_cover = 0x7f08040a;
    public static final int iv_art_exhibition_entry_vip = 0x7f08040b;
    public static final int iv_art_fair_gallery_detail_follow = 0x7f08040c;
    public static final int iv_art_header_back = 0x7f08040d;
    public static final int iv_art_header_more = 0x7f08040e;
    public static final int iv_art_header_share = 0x7f08040f;
    public static final int iv_art_icon_thumb = 0x7f080410;
    public static final int iv_art_icon_wait = 0x7f080411;
    public static final int iv_art_label_title = 0x7f080412;
    public static final int iv_art_life_background = 0x7f080413;
    public static final int iv_art_life_button_background = 0x7f080414;
    public static final int iv_art_life_button_content = 0x7f080415;
    public static final int iv_art_life_category_arrow = 0x7f080416;
    public static final int iv_art_life_category_background = 0x7f080417;
    public static final int iv_art_life_content = 0x7f080418;
    public static final int iv_art_lot_pro_img = 0x7f080419;
    public static final int iv_art_map_content = 0x7f08041a;
    public static final int iv_art_product_adviser_popup_header = 0x7f08041b;
    public static final int iv_art_product_adviser_popup_v = 0x7f08041c;
    public static final int iv_art_product_author_icon = 0x7f08041d;
    public static final int iv_art_product_author_other_arrow = 0x7f08041e;
    public static final int iv_art_product_author_other_label = 0x7f08041f;
    public static final int iv_art_product_bottom_collect = 0x7f080420;
    public static final int iv_art_product_card_thumb = 0x7f080421;
    public static final int iv_art_product_dislike_dislike_logo = 0x7f080422;
    public static final int iv_art_product_dislike_shadow = 0x7f080423;
    public static final int iv_art_product_limit_label = 0x7f080424;
    public static final int iv_art_product_module_header = 0x7f080425;
    public static final int iv_art_product_module_label = 0x7f080426;
    public static final int iv_art_product_module_v = 0x7f080427;
    public static final int iv_art_product_recommend_expand = 0x7f080428;
    public static final int iv_art_product_recommend_thumb = 0x7f080429;
    public static final int iv_art_product_service_item_icon = 0x7f08042a;
    public static final int iv_art_product_thumb = 0x7f08042b;
    public static final int iv_art_recommend_advertisement_thumb = 0x7f08042c;
    public static final int iv_art_recommend_artist_header = 0x7f08042d;
    public static final int iv_art_recommend_artist_thumb = 0x7f08042e;
    public static final int iv_art_recommend_artist_v = 0x7f08042f;
    public static final int iv_art_recommend_limit_label = 0x7f080430;
    public static final int iv_art_recommend_thumb = 0x7f080431;
    public static final int iv_art_scene_close = 0x7f080432;
    public static final int iv_art_scene_content = 0x7f080433;
    public static final int iv_art_subject_content = 0x7f080434;
    public static final int iv_art_test_background = 0x7f080435;
    public static final int iv_art_test_close = 0x7f080436;
    public static final int iv_art_test_content = 0x7f080437;
    public static final int iv_art_ticket_module_header = 0x7f080438;
    public static final int iv_art_ticket_module_v = 0x7f080439;
    public static final int iv_art_ticket_post_thumb = 0x7f08043a;
    public static final int iv_art_ticket_poster_address = 0x7f08043b;
    public static final int iv_art_ticket_poster_service = 0x7f08043c;
    public static final int iv_art_ticket_poster_service_more = 0x7f08043d;
    public static final int iv_art_ticket_poster_shadow = 0x7f08043e;
    public static final int iv_art_ticket_poster_thumb = 0x7f08043f;
    public static final int iv_art_ticket_poster_time = 0x7f080440;
    public static final int iv_art_ticket_recommend_thumb = 0x7f080441;
    public static final int iv_art_ticket_service = 0x7f080442;
    public static final int iv_art_video_image = 0x7f080443;
    public static final int iv_art_video_pause = 0x7f080444;
    public static final int iv_art_vip_label_icon = 0x7f080445;
    public static final int iv_art_works_more = 0x7f080446;
    public static final int iv_art_works_thumb = 0x7f080447;
    public static final int iv_article_body_art_thumb = 0x7f080448;
    public static final int iv_article_body_post_thumb = 0x7f080449;
    public static final int iv_article_body_product_buy = 0x7f08044a;
    public static final int iv_article_body_product_out = 0x7f08044b;
    public static final int iv_article_body_product_thumb = 0x7f08044c;
    public static final int iv_article_body_resource_label = 0x7f08044d;
    public static final int iv_article_bottom_like = 0x7f08044e;
    public static final int iv_article_comment_empty_header = 0x7f08044f;
    public static final int iv_article_comment_empty_v = 0x7f080450;
    public static final int iv_article_comment_recommend = 0x7f080451;
    public static final int iv_article_cover_artist_single_header = 0x7f080452;
    public static final int iv_article_cover_background = 0x7f080453;
    public static final int iv_article_cover_banner = 0x7f080454;
    public static final int iv_article_cover_detail = 0x7f080455;
    public static final int iv_article_cover_image = 0x7f080456;
    public static final int iv_article_guest_header = 0x7f080457;
    public static final int iv_article_guest_thumb = 0x7f080458;
    public static final int iv_article_guest_v = 0x7f080459;
    public static final int iv_article_img = 0x7f08045a;
    public static final int iv_article_like_avatar = 0x7f08045b;
    public static final int iv_article_post_img = 0x7f08045c;
    public static final int iv_article_recommend_card_background = 0x7f08045d;
    public static final int iv_article_recommend_card_item_image = 0x7f08045e;
    public static final int iv_article_recommend_live_background = 0x7f08045f;
    public static final int iv_article_recommend_live_item2_header = 0x7f080460;
    public static final int iv_article_recommend_live_item2_tip_icon = 0x7f080461;
    public static final int iv_article_recommend_live_item2_v = 0x7f080462;
    public static final int iv_article_recommend_live_item_author_header = 0x7f080463;
    public static final int iv_article_recommend_live_item_author_v = 0x7f080464;
    public static final int iv_article_recommend_live_item_image = 0x7f080465;
    public static final int iv_article_recommend_live_item_like = 0x7f080466;
    public static final int iv_article_recommend_live_item_product1 = 0x7f080467;
    public static final int iv_article_recommend_live_item_product2 = 0x7f080468;
    public static final int iv_article_recommend_live_item_tip_icon = 0x7f080469;
    public static final int iv_article_title = 0x7f08046a;
    public static final int iv_article_title_background = 0x7f08046b;
    /**
     * Name lookups must match the field exactly, including spelling. Names in this table that look
     * alike are still separate constants with separate values.
     */
    public static final int iv_auc_lice_hint_close = 0x7f08046c;
    public static final int iv_auc_live_auction_cover = 0x7f08046d;
    public static final int iv_auc_live_back = 0x7f08046e;
    public static final int iv_auc_live_bid_record_invalid = 0x7f08046f;
    public static final int iv_auc_live_cover = 0x7f080470;
    public static final int iv_auc_live_fullscreen = 0x7f080471;
    public static final int iv_auc_live_fullscreen_sound_operation = 0x7f080472;
    public static final int iv_auc_live_sound_operation = 0x7f080473;
    public static final int iv_auc_pass = 0x7f080474;
    public static final int iv_auc_product_state = 0x7f080475;
    public static final int iv_auction_announcement = 0x7f080476;
    public static final int iv_auction_bg = 0x7f080477;
    public static final int iv_auction_entrance = 0x7f080478;
    public static final int iv_auction_lot_pro_img = 0x7f080479;
    public static final int iv_auction_prediction_item_image = 0x7f08047a;
    public static final int iv_auction_prediction_remind = 0x7f08047b;
    public static final int iv_auction_product = 0x7f08047c;
    public static final int iv_auction_product_cover = 0x7f08047d;
    public static final int iv_auction_product_feed_art_image = 0x7f08047e;
    public static final int iv_auction_product_feed_image = 0x7f08047f;
    public static final int iv_auction_rule = 0x7f080480;
    public static final int iv_auction_state = 0x7f080481;
    public static final int iv_author_header = 0x7f080482;
    public static final int iv_author_plus = 0x7f080483;
    public static final int iv_author_v = 0x7f080484;
    public static final int iv_author_verify = 0x7f080485;
    public static final int iv_avatar = 0x7f080486;
    public static final int iv_back = 0x7f080487;
    public static final int iv_backTop = 0x7f080488;
    /**
     * "iv_background", "iv_bg", "iv_bgImg", "iv_bg_arrow" and "iv_bg_img" are five distinct
     * constants, 0x7f080489 through 0x7f08048e, skipping 0x7f08048a, which is "iv_banner_video".
     * Swapping one of these names for another silently yields a different value, not an error.
     */
    public static final int iv_background = 0x7f080489;
    public static final int iv_banner_video = 0x7f08048a;
    /**
     * "iv_bgImg" (0x7f08048c) sorts before "iv_bg_arrow" (0x7f08048d) because 'I' is below '_'.
     * "iv_bg" itself comes first as the shorter prefix.
     */
    public static final int iv_bg = 0x7f08048b;
    public static final int iv_bgImg = 0x7f08048c;
    public static final int iv_bg_arrow = 0x7f08048d;
    public static final int iv_bg_img = 0x7f08048e;
    public static final int iv_bid_by_agent = 0x7f08048f;
    public static final int iv_bid_by_agent_right = 0x7f080490;
    public static final int iv_bid_by_agent_succeed = 0x7f080491;
    public static final int iv_bid_status = 0x7f080492;
    public static final int iv_bottom_notify = 0x7f080493;
    public static final int iv_bottom_share = 0x7f080494;
    public static final int iv_brandImg = 0x7f080495;
    public static final int iv_brand_detail = 0x7f080496;
    public static final int iv_brand_img = 0x7f080497;
    public static final int iv_brand_logo = 0x7f080498;
    public static final int iv_brand_slider_background = 0x7f080499;
    public static final int iv_brand_slider_item_thumb = 0x7f08049a;
    public static final int iv_brand_slider_item_video = 0x7f08049b;
    public static final int iv_brand_slider_logo = 0x7f08049c;
    public static final int iv_brand_theme = 0x7f08049d;
    public static final int iv_btn_share = 0x7f08049e;
    public static final int iv_business_image_top = 0x7f08049f;
    public static final int iv_buy = 0x7f0804a0;
    public static final int iv_camera_close = 0x7f0804a1;
    public static final int iv_camera_switch = 0x7f0804a2;
    public static final int iv_card_business_delete = 0x7f0804a3;
    public static final int iv_card_business_thumb = 0x7f0804a4;
    public static final int iv_card_product_delete = 0x7f0804a5;
    public static final int iv_card_product_thumb = 0x7f0804a6;
    public static final int iv_card_topic_delete = 0x7f0804a7;
    public static final int iv_cardmark = 0x7f0804a8;
    public static final int iv_cart_image = 0x7f0804a9;
    public static final int iv_cart_update_gift = 0x7f0804aa;
    public static final int iv_cart_update_product = 0x7f0804ab;
    public static final int iv_cart_update_soldout = 0x7f0804ac;
    public static final int iv_cart_update_vip = 0x7f0804ad;
    public static final int iv_chat_input_emoji = 0x7f0804ae;
    public static final int iv_chat_input_more = 0x7f0804af;
    public static final int iv_checked = 0x7f0804b0;
    public static final int iv_close = 0x7f0804b1;
    public static final int iv_cms_group_post_tags = 0x7f0804b2;
    public static final int iv_cms_home_background = 0x7f0804b3;
    public static final int iv_cms_home_header_end3 = 0x7f0804b4;
    public static final int iv_cms_home_header_search_background = 0x7f0804b5;
    public static final int iv_cms_home_header_start = 0x7f0804b6;
    public static final int iv_cms_nav_fixed = 0x7f0804b7;
    public static final int iv_cms_tab_image = 0x7f0804b8;
    /**
     * Numbered siblings such as "iv_coll_clu_item1" to "iv_coll_clu_item6" get consecutive values
     * here, 0x7f0804b9 to 0x7f0804be. That only holds while no other name sorts between them. With
     * "item10" added, the sort would place it right after "item1" and shift the rest, so code must
     * not compute a sibling's value by adding an offset to the first one.
     */
    public static final int iv_coll_clu_item1 = 0x7f0804b9;
    public static final int iv_coll_clu_item2 = 0x7f0804ba;
    public static final int iv_coll_clu_item3 = 0x7f0804bb;
    public static final int iv_coll_clu_item4 = 0x7f0804bc;
    public static final int iv_coll_clu_item5 = 0x7f0804bd;
    public static final int iv_coll_clu_item6 = 0x7f0804be;
    public static final int iv_coll_lab_review_proimg = 0x7f0804bf;
    public static final int iv_coll_lab_review_protitle = 0x7f0804c0;
    public static final int iv_coll_lab_review_subtitle = 0x7f0804c1;
    public static final int iv_coll_lab_review_thumb = 0x7f0804c2;
    public static final int iv_coll_lab_review_title = 0x7f0804c3;
    public static final int iv_coll_post_img = 0x7f0804c4;
    public static final int iv_collect = 0x7f0804c5;
    public static final int iv_comboImgs = 0x7f0804c6;
    public static final int iv_comment_emoji = 0x7f0804c7;
    public static final int iv_comment_list_header = 0x7f0804c8;
    public static final int iv_comment_list_like = 0x7f0804c9;
    public static final int iv_comment_list_recommend = 0x7f0804ca;
    public static final int iv_comment_list_v = 0x7f0804cb;
    public static final int iv_comment_list_vip = 0x7f0804cc;
    public static final int iv_common_input_avatar = 0x7f0804cd;
    public static final int iv_composition_buy_background = 0x7f0804ce;
    /**
     * Sibling numbering follows the name sort, not the digits. "iv_composition_buy_background"
     * (0x7f0804ce) sorts ahead of "..._thumb1" and "..._thumb2" because 'b' is below 't'.
     */
    public static final int iv_composition_buy_thumb1 = 0x7f0804cf;
    public static final int iv_composition_buy_thumb2 = 0x7f0804d0;
    public static final int iv_composition_coupon_background = 0x7f0804d1;
    public static final int iv_composition_coupon_thumb1 = 0x7f0804d2;
    public static final int iv_composition_coupon_thumb2 = 0x7f0804d3;
    public static final int iv_composition_crowd_thumb = 0x7f0804d4;
    public static final int iv_composition_flash_background = 0x7f0804d5;
    public static final int iv_composition_flash_logo1 = 0x7f0804d6;
    public static final int iv_composition_flash_logo2 = 0x7f0804d7;
    public static final int iv_composition_flash_thumb1 = 0x7f0804d8;
    public static final int iv_composition_flash_thumb2 = 0x7f0804d9;
    public static final int iv_composition_mix_content1 = 0x7f0804da;
    public static final int iv_composition_mix_content2 = 0x7f0804db;
    public static final int iv_composition_mix_content3 = 0x7f0804dc;
    public static final int iv_composition_mix_content4 = 0x7f0804dd;
    public static final int iv_composition_shop_background = 0x7f0804de;
    public static final int iv_composition_shop_thumb1 = 0x7f0804df;
    public static final int iv_composition_shop_thumb2 = 0x7f0804e0;
    public static final int iv_content = 0x7f0804e1;
    public static final int iv_content_product_content_background = 0x7f0804e2;
    public static final int iv_content_product_content_thumb = 0x7f0804e3;
    public static final int iv_content_product_product_thumb = 0x7f0804e4;
    public static final int iv_content_product_product_video = 0x7f0804e5;
    /**
     * "iv_coupon" and "iv_coupon2" differ by one, 0x7f0804e6 and 0x7f0804e7. Only the order of the
     * names puts them next to each other.
     */
    public static final int iv_coupon = 0x7f0804e6;
    public static final int iv_coupon2 = 0x7f0804e7;
    /**
     * Last entry, 0x7f0804e8. Since all values are distinct constant expressions, any of them can
     * serve as a switch case label, and no two labels drawn from this table can collide.
     */
    public static final int iv_coupon_close = 0x7f0804e8;
}
