package com.milania.module.shell;

/**
 * Holds integer view identifiers as public static final int constants, one per name. The
 * initialised values are compile-time constants, so javac copies each number into every class that
 * reads it. Editing a value here leaves already-compiled readers holding the old number until they
 * are rebuilt too. Because the fields are constant, they can be used as switch case labels. Every
 * value shown is distinct; two names sharing a number would make both resolve to the same view.
 */
public final class R$id {
   public static final int tv_date;
   public static final int tv_debug_fileinfo;
   public static final int tv_did;
   public static final int tv_home_tab_title_normal;
   public static final int tv_home_tab_title_select;
   public static final int tv_msg;
   /**
    * This is the only initialised field out of ascending order. Its value, 2131235196, is the
    * largest here, yet it sits above tv_coupon_deduction_hint at 2131234614. Code must not assume
    * that field order in the file follows numeric order.
    */
   public static final int tv_photo_ratio = 2131235196;
   /**
    * From here the values rise as the names rise. tv_coupon_deduction_hint through
    * tv_current_progress_value are 41 names on 41 consecutive values, 2131234614 to 2131234654.
    * All values stay well under Integer.MAX_VALUE (2147483647), so they are positive as a signed
    * int.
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
    * The run breaks here: tv_current_progress_value is 2131234654, but tv_dailyPrice is
    * 2131234659, five higher, not one. Never derive one identifier from another by adding an
    * offset; read the named field.
    */
   public static final int tv_dailyPrice = 2131234659;
   public static final int tv_day = 2131234665;
   public static final int tv_debug_jpush_send = 2131234667;
   public static final int tv_debug_notification_status = 2131234668;
   public static final int tv_dec = 2131234669;
   /**
    * The step sizes vary: tv_dec is 2131234669, tv_delay is 2131234673, and tv_deposit jumps to
    * 2131234682.
    */
   public static final int tv_delay = 2131234673;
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
   public static final int tv_desc = 2131234696;
   /**
    * tv_desc is 2131234696 and tv_desc2 is 2131234698, so numbered names are not adjacent either.
    */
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
   /**
    * The capital T stays as it is. tv_handle_Text (2131234795) comes before tv_handle_time
    * (2131234796), which matches both plain and case-folded order at this point.
    */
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
   /**
    * Mixed case is part of the name, and lookups must spell it exactly, since Java names are
    * case-sensitive.
    */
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
    * tv_line1 to tv_line5 happen to sit on consecutive values, 2131234878 to 2131234882. The next
    * value shown, tv_link, is 2131234885, so stepping past tv_line5 by one lands on no field here.
    */
   public static final int tv_line1 = 2131234878;
   public static final int tv_line2 = 2131234879;
   public static final int tv_line3 = 2131234880;
   public static final int tv_line4 = 2131234881;
   public static final int tv_line5 = 2131234882;
   public static final int tv_link = 2131234885;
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
    * The tv_nft_ names start here and run to tv_nft_user_item_tag at 2131235066. The value rises
    * without a gap across tv_nft_collection_play_select_rule_first (2131234999) and
    * tv_nft_collection_play_select_rule_second (2131235000).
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
   /**
    * Crossing 2131235000 has no special meaning. The values keep rising by one through this block.
    */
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
   /**
    * tv_noMore (2131235068) sorts before tv_notice (2131235073) because M and t compare as lower
    * than t after the shared "no" prefix in both plain and case-folded order.
    */
   public static final int tv_noMore = 2131235068;
   public static final int tv_notice = 2131235073;
   public static final int tv_notice_tip = 2131235074;
   public static final int tv_novelty_amount = 2131235077;
   public static final int tv_novelty_name = 2131235078;
   public static final int tv_novelty_progress = 2131235079;
   public static final int tv_novelty_support = 2131235080;
   public static final int tv_novelty_title = 2131235081;
   /**
    * The tv_ntf_ prefix differs from the tv_nft_ prefix above. Each is used as its own name, and
    * the two sets do not share values. tv_ntf_ sorts after tv_novelty_ because t follows o, giving
    * 2131235082 after 2131235081.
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
   /**
    * This entry shows the order is by character code, not case-folded. tv_onSalesNm (2131235115)
    * sits before tv_one_content (2131235116) because capital S (83) is below lowercase e (101). A
    * case-insensitive sort would put it after.
    */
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
    * The values skip from 2131235127 (tv_operate) to 2131235167 here, a gap of 40. Any code that
    * walks identifiers numerically will pass through values no field here names.
    */
   public static final int tv_paid_lock_deposit_hint = 2131235167;
   public static final int tv_paid_lock_deposit_value = 2131235168;
   public static final int tv_paid_unlock_deposit_unit = 2131235169;
   public static final int tv_paid_unlock_deposit_value = 2131235170;
   public static final int tv_paid_valid_deposit_hint = 2131235171;
   public static final int tv_paid_valid_deposit_value = 2131235172;
   public static final int tv_past_auction = 2131235174;
   public static final int tv_pay = 2131235175;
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
    * The last field in file order is not the largest. tv_percent is 2131235186, still below
    * tv_photo_ratio at 2131235196 above.
    */
   public static final int tv_percent = 2131235186;
}
