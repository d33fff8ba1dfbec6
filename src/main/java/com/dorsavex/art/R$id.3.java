package com.dorsavex.art;

/**
 * Resource identifier constants for view ids.
 */
public final class R$id {

    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: PP is the package byte, TT the
     * resource type and EEEE the entry index. For 0x7f0812cc that is package 0x7f, type 0x08 and
     * entry 0x12cc (4812). Every constant here shares the 0x7f08 prefix, so only the entry index
     * tells two ids apart. Because these are static final int fields with constant initializers,
     * Java inlines them into every class that reads them. Those classes keep the old number until
     * they are recompiled, and the constants can serve as switch case labels.
     */
    public static final int tv_supplier_dsr_logistics =                        0x7f0812cc;
    public static final int tv_supplier_dsr_service =                          0x7f0812cd;
    public static final int tv_supplier_dsr_total =                            0x7f0812ce;
    public static final int tv_supplier_name =                        0x7f0812cf;
    public static final int tv_supplier_tag =                          0x7f0812d0;
    public static final int tv_supplier_title =                        0x7f0812d1;
    public static final int tv_symbol =                               0x7f0812d2;
    public static final int tv_symbol_rmb =                           0x7f0812d3;
    public static final int tv_tab_1 =                                0x7f0812d4;
    public static final int tv_tab_2 =                                0x7f0812d5;
    public static final int tv_tab_3 =                                0x7f0812d6;
    public static final int tv_tab_bid_count =                        0x7f0812d7;
    public static final int tv_tab_default =                          0x7f0812d8;
    public static final int tv_tab_details =                          0x7f0812d9;
    public static final int tv_tab_ending =                           0x7f0812da;
    public static final int tv_tab_expose =                           0x7f0812db;
    public static final int tv_tab_price =                            0x7f0812dc;
    public static final int tv_tab_product =                          0x7f0812dd;
    public static final int tv_tab_recommend =                        0x7f0812de;
    public static final int tv_tab_title =                            0x7f0812df;
    public static final int tv_tag =                                  0x7f0812e0;
    /**
     * Names are ordered by character code, not alphabetically ignoring case. 'N' (0x4E) sorts
     * before '_' (0x5F), so tv_tagName falls between tv_tag and tv_tag_black. Values rise by one
     * down the list, so a name's number depends on its position; code should refer to the name
     * rather than the number.
     */
    public static final int tv_tagName =                              0x7f0812e1;
    public static final int tv_tag_black =                            0x7f0812e2;
    public static final int tv_tag_red =                              0x7f0812e3;
    public static final int tv_tag_s =                                0x7f0812e4;
    public static final int tv_tag_select =                           0x7f0812e5;
    public static final int tv_task_hint =                            0x7f0812e6;
    public static final int tv_task_rule =                            0x7f0812e7;
    public static final int tv_tellYit =                              0x7f0812e8;
    public static final int tv_text =                                 0x7f0812e9;
    public static final int tv_text2 =                                0x7f0812ea;
    public static final int tv_text_progress_percent =                0x7f0812eb;
    public static final int tv_three_content =                        0x7f0812ec;
    public static final int tv_three_title =                          0x7f0812ed;
    public static final int tv_ticket_detail =                        0x7f0812ee;
    public static final int tv_ticket_price =                         0x7f0812ef;
    public static final int tv_ticket_rule =                          0x7f0812f0;
    public static final int tv_ticket_rule_desc =                     0x7f0812f1;
    public static final int tv_time =                                 0x7f0812f2;
    /**
     * The same ordering rule applies here. 'A' (0x41) and 'T' (0x54) both precede '_' (0x5F), so
     * tv_timeAndSpec and tv_timeTitle come before tv_time_and_desc.
     */
    public static final int tv_timeAndSpec =                          0x7f0812f3;
    public static final int tv_timeTitle =                            0x7f0812f4;
    public static final int tv_time_and_desc =                        0x7f0812f5;
    public static final int tv_time_duration =                        0x7f0812f6;
    public static final int tv_time_limit_item_buy_title =            0x7f0812f7;
    public static final int tv_time_limit_item_group_subtitle =       0x7f0812f8;
    public static final int tv_time_limit_item_group_title =          0x7f0812f9;
    public static final int tv_time_limit_item_label1 =               0x7f0812fa;
    public static final int tv_time_limit_item_label2 =               0x7f0812fb;
    public static final int tv_time_pos =                             0x7f0812fc;
    public static final int tv_tip =                                  0x7f0812fd;
    public static final int tv_tip1 =                                 0x7f0812fe;
    public static final int tv_tip2 =                                 0x7f0812ff;
    /**
     * This follows 0x7f0812ff, and the entry index simply carries into the next hex digit (0x12ff
     * to 0x1300, or 4863 to 4864). The package and type bytes stay 0x7f08.
     */
    public static final int tv_tip2_arrow =                           0x7f081300;
    public static final int tv_tip_container =                        0x7f081301;
    public static final int tv_tip_content =                          0x7f081302;
    public static final int tv_tip_tags =                             0x7f081303;
    public static final int tv_tips =                                 0x7f081304;
    /**
     * A generic id like this can appear in more than one layout. findViewById returns the first
     * matching view under the view it is called on, so the lookup must start from the right parent
     * when several inflated layouts use the same id.
     */
    public static final int tv_title =                                0x7f081305;
    public static final int tv_title_no_logistics =                   0x7f081306;
    public static final int tv_top =                                  0x7f081307;
    public static final int tv_top_message_content =                  0x7f081308;
    public static final int tv_top_message_title =                    0x7f081309;
    public static final int tv_top_price =                            0x7f08130a;
    public static final int tv_top_price_symbol =                     0x7f08130b;
    public static final int tv_top_price_title =                      0x7f08130c;
    public static final int tv_top_sku =                              0x7f08130d;
    public static final int tv_topic_image_index =                    0x7f08130e;
    public static final int tv_topic_info_post_title =                0x7f08130f;
    public static final int tv_topic_list_content =                   0x7f081310;
    public static final int tv_topic_list_topicTitle =                0x7f081311;
    public static final int tv_topic_menu_delete =                    0x7f081312;
    public static final int tv_topic_menu_edit =                      0x7f081313;
    public static final int tv_topic_sub =                            0x7f081314;
    public static final int tv_topic_talk_icon =                      0x7f081315;
    public static final int tv_topic_talk_line1 =                     0x7f081316;
    public static final int tv_topic_talk_line2 =                     0x7f081317;
    public static final int tv_topic_talk_msg =                       0x7f081318;
    public static final int tv_totalComment =                         0x7f081319;
    public static final int tv_total_amount =                         0x7f08131a;
    public static final int tv_total_deal_price_tip =                 0x7f08131b;
    public static final int tv_total_deposit =                        0x7f08131c;
    public static final int tv_total_deposit_desc =                   0x7f08131d;
    public static final int tv_total_price =                          0x7f08131e;
    public static final int tv_total_price_unit =                     0x7f08131f;
    public static final int tv_two_content =                          0x7f081320;
    public static final int tv_two_content_desc =                     0x7f081321;
    public static final int tv_two_title =                            0x7f081322;
    public static final int tv_underline_price =                       0x7f081323;
    public static final int tv_unlimited_quota_right_desc =           0x7f081324;
    public static final int tv_unlimited_quota_right_title =          0x7f081325;
    public static final int tv_upNew =                                0x7f081326;
    public static final int tv_update =                               0x7f081327;
    public static final int tv_use =                                  0x7f081328;
    public static final int tv_user_name =                            0x7f081329;
    public static final int tv_user_task =                            0x7f08132a;
    public static final int tv_user_task_des =                        0x7f08132b;
    public static final int tv_user_task_time =                       0x7f08132c;
    public static final int tv_user_task_title =                      0x7f08132d;
    public static final int tv_user_verified_info =                   0x7f08132e;
    public static final int tv_username =                             0x7f08132f;
    public static final int tv_userprofile_reminder =                 0x7f081330;
    public static final int tv_validate_pay_deposit_desc =            0x7f081331;
    public static final int tv_validate_pay_deposit_value =           0x7f081332;
    public static final int tv_validate_pay_deposit_value_unit =      0x7f081333;
    public static final int tv_venue_time =                           0x7f081334;
    public static final int tv_venue_title =                          0x7f081335;
    public static final int tv_venue_title_hint =                     0x7f081336;
    public static final int tv_video =                                0x7f081337;
    public static final int tv_video_duration =                       0x7f081338;
    public static final int tv_video_playtime =                       0x7f081339;
    public static final int tv_video_time =                           0x7f08133a;
    public static final int tv_video_toolbar_title =                  0x7f08133b;
    public static final int tv_view_more_trail =                      0x7f08133c;
    public static final int tv_vip =                                  0x7f08133d;
    public static final int tv_vipAdvanceTimeDesc =                   0x7f08133e;
    public static final int tv_vipDiscountTipString =                 0x7f08133f;
    public static final int tv_vipPrice =                             0x7f081340;
    public static final int tv_vip_advance =                          0x7f081341;
    public static final int tv_vip_discount =                         0x7f081342;
    public static final int tv_vip_line_desc =                        0x7f081343;
    public static final int tv_vip_line_left =                        0x7f081344;
    public static final int tv_vip_line_right =                       0x7f081345;
    public static final int tv_vip_persuade_action_tip =              0x7f081346;
    public static final int tv_vip_persuade_buy =                     0x7f081347;
    public static final int tv_vip_persuade_gif_hint =                0x7f081348;
    public static final int tv_vip_persuade_message =                 0x7f081349;
    public static final int tv_vip_persuade_tip =                     0x7f08134a;
    public static final int tv_vip_persuade_title =                   0x7f08134b;
    public static final int tv_vip_price =                            0x7f08134c;
    public static final int tv_vip_price_prefix =                     0x7f08134d;
    public static final int tv_vip_price_suffix =                     0x7f08134e;
    public static final int tv_vip_tip =                              0x7f08134f;
    public static final int tv_vip_title =                            0x7f081350;
    public static final int tv_vip_update_dialog_btn =                0x7f081351;
    public static final int tv_vip_update_dialog_desc =               0x7f081352;
    public static final int tv_vip_update_dialog_title =              0x7f081353;
    public static final int tv_warm_up_desc =                         0x7f081354;
    public static final int tv_warm_up_label =                        0x7f081355;
    public static final int tv_warm_up_more =                         0x7f081356;
    public static final int tv_warm_up_notify =                       0x7f081357;
    public static final int tv_warm_up_price =                        0x7f081358;
    public static final int tv_warm_up_remind =                       0x7f081359;
    public static final int tv_warm_up_subtitle =                     0x7f08135a;
    public static final int tv_warm_up_tag =                          0x7f08135b;
    public static final int tv_warm_up_time =                         0x7f08135c;
    public static final int tv_warm_up_tip =                          0x7f08135d;
    public static final int tv_warm_up_title =                        0x7f08135e;
    public static final int tv_warning =                              0x7f08135f;
    public static final int tv_web =                                  0x7f081360;
    public static final int tv_web_or_native =                        0x7f081361;
    public static final int tv_wechat_name =                          0x7f081362;
    public static final int tv_wgt_more =                             0x7f081363;
    public static final int tv_wmsg =                                 0x7f081364;
    public static final int tv_yit_coin =                             0x7f081365;
    public static final int tv_yit_special_item_title =               0x7f081366;
    public static final int tv_zero =                                 0x7f081367;
    public static final int tx_video_view =                                    0x7f081368;
    public static final int txcvl_auc_live =                                   0x7f081369;
    public static final int unchecked =                                        0x7f08136a;
    public static final int uniform =                                          0x7f08136b;
    public static final int unlabeled =                                        0x7f08136c;
    public static final int up =                                               0x7f08136d;
    public static final int update_comment_item_list =                         0x7f08136e;
    public static final int useLogo =                                          0x7f08136f;
    public static final int userLevelInfoView =                                0x7f081370;
    public static final int v21 =                                              0x7f081371;
    /**
     * Upper-case 'C' (0x43) sorts before '_' (0x5F), so vCmsRecPadding is listed ahead of every v_
     * name.
     */
    public static final int vCmsRecPadding =                                   0x7f081372;
    public static final int v_account_conflict_now_divider =                   0x7f081373;
    public static final int v_album_file_shadow =                      0x7f081374;
    public static final int v_ant_line =                                       0x7f081375;
    public static final int v_art_article_author_divider =             0x7f081376;
    public static final int v_art_auction_divider =                    0x7f081377;
    public static final int v_art_button_left =                        0x7f081378;
    public static final int v_art_button_right =                       0x7f081379;
    public static final int v_art_header_divider =                     0x7f08137a;
    public static final int v_art_icon_center =                        0x7f08137b;
    public static final int v_art_map_line =                           0x7f08137c;
    public static final int v_art_product_adviser_collect =            0x7f08137d;
    public static final int v_art_product_adviser_popup_center =       0x7f08137e;
    public static final int v_art_product_adviser_popup_close =        0x7f08137f;
    public static final int v_art_product_author_price_state =         0x7f081380;
    public static final int v_art_product_body_fold_shadow =           0x7f081381;
    public static final int v_art_product_bottom_shadow =              0x7f081382;
    public static final int v_art_product_discount_shadow =            0x7f081383;
    public static final int v_art_product_dislike_dislike_center =     0x7f081384;
    public static final int v_art_product_price_dot =                  0x7f081385;
    public static final int v_art_recommend_filter_edge =              0x7f081386;
    public static final int v_art_recommend_price_dot =                0x7f081387;
    public static final int v_art_ticket_poster_round =                0x7f081388;
    public static final int v_art_ticket_tab_line =                    0x7f081389;
    public static final int v_article_body_fold_shadow =               0x7f08138a;
    public static final int v_article_bottom_shadow =                  0x7f08138b;
    public static final int v_article_cover_drag =                     0x7f08138c;
    public static final int v_article_cover_line =                     0x7f08138d;
    public static final int v_article_recommend_card_divider =         0x7f08138e;
    public static final int v_bottom_sheet_shadow =                    0x7f08138f;
    public static final int v_bottom_space =                                   0x7f081390;
    public static final int v_card_entrance_divider =                  0x7f081391;
    public static final int v_cms_tab_indicator =                              0x7f081392;
    public static final int v_composition_mix_divider1 =               0x7f081393;
    public static final int v_composition_mix_divider2 =               0x7f081394;
    public static final int v_composition_mix_divider3 =               0x7f081395;
    public static final int v_coupon_divider =                                 0x7f081396;
    public static final int v_coupon_image_alert_close =               0x7f081397;
    public static final int v_coupon_image_alert_shadow =              0x7f081398;
    public static final int v_coupon_popup_alert_shadow =              0x7f081399;
    public static final int v_cover =                                          0x7f08139a;
    public static final int v_crowd_progress_zero =                            0x7f08139b;
    public static final int v_details_banner =                                 0x7f08139c;
    /**
     * v_devider and the next line's v_divider are two separate ids with different values,
     * 0x7f08139d and 0x7f08139e. A view given one of them is not found by a lookup with the other.
     */
    public static final int v_devider =                                        0x7f08139d;
    public static final int v_divider =                                        0x7f08139e;
    public static final int v_divider_0 =                                      0x7f08139f;
    public static final int v_divider_1 =                                      0x7f0813a0;
    public static final int v_divider_auctioning =                             0x7f0813a1;
    public static final int v_divider_coming =                                 0x7f0813a2;
    public static final int v_divider_done =                                   0x7f0813a3;
    public static final int v_error =                                          0x7f0813a4;
    public static final int v_filterLine =                                     0x7f0813a5;
    public static final int v_guess_tab_line =                         0x7f0813a6;
    public static final int v_icon_label_center =                      0x7f0813a7;
    public static final int v_icon_slider_left =                       0x7f0813a8;
    public static final int v_icon_slider_right =                      0x7f0813a9;
    public static final int v_indicator =                              0x7f0813aa;
    public static final int v_indicator_left =                         0x7f0813ab;
    public static final int v_indicator_right =                        0x7f0813ac;
    public static final int v_line =                                           0x7f0813ad;
    public static final int v_lineLeft =                                       0x7f0813ae;
    public static final int v_live_chat_popup_menu_angle_bottom =      0x7f0813af;
    public static final int v_live_chat_popup_menu_angle_top =         0x7f0813b0;
    public static final int v_login_privacy_line =                             0x7f0813b1;
    public static final int v_media_tab_disable =                              0x7f0813b2;
    public static final int v_more_shadow =                                    0x7f0813b3;
    public static final int v_more_tab_click =                                 0x7f0813b4;
    public static final int v_more_tab_shape =                                 0x7f0813b5;
    public static final int v_nft_collection_filter_shadow =           0x7f0813b6;
    public static final int v_nft_collection_filter_status =           0x7f0813b7;
    public static final int v_nft_collection_play_bottom_center =      0x7f0813b8;
    public static final int v_nft_exchange_chain_shadow =              0x7f0813b9;
    public static final int v_nft_programme_detail_brief_divider =     0x7f0813ba;
    public static final int v_nft_programme_detail_brief_shadow =      0x7f0813bb;
    public static final int v_nft_project_detail_brief_progress_left = 0x7f0813bc;
    public static final int v_nft_project_detail_brief_progress_right =0x7f0813bd;
    public static final int v_novelty_progress_zero =                          0x7f0813be;
    public static final int v_offer_num_top =                                  0x7f0813bf;
    /**
     * v_pager, viewPager, view_pager and viewpager are four distinct ids: 0x7f0813c0, 0x7f0813e0,
     * 0x7f081428 and 0x7f08144b. The similar names do not share a value, so each lookup must use
     * the exact name the view was declared with.
     */
    public static final int v_pager =                                          0x7f0813c0;
    public static final int v_price =                                          0x7f0813c1;
    public static final int v_progress =                                       0x7f0813c2;
    public static final int v_report_divider =                                 0x7f0813c3;
    public static final int v_score_divider =                                  0x7f0813c4;
    public static final int v_shadow =                                         0x7f0813c5;
    public static final int v_share_code_shadow =                      0x7f0813c6;
    public static final int v_share_line =                                     0x7f0813c7;
    public static final int v_share_shadow =                                   0x7f0813c8;
    public static final int v_sheet_cart_close =                               0x7f0813c9;
    public static final int v_sheet_comment_list_shadow =              0x7f0813ca;
    public static final int v_sheet_menu_item_divider =                        0x7f0813cb;
    public static final int v_sheet_menu_line =                                0x7f0813cc;
    public static final int v_sheet_shadow =                                   0x7f0813cd;
    public static final int v_social_sheet_comment_shadow =            0x7f0813ce;
    public static final int v_social_sheet_user_plus =                         0x7f0813cf;
    public static final int v_space =                                          0x7f0813d0;
    public static final int v_tag =                                            0x7f0813d1;
    public static final int v_text_progress_left =                             0x7f0813d2;
    public static final int v_text_progress_right =                            0x7f0813d3;
    public static final int v_third_line =                                     0x7f0813d4;
    public static final int v_ticket_gradient =                                0x7f0813d5;
    public static final int v_title_space =                                    0x7f0813d6;
    public static final int v_update_comment_line =                    0x7f0813d7;
    public static final int v_video_controller =                               0x7f0813d8;
    public static final int vcadl_contract_adviser =                   0x7f0813d9;
    public static final int verify_send_code =                                 0x7f0813da;
    /**
     * This is a view id named vertical, not an orientation flag. Its value 0x7f0813db has nothing
     * in common with LinearLayout.VERTICAL (1), and passing it where an orientation is expected
     * will not select vertical layout.
     */
    public static final int vertical =                                         0x7f0813db;
    public static final int video =                                            0x7f0813dc;
    public static final int video_toolbar =                                    0x7f0813dd;
    public static final int video_view =                                       0x7f0813de;
    public static final int video_view_progress_bar =                          0x7f0813df;
    public static final int viewPager =                                        0x7f0813e0;
    public static final int view_arrow_click_region =                  0x7f0813e1;
    public static final int view_auc_live_bid_title_bottom_divider =   0x7f0813e2;
    public static final int view_auc_live_bid_title_divider =          0x7f0813e3;
    public static final int view_auc_live_price_bottom =               0x7f0813e4;
    public static final int view_auc_product_info_blank =              0x7f0813e5;
    public static final int view_auc_product_info_divider =            0x7f0813e6;
    public static final int view_auction_product_bottom_divider =      0x7f0813e7;
    public static final int view_auction_product_top_divider =         0x7f0813e8;
    public static final int view_below_divider =                               0x7f0813e9;
    public static final int view_bg_pay_general_deposit_title =        0x7f0813ea;
    public static final int view_bg_upper_half =                       0x7f0813eb;
    public static final int view_bid_add =                             0x7f0813ec;
    public static final int view_bid_by_agent_rule_btn =               0x7f0813ed;
    public static final int view_bid_cut =                             0x7f0813ee;
    public static final int view_bid_hint_divider =                    0x7f0813ef;
    public static final int view_bottom =                                      0x7f0813f0;
    public static final int view_bottom_divider =                              0x7f0813f1;
    public static final int view_btn_bg =                                      0x7f0813f2;
    public static final int view_close =                                       0x7f0813f3;
    public static final int view_close_divider =                       0x7f0813f4;
    public static final int view_content =                                     0x7f0813f5;
    public static final int view_content_bg =                          0x7f0813f6;
    public static final int view_content_bottom_white_cover =          0x7f0813f7;
    public static final int view_content_divider =                     0x7f0813f8;
    public static final int view_content_margin =                      0x7f0813f9;
    public static final int view_content_shadow =                      0x7f0813fa;
    public static final int view_dash_board =                          0x7f0813fb;
    public static final int view_dashed =                                      0x7f0813fc;
    public static final int view_deposit_btn_divider =                 0x7f0813fd;
    public static final int view_deposit_rule_btn =                    0x7f0813fe;
    public static final int view_detail_images_footer =                        0x7f0813ff;
    public static final int view_divider =                                     0x7f081400;
    public static final int view_divider_tab_default =                 0x7f081401;
    public static final int view_divider_tab_ending =                  0x7f081402;
    public static final int view_divider_tab_price =                   0x7f081403;
    public static final int view_dot =                                         0x7f081404;
    public static final int view_et_deposit_divider =                  0x7f081405;
    public static final int view_exchange_divider =                    0x7f081406;
    public static final int view_finder =                              0x7f081407;
    public static final int view_full_gift_divider =                   0x7f081408;
    public static final int view_full_refund_product_bg =              0x7f081409;
    public static final int view_guide_bottom =                        0x7f08140a;
    public static final int view_guide_top =                           0x7f08140b;
    public static final int view_head_placeholder =                    0x7f08140c;
    public static final int view_header_background =                   0x7f08140d;
    public static final int view_header_line =                         0x7f08140e;
    public static final int view_highlight =                                   0x7f08140f;
    public static final int view_highlight_left =                      0x7f081410;
    public static final int view_highlight_right =                     0x7f081411;
    public static final int view_home_title_line =                             0x7f081412;
    public static final int view_intercept =                           0x7f081413;
    public static final int view_item_divider =                                0x7f081414;
    public static final int view_left_bg_deposit =                             0x7f081415;
    public static final int view_left_circle =                         0x7f081416;
    public static final int view_left_divider =                        0x7f081417;
    public static final int view_left_guide_left =                     0x7f081418;
    public static final int view_left_guide_right =                    0x7f081419;
    public static final int view_line =                                        0x7f08141a;
    public static final int view_line_10dp =                           0x7f08141b;
    public static final int view_line_1px =                            0x7f08141c;
    public static final int view_line_bottom =                         0x7f08141d;
    public static final int view_line_food =                           0x7f08141e;
    public static final int view_line_v =                              0x7f08141f;
    public static final int view_live_hint =                           0x7f081420;
    public static final int view_login_arg_guide =                             0x7f081421;
    public static final int view_mask =                                        0x7f081422;
    public static final int view_middle =                                      0x7f081423;
    public static final int view_my_auction_divider =                  0x7f081424;
    public static final int view_nft_collection_play_select_button_line =0x7f081425;
    public static final int view_offset_helper =                               0x7f081426;
    public static final int view_order_detail_card_line =              0x7f081427;
    public static final int view_pager =                                       0x7f081428;
    public static final int view_pay_deposit_cumulatively_divider =    0x7f081429;
    public static final int view_pay_deposit_seekbar =                 0x7f08142a;
    public static final int view_placeholder =                         0x7f08142b;
    public static final int view_play =                                0x7f08142c;
    public static final int view_price_divider =                       0x7f08142d;
    public static final int view_primary_bar =                         0x7f08142e;
    public static final int view_recommend_product_mask =              0x7f08142f;
    public static final int view_reminder =                            0x7f081430;
    public static final int view_right_bg_deposit =                    0x7f081431;
    public static final int view_right_circle =                        0x7f081432;
    public static final int view_right_divider =                       0x7f081433;
    public static final int view_right_guide_left =                    0x7f081434;
    public static final int view_right_guide_right =                   0x7f081435;
    public static final int view_rule =                                        0x7f081436;
    public static final int view_rule_divider =                        0x7f081437;
    public static final int view_rule_primary_bar =                    0x7f081438;
    public static final int view_rule_secondary_bar =                  0x7f081439;
    public static final int view_secondary_bar =                       0x7f08143a;
    public static final int view_select =                              0x7f08143b;
    public static final int view_share_report =                        0x7f08143c;
    public static final int view_sheet_cart_item_tag =                 0x7f08143d;
    public static final int view_small_dot =                           0x7f08143e;
    public static final int view_stub =                                0x7f08143f;
    public static final int view_tag_top =                                     0x7f081440;
    public static final int view_title_bg =                                    0x7f081441;
    public static final int view_title_shadow =                                0x7f081442;
    public static final int view_top_divider =                         0x7f081443;
    public static final int view_total_deposit_divider =               0x7f081444;
    public static final int view_update_line =                         0x7f081445;
    public static final int view_user_verified_info_divider =          0x7f081446;
    public static final int view_video =                               0x7f081447;
    public static final int view_vip_desc_cover =                      0x7f081448;
    public static final int view_vip_right_intro =                     0x7f081449;
    public static final int viewfinder_view =                                  0x7f08144a;
    public static final int viewpager =                                        0x7f08144b;
    public static final int vilv_artwork_video_cover =                 0x7f08144c;
    public static final int vilv_auction_video_cover =                 0x7f08144d;
    public static final int vipIcon =                                          0x7f08144e;
    public static final int vip_desc =                                         0x7f08144f;
    public static final int vip_icon =                                         0x7f081450;
    /**
     * This is a view id named visible, not a visibility state. Its value 0x7f081451 is unrelated
     * to View.VISIBLE (0), and passing it to setVisibility does not make a view visible.
     */
    public static final int visible =                                          0x7f081451;
    public static final int visible_removing_fragment_view_tag =               0x7f081452;
    public static final int vlImageView =                              0x7f081453;
    public static final int vlVideoView =                              0x7f081454;
    public static final int vldl_ladder_deposit =                      0x7f081455;
    public static final int vp_album_preview =                         0x7f081456;
    public static final int vp_artwork_banner =                        0x7f081457;
    public static final int vp_assemble_content =                      0x7f081458;
    public static final int vp_auc_live_bid_btn =                      0x7f081459;
    public static final int vp_auction_banner =                        0x7f08145a;
    public static final int vp_auction_guide =                         0x7f08145b;
    public static final int vp_auction_product_container =             0x7f08145c;
    public static final int vp_banner_content =                        0x7f08145d;
    public static final int vp_cms_home_content =                      0x7f08145e;
    public static final int vp_content =                                       0x7f08145f;
    public static final int vp_fullscreen_live_hint =                  0x7f081460;
    public static final int vp_guess_pager_content =                   0x7f081461;
    public static final int vp_guide =                                         0x7f081462;
    public static final int vp_img_pager =                             0x7f081463;
    public static final int vp_live_content =                          0x7f081464;
    public static final int vp_live_hint =                             0x7f081465;
    public static final int vp_main =                                          0x7f081466;
    /**
     * This is the last id in the run. The 412 constants cover 0x7f0812cc through 0x7f081467 with
     * no gap and no repeated value: 0x1467 - 0x12cc = 0x19b, or 411, plus one for the first entry.
     */
    public static final int vp_media_page =                            0x7f081467;

}
