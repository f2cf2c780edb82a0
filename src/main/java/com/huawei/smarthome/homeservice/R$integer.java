package com.huawei.smarthome.homeservice;

/**
* integer资源文件
*/
public final class R$integer {

    /**
     * abc_config_activityDefaultDur
     */
    public static final int abc_config_activityDefaultDur = 0x7f0d0000;

    /**
     * abc_config_activityShortDur
     */
    public static final int abc_config_activityShortDur = 0x7f0d0001;

    /**
     * app_bar_elevation_anim_duration
     */
    public static final int app_bar_elevation_anim_duration = 0x7f0d0002;

    /**
     * auxiliary_text_view_max_lines
     */
    public static final int auxiliary_text_view_max_lines = 0x7f0d0003;

    /**
     * bottom_sheet_slide_duration
     */
    public static final int bottom_sheet_slide_duration = 0x7f0d0004;

    /**
     * cancel_button_image_alpha
     */
    public static final int cancel_button_image_alpha = 0x7f0d0005;

    /**
     * config_tooltipAnimTime
     */
    public static final int config_tooltipAnimTime = 0x7f0d0006;

    /**
     * design_snackbar_text_max_lines
     */
    public static final int design_snackbar_text_max_lines = 0x7f0d0007;

    /**
     * design_tab_indicator_anim_duration_ms
     */
    public static final int design_tab_indicator_anim_duration_ms = 0x7f0d0008;

    /**
     * emui_device_type
     */
    public static final int emui_device_type = 0x7f0d0009;

    /**
     * hide_password_duration
     */
    public static final int hide_password_duration = 0x7f0d000a;

    /**
     * hiscenario_max_two_lines
     */
    public static final int hiscenario_max_two_lines = 0x7f0d000b;

    /**
     * hwanimations_hover_animation_duration
     */
    public static final int hwanimations_hover_animation_duration = 0x7f0d000c;

    /**
     * hwappbarpattern_split_menu_min_textsize
     */
    public static final int hwappbarpattern_split_menu_min_textsize = 0x7f0d000d;

    /**
     * hwappbarpattern_split_menu_normal_textsize
     */
    public static final int hwappbarpattern_split_menu_normal_textsize = 0x7f0d000e;

    /**
     * hwappbarpattern_split_menu_textsize_step
     */
    public static final int hwappbarpattern_split_menu_textsize_step = 0x7f0d000f;

    /**
     * hwappbarpattern_subtitle_min_textsize
     */
    public static final int hwappbarpattern_subtitle_min_textsize = 0x7f0d0010;

    /**
     * hwappbarpattern_subtitle_normal_textsize
     */
    public static final int hwappbarpattern_subtitle_normal_textsize = 0x7f0d0011;

    /**
     * hwappbarpattern_title_min_textsize
     */
    public static final int hwappbarpattern_title_min_textsize = 0x7f0d0012;

    /**
     * hwappbarpattern_title_normal_textsize
     */
    public static final int hwappbarpattern_title_normal_textsize = 0x7f0d0013;

    /**
     * hwappbarpattern_title_textsize_step
     */
    public static final int hwappbarpattern_title_textsize_step = 0x7f0d0014;

    /**
     * hwbottomnavigationview_blur_type_with_dark_mask
     */
    public static final int hwbottomnavigationview_blur_type_with_dark_mask = 0x7f0d0015;

    /**
     * hwbottomnavigationview_blur_type_with_gray_mask
     */
    public static final int hwbottomnavigationview_blur_type_with_gray_mask = 0x7f0d0016;

    /**
     * hwbottomnavigationview_icon_anim_duration
     */
    public static final int hwbottomnavigationview_icon_anim_duration = 0x7f0d0017;

    /**
     * hwbottomnavigationview_item_land_textsize
     */
    public static final int hwbottomnavigationview_item_land_textsize = 0x7f0d0018;

    /**
     * hwbottomnavigationview_item_min_textsize
     */
    public static final int hwbottomnavigationview_item_min_textsize = 0x7f0d0019;

    /**
     * hwbottomnavigationview_space_thread
     */
    public static final int hwbottomnavigationview_space_thread = 0x7f0d001a;

    /**
     * hwbottomnavigationview_text_stepgranularity
     */
    public static final int hwbottomnavigationview_text_stepgranularity = 0x7f0d001b;

    /**
     * hwbutton_single_line
     */
    public static final int hwbutton_single_line = 0x7f0d001c;

    /**
     * hwcheckbox_animation_duration
     */
    public static final int hwcheckbox_animation_duration = 0x7f0d001d;

    /**
     * hwcheckbox_inner_animation_duration
     */
    public static final int hwcheckbox_inner_animation_duration = 0x7f0d001e;

    /**
     * hwcolumnsystem_cs_bottomsheet_count
     */
    public static final int hwcolumnsystem_cs_bottomsheet_count = 0x7f0d001f;

    /**
     * hwcolumnsystem_cs_bottomsheet_max_count
     */
    public static final int hwcolumnsystem_cs_bottomsheet_max_count = 0x7f0d0020;

    /**
     * hwcolumnsystem_cs_bubble_count
     */
    public static final int hwcolumnsystem_cs_bubble_count = 0x7f0d0021;

    /**
     * hwcolumnsystem_cs_bubble_max_count
     */
    public static final int hwcolumnsystem_cs_bubble_max_count = 0x7f0d0022;

    /**
     * hwcolumnsystem_cs_button_count
     */
    public static final int hwcolumnsystem_cs_button_count = 0x7f0d0023;

    /**
     * hwcolumnsystem_cs_button_max_count
     */
    public static final int hwcolumnsystem_cs_button_max_count = 0x7f0d0024;

    /**
     * hwcolumnsystem_cs_card_button_count
     */
    public static final int hwcolumnsystem_cs_card_button_count = 0x7f0d0025;

    /**
     * hwcolumnsystem_cs_card_button_max_count
     */
    public static final int hwcolumnsystem_cs_card_button_max_count = 0x7f0d0026;

    /**
     * hwcolumnsystem_cs_card_count
     */
    public static final int hwcolumnsystem_cs_card_count = 0x7f0d0027;

    /**
     * hwcolumnsystem_cs_card_double_button_count
     */
    public static final int hwcolumnsystem_cs_card_double_button_count = 0x7f0d0028;

    /**
     * hwcolumnsystem_cs_card_double_button_max_count
     */
    public static final int hwcolumnsystem_cs_card_double_button_max_count = 0x7f0d0029;

    /**
     * hwcolumnsystem_cs_card_max_count
     */
    public static final int hwcolumnsystem_cs_card_max_count = 0x7f0d002a;

    /**
     * hwcolumnsystem_cs_content_count
     */
    public static final int hwcolumnsystem_cs_content_count = 0x7f0d002b;

    /**
     * hwcolumnsystem_cs_content_max_count
     */
    public static final int hwcolumnsystem_cs_content_max_count = 0x7f0d002c;

    /**
     * hwcolumnsystem_cs_double_button_count
     */
    public static final int hwcolumnsystem_cs_double_button_count = 0x7f0d002d;

    /**
     * hwcolumnsystem_cs_double_button_max_count
     */
    public static final int hwcolumnsystem_cs_double_button_max_count = 0x7f0d002e;

    /**
     * hwcolumnsystem_cs_large_bottomtab_count
     */
    public static final int hwcolumnsystem_cs_large_bottomtab_count = 0x7f0d002f;

    /**
     * hwcolumnsystem_cs_large_bottomtab_max_count
     */
    public static final int hwcolumnsystem_cs_large_bottomtab_max_count = 0x7f0d0030;

    /**
     * hwcolumnsystem_cs_large_toolbar_count
     */
    public static final int hwcolumnsystem_cs_large_toolbar_count = 0x7f0d0031;

    /**
     * hwcolumnsystem_cs_large_toolbar_max_count
     */
    public static final int hwcolumnsystem_cs_large_toolbar_max_count = 0x7f0d0032;

    /**
     * hwcolumnsystem_cs_lower_large_dialog_count
     */
    public static final int hwcolumnsystem_cs_lower_large_dialog_count = 0x7f0d0033;

    /**
     * hwcolumnsystem_cs_lower_large_dialog_max_count
     */
    public static final int hwcolumnsystem_cs_lower_large_dialog_max_count = 0x7f0d0034;

    /**
     * hwcolumnsystem_cs_lower_small_dialog_count
     */
    public static final int hwcolumnsystem_cs_lower_small_dialog_count = 0x7f0d0035;

    /**
     * hwcolumnsystem_cs_lower_small_dialog_max_count
     */
    public static final int hwcolumnsystem_cs_lower_small_dialog_max_count = 0x7f0d0036;

    /**
     * hwcolumnsystem_cs_menu_count
     */
    public static final int hwcolumnsystem_cs_menu_count = 0x7f0d0037;

    /**
     * hwcolumnsystem_cs_menu_max_count
     */
    public static final int hwcolumnsystem_cs_menu_max_count = 0x7f0d0038;

    /**
     * hwcolumnsystem_cs_small_bottomtab_count
     */
    public static final int hwcolumnsystem_cs_small_bottomtab_count = 0x7f0d0039;

    /**
     * hwcolumnsystem_cs_small_bottomtab_max_count
     */
    public static final int hwcolumnsystem_cs_small_bottomtab_max_count = 0x7f0d003a;

    /**
     * hwcolumnsystem_cs_small_toolbar_count
     */
    public static final int hwcolumnsystem_cs_small_toolbar_count = 0x7f0d003b;

    /**
     * hwcolumnsystem_cs_small_toolbar_max_count
     */
    public static final int hwcolumnsystem_cs_small_toolbar_max_count = 0x7f0d003c;

    /**
     * hwcolumnsystem_cs_toast_count
     */
    public static final int hwcolumnsystem_cs_toast_count = 0x7f0d003d;

    /**
     * hwcolumnsystem_cs_toast_max_count
     */
    public static final int hwcolumnsystem_cs_toast_max_count = 0x7f0d003e;

    /**
     * hwcolumnsystem_cs_total_count
     */
    public static final int hwcolumnsystem_cs_total_count = 0x7f0d003f;

    /**
     * hwcolumnsystem_cs_upper_large_dialog_count
     */
    public static final int hwcolumnsystem_cs_upper_large_dialog_count = 0x7f0d0040;

    /**
     * hwcolumnsystem_cs_upper_large_dialog_max_count
     */
    public static final int hwcolumnsystem_cs_upper_large_dialog_max_count = 0x7f0d0041;

    /**
     * hwcolumnsystem_cs_upper_small_dialog_count
     */
    public static final int hwcolumnsystem_cs_upper_small_dialog_count = 0x7f0d0042;

    /**
     * hwcolumnsystem_cs_upper_small_dialog_max_count
     */
    public static final int hwcolumnsystem_cs_upper_small_dialog_max_count = 0x7f0d0043;

    /**
     * hwprogressbar_background_ring_alpha
     */
    public static final int hwprogressbar_background_ring_alpha = 0x7f0d0044;

    /**
     * hwprogressbar_comet_range_degrees
     */
    public static final int hwprogressbar_comet_range_degrees = 0x7f0d0045;

    /**
     * hwprogressbar_comet_tail_count
     */
    public static final int hwprogressbar_comet_tail_count = 0x7f0d0046;

    /**
     * hwprogressbar_duration
     */
    public static final int hwprogressbar_duration = 0x7f0d0047;

    /**
     * hwprogressbar_ring_alpha
     */
    public static final int hwprogressbar_ring_alpha = 0x7f0d0048;

    /**
     * hwradiobutton_animation_duration
     */
    public static final int hwradiobutton_animation_duration = 0x7f0d0049;

    /**
     * hwradiobutton_touch_scale_duration
     */
    public static final int hwradiobutton_touch_scale_duration = 0x7f0d004a;

    /**
     * hwsubtab_bg_blur_type
     */
    public static final int hwsubtab_bg_blur_type = 0x7f0d004b;

    /**
     * hwswitch_animation_duration
     */
    public static final int hwswitch_animation_duration = 0x7f0d004c;

    /**
     * hwswitch_inner_2_l_duration
     */
    public static final int hwswitch_inner_2_l_duration = 0x7f0d004d;

    /**
     * hwswitch_inner_2_r_duration
     */
    public static final int hwswitch_inner_2_r_duration = 0x7f0d004e;

    /**
     * mtrl_badge_max_character_count
     */
    public static final int mtrl_badge_max_character_count = 0x7f0d004f;

    /**
     * mtrl_btn_anim_delay_ms
     */
    public static final int mtrl_btn_anim_delay_ms = 0x7f0d0050;

    /**
     * mtrl_btn_anim_duration_ms
     */
    public static final int mtrl_btn_anim_duration_ms = 0x7f0d0051;

    /**
     * mtrl_calendar_header_orientation
     */
    public static final int mtrl_calendar_header_orientation = 0x7f0d0052;

    /**
     * mtrl_calendar_selection_text_lines
     */
    public static final int mtrl_calendar_selection_text_lines = 0x7f0d0053;

    /**
     * mtrl_calendar_year_selector_span
     */
    public static final int mtrl_calendar_year_selector_span = 0x7f0d0054;

    /**
     * mtrl_card_anim_delay_ms
     */
    public static final int mtrl_card_anim_delay_ms = 0x7f0d0055;

    /**
     * mtrl_card_anim_duration_ms
     */
    public static final int mtrl_card_anim_duration_ms = 0x7f0d0056;

    /**
     * mtrl_chip_anim_duration
     */
    public static final int mtrl_chip_anim_duration = 0x7f0d0057;

    /**
     * mtrl_tab_indicator_anim_duration_ms
     */
    public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0d0058;

    /**
     * perrier_hwradiobutton_animation_duration
     */
    public static final int perrier_hwradiobutton_animation_duration = 0x7f0d0059;

    /**
     * perrier_hwradiobutton_touch_scale_duration
     */
    public static final int perrier_hwradiobutton_touch_scale_duration = 0x7f0d005a;

    /**
     * react_native_dev_server_port
     */
    public static final int react_native_dev_server_port = 0x7f0d005b;

    /**
     * react_native_inspector_proxy_port
     */
    public static final int react_native_inspector_proxy_port = 0x7f0d005c;

    /**
     * rotation
     */
    public static final int rotation = 0x7f0d005d;

    /**
     * show_password_duration
     */
    public static final int show_password_duration = 0x7f0d005e;

    /**
     * status_bar_notification_info_maxnum
     */
    public static final int status_bar_notification_info_maxnum = 0x7f0d005f;
}
