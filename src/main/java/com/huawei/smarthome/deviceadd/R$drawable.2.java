package com.huawei.smarthome.deviceadd;

/**
 * Generated drawable resource identifier constants.
 */
public final class R$drawable {

    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For 0x7f09084b that gives package 0x7f, type 0x09 and entry
     * 0x084b. Every constant in this class shares the 0x7f09 prefix, so all of them belong to one
     * resource type. The tool that builds the resource table assigns these numbers, and the
     * packaged resources keep their own ids. A hand edit here would point code at a different
     * drawable, or at an id with no entry, which fails at lookup time.
     */
    public static final int hwspinner_list_selector_background_selected = 0x7f09084b;

    /**
     * Variants ending in _dark or _translucent are separate resources with their own ids. They sit
     * next to the base name only because they sort there: the base is 0x7f09084b and the _dark
     * form is 0x7f09084c. Choosing a variant is left to the code that reads the id, since nothing
     * in this class links the variants together.
     */
    public static final int hwspinner_list_selector_background_selected_dark = 0x7f09084c;

    /**
     * Because each field is a public static final int with a constant initializer, javac copies
     * the value into every class that reads it. A changed value only takes effect in callers that
     * are recompiled against this class.
     */
    public static final int hwspinner_list_selector_emui = 0x7f09084d;

    public static final int hwspinner_list_selector_emui_dark = 0x7f09084e;

    public static final int hwspinner_menu = 0x7f09084f;

    public static final int hwspinner_menu_bg = 0x7f090850;

    public static final int hwspinner_menu_bg_dark = 0x7f090851;

    public static final int hwspinner_menu_bg_translucent = 0x7f090852;

    public static final int hwspinner_menu_dark = 0x7f090853;

    public static final int hwspinner_menu_translucent = 0x7f090854;

    public static final int hwspinner_selector_background_emui = 0x7f090855;

    public static final int hwspinner_selector_background_emui_dark = 0x7f090856;

    public static final int hwspinner_selector_background_emui_translucent = 0x7f090857;

    public static final int hwsubheader_ic_public_arrow = 0x7f090858;

    public static final int hwsubheader_selector_more_state = 0x7f090859;

    public static final int hwsubheader_selector_more_state_focused = 0x7f09085a;

    public static final int hwsubheader_selector_more_state_hovered_or_pressed = 0x7f09085b;

    public static final int hwsubheader_selector_more_state_pressed = 0x7f09085c;

    public static final int hwsubheader_selector_pressed = 0x7f09085d;

    public static final int hwsubheader_selector_state = 0x7f09085e;

    public static final int hwsubheader_selector_state_focused = 0x7f09085f;

    public static final int hwsubheader_selector_state_hovered_or_pressed = 0x7f090860;

    public static final int hwsubheader_selector_state_pressed = 0x7f090861;

    public static final int hwsubtab_imagespan = 0x7f090862;

    public static final int hwsubtab_item_focus = 0x7f090863;

    public static final int hwsubtab_item_focus_dark = 0x7f090864;

    public static final int hwsubtab_item_focus_translucent = 0x7f090865;

    public static final int hwsubtab_item_hovered_or_pressed = 0x7f090866;

    public static final int hwsubtab_item_hovered_or_pressed_dark = 0x7f090867;

    public static final int hwsubtab_item_hovered_or_pressed_translucent = 0x7f090868;

    public static final int hwsubtab_item_shape = 0x7f090869;

    public static final int hwsubtab_item_shape_dark = 0x7f09086a;

    public static final int hwsubtab_item_shape_translucent = 0x7f09086b;

    public static final int hwsubtab_selector_item_bg = 0x7f09086c;

    public static final int hwsubtab_selector_item_bg_dark = 0x7f09086d;

    public static final int hwsubtab_selector_item_bg_translucent = 0x7f09086e;

    public static final int hwsubtab_underline = 0x7f09086f;

    public static final int hwswitch_bg_disabled_emui = 0x7f090870;

    public static final int hwswitch_bg_disabled_emui_dark = 0x7f090871;

    public static final int hwswitch_bg_disabled_emui_translucent = 0x7f090872;

    public static final int hwswitch_bg_off_emui = 0x7f090873;

    public static final int hwswitch_bg_off_emui_dark = 0x7f090874;

    public static final int hwswitch_bg_off_emui_translucent = 0x7f090875;

    public static final int hwswitch_bg_on_disabled_emui = 0x7f090876;

    public static final int hwswitch_bg_on_disabled_emui_dark = 0x7f090877;

    public static final int hwswitch_bg_on_disabled_emui_translucent = 0x7f090878;

    public static final int hwswitch_bg_on_emui = 0x7f090879;

    public static final int hwswitch_bg_on_emui_dark = 0x7f09087a;

    public static final int hwswitch_bg_on_emui_translucent = 0x7f09087b;

    public static final int hwswitch_checked_bg = 0x7f09087c;

    public static final int hwswitch_checked_bg_dark = 0x7f09087d;

    public static final int hwswitch_checked_bg_translucent = 0x7f09087e;

    public static final int hwswitch_checked_disabled_emui = 0x7f09087f;

    /**
     * Field names must match the resource file names character for character, because the build
     * tool derives each field from one resource. Renaming only the field breaks its link to the
     * drawable. Renaming the resource changes the field name that every caller uses.
     */
    public static final int hwswitch_cheked_disable_emui_dark = 0x7f090880;

    public static final int hwswitch_cheked_disable_emui_translucent = 0x7f090881;

    public static final int hwswitch_hovered_bg = 0x7f090882;

    public static final int hwswitch_hovered_bg_dark = 0x7f090883;

    public static final int hwswitch_hovered_bg_translucent = 0x7f090884;

    public static final int hwswitch_selector_hovered = 0x7f090885;

    public static final int hwswitch_selector_hovered_dark = 0x7f090886;

    public static final int hwswitch_selector_hovered_translucent = 0x7f090887;

    public static final int hwswitch_selector_inner_emui = 0x7f090888;

    public static final int hwswitch_selector_inner_emui_17 = 0x7f090889;

    public static final int hwswitch_selector_inner_emui_dark = 0x7f09088a;

    public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 0x7f09088b;

    public static final int hwswitch_selector_inner_emui_translucent = 0x7f09088c;

    public static final int hwswitch_selector_track_emui = 0x7f09088d;

    public static final int hwswitch_selector_track_emui_17 = 0x7f09088e;

    public static final int hwswitch_selector_track_emui_dark = 0x7f09088f;

    public static final int hwswitch_selector_track_emui_dark_17 = 0x7f090890;

    public static final int hwswitch_selector_track_emui_translucent = 0x7f090891;

    public static final int hwswitch_selector_track_emui_translucent_17 = 0x7f090892;

    public static final int hwswitch_thumb = 0x7f090893;

    public static final int hwswitch_thumb_dark = 0x7f090894;

    public static final int hwswitch_thumb_disable_dark = 0x7f090895;

    public static final int hwswitch_thumb_disable_emui = 0x7f090896;

    public static final int hwswitch_thumb_disable_translucent = 0x7f090897;

    public static final int hwswitch_thumb_emui = 0x7f090898;

    public static final int hwswitch_thumb_emui_disable = 0x7f090899;

    public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 0x7f09089a;

    public static final int hwswitch_thumb_translucent = 0x7f09089b;

    public static final int hwswitch_track_off2on = 0x7f09089c;

    public static final int hwswitch_track_off2on_dark = 0x7f09089d;

    public static final int hwswitch_track_off2on_translucent = 0x7f09089e;

    public static final int hwswitch_track_on2off = 0x7f09089f;

    public static final int hwswitch_track_on2off_dark = 0x7f0908a0;

    public static final int hwswitch_track_on2off_translucent = 0x7f0908a1;

    public static final int hwswitch_unchecked_bg = 0x7f0908a2;

    public static final int hwswitch_unchecked_bg_dark = 0x7f0908a3;

    public static final int hwswitch_unchecked_bg_translucent = 0x7f0908a4;

    public static final int hwswitch_unchecked_disable_emui = 0x7f0908a5;

    public static final int hwswitch_unchecked_disable_emui_dark = 0x7f0908a6;

    public static final int hwswitch_unchecked_disable_emui_translucent = 0x7f0908a7;

    public static final int hwtimepicker_alert_dialog_background = 0x7f0908a8;

    public static final int hwtimepicker_alert_dialog_background_dark = 0x7f0908a9;

    public static final int hwtimepicker_alert_dialog_background_translucent = 0x7f0908aa;

    public static final int hwtimepicker_line_title = 0x7f0908ab;

    public static final int hwtimepicker_line_title_dark = 0x7f0908ac;

    public static final int hwtimepicker_line_title_translucent = 0x7f0908ad;

    public static final int hwtoggle_checked_bg = 0x7f0908ae;

    public static final int hwtoggle_checked_bg_dark = 0x7f0908af;

    public static final int hwtoggle_checked_bg_translucent = 0x7f0908b0;

    public static final int hwtoggle_checked_disable_bg = 0x7f0908b1;

    public static final int hwtoggle_checked_disable_bg_dark = 0x7f0908b2;

    public static final int hwtoggle_checked_disable_bg_translucent = 0x7f0908b3;

    public static final int hwtoggle_focused_outer_stroke_dark = 0x7f0908b4;

    public static final int hwtoggle_focused_outer_stroke_light = 0x7f0908b5;

    public static final int hwtoggle_focused_outer_stroke_translucent = 0x7f0908b6;

    public static final int hwtoggle_normal_bg = 0x7f0908b7;

    public static final int hwtoggle_normal_bg_dark = 0x7f0908b8;

    public static final int hwtoggle_normal_bg_translucent = 0x7f0908b9;

    public static final int hwtoggle_normal_disable_bg = 0x7f0908ba;

    public static final int hwtoggle_normal_disable_bg_dark = 0x7f0908bb;

    public static final int hwtoggle_normal_disable_bg_translucent = 0x7f0908bc;

    public static final int hwtoggle_normal_pressed_bg = 0x7f0908bd;

    public static final int hwtoggle_normal_pressed_bg_dark = 0x7f0908be;

    public static final int hwtoggle_normal_pressed_bg_translucent = 0x7f0908bf;

    public static final int hwtoggle_selector_bg = 0x7f0908c0;

    public static final int hwtoggle_selector_bg_dark = 0x7f0908c1;

    public static final int hwtoggle_selector_bg_translucent = 0x7f0908c2;

    public static final int hwtoggle_selector_textcolor_dark = 0x7f0908c3;

    public static final int hwtoggle_selector_textcolor_transulcent = 0x7f0908c4;

    /**
     * Entries are listed in name order with ids ascending in that same order. The block before
     * this one ends at 0x7f0908c4, and this entry takes the next value, 0x7f0908c5.
     */
    public static final int ic_01 = 0x7f0908c5;

    /**
     * The double underscore sorts this name ahead of ic_ai_scene_default, because '_' (0x5F) comes
     * before 'a' (0x61). From here on the ids stop being consecutive: this one is 0x7f0908c6 and
     * the next is 0x7f0908cf, a step of 9. No id should be computed from a neighbour by adding an
     * offset.
     */
    public static final int ic__music_set_like = 0x7f0908c6;

    public static final int ic_ai_scene_default = 0x7f0908cf;

    public static final int ic_album = 0x7f0908d8;

    public static final int ic_answer_image = 0x7f0908db;

    public static final int ic_arrow_to_right = 0x7f0908e5;

    public static final int ic_back_black = 0x7f0908e6;

    public static final int ic_back_black_normal = 0x7f0908e7;

    public static final int ic_back_blue_nor = 0x7f0908e8;

    public static final int ic_back_blue_pre = 0x7f0908e9;

    public static final int ic_back_normal_arr = 0x7f0908eb;

    public static final int ic_back_press_arr = 0x7f0908ec;

    public static final int ic_back_white = 0x7f0908ef;

    public static final int ic_bage = 0x7f0908f0;

    public static final int ic_battery = 0x7f0908f1;

    public static final int ic_calendar_black_24dp = 0x7f090904;

    public static final int ic_cancel = 0x7f090905;

    public static final int ic_checkbox_off = 0x7f09090b;

    public static final int ic_checkbox_off_bg = 0x7f09090c;

    public static final int ic_checkbox_on = 0x7f09090d;

    public static final int ic_checkbox_on_bg = 0x7f09090e;

    public static final int ic_clear = 0x7f090912;

    public static final int ic_clear_black_24dp = 0x7f090913;

    public static final int ic_close = 0x7f090914;

    public static final int ic_close_16x16 = 0x7f090915;

    public static final int ic_content_free = 0x7f090922;

    public static final int ic_content_sonyselect = 0x7f090923;

    public static final int ic_content_vip_hiresplus_on = 0x7f090924;

    public static final int ic_content_viphires_on = 0x7f090925;

    public static final int ic_corner_radius_head_image = 0x7f090927;

    public static final int ic_corners_radius_music_set = 0x7f090928;

    public static final int ic_corners_radius_music_set_card = 0x7f090929;

    public static final int ic_corners_radius_vip_button = 0x7f09092a;

    public static final int ic_create_handle_scene = 0x7f09092c;

    public static final int ic_device_battery_10 = 0x7f090933;

    public static final int ic_device_battery_100 = 0x7f090934;

    public static final int ic_device_battery_20 = 0x7f090935;

    public static final int ic_device_battery_30 = 0x7f090936;

    public static final int ic_device_battery_40 = 0x7f090937;

    /**
     * Name order is plain string order, so the 5 level lands after 40 rather than first. For
     * example, 0x7f090933 is _10, 0x7f090934 is _100, and 0x7f090938 is _5. Code that maps a
     * battery percentage to one of these icons cannot treat the id order as the level order.
     */
    public static final int ic_device_battery_5 = 0x7f090938;

    public static final int ic_device_battery_50 = 0x7f090939;

    public static final int ic_device_battery_60 = 0x7f09093a;

    public static final int ic_device_battery_70 = 0x7f09093b;

    public static final int ic_device_battery_80 = 0x7f09093c;

    public static final int ic_device_battery_90 = 0x7f09093d;

    public static final int ic_down = 0x7f090944;

    public static final int ic_drawer = 0x7f090945;

    public static final int ic_edit = 0x7f090947;

    public static final int ic_edit_black_24dp = 0x7f090948;

    public static final int ic_error = 0x7f09094e;

    public static final int ic_family_group_share_logo = 0x7f090950;

    public static final int ic_fiji_battery = 0x7f090953;

    public static final int ic_fiji_battery_10 = 0x7f090954;

    public static final int ic_fiji_battery_100 = 0x7f090955;

    public static final int ic_fiji_battery_15 = 0x7f090956;

    public static final int ic_fiji_battery_20 = 0x7f090957;

    public static final int ic_fiji_battery_30 = 0x7f090958;

    public static final int ic_fiji_battery_40 = 0x7f090959;

    /**
     * The same string ordering applies here: _5 is 0x7f09095a, after _40 at 0x7f090959 and before
     * _50 at 0x7f09095b. This set has _15 and _95 levels that the ic_device_battery set lacks, so
     * the two sets cannot share one level-to-icon table.
     */
    public static final int ic_fiji_battery_5 = 0x7f09095a;

    public static final int ic_fiji_battery_50 = 0x7f09095b;

    public static final int ic_fiji_battery_60 = 0x7f09095c;

    public static final int ic_fiji_battery_70 = 0x7f09095d;

    public static final int ic_fiji_battery_80 = 0x7f09095e;

    public static final int ic_fiji_battery_90 = 0x7f09095f;

    public static final int ic_fiji_battery_95 = 0x7f090960;

    public static final int ic_fiji_hd_recording = 0x7f090961;

    public static final int ic_fiji_hd_recording_off = 0x7f090962;

    public static final int ic_fiji_help = 0x7f090963;

    public static final int ic_fiji_new_device = 0x7f090964;

    public static final int ic_fiji_search = 0x7f090965;

    public static final int ic_fiji_shortcuts = 0x7f090966;

    public static final int ic_fiji_smart_greetings = 0x7f090967;

    public static final int ic_fiji_smart_greetings_off = 0x7f090968;

    public static final int ic_fiji_sound = 0x7f090969;

    public static final int ic_fiji_sound_off = 0x7f09096a;

    public static final int ic_fiji_update = 0x7f09096b;

    public static final int ic_fiji_wear_detection = 0x7f09096c;

    public static final int ic_fiji_wear_detection_off = 0x7f09096d;

    public static final int ic_filter = 0x7f09096e;

    public static final int ic_group_wechat_invite = 0x7f090975;

    public static final int ic_help = 0x7f090976;

    public static final int ic_hi_res_placeholder = 0x7f090977;

    public static final int ic_hires = 0x7f090979;

    public static final int ic_home_settings = 0x7f090983;

    public static final int ic_home_update = 0x7f090986;

    public static final int ic_index_instructions = 0x7f0909b1;

    public static final int ic_index_problems = 0x7f0909b2;

    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0909b4;

    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0909b5;

    public static final int ic_kugou = 0x7f0909b6;

    public static final int ic_label_dot = 0x7f0909b7;

    public static final int ic_launcher_background = 0x7f0909b9;

    public static final int ic_left_image = 0x7f0909bc;

    public static final int ic_light_off = 0x7f0909bd;

    public static final int ic_light_on = 0x7f0909be;

    public static final int ic_list_wifi = 0x7f0909c3;

    public static final int ic_listen = 0x7f0909c4;

    public static final int ic_listen_12_12 = 0x7f0909c5;

    public static final int ic_load_error = 0x7f0909c6;

    public static final int ic_me_setup_prower_11_20 = 0x7f0909cc;

    public static final int ic_me_setup_prower_21_30 = 0x7f0909cd;

    public static final int ic_me_setup_prower_31_40 = 0x7f0909ce;

    public static final int ic_me_setup_prower_41_50 = 0x7f0909cf;

    public static final int ic_me_setup_prower_51_60 = 0x7f0909d0;

    /**
     * String ordering places 5_0 after 51_60 and 6_10 after 61_70. As a result, the id order
     * across this set does not follow the order of the ranges written in the names. The set covers
     * 5_0, 6_10, and then 11_20 through 91_100 in steps of ten.
     */
    public static final int ic_me_setup_prower_5_0 = 0x7f0909d1;

    public static final int ic_me_setup_prower_61_70 = 0x7f0909d2;

    public static final int ic_me_setup_prower_6_10 = 0x7f0909d3;

    public static final int ic_me_setup_prower_71_80 = 0x7f0909d4;

    public static final int ic_me_setup_prower_81_90 = 0x7f0909d5;

    public static final int ic_me_setup_prower_91_100 = 0x7f0909d6;

    public static final int ic_menu_arrow_down_black_24dp = 0x7f0909d8;

    public static final int ic_menu_arrow_up_black_24dp = 0x7f0909d9;

    public static final int ic_menu_more = 0x7f0909da;

    public static final int ic_mine_default_person_image = 0x7f0909dc;

    public static final int ic_more = 0x7f0909e5;

    public static final int ic_mtrl_checked_circle = 0x7f0909e6;

    public static final int ic_mtrl_chip_checked_black = 0x7f0909e7;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0909e8;

    public static final int ic_mtrl_chip_close_circle = 0x7f0909e9;

    public static final int ic_music_set_age = 0x7f0909ea;

    public static final int ic_music_set_blacklist = 0x7f0909eb;

    public static final int ic_music_set_buy = 0x7f0909ec;

    public static final int ic_music_set_daigou = 0x7f0909ed;

    public static final int ic_music_set_history = 0x7f0909ee;

    public static final int ic_music_set_kugou = 0x7f0909ef;

    public static final int ic_music_set_like = 0x7f0909f0;

    public static final int ic_music_set_prefer = 0x7f0909f1;

    public static final int ic_music_set_profile_head_image = 0x7f0909f2;

    public static final int ic_music_set_sub = 0x7f0909f3;

    public static final int ic_music_set_vip_hw = 0x7f0909f4;

    public static final int ic_music_set_vip_hw_off = 0x7f0909f5;

    public static final int ic_myna_black = 0x7f0909f6;

    public static final int ic_next = 0x7f0909f8;

    public static final int ic_nfc_card = 0x7f0909fa;

    public static final int ic_ota_tips = 0x7f090a07;

    public static final int ic_ota_update = 0x7f090a08;

    public static final int ic_phoenix_group = 0x7f090a0c;

    public static final int ic_phoenix_mini_group = 0x7f090a0d;

    public static final int ic_phoenix_s_black = 0x7f090a0e;

    public static final int ic_phoenixmini_black = 0x7f090a0f;

    public static final int ic_placeholder = 0x7f090a11;

    public static final int ic_play = 0x7f090a12;

    public static final int ic_play_icon = 0x7f090a13;

    public static final int ic_play_image = 0x7f090a14;

    public static final int ic_play_song_black = 0x7f090a15;

    public static final int ic_point_light = 0x7f090a16;

    public static final int ic_prev = 0x7f090a17;

    /**
     * The ids jump here from 0x7f090a17 to 0x7f090a1b. Entries in this class are ordered, but
     * their values are not dense, so a range check between two constants can match ids that appear
     * nowhere in this list.
     */
    public static final int ic_public_arrow_right = 0x7f090a1b;

    public static final int ic_public_back = 0x7f090a1e;

    public static final int ic_public_back_black = 0x7f090a1f;

    public static final int ic_public_back_white = 0x7f090a20;

    public static final int ic_public_chat = 0x7f090a21;

    public static final int ic_public_checkbox_off = 0x7f090a22;

    public static final int ic_public_checkbox_on = 0x7f090a23;

    public static final int ic_public_close = 0x7f090a24;

    public static final int ic_public_detail = 0x7f090a2b;

    public static final int ic_public_ok_dark = 0x7f090a3a;

    public static final int ic_pyq = 0x7f090a5a;

    public static final int ic_quality_hi_res = 0x7f090a5c;

    public static final int ic_quality_hq = 0x7f090a5d;

    public static final int ic_quality_sq = 0x7f090a5e;

    public static final int ic_questionnaire_dark = 0x7f090a61;

    public static final int ic_questionnaire_light = 0x7f090a62;

    public static final int ic_quku = 0x7f090a63;

    public static final int ic_rank_nd = 0x7f090a64;

    public static final int ic_rank_rd = 0x7f090a65;

    public static final int ic_rank_st = 0x7f090a66;

    public static final int ic_red_point = 0x7f090a67;

    public static final int ic_right_device_add = 0x7f090a6d;

    public static final int ic_right_image = 0x7f090a6e;

    public static final int ic_save = 0x7f090a72;

    public static final int ic_scene_right_arrow = 0x7f090a75;

    public static final int ic_score_white_bean = 0x7f090a78;

    public static final int ic_search = 0x7f090a79;

    public static final int ic_security_guard_add_device_about = 0x7f090a7a;

    public static final int ic_securtity_guard_add_device_light_about = 0x7f090a7b;

    public static final int ic_setting = 0x7f090a7f;

    public static final int ic_speaker_bridge_add = 0x7f090a8e;

    public static final int ic_speaker_switch = 0x7f090a8f;

    public static final int ic_star = 0x7f090a90;

    public static final int ic_stereo_bg = 0x7f090a91;

    public static final int ic_stereo_fail = 0x7f090a92;

    public static final int ic_stereo_success = 0x7f090a93;

    public static final int ic_sunbird_black = 0x7f090a94;

    public static final int ic_thrush_black = 0x7f090aad;

    public static final int ic_title = 0x7f090ab2;

    public static final int ic_verification_code = 0x7f090ab9;

    public static final int ic_vip_hi_res_on = 0x7f090aba;

    public static final int ic_vip_hi_res_plus_on = 0x7f090abb;

    public static final int ic_vip_hires_off = 0x7f090abc;

    public static final int ic_vip_hires_on = 0x7f090abd;

    public static final int ic_vip_hw = 0x7f090abe;

    public static final int ic_vip_kugou = 0x7f090abf;

    public static final int ic_vip_kugou_off = 0x7f090ac0;

    public static final int ic_warning = 0x7f090ac2;

    public static final int ic_wechat = 0x7f090ac3;

    public static final int ic_wifi_big = 0x7f090ac5;

    public static final int ic_wlan120 = 0x7f090ac6;

    public static final int ic_wlan160 = 0x7f090ac7;

    public static final int ic_wusunyinzhi = 0x7f090ac8;

    public static final int ic_yoyo = 0x7f090ac9;

    public static final int ic_zone_left_vip = 0x7f090aca;

    public static final int icon_add_device_open_wifi_tips = 0x7f090ae6;

    public static final int icon_add_dis = 0x7f090ae8;

    public static final int icon_add_nor = 0x7f090ae9;

    public static final int icon_add_pre = 0x7f090aea;

    public static final int icon_air_cleaner_night = 0x7f090aec;

    public static final int icon_air_cleaner_night_dis = 0x7f090aed;

    public static final int icon_arrow_down = 0x7f090afa;

    public static final int icon_arrow_scene_up = 0x7f090afd;

    public static final int icon_back2 = 0x7f090b07;

    public static final int icon_back_arrow_nor = 0x7f090b08;

    public static final int icon_back_arrow_pre = 0x7f090b0a;

    public static final int icon_back_big = 0x7f090b0b;

    public static final int icon_back_big_emui = 0x7f090b0c;

    public static final int icon_back_white = 0x7f090b0f;

    public static final int icon_clear_edit_text = 0x7f090b32;

    public static final int icon_complete = 0x7f090b3a;

    public static final int icon_date_arrows_left = 0x7f090b48;

    public static final int icon_date_arrows_right = 0x7f090b49;

    public static final int icon_delayed_mode_pre = 0x7f090b50;

    public static final int icon_delete_usermanager = 0x7f090b51;

    public static final int icon_device_offline = 0x7f090b57;

    public static final int icon_edit = 0x7f090b5e;

    public static final int icon_edit_nor = 0x7f090b5f;

    public static final int icon_edit_nor_white = 0x7f090b60;

    public static final int icon_equipment_if = 0x7f090b61;

    public static final int icon_finsh1 = 0x7f090b67;

    public static final int icon_gantanhao = 0x7f090b6c;

    public static final int icon_home_paging_fo_new = 0x7f090b73;

    public static final int icon_home_paging_new = 0x7f090b74;

    public static final int icon_menu_more = 0x7f090b9b;

    public static final int icon_more_black = 0x7f090ba5;

    public static final int icon_new = 0x7f090bb1;

    public static final int icon_next = 0x7f090bb8;

    public static final int icon_next_pressed = 0x7f090bb9;

    public static final int icon_on_l = 0x7f090bc1;

}
