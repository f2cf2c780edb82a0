package com.huawei.smarthome.laboratory;

/**
 * Maps view names to the id numbers that findViewById and similar lookups compare against the
 * resource table. The class is final and every field is public static final int, so nothing here
 * changes at run time and no subclass can shadow a name. If a number here is edited without the
 * matching resource, the lookup for that name no longer finds its view.
 */
public final class R$id {
    /**
     * A field with a constant initializer is a compile-time constant under Java rules. Callers
     * copy the number into their own class files when they are compiled, so a changed value only
     * reaches them once they are rebuilt as well.
     */
    public static final int iv_tip = 2131496357;
    /**
     * This field has no constant initializer, so it is not a compile-time constant. Callers read
     * it at run time instead of copying a number. It also cannot be used as a case label in a
     * switch statement, so code that dispatches on view ids must compare it with if/else. The same
     * holds for every other field below that is declared without a value.
     */
    public static final int iv_switch_hub;
    /**
     * Values jump by more than one between neighbours, as in 2131496357 to 2131496360 here. An id
     * therefore cannot be worked out from the one beside it by adding an offset; refer to each
     * view by its own name.
     */
    public static final int iv_verify_code = 2131496360;
    public static final int iv_video_play_icon = 2131496361;
    public static final int jump_to_discovery = 2131496370;
    public static final int jump_to_hiscenario = 2131496371;
    public static final int knowledge_content_ll = 2131496380;
    public static final int label_layout = 2131496381;
    public static final int labeled = 2131496382;
    public static final int laboratory_main_root_view;
    public static final int laboratory_tips_txt = 2131496384;
    public static final int lamp = 2131496385;
    public static final int lampPullView = 2131496386;
    /**
     * The step here is 61 (2131496386 to 2131496447), which shows how uneven the spacing is. Do
     * not rely on the distance between two ids, or on an id falling inside a range, to tell which
     * view it names.
     */
    public static final int language_item_divider = 2131496447;
    public static final int language_listview = 2131496452;
    public static final int language_setting = 2131496453;
    public static final int language_setting_content = 2131496454;
    /**
     * All shown values are positive, so none can be mistaken for View.NO_ID (-1). That value is
     * what a view reports when it has no id.
     */
    public static final int large = 2131496457;
    public static final int largeLabel = 2131496458;
    public static final int large_icon = 2131496459;
    public static final int last_desc;
    public static final int last_item_name = 2131496461;
    public static final int last_item_rl = 2131496462;
    public static final int last_sub_item_name = 2131496463;
    public static final int last_times;
    public static final int launcher_icon = 2131496466;
    public static final int launcher_sub_title = 2131496467;
    public static final int launcher_title = 2131496468;
    public static final int lay_nonet_fail = 2131496469;
    public static final int layout_Horizontal_list = 2131496470;
    public static final int layout_all_look_command = 2131496472;
    public static final int layout_calendar_item_tv_time = 2131496476;
    public static final int layout_category = 2131496477;
    public static final int layout_child_list = 2131496478;
    public static final int layout_column_header = 2131496479;
    public static final int layout_command_header = 2131496480;
    public static final int layout_content = 2131496481;
    public static final int layout_count = 2131496482;
    public static final int layout_current_location = 2131496485;
    public static final int layout_delete = 2131496486;
    public static final int layout_dialog_vip_icon = 2131496487;
    public static final int layout_dialog_vip_music_library = 2131496488;
    public static final int layout_dialog_vip_music_quality = 2131496489;
    public static final int layout_dialog_vip_title = 2131496490;
    public static final int layout_end_time = 2131496492;
    public static final int layout_fence = 2131496493;
    public static final int layout_frame = 2131496494;
    public static final int layout_header_content = 2131496496;
    public static final int layout_hover = 2131496497;
    public static final int layout_ifttt_scenedevice_log_item_child_img_right = 2131496498;
    public static final int layout_img_bg = 2131496507;
    public static final int layout_item_list = 2131496508;
    public static final int layout_kugou_bind_card_close = 2131496509;
    public static final int layout_kugou_bind_card_icon = 2131496510;
    public static final int layout_latest_pager_card_card = 2131496511;
    public static final int layout_latest_pager_card_list = 2131496512;
    public static final int layout_latest_song_and_album_column_header = 2131496513;
    public static final int layout_latest_song_and_album_new_album_pager = 2131496514;
    public static final int layout_latest_song_and_album_new_song_pager = 2131496515;
    public static final int layout_main_tab_item_title = 2131496517;
    public static final int layout_pager_item_list = 2131496519;
    public static final int layout_recurrence = 2131496520;
    public static final int layout_rename = 2131496521;
    public static final int layout_right = 2131496522;
    public static final int layout_right_more = 2131496523;
    public static final int layout_rookie = 2131496524;
    public static final int layout_scan_batch_subclass_device_category = 2131496525;
    public static final int layout_scan_batch_subclass_device_category_check = 2131496526;
    public static final int layout_scan_batch_subclass_device_category_name = 2131496527;
    public static final int layout_scan_batch_subclass_device_check = 2131496528;
    public static final int layout_scan_batch_subclass_device_container = 2131496529;
    public static final int layout_scan_batch_subclass_device_description = 2131496530;
    public static final int layout_scan_batch_subclass_device_icon = 2131496531;
    public static final int layout_scan_batch_subclass_device_line = 2131496532;
    public static final int layout_scan_batch_subclass_device_name = 2131496533;
    public static final int layout_scan_subclass_device_icon = 2131496534;
    public static final int layout_scan_subclass_device_line = 2131496535;
    public static final int layout_scan_subclass_device_name = 2131496536;
    public static final int layout_scrollview_pager = 2131496539;
    public static final int layout_start_time = 2131496542;
    public static final int layout_switch = 2131496543;
    public static final int layout_time_item_normal_line = 2131496544;
    public static final int layout_time_item_switch_line = 2131496545;
    public static final int layout_tv_tips = 2131496549;
    public static final int layout_veteran = 2131496550;
    /**
     * Across the listed values each line is larger than the one before it, so no two names with a
     * value share an id. Keep that true when adding entries. findViewById returns the first
     * matching view it reaches, so a repeated id would make the result depend on layout order
     * rather than on the name used.
     */
    public static final int left = 2131496552;
    public static final int leftAnswer = 2131496553;
    public static final int leftLayout = 2131496555;
    public static final int leftMarginView = 2131496556;
    public static final int leftSoundImage = 2131496557;
    public static final int leftSpeaker = 2131496558;
    public static final int leftSpeakerImage = 2131496559;
    public static final int leftSpeakerName = 2131496560;
    public static final int left_crowd_funding_goods = 2131496563;
    public static final int left_double_click = 2131496564;
    public static final int left_double_click_no = 2131496565;
    public static final int left_double_click_play_pause = 2131496566;
    public static final int left_double_click_voice = 2131496567;
    public static final int left_recommend_goods = 2131496568;
    public static final int left_recommend_goods_centre = 2131496569;
    public static final int left_slide = 2131496570;
    public static final int left_slide_last_or_next = 2131496571;
    public static final int left_slide_none = 2131496572;
    public static final int left_slide_volume_control = 2131496573;
    public static final int left_text = 2131496574;
    public static final int left_title = 2131496575;
    public static final int left_title_description = 2131496576;
    public static final int left_title_description_container = 2131496577;
    public static final int light = 2131496578;
    public static final int light_button = 2131496582;
    public static final int light_button_back = 2131496583;
    public static final int light_button_parent = 2131496584;
    public static final int light_button_under = 2131496585;
    public static final int light_icon = 2131496588;
    public static final int light_name_text = 2131496593;
    public static final int light_touch_tip = 2131496597;
    public static final int lights_page_view = 2131496599;
    public static final int like_image = 2131496600;
    public static final int like_linear = 2131496601;
    public static final int like_text = 2131496602;
    public static final int lin_bottom_root = 2131496603;
    public static final int lin_device_title_root = 2131496604;
    public static final int lin_faq_classify_root = 2131496605;
    public static final int lin_faq_detail_content_root = 2131496606;
    public static final int lin_feedback_btn_root = 2131496607;
    public static final int lin_fragment = 2131496608;
    public static final int lin_my_device_root = 2131496609;
    public static final int lin_network_operator_root = 2131496610;
    public static final int lin_router_pic_container = 2131496611;
    public static final int lin_router_root = 2131496612;
    /**
     * A one-word name with no value of its own. Like the other fields without an initializer, it
     * cannot appear as a switch case label and is read by callers at run time.
     */
    public static final int line;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int lineView = 2131496616;
    public static final int line_battery = 2131496617;
    public static final int line_divide = 2131496627;
    public static final int line_divide_list = 2131496628;
    public static final int line_divide_list_top = 2131496629;
    public static final int linear = 2131496631;
    public static final int linearLayout1 = 2131496632;
    public static final int linearLayout_all = 2131496633;
    public static final int linearLayout_any = 2131496634;
    public static final int linear_add = 2131496636;
    public static final int linear_all = 2131496637;
    public static final int linear_choose = 2131496638;
    public static final int linear_delete = 2131496639;
    public static final int linear_music = 2131496640;
    public static final int linear_recommend = 2131496641;
    public static final int linear_record = 2131496642;
    public static final int linearlayout = 2131496643;
    public static final int linearlayout_textinfo = 2131496644;
    public static final int link_item_view_rl = 2131496646;
    public static final int link_listView = 2131496647;
    public static final int link_other_wifi = 2131496648;
    public static final int link_search_itemtv = 2131496649;
    /**
     * Short generic names such as this one and list_item share one namespace with every other
     * field in the class. Adding another field spelled the same way would not compile, so a new
     * view needs a distinct name.
     */
    public static final int list = 2131496650;
    public static final int listMode = 2131496651;
    public static final int list_content = 2131496653;
    public static final int list_custom_dialog_content_lv = 2131496654;
    public static final int list_custom_dialog_content_text = 2131496655;
    public static final int list_custom_dialog_content_top_view = 2131496656;
    public static final int list_divider = 2131496657;
    public static final int list_empty = 2131496658;
    public static final int list_item = 2131496659;
    public static final int list_of_recommend_cites = 2131496664;
    public static final int list_of_searched_cities = 2131496665;
    public static final int list_open_test = 2131496666;
    public static final int list_open_test_advtise_big = 2131496667;
    public static final int list_open_test_recomment = 2131496668;
    public static final int list_refresh = 2131496669;
    public static final int list_select_image = 2131496670;
    public static final int list_tag_cart_bundle = 2131496671;
    public static final int list_tag_cart_extend = 2131496672;
    public static final int list_tag_cart_extend_list = 2131496673;
    public static final int list_tag_cart_extend_referSku = 2131496674;
    public static final int list_tag_cart_extends = 2131496675;
    public static final int list_tag_cart_gift = 2131496676;
    public static final int list_tag_cart_gift_position = 2131496677;
    public static final int list_tag_cart_page = 2131496678;
    public static final int list_tag_cart_preferbuy = 2131496679;
    public static final int list_tag_cart_product = 2131496680;
    public static final int list_tag_cart_referSku = 2131496681;
    public static final int list_tag_cartbpinfo = 2131496682;
    public static final int list_tag_main_object = 2131496683;
    public static final int list_tag_object = 2131496684;
    public static final int list_tag_position = 2131496685;
    public static final int list_tag_prdId = 2131496686;
    public static final int list_tag_preferbuy_maindata = 2131496687;
    public static final int list_tag_preferbuy_mainskuid = 2131496688;
    public static final int list_tag_preferbuy_produnct = 2131496689;
    public static final int list_tag_skuid = 2131496690;
    public static final int list_tag_type = 2131496691;
    public static final int list_text = 2131496692;
    public static final int list_view_footer = 2131496693;
    public static final int list_view_footer_content = 2131496694;
    public static final int list_view_footer_text = 2131496695;
    public static final int list_view_vmall = 2131496696;
    /**
     * Several ll_ entries from here on have no constant value while their neighbours do. A switch
     * over ids can list the neighbours as case labels but must handle these through separate
     * comparisons.
     */
    public static final int ll_about;
    public static final int ll_alarm;
    public static final int ll_app_detail = 2131496703;
    public static final int ll_ble_setting_all_more_other_info = 2131496706;
    public static final int ll_bottom_view = 2131496709;
    public static final int ll_bt_dialog = 2131496710;
    public static final int ll_care_other;
    public static final int ll_close = 2131496715;
    public static final int ll_complete_check = 2131496720;
    public static final int ll_container = 2131496722;
    public static final int ll_content = 2131496723;
    public static final int ll_create_add_action_item = 2131496724;
    public static final int ll_create_add_trigger_item = 2131496725;
    public static final int ll_create_scene_done = 2131496726;
    public static final int ll_delay_dialog_time = 2131496727;
    public static final int ll_description_guide_air_cleaner_dialog = 2131496730;
    public static final int ll_detail_authorTitle = 2131496731;
    public static final int ll_device_indicator_light = 2131496735;
    public static final int ll_device_info = 2131496736;
    public static final int ll_device_list;
    public static final int ll_device_status = 2131496739;
    public static final int ll_dialog = 2131496740;
    public static final int ll_empty_scene = 2131496742;
    public static final int ll_end = 2131496743;
    public static final int ll_et_work_error = 2131496744;
    public static final int ll_event = 2131496745;
    public static final int ll_execute_scene = 2131496750;
    public static final int ll_fragment = 2131496755;
    public static final int ll_global = 2131496757;
    public static final int ll_global_condition_title = 2131496758;
    public static final int ll_global_content = 2131496759;
    public static final int ll_hand_device_searching_result = 2131496761;
    public static final int ll_install;
    public static final int ll_item_skill = 2131496766;
    public static final int ll_left_space = 2131496768;
    public static final int ll_left_text_part = 2131496769;
    public static final int ll_linearLayout = 2131496773;
    public static final int ll_list_content = 2131496774;
    public static final int ll_more = 2131496777;
    public static final int ll_mps_router_list = 2131496778;
    public static final int ll_multiple_choice = 2131496779;
    public static final int ll_network_error = 2131496782;
    public static final int ll_new_version = 2131496783;
    public static final int ll_pass_word = 2131496786;
    public static final int ll_phaceholder_bottom = 2131496787;
    public static final int ll_progress = 2131496789;
    public static final int ll_progress_view = 2131496790;
    public static final int ll_push_notice_msg = 2131496791;
    public static final int ll_radio = 2131496793;
    public static final int ll_radio_expand = 2131496794;
    public static final int ll_rank_more = 2131496795;
    public static final int ll_recommend_more = 2131496798;
    public static final int ll_right_space = 2131496804;
    public static final int ll_scene_name_icon = 2131496805;
    public static final int ll_search_result = 2131496809;
    public static final int ll_show_more_or_less = 2131496811;
    public static final int ll_show_time = 2131496812;
    public static final int ll_sound_simple = 2131496820;
    public static final int ll_tab_item = 2131496826;
    public static final int ll_title = 2131496829;
    public static final int ll_toolbar_back = 2131496830;
    public static final int ll_user_experience = 2131496833;
    public static final int ll_verify_code = 2131496834;
    public static final int ll_view = 2131496836;
    public static final int ll_view_pager = 2131496837;
    public static final int llayout_crowd_funding_name = 2131496847;
    public static final int loacal_album_camera = 2131496848;
    public static final int loadMoreProgressBar = 2131496849;
    public static final int load_dialog;
    public static final int load_dialog_msg = 2131496851;
    public static final int load_dialog_progress_bar = 2131496852;
    public static final int load_footerview = 2131496854;
    public static final int load_more_load_complete_view = 2131496856;
    public static final int load_more_load_end_view = 2131496857;
    public static final int load_more_load_fail_view = 2131496858;
    public static final int load_more_loading_view = 2131496859;
    public static final int load_progress = 2131496860;
    public static final int loadingContainer = 2131496863;
    public static final int loading_connect = 2131496864;
    public static final int loading_content = 2131496865;
    public static final int loading_layout;
    public static final int loading_procress = 2131496868;
    public static final int loading_progress = 2131496869;
    public static final int loading_progressbar = 2131496870;
    public static final int loading_text = 2131496871;
    public static final int loading_tv = 2131496875;
    public static final int loading_view = 2131496876;
    public static final int local_album_detail_pagerview = 2131496878;
    public static final int local_album_detail_viewpager = 2131496879;
    public static final int local_album_list = 2131496880;
    public static final int location_top_line_8dp = 2131496884;
    public static final int log_detail = 2131496886;
    public static final int log_recycle_list = 2131496887;
    public static final int log_tv_date = 2131496888;
    public static final int login_btn = 2131496889;
    public static final int login_viewpager = 2131496892;
    public static final int logo_layout = 2131496896;
    public static final int logo_region = 2131496897;
    public static final int logout_service_btn;
    public static final int logout_service_ll = 2131496900;
    public static final int long_hold = 2131496901;
    public static final int long_hold_face_translate = 2131496902;
    public static final int long_hold_no = 2131496903;
    public static final int long_hold_voice_memo = 2131496904;
    public static final int long_press_left = 2131496905;
    public static final int long_press_left_content = 2131496906;
    /**
     * The step here is 70 (2131496906 to 2131496976), so neighbouring names in this listing can be
     * far apart numerically. Sorting or grouping views by id says nothing about how their names
     * relate.
     */
    public static final int lottie_layer_name = 2131496976;
    public static final int lv_app_list = 2131496979;
    public static final int lv_category = 2131496980;
    public static final int lv_device_setting = 2131496981;
    public static final int lv_item = 2131496983;
    public static final int lv_user_enter = 2131496985;
    public static final int ly_text = 2131496986;
    public static final int lyric_tv = 2131496987;
    public static final int m_sv_nonet_fail = 2131496988;
    public static final int main = 2131496989;
    public static final int main_icon_img;
    public static final int main_layout = 2131496994;
    public static final int main_page_title = 2131496995;
    public static final int main_text = 2131496996;
    public static final int manual_input_pin = 2131496999;
    public static final int manual_pop_conent = 2131497000;
    public static final int mapView = 2131497001;
    public static final int map_container = 2131497002;
    public static final int map_list_view = 2131497003;
    public static final int map_search_view = 2131497004;
    public static final int margin = 2131497005;
    public static final int marginView = 2131497006;
    public static final int margin_view;
    public static final int marketPageAddScene = 2131497008;
    public static final int marks = 2131497009;
    public static final int mask = 2131497010;
    public static final int mask_use = 2131497011;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int medium = 2131497015;
    public static final int meidcon_line = 2131497016;
    public static final int menu_hot_zone = 2131497022;
    public static final int menu_linear = 2131497023;
    public static final int message = 2131497026;
    public static final int message_center_rl;
    public static final int message_detail_root = 2131497035;
    public static final int message_permission_effect = 2131497048;
    public static final int message_permission_title = 2131497049;
    public static final int middle = 2131497056;
    public static final int mine_date_day_wheel = 2131497059;
    public static final int mine_date_month_wheel = 2131497060;
    public static final int mine_date_year_wheel = 2131497061;
    public static final int mine_red_pot = 2131497071;
    public static final int mini = 2131497087;
    public static final int mining_txt;
    public static final int modal_bg_blurView = 2131497093;
    public static final int modeFragment = 2131497094;
    public static final int mode_indicator = 2131497095;
    public static final int mode_normal = 2131497096;
    public static final int modify_device_house_name = 2131497100;
    public static final int modify_device_room_name = 2131497101;
    public static final int modify_repeat_name = 2131497102;
    public static final int momentsBtn = 2131497103;
    public static final int money_tag = 2131497104;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
    public static final int monthlyPickerView = 2131497111;
    public static final int more = 2131497112;
    public static final int moreBtn = 2131497113;
    public static final int more_describe = 2131497114;
    public static final int more_image_view = 2131497116;
    public static final int more_info = 2131497117;
    public static final int more_info_imageview = 2131497118;
    public static final int more_or_less_arrow = 2131497119;
    public static final int more_setting = 2131497120;
    public static final int more_text = 2131497121;
    public static final int most_right_text = 2131497123;
    public static final int motion_average = 2131497124;
    public static final int motion_view_pager;
    public static final int mps_router_name = 2131497126;
    public static final int mps_router_ssid = 2131497127;
    /**
     * The msg_ fields in this run mostly lack constant values. Code handling clicks or lookups for
     * these views cannot fold them into one switch with the constant ids and has to test them one
     * by one.
     */
    public static final int msg_card;
    public static final int msg_center_detail_loading_layout;
    public static final int msg_center_detail_recycler_view;
    public static final int msg_clear_layout;
    public static final int msg_content = 2131497140;
    public static final int msg_description;
    public static final int msg_none_tip;
    public static final int msg_talk_icon = 2131497147;
    public static final int msg_time_text;
    public static final int msg_title;
    public static final int msisdncon_line = 2131497150;
    /**
     * The mtrl_ names fill a run of consecutive numbers, 2131497151 through 2131497170. Even so,
     * code must not treat that run as a range to test against, since the spacing elsewhere shows
     * values are not assigned by any rule this class guarantees.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131497151;
    public static final int mtrl_calendar_days_of_week = 2131497152;
    public static final int mtrl_calendar_frame = 2131497153;
    public static final int mtrl_calendar_main_pane = 2131497154;
    public static final int mtrl_calendar_months = 2131497155;
    public static final int mtrl_calendar_selection_frame = 2131497156;
    public static final int mtrl_calendar_text_input_frame = 2131497157;
    public static final int mtrl_calendar_year_selector_frame = 2131497158;
    public static final int mtrl_card_checked_layer_id = 2131497159;
    public static final int mtrl_child_content_container = 2131497160;
    public static final int mtrl_internal_children_alpha_tag = 2131497161;
    public static final int mtrl_picker_fullscreen = 2131497162;
    public static final int mtrl_picker_header = 2131497163;
    public static final int mtrl_picker_header_selection_text = 2131497164;
    public static final int mtrl_picker_header_title_and_selection = 2131497165;
    public static final int mtrl_picker_header_toggle = 2131497166;
    public static final int mtrl_picker_text_input_date = 2131497167;
    public static final int mtrl_picker_text_input_range_end = 2131497168;
    public static final int mtrl_picker_text_input_range_start = 2131497169;
    public static final int mtrl_picker_title_text = 2131497170;
    public static final int multi = 2131497171;
    public static final int multiClick = 2131497172;
    public static final int multiple_devices_h5_base_frame_layout = 2131497186;
    public static final int multiple_devices_h5_base_loading_progress = 2131497187;
    public static final int multiple_devices_h5_base_loading_progress_bar = 2131497188;
    public static final int multiple_devices_h5_base_loading_text = 2131497189;
    public static final int multiple_devices_h5_base_tip_layout = 2131497190;
    public static final int multiple_devices_h5_base_title = 2131497191;
    public static final int multiple_devices_h5_base_webView = 2131497192;
    public static final int multiply = 2131497193;
    public static final int music_set_image_view = 2131497194;
    public static final int music_set_red_hot = 2131497195;
    public static final int music_set_right_content = 2131497196;
    public static final int mutevoice_btn = 2131497197;
    public static final int name = 2131497238;
    public static final int name_cancel = 2131497239;
    public static final int name_layout = 2131497240;
    public static final int name_setting_layout = 2131497241;
    public static final int name_setting_view = 2131497242;
    public static final int name_textview = 2131497243;
    public static final int navigation_back_button = 2131497245;
    public static final int navigation_header_container = 2131497246;
    public static final int navigator_layout = 2131497247;
    public static final int nearby_activity_bar = 2131497248;
    public static final int negative = 2131497250;
    public static final int negative_btn = 2131497251;
    public static final int nested_scroll_view = 2131497252;
    public static final int net_info_tip = 2131497253;
    public static final int net_info_txt = 2131497254;
    public static final int network_config_title = 2131497255;
    public static final int network_error_icon_wifi = 2131497256;
    public static final int network_error_layout = 2131497257;
    public static final int network_error_tip = 2131497258;
    public static final int network_icon = 2131497259;
    public static final int network_list_layout = 2131497261;
    public static final int network_problem = 2131497262;
    public static final int network_root_view = 2131497263;
    public static final int network_setting_root_layout = 2131497265;
    public static final int network_setting_title = 2131497266;
    public static final int network_state_text = 2131497267;
    public static final int never = 2131497268;
    public static final int new_nps_option_layout = 2131497278;
    public static final int new_version_title = 2131497279;
    public static final int new_version_view = 2131497280;
    public static final int nextStep = 2131497281;
    public static final int next_button_layout = 2131497282;
    public static final int next_song = 2131497283;
    public static final int noRing = 2131497310;
    /**
     * The last and largest shown value is 2131497313, which leaves 2147483647 - 2131497313 =
     * 15986334 below Integer.MAX_VALUE. Every id therefore fits in a plain int without wrapping
     * negative.
     */
    public static final int no_app_available = 2131497313;
}
