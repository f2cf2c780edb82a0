package com.huawei.smarthome.deviceadd.ui;

/**
 * Each field is a resource identifier, not the configured value itself. A field like
 * hwprogressbar_duration holds a lookup key, and the real number comes from
 * Resources.getInteger(id) at run time. Doing arithmetic on the field directly gives a meaningless
 * result.
 */
public final class R$integer {
    /**
     * These are static final int constants, so javac copies their values into every class that
     * reads them. If the ids are regenerated, any caller compiled against the old class keeps the
     * stale number until it is rebuilt too.
     */
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int app_bar_elevation_anim_duration = 2131558402;
    public static final int auxiliary_text_view_max_lines = 2131558403;
    public static final int bottom_sheet_slide_duration = 2131558404;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    public static final int design_snackbar_text_max_lines = 2131558407;
    public static final int design_tab_indicator_anim_duration_ms = 2131558408;
    /**
     * Only the key is fixed here. The value behind it can differ per resource qualifier, so code
     * should read it each time through the current Resources rather than caching it across
     * configuration changes.
     */
    public static final int emui_device_type = 2131558409;
    public static final int hide_password_duration = 2131558410;
    public static final int hiscenario_max_two_lines = 2131558411;
    public static final int hwanimations_hover_animation_duration = 2131558412;
    public static final int hwappbarpattern_split_menu_min_textsize = 2131558413;
    public static final int hwappbarpattern_split_menu_normal_textsize = 2131558414;
    public static final int hwappbarpattern_split_menu_textsize_step = 2131558415;
    public static final int hwappbarpattern_subtitle_min_textsize = 2131558416;
    public static final int hwappbarpattern_subtitle_normal_textsize = 2131558417;
    public static final int hwappbarpattern_title_min_textsize = 2131558418;
    public static final int hwappbarpattern_title_normal_textsize = 2131558419;
    public static final int hwappbarpattern_title_textsize_step = 2131558420;
    public static final int hwbottomnavigationview_blur_type_with_dark_mask = 2131558421;
    public static final int hwbottomnavigationview_blur_type_with_gray_mask = 2131558422;
    public static final int hwbottomnavigationview_icon_anim_duration = 2131558423;
    public static final int hwbottomnavigationview_item_land_textsize = 2131558424;
    public static final int hwbottomnavigationview_item_min_textsize = 2131558425;
    public static final int hwbottomnavigationview_space_thread = 2131558426;
    public static final int hwbottomnavigationview_text_stepgranularity = 2131558427;
    public static final int hwbutton_single_line = 2131558428;
    public static final int hwcheckbox_animation_duration = 2131558429;
    public static final int hwcheckbox_inner_animation_duration = 2131558430;
    /**
     * The count and max_count entries come in pairs and each has its own id. Reading one id when
     * the other was meant gives no compile error, so callers must choose the pair member by name.
     */
    public static final int hwcolumnsystem_cs_bottomsheet_count = 2131558431;
    public static final int hwcolumnsystem_cs_bottomsheet_max_count = 2131558432;
    public static final int hwcolumnsystem_cs_bubble_count = 2131558433;
    public static final int hwcolumnsystem_cs_bubble_max_count = 2131558434;
    public static final int hwcolumnsystem_cs_button_count = 2131558435;
    public static final int hwcolumnsystem_cs_button_max_count = 2131558436;
    public static final int hwcolumnsystem_cs_card_button_count = 2131558437;
    public static final int hwcolumnsystem_cs_card_button_max_count = 2131558438;
    public static final int hwcolumnsystem_cs_card_count = 2131558439;
    public static final int hwcolumnsystem_cs_card_double_button_count = 2131558440;
    public static final int hwcolumnsystem_cs_card_double_button_max_count = 2131558441;
    public static final int hwcolumnsystem_cs_card_max_count = 2131558442;
    public static final int hwcolumnsystem_cs_content_count = 2131558443;
    public static final int hwcolumnsystem_cs_content_max_count = 2131558444;
    public static final int hwcolumnsystem_cs_double_button_count = 2131558445;
    public static final int hwcolumnsystem_cs_double_button_max_count = 2131558446;
    public static final int hwcolumnsystem_cs_large_bottomtab_count = 2131558447;
    public static final int hwcolumnsystem_cs_large_bottomtab_max_count = 2131558448;
    public static final int hwcolumnsystem_cs_large_toolbar_count = 2131558449;
    public static final int hwcolumnsystem_cs_large_toolbar_max_count = 2131558450;
    public static final int hwcolumnsystem_cs_lower_large_dialog_count = 2131558451;
    public static final int hwcolumnsystem_cs_lower_large_dialog_max_count = 2131558452;
    public static final int hwcolumnsystem_cs_lower_small_dialog_count = 2131558453;
    public static final int hwcolumnsystem_cs_lower_small_dialog_max_count = 2131558454;
    public static final int hwcolumnsystem_cs_menu_count = 2131558455;
    public static final int hwcolumnsystem_cs_menu_max_count = 2131558456;
    public static final int hwcolumnsystem_cs_small_bottomtab_count = 2131558457;
    public static final int hwcolumnsystem_cs_small_bottomtab_max_count = 2131558458;
    public static final int hwcolumnsystem_cs_small_toolbar_count = 2131558459;
    public static final int hwcolumnsystem_cs_small_toolbar_max_count = 2131558460;
    public static final int hwcolumnsystem_cs_toast_count = 2131558461;
    public static final int hwcolumnsystem_cs_toast_max_count = 2131558462;
    /**
     * The total count has a single id with no max counterpart, unlike the paired entries around
     * it.
     */
    public static final int hwcolumnsystem_cs_total_count = 2131558463;
    public static final int hwcolumnsystem_cs_upper_large_dialog_count = 2131558464;
    public static final int hwcolumnsystem_cs_upper_large_dialog_max_count = 2131558465;
    public static final int hwcolumnsystem_cs_upper_small_dialog_count = 2131558466;
    public static final int hwcolumnsystem_cs_upper_small_dialog_max_count = 2131558467;
    public static final int hwprogressbar_background_ring_alpha = 2131558468;
    public static final int hwprogressbar_comet_range_degrees = 2131558469;
    public static final int hwprogressbar_comet_tail_count = 2131558470;
    public static final int hwprogressbar_duration = 2131558471;
    public static final int hwprogressbar_ring_alpha = 2131558472;
    public static final int hwradiobutton_animation_duration = 2131558473;
    public static final int hwradiobutton_touch_scale_duration = 2131558474;
    public static final int hwsubtab_bg_blur_type = 2131558475;
    public static final int hwswitch_animation_duration = 2131558476;
    public static final int hwswitch_inner_2_l_duration = 2131558477;
    public static final int hwswitch_inner_2_r_duration = 2131558478;
    /**
     * The ids in this class run in one unbroken step-of-one sequence. The numbers carry no meaning
     * beyond identity, so no code should depend on their order or spacing.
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
    public static final int perrier_hwradiobutton_animation_duration = 2131558489;
    public static final int perrier_hwradiobutton_touch_scale_duration = 2131558490;
    /**
     * The two port entries are integer resources like every other entry here. The port numbers
     * live in the resource value, not in these constants.
     */
    public static final int react_native_dev_server_port = 2131558491;
    public static final int react_native_inspector_proxy_port = 2131558492;
    /**
     * Names such as rotation and title_bg_color are only keys into the integer resource type. They
     * must be resolved with getInteger, not as a color or angle resource.
     */
    public static final int rotation = 2131558493;
    public static final int show_password_duration = 2131558494;
    public static final int status_bar_notification_info_maxnum = 2131558495;
    public static final int title_bg_color = 2131558496;
}
