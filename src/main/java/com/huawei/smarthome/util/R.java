package com.huawei.smarthome.util;

public final class R {
    /**
     * Each constant is an Android resource identifier of the form 0xPPTTEEEE: package byte, type byte,
     * then a 16-bit entry index. For example, BOTTOM_END is 2131492865, which is 0x7F0C0001: package
     * 0x7F, type 0x0C, entry 1. Every value in this class shares the same package and type bytes, so
     * they all belong to one resource type. They are passed to calls such as View.findViewById or used
     * as view tag keys. A value only works if it matches the resource table packaged with the app.
     * Changing a number here without changing that table makes lookups return nothing or the wrong
     * view.
     */
    public static final class id {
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

    /**
     * These are integer resource identifiers. 2131558400 is 0x7F0D0000, type byte 0x0D, entry 0. The
     * number is a handle, not the integer itself. Read the actual value through Resources.getInteger
     * with the constant.
     */
    public static final class integer {
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int app_bar_elevation_anim_duration = 2131558402;
    public static final int bottom_sheet_slide_duration = 2131558404;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    public static final int design_snackbar_text_max_lines = 2131558407;
    public static final int design_tab_indicator_anim_duration_ms = 2131558408;
    public static final int hide_password_duration = 2131558410;
    /**
     * Read through Resources.getInteger; using the constant directly as a count would give a
     * number in the billions.
     */
    public static final int mtrl_badge_max_character_count = 2131558479;
    public static final int mtrl_btn_anim_delay_ms = 2131558480;
    public static final int mtrl_btn_anim_duration_ms = 2131558481;
    public static final int mtrl_calendar_header_orientation = 2131558482;
    public static final int mtrl_calendar_selection_text_lines = 2131558483;
    public static final int mtrl_calendar_year_selector_span = 2131558484;
    public static final int mtrl_card_anim_delay_ms = 2131558485;
    public static final int mtrl_card_anim_duration_ms = 2131558486;
    public static final int mtrl_chip_anim_duration = 2131558487;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131558488;
    public static final int show_password_duration = 2131558494;
    public static final int status_bar_notification_info_maxnum = 2131558495;
    }

    /**
     * These are interpolator resource identifiers. 2131623936 is 0x7F0E0000, type byte 0x0E, entry 0.
     * Pass them to AnimationUtils.loadInterpolator; they are not interpolator objects or values
     * themselves.
     */
    public static final class interpolator {
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    public static final int fast_out_slow_in = 2131623947;
    public static final int mtrl_fast_out_linear_in = 2131623948;
    public static final int mtrl_fast_out_slow_in = 2131623949;
    public static final int mtrl_linear = 2131623950;
    public static final int mtrl_linear_out_slow_in = 2131623951;
    }

    /**
     * Holds layout resource IDs, passed to setContentView or LayoutInflater.inflate. Each value has
     * the Android 0xPPTTEEEE form of package, type and entry. For example, 2131755008 is 0x7F100000:
     * package 0x7F, type 0x10 for layouts, entry 0.
     */
    public static final class layout {
    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it, and a changed value reaches only code compiled afterwards. An ID that disagrees
     * with the packaged resource table inflates another layout or throws
     * Resources.NotFoundException.
     */
    public static final int abc_action_bar_title_item = 2131755008;

    public static final int abc_action_bar_up_container = 2131755009;

    public static final int abc_action_menu_item_layout = 2131755010;

    public static final int abc_action_menu_layout = 2131755011;

    public static final int abc_action_mode_bar = 2131755012;

    public static final int abc_action_mode_close_item_material = 2131755013;

    public static final int abc_activity_chooser_view = 2131755014;

    public static final int abc_activity_chooser_view_list_item = 2131755015;

    public static final int abc_alert_dialog_button_bar_material = 2131755016;

    public static final int abc_alert_dialog_material = 2131755017;

    public static final int abc_alert_dialog_title_material = 2131755018;

    public static final int abc_cascading_menu_item_layout = 2131755019;

    public static final int abc_dialog_title_material = 2131755020;

    public static final int abc_expanded_menu_layout = 2131755021;

    public static final int abc_list_menu_item_checkbox = 2131755022;

    public static final int abc_list_menu_item_icon = 2131755023;

    public static final int abc_list_menu_item_layout = 2131755024;

    public static final int abc_list_menu_item_radio = 2131755025;

    public static final int abc_popup_menu_header_item_layout = 2131755026;

    public static final int abc_popup_menu_item_layout = 2131755027;

    public static final int abc_screen_content_include = 2131755028;

    public static final int abc_screen_simple = 2131755029;

    public static final int abc_screen_simple_overlay_action_mode = 2131755030;

    public static final int abc_screen_toolbar = 2131755031;

    public static final int abc_search_dropdown_item_icons_2line = 2131755032;

    public static final int abc_search_view = 2131755033;

    public static final int abc_select_dialog_material = 2131755034;

    /**
     * abc_tooltip is 0x7F10001B, entry 27. It closes a run of 28 consecutive abc_ IDs that began
     * at entry 0, because their names sort next to each other.
     */
    public static final int abc_tooltip = 2131755035;

    /**
     * Neighbouring fields need not differ by one: this is entry 138 (0x8A), right after entry 27.
     * Nothing may rely on the spacing between fields, only on each ID matching the packaged table.
     */
    public static final int activity_endisable_service = 2131755146;

    public static final int custom_dialog = 2131755440;

    public static final int design_bottom_navigation_item = 2131755475;

    public static final int design_bottom_sheet_dialog = 2131755476;

    public static final int design_layout_snackbar = 2131755477;

    public static final int design_layout_snackbar_include = 2131755478;

    public static final int design_layout_tab_icon = 2131755479;

    public static final int design_layout_tab_text = 2131755480;

    public static final int design_menu_item_action_area = 2131755481;

    public static final int design_navigation_item = 2131755482;

    public static final int design_navigation_item_header = 2131755483;

    public static final int design_navigation_item_separator = 2131755484;

    public static final int design_navigation_item_subheader = 2131755485;

    public static final int design_navigation_menu = 2131755486;

    public static final int design_navigation_menu_item = 2131755487;

    public static final int design_text_input_end_icon = 2131755488;

    public static final int design_text_input_start_icon = 2131755489;

    /**
     * Field names equal the layout file names under res/layout. Renaming a file renames its
     * constant, so stale Java references fail at compile time rather than at run time.
     */
    public static final int hms_download_progress = 2131756013;

    public static final int hwid_auth_webview = 2131756102;

    public static final int mtrl_alert_dialog = 2131756497;

    public static final int mtrl_alert_dialog_actions = 2131756498;

    public static final int mtrl_alert_dialog_title = 2131756499;

    public static final int mtrl_alert_select_dialog_item = 2131756500;

    public static final int mtrl_alert_select_dialog_multichoice = 2131756501;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131756502;

    public static final int mtrl_calendar_day = 2131756503;

    public static final int mtrl_calendar_day_of_week = 2131756504;

    public static final int mtrl_calendar_days_of_week = 2131756505;

    public static final int mtrl_calendar_horizontal = 2131756506;

    public static final int mtrl_calendar_month = 2131756507;

    public static final int mtrl_calendar_month_labeled = 2131756508;

    public static final int mtrl_calendar_month_navigation = 2131756509;

    public static final int mtrl_calendar_months = 2131756510;

    public static final int mtrl_calendar_vertical = 2131756511;

    public static final int mtrl_calendar_year = 2131756512;

    public static final int mtrl_layout_snackbar = 2131756513;

    public static final int mtrl_layout_snackbar_include = 2131756514;

    public static final int mtrl_picker_actions = 2131756515;

    public static final int mtrl_picker_dialog = 2131756516;

    public static final int mtrl_picker_fullscreen = 2131756517;

    public static final int mtrl_picker_header_dialog = 2131756518;

    public static final int mtrl_picker_header_fullscreen = 2131756519;

    public static final int mtrl_picker_header_selection_text = 2131756520;

    public static final int mtrl_picker_header_title_text = 2131756521;

    public static final int mtrl_picker_header_toggle = 2131756522;

    public static final int mtrl_picker_text_input_date = 2131756523;

    public static final int mtrl_picker_text_input_date_range = 2131756524;

    public static final int notification_action = 2131756542;

    public static final int notification_action_tombstone = 2131756543;

    public static final int notification_media_action = 2131756546;

    public static final int notification_media_cancel_action = 2131756547;

    public static final int notification_template_big_media = 2131756548;

    public static final int notification_template_big_media_custom = 2131756549;

    public static final int notification_template_big_media_narrow = 2131756550;

    public static final int notification_template_big_media_narrow_custom = 2131756551;

    public static final int notification_template_custom_big = 2131756552;

    public static final int notification_template_icon_group = 2131756553;

    public static final int notification_template_lines_media = 2131756554;

    public static final int notification_template_media = 2131756555;

    public static final int notification_template_media_custom = 2131756556;

    public static final int notification_template_part_chronometer = 2131756557;

    public static final int notification_template_part_time = 2131756558;

    public static final int security_custom_dialog = 2131756643;

    public static final int select_dialog_item_material = 2131756647;

    public static final int select_dialog_multichoice_material = 2131756648;

    public static final int select_dialog_singlechoice_material = 2131756649;

    public static final int support_simple_spinner_dropdown_item = 2131756702;

    public static final int test_action_chip = 2131756709;

    public static final int test_design_checkbox = 2131756710;

    public static final int test_reflow_chipgroup = 2131756711;

    public static final int test_toolbar = 2131756712;

    public static final int test_toolbar_custom_background = 2131756713;

    public static final int test_toolbar_elevation = 2131756714;

    public static final int test_toolbar_surface = 2131756715;

    public static final int text_view_with_line_height_from_appearance = 2131756716;

    public static final int text_view_with_line_height_from_layout = 2131756717;

    public static final int text_view_with_line_height_from_style = 2131756718;

    public static final int text_view_with_theme_line_height = 2131756719;

    public static final int text_view_without_line_height = 2131756720;

    public static final int toast_new = 2131756732;

    public static final int upsdk_app_dl_progress_dialog = 2131756743;

    public static final int upsdk_ota_update_view = 2131756744;

    public static final int verify_code_dialog = 2131756751;

    public static final int verify_code_input_view = 2131756752;

    public static final int verify_code_item = 2131756753;

    /**
     * verify_code_request_view, 2131756754, is 0x7F1006D2, entry 1746. The entry field is 16 bits,
     * so one package's layout type holds at most 65536 entries.
     */
    public static final int verify_code_request_view = 2131756754;
    }

    /**
     * IDs of plural strings, read with Resources.getQuantityString, which picks the form for a given
     * count.
     */
    public static final class plurals {
    public static final int IDS_plugin_settings_day_numbers = 2131886083;

    public static final int IDS_plugin_settings_hour_numbers = 2131886084;

    public static final int IDS_plugin_settings_minute_numbers = 2131886085;

    public static final int minute_numbers = 2131886125;

    public static final int mtrl_badge_content_description = 2131886128;

    public static final int second_numbers = 2131886158;
    }

    /**
     * IDs of files under res/raw, opened as a stream with Resources.openRawResource.
     */
    public static final class raw {
    public static final int effect_tick = 2131951620;

    public static final int gear = 2131951621;
    }

    /**
     * Holds string resource IDs, resolved through Resources.getString, which returns the text for the
     * current locale configuration. Each value has the Android 0xPPTTEEEE form of package, type and
     * entry. For example, 2132017399 is 0x7F1400F7: package 0x7F, type 0x14 for strings, entry 247.
     */
    public static final class string {
    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it, and a changed value reaches only code compiled afterwards. An ID that disagrees
     * with the packaged resource table returns other text or throws Resources.NotFoundException.
     */
    public static final int IDS_plugin_settings_runningtime_one_str = 2132017399;
    /**
     * IDs follow byte-wise name order, not meaning: three gets 2132017400 and two gets 2132017401.
     * Picking one of these three by adding an offset to the first constant yields the wrong text.
     */
    public static final int IDS_plugin_settings_runningtime_three_str = 2132017400;
    public static final int IDS_plugin_settings_runningtime_two_str = 2132017401;
    public static final int IDS_plugin_settings_second_numbers = 2132017402;
    public static final int IDS_plugin_skytone_no_install_wx = 2132017414;
    public static final int IDS_plugin_update_prompt_title = 2132017420;
    /**
     * Uppercase letters sort before lowercase in that order. So UnknownDeviceName, 0x7F140132
     * (entry 306), sits between the IDS_ names and the abc_ names.
     */
    public static final int UnknownDeviceName = 2132017458;
    public static final int abc_action_bar_home_description = 2132017460;
    public static final int abc_action_bar_up_description = 2132017461;
    public static final int abc_action_menu_overflow_description = 2132017462;
    public static final int abc_action_mode_done = 2132017463;
    public static final int abc_activity_chooser_view_see_all = 2132017464;
    public static final int abc_activitychooserview_choose_application = 2132017465;
    public static final int abc_capital_off = 2132017466;
    public static final int abc_capital_on = 2132017467;
    public static final int abc_menu_alt_shortcut_label = 2132017468;
    public static final int abc_menu_ctrl_shortcut_label = 2132017469;
    public static final int abc_menu_delete_shortcut_label = 2132017470;
    public static final int abc_menu_enter_shortcut_label = 2132017471;
    public static final int abc_menu_function_shortcut_label = 2132017472;
    public static final int abc_menu_meta_shortcut_label = 2132017473;
    public static final int abc_menu_shift_shortcut_label = 2132017474;
    public static final int abc_menu_space_shortcut_label = 2132017475;
    public static final int abc_menu_sym_shortcut_label = 2132017476;
    public static final int abc_prepend_shortcut_label = 2132017477;
    public static final int abc_search_hint = 2132017478;
    public static final int abc_searchview_description_clear = 2132017479;
    public static final int abc_searchview_description_query = 2132017480;
    public static final int abc_searchview_description_search = 2132017481;
    public static final int abc_searchview_description_submit = 2132017482;
    public static final int abc_searchview_description_voice = 2132017483;
    public static final int abc_shareactionprovider_share_with = 2132017484;
    public static final int abc_shareactionprovider_share_with_application = 2132017485;
    public static final int abc_toolbar_collapse_description = 2132017486;
    /**
     * Values jump here from 2132017486 to 2132017518. Neighbouring fields need not differ by one,
     * and nothing may rely on their spacing, only on each ID matching the packaged table.
     */
    public static final int add_device_associated = 2132017518;
    public static final int add_device_associating = 2132017519;
    public static final int add_device_code_common_1 = 2132017531;
    public static final int add_device_connected = 2132017534;
    public static final int add_device_obtainip = 2132017576;
    public static final int add_device_remove_err_configs = 2132017587;
    public static final int add_device_reset_wificonfigs = 2132017589;
    public static final int addtohomecode = 2132017653;
    public static final int aircleaner_today_time_stamp = 2132017751;
    public static final int aircleaner_yesterday_time_stamp = 2132017755;
    public static final int app_name = 2132017790;
    public static final int appbar_scrolling_view_behavior = 2132017825;
    public static final int bottom_sheet_behavior = 2132017914;
    public static final int button_cancle = 2132017970;
    /**
     * Field names equal the resource names defined under res/values. Renaming a resource renames
     * its constant, so stale Java references fail at compile time rather than at run time.
     */
    public static final int button_ok = 2132017973;
    public static final int change_country_other = 2132018028;
    public static final int change_country_title = 2132018029;
    public static final int changenamecode = 2132018031;
    public static final int character_counter_content_description = 2132018032;
    public static final int character_counter_overflowed_content_description = 2132018033;
    public static final int character_counter_pattern = 2132018034;
    public static final int chip_text = 2132018055;
    public static final int clear_text_end_icon_content_description = 2132018063;
    /**
     * config_state_code_100 comes before config_state_code_11 because "100" sorts before "11" as
     * text. The 18 codes fill the consecutive IDs 2132018138 to 2132018155 in that textual order.
     * A numeric code therefore cannot be turned into its ID by arithmetic or by counting positions
     * in numeric order; only a per-code mapping to these constants finds the right string.
     */
    public static final int config_state_code_100 = 2132018138;
    public static final int config_state_code_11 = 2132018139;
    public static final int config_state_code_16 = 2132018140;
    public static final int config_state_code_20 = 2132018141;
    public static final int config_state_code_25 = 2132018142;
    public static final int config_state_code_40 = 2132018143;
    public static final int config_state_code_42 = 2132018144;
    public static final int config_state_code_45 = 2132018145;
    public static final int config_state_code_48 = 2132018146;
    public static final int config_state_code_50 = 2132018147;
    public static final int config_state_code_55 = 2132018148;
    public static final int config_state_code_60 = 2132018149;
    public static final int config_state_code_65 = 2132018150;
    public static final int config_state_code_80 = 2132018151;
    public static final int config_state_code_82 = 2132018152;
    public static final int config_state_code_85 = 2132018153;
    public static final int config_state_code_90 = 2132018154;
    public static final int config_state_code_95 = 2132018155;
    public static final int creatsessioncode = 2132018197;
    public static final int delete_security_data = 2132018240;
    public static final int deviceadd_sdk_config_network_fail = 2132018498;
    public static final int deviceadd_sdk_device_register_fail = 2132018500;
    public static final int error_icon_content_description = 2132018629;
    public static final int exposed_dropdown_menu_content_description = 2132018650;
    public static final int fab_transformation_scrim_behavior = 2132018654;
    public static final int fab_transformation_sheet_behavior = 2132018655;
    public static final int getverifycode = 2132018907;
    public static final int hand_search_country_edit_hint = 2132019192;
    public static final int hand_search_country_empty_tips = 2132019193;
    public static final int hide_bottom_view_on_scroll_behavior = 2132019221;
    public static final int hms_abort = 2132019716;
    public static final int hms_abort_message = 2132019717;
    public static final int hms_bindfaildlg_message = 2132019735;
    public static final int hms_bindfaildlg_title = 2132019736;
    public static final int hms_cancel = 2132019737;
    public static final int hms_check_failure = 2132019738;
    public static final int hms_checking = 2132019739;
    public static final int hms_confirm = 2132019740;
    public static final int hms_download_failure = 2132019745;
    public static final int hms_download_no_space = 2132019746;
    public static final int hms_download_retry = 2132019747;
    public static final int hms_downloading_loading = 2132019748;
    public static final int hms_install = 2132019750;
    public static final int hms_install_message = 2132019751;
    public static final int hms_is_spoof = 2132019752;
    public static final int hms_push_channel = 2132019754;
    public static final int hms_push_google = 2132019755;
    public static final int hms_push_vmall = 2132019756;
    public static final int hms_retry = 2132019757;
    public static final int hms_spoof_hints = 2132019758;
    public static final int hms_update = 2132019759;
    public static final int hms_update_continue = 2132019760;
    public static final int hms_update_message = 2132019761;
    public static final int hms_update_message_new = 2132019762;
    public static final int hms_update_nettype = 2132019763;
    public static final int hms_update_title = 2132019764;
    public static final int hwid_huawei_login_button_text = 2132020167;
    public static final int icon_content_description = 2132020176;
    public static final int msg_no_network = 2132020556;
    /**
     * The mtrl_ names from here through mtrl_picker_toggle_to_year_selection sort next to each
     * other. They take the 34 consecutive IDs 2132020558 to 2132020591.
     */
    public static final int mtrl_badge_numberless_content_description = 2132020558;
    public static final int mtrl_chip_close_icon_content_description = 2132020559;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132020560;
    public static final int mtrl_picker_a11y_next_month = 2132020561;
    public static final int mtrl_picker_a11y_prev_month = 2132020562;
    public static final int mtrl_picker_announce_current_selection = 2132020563;
    public static final int mtrl_picker_cancel = 2132020564;
    public static final int mtrl_picker_confirm = 2132020565;
    public static final int mtrl_picker_date_header_selected = 2132020566;
    public static final int mtrl_picker_date_header_title = 2132020567;
    public static final int mtrl_picker_date_header_unselected = 2132020568;
    public static final int mtrl_picker_day_of_week_column_header = 2132020569;
    public static final int mtrl_picker_invalid_format = 2132020570;
    public static final int mtrl_picker_invalid_format_example = 2132020571;
    public static final int mtrl_picker_invalid_format_use = 2132020572;
    public static final int mtrl_picker_invalid_range = 2132020573;
    public static final int mtrl_picker_navigate_to_year_description = 2132020574;
    public static final int mtrl_picker_out_of_range = 2132020575;
    public static final int mtrl_picker_range_header_only_end_selected = 2132020576;
    public static final int mtrl_picker_range_header_only_start_selected = 2132020577;
    public static final int mtrl_picker_range_header_selected = 2132020578;
    public static final int mtrl_picker_range_header_title = 2132020579;
    public static final int mtrl_picker_range_header_unselected = 2132020580;
    public static final int mtrl_picker_save = 2132020581;
    public static final int mtrl_picker_text_input_date_hint = 2132020582;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132020583;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132020584;
    public static final int mtrl_picker_text_input_day_abbr = 2132020585;
    public static final int mtrl_picker_text_input_month_abbr = 2132020586;
    public static final int mtrl_picker_text_input_year_abbr = 2132020587;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132020588;
    public static final int mtrl_picker_toggle_to_day_selection = 2132020589;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132020590;
    public static final int mtrl_picker_toggle_to_year_selection = 2132020591;
    public static final int multicast_group = 2132020593;
    public static final int networkkit_httpdns_domain = 2132020660;
    public static final int oversea_locale_code = 2132020874;
    public static final int password_toggle_content_description = 2132020888;
    public static final int path_password_eye = 2132020889;
    public static final int path_password_eye_mask_strike_through = 2132020890;
    public static final int path_password_eye_mask_visible = 2132020891;
    public static final int path_password_strike_through = 2132020892;
    public static final int push_cat_body = 2132021072;
    public static final int push_cat_head = 2132021073;
    public static final int search_menu_title = 2132021276;
    public static final int security_guard_add_button_text = 2132021289;
    public static final int security_guard_add_device = 2132021290;
    public static final int security_guard_add_device_fail = 2132021291;
    public static final int security_guard_add_device_loading_text = 2132021292;
    public static final int security_guard_add_device_sub_title = 2132021293;
    public static final int security_guard_add_offline_device_toast = 2132021295;
    public static final int security_guard_authorize_device_offline = 2132021296;
    public static final int security_guard_authorize_owner_subtitle = 2132021297;
    public static final int security_guard_authorize_owner_title = 2132021298;
    public static final int security_guard_authorize_reject = 2132021299;
    public static final int security_guard_authorize_subtitle = 2132021300;
    public static final int security_guard_authorize_third_subtitle = 2132021301;
    public static final int security_guard_authorize_title = 2132021302;
    public static final int security_guard_cancel_request = 2132021303;
    public static final int security_guard_delete_device_diaglog_text = 2132021304;
    public static final int security_guard_delete_device_fail = 2132021305;
    public static final int security_guard_delete_device_loading_text = 2132021306;
    public static final int security_guard_delete_offline_device_toast = 2132021307;
    public static final int security_guard_device_verify_hint = 2132021308;
    public static final int security_guard_device_verify_subtitle = 2132021309;
    public static final int security_guard_device_verify_title = 2132021310;
    public static final int security_guard_get_verification_code = 2132021311;
    public static final int security_guard_guide_text = 2132021312;
    public static final int security_guard_left_time_formart = 2132021313;
    public static final int security_guard_no_device_text = 2132021314;
    public static final int security_guard_no_receive_verification_code = 2132021315;
    public static final int security_guard_open_trust_circle_fail = 2132021316;
    public static final int security_guard_opening_trust_circle = 2132021317;
    public static final int security_guard_other_phone_authorize_positive_button = 2132021318;
    public static final int security_guard_other_phone_authorize_sub_title = 2132021319;
    public static final int security_guard_over_limit_tip = 2132021320;
    public static final int security_guard_request_author = 2132021321;
    public static final int security_guard_request_author_fail = 2132021322;
    public static final int security_guard_request_author_refuse = 2132021323;
    public static final int security_guard_request_author_success = 2132021324;
    public static final int security_guard_title = 2132021325;
    public static final int security_guard_verification_code_expire = 2132021326;
    public static final int security_plugin_device_delete_tip = 2132021342;
    public static final int status_bar_notification_info_overflow = 2132022102;
    public static final int swipe_again_exit = 2132022193;
    public static final int touch_again_exit = 2132022292;
    public static final int turn_on_security_service_cancle = 2132022296;
    public static final int turn_on_security_service_fail = 2132022297;
    public static final int turn_on_security_service_loading = 2132022298;
    public static final int turn_on_security_service_msg = 2132022299;
    public static final int turn_on_security_service_open = 2132022300;
    public static final int turn_on_security_service_success = 2132022301;
    public static final int turn_on_security_service_title = 2132022302;
    public static final int upsdk_app_download_info_new = 2132022359;
    public static final int upsdk_app_download_installing = 2132022360;
    public static final int upsdk_app_size = 2132022361;
    public static final int upsdk_app_version = 2132022362;
    public static final int upsdk_appstore_install = 2132022363;
    public static final int upsdk_cancel = 2132022364;
    public static final int upsdk_checking_update_prompt = 2132022365;
    public static final int upsdk_choice_update = 2132022366;
    public static final int upsdk_detail = 2132022367;
    public static final int upsdk_getting_message_fail_prompt_toast = 2132022368;
    public static final int upsdk_mobile_dld_warn = 2132022369;
    public static final int upsdk_no_available_network_prompt_toast = 2132022370;
    public static final int upsdk_ota_app_name = 2132022371;
    public static final int upsdk_ota_cancel = 2132022372;
    public static final int upsdk_ota_force_cancel_new = 2132022373;
    public static final int upsdk_ota_notify_updatebtn = 2132022374;
    public static final int upsdk_ota_title = 2132022375;
    public static final int upsdk_storage_utils = 2132022376;
    public static final int upsdk_store_url = 2132022377;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
    public static final int upsdk_third_app_dl_install_failed = 2132022379;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2132022380;
    public static final int upsdk_update_check_no_new_version = 2132022381;
    public static final int user_permission_know = 2132022388;
    public static final int vmall_jump_to_alipay = 2132022421;
    public static final int vmall_jump_to_weichat = 2132022422;
    /**
     * The last ID here, 2132022567, is 0x7F141527, entry 5415 of the string type. The entry field
     * is 16 bits, so one package's string type holds at most 65536 entries.
     */
    public static final int writeverifycode = 2132022567;
    }

    /**
     * IDs of compiled XML files under res/xml, read with Resources.getXml.
     */
    public static final class xml {
    public static final int fileprovider_path = 2132213762;
    public static final int standalone_badge = 2132213765;
    public static final int standalone_badge_gravity_bottom_end = 2132213766;
    public static final int standalone_badge_gravity_bottom_start = 2132213767;
    public static final int standalone_badge_gravity_top_start = 2132213768;
    }

    public static final class array {
        public static final int voip_rule_suffix = 0x7f030072;
    }
}
