package com.huawei.iotplatform.appcommon.securitycontrol;

public final class R {
    /**
     * Each field is a resource identifier, not the object it names. Pass it to findViewById or a
     * similar lookup to reach a view. The fields are static final ints with constant initializers, so
     * Java copies each value into every class that reads it at compile time. Changing a value here
     * does not reach callers that are already compiled. Every value must also match the resource table
     * shipped in the same build, or lookups return a different resource or throw
     * Resources.NotFoundException.
     */
    public static final class id {
    /**
     * No two names in this class share a value. Any of these ids can therefore be a case label in
     * one switch together with the others without a duplicate label error.
     */
    public static final int accessibility_action_clickable_span = 2131492969;
    /**
     * The custom action names sort as strings, not by their numeric suffix, and the values follow
     * that order. For example, _1 is 2131492972, _10 is 2131492973 and _2 is 2131492983. To get
     * action N, map N to its field by name. Adding 2 to the value of _0 gives 2131492973, which is
     * _10, not _2.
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
     * Values are not contiguous across names. action_text is 2131493032 and actions is 2131493034,
     * and no field here holds 2131493033. Never step from one id to the next by arithmetic.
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
    public static final int blocking = 2131493536;
    public static final int bottom = 2131493582;
    public static final int buttonPanel = 2131493713;
    public static final int cancel_action = 2131493750;
    public static final int cancel_bg = 2131493751;
    public static final int cancel_imageview = 2131493754;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chronometer = 2131493886;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_layout = 2131494076;
    public static final int content_textview = 2131494080;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int custom_message = 2131494248;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    /**
     * findViewById returns null when an id does not occur in the hierarchy being searched. The
     * dialog_btn_ ids and the verify_code_dialog_btn_ ids further down are different values, so
     * the set used must match the layout that was inflated.
     */
    public static final int dialog_btn_cancel = 2131494673;
    public static final int dialog_btn_ok = 2131494676;
    public static final int dialog_btn_rl = 2131494678;
    public static final int dialog_btn_slip_view = 2131494679;
    public static final int dialog_button = 2131494680;
    public static final int divider = 2131494759;
    public static final int download_info_progress = 2131494795;
    public static final int edit_query = 2131494827;
    public static final int enable_service_text = 2131494852;
    public static final int end = 2131494895;
    public static final int end_padder = 2131494896;
    public static final int et_verify_code = 2131494935;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int forever = 2131495168;
    public static final int group_divider = 2131495260;
    public static final int hms_message_text = 2131495407;
    public static final int hms_progress_bar = 2131495408;
    public static final int hms_progress_text = 2131495409;
    public static final int home = 2131495437;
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
    public static final int italic = 2131496080;
    public static final int iv_verify_code = 2131496360;
    public static final int left = 2131496552;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int listMode = 2131496651;
    public static final int list_item = 2131496659;
    public static final int ll_verify_code = 2131496834;
    public static final int media_actions = 2131497014;
    public static final int message = 2131497026;
    public static final int multiply = 2131497193;
    public static final int name_layout = 2131497240;
    public static final int name_textview = 2131497243;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    /**
     * on and off, like checked and unchecked, are separate ids with unrelated values. They do not
     * form a boolean pair, and one cannot be derived from the other.
     */
    public static final int off = 2131497409;
    public static final int on = 2131497434;
    public static final int parentPanel = 2131497509;
    public static final int progress_circular = 2131497675;
    public static final int progress_horizontal = 2131497677;
    public static final int radio = 2131497739;
    public static final int right = 2131497871;
    public static final int right_icon = 2131497889;
    public static final int right_side = 2131497895;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int scroll_layout = 2131498196;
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
    public static final int shortcut = 2131498426;
    public static final int size_layout = 2131498467;
    public static final int spacer = 2131498566;
    public static final int split_action_bar = 2131498610;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int start = 2131498621;
    public static final int status_bar_latest_event_content = 2131498642;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int tabMode = 2131498825;
    /**
     * The tag_ ids fit as keys for View.setTag(int, Object), which accepts only application
     * resource ids as keys. A plain int constant in that position throws IllegalArgumentException.
     */
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int text = 2131498871;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int time = 2131498969;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int title_template = 2131499055;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int tv_left_time = 2131499294;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_verify_code = 2131499516;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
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
    /**
     * This is a view id, not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2. Passing this value
     * as a width or height gives a meaningless size.
     */
    public static final int wrap_content = 2131499869;
    }

    /**
     * Fields are resource ids. Resources.getInteger(id) returns the configured number, which is not
     * the field value.
     */
    public static final class integer {
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    public static final int status_bar_notification_info_maxnum = 2131558495;
    }

    /**
     * Pass these ids to AnimationUtils.loadInterpolator(context, id); they are not Interpolator
     * objects. Values run consecutively only within the btn_ group.
     */
    public static final class interpolator {
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    public static final int fast_out_slow_in = 2131623947;
    }

    /**
     * Layout ids go to LayoutInflater.inflate or Activity.setContentView. Each inflation builds a new
     * view tree, and ids from R$id resolve only inside the tree that was inflated.
     */
    public static final class layout {
    /**
     * The abc_ entries run without gaps from 2131755008 to 2131755035, which is 28 ids. After
     * abc_tooltip the values jump to 2131755146, so no layout id may be computed by offset from
     * another.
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
    public static final int abc_tooltip = 2131755035;
    public static final int activity_endisable_service = 2131755146;
    public static final int custom_dialog = 2131755440;
    public static final int hms_download_progress = 2131756013;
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
    /**
     * security_custom_dialog is 2131756643 and custom_dialog is 2131755440, so they are separate
     * layouts. Swapping them inflates a different tree, where findViewById returns null for any id
     * that tree lacks.
     */
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    /**
     * The four verify_code_ layouts are consecutive, 2131756751 to 2131756754, in name order:
     * dialog, input_view, item, request_view.
     */
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    }

    /**
     * Pass these to Resources.getQuantityString(id, count), where count selects the plural form.
     */
    public static final class plurals {
    public static final int minute_numbers = 2131886125;
    public static final int second_numbers = 2131886158;
    }

    public static final class color {
        public static final int bsp_text_color_primary_light = 0x7f0600f0;
        public static final int custom_dialog_ok_text = 0x7f0601aa;
        public static final int hwedittext_color_error = 0x7f06055a;
    }
    public static final class string {
        public static final int button_cancle = 0x7f140332;
        public static final int button_ok = 0x7f140335;
        public static final int msg_no_network = 0x7f140d4c;
        public static final int security_guard_authorize_device_offline = 0x7f141030;
        public static final int security_guard_authorize_owner_title = 0x7f141032;
        public static final int security_guard_authorize_reject = 0x7f141033;
        public static final int security_guard_authorize_title = 0x7f141036;
        public static final int security_guard_cancel_request = 0x7f141037;
        public static final int security_guard_get_verification_code = 0x7f14103f;
        public static final int security_guard_left_time_formart = 0x7f141041;
        public static final int security_guard_open_trust_circle_fail = 0x7f141044;
        public static final int security_guard_opening_trust_circle = 0x7f141045;
        public static final int security_guard_other_phone_authorize_positive_button = 0x7f141046;
        public static final int security_guard_over_limit_tip = 0x7f141048;
        public static final int security_guard_request_author = 0x7f141049;
        public static final int security_guard_request_author_fail = 0x7f14104a;
        public static final int security_guard_request_author_refuse = 0x7f14104b;
        public static final int security_guard_request_author_success = 0x7f14104c;
        public static final int security_guard_verification_code_expire = 0x7f14104e;
        public static final int user_permission_know = 0x7f141474;
    }
    public static final class style {
        public static final int CustomDialog = 0x7f1500fe;
    }
}
