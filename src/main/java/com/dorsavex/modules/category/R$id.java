/*
 * Holds a flat table of named int constants that other code reads as R$id.NAME. The values run
 * from 2131230721 for BLOCK at the top to 2131236277 for yit_to_buy_more at the bottom. The class
 * has no methods, no mutable state and no required call order, and nothing in it computes or
 * checks a value. Each field is a static final int set from a literal, so Java treats it as a
 * constant variable. Compilers copy the number into every class that reads it, and the field can
 * serve as a switch case label.
 */
package com.dorsavex.modules.category;

/**
 * Being final, with its only constructor private (declared at the end of the class), the class
 * cannot be subclassed or instantiated from outside, so the fields are reached only statically.
 * All literals are positive int literals: the largest, 2131236277, is 11,205,370 below
 * Integer.MAX_VALUE (2147483647). A literal above that bound, written without an L suffix, would
 * not compile.
 */
public final class R$id {
    /**
     * Several upper-case names here have lower-case twins further down with different numbers, for
     * example BOTTOM (2131230723) and bottom (2131230922). Java identifiers are case-sensitive, so
     * using the wrong one still compiles but silently yields the other value.
     */
    public static final int BLOCK = 2131230721;
    public static final int BOTH = 2131230722;
    public static final int BOTTOM = 2131230723;
    /**
     * BOTTOM, BOTTOM_END and BOTTOM_START take three consecutive values, 2131230723 to 2131230725.
     * A shorter name that is a prefix of a longer one sorts first, so the bare name comes before
     * its suffixed forms.
     */
    public static final int BOTTOM_END = 2131230724;
    public static final int BOTTOM_START = 2131230725;
    /**
     * The values are not contiguous. BOTTOM_START is 2131230725 and the next field, FixedBehind,
     * is 2131230730, so one constant cannot be derived from its neighbour by adding a fixed
     * offset.
     */
    public static final int FixedBehind = 2131230730;
    public static final int FixedFront = 2131230731;
    /**
     * LB, LEFT and LT take 2131230732 to 2131230734, in character-code order. 'B' (66) comes
     * before 'E' (69), which comes before 'T' (84), so LEFT sits between the two-letter names
     * rather than beside RIGHT.
     */
    public static final int LB = 2131230732;
    public static final int LEFT = 2131230733;
    public static final int LT = 2131230734;
    public static final int MatchLayout = 2131230736;
    /**
     * NONE, NORMAL and NO_DEBUG hold 2131230737, 2131230738 and 2131230739. The underscore (95)
     * sorts after every upper-case letter, so NO_DEBUG follows NORMAL even though it is longer.
     */
    public static final int NONE = 2131230737;
    public static final int NORMAL = 2131230738;
    public static final int NO_DEBUG = 2131230739;
    public static final int RB = 2131230740;
    /**
     * RB, RIGHT and RT mirror the L names: three consecutive values, 2131230740 to 2131230742,
     * ordered by the same character codes.
     */
    public static final int RIGHT = 2131230741;
    public static final int RT = 2131230742;
    /**
     * SELECT is 2131230743, and SHOW_ALL starts the SHOW_ names at 2131230745. Nothing in this
     * class is set to 2131230744, so a lookup that assumes a step of one between neighbours would
     * land on no field.
     */
    public static final int SELECT = 2131230743;
    public static final int SHOW_ALL = 2131230745;
    public static final int SHOW_PATH = 2131230746;
    public static final int SHOW_PROGRESS = 2131230747;
    /**
     * Scale is 2131230749 and stays separate from the lower-case scale at 2131233600. Lower-case
     * letters (97 to 122) sort after all upper-case ones, so Scale follows SHOW_PROGRESS ('H' is
     * 72, 'c' is 99).
     */
    public static final int Scale = 2131230749;
    /**
     * TOP, TOP_END and TOP_START take 2131230750 to 2131230752, the same one-step pattern as the
     * BOTTOM trio. Nothing ties the two trios together: TOP minus BOTTOM is 27 only because of the
     * fields listed between them.
     */
    public static final int TOP = 2131230750;
    public static final int TOP_END = 2131230751;
    public static final int TOP_START = 2131230752;
    public static final int TRIANGLE = 2131230753;
    /**
     * Translate, at 2131230754, is the last name that begins with an upper-case letter. The next
     * field, accelerate, starts the lower-case names at 2131230756.
     */
    public static final int Translate = 2131230754;
    public static final int accelerate = 2131230756;
    /**
     * accessibility_action_clickable_span is 2131230757, the value just before the custom-action
     * block. The underscore after "accessibility_action" (95) sorts before the 'c' of "custom",
     * which puts it first.
     */
    public static final int accessibility_action_clickable_span = 2131230757;
    /**
     * The 32 custom-action fields, suffixes 0 to 31, fill the unbroken range 2131230758 to
     * 2131230789, but they are ordered by text, not by number. _1 is 2131230759 and _10 is
     * 2131230760. Adding n to _0 does not give _n: 2131230758 + 2 = 2131230760 is _10, while _2 is
     * 2131230770. Mapping an index to a field needs an explicit table.
     */
    public static final int accessibility_custom_action_0 = 2131230758;
    public static final int accessibility_custom_action_1 = 2131230759;
    public static final int accessibility_custom_action_10 = 2131230760;
    public static final int accessibility_custom_action_11 = 2131230761;
    public static final int accessibility_custom_action_12 = 2131230762;
    public static final int accessibility_custom_action_13 = 2131230763;
    public static final int accessibility_custom_action_14 = 2131230764;
    public static final int accessibility_custom_action_15 = 2131230765;
    public static final int accessibility_custom_action_16 = 2131230766;
    public static final int accessibility_custom_action_17 = 2131230767;
    public static final int accessibility_custom_action_18 = 2131230768;
    public static final int accessibility_custom_action_19 = 2131230769;
    /**
     * _2 (2131230770) follows _19 (2131230769) and precedes _20 (2131230771). In character order
     * "2" comes after "19" and before "20", the same rule that put _10 after _1.
     */
    public static final int accessibility_custom_action_2 = 2131230770;
    public static final int accessibility_custom_action_20 = 2131230771;
    public static final int accessibility_custom_action_21 = 2131230772;
    public static final int accessibility_custom_action_22 = 2131230773;
    public static final int accessibility_custom_action_23 = 2131230774;
    public static final int accessibility_custom_action_24 = 2131230775;
    public static final int accessibility_custom_action_25 = 2131230776;
    public static final int accessibility_custom_action_26 = 2131230777;
    public static final int accessibility_custom_action_27 = 2131230778;
    public static final int accessibility_custom_action_28 = 2131230779;
    public static final int accessibility_custom_action_29 = 2131230780;
    /**
     * _3 holds 2131230781, followed by _30 and _31 at 2131230782 and 2131230783. The single-digit
     * suffixes _4 to _9 then take 2131230784 to 2131230789, ending the block.
     */
    public static final int accessibility_custom_action_3 = 2131230781;
    public static final int accessibility_custom_action_30 = 2131230782;
    public static final int accessibility_custom_action_31 = 2131230783;
    public static final int accessibility_custom_action_4 = 2131230784;
    public static final int accessibility_custom_action_5 = 2131230785;
    public static final int accessibility_custom_action_6 = 2131230786;
    public static final int accessibility_custom_action_7 = 2131230787;
    public static final int accessibility_custom_action_8 = 2131230788;
    public static final int accessibility_custom_action_9 = 2131230789;
    /**
     * The nineteen fields from action_bar through actions occupy the unbroken run 2131230791 to
     * 2131230809. All action_ names sort before actionbarLayoutId because '_' (95) is below 'b'
     * (98), and actions follows because 'b' is below 's'.
     */
    public static final int action_bar = 2131230791;
    public static final int action_bar_activity_content = 2131230792;
    public static final int action_bar_container = 2131230793;
    public static final int action_bar_root = 2131230794;
    public static final int action_bar_spinner = 2131230795;
    public static final int action_bar_subtitle = 2131230796;
    public static final int action_bar_title = 2131230797;
    public static final int action_container = 2131230798;
    public static final int action_context_bar = 2131230799;
    public static final int action_divider = 2131230800;
    public static final int action_image = 2131230801;
    public static final int action_menu_divider = 2131230802;
    public static final int action_menu_presenter = 2131230803;
    public static final int action_mode_bar = 2131230804;
    public static final int action_mode_bar_stub = 2131230805;
    public static final int action_mode_close_button = 2131230806;
    public static final int action_text = 2131230807;
    public static final int actionbarLayoutId = 2131230808;
    public static final int actions = 2131230809;
    /**
     * activity_file (2131230814) and activity_file_info (2131230815) are adjacent because one name
     * is a prefix of the other. activity_chooser_view_content precedes them at 2131230812.
     */
    public static final int activity_chooser_view_content = 2131230812;
    public static final int activity_file = 2131230814;
    public static final int activity_file_info = 2131230815;
    public static final int add = 2131230817;
    public static final int alertTitle = 2131230821;
    public static final int aligned = 2131230823;
    public static final int always = 2131230826;
    public static final int animateToEnd = 2131230827;
    public static final int animateToStart = 2131230828;
    public static final int arrow = 2131230841;
    public static final int asConfigured = 2131230845;
    /**
     * aslvp_act and async hold 2131230848 and 2131230849. The next field, auto, jumps to
     * 2131230872, one of the larger gaps, so position in the list says nothing about the size of
     * the step.
     */
    public static final int aslvp_act = 2131230848;
    public static final int async = 2131230849;
    /**
     * auto, autoComplete, autoCompleteToEnd and autoCompleteToStart take 2131230872 to 2131230875.
     * automatic comes after them at 2131230879, since 'C' (67) sorts before 'm' (109).
     */
    public static final int auto = 2131230872;
    public static final int autoComplete = 2131230873;
    public static final int autoCompleteToEnd = 2131230874;
    public static final int autoCompleteToStart = 2131230875;
    public static final int automatic = 2131230879;
    public static final int badgeNum = 2131230883;
    /**
     * The banner_ fields lie between 2131230887 and 2131230894. banner_image (2131230890) and
     * banner_image_only (2131230891) are neighbours, and banner_content_root (2131230889) stands
     * one above banner_body's successor slot.
     */
    public static final int banner_body = 2131230887;
    public static final int banner_content_root = 2131230889;
    public static final int banner_image = 2131230890;
    public static final int banner_image_only = 2131230891;
    public static final int banner_root = 2131230892;
    public static final int banner_text_container = 2131230893;
    public static final int banner_title = 2131230894;
    /**
     * The four barrier_ fields are 2131230902, 2131230906, 2131230907 and 2131230912. Only the two
     * barrier_guide_ values are adjacent.
     */
    public static final int barrier_bid_soldout_btn = 2131230902;
    public static final int barrier_guide_bottom = 2131230906;
    public static final int barrier_guide_top = 2131230907;
    public static final int barrier_title_subtitle = 2131230912;
    public static final int baseline = 2131230913;
    public static final int beginning = 2131230915;
    public static final int behind = 2131230916;
    public static final int blocking = 2131230920;
    /**
     * botomLineId (2131230921) and bottom (2131230922) are distinct constants one apart. Their
     * names differ by one letter, and a reference to either still compiles, so a slip between them
     * gives the wrong number without error.
     */
    public static final int botomLineId = 2131230921;
    public static final int bottom = 2131230922;
    public static final int bounce = 2131230925;
    /**
     * bt_confirm and bt_share (2131230927, 2131230928) are separate from the btn_ fields. "bt_"
     * sorts before "btn" because '_' (95) is below 'n' (110), which places btn_refresh at
     * 2131230962.
     */
    public static final int bt_confirm = 2131230927;
    public static final int bt_share = 2131230928;
    public static final int btn_refresh = 2131230962;
    /**
     * btn_t1 to btn_t5 are consecutive, 2131230966 to 2131230970, so btn_t1 + 4 = btn_t5 here.
     * That stride holds only while every suffix is a single digit, as the
     * accessibility_custom_action block shows once two-digit suffixes appear.
     */
    public static final int btn_t1 = 2131230966;
    public static final int btn_t2 = 2131230967;
    public static final int btn_t3 = 2131230968;
    public static final int btn_t4 = 2131230969;
    public static final int btn_t5 = 2131230970;
    public static final int button = 2131230975;
    public static final int buttonPanel = 2131230976;
    /**
     * cancel (2131230979) and cancel_button (2131230980) are different constants. Code that
     * matches on one will not match a value set from the other.
     */
    public static final int cancel = 2131230979;
    public static final int cancel_button = 2131230980;
    public static final int card_image = 2131230988;
    public static final int ccpiv = 2131230994;
    public static final int center = 2131230997;
    public static final int chain = 2131231000;
    /**
     * checkbox is 2131231028 and checked 2131231030. Further down, unchecked (2131235690) and
     * custom_checked (2131231160) are unrelated numbers despite the shared word.
     */
    public static final int checkbox = 2131231028;
    public static final int checked = 2131231030;
    public static final int chip = 2131231036;
    public static final int chip_group = 2131231037;
    public static final int chronometer = 2131231038;
    /**
     * The cl_ fields are spread out: 2131231041, 2131231063, 2131231086, 2131231087 and
     * 2131231111. Only cl_product_board and cl_product_status are adjacent.
     */
    public static final int cl_act = 2131231041;
    public static final int cl_flash_sale = 2131231063;
    public static final int cl_product_board = 2131231086;
    public static final int cl_product_status = 2131231087;
    public static final int cl_vip_persuade_content = 2131231111;
    public static final int clear_text = 2131231112;
    public static final int close = 2131231115;
    public static final int collapseActionView = 2131231123;
    /**
     * column (2131231126) and column_reverse (2131231127) are adjacent, as are row and row_reverse
     * further on. There the name rowId, whose 'I' (73) sorts before '_', falls between the row
     * pair.
     */
    public static final int column = 2131231126;
    public static final int column_reverse = 2131231127;
    public static final int confirm_button = 2131231130;
    public static final int container = 2131231131;
    public static final int content = 2131231133;
    public static final int contentPanel = 2131231134;
    public static final int coordinator = 2131231136;
    public static final int cos = 2131231138;
    /**
     * countdown (2131231142) and countdown_auction (2131231143) share only a prefix with the
     * tv_countdown_ fields, which start at 2131234597.
     */
    public static final int countdown = 2131231142;
    public static final int countdown_auction = 2131231143;
    public static final int custom = 2131231158;
    public static final int customPanel = 2131231159;
    public static final int custom_checked = 2131231160;
    public static final int cut = 2131231161;
    public static final int cv_im_tip_root = 2131231175;
    public static final int cv_right = 2131231185;
    public static final int cv_social_image_text_thumb = 2131231187;
    public static final int dataBinding = 2131231193;
    public static final int date_picker_actions = 2131231194;
    /**
     * decelerate and decelerateAndComplete are 2131231195 and 2131231196. accelerate, its
     * counterpart in name, sits at 2131230756, far from them.
     */
    public static final int decelerate = 2131231195;
    public static final int decelerateAndComplete = 2131231196;
    public static final int decor_content_parent = 2131231201;
    public static final int default_activity_button = 2131231202;
    public static final int deltaRelative = 2131231205;
    /**
     * desc (2131231207), tv_dec (2131234669), tv_desc (2131234696) and tvDesc (2131233891) are
     * four separate constants with similar names, and each yields its own value.
     */
    public static final int desc = 2131231207;
    public static final int design_bottom_sheet = 2131231209;
    public static final int design_menu_item_action_area = 2131231210;
    public static final int design_menu_item_action_area_stub = 2131231211;
    public static final int design_menu_item_text = 2131231212;
    public static final int design_navigation_view = 2131231213;
    public static final int dialog_button = 2131231220;
    /**
     * The three dialogplus_ fields are consecutive, 2131231221 to 2131231223, ordered content,
     * outmost, view by character code.
     */
    public static final int dialogplus_content_container = 2131231221;
    public static final int dialogplus_outmost_container = 2131231222;
    public static final int dialogplus_view_container = 2131231223;
    public static final int disableHome = 2131231226;
    /**
     * The dlv_ fields take 2131231232 to 2131231234. The refresh-header names with the iv_, rl_
     * and tv_ prefixes have their own values elsewhere, so no dlv_ value matches any of them.
     */
    public static final int dlv_pull_refresh_header_expand_hint = 2131231232;
    public static final int dlv_pull_refresh_header_loading = 2131231233;
    public static final int dlv_refresh_header_loading = 2131231234;
    public static final int dot = 2131231236;
    public static final int download_success_size = 2131231240;
    /**
     * The six drag fields are consecutive, 2131231241 to 2131231246, in alphabetical order (Down,
     * End, Left, Right, Start, Up), not in opposite pairs. Left is dragDown + 2 and Right is
     * dragDown + 3.
     */
    public static final int dragDown = 2131231241;
    public static final int dragEnd = 2131231242;
    public static final int dragLeft = 2131231243;
    public static final int dragRight = 2131231244;
    public static final int dragStart = 2131231245;
    public static final int dragUp = 2131231246;
    public static final int dropdown_menu = 2131231250;
    /**
     * easeIn, easeInOut and easeOut take 2131231252 to 2131231254. easeIn sorts first because it
     * is a prefix of easeInOut.
     */
    public static final int easeIn = 2131231252;
    public static final int easeInOut = 2131231253;
    public static final int easeOut = 2131231254;
    public static final int edit_query = 2131231258;
    public static final int end = 2131231272;
    /**
     * The et_ fields are 2131231281, 2131231282 and 2131231306. et_cart_dia_qty has companion
     * tv_cart_dia_qty_add and tv_cart_dia_qty_cut at 2131234474 and 2131234475.
     */
    public static final int et_cart_dia_qty = 2131231281;
    public static final int et_chat_input_edit = 2131231282;
    public static final int et_search_key = 2131231306;
    public static final int expand = 2131231313;
    public static final int expand_activities_button = 2131231314;
    public static final int expanded_menu = 2131231316;
    public static final int fade = 2131231317;
    public static final int fill = 2131231321;
    public static final int filled = 2131231327;
    public static final int filter_chip = 2131231329;
    public static final int fixed = 2131231336;
    /**
     * fl (2131231338) is distinct from every fl_ field. fl_ names span 2131231344 to 2131231444,
     * and the gaps between them vary from 1 to tens.
     */
    public static final int fl = 2131231338;
    public static final int fl_art_lot_pro = 2131231344;
    public static final int fl_art_price = 2131231345;
    public static final int fl_art_product_limit_label = 2131231346;
    public static final int fl_artwork_product_cover = 2131231349;
    public static final int fl_auction_product_cover = 2131231357;
    public static final int fl_brand_img_container = 2131231362;
    public static final int fl_chat_input_more = 2131231366;
    public static final int fl_filter = 2131231379;
    public static final int fl_imageview_container = 2131231388;
    public static final int fl_img_container = 2131231389;
    public static final int fl_product_img = 2131231424;
    public static final int fl_product_limit_label = 2131231425;
    public static final int fl_seg_pro_img = 2131231433;
    public static final int fl_sheet_content = 2131231441;
    public static final int fl_status = 2131231444;
    /**
     * flex_end and flex_start (2131231466, 2131231467) are adjacent. The other layout words
     * (nowrap, space_around, space_between, space_evenly, stretch, wrap, wrap_reverse) are
     * scattered across the alphabet with unrelated values.
     */
    public static final int flex_end = 2131231466;
    public static final int flex_start = 2131231467;
    public static final int flip = 2131231469;
    /**
     * The three font_ fields are consecutive: font_din_medium 2131231475, font_din_regular
     * 2131231476, font_system_default 2131231477.
     */
    public static final int font_din_medium = 2131231475;
    public static final int font_din_regular = 2131231476;
    public static final int font_system_default = 2131231477;
    public static final int footer_item = 2131231478;
    public static final int forever = 2131231479;
    public static final int fragment_container_view_tag = 2131231482;
    public static final int front = 2131231487;
    public static final int ghost_view = 2131231488;
    public static final int ghost_view_holder = 2131231489;
    public static final int glide_custom_view_target_tag = 2131231490;
    public static final int gone = 2131231491;
    /**
     * group_ values run 2131231509, 2131231512, 2131231523, 2131231525 and 2131231526.
     * group_rtv_new_product_tag is a different constant from rtv_new_product_tag (2131233493).
     */
    public static final int group_divider = 2131231509;
    public static final int group_left_guide = 2131231512;
    public static final int group_renew_btn = 2131231523;
    public static final int group_right_guide = 2131231525;
    public static final int group_rtv_new_product_tag = 2131231526;
    public static final int hardware = 2131231542;
    public static final int home = 2131231546;
    public static final int homeAsUp = 2131231547;
    public static final int honorRequest = 2131231548;
    public static final int icon = 2131231555;
    /**
     * Each arrow pair has its Bottom value one below its Top: 2131231557/558, 2131231567/568 for
     * icon_price_ and 2131231575/576 for icon_time_. icon_article_tag (559) follows icon_arrowTop
     * because "arr" sorts before "art".
     */
    public static final int icon_arrowBottom = 2131231557;
    public static final int icon_arrowTop = 2131231558;
    public static final int icon_article_tag = 2131231559;
    public static final int icon_eagle = 2131231563;
    public static final int icon_group = 2131231564;
    public static final int icon_price_arrowBottom = 2131231567;
    public static final int icon_price_arrowTop = 2131231568;
    public static final int icon_time_arrowBottom = 2131231575;
    public static final int icon_time_arrowTop = 2131231576;
    public static final int icontv_close = 2131231578;
    public static final int ifRoom = 2131231579;
    public static final int ignore = 2131231580;
    public static final int ignoreRequest = 2131231581;
    /**
     * image is 2131231582 and img 2131231585. imgRichpushBtnBack, imgView and the img_ fields
     * follow because 'R' (82) and 'V' (86) sort before '_' (95).
     */
    public static final int image = 2131231582;
    public static final int img = 2131231585;
    public static final int imgRichpushBtnBack = 2131231586;
    public static final int imgView = 2131231587;
    /**
     * The zero-padded suffixes 01 to 04 keep these four fields consecutive:
     * img_search_board_entrance_01 + 3 = 2131231595, which is _04.
     */
    public static final int img_search_board_entrance_01 = 2131231592;
    public static final int img_search_board_entrance_02 = 2131231593;
    public static final int img_search_board_entrance_03 = 2131231594;
    public static final int img_search_board_entrance_04 = 2131231595;
    public static final int info = 2131231617;
    public static final int invisible = 2131231619;
    public static final int italic = 2131231622;
    public static final int item = 2131231623;
    /**
     * item_rec_cms_card_ has seven fields (brand, image, pgc_h, pgc_v, product, topic, ugc) on
     * consecutive values 2131231627 to 2131231633. item_recommend_left and item_recommend_right
     * follow at 2131231634 and 2131231635.
     */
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
    public static final int itv_product_board_next = 2131231668;
    /**
     * iv (2131231681) is distinct from ivRecBrandLogo onward. Camel-case ivRec names come before
     * iv_ names because 'R' (82) is below '_' (95), and the whole block from ivRecBrandLogo to
     * ivRoundImg fills 2131231694 to 2131231713 without gaps.
     */
    public static final int iv = 2131231681;
    public static final int ivRecBrandLogo = 2131231694;
    public static final int ivRecBrandMore = 2131231695;
    public static final int ivRecImgCardImg = 2131231696;
    public static final int ivRecPGCHImg = 2131231697;
    public static final int ivRecPGCHMore = 2131231698;
    public static final int ivRecPGCHVideo = 2131231699;
    public static final int ivRecPGCVImg = 2131231700;
    public static final int ivRecPGCVMore = 2131231701;
    /**
     * ivRecTopicCardImg1 to 4 hold 2131231702 to 2131231705, and ivRecTopicCardImgSingle follows
     * at 2131231706, since the digits 1 to 4 (49 to 52) sort before 'S' (83).
     */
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
    public static final int ivThumb = 2131231717;
    /**
     * iv_art_ values range from 2131231769 to 2131231813 with uneven gaps.
     * iv_art_product_dislike_dislike_logo and iv_art_product_dislike_shadow are the only adjacent
     * pair among the first four.
     */
    public static final int iv_art_lot_pro_img = 2131231769;
    public static final int iv_art_product_dislike_dislike_logo = 2131231778;
    public static final int iv_art_product_dislike_shadow = 2131231779;
    public static final int iv_art_product_limit_label = 2131231780;
    public static final int iv_art_product_thumb = 2131231787;
    public static final int iv_art_test_close = 2131231798;
    public static final int iv_art_test_content = 2131231799;
    public static final int iv_art_vip_label_icon = 2131231813;
    /**
     * iv_auction_product_cover (2131231869) is separate from fl_auction_product_cover (2131231357)
     * and from vilv_auction_video_cover (2131235917). Code that sets or compares by one does not
     * match the others.
     */
    public static final int iv_auction_product_cover = 2131231869;
    public static final int iv_btn_share = 2131231902;
    public static final int iv_buy = 2131231904;
    public static final int iv_chat_input_emoji = 2131231918;
    public static final int iv_chat_input_more = 2131231919;
    public static final int iv_close = 2131231921;
    public static final int iv_cms_nav_fixed = 2131231927;
    public static final int iv_content = 2131231969;
    public static final int iv_coupon_image_alert_content = 2131231977;
    public static final int iv_coupon_image_icon = 2131231978;
    public static final int iv_coupon_label = 2131231980;
    public static final int iv_coupon_popup_alert_close = 2131231981;
    public static final int iv_coupon_popup_alert_image_content = 2131231982;
    public static final int iv_coupon_popup_icon = 2131231983;
    public static final int iv_coupon_shop_label = 2131231985;
    public static final int iv_deal = 2131231992;
    public static final int iv_debug_file_type = 2131231993;
    public static final int iv_full_refund_product = 2131232012;
    public static final int iv_gift = 2131232016;
    public static final int iv_icon = 2131232027;
    public static final int iv_im_tip_icon = 2131232037;
    public static final int iv_image = 2131232038;
    public static final int iv_img = 2131232042;
    public static final int iv_left_guide = 2131232057;
    public static final int iv_live_hint_gif = 2131232066;
    public static final int iv_live_playing_gif = 2131232070;
    public static final int iv_open_qr = 2131232177;
    public static final int iv_partner_close = 2131232183;
    public static final int iv_partner_content = 2131232184;
    public static final int iv_play_pause = 2131232192;
    public static final int iv_popup_menu_icon = 2131232194;
    public static final int iv_product = 2131232201;
    public static final int iv_product_board_top = 2131232202;
    public static final int iv_product_limit_label = 2131232205;
    public static final int iv_progress = 2131232208;
    public static final int iv_pull_refresh_header_expand_hint = 2131232212;
    public static final int iv_remove = 2131232216;
    public static final int iv_renew_vip_btn = 2131232217;
    public static final int iv_right_guide = 2131232219;
    public static final int iv_selIcon = 2131232236;
    public static final int iv_share = 2131232243;
    /**
     * The iv_social_image_text_ and iv_social_live_card_ fields, five each, form one unbroken run
     * from 2131232257 to 2131232266.
     */
    public static final int iv_social_image_text_header = 2131232257;
    public static final int iv_social_image_text_like = 2131232258;
    public static final int iv_social_image_text_plus = 2131232259;
    public static final int iv_social_image_text_thumb = 2131232260;
    public static final int iv_social_image_text_video = 2131232261;
    public static final int iv_social_live_card_author_header = 2131232262;
    public static final int iv_social_live_card_author_v = 2131232263;
    public static final int iv_social_live_card_cover = 2131232264;
    public static final int iv_social_live_card_product_thumb = 2131232265;
    public static final int iv_social_live_card_tip_icon = 2131232266;
    public static final int iv_suite_product_double_item_thumb = 2131232281;
    public static final int iv_tab_icon = 2131232284;
    public static final int iv_task_award = 2131232289;
    public static final int iv_task_award_product = 2131232290;
    public static final int iv_update_dot = 2131232319;
    public static final int iv_video_img = 2131232324;
    public static final int iv_video_sound = 2131232327;
    public static final int iv_video_tag = 2131232329;
    public static final int iv_video_toolbar_back = 2131232330;
    public static final int iv_video_toolbar_share = 2131232331;
    public static final int iv_vip = 2131232332;
    public static final int iv_vip_gift = 2131232335;
    public static final int iv_vip_right_intro = 2131232337;
    /**
     * The nine jad_ fields are consecutive, 2131232346 to 2131232354. download_success_size
     * (2131231240) is a separate constant outside this run.
     */
    public static final int jad_action = 2131232346;
    public static final int jad_desc = 2131232347;
    public static final int jad_download_size = 2131232348;
    public static final int jad_download_status = 2131232349;
    public static final int jad_download_success = 2131232350;
    public static final int jad_download_success_status = 2131232351;
    public static final int jad_download_text = 2131232352;
    public static final int jad_icon = 2131232353;
    public static final int jad_root_view = 2131232354;
    /**
     * jumpToEnd and jumpToStart are 2131232355 and 2131232356. These are not linked to
     * animateToEnd/animateToStart (2131230827/828) or autoCompleteToEnd/ToStart (2131230874/875),
     * beyond the same End-before-Start order.
     */
    public static final int jumpToEnd = 2131232355;
    public static final int jumpToStart = 2131232356;
    public static final int labeled = 2131232357;
    public static final int largeLabel = 2131232358;
    public static final int layout = 2131232360;
    public static final int layout_version_2 = 2131232369;
    public static final int left = 2131232378;
    public static final int line1 = 2131232387;
    public static final int line3 = 2131232389;
    public static final int linear = 2131232400;
    public static final int listMode = 2131232401;
    public static final int list_item = 2131232402;
    public static final int list_item_layout = 2131232403;
    public static final int list_item_line = 2131232404;
    public static final int list_item_title = 2131232405;
    public static final int liv_search_single_product_pic = 2131232406;
    /**
     * The ll camel-case fields (llButtons to llRecUGCProInfo, 2131232423 to 2131232438) come
     * before the ll_ fields starting at 2131232488, following the upper-case-before-underscore
     * rule.
     */
    public static final int llButtons = 2131232423;
    public static final int llContent = 2131232425;
    public static final int llItem = 2131232430;
    /**
     * llRecBrandMain through llRecUGCProInfo are six consecutive values, 2131232433 to 2131232438.
     */
    public static final int llRecBrandMain = 2131232433;
    public static final int llRecPGCHMain = 2131232434;
    public static final int llRecPGCVMain = 2131232435;
    public static final int llRecTopicMain = 2131232436;
    public static final int llRecUGCMain = 2131232437;
    public static final int llRecUGCProInfo = 2131232438;
    public static final int ll_art_product_limit = 2131232488;
    public static final int ll_art_product_price = 2131232492;
    public static final int ll_art_product_rank = 2131232493;
    public static final int ll_art_product_share = 2131232495;
    public static final int ll_auction_product_action = 2131232543;
    public static final int ll_basic_content = 2131232547;
    public static final int ll_cate_head = 2131232581;
    /**
     * ll_chat_input_more (2131232585) and its _album, _art and _camera variants take the next
     * three values. The bare name comes first as a prefix of the others.
     */
    public static final int ll_chat_input_more = 2131232585;
    public static final int ll_chat_input_more_album = 2131232586;
    public static final int ll_chat_input_more_art = 2131232587;
    public static final int ll_chat_input_more_camera = 2131232588;
    public static final int ll_content = 2131232622;
    public static final int ll_coupon = 2131232628;
    public static final int ll_coupon_popup_alert_content = 2131232630;
    public static final int ll_coupon_shop_content = 2131232631;
    public static final int ll_flash_sale_label = 2131232655;
    public static final int ll_html_content = 2131232669;
    public static final int ll_icon_container = 2131232670;
    public static final int ll_img_container = 2131232675;
    public static final int ll_item = 2131232678;
    public static final int ll_left = 2131232688;
    public static final int ll_line_root = 2131232690;
    public static final int ll_livehost_playing = 2131232700;
    public static final int ll_living_container = 2131232701;
    public static final int ll_loading = 2131232702;
    public static final int ll_middle = 2131232710;
    public static final int ll_minds = 2131232711;
    /**
     * ll_one_line (2131232765) and ll_two_line (2131232913) are not adjacent. The tv_ and item_
     * counterparts with one_line and two_line in their names likewise have unrelated values.
     */
    public static final int ll_one_line = 2131232765;
    public static final int ll_price = 2131232778;
    public static final int ll_price_buy_count = 2131232780;
    public static final int ll_product_limit = 2131232786;
    public static final int ll_rec_del_layout = 2131232796;
    public static final int ll_rec_resourceid_view = 2131232797;
    public static final int ll_record_ready = 2131232799;
    public static final int ll_refund_hint = 2131232805;
    public static final int ll_right_bottom = 2131232813;
    public static final int ll_right_btns = 2131232814;
    public static final int ll_right_container = 2131232815;
    public static final int ll_search_single_product_tag = 2131232832;
    public static final int ll_seg_groupbuy = 2131232839;
    public static final int ll_seg_pro_main = 2131232840;
    public static final int ll_sheet_menu_content = 2131232853;
    public static final int ll_social_image_text_product = 2131232866;
    public static final int ll_social_live_card_product = 2131232867;
    public static final int ll_state_countdown = 2131232877;
    public static final int ll_tap = 2131232891;
    public static final int ll_task_content = 2131232892;
    public static final int ll_time = 2131232898;
    public static final int ll_two_line = 2131232913;
    public static final int ll_txt_content = 2131232914;
    public static final int ll_video_co = 2131232919;
    public static final int ll_video_replay = 2131232922;
    public static final int ll_view = 2131232926;
    public static final int ll_vip_persuade_content_root = 2131232930;
    /**
     * lottie_layer_name is 2131232950. The three lv_ fields follow at 2131232955, 2131232957 and
     * 2131232960.
     */
    public static final int lottie_layer_name = 2131232950;
    public static final int lv_list = 2131232955;
    public static final int lv_live_video = 2131232957;
    public static final int lv_popup_menu_items = 2131232960;
    public static final int masked = 2131232979;
    public static final int message = 2131232983;
    public static final int middle = 2131232984;
    public static final int mini = 2131232989;
    /**
     * The six month_ fields are consecutive, 2131232992 to 2131232997, and month_navigation_next
     * sorts before month_navigation_previous by character code.
     */
    public static final int month_grid = 2131232992;
    public static final int month_navigation_bar = 2131232993;
    public static final int month_navigation_fragment_toggle = 2131232994;
    public static final int month_navigation_next = 2131232995;
    public static final int month_navigation_previous = 2131232996;
    public static final int month_title = 2131232997;
    public static final int motion_base = 2131233000;
    /**
     * The twenty mtrl_ fields occupy the unbroken range 2131233002 to 2131233021.
     * mtrl_picker_text_input_range_end precedes range_start, as 'e' sorts before 's'.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131233002;
    public static final int mtrl_calendar_days_of_week = 2131233003;
    public static final int mtrl_calendar_frame = 2131233004;
    public static final int mtrl_calendar_main_pane = 2131233005;
    public static final int mtrl_calendar_months = 2131233006;
    public static final int mtrl_calendar_selection_frame = 2131233007;
    public static final int mtrl_calendar_text_input_frame = 2131233008;
    public static final int mtrl_calendar_year_selector_frame = 2131233009;
    public static final int mtrl_card_checked_layer_id = 2131233010;
    public static final int mtrl_child_content_container = 2131233011;
    public static final int mtrl_internal_children_alpha_tag = 2131233012;
    public static final int mtrl_picker_fullscreen = 2131233013;
    public static final int mtrl_picker_header = 2131233014;
    public static final int mtrl_picker_header_selection_text = 2131233015;
    public static final int mtrl_picker_header_title_and_selection = 2131233016;
    public static final int mtrl_picker_header_toggle = 2131233017;
    public static final int mtrl_picker_text_input_date = 2131233018;
    public static final int mtrl_picker_text_input_range_end = 2131233019;
    public static final int mtrl_picker_text_input_range_start = 2131233020;
    public static final int mtrl_picker_title_text = 2131233021;
    public static final int multiply = 2131233022;
    public static final int navigation_header_container = 2131233027;
    public static final int never = 2131233029;
    public static final int new_persion_gifs = 2131233030;
    /**
     * The corner fields run 2131233046 to 2131233052. noLT_RBCorner sorts before noLeftCorner and
     * noRT_LBCorner before noRightCorner, because an upper-case letter (T, 84) is below any
     * lower-case one (e, 101; i, 105). No field here is set to 2131233051.
     */
    public static final int noBottomCorner = 2131233046;
    public static final int noLT_RBCorner = 2131233047;
    public static final int noLeftCorner = 2131233048;
    public static final int noRT_LBCorner = 2131233049;
    public static final int noRightCorner = 2131233050;
    public static final int noTopCorner = 2131233052;
    public static final int none = 2131233054;
    public static final int normal = 2131233055;
    public static final int notification_background = 2131233057;
    public static final int notification_main_column = 2131233058;
    public static final int notification_main_column_container = 2131233059;
    public static final int nowrap = 2131233068;
    /**
     * off (2131233075) and on (2131233077) are two apart. onAttachStateChangeListener and
     * onDateChanged follow on because on is their prefix.
     */
    public static final int off = 2131233075;
    public static final int on = 2131233077;
    public static final int onAttachStateChangeListener = 2131233078;
    public static final int onDateChanged = 2131233079;
    public static final int outline = 2131233083;
    public static final int packed = 2131233085;
    /**
     * The parent fields take 2131233090 to 2131233093. parent_matrix comes after parentPanel and
     * parentRelative, because '_' (95) is above 'P' (80) and 'R' (82).
     */
    public static final int parallax = 2131233089;
    public static final int parent = 2131233090;
    public static final int parentPanel = 2131233091;
    public static final int parentRelative = 2131233092;
    public static final int parent_matrix = 2131233093;
    public static final int password_toggle = 2131233094;
    public static final int path = 2131233095;
    public static final int pathRelative = 2131233096;
    public static final int percent = 2131233101;
    public static final int pin = 2131233104;
    public static final int popLayoutId = 2131233117;
    public static final int position = 2131233118;
    public static final int postLayout = 2131233119;
    public static final int price = 2131233124;
    public static final int price_suite_product_double_item_price = 2131233127;
    public static final int progress = 2131233138;
    public static final int progress_circular = 2131233140;
    public static final int progress_horizontal = 2131233141;
    /**
     * pushPrograssBar (2131233144) sorts just before the push_ names, since 'P' (80) is below '_'
     * (95). From it through push_root_view the values are unbroken, 2131233144 to 2131233176: 33
     * fields.
     */
    public static final int pushPrograssBar = 2131233144;
    public static final int push_notification_banner_icon = 2131233145;
    public static final int push_notification_banner_img = 2131233146;
    public static final int push_notification_banner_layout = 2131233147;
    public static final int push_notification_big_icon = 2131233148;
    public static final int push_notification_content = 2131233149;
    public static final int push_notification_content_one_line = 2131233150;
    public static final int push_notification_date = 2131233151;
    public static final int push_notification_dot = 2131233152;
    public static final int push_notification_fb_content = 2131233153;
    /**
     * push_notification_fb_content_no_like1 to 4 hold 2131233154 to 2131233157. Like btn_t1 to
     * btn_t5, this one-step stride works only because each suffix is one digit.
     */
    public static final int push_notification_fb_content_no_like1 = 2131233154;
    public static final int push_notification_fb_content_no_like2 = 2131233155;
    public static final int push_notification_fb_content_no_like3 = 2131233156;
    public static final int push_notification_fb_content_no_like4 = 2131233157;
    public static final int push_notification_for_bottom_margin = 2131233158;
    public static final int push_notification_header_expand = 2131233159;
    public static final int push_notification_header_neg_fb = 2131233160;
    public static final int push_notification_layout_lefttop = 2131233161;
    public static final int push_notification_layout_time = 2131233162;
    public static final int push_notification_main_layout = 2131233163;
    public static final int push_notification_null = 2131233164;
    public static final int push_notification_small_icon = 2131233165;
    /**
     * push_notification_style_1 (2131233166) is followed by its six suffixed forms, 2131233167 to
     * 2131233172, and only then by push_notification_style_default at 2131233173.
     */
    public static final int push_notification_style_1 = 2131233166;
    public static final int push_notification_style_1_banner_icon = 2131233167;
    public static final int push_notification_style_1_big_icon = 2131233168;
    public static final int push_notification_style_1_content = 2131233169;
    public static final int push_notification_style_1_date = 2131233170;
    public static final int push_notification_style_1_main_layout = 2131233171;
    public static final int push_notification_style_1_title = 2131233172;
    public static final int push_notification_style_default = 2131233173;
    public static final int push_notification_sub_title = 2131233174;
    public static final int push_notification_title = 2131233175;
    public static final int push_root_view = 2131233176;
    public static final int radio = 2131233194;
    public static final int ratio_image = 2131233208;
    /**
     * rcv_content (2131233219) and rcy_spec (2131233221) sort apart by their third letter.
     * recycler (2131233224) and recyclerView (2131233226) are two apart.
     */
    public static final int rcv_content = 2131233219;
    public static final int rcy_spec = 2131233221;
    public static final int recommendOutRecyclerview = 2131233222;
    public static final int rectangles = 2131233223;
    public static final int recycler = 2131233224;
    public static final int recyclerView = 2131233226;
    /**
     * refresh_footer and refresh_header are 2131233230 and 2131233231. The tv_refresh_ and
     * tv_pull_refresh_ hint fields near 2131235268 to 2131235290 are separate constants.
     */
    public static final int refresh_footer = 2131233230;
    public static final int refresh_header = 2131233231;
    public static final int resize = 2131233234;
    public static final int restart = 2131233237;
    public static final int reverse = 2131233240;
    public static final int reverseSawtooth = 2131233241;
    public static final int right = 2131233244;
    public static final int right_icon = 2131233247;
    public static final int right_side = 2131233249;
    /**
     * rlRichpushTitleBar (2131233255) pairs in name with imgRichpushBtnBack (2131231586) and
     * tvRichpushTitle (2131233919), but the three values are unrelated.
     */
    public static final int rlRichpushTitleBar = 2131233255;
    public static final int rl_art_product_dislike_dislike = 2131233280;
    public static final int rl_art_upgrade_content = 2131233290;
    public static final int rl_bg = 2131233305;
    public static final int rl_bottom_sheet_content = 2131233311;
    public static final int rl_bottom_sheet_root = 2131233312;
    public static final int rl_button = 2131233314;
    public static final int rl_coupon_image_alert_content = 2131233339;
    public static final int rl_coupon_image_icon = 2131233340;
    public static final int rl_coupon_pack_item_root = 2131233341;
    public static final int rl_coupon_popup_alert_image = 2131233342;
    public static final int rl_coupon_popup_alert_text = 2131233343;
    public static final int rl_customer = 2131233345;
    public static final int rl_full_refund = 2131233359;
    public static final int rl_guesslike_tab_container = 2131233360;
    public static final int rl_head = 2131233362;
    /**
     * rl_holder and rl_holder2 are consecutive, 2131233365 and 2131233366. The bare name sorts
     * first as a prefix.
     */
    public static final int rl_holder = 2131233365;
    public static final int rl_holder2 = 2131233366;
    public static final int rl_image = 2131233368;
    public static final int rl_item = 2131233371;
    public static final int rl_login_guide_content = 2131233378;
    public static final int rl_price = 2131233416;
    public static final int rl_product_container = 2131233419;
    public static final int rl_pull_refresh_header_expand_hint = 2131233423;
    public static final int rl_share_root = 2131233436;
    public static final int rl_sheet_content = 2131233438;
    public static final int rl_social_image_text_user = 2131233442;
    public static final int rl_title = 2131233450;
    public static final int root_art_product = 2131233465;
    public static final int rounded = 2131233468;
    public static final int row = 2131233469;
    public static final int rowId = 2131233470;
    public static final int row_reverse = 2131233471;
    /**
     * rtvLogo (2131233474) precedes the rtv_ fields. rtv_new_product_tag and
     * rtv_new_product_tag_space are adjacent at 2131233493 and 2131233494.
     */
    public static final int rtvLogo = 2131233474;
    public static final int rtv_artwork_product_tag = 2131233476;
    public static final int rtv_auction_product_tag = 2131233478;
    public static final int rtv_channel_entrance = 2131233483;
    public static final int rtv_msg_tip = 2131233492;
    public static final int rtv_new_product_tag = 2131233493;
    public static final int rtv_new_product_tag_space = 2131233494;
    /**
     * The four rv_ fields are 2131233526, 2131233529, 2131233531 and 2131233583.
     * rv_category_content_page_item shares a suffix with srl_content_page_item (2131233717) but
     * not a value.
     */
    public static final int rv_bottom_sheet_content = 2131233526;
    public static final int rv_category_content_page_item = 2131233529;
    public static final int rv_chat_input_more_quick = 2131233531;
    public static final int rv_sheet_menu_items = 2131233583;
    public static final int save_non_transition_alpha = 2131233596;
    public static final int save_overlay_view = 2131233597;
    /**
     * sawtooth (2131233598) and reverseSawtooth (2131233241) are separate. So are sin
     * (2131233671), cos (2131231138), square (2131233698) and the two triangle spellings, TRIANGLE
     * (2131230753) and triangle (2131233869).
     */
    public static final int sawtooth = 2131233598;
    public static final int scale = 2131233600;
    public static final int screen = 2131233601;
    public static final int scrollIndicatorDown = 2131233603;
    public static final int scrollIndicatorUp = 2131233604;
    public static final int scrollView = 2131233605;
    public static final int scrollable = 2131233607;
    public static final int scrollview_message = 2131233608;
    public static final int search_badge = 2131233612;
    public static final int search_bar = 2131233613;
    public static final int search_button = 2131233616;
    public static final int search_close_btn = 2131233617;
    public static final int search_edit_frame = 2131233618;
    public static final int search_go_btn = 2131233620;
    public static final int search_mag_icon = 2131233621;
    public static final int search_plate = 2131233622;
    public static final int search_src_text = 2131233623;
    public static final int search_voice_btn = 2131233624;
    public static final int seek_media_controller_progress = 2131233626;
    public static final int select_dialog_listview = 2131233629;
    public static final int selected = 2131233630;
    /**
     * The 21 sensors_analytics_ fields run without gaps from 2131233631 to 2131233651. The four
     * sensorsdata_analytics_loading_image fields continue at 2131233652 to 2131233655, since '_'
     * (95) sorts before 'd' (100).
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131233631;
    public static final int sensors_analytics_debug_mode_message = 2131233632;
    public static final int sensors_analytics_debug_mode_only = 2131233633;
    public static final int sensors_analytics_debug_mode_title = 2131233634;
    public static final int sensors_analytics_debug_mode_track = 2131233635;
    public static final int sensors_analytics_loading = 2131233636;
    public static final int sensors_analytics_pairing_code = 2131233637;
    public static final int sensors_analytics_rotate_layout = 2131233638;
    public static final int sensors_analytics_tag_view_activity = 2131233639;
    /**
     * sensors_analytics_tag_view_fragment_name (2131233640) and
     * sensors_analytics_tag_view_fragment_name2 (2131233641) differ only by the trailing digit and
     * are distinct values.
     */
    public static final int sensors_analytics_tag_view_fragment_name = 2131233640;
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131233641;
    public static final int sensors_analytics_tag_view_id = 2131233642;
    public static final int sensors_analytics_tag_view_ignored = 2131233643;
    public static final int sensors_analytics_tag_view_keyboard = 2131233644;
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131233645;
    public static final int sensors_analytics_tag_view_properties = 2131233646;
    public static final int sensors_analytics_tag_view_rn_key = 2131233647;
    public static final int sensors_analytics_tag_view_value = 2131233648;
    public static final int sensors_analytics_tag_view_webview = 2131233649;
    public static final int sensors_analytics_tag_view_webview_visual = 2131233650;
    public static final int sensors_analytics_verification_code_title = 2131233651;
    public static final int sensorsdata_analytics_loading_image1 = 2131233652;
    public static final int sensorsdata_analytics_loading_image2 = 2131233653;
    public static final int sensorsdata_analytics_loading_image3 = 2131233654;
    public static final int sensorsdata_analytics_loading_image4 = 2131233655;
    /**
     * shortcut comes first at 2131233663, and showCustom, showHome and showTitle follow at
     * 2131233664 to 2131233666.
     */
    public static final int shortcut = 2131233663;
    public static final int showCustom = 2131233664;
    public static final int showHome = 2131233665;
    public static final int showTitle = 2131233666;
    public static final int similar = 2131233669;
    public static final int sin = 2131233671;
    public static final int slide = 2131233682;
    public static final int smallLabel = 2131233683;
    public static final int snackbar_action = 2131233684;
    public static final int snackbar_text = 2131233685;
    public static final int software = 2131233688;
    /**
     * space_around and space_between are 2131233689 and 2131233690, and space_evenly jumps to
     * 2131233692. spacer follows at 2131233693, because "space_" sorts before "spacer" ('_' 95
     * below 'r' 114).
     */
    public static final int space_around = 2131233689;
    public static final int space_between = 2131233690;
    public static final int space_evenly = 2131233692;
    public static final int spacer = 2131233693;
    public static final int spline = 2131233694;
    public static final int split_action_bar = 2131233695;
    public static final int spread = 2131233696;
    public static final int spread_inside = 2131233697;
    public static final int square = 2131233698;
    /**
     * The three src_ fields are consecutive, 2131233699 to 2131233701, as are the seven
     * srl_classics_ fields, 2131233709 to 2131233715.
     */
    public static final int src_atop = 2131233699;
    public static final int src_in = 2131233700;
    public static final int src_over = 2131233701;
    public static final int sriv_art_thumbnail = 2131233702;
    public static final int sriv_board_thumnail = 2131233705;
    public static final int srl_classics_arrow = 2131233709;
    public static final int srl_classics_arrow_fl = 2131233710;
    public static final int srl_classics_center = 2131233711;
    public static final int srl_classics_divider = 2131233712;
    public static final int srl_classics_progress = 2131233713;
    public static final int srl_classics_title = 2131233714;
    public static final int srl_classics_update = 2131233715;
    public static final int srl_content_page_item = 2131233717;
    public static final int standard = 2131233724;
    /**
     * start (2131233725) precedes startHorizontal and startVertical (2131233726, 2131233727).
     * standard sits just before it at 2131233724.
     */
    public static final int start = 2131233725;
    public static final int startHorizontal = 2131233726;
    public static final int startVertical = 2131233727;
    public static final int staticLayout = 2131233728;
    public static final int staticPostLayout = 2131233729;
    public static final int statusbarutil_fake_status_bar_view = 2131233731;
    public static final int statusbarutil_translucent_view = 2131233732;
    public static final int stop = 2131233733;
    public static final int stretch = 2131233734;
    public static final int submenuarrow = 2131233736;
    public static final int submit_area = 2131233738;
    public static final int surface_view = 2131233742;
    public static final int sv_dialog_privacy_content = 2131233749;
    public static final int tabLayout = 2131233766;
    public static final int tabMode = 2131233767;
    /**
     * tagLayout (2131233774) and tagView (2131233777) sort before all tag_ names, because 'L' and
     * 'V' are below '_'. The tag_ block then spans 2131233778 to 2131233796.
     */
    public static final int tagLayout = 2131233774;
    public static final int tagView = 2131233777;
    public static final int tag_accessibility_actions = 2131233778;
    public static final int tag_accessibility_clickable_spans = 2131233779;
    public static final int tag_accessibility_heading = 2131233780;
    public static final int tag_accessibility_pane_title = 2131233781;
    public static final int tag_item = 2131233782;
    public static final int tag_layout_helper_bg = 2131233783;
    public static final int tag_on_apply_window_listener = 2131233784;
    public static final int tag_on_receive_content_listener = 2131233785;
    public static final int tag_on_receive_content_mime_types = 2131233786;
    public static final int tag_screen_reader_focusable = 2131233788;
    public static final int tag_state_description = 2131233789;
    public static final int tag_transition_group = 2131233790;
    public static final int tag_unhandled_key_event_manager = 2131233791;
    public static final int tag_unhandled_key_listeners = 2131233792;
    public static final int tag_window_insets_animation_callback = 2131233796;
    public static final int task_progress = 2131233797;
    public static final int test_checkbox_android_button_tint = 2131233800;
    public static final int test_checkbox_app_button_tint = 2131233801;
    public static final int test_h5 = 2131233802;
    public static final int test_native = 2131233803;
    public static final int test_parameter = 2131233804;
    /**
     * text (2131233806) and text2 (2131233807) are adjacent. text_input_end_icon (2131233814) and
     * textinput_counter (2131233816) differ by an underscore, and the underscore form sorts first.
     */
    public static final int text = 2131233806;
    public static final int text2 = 2131233807;
    public static final int textSpacerNoButtons = 2131233809;
    public static final int textSpacerNoTitle = 2131233810;
    public static final int textWatcher = 2131233813;
    public static final int text_input_end_icon = 2131233814;
    public static final int text_input_start_icon = 2131233815;
    public static final int textinput_counter = 2131233816;
    public static final int textinput_error = 2131233817;
    public static final int textinput_helper_text = 2131233818;
    public static final int time = 2131233820;
    /**
     * title is 2131233823, titleDividerNoCustom 2131233825, title_template 2131233827 and titlebar
     * 2131233829. Upper-case 'D', '_' and lower-case 'b' set that order.
     */
    public static final int title = 2131233823;
    public static final int titleDividerNoCustom = 2131233825;
    public static final int title_template = 2131233827;
    public static final int titlebar = 2131233829;
    public static final int top = 2131233848;
    public static final int topPanel = 2131233850;
    public static final int touch_outside = 2131233857;
    /**
     * The five transition_ fields are consecutive, 2131233860 to 2131233864.
     */
    public static final int transition_current_scene = 2131233860;
    public static final int transition_layout_save = 2131233861;
    public static final int transition_position = 2131233862;
    public static final int transition_scene_layoutid_cache = 2131233863;
    public static final int transition_transform = 2131233864;
    public static final int triangle = 2131233869;
    public static final int triangle_custom = 2131233872;
    /**
     * The tv camel-case fields start at 2131233875 (tvAwardEndTime) and end at 2131233929
     * (tvVerifiedTitle). The tv_ fields begin at 2131233964, so tvTitle (2131233927) and tv_title
     * (2131235589) are separate constants.
     */
    public static final int tvAwardEndTime = 2131233875;
    public static final int tvAwardName = 2131233876;
    public static final int tvCmsRecDelete = 2131233884;
    public static final int tvCmsRecSimilar = 2131233885;
    public static final int tvCount = 2131233887;
    public static final int tvDesc = 2131233891;
    public static final int tvGuessLikeTabDesc = 2131233892;
    public static final int tvGuessLikeTabTitle = 2131233893;
    public static final int tvItemComment = 2131233894;
    public static final int tvLeftButton = 2131233896;
    public static final int tvMessage = 2131233897;
    public static final int tvMsg = 2131233898;
    public static final int tvNickname = 2131233901;
    public static final int tvPercentage = 2131233903;
    /**
     * tvRecBrandDesc through tvRecUGCUserName take ten consecutive values, 2131233908 to
     * 2131233917.
     */
    public static final int tvRecBrandDesc = 2131233908;
    public static final int tvRecBrandTitle = 2131233909;
    public static final int tvRecFooter = 2131233910;
    public static final int tvRecHeader = 2131233911;
    public static final int tvRecTopicSubTitle = 2131233912;
    public static final int tvRecTopicTitle = 2131233913;
    public static final int tvRecUGCContent = 2131233914;
    public static final int tvRecUGCProTitle = 2131233915;
    public static final int tvRecUGCUserLevel = 2131233916;
    public static final int tvRecUGCUserName = 2131233917;
    public static final int tvRecommendTitle = 2131233918;
    public static final int tvRichpushTitle = 2131233919;
    public static final int tvRightButton = 2131233920;
    public static final int tvSubTitle = 2131233921;
    public static final int tvTagName = 2131233923;
    public static final int tvTitle = 2131233927;
    public static final int tvVerifiedTitle = 2131233929;
    public static final int tv_act_label = 2131233964;
    public static final int tv_act_price = 2131233965;
    public static final int tv_act_time = 2131233967;
    public static final int tv_address = 2131233987;
    public static final int tv_advice = 2131233989;
    /**
     * The tv_art_ fields stretch from 2131234045 to 2131234199 with irregular gaps.
     * tv_art_lot_pro_desc and tv_art_lot_pro_desc2 are adjacent, at 2131234071 and 2131234072.
     */
    public static final int tv_art_bid_btn = 2131234045;
    public static final int tv_art_lot_pro_desc = 2131234071;
    public static final int tv_art_lot_pro_desc2 = 2131234072;
    public static final int tv_art_lot_pro_title = 2131234073;
    public static final int tv_art_price_guess_content = 2131234076;
    public static final int tv_art_price_guess_end = 2131234077;
    public static final int tv_art_product_dislike_dislike_submit = 2131234105;
    public static final int tv_art_product_limit = 2131234106;
    public static final int tv_art_product_price = 2131234114;
    public static final int tv_art_product_price_delete = 2131234115;
    public static final int tv_art_product_rank = 2131234118;
    public static final int tv_art_product_sale = 2131234122;
    public static final int tv_art_product_share = 2131234128;
    public static final int tv_art_product_spec = 2131234131;
    public static final int tv_art_product_supplier = 2131234132;
    public static final int tv_art_product_title = 2131234133;
    public static final int tv_art_recommend_more_content = 2131234144;
    public static final int tv_art_test_count = 2131234162;
    public static final int tv_art_test_go = 2131234164;
    public static final int tv_art_upgrade_download = 2131234194;
    public static final int tv_art_upgrade_home = 2131234195;
    public static final int tv_art_upgrade_info = 2131234196;
    public static final int tv_art_upgrade_title = 2131234197;
    public static final int tv_art_vip_label_content = 2131234199;
    public static final int tv_article_tag = 2131234265;
    public static final int tv_artwork_product_status = 2131234273;
    public static final int tv_artwork_product_subtitle1 = 2131234274;
    public static final int tv_artwork_product_subtitle2 = 2131234275;
    public static final int tv_artwork_product_title = 2131234276;
    /**
     * tv_auction_product_ fields span 2131234357 to 2131234377. tv_auction_product_price through
     * tv_auction_product_title (2131234371 to 2131234377) form a consecutive run of seven.
     */
    public static final int tv_auction_product_action = 2131234357;
    public static final int tv_auction_product_count = 2131234359;
    public static final int tv_auction_product_label = 2131234369;
    public static final int tv_auction_product_price = 2131234371;
    public static final int tv_auction_product_price_guess = 2131234372;
    public static final int tv_auction_product_price_prefix = 2131234373;
    public static final int tv_auction_product_price_tag = 2131234374;
    public static final int tv_auction_product_state = 2131234375;
    public static final int tv_auction_product_state_time = 2131234376;
    public static final int tv_auction_product_title = 2131234377;
    public static final int tv_board_info = 2131234420;
    public static final int tv_board_name = 2131234421;
    public static final int tv_board_tag = 2131234422;
    public static final int tv_board_title = 2131234423;
    public static final int tv_bottom_sheet_close = 2131234427;
    public static final int tv_bottom_sheet_title = 2131234428;
    public static final int tv_brand = 2131234429;
    public static final int tv_button = 2131234448;
    public static final int tv_buy_count = 2131234451;
    public static final int tv_cart_dia_qty_add = 2131234474;
    public static final int tv_cart_dia_qty_cut = 2131234475;
    public static final int tv_category_product_item_soldout = 2131234510;
    public static final int tv_chat_input_item_quick = 2131234517;
    public static final int tv_chat_input_quick = 2131234518;
    public static final int tv_coin_toast_msg = 2131234534;
    public static final int tv_comprehensive = 2131234579;
    public static final int tv_confirm_hint = 2131234583;
    public static final int tv_content = 2131234584;
    public static final int tv_copy_wechat_id = 2131234594;
    /**
     * The tv_countdown_ fields have no fixed stride. hour is 2131234602 and minute 2131234606,
     * because millisecond (2131234605) sorts between them, yet minute to second (2131234609) is 3.
     * Within hour, minute and second, the _first and _second forms follow the bare name by 1 and
     * 2.
     */
    public static final int tv_countdown_day = 2131234597;
    public static final int tv_countdown_day_unit = 2131234598;
    public static final int tv_countdown_divider1 = 2131234600;
    public static final int tv_countdown_divider2 = 2131234601;
    public static final int tv_countdown_hour = 2131234602;
    public static final int tv_countdown_hour_first = 2131234603;
    public static final int tv_countdown_hour_second = 2131234604;
    public static final int tv_countdown_millisecond = 2131234605;
    public static final int tv_countdown_minute = 2131234606;
    public static final int tv_countdown_minute_first = 2131234607;
    public static final int tv_countdown_minute_second = 2131234608;
    public static final int tv_countdown_second = 2131234609;
    public static final int tv_countdown_second_first = 2131234610;
    public static final int tv_countdown_second_second = 2131234611;
    public static final int tv_coupon_deduction_hint = 2131234614;
    public static final int tv_coupon_desc = 2131234615;
    public static final int tv_coupon_expire_time = 2131234616;
    public static final int tv_coupon_image_title = 2131234617;
    public static final int tv_coupon_label = 2131234623;
    /**
     * The popup alert fields form two adjacent triples: tv_coupon_popup_alert_image_ at 2131234624
     * to 2131234626 and tv_coupon_popup_alert_text_ at 2131234627 to 2131234629, each ordered
     * submit, subtitle, title.
     */
    public static final int tv_coupon_popup_alert_image_submit = 2131234624;
    public static final int tv_coupon_popup_alert_image_subtitle = 2131234625;
    public static final int tv_coupon_popup_alert_image_title = 2131234626;
    public static final int tv_coupon_popup_alert_text_submit = 2131234627;
    public static final int tv_coupon_popup_alert_text_subtitle = 2131234628;
    public static final int tv_coupon_popup_alert_text_title = 2131234629;
    public static final int tv_coupon_price = 2131234630;
    /**
     * The seven tv_coupon_shop_ fields are consecutive, 2131234633 to 2131234639.
     */
    public static final int tv_coupon_shop_action = 2131234633;
    public static final int tv_coupon_shop_date = 2131234634;
    public static final int tv_coupon_shop_date_limit = 2131234635;
    public static final int tv_coupon_shop_desc = 2131234636;
    public static final int tv_coupon_shop_limit = 2131234637;
    public static final int tv_coupon_shop_price = 2131234638;
    public static final int tv_coupon_shop_title = 2131234639;
    public static final int tv_coupon_tag = 2131234640;
    public static final int tv_coupon_title = 2131234641;
    public static final int tv_dailyPrice = 2131234659;
    public static final int tv_date = 2131234664;
    public static final int tv_debug_fileinfo = 2131234666;
    public static final int tv_dec = 2131234669;
    public static final int tv_desc = 2131234696;
    /**
     * The four tv_dialog_privacy_ fields are consecutive, 2131234704 to 2131234707.
     * sv_dialog_privacy_content (2131233749) is a separate constant from
     * tv_dialog_privacy_content.
     */
    public static final int tv_dialog_privacy_cancel = 2131234704;
    public static final int tv_dialog_privacy_content = 2131234705;
    public static final int tv_dialog_privacy_ok = 2131234706;
    public static final int tv_dialog_privacy_title = 2131234707;
    public static final int tv_filter = 2131234746;
    public static final int tv_first_line = 2131234748;
    public static final int tv_flash_sale_desc = 2131234753;
    public static final int tv_flash_sale_label = 2131234754;
    public static final int tv_flash_sale_no_pay = 2131234755;
    public static final int tv_flash_sale_start_time = 2131234756;
    /**
     * tv_full_refund_product_coin_use through tv_full_refund_title fill 2131234767 to 2131234771.
     * price_new sorts before price_old, as 'n' comes before 'o'.
     */
    public static final int tv_full_refund_product_coin_use = 2131234767;
    public static final int tv_full_refund_product_name = 2131234768;
    public static final int tv_full_refund_product_price_new = 2131234769;
    public static final int tv_full_refund_product_price_old = 2131234770;
    public static final int tv_full_refund_title = 2131234771;
    public static final int tv_greeting = 2131234779;
    public static final int tv_header_back = 2131234799;
    public static final int tv_header_title = 2131234803;
    public static final int tv_hot_count = 2131234811;
    public static final int tv_hour_unit = 2131234813;
    public static final int tv_html_content = 2131234814;
    public static final int tv_im_tip_content = 2131234820;
    public static final int tv_know = 2131234851;
    /**
     * tv_line1 to tv_line5 are consecutive, 2131234878 to 2131234882, so tv_line1 + 4 = tv_line5.
     * The bare line1 (2131232387) and line3 (2131232389) are separate constants.
     */
    public static final int tv_line1 = 2131234878;
    public static final int tv_line2 = 2131234879;
    public static final int tv_line3 = 2131234880;
    public static final int tv_line4 = 2131234881;
    public static final int tv_line5 = 2131234882;
    public static final int tv_load_msg = 2131234903;
    public static final int tv_login_guide_content = 2131234904;
    public static final int tv_login_guide_go = 2131234905;
    public static final int tv_msg = 2131234945;
    public static final int tv_one_line = 2131235117;
    public static final int tv_popup_menu_title = 2131235201;
    /**
     * tv_price (2131235214) and the tv_price_ variants (2131235217, 2131235230) are separate from
     * v_price (2131235777), price (2131233124) and yit_price (2131236271).
     */
    public static final int tv_price = 2131235214;
    public static final int tv_price_enable = 2131235217;
    public static final int tv_price_unable = 2131235230;
    /**
     * tv_product_ame is 2131235237. tv_product_name follows at 2131235245, after tv_product_limit
     * (2131235244), and these are different constants.
     */
    public static final int tv_product_ame = 2131235237;
    public static final int tv_product_limit = 2131235244;
    public static final int tv_product_name = 2131235245;
    public static final int tv_product_price = 2131235247;
    public static final int tv_product_size = 2131235248;
    public static final int tv_product_sold_out = 2131235249;
    public static final int tv_progress_hint = 2131235255;
    public static final int tv_progress_max = 2131235256;
    public static final int tv_pull_refresh_footer_hint = 2131235268;
    public static final int tv_pull_refresh_header_expand_hint = 2131235269;
    public static final int tv_pull_refresh_header_hint = 2131235270;
    public static final int tv_rec_del_delete = 2131235275;
    public static final int tv_rec_del_similar = 2131235276;
    public static final int tv_rec_more = 2131235277;
    public static final int tv_recommend_type = 2131235282;
    public static final int tv_refresh_footer_hint = 2131235289;
    public static final int tv_refresh_header_hint = 2131235290;
    public static final int tv_refund_hint = 2131235293;
    public static final int tv_refund_hint_prefix = 2131235294;
    public static final int tv_renew = 2131235307;
    public static final int tv_renew_gift_hint = 2131235308;
    public static final int tv_safety_text = 2131235328;
    /**
     * tv_saleStyle, tv_saleType, tv_sale_out and tv_sales hold 2131235330, 2131235331, 2131235334
     * and 2131235335. Here 'S' (83) sorts below 'T' (84), below '_' (95), below 's' (115).
     */
    public static final int tv_saleStyle = 2131235330;
    public static final int tv_saleType = 2131235331;
    public static final int tv_sale_out = 2131235334;
    public static final int tv_sales = 2131235335;
    public static final int tv_search_clear = 2131235348;
    public static final int tv_second_line = 2131235367;
    public static final int tv_seg_groupbuy_price = 2131235370;
    public static final int tv_seg_price_title = 2131235371;
    public static final int tv_selExtraArea = 2131235373;
    public static final int tv_share = 2131235394;
    public static final int tv_sheet_close = 2131235420;
    public static final int tv_sheet_menu_cancel = 2131235421;
    public static final int tv_sheet_menu_item_content = 2131235422;
    public static final int tv_sheet_title = 2131235433;
    public static final int tv_similar = 2131235457;
    public static final int tv_skuSpec = 2131235461;
    /**
     * The tv_social_image_text_ and tv_social_live_card_ fields run together without gaps from
     * 2131235465 to 2131235474.
     */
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
    public static final int tv_start = 2131235499;
    public static final int tv_status = 2131235504;
    public static final int tv_stock = 2131235507;
    public static final int tv_subtitle = 2131235520;
    public static final int tv_suite_product_double_item_desc = 2131235524;
    public static final int tv_suite_product_double_item_title = 2131235525;
    public static final int tv_tab_title = 2131235551;
    public static final int tv_task_hint = 2131235558;
    public static final int tv_text_progress_percent = 2131235563;
    public static final int tv_time_duration = 2131235574;
    public static final int tv_time_pos = 2131235580;
    public static final int tv_title = 2131235589;
    public static final int tv_top_message_content = 2131235592;
    public static final int tv_top_message_title = 2131235593;
    public static final int tv_topic_talk_msg = 2131235608;
    public static final int tv_upNew = 2131235622;
    public static final int tv_user_task_des = 2131235627;
    public static final int tv_user_task_title = 2131235629;
    public static final int tv_video_toolbar_title = 2131235643;
    /**
     * tv_vipPrice (2131235648) and tv_vip_price (2131235660) are distinct. The camel form sorts
     * first because 'P' (80) is below '_' (95).
     */
    public static final int tv_vipPrice = 2131235648;
    public static final int tv_vip_persuade_gif_hint = 2131235656;
    public static final int tv_vip_persuade_message = 2131235657;
    public static final int tv_vip_persuade_title = 2131235659;
    public static final int tv_vip_price = 2131235660;
    public static final int tv_vip_price_prefix = 2131235661;
    public static final int tv_vip_price_suffix = 2131235662;
    public static final int tv_yit_coin = 2131235685;
    public static final int tx_video_view = 2131235688;
    public static final int unchecked = 2131235690;
    public static final int uniform = 2131235691;
    public static final int unlabeled = 2131235692;
    public static final int up = 2131235693;
    public static final int update_comment_item_list = 2131235694;
    public static final int useLogo = 2131235695;
    /**
     * v21 (2131235697) and vCmsRecPadding (2131235698) come before every v_ field. The digit '2'
     * (50) and 'C' (67) are both below '_'.
     */
    public static final int v21 = 2131235697;
    public static final int vCmsRecPadding = 2131235698;
    public static final int v_ant_line = 2131235701;
    public static final int v_art_product_dislike_dislike_center = 2131235716;
    public static final int v_art_product_price_dot = 2131235717;
    public static final int v_bottom_sheet_shadow = 2131235727;
    public static final int v_coupon_divider = 2131235734;
    public static final int v_coupon_image_alert_close = 2131235735;
    public static final int v_coupon_image_alert_shadow = 2131235736;
    public static final int v_coupon_popup_alert_shadow = 2131235737;
    /**
     * v_devider (2131235741) and v_divider (2131235742) are separate, adjacent constants, and code
     * using one never matches a value set from the other.
     */
    public static final int v_devider = 2131235741;
    public static final int v_divider = 2131235742;
    public static final int v_error = 2131235748;
    public static final int v_filterLine = 2131235749;
    /**
     * v_line (2131235757) and v_lineLeft (2131235758) are adjacent. view_line (2131235866) and
     * view_line_v (2131235871) are unrelated to them.
     */
    public static final int v_line = 2131235757;
    public static final int v_lineLeft = 2131235758;
    public static final int v_price = 2131235777;
    public static final int v_progress = 2131235778;
    public static final int v_sheet_menu_item_divider = 2131235787;
    public static final int v_sheet_menu_line = 2131235788;
    public static final int v_sheet_shadow = 2131235789;
    public static final int v_text_progress_left = 2131235794;
    public static final int v_text_progress_right = 2131235795;
    public static final int v_update_comment_line = 2131235799;
    public static final int v_video_controller = 2131235800;
    public static final int video_toolbar = 2131235805;
    public static final int view_close = 2131235827;
    public static final int view_full_refund_product_bg = 2131235849;
    /**
     * view_guide_bottom and view_guide_top are 2131235850 and 2131235851. The left- and
     * right-guide pairs take 2131235864/865 and 2131235892/893, so left and right in each pair are
     * one apart.
     */
    public static final int view_guide_bottom = 2131235850;
    public static final int view_guide_top = 2131235851;
    public static final int view_home_title_line = 2131235858;
    public static final int view_left_guide_left = 2131235864;
    public static final int view_left_guide_right = 2131235865;
    public static final int view_line = 2131235866;
    public static final int view_line_v = 2131235871;
    public static final int view_live_hint = 2131235872;
    public static final int view_offset_helper = 2131235878;
    public static final int view_play = 2131235884;
    public static final int view_right_guide_left = 2131235892;
    public static final int view_right_guide_right = 2131235893;
    public static final int view_video = 2131235911;
    public static final int view_vip_right_intro = 2131235913;
    public static final int vilv_artwork_video_cover = 2131235916;
    public static final int vilv_auction_video_cover = 2131235917;
    public static final int visible = 2131235921;
    public static final int visible_removing_fragment_view_tag = 2131235922;
    /**
     * vlImageView and vlVideoView are 2131235923 and 2131235924. vilv_artwork_video_cover and
     * vilv_auction_video_cover just before them are 2131235916 and 2131235917.
     */
    public static final int vlImageView = 2131235923;
    public static final int vlVideoView = 2131235924;
    public static final int vp_banner_content = 2131235933;
    public static final int vp_content = 2131235935;
    public static final int vv_loading_progress = 2131235951;
    public static final int vv_video_content = 2131235953;
    /**
     * The wgt camel-case fields, wgtAvatar (2131235955) to wgtRecommendViewPager (2131235980),
     * sort before the wgt_ fields. Those resume at 2131236017 and end at 2131236181.
     */
    public static final int wgtAvatar = 2131235955;
    public static final int wgtCmsDeletePanel = 2131235958;
    public static final int wgtRecBrandDelPanel = 2131235961;
    public static final int wgtRecBrandLayout = 2131235962;
    public static final int wgtRecBrandProList = 2131235963;
    public static final int wgtRecBrandTags = 2131235964;
    /**
     * wgtRecPGCHDElPanel and wgtRecPGCVDElPanel keep their mixed case. Field names must be written
     * exactly as declared, and a different capitalisation names no field and fails to compile.
     */
    public static final int wgtRecPGCHDElPanel = 2131235965;
    public static final int wgtRecPGCHPostTotal = 2131235966;
    public static final int wgtRecPGCHTags = 2131235967;
    public static final int wgtRecPGCHTitle = 2131235968;
    public static final int wgtRecPGCVDElPanel = 2131235969;
    public static final int wgtRecPGCVLectureNumber = 2131235970;
    public static final int wgtRecPGCVTags = 2131235971;
    public static final int wgtRecPGCVTitle = 2131235972;
    public static final int wgtRecTopicDailyTag = 2131235973;
    public static final int wgtRecTopicProList = 2131235974;
    public static final int wgtRecTopicTags = 2131235975;
    public static final int wgtRecTopicTopDelPanel = 2131235976;
    public static final int wgtRecTopicTopLayout = 2131235977;
    public static final int wgtRecUGCDelPanel = 2131235978;
    public static final int wgtRecommendTabLayout = 2131235979;
    public static final int wgtRecommendViewPager = 2131235980;
    public static final int wgt_art_product_dislike_content = 2131236017;
    public static final int wgt_back = 2131236047;
    public static final int wgt_badge = 2131236048;
    public static final int wgt_banner_indicator = 2131236049;
    public static final int wgt_bottom_sheet_loading = 2131236050;
    public static final int wgt_btn_more = 2131236055;
    public static final int wgt_btn_share = 2131236056;
    public static final int wgt_chat_input_more_emoji = 2131236062;
    public static final int wgt_header_more = 2131236113;
    public static final int wgt_loading = 2131236133;
    public static final int wgt_more = 2131236138;
    public static final int wgt_right_shoppingcart = 2131236173;
    public static final int wgt_search = 2131236175;
    public static final int wgt_share = 2131236179;
    public static final int wgt_sheet_content = 2131236181;
    /**
     * withText is 2131236210. wrap, wrap_content and wrap_reverse are consecutive at 2131236211 to
     * 2131236213, and wvPopwin follows at 2131236214.
     */
    public static final int withText = 2131236210;
    public static final int wrap = 2131236211;
    public static final int wrap_content = 2131236212;
    public static final int wrap_reverse = 2131236213;
    public static final int wvPopwin = 2131236214;
    public static final int yit_act = 2131236230;
    public static final int yit_base_titlebar = 2131236232;
    /**
     * The 26 yit_category_ fields fill 2131236233 to 2131236258 with no gaps, in character-code
     * order of their suffixes.
     */
    public static final int yit_category_banner_indicator = 2131236233;
    public static final int yit_category_banner_layout = 2131236234;
    public static final int yit_category_banner_pager = 2131236235;
    public static final int yit_category_content_group = 2131236236;
    public static final int yit_category_content_pager = 2131236237;
    public static final int yit_category_list = 2131236238;
    public static final int yit_category_loading = 2131236239;
    /**
     * yit_category_popupwindow_tag_key (2131236240) is followed by the four
     * yit_category_popupwondow_ fields (2131236241 to 2131236244). The spellings differ by one
     * letter and each is a distinct constant.
     */
    public static final int yit_category_popupwindow_tag_key = 2131236240;
    public static final int yit_category_popupwondow_arrow = 2131236241;
    public static final int yit_category_popupwondow_flowlayout = 2131236242;
    public static final int yit_category_popupwondow_line = 2131236243;
    public static final int yit_category_popupwondow_title = 2131236244;
    public static final int yit_category_product_item_cart_icon = 2131236245;
    public static final int yit_category_product_item_image = 2131236246;
    public static final int yit_category_product_item_price = 2131236247;
    public static final int yit_category_product_item_root = 2131236248;
    public static final int yit_category_product_item_tags = 2131236249;
    public static final int yit_category_product_item_title = 2131236250;
    /**
     * yit_category_product_list_key (2131236251) and yit_category_view_tag_key (2131236258) are
     * separate values from yit_category_popupwindow_tag_key. Each name reads back only its own
     * number.
     */
    public static final int yit_category_product_list_key = 2131236251;
    public static final int yit_category_shop = 2131236252;
    public static final int yit_category_shop_join = 2131236253;
    public static final int yit_category_shop_name = 2131236254;
    public static final int yit_category_tablayout = 2131236255;
    public static final int yit_category_tablayout_arrow = 2131236256;
    public static final int yit_category_tablayout_group = 2131236257;
    public static final int yit_category_view_tag_key = 2131236258;
    public static final int yit_cms_v2_indicator_checkbox_id = 2131236264;
    public static final int yit_flash_sale = 2131236265;
    public static final int yit_price = 2131236271;
    /**
     * yit_to_buy_more is the largest value in the class, 2131236277.
     */
    public static final int yit_to_buy_more = 2131236277;

    /**
     * The empty private constructor stops Java from adding a public default constructor. Together
     * with final, this keeps the class a static holder. No field depends on it, since every value
     * is fixed by its literal.
     */
    private R$id() {
    }
}
