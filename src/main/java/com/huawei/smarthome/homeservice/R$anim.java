package com.huawei.smarthome.homeservice;

/**
* Anim资源ID
*/
public final class R$anim {

    /**
     * 淡入动画
     */
    public static final int abc_fade_in = 0x7f010000;

    /**
     * 淡出动画
     */
    public static final int abc_fade_out = 0x7f010001;

    /**
     * grow_fade_in_from_bottom
     */
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

    /**
     * popup_enter
     */
    public static final int abc_popup_enter = 0x7f010003;

    /**
     * popup_exit
     */
    public static final int abc_popup_exit = 0x7f010004;

    /**
     * shrink_fade_out_from_bottom
     */
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

    /**
     * in_from_bottom
     */
    public static final int abc_slide_in_bottom = 0x7f010006;

    /**
     * in_from_top
     */
    public static final int abc_slide_in_top = 0x7f010007;

    /**
     * out_to_bottom
     */
    public static final int abc_slide_out_bottom = 0x7f010008;

    /**
     * out_to_top
     */
    public static final int abc_slide_out_top = 0x7f010009;

    /**
     * tooltip_enter
     */
    public static final int abc_tooltip_enter = 0x7f01000a;

    /**
     * tooltip_exit
     */
    public static final int abc_tooltip_exit = 0x7f01000b;

    /**
     * anim_activity_out
     */
    public static final int anim_activity_out = 0x7f010014;

    /**
     * 关闭时的动画
     */
    public static final int animation_close_exit = 0x7f010017;

    /**
     * 打开时的动画
     */
    public static final int animation_open_enter = 0x7f010018;

    /**
     * bsp_day_picker_slide_down
     */
    public static final int bsp_day_picker_slide_down = 0x7f01001c;

    /**
     * bsp_day_picker_slide_up
     */
    public static final int bsp_day_picker_slide_up = 0x7f01001d;

    /**
     * bsp_month_picker_slide_down
     */
    public static final int bsp_month_picker_slide_down = 0x7f01001e;

    /**
     * bsp_month_picker_slide_up
     */
    public static final int bsp_month_picker_slide_up = 0x7f01001f;

    /**
     * btn_checkbox_to_checked_box_inner_merged_animation
     */
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010020;

    /**
     * btn_checkbox_to_checked_box_outer_merged_animation
     */
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010021;

    /**
     * btn_checkbox_to_checked_icon_null_animation
     */
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010022;

    /**
     * btn_checkbox_to_unchecked_box_inner_merged_animation
     */
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010023;

    /**
     * btn_checkbox_to_unchecked_check_path_merged_animation
     */
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010024;

    /**
     * btn_checkbox_to_unchecked_icon_null_animation
     */
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010025;

    /**
     * btn_radio_to_off_mtrl_dot_group_animation
     */
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010026;

    /**
     * btn_radio_to_off_mtrl_ring_outer_animation
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010027;

    /**
     * btn_radio_to_off_mtrl_ring_outer_path_animation
     */
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010028;

    /**
     * btn_radio_to_on_mtrl_dot_group_animation
     */
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010029;

    /**
     * btn_radio_to_on_mtrl_ring_outer_animation
     */
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01002a;

    /**
     * btn_radio_to_on_mtrl_ring_outer_path_animation
     */
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01002b;

    /**
     * catalyst_fade_in
     */
    public static final int catalyst_fade_in = 0x7f01002c;

    /**
     * catalyst_fade_out
     */
    public static final int catalyst_fade_out = 0x7f01002d;

    /**
     * catalyst_push_up_in
     */
    public static final int catalyst_push_up_in = 0x7f01002e;

    /**
     * catalyst_push_up_out
     */
    public static final int catalyst_push_up_out = 0x7f01002f;

    /**
     * catalyst_slide_down
     */
    public static final int catalyst_slide_down = 0x7f010030;

    /**
     * catalyst_slide_up
     */
    public static final int catalyst_slide_up = 0x7f010031;

    /**
     * close_enter
     */
    public static final int close_enter = 0x7f010032;

    /**
     * close_exit
     */
    public static final int close_exit = 0x7f010033;

    /**
     * content_speaker_custom_dialog_exit
     */
    public static final int content_speaker_custom_dialog_exit = 0x7f010034;

    /**
     * country_select_fade_in
     */
    public static final int country_select_fade_in = 0x7f010035;

    /**
     * country_select_fade_out
     */
    public static final int country_select_fade_out = 0x7f010036;

    /**
     * cubic_bezier_interpolator_type_20_80
     */
    public static final int cubic_bezier_interpolator_type_20_80 = 0x7f010037;

    /**
     * design_bottom_sheet_slide_in
     */
    public static final int design_bottom_sheet_slide_in = 0x7f010039;

    /**
     * design_bottom_sheet_slide_out
     */
    public static final int design_bottom_sheet_slide_out = 0x7f01003a;

    /**
     * design_snackbar_in
     */
    public static final int design_snackbar_in = 0x7f01003b;

    /**
     * design_snackbar_out
     */
    public static final int design_snackbar_out = 0x7f01003c;

    /**
     * Dialog缩小动画
     */
    public static final int dialog_exit_scale_animation = 0x7f01003f;

    /**
     * Dialog放大动画
     */
    public static final int dialog_open_scale_animation = 0x7f010040;

    /**
     * 淡入动画
     */
    public static final int fade_in = 0x7f010041;

    /**
     * 淡出动画
     */
    public static final int fade_out = 0x7f010042;

    /**
     * fragment_close_enter
     */
    public static final int fragment_close_enter = 0x7f010043;

    /**
     * fragment_close_exit
     */
    public static final int fragment_close_exit = 0x7f010044;

    /**
     * fragment_fade_enter
     */
    public static final int fragment_fade_enter = 0x7f010045;

    /**
     * fragment_fade_exit
     */
    public static final int fragment_fade_exit = 0x7f010046;

    /**
     * fragment_fast_out_extra_slow_in
     */
    public static final int fragment_fast_out_extra_slow_in = 0x7f010047;

    /**
     * fragment_open_enter
     */
    public static final int fragment_open_enter = 0x7f010048;

    /**
     * fragment_open_exit
     */
    public static final int fragment_open_exit = 0x7f010049;

    /**
     * hiscenario_activity_slide_left_out
     */
    public static final int hiscenario_activity_slide_left_out = 0x7f01004a;

    /**
     * hiscenario_activity_slide_right_in
     */
    public static final int hiscenario_activity_slide_right_in = 0x7f01004b;

    /**
     * hiscenario_author_anim
     */
    public static final int hiscenario_author_anim = 0x7f01004c;

    /**
     * hiscenario_author_curve
     */
    public static final int hiscenario_author_curve = 0x7f01004d;

    /**
     * hiscenario_bsp_day_picker_slide_down
     */
    public static final int hiscenario_bsp_day_picker_slide_down = 0x7f01004e;

    /**
     * hiscenario_bsp_day_picker_slide_up
     */
    public static final int hiscenario_bsp_day_picker_slide_up = 0x7f01004f;

    /**
     * hiscenario_bsp_month_picker_slide_down
     */
    public static final int hiscenario_bsp_month_picker_slide_down = 0x7f010050;

    /**
     * hiscenario_bsp_month_picker_slide_up
     */
    public static final int hiscenario_bsp_month_picker_slide_up = 0x7f010051;

    /**
     * hiscenario_card_click
     */
    public static final int hiscenario_card_click = 0x7f010052;

    /**
     * hiscenario_device_click_start
     */
    public static final int hiscenario_device_click_start = 0x7f010053;

    /**
     * 从左边往右滑动
     */
    public static final int hiscenario_fragment_slide_left_in = 0x7f010054;

    /**
     * 从右边往左滑动
     */
    public static final int hiscenario_fragment_slide_left_out = 0x7f010055;

    /**
     * hiscenario_fragment_slide_right_in
     */
    public static final int hiscenario_fragment_slide_right_in = 0x7f010056;

    /**
     * hiscenario_fragment_slide_right_out
     */
    public static final int hiscenario_fragment_slide_right_out = 0x7f010057;

    /**
     * hiscenario_map_pin
     */
    public static final int hiscenario_map_pin = 0x7f010058;

    /**
     * hiscenario_popupwindow_down
     */
    public static final int hiscenario_popupwindow_down = 0x7f010059;

    /**
     * hiscenario_pull_to_refresh_reverse_animation
     */
    public static final int hiscenario_pull_to_refresh_reverse_animation = 0x7f01005a;

    /**
     * hiscenario_slide_down
     */
    public static final int hiscenario_slide_down = 0x7f01005b;

    /**
     * hiscenario_slide_in_left
     */
    public static final int hiscenario_slide_in_left = 0x7f01005c;

    /**
     * hiscenario_slide_up
     */
    public static final int hiscenario_slide_up = 0x7f01005d;

    /**
     * hiscenario_standard_curve_interpolator_type_20_80
     */
    public static final int hiscenario_standard_curve_interpolator_type_20_80 = 0x7f01005e;

    /**
     * hiscenario_standard_curve_interpolator_type_40_80
     */
    public static final int hiscenario_standard_curve_interpolator_type_40_80 = 0x7f01005f;

    /**
     * hide_window
     */
    public static final int hwalphaindexerlistview_popup_window_hide = 0x7f010060;

    /**
     * show_window
     */
    public static final int hwalphaindexerlistview_popup_window_show = 0x7f010061;

    /**
     * translate_bottom2top
     */
    public static final int hwalphaindexerlistview_translate_bottom2top = 0x7f010062;

    /**
     * translate_top2bottom
     */
    public static final int hwalphaindexerlistview_translate_top2bottom = 0x7f010063;

    /**
     * hwcheckbox_fast_out_slow_in
     */
    public static final int hwcheckbox_fast_out_slow_in = 0x7f010064;

    /**
     * hwdatepicker_decelerate_cubic
     */
    public static final int hwdatepicker_decelerate_cubic = 0x7f010065;

    /**
     * hwdatepicker_decelerate_quint
     */
    public static final int hwdatepicker_decelerate_quint = 0x7f010066;

    /**
     * hwdatepicker_dialog_enter
     */
    public static final int hwdatepicker_dialog_enter = 0x7f010067;

    /**
     * hwdatepicker_dialog_exit
     */
    public static final int hwdatepicker_dialog_exit = 0x7f010068;

    /**
     * hwedittext_cycle_7
     */
    public static final int hwedittext_cycle_7 = 0x7f010069;

    /**
     * hwedittext_shake
     */
    public static final int hwedittext_shake = 0x7f01006a;

    /**
     * hwfab_close_anim
     */
    public static final int hwfab_close_anim = 0x7f01006b;

    /**
     * 关闭状态
     */
    public static final int hwfab_item_close_anim = 0x7f01006c;

    /**
     * hwfab_item_label_close_anim
     */
    public static final int hwfab_item_label_close_anim = 0x7f01006d;

    /**
     * hwfab_item_label_open_anim
     */
    public static final int hwfab_item_label_open_anim = 0x7f01006e;

    /**
     * 展开时
     */
    public static final int hwfab_item_open_anim = 0x7f01006f;

    /**
     * hwfab_open_anim
     */
    public static final int hwfab_open_anim = 0x7f010070;

    /**
     * hwseekbar_tips_window_exit
     */
    public static final int hwseekbar_tips_window_exit = 0x7f010071;

    /**
     * hwtimepicker_decelerate_cubic
     */
    public static final int hwtimepicker_decelerate_cubic = 0x7f010072;

    /**
     * hwtimepicker_decelerate_quint
     */
    public static final int hwtimepicker_decelerate_quint = 0x7f010073;

    /**
     * hwtimepicker_dialog_enter
     */
    public static final int hwtimepicker_dialog_enter = 0x7f010074;

    /**
     * hwtimepicker_dialog_exit
     */
    public static final int hwtimepicker_dialog_exit = 0x7f010075;

    /**
     * 从底部进入
     */
    public static final int in_from_bottom = 0x7f010076;

    /**
     * 从左侧进入
     */
    public static final int in_from_left = 0x7f010077;

    /**
     * 从右侧进入
     */
    public static final int in_from_right = 0x7f010078;

    /**
     * loading动画
     */
    public static final int loading_anim = 0x7f010079;

    /**
     * mtrl_bottom_sheet_slide_in
     */
    public static final int mtrl_bottom_sheet_slide_in = 0x7f01007a;

    /**
     * mtrl_bottom_sheet_slide_out
     */
    public static final int mtrl_bottom_sheet_slide_out = 0x7f01007b;

    /**
     * mtrl_card_lowers_interpolator
     */
    public static final int mtrl_card_lowers_interpolator = 0x7f01007c;

    /**
     * no_anim
     */
    public static final int no_anim = 0x7f01007d;

    /**
     * no_animation
     */
    public static final int no_animation = 0x7f01007e;

    /**
     * open_enter
     */
    public static final int open_enter = 0x7f01007f;

    /**
     * open_exit
     */
    public static final int open_exit = 0x7f010080;

    /**
     * 退回底部动画
     */
    public static final int out_to_bottom = 0x7f010081;

    /**
     * 退回到左边
     */
    public static final int out_to_left = 0x7f010082;

    /**
     * 推出至右侧外
     */
    public static final int out_to_right = 0x7f010083;

    /**
     * perrier_add_subclass_device_loading
     */
    public static final int perrier_add_subclass_device_loading = 0x7f010084;

    /**
     * perrier_hwradiobutton_bg_enter
     */
    public static final int perrier_hwradiobutton_bg_enter = 0x7f010085;

    /**
     * perrier_hwradiobutton_bg_exit
     */
    public static final int perrier_hwradiobutton_bg_exit = 0x7f010086;

    /**
     * perrier_hwradiobutton_inner_bg_2_off
     */
    public static final int perrier_hwradiobutton_inner_bg_2_off = 0x7f010087;

    /**
     * perrier_hwradiobutton_inner_bg_2_on
     */
    public static final int perrier_hwradiobutton_inner_bg_2_on = 0x7f010088;

    /**
     * perrier_hwradiobutton_interpolator_type_20_90
     */
    public static final int perrier_hwradiobutton_interpolator_type_20_90 = 0x7f010089;

    /**
     * perrier_hwradiobutton_scale_enter
     */
    public static final int perrier_hwradiobutton_scale_enter = 0x7f01008a;

    /**
     * perrier_hwradiobutton_scale_exit
     */
    public static final int perrier_hwradiobutton_scale_exit = 0x7f01008b;

    /**
     * perrier_hwradiobutton_touch_scale
     */
    public static final int perrier_hwradiobutton_touch_scale = 0x7f01008c;

    /**
     * pull_to_refresh_reverse_animation
     */
    public static final int pull_to_refresh_reverse_animation = 0x7f01008d;

    /**
     * 从底部进入
     */
    public static final int push_bottom_in = 0x7f01008e;

    /**
     * 退回底部动画
     */
    public static final int push_buttom_out = 0x7f01008f;

    /**
     * rns_slide_in_from_left
     */
    public static final int rns_slide_in_from_left = 0x7f010090;

    /**
     * rns_slide_in_from_right
     */
    public static final int rns_slide_in_from_right = 0x7f010091;

    /**
     * rns_slide_out_to_left
     */
    public static final int rns_slide_out_to_left = 0x7f010092;

    /**
     * rns_slide_out_to_right
     */
    public static final int rns_slide_out_to_right = 0x7f010093;

    /**
     * rotate_anim
     */
    public static final int rotate_anim = 0x7f010094;

    /**
     * router_act_anim_close_exit
     */
    public static final int router_act_anim_close_exit = 0x7f010096;

    /**
     * router_act_anim_open_enter
     */
    public static final int router_act_anim_open_enter = 0x7f010097;

    /**
     * router_close_exit
     */
    public static final int router_close_exit = 0x7f010098;

    /**
     * router_no_anim
     */
    public static final int router_no_anim = 0x7f010099;

    /**
     * 从左边往右滑动
     */
    public static final int router_slide_in_from_left = 0x7f01009a;

    /**
     * 从右边往左滑动
     */
    public static final int router_slide_in_from_right = 0x7f01009b;

    /**
     * router_slide_out_to_left
     */
    public static final int router_slide_out_to_left = 0x7f01009c;

    /**
     * router_slide_out_to_right
     */
    public static final int router_slide_out_to_right = 0x7f01009d;

    /**
     * scan_ble_device_small_to_bigger
     */
    public static final int scan_ble_device_small_to_biger = 0x7f0100a2;

    /**
     * scan_hilink_device
     */
    public static final int scan_hilink_device = 0x7f0100a3;

    /**
     * scan_hilink_device_small
     */
    public static final int scan_hilink_device_small = 0x7f0100a4;

    /**
     * slide_in_bottom
     */
    public static final int slide_in_bottom = 0x7f0100a5;

    /**
     * slide_in_from_right
     */
    public static final int slide_in_from_right = 0x7f0100a6;

    /**
     * slide_out_to_left
     */
    public static final int slide_out_to_left = 0x7f0100a7;

    /**
     * 自底向上退出效果
     */
    public static final int slide_out_top = 0x7f0100a8;
}
