package com.huawei.smarthome.homeservice;

/**
* 动画资源
*/
public final class R$animator {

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
