package com.huawei.smarthome.homecommon;

/**
 * These constants are Android resource IDs for animation resources, passed to calls that load
 * resources by ID. Each value has the form 0xPPTTEEEE, with package byte, type byte and entry
 * index. 2130771968 is 0x7F010000, so the type byte here is 0x01 and abc_fade_in is entry 0.
 */
public final class R$anim {
  public static final int abc_fade_in = 2130771968;
  
  public static final int abc_fade_out = 2130771969;
  
  public static final int abc_grow_fade_in_from_bottom = 2130771970;
  
  public static final int abc_popup_enter = 2130771971;
  
  public static final int abc_popup_exit = 2130771972;
  
  public static final int abc_shrink_fade_out_from_bottom = 2130771973;
  
  public static final int abc_slide_in_bottom = 2130771974;
  
  public static final int abc_slide_in_top = 2130771975;
  
  public static final int abc_slide_out_bottom = 2130771976;
  
  public static final int abc_slide_out_top = 2130771977;
  
  public static final int abc_tooltip_enter = 2130771978;
  
  public static final int abc_tooltip_exit = 2130771979;
  
  /**
   * The numbering jumps from 2130771979 to 2130771991 because IDs are assigned across the whole
   * app's resource table. Entries not referenced through this class still take indices, so the
   * values are not contiguous.
   */
  public static final int animation_close_exit = 2130771991;
  
  public static final int animation_open_enter = 2130771992;
  
  public static final int anim_activity_out = 2130771988;
  
  public static final int bsp_day_picker_slide_down = 2130771996;
  
  public static final int bsp_day_picker_slide_up = 2130771997;
  
  public static final int bsp_month_picker_slide_down = 2130771998;
  
  public static final int bsp_month_picker_slide_up = 2130771999;
  
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772000;
  
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772001;
  
  public static final int btn_checkbox_to_checked_icon_null_animation = 2130772002;
  
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772003;
  
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772004;
  
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772005;
  
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772006;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772007;
  
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772008;
  
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772009;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772010;
  
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772011;
  
  public static final int catalyst_fade_in = 2130772012;
  
  public static final int catalyst_fade_out = 2130772013;
  
  public static final int catalyst_push_up_in = 2130772014;
  
  public static final int catalyst_push_up_out = 2130772015;
  
  public static final int catalyst_slide_down = 2130772016;
  
  public static final int catalyst_slide_up = 2130772017;
  
  public static final int close_enter = 2130772018;
  
  public static final int close_exit = 2130772019;
  
  public static final int content_speaker_custom_dialog_exit = 2130772020;
  
  public static final int country_select_fade_in = 2130772021;
  
  public static final int country_select_fade_out = 2130772022;
  
  /**
   * An interpolator of the same name has a different ID in R$interpolator. Resources of different
   * types can share a name, and only the type byte tells them apart.
   */
  public static final int cubic_bezier_interpolator_type_20_80 = 2130772023;
  
  public static final int design_bottom_sheet_slide_in = 2130772025;
  
  public static final int design_bottom_sheet_slide_out = 2130772026;
  
  public static final int design_snackbar_in = 2130772027;
  
  public static final int design_snackbar_out = 2130772028;
  
  public static final int dialog_exit_scale_animation = 2130772031;
  
  public static final int dialog_open_scale_animation = 2130772032;
  
  public static final int fade_in = 2130772033;
  
  public static final int fade_out = 2130772034;
  
  public static final int fragment_close_enter = 2130772035;
  
  public static final int fragment_close_exit = 2130772036;
  
  public static final int fragment_fade_enter = 2130772037;
  
  public static final int fragment_fade_exit = 2130772038;
  
  public static final int fragment_fast_out_extra_slow_in = 2130772039;
  
  public static final int fragment_open_enter = 2130772040;
  
  public static final int fragment_open_exit = 2130772041;
  
  public static final int hwcheckbox_fast_out_slow_in = 2130772068;
  
  public static final int hwedittext_cycle_7 = 2130772073;
  
  public static final int hwedittext_shake = 2130772074;
  
  public static final int hwfab_close_anim = 2130772075;
  
  public static final int hwfab_item_close_anim = 2130772076;
  
  public static final int hwfab_item_label_close_anim = 2130772077;
  
  public static final int hwfab_item_label_open_anim = 2130772078;
  
  public static final int hwfab_item_open_anim = 2130772079;
  
  public static final int hwfab_open_anim = 2130772080;
  
  public static final int hwseekbar_tips_window_exit = 2130772081;
  
  public static final int hwtimepicker_decelerate_cubic = 2130772082;
  
  public static final int hwtimepicker_decelerate_quint = 2130772083;
  
  public static final int hwtimepicker_dialog_enter = 2130772084;
  
  public static final int hwtimepicker_dialog_exit = 2130772085;
  
  public static final int in_from_bottom = 2130772086;
  
  public static final int in_from_left = 2130772087;
  
  public static final int in_from_right = 2130772088;
  
  public static final int mtrl_bottom_sheet_slide_in = 2130772090;
  
  public static final int mtrl_bottom_sheet_slide_out = 2130772091;
  
  public static final int mtrl_card_lowers_interpolator = 2130772092;
  
  /**
   * no_anim and no_animation are separate entries with separate IDs, so code passing one cannot be
   * swapped for the other just because the names look alike.
   */
  public static final int no_anim = 2130772093;
  
  public static final int no_animation = 2130772094;
  
  public static final int open_enter = 2130772095;
  
  public static final int open_exit = 2130772096;
  
  public static final int out_to_bottom = 2130772097;
  
  public static final int out_to_left = 2130772098;
  
  public static final int out_to_right = 2130772099;
  
  public static final int pull_to_refresh_reverse_animation = 2130772109;
  
  public static final int push_bottom_in = 2130772110;
  
  public static final int push_buttom_out = 2130772111;
  
  public static final int rns_slide_in_from_left = 2130772112;
  
  public static final int rns_slide_in_from_right = 2130772113;
  
  public static final int rns_slide_out_to_left = 2130772114;
  
  public static final int rns_slide_out_to_right = 2130772115;
  
  public static final int rotate_anim = 2130772116;
  
  public static final int router_act_anim_close_exit = 2130772118;
  
  public static final int router_act_anim_open_enter = 2130772119;
  
  public static final int router_close_exit = 2130772120;
  
  public static final int router_no_anim = 2130772121;
  
  public static final int router_slide_in_from_left = 2130772122;
  
  public static final int router_slide_in_from_right = 2130772123;
  
  public static final int router_slide_out_to_left = 2130772124;
  
  public static final int router_slide_out_to_right = 2130772125;
  
  public static final int scan_ble_device_small_to_biger = 2130772130;
  
  public static final int scan_hilink_device = 2130772131;
  
  public static final int scan_hilink_device_small = 2130772132;
  
  public static final int slide_in_bottom = 2130772133;
  
  /**
   * The fields are compile-time constants and get inlined into callers. Regenerating resources can
   * renumber them, so every module must be rebuilt against the same table.
   */
  public static final int slide_out_top = 2130772136;
}
