package com.huawei.smarthome.commoversea;

/**
 * Each field is an Android resource ID, not the resource's value. It is read at run time through
 * Resources.getInteger. The top byte 0x7f is the app package, 0x0d is the integer resource type,
 * and the low 16 bits are the entry index. For example, 0x7f0d005b is entry 91 of type 0x0d.
 */
public final class R$integer {
  /**
   * Entry indexes here follow the alphabetical order of the names, starting at 0. Adding or
   * renaming a resource can shift every later ID, so IDs must never be stored or compared across
   * builds.
   */
  public static final int abc_config_activityDefaultDur = 0x7f0d0000;
  public static final int abc_config_activityShortDur = 0x7f0d0001;
  public static final int app_bar_elevation_anim_duration = 0x7f0d0002;
  public static final int auxiliary_text_view_max_lines = 0x7f0d0003;
  public static final int bottom_sheet_slide_duration = 0x7f0d0004;
  public static final int cancel_button_image_alpha = 0x7f0d0005;
  public static final int config_tooltipAnimTime = 0x7f0d0006;
  public static final int design_snackbar_text_max_lines = 0x7f0d0007;
  public static final int design_tab_indicator_anim_duration_ms = 0x7f0d0008;
  public static final int emui_device_type = 0x7f0d0009;
  public static final int hide_password_duration = 0x7f0d000a;
  public static final int hiscenario_max_two_lines = 0x7f0d000b;
  public static final int hwanimations_hover_animation_duration = 0x7f0d000c;
  public static final int hwappbarpattern_split_menu_min_textsize = 0x7f0d000d;
  public static final int hwappbarpattern_split_menu_normal_textsize = 0x7f0d000e;
  public static final int hwappbarpattern_split_menu_textsize_step = 0x7f0d000f;
  public static final int hwappbarpattern_subtitle_min_textsize = 0x7f0d0010;
  public static final int hwappbarpattern_subtitle_normal_textsize = 0x7f0d0011;
  public static final int hwappbarpattern_title_min_textsize = 0x7f0d0012;
  public static final int hwappbarpattern_title_normal_textsize = 0x7f0d0013;
  public static final int hwappbarpattern_title_textsize_step = 0x7f0d0014;
  public static final int hwbottomnavigationview_blur_type_with_dark_mask = 0x7f0d0015;
  public static final int hwbottomnavigationview_blur_type_with_gray_mask = 0x7f0d0016;
  public static final int hwbottomnavigationview_icon_anim_duration = 0x7f0d0017;
  public static final int hwbottomnavigationview_item_land_textsize = 0x7f0d0018;
  public static final int hwbottomnavigationview_item_min_textsize = 0x7f0d0019;
  public static final int hwbottomnavigationview_space_thread = 0x7f0d001a;
  public static final int hwbottomnavigationview_text_stepgranularity = 0x7f0d001b;
  public static final int hwbutton_single_line = 0x7f0d001c;
  public static final int hwcheckbox_animation_duration = 0x7f0d001d;
  public static final int hwcheckbox_inner_animation_duration = 0x7f0d001e;
  /**
   * The hwcolumnsystem fields come in count and max_count pairs per component. Each field is only
   * a lookup key, and the limits themselves live in the integer resources.
   */
  public static final int hwcolumnsystem_cs_bottomsheet_count = 0x7f0d001f;
  public static final int hwcolumnsystem_cs_bottomsheet_max_count = 0x7f0d0020;
  public static final int hwcolumnsystem_cs_bubble_count = 0x7f0d0021;
  public static final int hwcolumnsystem_cs_bubble_max_count = 0x7f0d0022;
  public static final int hwcolumnsystem_cs_button_count = 0x7f0d0023;
  public static final int hwcolumnsystem_cs_button_max_count = 0x7f0d0024;
  public static final int hwcolumnsystem_cs_card_button_count = 0x7f0d0025;
  public static final int hwcolumnsystem_cs_card_button_max_count = 0x7f0d0026;
  public static final int hwcolumnsystem_cs_card_count = 0x7f0d0027;
  public static final int hwcolumnsystem_cs_card_double_button_count = 0x7f0d0028;
  public static final int hwcolumnsystem_cs_card_double_button_max_count = 0x7f0d0029;
  public static final int hwcolumnsystem_cs_card_max_count = 0x7f0d002a;
  public static final int hwcolumnsystem_cs_content_count = 0x7f0d002b;
  public static final int hwcolumnsystem_cs_content_max_count = 0x7f0d002c;
  public static final int hwcolumnsystem_cs_double_button_count = 0x7f0d002d;
  public static final int hwcolumnsystem_cs_double_button_max_count = 0x7f0d002e;
  public static final int hwcolumnsystem_cs_large_bottomtab_count = 0x7f0d002f;
  public static final int hwcolumnsystem_cs_large_bottomtab_max_count = 0x7f0d0030;
  public static final int hwcolumnsystem_cs_large_toolbar_count = 0x7f0d0031;
  public static final int hwcolumnsystem_cs_large_toolbar_max_count = 0x7f0d0032;
  public static final int hwcolumnsystem_cs_lower_large_dialog_count = 0x7f0d0033;
  public static final int hwcolumnsystem_cs_lower_large_dialog_max_count = 0x7f0d0034;
  public static final int hwcolumnsystem_cs_lower_small_dialog_count = 0x7f0d0035;
  public static final int hwcolumnsystem_cs_lower_small_dialog_max_count = 0x7f0d0036;
  public static final int hwcolumnsystem_cs_menu_count = 0x7f0d0037;
  public static final int hwcolumnsystem_cs_menu_max_count = 0x7f0d0038;
  public static final int hwcolumnsystem_cs_small_bottomtab_count = 0x7f0d0039;
  public static final int hwcolumnsystem_cs_small_bottomtab_max_count = 0x7f0d003a;
  public static final int hwcolumnsystem_cs_small_toolbar_count = 0x7f0d003b;
  public static final int hwcolumnsystem_cs_small_toolbar_max_count = 0x7f0d003c;
  public static final int hwcolumnsystem_cs_toast_count = 0x7f0d003d;
  public static final int hwcolumnsystem_cs_toast_max_count = 0x7f0d003e;
  /**
   * Like every field here, this ID is a static final int, so javac inlines it into the classes
   * that read it. Callers must be recompiled whenever this class changes.
   */
  public static final int hwcolumnsystem_cs_total_count = 0x7f0d003f;
  public static final int hwcolumnsystem_cs_upper_large_dialog_count = 0x7f0d0040;
  public static final int hwcolumnsystem_cs_upper_large_dialog_max_count = 0x7f0d0041;
  public static final int hwcolumnsystem_cs_upper_small_dialog_count = 0x7f0d0042;
  public static final int hwcolumnsystem_cs_upper_small_dialog_max_count = 0x7f0d0043;
  public static final int hwprogressbar_background_ring_alpha = 0x7f0d0044;
  public static final int hwprogressbar_comet_range_degrees = 0x7f0d0045;
  public static final int hwprogressbar_comet_tail_count = 0x7f0d0046;
  public static final int hwprogressbar_duration = 0x7f0d0047;
  public static final int hwprogressbar_ring_alpha = 0x7f0d0048;
  public static final int hwradiobutton_animation_duration = 0x7f0d0049;
  public static final int hwradiobutton_touch_scale_duration = 0x7f0d004a;
  public static final int hwsubtab_bg_blur_type = 0x7f0d004b;
  public static final int hwswitch_animation_duration = 0x7f0d004c;
  public static final int hwswitch_inner_2_l_duration = 0x7f0d004d;
  public static final int hwswitch_inner_2_r_duration = 0x7f0d004e;
  public static final int mtrl_badge_max_character_count = 0x7f0d004f;
  public static final int mtrl_btn_anim_delay_ms = 0x7f0d0050;
  public static final int mtrl_btn_anim_duration_ms = 0x7f0d0051;
  public static final int mtrl_calendar_header_orientation = 0x7f0d0052;
  public static final int mtrl_calendar_selection_text_lines = 0x7f0d0053;
  public static final int mtrl_calendar_year_selector_span = 0x7f0d0054;
  public static final int mtrl_card_anim_delay_ms = 0x7f0d0055;
  public static final int mtrl_card_anim_duration_ms = 0x7f0d0056;
  public static final int mtrl_chip_anim_duration = 0x7f0d0057;
  public static final int mtrl_tab_indicator_anim_duration_ms = 0x7f0d0058;
  public static final int perrier_hwradiobutton_animation_duration = 0x7f0d0059;
  public static final int perrier_hwradiobutton_touch_scale_duration = 0x7f0d005a;
  /**
   * This is the ID of the integer resource, not a port number. Pass it to getInteger to read the
   * actual port.
   */
  public static final int react_native_dev_server_port = 0x7f0d005b;
  public static final int react_native_inspector_proxy_port = 0x7f0d005c;
  public static final int rotation = 0x7f0d005d;
  public static final int show_password_duration = 0x7f0d005e;
  public static final int status_bar_notification_info_maxnum = 0x7f0d005f;
  /**
   * Despite its name, this entry is of the integer resource type, 0x0d, so it must be read with
   * getInteger rather than getColor.
   */
  public static final int title_bg_color = 0x7f0d0060;
}
