package com.huawei.perrier;

public final class R {
    /**
     * Drawable resource IDs for this package, one int per drawable. Each value is a compile-time
     * constant, so Java copies it into every class that reads it. A changed value therefore reaches
     * callers only after they are recompiled too. The numbers come from the resource build and can
     * shift whenever drawables are added or removed. Look drawables up through these fields and never
     * store the raw ints in preferences, files or messages that outlive one build.
     */
    public static final class drawable {
    /**
     * The abc_ entries are the drawables that the AppCompat library ships with its widgets. Their
     * names must stay exactly as they are, because the library refers to them by name in its own
     * resources.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131296284;
    public static final int abc_action_bar_item_background_material = 2131296285;
    public static final int abc_btn_borderless_material = 2131296286;
    public static final int abc_btn_check_material = 2131296287;
    public static final int abc_btn_check_material_anim = 2131296288;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131296289;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131296290;
    public static final int abc_btn_colored_material = 2131296291;
    public static final int abc_btn_default_mtrl_shape = 2131296292;
    public static final int abc_btn_radio_material = 2131296293;
    public static final int abc_btn_radio_material_anim = 2131296294;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131296295;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131296296;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296297;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296298;
    public static final int abc_cab_background_internal_bg = 2131296299;
    public static final int abc_cab_background_top_material = 2131296300;
    public static final int abc_cab_background_top_mtrl_alpha = 2131296301;
    public static final int abc_control_background_material = 2131296302;
    public static final int abc_dialog_material_background = 2131296303;
    public static final int abc_edit_text_material = 2131296304;
    public static final int abc_ic_ab_back_material = 2131296305;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131296306;
    public static final int abc_ic_clear_material = 2131296307;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296308;
    public static final int abc_ic_go_search_api_material = 2131296309;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296310;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131296311;
    public static final int abc_ic_menu_overflow_material = 2131296312;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296313;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296314;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131296315;
    public static final int abc_ic_search_api_material = 2131296316;
    public static final int abc_ic_star_black_16dp = 2131296317;
    public static final int abc_ic_star_black_36dp = 2131296318;
    public static final int abc_ic_star_black_48dp = 2131296319;
    public static final int abc_ic_star_half_black_16dp = 2131296320;
    public static final int abc_ic_star_half_black_36dp = 2131296321;
    public static final int abc_ic_star_half_black_48dp = 2131296322;
    public static final int abc_ic_voice_search_api_material = 2131296323;
    public static final int abc_item_background_holo_dark = 2131296324;
    public static final int abc_item_background_holo_light = 2131296325;
    public static final int abc_list_divider_material = 2131296326;
    public static final int abc_list_divider_mtrl_alpha = 2131296327;
    public static final int abc_list_focused_holo = 2131296328;
    public static final int abc_list_longpressed_holo = 2131296329;
    public static final int abc_list_pressed_holo_dark = 2131296330;
    public static final int abc_list_pressed_holo_light = 2131296331;
    public static final int abc_list_selector_background_transition_holo_dark = 2131296332;
    public static final int abc_list_selector_background_transition_holo_light = 2131296333;
    public static final int abc_list_selector_disabled_holo_dark = 2131296334;
    public static final int abc_list_selector_disabled_holo_light = 2131296335;
    public static final int abc_list_selector_holo_dark = 2131296336;
    public static final int abc_list_selector_holo_light = 2131296337;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296338;
    public static final int abc_popup_background_mtrl_mult = 2131296339;
    public static final int abc_ratingbar_indicator_material = 2131296340;
    public static final int abc_ratingbar_material = 2131296341;
    public static final int abc_ratingbar_small_material = 2131296342;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131296343;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296344;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296345;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131296346;
    public static final int abc_scrubber_track_mtrl_alpha = 2131296347;
    public static final int abc_seekbar_thumb_material = 2131296348;
    public static final int abc_seekbar_tick_mark_material = 2131296349;
    public static final int abc_seekbar_track_material = 2131296350;
    public static final int abc_spinner_mtrl_am_alpha = 2131296351;
    public static final int abc_spinner_textfield_background_material = 2131296352;
    public static final int abc_switch_thumb_material = 2131296353;
    public static final int abc_switch_track_mtrl_alpha = 2131296354;
    public static final int abc_tab_indicator_material = 2131296355;
    public static final int abc_tab_indicator_mtrl_alpha = 2131296356;
    public static final int abc_text_cursor_material = 2131296357;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131296358;
    public static final int abc_text_select_handle_left_mtrl_light = 2131296359;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131296360;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131296361;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131296362;
    public static final int abc_text_select_handle_right_mtrl_light = 2131296363;
    public static final int abc_textfield_activated_mtrl_alpha = 2131296364;
    public static final int abc_textfield_default_mtrl_alpha = 2131296365;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131296366;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131296367;
    public static final int abc_textfield_search_material = 2131296368;
    public static final int abc_vector_test = 2131296369;
    /**
     * The IDs jump here from 2131296369 to 2131296716, and jump again further down the list.
     * Consecutive fields do not have consecutive values, so no ID can be found by arithmetic on a
     * neighbour's value.
     */
    public static final int banner_bg_9patch = 2131296716;
    public static final int base_action_bar_shadow = 2131296720;
    public static final int base_btn_pair_bg = 2131296721;
    public static final int base_style_radio_btn_selector = 2131296723;
    /**
     * Whitespace before the equals sign has no effect on the field or its value.
     */
    public static final int base_subtablayout_item_bg  = 2131296724;
    public static final int base_subtablayout_item_shape = 2131296725;
    public static final int base_subtablayout_underline = 2131296726;
    public static final int base_textview_cornor = 2131296727;
    public static final int base_textview_cornor_press = 2131296728;
    public static final int bg_dialog = 2131296733;
    public static final int bg_round_corner = 2131296741;
    public static final int btn_checkbox_checked_mtrl = 2131296769;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131296770;
    public static final int btn_checkbox_unchecked_mtrl = 2131296771;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131296772;
    public static final int btn_radio_off_mtrl = 2131296785;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131296786;
    public static final int btn_radio_on_mtrl = 2131296787;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131296788;
    public static final int button_background = 2131296799;
    public static final int button_background_disable = 2131296800;
    public static final int button_background_normal = 2131296801;
    public static final int button_background_pressed = 2131296802;
    public static final int button_press_color = 2131296814;
    public static final int button_select_press = 2131296816;
    public static final int click_guide = 2131296839;
    public static final int dialog_press_color = 2131296975;
    public static final int dialog_select_press = 2131296977;
    public static final int fiji_bg_nps_card = 2131297084;
    public static final int fiji_bg_shape_card = 2131297085;
    public static final int fiji_divider_no_padding  = 2131297086;
    public static final int fiji_home_glassses = 2131297087;
    public static final int fiji_touch_settings_slide = 2131297088;
    public static final int fijiappbarpattern_selector_public_back = 2131297089;
    public static final int home_glassses = 2131297585;
    /**
     * Each button drawable with a dark suffix has an ID one higher than its light twin. This comes
     * from name ordering only. Choose the dark variant by naming its field, not by adding one to
     * the light ID.
     */
    public static final int hwbutton_emphasize_emui_pressed_layer = 2131297722;
    public static final int hwbutton_emphasize_emui_pressed_layer_dark = 2131297723;
    public static final int hwbutton_emphasize_fiji = 2131297726;
    public static final int hwbutton_emphasize_fiji_dark = 2131297727;
    public static final int hwbutton_emphasize_fiji_disable_drawable = 2131297728;
    public static final int hwbutton_emphasize_fiji_disable_drawable_dark = 2131297729;
    public static final int hwbutton_emphasize_fiji_drawable = 2131297730;
    public static final int hwbutton_emphasize_fiji_drawable_dark = 2131297731;
    /**
     * ic_battery and ic_fiji_battery are separate drawables with different IDs. Changing one does
     * not change the other.
     */
    public static final int ic_battery = 2131298545;
    public static final int ic_fiji_battery = 2131298643;
    public static final int ic_fiji_battery_10 = 2131298644;
    /**
     * ic_fiji_battery_100 sits directly after ic_fiji_battery_10 because of name ordering. Its ID
     * does not mark the top of the battery range.
     */
    public static final int ic_fiji_battery_100 = 2131298645;
    public static final int ic_fiji_battery_15 = 2131298646;
    public static final int ic_fiji_battery_20 = 2131298647;
    public static final int ic_fiji_battery_30 = 2131298648;
    public static final int ic_fiji_battery_40 = 2131298649;
    public static final int ic_fiji_battery_5 = 2131298650;
    /**
     * The battery icons are listed by name, not by charge level. Their IDs rise in the order 10,
     * 100, 15, 20 … 90, 95, with 5 placed after 40 and 100 placed second. So a level cannot be
     * turned into an icon by adding an offset to ic_fiji_battery_10. For example, 10 + 4 steps
     * gives the 40 icon (2131298649), but one more step gives the 5 icon (2131298650), not the 50
     * icon. Any level-to-icon mapping has to name each field explicitly.
     */
    public static final int ic_fiji_battery_50 = 2131298651;
    public static final int ic_fiji_battery_60 = 2131298652;
    public static final int ic_fiji_battery_70 = 2131298653;
    public static final int ic_fiji_battery_80 = 2131298654;
    public static final int ic_fiji_battery_90 = 2131298655;
    public static final int ic_fiji_battery_95 = 2131298656;
    public static final int ic_fiji_hd_recording = 2131298657;
    public static final int ic_fiji_hd_recording_off = 2131298658;
    public static final int ic_fiji_help = 2131298659;
    public static final int ic_fiji_new_device = 2131298660;
    public static final int ic_fiji_search = 2131298661;
    public static final int ic_fiji_shortcuts = 2131298662;
    public static final int ic_fiji_smart_greetings = 2131298663;
    public static final int ic_fiji_smart_greetings_off = 2131298664;
    public static final int ic_fiji_sound = 2131298665;
    public static final int ic_fiji_sound_off = 2131298666;
    public static final int ic_fiji_update = 2131298667;
    public static final int ic_fiji_wear_detection = 2131298668;
    public static final int ic_fiji_wear_detection_off = 2131298669;
    public static final int ic_home_settings = 2131298691;
    public static final int ic_home_update = 2131298694;
    public static final int ic_index_instructions = 2131298737;
    public static final int ic_index_problems = 2131298738;
    /**
     * These icons are also ordered by name, not by the range they cover. The 5_0 and 6_10 entries
     * fall between 51_60 and 61_70. A lookup must choose the field by name for each range, not
     * step through consecutive IDs.
     */
    public static final int ic_me_setup_prower_11_20 = 2131298764;
    public static final int ic_me_setup_prower_21_30 = 2131298765;
    public static final int ic_me_setup_prower_31_40 = 2131298766;
    public static final int ic_me_setup_prower_41_50 = 2131298767;
    public static final int ic_me_setup_prower_51_60 = 2131298768;
    /**
     * The suffix keeps the digits as they appear in the name (5_0, not 0_5). Match it by its exact
     * name, not by a pattern built from a lower and upper bound.
     */
    public static final int ic_me_setup_prower_5_0 = 2131298769;
    public static final int ic_me_setup_prower_61_70 = 2131298770;
    public static final int ic_me_setup_prower_6_10 = 2131298771;
    public static final int ic_me_setup_prower_71_80 = 2131298772;
    public static final int ic_me_setup_prower_81_90 = 2131298773;
    public static final int ic_me_setup_prower_91_100 = 2131298774;
    public static final int ic_menu_more = 2131298778;
    public static final int ic_ota_tips = 2131298823;
    public static final int ic_ota_update = 2131298824;
    public static final int ic_public_arrow_right = 2131298843;
    public static final int icon_menu_more = 2131299227;
    public static final int list_divider_click = 2131299714;
    public static final int logo_eyewear = 2131299741;
    public static final int more_bg = 2131299800;
    /**
     * These notification drawables form one name-sorted block with consecutive IDs. Inserting a
     * drawable whose name sorts inside the block renumbers every entry after it.
     */
    public static final int notification_action_background = 2131299836;
    public static final int notification_bg = 2131299837;
    public static final int notification_bg_low = 2131299838;
    public static final int notification_bg_low_normal = 2131299839;
    public static final int notification_bg_low_pressed = 2131299840;
    public static final int notification_bg_normal = 2131299841;
    public static final int notification_bg_normal_pressed = 2131299842;
    public static final int notification_icon_background = 2131299843;
    public static final int notification_template_icon_bg = 2131299844;
    public static final int notification_template_icon_low_bg = 2131299845;
    public static final int notification_tile_bg = 2131299846;
    public static final int notify_panel_notification_icon_bg = 2131299847;
    public static final int over = 2131299860;
    public static final int over_new = 2131299861;
    /**
     * Every perrier_ entry falls in one consecutive run, from 2131299866 to 2131299889, because
     * all their names share the prefix. The run itself is not guaranteed to stay contiguous or in
     * place after drawables are added.
     */
    public static final int perrier_add_subclass_device_loading = 2131299866;
    public static final int perrier_background_dialog = 2131299867;
    public static final int perrier_btn_01_normal_big = 2131299868;
    public static final int perrier_btn_01_pressed_big = 2131299869;
    public static final int perrier_checkbox_light = 2131299870;
    public static final int perrier_checkbox_off = 2131299871;
    public static final int perrier_common_dialog_button_click_bg = 2131299872;
    public static final int perrier_common_dialog_button_click_shape_rectangle_gray = 2131299873;
    public static final int perrier_common_dialog_user_comfirm_bg = 2131299874;
    public static final int perrier_devices_img_default = 2131299875;
    public static final int perrier_hwbutton_big_bg_stroked = 2131299876;
    public static final int perrier_hwradiobutton_checked_bg = 2131299877;
    public static final int perrier_hwradiobutton_checked_disable_bg = 2131299878;
    public static final int perrier_hwradiobutton_emui = 2131299879;
    public static final int perrier_hwradiobutton_off2on = 2131299880;
    public static final int perrier_hwradiobutton_on2off = 2131299881;
    public static final int perrier_hwradiobutton_unchecked_bg = 2131299882;
    public static final int perrier_hwradiobutton_unchecked_disable_bg = 2131299883;
    public static final int perrier_progress_hub_bg = 2131299884;
    public static final int perrier_selector_btn_big_bg = 2131299885;
    public static final int perrier_selector_list_check = 2131299886;
    public static final int perrier_selector_text_button_background = 2131299887;
    public static final int perrier_seprator_list_view = 2131299888;
    public static final int perrier_toast_new_bg = 2131299889;
    public static final int progressbar_preview = 2131299919;
    public static final int public_progressbar_circle = 2131299924;
    public static final int question = 2131299929;
    public static final int toast = 2131300443;
    public static final int tooltip_frame_dark = 2131300446;
    public static final int tooltip_frame_light = 2131300447;
    }

    /**
     * Each constant is a view or resource identifier that is looked up at runtime, for example with
     * findViewById. The values rise strictly with the names in sorted order. Renumbering one entry by
     * hand would break that order and could collide with an identifier of another resource type.
     */
    public static final class id {
    /**
     * Upper-case names such as FILL and STROKE come before every lower-case name because the sort
     * is by character code. Their values are also the lowest in the class.
     */
    public static final int FILL = 2131492888;
    public static final int STROKE = 2131492925;
    public static final int about = 2131492951;
    public static final int accessibility_action_clickable_span = 2131492969;
    /**
     * The numbered custom actions are sorted as text, not as numbers. That puts 10 through 19
     * between 1 and 2, and their values follow that text order. Code that loops over these actions
     * must not assume action_n equals action_0 plus n.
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
    /**
     * This value comes after action_19 and before action_20 because of the text ordering. So
     * action_2 minus action_0 is 12, not 2.
     */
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
     * Gaps between neighbouring values, such as 2131493002 to 2131493016 here, are normal. The
     * skipped numbers belong to identifiers that are not listed in this class, so code must not
     * step from one value to reach the next.
     */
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
    /**
     * Names like always, never, forever, gone and invisible share the identifier space with view
     * identifiers. Two constants in this class never have the same value, so a switch over these
     * identifiers stays unambiguous.
     */
    public static final int always = 2131493328;
    public static final int answer_select_content = 2131493333;
    public static final int answer_select_image = 2131493334;
    public static final int async = 2131493359;
    public static final int battery = 2131493509;
    public static final int battery_box_p = 2131493510;
    public static final int battery_box_title = 2131493511;
    public static final int battery_box_tx = 2131493512;
    public static final int battery_glasses_p = 2131493513;
    public static final int battery_glasses_title = 2131493514;
    public static final int battery_glasses_tx = 2131493515;
    public static final int battery_p = 2131493516;
    public static final int battery_show = 2131493517;
    public static final int battery_x = 2131493518;
    public static final int blocking = 2131493536;
    public static final int bottom = 2131493582;
    public static final int bottom_lay = 2131493591;
    public static final int btn_cancel_download = 2131493653;
    public static final int btn_cancel_update = 2131493654;
    public static final int btn_check_update = 2131493655;
    public static final int btn_checking = 2131493656;
    public static final int btn_download = 2131493664;
    public static final int btn_known = 2131493674;
    public static final int btn_success = 2131493693;
    public static final int btn_update = 2131493696;
    public static final int bubble_type = 2131493708;
    public static final int butt = 2131493711;
    public static final int buttonPanel = 2131493713;
    public static final int button_type = 2131493736;
    public static final int cardView = 2131493759;
    public static final int card_button_type = 2131493764;
    public static final int card_type = 2131493785;
    public static final int check_image = 2131493868;
    public static final int check_name = 2131493869;
    public static final int check_ota_info = 2131493872;
    public static final int check_sub_name = 2131493873;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chronometer = 2131493886;
    public static final int circle_check_view = 2131493887;
    public static final int circle_current_version = 2131493888;
    public static final int click_card_container = 2131493901;
    public static final int click_card_framelayout = 2131493903;
    public static final int click_guide = 2131493904;
    public static final int click_guide_msg = 2131493905;
    public static final int club = 2131493924;
    public static final int column_layout = 2131493975;
    public static final int connect_state = 2131494038;
    public static final int container = 2131494067;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_layout = 2131494076;
    public static final int content_type = 2131494082;
    public static final int count_btn = 2131494098;
    public static final int current_version_view = 2131494201;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int delete_device = 2131494296;
    public static final int delete_device_line = 2131494298;
    public static final int device_setting = 2131494568;
    public static final int device_settings = 2131494574;
    public static final int dialog_add_device_binding_image = 2131494663;
    public static final int dialog_add_device_binding_text = 2131494664;
    public static final int dialog_agreemessage = 2131494665;
    public static final int dialog_button = 2131494680;
    public static final int dialog_checkbox = 2131494683;
    public static final int dialog_checkbox_layout = 2131494684;
    public static final int dialog_content = 2131494686;
    public static final int dialog_device_title = 2131494704;
    public static final int dialog_list_view = 2131494718;
    public static final int dialog_logic_meet_all = 2131494719;
    public static final int dialog_logic_meet_all_rb = 2131494720;
    public static final int dialog_logic_meet_all_text = 2131494721;
    public static final int dialog_logic_meet_any = 2131494722;
    public static final int dialog_logic_meet_any_rb = 2131494723;
    public static final int dialog_logic_meet_any_text = 2131494724;
    public static final int dialog_message = 2131494725;
    public static final int dialog_message_dual_auth = 2131494729;
    public static final int dialog_message_key_guard = 2131494730;
    public static final int dialog_message_root = 2131494731;
    public static final int dialog_title = 2131494736;
    public static final int dialog_title_message_button_bottom_layout = 2131494738;
    public static final int dialog_title_message_button_button_layout = 2131494739;
    public static final int dialog_title_message_button_title = 2131494741;
    public static final int dialog_title_message_negative_button = 2131494742;
    public static final int divider = 2131494759;
    public static final int dividing_line = 2131494769;
    /**
     * The double-click, long-press, short-press and slide entries form matching left and right
     * groups. Code that pairs a left view with its right partner has to pick each constant by
     * name, because the two sides do not sit at a fixed distance apart.
     */
    public static final int double_click_left = 2131494786;
    public static final int double_click_left_content = 2131494787;
    public static final int double_click_right = 2131494788;
    public static final int double_click_right_content = 2131494789;
    public static final int edit_query = 2131494827;
    public static final int end = 2131494895;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int faq = 2131495007;
    public static final int feeback_text = 2131495041;
    public static final int find_glasses = 2131495094;
    public static final int force_update = 2131495166;
    public static final int forever = 2131495168;
    public static final int gone = 2131495241;
    public static final int group_divider = 2131495260;
    public static final int guide_img = 2131495270;
    public static final int guide_title = 2131495273;
    public static final int hd_record = 2131495312;
    public static final int hd_record_button = 2131495313;
    public static final int hd_record_switch = 2131495314;
    public static final int hd_recording = 2131495315;
    public static final int hdrecord_item = 2131495316;
    public static final int help = 2131495350;
    public static final int home = 2131495437;
    public static final int hotline_line = 2131495594;
    public static final int hwSubTabViewContainer = 2131495638;
    public static final int hw_cardview = 2131495646;
    public static final int hwlistpattern_text = 2131495895;
    public static final int hwsubtab_function_icon = 2131495947;
    public static final int icon = 2131495975;
    public static final int icon_group = 2131495980;
    public static final int image = 2131496008;
    public static final int image_margin = 2131496019;
    public static final int img_tips_ota_update = 2131496045;
    public static final int info = 2131496062;
    public static final int intellect_volume_button = 2131496073;
    public static final int intellect_volume_item = 2131496074;
    public static final int intellect_volume_switch = 2131496075;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int item_height_version = 2131496131;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int ivLogo = 2131496217;
    public static final int ivNotification = 2131496218;
    public static final int ivUpdate = 2131496219;
    public static final int iv_battery = 2131496231;
    public static final int iv_home_glasses = 2131496285;
    public static final int language_listview = 2131496452;
    public static final int language_setting = 2131496453;
    public static final int language_setting_content = 2131496454;
    public static final int left = 2131496552;
    /**
     * Each gesture group lists an option container followed by its choices in alphabetical order,
     * for example left_double_click, then _no, _play_pause, _voice. A new choice is placed by its
     * name, which moves the values of the entries after it.
     */
    public static final int left_double_click = 2131496564;
    public static final int left_double_click_no = 2131496565;
    public static final int left_double_click_play_pause = 2131496566;
    public static final int left_double_click_voice = 2131496567;
    public static final int left_slide = 2131496570;
    public static final int left_slide_last_or_next = 2131496571;
    public static final int left_slide_none = 2131496572;
    public static final int left_slide_volume_control = 2131496573;
    public static final int line = 2131496613;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int line_battery = 2131496617;
    public static final int linear = 2131496631;
    public static final int linearlayout = 2131496643;
    public static final int listMode = 2131496651;
    public static final int list_content = 2131496653;
    public static final int list_item = 2131496659;
    public static final int list_select_image = 2131496670;
    public static final int ll_dialog = 2131496740;
    public static final int ll_list_content = 2131496774;
    public static final int ll_new_version = 2131496783;
    public static final int ll_progress = 2131496789;
    public static final int ll_title = 2131496829;
    public static final int loading_connect = 2131496864;
    public static final int logo_layout = 2131496896;
    public static final int long_hold = 2131496901;
    public static final int long_hold_face_translate = 2131496902;
    public static final int long_hold_no = 2131496903;
    public static final int long_hold_voice_memo = 2131496904;
    public static final int long_press_left = 2131496905;
    public static final int long_press_left_content = 2131496906;
    public static final int main_page_title = 2131496995;
    public static final int message = 2131497026;
    public static final int more = 2131497112;
    public static final int more_info = 2131497117;
    public static final int more_info_imageview = 2131497118;
    public static final int more_setting = 2131497120;
    public static final int multiply = 2131497193;
    public static final int negative_btn = 2131497251;
    public static final int never = 2131497268;
    public static final int new_version_title = 2131497279;
    public static final int new_version_view = 2131497280;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int nps_commit = 2131497379;
    public static final int nps_recyclerview = 2131497385;
    public static final int nps_title_tv = 2131497386;
    public static final int off = 2131497409;
    public static final int on = 2131497434;
    public static final int option_button = 2131497457;
    public static final int ota_points_layout = 2131497463;
    public static final int ota_title = 2131497464;
    public static final int packed = 2131497497;
    public static final int pair_device_des2 = 2131497505;
    public static final int pair_new_device = 2131497506;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int pbNotification = 2131497516;
    public static final int pb_ota = 2131497518;
    public static final int percent = 2131497523;
    public static final int perception_button = 2131497524;
    public static final int perception_item = 2131497525;
    public static final int perception_switch = 2131497526;
    public static final int phone_call = 2131497565;
    public static final int positive_btn = 2131497623;
    public static final int progress_circular = 2131497675;
    public static final int progress_horizontal = 2131497677;
    public static final int radial = 2131497738;
    public static final int radio = 2131497739;
    public static final int radio_btn = 2131497743;
    public static final int radio_btn_rel = 2131497744;
    public static final int reback = 2131497778;
    public static final int reback_layout = 2131497779;
    public static final int rebackfiji = 2131497780;
    public static final int reconnect = 2131497791;
    public static final int relative_layout0 = 2131497826;
    public static final int respect_button = 2131497857;
    public static final int respect_switch = 2131497858;
    public static final int right = 2131497871;
    /**
     * The right-side gesture choices mirror the left-side ones in the same suffix order. Their
     * differences from the group head match the left side here, but only because the names line
     * up.
     */
    public static final int right_double_click = 2131497885;
    public static final int right_double_click_no = 2131497886;
    public static final int right_double_click_play_pause = 2131497887;
    public static final int right_double_click_voice = 2131497888;
    public static final int right_icon = 2131497889;
    public static final int right_side = 2131497895;
    public static final int right_slide = 2131497896;
    public static final int right_slide_last_or_next = 2131497897;
    public static final int right_slide_none = 2131497898;
    public static final int right_slide_volume_control = 2131497899;
    public static final int ripple_view = 2131497902;
    public static final int rl_language_setting = 2131497961;
    public static final int rl_nps_tips = 2131497968;
    public static final int root_content_layout = 2131498062;
    public static final int round = 2131498068;
    public static final int saving_mode_button = 2131498096;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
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
    public static final int select_view = 2131498276;
    public static final int short_press_left = 2131498424;
    public static final int short_press_left_content = 2131498425;
    public static final int shortcut = 2131498426;
    public static final int size_new_version = 2131498468;
    public static final int slide_left = 2131498478;
    public static final int slide_left_content = 2131498479;
    public static final int slide_right = 2131498480;
    public static final int slide_right_content = 2131498481;
    public static final int smart_respect = 2131498490;
    public static final int solid = 2131498548;
    public static final int solid_line = 2131498549;
    public static final int spacer = 2131498566;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int square = 2131498613;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int start = 2131498621;
    public static final int state = 2131498635;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int sweep = 2131498712;
    public static final int tabMode = 2131498825;
    public static final int tab_layout = 2131498827;
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int telephone_hotline = 2131498860;
    public static final int text = 2131498871;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int text_view = 2131498899;
    public static final int time = 2131498969;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int title_divider = 2131499046;
    public static final int title_language = 2131499047;
    public static final int title_template = 2131499055;
    public static final int toolbar = 2131499071;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int tvLabel = 2131499118;
    public static final int tvStatus = 2131499120;
    public static final int tvTime = 2131499121;
    public static final int tvTip = 2131499122;
    public static final int tvTips = 2131499123;
    public static final int tvTitle = 2131499124;
    public static final int tv_change_log_empty = 2131499170;
    public static final int tv_change_log_msg = 2131499171;
    public static final int tv_current_version = 2131499202;
    public static final int tv_message_toast = 2131499313;
    public static final int tv_new_version = 2131499326;
    public static final int tv_nps_tip_content = 2131499335;
    public static final int tv_nps_tip_no = 2131499336;
    public static final int tv_nps_tip_ok = 2131499337;
    public static final int tv_nps_tip_title = 2131499338;
    public static final int tv_ota_points1 = 2131499346;
    public static final int tv_progress_num = 2131499361;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int up = 2131499567;
    public static final int update = 2131499568;
    public static final int update_arrow = 2131499569;
    public static final int version_size_view = 2131499679;
    public static final int view_pager = 2131499700;
    /**
     * The misspelled name is the key that layouts use to refer to this view. Correcting the
     * spelling here alone would leave those references unmatched.
     */
    public static final int wating_dialog_msg = 2131499782;
    public static final int wear_detection = 2131499787;
    public static final int wrap = 2131499867;
    public static final int wrap_content = 2131499869;
    }

    public static final class integer {
    /**
     * Each value is the key of an integer resource, not the integer itself. The actual duration,
     * alpha or count has to be read through Resources, for example getInteger.
     */
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    /**
     * The animation durations are resolved per configuration at runtime, so the same key can give
     * different numbers on different devices.
     */
    public static final int perrier_hwradiobutton_animation_duration = 2131558489;
    public static final int perrier_hwradiobutton_touch_scale_duration = 2131558490;
    public static final int status_bar_notification_info_maxnum = 2131558495;
    }

    public static final class interpolator {
    /**
     * Each constant names an interpolator resource that has to be loaded, for example with
     * AnimationUtils.loadInterpolator, before it can be used. The _0 and _1 suffixes are separate
     * resources and are sorted by name.
     */
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    /**
     * This entry is sorted after the btn_ group by its name, and its value is not contiguous with
     * theirs.
     */
    public static final int fast_out_slow_in = 2131623947;
    }

    /**
     * Each field is an Android resource ID that packs three parts into one int: package in the top
     * byte, type in the next byte, entry in the low 16 bits. For example, 2131755008 is 0x7F100000:
     * package 0x7F, type 0x10, entry 0. Every value in this class shares type 0x10, which is what
     * marks them as layouts. Pass these only to layout-taking calls such as setContentView or
     * LayoutInflater.inflate. A string or mipmap ID with the same low bits is a different resource.
     */
    public static final class layout {
    /**
     * Because these are static final int constants, javac copies the number into every class that
     * reads it. Changing a value here without recompiling all of those callers leaves them holding
     * the old ID, and it then resolves to the wrong resource or throws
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
     * Entry numbers do not run on continuously. abc_tooltip is entry 0x1B (2131755035), while
     * activity_click_guide is entry 0x4D (2131755085). Never derive one ID by adding an offset to
     * another; always reference the named field.
     */
    public static final int abc_tooltip = 2131755035;

    /**
     * IDs rise in the same order as the names sort alphabetically. New names therefore shift the
     * numbers of everything that sorts after them, which is another reason to use names rather
     * than stored numbers.
     */
    public static final int activity_click_guide = 2131755085;

    public static final int activity_device_setting = 2131755123;

    public static final int activity_fiji_device_setting = 2131755169;

    public static final int activity_fiji_main_page = 2131755170;

    public static final int activity_fiji_pair_new_device = 2131755171;

    public static final int activity_hdrecord = 2131755183;

    public static final int activity_intellect_greet = 2131755209;

    public static final int activity_intellect_volume = 2131755210;

    public static final int activity_intellect_wear = 2131755211;

    public static final int activity_language_setting = 2131755214;

    public static final int activity_main_page_activity = 2131755225;

    public static final int activity_nps = 2131755251;

    public static final int activity_ota = 2131755261;

    public static final int activity_ota_check = 2131755262;

    public static final int activity_ota_fiji = 2131755263;

    public static final int activity_saving_mode = 2131755293;

    public static final int activity_view_touchsettings = 2131755334;

    public static final int base_view_radiobutton = 2131755386;

    public static final int base_widget_subtablayout = 2131755387;

    public static final int custom_dialog = 2131755440;

    public static final int custom_list_dialog = 2131755460;

    public static final int custom_list_item = 2131755461;

    /**
     * This layout and fiji_main_page_content_pad hold adjacent entries (2131755609 and 2131755610)
     * but are distinct resources. Picking one must be done by the caller, because nothing here
     * selects between them.
     */
    public static final int fiji_main_page_content = 2131755609;

    public static final int fiji_main_page_content_pad = 2131755610;

    public static final int fragment_touchsettings_double_click = 2131755640;

    public static final int fragment_touchsettings_short_press = 2131755641;

    public static final int fragment_touchsettings_slide = 2131755642;

    public static final int language_adapter = 2131756339;

    public static final int more_info = 2131756496;

    public static final int notification_action = 2131756542;

    public static final int notification_action_tombstone = 2131756543;

    public static final int notification_content_view = 2131756544;

    public static final int notification_template_custom_big = 2131756552;

    public static final int notification_template_icon_group = 2131756553;

    public static final int notification_template_part_chronometer = 2131756557;

    public static final int notification_template_part_time = 2131756558;

    public static final int notification_update = 2131756559;

    public static final int nps_answer_layout = 2131756560;

    public static final int nps_anwser_item = 2131756561;

    public static final int nps_feedback_item = 2131756564;

    public static final int nps_footer_view = 2131756565;

    public static final int nps_list_diviver = 2131756566;

    public static final int nps_list_item_diviver = 2131756567;

    public static final int nps_title_item = 2131756569;

    public static final int perrier_custom_dialog = 2131756582;

    public static final int perrier_custom_dialog_item = 2131756583;

    public static final int perrier_custom_dialog_item_choose = 2131756584;

    public static final int perrier_custom_dialog_new = 2131756585;

    public static final int perrier_custom_dialog_title_item_picker_button = 2131756586;

    public static final int perrier_custom_dialog_user_nonentity = 2131756587;

    public static final int perrier_custom_whether_open_ble_dialog = 2131756588;

    public static final int perrier_dialog_add_device_binding = 2131756589;

    public static final int perrier_hwlistpattern_simple_list_item_singleline = 2131756590;

    public static final int perrier_toast_hub = 2131756591;

    public static final int perrier_toast_new = 2131756592;

    public static final int perrier_wait_dialog = 2131756593;

    public static final int select_dialog_item_material = 2131756647;

    public static final int select_dialog_multichoice_material = 2131756648;

    public static final int select_dialog_singlechoice_material = 2131756649;

    public static final int support_simple_spinner_dropdown_item = 2131756702;

    public static final int toast_view = 2131756733;

    public static final int widget_advanced_button_layout = 2131756793;
    }

    /**
     * Mipmap IDs use type byte 0x11. For example, dot is 2131820549, which is 0x7F110005, entry 5. Use
     * them with drawable or icon APIs, not as layouts.
     */
    public static final class mipmap {
    public static final int dot = 2131820549;

    public static final int ic_update_fiji = 2131820563;

    public static final int list_item_select = 2131820564;

    public static final int notification_normal = 2131820567;

    public static final int selector_off = 2131820568;

    public static final int selector_on = 2131820569;

    public static final int status_download = 2131820572;

    public static final int status_update = 2131820573;

    public static final int switch_off = 2131820574;

    public static final int switch_on = 2131820575;
    }

    /**
     * Plurals use type byte 0x12. For example, day_ago is 0x7F120009. Read them with
     * Resources.getQuantityString, passing the count both as the quantity and as any format argument.
     */
    public static final class plurals {
    public static final int day_ago = 2131886089;

    public static final int fiji_pair_device_count = 2131886091;

    public static final int hour_ago = 2131886118;

    public static final int minutes = 2131886126;

    public static final int month_ago = 2131886127;

    public static final int week_ago = 2131886178;

    public static final int year_ago = 2131886179;
    }

    /**
     * String IDs use type byte 0x14. For example, abc_action_bar_home_description is 2132017460, which
     * is 0x7F140034, entry 52. Read them through getString or getText. These values are compile-time
     * constants, so callers inline them, and any value changed here needs every user rebuilt before
     * the new number takes effect.
     */
    public static final class string {
    /**
     * The abc_ entries form the first block here, entries 0x34 to 0x4E. The next field jumps to
     * 2132017791, so this block is not contiguous with the rest. Do not iterate over IDs
     * numerically.
     */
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

    public static final int app_name_eyewear = 2132017791;

    public static final int app_name_fiji = 2132017792;

    public static final int app_no_new_version = 2132017794;

    public static final int app_run_error = 2132017822;

    public static final int bluetooth_disconnected_try_again = 2132017867;

    public static final int btn_delete = 2132017961;

    public static final int btn_known = 2132017963;

    public static final int cancel = 2132017985;

    /**
     * check_NewVersion_Failed and check_new_version_failed0 are two distinct entries, 2132018035
     * and 2132018038. Choosing one by name has to be done exactly, because the IDs are unrelated.
     */
    public static final int check_NewVersion_Failed = 2132018035;

    public static final int check_new_version_failed0 = 2132018038;

    public static final int check_update = 2132018039;

    public static final int checking_update = 2132018041;

    public static final int choose_right_action = 2132018060;

    public static final int click_guide = 2132018064;

    public static final int click_guide_msg = 2132018065;

    public static final int click_guide_tip = 2132018066;

    public static final int club = 2132018108;

    public static final int connect = 2132018159;

    public static final int connect_none = 2132018160;

    public static final int connect_time_out = 2132018162;

    public static final int connected = 2132018163;

    public static final int connecting = 2132018166;

    public static final int current_sw_version = 2132018198;

    public static final int declare = 2132018210;

    public static final int device_forbidon_to_ota = 2132018398;

    public static final int device_settings = 2132018463;

    public static final int dialog_msg_delete_device = 2132018563;

    public static final int dialog_update_interrupt_message = 2132018569;

    public static final int dialog_wipe_interrupt_message = 2132018570;

    public static final int double_click_left = 2132018590;

    public static final int double_click_no = 2132018591;

    public static final int double_click_right = 2132018592;

    public static final int download_done = 2132018593;

    public static final int download_fail = 2132018594;

    public static final int download_failed_back_to_mainpage = 2132018595;

    public static final int download_success = 2132018599;

    public static final int download_version = 2132018600;

    /**
     * en_GB, zh and zh_CN are ordinary string entries. Like every other field here, their numbers
     * depend only on alphabetical position, not on any locale value.
     */
    public static final int en_GB = 2132018617;

    public static final int enable_voice_assistant = 2132018618;

    public static final int error_get_device_version = 2132018628;

    /**
     * The error_ota_ strings sit in consecutive entries, from 2132018630 through 2132018643. Even
     * so, mapping an error code to a message by arithmetic on these IDs would break as soon as a
     * name is added or removed in this range.
     */
    public static final int error_ota_bluetooth_break = 2132018630;

    public static final int error_ota_box_battery_low = 2132018631;

    public static final int error_ota_box_is_open = 2132018632;

    public static final int error_ota_device_battery_low = 2132018633;

    public static final int error_ota_ear_device_not_intobox = 2132018634;

    public static final int error_ota_file_check_error = 2132018635;

    public static final int error_ota_file_non_existent = 2132018636;

    public static final int error_ota_file_request = 2132018637;

    public static final int error_ota_get_device_version = 2132018638;

    public static final int error_ota_get_result = 2132018639;

    public static final int error_ota_phone_battery_low = 2132018640;

    public static final int error_ota_put_in_box_timeout = 2132018641;

    public static final int error_ota_request_timeout = 2132018642;

    public static final int error_ota_service_killed = 2132018643;

    public static final int error_reach_max_resend = 2132018644;

    public static final int error_setting_msg = 2132018645;

    public static final int eyewear_delete_device = 2132018651;

    public static final int eyewear_ok = 2132018652;

    public static final int eyewear_update = 2132018653;

    public static final int face_to_face_translate = 2132018656;

    public static final int faq = 2132018702;

    public static final int fiji_about_glasses = 2132018833;

    public static final int fiji_connect_fail = 2132018834;

    /**
     * The fiji_error_ota_ strings are a separate consecutive run, 2132018835 to 2132018842, and do
     * not share numbers with the error_ota_ run. Messages for the two flows must be selected from
     * their own fields.
     */
    public static final int fiji_error_ota_bluetooth_download_fail = 2132018835;

    public static final int fiji_error_ota_error_param = 2132018836;

    public static final int fiji_error_ota_file_error = 2132018837;

    public static final int fiji_error_ota_file_verify_failed = 2132018838;

    public static final int fiji_error_ota_low_battery = 2132018839;

    public static final int fiji_error_ota_not_in_box = 2132018840;

    public static final int fiji_error_ota_refuse_update = 2132018841;

    public static final int fiji_error_ota_state_error = 2132018842;

    public static final int fiji_more_settings = 2132018843;

    public static final int fiji_no_changelog = 2132018844;

    public static final int fiji_ota_update_record_title = 2132018845;

    public static final int fiji_pair = 2132018846;

    public static final int fiji_pair_device_des1 = 2132018847;

    public static final int fiji_pair_device_des2 = 2132018848;

    public static final int fiji_pair_device_des3 = 2132018849;

    public static final int fiji_pair_device_dialog_disconnect = 2132018850;

    public static final int fiji_pair_device_failed = 2132018851;

    public static final int fiji_pair_device_start = 2132018852;

    public static final int fiji_sub_title_enable = 2132018853;

    public static final int fiji_update_done = 2132018854;

    public static final int fiji_update_done_tips = 2132018855;

    public static final int fiji_update_screen = 2132018856;

    public static final int fiji_wear_perception = 2132018857;

    public static final int file_verify_failed = 2132018858;

    public static final int find_glasses = 2132018865;

    public static final int find_new_version = 2132018867;

    public static final int firmware_update = 2132018877;

    public static final int glasses = 2132018908;

    public static final int glasses_box = 2132018909;

    public static final int hd_record = 2132019198;

    public static final int hd_record_tip = 2132019199;

    public static final int hd_recording = 2132019200;

    public static final int help = 2132019217;

    public static final int hotline = 2132019964;

    public static final int intellect_volume = 2132020222;

    public static final int intellect_volume_tip = 2132020223;

    public static final int just_now = 2132020276;

    public static final int language_follow_system = 2132020366;

    public static final int language_follow_system_content = 2132020367;

    public static final int language_setting = 2132020368;

    public static final int language_setting_tips = 2132020369;

    public static final int language_settings = 2132020371;

    public static final int last_or_next = 2132020373;

    public static final int long_hold_tip = 2132020410;

    public static final int long_press_left = 2132020411;

    public static final int more = 2132020543;

    public static final int new_sw_version = 2132020670;

    public static final int none_function = 2132020762;

    public static final int not_set = 2132020771;

    public static final int not_update = 2132020774;

    public static final int not_update_tips = 2132020775;

    public static final int notification_download = 2132020781;

    public static final int notification_find_new_version = 2132020783;

    public static final int notification_update = 2132020784;

    public static final int notwifi_warning = 2132020788;

    public static final int nps_page_title = 2132020793;

    public static final int nps_submit = 2132020797;

    public static final int nps_submit_success = 2132020799;

    public static final int nps_tips_content = 2132020803;

    public static final int nps_tips_no = 2132020804;

    public static final int nps_tips_ok = 2132020805;

    public static final int nps_tips_title = 2132020806;

    public static final int open_system_bluetooth = 2132020852;

    public static final int ota_update_newtips1 = 2132020867;

    public static final int pair_msg = 2132020883;

    public static final int perrier_emui_text_font_family_medium = 2132020940;

    public static final int perrier_emui_text_font_family_regular = 2132020941;

    public static final int perrier_homecommon_sdk_bridge_sub_bridge_binding = 2132020942;

    public static final int perrier_not_remind = 2132020943;

    public static final int phone_call = 2132020947;

    public static final int play_pause = 2132020965;

    public static final int put_file_in_file_explore = 2132021080;

    public static final int quick_setting = 2132021088;

    public static final int quick_setting_double_click = 2132021089;

    public static final int quick_setting_long_hold = 2132021090;

    public static final int quick_setting_slide = 2132021091;

    public static final int reconnect = 2132021116;

    public static final int reject_call = 2132021126;

    public static final int retry = 2132021142;

    public static final int saving_mode = 2132021166;

    public static final int saving_mode_tip = 2132021167;

    public static final int search_menu_title = 2132021276;

    public static final int short_press_left = 2132021526;

    public static final int size_version = 2132021645;

    public static final int slide_left = 2132021656;

    public static final int slide_right = 2132021657;

    public static final int smart_respect = 2132021665;

    public static final int smart_respect_tips = 2132021666;

    /**
     * status_bar_notification_info_overflow is 2132022102, which shows how wide the jumps between
     * neighbouring names can be. ID ranges say nothing about grouping.
     */
    public static final int status_bar_notification_info_overflow = 2132022102;

    public static final int sub_title = 2132022146;

    public static final int title = 2132022278;

    public static final int update_done = 2132022335;

    public static final int update_done_tips = 2132022336;

    public static final int update_failed = 2132022338;

    public static final int update_package_trans_error = 2132022347;

    public static final int update_screen = 2132022349;

    public static final int update_success = 2132022350;

    public static final int update_wait_device = 2132022354;

    public static final int voice_memo = 2132022432;

    public static final int volume_control = 2132022436;

    public static final int wait_dialog_message = 2132022437;

    public static final int wear_perception = 2132022520;

    public static final int wear_perception_tips = 2132022521;

    public static final int wifi_state = 2132022554;

    /**
     * zh and zh_CN are adjacent, 2132022576 and 2132022577, but they remain independent resources.
     */
    public static final int zh = 2132022576;

    public static final int zh_CN = 2132022577;
    }

    public static final class anim {
        public static final int perrier_add_subclass_device_loading = 0x7f010084;
    }
    public static final class array {
        public static final int language = 0x7f030050;
        public static final int language_content = 0x7f030051;
        public static final int language_content_fiji = 0x7f030052;
        public static final int language_fiji = 0x7f030055;
        public static final int psi_dft_eventid = 0x7f030061;
        public static final int psi_dft_op = 0x7f030062;
        public static final int psi_dft_type = 0x7f030063;
    }
    public static final class attr {
        public static final int fiji_fCloseIcon = 0x7f040209;
        public static final int fiji_fIcon = 0x7f04020a;
        public static final int fiji_fText = 0x7f04020b;
        public static final int fiji_isShowUpdate = 0x7f04020c;
        public static final int AutoSizeMinTextSize = 0x7f040003;
        public static final int AutoSizeStepGranularity = 0x7f040004;
        public static final int hwSubTabBlurColor = 0x7f040383;
        public static final int hwSubTabBlurType = 0x7f040384;
        public static final int hwSubTabIndicatorColor = 0x7f040388;
        public static final int hwSubTabIndicatorHeight = 0x7f040389;
        public static final int hwSubTabIndicatorPadding = 0x7f04038a;
        public static final int hwSubTabItemBg = 0x7f04038c;
        public static final int hwSubTabItemMargin = 0x7f04038d;
        public static final int hwSubTabItemMinWidth = 0x7f04038e;
        public static final int hwSubTabItemPadding = 0x7f04038f;
        public static final int hwSubTabItemTextColor = 0x7f040391;
        public static final int hwSubTabItemTextSize = 0x7f040392;
        public static final int check_id = 0x7f0400eb;
        public static final int check_name = 0x7f0400ec;
        public static final int check_state = 0x7f0400ed;
        public static final int check_sub_name = 0x7f0400ee;
        public static final int isShow_dividing = 0x7f0403df;
        public static final int perrier_fillColor = 0x7f0404ee;
        public static final int perrier_hwAutoSizeMinTextSize = 0x7f0404f1;
        public static final int perrier_hwAutoSizeStepGranularity = 0x7f0404f2;
        public static final int hwSubTabBarStyle = 0x7f040382;
    }
    public static final class color {
        public static final int base_subtablayout_emui_accent = 0x7f0600a1;
        public static final int colorRed = 0x7f060129;
        public static final int color_activity_main = 0x7f060130;
        public static final int color_red_star = 0x7f060154;
        public static final int fiji_color_subbg = 0x7f060422;
        public static final int qa_color = 0x7f060779;
    }
    public static final class dimen {
        public static final int base_list_item_height = 0x7f070998;
        public static final int base_subtablayout_indicator_height = 0x7f070999;
        public static final int base_subtablayout_item_margin = 0x7f07099a;
        public static final int base_subtablayout_margin = 0x7f07099b;
        public static final int base_subtablayout_padding = 0x7f07099c;
        public static final int base_subtablayout_text_size = 0x7f07099d;
        public static final int perrier_custom_dialog_min_width = 0x7f07099e;
    }
    public static final class style {
        public static final int Widget_Emui_SubTabLayoutBar = 0x7f150424;
        public static final int perrier_CustomDialog = 0x7f1504cb;
        public static final int perrier_Widget_Emui_ProgressBar = 0x7f1504ce;
    }
    public static final class styleable {
        public static final int[] AdvancedButtonWidget = {0x7f040209, 0x7f04020a, 0x7f04020b, 0x7f04020c};
        public static final int AdvancedButtonWidget_fiji_fCloseIcon = 0;
        public static final int AdvancedButtonWidget_fiji_fIcon = 1;
        public static final int AdvancedButtonWidget_fiji_fText = 2;
        public static final int AdvancedButtonWidget_fiji_isShowUpdate = 3;
        public static final int[] Auto_TextView = {0x7f040003, 0x7f040004};
        public static final int Auto_TextView_AutoSizeMinTextSize = 0;
        public static final int Auto_TextView_AutoSizeStepGranularity = 1;
        public static final int[] SubTabLayout = {0x7f040383, 0x7f040384, 0x7f040388, 0x7f040389, 0x7f04038a, 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040391, 0x7f040392};
        public static final int SubTabLayout_hwSubTabBlurColor = 0;
        public static final int SubTabLayout_hwSubTabBlurType = 1;
        public static final int SubTabLayout_hwSubTabIndicatorColor = 2;
        public static final int SubTabLayout_hwSubTabIndicatorHeight = 3;
        public static final int SubTabLayout_hwSubTabIndicatorPadding = 4;
        public static final int SubTabLayout_hwSubTabItemBg = 5;
        public static final int SubTabLayout_hwSubTabItemMargin = 6;
        public static final int SubTabLayout_hwSubTabItemMinWidth = 7;
        public static final int SubTabLayout_hwSubTabItemPadding = 8;
        public static final int SubTabLayout_hwSubTabItemTextColor = 9;
        public static final int SubTabLayout_hwSubTabItemTextSize = 10;
        public static final int[] base_view_radiobutton = {0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0403df};
        public static final int base_view_radiobutton_check_id = 0;
        public static final int base_view_radiobutton_check_name = 1;
        public static final int base_view_radiobutton_check_state = 2;
        public static final int base_view_radiobutton_check_sub_name = 3;
        public static final int base_view_radiobutton_isShow_dividing = 4;
        public static final int[] perrier_HwProgressBar = {0x7f0404ee};
        public static final int perrier_HwProgressBar_perrier_fillColor = 0;
        public static final int[] perrier_HwTextView = {0x7f0404f1, 0x7f0404f2};
        public static final int perrier_HwTextView_perrier_hwAutoSizeMinTextSize = 0;
        public static final int perrier_HwTextView_perrier_hwAutoSizeStepGranularity = 1;
    }
}
