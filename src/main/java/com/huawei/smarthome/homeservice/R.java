package com.huawei.smarthome.homeservice;

public final class R {
    /**
    * Anim资源ID
    */
    public static final class anim {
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

    /**
    * 动画资源
    */
    public static final class animator {
    /**
     * design_appbar_state_list_animator
     */
    public static final int design_appbar_state_list_animator = 0x7f020000;

    /**
     * design_fab_hide_motion_spec
     */
    public static final int design_fab_hide_motion_spec = 0x7f020001;

    /**
     * design_fab_show_motion_spec
     */
    public static final int design_fab_show_motion_spec = 0x7f020002;

    /**
     * hwcheckbox_edge_anim_enter
     */
    public static final int hwcheckbox_edge_anim_enter = 0x7f020003;

    /**
     * hwcheckbox_edge_anim_exit
     */
    public static final int hwcheckbox_edge_anim_exit = 0x7f020004;

    /**
     * hwcheckbox_inner_anim_enter
     */
    public static final int hwcheckbox_inner_anim_enter = 0x7f020005;

    /**
     * hwcheckbox_inner_anim_exit
     */
    public static final int hwcheckbox_inner_anim_exit = 0x7f020006;

    /**
     * hwcheckbox_inner_bg_2_off
     */
    public static final int hwcheckbox_inner_bg_2_off = 0x7f020007;

    /**
     * hwcheckbox_inner_bg_2_on
     */
    public static final int hwcheckbox_inner_bg_2_on = 0x7f020008;

    /**
     * hwcheckbox_on_bg_path_enter
     */
    public static final int hwcheckbox_on_bg_path_enter = 0x7f020009;

    /**
     * hwcheckbox_on_bg_path_exit
     */
    public static final int hwcheckbox_on_bg_path_exit = 0x7f02000a;

    /**
     * hwcheckbox_path_on_anim_exit
     */
    public static final int hwcheckbox_path_on_anim_exit = 0x7f02000b;

    /**
     * hwfab_close_anim_lite
     */
    public static final int hwfab_close_anim_lite = 0x7f02000c;

    /**
     * hwfab_item_close_anim_lite
     */
    public static final int hwfab_item_close_anim_lite = 0x7f02000d;

    /**
     * hwfab_item_label_close_anim_lite
     */
    public static final int hwfab_item_label_close_anim_lite = 0x7f02000e;

    /**
     * hwfab_item_label_open_anim_lite
     */
    public static final int hwfab_item_label_open_anim_lite = 0x7f02000f;

    /**
     * hwfab_item_open_anim_lite
     */
    public static final int hwfab_item_open_anim_lite = 0x7f020010;

    /**
     * hwfab_open_anim_lite
     */
    public static final int hwfab_open_anim_lite = 0x7f020011;

    /**
     * hwradiobutton_bg_enter
     */
    public static final int hwradiobutton_bg_enter = 0x7f020012;

    /**
     * hwradiobutton_bg_enter_dark
     */
    public static final int hwradiobutton_bg_enter_dark = 0x7f020013;

    /**
     * hwradiobutton_bg_enter_translucent
     */
    public static final int hwradiobutton_bg_enter_translucent = 0x7f020014;

    /**
     * hwradiobutton_bg_exit
     */
    public static final int hwradiobutton_bg_exit = 0x7f020015;

    /**
     * hwradiobutton_bg_exit_dark
     */
    public static final int hwradiobutton_bg_exit_dark = 0x7f020016;

    /**
     * hwradiobutton_bg_exit_translucent
     */
    public static final int hwradiobutton_bg_exit_translucent = 0x7f020017;

    /**
     * hwradiobutton_inner_bg_2_off
     */
    public static final int hwradiobutton_inner_bg_2_off = 0x7f020018;

    /**
     * hwradiobutton_inner_bg_2_off_dark
     */
    public static final int hwradiobutton_inner_bg_2_off_dark = 0x7f020019;

    /**
     * hwradiobutton_inner_bg_2_off_translucent
     */
    public static final int hwradiobutton_inner_bg_2_off_translucent = 0x7f02001a;

    /**
     * hwradiobutton_inner_bg_2_on
     */
    public static final int hwradiobutton_inner_bg_2_on = 0x7f02001b;

    /**
     * hwradiobutton_inner_bg_2_on_dark
     */
    public static final int hwradiobutton_inner_bg_2_on_dark = 0x7f02001c;

    /**
     * hwradiobutton_inner_bg_2_on_translucent
     */
    public static final int hwradiobutton_inner_bg_2_on_translucent = 0x7f02001d;

    /**
     * hwradiobutton_scale_enter
     */
    public static final int hwradiobutton_scale_enter = 0x7f02001e;

    /**
     * hwradiobutton_scale_exit
     */
    public static final int hwradiobutton_scale_exit = 0x7f02001f;

    /**
     * hwradiobutton_touch_scale
     */
    public static final int hwradiobutton_touch_scale = 0x7f020020;

    /**
     * hwswitch_track_2_off
     */
    public static final int hwswitch_track_2_off = 0x7f020021;

    /**
     * hwswitch_track_2_off_dark
     */
    public static final int hwswitch_track_2_off_dark = 0x7f020022;

    /**
     * hwswitch_track_2_off_translucent
     */
    public static final int hwswitch_track_2_off_translucent = 0x7f020023;

    /**
     * hwswitch_track_2_on
     */
    public static final int hwswitch_track_2_on = 0x7f020024;

    /**
     * hwswitch_track_2_on_dark
     */
    public static final int hwswitch_track_2_on_dark = 0x7f020025;

    /**
     * hwswitch_track_2_on_translucent
     */
    public static final int hwswitch_track_2_on_translucent = 0x7f020026;

    /**
     * hwswitch_track_border_2_off_dark
     */
    public static final int hwswitch_track_border_2_off_dark = 0x7f020027;

    /**
     * hwswitch_track_border_2_off_translucent
     */
    public static final int hwswitch_track_border_2_off_translucent = 0x7f020028;

    /**
     * hwswitch_track_border_2_on_dark
     */
    public static final int hwswitch_track_border_2_on_dark = 0x7f020029;

    /**
     * hwswitch_track_border_2_on_translucent
     */
    public static final int hwswitch_track_border_2_on_translucent = 0x7f02002a;

    /**
     * mtrl_btn_state_list_anim
     */
    public static final int mtrl_btn_state_list_anim = 0x7f02002b;

    /**
     * mtrl_btn_unelevated_state_list_anim
     */
    public static final int mtrl_btn_unelevated_state_list_anim = 0x7f02002c;

    /**
     * mtrl_card_state_list_anim
     */
    public static final int mtrl_card_state_list_anim = 0x7f02002d;

    /**
     * mtrl_chip_state_list_anim
     */
    public static final int mtrl_chip_state_list_anim = 0x7f02002e;

    /**
     * mtrl_extended_fab_change_size_motion_spec
     */
    public static final int mtrl_extended_fab_change_size_motion_spec = 0x7f02002f;

    /**
     * mtrl_extended_fab_hide_motion_spec
     */
    public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020030;

    /**
     * mtrl_extended_fab_show_motion_spec
     */
    public static final int mtrl_extended_fab_show_motion_spec = 0x7f020031;

    /**
     * mtrl_extended_fab_state_list_animator
     */
    public static final int mtrl_extended_fab_state_list_animator = 0x7f020032;

    /**
     * mtrl_fab_hide_motion_spec
     */
    public static final int mtrl_fab_hide_motion_spec = 0x7f020033;

    /**
     * mtrl_fab_show_motion_spec
     */
    public static final int mtrl_fab_show_motion_spec = 0x7f020034;

    /**
     * mtrl_fab_transformation_sheet_collapse_spec
     */
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020035;

    /**
     * mtrl_fab_transformation_sheet_expand_spec
     */
    public static final int mtrl_fab_transformation_sheet_expand_spec = 0x7f020036;
    }

    /**
    * array资源文件
    */
    public static final class array {
    /**
     * age_group
     */
    public static final int age_group = 0x7f030001;

    /**
     * artist_names
     */
    public static final int artist_names = 0x7f03000f;

    /**
     * banner_whitelist_urls
     */
    public static final int banner_whitelist_urls = 0x7f030010;

    /**
     * coolplay_whitelist_urls
     */
    public static final int coolplay_whitelist_urls = 0x7f03001b;

    /**
     * device_category
     */
    public static final int device_category = 0x7f030020;

    /**
     * dst_7days_array
     */
    public static final int dst_7days_array = 0x7f03002b;

    /**
     * hilink_device_room_array
     */
    public static final int hilink_device_room_array = 0x7f030041;

    /**
     * hiscenario_light_mode
     */
    public static final int hiscenario_light_mode = 0x7f030042;

    /**
     * host_operation_sub_items
     */
    public static final int host_operation_sub_items = 0x7f030046;

    /**
     * language
     */
    public static final int language = 0x7f030050;

    /**
     * language_content
     */
    public static final int language_content = 0x7f030051;

    /**
     * language_content_fiji
     */
    public static final int language_content_fiji = 0x7f030052;

    /**
     * language_fiji
     */
    public static final int language_fiji = 0x7f030055;

    /**
     * list_commonData
     */
    public static final int list_commonData = 0x7f030059;

    /**
     * list_day_of_week_name
     */
    public static final int list_day_of_week_name = 0x7f03005a;

    /**
     * list_repeat_name
     */
    public static final int list_repeat_name = 0x7f03005b;

    /**
     * list_url_allow
     */
    public static final int list_url_allow = 0x7f03005c;

    /**
     * music_albumIds
     */
    public static final int music_albumIds = 0x7f03005e;

    /**
     * music_names
     */
    public static final int music_names = 0x7f03005f;

    /**
     * music_tokens_urls
     */
    public static final int music_tokens_urls = 0x7f030060;

    /**
     * psi_dft_eventid
     */
    public static final int psi_dft_eventid = 0x7f030061;

    /**
     * psi_dft_op
     */
    public static final int psi_dft_op = 0x7f030062;

    /**
     * psi_dft_type
     */
    public static final int psi_dft_type = 0x7f030063;

    /**
     * router_beta_whitelist_add
     */
    public static final int router_beta_whitelist_add = 0x7f030067;

    /**
     * router_subcategory
     */
    public static final int router_subcategory = 0x7f030068;

    /**
     * system_country
     */
    public static final int system_country = 0x7f03006f;

    /**
     * system_language
     */
    public static final int system_language = 0x7f030070;

    /**
     * voip_rule_interval
     */
    public static final int voip_rule_interval;

    /**
     * voip_rule_suffix
     */
    public static final int voip_rule_suffix = 0x7f030072;

    static {
        // Because this value is set in a static initializer rather than in the field declaration,
        // voip_rule_interval is not a compile-time constant, unlike the other fields here. Java
        // therefore does not inline it into code that reads it. Reading it loads this class and
        // runs this block first. It also cannot serve as a switch case label or as an annotation
        // value. Moving the literal into the declaration makes it a constant again, and other
        // classes would then carry their own copies of the number until they are recompiled.
        voip_rule_interval = 0x7f030071;
    }
    }

    /**
    * bool资源文件
    */
    public static final class bool {
    /**
     * abc_action_bar_embed_tabs
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    /**
     * abc_allow_stacked_button_bar
     */
    public static final int abc_allow_stacked_button_bar = 0x7f050001;

    /**
     * abc_config_actionMenuItemAllCaps
     */
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;

    /**
     * ga_autoActivityTracking
     */
    public static final int ga_autoActivityTracking = 0x7f050003;

    /**
     * ga_dryRun
     */
    public static final int ga_dryRun = 0x7f050004;

    /**
     * ga_optOut
     */
    public static final int ga_optOut = 0x7f050005;

    /**
     * ga_reportUncaughtExceptions
     */
    public static final int ga_reportUncaughtExceptions = 0x7f050006;

    /**
     * hwadvancedcardview_click_enable
     */
    public static final int hwadvancedcardview_click_enable = 0x7f050007;

    /**
     * hwedittext_is_single_line
     */
    public static final int hwedittext_is_single_line = 0x7f050008;

    /**
     * hwprogressBar_glowing_enabled
     */
    public static final int hwprogressBar_glowing_enabled = 0x7f050009;

    /**
     * mtrl_btn_textappearance_all_caps
     */
    public static final int mtrl_btn_textappearance_all_caps = 0x7f05000a;
    }

    /**
    * fraction资源文件
    */
    public static final class fraction {
    /**
     * hwprogressbar_comet_tail_alpha_transfer_factor
     */
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 0x7f0a0000;
    }

    /**
     * Holds the integer IDs that the Android resource system assigns to views and other `id`
     * resources, each one a `public static final int`. The values follow the platform's packed ID
     * layout: package byte, type byte, then a 16-bit entry index. The first value, 2131492865, is
     * 0x7F0C0001: package 0x7F, type 0x0C, entry 0x0001. Every constant here shares the 0x7F0C prefix,
     * so all of them are one resource type within the app package.
     */
    public static final class id {
    /**
     * Because these fields are compile-time constants, Java copies each value into the code that
     * reads it. Editing a value here has no effect on classes already compiled against the old
     * one. The IDs must match what the resource table holds at runtime, or `findViewById` and
     * similar lookups will find the wrong view or none at all.
     */
    public static final int BOTTOM_END = 2131492865;
    public static final int BOTTOM_START = 2131492866;
    public static final int BaseQuickAdapter_databinding_support = 2131492867;
    public static final int BaseQuickAdapter_dragging_support = 2131492868;
    public static final int BaseQuickAdapter_swiping_support = 2131492869;
    public static final int BaseQuickAdapter_viewholder_support = 2131492870;
    public static final int BuyMusicBackLayout = 2131492871;
    public static final int BuyMusicBackView = 2131492872;
    public static final int BuyMusicIconImageViewDefault = 2131492873;
    public static final int BuyMusicIconOne = 2131492874;
    public static final int BuyMusicIconThree = 2131492875;
    public static final int BuyMusicIconTwo = 2131492876;
    /**
     * The IDs are not contiguous. This one ends in 877 and the next ends in 880, so the entries in
     * between are not listed in this class. Never derive one ID from another by adding an offset;
     * always refer to the named constant.
     */
    public static final int BuyMusicNameTextView = 2131492877;
    public static final int CollectionBackLayout = 2131492880;
    public static final int CollectionBackView = 2131492881;
    public static final int CollectionDefalut = 2131492882;
    public static final int CollectionNameTextView = 2131492883;
    public static final int CollectionOne = 2131492884;
    public static final int CollectionThree = 2131492885;
    public static final int CollectionTwo = 2131492886;
    /**
     * Several names here match XML attribute values rather than views, such as `FILL`, `STROKE`
     * and `HORIZONTAL`. Treat them as ordinary IDs. Their numbers are unrelated to any enum
     * ordinal or flag value the attribute might carry.
     */
    public static final int FILL = 2131492888;
    public static final int FILL_AND_STROKE = 2131492889;
    public static final int HORIZONTAL = 2131492891;
    public static final int HeadImageView = 2131492892;
    public static final int HiresPlusVipImageView = 2131492893;
    public static final int HiresVipImageView = 2131492894;
    public static final int HuaweiVipImageView = 2131492896;
    public static final int KugouVipImageView = 2131492897;
    public static final int MineMusicBackLinerLayout1 = 2131492901;
    public static final int MineMusicBackLinerLayout2 = 2131492902;
    public static final int MusicMineTextView = 2131492903;
    public static final int MusicSetListView = 2131492904;
    public static final int MusicSetListViewBack = 2131492905;
    public static final int NameTextView = 2131492907;
    public static final int RadioVipImageView = 2131492911;
    public static final int RecentlyPlayBackLayout = 2131492912;
    public static final int RecentlyPlayBackView = 2131492913;
    public static final int RecentlyPlayMusicDefault = 2131492914;
    public static final int RecentlyPlayMusicOne = 2131492915;
    public static final int RecentlyPlayMusicThree = 2131492916;
    public static final int RecentlyPlayMusicTwo = 2131492917;
    public static final int RecentlyPlayNameTextView = 2131492918;
    public static final int RelativeLayout1 = 2131492919;
    public static final int RelativeLayoutBack = 2131492920;
    public static final int RelativeLayoutBackTop = 2131492921;
    public static final int STROKE = 2131492925;
    public static final int SubMusicBackLayout = 2131492927;
    public static final int SubMusicBackView = 2131492928;
    public static final int SubMusicIconImageViewDefault = 2131492929;
    public static final int SubMusicIconOne = 2131492930;
    public static final int SubMusicIconThree = 2131492931;
    public static final int SubMusicIconTwo = 2131492932;
    public static final int SubMusicNameTextView = 2131492933;
    public static final int TOP_END = 2131492934;
    public static final int TOP_START = 2131492935;
    public static final int VERTICAL = 2131492936;
    public static final int VipBackImageView = 2131492940;
    public static final int VipBackLayout = 2131492941;
    public static final int VipButton = 2131492942;
    public static final int VipDataBackLayout = 2131492943;
    public static final int WV_Id = 2131492944;
    public static final int about = 2131492951;
    public static final int about_host_switch_arrow = 2131492959;
    public static final int accessibility_action_clickable_span = 2131492969;
    public static final int accessibility_actions = 2131492970;
    /**
     * The `accessibility_custom_action_N` constants are ordered by their names as strings, not by
     * the number N. So `_10` through `_19` come between `_1` and `_2`, and each ID rises in that
     * same string order. Never find an action's ID by computing from its index N; look it up by
     * name.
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
    public static final int accessibility_hint = 2131493003;
    public static final int accessibility_label = 2131493004;
    public static final int accessibility_role = 2131493005;
    public static final int accessibility_state = 2131493006;
    public static final int accessibility_value = 2131493007;
    public static final int acoustics_mode_layout = 2131493013;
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
    public static final int activity_information_root = 2131493061;
    public static final int activity_nps_guide_root = 2131493068;
    public static final int activity_project_detail_id = 2131493070;
    public static final int add = 2131493122;
    public static final int addBatch = 2131493123;
    public static final int addSceneLook = 2131493125;
    public static final int add_area = 2131493127;
    public static final int add_button = 2131493133;
    public static final int add_device_root = 2131493170;
    public static final int add_light_btn = 2131493200;
    public static final int add_light_layout = 2131493201;
    public static final int add_scene_area = 2131493209;
    public static final int add_scene_fail = 2131493210;
    public static final int add_scene_success = 2131493211;
    public static final int add_scene_theme = 2131493212;
    public static final int add_shortcut = 2131493213;
    public static final int add_title = 2131493236;
    public static final int agree = 2131493248;
    public static final int alertTitle = 2131493322;
    public static final int all = 2131493323;
    public static final int allsize_textview = 2131493327;
    public static final int always = 2131493328;
    public static final int anchored_sheet = 2131493329;
    public static final int answer_select_content = 2131493333;
    public static final int answer_select_image = 2131493334;
    public static final int app_add = 2131493335;
    public static final int app_add_divider = 2131493336;
    public static final int app_bar = 2131493337;
    public static final int app_bar_layout = 2131493340;
    public static final int app_icon = 2131493342;
    public static final int app_linelayout = 2131493343;
    public static final int app_title = 2131493347;
    public static final int appsize_textview = 2131493352;
    public static final int arrow = 2131493355;
    public static final int arrowImage = 2131493356;
    public static final int async = 2131493359;
    public static final int audio_and_children_img = 2131493364;
    public static final int audio_and_children_label = 2131493365;
    public static final int audio_and_children_layout = 2131493366;
    public static final int audio_and_children_name = 2131493367;
    public static final int author_HeadImage = 2131493368;
    public static final int author_appBar_Image = 2131493369;
    public static final int author_empty = 2131493370;
    public static final int author_homepage_sub_tab = 2131493371;
    public static final int author_name = 2131493372;
    public static final int author_scenar = 2131493373;
    public static final int author_scenario_site = 2131493374;
    public static final int author_scenario_view = 2131493375;
    public static final int author_secenario_brown = 2131493376;
    public static final int author_sighn = 2131493377;
    public static final int author_theme_num = 2131493378;
    public static final int author_title = 2131493379;
    public static final int author_user_name = 2131493380;
    public static final int author_view_pager = 2131493381;
    /**
     * Names are kept exactly as they are spelled, typos included, because the views are looked up
     * by these exact identifiers. Renaming one here without changing every reference breaks the
     * lookup.
     */
    public static final int authro1 = 2131493382;
    public static final int authro_detail = 2131493383;
    public static final int authro_scenario_time = 2131493384;
    public static final int auto = 2131493385;
    public static final int automatic = 2131493393;
    public static final int backSrcollView = 2131493429;
    public static final int back_btn = 2131493430;
    public static final int back_icon = 2131493431;
    public static final int back_img = 2131493432;
    public static final int back_img_add = 2131493433;
    public static final int back_img_command = 2131493434;
    public static final int back_to_vassistant = 2131493438;
    public static final int background = 2131493440;
    public static final int backgroundFore = 2131493441;
    public static final int background_device_select_empty = 2131493442;
    public static final int background_img = 2131493443;
    public static final int background_layout = 2131493444;
    public static final int banner_dot = 2131493450;
    public static final int banner_layout = 2131493455;
    public static final int banner_pageview = 2131493460;
    public static final int banners = 2131493463;
    public static final int barrier = 2131493464;
    public static final int baseGeneralTitleView = 2131493465;
    public static final int base_custom_dialog_btn_cancel = 2131493466;
    public static final int base_custom_dialog_btn_fl = 2131493467;
    public static final int base_custom_dialog_btn_ok = 2131493468;
    public static final int base_custom_dialog_btn_rl = 2131493469;
    public static final int base_custom_dialog_btn_slip_view = 2131493470;
    public static final int base_custom_dialog_container = 2131493471;
    public static final int base_custom_dialog_title = 2131493472;
    public static final int base_device_dialog_btn_single = 2131493477;
    public static final int base_dialog_button_group = 2131493487;
    public static final int base_dialog_button_left_divider = 2131493488;
    public static final int base_dialog_button_right_divider = 2131493489;
    public static final int base_dialog_center_button = 2131493490;
    public static final int base_dialog_container = 2131493491;
    public static final int base_dialog_custom_view = 2131493492;
    public static final int base_dialog_layout = 2131493493;
    public static final int base_dialog_left_button = 2131493494;
    public static final int base_dialog_right_button = 2131493495;
    public static final int base_dialog_sub_title = 2131493496;
    public static final int base_dialog_title = 2131493497;
    public static final int base_ifttt_activity_container_fl = 2131493498;
    public static final int base_ifttt_root = 2131493499;
    public static final int base_image = 2131493500;
    public static final int base_layout = 2131493501;
    public static final int batch_scroll = 2131493506;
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
    public static final int blank_background = 2131493535;
    public static final int blocking = 2131493536;
    public static final int blue = 2131493537;
    public static final int blurView = 2131493547;
    public static final int blur_background = 2131493548;
    public static final int body = 2131493549;
    public static final int boot_layout = 2131493580;
    public static final int bottom = 2131493582;
    public static final int bottomBar = 2131493583;
    public static final int bottomPanel = 2131493585;
    public static final int bottom_button = 2131493588;
    public static final int bottom_button_area = 2131493589;
    public static final int bottom_field = 2131493590;
    public static final int bottom_lay = 2131493591;
    public static final int bottom_layout = 2131493592;
    public static final int bottom_sheet = 2131493596;
    public static final int bottom_view = 2131493598;
    public static final int bountiful_acoustics_layout = 2131493600;
    public static final int bountiful_acoustics_scroll = 2131493601;
    public static final int brightness = 2131493625;
    public static final int brightness_input_value = 2131493627;
    public static final int brightness_manual_input = 2131493628;
    public static final int bsp_animator = 2131493630;
    public static final int bsp_month_animator = 2131493631;
    public static final int bsp_month_year_title = 2131493632;
    public static final int bsp_next = 2131493633;
    public static final int bsp_prev = 2131493634;
    public static final int bsp_viewpager = 2131493635;
    public static final int btn = 2131493646;
    public static final int btn_apply = 2131493651;
    public static final int btn_cancel_download = 2131493653;
    public static final int btn_cancel_update = 2131493654;
    public static final int btn_check_update = 2131493655;
    public static final int btn_checking = 2131493656;
    public static final int btn_close = 2131493657;
    public static final int btn_container = 2131493658;
    public static final int btn_create_device_detail_next = 2131493659;
    public static final int btn_create_scene_done = 2131493660;
    public static final int btn_create_yi_skill_next = 2131493661;
    public static final int btn_dialog_cancel = 2131493662;
    public static final int btn_dialog_ok = 2131493663;
    public static final int btn_download = 2131493664;
    public static final int btn_execute_notice_done = 2131493665;
    public static final int btn_expand = 2131493666;
    public static final int btn_known = 2131493674;
    public static final int btn_layout = 2131493675;
    public static final int btn_like = 2131493676;
    public static final int btn_manual = 2131493677;
    public static final int btn_manual_img = 2131493678;
    public static final int btn_more = 2131493679;
    public static final int btn_right = 2131493685;
    public static final int btn_set_network = 2131493686;
    public static final int btn_success = 2131493693;
    public static final int btn_trial = 2131493695;
    public static final int btn_update = 2131493696;
    public static final int bubble = 2131493698;
    public static final int bubble_detail_tip = 2131493699;
    public static final int bubble_layout = 2131493700;
    public static final int bubble_nps_tip_participate_later = 2131493701;
    public static final int bubble_nps_tip_participate_now = 2131493702;
    public static final int bubble_type = 2131493708;
    public static final int butt = 2131493711;
    public static final int buttonPanel = 2131493713;
    public static final int button_cancel = 2131493714;
    public static final int button_cancle = 2131493715;
    public static final int button_confirm = 2131493716;
    public static final int button_content = 2131493718;
    public static final int button_execute = 2131493721;
    public static final int button_known = 2131493723;
    public static final int button_known_button = 2131493724;
    public static final int button_layout = 2131493725;
    public static final int button_linear = 2131493726;
    public static final int button_more = 2131493727;
    public static final int button_next = 2131493728;
    public static final int button_ok = 2131493729;
    public static final int button_save = 2131493731;
    public static final int button_set_network = 2131493733;
    public static final int button_space = 2131493734;
    public static final int button_text = 2131493735;
    public static final int button_type = 2131493736;
    public static final int cancel = 2131493749;
    public static final int cancel_action = 2131493750;
    public static final int cancel_bg = 2131493751;
    public static final int cancel_btn = 2131493752;
    public static final int cancel_button = 2131493753;
    public static final int cancel_imageview = 2131493754;
    public static final int cancel_layout = 2131493755;
    public static final int cancel_text = 2131493756;
    public static final int cardView = 2131493759;
    public static final int card_background = 2131493760;
    public static final int card_button_type = 2131493764;
    public static final int card_container = 2131493765;
    public static final int card_first = 2131493768;
    public static final int card_list_content = 2131493774;
    public static final int card_parent = 2131493775;
    public static final int card_recyclerview = 2131493776;
    public static final int card_second = 2131493778;
    public static final int card_simple_one = 2131493780;
    public static final int card_simple_two = 2131493781;
    public static final int card_third = 2131493783;
    public static final int card_type = 2131493785;
    public static final int card_view = 2131493786;
    public static final int cardview = 2131493790;
    public static final int catalyst_redbox_title = 2131493792;
    public static final int category_list = 2131493807;
    public static final int category_title = 2131493817;
    public static final int cbx_nps_item = 2131493834;
    public static final int center = 2131493835;
    public static final int centerCrop = 2131493836;
    public static final int centerInside = 2131493837;
    public static final int center_content = 2131493838;
    public static final int center_follow = 2131493846;
    public static final int center_layout = 2131493848;
    public static final int center_line = 2131493849;
    public static final int changeSizeFirst = 2131493860;
    public static final int checkBox = 2131493866;
    public static final int check_box = 2131493867;
    public static final int check_image = 2131493868;
    public static final int check_name = 2131493869;
    public static final int check_network = 2131493870;
    public static final int check_network_ll = 2131493871;
    public static final int check_ota_info = 2131493872;
    public static final int check_sub_name = 2131493873;
    public static final int check_try = 2131493874;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chip = 2131493878;
    public static final int chip_group = 2131493879;
    public static final int choose_radio = 2131493883;
    public static final int chronometer = 2131493886;
    public static final int circle_check_view = 2131493887;
    public static final int circle_current_version = 2131493888;
    public static final int cl_exception_view = 2131493890;
    public static final int classic = 2131493893;
    public static final int clear_text = 2131493900;
    public static final int click_card_container = 2131493901;
    public static final int click_card_framelayout = 2131493903;
    public static final int click_guide = 2131493904;
    public static final int click_guide_msg = 2131493905;
    public static final int clock_img_cancel = 2131493908;
    public static final int clock_img_ok = 2131493909;
    public static final int clock_repeat_layout = 2131493910;
    public static final int clock_repeat_text = 2131493911;
    public static final int clock_tips_image = 2131493912;
    public static final int clock_tips_layout = 2131493913;
    public static final int clock_tips_text = 2131493914;
    public static final int clock_title = 2131493915;
    public static final int club = 2131493924;
    public static final int collapsingToolbarLayout = 2131493940;
    public static final int collapsing_toolbar = 2131493941;
    public static final int colorPickerView = 2131493943;
    public static final int colorTemperatureView = 2131493944;
    public static final int colorTemperatureViewPlus = 2131493945;
    public static final int color_black = 2131493952;
    public static final int color_picker = 2131493953;
    public static final int color_range_seek_bar = 2131493956;
    public static final int color_white = 2131493962;
    public static final int colortemp_tempshow = 2131493972;
    public static final int column_header = 2131493974;
    public static final int column_layout = 2131493975;
    public static final int column_title = 2131493976;
    public static final int comm_custom_dialog_content_icon = 2131493977;
    public static final int comm_custom_dialog_content_icon_desc = 2131493978;
    public static final int comm_custom_dialog_content_text = 2131493979;
    public static final int comm_custom_dialog_content_text2 = 2131493980;
    public static final int comm_custom_dialog_content_text_third = 2131493982;
    public static final int command_card = 2131493985;
    public static final int command_item_list = 2131493986;
    public static final int common_title_back = 2131493999;
    public static final int common_title_text = 2131494000;
    public static final int common_ui_name_cancle_btn = 2131494001;
    public static final int common_ui_name_edittext = 2131494002;
    public static final int common_ui_name_edittext_input_bar = 2131494003;
    public static final int common_ui_name_edittext_view = 2131494004;
    public static final int common_ui_name_ok_btn = 2131494005;
    public static final int common_ui_name_title = 2131494006;
    public static final int common_ui_name_warning_text = 2131494007;
    public static final int common_ui_name_warning_view = 2131494008;
    public static final int common_ui_new_title_back = 2131494009;
    public static final int common_ui_new_title_back_lt = 2131494010;
    public static final int common_ui_new_title_func = 2131494011;
    public static final int common_ui_new_title_name = 2131494012;
    public static final int common_user_confirm_dialog_btn_cancle = 2131494013;
    public static final int common_user_confirm_dialog_btn_comfirm = 2131494014;
    public static final int common_user_confirm_dialog_btn_delete = 2131494015;
    public static final int common_user_confirm_dialog_comment = 2131494016;
    public static final int common_user_confirm_dialog_title = 2131494017;
    public static final int config_status_other_tip = 2131494024;
    public static final int config_status_other_tip_textview = 2131494025;
    public static final int config_status_other_tip_textview_two = 2131494026;
    public static final int confirm = 2131494027;
    public static final int confirm_before_exec = 2131494028;
    public static final int confirm_button = 2131494030;
    public static final int connect_state = 2131494038;
    public static final int constrain_lack = 2131494060;
    public static final int constrain_no_result = 2131494061;
    public static final int constrain_none = 2131494062;
    public static final int container = 2131494067;
    public static final int container_of_press = 2131494068;
    public static final int container_of_scenario = 2131494069;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_author = 2131494074;
    public static final int content_layout = 2131494076;
    public static final int content_recyclerView = 2131494077;
    public static final int content_text = 2131494079;
    public static final int content_textview = 2131494080;
    public static final int content_title = 2131494081;
    public static final int content_type = 2131494082;
    public static final int control = 2131494088;
    public static final int cool_warm_hint = 2131494089;
    public static final int coordinator = 2131494093;
    public static final int coordinator_Layout = 2131494094;
    public static final int copyLinkBtn = 2131494095;
    public static final int countRangePickerView = 2131494097;
    public static final int count_btn = 2131494098;
    public static final int count_indicator = 2131494099;
    public static final int count_picker_unit = 2131494101;
    public static final int count_range_duration = 2131494102;
    public static final int count_range_pop_conent = 2131494103;
    public static final int count_range_time = 2131494104;
    public static final int create_add_action_device_icon = 2131494125;
    public static final int create_add_action_item_amusement = 2131494126;
    public static final int create_add_action_item_app = 2131494127;
    public static final int create_add_action_item_device = 2131494128;
    public static final int create_add_action_item_deviceSelect = 2131494129;
    public static final int create_add_action_item_device_arrow = 2131494130;
    public static final int create_add_action_item_device_arrow_container = 2131494131;
    public static final int create_add_action_item_device_check_box = 2131494132;
    public static final int create_add_action_item_device_check_box_hot_area = 2131494133;
    public static final int create_add_action_item_device_group_count = 2131494134;
    public static final int create_add_action_item_device_icon = 2131494135;
    public static final int create_add_action_item_device_icon_back = 2131494136;
    public static final int create_add_action_item_device_icon_container = 2131494137;
    public static final int create_add_action_item_device_icon_front = 2131494138;
    public static final int create_add_action_item_device_location = 2131494139;
    public static final int create_add_action_item_device_name = 2131494140;
    public static final int create_add_action_item_device_offline = 2131494141;
    public static final int create_add_action_item_device_search_icon = 2131494142;
    public static final int create_add_action_item_device_search_icon_container = 2131494143;
    public static final int create_add_action_item_device_text_container = 2131494144;
    public static final int create_add_action_item_executeScene = 2131494145;
    public static final int create_add_action_item_executeScene_icon = 2131494146;
    public static final int create_add_action_item_execute_auto_scene = 2131494147;
    public static final int create_add_action_item_execute_manual_scene = 2131494148;
    public static final int create_add_action_item_family_group = 2131494149;
    public static final int create_add_action_item_skill = 2131494150;
    public static final int create_add_action_item_speak = 2131494151;
    public static final int create_add_action_item_system = 2131494152;
    public static final int create_add_action_item_system_icon = 2131494153;
    public static final int create_add_action_item_system_tip = 2131494154;
    public static final int create_add_action_item_system_title = 2131494155;
    public static final int create_add_action_items = 2131494156;
    public static final int create_add_trigger_item_click = 2131494157;
    public static final int create_add_trigger_item_click_icon = 2131494158;
    public static final int create_add_trigger_item_deviceEvent = 2131494159;
    public static final int create_add_trigger_item_location = 2131494160;
    public static final int create_add_trigger_item_mine_app = 2131494161;
    public static final int create_add_trigger_item_state = 2131494162;
    public static final int create_add_trigger_item_time = 2131494163;
    public static final int create_add_trigger_item_voiceControl = 2131494164;
    public static final int create_container = 2131494165;
    public static final int create_door_user = 2131494169;
    public static final int create_scene_device_select_sub_title = 2131494171;
    public static final int create_scene_icon = 2131494172;
    public static final int create_scene_icon_bg = 2131494173;
    public static final int create_scene_name = 2131494174;
    public static final int create_stereo = 2131494175;
    public static final int create_stereo_button_layout = 2131494176;
    public static final int create_stereo_error_tip_layout = 2131494177;
    public static final int create_stereo_progress = 2131494178;
    public static final int create_stereo_retry_button = 2131494179;
    public static final int create_stereo_tip_text = 2131494180;
    public static final int create_stereo_title_text = 2131494181;
    public static final int current_choice_speaker = 2131494190;
    public static final int current_speaker = 2131494196;
    public static final int current_speaker_image = 2131494197;
    public static final int current_use_linear = 2131494200;
    public static final int current_version_view = 2131494201;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int custom_area_view = 2131494221;
    public static final int custom_button_alert_dialog_first_button = 2131494224;
    public static final int custom_button_alert_dialog_message = 2131494225;
    public static final int custom_button_alert_dialog_second_button = 2131494226;
    public static final int custom_button_alert_dialog_third_button = 2131494227;
    public static final int custom_button_alert_dialog_title = 2131494228;
    public static final int custom_desc_message = 2131494236;
    public static final int custom_message = 2131494248;
    public static final int custom_voice_command = 2131494254;
    public static final int custom_voice_title_area = 2131494255;
    public static final int custom_waiting_dialog_content = 2131494256;
    public static final int custom_waiting_dialog_progress_bar = 2131494257;
    public static final int customer_title = 2131494258;
    public static final int cut = 2131494259;
    public static final int dark = 2131494268;
    public static final int dataBinding = 2131494270;
    public static final int data_sync_switch = 2131494272;
    public static final int datePickerView = 2131494273;
    public static final int date_picker = 2131494276;
    public static final int date_picker_actions = 2131494277;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int delete_device = 2131494296;
    public static final int delete_device_line = 2131494298;
    public static final int delete_word = 2131494307;
    public static final int design_bottom_sheet = 2131494313;
    public static final int design_menu_item_action_area = 2131494314;
    public static final int design_menu_item_action_area_stub = 2131494315;
    public static final int design_menu_item_text = 2131494316;
    public static final int design_navigation_view = 2131494317;
    public static final int detail_authorAttention = 2131494318;
    public static final int detail_authorHeadImage = 2131494319;
    public static final int detail_authorLabel = 2131494320;
    public static final int detail_authorName = 2131494321;
    public static final int detail_authorTitle = 2131494322;
    public static final int detail_content = 2131494323;
    public static final int detail_header = 2131494324;
    public static final int detail_imv_logo = 2131494325;
    public static final int detail_process_action_image = 2131494327;
    public static final int detail_process_action_text = 2131494328;
    public static final int detail_theme_background = 2131494329;
    public static final int detail_theme_image_background = 2131494330;
    public static final int detail_theme_image_upper = 2131494331;
    public static final int detail_toolbar_back = 2131494332;
    public static final int detail_toolbar_more = 2131494333;
    public static final int detail_toolbar_share = 2131494334;
    public static final int detail_ttv_desc = 2131494335;
    public static final int detail_ttv_title = 2131494336;
    public static final int detail_view_back = 2131494337;
    public static final int detail_view_more = 2131494338;
    public static final int deviceImageView = 2131494341;
    public static final int device_add = 2131494345;
    public static final int device_add_icon = 2131494350;
    public static final int device_add_item_list = 2131494351;
    public static final int device_add_item_skill = 2131494352;
    public static final int device_command_root = 2131494400;
    public static final int device_describe = 2131494471;
    public static final int device_discovery_dialog = 2131494477;
    public static final int device_hour_min_dialog_hour_wheel = 2131494489;
    public static final int device_hour_min_dialog_minute_wheel = 2131494490;
    public static final int device_item_title = 2131494507;
    public static final int device_item_view = 2131494508;
    public static final int device_select_all_column = 2131494562;
    public static final int device_select_arrow_icon = 2131494563;
    public static final int device_select_arrow_icon_view = 2131494564;
    public static final int device_select_filter = 2131494566;
    public static final int device_setting = 2131494568;
    public static final int device_settings = 2131494574;
    public static final int device_tv_desc = 2131494617;
    public static final int devices_recycler_view = 2131494648;
    public static final int dialog_add_device_binding_image = 2131494663;
    public static final int dialog_add_device_binding_text = 2131494664;
    public static final int dialog_agreemessage = 2131494665;
    public static final int dialog_app_name = 2131494666;
    public static final int dialog_app_name_lable = 2131494667;
    public static final int dialog_big_picture = 2131494668;
    public static final int dialog_brightness_lamp_bg_iv = 2131494669;
    public static final int dialog_brightness_text_tv = 2131494670;
    public static final int dialog_btn_cancel = 2131494673;
    public static final int dialog_btn_ok = 2131494676;
    public static final int dialog_btn_rl = 2131494678;
    public static final int dialog_btn_slip_view = 2131494679;
    public static final int dialog_button = 2131494680;
    public static final int dialog_button_area = 2131494681;
    public static final int dialog_check_item_ll = 2131494682;
    public static final int dialog_checkbox = 2131494683;
    public static final int dialog_checkbox_layout = 2131494684;
    public static final int dialog_content = 2131494686;
    public static final int dialog_content_area = 2131494687;
    public static final int dialog_content_et = 2131494688;
    public static final int dialog_content_message = 2131494689;
    public static final int dialog_content_title = 2131494690;
    public static final int dialog_content_tv_primary = 2131494691;
    public static final int dialog_content_tv_second_1 = 2131494692;
    public static final int dialog_content_tv_second_2 = 2131494693;
    public static final int dialog_content_tv_second_3 = 2131494694;
    public static final int dialog_content_tv_second_4 = 2131494695;
    public static final int dialog_content_underline = 2131494696;
    public static final int dialog_custom_content_layout = 2131494697;
    public static final int dialog_detail_lable = 2131494699;
    public static final int dialog_detail_new_version = 2131494701;
    public static final int dialog_device_image = 2131494702;
    public static final int dialog_device_offline_prompt = 2131494703;
    public static final int dialog_device_title = 2131494704;
    public static final int dialog_ifttt_log_calendarV = 2131494714;
    public static final int dialog_layout = 2131494715;
    public static final int dialog_list_check_item_divider = 2131494716;
    public static final int dialog_list_radio_item_divider = 2131494717;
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
    public static final int dialog_radio_item_ll = 2131494734;
    public static final int dialog_title = 2131494736;
    public static final int dialog_title_area = 2131494737;
    public static final int dialog_title_message_button_bottom_layout = 2131494738;
    public static final int dialog_title_message_button_button_layout = 2131494739;
    public static final int dialog_title_message_button_middle_layout = 2131494740;
    public static final int dialog_title_message_button_title = 2131494741;
    public static final int dialog_title_message_negative_button = 2131494742;
    public static final int dialog_title_message_one_button = 2131494743;
    public static final int dialog_title_message_positive_button = 2131494744;
    public static final int dialog_version = 2131494746;
    public static final int dialog_version_lable = 2131494747;
    public static final int disable_checked = 2131494751;
    public static final int disable_off = 2131494752;
    public static final int disable_on = 2131494753;
    public static final int disable_unchecked = 2131494754;
    public static final int discovery_page = 2131494756;
    public static final int divider = 2131494759;
    public static final int dividerView = 2131494760;
    public static final int divider_line = 2131494762;
    public static final int divider_title = 2131494767;
    public static final int divider_view = 2131494768;
    public static final int dividing_line = 2131494769;
    public static final int dlp_array_picker = 2131494773;
    public static final int dlp_delay_time_picker = 2131494774;
    public static final int door_lock_line = 2131494782;
    public static final int dot = 2131494783;
    public static final int dots = 2131494785;
    public static final int double_click_left = 2131494786;
    public static final int double_click_left_content = 2131494787;
    public static final int double_click_right = 2131494788;
    public static final int double_click_right_content = 2131494789;
    public static final int downCenter = 2131494790;
    public static final int downRight = 2131494791;
    public static final int download_info_progress = 2131494795;
    public static final int dropdown_menu = 2131494810;
    public static final int duratioPickerView = 2131494811;
    public static final int duratioStepPickerView = 2131494812;
    public static final int edit_add_new_input_message = 2131494816;
    public static final int edit_apply = 2131494817;
    public static final int edit_custom_dialog_content_clearIv = 2131494818;
    public static final int edit_custom_dialog_content_edit = 2131494819;
    public static final int edit_custom_dialog_content_ll = 2131494820;
    public static final int edit_error_tip = 2131494821;
    public static final int edit_lyric = 2131494822;
    public static final int edit_mode_name = 2131494823;
    public static final int edit_msg_layout = 2131494824;
    public static final int edit_msg_layout_external = 2131494825;
    public static final int edit_query = 2131494827;
    public static final int edit_skill = 2131494828;
    public static final int edit_text = 2131494829;
    public static final int edit_tips_text = 2131494830;
    public static final int edit_try = 2131494831;
    public static final int empty = 2131494833;
    public static final int empty_image = 2131494834;
    public static final int empty_iv = 2131494836;
    public static final int empty_scene_layout = 2131494839;
    public static final int empty_text = 2131494841;
    public static final int empty_tv = 2131494842;
    public static final int empty_user_parent = 2131494846;
    public static final int empty_word = 2131494848;
    public static final int emui_list_twoline_without_right_element_summary = 2131494850;
    public static final int emui_list_twoline_without_right_element_text = 2131494851;
    public static final int enable_service_text = 2131494852;
    public static final int end = 2131494895;
    public static final int end_padder = 2131494896;
    public static final int end_time = 2131494897;
    public static final int entire_watermark = 2131494901;
    public static final int et_edit_text = 2131494933;
    public static final int et_verify_code = 2131494935;
    public static final int exception_image = 2131494936;
    public static final int exception_word = 2131494938;
    public static final int exchangePosition = 2131494939;
    public static final int execute_notice_name = 2131494957;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int experience_image_layout = 2131494962;
    public static final int experience_title_layout = 2131494963;
    public static final int extend_fragment = 2131494965;
    public static final int fade = 2131494969;
    public static final int faq = 2131495007;
    public static final int faq_text_view = 2131495029;
    public static final int faq_title = 2131495030;
    public static final int faqsdkerror = 2131495037;
    public static final int faqsdkprogress = 2131495038;
    public static final int fast = 2131495039;
    public static final int feeback_text = 2131495041;
    public static final int fence_view = 2131495073;
    public static final int fill = 2131495076;
    public static final int fill_view = 2131495079;
    public static final int filled = 2131495080;
    public static final int filledRing = 2131495081;
    public static final int filter_chip = 2131495086;
    public static final int filter_item = 2131495091;
    public static final int filter_layout = 2131495092;
    public static final int findMore = 2131495093;
    public static final int find_glasses = 2131495094;
    public static final int find_more = 2131495095;
    public static final int find_supported_apps = 2131495101;
    public static final int first_item_name = 2131495104;
    public static final int first_item_summery = 2131495105;
    public static final int first_title = 2131495107;
    public static final int fitBottomStart = 2131495109;
    public static final int fitCenter = 2131495110;
    public static final int fitEnd = 2131495111;
    public static final int fitStart = 2131495112;
    public static final int fitXY = 2131495114;
    public static final int fixed = 2131495115;
    public static final int fl_add_fragment = 2131495116;
    public static final int fl_container = 2131495117;
    public static final int fl_layout_ranking = 2131495119;
    public static final int flip = 2131495124;
    public static final int float_hint_root_layout = 2131495125;
    public static final int floating_large = 2131495126;
    public static final int floating_medium = 2131495127;
    public static final int floating_small = 2131495128;
    public static final int flt_action = 2131495129;
    public static final int flt_create_device_detail_content = 2131495130;
    public static final int flt_event = 2131495131;
    public static final int flt_execute_system = 2131495132;
    public static final int flt_scene_create = 2131495133;
    public static final int focusCrop = 2131495134;
    public static final int focused_checked = 2131495135;
    public static final int focused_unchecked = 2131495136;
    public static final int follow = 2131495137;
    public static final int follow_center = 2131495138;
    public static final int follow_placeholder = 2131495139;
    public static final int font_image = 2131495140;
    public static final int force_update = 2131495166;
    public static final int foreground = 2131495167;
    public static final int forever = 2131495168;
    public static final int fps_text = 2131495170;
    public static final int fragment = 2131495172;
    public static final int fragment_banner_recycler_view = 2131495174;
    public static final int fragment_command_recycler_view = 2131495175;
    public static final int fragment_common_recycler_view = 2131495176;
    public static final int fragment_container_view_tag = 2131495178;
    public static final int fragment_device_log_list_elv = 2131495179;
    public static final int fragment_device_log_list_no_data_hint_ll = 2131495180;
    public static final int fragment_dialog_layout = 2131495181;
    public static final int fragment_main_image_view_search = 2131495182;
    public static final int fragment_main_tab_layout = 2131495183;
    public static final int fragment_main_view_pager = 2131495184;
    public static final int fragment_main_view_red_dot = 2131495185;
    public static final int frameLayoutAdd = 2131495186;
    public static final int frameLayoutMore = 2131495188;
    public static final int frameLayout_content = 2131495189;
    public static final int frame_delete = 2131495191;
    public static final int frame_layout = 2131495192;
    public static final int fullscreen = 2131495195;
    public static final int ghost_view = 2131495215;
    public static final int ghost_view_holder = 2131495216;
    public static final int glide_custom_view_target_tag = 2131495226;
    public static final int glv_title_view = 2131495235;
    public static final int go_on_btn = 2131495238;
    public static final int gone = 2131495241;
    public static final int gray = 2131495246;
    public static final int group_divider = 2131495260;
    public static final int gtv_title_view = 2131495263;
    public static final int guide_app_bar = 2131495264;
    public static final int guide_arrow = 2131495265;
    public static final int guide_arrow1 = 2131495266;
    public static final int guide_description = 2131495268;
    public static final int guide_img = 2131495270;
    public static final int guide_large_left = 2131495271;
    public static final int guide_middle_left = 2131495272;
    public static final int guide_title = 2131495273;
    public static final int hardware = 2131495308;
    public static final int harmonyDividerView = 2131495310;
    public static final int hbtn_check_network = 2131495311;
    public static final int hd_record = 2131495312;
    public static final int hd_record_button = 2131495313;
    public static final int hd_record_switch = 2131495314;
    public static final int hd_recording = 2131495315;
    public static final int hdrecord_item = 2131495316;
    public static final int headVipBackLayout = 2131495317;
    public static final int head_layout = 2131495318;
    public static final int head_view_content = 2131495319;
    public static final int headline = 2131495334;
    public static final int help = 2131495350;
    public static final int hi_res_ic = 2131495352;
    public static final int hint = 2131495357;
    public static final int hint_image = 2131495358;
    public static final int hint_text = 2131495359;
    public static final int hiscenairo_log_action_detail = 2131495360;
    public static final int hiscenario_action_result = 2131495361;
    public static final int hiscenario_action_result_list = 2131495362;
    public static final int hiscenario_action_title = 2131495363;
    public static final int hiscenario_all_select_btn = 2131495364;
    public static final int hiscenario_all_select_btn_category = 2131495365;
    public static final int hiscenario_all_select_btn_house = 2131495366;
    public static final int hiscenario_all_select_btn_room = 2131495367;
    public static final int hiscenario_author_progress = 2131495368;
    public static final int hiscenario_container_bluetooth = 2131495369;
    public static final int hiscenario_device_bottom = 2131495370;
    public static final int hiscenario_expand_image = 2131495371;
    public static final int hiscenario_ib_cancel = 2131495372;
    public static final int hiscenario_ib_confirm = 2131495373;
    public static final int hiscenario_ib_share = 2131495374;
    public static final int hiscenario_ic_count_detail_icon = 2131495375;
    public static final int hiscenario_iv_state_indicator = 2131495376;
    public static final int hiscenario_known = 2131495377;
    public static final int hiscenario_ll_state_indicator_layout = 2131495378;
    public static final int hiscenario_log_progress = 2131495379;
    public static final int hiscenario_log_to_detailFragment = 2131495380;
    public static final int hiscenario_manual_icon_animation = 2131495381;
    public static final int hiscenario_refresh = 2131495382;
    public static final int hiscenario_rl_header = 2131495383;
    public static final int hiscenario_select_app = 2131495384;
    public static final int hiscenario_select_app_recycleView = 2131495385;
    public static final int hiscenario_setting_option_arrow = 2131495386;
    public static final int hiscenario_setting_option_switch = 2131495387;
    public static final int hiscenario_settings = 2131495388;
    public static final int hiscenario_tv_ca_bluetooth_setting = 2131495389;
    public static final int hiscenario_tv_title = 2131495390;
    public static final int hiscenario_voice_control = 2131495391;
    public static final int hiscenario_voice_control_item = 2131495392;
    public static final int hiscenario_voice_control_item_add = 2131495393;
    public static final int hiscenario_voice_control_item_inner = 2131495394;
    public static final int hiscenario_wlan_error = 2131495395;
    public static final int hiv_author_head = 2131495403;
    public static final int hms_message_text = 2131495407;
    public static final int hms_progress_bar = 2131495408;
    public static final int hms_progress_text = 2131495409;
    public static final int hnk_no_network_view = 2131495436;
    public static final int home = 2131495437;
    public static final int homepage_display = 2131495583;
    public static final int hot_zone = 2131495593;
    public static final int hotline_line = 2131495594;
    public static final int house = 2131495595;
    public static final int house_list = 2131495597;
    public static final int house_title = 2131495615;
    public static final int house_title_subHeader = 2131495616;
    public static final int hover_checked = 2131495619;
    public static final int hover_unchecked = 2131495620;
    public static final int htv_counstom_content = 2131495621;
    public static final int htv_counstom_ontent = 2131495622;
    public static final int htv_create_action_title = 2131495623;
    public static final int htv_create_trigger_title = 2131495624;
    public static final int htv_door_lock_item_title = 2131495625;
    public static final int htv_skill_try = 2131495626;
    public static final int htv_sub_title = 2131495627;
    public static final int htv_tips_content = 2131495628;
    public static final int htv_title = 2131495629;
    public static final int hue = 2131495631;
    public static final int hwSubTabViewContainer = 2131495638;
    public static final int hw_alpha_indexer = 2131495642;
    public static final int hw_cardview = 2131495646;
    public static final int hw_date_picker = 2131495647;
    public static final int hw_refresh_progressbar = 2131495757;
    public static final int hw_search_view = 2131495759;
    public static final int hw_time_picker = 2131495761;
    public static final int hwadvancednumberpicker_decrement = 2131495763;
    public static final int hwadvancednumberpicker_increment = 2131495764;
    public static final int hwadvancednumberpicker_input = 2131495765;
    public static final int hwadvancednumberpicker_textview = 2131495766;
    public static final int hwappbarpattern_cancel_icon = 2131495767;
    public static final int hwappbarpattern_cancel_icon_container = 2131495768;
    public static final int hwappbarpattern_favorites_icon = 2131495769;
    public static final int hwappbarpattern_favorites_icon_container = 2131495770;
    public static final int hwappbarpattern_imagebutton1 = 2131495771;
    public static final int hwappbarpattern_imagebutton2 = 2131495772;
    public static final int hwappbarpattern_imagebutton3 = 2131495773;
    public static final int hwappbarpattern_imagebutton4 = 2131495774;
    public static final int hwappbarpattern_layout_cancle_icon = 2131495775;
    public static final int hwappbarpattern_layout_favorites_icon = 2131495776;
    public static final int hwappbarpattern_layout_item = 2131495777;
    public static final int hwappbarpattern_layout_logo_icon = 2131495778;
    public static final int hwappbarpattern_layout_menu_icon = 2131495779;
    public static final int hwappbarpattern_layout_navigation_icon = 2131495780;
    public static final int hwappbarpattern_layout_ok_icon = 2131495781;
    public static final int hwappbarpattern_layout_third_icon = 2131495782;
    public static final int hwappbarpattern_logo_icon = 2131495783;
    public static final int hwappbarpattern_logo_icon_container = 2131495784;
    public static final int hwappbarpattern_menu_icon = 2131495785;
    public static final int hwappbarpattern_menu_icon_container = 2131495786;
    public static final int hwappbarpattern_navigation_icon = 2131495787;
    public static final int hwappbarpattern_navigation_icon_container = 2131495788;
    public static final int hwappbarpattern_ok_icon = 2131495789;
    public static final int hwappbarpattern_ok_icon_container = 2131495790;
    public static final int hwappbarpattern_right_buttons_layout = 2131495791;
    public static final int hwappbarpattern_right_texts = 2131495792;
    public static final int hwappbarpattern_right_texts_layout = 2131495793;
    public static final int hwappbarpattern_spinner = 2131495794;
    public static final int hwappbarpattern_spinner_container = 2131495795;
    public static final int hwappbarpattern_subtab = 2131495796;
    public static final int hwappbarpattern_subtab_container = 2131495797;
    public static final int hwappbarpattern_subtitle = 2131495798;
    public static final int hwappbarpattern_third_icon = 2131495799;
    public static final int hwappbarpattern_third_icon_container = 2131495800;
    public static final int hwappbarpattern_title = 2131495801;
    public static final int hwappbarpattern_title_container = 2131495802;
    public static final int hwdatepicker_checkbox = 2131495803;
    public static final int hwdatepicker_day = 2131495804;
    public static final int hwdatepicker_dialog_button_layout = 2131495805;
    public static final int hwdatepicker_dialog_date_picker = 2131495806;
    public static final int hwdatepicker_dialog_layout = 2131495807;
    public static final int hwdatepicker_dialog_negative_btn = 2131495808;
    public static final int hwdatepicker_dialog_positive_btn = 2131495809;
    public static final int hwdatepicker_dialog_title = 2131495810;
    public static final int hwdatepicker_dialog_title_layout = 2131495811;
    public static final int hwdatepicker_lunar = 2131495812;
    public static final int hwdatepicker_lunar_or_western = 2131495813;
    public static final int hwdatepicker_month = 2131495814;
    public static final int hwdatepicker_pickers = 2131495815;
    public static final int hwdatepicker_pickers_Layout = 2131495816;
    public static final int hwdatepicker_switch_button = 2131495817;
    public static final int hwdatepicker_year = 2131495818;
    public static final int hwedittext_edit = 2131495819;
    public static final int hwedittext_edit_code_instantiate = 2131495820;
    public static final int hwedittext_error_layout_linear = 2131495821;
    public static final int hwedittext_icon = 2131495822;
    public static final int hwedittext_text_assist = 2131495823;
    public static final int hwfab_expand_menu_button = 2131495824;
    public static final int hwfab_label = 2131495825;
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
    public static final int hwlispattern_micro_animation = 2131495843;
    public static final int hwlistpattern_arrow = 2131495844;
    public static final int hwlistpattern_button = 2131495845;
    public static final int hwlistpattern_checkbox = 2131495846;
    public static final int hwlistpattern_child_text = 2131495847;
    public static final int hwlistpattern_group_icon = 2131495848;
    public static final int hwlistpattern_group_text = 2131495849;
    public static final int hwlistpattern_guide_horizontal = 2131495850;
    public static final int hwlistpattern_icon = 2131495851;
    public static final int hwlistpattern_icon1 = 2131495852;
    public static final int hwlistpattern_icon2 = 2131495853;
    public static final int hwlistpattern_icon3 = 2131495854;
    public static final int hwlistpattern_icon4 = 2131495855;
    public static final int hwlistpattern_icon_24 = 2131495856;
    public static final int hwlistpattern_icon_48 = 2131495857;
    public static final int hwlistpattern_icon_left = 2131495858;
    public static final int hwlistpattern_icon_right = 2131495859;
    public static final int hwlistpattern_icon_shape = 2131495860;
    public static final int hwlistpattern_label_text = 2131495861;
    public static final int hwlistpattern_label_text1 = 2131495862;
    public static final int hwlistpattern_label_text2 = 2131495863;
    public static final int hwlistpattern_label_text3 = 2131495864;
    public static final int hwlistpattern_layout_linear = 2131495865;
    public static final int hwlistpattern_linear_layout = 2131495866;
    public static final int hwlistpattern_ll = 2131495867;
    public static final int hwlistpattern_long_text = 2131495868;
    public static final int hwlistpattern_msg = 2131495869;
    public static final int hwlistpattern_preference_layout = 2131495870;
    public static final int hwlistpattern_progressbar = 2131495871;
    public static final int hwlistpattern_progressbar_icon = 2131495872;
    public static final int hwlistpattern_progressbar_layout = 2131495873;
    public static final int hwlistpattern_progressbar_subtitle = 2131495874;
    public static final int hwlistpattern_progressbar_title = 2131495875;
    public static final int hwlistpattern_radiobutton = 2131495876;
    public static final int hwlistpattern_right_area = 2131495877;
    public static final int hwlistpattern_right_icon1 = 2131495878;
    public static final int hwlistpattern_right_icon2 = 2131495879;
    public static final int hwlistpattern_seekbar = 2131495880;
    public static final int hwlistpattern_seekbar_icon_left = 2131495881;
    public static final int hwlistpattern_seekbar_icon_right = 2131495882;
    public static final int hwlistpattern_seekbar_subtitle = 2131495883;
    public static final int hwlistpattern_seekbar_title = 2131495884;
    public static final int hwlistpattern_spinner = 2131495885;
    public static final int hwlistpattern_summary = 2131495886;
    public static final int hwlistpattern_summary1 = 2131495887;
    public static final int hwlistpattern_summary2 = 2131495888;
    public static final int hwlistpattern_summary3 = 2131495889;
    public static final int hwlistpattern_summary_layout = 2131495890;
    public static final int hwlistpattern_summary_tag = 2131495891;
    public static final int hwlistpattern_summary_tag1 = 2131495892;
    public static final int hwlistpattern_summary_tag2 = 2131495893;
    public static final int hwlistpattern_switch = 2131495894;
    public static final int hwlistpattern_text = 2131495895;
    public static final int hwlistpattern_text1 = 2131495896;
    public static final int hwlistpattern_text2 = 2131495897;
    public static final int hwlistpattern_text3 = 2131495898;
    public static final int hwlistpattern_text_right = 2131495899;
    public static final int hwlistpattern_time_left = 2131495900;
    public static final int hwlistpattern_title = 2131495901;
    public static final int hwlistpattern_title1 = 2131495902;
    public static final int hwlistpattern_title2 = 2131495903;
    public static final int hwlistpattern_title3 = 2131495904;
    public static final int hwrecyclerView = 2131495905;
    public static final int hwrecyclerView_use = 2131495906;
    public static final int hwrecyclerview_visible_flag = 2131495907;
    public static final int hwsearchview_back_button = 2131495908;
    public static final int hwsearchview_barcode_button = 2131495909;
    public static final int hwsearchview_intelligent_button = 2131495910;
    public static final int hwsearchview_search_bar = 2131495911;
    public static final int hwsearchview_search_plate_container = 2131495912;
    public static final int hwsearchview_search_src_icon = 2131495913;
    public static final int hwsearchview_search_text_button = 2131495914;
    public static final int hwsearchview_spinner = 2131495915;
    public static final int hwsearchview_start_title = 2131495916;
    public static final int hwsearchview_voice_button = 2131495917;
    public static final int hwseekbar = 2131495918;
    public static final int hwseekbar_rl = 2131495919;
    public static final int hwsubheader_action_right = 2131495920;
    public static final int hwsubheader_action_right_container = 2131495921;
    public static final int hwsubheader_guide_horizontal = 2131495922;
    public static final int hwsubheader_header = 2131495923;
    public static final int hwsubheader_icon_left = 2131495924;
    public static final int hwsubheader_layout_background = 2131495925;
    public static final int hwsubheader_left_container = 2131495926;
    public static final int hwsubheader_more_arrow = 2131495927;
    public static final int hwsubheader_more_arrow_container = 2131495928;
    public static final int hwsubheader_more_container = 2131495929;
    public static final int hwsubheader_more_text = 2131495930;
    public static final int hwsubheader_progress_right = 2131495931;
    public static final int hwsubheader_recyclerview = 2131495932;
    public static final int hwsubheader_right_container = 2131495933;
    public static final int hwsubheader_right_icon1 = 2131495934;
    public static final int hwsubheader_right_icon2 = 2131495935;
    public static final int hwsubheader_right_icon3 = 2131495936;
    public static final int hwsubheader_right_icon_container = 2131495937;
    public static final int hwsubheader_space = 2131495938;
    public static final int hwsubheader_space_before = 2131495939;
    public static final int hwsubheader_spinner_left = 2131495940;
    public static final int hwsubheader_spinner_right = 2131495941;
    public static final int hwsubheader_title = 2131495942;
    public static final int hwsubheader_title_description = 2131495943;
    public static final int hwsubheader_title_left = 2131495944;
    public static final int hwsubheader_title_left_container = 2131495945;
    public static final int hwsubheader_view_guide = 2131495946;
    public static final int hwsubtab_function_icon = 2131495947;
    public static final int hwsubtab_view_container = 2131495948;
    public static final int hwswiperefreshlayout_headview = 2131495949;
    public static final int hwswiperefreshlayout_layout = 2131495950;
    public static final int hwswiperefreshlayout_progressbar = 2131495951;
    public static final int hwswiperefreshlayout_textview = 2131495952;
    public static final int hwswitch = 2131495953;
    public static final int hwtimepicker = 2131495954;
    public static final int hwtimepicker_ampm = 2131495955;
    public static final int hwtimepicker_button_layout = 2131495956;
    public static final int hwtimepicker_hour = 2131495957;
    public static final int hwtimepicker_layout = 2131495958;
    public static final int hwtimepicker_ll = 2131495959;
    public static final int hwtimepicker_minute = 2131495960;
    public static final int hwtimepicker_negative_btn = 2131495961;
    public static final int hwtimepicker_positive_btn = 2131495962;
    public static final int hwtimepicker_title = 2131495963;
    public static final int hwtimepicker_title_layout = 2131495964;
    public static final int ib_cancel = 2131495965;
    public static final int ib_confirm = 2131495966;
    public static final int ib_menu = 2131495967;
    public static final int ib_more = 2131495968;
    public static final int ib_more_message = 2131495969;
    public static final int ib_more_shark = 2131495970;
    public static final int ib_next = 2131495971;
    public static final int icon = 2131495975;
    public static final int icon1 = 2131495976;
    public static final int iconImage = 2131495977;
    public static final int icon_group = 2131495980;
    public static final int icon_list_content = 2131495984;
    public static final int icon_video = 2131495989;
    public static final int icon_wifi = 2131495990;
    public static final int id_add_img = 2131495991;
    public static final int ifttt_dialog_list_recycler_view = 2131496001;
    public static final int ifttt_log_date_ll = 2131496002;
    public static final int im_current_loc_bg = 2131496007;
    public static final int image = 2131496008;
    public static final int imageView = 2131496009;
    public static final int imageView4 = 2131496011;
    public static final int imageViewAdd = 2131496012;
    public static final int imageViewMore = 2131496013;
    public static final int image_card = 2131496015;
    public static final int image_error_line = 2131496016;
    public static final int image_lack = 2131496017;
    public static final int image_margin = 2131496019;
    public static final int image_qrc = 2131496022;
    public static final int image_scene_tips = 2131496024;
    public static final int image_view_new = 2131496027;
    public static final int image_wakeup_display = 2131496029;
    public static final int imageview = 2131496030;
    public static final int img = 2131496031;
    public static final int img_play = 2131496037;
    public static final int img_sign_tag = 2131496043;
    public static final int img_skill_sign = 2131496044;
    public static final int img_tips_ota_update = 2131496045;
    public static final int indicator = 2131496055;
    public static final int indicator_banner_command = 2131496056;
    public static final int indicator_dot = 2131496057;
    public static final int info = 2131496062;
    public static final int intellect_volume_button = 2131496073;
    public static final int intellect_volume_item = 2131496074;
    public static final int intellect_volume_switch = 2131496075;
    public static final int intentView = 2131496077;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int itemActionBackground = 2131496082;
    public static final int itemContainer = 2131496083;
    public static final int itemTextView = 2131496084;
    public static final int item_address_tv = 2131496091;
    public static final int item_album_cover = 2131496092;
    public static final int item_album_list_horizontal_album = 2131496093;
    public static final int item_album_list_horizontal_album_name = 2131496094;
    public static final int item_album_list_horizontal_artist_name = 2131496095;
    public static final int item_album_list_horizontal_cover = 2131496096;
    public static final int item_album_name = 2131496097;
    public static final int item_artist_name = 2131496104;
    public static final int item_banner_command = 2131496105;
    public static final int item_categorization_zone_cover = 2131496107;
    public static final int item_column_header_tab = 2131496109;
    public static final int item_dialog_checkbox = 2131496126;
    public static final int item_dialog_describe = 2131496127;
    public static final int item_dialog_radiobox = 2131496128;
    public static final int item_divider = 2131496129;
    public static final int item_download_button = 2131496130;
    public static final int item_height_version = 2131496131;
    public static final int item_huawei_command_lite_cover = 2131496133;
    public static final int item_huawei_command_lite_name = 2131496134;
    public static final int item_huawei_ranking_lite_cover = 2131496135;
    public static final int item_huawei_ranking_lite_ranking_name = 2131496136;
    public static final int item_layout = 2131496140;
    public static final int item_list_custom_dialog_content_tv = 2131496142;
    public static final int item_main_layout = 2131496145;
    public static final int item_music_cover = 2131496147;
    public static final int item_music_name = 2131496148;
    public static final int item_play_list_hi_res_ll = 2131496163;
    public static final int item_play_list_image_cover = 2131496164;
    public static final int item_play_list_image_hi_res = 2131496165;
    public static final int item_play_list_image_hi_res_vip_type = 2131496166;
    public static final int item_play_list_image_more = 2131496167;
    public static final int item_play_list_image_play_status = 2131496168;
    public static final int item_play_list_ll_song_name = 2131496169;
    public static final int item_play_list_lottie_play_status = 2131496170;
    public static final int item_play_list_text_artist_name = 2131496171;
    public static final int item_play_list_text_bit = 2131496172;
    public static final int item_play_list_text_flac = 2131496173;
    public static final int item_play_list_text_hz = 2131496174;
    public static final int item_play_list_text_index = 2131496175;
    public static final int item_play_list_text_song_name = 2131496176;
    public static final int item_program_img = 2131496178;
    public static final int item_program_name = 2131496179;
    public static final int item_record_bottom = 2131496181;
    public static final int item_record_rookie = 2131496182;
    public static final int item_right = 2131496183;
    public static final int item_root_first = 2131496184;
    public static final int item_root_second = 2131496185;
    public static final int item_scenedetail_layout = 2131496186;
    public static final int item_search_view = 2131496187;
    public static final int item_seekbar = 2131496188;
    public static final int item_select_cb = 2131496189;
    public static final int item_select_rb = 2131496191;
    public static final int item_select_rl = 2131496192;
    public static final int item_select_tv = 2131496193;
    public static final int item_title = 2131496204;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int iv = 2131496215;
    public static final int ivLogo = 2131496217;
    public static final int ivNotification = 2131496218;
    public static final int ivUpdate = 2131496219;
    public static final int iv_action_hint = 2131496220;
    public static final int iv_arrow = 2131496224;
    public static final int iv_background = 2131496229;
    public static final int iv_battery = 2131496231;
    public static final int iv_cancel = 2131496232;
    public static final int iv_clear = 2131496235;
    public static final int iv_clear_error = 2131496237;
    public static final int iv_confirm = 2131496238;
    public static final int iv_create_action_icon = 2131496243;
    public static final int iv_create_add_action_icon = 2131496244;
    public static final int iv_create_add_action_more = 2131496245;
    public static final int iv_create_add_trigger_icon = 2131496246;
    public static final int iv_create_add_trigger_more = 2131496247;
    public static final int iv_create_trigger_icon = 2131496248;
    public static final int iv_dialog_state_indicator = 2131496256;
    public static final int iv_effect_condition = 2131496262;
    public static final int iv_expand = 2131496267;
    public static final int iv_foreground = 2131496270;
    public static final int iv_found_theme_author_iamge = 2131496271;
    public static final int iv_found_theme_author_name = 2131496272;
    public static final int iv_found_theme_description = 2131496273;
    public static final int iv_found_theme_thumbnail = 2131496274;
    public static final int iv_found_theme_usage = 2131496275;
    public static final int iv_found_theme_usage_count = 2131496276;
    public static final int iv_found_theme_view_view = 2131496277;
    public static final int iv_hiscenario_dialog_anim = 2131496284;
    public static final int iv_home_glasses = 2131496285;
    public static final int iv_icon_right = 2131496286;
    public static final int iv_item_expand_divider = 2131496288;
    public static final int iv_item_expand_icon = 2131496289;
    public static final int iv_like = 2131496297;
    public static final int iv_location = 2131496300;
    public static final int iv_log_found_image = 2131496301;
    public static final int iv_logo = 2131496302;
    public static final int iv_pin = 2131496312;
    public static final int iv_play = 2131496313;
    public static final int iv_record = 2131496319;
    public static final int iv_record_continue = 2131496320;
    public static final int iv_record_rookie = 2131496322;
    public static final int iv_select = 2131496330;
    public static final int iv_selected = 2131496331;
    public static final int iv_share = 2131496332;
    public static final int iv_skill_icon = 2131496346;
    public static final int iv_speaker_logo = 2131496350;
    public static final int iv_tip = 2131496357;
    public static final int iv_verify_code = 2131496360;
    public static final int jump_to_discovery = 2131496370;
    public static final int jump_to_hiscenario = 2131496371;
    public static final int label_layout = 2131496381;
    public static final int labeled = 2131496382;
    public static final int lamp = 2131496385;
    public static final int lampPullView = 2131496386;
    public static final int language_listview = 2131496452;
    public static final int language_setting = 2131496453;
    public static final int language_setting_content = 2131496454;
    public static final int large = 2131496457;
    public static final int largeLabel = 2131496458;
    public static final int large_icon = 2131496459;
    public static final int last_item_name = 2131496461;
    public static final int last_item_rl = 2131496462;
    public static final int last_sub_item_name = 2131496463;
    public static final int layout_Horizontal_list = 2131496470;
    public static final int layout_all_look_command = 2131496472;
    public static final int layout_calendar_item_tv_time = 2131496476;
    public static final int layout_child_list = 2131496478;
    public static final int layout_column_header = 2131496479;
    public static final int layout_command_header = 2131496480;
    public static final int layout_content = 2131496481;
    public static final int layout_count = 2131496482;
    public static final int layout_current_location = 2131496485;
    public static final int layout_delete = 2131496486;
    public static final int layout_dialog_vip_icon = 2131496487;
    public static final int layout_dialog_vip_music_library = 2131496488;
    public static final int layout_dialog_vip_music_quality = 2131496489;
    public static final int layout_dialog_vip_title = 2131496490;
    public static final int layout_end_time = 2131496492;
    public static final int layout_fence = 2131496493;
    public static final int layout_frame = 2131496494;
    public static final int layout_header_content = 2131496496;
    public static final int layout_hover = 2131496497;
    public static final int layout_ifttt_scenedevice_log_item_child_img_right = 2131496498;
    public static final int layout_item_list = 2131496508;
    public static final int layout_kugou_bind_card_close = 2131496509;
    public static final int layout_kugou_bind_card_icon = 2131496510;
    public static final int layout_latest_pager_card_card = 2131496511;
    public static final int layout_latest_pager_card_list = 2131496512;
    public static final int layout_latest_song_and_album_column_header = 2131496513;
    public static final int layout_latest_song_and_album_new_album_pager = 2131496514;
    public static final int layout_latest_song_and_album_new_song_pager = 2131496515;
    public static final int layout_main_tab_item_title = 2131496517;
    public static final int layout_pager_item_list = 2131496519;
    public static final int layout_recurrence = 2131496520;
    public static final int layout_rename = 2131496521;
    public static final int layout_right = 2131496522;
    public static final int layout_rookie = 2131496524;
    public static final int layout_scrollview_pager = 2131496539;
    public static final int layout_start_time = 2131496542;
    public static final int layout_switch = 2131496543;
    public static final int layout_tv_tips = 2131496549;
    public static final int layout_veteran = 2131496550;
    public static final int left = 2131496552;
    public static final int leftAnswer = 2131496553;
    public static final int leftLayout = 2131496555;
    public static final int leftMarginView = 2131496556;
    public static final int leftSoundImage = 2131496557;
    public static final int leftSpeaker = 2131496558;
    public static final int leftSpeakerImage = 2131496559;
    public static final int leftSpeakerName = 2131496560;
    public static final int left_double_click = 2131496564;
    public static final int left_double_click_no = 2131496565;
    public static final int left_double_click_play_pause = 2131496566;
    public static final int left_double_click_voice = 2131496567;
    public static final int left_slide = 2131496570;
    public static final int left_slide_last_or_next = 2131496571;
    public static final int left_slide_none = 2131496572;
    public static final int left_slide_volume_control = 2131496573;
    public static final int left_text = 2131496574;
    public static final int light = 2131496578;
    public static final int light_button = 2131496582;
    public static final int light_button_back = 2131496583;
    public static final int light_button_parent = 2131496584;
    public static final int light_button_under = 2131496585;
    public static final int light_icon = 2131496588;
    public static final int light_name_text = 2131496593;
    public static final int lights_page_view = 2131496599;
    public static final int like_image = 2131496600;
    public static final int like_linear = 2131496601;
    public static final int like_text = 2131496602;
    public static final int line = 2131496613;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int lineView = 2131496616;
    public static final int line_battery = 2131496617;
    public static final int line_divide = 2131496627;
    public static final int linear = 2131496631;
    public static final int linearLayout1 = 2131496632;
    public static final int linearLayout_all = 2131496633;
    public static final int linearLayout_any = 2131496634;
    public static final int linear_add = 2131496636;
    public static final int linear_all = 2131496637;
    public static final int linear_choose = 2131496638;
    public static final int linear_delete = 2131496639;
    public static final int linear_music = 2131496640;
    public static final int linear_recommend = 2131496641;
    public static final int linear_record = 2131496642;
    public static final int linearlayout = 2131496643;
    public static final int linearlayout_textinfo = 2131496644;
    public static final int list = 2131496650;
    public static final int listMode = 2131496651;
    public static final int list_content = 2131496653;
    public static final int list_custom_dialog_content_lv = 2131496654;
    public static final int list_custom_dialog_content_text = 2131496655;
    public static final int list_custom_dialog_content_top_view = 2131496656;
    public static final int list_divider = 2131496657;
    public static final int list_item = 2131496659;
    public static final int list_of_recommend_cites = 2131496664;
    public static final int list_of_searched_cities = 2131496665;
    public static final int list_select_image = 2131496670;
    public static final int list_text = 2131496692;
    public static final int list_view_footer = 2131496693;
    public static final int list_view_footer_content = 2131496694;
    public static final int list_view_footer_text = 2131496695;
    public static final int ll_app_detail = 2131496703;
    public static final int ll_bottom_view = 2131496709;
    public static final int ll_bt_dialog = 2131496710;
    public static final int ll_close = 2131496715;
    public static final int ll_container = 2131496722;
    public static final int ll_content = 2131496723;
    public static final int ll_create_add_action_item = 2131496724;
    public static final int ll_create_add_trigger_item = 2131496725;
    public static final int ll_create_scene_done = 2131496726;
    public static final int ll_detail_authorTitle = 2131496731;
    public static final int ll_device_info = 2131496736;
    public static final int ll_device_status = 2131496739;
    public static final int ll_dialog = 2131496740;
    public static final int ll_empty_scene = 2131496742;
    public static final int ll_end = 2131496743;
    public static final int ll_event = 2131496745;
    public static final int ll_execute_scene = 2131496750;
    public static final int ll_fragment = 2131496755;
    public static final int ll_global = 2131496757;
    public static final int ll_global_condition_title = 2131496758;
    public static final int ll_global_content = 2131496759;
    public static final int ll_item_skill = 2131496766;
    public static final int ll_list_content = 2131496774;
    public static final int ll_more = 2131496777;
    public static final int ll_multiple_choice = 2131496779;
    public static final int ll_network_error = 2131496782;
    public static final int ll_new_version = 2131496783;
    public static final int ll_phaceholder_bottom = 2131496787;
    public static final int ll_progress = 2131496789;
    public static final int ll_progress_view = 2131496790;
    public static final int ll_push_notice_msg = 2131496791;
    public static final int ll_radio = 2131496793;
    public static final int ll_radio_expand = 2131496794;
    public static final int ll_rank_more = 2131496795;
    public static final int ll_recommend_more = 2131496798;
    public static final int ll_scene_name_icon = 2131496805;
    public static final int ll_sound_simple = 2131496820;
    public static final int ll_tab_item = 2131496826;
    public static final int ll_title = 2131496829;
    public static final int ll_toolbar_back = 2131496830;
    public static final int ll_user_experience = 2131496833;
    public static final int ll_verify_code = 2131496834;
    public static final int ll_view = 2131496836;
    public static final int ll_view_pager = 2131496837;
    public static final int loadMoreProgressBar = 2131496849;
    public static final int load_dialog_msg = 2131496851;
    public static final int load_dialog_progress_bar = 2131496852;
    public static final int load_more_load_complete_view = 2131496856;
    public static final int load_more_load_end_view = 2131496857;
    public static final int load_more_load_fail_view = 2131496858;
    public static final int load_more_loading_view = 2131496859;
    public static final int load_progress = 2131496860;
    public static final int loading_connect = 2131496864;
    public static final int loading_progress = 2131496869;
    public static final int loading_text = 2131496871;
    public static final int log_recycle_list = 2131496887;
    public static final int log_tv_date = 2131496888;
    public static final int logo_layout = 2131496896;
    public static final int logo_region = 2131496897;
    public static final int long_hold = 2131496901;
    public static final int long_hold_face_translate = 2131496902;
    public static final int long_hold_no = 2131496903;
    public static final int long_hold_voice_memo = 2131496904;
    public static final int long_press_left = 2131496905;
    public static final int long_press_left_content = 2131496906;
    public static final int lottie_layer_name = 2131496976;
    public static final int lv_app_list = 2131496979;
    public static final int lv_user_enter = 2131496985;
    public static final int ly_text = 2131496986;
    public static final int lyric_tv = 2131496987;
    public static final int main = 2131496989;
    public static final int main_layout = 2131496994;
    public static final int main_page_title = 2131496995;
    public static final int main_text = 2131496996;
    public static final int manual_pop_conent = 2131497000;
    public static final int mapView = 2131497001;
    public static final int map_container = 2131497002;
    public static final int map_list_view = 2131497003;
    public static final int map_search_view = 2131497004;
    public static final int margin = 2131497005;
    public static final int marginView = 2131497006;
    public static final int marketPageAddScene = 2131497008;
    public static final int marks = 2131497009;
    public static final int mask = 2131497010;
    public static final int mask_use = 2131497011;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int medium = 2131497015;
    public static final int menu_hot_zone = 2131497022;
    public static final int menu_linear = 2131497023;
    public static final int message = 2131497026;
    public static final int message_permission_effect = 2131497048;
    public static final int message_permission_title = 2131497049;
    public static final int middle = 2131497056;
    public static final int mine_date_day_wheel = 2131497059;
    public static final int mine_date_month_wheel = 2131497060;
    public static final int mine_date_year_wheel = 2131497061;
    public static final int mine_red_pot = 2131497071;
    public static final int mini = 2131497087;
    public static final int modal_bg_blurView = 2131497093;
    public static final int modeFragment = 2131497094;
    public static final int mode_indicator = 2131497095;
    public static final int mode_normal = 2131497096;
    public static final int modify_device_house_name = 2131497100;
    public static final int modify_device_room_name = 2131497101;
    public static final int modify_repeat_name = 2131497102;
    public static final int momentsBtn = 2131497103;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
    public static final int monthlyPickerView = 2131497111;
    public static final int more = 2131497112;
    public static final int moreBtn = 2131497113;
    public static final int more_describe = 2131497114;
    public static final int more_image_view = 2131497116;
    public static final int more_info = 2131497117;
    public static final int more_info_imageview = 2131497118;
    public static final int more_setting = 2131497120;
    public static final int more_text = 2131497121;
    public static final int most_right_text = 2131497123;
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
    public static final int multi = 2131497171;
    public static final int multiClick = 2131497172;
    public static final int multiply = 2131497193;
    public static final int music_set_image_view = 2131497194;
    public static final int music_set_red_hot = 2131497195;
    public static final int music_set_right_content = 2131497196;
    public static final int name = 2131497238;
    public static final int name_layout = 2131497240;
    public static final int name_textview = 2131497243;
    public static final int navigation_back_button = 2131497245;
    public static final int navigation_header_container = 2131497246;
    public static final int negative = 2131497250;
    public static final int negative_btn = 2131497251;
    public static final int nested_scroll_view = 2131497252;
    public static final int net_info_tip = 2131497253;
    public static final int net_info_txt = 2131497254;
    public static final int network_root_view = 2131497263;
    public static final int never = 2131497268;
    public static final int new_nps_option_layout = 2131497278;
    public static final int new_version_title = 2131497279;
    public static final int new_version_view = 2131497280;
    public static final int nextStep = 2131497281;
    public static final int next_song = 2131497283;
    public static final int noRing = 2131497310;
    public static final int no_app_available = 2131497313;
    public static final int no_app_available_layout = 2131497314;
    public static final int no_app_available_pic = 2131497315;
    public static final int no_network_btntext = 2131497326;
    public static final int no_network_click = 2131497327;
    public static final int no_network_content_layout = 2131497328;
    public static final int no_network_des = 2131497329;
    public static final int no_network_tip4 = 2131497332;
    public static final int no_network_tip5 = 2131497333;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notice_body1_text = 2131497360;
    public static final int notice_body2_text = 2131497361;
    public static final int notice_body_second_text = 2131497362;
    public static final int notice_title_text = 2131497371;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int nps_bubble_tips = 2131497377;
    public static final int nps_button_layout = 2131497378;
    public static final int nps_commit = 2131497379;
    public static final int nps_feedback_edit_count = 2131497380;
    public static final int nps_optional_edit = 2131497381;
    public static final int nps_optional_text = 2131497382;
    public static final int nps_other_rl = 2131497383;
    public static final int nps_question_name = 2131497384;
    public static final int nps_recyclerview = 2131497385;
    public static final int nps_title_tv = 2131497386;
    public static final int nsv = 2131497389;
    public static final int number_picker = 2131497392;
    public static final int off = 2131497409;
    public static final int off2on = 2131497410;
    public static final int ok_layout = 2131497425;
    public static final int ok_text = 2131497426;
    public static final int on = 2131497434;
    public static final int on2off = 2131497435;
    public static final int onAttachStateChangeListener = 2131497436;
    public static final int onDateChanged = 2131497437;
    public static final int ongoing_app_name = 2131497439;
    public static final int ongoing_background = 2131497440;
    public static final int operationImageView = 2131497445;
    public static final int option_button = 2131497457;
    public static final int option_description = 2131497458;
    public static final int option_frame_layout = 2131497459;
    public static final int option_image = 2131497460;
    public static final int option_switch = 2131497461;
    public static final int ota_points_layout = 2131497463;
    public static final int ota_title = 2131497464;
    public static final int outline = 2131497479;
    public static final int overScrollLayout = 2131497480;
    public static final int over_top_image = 2131497481;
    public static final int packed = 2131497497;
    public static final int pair_device_des2 = 2131497505;
    public static final int pair_new_device = 2131497506;
    public static final int parallax = 2131497507;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int parent_add_action = 2131497510;
    public static final int parent_add_trigger = 2131497511;
    public static final int parent_matrix = 2131497512;
    public static final int password_toggle = 2131497514;
    public static final int pbNotification = 2131497516;
    public static final int pb_loading = 2131497517;
    public static final int pb_ota = 2131497518;
    public static final int pcenterPanel = 2131497521;
    public static final int percent = 2131497523;
    public static final int perception_button = 2131497524;
    public static final int perception_item = 2131497525;
    public static final int perception_switch = 2131497526;
    public static final int permission_description_tv = 2131497528;
    public static final int permission_dlg_bottom = 2131497529;
    public static final int permission_dlg_no = 2131497530;
    public static final int permission_dlg_title = 2131497531;
    public static final int permission_dlg_top = 2131497532;
    public static final int permission_dlg_yes = 2131497533;
    public static final int permission_item_1_tv = 2131497538;
    public static final int permission_item_2_tv = 2131497539;
    public static final int permission_passive_dlg_list = 2131497542;
    public static final int permission_positive_dlg_description = 2131497543;
    public static final int permission_positive_dlg_explain = 2131497544;
    public static final int permission_sub_title = 2131497546;
    public static final int permission_title = 2131497547;
    public static final int phone_call = 2131497565;
    public static final int pin = 2131497569;
    public static final int placard_picture = 2131497573;
    public static final int placeholder = 2131497574;
    public static final int placeholder_center = 2131497575;
    public static final int placeholder_follow = 2131497576;
    public static final int play_button = 2131497578;
    public static final int play_button_bar = 2131497579;
    public static final int play_button_image = 2131497580;
    public static final int play_control = 2131497581;
    public static final int play_control_layout = 2131497582;
    public static final int play_device = 2131497583;
    public static final int play_hotzone = 2131497584;
    public static final int play_skill_header = 2131497585;
    public static final int play_skill_image = 2131497586;
    public static final int player = 2131497587;
    public static final int playing_artist = 2131497588;
    public static final int playing_icon = 2131497589;
    public static final int playing_song = 2131497590;
    public static final int playing_title = 2131497591;
    public static final int pop_divider = 2131497605;
    public static final int pop_divider_0 = 2131497606;
    public static final int pop_divider_1 = 2131497607;
    public static final int pop_item = 2131497608;
    public static final int pop_item_copy = 2131497609;
    public static final int pop_item_delete = 2131497610;
    public static final int pop_item_rename = 2131497611;
    public static final int pop_item_text = 2131497612;
    public static final int popupWindow_anchor_position = 2131497616;
    public static final int popup_container = 2131497617;
    public static final int popup_window_content = 2131497618;
    public static final int popup_window_image_view = 2131497619;
    public static final int popup_window_text_view = 2131497620;
    public static final int positive = 2131497622;
    public static final int positive_btn = 2131497623;
    public static final int positive_btn_layout = 2131497624;
    public static final int price = 2131497647;
    public static final int privacy_detail_image = 2131497658;
    public static final int privacy_detail_text = 2131497659;
    public static final int progress = 2131497672;
    public static final int progress_bar = 2131497674;
    public static final int progress_circular = 2131497675;
    public static final int progress_customProgressView = 2131497676;
    public static final int progress_horizontal = 2131497677;
    public static final int progress_imageView = 2131497678;
    public static final int progress_layout = 2131497679;
    public static final int progress_message = 2131497680;
    public static final int progress_textView = 2131497682;
    public static final int progress_time_down = 2131497683;
    public static final int progress_view = 2131497684;
    public static final int progress_word = 2131497685;
    public static final int pure_add_light_button = 2131497700;
    public static final int pure_add_view = 2131497701;
    public static final int qr_tip = 2131497725;
    public static final int qrc_hint = 2131497726;
    public static final int question = 2131497728;
    public static final int question_name = 2131497729;
    public static final int quick_navigation_img = 2131497734;
    public static final int quick_navigation_layout = 2131497735;
    public static final int quick_navigation_name = 2131497736;
    public static final int radial = 2131497738;
    public static final int radio = 2131497739;
    public static final int radioButton = 2131497740;
    public static final int radio_all = 2131497741;
    public static final int radio_any = 2131497742;
    public static final int radio_btn = 2131497743;
    public static final int radio_btn_rel = 2131497744;
    public static final int radio_button = 2131497745;
    public static final int radio_button_component = 2131497746;
    public static final int radio_event = 2131497747;
    public static final int radio_item_view = 2131497748;
    public static final int range_seek_bar = 2131497750;
    public static final int ranking_list = 2131497751;
    public static final int ranking_list_header = 2131497752;
    public static final int rankview_head = 2131497753;
    public static final int rating_view = 2131497754;
    public static final int rb_selected_location = 2131497759;
    public static final int rb_selected_repeat = 2131497760;
    public static final int rcv_action = 2131497762;
    public static final int rcv_create = 2131497764;
    public static final int rcv_create_device_list = 2131497765;
    public static final int rcv_pop_window = 2131497767;
    public static final int rcv_selected_device = 2131497770;
    public static final int rcv_system_action_list = 2131497771;
    public static final int rcv_system_group_list = 2131497772;
    public static final int rcv_unselected_device = 2131497773;
    public static final int react_test_id = 2131497776;
    public static final int reback = 2131497778;
    public static final int reback_layout = 2131497779;
    public static final int rebackfiji = 2131497780;
    public static final int recommend_detail_video = 2131497782;
    public static final int recommend_recyclerView = 2131497783;
    public static final int reconnect = 2131497791;
    public static final int record_seekbar = 2131497793;
    public static final int rect_view = 2131497794;
    public static final int recycler = 2131497798;
    public static final int recyclerView = 2131497799;
    public static final int recyclerView_layout = 2131497800;
    public static final int recycler_device_event = 2131497801;
    public static final int recycler_door_lock_base_content = 2131497802;
    public static final int recycler_switch = 2131497804;
    public static final int recycler_view = 2131497805;
    public static final int redPot = 2131497811;
    public static final int refresh_animation = 2131497817;
    public static final int relativeLayout_event = 2131497825;
    public static final int relative_layout0 = 2131497826;
    public static final int require_brand = 2131497844;
    public static final int respect_button = 2131497857;
    public static final int respect_switch = 2131497858;
    public static final int restart = 2131497860;
    public static final int reverse = 2131497868;
    public static final int rhyme_relative = 2131497870;
    public static final int right = 2131497871;
    public static final int rightAnswer = 2131497872;
    public static final int rightLayout = 2131497874;
    public static final int rightMarginView = 2131497876;
    public static final int rightSoundImage = 2131497877;
    public static final int rightSpeaker = 2131497878;
    public static final int rightSpeakerImage = 2131497879;
    public static final int rightSpeakerName = 2131497880;
    public static final int right_double_click = 2131497885;
    public static final int right_double_click_no = 2131497886;
    public static final int right_double_click_play_pause = 2131497887;
    public static final int right_double_click_voice = 2131497888;
    public static final int right_icon = 2131497889;
    public static final int right_layout = 2131497890;
    public static final int right_side = 2131497895;
    public static final int right_slide = 2131497896;
    public static final int right_slide_last_or_next = 2131497897;
    public static final int right_slide_none = 2131497898;
    public static final int right_slide_volume_control = 2131497899;
    public static final int right_text = 2131497900;
    public static final int right_text_with_arrow = 2131497901;
    public static final int ripple_view = 2131497902;
    public static final int rl_Icon_view = 2131497904;
    public static final int rl_banner = 2131497914;
    public static final int rl_bottom = 2131497917;
    public static final int rl_card_view = 2131497920;
    public static final int rl_card_view_device_select = 2131497921;
    public static final int rl_create_action_item = 2131497927;
    public static final int rl_create_add_action_item_device_container = 2131497928;
    public static final int rl_create_add_action_more = 2131497929;
    public static final int rl_create_add_condition_more = 2131497930;
    public static final int rl_create_add_tigger_more = 2131497931;
    public static final int rl_create_scene_icon = 2131497932;
    public static final int rl_create_trigger_item = 2131497933;
    public static final int rl_des = 2131497937;
    public static final int rl_global_device = 2131497942;
    public static final int rl_global_loc = 2131497943;
    public static final int rl_global_time = 2131497944;
    public static final int rl_global_weather = 2131497945;
    public static final int rl_img = 2131497955;
    public static final int rl_item_message = 2131497958;
    public static final int rl_item_shark = 2131497959;
    public static final int rl_language_setting = 2131497961;
    public static final int rl_new_msg = 2131497966;
    public static final int rl_nps_tips = 2131497968;
    public static final int rl_recommend_add_scene_tips_view = 2131497971;
    public static final int rl_tips_hint = 2131498001;
    public static final int rl_view_light = 2131498005;
    public static final int rl_view_light_model = 2131498006;
    public static final int rlv_choose = 2131498022;
    public static final int rlv_recommend = 2131498023;
    public static final int rlv_search = 2131498024;
    public static final int rn_frame_file = 2131498026;
    public static final int rn_frame_method = 2131498027;
    public static final int rn_redbox_dismiss_button = 2131498028;
    public static final int rn_redbox_line_separator = 2131498029;
    public static final int rn_redbox_loading_indicator = 2131498030;
    public static final int rn_redbox_reload_button = 2131498031;
    public static final int rn_redbox_report_button = 2131498032;
    public static final int rn_redbox_report_label = 2131498033;
    public static final int rn_redbox_stack = 2131498034;
    public static final int road_layout = 2131498035;
    public static final int road_switch = 2131498036;
    public static final int room_list = 2131498049;
    public static final int room_title = 2131498059;
    public static final int root_content_layout = 2131498062;
    public static final int root_view = 2131498066;
    public static final int round = 2131498068;
    public static final int rounded = 2131498069;
    public static final int rtbHighScore = 2131498078;
    public static final int safeWebView = 2131498089;
    public static final int saturation = 2131498092;
    public static final int save_local = 2131498093;
    public static final int save_non_transition_alpha = 2131498094;
    public static final int save_overlay_view = 2131498095;
    public static final int saving_mode_button = 2131498096;
    public static final int scale = 2131498099;
    public static final int scenarioViewPager = 2131498116;
    public static final int scenario_detail_author_layout = 2131498118;
    public static final int scenario_status_tip = 2131498123;
    public static final int scene_and_recommend = 2131498125;
    public static final int scene_data_sync_tips_layout = 2131498126;
    public static final int scene_data_sync_tips_title_layout = 2131498127;
    public static final int scene_divider = 2131498128;
    public static final int scene_name_edit_warning_text = 2131498129;
    public static final int scene_name_icon = 2131498130;
    public static final int scene_name_icon_bg = 2131498131;
    public static final int scene_page = 2131498132;
    public static final int scene_page_layout = 2131498133;
    public static final int scene_recommend = 2131498134;
    public static final int scene_toolbar = 2131498135;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int scroll_layout = 2131498196;
    public static final int scroll_view = 2131498199;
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
    public static final int search_view = 2131498235;
    public static final int search_voice_btn = 2131498237;
    public static final int second_item_name = 2131498238;
    public static final int second_item_summery = 2131498239;
    public static final int second_title = 2131498240;
    public static final int see_more_btn = 2131498261;
    public static final int seekBarView = 2131498262;
    public static final int seek_bar = 2131498263;
    public static final int seekbar = 2131498265;
    public static final int select_dialog_listview = 2131498274;
    public static final int select_title = 2131498275;
    public static final int select_view = 2131498276;
    public static final int selected = 2131498277;
    public static final int send_wechat_friend = 2131498281;
    public static final int send_wechat_moments = 2131498282;
    public static final int services = 2131498288;
    public static final int setNameTextView = 2131498292;
    public static final int set_channel = 2131498294;
    public static final int settings_about_aiscreen_notice = 2131498344;
    public static final int shadow_image = 2131498361;
    public static final int short_press_left = 2131498424;
    public static final int short_press_left_content = 2131498425;
    public static final int shortcut = 2131498426;
    public static final int shrink_layout = 2131498445;
    public static final int single = 2131498461;
    public static final int single_icon = 2131498463;
    public static final int size_layout = 2131498467;
    public static final int size_new_version = 2131498468;
    public static final int skill_header = 2131498472;
    public static final int slide = 2131498477;
    public static final int slide_left = 2131498478;
    public static final int slide_left_content = 2131498479;
    public static final int slide_right = 2131498480;
    public static final int slide_right_content = 2131498481;
    public static final int slow = 2131498484;
    public static final int small = 2131498485;
    public static final int smallLabel = 2131498486;
    public static final int small_icon = 2131498487;
    public static final int smallest = 2131498489;
    public static final int smart_respect = 2131498490;
    public static final int snackbar_action = 2131498536;
    public static final int snackbar_text = 2131498537;
    public static final int software = 2131498545;
    public static final int solid = 2131498548;
    public static final int solid_line = 2131498549;
    public static final int song_author = 2131498554;
    public static final int song_title = 2131498555;
    public static final int space = 2131498562;
    public static final int spacer = 2131498566;
    public static final int speakerCheckBox = 2131498567;
    public static final int speakerDescription = 2131498568;
    public static final int speakerImage = 2131498569;
    public static final int speakerLayout = 2131498570;
    public static final int speakerName = 2131498571;
    public static final int speaker_btn_cancel = 2131498578;
    public static final int speaker_btn_ok = 2131498579;
    public static final int speaker_characteristic = 2131498581;
    public static final int speaker_device_hour_min_dialog_hour_wheel = 2131498583;
    public static final int speaker_device_hour_min_dialog_minute_wheel = 2131498584;
    public static final int speaker_icon = 2131498585;
    public static final int speaker_image = 2131498586;
    public static final int speaker_info_image = 2131498587;
    public static final int speaker_item = 2131498588;
    public static final int speaker_layout = 2131498589;
    public static final int speaker_list = 2131498590;
    public static final int speaker_list_layout = 2131498591;
    public static final int speaker_name = 2131498593;
    public static final int speaker_notice_container = 2131498594;
    public static final int speaker_time_picker_fragment = 2131498598;
    public static final int specificTimeView = 2131498606;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int square = 2131498613;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int standard = 2131498619;
    public static final int star_level = 2131498620;
    public static final int start = 2131498621;
    public static final int start_icon = 2131498623;
    public static final int start_time = 2131498625;
    public static final int state = 2131498635;
    public static final int status = 2131498641;
    public static final int status_bar_latest_event_content = 2131498642;
    public static final int stereoResult = 2131498663;
    public static final int stereo_bg = 2131498664;
    public static final int stereo_image_bg = 2131498665;
    public static final int stretch = 2131498667;
    public static final int subTitle = 2131498672;
    public static final int sub_header_title = 2131498680;
    public static final int sub_singleline = 2131498683;
    public static final int sub_tab = 2131498684;
    public static final int sub_text = 2131498685;
    public static final int sub_title = 2131498686;
    public static final int sub_title_tv = 2131498687;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int subtitle = 2131498691;
    public static final int subtitleTextView = 2131498692;
    public static final int summary = 2131498696;
    public static final int sunLine = 2131498699;
    public static final int sunriseView = 2131498700;
    public static final int sunsetView = 2131498701;
    public static final int sv_scrollbars = 2131498708;
    public static final int sweep = 2131498712;
    public static final int switch_button = 2131498754;
    public static final int switch_checked = 2131498755;
    public static final int switch_checked_dark = 2131498756;
    public static final int switch_checked_translucent = 2131498757;
    public static final int switch_item_done = 2131498760;
    public static final int switch_layout = 2131498765;
    public static final int switch_thumb = 2131498793;
    public static final int switch_track = 2131498794;
    public static final int switch_unchecked = 2131498803;
    public static final int switch_unchecked_dark = 2131498804;
    public static final int switch_unchecked_translucent = 2131498805;
    public static final int switch_weekdays = 2131498808;
    public static final int switch_widget = 2131498809;
    public static final int sync_health_data_message = 2131498818;
    public static final int sync_health_data_tip = 2131498819;
    public static final int sync_health_data_title = 2131498820;
    public static final int tabItem0 = 2131498822;
    public static final int tabItem1 = 2131498823;
    public static final int tabLayout = 2131498824;
    public static final int tabMode = 2131498825;
    public static final int tab_layout = 2131498827;
    public static final int tab_title = 2131498828;
    public static final int table_edit_custom_dialog_content_clearIv = 2131498829;
    public static final int table_edit_custom_dialog_content_edit = 2131498830;
    public static final int table_edit_custom_dialog_content_lable = 2131498831;
    public static final int table_edit_custom_dialog_content_lable2 = 2131498832;
    public static final int table_edit_custom_dialog_content_ll = 2131498833;
    public static final int table_edit_custom_dialog_content_text = 2131498834;
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_layout = 2131498841;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int telephone_hotline = 2131498860;
    public static final int temperaturePickerView = 2131498861;
    public static final int testView1111 = 2131498868;
    public static final int test_checkbox_android_button_tint = 2131498869;
    public static final int test_checkbox_app_button_tint = 2131498870;
    public static final int text = 2131498871;
    public static final int text1 = 2131498872;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int textView = 2131498878;
    public static final int textView1 = 2131498879;
    public static final int textWatcher = 2131498881;
    public static final int text_confirm = 2131498887;
    public static final int text_experience_description = 2131498888;
    public static final int text_experience_title = 2131498889;
    public static final int text_input_end_icon = 2131498891;
    public static final int text_input_start_icon = 2131498892;
    public static final int text_layout = 2131498893;
    public static final int text_numbs = 2131498894;
    public static final int text_scene = 2131498895;
    public static final int text_tips = 2131498897;
    public static final int text_view = 2131498899;
    public static final int text_view_1 = 2131498900;
    public static final int text_view_more = 2131498901;
    public static final int textinput_counter = 2131498902;
    public static final int textinput_error = 2131498903;
    public static final int textinput_helper_text = 2131498904;
    public static final int textview = 2131498907;
    public static final int textview_more_app = 2131498908;
    public static final int theme_toolbar = 2131498909;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int tickRing = 2131498966;
    public static final int tile_item_last = 2131498967;
    public static final int time = 2131498969;
    public static final int timePickerView = 2131498970;
    public static final int timePointView = 2131498971;
    public static final int time_down_wait_rl = 2131498976;
    public static final int time_fragment = 2131498977;
    public static final int time_picker = 2131498986;
    public static final int time_picker_array = 2131498987;
    public static final int time_picker_day = 2131498988;
    public static final int time_picker_hour = 2131498989;
    public static final int time_picker_linear = 2131498990;
    public static final int time_picker_minute = 2131498991;
    public static final int time_picker_month = 2131498992;
    public static final int time_picker_second = 2131498993;
    public static final int time_point_main_page = 2131498994;
    public static final int time_today = 2131499002;
    public static final int time_view_layout_gv = 2131499005;
    public static final int time_view_layout_img_left = 2131499006;
    public static final int time_view_layout_img_right = 2131499007;
    public static final int time_view_layout_tv_time = 2131499008;
    public static final int times_view = 2131499014;
    public static final int timing_item_select = 2131499018;
    public static final int timing_item_text = 2131499019;
    public static final int tip_help_icon = 2131499021;
    public static final int tip_help_text = 2131499022;
    public static final int tip_icon = 2131499023;
    public static final int tip_iv = 2131499025;
    public static final int tip_layout = 2131499026;
    public static final int tip_text = 2131499029;
    public static final int tip_title = 2131499030;
    public static final int tips = 2131499034;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int titleTextView = 2131499038;
    public static final int title_add_device = 2131499039;
    public static final int title_bar = 2131499044;
    public static final int title_content = 2131499045;
    public static final int title_divider = 2131499046;
    public static final int title_language = 2131499047;
    public static final int title_layout = 2131499048;
    public static final int title_left = 2131499049;
    public static final int title_ll = 2131499051;
    public static final int title_region = 2131499053;
    public static final int title_share = 2131499054;
    public static final int title_template = 2131499055;
    public static final int title_tv = 2131499057;
    public static final int title_view = 2131499058;
    public static final int title_wb = 2131499059;
    public static final int toolbar = 2131499071;
    public static final int toolbar_title = 2131499072;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int top_bar_layout = 2131499076;
    public static final int top_icon = 2131499078;
    public static final int touch_outside = 2131499085;
    public static final int transition_current_scene = 2131499101;
    public static final int transition_layout_save = 2131499102;
    public static final int transition_position = 2131499103;
    public static final int transition_scene_layoutid_cache = 2131499104;
    public static final int transition_transform = 2131499105;
    public static final int translucent = 2131499106;
    public static final int ttv_action_show = 2131499109;
    public static final int ttv_condition_item = 2131499110;
    public static final int ttv_condition_item_container = 2131499111;
    public static final int ttv_item_expand_text = 2131499112;
    public static final int tvLabel = 2131499118;
    public static final int tvStatus = 2131499120;
    public static final int tvTime = 2131499121;
    public static final int tvTip = 2131499122;
    public static final int tvTips = 2131499123;
    public static final int tvTitle = 2131499124;
    public static final int tv_1000 = 2131499125;
    public static final int tv_500 = 2131499126;
    public static final int tv_600 = 2131499127;
    public static final int tv_700 = 2131499128;
    public static final int tv_800 = 2131499129;
    public static final int tv_900 = 2131499130;
    public static final int tv_address = 2131499140;
    public static final int tv_albums = 2131499143;
    public static final int tv_all_select = 2131499144;
    public static final int tv_attr_1_value = 2131499145;
    public static final int tv_attr_2_value = 2131499146;
    public static final int tv_attr_3_value = 2131499147;
    public static final int tv_cancel = 2131499166;
    public static final int tv_change_log_empty = 2131499170;
    public static final int tv_change_log_msg = 2131499171;
    public static final int tv_check = 2131499172;
    public static final int tv_city = 2131499175;
    public static final int tv_click_refresh = 2131499178;
    public static final int tv_content_count = 2131499188;
    public static final int tv_count = 2131499190;
    public static final int tv_create_add_action_text = 2131499191;
    public static final int tv_create_add_text = 2131499192;
    public static final int tv_create_add_trigger_text = 2131499193;
    public static final int tv_current_version = 2131499202;
    public static final int tv_current_volume = 2131499203;
    public static final int tv_detail_back_alert = 2131499215;
    public static final int tv_device_event_item = 2131499217;
    public static final int tv_device_family_group = 2131499218;
    public static final int tv_device_status_location = 2131499222;
    public static final int tv_dialog_create_next = 2131499232;
    public static final int tv_dialog_subtitle_house_name = 2131499234;
    public static final int tv_end = 2131499240;
    public static final int tv_end_time = 2131499241;
    public static final int tv_error_notice = 2131499243;
    public static final int tv_error_tips = 2131499244;
    public static final int tv_event_description = 2131499245;
    public static final int tv_execute_status = 2131499250;
    public static final int tv_execute_time = 2131499251;
    public static final int tv_global_condition_desc = 2131499263;
    public static final int tv_go_add = 2131499264;
    public static final int tv_go_find_more = 2131499265;
    public static final int tv_goto_confirm = 2131499271;
    public static final int tv_hint = 2131499276;
    public static final int tv_hottest = 2131499278;
    public static final int tv_indicator = 2131499284;
    public static final int tv_left_time = 2131499294;
    public static final int tv_like_count = 2131499304;
    public static final int tv_line_notice = 2131499305;
    public static final int tv_loading = 2131499307;
    public static final int tv_message_toast = 2131499313;
    public static final int tv_name = 2131499319;
    public static final int tv_name_message = 2131499320;
    public static final int tv_name_shark = 2131499321;
    public static final int tv_network_err_tip = 2131499322;
    public static final int tv_new_version = 2131499326;
    public static final int tv_next_talk = 2131499327;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_nps_tip_content = 2131499335;
    public static final int tv_nps_tip_no = 2131499336;
    public static final int tv_nps_tip_ok = 2131499337;
    public static final int tv_nps_tip_title = 2131499338;
    public static final int tv_ota_points1 = 2131499346;
    public static final int tv_paired_devices = 2131499351;
    public static final int tv_pic_area = 2131499353;
    public static final int tv_play_record_header = 2131499354;
    public static final int tv_play_record_header_description = 2131499355;
    public static final int tv_progress = 2131499360;
    public static final int tv_progress_num = 2131499361;
    public static final int tv_progress_rookie = 2131499362;
    public static final int tv_progress_veteran = 2131499363;
    public static final int tv_project_title = 2131499364;
    public static final int tv_prompt = 2131499365;
    public static final int tv_radio_subtitle_house_name = 2131499368;
    public static final int tv_recent = 2131499371;
    public static final int tv_recommend_add_scene_add = 2131499372;
    public static final int tv_recommend_add_scene_cancel = 2131499373;
    public static final int tv_recommend_add_scene_tips = 2131499374;
    public static final int tv_record_hint_rookie = 2131499377;
    public static final int tv_recurrence = 2131499379;
    public static final int tv_right_txt = 2131499385;
    public static final int tv_rule_name = 2131499391;
    public static final int tv_scale_text = 2131499392;
    public static final int tv_scene_data_sync_close_tip = 2131499395;
    public static final int tv_scene_data_sync_enable_btn = 2131499396;
    public static final int tv_scene_data_sync_tips_content = 2131499397;
    public static final int tv_scene_data_sync_tips_content_layout = 2131499398;
    public static final int tv_scene_data_sync_tips_title = 2131499399;
    public static final int tv_see_way = 2131499409;
    public static final int tv_select_all = 2131499410;
    public static final int tv_selected = 2131499411;
    public static final int tv_skill_sign = 2131499452;
    public static final int tv_sound = 2131499453;
    public static final int tv_sp_desc = 2131499457;
    public static final int tv_speaker_name = 2131499461;
    public static final int tv_start = 2131499466;
    public static final int tv_start_time = 2131499467;
    public static final int tv_status_text = 2131499468;
    public static final int tv_sub_name = 2131499469;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_text = 2131499484;
    public static final int tv_text_area = 2131499485;
    public static final int tv_tip = 2131499489;
    public static final int tv_tip_info = 2131499490;
    public static final int tv_tips = 2131499492;
    public static final int tv_tips_content = 2131499493;
    public static final int tv_tips_hint = 2131499494;
    public static final int tv_tips_title = 2131499495;
    public static final int tv_title = 2131499496;
    public static final int tv_toolbar_title = 2131499502;
    public static final int tv_usages = 2131499511;
    public static final int tv_user_experience_desc = 2131499512;
    public static final int tv_verify_code = 2131499516;
    public static final int tv_wlan_onOff = 2131499545;
    public static final int tv_wlan_title = 2131499547;
    public static final int txt_item_content = 2131499552;
    public static final int txt_item_tab = 2131499553;
    public static final int txt_item_title = 2131499554;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int unlabeled = 2131499565;
    public static final int up = 2131499567;
    public static final int update = 2131499568;
    public static final int update_arrow = 2131499569;
    public static final int usage_region = 2131499596;
    public static final int user_aiscreen_experience_improve_agreement_log_cb = 2131499602;
    public static final int user_aiscreen_experience_improve_agreement_log_desc = 2131499603;
    public static final int user_experience_plan_bar = 2131499610;
    public static final int user_experience_plan_root = 2131499611;
    public static final int user_service_title = 2131499640;
    public static final int verify_code_dialog_btn_cancel = 2131499670;
    public static final int verify_code_dialog_btn_ok = 2131499671;
    public static final int verify_code_dialog_btn_rl = 2131499672;
    public static final int verify_code_dialog_btn_single = 2131499673;
    public static final int verify_code_dialog_btn_slip_view = 2131499674;
    public static final int verify_code_dialog_container = 2131499675;
    public static final int verify_code_title = 2131499676;
    public static final int verify_code_title_fl = 2131499677;
    public static final int version_layout = 2131499678;
    public static final int version_size_view = 2131499679;
    public static final int version_textview = 2131499680;
    public static final int verticalOffset = 2131499681;
    public static final int video_frame_layout = 2131499682;
    public static final int view_bottom = 2131499688;
    public static final int view_item1 = 2131499693;
    public static final int view_item2 = 2131499694;
    public static final int view_line = 2131499696;
    public static final int view_line_left = 2131499697;
    public static final int view_line_right = 2131499698;
    public static final int view_offset_helper = 2131499699;
    public static final int view_pager = 2131499700;
    public static final int view_pager_carousel = 2131499702;
    public static final int view_place_holder = 2131499706;
    public static final int view_tag_instance_handle = 2131499715;
    public static final int view_tag_native_id = 2131499716;
    public static final int view_title_line = 2131499717;
    public static final int visible = 2131499720;
    public static final int visible_removing_fragment_view_tag = 2131499721;
    public static final int voice_control_button_next_area = 2131499729;
    public static final int voice_control_img_area = 2131499731;
    public static final int volume_seek_bar = 2131499734;
    public static final int vp_banner_command = 2131499735;
    public static final int vp_dot = 2131499737;
    public static final int waiting_dialog_progress_bar = 2131499748;
    public static final int wating_dialog_msg = 2131499782;
    public static final int weChatBtn = 2131499786;
    public static final int wear_detection = 2131499787;
    public static final int weather_layout = 2131499788;
    public static final int weather_switch = 2131499789;
    public static final int web_view = 2131499793;
    public static final int webview = 2131499794;
    public static final int webview_exception_icon = 2131499795;
    public static final int webview_exception_layout = 2131499797;
    public static final int webview_exception_text = 2131499798;
    public static final int webview_root = 2131499801;
    public static final int welcome_close = 2131499813;
    public static final int welcome_close_btn = 2131499814;
    public static final int welcome_guide = 2131499815;
    public static final int welcome_img_login = 2131499816;
    public static final int welcome_start_btn = 2131499817;
    public static final int welcome_sum = 2131499818;
    public static final int welcome_title = 2131499819;
    public static final int white = 2131499823;
    public static final int widget_column_header_left_icon = 2131499827;
    public static final int widget_column_header_more = 2131499828;
    public static final int widget_column_header_more_icon = 2131499829;
    public static final int widget_column_header_sub_title = 2131499830;
    public static final int widget_column_header_title = 2131499831;
    public static final int widget_column_header_title_tab = 2131499832;
    public static final int widget_hi_res_card_card = 2131499833;
    public static final int widget_hi_res_card_column_header = 2131499834;
    public static final int widget_hi_res_card_image_album_times = 2131499835;
    public static final int widget_hi_res_card_img_recycler = 2131499836;
    public static final int widget_hi_res_card_root = 2131499837;
    public static final int widget_hi_res_card_text_group_album_name = 2131499838;
    public static final int widget_hi_res_card_text_group_album_times = 2131499839;
    public static final int widget_hi_res_card_text_group_artist_name = 2131499840;
    public static final int wifiLayout = 2131499841;
    public static final int wifiName = 2131499842;
    public static final int wrap = 2131499867;
    public static final int wrapFirst = 2131499868;
    public static final int wrap_content = 2131499869;
    public static final int yearlyPickerView = 2131499876;
    /**
     * This is the last and highest ID in the class: 0x7F0C0000 plus entry 0x1C7D. Any new ID must
     * not reuse a value already held by another constant, or two views will collide on the same
     * ID.
     */
    public static final int zone_column_layout = 2131499877;
    }

    /**
    * integer资源文件
    */
    public static final class integer {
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

    /**
     * Holds the integer IDs of the layout resources, one constant per layout. Each value follows the
     * Android resource ID layout 0xPPTTEEEE, with package byte 0x7F, type byte 0x10 for every entry
     * here, and a 16-bit entry index. For example, abc_action_bar_title_item = 2131755008 =
     * 0x7F100000, which is entry 0. The fields are static final int compile-time constants, so javac
     * copies the values into every class that reads them. If the values change, all of those classes
     * must be recompiled together, or they will keep inflating the old IDs. The class is final and
     * declares only constants; it is never meant to be instantiated or extended.
     */
    public static final class layout {
    /**
     * This is the lowest ID in the class, 0x7F100000, entry 0. Every other constant here is this
     * base plus its entry index.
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
     * abc_tooltip = 2131755035 = 0x7F10001B, entry 27. The next ID, 2131755085, jumps 50 entries
     * ahead. Entry numbers are not contiguous, so never compute one layout's ID by adding an
     * offset to another's.
     */
    public static final int abc_tooltip = 2131755035;
    /**
     * The ID gap before this constant shows that the entries are not packed. Look up each layout
     * by its name, not by its position in the list.
     */
    public static final int activity_click_guide = 2131755085;
    public static final int activity_device_setting = 2131755123;
    public static final int activity_endisable_service = 2131755146;
    public static final int activity_fiji_device_setting = 2131755169;
    public static final int activity_fiji_main_page = 2131755170;
    public static final int activity_fiji_pair_new_device = 2131755171;
    public static final int activity_hdrecord = 2131755183;
    public static final int activity_intellect_greet = 2131755209;
    public static final int activity_intellect_volume = 2131755210;
    public static final int activity_intellect_wear = 2131755211;
    public static final int activity_language_setting = 2131755214;
    public static final int activity_login_via_web_view = 2131755216;
    public static final int activity_main_page_activity = 2131755225;
    public static final int activity_music_set = 2131755234;
    public static final int activity_nps = 2131755251;
    public static final int activity_ota = 2131755261;
    public static final int activity_ota_check = 2131755262;
    public static final int activity_ota_fiji = 2131755263;
    public static final int activity_saving_mode = 2131755293;
    public static final int activity_test = 2131755326;
    public static final int activity_view_touchsettings = 2131755334;
    public static final int add_device_button = 2131755343;
    public static final int alert_dialog = 2131755370;
    public static final int all_look_command = 2131755371;
    public static final int app_float_hint_layout_hilink = 2131755372;
    public static final int app_progress_dialog_hilink = 2131755373;
    public static final int app_wait_dialog_new_hilink = 2131755374;
    public static final int banner_child_page_layout = 2131755378;
    public static final int banner_page_layout = 2131755381;
    public static final int base_custom_dialog = 2131755382;
    public static final int base_dialog_layout = 2131755385;
    public static final int base_view_radiobutton = 2131755386;
    public static final int base_widget_subtablayout = 2131755387;
    public static final int brvah_quick_view_load_more = 2131755400;
    public static final int bsp_date_picker_dialog = 2131755401;
    public static final int bsp_date_picker_navigation_bar = 2131755402;
    public static final int bsp_date_picker_view_animator = 2131755403;
    public static final int bsp_day_picker_content = 2131755404;
    public static final int card_command = 2131755410;
    public static final int carousel_map_layout = 2131755415;
    public static final int clock_layout = 2131755421;
    public static final int common_custom_dialog_content = 2131755422;
    public static final int common_dialog_user_confirm_layout = 2131755425;
    public static final int common_title_layout = 2131755427;
    public static final int common_ui_custom_dialog_new = 2131755428;
    public static final int content_layout_modify_location_item = 2131755432;
    public static final int content_speaker_audio_shortcut_dialog = 2131755434;
    public static final int content_speaker_sound_effect_card = 2131755435;
    public static final int content_speaker_sound_effect_layout = 2131755436;
    public static final int custom_button_alert_dialog = 2131755438;
    public static final int custom_clock_dialog_item = 2131755439;
    public static final int custom_dialog = 2131755440;
    public static final int custom_dialog_button_too_long = 2131755442;
    public static final int custom_dialog_copy = 2131755443;
    public static final int custom_dialog_device_discovery = 2131755444;
    public static final int custom_dialog_device_group_guide = 2131755445;
    public static final int custom_dialog_edit = 2131755446;
    public static final int custom_dialog_item = 2131755447;
    public static final int custom_dialog_list = 2131755450;
    public static final int custom_dialog_list_item = 2131755451;
    public static final int custom_dialog_multi_item = 2131755452;
    public static final int custom_dialog_new = 2131755453;
    public static final int custom_dialog_new_item = 2131755454;
    public static final int custom_dialog_new_version = 2131755455;
    public static final int custom_dialog_user_nonentity = 2131755456;
    public static final int custom_list_dialog = 2131755460;
    public static final int custom_list_item = 2131755461;
    public static final int custom_waiting_dialog = 2131755467;
    public static final int custom_whether_open_ble_dialog = 2131755468;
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
    public static final int dev_loading_view = 2131755490;
    public static final int device_add_command = 2131755492;
    public static final int device_add_item_command = 2131755493;
    public static final int device_command = 2131755503;
    public static final int dialog_add_device_binding = 2131755527;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_equity_content = 2131755531;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_list = 2131755534;
    public static final int dialog_list_check_item = 2131755535;
    public static final int dialog_list_radio_item = 2131755536;
    public static final int dialog_loading = 2131755537;
    public static final int dialog_speaker_content = 2131755542;
    public static final int dialog_text_view = 2131755545;
    public static final int dialog_title_message_button = 2131755546;
    public static final int dialog_volume = 2131755549;
    public static final int edit_custom_dialog_content = 2131755556;
    public static final int emui_list_singleline_with_left_image_element = 2131755559;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 2131755561;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 2131755562;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 2131755563;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 2131755564;
    public static final int emui_list_singleline_with_right_element_health = 2131755565;
    public static final int emui_list_singleline_with_right_element_setting = 2131755566;
    public static final int emui_list_singleline_with_right_hwswitch = 2131755567;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 2131755568;
    public static final int emui_list_singleline_with_rihgt_arrow = 2131755569;
    public static final int emui_list_twoline_item = 2131755570;
    public static final int emui_list_twoline_medinu_without_right_element = 2131755571;
    public static final int emui_list_twoline_with_right_arrow = 2131755572;
    public static final int emui_list_twoline_with_right_arrow_large_three_fonts = 2131755574;
    public static final int emui_list_twoline_with_right_arrow_large_two_fonts = 2131755575;
    public static final int emui_list_twoline_with_right_hwswitch = 2131755576;
    public static final int emui_list_twoline_without_right_element = 2131755578;
    public static final int emui_list_with_right_arrow = 2131755579;
    public static final int emui_list_with_right_arrow_family_group = 2131755580;
    public static final int emui_list_with_right_element_oversea_setting = 2131755581;
    public static final int fiji_main_page_content = 2131755609;
    public static final int fiji_main_page_content_pad = 2131755610;
    public static final int fps_view = 2131755612;
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int fragment_touchsettings_double_click = 2131755640;
    public static final int fragment_touchsettings_short_press = 2131755641;
    public static final int fragment_touchsettings_slide = 2131755642;
    public static final int guide_next = 2131755649;
    public static final int guide_next_button_layout = 2131755650;
    public static final int guide_welcome = 2131755651;
    public static final int harmony_style_base_dialog = 2131755662;
    public static final int hiscenario_activity_action_item = 2131755665;
    public static final int hiscenario_activity_add_devices = 2131755666;
    public static final int hiscenario_activity_addactionevent = 2131755667;
    public static final int hiscenario_activity_app_select = 2131755668;
    public static final int hiscenario_activity_auto_resize_scenario = 2131755669;
    public static final int hiscenario_activity_auto_resize_toolbar = 2131755670;
    public static final int hiscenario_activity_auto_scenario = 2131755671;
    public static final int hiscenario_activity_cool_play = 2131755672;
    public static final int hiscenario_activity_create_scene = 2131755673;
    public static final int hiscenario_activity_data_sync = 2131755674;
    public static final int hiscenario_activity_discovery_main = 2131755675;
    public static final int hiscenario_activity_discovery_second_page = 2131755676;
    public static final int hiscenario_activity_event_detail = 2131755677;
    public static final int hiscenario_activity_execute_system = 2131755678;
    public static final int hiscenario_activity_faq = 2131755679;
    public static final int hiscenario_activity_hiscenario_vassistant = 2131755680;
    public static final int hiscenario_activity_linerlayout_base_ui = 2131755681;
    public static final int hiscenario_activity_permission_description = 2131755682;
    public static final int hiscenario_activity_project_detail = 2131755683;
    public static final int hiscenario_activity_project_detail_components = 2131755684;
    public static final int hiscenario_activity_scenario = 2131755685;
    public static final int hiscenario_activity_scene_list = 2131755686;
    public static final int hiscenario_activity_scene_recommendation = 2131755687;
    public static final int hiscenario_activity_scenes_details = 2131755688;
    public static final int hiscenario_activity_single_device_scene = 2131755689;
    public static final int hiscenario_activity_specific_time = 2131755690;
    public static final int hiscenario_activity_system_action_list = 2131755691;
    public static final int hiscenario_activity_system_action_list_content = 2131755692;
    public static final int hiscenario_activity_system_capability_list = 2131755693;
    public static final int hiscenario_add_view_top = 2131755694;
    public static final int hiscenario_author_detail = 2131755695;
    public static final int hiscenario_author_homepage = 2131755696;
    public static final int hiscenario_author_scenario = 2131755697;
    public static final int hiscenario_author_scenario_detail = 2131755698;
    public static final int hiscenario_authro_person = 2131755699;
    public static final int hiscenario_authro_theme_detail = 2131755700;
    public static final int hiscenario_background_device_empty = 2131755701;
    public static final int hiscenario_bsp_date_picker_dialog = 2131755702;
    public static final int hiscenario_bsp_date_picker_navigation_bar = 2131755703;
    public static final int hiscenario_bsp_date_picker_view_animator = 2131755704;
    public static final int hiscenario_bsp_day_picker_content = 2131755705;
    public static final int hiscenario_card_auto = 2131755706;
    public static final int hiscenario_card_divider = 2131755707;
    public static final int hiscenario_card_dummy_header = 2131755708;
    public static final int hiscenario_card_manual = 2131755709;
    public static final int hiscenario_card_view_board = 2131755710;
    public static final int hiscenario_card_view_board_components = 2131755711;
    public static final int hiscenario_count_range_pop_common = 2131755712;
    public static final int hiscenario_count_range_pop_harmony = 2131755713;
    public static final int hiscenario_countrange_bubble_text = 2131755714;
    public static final int hiscenario_custom_dialog_cancel_delete = 2131755715;
    public static final int hiscenario_deeplink_activity = 2131755716;
    public static final int hiscenario_detail_item_pop_menu = 2131755717;
    public static final int hiscenario_detail_pop_menu = 2131755718;
    public static final int hiscenario_dialog_add_more = 2131755719;
    public static final int hiscenario_dialog_app_select = 2131755720;
    public static final int hiscenario_dialog_bluetooth_ca_empty = 2131755721;
    public static final int hiscenario_dialog_bluetooth_ca_set = 2131755722;
    public static final int hiscenario_dialog_bottom_share = 2131755723;
    public static final int hiscenario_dialog_bt_turn_off_tip = 2131755724;
    public static final int hiscenario_dialog_check_box_group_device_house = 2131755725;
    public static final int hiscenario_dialog_create_fragment_event = 2131755726;
    public static final int hiscenario_dialog_deny_contact_permission = 2131755727;
    public static final int hiscenario_dialog_detail_back = 2131755728;
    public static final int hiscenario_dialog_device_event_item = 2131755729;
    public static final int hiscenario_dialog_device_event_recycleview = 2131755730;
    public static final int hiscenario_dialog_door_lock = 2131755731;
    public static final int hiscenario_dialog_download_health_app = 2131755732;
    public static final int hiscenario_dialog_empty_lock_user = 2131755733;
    public static final int hiscenario_dialog_empty_shot = 2131755734;
    public static final int hiscenario_dialog_empty_shot_big = 2131755735;
    public static final int hiscenario_dialog_first_class_base = 2131755736;
    public static final int hiscenario_dialog_genarl_lamp_pull_view = 2131755737;
    public static final int hiscenario_dialog_general_array_picker = 2131755738;
    public static final int hiscenario_dialog_general_brightness = 2131755739;
    public static final int hiscenario_dialog_general_brightness_view = 2131755740;
    public static final int hiscenario_dialog_general_color_picker = 2131755741;
    public static final int hiscenario_dialog_general_color_picker_view = 2131755742;
    public static final int hiscenario_dialog_general_color_temperature_picker = 2131755743;
    public static final int hiscenario_dialog_general_color_temperature_picker_view = 2131755744;
    public static final int hiscenario_dialog_general_count_range_picker = 2131755745;
    public static final int hiscenario_dialog_general_count_range_picker_view = 2131755746;
    public static final int hiscenario_dialog_general_date_picker = 2131755747;
    public static final int hiscenario_dialog_general_date_picker_view = 2131755748;
    public static final int hiscenario_dialog_general_divider = 2131755749;
    public static final int hiscenario_dialog_general_divider_view = 2131755750;
    public static final int hiscenario_dialog_general_group = 2131755751;
    public static final int hiscenario_dialog_general_inner_more_choice = 2131755752;
    public static final int hiscenario_dialog_general_inner_more_choice_big = 2131755753;
    public static final int hiscenario_dialog_general_lamp_pull_background = 2131755754;
    public static final int hiscenario_dialog_general_monthly_picker_view = 2131755755;
    public static final int hiscenario_dialog_general_more_choice = 2131755756;
    public static final int hiscenario_dialog_general_more_choice_big = 2131755757;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable = 2131755758;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable_big = 2131755759;
    public static final int hiscenario_dialog_general_multiple_choice = 2131755760;
    public static final int hiscenario_dialog_general_multiple_choice_big = 2131755761;
    public static final int hiscenario_dialog_general_multiple_choice_w_bg = 2131755762;
    public static final int hiscenario_dialog_general_multiple_choice_w_img = 2131755763;
    public static final int hiscenario_dialog_general_multiple_choice_w_img_big = 2131755764;
    public static final int hiscenario_dialog_general_music_choose = 2131755765;
    public static final int hiscenario_dialog_general_music_main = 2131755766;
    public static final int hiscenario_dialog_general_normalized_time = 2131755767;
    public static final int hiscenario_dialog_general_number_picker = 2131755768;
    public static final int hiscenario_dialog_general_radio_time_picker = 2131755769;
    public static final int hiscenario_dialog_general_record = 2131755770;
    public static final int hiscenario_dialog_general_record_seekbar = 2131755771;
    public static final int hiscenario_dialog_general_seekbar = 2131755772;
    public static final int hiscenario_dialog_general_seekbar_view = 2131755773;
    public static final int hiscenario_dialog_general_single_choice = 2131755774;
    public static final int hiscenario_dialog_general_single_choice_big = 2131755775;
    public static final int hiscenario_dialog_general_single_choice_with_img = 2131755776;
    public static final int hiscenario_dialog_general_single_choice_with_img_big = 2131755777;
    public static final int hiscenario_dialog_general_switch = 2131755778;
    public static final int hiscenario_dialog_general_switch_big = 2131755779;
    public static final int hiscenario_dialog_general_temperature_picker = 2131755780;
    public static final int hiscenario_dialog_general_temperature_picker_view = 2131755781;
    public static final int hiscenario_dialog_general_time_length_picker = 2131755782;
    public static final int hiscenario_dialog_general_time_length_picker_view = 2131755783;
    public static final int hiscenario_dialog_general_time_picker = 2131755784;
    public static final int hiscenario_dialog_general_time_picker_view = 2131755785;
    public static final int hiscenario_dialog_general_time_second_picker_view = 2131755786;
    public static final int hiscenario_dialog_general_yearly_picker = 2131755787;
    public static final int hiscenario_dialog_general_yearly_picker_view = 2131755788;
    public static final int hiscenario_dialog_go_vmall_app = 2131755789;
    public static final int hiscenario_dialog_light_strip_component = 2131755790;
    public static final int hiscenario_dialog_manual_icon = 2131755791;
    public static final int hiscenario_dialog_normalized_time_point_main_page = 2131755792;
    public static final int hiscenario_dialog_normalized_time_point_main_page_component = 2131755793;
    public static final int hiscenario_dialog_radio_button_house_tittle = 2131755794;
    public static final int hiscenario_dialog_recommend_scene_view = 2131755795;
    public static final int hiscenario_dialog_scenario = 2131755796;
    public static final int hiscenario_dialog_scene_name_icon = 2131755797;
    public static final int hiscenario_dialog_second_number_picker = 2131755798;
    public static final int hiscenario_dialog_second_step_add_action_event = 2131755799;
    public static final int hiscenario_dialog_single_textview = 2131755800;
    public static final int hiscenario_dialog_system_capability_tip = 2131755801;
    public static final int hiscenario_dialog_video_play_tip = 2131755802;
    public static final int hiscenario_dialog_view_add_ask = 2131755803;
    public static final int hiscenario_dialog_view_app_update = 2131755804;
    public static final int hiscenario_dialog_view_condition_check = 2131755805;
    public static final int hiscenario_dialog_view_condition_check_big = 2131755806;
    public static final int hiscenario_dialog_view_once_alert = 2131755807;
    public static final int hiscenario_dialog_view_quick_add = 2131755808;
    public static final int hiscenario_dialog_view_sence_setting = 2131755809;
    public static final int hiscenario_discovery_banner_view = 2131755810;
    public static final int hiscenario_discovery_card_banner = 2131755811;
    public static final int hiscenario_discovery_card_banner_pad = 2131755812;
    public static final int hiscenario_discovery_card_cool_play = 2131755813;
    public static final int hiscenario_discovery_card_full = 2131755814;
    public static final int hiscenario_discovery_card_full_ageing = 2131755815;
    public static final int hiscenario_discovery_card_half_color = 2131755816;
    public static final int hiscenario_discovery_card_half_color_ageing = 2131755817;
    public static final int hiscenario_discovery_card_half_color_big_pad = 2131755818;
    public static final int hiscenario_discovery_card_half_pic = 2131755819;
    public static final int hiscenario_discovery_card_recommended = 2131755820;
    public static final int hiscenario_discovery_card_view = 2131755821;
    public static final int hiscenario_discovery_card_view_big = 2131755822;
    public static final int hiscenario_discovery_detail_activity = 2131755823;
    public static final int hiscenario_discovery_list_card = 2131755824;
    public static final int hiscenario_discovery_pad_banner_view = 2131755825;
    public static final int hiscenario_discovery_pad_rank_item = 2131755826;
    public static final int hiscenario_discovery_pad_rank_item_big = 2131755827;
    public static final int hiscenario_discovery_pad_rank_view = 2131755828;
    public static final int hiscenario_discovery_rank_item = 2131755829;
    public static final int hiscenario_discovery_rank_item_bigger = 2131755830;
    public static final int hiscenario_discovery_rank_view = 2131755831;
    public static final int hiscenario_discovery_secondpage_list_card = 2131755832;
    public static final int hiscenario_door_lock_base_activity = 2131755833;
    public static final int hiscenario_door_lock_custom_activity = 2131755834;
    public static final int hiscenario_filter_device = 2131755835;
    public static final int hiscenario_filter_item = 2131755836;
    public static final int hiscenario_filter_subtitle = 2131755837;
    public static final int hiscenario_fragment_action = 2131755838;
    public static final int hiscenario_fragment_batch_edit = 2131755839;
    public static final int hiscenario_fragment_batch_edit_pad = 2131755840;
    public static final int hiscenario_fragment_create_add_action = 2131755841;
    public static final int hiscenario_fragment_create_add_action_vassistant = 2131755842;
    public static final int hiscenario_fragment_create_add_trigger = 2131755843;
    public static final int hiscenario_fragment_create_add_trigger_vassistant = 2131755844;
    public static final int hiscenario_fragment_create_device_multi_select = 2131755845;
    public static final int hiscenario_fragment_create_device_select = 2131755846;
    public static final int hiscenario_fragment_create_device_select_big = 2131755847;
    public static final int hiscenario_fragment_create_scene = 2131755848;
    public static final int hiscenario_fragment_create_scene_header = 2131755849;
    public static final int hiscenario_fragment_create_scene_header_big = 2131755850;
    public static final int hiscenario_fragment_create_yi_skill = 2131755851;
    public static final int hiscenario_fragment_dialog_baseview = 2131755852;
    public static final int hiscenario_fragment_dialog_header_with_no_indicator = 2131755853;
    public static final int hiscenario_fragment_dialog_recyclerview = 2131755854;
    public static final int hiscenario_fragment_dialog_time_range = 2131755855;
    public static final int hiscenario_fragment_discovery = 2131755856;
    public static final int hiscenario_fragment_execute_control_scene = 2131755857;
    public static final int hiscenario_fragment_execute_funcation = 2131755858;
    public static final int hiscenario_fragment_execute_notice_message = 2131755859;
    public static final int hiscenario_fragment_execute_notice_message_big = 2131755860;
    public static final int hiscenario_fragment_individual_edit = 2131755861;
    public static final int hiscenario_fragment_individual_edit_pad = 2131755862;
    public static final int hiscenario_fragment_item_add_trigger = 2131755863;
    public static final int hiscenario_fragment_mine = 2131755864;
    public static final int hiscenario_fragment_model_detail = 2131755865;
    public static final int hiscenario_fragment_scenario = 2131755866;
    public static final int hiscenario_fragment_scene_list = 2131755867;
    public static final int hiscenario_fragment_single_device = 2131755868;
    public static final int hiscenario_general_layout_header = 2131755869;
    public static final int hiscenario_guidance_bubble_text = 2131755870;
    public static final int hiscenario_house_title_text = 2131755871;
    public static final int hiscenario_ifttt_listview_footer = 2131755872;
    public static final int hiscenario_ifttt_listview_head = 2131755873;
    public static final int hiscenario_indicator_dot = 2131755874;
    public static final int hiscenario_individual_edit_component = 2131755875;
    public static final int hiscenario_individual_edit_component_pad = 2131755876;
    public static final int hiscenario_item_auto_list_card = 2131755877;
    public static final int hiscenario_item_project_list = 2131755878;
    public static final int hiscenario_item_project_see_list = 2131755879;
    public static final int hiscenario_item_recycler_common = 2131755880;
    public static final int hiscenario_item_scenecreate_add_action = 2131755881;
    public static final int hiscenario_item_scenecreate_add_global_condition = 2131755882;
    public static final int hiscenario_item_scenecreate_add_trigger = 2131755883;
    public static final int hiscenario_item_scenecreate_addaction = 2131755884;
    public static final int hiscenario_item_scenecreate_addaction_head = 2131755885;
    public static final int hiscenario_item_scenecreate_addaction_head_hover = 2131755886;
    public static final int hiscenario_item_scenecreate_addtrigger = 2131755887;
    public static final int hiscenario_item_scenecreate_addtrigger_head = 2131755888;
    public static final int hiscenario_item_scenecreate_device_group_list = 2131755889;
    public static final int hiscenario_item_scenecreate_device_list = 2131755890;
    public static final int hiscenario_item_scenecreate_done = 2131755891;
    public static final int hiscenario_item_scenecreate_sub_device = 2131755892;
    public static final int hiscenario_item_scenedetail_action = 2131755893;
    public static final int hiscenario_item_scenedetail_addscene = 2131755894;
    public static final int hiscenario_item_scenedetail_addscene_big = 2131755895;
    public static final int hiscenario_item_scenedetail_author = 2131755896;
    public static final int hiscenario_item_scenedetail_author_big_font = 2131755897;
    public static final int hiscenario_item_scenedetail_card = 2131755898;
    public static final int hiscenario_item_scenedetail_execute_scene = 2131755899;
    public static final int hiscenario_item_scenedetail_expand = 2131755900;
    public static final int hiscenario_item_scenedetail_global_condition = 2131755901;
    public static final int hiscenario_item_scenedetail_process = 2131755902;
    public static final int hiscenario_item_scenedetail_show = 2131755903;
    public static final int hiscenario_item_scenedetail_trigger = 2131755904;
    public static final int hiscenario_item_system_action_list = 2131755905;
    public static final int hiscenario_layout_common_title_dialog = 2131755906;
    public static final int hiscenario_layout_common_title_dialog_big = 2131755907;
    public static final int hiscenario_layout_dialog_array_picker = 2131755908;
    public static final int hiscenario_layout_dialog_auto_navigation_map = 2131755909;
    public static final int hiscenario_layout_dialog_city = 2131755910;
    public static final int hiscenario_layout_dialog_connect_bt = 2131755911;
    public static final int hiscenario_layout_dialog_connect_ca = 2131755912;
    public static final int hiscenario_layout_dialog_delay_time = 2131755913;
    public static final int hiscenario_layout_dialog_editable = 2131755914;
    public static final int hiscenario_layout_dialog_editable_big = 2131755915;
    public static final int hiscenario_layout_dialog_editable_numeric = 2131755916;
    public static final int hiscenario_layout_dialog_generic = 2131755917;
    public static final int hiscenario_layout_dialog_group_recyclerview = 2131755918;
    public static final int hiscenario_layout_dialog_range_time = 2131755919;
    public static final int hiscenario_layout_dialog_recyclerview = 2131755920;
    public static final int hiscenario_layout_dialog_recyclerview_big = 2131755921;
    public static final int hiscenario_layout_dialog_time_range_components = 2131755922;
    public static final int hiscenario_layout_dialog_wlanlist_generic = 2131755923;
    public static final int hiscenario_layout_dialog_wlanlist_recyclerview = 2131755924;
    public static final int hiscenario_layout_double_line_text_radio_btn_view = 2131755925;
    public static final int hiscenario_layout_fence_view = 2131755926;
    public static final int hiscenario_layout_map_bottom_view = 2131755927;
    public static final int hiscenario_layout_map_list_view = 2131755928;
    public static final int hiscenario_layout_map_search_view = 2131755929;
    public static final int hiscenario_layout_no_app_available = 2131755930;
    public static final int hiscenario_layout_no_device = 2131755931;
    public static final int hiscenario_layout_popup_delete_window = 2131755932;
    public static final int hiscenario_layout_popup_delete_window_non_harmony = 2131755933;
    public static final int hiscenario_layout_popup_first_guidance = 2131755934;
    public static final int hiscenario_layout_popup_first_guidance_non_harmony = 2131755935;
    public static final int hiscenario_layout_popup_window = 2131755936;
    public static final int hiscenario_layout_popup_window_non_harmony = 2131755937;
    public static final int hiscenario_layout_recyclerview_cities = 2131755938;
    public static final int hiscenario_layout_recyclerview_cities_big = 2131755939;
    public static final int hiscenario_layout_recyclerview_map_search = 2131755940;
    public static final int hiscenario_layout_recyclerview_media_picker = 2131755941;
    public static final int hiscenario_layout_recyclerview_search_cities = 2131755942;
    public static final int hiscenario_layout_scenes_details_tool_bar = 2131755943;
    public static final int hiscenario_layout_seekbar_indicator = 2131755944;
    public static final int hiscenario_layout_seekbar_text = 2131755945;
    public static final int hiscenario_layout_select_app_bottom_view = 2131755946;
    public static final int hiscenario_layout_single_line_text_more_view = 2131755947;
    public static final int hiscenario_layout_single_line_text_radio_btn_view = 2131755948;
    public static final int hiscenario_layout_title_view = 2131755949;
    public static final int hiscenario_layout_toast_add_scene_fail = 2131755950;
    public static final int hiscenario_layout_toast_add_scene_success = 2131755951;
    public static final int hiscenario_layout_view_tag = 2131755952;
    public static final int hiscenario_layout_wlan_error = 2131755953;
    public static final int hiscenario_list_item_double_line_switch_button = 2131755954;
    public static final int hiscenario_list_item_single_line_switch_button = 2131755955;
    public static final int hiscenario_listview_app_info = 2131755956;
    public static final int hiscenario_log_action_result = 2131755957;
    public static final int hiscenario_log_date_picker = 2131755958;
    public static final int hiscenario_log_refresh_footer = 2131755959;
    public static final int hiscenario_log_title_item = 2131755960;
    public static final int hiscenario_loglist_screen = 2131755961;
    public static final int hiscenario_manual_pop = 2131755962;
    public static final int hiscenario_manual_pop_non_harmony = 2131755963;
    public static final int hiscenario_mine_card_auto = 2131755964;
    public static final int hiscenario_mine_card_manual = 2131755965;
    public static final int hiscenario_musiclight_activity_total = 2131755966;
    public static final int hiscenario_musiclight_fragment_modelist = 2131755967;
    public static final int hiscenario_musiclight_item_light = 2131755968;
    public static final int hiscenario_musiclight_item_light_new = 2131755969;
    public static final int hiscenario_musiclight_item_lightgroup = 2131755970;
    public static final int hiscenario_musiclight_item_lightgroup_big = 2131755971;
    public static final int hiscenario_musiclight_item_mode = 2131755972;
    public static final int hiscenario_musiclight_popmenu_more = 2131755973;
    public static final int hiscenario_my_scene_nonetwork_view = 2131755974;
    public static final int hiscenario_network_no_connect = 2131755975;
    public static final int hiscenario_notification_layout = 2131755976;
    public static final int hiscenario_pop_up_detail_window = 2131755977;
    public static final int hiscenario_pop_up_item = 2131755978;
    public static final int hiscenario_pop_up_window = 2131755979;
    public static final int hiscenario_pull_progress_bar = 2131755980;
    public static final int hiscenario_recommend_scene_adding_banner_view = 2131755981;
    public static final int hiscenario_recycler_switch = 2131755982;
    public static final int hiscenario_scene_create_dialog_try = 2131755983;
    public static final int hiscenario_scene_data_sync_tips = 2131755984;
    public static final int hiscenario_scene_discovery_fragment = 2131755985;
    public static final int hiscenario_scene_user_privacy_dialog = 2131755986;
    public static final int hiscenario_select_app = 2131755987;
    public static final int hiscenario_select_app_icon = 2131755988;
    public static final int hiscenario_settings = 2131755989;
    public static final int hiscenario_single_option_with_arrow = 2131755990;
    public static final int hiscenario_single_option_with_switch = 2131755991;
    public static final int hiscenario_system_ability_group_title = 2131755992;
    public static final int hiscenario_system_action_more_choice = 2131755993;
    public static final int hiscenario_system_action_single_choice = 2131755994;
    public static final int hiscenario_system_action_single_choice_expand = 2131755995;
    public static final int hiscenario_system_capability_multiple_choice = 2131755996;
    public static final int hiscenario_system_group_choice = 2131755997;
    public static final int hiscenario_theme_card_view = 2131755998;
    public static final int hiscenario_theme_detail_rank_view = 2131755999;
    public static final int hiscenario_toast = 2131756000;
    public static final int hiscenario_voice_control = 2131756001;
    public static final int hiscenario_voice_control_error_notice = 2131756002;
    public static final int hiscenario_voice_control_item = 2131756003;
    public static final int hiscenario_voice_control_item_add = 2131756004;
    public static final int hiscenario_voice_control_title = 2131756005;
    public static final int hiscenario_widget_dora_videoview = 2131756006;
    public static final int hiscenario_wisescenario_card_color_range_view = 2131756007;
    public static final int hiscenario_wisescenario_card_light_mode_view = 2131756008;
    public static final int hiscenario_wisescenario_card_light_mode_view_new = 2131756009;
    public static final int hiscenario_wisescenario_card_range_bar_view = 2131756010;
    public static final int hiscenario_wisescenario_card_seek_bar_view = 2131756011;
    public static final int hiscenario_wisescenario_item_card_light_mode = 2131756012;
    public static final int hms_download_progress = 2131756013;
    /**
     * hwadvancednumberpicker = 2131756059 = 0x7F10041B, entry 1051. It is 46 entries past
     * hms_download_progress, another gap in the numbering.
     */
    public static final int hwadvancednumberpicker = 2131756059;
    public static final int hwappbarpattern_cancel_icon_layout = 2131756060;
    public static final int hwappbarpattern_favorites_icon_layout = 2131756061;
    public static final int hwappbarpattern_logo_icon_layout = 2131756062;
    public static final int hwappbarpattern_menu_icon_layout = 2131756063;
    public static final int hwappbarpattern_navigation_icon_layout = 2131756064;
    public static final int hwappbarpattern_ok_icon_layout = 2131756065;
    public static final int hwappbarpattern_right_buttons_layout = 2131756066;
    public static final int hwappbarpattern_right_texts_layout = 2131756067;
    public static final int hwappbarpattern_right_without_texts_layout = 2131756068;
    public static final int hwappbarpattern_spinner_layout = 2131756069;
    public static final int hwappbarpattern_spinner_title_layout = 2131756070;
    public static final int hwappbarpattern_subtab_layout = 2131756071;
    public static final int hwappbarpattern_third_icon_layout = 2131756072;
    public static final int hwappbarpattern_title_item_layout = 2131756073;
    public static final int hwbottomnavigationview_auxiliary_popup_layout = 2131756074;
    public static final int hwbottomnavigationview_item_layout = 2131756075;
    public static final int hwdatepicker = 2131756076;
    public static final int hwdatepicker_dialog = 2131756077;
    public static final int hwedittext_help_text_layout_bubble = 2131756078;
    public static final int hwedittext_help_text_layout_bubble_dark = 2131756079;
    public static final int hwedittext_help_text_layout_bubble_translucent = 2131756080;
    public static final int hwedittext_help_text_layout_bubble_white = 2131756081;
    public static final int hwedittext_help_text_layout_bubble_white_dark = 2131756082;
    public static final int hwedittext_help_text_layout_bubble_white_translucent = 2131756083;
    public static final int hwedittext_help_text_layout_linear = 2131756084;
    public static final int hwedittext_help_text_layout_linear_dark = 2131756085;
    public static final int hwedittext_help_text_layout_linear_translucent = 2131756086;
    public static final int hwedittext_help_text_layout_space = 2131756087;
    public static final int hwedittext_help_text_layout_space_dark = 2131756088;
    public static final int hwedittext_help_text_layout_space_translucent = 2131756089;
    public static final int hwedittext_icon_text_layout_bubble = 2131756090;
    public static final int hwedittext_icon_text_layout_bubble_dark = 2131756091;
    public static final int hwedittext_icon_text_layout_bubble_translucent = 2131756092;
    public static final int hwedittext_icon_text_layout_bubble_white = 2131756093;
    public static final int hwedittext_icon_text_layout_bubble_white_dark = 2131756094;
    public static final int hwedittext_icon_text_layout_bubble_white_translucent = 2131756095;
    public static final int hwedittext_icon_text_layout_linear = 2131756096;
    public static final int hwedittext_icon_text_layout_linear_dark = 2131756097;
    public static final int hwedittext_icon_text_layout_linear_translucent = 2131756098;
    public static final int hwedittext_icon_text_layout_space = 2131756099;
    public static final int hwedittext_icon_text_layout_space_dark = 2131756100;
    public static final int hwedittext_icon_text_layout_space_translucent = 2131756101;
    public static final int hwid_auth_webview = 2131756102;
    public static final int hwlistpattern_expandablelistview_child = 2131756103;
    public static final int hwlistpattern_expandablelistview_group = 2131756104;
    public static final int hwlistpattern_left_image_96_text = 2131756105;
    public static final int hwlistpattern_left_img_16 = 2131756106;
    public static final int hwlistpattern_left_img_40 = 2131756107;
    public static final int hwlistpattern_left_img_64 = 2131756108;
    public static final int hwlistpattern_left_img_96 = 2131756109;
    public static final int hwlistpattern_left_lable_text = 2131756110;
    public static final int hwlistpattern_long_text = 2131756111;
    public static final int hwlistpattern_only_right_button = 2131756112;
    public static final int hwlistpattern_only_right_checkbox = 2131756113;
    public static final int hwlistpattern_only_right_image = 2131756114;
    public static final int hwlistpattern_only_right_image_24 = 2131756115;
    public static final int hwlistpattern_only_right_radiobutton = 2131756116;
    public static final int hwlistpattern_only_right_spinner = 2131756117;
    public static final int hwlistpattern_only_right_switch = 2131756118;
    public static final int hwlistpattern_only_right_text = 2131756119;
    public static final int hwlistpattern_only_right_text_arrow = 2131756120;
    public static final int hwlistpattern_only_right_text_imagebutton = 2131756121;
    public static final int hwlistpattern_only_two_right_imagebutton = 2131756122;
    public static final int hwlistpattern_progressbar_large = 2131756123;
    public static final int hwlistpattern_progressbar_small = 2131756124;
    public static final int hwlistpattern_right_only_arrow = 2131756125;
    public static final int hwlistpattern_seekbar_four = 2131756126;
    public static final int hwlistpattern_seekbar_one = 2131756127;
    public static final int hwlistpattern_seekbar_three = 2131756128;
    public static final int hwlistpattern_seekbar_two = 2131756129;
    public static final int hwlistpattern_simple_list_item_singleline = 2131756130;
    public static final int hwlistpattern_simple_list_item_threelines = 2131756131;
    public static final int hwlistpattern_simple_list_item_twolines = 2131756132;
    public static final int hwlistpattern_single_drag = 2131756133;
    public static final int hwlistpattern_single_img_24 = 2131756134;
    public static final int hwlistpattern_single_img_24_with_right_element = 2131756135;
    public static final int hwlistpattern_single_img_40_with_right_element = 2131756136;
    public static final int hwlistpattern_single_text_image_msg = 2131756137;
    public static final int hwlistpattern_single_text_new_msg = 2131756138;
    public static final int hwlistpattern_singleline_with_right_checkbox = 2131756139;
    public static final int hwlistpattern_singleline_with_right_element = 2131756140;
    public static final int hwlistpattern_singleline_with_right_switch = 2131756141;
    public static final int hwlistpattern_special_1 = 2131756142;
    public static final int hwlistpattern_special_2 = 2131756143;
    public static final int hwlistpattern_special_3 = 2131756144;
    public static final int hwlistpattern_special_4 = 2131756145;
    public static final int hwlistpattern_special_5 = 2131756146;
    public static final int hwlistpattern_special_6 = 2131756147;
    public static final int hwlistpattern_swipe_item = 2131756148;
    public static final int hwlistpattern_swipe_item_four = 2131756149;
    public static final int hwlistpattern_text_expandable = 2131756150;
    public static final int hwlistpattern_threelines_with_right_element = 2131756151;
    public static final int hwlistpattern_two_line_left_img_40 = 2131756152;
    public static final int hwlistpattern_twolines_img_40_with_right_element = 2131756153;
    public static final int hwlistpattern_twolines_with_right_element = 2131756154;
    public static final int hwsearchview_back_icon_hint_search_view = 2131756155;
    public static final int hwsearchview_back_icon_hint_search_view_translucent = 2131756156;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view = 2131756157;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view_translucent = 2131756158;
    public static final int hwsearchview_icon_hint_scan_search_view = 2131756159;
    public static final int hwsearchview_icon_hint_scan_search_view_translucent = 2131756160;
    public static final int hwsearchview_icon_hint_search_view = 2131756161;
    public static final int hwsearchview_icon_hint_search_view_dark = 2131756162;
    public static final int hwsearchview_icon_hint_search_view_translucent = 2131756163;
    public static final int hwsearchview_icon_hint_text_inner_search_view = 2131756164;
    public static final int hwsearchview_icon_hint_text_inner_search_view_translucent = 2131756165;
    public static final int hwsearchview_icon_hint_text_search_view = 2131756166;
    public static final int hwsearchview_icon_hint_text_search_view_translucent = 2131756167;
    public static final int hwsearchview_icon_hint_voice_search_view = 2131756168;
    public static final int hwsearchview_icon_hint_voice_search_view_dark = 2131756169;
    public static final int hwsearchview_icon_hint_voice_search_view_translucent = 2131756170;
    public static final int hwsearchview_one_icon_with_big_title_search_view = 2131756171;
    public static final int hwsearchview_one_icon_with_big_title_search_view_translucent = 2131756172;
    public static final int hwsearchview_spinner_icon_hint_search_view = 2131756173;
    public static final int hwsearchview_spinner_icon_hint_search_view_translucent = 2131756174;
    public static final int hwsearchview_two_icon_with_big_title_search_view = 2131756175;
    public static final int hwsearchview_two_icon_with_big_title_search_view_translucent = 2131756176;
    public static final int hwsearchview_with_big_spinner_search_view = 2131756177;
    public static final int hwsearchview_with_big_spinner_search_view_translucent = 2131756178;
    public static final int hwsearchview_with_big_title_search_view = 2131756179;
    public static final int hwsearchview_with_big_title_search_view_translucent = 2131756180;
    public static final int hwspinner_dropdown_hint_emui = 2131756181;
    public static final int hwspinner_dropdown_item = 2131756182;
    public static final int hwspinner_dropdown_item_autotext = 2131756183;
    public static final int hwspinner_dropdown_item_autotext_dark = 2131756184;
    public static final int hwspinner_dropdown_item_autotext_translucent = 2131756185;
    public static final int hwspinner_dropdown_item_dark = 2131756186;
    public static final int hwspinner_dropdown_item_image = 2131756187;
    public static final int hwspinner_dropdown_item_image_dark = 2131756188;
    public static final int hwspinner_dropdown_item_image_translucent = 2131756189;
    public static final int hwspinner_dropdown_item_translucent = 2131756190;
    public static final int hwspinner_item = 2131756191;
    public static final int hwspinner_item_dark = 2131756192;
    public static final int hwspinner_item_translucent = 2131756193;
    /**
     * There is no constant for entry 2131756194, between hwspinner_item_translucent and this one.
     * Code that loops over a numeric range of IDs would reach a value with no field here.
     */
    public static final int hwsubheader_icon_title_action = 2131756195;
    public static final int hwsubheader_icon_title_single_list = 2131756196;
    public static final int hwsubheader_layout = 2131756197;
    public static final int hwsubheader_progressbar = 2131756198;
    public static final int hwsubheader_progressbar_grid = 2131756199;
    public static final int hwsubheader_spinner_action_grid = 2131756200;
    public static final int hwsubheader_spinner_list = 2131756201;
    public static final int hwsubheader_spliter = 2131756202;
    public static final int hwsubheader_title = 2131756203;
    public static final int hwsubheader_title_action = 2131756204;
    public static final int hwsubheader_title_action_grid = 2131756205;
    public static final int hwsubheader_title_action_overlength = 2131756206;
    public static final int hwsubheader_title_action_with_right_element = 2131756207;
    public static final int hwsubheader_title_description = 2131756208;
    public static final int hwsubheader_title_description_action_grid = 2131756209;
    public static final int hwsubheader_title_description_more_grid = 2131756210;
    public static final int hwsubheader_title_description_more_grid_icon = 2131756211;
    public static final int hwsubheader_title_description_progress_grid = 2131756212;
    public static final int hwsubheader_title_description_three_icon_grid = 2131756213;
    public static final int hwsubheader_title_more = 2131756214;
    public static final int hwsubheader_title_more_grid = 2131756215;
    public static final int hwsubheader_title_more_grid_icon = 2131756216;
    public static final int hwsubheader_title_more_icon = 2131756217;
    /**
     * This ID skips 2131756218. Neighbouring constants still differ by exactly one in most places,
     * but not everywhere.
     */
    public static final int hwsubheader_title_single = 2131756219;
    public static final int hwsubheader_title_single_list = 2131756220;
    public static final int hwsubheader_title_three_icon = 2131756221;
    public static final int hwsubheader_title_three_icon_grid = 2131756222;
    public static final int hwsubtab_content = 2131756223;
    public static final int hwsubtab_content_headline = 2131756224;
    public static final int hwswiperefreshlayout_headview_layout = 2131756225;
    public static final int hwtimepicker = 2131756226;
    public static final int hwtimepicker_dialog = 2131756227;
    public static final int ic_music_set_list_item = 2131756228;
    public static final int item_album_list_horizontal = 2131756234;
    public static final int item_audio_and_children = 2131756237;
    public static final int item_audio_and_children_sub = 2131756238;
    public static final int item_banner_command = 2131756239;
    public static final int item_banner_view = 2131756241;
    public static final int item_categorization_zone = 2131756245;
    public static final int item_child_view = 2131756247;
    public static final int item_column_header_tab = 2131756248;
    public static final int item_column_recyclerview = 2131756249;
    public static final int item_command_small = 2131756250;
    public static final int item_device_delete_recycler = 2131756252;
    public static final int item_dialog_app_add = 2131756253;
    public static final int item_dialog_app_add_local = 2131756254;
    public static final int item_dialog_app_add_single = 2131756255;
    public static final int item_dialog_app_download = 2131756256;
    public static final int item_dialog_app_more = 2131756257;
    public static final int item_dialog_record_header = 2131756259;
    public static final int item_dialog_record_item = 2131756260;
    public static final int item_dialog_searching = 2131756261;
    public static final int item_dialog_type = 2131756262;
    public static final int item_empty = 2131756265;
    public static final int item_end_margin = 2131756266;
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_ifttt_log_list_time = 2131756275;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_log_list_data = 2131756277;
    public static final int item_log_list_data_big = 2131756278;
    public static final int item_music_horizontal_list = 2131756286;
    public static final int item_placeholder = 2131756294;
    public static final int item_play_list = 2131756295;
    public static final int item_program_info_list_horizontal = 2131756296;
    public static final int item_program_info_sub = 2131756297;
    public static final int item_quick_navigation = 2131756299;
    public static final int item_quick_navigation_sub = 2131756300;
    public static final int item_recommended_sub = 2131756302;
    public static final int item_record_bottom = 2131756304;
    public static final int item_record_rookie = 2131756305;
    public static final int item_record_veteran = 2131756306;
    public static final int item_recyclerview = 2131756307;
    public static final int item_scene_sub = 2131756309;
    public static final int item_speaker_list = 2131756317;
    public static final int item_zone_column = 2131756328;
    public static final int item_zone_program_info_sub = 2131756329;
    public static final int item_zone_recyclerview = 2131756330;
    public static final int language_adapter = 2131756339;
    public static final int layout_base_dialog = 2131756346;
    public static final int layout_base_dialog_button_group = 2131756347;
    public static final int layout_bubble_detail = 2131756351;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_dialog_vip_huawei = 2131756373;
    public static final int layout_huawei_ranking_list = 2131756388;
    public static final int layout_kugou_bind_card = 2131756393;
    public static final int layout_latest_pager_card = 2131756395;
    public static final int layout_latest_song_and_album = 2131756396;
    public static final int layout_main_tab_item = 2131756403;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_react_native_loading = 2131756420;
    public static final int layout_repeat_item = 2131756421;
    public static final int layout_scrollview_pager = 2131756430;
    public static final int layout_scrollview_pager_item = 2131756431;
    public static final int layout_skill_child = 2131756448;
    public static final int layout_skill_item = 2131756449;
    public static final int layout_skill_main = 2131756450;
    public static final int layout_speaker_volume = 2131756453;
    public static final int layout_sync_health_data = 2131756457;
    public static final int layout_timing_repeat_item_view = 2131756464;
    public static final int list_custom_dialog_content = 2131756474;
    public static final int loading_dialog_content = 2131756478;
    public static final int lyric_layout = 2131756484;
    public static final int main_speaker_list = 2131756485;
    public static final int message_dialog_content = 2131756489;
    public static final int message_loading_dialog_content = 2131756491;
    public static final int message_title_wait_dialog = 2131756492;
    public static final int mine_date_dialog_content = 2131756493;
    public static final int more_info = 2131756496;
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
    public static final int music_placard_layout = 2131756528;
    public static final int no_network_vmall = 2131756536;
    public static final int notification_action = 2131756542;
    public static final int notification_action_tombstone = 2131756543;
    public static final int notification_content_view = 2131756544;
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
    public static final int notification_update = 2131756559;
    public static final int nps_answer_layout = 2131756560;
    public static final int nps_anwser_item = 2131756561;
    public static final int nps_edit_input_layout = 2131756563;
    public static final int nps_feedback_item = 2131756564;
    public static final int nps_footer_view = 2131756565;
    public static final int nps_list_diviver = 2131756566;
    public static final int nps_list_item_diviver = 2131756567;
    public static final int nps_title_item = 2131756569;
    public static final int permission_dialog_bottom = 2131756575;
    public static final int permission_dialog_top = 2131756576;
    public static final int permission_goto_setting = 2131756577;
    public static final int permission_message_item = 2131756578;
    public static final int permission_passive_dialog = 2131756579;
    public static final int permission_positive_dialog = 2131756581;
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
    public static final int picture_message_dialog_content = 2131756595;
    public static final int picture_title_message_dialog_content = 2131756596;
    public static final int placard_bottom_layout = 2131756597;
    public static final int play_control_bottom = 2131756598;
    public static final int play_skill_command = 2131756599;
    public static final int qr_common_title_bar = 2131756604;
    public static final int radio_button_item = 2131756607;
    public static final int radio_group_dialog_content = 2131756608;
    public static final int redbox_item_frame = 2131756610;
    public static final int redbox_item_title = 2131756611;
    public static final int redbox_view = 2131756612;
    public static final int scene_list_empty_data = 2131756624;
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int select_list_layout = 2131756650;
    public static final int select_lyric_item = 2131756651;
    public static final int share_bottom_layout = 2131756659;
    public static final int share_placard_layout = 2131756663;
    public static final int skill_base_dialog_layout = 2131756667;
    public static final int skill_command = 2131756668;
    public static final int skill_date_dialog_content = 2131756669;
    public static final int smarthome_emui_list_singleline_with_right_element = 2131756682;
    public static final int smarthome_list_twolines_with_right_element_scan = 2131756683;
    public static final int song_info_layout_style_left = 2131756684;
    public static final int song_info_layout_style_right = 2131756685;
    public static final int speaker_custom_dialog_normal = 2131756687;
    public static final int speaker_device_hour_min_time_dialog_content = 2131756688;
    public static final int speaker_fragment_main = 2131756689;
    public static final int speaker_item_layout = 2131756690;
    public static final int speaker_list_layout = 2131756691;
    public static final int speaker_postion_layout = 2131756693;
    public static final int speaker_time_pick_dialog = 2131756694;
    public static final int stereo_progress_layout = 2131756700;
    public static final int stereo_title_layout = 2131756701;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int table_edit_custom_dialog_content = 2131756706;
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
    public static final int time_down_wait_layout = 2131756729;
    public static final int time_view_layout = 2131756730;
    public static final int title_layout = 2131756731;
    public static final int toast_new = 2131756732;
    public static final int toast_view = 2131756733;
    public static final int two_button_horizontal_layout = 2131756738;
    public static final int two_button_vertical_layout = 2131756739;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    public static final int view_loading_dialog = 2131756762;
    public static final int view_new_title = 2131756764;
    public static final int wait_dialog = 2131756782;
    public static final int wait_dialog_new = 2131756783;
    public static final int webview_command = 2131756787;
    public static final int widget_advanced_button_layout = 2131756793;
    public static final int widget_column_header = 2131756794;
    public static final int widget_column_header_big_font = 2131756795;
    /**
     * widget_hi_res_card = 2131756796 = 0x7F1006FC, entry 1788. It is the highest ID in this
     * class, which keeps every entry index well below the 16-bit limit of 65535.
     */
    public static final int widget_hi_res_card = 2131756796;
    /**
     * From here on the fields are not in name or ID order. scene_item_address (2131756623) belongs
     * between scene_list_empty_data and security_custom_dialog by value. Since nothing depends on
     * declaration order, it is safe to append here. Just do not assume the list is sorted when
     * searching it.
     */
    public static final int scene_item_address = 2131756623;
    /**
     * activity_base_ifttt = 2131755073 = 0x7F100041, entry 65. It is smaller than
     * activity_click_guide above, which again shows the tail is unsorted.
     */
    public static final int activity_base_ifttt = 2131755073;
    public static final int activity_nps_layout = 2131755252;
    public static final int activity_privacy_change_notice = 2131755288;
    public static final int activity_setting_experience_standard = 2131755309;
    /**
     * item_nps_layout = 2131756290 = 0x7F100502, entry 1282. It sits between
     * item_music_horizontal_list and item_placeholder by value.
     */
    public static final int item_nps_layout = 2131756290;
    public static final int nps_bubble_layout = 2131756562;
    public static final int nps_pivacy_standard = 2131756568;
    public static final int service_item_activity_layout = 2131756656;
    public static final int threeinone_dialog_layout = 2131756728;
    /**
     * user_exp_layout = 2131756748 = 0x7F1006CC, entry 1740. Every ID in the class must stay
     * unique, because two fields sharing one value would inflate the same layout. When adding to
     * this unsorted tail, check new values against the whole list, not just the lines next to
     * them.
     */
    public static final int user_exp_layout = 2131756748;
    }

    /**
     * Each field is a style resource identifier that Android resources APIs accept wherever a style or
     * theme ID is expected, for example in setTheme or a dialog constructor. Every field is a static
     * final int initialised with a literal, so javac copies the value into any class that reads it.
     * Editing a number here without rebuilding every caller leaves those callers holding the old ID.
     */
    public static final class style {
    /**
     * Fields are listed in name order, not in value order, and the values are not contiguous. Code
     * must not assume that a neighbouring name has the neighbouring ID, or that IDs increase down
     * the file.
     */
    public static final int AddSceneDialog = 2132082691;
    public static final int AlertDialogTheme = 2132082694;
    public static final int AlertDialog_AppCompat = 2132082692;
    public static final int AlertDialog_AppCompat_Light = 2132082693;
    public static final int AnimBottom = 2132082695;
    public static final int AnimHead = 2132082696;
    public static final int AnimLeft = 2132082697;
    public static final int AnimRight = 2132082698;
    public static final int Animation_AppCompat_Dialog = 2132082699;
    public static final int Animation_AppCompat_DropDownUp = 2132082700;
    public static final int Animation_AppCompat_Tooltip = 2132082701;
    public static final int Animation_Catalyst_LogBox = 2132082702;
    public static final int Animation_Catalyst_RedBox = 2132082703;
    public static final int Animation_Design_BottomSheetDialog = 2132082704;
    public static final int Animation_Emui_HwAlphaIndexerListView_PopupWindow = 2132082705;
    public static final int Animation_Emui_HwSeekBar_TipsPopupWindow = 2132082706;
    public static final int Animation_Emui_HwTimePickerDialog = 2132082707;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2132082708;
    /**
     * An underscore in a field name stands for a dot in the style's resource name.
     * AppTheme_NoActionBar therefore refers to the style AppTheme.NoActionBar, whose name implies
     * it inherits from AppTheme.
     */
    public static final int AppTheme = 2132082709;
    public static final int AppTheme_AppBarOverlay = 2132082710;
    /**
     * The value jumps from 2132082710 to 2132082712, so one number between these entries has no
     * field in this class.
     */
    public static final int AppTheme_NoActionBar = 2132082712;
    public static final int AppTheme_NoActionBar_ReactNative = 2132082713;
    public static final int AppTheme_PopupOverlay = 2132082714;
    public static final int AudioShortcutStyle = 2132082715;
    public static final int BSP_BottomSheetDialogTheme = 2132082716;
    public static final int BSP_ModalStyle = 2132082717;
    public static final int BSP_SelectableButton = 2132082718;
    public static final int Base_AlertDialog_AppCompat = 2132082719;
    public static final int Base_AlertDialog_AppCompat_Light = 2132082720;
    public static final int Base_Animation_AppCompat_Dialog = 2132082721;
    public static final int Base_Animation_AppCompat_DropDownUp = 2132082722;
    public static final int Base_Animation_AppCompat_Tooltip = 2132082723;
    public static final int Base_CardView = 2132082724;
    /**
     * The value 2132082726 is one greater than Base_DialogWindowTitle_AppCompat on the next line.
     * This is one case where name order and value order disagree.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082726;
    public static final int Base_DialogWindowTitle_AppCompat = 2132082725;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082727;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082728;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082729;
    public static final int Base_TextAppearance_AppCompat = 2132082730;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2132082731;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2132082732;
    public static final int Base_TextAppearance_AppCompat_Button = 2132082733;
    public static final int Base_TextAppearance_AppCompat_Caption = 2132082734;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2132082735;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2132082736;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2132082737;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2132082738;
    public static final int Base_TextAppearance_AppCompat_Headline = 2132082739;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2132082740;
    public static final int Base_TextAppearance_AppCompat_Large = 2132082741;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082742;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082743;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082744;
    public static final int Base_TextAppearance_AppCompat_Medium = 2132082745;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082746;
    public static final int Base_TextAppearance_AppCompat_Menu = 2132082747;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082748;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082749;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082750;
    public static final int Base_TextAppearance_AppCompat_Small = 2132082751;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082752;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2132082753;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082754;
    public static final int Base_TextAppearance_AppCompat_Title = 2132082755;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082756;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082757;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082758;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082759;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082760;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082761;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082762;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082763;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082764;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082765;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082766;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082767;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082768;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082769;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082770;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082771;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082772;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082773;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082774;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2132082775;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2132082776;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132082777;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082778;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082779;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082780;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082781;
    /**
     * The Base_ThemeOverlay entries sort by name ahead of Base_Theme, but their values (2132082815
     * onward) are higher than every Base_Theme value (2132082782 to 2132082814).
     */
    public static final int Base_ThemeOverlay_AppCompat = 2132082815;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082816;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082817;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082818;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082819;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082820;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2132082821;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082822;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082823;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082824;
    public static final int Base_Theme_AppCompat = 2132082782;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132082783;
    public static final int Base_Theme_AppCompat_Dialog = 2132082784;
    /**
     * DialogWhenLarge has the value 2132082788, which is after the three Dialog_* variants listed
     * below it (2132082785 to 2132082787). The same pattern repeats for the Light and
     * MaterialComponents DialogWhenLarge entries.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082788;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082785;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082786;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082787;
    public static final int Base_Theme_AppCompat_Light = 2132082789;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082790;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2132082791;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082795;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082792;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082793;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082794;
    public static final int Base_Theme_MaterialComponents = 2132082796;
    public static final int Base_Theme_MaterialComponents_Bridge = 2132082797;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2132082798;
    public static final int Base_Theme_MaterialComponents_Dialog = 2132082799;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082804;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132082800;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082801;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082802;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082803;
    public static final int Base_Theme_MaterialComponents_Light = 2132082805;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132082806;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082807;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082808;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132082809;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082814;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082810;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082811;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082812;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082813;
    /**
     * Base_Translucent's value of 2132082928 places it far from the other Base_ entries by number,
     * even though it sorts among them by name.
     */
    public static final int Base_Translucent = 2132082928;
    /**
     * In the V14, V21, V7 and other versioned Base entries, the version in the name is part of the
     * style name. Nothing in this class selects between them at run time.
     */
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082834;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082835;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082836;
    public static final int Base_V14_Theme_MaterialComponents = 2132082825;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082826;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082827;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082828;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2132082829;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082830;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082831;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082832;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082833;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082841;
    public static final int Base_V21_Theme_AppCompat = 2132082837;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132082838;
    public static final int Base_V21_Theme_AppCompat_Light = 2132082839;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082840;
    public static final int Base_V22_Theme_AppCompat = 2132082842;
    public static final int Base_V22_Theme_AppCompat_Light = 2132082843;
    public static final int Base_V23_Theme_AppCompat = 2132082844;
    public static final int Base_V23_Theme_AppCompat_Light = 2132082845;
    public static final int Base_V26_Theme_AppCompat = 2132082846;
    public static final int Base_V26_Theme_AppCompat_Light = 2132082847;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082848;
    public static final int Base_V28_Theme_AppCompat = 2132082849;
    public static final int Base_V28_Theme_AppCompat_Light = 2132082850;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082855;
    public static final int Base_V7_Theme_AppCompat = 2132082851;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132082852;
    public static final int Base_V7_Theme_AppCompat_Light = 2132082853;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082854;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082856;
    public static final int Base_V7_Widget_AppCompat_EditText = 2132082857;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082858;
    public static final int Base_Widget_AppCompat_ActionBar = 2132082859;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082860;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082861;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082862;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082863;
    public static final int Base_Widget_AppCompat_ActionButton = 2132082864;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082865;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082866;
    public static final int Base_Widget_AppCompat_ActionMode = 2132082867;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082868;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082869;
    public static final int Base_Widget_AppCompat_Button = 2132082870;
    public static final int Base_Widget_AppCompat_ButtonBar = 2132082876;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082877;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2132082871;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082872;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082873;
    public static final int Base_Widget_AppCompat_Button_Colored = 2132082874;
    public static final int Base_Widget_AppCompat_Button_Small = 2132082875;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082878;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082879;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082880;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082881;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082882;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082883;
    public static final int Base_Widget_AppCompat_EditText = 2132082884;
    public static final int Base_Widget_AppCompat_ImageButton = 2132082885;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082886;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082887;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082888;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082889;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082890;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082891;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082892;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082893;
    public static final int Base_Widget_AppCompat_ListMenuView = 2132082894;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082895;
    public static final int Base_Widget_AppCompat_ListView = 2132082896;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082897;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2132082898;
    public static final int Base_Widget_AppCompat_PopupMenu = 2132082899;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082900;
    public static final int Base_Widget_AppCompat_PopupWindow = 2132082901;
    public static final int Base_Widget_AppCompat_ProgressBar = 2132082902;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082903;
    public static final int Base_Widget_AppCompat_RatingBar = 2132082904;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082905;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082906;
    public static final int Base_Widget_AppCompat_SearchView = 2132082907;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082908;
    public static final int Base_Widget_AppCompat_SeekBar = 2132082909;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082910;
    public static final int Base_Widget_AppCompat_Spinner = 2132082911;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082912;
    public static final int Base_Widget_AppCompat_TextView = 2132082913;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082914;
    public static final int Base_Widget_AppCompat_Toolbar = 2132082915;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082916;
    public static final int Base_Widget_Design_TabLayout = 2132082917;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082918;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132082919;
    public static final int Base_Widget_MaterialComponents_Chip = 2132082920;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2132082921;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082922;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082923;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132082924;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132082925;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132082926;
    public static final int Base_Widget_MaterialComponents_TextView = 2132082927;
    /**
     * Several app-level styles in this area are separated by value gaps of one or two (for example
     * 2132082933 to 2132082936). Those numbers have no field here.
     */
    public static final int CalendarDatePickerDialog = 2132082929;
    public static final int CalendarDatePickerStyle = 2132082930;
    public static final int CardView = 2132082931;
    public static final int CardView_Dark = 2132082932;
    public static final int CardView_Light = 2132082933;
    public static final int CollapseTitleText = 2132082936;
    public static final int CollapseTitleTextLittle = 2132082937;
    public static final int CollapseTitleTextSmall = 2132082938;
    public static final int CreateFragmentEvent = 2132082939;
    public static final int CustomBottomSheetDialogTheme = 2132082940;
    public static final int CustomBottomSheetStyle = 2132082941;
    public static final int CustomDialog = 2132082942;
    public static final int CustomDialogAllTransparent = 2132082943;
    public static final int CustomDialogAnimation = 2132082944;
    public static final int CustomDialogDimDisable = 2132082945;
    public static final int CustomShareStyle = 2132082947;
    public static final int Custom_Dialog_Style = 2132082949;
    public static final int DeepLinkTheme = 2132082951;
    public static final int DialogAnimationFade = 2132082953;
    public static final int DialogAnimationSlide = 2132082954;
    public static final int DialogScaleAnimation = 2132082956;
    public static final int DialogWindowTitle = 2132082957;
    public static final int EditTextStyle_Alignment = 2132082958;
    public static final int EmptyTheme = 2132082959;
    public static final int ExpandTitleText = 2132082961;
    public static final int LogBottomDialogTheme = 2132082964;
    public static final int LookUpColor = 2132082965;
    public static final int MainTabLayoutTextStyle = 2132082966;
    public static final int Main_Theme = 2132082967;
    public static final int MapDialogTheme = 2132082969;
    public static final int MaterialAlertDialog_MaterialComponents = 2132082970;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132082971;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132082972;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132082973;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082974;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132082975;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082976;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132082977;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132082978;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132082979;
    public static final int PickerTimeDialog = 2132082981;
    public static final int Platform_AppCompat = 2132082982;
    public static final int Platform_AppCompat_Light = 2132082983;
    public static final int Platform_MaterialComponents = 2132082984;
    public static final int Platform_MaterialComponents_Dialog = 2132082985;
    public static final int Platform_MaterialComponents_Light = 2132082986;
    public static final int Platform_MaterialComponents_Light_Dialog = 2132082987;
    public static final int Platform_ThemeOverlay_AppCompat = 2132082988;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132082989;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2132082990;
    public static final int Platform_V21_AppCompat = 2132082991;
    public static final int Platform_V21_AppCompat_Light = 2132082992;
    public static final int Platform_V25_AppCompat = 2132082993;
    public static final int Platform_V25_AppCompat_Light = 2132082994;
    public static final int Platform_Widget_AppCompat_Spinner = 2132082995;
    public static final int PlayListCover = 2132082996;
    public static final int PlayListHiResCover = 2132082997;
    public static final int PlayListNormalCover = 2132082998;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132082999;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083000;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083001;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083002;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083003;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083004;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083005;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083006;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083007;
    /**
     * SearchView_MagIcon sorts after Search_DropDown_Text by name, but its value of 2132083013 is
     * the highest in this RtlOverlay group.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083013;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083008;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083009;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083010;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083011;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083012;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083014;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083015;
    public static final int SceneDetailTheme = 2132083016;
    /**
     * The ShapeAppearanceOverlay entries (2132083026 onward) are listed before
     * ShapeAppearance_MaterialComponents (2132083021 to 2132083025), although their values are
     * higher.
     */
    public static final int ShapeAppearanceOverlay = 2132083026;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2132083027;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2132083028;
    public static final int ShapeAppearanceOverlay_Cut = 2132083029;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2132083030;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083031;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083032;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083033;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083034;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083035;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083036;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083037;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083038;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2132083039;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2132083040;
    public static final int ShapeAppearance_MaterialComponents = 2132083021;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132083022;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132083023;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132083024;
    public static final int ShapeAppearance_MaterialComponents_Test = 2132083025;
    public static final int Share_ImageView_Style = 2132083041;
    public static final int Share_LinearLayout_Style = 2132083042;
    public static final int Share_TextView_Style = 2132083043;
    public static final int SpinnerDatePickerDialog = 2132083045;
    public static final int SpinnerDatePickerStyle = 2132083046;
    public static final int TestStyleWithLineHeight = 2132083054;
    public static final int TestStyleWithLineHeightAppearance = 2132083055;
    public static final int TestStyleWithThemeLineHeightAttribute = 2132083056;
    public static final int TestStyleWithoutLineHeight = 2132083057;
    public static final int TestThemeWithLineHeight = 2132083058;
    public static final int TestThemeWithLineHeightDisabled = 2132083059;
    /**
     * The Test_ entries carry lower values (2132083049 to 2132083053) than the TestStyle and
     * TestTheme entries listed above them.
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083049;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2132083050;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2132083051;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2132083052;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083053;
    public static final int TextAppearance_AppCompat = 2132083060;
    public static final int TextAppearance_AppCompat_Body1 = 2132083061;
    public static final int TextAppearance_AppCompat_Body2 = 2132083062;
    public static final int TextAppearance_AppCompat_Button = 2132083063;
    public static final int TextAppearance_AppCompat_Caption = 2132083064;
    public static final int TextAppearance_AppCompat_Display1 = 2132083065;
    public static final int TextAppearance_AppCompat_Display2 = 2132083066;
    public static final int TextAppearance_AppCompat_Display3 = 2132083067;
    public static final int TextAppearance_AppCompat_Display4 = 2132083068;
    public static final int TextAppearance_AppCompat_Headline = 2132083069;
    public static final int TextAppearance_AppCompat_Inverse = 2132083070;
    public static final int TextAppearance_AppCompat_Large = 2132083071;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2132083072;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083073;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083074;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083075;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083076;
    public static final int TextAppearance_AppCompat_Medium = 2132083077;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2132083078;
    public static final int TextAppearance_AppCompat_Menu = 2132083079;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083080;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2132083081;
    public static final int TextAppearance_AppCompat_Small = 2132083082;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2132083083;
    public static final int TextAppearance_AppCompat_Subhead = 2132083084;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132083085;
    public static final int TextAppearance_AppCompat_Title = 2132083086;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2132083087;
    public static final int TextAppearance_AppCompat_Tooltip = 2132083088;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083089;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083090;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083091;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083092;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083093;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083094;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083095;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083096;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083097;
    public static final int TextAppearance_AppCompat_Widget_Button = 2132083098;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083099;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132083100;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083101;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132083102;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083103;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083104;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083105;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2132083106;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083107;
    public static final int TextAppearance_Compat_Notification = 2132083108;
    public static final int TextAppearance_Compat_Notification_Info = 2132083109;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2132083110;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083111;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083112;
    public static final int TextAppearance_Compat_Notification_Media = 2132083113;
    public static final int TextAppearance_Compat_Notification_Time = 2132083114;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2132083115;
    public static final int TextAppearance_Compat_Notification_Title = 2132083116;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2132083117;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083118;
    public static final int TextAppearance_Design_Counter = 2132083119;
    public static final int TextAppearance_Design_Counter_Overflow = 2132083120;
    public static final int TextAppearance_Design_Error = 2132083121;
    public static final int TextAppearance_Design_HelperText = 2132083122;
    public static final int TextAppearance_Design_Hint = 2132083123;
    public static final int TextAppearance_Design_Snackbar_Message = 2132083124;
    public static final int TextAppearance_Design_Tab = 2132083125;
    public static final int TextAppearance_MaterialComponents_Badge = 2132083126;
    public static final int TextAppearance_MaterialComponents_Body1 = 2132083127;
    public static final int TextAppearance_MaterialComponents_Body2 = 2132083128;
    public static final int TextAppearance_MaterialComponents_Button = 2132083129;
    public static final int TextAppearance_MaterialComponents_Caption = 2132083130;
    public static final int TextAppearance_MaterialComponents_Chip = 2132083131;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2132083132;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2132083133;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2132083134;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2132083135;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2132083136;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2132083137;
    public static final int TextAppearance_MaterialComponents_Overline = 2132083138;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132083139;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132083140;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083141;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083142;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083143;
    public static final int TextViewStyle_TextDirection = 2132083144;
    /**
     * Theme is 2132083145, but ThemeDetail on the next line jumps to 2132083280. The Theme_
     * entries further down fill the values between these two.
     */
    public static final int Theme = 2132083145;
    public static final int ThemeDetail = 2132083280;
    public static final int ThemeOverlay_AppCompat = 2132083281;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2132083282;
    public static final int ThemeOverlay_AppCompat_Dark = 2132083283;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083284;
    public static final int ThemeOverlay_AppCompat_DayNight = 2132083285;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083286;
    public static final int ThemeOverlay_AppCompat_Dialog = 2132083287;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083288;
    public static final int ThemeOverlay_AppCompat_Light = 2132083289;
    public static final int ThemeOverlay_Design_TextInputEditText = 2132083290;
    public static final int ThemeOverlay_MaterialComponents = 2132083291;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132083292;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083293;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083294;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083295;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083296;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083297;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083298;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083299;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083300;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083301;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083302;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2132083303;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083304;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083305;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2132083306;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083307;
    public static final int ThemeOverlay_MaterialComponents_Light = 2132083308;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2132083309;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083310;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083311;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083312;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083313;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083314;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083315;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083316;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083317;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083318;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083319;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083320;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083321;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083322;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083323;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083324;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083325;
    /**
     * The Theme_ entries start at 2132083146, directly after Theme. They sort by name after every
     * ThemeOverlay_ entry, even though their values are lower.
     */
    public static final int Theme_AppCompat = 2132083146;
    public static final int Theme_AppCompat_CompactMenu = 2132083147;
    public static final int Theme_AppCompat_DayNight = 2132083148;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132083149;
    public static final int Theme_AppCompat_DayNight_Dialog = 2132083150;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083153;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132083151;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083152;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2132083154;
    public static final int Theme_AppCompat_Dialog = 2132083155;
    public static final int Theme_AppCompat_DialogWhenLarge = 2132083158;
    public static final int Theme_AppCompat_Dialog_Alert = 2132083156;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2132083157;
    public static final int Theme_AppCompat_Empty = 2132083159;
    public static final int Theme_AppCompat_HwSearchView = 2132083160;
    public static final int Theme_AppCompat_Light = 2132083161;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2132083162;
    public static final int Theme_AppCompat_Light_Dialog = 2132083163;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132083166;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083164;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132083165;
    public static final int Theme_AppCompat_Light_NoActionBar = 2132083167;
    public static final int Theme_AppCompat_NoActionBar = 2132083168;
    /**
     * The jump from 2132083168 to 2132083171 leaves two values with no field in this class.
     */
    public static final int Theme_Catalyst = 2132083171;
    public static final int Theme_Catalyst_LogBox = 2132083172;
    public static final int Theme_Catalyst_RedBox = 2132083173;
    public static final int Theme_Design = 2132083174;
    public static final int Theme_Design_BottomSheetDialog = 2132083175;
    public static final int Theme_Design_Light = 2132083176;
    public static final int Theme_Design_Light_BottomSheetDialog = 2132083177;
    public static final int Theme_Design_Light_NoActionBar = 2132083178;
    public static final int Theme_Design_NoActionBar = 2132083179;
    public static final int Theme_Emui_HwAdvancedCardView = 2132083180;
    public static final int Theme_Emui_HwAdvancedNumberPicker = 2132083181;
    public static final int Theme_Emui_HwAdvancedNumberPicker_Dark = 2132083182;
    public static final int Theme_Emui_HwAdvancedNumberPicker_Translucent = 2132083183;
    public static final int Theme_Emui_HwAlphaIndexerListView = 2132083184;
    public static final int Theme_Emui_HwBottomNavigationView = 2132083185;
    public static final int Theme_Emui_HwBubbleLayout = 2132083186;
    public static final int Theme_Emui_HwButton = 2132083187;
    public static final int Theme_Emui_HwCheckBox = 2132083189;
    public static final int Theme_Emui_HwDatePicker = 2132083190;
    public static final int Theme_Emui_HwDatePicker_Dark = 2132083191;
    public static final int Theme_Emui_HwDatePicker_Translucent = 2132083192;
    public static final int Theme_Emui_HwDotsPageIndicator = 2132083193;
    public static final int Theme_Emui_HwEditText = 2132083194;
    public static final int Theme_Emui_HwEventBadge = 2132083195;
    public static final int Theme_Emui_HwFloatingActionButton = 2132083196;
    public static final int Theme_Emui_HwFloatingActionButton_Dark = 2132083197;
    public static final int Theme_Emui_HwFloatingActionButton_Light = 2132083198;
    public static final int Theme_Emui_HwFloatingActionButton_Translucent = 2132083199;
    public static final int Theme_Emui_HwHorizontalScrollView = 2132083200;
    public static final int Theme_Emui_HwImageButton = 2132083201;
    public static final int Theme_Emui_HwProgressBar = 2132083202;
    public static final int Theme_Emui_HwProgressIndicator = 2132083203;
    public static final int Theme_Emui_HwRadioButton = 2132083204;
    public static final int Theme_Emui_HwRatingBar = 2132083205;
    public static final int Theme_Emui_HwRecyclerView = 2132083206;
    public static final int Theme_Emui_HwScrollbarView = 2132083207;
    public static final int Theme_Emui_HwSearchView = 2132083208;
    public static final int Theme_Emui_HwSeekBar = 2132083209;
    public static final int Theme_Emui_HwSpinner = 2132083210;
    public static final int Theme_Emui_HwSpinner_Dark = 2132083211;
    public static final int Theme_Emui_HwSpinner_Translucent = 2132083212;
    public static final int Theme_Emui_HwSubTabWidget = 2132083213;
    public static final int Theme_Emui_HwSwipeRefreshLayout = 2132083214;
    public static final int Theme_Emui_HwSwitch = 2132083215;
    public static final int Theme_Emui_HwTextView = 2132083216;
    public static final int Theme_Emui_HwTimePicker = 2132083217;
    public static final int Theme_Emui_HwTimePicker_Dark = 2132083218;
    public static final int Theme_Emui_HwTimePicker_Translucent = 2132083219;
    public static final int Theme_Emui_HwTimePickerDialog = 2132083220;
    public static final int Theme_Emui_HwTimePickerDialog_Dark = 2132083221;
    public static final int Theme_Emui_HwTimePickerDialog_Light = 2132083222;
    public static final int Theme_Emui_HwTimePickerDialog_Translucent = 2132083223;
    public static final int Theme_Emui_HwToggle = 2132083224;
    public static final int Theme_Emui_HwViewPager = 2132083225;
    public static final int Theme_FullScreenDialog = 2132083226;
    public static final int Theme_FullScreenDialogAnimatedFade = 2132083227;
    public static final int Theme_FullScreenDialogAnimatedSlide = 2132083228;
    public static final int Theme_MaterialComponents = 2132083229;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2132083230;
    public static final int Theme_MaterialComponents_Bridge = 2132083231;
    public static final int Theme_MaterialComponents_CompactMenu = 2132083232;
    public static final int Theme_MaterialComponents_DayNight = 2132083233;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083234;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2132083235;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083236;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083237;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2132083238;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083246;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083239;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083240;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083241;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083242;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083243;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083244;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083245;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132083247;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083248;
    public static final int Theme_MaterialComponents_Dialog = 2132083249;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083257;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2132083250;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083251;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083252;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083253;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083254;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083255;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083256;
    public static final int Theme_MaterialComponents_Light = 2132083258;
    public static final int Theme_MaterialComponents_Light_BarSize = 2132083259;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083260;
    public static final int Theme_MaterialComponents_Light_Bridge = 2132083261;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132083262;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083263;
    public static final int Theme_MaterialComponents_Light_Dialog = 2132083264;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083272;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132083265;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083266;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083267;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083268;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083269;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083270;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083271;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2132083273;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2132083274;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083275;
    public static final int Theme_MaterialComponents_NoActionBar = 2132083276;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132083277;
    public static final int Theme_ReactNative_AppCompat_Light = 2132083278;
    public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = 2132083279;
    public static final int Timer_Dialog_Style = 2132083327;
    public static final int ToolBarTitleText = 2132083328;
    public static final int ToolbarTitleSize = 2132083329;
    public static final int Translucent = 2132083330;
    public static final int TranslucentSceneDetailTheme = 2132083331;
    public static final int Transparent_Theme = 2132083333;
    public static final int WaitDialogTheme = 2132083334;
    public static final int Widget_AppCompat_ActionBar = 2132083335;
    public static final int Widget_AppCompat_ActionBar_Solid = 2132083336;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2132083337;
    public static final int Widget_AppCompat_ActionBar_TabText = 2132083338;
    public static final int Widget_AppCompat_ActionBar_TabView = 2132083339;
    public static final int Widget_AppCompat_ActionButton = 2132083340;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2132083341;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2132083342;
    public static final int Widget_AppCompat_ActionMode = 2132083343;
    public static final int Widget_AppCompat_ActivityChooserView = 2132083344;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2132083345;
    public static final int Widget_AppCompat_Button = 2132083346;
    public static final int Widget_AppCompat_ButtonBar = 2132083352;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132083353;
    public static final int Widget_AppCompat_Button_Borderless = 2132083347;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2132083348;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083349;
    public static final int Widget_AppCompat_Button_Colored = 2132083350;
    public static final int Widget_AppCompat_Button_Small = 2132083351;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132083354;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132083355;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2132083356;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2132083357;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2132083358;
    public static final int Widget_AppCompat_EditText = 2132083359;
    public static final int Widget_AppCompat_ImageButton = 2132083360;
    public static final int Widget_AppCompat_Light_ActionBar = 2132083361;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132083362;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083363;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132083364;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083365;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132083366;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083367;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132083368;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083369;
    public static final int Widget_AppCompat_Light_ActionButton = 2132083370;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083371;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132083372;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132083373;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2132083374;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132083375;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083376;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2132083377;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2132083378;
    public static final int Widget_AppCompat_Light_PopupMenu = 2132083379;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083380;
    public static final int Widget_AppCompat_Light_SearchView = 2132083381;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083382;
    public static final int Widget_AppCompat_ListMenuView = 2132083383;
    public static final int Widget_AppCompat_ListPopupWindow = 2132083384;
    public static final int Widget_AppCompat_ListView = 2132083385;
    public static final int Widget_AppCompat_ListView_DropDown = 2132083386;
    public static final int Widget_AppCompat_ListView_Menu = 2132083387;
    public static final int Widget_AppCompat_PopupMenu = 2132083388;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2132083389;
    public static final int Widget_AppCompat_PopupWindow = 2132083390;
    public static final int Widget_AppCompat_ProgressBar = 2132083391;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132083392;
    public static final int Widget_AppCompat_RatingBar = 2132083393;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2132083394;
    public static final int Widget_AppCompat_RatingBar_Small = 2132083395;
    public static final int Widget_AppCompat_SearchView = 2132083396;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2132083397;
    public static final int Widget_AppCompat_SeekBar = 2132083398;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2132083399;
    public static final int Widget_AppCompat_Spinner = 2132083400;
    public static final int Widget_AppCompat_Spinner_DropDown = 2132083401;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083402;
    public static final int Widget_AppCompat_Spinner_Underlined = 2132083403;
    public static final int Widget_AppCompat_TextView = 2132083404;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2132083405;
    public static final int Widget_AppCompat_Toolbar = 2132083406;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132083407;
    public static final int Widget_Compat_NotificationActionContainer = 2132083408;
    public static final int Widget_Compat_NotificationActionText = 2132083409;
    public static final int Widget_Design_AppBarLayout = 2132083410;
    public static final int Widget_Design_BottomNavigationView = 2132083411;
    public static final int Widget_Design_BottomSheet_Modal = 2132083412;
    public static final int Widget_Design_CollapsingToolbar = 2132083413;
    public static final int Widget_Design_FloatingActionButton = 2132083414;
    public static final int Widget_Design_NavigationView = 2132083415;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2132083416;
    public static final int Widget_Design_Snackbar = 2132083417;
    public static final int Widget_Design_TabLayout = 2132083418;
    public static final int Widget_Design_TextInputLayout = 2132083419;
    public static final int Widget_Emui = 2132083420;
    public static final int Widget_Emui_HwAdvancedCardView = 2132083421;
    public static final int Widget_Emui_HwAdvancedCardView_Dark = 2132083422;
    public static final int Widget_Emui_HwAdvancedCardView_Light = 2132083423;
    public static final int Widget_Emui_HwAdvancedCardView_Translucent = 2132083424;
    public static final int Widget_Emui_HwAdvancedNumberPicker = 2132083425;
    public static final int Widget_Emui_HwAdvancedNumberPicker_Dark = 2132083426;
    public static final int Widget_Emui_HwAdvancedNumberPicker_Translucent = 2132083427;
    public static final int Widget_Emui_HwAlphaIndexerListView = 2132083428;
    public static final int Widget_Emui_HwAlphaIndexerListView_Dark = 2132083429;
    public static final int Widget_Emui_HwAlphaIndexerListView_Light = 2132083430;
    public static final int Widget_Emui_HwAlphaIndexerListView_Translucent = 2132083431;
    public static final int Widget_Emui_HwAppbarPattern_Subtab = 2132083432;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Dark = 2132083433;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Light = 2132083434;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Translucent = 2132083435;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu = 2132083436;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Dark = 2132083437;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Light = 2132083438;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Translucent = 2132083439;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle = 2132083440;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Dark = 2132083441;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Light = 2132083442;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Translucent = 2132083443;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title = 2132083444;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Dark = 2132083445;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Light = 2132083446;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Translucent = 2132083447;
    public static final int Widget_Emui_HwBottomNavigationView = 2132083448;
    public static final int Widget_Emui_HwBottomNavigationView_Dark = 2132083449;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub = 2132083450;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub_Vertical = 2132083451;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Vertical = 2132083452;
    public static final int Widget_Emui_HwBottomNavigationView_Light = 2132083453;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub = 2132083454;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub_Vertical = 2132083455;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Vertical = 2132083456;
    public static final int Widget_Emui_HwBubbleLayout = 2132083457;
    public static final int Widget_Emui_HwBubbleLayout_Dark = 2132083458;
    public static final int Widget_Emui_HwBubbleLayout_Light = 2132083459;
    public static final int Widget_Emui_HwBubbleLayout_Translucent = 2132083460;
    public static final int Widget_Emui_HwButton = 2132083461;
    public static final int Widget_Emui_HwButton_Borderless = 2132083462;
    public static final int Widget_Emui_HwButton_Borderless_Dark = 2132083463;
    public static final int Widget_Emui_HwButton_Borderless_Light = 2132083464;
    public static final int Widget_Emui_HwButton_Borderless_Small = 2132083465;
    public static final int Widget_Emui_HwButton_Borderless_Small_Dark = 2132083466;
    public static final int Widget_Emui_HwButton_Borderless_Small_Translucent = 2132083467;
    public static final int Widget_Emui_HwButton_Borderless_Translucent = 2132083468;
    public static final int Widget_Emui_HwButton_Borderless_Warning = 2132083469;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Dark = 2132083470;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Light = 2132083471;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Translucent = 2132083472;
    public static final int Widget_Emui_HwButton_Dark = 2132083473;
    public static final int Widget_Emui_HwButton_Emphasize = 2132083474;
    public static final int Widget_Emui_HwButton_Emphasize_Dark = 2132083475;
    public static final int Widget_Emui_HwButton_Emphasize_Light = 2132083476;
    public static final int Widget_Emui_HwButton_Emphasize_Translucent = 2132083477;
    public static final int Widget_Emui_HwButton_Light = 2132083478;
    public static final int Widget_Emui_HwButton_Small = 2132083479;
    public static final int Widget_Emui_HwButton_Small_Dark = 2132083480;
    public static final int Widget_Emui_HwButton_Small_Emphasize = 2132083481;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Dark = 2132083482;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Light = 2132083483;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Translucent = 2132083484;
    public static final int Widget_Emui_HwButton_Small_Light = 2132083485;
    public static final int Widget_Emui_HwButton_Small_Translucent = 2132083486;
    public static final int Widget_Emui_HwButton_Translucent = 2132083487;
    public static final int Widget_Emui_HwButton_Warning = 2132083488;
    public static final int Widget_Emui_HwButton_Warning_Dark = 2132083489;
    public static final int Widget_Emui_HwButton_Warning_Light = 2132083490;
    public static final int Widget_Emui_HwButton_Warning_Translucent = 2132083491;
    /**
     * Values 2132083492 to 2132083498 have no field here, so the HwCheckBox group does not follow
     * directly from the HwButton group.
     */
    public static final int Widget_Emui_HwCheckBox = 2132083499;
    public static final int Widget_Emui_HwCheckBox_Dark = 2132083500;
    public static final int Widget_Emui_HwCheckBox_Large = 2132083501;
    public static final int Widget_Emui_HwCheckBox_Large_Dark = 2132083502;
    public static final int Widget_Emui_HwCheckBox_Large_Light = 2132083503;
    public static final int Widget_Emui_HwCheckBox_Large_Translucent = 2132083504;
    public static final int Widget_Emui_HwCheckBox_Normal = 2132083505;
    public static final int Widget_Emui_HwCheckBox_Normal_Dark = 2132083506;
    public static final int Widget_Emui_HwCheckBox_Normal_Light = 2132083507;
    public static final int Widget_Emui_HwCheckBox_Normal_Translucent = 2132083508;
    public static final int Widget_Emui_HwCheckBox_Small = 2132083509;
    public static final int Widget_Emui_HwCheckBox_Small_Dark = 2132083510;
    public static final int Widget_Emui_HwCheckBox_Small_Light = 2132083511;
    public static final int Widget_Emui_HwCheckBox_Small_Translucent = 2132083512;
    public static final int Widget_Emui_HwCheckBox_Translucent = 2132083513;
    public static final int Widget_Emui_HwClickEffectStyle = 2132083514;
    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132083515;
    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132083516;
    public static final int Widget_Emui_HwCounterTextLayout = 2132083517;
    public static final int Widget_Emui_HwCounterTextLayout_Dark = 2132083518;
    public static final int Widget_Emui_HwCounterTextLayout_Light = 2132083519;
    public static final int Widget_Emui_HwCounterTextLayout_Translucent = 2132083520;
    public static final int Widget_Emui_HwDatePicker = 2132083521;
    public static final int Widget_Emui_HwDatePicker_Dark = 2132083522;
    public static final int Widget_Emui_HwDatePicker_Translucent = 2132083523;
    public static final int Widget_Emui_HwDatePickerDialogAnim = 2132083524;
    public static final int Widget_Emui_HwDatePickerDialogStyle = 2132083525;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Dark = 2132083526;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Light = 2132083527;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Translucent = 2132083528;
    public static final int Widget_Emui_HwDotsPageIndicator = 2132083529;
    public static final int Widget_Emui_HwDotsPageIndicator_Dark = 2132083530;
    public static final int Widget_Emui_HwDotsPageIndicator_Light = 2132083531;
    public static final int Widget_Emui_HwDotsPageIndicator_Translucent = 2132083532;
    public static final int Widget_Emui_HwEditText = 2132083533;
    public static final int Widget_Emui_HwEditText_Dark = 2132083534;
    public static final int Widget_Emui_HwEditText_Light = 2132083535;
    public static final int Widget_Emui_HwEditText_Linear = 2132083536;
    public static final int Widget_Emui_HwEditText_Linear_Dark = 2132083537;
    public static final int Widget_Emui_HwEditText_Linear_Light = 2132083538;
    public static final int Widget_Emui_HwEditText_Linear_Translucent = 2132083539;
    public static final int Widget_Emui_HwEditText_Space = 2132083540;
    public static final int Widget_Emui_HwEditText_Space_Dark = 2132083541;
    public static final int Widget_Emui_HwEditText_Space_Light = 2132083542;
    public static final int Widget_Emui_HwEditText_Space_Translucent = 2132083543;
    public static final int Widget_Emui_HwEditText_Translucent = 2132083544;
    public static final int Widget_Emui_HwEditText_White = 2132083545;
    public static final int Widget_Emui_HwEditText_White_Dark = 2132083546;
    public static final int Widget_Emui_HwEditText_White_Translucent = 2132083547;
    public static final int Widget_Emui_HwErrorTipTextLayout = 2132083548;
    public static final int Widget_Emui_HwErrorTipTextLayout_Dark = 2132083549;
    public static final int Widget_Emui_HwErrorTipTextLayout_Light = 2132083550;
    public static final int Widget_Emui_HwErrorTipTextLayout_Translucent = 2132083551;
    public static final int Widget_Emui_HwEventBadge = 2132083552;
    public static final int Widget_Emui_HwEventBadge_Light = 2132083553;
    public static final int Widget_Emui_HwFloatingActionButton = 2132083554;
    public static final int Widget_Emui_HwFloatingActionButton_ButtonStyle = 2132083555;
    public static final int Widget_Emui_HwFloatingActionButton_CustomShadowStyle = 2132083556;
    public static final int Widget_Emui_HwFloatingActionButton_MicroAnimationStyle = 2132083557;
    public static final int Widget_Emui_HwFloatingActionsMenu = 2132083558;
    public static final int Widget_Emui_HwFloatingActionsMenu_CenterHorizontal = 2132083559;
    public static final int Widget_Emui_HwFloatingActionsMenu_Label = 2132083560;
    public static final int Widget_Emui_HwHelpTextLayout = 2132083561;
    public static final int Widget_Emui_HwHelpTextLayout_Dark = 2132083562;
    public static final int Widget_Emui_HwHelpTextLayout_Light = 2132083563;
    public static final int Widget_Emui_HwHelpTextLayout_Translucent = 2132083564;
    public static final int Widget_Emui_HwHorizontalScrollView = 2132083565;
    public static final int Widget_Emui_HwHorizontalScrollView_Dark = 2132083566;
    public static final int Widget_Emui_HwHorizontalScrollView_Light = 2132083567;
    public static final int Widget_Emui_HwIconTextLayout = 2132083568;
    public static final int Widget_Emui_HwIconTextLayout_Dark = 2132083569;
    public static final int Widget_Emui_HwIconTextLayout_Light = 2132083570;
    public static final int Widget_Emui_HwIconTextLayout_Translucent = 2132083571;
    public static final int Widget_Emui_HwImageButton = 2132083572;
    public static final int Widget_Emui_HwImageButton_Capsule = 2132083573;
    public static final int Widget_Emui_HwImageButton_Capsule_Dark = 2132083574;
    public static final int Widget_Emui_HwImageButton_Capsule_Light = 2132083575;
    public static final int Widget_Emui_HwImageButton_Circle = 2132083576;
    public static final int Widget_Emui_HwImageButton_Circle_Connected = 2132083577;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Dark = 2132083578;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large = 2132083579;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Dark = 2132083580;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Light = 2132083581;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Light = 2132083582;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal = 2132083583;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Dark = 2132083584;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Light = 2132083585;
    public static final int Widget_Emui_HwImageButton_Circle_Default = 2132083586;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Dark = 2132083587;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large = 2132083588;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Dark = 2132083589;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Light = 2132083590;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Light = 2132083591;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal = 2132083592;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Dark = 2132083593;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Light = 2132083594;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small = 2132083595;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Dark = 2132083596;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Light = 2132083597;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize = 2132083598;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Dark = 2132083599;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large = 2132083600;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Dark = 2132083601;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Light = 2132083602;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Light = 2132083603;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal = 2132083604;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Dark = 2132083605;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Light = 2132083606;
    public static final int Widget_Emui_HwImageButton_Circle_Handup = 2132083607;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Dark = 2132083608;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large = 2132083609;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Dark = 2132083610;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Light = 2132083611;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Light = 2132083612;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal = 2132083613;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Dark = 2132083614;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Light = 2132083615;
    public static final int Widget_Emui_HwImageButton_Circle_Warning = 2132083616;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Dark = 2132083617;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Light = 2132083618;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal = 2132083619;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Dark = 2132083620;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Light = 2132083621;
    public static final int Widget_Emui_HwImageButton_Light = 2132083622;
    public static final int Widget_Emui_HwProgressBar = 2132083623;
    public static final int Widget_Emui_HwProgressBar_Dark = 2132083624;
    public static final int Widget_Emui_HwProgressBar_FilledRing = 2132083625;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Dark = 2132083626;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large = 2132083627;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Dark = 2132083628;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Light = 2132083629;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Light = 2132083630;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small = 2132083631;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Dark = 2132083632;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Light = 2132083633;
    public static final int Widget_Emui_HwProgressBar_Horizontal = 2132083634;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Dark = 2132083635;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Light = 2132083636;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Translucent = 2132083637;
    public static final int Widget_Emui_HwProgressBar_Large = 2132083638;
    public static final int Widget_Emui_HwProgressBar_Large_Dark = 2132083639;
    public static final int Widget_Emui_HwProgressBar_Large_Light = 2132083640;
    public static final int Widget_Emui_HwProgressBar_Light = 2132083641;
    public static final int Widget_Emui_HwProgressBar_Small = 2132083642;
    public static final int Widget_Emui_HwProgressBar_Small_Dark = 2132083643;
    public static final int Widget_Emui_HwProgressBar_Small_Light = 2132083644;
    public static final int Widget_Emui_HwProgressBar_TickRing = 2132083645;
    public static final int Widget_Emui_HwProgressBar_TickRing_Dark = 2132083646;
    public static final int Widget_Emui_HwProgressBar_TickRing_Light = 2132083647;
    public static final int Widget_Emui_HwProgressIndicator = 2132083648;
    public static final int Widget_Emui_HwProgressIndicator_Large_Dark = 2132083649;
    public static final int Widget_Emui_HwProgressIndicator_Large_Light = 2132083650;
    public static final int Widget_Emui_HwProgressIndicator_Middle_Dark = 2132083651;
    public static final int Widget_Emui_HwProgressIndicator_Middle_Light = 2132083652;
    public static final int Widget_Emui_HwProgressIndicator_Small_Dark = 2132083653;
    public static final int Widget_Emui_HwProgressIndicator_Small_Light = 2132083654;
    public static final int Widget_Emui_HwRadioButton = 2132083655;
    public static final int Widget_Emui_HwRadioButton_Dark = 2132083656;
    public static final int Widget_Emui_HwRadioButton_Light = 2132083657;
    public static final int Widget_Emui_HwRadioButton_Translucent = 2132083658;
    public static final int Widget_Emui_HwRatingBar = 2132083659;
    public static final int Widget_Emui_HwRatingBar_Dark = 2132083660;
    public static final int Widget_Emui_HwRatingBar_Indicator = 2132083661;
    public static final int Widget_Emui_HwRatingBar_Indicator_Dark = 2132083662;
    public static final int Widget_Emui_HwRatingBar_Indicator_Light = 2132083663;
    public static final int Widget_Emui_HwRatingBar_Indicator_Translucent = 2132083664;
    public static final int Widget_Emui_HwRatingBar_Light = 2132083665;
    public static final int Widget_Emui_HwRatingBar_Small = 2132083666;
    public static final int Widget_Emui_HwRatingBar_Small_Dark = 2132083667;
    public static final int Widget_Emui_HwRatingBar_Small_Light = 2132083668;
    public static final int Widget_Emui_HwRatingBar_Small_Translucent = 2132083669;
    public static final int Widget_Emui_HwRatingBar_Translucent = 2132083670;
    public static final int Widget_Emui_HwRecyclerView = 2132083671;
    public static final int Widget_Emui_HwRecyclerView_Dark = 2132083672;
    public static final int Widget_Emui_HwRecyclerView_Light = 2132083673;
    public static final int Widget_Emui_HwRecyclerView_Translucent = 2132083674;
    public static final int Widget_Emui_HwScrollbarDrawable = 2132083675;
    public static final int Widget_Emui_HwScrollbarView = 2132083676;
    public static final int Widget_Emui_HwScrollbarView_Arc = 2132083677;
    public static final int Widget_Emui_HwScrollbarView_Arc_Dark = 2132083678;
    public static final int Widget_Emui_HwScrollbarView_Arc_Light = 2132083679;
    public static final int Widget_Emui_HwScrollbarView_Dark = 2132083680;
    public static final int Widget_Emui_HwScrollbarView_Light = 2132083681;
    public static final int Widget_Emui_HwScrollbarView_Translucent = 2132083682;
    public static final int Widget_Emui_HwSearchView = 2132083683;
    public static final int Widget_Emui_HwSearchView_Dark = 2132083684;
    public static final int Widget_Emui_HwSearchView_Light = 2132083685;
    public static final int Widget_Emui_HwSearchView_Status = 2132083686;
    public static final int Widget_Emui_HwSearchView_Status_Dark = 2132083687;
    public static final int Widget_Emui_HwSearchView_Status_Light = 2132083688;
    public static final int Widget_Emui_HwSearchView_Status_Translucent = 2132083689;
    public static final int Widget_Emui_HwSearchView_Status_White = 2132083690;
    public static final int Widget_Emui_HwSearchView_Status_White_Dark = 2132083691;
    public static final int Widget_Emui_HwSearchView_Status_White_Translucent = 2132083692;
    public static final int Widget_Emui_HwSearchView_Translucent = 2132083693;
    public static final int Widget_Emui_HwSearchView_White = 2132083694;
    public static final int Widget_Emui_HwSearchView_White_Dark = 2132083695;
    public static final int Widget_Emui_HwSearchView_White_Translucent = 2132083696;
    public static final int Widget_Emui_HwSeekBar = 2132083697;
    public static final int Widget_Emui_HwSeekBar_Dark = 2132083698;
    public static final int Widget_Emui_HwSeekBar_Light = 2132083699;
    public static final int Widget_Emui_HwSeekBar_Slider = 2132083700;
    /**
     * These two entries end in lowercase dark and light, unlike the Dark and Light used elsewhere.
     * Resource names are case-sensitive, so callers must use exactly these spellings.
     */
    public static final int Widget_Emui_HwSeekBar_Slider_dark = 2132083701;
    public static final int Widget_Emui_HwSeekBar_Slider_light = 2132083702;
    public static final int Widget_Emui_HwSpinner = 2132083703;
    public static final int Widget_Emui_HwSpinner_Dark = 2132083704;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem = 2132083705;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Dark = 2132083706;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Light = 2132083707;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Translucent = 2132083708;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem = 2132083709;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Dark = 2132083710;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Light = 2132083711;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Translucent = 2132083712;
    public static final int Widget_Emui_HwSpinner_Light = 2132083713;
    public static final int Widget_Emui_HwSpinner_TextAppearance_DropDownHint = 2132083714;
    public static final int Widget_Emui_HwSpinner_Translucent = 2132083715;
    public static final int Widget_Emui_HwSubTabBar = 2132083716;
    public static final int Widget_Emui_HwSubTabBar_Dark = 2132083717;
    public static final int Widget_Emui_HwSubTabBar_Headline = 2132083718;
    public static final int Widget_Emui_HwSubTabBar_Headline_Dark = 2132083719;
    public static final int Widget_Emui_HwSubTabBar_Headline_Light = 2132083720;
    public static final int Widget_Emui_HwSubTabBar_Headline_Translucent = 2132083721;
    public static final int Widget_Emui_HwSubTabBar_Light = 2132083722;
    public static final int Widget_Emui_HwSubTabBar_Translucent = 2132083723;
    public static final int Widget_Emui_HwSubTabContentView = 2132083724;
    public static final int Widget_Emui_HwSwipeRefreshLayout = 2132083725;
    public static final int Widget_Emui_HwSwipeRefreshLayout_Light = 2132083726;
    public static final int Widget_Emui_HwSwitch = 2132083727;
    public static final int Widget_Emui_HwSwitch_Dark = 2132083728;
    public static final int Widget_Emui_HwSwitch_Light = 2132083729;
    public static final int Widget_Emui_HwSwitch_Translucent = 2132083730;
    public static final int Widget_Emui_HwTextView = 2132083731;
    public static final int Widget_Emui_HwTextView_Dark = 2132083732;
    public static final int Widget_Emui_HwTextView_Light = 2132083733;
    public static final int Widget_Emui_HwTextView_TextAppearance = 2132083734;
    public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 2132083735;
    public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 2132083736;
    public static final int Widget_Emui_HwTextView_Translucent = 2132083737;
    public static final int Widget_Emui_HwTimePicker = 2132083738;
    public static final int Widget_Emui_HwTimePicker_Dark = 2132083739;
    public static final int Widget_Emui_HwTimePicker_Translucent = 2132083740;
    public static final int Widget_Emui_HwToggle = 2132083741;
    public static final int Widget_Emui_HwToggle_Dark = 2132083742;
    public static final int Widget_Emui_HwToggle_Light = 2132083743;
    public static final int Widget_Emui_HwToggle_Translucent = 2132083744;
    public static final int Widget_Emui_HwViewPager = 2132083745;
    public static final int Widget_Emui_HwViewPager_Dark = 2132083746;
    public static final int Widget_Emui_HwViewPager_Light = 2132083747;
    public static final int Widget_Emui_SubTabLayoutBar = 2132083748;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout = 2132083749;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Dark = 2132083750;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Translucent = 2132083751;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout = 2132083752;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Dark = 2132083753;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Translucent = 2132083754;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout = 2132083755;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Dark = 2132083756;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Translucent = 2132083757;
    public static final int Widget_Fiji_HwButton = 2132083758;
    public static final int Widget_Fiji_HwButton_Emphasize = 2132083759;
    public static final int Widget_Fiji_HwButton_Emphasize_Light = 2132083760;
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2132083761;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132083762;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2132083763;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2132083764;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132083765;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132083766;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132083767;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083768;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083769;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083770;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083771;
    public static final int Widget_MaterialComponents_Badge = 2132083772;
    public static final int Widget_MaterialComponents_BottomAppBar = 2132083773;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132083774;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132083775;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2132083776;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132083777;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132083778;
    public static final int Widget_MaterialComponents_BottomSheet = 2132083779;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132083780;
    public static final int Widget_MaterialComponents_Button = 2132083781;
    public static final int Widget_MaterialComponents_Button_Icon = 2132083782;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132083783;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132083784;
    public static final int Widget_MaterialComponents_Button_TextButton = 2132083785;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132083786;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132083787;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132083788;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132083789;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132083790;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132083791;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132083792;
    public static final int Widget_MaterialComponents_CardView = 2132083793;
    public static final int Widget_MaterialComponents_CheckedTextView = 2132083794;
    public static final int Widget_MaterialComponents_Chip_Action = 2132083795;
    public static final int Widget_MaterialComponents_Chip_Choice = 2132083796;
    public static final int Widget_MaterialComponents_Chip_Entry = 2132083797;
    public static final int Widget_MaterialComponents_Chip_Filter = 2132083798;
    public static final int Widget_MaterialComponents_ChipGroup = 2132083799;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132083800;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132083801;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132083802;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132083803;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132083804;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2132083805;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132083806;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132083807;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2132083808;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132083809;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132083813;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132083810;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083811;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132083812;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132083814;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132083815;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132083816;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132083817;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132083818;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132083819;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132083820;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132083821;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132083822;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132083823;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132083824;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132083825;
    public static final int Widget_MaterialComponents_NavigationView = 2132083826;
    public static final int Widget_MaterialComponents_PopupMenu = 2132083827;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132083828;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132083829;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132083830;
    public static final int Widget_MaterialComponents_Snackbar = 2132083831;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132083832;
    public static final int Widget_MaterialComponents_TabLayout = 2132083833;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2132083834;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132083835;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132083836;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083837;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132083838;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083839;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132083840;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132083841;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132083842;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132083843;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132083844;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132083845;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132083846;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083847;
    public static final int Widget_MaterialComponents_TextView = 2132083848;
    public static final int Widget_MaterialComponents_Toolbar = 2132083849;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2132083850;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132083851;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2132083852;
    public static final int Widget_Support_CoordinatorLayout = 2132083853;
    /**
     * The lowercase names sort after every capitalised one because the ordering is by character
     * code, not alphabetical ignoring case.
     */
    public static final int accessory_pad_theme = 2132083854;
    public static final int activity_dialog_theme = 2132083856;
    public static final int activity_style_white = 2132083857;
    public static final int alertTitle_default = 2132083859;
    public static final int anim_dialog = 2132083860;
    public static final int anim_popupwindow = 2132083861;
    public static final int base_horizontal_divider = 2132083862;
    public static final int black_15sp = 2132083864;
    public static final int black_15sp_100alpha = 2132083865;
    public static final int black_default = 2132083866;
    public static final int check_update_horizontal_divider = 2132083868;
    public static final int columnMore = 2132083869;
    public static final int columnSubTitle = 2132083870;
    public static final int columnTitle = 2132083871;
    public static final int custom_pop_up_window = 2132083872;
    public static final int dialog_btn_default = 2132083876;
    public static final int dialog_city_recommend_text = 2132083877;
    public static final int dialog_indicator_text = 2132083878;
    public static final int dialog_text = 2132083879;
    public static final int dividing_line_style = 2132083880;
    public static final int emphasize = 2132083881;
    /**
     * The name emui11_1_advanced_card_view contains digits and underscores. Referring to it from
     * code requires the exact field name as shown.
     */
    public static final int emui11_1_advanced_card_view = 2132083882;
    public static final int emui5_alertTitle_default = 2132083883;
    public static final int emui5_dialog_btn_default = 2132083884;
    public static final int emui_list_twoline_item_style_fix = 2132083885;
    public static final int emui_white_button_bg = 2132083886;
    public static final int fiji_Click_Theme = 2132083887;
    public static final int hiscenario_button = 2132083889;
    public static final int horizontal_divider_margin_0 = 2132083892;
    public static final int horizontal_divider_margin_start_16 = 2132083893;
    public static final int horizontal_divider_margin_start_40 = 2132083894;
    public static final int horizontal_divider_margin_start_64 = 2132083895;
    public static final int hwcheckboxSelectAction = 2132083896;
    public static final int hwcheckboxSelectActionSquare = 2132083897;
    public static final int line_horizontal_middle_gray = 2132083902;
    public static final int permissionDialog = 2132083914;
    public static final int perrier_CustomDialog = 2132083915;
    public static final int perrier_Emui_RadioButton = 2132083916;
    public static final int perrier_Home_Custom_Dialog_Style = 2132083917;
    public static final int perrier_Widget_Emui_ProgressBar = 2132083918;
    public static final int popMenuStyle = 2132083919;
    public static final int popMenuText = 2132083920;
    public static final int redboxButton = 2132083921;
    public static final int setting_about_item_right_image = 2132083922;
    public static final int setting_about_item_text = 2132083923;
    public static final int split_line_horizontal_middle_gray = 2132083926;
    public static final int stereoListTextStyle = 2132083927;
    public static final int stereoTextStyle = 2132083928;
    public static final int transparentText = 2132083930;
    /**
     * This is the last and highest value in the class. A new style would take a value outside the
     * range listed here only if the resources were regenerated.
     */
    public static final int zoneSubColumnTitle = 2132083934;
    }

    public static final class color {
        public static final int black = 0x7f0600aa;
        public static final int common_emui_background_color = 0x7f06018c;
        public static final int common_emui_text_primary_activated_color = 0x7f060192;
        public static final int emui_color_bg = 0x7f060295;
        public static final int emui_color_text_link = 0x7f0602f7;
        public static final int emui_color_text_primary = 0x7f0602f8;
        public static final int normal_backgroud_emui = 0x7f060726;
        public static final int score_exchange_address_selector_empty_text = 0x7f060794;
        public static final int score_exchange_brown = 0x7f060799;
        public static final int transparent = 0x7f06086a;
    }
    public static final class drawable {
        public static final int btn_nps_highlight = 0x7f09020d;
        public static final int btn_nps_invisbie = 0x7f09020e;
        public static final int checkbox_default_light_style = 0x7f09023b;
        public static final int checkbox_default_style = 0x7f09023c;
        public static final int cs_menu_account_center_press_emui5 = 0x7f090288;
        public static final int ic_family_group_share_logo = 0x7f090950;
        public static final int ic_group_wechat_invite = 0x7f090975;
        public static final int ifttt_ic_date_1 = 0x7f090c44;
        public static final int ifttt_icon_today_1 = 0x7f090c45;
        public static final int nps_radio_button_style = 0x7f090e09;
    }
    public static final class plurals {
        public static final int smarthome_smarthome_device_groupbean_status_normal = 0x7f12005b;
        public static final int smarthome_smarthome_device_groupbean_status_offline = 0x7f12005c;
    }
    public static final class string {
        public static final int IDS_common_loading_label = 0x7f140032;
        public static final int IDS_plugin_battery_power_low = 0x7f140091;
        public static final int IDS_plugin_devicelist_remote_state_online = 0x7f1400ad;
        public static final int IDS_plugin_devicelist_remote_state_outline = 0x7f1400ae;
        public static final int IDS_plugin_feedback_submit_onprogress = 0x7f1400b6;
        public static final int IDS_plugin_guide_user_experience_aiscreen_project = 0x7f1400bb;
        public static final int IDS_plugin_guide_user_experience_aiscreen_project_description = 0x7f1400bc;
        public static final int IDS_plugin_guide_user_experience_aiscreen_project_title = 0x7f1400bd;
        public static final int IDS_plugin_guide_user_experience_project = 0x7f1400be;
        public static final int IDS_plugin_guide_user_experience_project_join = 0x7f1400bf;
        public static final int IDS_plugin_guide_user_experience_speaker_project = 0x7f1400c0;
        public static final int IDS_plugin_guide_user_experience_speaker_project_description = 0x7f1400c1;
        public static final int IDS_plugin_guide_user_experience_speaker_project_title = 0x7f1400c2;
        public static final int IDS_plugin_wifi_close_time_login_watting = 0x7f14010e;
        public static final int ability_jump_error_toast_default = 0x7f140155;
        public static final int ability_jump_error_toast_retry = 0x7f140156;
        public static final int agree_button = 0x7f140204;
        public static final int aiscreen_notice_message_body1_new = 0x7f14025c;
        public static final int aiscreen_notice_message_body2_plugin_new = 0x7f14025e;
        public static final int aiscreen_notice_privacy_change_message_body2_new = 0x7f14025f;
        public static final int aiscreen_notice_server = 0x7f140260;
        public static final int aiscreen_picvacy_statement = 0x7f140261;
        public static final int aiscreen_server_agreement = 0x7f140262;
        public static final int already_closed = 0x7f140272;
        public static final int already_open = 0x7f140273;
        public static final int app_about_notice_userexp_new = 0x7f140277;
        public static final int cancel_button = 0x7f14169d;
        public static final int copy_link_success = 0x7f14169e;
        public static final int device_card_switch_camera_off = 0x7f14045e;
        public static final int device_card_switch_off = 0x7f14045f;
        public static final int device_item_num = 0x7f1404ef;
        public static final int device_list_item_standby = 0x7f1404f3;
        public static final int domain_ailife_huawei_consumer_nps = 0x7f140595;
        public static final int domain_ailife_huawei_consumer_safe = 0x7f140596;
        public static final int emui_text_font_family_medium = 0x7f1405b7;
        public static final int feedback_no_network_connection_prompt = 0x7f140673;
        public static final int group_invitation_invalid = 0x7f14169f;
        public static final int group_is_not_exist = 0x7f1416a0;
        public static final int group_member_accept_invitation = 0x7f1416a1;
        public static final int group_member_agree_join = 0x7f1416a2;
        public static final int group_memeber_invitation = 0x7f1416a3;
        public static final int group_wechat_memeber_invitation = 0x7f1416a4;
        public static final int group_wechat_mini_program_invite = 0x7f1416a5;
        public static final int helath_kit_activity_both_scope = 0x7f14080d;
        public static final int helath_kit_bodyfat_both_scope = 0x7f14080e;
        public static final int helath_kit_height_weight_both_scope = 0x7f14080f;
        public static final int helath_kit_user_info_scope = 0x7f140810;
        public static final int hms_account_birthday_scope = 0x7f140a07;
        public static final int hms_account_country_scope = 0x7f140a08;
        public static final int hms_account_gender_scope = 0x7f140a0a;
        public static final int hms_account_list_scope = 0x7f140a0b;
        public static final int hms_device_base_scope = 0x7f140a1e;
        public static final int hms_device_skill_scope = 0x7f140a1f;
        public static final int hms_devices_scope = 0x7f140a20;
        public static final int home_memeber_invitation = 0x7f140a4e;
        public static final int home_service_sdk_IDS_device_baby_cry = 0x7f140a53;
        public static final int home_service_sdk_IDS_device_click_to_view = 0x7f140a54;
        public static final int home_service_sdk_IDS_device_voip_call = 0x7f140a55;
        public static final int home_service_sdk_IDS_device_voip_call_title = 0x7f140a56;
        public static final int home_service_sdk_IDS_device_voip_message_title = 0x7f140a57;
        public static final int homecommon_sdk_new_version_app_force_content = 0x7f140ac8;
        public static final int homecommon_sdk_share_device_accept = 0x7f140ada;
        public static final int homecommon_sdk_share_device_refuse = 0x7f140adb;
        public static final int homecommon_sdk_smarthome_device_default_groupname = 0x7f140adc;
        public static final int homevision_required_question_tip = 0x7f1416a6;
        public static final int house_banner_ai_scene = 0x7f1416a7;
        public static final int house_banner_centercontrol = 0x7f1416a8;
        public static final int house_banner_doorwindow = 0x7f1416a9;
        public static final int house_banner_environment = 0x7f1416aa;
        public static final int house_banner_lightshade = 0x7f1416ab;
        public static final int house_banner_safe = 0x7f1416ac;
        public static final int house_banner_sense = 0x7f1416ad;
        public static final int house_banner_water = 0x7f1416ae;
        public static final int house_banner_wifi_center = 0x7f1416af;
        public static final int hw_common_ui_custom_dialog_btn_cancle = 0x7f140b7e;
        public static final int hw_common_ui_custom_dialog_btn_ok = 0x7f140b80;
        public static final int hw_ifttt_delete_rule_network_erro_tip = 0x7f140b8b;
        public static final int hw_otherdevices_setting_delete_device_fail = 0x7f140b9b;
        public static final int ifttt_request_data_dialog_tips_content = 0x7f1416b0;
        public static final int ifttt_unknown_device_name = 0x7f140bdd;
        public static final int myshare_weixin_already_share = 0x7f140da5;
        public static final int myshare_weixin_parser_error = 0x7f140da8;
        public static final int myshare_weixin_server_error = 0x7f140da9;
        public static final int no_wechat = 0x7f140e18;
        public static final int notice_privacy_change_message_body2_new = 0x7f140e2c;
        public static final int nps_button_next_text = 0x7f140e35;
        public static final int nps_descripute = 0x7f140e36;
        public static final int nps_page_appbar_title = 0x7f140e38;
        public static final int nps_privacy = 0x7f140e3a;
        public static final int nps_privacy_descripute = 0x7f140e3b;
        public static final int nps_privacy_title = 0x7f140e3c;
        public static final int nps_submit = 0x7f140e3d;
        public static final int nps_submit_failed = 0x7f140e3e;
        public static final int nps_submit_success = 0x7f140e3f;
        public static final int parent_control_manager_dialog_accept_share_device = 0x7f140e94;
        public static final int phone_infrared_control = 0x7f140ed4;
        public static final int plugin_about_user_language_new = 0x7f1416b1;
        public static final int privacy_agreement_change_message_body1_agreement = 0x7f1416b2;
        public static final int privacy_agreement_change_message_body1_privacy = 0x7f1416b3;
        public static final int push_cat_body = 0x7f140f50;
        public static final int push_cat_head = 0x7f140f51;
        public static final int push_oppo_config = 0x7f1416b4;
        public static final int security_guard_opening_trust_circle = 0x7f141045;
        public static final int seven_device_call = 0x7f1410b7;
        public static final int seven_door_tamper = 0x7f1410bd;
        public static final int seven_light_on = 0x7f1410c3;
        public static final int seven_warning_off = 0x7f1410cd;
        public static final int seven_warning_on = 0x7f1410ce;
        public static final int share_weixin_huawei_ai = 0x7f1410ec;
        public static final int smarthome_smarthome_activity_home_mange_choose_area = 0x7f141253;
        public static final int smarthome_smarthome_activity_home_mange_choose_city = 0x7f141254;
        public static final int smarthome_smarthome_activity_home_mange_choose_province = 0x7f141255;
        public static final int speaker_notice_message_body1_new = 0x7f1412e9;
        public static final int speaker_notice_message_body2_plugin_new = 0x7f1412eb;
        public static final int speaker_notice_privacy_change_message_body1_new = 0x7f1412ed;
        public static final int speaker_notice_privacy_change_server = 0x7f1412ee;
        public static final int speaker_notice_server = 0x7f1412ef;
        public static final int speaker_picvacy_statement = 0x7f1412f5;
        public static final int speaker_server_agreement = 0x7f141306;
        public static final int stereo_combination_title = 0x7f14136d;
        public static final int subtab_devices = 0x7f141383;
        public static final int threeinone_permission_five = 0x7f1413ea;
        public static final int threeinone_permission_four = 0x7f1413eb;
        public static final int threeinone_permission_one = 0x7f1413ec;
        public static final int threeinone_permission_six = 0x7f1413ed;
        public static final int threeinone_permission_three = 0x7f1413ee;
        public static final int threeinone_permission_two = 0x7f1413ef;
        public static final int user_experience_project_desc = 0x7f14146e;
        public static final int wechat_device_share_invitation = 0x7f141500;
    }
}
