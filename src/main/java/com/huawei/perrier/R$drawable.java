package com.huawei.perrier;

/**
 * Drawable resource IDs for this package, one int per drawable. Each value is a compile-time
 * constant, so Java copies it into every class that reads it. A changed value therefore reaches
 * callers only after they are recompiled too. The numbers come from the resource build and can
 * shift whenever drawables are added or removed. Look drawables up through these fields and never
 * store the raw ints in preferences, files or messages that outlive one build.
 */
public final class R$drawable {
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
