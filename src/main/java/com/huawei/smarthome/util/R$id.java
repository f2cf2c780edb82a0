package com.huawei.smarthome.util;

/**
 * Each constant is an Android resource identifier of the form 0xPPTTEEEE: package byte, type byte,
 * then a 16-bit entry index. For example, BOTTOM_END is 2131492865, which is 0x7F0C0001: package
 * 0x7F, type 0x0C, entry 1. Every value in this class shares the same package and type bytes, so
 * they all belong to one resource type. They are passed to calls such as View.findViewById or used
 * as view tag keys. A value only works if it matches the resource table packaged with the app.
 * Changing a number here without changing that table makes lookups return nothing or the wrong
 * view.
 */
public final class R$id {
    /**
     * These are compile-time constants, so javac copies the literal into every class that reads
     * them. Editing a value here has no effect on callers until those callers are recompiled too.
     */
    public static final int BOTTOM_END = 2131492865;
    public static final int BOTTOM_START = 2131492866;
    public static final int TOP_END = 2131492934;
    public static final int TOP_START = 2131492935;
    /**
     * Identifiers in a view id table must be unique. Two names sharing one number would make
     * findViewById and tag lookups ambiguous between them.
     */
    public static final int accessibility_action_clickable_span = 2131492969;
    /**
     * The suffixes run from 0 to 31, but the values follow name order rather than numeric order.
     * _10 directly follows _1, and _2 comes after _19. Code that finds the action for index n by
     * adding n to the value of _0 gets the wrong id for every index above 1. Look each one up by
     * name instead.
     */
    public static final int accessibility_custom_action_0 = 2131492971;
    public static final int accessibility_custom_action_1 = 2131492972;
    public static final int accessibility_custom_action_10 = 2131492973;
    public static final int accessibility_custom_action_11 = 2131492974;
    public static final int accessibility_custom_action_12 = 2131492975;
    public static final int accessibility_custom_action_13 = 2131492976;
    public static final int accessibility_custom_action_14 = 2131492977;
    public static final int accessibility_custom_action_15 = 2131492978;
    public static final int accessibility_custom_action_16 = 2131492979;
    public static final int accessibility_custom_action_17 = 2131492980;
    public static final int accessibility_custom_action_18 = 2131492981;
    public static final int accessibility_custom_action_19 = 2131492982;
    public static final int accessibility_custom_action_2 = 2131492983;
    public static final int accessibility_custom_action_20 = 2131492984;
    public static final int accessibility_custom_action_21 = 2131492985;
    public static final int accessibility_custom_action_22 = 2131492986;
    public static final int accessibility_custom_action_23 = 2131492987;
    public static final int accessibility_custom_action_24 = 2131492988;
    public static final int accessibility_custom_action_25 = 2131492989;
    public static final int accessibility_custom_action_26 = 2131492990;
    public static final int accessibility_custom_action_27 = 2131492991;
    public static final int accessibility_custom_action_28 = 2131492992;
    public static final int accessibility_custom_action_29 = 2131492993;
    public static final int accessibility_custom_action_3 = 2131492994;
    public static final int accessibility_custom_action_30 = 2131492995;
    public static final int accessibility_custom_action_31 = 2131492996;
    public static final int accessibility_custom_action_4 = 2131492997;
    public static final int accessibility_custom_action_5 = 2131492998;
    public static final int accessibility_custom_action_6 = 2131492999;
    public static final int accessibility_custom_action_7 = 2131493000;
    public static final int accessibility_custom_action_8 = 2131493001;
    public static final int accessibility_custom_action_9 = 2131493002;
    /**
     * Neighbouring names usually get consecutive entry indexes. action is 2131493014 and action0
     * is 2131493015. Nothing should rely on that adjacency, because inserting a name shifts every
     * later value.
     */
    public static final int action = 2131493014;
    public static final int action0 = 2131493015;
    public static final int action_bar = 2131493016;
    public static final int action_bar_activity_content = 2131493017;
    public static final int action_bar_container = 2131493018;
    public static final int action_bar_root = 2131493019;
    public static final int action_bar_spinner = 2131493020;
    public static final int action_bar_subtitle = 2131493021;
    public static final int action_bar_title = 2131493022;
    public static final int action_container = 2131493023;
    public static final int action_context_bar = 2131493024;
    public static final int action_divider = 2131493025;
    public static final int action_image = 2131493026;
    public static final int action_menu_divider = 2131493027;
    public static final int action_menu_presenter = 2131493028;
    public static final int action_mode_bar = 2131493029;
    public static final int action_mode_bar_stub = 2131493030;
    public static final int action_mode_close_button = 2131493031;
    public static final int action_text = 2131493032;
    public static final int actions = 2131493034;
    public static final int activity_chooser_view_content = 2131493049;
    public static final int add = 2131493122;
    public static final int alertTitle = 2131493322;
    public static final int allsize_textview = 2131493327;
    public static final int appsize_textview = 2131493352;
    public static final int async = 2131493359;
    public static final int auto = 2131493385;
    public static final int blocking = 2131493536;
    public static final int bottom = 2131493582;
    public static final int buttonPanel = 2131493713;
    public static final int cancel_action = 2131493750;
    public static final int cancel_bg = 2131493751;
    public static final int cancel_button = 2131493753;
    public static final int cancel_imageview = 2131493754;
    public static final int center = 2131493835;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chip = 2131493878;
    public static final int chip_group = 2131493879;
    public static final int chronometer = 2131493886;
    public static final int clear_text = 2131493900;
    public static final int confirm_button = 2131494030;
    public static final int container = 2131494067;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_layout = 2131494076;
    public static final int content_textview = 2131494080;
    public static final int coordinator = 2131494093;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int custom_message = 2131494248;
    public static final int cut = 2131494259;
    public static final int date_picker_actions = 2131494277;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int design_bottom_sheet = 2131494313;
    public static final int design_menu_item_action_area = 2131494314;
    public static final int design_menu_item_action_area_stub = 2131494315;
    public static final int design_menu_item_text = 2131494316;
    public static final int design_navigation_view = 2131494317;
    public static final int dialog_btn_cancel = 2131494673;
    public static final int dialog_btn_ok = 2131494676;
    public static final int dialog_btn_rl = 2131494678;
    public static final int dialog_btn_slip_view = 2131494679;
    public static final int dialog_button = 2131494680;
    public static final int divider = 2131494759;
    public static final int download_info_progress = 2131494795;
    public static final int dropdown_menu = 2131494810;
    public static final int edit_query = 2131494827;
    public static final int enable_service_text = 2131494852;
    public static final int end = 2131494895;
    public static final int end_padder = 2131494896;
    public static final int et_verify_code = 2131494935;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int fade = 2131494969;
    public static final int fill = 2131495076;
    public static final int filled = 2131495080;
    public static final int filter_chip = 2131495086;
    public static final int fixed = 2131495115;
    public static final int forever = 2131495168;
    public static final int ghost_view = 2131495215;
    public static final int ghost_view_holder = 2131495216;
    public static final int gone = 2131495241;
    public static final int group_divider = 2131495260;
    public static final int hms_message_text = 2131495407;
    public static final int hms_progress_bar = 2131495408;
    public static final int hms_progress_text = 2131495409;
    public static final int home = 2131495437;
    public static final int hwid_auth_Progressbar = 2131495826;
    public static final int hwid_auth_close_imageview = 2131495827;
    public static final int hwid_auth_loading = 2131495828;
    public static final int hwid_auth_title_text = 2131495829;
    public static final int hwid_auth_top_view = 2131495830;
    public static final int hwid_auth_webView = 2131495831;
    public static final int hwid_button_theme_full_title = 2131495832;
    public static final int hwid_button_theme_no_title = 2131495833;
    public static final int hwid_color_policy_black = 2131495834;
    public static final int hwid_color_policy_blue = 2131495835;
    public static final int hwid_color_policy_gray = 2131495836;
    public static final int hwid_color_policy_red = 2131495837;
    public static final int hwid_color_policy_white = 2131495838;
    public static final int hwid_color_policy_white_with_border = 2131495839;
    public static final int hwid_corner_radius_large = 2131495840;
    public static final int hwid_corner_radius_medium = 2131495841;
    public static final int hwid_corner_radius_small = 2131495842;
    public static final int icon = 2131495975;
    public static final int icon_group = 2131495980;
    public static final int image = 2131496008;
    public static final int info = 2131496062;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int iv_verify_code = 2131496360;
    public static final int labeled = 2131496382;
    public static final int largeLabel = 2131496458;
    public static final int left = 2131496552;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int listMode = 2131496651;
    public static final int list_item = 2131496659;
    public static final int ll_verify_code = 2131496834;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int message = 2131497026;
    public static final int mini = 2131497087;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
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
    public static final int multiply = 2131497193;
    public static final int name_layout = 2131497240;
    public static final int name_textview = 2131497243;
    public static final int navigation_header_container = 2131497246;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int off = 2131497409;
    public static final int on = 2131497434;
    public static final int outline = 2131497479;
    public static final int packed = 2131497497;
    public static final int parallax = 2131497507;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int parent_matrix = 2131497512;
    public static final int password_toggle = 2131497514;
    public static final int percent = 2131497523;
    public static final int pin = 2131497569;
    public static final int progress_circular = 2131497675;
    public static final int progress_horizontal = 2131497677;
    public static final int radio = 2131497739;
    public static final int right = 2131497871;
    public static final int right_icon = 2131497889;
    public static final int right_side = 2131497895;
    public static final int rounded = 2131498069;
    public static final int save_non_transition_alpha = 2131498094;
    public static final int save_overlay_view = 2131498095;
    public static final int scale = 2131498099;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int scroll_layout = 2131498196;
    public static final int scrollable = 2131498200;
    public static final int search_badge = 2131498207;
    public static final int search_bar = 2131498208;
    public static final int search_button = 2131498209;
    public static final int search_close_btn = 2131498210;
    public static final int search_edit_frame = 2131498214;
    public static final int search_go_btn = 2131498217;
    public static final int search_mag_icon = 2131498226;
    public static final int search_plate = 2131498228;
    public static final int search_src_text = 2131498234;
    public static final int search_voice_btn = 2131498237;
    public static final int select_dialog_listview = 2131498274;
    public static final int selected = 2131498277;
    public static final int shortcut = 2131498426;
    public static final int size_layout = 2131498467;
    public static final int slide = 2131498477;
    public static final int smallLabel = 2131498486;
    public static final int snackbar_action = 2131498536;
    public static final int snackbar_text = 2131498537;
    public static final int spacer = 2131498566;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int start = 2131498621;
    public static final int status_bar_latest_event_content = 2131498642;
    public static final int stretch = 2131498667;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int tabMode = 2131498825;
    /**
     * The tag_ ids are used as keys for View.setTag(int, Object) and View.getTag(int). Android
     * rejects tag keys that are not resource ids of this form, so a plain small integer cannot
     * replace them.
     */
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int test_checkbox_android_button_tint = 2131498869;
    public static final int test_checkbox_app_button_tint = 2131498870;
    public static final int text = 2131498871;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int text_input_end_icon = 2131498891;
    public static final int text_input_start_icon = 2131498892;
    public static final int textinput_counter = 2131498902;
    public static final int textinput_error = 2131498903;
    public static final int textinput_helper_text = 2131498904;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int time = 2131498969;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int title_template = 2131499055;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int touch_outside = 2131499085;
    public static final int transition_current_scene = 2131499101;
    public static final int transition_layout_save = 2131499102;
    public static final int transition_position = 2131499103;
    public static final int transition_scene_layoutid_cache = 2131499104;
    public static final int transition_transform = 2131499105;
    public static final int tv_left_time = 2131499294;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_verify_code = 2131499516;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int unlabeled = 2131499565;
    public static final int up = 2131499567;
    public static final int verify_code_dialog_btn_cancel = 2131499670;
    public static final int verify_code_dialog_btn_ok = 2131499671;
    public static final int verify_code_dialog_btn_rl = 2131499672;
    public static final int verify_code_dialog_btn_single = 2131499673;
    public static final int verify_code_dialog_btn_slip_view = 2131499674;
    public static final int verify_code_dialog_container = 2131499675;
    public static final int verify_code_title = 2131499676;
    public static final int verify_code_title_fl = 2131499677;
    public static final int version_layout = 2131499678;
    public static final int version_textview = 2131499680;
    public static final int view_offset_helper = 2131499699;
    public static final int visible = 2131499720;
    public static final int wrap = 2131499867;
    public static final int wrap_content = 2131499869;
}
