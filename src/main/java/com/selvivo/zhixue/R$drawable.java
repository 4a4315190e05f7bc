/*
 * Maps each drawable resource name to a fixed int id, held as public static final constants so
 * other code can name an image or selector instead of writing a literal number. The class has no
 * methods and no state beyond these constants. Each initializer is a constant expression, so javac
 * copies the value into every class that reads it, and a changed value only reaches callers that
 * are recompiled. Names are declared in ascending character order, and the ids rise by one along
 * that order, with one exception noted below.
 */
package com.selvivo.zhixue;

/**
 * Final, with only static constants, so nothing needs an instance. Its 348 fields hold 348
 * distinct values, so no two names share an id.
 */
public final class R$drawable {
    /**
     * Lowest id in the class and the base of the consecutive run. Counting from zero in
     * declaration order, the constant at index n holds 2130837504 + n, except for
     * notification_template_icon_bg.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    public static final int abc_btn_borderless_material = 2130837505;
    public static final int abc_btn_check_material = 2130837506;
    /**
     * The _000 and _015 suffixes are part of the names as they stand and play no part in the
     * value. The two simply get neighbouring ids, 2130837507 and 2130837508, like every other
     * adjacent pair in the run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    public static final int abc_btn_radio_material = 2130837510;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    public static final int abc_cab_background_internal_bg = 2130837517;
    public static final int abc_cab_background_top_material = 2130837518;
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    public static final int abc_dialog_material_background_dark = 2130837520;
    public static final int abc_dialog_material_background_light = 2130837521;
    public static final int abc_edit_text_material = 2130837522;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    public static final int abc_item_background_holo_dark = 2130837535;
    public static final int abc_item_background_holo_light = 2130837536;
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    public static final int abc_list_focused_holo = 2130837538;
    public static final int abc_list_longpressed_holo = 2130837539;
    public static final int abc_list_pressed_holo_dark = 2130837540;
    public static final int abc_list_pressed_holo_light = 2130837541;
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    public static final int abc_list_selector_holo_dark = 2130837546;
    public static final int abc_list_selector_holo_light = 2130837547;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    public static final int abc_ratingbar_full_material = 2130837550;
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    public static final int abc_spinner_textfield_background_material = 2130837552;
    public static final int abc_switch_thumb_material = 2130837553;
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    public static final int abc_tab_indicator_material = 2130837555;
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    public static final int abc_textfield_search_material = 2130837562;
    /**
     * Worked check of the run: accept_bg is at index 59, and 2130837504 + 59 = 2130837563, the
     * value it holds. It directly follows the abc_ prefixed block, which ends at 2130837562.
     */
    public static final int accept_bg = 2130837563;
    public static final int bg_solid_bbb_corner = 2130837564;
    public static final int button = 2130837565;
    public static final int cf_amount_border = 2130837566;
    /**
     * chatfrom_bg, chatfrom_bg_focused and chatfrom_bg_normal are separate entries with
     * consecutive ids 2130837567 to 2130837569, so a shared name prefix does not mean a shared id.
     * The chatto_ trio below repeats the pattern at 2130837570 to 2130837572.
     */
    public static final int chatfrom_bg = 2130837567;
    public static final int chatfrom_bg_focused = 2130837568;
    public static final int chatfrom_bg_normal = 2130837569;
    public static final int chatto_bg = 2130837570;
    public static final int chatto_bg_focused = 2130837571;
    public static final int chatto_bg_normal = 2130837572;
    public static final int collect_toast = 2130837573;
    public static final int collect_toast2 = 2130837574;
    /**
     * Ordering is by character code, not by word. comment_start_empty comes before
     * comment_start_empty_big because it is a prefix of it, and both come before commenttag_bbb_bg
     * because '_' is lower than 't'.
     */
    public static final int comment_start_empty = 2130837575;
    public static final int comment_start_empty_big = 2130837576;
    public static final int comment_start_full = 2130837577;
    public static final int comment_start_full_big = 2130837578;
    public static final int commenttag_bbb_bg = 2130837579;
    public static final int commenttag_radiobutton_select = 2130837580;
    public static final int course_price_tv_border = 2130837581;
    public static final int course_seekbar = 2130837582;
    public static final int course_select_tv_border = 2130837583;
    public static final int course_unselect_et_border = 2130837584;
    public static final int crowdfuding_detail_progressbar_bg = 2130837585;
    public static final int crowdfunding_commentimage_delete = 2130837586;
    public static final int custom_ratingbar_progress = 2130837587;
    public static final int custom_ratingbar_progress_big = 2130837588;
    public static final int cutimage_bar_bg = 2130837589;
    public static final int cutimage_btn_bg = 2130837590;
    public static final int dotted_line_ddd_bg = 2130837591;
    public static final int fab_background = 2130837592;
    public static final int fab_bg_mini = 2130837593;
    public static final int fab_bg_normal = 2130837594;
    public static final int fanhuijiantou = 2130837595;
    public static final int fast_reserve_btn_bg = 2130837596;
    public static final int guide_home = 2130837597;
    public static final int guide_question = 2130837598;
    /**
     * These three _selector names and the icon_navigation_*_normal / _pressed pairs further down
     * are independent constants. Nothing in this class ties a selector's id to the ids of the
     * images named after its states.
     */
    public static final int home_navigation_account_selector = 2130837599;
    public static final int home_navigation_home_selector = 2130837600;
    public static final int home_navigation_qna_selector = 2130837601;
    public static final int home_record_normal = 2130837602;
    public static final int home_record_pressed = 2130837603;
    public static final int home_record_selector = 2130837604;
    public static final int ic_collapse_holo_light = 2130837605;
    public static final int ic_collapse_large_holo_light = 2130837606;
    public static final int ic_collapse_small_holo_light = 2130837607;
    public static final int ic_expand_holo_light = 2130837608;
    public static final int ic_expand_large_holo_light = 2130837609;
    public static final int ic_expand_small_holo_light = 2130837610;
    public static final int ic_fab_ask = 2130837611;
    public static final int ic_fab_mine = 2130837612;
    public static final int icon_alipay = 2130837613;
    public static final int icon_collect = 2130837614;
    public static final int icon_collected = 2130837615;
    public static final int icon_default = 2130837616;
    public static final int icon_delete_edit_text_content = 2130837617;
    public static final int icon_home_audio = 2130837618;
    public static final int icon_home_customerservice = 2130837619;
    public static final int icon_home_diy = 2130837620;
    public static final int icon_home_diy_bg = 2130837621;
    public static final int icon_home_famousschool = 2130837622;
    public static final int icon_home_more = 2130837623;
    public static final int icon_home_ranking = 2130837624;
    public static final int icon_home_subjects = 2130837625;
    public static final int icon_marka = 2130837626;
    public static final int icon_mine_gologin = 2130837627;
    public static final int icon_minus = 2130837628;
    public static final int icon_my_question_camera = 2130837629;
    public static final int icon_navigation_account_normal = 2130837630;
    public static final int icon_navigation_account_pressed = 2130837631;
    public static final int icon_navigation_home_normal = 2130837632;
    public static final int icon_navigation_home_pressed = 2130837633;
    public static final int icon_navigation_qna_normal = 2130837634;
    public static final int icon_navigation_qna_pressed = 2130837635;
    public static final int icon_normal = 2130837636;
    public static final int icon_phone = 2130837637;
    public static final int icon_plus = 2130837638;
    public static final int icon_select = 2130837639;
    public static final int icon_selected_right = 2130837640;
    public static final int icon_share = 2130837641;
    public static final int icon_unread_bg = 2130837642;
    public static final int icon_weixin = 2130837643;
    public static final int isaccept_bg = 2130837644;
    public static final int lajitong = 2130837645;
    public static final int laoshijieshao = 2130837646;
    public static final int list_arrow_go = 2130837647;
    public static final int load_default_small = 2130837648;
    public static final int location_btn_bg = 2130837649;
    public static final int location_progress_bg = 2130837650;
    public static final int login_btn_bg = 2130837651;
    public static final int login_rb_bg = 2130837652;
    public static final int login_rb_bg_normal = 2130837653;
    public static final int logo = 2130837654;
    public static final int mine_feedback = 2130837655;
    public static final int mine_more_settings = 2130837656;
    public static final int mine_my_auth = 2130837657;
    public static final int mine_my_bonus = 2130837658;
    public static final int mine_my_class = 2130837659;
    public static final int mine_my_comments = 2130837660;
    public static final int mine_my_favorite = 2130837661;
    public static final int mine_my_income = 2130837662;
    public static final int mine_my_order = 2130837663;
    public static final int mine_my_reservation = 2130837664;
    public static final int mine_my_schedule = 2130837665;
    public static final int mini_avatar_shadow = 2130837666;
    /**
     * msg_state_fail_resend_pressed sorts ahead of msg_state_failed_resend because '_' is lower
     * than 'e'. That is why the three msg_state_ ids, 2130837667 to 2130837669, run in this order.
     */
    public static final int msg_state_fail_resend = 2130837667;
    public static final int msg_state_fail_resend_pressed = 2130837668;
    public static final int msg_state_failed_resend = 2130837669;
    public static final int my_question_et_border = 2130837670;
    public static final int myanswer_accept_bg = 2130837671;
    public static final int myquestion_resolved_bg = 2130837672;
    public static final int mysche_red_point_bg = 2130837673;
    /**
     * The only constant that breaks the run. By name it sits between mysche_red_point_bg
     * (2130837673) and order_radio_checked (2130837674), yet its value 2130837851 is one above the
     * highest id in the run, ziliao_textview_selector at 2130837850. Code must not infer an id
     * from its neighbours or from a name's position in this list.
     */
    public static final int notification_template_icon_bg = 2130837851;
    /**
     * The run resumes here at 2130837674, directly after mysche_red_point_bg, so the out-of-order
     * constant above leaves no gap in the sequence.
     */
    public static final int order_radio_checked = 2130837674;
    public static final int order_radio_unchecked = 2130837675;
    public static final int order_radiobutton_selector = 2130837676;
    public static final int orderdetail_state_bbb_bg = 2130837677;
    public static final int orderdetail_state_bg = 2130837678;
    public static final int paihang_btn_bg = 2130837679;
    public static final int paihang_noteachimg = 2130837680;
    public static final int personal_input_box = 2130837681;
    public static final int popup_camera_camera = 2130837682;
    public static final int popup_camera_photo = 2130837683;
    public static final int question_detail_collect = 2130837684;
    public static final int question_detail_collect_cancel_success = 2130837685;
    public static final int question_detail_collect_select = 2130837686;
    public static final int question_detail_collect_success = 2130837687;
    public static final int question_detail_collected = 2130837688;
    public static final int question_mine_nodata = 2130837689;
    public static final int question_no_data = 2130837690;
    public static final int question_reply = 2130837691;
    public static final int questiondetail_frommine_bg = 2130837692;
    public static final int questiondetail_no_data = 2130837693;
    public static final int questiondetal_mine_nodata = 2130837694;
    public static final int radiobutton_checked_select = 2130837695;
    public static final int rating_diamond = 2130837696;
    public static final int rating_golden_crown = 2130837697;
    public static final int rating_heart = 2130837698;
    public static final int rating_silver_crown = 2130837699;
    public static final int rb_color_login = 2130837700;
    public static final int red_bg_1_33dp_corner = 2130837701;
    public static final int red_bg_3_33dp_corner = 2130837702;
    public static final int replyuser_bg = 2130837703;
    public static final int reserve_class_btn = 2130837704;
    public static final int reserve_class_redpoint_btn = 2130837705;
    public static final int reserveclass_itemleft_bg = 2130837706;
    public static final int reserveclass_itemleft_red_bg = 2130837707;
    public static final int reserveclass_itemleft_unres_bg = 2130837708;
    public static final int reserveclass_itemright_bg = 2130837709;
    public static final int reserveclass_itemright_red_bg = 2130837710;
    public static final int reserveclass_itemright_unres_bg = 2130837711;
    /**
     * reserve_class_btn, the reserveclass_item entries and reserved_red_class_btn are ordered by
     * their eighth character ('_', then 'c', then 'd'). So names that read alike end up spread
     * across 2130837704 to 2130837712.
     */
    public static final int reserved_red_class_btn = 2130837712;
    public static final int reward_bg = 2130837713;
    public static final int save_image = 2130837714;
    public static final int share_image = 2130837715;
    public static final int singleselect_checked = 2130837716;
    public static final int singleselect_unable = 2130837717;
    public static final int singleselect_unchecked = 2130837718;
    public static final int small_reddot = 2130837719;
    public static final int snackbar_background = 2130837720;
    public static final int sorting_arrow_down = 2130837721;
    public static final int sorting_arrow_up = 2130837722;
    public static final int sorting_doublearrow_down = 2130837723;
    public static final int sorting_doublearrow_normal = 2130837724;
    public static final int sorting_doublearrow_up = 2130837725;
    public static final int subject_popupparent_border = 2130837726;
    public static final int switch_mysche_checked = 2130837727;
    public static final int switch_mysche_day_checked = 2130837728;
    public static final int switch_mysche_day_selector = 2130837729;
    public static final int switch_mysche_day_uncheck = 2130837730;
    public static final int switch_mysche_selector = 2130837731;
    public static final int switch_mysche_uncheck = 2130837732;
    public static final int teacher_detail_auth_true = 2130837733;
    public static final int teacher_detail_tags_border = 2130837734;
    public static final int timestampe_bg = 2130837735;
    public static final int transparent = 2130837736;
    public static final int tutor_list_sales_border = 2130837737;
    /**
     * The umeng_ prefixed constants from here through umeng_update_wifi_disable sort together by
     * name. They therefore form one contiguous block of 104 ids, 2130837738 to 2130837841.
     */
    public static final int umeng_common_gradient_green = 2130837738;
    public static final int umeng_common_gradient_orange = 2130837739;
    public static final int umeng_common_gradient_red = 2130837740;
    public static final int umeng_socialize_action_back = 2130837741;
    public static final int umeng_socialize_action_back_normal = 2130837742;
    public static final int umeng_socialize_action_back_selected = 2130837743;
    public static final int umeng_socialize_at_button = 2130837744;
    public static final int umeng_socialize_at_normal = 2130837745;
    public static final int umeng_socialize_at_selected = 2130837746;
    public static final int umeng_socialize_bind_bg = 2130837747;
    public static final int umeng_socialize_button_blue = 2130837748;
    public static final int umeng_socialize_button_grey = 2130837749;
    public static final int umeng_socialize_button_grey_blue = 2130837750;
    public static final int umeng_socialize_button_login = 2130837751;
    public static final int umeng_socialize_button_login_normal = 2130837752;
    public static final int umeng_socialize_button_login_pressed = 2130837753;
    public static final int umeng_socialize_button_red = 2130837754;
    public static final int umeng_socialize_button_red_blue = 2130837755;
    public static final int umeng_socialize_button_white = 2130837756;
    public static final int umeng_socialize_button_white_blue = 2130837757;
    public static final int umeng_socialize_default_avatar = 2130837758;
    public static final int umeng_socialize_douban_off = 2130837759;
    public static final int umeng_socialize_douban_on = 2130837760;
    public static final int umeng_socialize_facebook = 2130837761;
    public static final int umeng_socialize_fetch_image = 2130837762;
    public static final int umeng_socialize_follow_check = 2130837763;
    public static final int umeng_socialize_follow_off = 2130837764;
    public static final int umeng_socialize_follow_on = 2130837765;
    public static final int umeng_socialize_google = 2130837766;
    public static final int umeng_socialize_light_bar_bg = 2130837767;
    public static final int umeng_socialize_light_bar_bg_pad = 2130837768;
    public static final int umeng_socialize_location_ic = 2130837769;
    public static final int umeng_socialize_location_off = 2130837770;
    public static final int umeng_socialize_location_on = 2130837771;
    public static final int umeng_socialize_nav_bar_bg = 2130837772;
    public static final int umeng_socialize_nav_bar_bg_pad = 2130837773;
    public static final int umeng_socialize_oauth_check = 2130837774;
    public static final int umeng_socialize_oauth_check_off = 2130837775;
    public static final int umeng_socialize_oauth_check_on = 2130837776;
    public static final int umeng_socialize_qq_off = 2130837777;
    public static final int umeng_socialize_qq_on = 2130837778;
    public static final int umeng_socialize_qzone_off = 2130837779;
    public static final int umeng_socialize_qzone_on = 2130837780;
    public static final int umeng_socialize_refersh = 2130837781;
    public static final int umeng_socialize_renren_off = 2130837782;
    public static final int umeng_socialize_renren_on = 2130837783;
    public static final int umeng_socialize_search_icon = 2130837784;
    public static final int umeng_socialize_shape_solid_black = 2130837785;
    public static final int umeng_socialize_shape_solid_grey = 2130837786;
    public static final int umeng_socialize_share_music = 2130837787;
    public static final int umeng_socialize_share_pic = 2130837788;
    public static final int umeng_socialize_share_to_button = 2130837789;
    public static final int umeng_socialize_share_transparent_corner = 2130837790;
    public static final int umeng_socialize_share_video = 2130837791;
    public static final int umeng_socialize_shareboard_item_background = 2130837792;
    public static final int umeng_socialize_sidebar_normal = 2130837793;
    public static final int umeng_socialize_sidebar_selected = 2130837794;
    public static final int umeng_socialize_sidebar_selector = 2130837795;
    public static final int umeng_socialize_sina_off = 2130837796;
    public static final int umeng_socialize_sina_on = 2130837797;
    public static final int umeng_socialize_sms_off = 2130837798;
    public static final int umeng_socialize_sms_on = 2130837799;
    public static final int umeng_socialize_title_back_bt = 2130837800;
    public static final int umeng_socialize_title_back_bt_normal = 2130837801;
    public static final int umeng_socialize_title_back_bt_selected = 2130837802;
    public static final int umeng_socialize_title_right_bt = 2130837803;
    public static final int umeng_socialize_title_right_bt_normal = 2130837804;
    public static final int umeng_socialize_title_right_bt_selected = 2130837805;
    public static final int umeng_socialize_title_tab_button_left = 2130837806;
    public static final int umeng_socialize_title_tab_button_right = 2130837807;
    public static final int umeng_socialize_title_tab_left_normal = 2130837808;
    public static final int umeng_socialize_title_tab_left_pressed = 2130837809;
    public static final int umeng_socialize_title_tab_right_normal = 2130837810;
    public static final int umeng_socialize_title_tab_right_pressed = 2130837811;
    public static final int umeng_socialize_twitter = 2130837812;
    public static final int umeng_socialize_tx_off = 2130837813;
    public static final int umeng_socialize_tx_on = 2130837814;
    public static final int umeng_socialize_wechat = 2130837815;
    public static final int umeng_socialize_wechat_gray = 2130837816;
    public static final int umeng_socialize_window_shadow_pad = 2130837817;
    public static final int umeng_socialize_wxcircle = 2130837818;
    public static final int umeng_socialize_wxcircle_gray = 2130837819;
    public static final int umeng_socialize_x_button = 2130837820;
    /**
     * The umeng_update_btn_ names precede the umeng_update_button_ ones because 't' is lower than
     * 'u' at the first character where they differ.
     */
    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837821;
    public static final int umeng_update_btn_check_off_holo_light = 2130837822;
    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837823;
    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837824;
    public static final int umeng_update_btn_check_on_holo_light = 2130837825;
    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837826;
    public static final int umeng_update_button_cancel_bg_focused = 2130837827;
    public static final int umeng_update_button_cancel_bg_normal = 2130837828;
    public static final int umeng_update_button_cancel_bg_selector = 2130837829;
    public static final int umeng_update_button_cancel_bg_tap = 2130837830;
    public static final int umeng_update_button_check_selector = 2130837831;
    public static final int umeng_update_button_close_bg_selector = 2130837832;
    public static final int umeng_update_button_ok_bg_focused = 2130837833;
    public static final int umeng_update_button_ok_bg_normal = 2130837834;
    public static final int umeng_update_button_ok_bg_selector = 2130837835;
    public static final int umeng_update_button_ok_bg_tap = 2130837836;
    public static final int umeng_update_close_bg_normal = 2130837837;
    public static final int umeng_update_close_bg_tap = 2130837838;
    public static final int umeng_update_dialog_bg = 2130837839;
    public static final int umeng_update_title_bg = 2130837840;
    public static final int umeng_update_wifi_disable = 2130837841;
    /**
     * view_pager_tab precedes viewpager_tab_normal because '_' is lower than 'p'. Their ids are
     * 2130837842 and 2130837843.
     */
    public static final int view_pager_tab = 2130837842;
    public static final int viewpager_tab_normal = 2130837843;
    /**
     * welcome_page1 to welcome_page3 hold 2130837844 to 2130837846. The digit in each name lines
     * up with its id's offset only because the names sort in that order.
     */
    public static final int welcome_page1 = 2130837844;
    public static final int welcome_page2 = 2130837845;
    public static final int welcome_page3 = 2130837846;
    public static final int xiajiantou = 2130837847;
    public static final int zhixue_placeholder = 2130837848;
    public static final int zhixue_placeholder_long = 2130837849;
    /**
     * The last constant declared and the top of the consecutive run. 2130837850 - 2130837504 = 346
     * steps across 347 constants; adding notification_template_icon_bg above it gives the 348
     * fields of the class.
     */
    public static final int ziliao_textview_selector = 2130837850;
}
