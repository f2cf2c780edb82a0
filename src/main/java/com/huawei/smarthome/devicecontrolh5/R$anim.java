package com.huawei.smarthome.devicecontrolh5;

/**
 * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then
 * entry index. For example, abc_fade_in is 2130771968 = 0x7F010000, which is package 0x7F, type
 * 0x01 and entry 0. Every value in this class shares the 0x7F01 prefix. A value outside that range
 * would point at a different resource type.
 */
public final class R$anim {
    /**
     * The values are static final int constants, so javac copies them into every class that reads
     * them. If a value changes here, callers compiled against the old value keep using it until
     * they are recompiled as well.
     */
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
    public static final int actionsheet_dialog_in = 2130771980;
    public static final int actionsheet_dialog_out = 2130771981;
    public static final int add_pop_enter = 2130771982;
    public static final int add_pop_exit = 2130771983;
    /**
     * The IDs are not contiguous: anim_activity_out jumps from 2130771983 to 2130771988. Code must
     * not find a neighbouring animation by adding one to an ID. Always reference each animation
     * through its own field.
     */
    public static final int anim_activity_out = 2130771988;
    public static final int animation_close_exit = 2130771991;
    public static final int animation_open_enter = 2130771992;
    public static final int base_activity_exit = 2130771993;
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
     * An entry named as an interpolator still gets an ID in this same anim type range. Pass it
     * wherever an interpolator resource ID is expected, not as a view animation.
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
    public static final int hiscenario_activity_slide_left_out = 2130772042;
    public static final int hiscenario_activity_slide_right_in = 2130772043;
    public static final int hiscenario_author_anim = 2130772044;
    public static final int hiscenario_author_curve = 2130772045;
    public static final int hiscenario_bsp_day_picker_slide_down = 2130772046;
    public static final int hiscenario_bsp_day_picker_slide_up = 2130772047;
    public static final int hiscenario_bsp_month_picker_slide_down = 2130772048;
    public static final int hiscenario_bsp_month_picker_slide_up = 2130772049;
    public static final int hiscenario_card_click = 2130772050;
    public static final int hiscenario_device_click_start = 2130772051;
    public static final int hiscenario_fragment_slide_left_in = 2130772052;
    public static final int hiscenario_fragment_slide_left_out = 2130772053;
    public static final int hiscenario_fragment_slide_right_in = 2130772054;
    public static final int hiscenario_fragment_slide_right_out = 2130772055;
    public static final int hiscenario_map_pin = 2130772056;
    public static final int hiscenario_popupwindow_down = 2130772057;
    public static final int hiscenario_pull_to_refresh_reverse_animation = 2130772058;
    public static final int hiscenario_slide_down = 2130772059;
    public static final int hiscenario_slide_in_left = 2130772060;
    public static final int hiscenario_slide_up = 2130772061;
    public static final int hiscenario_standard_curve_interpolator_type_20_80 = 2130772062;
    public static final int hiscenario_standard_curve_interpolator_type_40_80 = 2130772063;
    public static final int hwalphaindexerlistview_popup_window_hide = 2130772064;
    public static final int hwalphaindexerlistview_popup_window_show = 2130772065;
    public static final int hwalphaindexerlistview_translate_bottom2top = 2130772066;
    public static final int hwalphaindexerlistview_translate_top2bottom = 2130772067;
    public static final int hwcheckbox_fast_out_slow_in = 2130772068;
    public static final int hwdatepicker_decelerate_cubic = 2130772069;
    public static final int hwdatepicker_decelerate_quint = 2130772070;
    public static final int hwdatepicker_dialog_enter = 2130772071;
    public static final int hwdatepicker_dialog_exit = 2130772072;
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
    public static final int loading_anim = 2130772089;
    public static final int mtrl_bottom_sheet_slide_in = 2130772090;
    public static final int mtrl_bottom_sheet_slide_out = 2130772091;
    public static final int mtrl_card_lowers_interpolator = 2130772092;
    /**
     * no_anim and no_animation are two distinct IDs, 2130772093 and 2130772094, even though their
     * names suggest the same effect. Comparing one against the other never matches.
     */
    public static final int no_anim = 2130772093;
    public static final int no_animation = 2130772094;
    public static final int open_enter = 2130772095;
    public static final int open_exit = 2130772096;
    public static final int out_to_bottom = 2130772097;
    public static final int out_to_left = 2130772098;
    public static final int out_to_right = 2130772099;
    public static final int perrier_add_subclass_device_loading = 2130772100;
    public static final int perrier_hwradiobutton_bg_enter = 2130772101;
    public static final int perrier_hwradiobutton_bg_exit = 2130772102;
    public static final int perrier_hwradiobutton_inner_bg_2_off = 2130772103;
    public static final int perrier_hwradiobutton_inner_bg_2_on = 2130772104;
    public static final int perrier_hwradiobutton_interpolator_type_20_90 = 2130772105;
    public static final int perrier_hwradiobutton_scale_enter = 2130772106;
    public static final int perrier_hwradiobutton_scale_exit = 2130772107;
    public static final int perrier_hwradiobutton_touch_scale = 2130772108;
    public static final int pull_to_refresh_reverse_animation = 2130772109;
    public static final int push_bottom_in = 2130772110;
    /**
     * push_buttom_out keeps its spelling as it stands. The field name has to match the resource
     * entry name that produced it, so renaming only the field would break the link.
     */
    public static final int push_buttom_out = 2130772111;
    public static final int rns_slide_in_from_left = 2130772112;
    public static final int rns_slide_in_from_right = 2130772113;
    public static final int rns_slide_out_to_left = 2130772114;
    public static final int rns_slide_out_to_right = 2130772115;
    public static final int rotate_anim = 2130772116;
    public static final int rotate_loading = 2130772117;
    public static final int router_act_anim_close_exit = 2130772118;
    public static final int router_act_anim_open_enter = 2130772119;
    public static final int router_close_exit = 2130772120;
    public static final int router_no_anim = 2130772121;
    public static final int router_slide_in_from_left = 2130772122;
    public static final int router_slide_in_from_right = 2130772123;
    public static final int router_slide_out_to_left = 2130772124;
    public static final int router_slide_out_to_right = 2130772125;
    /**
     * There is another gap here, from 2130772125 to 2130772130. Entry indices here run from 0x0000
     * up to 0x00A8.
     */
    public static final int scan_ble_device_small_to_biger = 2130772130;
    public static final int scan_hilink_device = 2130772131;
    public static final int scan_hilink_device_small = 2130772132;
    public static final int slide_in_bottom = 2130772133;
    public static final int slide_in_from_right = 2130772134;
    public static final int slide_out_to_left = 2130772135;
    public static final int slide_out_top = 2130772136;
}
