package com.huawei.smarthome.laboratory;

/**
 * 界面id
 *
 */
public final class R$id {
    /**
     * All fields here are static final ints set from constant expressions, so they are
     * compile-time constants. Java copies such values into every class that reads them. After a
     * value changes, a class compiled against the old value keeps the old number until it is
     * rebuilt too. The class keeps no instance state; only the static fields carry meaning. Every
     * value given here shares the upper half 0x7f0c and stays below 0x7fffffff, so each one is
     * positive as a signed int. The smallest, 0x7f0c029b, and the largest, 0x7f0c05b7, differ only
     * in the low 16 bits.
     */
    public static final int big_ad_item = 0x7f0c029b;

    /**
     * Values are not contiguous. big_ad_item is 0x7f0c029b and bind_process_info is 0x7f0c029d,
     * and no name in this class holds 0x7f0c029c. Further on, body is 0x7f0c02ad and boot_layout
     * jumps to 0x7f0c02cc. Look ids up by name; never derive one from a neighbour by adding or
     * subtracting.
     */
    public static final int bind_process_info = 0x7f0c029d;

    public static final int bind_process_tips = 0x7f0c029e;

    public static final int blank_background = 0x7f0c029f;

    public static final int blocking = 0x7f0c02a0;

    public static final int blue = 0x7f0c02a1;

    public static final int bluetooth_headset_bind_tips = 0x7f0c02a3;

    public static final int bluetooth_headset_bind_tips_first = 0x7f0c02a4;

    public static final int bluetooth_headset_bind_tips_fourth = 0x7f0c02a5;

    public static final int bluetooth_headset_bind_tips_second = 0x7f0c02a6;

    public static final int bluetooth_headset_bind_tips_third = 0x7f0c02a7;

    /**
     * blurView and blur_background follow different naming styles, but both are plain field names.
     * Renaming either one breaks every reference that uses the current spelling.
     */
    public static final int blurView = 0x7f0c02ab;

    public static final int blur_background = 0x7f0c02ac;

    public static final int body = 0x7f0c02ad;

    public static final int boot_layout = 0x7f0c02cc;

    public static final int bottom = 0x7f0c02ce;

    public static final int bottomBar = 0x7f0c02cf;

    public static final int bottomGradient = 0x7f0c02d0;

    public static final int bottomPanel = 0x7f0c02d1;

    public static final int bottom_button = 0x7f0c02d4;

    public static final int bottom_button_area = 0x7f0c02d5;

    public static final int bottom_field = 0x7f0c02d6;

    public static final int bottom_lay = 0x7f0c02d7;

    public static final int bottom_layout = 0x7f0c02d8;

    public static final int bottom_line = 0x7f0c02d9;

    public static final int bottom_progress_view = 0x7f0c02da;

    public static final int bottom_select_bar = 0x7f0c02db;

    public static final int bottom_sheet = 0x7f0c02dc;

    public static final int bottom_view = 0x7f0c02de;

    public static final int bountiful_acoustics_layout = 0x7f0c02e0;

    public static final int bountiful_acoustics_scroll = 0x7f0c02e1;

    public static final int bridge_count_down_tip = 0x7f0c02e2;

    public static final int bridge_device_list = 0x7f0c02e4;

    public static final int bridge_device_list_item_icon = 0x7f0c02e6;

    public static final int bridge_device_list_item_name = 0x7f0c02e7;

    public static final int bridge_subclass_add_title = 0x7f0c02f1;

    public static final int bridge_subclass_count_layout = 0x7f0c02f2;

    public static final int bridge_subclass_count_text = 0x7f0c02f3;

    public static final int bridge_subclass_device_btn_cancel = 0x7f0c02f4;

    public static final int bridge_subclass_device_btn_next = 0x7f0c02f5;

    public static final int bridge_subclass_device_help = 0x7f0c02f6;

    public static final int bridge_subclass_device_pb = 0x7f0c02f7;

    public static final int brightness = 0x7f0c02f9;

    public static final int brightness_input_value = 0x7f0c02fb;

    public static final int brightness_manual_input = 0x7f0c02fc;

    public static final int bsp_animator = 0x7f0c02fe;

    public static final int bsp_month_animator = 0x7f0c02ff;

    public static final int bsp_month_year_title = 0x7f0c0300;

    public static final int bsp_next = 0x7f0c0301;

    public static final int bsp_prev = 0x7f0c0302;

    public static final int bsp_viewpager = 0x7f0c0303;

    public static final int bssid_line = 0x7f0c0304;

    public static final int btn = 0x7f0c030e;

    /**
     * btn_0, btn_1 and btn_2 sit at 0x7f0c030f, 0x7f0c0310 and 0x7f0c0311. So btn_0 + n gives a
     * matching id only for n from 0 to 2. No name here holds 0x7f0c0312, and 0x7f0c0313 is
     * btn_apply, not a numbered button.
     */
    public static final int btn_0 = 0x7f0c030f;

    public static final int btn_1 = 0x7f0c0310;

    public static final int btn_2 = 0x7f0c0311;

    public static final int btn_apply = 0x7f0c0313;

    public static final int btn_cancel_download = 0x7f0c0315;

    public static final int btn_cancel_update = 0x7f0c0316;

    public static final int btn_check_update = 0x7f0c0317;

    public static final int btn_checking = 0x7f0c0318;

    public static final int btn_close = 0x7f0c0319;

    public static final int btn_container = 0x7f0c031a;

    public static final int btn_create_device_detail_next = 0x7f0c031b;

    public static final int btn_create_scene_done = 0x7f0c031c;

    public static final int btn_create_yi_skill_next = 0x7f0c031d;

    public static final int btn_dialog_cancel = 0x7f0c031e;

    public static final int btn_dialog_ok = 0x7f0c031f;

    public static final int btn_download = 0x7f0c0320;

    public static final int btn_execute_notice_done = 0x7f0c0321;

    public static final int btn_expand = 0x7f0c0322;

    public static final int btn_faq_feedback = 0x7f0c0323;

    public static final int btn_faq_feedback_exception = 0x7f0c0324;

    public static final int btn_faq_feedback_hint = 0x7f0c0325;

    public static final int btn_faq_resolved = 0x7f0c0326;

    public static final int btn_group = 0x7f0c0328;

    public static final int btn_i_see_ai_guide_air_cleaner_dialog = 0x7f0c0329;

    public static final int btn_known = 0x7f0c032a;

    public static final int btn_layout = 0x7f0c032b;

    public static final int btn_like = 0x7f0c032c;

    public static final int btn_manual = 0x7f0c032d;

    public static final int btn_manual_img = 0x7f0c032e;

    public static final int btn_more = 0x7f0c032f;

    public static final int btn_right = 0x7f0c0335;

    public static final int btn_set_network = 0x7f0c0336;

    public static final int btn_success = 0x7f0c033d;

    public static final int btn_switch_indicator_light = 0x7f0c033e;

    public static final int btn_trial = 0x7f0c033f;

    public static final int btn_update = 0x7f0c0340;

    public static final int btn_wraper = 0x7f0c0341;

    public static final int bubble = 0x7f0c0342;

    public static final int bubble_detail_tip = 0x7f0c0343;

    public static final int bubble_layout = 0x7f0c0344;

    public static final int bubble_nps_tip_participate_later = 0x7f0c0345;

    public static final int bubble_nps_tip_participate_now = 0x7f0c0346;

    public static final int bubble_type = 0x7f0c034c;

    public static final int butt = 0x7f0c034f;

    public static final int buttonPanel = 0x7f0c0351;

    public static final int button_cancel = 0x7f0c0352;

    /**
     * button_cancel (0x7f0c0352) and button_cancle (0x7f0c0353) are two separate ids, not aliases.
     * Code written with one spelling never matches a view tagged with the other.
     */
    public static final int button_cancle = 0x7f0c0353;

    public static final int button_confirm = 0x7f0c0354;

    public static final int button_container = 0x7f0c0355;

    public static final int button_content = 0x7f0c0356;

    public static final int button_error_cancel = 0x7f0c0357;

    public static final int button_error_confirm = 0x7f0c0358;

    public static final int button_execute = 0x7f0c0359;

    public static final int button_known = 0x7f0c035b;

    public static final int button_known_button = 0x7f0c035c;

    public static final int button_layout = 0x7f0c035d;

    public static final int button_linear = 0x7f0c035e;

    public static final int button_more = 0x7f0c035f;

    public static final int button_next = 0x7f0c0360;

    public static final int button_ok = 0x7f0c0361;

    public static final int button_open = 0x7f0c0362;

    public static final int button_save = 0x7f0c0363;

    public static final int button_set_network = 0x7f0c0365;

    public static final int button_space = 0x7f0c0366;

    public static final int button_text = 0x7f0c0367;

    public static final int button_type = 0x7f0c0368;

    public static final int buy_layout = 0x7f0c0369;

    public static final int c_leftprice_tv = 0x7f0c036a;

    public static final int c_no_good_tv = 0x7f0c036b;

    public static final int c_no_price_tv = 0x7f0c036c;

    public static final int c_picture_view = 0x7f0c036d;

    public static final int c_price_tv = 0x7f0c036e;

    public static final int c_product_detail = 0x7f0c036f;

    public static final int c_product_name = 0x7f0c0370;

    public static final int campus_network_webview = 0x7f0c0371;

    public static final int campus_progress = 0x7f0c0372;

    public static final int campus_url_layout = 0x7f0c0373;

    /**
     * Because these are compile-time constants, they can serve as case labels in a switch. No two
     * values in this class are equal, so any mix of them, such as cancel, cancel_btn and
     * cancel_button, can share one switch without a duplicate-label compile error.
     */
    public static final int cancel = 0x7f0c0375;

    public static final int cancel_action = 0x7f0c0376;

    public static final int cancel_bg = 0x7f0c0377;

    public static final int cancel_btn = 0x7f0c0378;

    public static final int cancel_button = 0x7f0c0379;

    public static final int cancel_imageview = 0x7f0c037a;

    public static final int cancel_layout = 0x7f0c037b;

    public static final int cancel_text = 0x7f0c037c;

    public static final int cancel_view = 0x7f0c037d;

    /**
     * cardView (0x7f0c037f), card_view (0x7f0c039a) and cardview (0x7f0c039e) are three distinct
     * ids. A lookup with the wrong spelling yields a different number, not the same view.
     */
    public static final int cardView = 0x7f0c037f;

    public static final int card_background = 0x7f0c0380;

    public static final int card_button_type = 0x7f0c0384;

    public static final int card_container = 0x7f0c0385;

    public static final int card_first = 0x7f0c0388;

    public static final int card_list_content = 0x7f0c038e;

    public static final int card_parent = 0x7f0c038f;

    public static final int card_recyclerview = 0x7f0c0390;

    public static final int card_second = 0x7f0c0392;

    public static final int card_simple_one = 0x7f0c0394;

    public static final int card_simple_two = 0x7f0c0395;

    public static final int card_third = 0x7f0c0397;

    public static final int card_type = 0x7f0c0399;

    public static final int card_view = 0x7f0c039a;

    public static final int cardview = 0x7f0c039e;

    public static final int cardview_root_view = 0x7f0c039f;

    public static final int catalyst_redbox_title = 0x7f0c03a0;

    public static final int category_fl_picture = 0x7f0c03ab;

    public static final int category_hw_card_view = 0x7f0c03ac;

    public static final int category_image = 0x7f0c03ad;

    public static final int category_list = 0x7f0c03af;

    public static final int category_obj = 0x7f0c03b2;

    public static final int category_prd_appbar = 0x7f0c03b3;

    public static final int category_result = 0x7f0c03b4;

    public static final int category_root_view = 0x7f0c03b5;

    public static final int category_search_bar = 0x7f0c03b6;

    public static final int category_title = 0x7f0c03b9;

    public static final int category_vp_content = 0x7f0c03ba;

    public static final int cbx_nps_item = 0x7f0c03ca;

    public static final int center = 0x7f0c03cb;

    public static final int centerCrop = 0x7f0c03cc;

    public static final int centerInside = 0x7f0c03cd;

    public static final int center_content = 0x7f0c03ce;

    public static final int center_follow = 0x7f0c03d6;

    public static final int center_layout = 0x7f0c03d8;

    public static final int center_line = 0x7f0c03d9;

    public static final int centre_crowd_funding_goods = 0x7f0c03e2;

    public static final int changeSizeFirst = 0x7f0c03e4;

    public static final int chart;

    /**
     * checkBox (0x7f0c03ea), check_box (0x7f0c03eb) and checkbox (0x7f0c03f3) are likewise three
     * distinct ids. Keep each reference on the exact spelling its view was given.
     */
    public static final int checkBox = 0x7f0c03ea;

    public static final int check_box = 0x7f0c03eb;

    public static final int check_image = 0x7f0c03ec;

    public static final int check_name = 0x7f0c03ed;

    public static final int check_network = 0x7f0c03ee;

    public static final int check_network_ll = 0x7f0c03ef;

    public static final int check_ota_info = 0x7f0c03f0;

    public static final int check_sub_name = 0x7f0c03f1;

    public static final int check_try = 0x7f0c03f2;

    public static final int checkbox = 0x7f0c03f3;

    public static final int checked = 0x7f0c03f4;

    public static final int chip = 0x7f0c03f6;

    public static final int chip_group = 0x7f0c03f7;

    public static final int choose_radio = 0x7f0c03fb;

    public static final int chronometer = 0x7f0c03fe;

    public static final int circle_check_view = 0x7f0c03ff;

    public static final int circle_current_version = 0x7f0c0400;

    public static final int circle_scale = 0x7f0c0401;

    public static final int cl_exception_view = 0x7f0c0402;

    public static final int classic = 0x7f0c0405;

    public static final int clear_text = 0x7f0c040c;

    public static final int click_card_container = 0x7f0c040d;

    /**
     * click_card_frameLayout (0x7f0c040e) and click_card_framelayout (0x7f0c040f) differ only in
     * letter case. Java names are case-sensitive, so these are two fields with two values.
     */
    public static final int click_card_frameLayout = 0x7f0c040e;

    public static final int click_card_framelayout = 0x7f0c040f;

    public static final int click_guide = 0x7f0c0410;

    public static final int click_guide_msg = 0x7f0c0411;

    public static final int clock_img_cancel = 0x7f0c0414;

    public static final int clock_img_ok = 0x7f0c0415;

    public static final int clock_repeat_layout = 0x7f0c0416;

    public static final int clock_repeat_text = 0x7f0c0417;

    public static final int clock_tips_image = 0x7f0c0418;

    public static final int clock_tips_layout = 0x7f0c0419;

    public static final int clock_tips_text = 0x7f0c041a;

    public static final int clock_title = 0x7f0c041b;

    public static final int club = 0x7f0c0424;

    public static final int collapsingToolbarLayout = 0x7f0c0434;

    public static final int collapsing_toolbar = 0x7f0c0435;

    public static final int colorPickerView = 0x7f0c0437;

    public static final int colorTemperatureView = 0x7f0c0438;

    public static final int colorTemperatureViewPlus = 0x7f0c0439;

    public static final int color_black = 0x7f0c0440;

    public static final int color_picker = 0x7f0c0441;

    public static final int color_range_seek_bar = 0x7f0c0444;

    public static final int color_white = 0x7f0c044a;

    public static final int colortemp_tempshow = 0x7f0c0454;

    public static final int column_header = 0x7f0c0456;

    public static final int column_layout = 0x7f0c0457;

    public static final int column_title = 0x7f0c0458;

    public static final int comm_custom_dialog_content_icon = 0x7f0c0459;

    public static final int comm_custom_dialog_content_icon_desc = 0x7f0c045a;

    public static final int comm_custom_dialog_content_text = 0x7f0c045b;

    public static final int comm_custom_dialog_content_text2 = 0x7f0c045c;

    public static final int comm_custom_dialog_content_text_third = 0x7f0c045e;

    public static final int command_card = 0x7f0c0461;

    public static final int command_item_list = 0x7f0c0462;

    public static final int comment_canreply = 0x7f0c0463;

    public static final int comment_id = 0x7f0c0464;

    public static final int comment_is_like = 0x7f0c0465;

    public static final int comment_layout = 0x7f0c0466;

    public static final int comment_position = 0x7f0c0467;

    public static final int comment_remark = 0x7f0c0468;

    public static final int comment_reply_id = 0x7f0c0469;

    public static final int comment_reply_position = 0x7f0c046a;

    public static final int comment_text = 0x7f0c046b;

    public static final int comment_type = 0x7f0c046c;

    public static final int common_app_info = 0x7f0c046d;

    public static final int common_title_back = 0x7f0c046f;

    public static final int common_title_text = 0x7f0c0470;

    /**
     * The spelling cancle is part of the field name as it stands. A reference using another
     * spelling does not compile, because no such field exists in this class.
     */
    public static final int common_ui_name_cancle_btn = 0x7f0c0471;

    public static final int common_ui_name_edittext = 0x7f0c0472;

    public static final int common_ui_name_edittext_input_bar = 0x7f0c0473;

    public static final int common_ui_name_edittext_view = 0x7f0c0474;

    public static final int common_ui_name_ok_btn = 0x7f0c0475;

    public static final int common_ui_name_title = 0x7f0c0476;

    public static final int common_ui_name_warning_text = 0x7f0c0477;

    public static final int common_ui_name_warning_view = 0x7f0c0478;

    public static final int common_ui_new_title_back = 0x7f0c0479;

    public static final int common_ui_new_title_back_lt = 0x7f0c047a;

    public static final int common_ui_new_title_func = 0x7f0c047b;

    public static final int common_ui_new_title_name = 0x7f0c047c;

    public static final int common_user_confirm_dialog_btn_cancle = 0x7f0c047d;

    /**
     * comfirm is likewise the field's real name. This class has no
     * common_user_confirm_dialog_btn_confirm, so code must use the name exactly as written here.
     */
    public static final int common_user_confirm_dialog_btn_comfirm = 0x7f0c047e;

    public static final int common_user_confirm_dialog_btn_delete = 0x7f0c047f;

    public static final int common_user_confirm_dialog_comment = 0x7f0c0480;

    public static final int common_user_confirm_dialog_title = 0x7f0c0481;

    public static final int common_web_view_root = 0x7f0c0482;

    public static final int complete_check = 0x7f0c0484;

    public static final int complete_check_layout = 0x7f0c0485;

    public static final int complete_check_text = 0x7f0c0486;

    public static final int complete_icon = 0x7f0c0487;

    public static final int config_status_other_tip = 0x7f0c0488;

    public static final int config_status_other_tip_textview = 0x7f0c0489;

    public static final int config_status_other_tip_textview_two = 0x7f0c048a;

    public static final int confirm = 0x7f0c048b;

    public static final int confirm_before_exec = 0x7f0c048c;

    public static final int confirm_button = 0x7f0c048e;

    public static final int confirm_button_progress = 0x7f0c048f;

    public static final int connect_result = 0x7f0c0495;

    public static final int connect_state = 0x7f0c0496;

    public static final int connect_wifi = 0x7f0c0499;

    public static final int connect_wifi_img = 0x7f0c049a;

    public static final int connect_wifi_img_layout = 0x7f0c049b;

    public static final int connect_wifi_name = 0x7f0c049c;

    public static final int connect_wifi_tip = 0x7f0c049d;

    public static final int connect_wifi_title = 0x7f0c049e;

    public static final int connecting_percent_sign_tv = 0x7f0c04a1;

    public static final int connecting_reminder_textView = 0x7f0c04a2;

    public static final int connecting_syncing_textView = 0x7f0c04a3;

    public static final int connection_failure_constraint_layout = 0x7f0c04a4;

    public static final int connection_failure_device_iv = 0x7f0c04a5;

    public static final int connection_failure_percent_sign_tv = 0x7f0c04a6;

    public static final int connection_failure_progress_layout = 0x7f0c04a7;

    public static final int connection_failure_progress_tv = 0x7f0c04a8;

    public static final int connection_failure_tv = 0x7f0c04a9;

    public static final int connection_success_constraint_layout = 0x7f0c04aa;

    public static final int connection_success_device_iv = 0x7f0c04ab;

    public static final int constrain_lack = 0x7f0c04ac;

    public static final int constrain_no_result = 0x7f0c04ad;

    public static final int constrain_none = 0x7f0c04ae;

    public static final int constraint_dialog_icon = 0x7f0c04af;

    public static final int consumer_hotline = 0x7f0c04b2;

    public static final int container = 0x7f0c04b3;

    public static final int container_of_press = 0x7f0c04b4;

    public static final int container_of_scenario = 0x7f0c04b5;

    public static final int content = 0x7f0c04b7;

    public static final int content1 = 0x7f0c04b8;

    public static final int contentPanel = 0x7f0c04b9;

    public static final int content_author = 0x7f0c04ba;

    public static final int content_layout;

    public static final int content_recyclerView = 0x7f0c04bd;

    public static final int content_root;

    public static final int content_text = 0x7f0c04bf;

    public static final int content_textview = 0x7f0c04c0;

    public static final int content_title = 0x7f0c04c1;

    public static final int content_type = 0x7f0c04c2;

    public static final int content_view = 0x7f0c04c3;

    public static final int control = 0x7f0c04c8;

    public static final int cool_warm_hint = 0x7f0c04c9;

    public static final int coolplay_img_back = 0x7f0c04ca;

    public static final int coordinator = 0x7f0c04cd;

    /**
     * coordinator (0x7f0c04cd) and coordinator_Layout (0x7f0c04ce) are adjacent in value but
     * independent. Neither stands in for the other.
     */
    public static final int coordinator_Layout = 0x7f0c04ce;

    public static final int copyLinkBtn = 0x7f0c04cf;

    public static final int countRangePickerView = 0x7f0c04d1;

    public static final int count_btn = 0x7f0c04d2;

    public static final int count_indicator = 0x7f0c04d3;

    public static final int count_layout = 0x7f0c04d4;

    public static final int count_picker_unit = 0x7f0c04d5;

    public static final int count_range_duration = 0x7f0c04d6;

    public static final int count_range_pop_conent = 0x7f0c04d7;

    public static final int count_range_time = 0x7f0c04d8;

    public static final int create_add_action_device_icon = 0x7f0c04ed;

    public static final int create_add_action_item_amusement = 0x7f0c04ee;

    public static final int create_add_action_item_app = 0x7f0c04ef;

    public static final int create_add_action_item_device = 0x7f0c04f0;

    public static final int create_add_action_item_deviceSelect = 0x7f0c04f1;

    public static final int create_add_action_item_device_arrow = 0x7f0c04f2;

    public static final int create_add_action_item_device_arrow_container = 0x7f0c04f3;

    public static final int create_add_action_item_device_check_box = 0x7f0c04f4;

    public static final int create_add_action_item_device_check_box_hot_area = 0x7f0c04f5;

    public static final int create_add_action_item_device_group_count = 0x7f0c04f6;

    public static final int create_add_action_item_device_icon = 0x7f0c04f7;

    public static final int create_add_action_item_device_icon_back = 0x7f0c04f8;

    public static final int create_add_action_item_device_icon_container = 0x7f0c04f9;

    public static final int create_add_action_item_device_icon_front = 0x7f0c04fa;

    public static final int create_add_action_item_device_location = 0x7f0c04fb;

    public static final int create_add_action_item_device_name = 0x7f0c04fc;

    public static final int create_add_action_item_device_offline = 0x7f0c04fd;

    public static final int create_add_action_item_device_search_icon = 0x7f0c04fe;

    public static final int create_add_action_item_device_search_icon_container = 0x7f0c04ff;

    public static final int create_add_action_item_device_text_container = 0x7f0c0500;

    public static final int create_add_action_item_executeScene = 0x7f0c0501;

    public static final int create_add_action_item_executeScene_icon = 0x7f0c0502;

    public static final int create_add_action_item_execute_auto_scene = 0x7f0c0503;

    public static final int create_add_action_item_execute_manual_scene = 0x7f0c0504;

    public static final int create_add_action_item_family_group = 0x7f0c0505;

    public static final int create_add_action_item_skill = 0x7f0c0506;

    public static final int create_add_action_item_speak = 0x7f0c0507;

    public static final int create_add_action_item_system = 0x7f0c0508;

    public static final int create_add_action_item_system_icon = 0x7f0c0509;

    public static final int create_add_action_item_system_tip = 0x7f0c050a;

    public static final int create_add_action_item_system_title = 0x7f0c050b;

    public static final int create_add_action_items = 0x7f0c050c;

    public static final int create_add_trigger_item_click = 0x7f0c050d;

    public static final int create_add_trigger_item_click_icon = 0x7f0c050e;

    public static final int create_add_trigger_item_deviceEvent = 0x7f0c050f;

    public static final int create_add_trigger_item_location = 0x7f0c0510;

    public static final int create_add_trigger_item_mine_app = 0x7f0c0511;

    public static final int create_add_trigger_item_state = 0x7f0c0512;

    public static final int create_add_trigger_item_time = 0x7f0c0513;

    public static final int create_add_trigger_item_voiceControl = 0x7f0c0514;

    public static final int create_container = 0x7f0c0515;

    public static final int create_door_user = 0x7f0c0519;

    public static final int create_scene_device_select_sub_title = 0x7f0c051b;

    public static final int create_scene_icon = 0x7f0c051c;

    public static final int create_scene_icon_bg = 0x7f0c051d;

    public static final int create_scene_name = 0x7f0c051e;

    public static final int create_stereo = 0x7f0c051f;

    public static final int create_stereo_button_layout = 0x7f0c0520;

    public static final int create_stereo_error_tip_layout = 0x7f0c0521;

    public static final int create_stereo_progress = 0x7f0c0522;

    public static final int create_stereo_retry_button = 0x7f0c0523;

    public static final int create_stereo_tip_text = 0x7f0c0524;

    public static final int create_stereo_title_text = 0x7f0c0525;

    public static final int current_choice_speaker = 0x7f0c052e;

    public static final int current_price = 0x7f0c052f;

    public static final int current_procress = 0x7f0c0530;

    public static final int current_speaker = 0x7f0c0534;

    public static final int current_speaker_image = 0x7f0c0535;

    public static final int current_use_linear = 0x7f0c0538;

    public static final int current_version_view = 0x7f0c0539;

    public static final int curtainl = 0x7f0c0545;

    /**
     * curtainl, curtainp and curtainr take the consecutive values 0x7f0c0545, 0x7f0c0546 and
     * 0x7f0c0547. Each is still its own constant; code that steps from one to the next by adding 1
     * depends on a spacing nothing here guarantees.
     */
    public static final int curtainp = 0x7f0c0546;

    public static final int curtainr = 0x7f0c0547;

    public static final int cusom_swipe_view = 0x7f0c0548;

    public static final int custom = 0x7f0c0549;

    public static final int customLinearlearLayout = 0x7f0c054a;

    public static final int customPanel = 0x7f0c054b;

    public static final int custom_area_view = 0x7f0c054d;

    public static final int custom_btn_cancle = 0x7f0c054e;

    public static final int custom_btn_ok = 0x7f0c054f;

    public static final int custom_button_alert_dialog_first_button = 0x7f0c0550;

    public static final int custom_button_alert_dialog_message = 0x7f0c0551;

    public static final int custom_button_alert_dialog_second_button = 0x7f0c0552;

    public static final int custom_button_alert_dialog_third_button = 0x7f0c0553;

    public static final int custom_button_alert_dialog_title = 0x7f0c0554;

    public static final int custom_desc_message = 0x7f0c055c;

    public static final int custom_dialog_error_info = 0x7f0c055d;

    public static final int custom_dialog_title = 0x7f0c055e;

    public static final int custom_img = 0x7f0c0566;

    public static final int custom_img_view = 0x7f0c0567;

    public static final int custom_message = 0x7f0c0568;

    public static final int custom_radio_button = 0x7f0c0569;

    public static final int custom_text = 0x7f0c056a;

    public static final int custom_text_cancle_img = 0x7f0c056b;

    public static final int custom_title = 0x7f0c056c;

    public static final int custom_voice_command = 0x7f0c056e;

    public static final int custom_voice_title_area = 0x7f0c056f;

    public static final int custom_waiting_dialog_content = 0x7f0c0570;

    public static final int custom_waiting_dialog_progress_bar = 0x7f0c0571;

    public static final int customer_title = 0x7f0c0572;

    public static final int cut = 0x7f0c0573;

    public static final int dark = 0x7f0c057c;

    public static final int dataBinding = 0x7f0c057e;

    public static final int data_layout = 0x7f0c057f;

    public static final int data_sync_switch = 0x7f0c0580;

    public static final int datePickerView = 0x7f0c0581;

    public static final int date_pick_left;

    public static final int date_pick_right;

    public static final int date_picker;

    public static final int date_picker_actions = 0x7f0c0585;

    public static final int date_txt;

    public static final int desc_txt;

    public static final int debug_info_LL = 0x7f0c0589;

    public static final int decor_content_parent = 0x7f0c058e;

    public static final int default_activity_button = 0x7f0c058f;

    public static final int default_message = 0x7f0c0590;

    public static final int defense_record = 0x7f0c0591;

    public static final int defense_status = 0x7f0c0592;

    public static final int define = 0x7f0c0593;

    public static final int delete = 0x7f0c0597;

    public static final int delete_device = 0x7f0c0598;

    public static final int delete_device_line = 0x7f0c059a;

    public static final int delete_timer = 0x7f0c05a1;

    public static final int delete_word = 0x7f0c05a3;

    public static final int description_container = 0x7f0c05a8;

    public static final int design_bottom_sheet = 0x7f0c05a9;

    public static final int design_menu_item_action_area = 0x7f0c05aa;

    public static final int design_menu_item_action_area_stub = 0x7f0c05ab;

    public static final int design_menu_item_text = 0x7f0c05ac;

    public static final int design_navigation_view = 0x7f0c05ad;

    public static final int detail_authorAttention = 0x7f0c05ae;

    public static final int detail_authorHeadImage = 0x7f0c05af;

    public static final int detail_authorLabel = 0x7f0c05b0;

    public static final int detail_authorName = 0x7f0c05b1;

    public static final int detail_authorTitle = 0x7f0c05b2;

    public static final int detail_content = 0x7f0c05b3;

    public static final int detail_header = 0x7f0c05b4;

    public static final int detail_imv_logo = 0x7f0c05b5;

    /**
     * This is the largest value in the class, 0x7f0c05b7. A name added here must not repeat any
     * value already present. Otherwise two names would stand for one id, and a switch listing both
     * would no longer compile.
     */
    public static final int detail_process_action_image = 0x7f0c05b7;

}
