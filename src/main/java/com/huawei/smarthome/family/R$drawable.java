package com.huawei.smarthome.family;

/**
 * Static resource identifiers for drawable assets.
 */
public final class R$drawable {

    /**
     * Each value has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x09 shared by every field
     * here, and a 16-bit entry index. For 0x7f09001b the package is 0x7f, the type is 0x09 and the
     * entry is 0x001b, which is 27. Within this class the IDs rise in the same order as the names
     * sort.
     */
    public static final int aar_network_error=0x7f09001b;
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f09001c;
    public static final int abc_action_bar_item_background_material=0x7f09001d;
    public static final int abc_btn_borderless_material=0x7f09001e;
    public static final int abc_btn_check_material=0x7f09001f;
    public static final int abc_btn_check_material_anim=0x7f090020;
    /**
     * The _000 and _015 suffixes are part of the name, not offsets. These two IDs are adjacent
     * (0x21, 0x22), so the suffix cannot be added to a base ID.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f090021;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f090022;
    public static final int abc_btn_colored_material=0x7f090023;
    public static final int abc_btn_default_mtrl_shape=0x7f090024;
    public static final int abc_btn_radio_material=0x7f090025;
    public static final int abc_btn_radio_material_anim=0x7f090026;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f090027;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f090028;
    /**
     * The suffixes 00001 and 00012 again sit on consecutive IDs, 0x29 and 0x2a. No ID arithmetic
     * can be built on the number in the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f090029;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09002a;
    public static final int abc_cab_background_internal_bg=0x7f09002b;
    public static final int abc_cab_background_top_material=0x7f09002c;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f09002d;
    public static final int abc_control_background_material=0x7f09002e;
    public static final int abc_dialog_material_background=0x7f09002f;
    public static final int abc_edit_text_material=0x7f090030;
    public static final int abc_ic_ab_back_material=0x7f090031;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f090032;
    public static final int abc_ic_clear_material=0x7f090033;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f090034;
    public static final int abc_ic_go_search_api_material=0x7f090035;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f090036;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f090037;
    public static final int abc_ic_menu_overflow_material=0x7f090038;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f090039;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f09003a;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f09003b;
    public static final int abc_ic_search_api_material=0x7f09003c;
    public static final int abc_ic_star_black_16dp=0x7f09003d;
    public static final int abc_ic_star_black_36dp=0x7f09003e;
    public static final int abc_ic_star_black_48dp=0x7f09003f;
    public static final int abc_ic_star_half_black_16dp=0x7f090040;
    public static final int abc_ic_star_half_black_36dp=0x7f090041;
    public static final int abc_ic_star_half_black_48dp=0x7f090042;
    public static final int abc_ic_voice_search_api_material=0x7f090043;
    public static final int abc_item_background_holo_dark=0x7f090044;
    public static final int abc_item_background_holo_light=0x7f090045;
    public static final int abc_list_divider_material=0x7f090046;
    public static final int abc_list_divider_mtrl_alpha=0x7f090047;
    public static final int abc_list_focused_holo=0x7f090048;
    public static final int abc_list_longpressed_holo=0x7f090049;
    public static final int abc_list_pressed_holo_dark=0x7f09004a;
    public static final int abc_list_pressed_holo_light=0x7f09004b;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f09004c;
    public static final int abc_list_selector_background_transition_holo_light=0x7f09004d;
    public static final int abc_list_selector_disabled_holo_dark=0x7f09004e;
    public static final int abc_list_selector_disabled_holo_light=0x7f09004f;
    public static final int abc_list_selector_holo_dark=0x7f090050;
    public static final int abc_list_selector_holo_light=0x7f090051;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f090052;
    public static final int abc_popup_background_mtrl_mult=0x7f090053;
    public static final int abc_ratingbar_indicator_material=0x7f090054;
    public static final int abc_ratingbar_material=0x7f090055;
    public static final int abc_ratingbar_small_material=0x7f090056;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f090057;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f090058;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f090059;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f09005a;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f09005b;
    public static final int abc_seekbar_thumb_material=0x7f09005c;
    public static final int abc_seekbar_tick_mark_material=0x7f09005d;
    public static final int abc_seekbar_track_material=0x7f09005e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f09005f;
    public static final int abc_spinner_textfield_background_material=0x7f090060;
    public static final int abc_switch_thumb_material=0x7f090061;
    public static final int abc_switch_track_mtrl_alpha=0x7f090062;
    public static final int abc_tab_indicator_material=0x7f090063;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f090064;
    public static final int abc_text_cursor_material=0x7f090065;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f090066;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f090067;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f090068;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f090069;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f09006a;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f09006b;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f09006c;
    public static final int abc_textfield_default_mtrl_alpha=0x7f09006d;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f09006e;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f09006f;
    public static final int abc_textfield_search_material=0x7f090070;
    public static final int abc_vector_test=0x7f090071;
    /**
     * The entry index jumps from 0x71 to 0x74 here, so 0x72 and 0x73 belong to no field in this
     * class. Code must not walk the range by incrementing an ID and expect every value to name a
     * drawable.
     */
    public static final int activate_enhanced_svc=0x7f090074;
    public static final int add_device_bg=0x7f090076;
    public static final int add_device_edit_text_cursor_drawable=0x7f090077;
    public static final int add_device_ic_blue_dot=0x7f090078;
    public static final int add_device_loc_custom_locaton_cancle=0x7f090079;
    public static final int add_device_ready=0x7f09007a;
    public static final int add_device_room_item_click=0x7f09007b;
    public static final int add_device_room_item_not_click=0x7f09007c;
    public static final int add_device_selected_bg=0x7f09007d;
    /**
     * The index skips 0x7e between the entry above and this one, so adjacent fields are not always
     * one apart.
     */
    public static final int add_device_url_textview=0x7f09007f;
    public static final int add_device_wlan_item_bg=0x7f090080;
    public static final int add_menu_bg=0x7f090081;
    public static final int add_subclass_device_pin_edit_bg=0x7f090082;
    public static final int add_subclass_device_pin_edit_enter_bg=0x7f090083;
    public static final int adddevice_loading_link_phone=0x7f090084;
    public static final int adddevice_loading_link_wifi=0x7f090085;
    /**
     * The index skips 0x86 here as well.
     */
    public static final int air_cleaner_black_more=0x7f090087;
    public static final int air_inner_shader=0x7f090088;
    /**
     * Frames 001 to 024 hold 0x7f090089 to 0x7f0900a0. 0xa0 - 0x89 = 23, so the 24 frames are
     * contiguous in this build. The zero padding keeps _010 sorting after _009, and that is why
     * the IDs follow frame order. A base-plus-index lookup only holds while both the padding and
     * the contiguous run stay as they are.
     */
    public static final int aircleaner_anion_001=0x7f090089;
    public static final int aircleaner_anion_002=0x7f09008a;
    public static final int aircleaner_anion_003=0x7f09008b;
    public static final int aircleaner_anion_004=0x7f09008c;
    public static final int aircleaner_anion_005=0x7f09008d;
    public static final int aircleaner_anion_006=0x7f09008e;
    public static final int aircleaner_anion_007=0x7f09008f;
    public static final int aircleaner_anion_008=0x7f090090;
    public static final int aircleaner_anion_009=0x7f090091;
    public static final int aircleaner_anion_010=0x7f090092;
    public static final int aircleaner_anion_011=0x7f090093;
    public static final int aircleaner_anion_012=0x7f090094;
    public static final int aircleaner_anion_013=0x7f090095;
    public static final int aircleaner_anion_014=0x7f090096;
    public static final int aircleaner_anion_015=0x7f090097;
    public static final int aircleaner_anion_016=0x7f090098;
    public static final int aircleaner_anion_017=0x7f090099;
    public static final int aircleaner_anion_018=0x7f09009a;
    public static final int aircleaner_anion_019=0x7f09009b;
    public static final int aircleaner_anion_020=0x7f09009c;
    public static final int aircleaner_anion_021=0x7f09009d;
    public static final int aircleaner_anion_022=0x7f09009e;
    public static final int aircleaner_anion_023=0x7f09009f;
    public static final int aircleaner_anion_024=0x7f0900a0;
    /**
     * This entry takes the next index after the last frame, 0xa1. A frame loop that runs one step
     * past _024 lands on it rather than on another frame.
     */
    public static final int aircleaner_anion_animation=0x7f0900a1;
    public static final int aircleaner_arrow_down=0x7f0900a2;
    public static final int aircleaner_arrow_up=0x7f0900a3;
    public static final int aircleaner_arrowright=0x7f0900a4;
    /**
     * Twelve frames: 0x7f0900a5 to 0x7f0900b0, a difference of 11. The _animation entry follows at
     * 0xb1.
     */
    public static final int aircleaner_auto_001=0x7f0900a5;
    public static final int aircleaner_auto_002=0x7f0900a6;
    public static final int aircleaner_auto_003=0x7f0900a7;
    public static final int aircleaner_auto_004=0x7f0900a8;
    public static final int aircleaner_auto_005=0x7f0900a9;
    public static final int aircleaner_auto_006=0x7f0900aa;
    public static final int aircleaner_auto_007=0x7f0900ab;
    public static final int aircleaner_auto_008=0x7f0900ac;
    public static final int aircleaner_auto_009=0x7f0900ad;
    public static final int aircleaner_auto_010=0x7f0900ae;
    public static final int aircleaner_auto_011=0x7f0900af;
    public static final int aircleaner_auto_012=0x7f0900b0;
    public static final int aircleaner_auto_animation=0x7f0900b1;
    public static final int aircleaner_bad=0x7f0900b2;
    public static final int aircleaner_bubble_down=0x7f0900b3;
    public static final int aircleaner_bubble_up=0x7f0900b4;
    public static final int aircleaner_button_action_selector=0x7f0900b5;
    public static final int aircleaner_button_normal_selector=0x7f0900b6;
    public static final int aircleaner_card_background=0x7f0900b7;
    public static final int aircleaner_card_selector=0x7f0900b8;
    /**
     * Eighteen frames: 0x7f0900b9 to 0x7f0900ca, a difference of 17. The _animation entry follows
     * at 0xcb.
     */
    public static final int aircleaner_childlock_001=0x7f0900b9;
    public static final int aircleaner_childlock_002=0x7f0900ba;
    public static final int aircleaner_childlock_003=0x7f0900bb;
    public static final int aircleaner_childlock_004=0x7f0900bc;
    public static final int aircleaner_childlock_005=0x7f0900bd;
    public static final int aircleaner_childlock_006=0x7f0900be;
    public static final int aircleaner_childlock_007=0x7f0900bf;
    public static final int aircleaner_childlock_008=0x7f0900c0;
    public static final int aircleaner_childlock_009=0x7f0900c1;
    public static final int aircleaner_childlock_010=0x7f0900c2;
    public static final int aircleaner_childlock_011=0x7f0900c3;
    public static final int aircleaner_childlock_012=0x7f0900c4;
    public static final int aircleaner_childlock_013=0x7f0900c5;
    public static final int aircleaner_childlock_014=0x7f0900c6;
    public static final int aircleaner_childlock_015=0x7f0900c7;
    public static final int aircleaner_childlock_016=0x7f0900c8;
    public static final int aircleaner_childlock_017=0x7f0900c9;
    public static final int aircleaner_childlock_018=0x7f0900ca;
    public static final int aircleaner_childlock_animation=0x7f0900cb;
    public static final int aircleaner_circle_background=0x7f0900cc;
    public static final int aircleaner_circle_background_selected=0x7f0900cd;
    public static final int aircleaner_clear_moldy=0x7f0900ce;
    public static final int aircleaner_excellent=0x7f0900cf;
    /**
     * Twelve frames: 0x7f0900d0 to 0x7f0900db. The _animation entry follows at 0xdc.
     */
    public static final int aircleaner_extinguishing_001=0x7f0900d0;
    public static final int aircleaner_extinguishing_002=0x7f0900d1;
    public static final int aircleaner_extinguishing_003=0x7f0900d2;
    public static final int aircleaner_extinguishing_004=0x7f0900d3;
    public static final int aircleaner_extinguishing_005=0x7f0900d4;
    public static final int aircleaner_extinguishing_006=0x7f0900d5;
    public static final int aircleaner_extinguishing_007=0x7f0900d6;
    public static final int aircleaner_extinguishing_008=0x7f0900d7;
    public static final int aircleaner_extinguishing_009=0x7f0900d8;
    public static final int aircleaner_extinguishing_010=0x7f0900d9;
    public static final int aircleaner_extinguishing_011=0x7f0900da;
    public static final int aircleaner_extinguishing_012=0x7f0900db;
    public static final int aircleaner_extinguishing_animation=0x7f0900dc;
    public static final int aircleaner_function_background=0x7f0900dd;
    public static final int aircleaner_good=0x7f0900de;
    public static final int aircleaner_ic_anion_off=0x7f0900df;
    public static final int aircleaner_ic_auto_off=0x7f0900e0;
    public static final int aircleaner_ic_back=0x7f0900e1;
    public static final int aircleaner_ic_childlock_off=0x7f0900e2;
    public static final int aircleaner_ic_error=0x7f0900e3;
    public static final int aircleaner_ic_extinguishing_screen_off=0x7f0900e4;
    public static final int aircleaner_ic_killbacteria_off=0x7f0900e5;
    public static final int aircleaner_ic_sleep_off=0x7f0900e6;
    public static final int aircleaner_ic_smart_switch_off=0x7f0900e7;
    public static final int aircleaner_ic_timing_off=0x7f0900e8;
    public static final int aircleaner_ic_volume_off=0x7f0900e9;
    public static final int aircleaner_ic_wind_quiet_off=0x7f0900ea;
    /**
     * Eighteen frames: 0x7f0900eb to 0x7f0900fc. The _animation entry follows at 0xfd.
     */
    public static final int aircleaner_killbacteria_001=0x7f0900eb;
    public static final int aircleaner_killbacteria_002=0x7f0900ec;
    public static final int aircleaner_killbacteria_003=0x7f0900ed;
    public static final int aircleaner_killbacteria_004=0x7f0900ee;
    public static final int aircleaner_killbacteria_005=0x7f0900ef;
    public static final int aircleaner_killbacteria_006=0x7f0900f0;
    public static final int aircleaner_killbacteria_007=0x7f0900f1;
    public static final int aircleaner_killbacteria_008=0x7f0900f2;
    public static final int aircleaner_killbacteria_009=0x7f0900f3;
    public static final int aircleaner_killbacteria_010=0x7f0900f4;
    public static final int aircleaner_killbacteria_011=0x7f0900f5;
    public static final int aircleaner_killbacteria_012=0x7f0900f6;
    public static final int aircleaner_killbacteria_013=0x7f0900f7;
    public static final int aircleaner_killbacteria_014=0x7f0900f8;
    public static final int aircleaner_killbacteria_015=0x7f0900f9;
    public static final int aircleaner_killbacteria_016=0x7f0900fa;
    public static final int aircleaner_killbacteria_017=0x7f0900fb;
    public static final int aircleaner_killbacteria_018=0x7f0900fc;
    public static final int aircleaner_killbacteria_animation=0x7f0900fd;
    public static final int aircleaner_loading_data=0x7f0900fe;
    public static final int aircleaner_logo=0x7f0900ff;
    public static final int aircleaner_no_history_data=0x7f090100;
    public static final int aircleaner_no_network=0x7f090101;
    public static final int aircleaner_offline=0x7f090102;
    public static final int aircleaner_popup_window_background=0x7f090103;
    public static final int aircleaner_power_off=0x7f090104;
    public static final int aircleaner_power_on=0x7f090105;
    public static final int aircleaner_remove_formaldehyde=0x7f090106;
    public static final int aircleaner_remove_smoke_dust=0x7f090107;
    public static final int aircleaner_scavenging_fumes=0x7f090108;
    /**
     * Thirty-six frames: 0x7f090109 to 0x7f09012c, a difference of 35. This is the longest
     * numbered run in this class, and the _animation entry follows at 0x12d.
     */
    public static final int aircleaner_sleep_001=0x7f090109;
    public static final int aircleaner_sleep_002=0x7f09010a;
    public static final int aircleaner_sleep_003=0x7f09010b;
    public static final int aircleaner_sleep_004=0x7f09010c;
    public static final int aircleaner_sleep_005=0x7f09010d;
    public static final int aircleaner_sleep_006=0x7f09010e;
    public static final int aircleaner_sleep_007=0x7f09010f;
    public static final int aircleaner_sleep_008=0x7f090110;
    public static final int aircleaner_sleep_009=0x7f090111;
    public static final int aircleaner_sleep_010=0x7f090112;
    public static final int aircleaner_sleep_011=0x7f090113;
    public static final int aircleaner_sleep_012=0x7f090114;
    public static final int aircleaner_sleep_013=0x7f090115;
    public static final int aircleaner_sleep_014=0x7f090116;
    public static final int aircleaner_sleep_015=0x7f090117;
    public static final int aircleaner_sleep_016=0x7f090118;
    public static final int aircleaner_sleep_017=0x7f090119;
    public static final int aircleaner_sleep_018=0x7f09011a;
    public static final int aircleaner_sleep_019=0x7f09011b;
    public static final int aircleaner_sleep_020=0x7f09011c;
    public static final int aircleaner_sleep_021=0x7f09011d;
    public static final int aircleaner_sleep_022=0x7f09011e;
    public static final int aircleaner_sleep_023=0x7f09011f;
    public static final int aircleaner_sleep_024=0x7f090120;
    public static final int aircleaner_sleep_025=0x7f090121;
    public static final int aircleaner_sleep_026=0x7f090122;
    public static final int aircleaner_sleep_027=0x7f090123;
    public static final int aircleaner_sleep_028=0x7f090124;
    public static final int aircleaner_sleep_029=0x7f090125;
    public static final int aircleaner_sleep_030=0x7f090126;
    public static final int aircleaner_sleep_031=0x7f090127;
    public static final int aircleaner_sleep_032=0x7f090128;
    public static final int aircleaner_sleep_033=0x7f090129;
    public static final int aircleaner_sleep_034=0x7f09012a;
    public static final int aircleaner_sleep_035=0x7f09012b;
    public static final int aircleaner_sleep_036=0x7f09012c;
    public static final int aircleaner_sleep_animation=0x7f09012d;
    /**
     * Eighteen frames: 0x7f09012e to 0x7f09013f. The _animation entry follows at 0x140.
     */
    public static final int aircleaner_smart_switch_001=0x7f09012e;
    public static final int aircleaner_smart_switch_002=0x7f09012f;
    public static final int aircleaner_smart_switch_003=0x7f090130;
    public static final int aircleaner_smart_switch_004=0x7f090131;
    public static final int aircleaner_smart_switch_005=0x7f090132;
    public static final int aircleaner_smart_switch_006=0x7f090133;
    public static final int aircleaner_smart_switch_007=0x7f090134;
    public static final int aircleaner_smart_switch_008=0x7f090135;
    public static final int aircleaner_smart_switch_009=0x7f090136;
    public static final int aircleaner_smart_switch_010=0x7f090137;
    public static final int aircleaner_smart_switch_011=0x7f090138;
    public static final int aircleaner_smart_switch_012=0x7f090139;
    public static final int aircleaner_smart_switch_013=0x7f09013a;
    public static final int aircleaner_smart_switch_014=0x7f09013b;
    public static final int aircleaner_smart_switch_015=0x7f09013c;
    public static final int aircleaner_smart_switch_016=0x7f09013d;
    public static final int aircleaner_smart_switch_017=0x7f09013e;
    public static final int aircleaner_smart_switch_018=0x7f09013f;
    public static final int aircleaner_smart_switch_animation=0x7f090140;
    public static final int aircleaner_switch_off=0x7f090141;
    public static final int aircleaner_switch_on=0x7f090142;
    public static final int aircleaner_text_color_selector=0x7f090143;
    /**
     * Only six frames: 0x7f090144 to 0x7f090149. A shared frame count taken from another sequence
     * here would run into _animation at 0x14a and then into aircleaner_triangle.
     */
    public static final int aircleaner_timing_001=0x7f090144;
    public static final int aircleaner_timing_002=0x7f090145;
    public static final int aircleaner_timing_003=0x7f090146;
    public static final int aircleaner_timing_004=0x7f090147;
    public static final int aircleaner_timing_005=0x7f090148;
    public static final int aircleaner_timing_006=0x7f090149;
    public static final int aircleaner_timing_animation=0x7f09014a;
    public static final int aircleaner_triangle=0x7f09014b;
    /**
     * Twelve frames: 0x7f09014c to 0x7f090157. The _animation entry follows at 0x158.
     */
    public static final int aircleaner_volume_001=0x7f09014c;
    public static final int aircleaner_volume_002=0x7f09014d;
    public static final int aircleaner_volume_003=0x7f09014e;
    public static final int aircleaner_volume_004=0x7f09014f;
    public static final int aircleaner_volume_005=0x7f090150;
    public static final int aircleaner_volume_006=0x7f090151;
    public static final int aircleaner_volume_007=0x7f090152;
    public static final int aircleaner_volume_008=0x7f090153;
    public static final int aircleaner_volume_009=0x7f090154;
    public static final int aircleaner_volume_010=0x7f090155;
    public static final int aircleaner_volume_011=0x7f090156;
    public static final int aircleaner_volume_012=0x7f090157;
    public static final int aircleaner_volume_animation=0x7f090158;
    /**
     * Fifteen frames: 0x7f090159 to 0x7f090167, a difference of 14. The _animation entry follows
     * at 0x168.
     */
    public static final int aircleaner_wind_fast_001=0x7f090159;
    public static final int aircleaner_wind_fast_002=0x7f09015a;
    public static final int aircleaner_wind_fast_003=0x7f09015b;
    public static final int aircleaner_wind_fast_004=0x7f09015c;
    public static final int aircleaner_wind_fast_005=0x7f09015d;
    public static final int aircleaner_wind_fast_006=0x7f09015e;
    public static final int aircleaner_wind_fast_007=0x7f09015f;
    public static final int aircleaner_wind_fast_008=0x7f090160;
    public static final int aircleaner_wind_fast_009=0x7f090161;
    public static final int aircleaner_wind_fast_010=0x7f090162;
    public static final int aircleaner_wind_fast_011=0x7f090163;
    public static final int aircleaner_wind_fast_012=0x7f090164;
    public static final int aircleaner_wind_fast_013=0x7f090165;
    public static final int aircleaner_wind_fast_014=0x7f090166;
    public static final int aircleaner_wind_fast_015=0x7f090167;
    public static final int aircleaner_wind_fast_animation=0x7f090168;
    /**
     * Eighteen frames: 0x7f090169 to 0x7f09017a. This run has no _animation entry after it in this
     * class.
     */
    public static final int aircleaner_wind_quiet_001=0x7f090169;
    public static final int aircleaner_wind_quiet_002=0x7f09016a;
    public static final int aircleaner_wind_quiet_003=0x7f09016b;
    public static final int aircleaner_wind_quiet_004=0x7f09016c;
    public static final int aircleaner_wind_quiet_005=0x7f09016d;
    public static final int aircleaner_wind_quiet_006=0x7f09016e;
    public static final int aircleaner_wind_quiet_007=0x7f09016f;
    public static final int aircleaner_wind_quiet_008=0x7f090170;
    public static final int aircleaner_wind_quiet_009=0x7f090171;
    public static final int aircleaner_wind_quiet_010=0x7f090172;
    public static final int aircleaner_wind_quiet_011=0x7f090173;
    public static final int aircleaner_wind_quiet_012=0x7f090174;
    public static final int aircleaner_wind_quiet_013=0x7f090175;
    public static final int aircleaner_wind_quiet_014=0x7f090176;
    public static final int aircleaner_wind_quiet_015=0x7f090177;
    public static final int aircleaner_wind_quiet_016=0x7f090178;
    public static final int aircleaner_wind_quiet_017=0x7f090179;
    /**
     * At 0x7f09017a this is the highest ID in this class. Any range check over these drawables
     * ends here.
     */
    public static final int aircleaner_wind_quiet_018=0x7f09017a;
}
