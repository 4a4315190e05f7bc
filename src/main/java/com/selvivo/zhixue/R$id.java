/*
 * Holds a flat table of named int constants and does nothing else: it declares no methods, no
 * instance fields and no code that runs when the class loads. Callers get a value by naming a
 * field. Every field is public static final with a literal initializer, so each is a compile-time
 * constant that the Java compiler copies into the calling class, and such reads do not require
 * R$id to be initialized. No initializer refers to another field, so the order and grouping of
 * declarations have no effect on any value. A changed number reaches a caller only once that
 * caller is recompiled.
 */
package com.selvivo.zhixue;

/**
 * The class is final, so no subclass can extend this set of names. No constructor is written, so
 * Java supplies a public no-argument one, yet an instance would carry no state because every
 * member is static. The smallest value declared is 2131427328 (action_bar_activity_content) and
 * the largest is 2131428156 (umeng_update_id_ignore). The largest stays 16055491 below
 * Integer.MAX_VALUE of 2147483647, so every literal is a valid int and none overflows to a
 * negative number.
 */
public final class R$id {
    /**
     * Opens a set of paired fields that continues further down in name order. For the n-th of
     * twelve entries, the _switch value is 2131427957 + 2*(n-1) and the matching _tv value is one
     * more. For example, schefive is n=5, giving 2131427957 + 8 = 2131427965 for
     * myschedule_schefive_switch and 2131427966 for myschedule_schefive_tv, as declared below.
     * schetwelve closes the set at 2131427979 and 2131427980. Code that derived one of these from
     * another by arithmetic would depend on this spacing, which exists only because the literals
     * were written this way.
     */
    public static final int myschedule_scheone_switch=2131427957;
    /**
     * One of twelve item_order_list_ fields whose values fill 2131427938 through 2131427949 with
     * no gap (last three digits shown): orderid 938, date 939, paytype 940, image 941, name 942,
     * grade 943, subject 944, duration 945, price 946, allowance_line 947, allowance 948 and
     * situation 949. Five of them are declared in this unsorted opening block and seven in the
     * mostly alphabetical part further down. A field's place in the file therefore says nothing
     * about its value.
     */
    public static final int item_order_list_date=2131427939;
    public static final int item_order_list_allowance_line=2131427947;
    public static final int question_reply_num_tv=2131427997;
    public static final int myschedule_scheone_tv=2131427958;
    public static final int item_newcoupon_desc_tv=2131427937;
    /**
     * Java requires each field name in a class to be unique, so there is exactly one start here
     * and every reference to it resolves to 2131427375. A new constant for some other purpose must
     * take a different name, however generic this one looks.
     */
    public static final int start=2131427375;
    public static final int item_order_list_name=2131427942;
    public static final int item_order_list_duration=2131427945;
    public static final int item_order_list_grade=2131427943;
    public static final int tv_userid=2131428052;
    /**
     * timestamp, iv_userhead, tv_chatcontent, tv_userid, msg_status, tv_ack, tv_delivered and
     * pb_sending hold 2131428049 through 2131428056 in that order, one apart each. They share no
     * common prefix and are declared far apart. A contiguous run of values is therefore no sign of
     * a shared name, and a shared name is no sign of a contiguous run.
     */
    public static final int timestamp=2131428049;
    public static final int myschdule_gridview=2131427598;
    public static final int view_offset_helper=2131427346;
    public static final int split_action_bar=2131427344;
    public static final int action_menu_divider=2131427330;
    public static final int action_bar_activity_content=2131427328;
    /**
     * Names that differ only by a prefix or suffix are unrelated fields with unrelated values:
     * home is 2131427336, while disableHome is 2131427350, homeAsUp 2131427351 and showHome
     * 2131427354. A lookup has to use the exact name. Renaming any of them changes which constant
     * a caller compiles against, not the numbers themselves.
     */
    public static final int home=2131427336;
    public static final int edit_query=2131427427;
    public static final int image=2131427401;
    public static final int action_menu_presenter=2131427331;
    /**
     * From bottom at 2131427363 through top at 2131427376, fourteen fields take consecutive values
     * in alphabetical order of their names: bottom, center, center_horizontal, center_vertical,
     * clip_horizontal, clip_vertical, end, fill, fill_horizontal, fill_vertical, left, right,
     * start, top. clip_horizontal is the fifth, so it holds 2131427363 + 4 = 2131427367. The
     * declarations are scattered between this opening block and the alphabetical section, so the
     * pattern shows only in the values.
     */
    public static final int clip_horizontal=2131427367;
    public static final int normal=2131427348;
    public static final int collect_listView=2131427858;
    public static final int question_middle=2131427596;
    /**
     * rl at 2131427983 is followed, one value apart, by question_author_iv 984,
     * question_author_name 985 and onward without a gap to questiondetail_item_replyuser_tv at
     * 2131428014, which is 31 steps later. Along the way the last digits roll from ...999 to
     * ...000: questiondetail_item_author_iv is 2131427999 and questiondetail_item_author_name is
     * 2131428000. A range check over these names has to use full values, not the last three
     * digits.
     */
    public static final int rl=2131427983;
    public static final int fixed=2131427388;
    public static final int question_grade_tv=2131427994;
    public static final int header=2131428112;
    public static final int decor_content_parent=2131427423;
    public static final int top=2131427376;
    public static final int end=2131427369;
    public static final int beginning=2131427379;
    public static final int submit_area=2131427436;
    public static final int iv_userhead=2131428050;
    public static final int action_mode_bar_stub=2131427421;
    public static final int item_city_index=2131427887;
    public static final int fill_horizontal=2131427371;
    public static final int fill_vertical=2131427372;
    public static final int ifRoom=2131427383;
    public static final int item_newcoupon_usetime_tv=2131427936;
    public static final int checkbox=2131427417;
    public static final int media_actions=2131428020;
    public static final int cancel_action=2131428018;
    public static final int more_settings_about=2131427630;
    public static final int vPager=2131427588;
    public static final int parallax=2131427361;
    public static final int myincome_account_ll=2131427589;
    public static final int pb_sending=2131428056;
    public static final int order_list_srl=2131427680;
    public static final int collection_empty_view=2131427859;
    public static final int search_plate=2131427433;
    public static final int conversation_time=2131427895;
    public static final int seek_bar_text_third=2131427478;
    public static final int mine_myreservation_ll=2131427581;
    public static final int payment_teachingaddress_tv=2131427777;
    public static final int teacher_image_iv=2131428060;
    public static final int submitorder_picksubject_tv=2131427757;
    public static final int teacher_price_tv=2131428069;
    public static final int question_top_bar=2131427844;
    public static final int select_dialog_listview=2131427439;
    public static final int askquestion_submit_btn=2131427457;
    public static final int question_author_name=2131427985;
    public static final int list_item=2131427403;
    public static final int payment_alipay_rb=2131427514;
    public static final int onlycut_cropimageview=2131427678;
    /**
     * snackbar_action, at 2131427982, is one above snackbar_text at 2131427981 although it is
     * declared first. The literal on each line alone decides the value, so swapping or moving
     * these declarations leaves both unchanged.
     */
    public static final int snackbar_action=2131427982;
    public static final int search_close_btn=2131427435;
    public static final int action_ask=2131427855;
    public static final int none=2131427352;
    public static final int forgot_phone_num=2131427605;
    public static final int info=2131428028;
    public static final int questiondetail_item_isaccepted_iv=2131428004;
    public static final int teacher_name_tv=2131428062;
    public static final int questiondetail_item_grade_tv=2131428009;
    public static final int askquestion_reward_ll=2131427456;
    public static final int item_list_tv=2131427950;
    public static final int tutor_popup_shaodowview=2131428072;
    public static final int line=2131427806;
    public static final int flashview=2131427877;
    public static final int question_choose_tv=2131427845;
    public static final int questiondetail_item_collect_iv=2131428042;
    public static final int textSpacerNoButtons=2131427412;
    public static final int course_list_rv=2131427466;
    public static final int about_version_tv=2131427755;
    public static final int user_image_iv=2131427566;
    public static final int list_item_iv=2131427951;
    public static final int question_fragment_middle_line=2131427587;
    public static final int search_src_text=2131427434;
    public static final int footer_nodata_iv=2131427835;
    public static final int teacher_sales_tv=2131428061;
    public static final int question_hard_line=2131427851;
    public static final int action_bar_container=2131427424;
    public static final int personalauth_progressbar=2131427744;
    public static final int askquestion_cour_ll=2131427455;
    public static final int text=2131428027;
    public static final int questiondetail_item_content=2131428006;
    public static final int questiondetail_item_image=2131428007;
    public static final int address_locprogress_ll=2131427443;
    public static final int radio=2131427419;
    public static final int schlist_item_schimg_iv=2131427879;
    /**
     * line1, time, chronometer, text2, line3, text, info and end_padder hold 2131428022 through
     * 2131428029 in that order. They come directly after action0 at 017 through action_divider at
     * 021. title (2131427405) and icon (2131427404) sit hundreds lower. With line1 first, line3 is
     * the fifth of the eight, so it holds 2131428022 + 4 = 2131428026.
     */
    public static final int line1=2131428022;
    public static final int line3=2131428026;
    public static final int personalauth_positive_iv=2131427740;
    public static final int myquestion_ll=2131427990;
    public static final int teacherdetail_new_schoolname_tv=2131427650;
    public static final int questiondetail_frommine_iv=2131427752;
    /**
     * Java field names are case-sensitive, so webView here (2131428122) and webview further down
     * (2131427784) are two distinct constants whose values differ by 338. Likewise listView
     * (2131428098) is separate from collect_listView and listView_paihang. A caller that types the
     * wrong case still compiles but gets the other number, so exact spelling matters.
     */
    public static final int webView=2131428122;
    public static final int questions_all=2131427846;
    public static final int item_mysche_tv=2131427934;
    public static final int seek_bar_fifth=2131427488;
    public static final int item_comments_name_tv=2131427889;
    public static final int questiondetail_item_replyuser_tv=2131428014;
    public static final int askquestion_scrollview=2131427451;
    public static final int cf_history_rv=2131427522;
    public static final int myincome_income_tv=2131427591;
    public static final int teacher_grade_ll=2131428066;
    public static final int tutor_grade_sorting_line=2131427665;
    public static final int teacher_subjects_ll=2131428071;
    public static final int teacher_times_tv=2131428068;
    public static final int cf_confirm_order_price=2131427508;
    public static final int mine_myauth_go_tv=2131427576;
    public static final int comment_list_keeptime_rb=2131427787;
    public static final int vs_teacher=2131427843;
    public static final int dialog_title=2131427817;
    public static final int address_location_cancel_tv=2131427444;
    public static final int progress_bar=2131427459;
    public static final int question_paihang=2131427848;
    public static final int comment_list_professional_rb=2131427786;
    public static final int myincome_accountnum_tv=2131427590;
    public static final int main_actionbar_text_tv=2131427836;
    /**
     * The three crowdfunding_comments_item_image fields are declared in the order 1, 3, 2 but hold
     * 2131427796, 2131427798 and 2131427797. By value they ascend with their suffix: image1 796,
     * image2 797, image3 798, just after crowdfunding_comments_item_image_ll at 795. Each line is
     * a standalone literal, so declaration order has no influence.
     */
    public static final int crowdfunding_comments_item_image1_iv=2131427796;
    public static final int crowdfunding_comments_item_image3_iv=2131427798;
    public static final int crowdfunding_comments_item_image2_iv=2131427797;
    public static final int crowdfunding_comments_item_content=2131427794;
    public static final int personal_teacher_intro_ll=2131427736;
    public static final int questiondetail_camera_iv=2131427747;
    public static final int title=2131427405;
    public static final int arrow_go=2131428031;
    public static final int personalauth_opposite_iv=2131427742;
    public static final int questiondetail_bottom_bar=2131427746;
    public static final int action0=2131428017;
    /**
     * From here on the fields are declared mostly in alphabetical order of name, unlike the block
     * above; the order is only textual. No initializer refers to another field and all are
     * constant expressions. Adding, removing or moving a declaration therefore never changes
     * another field's value. Each field can also serve as a case label in a switch statement over
     * an int.
     */
    public static final int action_bar=2131427425;
    public static final int action_bar_add=2131427465;
    public static final int action_bar_back=2131427441;
    public static final int action_bar_collect=2131427643;
    public static final int action_bar_collect_iv=2131427644;
    public static final int action_bar_confirm=2131427467;
    public static final int action_bar_rl=2131427460;
    public static final int action_bar_root=2131427420;
    public static final int action_bar_save=2131427536;
    public static final int action_bar_share=2131427642;
    public static final int action_bar_spinner=2131427329;
    public static final int action_bar_submit=2131427545;
    public static final int action_bar_subtitle=2131427397;
    public static final int action_bar_title=2131427396;
    public static final int action_context_bar=2131427426;
    public static final int action_divider=2131428021;
    public static final int action_mine=2131427854;
    public static final int action_mode_bar=2131427422;
    public static final int action_mode_close_button=2131427398;
    public static final int activity_chooser_view_content=2131427399;
    public static final int activity_main_btn_mine=2131427562;
    public static final int address_city_tv=2131427445;
    public static final int address_detail_tv=2131427449;
    public static final int address_district_tv=2131427447;
    public static final int address_location_iv=2131427446;
    public static final int address_save_tv=2131427442;
    public static final int address_street_tv=2131427448;
    public static final int address_topbar_rl=2131427440;
    public static final int alertTitle=2131427409;
    public static final int always=2131427381;
    public static final int askquestion_content=2131427452;
    public static final int askquestion_grage_ll=2131427454;
    public static final int askquestion_image_iv=2131427453;
    /**
     * The six askquestion_reward_btn fields hold 2131428043 through 2131428048, one apart in
     * suffix order, so btnN equals 2131428042 + N; for btn4 that is 2131428046.
     * askquestion_reward_ll shares the prefix but is 2131427456, which is 587 lower. The prefix
     * alone does not place a field in this run.
     */
    public static final int askquestion_reward_btn1=2131428043;
    public static final int askquestion_reward_btn2=2131428044;
    public static final int askquestion_reward_btn3=2131428045;
    public static final int askquestion_reward_btn4=2131428046;
    public static final int askquestion_reward_btn5=2131428047;
    public static final int askquestion_reward_btn6=2131428048;
    public static final int bottom=2131427363;
    public static final int buttonPanel=2131427415;
    public static final int card_view=2131427898;
    public static final int center=2131427364;
    public static final int center_horizontal=2131427365;
    public static final int center_vertical=2131427366;
    /**
     * The cf_confirm_order_ fields do not form one block of values. id 2131427503, title 504, time
     * 505 and address 506 come first, then payment_discount_ll takes 507. Next come price 508,
     * amount 509, payfee 510 and orderfee 511. Five payment_ fields then take 512 through 516, and
     * submit lands at 517. Sorting these constants by value therefore mixes the two prefixes.
     */
    public static final int cf_confirm_order_address=2131427506;
    public static final int cf_confirm_order_amount=2131427509;
    public static final int cf_confirm_order_id=2131427503;
    public static final int cf_confirm_order_orderfee=2131427511;
    public static final int cf_confirm_order_payfee=2131427510;
    public static final int cf_confirm_order_submit=2131427517;
    public static final int cf_confirm_order_time=2131427505;
    public static final int cf_confirm_order_title=2131427504;
    public static final int cf_history_srl=2131427521;
    public static final int cf_list_empty=2131427523;
    public static final int cf_list_rv=2131427525;
    public static final int cf_list_srl=2131427524;
    /**
     * The ten cf_ordering_ fields fill 2131427526 through 2131427535 without a gap: title 526,
     * time 527, address 528, price 529, amount_rl 530, amount_plus 531, amount 532, amount_minus
     * 533, needpay 534 and submit_pament 535. The four amount fields are declared in the
     * alphabetical order amount, amount_minus, amount_plus, amount_rl, but hold 532, 533, 531 and
     * 530. Value order and declaration order differ even within one small group.
     */
    public static final int cf_ordering_address=2131427528;
    public static final int cf_ordering_amount=2131427532;
    public static final int cf_ordering_amount_minus=2131427533;
    public static final int cf_ordering_amount_plus=2131427531;
    public static final int cf_ordering_amount_rl=2131427530;
    public static final int cf_ordering_needpay=2131427534;
    public static final int cf_ordering_price=2131427529;
    public static final int cf_ordering_submit_pament=2131427535;
    public static final int cf_ordering_time=2131427527;
    public static final int cf_ordering_title=2131427526;
    public static final int chronometer=2131428024;
    public static final int city_recycleview=2131427458;
    public static final int clip_vertical=2131427368;
    public static final int collapseActionView=2131427382;
    public static final int comment_list_communication_rb=2131427788;
    public static final int comment_list_lv=2131427462;
    public static final int comment_list_srl=2131427461;
    public static final int comment_list_tags_ll=2131427789;
    public static final int comment_list_total_score=2131427785;
    public static final int contentPanel=2131427410;
    public static final int conversation_avatar=2131427893;
    public static final int conversation_content=2131427896;
    public static final int conversation_list_rv=2131427464;
    public static final int conversation_name=2131427894;
    public static final int conversation_unread=2131427897;
    /**
     * The ten crowdfunding_comment_ fields run without a gap from textsurplusnum_tv at 2131427492
     * to progressbar at 2131427501. In between are content_tv 493, image_ll 494, image1_iv to
     * image4_iv at 495 to 498, addimg_iv 499 and submit_btn 500. For the numbered images,
     * imageN_iv equals 2131427494 + N, so image3_iv is 497. crowdfunding_comment_comments_item_iv,
     * at 2131427799, lies elsewhere despite the shared prefix.
     */
    public static final int crowdfunding_comment_addimg_iv=2131427499;
    public static final int crowdfunding_comment_comments_item_iv=2131427799;
    public static final int crowdfunding_comment_content_tv=2131427493;
    public static final int crowdfunding_comment_image1_iv=2131427495;
    public static final int crowdfunding_comment_image2_iv=2131427496;
    public static final int crowdfunding_comment_image3_iv=2131427497;
    public static final int crowdfunding_comment_image4_iv=2131427498;
    public static final int crowdfunding_comment_image_ll=2131427494;
    public static final int crowdfunding_comment_progressbar=2131427501;
    public static final int crowdfunding_comment_submit_btn=2131427500;
    public static final int crowdfunding_comment_textsurplusnum_tv=2131427492;
    public static final int crowdfunding_comments_item_author_iv=2131427791;
    public static final int crowdfunding_comments_item_author_name=2131427792;
    public static final int crowdfunding_comments_item_author_rl=2131427790;
    public static final int crowdfunding_comments_item_image_ll=2131427795;
    public static final int crowdfunding_comments_item_time_tv=2131427793;
    /**
     * crowdfunding_detail_ values spread over three areas. recyclerview 2131427518, comment_ll 519
     * and attend_ll 520 sit near the low end. title_tv 801 through characteristic_tv 814 sit in
     * the middle, interrupted only by line at 806. mapview stands alone at 2131427822, ten above
     * mapview_btn at 812.
     */
    public static final int crowdfunding_detail_address_tv=2131427811;
    public static final int crowdfunding_detail_attend_ll=2131427520;
    public static final int crowdfunding_detail_attendamount_tv=2131427804;
    public static final int crowdfunding_detail_buildname_tv=2131427807;
    public static final int crowdfunding_detail_characteristic_tv=2131427814;
    public static final int crowdfunding_detail_comment_ll=2131427519;
    public static final int crowdfunding_detail_conditions_tv=2131427813;
    public static final int crowdfunding_detail_count_tv=2131427808;
    public static final int crowdfunding_detail_mapview=2131427822;
    public static final int crowdfunding_detail_mapview_btn=2131427812;
    public static final int crowdfunding_detail_pay_tv=2131427809;
    public static final int crowdfunding_detail_progress_tv=2131427802;
    public static final int crowdfunding_detail_progressbar=2131427803;
    public static final int crowdfunding_detail_recyclerview=2131427518;
    public static final int crowdfunding_detail_surplustime_tv=2131427805;
    public static final int crowdfunding_detail_time_tv=2131427810;
    public static final int crowdfunding_detail_title_tv=2131427801;
    public static final int crowfunding_detail_image_sdv=2131427800;
    public static final int custom=2131427414;
    public static final int customPanel=2131427413;
    public static final int default_activity_button=2131427402;
    public static final int dialog=2131427386;
    public static final int dialog_gender_female=2131427819;
    public static final int dialog_gender_male=2131427818;
    public static final int dialog_go_camera=2131427815;
    public static final int dialog_go_gallery=2131427816;
    public static final int dialog_rl=2131427821;
    public static final int disableHome=2131427350;
    public static final int diy_new_rl=2131427602;
    public static final int down=2131427378;
    public static final int dropdown=2131427387;
    public static final int edit_dialog_list=2131427820;
    public static final int edit_feedback_edit=2131427546;
    public static final int edit_feedback_left_letters=2131427547;
    public static final int edit_personal_alert=2131427537;
    public static final int edit_personal_delete_content=2131427541;
    public static final int edit_personal_intro_edit=2131427543;
    public static final int edit_personal_intro_edit_rl=2131427542;
    public static final int edit_personal_intro_left_letters=2131427544;
    public static final int edit_personal_major_edit=2131427540;
    public static final int edit_personal_name_edit=2131427538;
    public static final int edit_personal_phone_edit=2131427539;
    public static final int edit_text_ll=2131427604;
    public static final int empty_tv=2131427463;
    public static final int end_padder=2131428029;
    public static final int enterAlways=2131427357;
    public static final int enterAlwaysCollapsed=2131427358;
    public static final int exitUntilCollapsed=2131427359;
    public static final int expand_activities_button=2131427400;
    /**
     * Similar names do not imply neighbouring values. expand_collapse (2131427332) and
     * expandable_text (2131427333) are consecutive, but expand_text_view is 2131427892 and
     * expand_activities_button is 2131427400.
     */
    public static final int expand_collapse=2131427332;
    public static final int expand_text_view=2131427892;
    public static final int expandable_text=2131427333;
    public static final int expanded_menu=2131427416;
    public static final int fab_expand_menu_button=2131427334;
    public static final int fab_label=2131427335;
    public static final int fill=2131427370;
    public static final int forgot_new_password=2131427608;
    public static final int forgot_submit_tv=2131427609;
    public static final int forgot_verifycode_et=2131427606;
    public static final int forgot_verifycode_tv=2131427607;
    public static final int frameLayout_content=2131427557;
    public static final int homeAsUp=2131427351;
    public static final int home_banner_vp=2131427838;
    public static final int home_icon_ll=2131427839;
    public static final int home_item_iv=2131427840;
    public static final int home_record_desc_tv=2131427833;
    /**
     * home_record_desc_tv1 to tv6 hold 2131427827 through 2131427832, so tvN equals 2131427826 + N
     * and tv4 is 830. The unnumbered home_record_desc_tv follows at 833 and home_record_tv at 834.
     * recode_topbar_rl, just before the run, takes 826.
     */
    public static final int home_record_desc_tv1=2131427827;
    public static final int home_record_desc_tv2=2131427828;
    public static final int home_record_desc_tv3=2131427829;
    public static final int home_record_desc_tv4=2131427830;
    public static final int home_record_desc_tv5=2131427831;
    public static final int home_record_desc_tv6=2131427832;
    public static final int home_record_tv=2131427834;
    public static final int home_rv=2131427837;
    public static final int icon=2131427404;
    public static final int im_bottom_ll=2131427549;
    public static final int im_chat_recyclerview=2131427548;
    public static final int im_content_et=2131427551;
    public static final int im_load_progressbar=2131427550;
    public static final int im_send_btn=2131427552;
    public static final int incomeaccount_alipayaccount_tv=2131427554;
    public static final int incomeaccount_bank_tv=2131427556;
    public static final int incomeaccount_bankcard_tv=2131427555;
    public static final int incomeaccount_submit_tv=2131427553;
    public static final int item_cf_attending_num=2131427931;
    public static final int item_cf_coverimg=2131427929;
    public static final int item_cf_history_address=2131427925;
    public static final int item_cf_history_button_left=2131427927;
    public static final int item_cf_history_button_right=2131427928;
    public static final int item_cf_history_cover=2131427922;
    public static final int item_cf_history_price=2131427926;
    public static final int item_cf_history_time=2131427924;
    public static final int item_cf_history_title=2131427923;
    public static final int item_cf_title=2131427930;
    public static final int item_city_name=2131427888;
    public static final int item_course_desc=2131427901;
    /**
     * The item_course_ fields come in triples of _ll, _grade and _price one apart, starting at
     * ll_first 2131427902: first is 902 to 904, second 905 to 907, third 908 to 910. The pattern
     * then breaks: price_view_second takes 911 and price_ll_second 912. So forth runs 913 to 915,
     * fifth 916 to 918 and sixth 919 to 921. Computing ll_forth as 902 + 3*3 = 911 would give
     * price_view_second instead, so offsets cannot stand in for the named fields.
     */
    public static final int item_course_grade_fifth=2131427917;
    public static final int item_course_grade_first=2131427903;
    public static final int item_course_grade_forth=2131427914;
    public static final int item_course_grade_second=2131427906;
    public static final int item_course_grade_sixth=2131427920;
    public static final int item_course_grade_third=2131427909;
    public static final int item_course_image=2131427900;
    public static final int item_course_ll_fifth=2131427916;
    public static final int item_course_ll_first=2131427902;
    public static final int item_course_ll_forth=2131427913;
    public static final int item_course_ll_second=2131427905;
    public static final int item_course_ll_sixth=2131427919;
    public static final int item_course_ll_third=2131427908;
    public static final int item_course_price_fifth=2131427918;
    public static final int item_course_price_first=2131427904;
    public static final int item_course_price_forth=2131427915;
    public static final int item_course_price_ll_second=2131427912;
    public static final int item_course_price_second=2131427907;
    public static final int item_course_price_sixth=2131427921;
    public static final int item_course_price_third=2131427910;
    public static final int item_course_price_view_second=2131427911;
    public static final int item_newcoupon_price_tv=2131427935;
    public static final int item_order_list_allowance=2131427948;
    public static final int item_order_list_image=2131427941;
    public static final int item_order_list_orderid=2131427938;
    public static final int item_order_list_paytype=2131427940;
    public static final int item_order_list_price=2131427946;
    public static final int item_order_list_situation=2131427949;
    public static final int item_order_list_subject=2131427944;
    public static final int item_posting_time_tv=2131427891;
    public static final int item_price_grade=2131427953;
    public static final int item_price_price=2131427954;
    public static final int item_rating_bar=2131427890;
    public static final int item_reserveclass_ll=2131427952;
    public static final int item_touch_helper_previous_elevation=2131427337;
    public static final int left=2131427373;
    public static final int listMode=2131427347;
    public static final int listView=2131428098;
    public static final int listView_paihang=2131427856;
    public static final int ll1=2131427899;
    /**
     * Thirteen login_ fields fill 2131427610 through 2131427622, while login_widgets_rl sits apart
     * at 603. The run is bordered by forgot_ fields, from phone_num 605 to submit_tv 609, and by
     * reset_ fields, from old_password 623 to submit_tv 626.
     */
    public static final int login_agreement_tv=2131427621;
    public static final int login_forgot_password_tv=2131427619;
    public static final int login_login_tv=2131427620;
    public static final int login_new_top_bar=2131427610;
    public static final int login_password_et=2131427618;
    public static final int login_phonenum_et=2131427617;
    public static final int login_regist_tv=2131427622;
    public static final int login_registsinfo_ll=2131427611;
    public static final int login_role_rg=2131427614;
    public static final int login_student_rb=2131427616;
    public static final int login_teacher_rb=2131427615;
    public static final int login_verifycode_et=2131427612;
    public static final int login_verifycode_tv=2131427613;
    public static final int login_widgets_rl=2131427603;
    public static final int main_reddot_tv=2131427563;
    public static final int middle=2131427380;
    /**
     * mine_ values are interleaved with other names. myorder 2131427569, mybonus 570, myfavorite
     * 571, feedback 572 and moresettings 573 come first, then user_level_ll takes 574. myauth_ll
     * 575 through mycomments 582 follow. mine_go_login_btn 2131428057, mine_mycrowdfunding_ll 058
     * and mine_myconversations_ll 059 sit near the top of the range.
     */
    public static final int mine_feedback_ll=2131427572;
    public static final int mine_go_login_btn=2131428057;
    public static final int mine_moresettings_ll=2131427573;
    public static final int mine_myauth_go_iv=2131427577;
    public static final int mine_myauth_ll=2131427575;
    public static final int mine_mybonus_ll=2131427570;
    public static final int mine_myclass_ll=2131427578;
    public static final int mine_mycomments_ll=2131427582;
    public static final int mine_myconversations_ll=2131428059;
    public static final int mine_mycrowdfunding_ll=2131428058;
    public static final int mine_myfavorite_ll=2131427571;
    public static final int mine_myincome_ll=2131427580;
    public static final int mine_myorder_ll=2131427569;
    public static final int mine_myschedule_ll=2131427579;
    public static final int mini=2131427377;
    /**
     * more_settings_ fields from reset 2131427628 to logout 2131427636 are consecutive, with each
     * _tv one above its partner: update 632 and update_tv 633, clearcache 634 and clearcache_tv
     * 635. rating (2131427753) and commonproblems (754) share the prefix but lie 117 higher,
     * beside about_version_tv at 755.
     */
    public static final int more_settings_clearcache=2131427634;
    public static final int more_settings_clearcache_tv=2131427635;
    public static final int more_settings_commonproblems=2131427754;
    public static final int more_settings_contact_us=2131427631;
    public static final int more_settings_invite=2131427629;
    public static final int more_settings_logout=2131427636;
    public static final int more_settings_rating=2131427753;
    public static final int more_settings_reset=2131427628;
    public static final int more_settings_update=2131427632;
    public static final int more_settings_update_tv=2131427633;
    public static final int msg_status=2131428053;
    public static final int multiple_actions=2131427853;
    public static final int multiply=2131427391;
    public static final int mycollection_question_line=2131427586;
    public static final int mycollection_question_tv=2131427585;
    public static final int mycollection_teacher_line=2131427584;
    public static final int mycollection_teacher_tv=2131427583;
    public static final int myquestion_rl2=2131427993;
    public static final int myquestiondetail_order=2131428012;
    public static final int myschdule_daysche_vp=2131427600;
    /**
     * myschedule_all_switch, at 2131427956, directly follows myschedule_curdate_tv at 955 and
     * precedes myschedule_scheone_switch at 957. It lies outside the 957-based formula for the
     * numbered entries. Applying that formula with n = 0 gives 2131427957 - 2 = 955, which is
     * curdate_tv, not all_switch.
     */
    public static final int myschedule_all_switch=2131427956;
    public static final int myschedule_curdate_tv=2131427955;
    public static final int myschedule_progress=2131427601;
    public static final int myschedule_reserveclass_weekdays_ll=2131427597;
    public static final int myschedule_scheeight_switch=2131427971;
    public static final int myschedule_scheeight_tv=2131427972;
    public static final int myschedule_scheeleven_switch=2131427977;
    public static final int myschedule_scheeleven_tv=2131427978;
    public static final int myschedule_schefive_switch=2131427965;
    public static final int myschedule_schefive_tv=2131427966;
    public static final int myschedule_schefour_switch=2131427963;
    public static final int myschedule_schefour_tv=2131427964;
    public static final int myschedule_schenine_switch=2131427973;
    public static final int myschedule_schenine_tv=2131427974;
    public static final int myschedule_scheseven_switch=2131427969;
    public static final int myschedule_scheseven_tv=2131427970;
    public static final int myschedule_schesix_switch=2131427967;
    public static final int myschedule_schesix_tv=2131427968;
    public static final int myschedule_scheten_switch=2131427975;
    public static final int myschedule_scheten_tv=2131427976;
    public static final int myschedule_schethree_switch=2131427961;
    public static final int myschedule_schethree_tv=2131427962;
    public static final int myschedule_schetwelve_switch=2131427979;
    public static final int myschedule_schetwelve_tv=2131427980;
    public static final int myschedule_schetwo_switch=2131427959;
    public static final int myschedule_schetwo_tv=2131427960;
    public static final int myschedule_topbar=2131427450;
    public static final int never=2131427384;
    public static final int newcoupon_nodata_tv=2131427677;
    public static final int newcoupon_recyclerview=2131427676;
    public static final int onlycut_cut_iv=2131427679;
    public static final int order_list_rv=2131427681;
    public static final int ordercomment_comment_et=2131427687;
    public static final int ordercomment_communication_rb=2131427686;
    public static final int ordercomment_desc_left_letters_tv=2131427688;
    public static final int ordercomment_professional_rb=2131427684;
    public static final int ordercomment_punctuality_rb=2131427685;
    public static final int ordercomment_submit_tv=2131427689;
    public static final int ordercomment_tag_ll=2131427683;
    /**
     * The 27 orderdetail_ fields fill 2131427690 through 2131427716 without a gap, from topbar_rl
     * at 690 to allowance_tv at 716. The three classtotalcoupon fields hold view 705, ll 706 and
     * tv 707, and the three allowance fields hold view 714, ll 715 and tv 716. That is a view, ll,
     * tv order by value, whereas the alphabetical declarations list them as ll, tv, view.
     */
    public static final int orderdetail_address_tv=2131427709;
    public static final int orderdetail_alipay_tv=2131427710;
    public static final int orderdetail_allowance_ll=2131427715;
    public static final int orderdetail_allowance_tv=2131427716;
    public static final int orderdetail_allowance_view=2131427714;
    public static final int orderdetail_avatar_sdv=2131427694;
    public static final int orderdetail_cancel_tv=2131427712;
    public static final int orderdetail_classdate_tv=2131427700;
    public static final int orderdetail_classdatetime_ll=2131427699;
    public static final int orderdetail_classnum_tv=2131427702;
    public static final int orderdetail_classsingleprice_tv=2131427703;
    public static final int orderdetail_classtime_ll=2131427701;
    public static final int orderdetail_classtotalcoupon_ll=2131427706;
    public static final int orderdetail_classtotalcoupon_tv=2131427707;
    public static final int orderdetail_classtotalcoupon_view=2131427705;
    public static final int orderdetail_classtotalprice_tv=2131427704;
    public static final int orderdetail_coursse_tv=2131427698;
    public static final int orderdetail_name_tv=2131427695;
    public static final int orderdetail_orderdate_tv=2131427692;
    public static final int orderdetail_orderid_tv=2131427691;
    public static final int orderdetail_paytype_tv=2131427693;
    public static final int orderdetail_phonenum_tv=2131427696;
    public static final int orderdetail_progressbar=2131427713;
    public static final int orderdetail_realprice_tv=2131427708;
    public static final int orderdetail_state_tv=2131427697;
    public static final int orderdetail_submit_tv=2131427711;
    public static final int orderdetail_topbar_rl=2131427690;
    public static final int pager=2131427878;
    /**
     * The four paihang_ fields take consecutive low values: art 2131427338, grade 339, high 340
     * and middle 341, right after item_touch_helper_previous_elevation at 337. question_paihang
     * (2131427848) and listView_paihang (2131427856) sit about five hundred higher.
     */
    public static final int paihang_art_rb=2131427338;
    public static final int paihang_grade_rb=2131427339;
    public static final int paihang_high_rb=2131427340;
    public static final int paihang_middle_rb=2131427341;
    public static final int parentPanel=2131427406;
    public static final int payment_alipay_ll=2131427513;
    public static final int payment_discount_ll=2131427507;
    public static final int payment_discount_tv=2131427779;
    public static final int payment_first_ll=2131427512;
    public static final int payment_needpay_tv=2131427780;
    public static final int payment_orderid_tv=2131427775;
    public static final int payment_second_ll=2131427781;
    public static final int payment_subject_tv=2131427776;
    public static final int payment_submit_tv=2131427782;
    public static final int payment_totaltimes_tv=2131427778;
    public static final int payment_weixin_ll=2131427515;
    public static final int payment_weixin_rb=2131427516;
    /**
     * Most personal_ fields pair an _ll with a _tv one above it, for example gender_ll 2131427721
     * with gender_tv 722, and address_ll 723 with address_tv 724. personal_teacher_info_ll at 727
     * breaks the pairing between phone_tv 726 and phone_publicity_ll 728.
     * personal_teacher_intro_ll at 736 does the same between major_tv 735 and intro_ll 737. The
     * avatar pair is ll 717 then iv 718, and personalauth_ continues the run from 739 to 744.
     */
    public static final int personal_address_ll=2131427723;
    public static final int personal_address_tv=2131427724;
    public static final int personal_avatar_iv=2131427718;
    public static final int personal_avatar_ll=2131427717;
    public static final int personal_gender_ll=2131427721;
    public static final int personal_gender_tv=2131427722;
    public static final int personal_grade_ll=2131427732;
    public static final int personal_grade_tv=2131427733;
    public static final int personal_intro_ll=2131427737;
    public static final int personal_intro_tv=2131427738;
    public static final int personal_major_ll=2131427734;
    public static final int personal_major_tv=2131427735;
    public static final int personal_name_ll=2131427719;
    public static final int personal_name_tv=2131427720;
    public static final int personal_phone_ll=2131427725;
    public static final int personal_phone_publicity_ll=2131427728;
    public static final int personal_phone_publicity_tv=2131427729;
    public static final int personal_phone_tv=2131427726;
    public static final int personal_school_ll=2131427730;
    public static final int personal_school_tv=2131427731;
    public static final int personal_teacher_info_ll=2131427727;
    public static final int personalauth_opposite_tv=2131427743;
    public static final int personalauth_positive_tv=2131427741;
    public static final int personalauth_submit_tv=2131427739;
    public static final int photo_view_rl=2131427823;
    public static final int pin=2131427362;
    public static final int popup_camera_camera=2131428032;
    public static final int popup_camera_photo=2131428033;
    public static final int popup_cour_ll=2131428036;
    public static final int popup_grage_ll=2131428035;
    public static final int popup_order_list=2131428034;
    public static final int popup_submit_tv=2131428037;
    public static final int popwindow_resclass_pagertab=2131428039;
    public static final int popwindow_resclass_viewpager=2131428038;
    public static final int progress_bar_parent=2131428123;
    public static final int progress_circular=2131427342;
    public static final int progress_horizontal=2131427343;
    public static final int question_author_iv=2131427984;
    public static final int question_content=2131427991;
    public static final int question_grade_lesson_line=2131427995;
    public static final int question_hard=2131427850;
    public static final int question_image=2131427992;
    public static final int question_lesson_tv=2131427996;
    public static final int question_myansweraccept=2131427988;
    public static final int question_paihang_line=2131427849;
    public static final int question_remove_collect_tv=2131428040;
    public static final int question_resolved=2131427987;
    public static final int question_reward_tv=2131427989;
    public static final int question_showpopup_background=2131427852;
    public static final int question_time_tv=2131427986;
    public static final int questiondetail_content_et=2131427748;
    public static final int questiondetail_item_accept_iv=2131428013;
    public static final int questiondetail_item_author_iv=2131427999;
    public static final int questiondetail_item_author_name=2131428000;
    public static final int questiondetail_item_author_rl=2131427998;
    public static final int questiondetail_item_isask_rl=2131428008;
    public static final int questiondetail_item_lesson_tv=2131428010;
    public static final int questiondetail_item_reply_num_tv=2131428011;
    public static final int questiondetail_item_reply_tv=2131428041;
    public static final int questiondetail_item_reward_tv=2131428003;
    public static final int questiondetail_item_time_tv=2131428001;
    public static final int questiondetail_listview=2131427751;
    public static final int questiondetail_question_info=2131428005;
    public static final int questiondetail_showreply_tv=2131428002;
    public static final int questiondetail_submit_tv=2131427749;
    public static final int questiondetail_top=2131427745;
    public static final int questionitem_nodata_iv=2131427857;
    public static final int questions_all_line=2131427847;
    public static final int radioButton_home=2131427559;
    public static final int radioButton_mine=2131427561;
    public static final int radioButton_question=2131427560;
    public static final int radioGroup1=2131427558;
    public static final int recode_topbar_rl=2131427826;
    public static final int reset_new_password=2131427624;
    public static final int reset_new_password_second=2131427625;
    public static final int reset_old_password=2131427623;
    public static final int reset_submit_tv=2131427626;
    public static final int right=2131427374;
    public static final int schlist_item_comms_tv=2131427882;
    public static final int schlist_item_commsnum_tv=2131427881;
    public static final int schlist_item_schcontent_tv=2131427886;
    public static final int schlist_item_schname_tv=2131427880;
    public static final int schlist_item_teacher_tv=2131427885;
    public static final int schlist_item_teachernum_tv=2131427884;
    public static final int schools_new_recyclerview=2131427627;
    public static final int screen=2131427392;
    public static final int scroll=2131427360;
    public static final int scrollView=2131427411;
    public static final int scrollable=2131427389;
    public static final int search_badge=2131427429;
    public static final int search_bar=2131427428;
    public static final int search_button=2131427430;
    public static final int search_edit_frame=2131427431;
    public static final int search_go_btn=2131427437;
    public static final int search_mag_icon=2131427432;
    public static final int search_text=2131428097;
    public static final int search_voice_btn=2131427438;
    public static final int section=2131428095;
    /**
     * The seek_bar_ fields come in groups of four per ordinal (ll, text, indicator, bar), one
     * apart, starting at ll_first 2131427469. For ordinal k from 1 to 5 (first, second, third,
     * forth, fifth), ll is 469 + 4*(k-1), and text, indicator and bar add 1, 2 and 3. So
     * indicator_fifth is 2131427469 + 16 + 2 = 2131427487, and seek_bar_forth is 469 + 12 + 3 =
     * 2131427484.
     */
    public static final int seek_bar_first=2131427472;
    public static final int seek_bar_forth=2131427484;
    public static final int seek_bar_indicator_fifth=2131427487;
    public static final int seek_bar_indicator_first=2131427471;
    public static final int seek_bar_indicator_forth=2131427483;
    public static final int seek_bar_indicator_second=2131427475;
    public static final int seek_bar_indicator_third=2131427479;
    public static final int seek_bar_ll_fifth=2131427485;
    public static final int seek_bar_ll_first=2131427469;
    public static final int seek_bar_ll_forth=2131427481;
    public static final int seek_bar_ll_second=2131427473;
    public static final int seek_bar_ll_third=2131427477;
    public static final int seek_bar_second=2131427476;
    public static final int seek_bar_text_fifth=2131427486;
    public static final int seek_bar_text_first=2131427470;
    public static final int seek_bar_text_forth=2131427482;
    public static final int seek_bar_text_second=2131427474;
    public static final int seek_bar_third=2131427480;
    public static final int select_subject_tv=2131427468;
    public static final int shortcut=2131427418;
    public static final int showCustom=2131427353;
    public static final int showHome=2131427354;
    public static final int showTitle=2131427355;
    public static final int showimage_photoview=2131427824;
    public static final int showimage_saveimage_tv=2131427825;
    public static final int slideBar=2131428099;
    public static final int snackbar_text=2131427981;
    public static final int src_atop=2131427393;
    public static final int src_in=2131427394;
    public static final int src_over=2131427395;
    public static final int srl=2131427750;
    public static final int status_bar_latest_event_content=2131428019;
    public static final int subject_desc_et=2131427489;
    public static final int subject_desc_left_letters_tv=2131427490;
    public static final int subjects_list_children=2131427638;
    public static final int subjects_list_parent=2131427637;
    /**
     * Nineteen submitorder_ fields fill 2131427756 through 2131427774 without a gap, from
     * bottom_rl at 756 to totalprice_tv at 774, with actualprice_tv just below at 773. Two fields
     * with the same prefix stand outside that run: submitorder_new_topbar_rl at 2131427682 and
     * submitorder_resclaitem_time_tv at 2131427599.
     */
    public static final int submitorder_actualprice_tv=2131427773;
    public static final int submitorder_bottom_rl=2131427756;
    public static final int submitorder_coupon_ll=2131427764;
    public static final int submitorder_couponprice_tv=2131427766;
    public static final int submitorder_couponpricetext_tv=2131427765;
    public static final int submitorder_discount_tv=2131427768;
    public static final int submitorder_item_reserveclass_ll=2131427760;
    public static final int submitorder_new_topbar_rl=2131427682;
    public static final int submitorder_payoffline_ll=2131427770;
    public static final int submitorder_payoffline_rb=2131427771;
    public static final int submitorder_payonline_ll=2131427767;
    public static final int submitorder_payonline_rb=2131427769;
    public static final int submitorder_pickaddress_ll=2131427761;
    public static final int submitorder_pickcoupon_ll=2131427763;
    public static final int submitorder_pickgrade_tv=2131427758;
    public static final int submitorder_resclaitem_time_tv=2131427599;
    public static final int submitorder_reserveclass_weekdays_ll=2131427759;
    public static final int submitorder_showaddress_tv=2131427762;
    public static final int submitorder_submit_tv=2131427772;
    public static final int submitorder_totalprice_tv=2131427774;
    public static final int tabMode=2131427349;
    public static final int teacher_first_ll=2131427647;
    public static final int teacher_gender_tv=2131428063;
    public static final int teacher_range_tv=2131428065;
    public static final int teacher_rating_bar=2131427873;
    public static final int teacher_rating_ll=2131428067;
    public static final int teacher_schoolname_tv=2131428064;
    public static final int teacher_second_ll=2131428070;
    public static final int teacherdetail_answer_count_tv=2131427653;
    public static final int teacherdetail_answer_ratio_tv=2131427654;
    public static final int teacherdetail_comm_ll=2131427872;
    public static final int teacherdetail_expertsub_whole_ll=2131427864;
    /**
     * teacherdetail_ values fall in several separate places. teacherdetail_title_name sits at
     * 2131427564 and teacherdetail_new_topbar_rl at 502. new_whole_rl 639 through new_shade_view
     * 658 form one run, interleaved with action_bar_share 642, action_bar_collect 643,
     * action_bar_collect_iv 644 and teacher_first_ll 647. new_detailcontent_rl 861 through
     * tags_line 876 form another, interleaved with teacher_rating_bar 873. new_subject_sdv 932 and
     * new_subject_tv 933 stand apart.
     */
    public static final int teacherdetail_new_aniava_sdv=2131427655;
    public static final int teacherdetail_new_avatar_sdv=2131427646;
    public static final int teacherdetail_new_bottom_ll=2131427641;
    public static final int teacherdetail_new_comm_list=2131427640;
    public static final int teacherdetail_new_detailcontent_rl=2131427861;
    public static final int teacherdetail_new_expert_subject_ll=2131427865;
    public static final int teacherdetail_new_fastreserve_tv=2131427656;
    public static final int teacherdetail_new_gender_tv=2131427649;
    public static final int teacherdetail_new_grade_ll=2131427651;
    public static final int teacherdetail_new_introduce_ll=2131427862;
    public static final int teacherdetail_new_introduce_tv=2131427863;
    public static final int teacherdetail_new_name_tv=2131427648;
    public static final int teacherdetail_new_phone_iv=2131427657;
    public static final int teacherdetail_new_shade_view=2131427658;
    public static final int teacherdetail_new_subject_first_sdv=2131427866;
    public static final int teacherdetail_new_subject_first_tv=2131427867;
    public static final int teacherdetail_new_subject_sdv=2131427932;
    public static final int teacherdetail_new_subject_tv=2131427933;
    public static final int teacherdetail_new_top_rl=2131427645;
    public static final int teacherdetail_new_topbar_rl=2131427502;
    public static final int teacherdetail_new_whole_rl=2131427639;
    public static final int teacherdetail_rating_score=2131427874;
    public static final int teacherdetail_reserveclass_weekdays_ll=2131427868;
    public static final int teacherdetail_tags_line=2131427876;
    public static final int teacherdetail_tags_ll=2131427875;
    public static final int teacherdetail_teachhour_tv=2131427652;
    public static final int teacherdetail_title_name=2131427564;
    public static final int teacherdetail_viewpager=2131427871;
    public static final int teacherdetail_viewpager_tab_ll=2131427870;
    public static final int teacherdetail_viewpager_whole_ll=2131427869;
    public static final int text2=2131428025;
    public static final int textView_pop_listview=2131428030;
    public static final int textline=2131427883;
    public static final int textview_myEmptyView=2131427673;
    public static final int time=2131428023;
    public static final int tips_icon=2131428015;
    public static final int tips_msg=2131428016;
    public static final int title_template=2131427408;
    public static final int topPanel=2131427407;
    public static final int top_bar=2131427491;
    /**
     * tutor_ fields take 2131427659 through 2131427675, except 673, which textview_myEmptyView
     * holds between tutor_list_rv 672 and tutor_new_avatar_sdv 674. tutor_rl (2131427860) and
     * tutor_popup_shaodowview (2131428072) share the prefix but lie far from this run.
     */
    public static final int tutor_grade_sorting_line1=2131427662;
    public static final int tutor_grade_sorting_rl=2131427663;
    public static final int tutor_grade_sorting_tv=2131427664;
    public static final int tutor_level_sorting_rl=2131427668;
    public static final int tutor_level_sorting_tv=2131427669;
    public static final int tutor_line=2131427670;
    public static final int tutor_list_rv=2131427672;
    public static final int tutor_list_shaodowview=2131427675;
    public static final int tutor_list_srl=2131427671;
    public static final int tutor_ll=2131427659;
    public static final int tutor_new_avatar_sdv=2131427674;
    public static final int tutor_price_sorting_rl=2131427666;
    public static final int tutor_price_sorting_tv=2131427667;
    public static final int tutor_rl=2131427860;
    public static final int tutor_subject_sorting_rl=2131427660;
    public static final int tutor_subject_sorting_tv=2131427661;
    public static final int tv_ack=2131428054;
    public static final int tv_chatcontent=2131428051;
    public static final int tv_delivered=2131428055;
    public static final int tv_my_answers=2131427594;
    public static final int tv_my_answers_line=2131427595;
    public static final int tv_my_questions=2131427592;
    public static final int tv_my_questions_line=2131427593;
    /**
     * umeng_common_ fields fill 2131428087 through 2131428094. umeng_socialize_ values, by
     * contrast, spread from switcher at 2131428073 to title_bar_rightBt_progress at 2131428148,
     * with unrelated names inside that span such as section 095, listView 098, header 112 and
     * webView 122. A prefix does not reserve a block of values.
     */
    public static final int umeng_common_icon_view=2131428087;
    public static final int umeng_common_notification=2131428091;
    public static final int umeng_common_notification_controller=2131428088;
    public static final int umeng_common_progress_bar=2131428094;
    public static final int umeng_common_progress_text=2131428093;
    public static final int umeng_common_rich_notification_cancel=2131428090;
    public static final int umeng_common_rich_notification_continue=2131428089;
    public static final int umeng_common_title=2131428092;
    public static final int umeng_socialize_alert_body=2131428102;
    public static final int umeng_socialize_alert_button=2131428104;
    public static final int umeng_socialize_alert_footer=2131428103;
    public static final int umeng_socialize_avatar_imv=2131428078;
    public static final int umeng_socialize_bind_cancel=2131428111;
    public static final int umeng_socialize_bind_douban=2131428109;
    public static final int umeng_socialize_bind_no_tip=2131428110;
    public static final int umeng_socialize_bind_qzone=2131428105;
    public static final int umeng_socialize_bind_renren=2131428108;
    public static final int umeng_socialize_bind_sina=2131428107;
    public static final int umeng_socialize_bind_tel=2131428106;
    public static final int umeng_socialize_first_area=2131428115;
    public static final int umeng_socialize_first_area_title=2131428114;
    public static final int umeng_socialize_follow=2131428120;
    public static final int umeng_socialize_follow_check=2131428121;
    public static final int umeng_socialize_follow_layout=2131428127;
    public static final int umeng_socialize_full_alert_dialog_divider=2131428118;
    public static final int umeng_socialize_full_alert_dialog_item_icon=2131428080;
    public static final int umeng_socialize_full_alert_dialog_item_status=2131428082;
    public static final int umeng_socialize_full_alert_dialog_item_text=2131428081;
    public static final int umeng_socialize_line_serach=2131428096;
    public static final int umeng_socialize_list_fds=2131428075;
    public static final int umeng_socialize_list_fds_root=2131428077;
    public static final int umeng_socialize_list_progress=2131428076;
    public static final int umeng_socialize_list_recently_fds_root=2131428074;
    public static final int umeng_socialize_location_ic=2131428129;
    public static final int umeng_socialize_location_progressbar=2131428130;
    public static final int umeng_socialize_platforms_lv=2131428085;
    public static final int umeng_socialize_platforms_lv_second=2131428086;
    public static final int umeng_socialize_post_fetch_image=2131428137;
    public static final int umeng_socialize_progress=2131428100;
    public static final int umeng_socialize_second_area=2131428117;
    public static final int umeng_socialize_second_area_title=2131428116;
    public static final int umeng_socialize_share_at=2131428131;
    public static final int umeng_socialize_share_bottom_area=2131428126;
    public static final int umeng_socialize_share_edittext=2131428135;
    public static final int umeng_socialize_share_info=2131428084;
    public static final int umeng_socialize_share_location=2131428128;
    public static final int umeng_socialize_share_previewImg=2131428132;
    public static final int umeng_socialize_share_previewImg_progressbar=2131428134;
    public static final int umeng_socialize_share_previewImg_remove=2131428133;
    public static final int umeng_socialize_share_root=2131428124;
    public static final int umeng_socialize_share_titlebar=2131428125;
    public static final int umeng_socialize_share_word_num=2131428136;
    public static final int umeng_socialize_shareboard_image=2131428138;
    public static final int umeng_socialize_shareboard_pltform_name=2131428139;
    public static final int umeng_socialize_spinner_img=2131428140;
    public static final int umeng_socialize_spinner_txt=2131428141;
    public static final int umeng_socialize_switcher=2131428073;
    public static final int umeng_socialize_text_view=2131428079;
    public static final int umeng_socialize_tipinfo=2131428101;
    public static final int umeng_socialize_title=2131428083;
    public static final int umeng_socialize_title_bar_leftBt=2131428142;
    public static final int umeng_socialize_title_bar_middleTv=2131428143;
    public static final int umeng_socialize_title_bar_middle_tab=2131428144;
    public static final int umeng_socialize_title_bar_rightBt=2131428147;
    public static final int umeng_socialize_title_bar_rightBt_progress=2131428148;
    public static final int umeng_socialize_title_middle_left=2131428145;
    public static final int umeng_socialize_title_middle_right=2131428146;
    public static final int umeng_socialize_titlebar=2131428119;
    /**
     * The eight umeng_update_ fields fill 2131428149 through 2131428156, from frame to id_ignore.
     * id_ignore, at 2131428156, is the largest value in the class.
     */
    public static final int umeng_update_content=2131428152;
    public static final int umeng_update_frame=2131428149;
    public static final int umeng_update_id_cancel=2131428155;
    public static final int umeng_update_id_check=2131428153;
    public static final int umeng_update_id_close=2131428151;
    public static final int umeng_update_id_ignore=2131428156;
    public static final int umeng_update_id_ok=2131428154;
    public static final int umeng_update_wifi_indicator=2131428150;
    public static final int umeng_xp_ScrollView=2131428113;
    public static final int up=2131427345;
    public static final int useLogo=2131427356;
    public static final int user_info_ll=2131427565;
    public static final int user_level_ll=2131427574;
    public static final int user_phone_number=2131427568;
    public static final int user_real_name=2131427567;
    /**
     * vs_not_login 2131427841, vs_parent 842 and vs_teacher 843 are consecutive, and
     * question_top_bar follows at 844. The three vs_ names form one run even though vs_teacher is
     * declared far above.
     */
    public static final int vs_not_login=2131427841;
    public static final int vs_parent=2131427842;
    public static final int webview=2131427784;
    public static final int webview_title=2131427783;
    public static final int withText=2131427385;
    /**
     * The last field declared is neither the largest nor the smallest. wrap_content is 2131427390,
     * near the low end beside multiply 391 and screen 392. The extremes are
     * action_bar_activity_content at 2131427328 and umeng_update_id_ignore at 2131428156. Finding
     * a bound over these constants means comparing every value, not reading the first or last
     * declaration.
     */
    public static final int wrap_content=2131427390;
};
