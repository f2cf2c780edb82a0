package com.huawei.smarthome.laboratory;

/**
 * Constant table of drawable resource ids. Each value uses the Android resource id layout
 * 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. For example, 0x7f09001b is
 * package 0x7f, type 0x09 and entry 0x001b, which is 27. Every initialized field here starts with
 * 0x7f09, so all of them are entries of one resource type in one package.
 */
public final class R$drawable {

    /**
     * These are compile-time constants, so Java copies each number into every class that reads it
     * when that class is compiled. If an id changes here, classes compiled earlier keep the old
     * number until they are rebuilt. Along the table, ids rise in the same order as the names, but
     * they are not dense, so adding 1 to an id does not give the next field.
     */
    public static final int aar_network_error = 0x7f09001b;
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f09001c;
    public static final int abc_action_bar_item_background_material = 0x7f09001d;
    public static final int abc_btn_borderless_material = 0x7f09001e;
    public static final int abc_btn_check_material = 0x7f09001f;
    public static final int abc_btn_check_material_anim = 0x7f090020;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090021;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090022;
    public static final int abc_btn_colored_material = 0x7f090023;
    public static final int abc_btn_default_mtrl_shape = 0x7f090024;
    public static final int abc_btn_radio_material = 0x7f090025;
    public static final int abc_btn_radio_material_anim = 0x7f090026;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f090027;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f090028;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f090029;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09002a;
    public static final int abc_cab_background_internal_bg = 0x7f09002b;
    public static final int abc_cab_background_top_material = 0x7f09002c;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f09002d;
    public static final int abc_control_background_material = 0x7f09002e;
    public static final int abc_dialog_material_background = 0x7f09002f;
    public static final int abc_edit_text_material = 0x7f090030;
    public static final int abc_ic_ab_back_material = 0x7f090031;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f090032;
    public static final int abc_ic_clear_material = 0x7f090033;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f090034;
    public static final int abc_ic_go_search_api_material = 0x7f090035;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090036;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090037;
    public static final int abc_ic_menu_overflow_material = 0x7f090038;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090039;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f09003a;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f09003b;
    public static final int abc_ic_search_api_material = 0x7f09003c;
    public static final int abc_ic_star_black_16dp = 0x7f09003d;
    public static final int abc_ic_star_black_36dp = 0x7f09003e;
    public static final int abc_ic_star_black_48dp = 0x7f09003f;
    public static final int abc_ic_star_half_black_16dp = 0x7f090040;
    public static final int abc_ic_star_half_black_36dp = 0x7f090041;
    public static final int abc_ic_star_half_black_48dp = 0x7f090042;
    public static final int abc_ic_voice_search_api_material = 0x7f090043;
    public static final int abc_item_background_holo_dark = 0x7f090044;
    public static final int abc_item_background_holo_light = 0x7f090045;
    public static final int abc_list_divider_material = 0x7f090046;
    public static final int abc_list_divider_mtrl_alpha = 0x7f090047;
    public static final int abc_list_focused_holo = 0x7f090048;
    public static final int abc_list_longpressed_holo = 0x7f090049;
    public static final int abc_list_pressed_holo_dark = 0x7f09004a;
    public static final int abc_list_pressed_holo_light = 0x7f09004b;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f09004c;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f09004d;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f09004e;
    public static final int abc_list_selector_disabled_holo_light = 0x7f09004f;
    public static final int abc_list_selector_holo_dark = 0x7f090050;
    public static final int abc_list_selector_holo_light = 0x7f090051;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090052;
    public static final int abc_popup_background_mtrl_mult = 0x7f090053;
    public static final int abc_ratingbar_indicator_material = 0x7f090054;
    public static final int abc_ratingbar_material = 0x7f090055;
    public static final int abc_ratingbar_small_material = 0x7f090056;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090057;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f090058;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f090059;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09005a;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f09005b;
    public static final int abc_seekbar_thumb_material = 0x7f09005c;
    public static final int abc_seekbar_tick_mark_material = 0x7f09005d;
    public static final int abc_seekbar_track_material = 0x7f09005e;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f09005f;
    public static final int abc_spinner_textfield_background_material = 0x7f090060;
    public static final int abc_switch_thumb_material = 0x7f090061;
    public static final int abc_switch_track_mtrl_alpha = 0x7f090062;
    public static final int abc_tab_indicator_material = 0x7f090063;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f090064;
    public static final int abc_text_cursor_material = 0x7f090065;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090066;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f090067;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090068;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090069;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09006a;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f09006b;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f09006c;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f09006d;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09006e;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09006f;
    public static final int abc_textfield_search_material = 0x7f090070;
    public static final int abc_vector_test = 0x7f090071;
    /**
     * The entry index skips from 0x0071 to 0x0074. No field in this class names indexes 0x0072 and
     * 0x0073, so code that walks a range of ids will hit values that have no name here.
     */
    public static final int activate_enhanced_svc = 0x7f090074;
    public static final int add_device_bg = 0x7f090076;
    public static final int add_device_edit_text_cursor_drawable = 0x7f090077;
    public static final int add_device_ic_blue_dot = 0x7f090078;
    public static final int add_device_loc_custom_locaton_cancle = 0x7f090079;
    public static final int add_device_ready = 0x7f09007a;
    public static final int add_device_room_item_click = 0x7f09007b;
    public static final int add_device_room_item_not_click = 0x7f09007c;
    public static final int add_device_selected_bg = 0x7f09007d;
    public static final int add_device_url_textview = 0x7f09007f;
    public static final int add_device_wlan_item_bg = 0x7f090080;
    public static final int add_menu_bg = 0x7f090081;
    public static final int add_subclass_device_pin_edit_bg = 0x7f090082;
    public static final int add_subclass_device_pin_edit_enter_bg = 0x7f090083;
    public static final int adddevice_loading_link_phone = 0x7f090084;
    public static final int adddevice_loading_link_wifi = 0x7f090085;
    public static final int air_cleaner_black_more = 0x7f090087;
    /**
     * The entry index jumps from 0x0087 to 0x00e3, which is 135 to 227. The next field jumps
     * again, to 0x01a6. Don't treat the span between two named ids as a count of drawables.
     */
    public static final int aircleaner_ic_error = 0x7f0900e3;
    public static final int album_finish = 0x7f0901a6;
    public static final int album_folder_arrow = 0x7f0901a7;
    public static final int albumset_checked = 0x7f0901a8;
    public static final int albumset_unchecked = 0x7f0901a9;
    public static final int alert_dialog_card = 0x7f0901aa;
    public static final int app_logo = 0x7f0901ab;
    /**
     * The fourteen loading frames run contiguously from 0x7f0901ac to 0x7f0901b9, and 0x1b9 -
     * 0x1ac is 13. That means frame n is app_update_loading01 + (n - 1) for n from 1 to 14. This
     * arithmetic holds only while the frames stay contiguous, so referencing each constant by name
     * keeps working even if that changes.
     */
    public static final int app_update_loading01 = 0x7f0901ac;
    public static final int app_update_loading02 = 0x7f0901ad;
    public static final int app_update_loading03 = 0x7f0901ae;
    public static final int app_update_loading04 = 0x7f0901af;
    public static final int app_update_loading05 = 0x7f0901b0;
    public static final int app_update_loading06 = 0x7f0901b1;
    public static final int app_update_loading07 = 0x7f0901b2;
    public static final int app_update_loading08 = 0x7f0901b3;
    public static final int app_update_loading09 = 0x7f0901b4;
    public static final int app_update_loading10 = 0x7f0901b5;
    public static final int app_update_loading11 = 0x7f0901b6;
    public static final int app_update_loading12 = 0x7f0901b7;
    public static final int app_update_loading13 = 0x7f0901b8;
    public static final int app_update_loading14 = 0x7f0901b9;
    /**
     * arrow_down is 0x7f0901ba, the index right after the last loading frame. Code that loops one
     * step past app_update_loading14 gets this unrelated drawable and no error.
     */
    public static final int arrow_down = 0x7f0901ba;
    public static final int audio_and_children_other_corner = 0x7f0901bb;
    public static final int audio_and_children_vip_corner = 0x7f0901bc;
    public static final int auto_norecord = 0x7f0901bd;
    public static final int avd_hide_password = 0x7f0901c3;
    public static final int avd_show_password = 0x7f0901c4;
    public static final int back_btn_arr = 0x7f0901c8;
    public static final int background_dialog = 0x7f0901ca;
    public static final int background_pressed_gray = 0x7f0901cb;
    public static final int banner_bg_9patch = 0x7f0901cc;
    public static final int banner_commom_placeholder = 0x7f0901cd;
    public static final int banner_placeholder = 0x7f0901ce;
    public static final int base_action_bar_shadow = 0x7f0901d0;
    public static final int base_btn_pair_bg = 0x7f0901d1;
    public static final int base_recommend_root_transparent = 0x7f0901d2;
    public static final int base_style_radio_btn_selector = 0x7f0901d3;
    public static final int base_subtablayout_item_bg = 0x7f0901d4;
    public static final int base_subtablayout_item_shape = 0x7f0901d5;
    public static final int base_subtablayout_underline = 0x7f0901d6;
    public static final int base_textview_cornor = 0x7f0901d7;
    public static final int base_textview_cornor_press = 0x7f0901d8;
    public static final int bg = 0x7f0901d9;
    public static final int bg_corners_corpus_item = 0x7f0901db;
    public static final int bg_device_new = 0x7f0901dc;
    public static final int bg_dialog = 0x7f0901dd;
    public static final int bg_feed_item_selector = 0x7f0901de;
    public static final int bg_roll_menu_indicator = 0x7f0901e4;
    public static final int bg_round_corner = 0x7f0901e5;
    public static final int bg_tv_tag_blue = 0x7f0901ec;
    public static final int bg_tv_tag_red = 0x7f0901ed;
    public static final int bodyweight_icon_delete = 0x7f0901f1;
    public static final int bodyweight_icon_exchange = 0x7f0901f2;
    public static final int brvah_sample_footer_loading = 0x7f0901f9;
    public static final int brvah_sample_footer_loading_progress = 0x7f0901fa;
    public static final int bt_list_small_dis = 0x7f0901fb;
    public static final int btn_01_normal_big = 0x7f0901fc;
    public static final int btn_01_pressed_big = 0x7f0901fd;
    public static final int btn_02_normal_med = 0x7f0901fe;
    public static final int btn_02_pressed_med = 0x7f0901ff;
    public static final int btn_checkbox_checked_mtrl = 0x7f090201;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f090202;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f090203;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f090204;
    public static final int btn_close = 0x7f090206;
    public static final int btn_default_normal_emui = 0x7f090207;
    public static final int btn_default_pressed_emui = 0x7f090208;
    public static final int btn_nav_back = 0x7f09020c;
    public static final int btn_nps_highlight = 0x7f09020d;
    public static final int btn_nps_invisbie = 0x7f09020e;
    public static final int btn_posts_camera_new = 0x7f09020f;
    public static final int btn_progress_bar_fill = 0x7f090210;
    public static final int btn_radio_off_mtrl = 0x7f090211;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f090212;
    public static final int btn_radio_on_mtrl = 0x7f090213;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f090214;
    public static final int btn_small_normal = 0x7f09021a;
    public static final int btn_small_pressed = 0x7f09021b;
    public static final int btn_text_selector = 0x7f09021e;
    public static final int button_background = 0x7f09021f;
    public static final int button_background_disable = 0x7f090220;
    public static final int button_background_normal = 0x7f090221;
    public static final int button_background_pressed = 0x7f090222;
    public static final int button_bg_emui = 0x7f090223;
    public static final int button_bg_emui1 = 0x7f090224;
    public static final int button_corner = 0x7f090228;
    public static final int button_drawable_bg = 0x7f090229;
    public static final int button_home_page_big_bg = 0x7f09022a;
    public static final int button_home_page_big_fore_bg = 0x7f09022b;
    public static final int button_home_page_small_bg = 0x7f09022c;
    public static final int button_home_page_small_fore_bg = 0x7f09022d;
    public static final int button_press_color = 0x7f09022e;
    public static final int button_pressed_overlay = 0x7f09022f;
    public static final int button_select_press = 0x7f090230;
    public static final int button_shape_click = 0x7f090231;
    public static final int button_shape_unclick = 0x7f090232;
    public static final int button_text_color = 0x7f090233;
    public static final int button_white = 0x7f090234;
    public static final int category_item_bg = 0x7f090236;
    public static final int check_box_off = 0x7f090238;
    public static final int check_box_off_disable = 0x7f090239;
    public static final int check_box_on = 0x7f09023a;
    public static final int checkbox_default_light_style = 0x7f09023b;
    public static final int checkbox_default_style = 0x7f09023c;
    public static final int checkbox_drawable_bg = 0x7f09023d;
    public static final int checkbox_light = 0x7f09023e;
    public static final int checkbox_off = 0x7f09023f;
    public static final int checkbox_select = 0x7f090240;
    public static final int checkbox_unselect = 0x7f090241;
    public static final int choose_bridge_adapter_bg = 0x7f090242;
    public static final int circle_point = 0x7f090244;
    public static final int circle_red = 0x7f090246;
    public static final int click_guide = 0x7f090247;
    public static final int clock_corners_radius_selector = 0x7f090248;
    public static final int clock_dialog_bg = 0x7f090249;
    public static final int collapsescreen = 0x7f09024f;
    public static final int common_appbar_back = 0x7f090255;
    public static final int common_appbar_cancel = 0x7f090256;
    public static final int common_appbar_more;
    public static final int common_appbar_more_white = 0x7f090258;
    public static final int common_appbar_more_with_reddot = 0x7f090259;
    public static final int common_appbar_ok = 0x7f09025a;
    public static final int common_appbar_white_back = 0x7f09025b;
    public static final int common_btn = 0x7f09025c;
    public static final int common_card_style = 0x7f09025d;
    public static final int common_dialog_button_click_bg = 0x7f09025e;
    public static final int common_dialog_button_click_shape_rectangle_gray = 0x7f09025f;
    public static final int common_dialog_process_lr = 0x7f090260;
    public static final int common_dialog_process_ud = 0x7f090261;
    public static final int common_dialog_rectangle = 0x7f090262;
    public static final int common_dialog_stereo_comfirm_bg = 0x7f090263;
    /**
     * This name and common_dialog_user_confirm_bg on the next line differ by one letter but carry
     * different ids, 0x7f090264 and 0x7f090265. They are two separate resources, so switching a
     * reference from one spelling to the other changes which drawable is shown.
     */
    public static final int common_dialog_user_comfirm_bg = 0x7f090264;
    public static final int common_dialog_user_confirm_bg = 0x7f090265;
    public static final int common_subtab_color_selector = 0x7f090266;
    public static final int connect_wifi = 0x7f090267;
    public static final int connection_success = 0x7f090268;
    public static final int content_speaker_bg_audio_shortcut = 0x7f09026a;
    public static final int content_speaker_ic_arrow_down = 0x7f09026b;
    public static final int content_speaker_ic_devialet_bg = 0x7f09026c;
    public static final int content_speaker_ic_hifi_bg = 0x7f09026d;
    public static final int content_speaker_ic_hifi_site = 0x7f09026e;
    public static final int content_speaker_ic_radiobtn_off = 0x7f09026f;
    public static final int content_speaker_ic_radiobtn_on = 0x7f090270;
    public static final int content_speaker_ic_virtual_bg = 0x7f090271;
    public static final int content_speaker_ic_vocal = 0x7f090272;
    public static final int content_speaker_ic_vocal_bg = 0x7f090273;
    public static final int content_speaker_oval_bg_gray_round20 = 0x7f090274;
    public static final int content_speaker_pic_trial = 0x7f090275;
    public static final int content_speaker_selector_oval_btn_bg = 0x7f090276;
    public static final int content_speaker_shape_bg_ffffff_r16 = 0x7f090277;
    public static final int cooperation_card_new_bg_blue = 0x7f09027b;
    public static final int cooperation_card_new_bg_red = 0x7f09027c;
    public static final int cooperation_card_new_mirror_bg_blue = 0x7f09027d;
    public static final int cooperation_card_new_mirror_bg_red = 0x7f09027e;
    public static final int cornerlabel = 0x7f09027f;
    public static final int crowd_funding_progressbar = 0x7f090283;
    public static final int cs_arrow_right = 0x7f090284;
    public static final int cs_ic_back_black = 0x7f090285;
    public static final int cs_ic_back_blue = 0x7f090286;
    public static final int cs_ic_back_blue_press = 0x7f090287;
    public static final int cs_menu_account_center_press_emui5 = 0x7f090288;
    public static final int cursor_scene_name = 0x7f09028a;
    public static final int custom_progressbar_color = 0x7f09028b;
    public static final int custom_title_back_icon_emui_teen = 0x7f09028c;
    public static final int custom_title_ic_back = 0x7f09028d;
    public static final int custom_title_ic_back_white = 0x7f09028e;
    public static final int dangkr_no_picture_small = 0x7f090297;
    public static final int date_filter_arrow_left = 0x7f090298;
    public static final int date_filter_arrow_right = 0x7f090299;
    public static final int default_icon = 0x7f09029a;
    public static final int default_tapped_icon = 0x7f09029b;
    public static final int default_user_photo = 0x7f09029c;
    /**
     * The four default wallpaper variants have consecutive ids, 0x7f09029d to 0x7f0902a0. Each one
     * is still its own resource, so picking one by offset from this field depends on that order
     * staying the same.
     */
    public static final int default_wallpaper_fold_spread = 0x7f09029d;
    public static final int default_wallpaper_pad_land = 0x7f09029e;
    public static final int default_wallpaper_pad_port = 0x7f09029f;
    public static final int default_wallpaper_phone = 0x7f0902a0;
    public static final int defaultcover = 0x7f0902a1;
    public static final int delete_device_warning_icon = 0x7f0902a2;
    public static final int delete_red = 0x7f0902a4;
    public static final int design_bottom_navigation_item_background = 0x7f0902a5;
    public static final int design_fab_background = 0x7f0902a6;
    public static final int design_ic_visibility = 0x7f0902a7;
    public static final int design_ic_visibility_off = 0x7f0902a8;
    public static final int design_password_eye = 0x7f0902a9;
    public static final int design_snackbar_background = 0x7f0902aa;
    public static final int device_img_default;
    public static final int device_light_off = 0x7f0902c6;
    public static final int device_light_on = 0x7f0902c7;
    public static final int device_loading_img = 0x7f0902c8;
    public static final int device_offline_img = 0x7f0902c9;
    public static final int device_switch_chose_selector = 0x7f0902cb;
    /**
     * devices_img_default, with the plural, has its own id, 0x7f0902cc. Use the exact field name,
     * because a similar name does not share its value.
     */
    public static final int devices_img_default = 0x7f0902cc;
    public static final int dialog_device_discovery_bg = 0x7f0902cd;
    public static final int dialog_press_color = 0x7f0902cf;
    public static final int dialog_scrollbar_with_margin = 0x7f0902d0;
    public static final int dialog_select_press = 0x7f0902d1;
    public static final int divider = 0x7f0902d2;
    public static final int divider_shape = 0x7f0902d3;
    public static final int dot_shape_error = 0x7f0902d4;
    public static final int dot_shape_off = 0x7f0902d5;
    public static final int dot_shape_on = 0x7f0902d6;
    public static final int down_tip = 0x7f0902d7;
    public static final int drawable_qos = 0x7f0902d8;
    public static final int edit_background_shape = 0x7f0902d9;
    public static final int edit_text_color = 0x7f0902da;
    public static final int edit_text_cursor_drawable = 0x7f0902db;
    public static final int empty_card_manager_ico = 0x7f0902dc;
    /**
     * The four emui11_1 card view drawables have consecutive ids, 0x7f0902de to 0x7f0902e1. Their
     * order follows the names (bottom_corner, color, corner, top_corner), not where each is used
     * on a card.
     */
    public static final int emui11_1_card_view_bottom_corner = 0x7f0902de;
    public static final int emui11_1_card_view_color = 0x7f0902df;
    public static final int emui11_1_card_view_corner = 0x7f0902e0;
    public static final int emui11_1_card_view_top_corner = 0x7f0902e1;
    /**
     * The eight divider variants that start here have consecutive ids, 0x7f0902e6 to 0x7f0902ed,
     * in name order. Each dark form comes right after its light form, so a light id + 1 gives its
     * dark partner only while no new name sorts between them.
     */
    public static final int emui_horizontal_bolded_divider = 0x7f0902e6;
    public static final int emui_horizontal_bolded_divider_dark = 0x7f0902e7;
    public static final int emui_horizontal_bolded_divider_no_padding = 0x7f0902e8;
    public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f0902e9;
    public static final int emui_horizontal_divider = 0x7f0902ea;
    public static final int emui_horizontal_divider_dark = 0x7f0902eb;
    public static final int emui_horizontal_divider_nopadding = 0x7f0902ec;
    public static final int emui_horizontal_divider_nopadding_dark = 0x7f0902ed;
    public static final int emui_icon_add_selector = 0x7f0902ee;
    public static final int entry_btn = 0x7f09031f;
    public static final int error_dialog_icon = 0x7f090320;
    public static final int fade_history;
    public static final int fade_today;
    public static final int faq_detail = 0x7f090329;
    public static final int faq_ic_smile_gray = 0x7f09032a;
    public static final int faq_router_guidance = 0x7f09032b;
    public static final int faq_sdk_arrow_right = 0x7f09032c;
    public static final int faq_sdk_bg_searchinput = 0x7f09032d;
    public static final int faq_sdk_ic_close = 0x7f09032e;
    public static final int faq_sdk_ic_no_pic_disable = 0x7f09032f;
    public static final int faq_sdk_ic_no_search_result = 0x7f090330;
    public static final int faq_sdk_ic_no_wifi_disable = 0x7f090331;
    public static final int faq_sdk_ic_search_gray = 0x7f090332;
    public static final int faq_sdk_list_item_selector = 0x7f090333;
    public static final int feedback_add_pic_icon = 0x7f090334;
    public static final int feedback_cancel_toolbar = 0x7f090335;
    public static final int feedback_delete_pic = 0x7f090336;
    public static final int feedback_item_select_shape = 0x7f090337;
    public static final int feedback_item_unselect_shape = 0x7f090338;
    public static final int feedback_pushmsg_icon = 0x7f090339;
    public static final int feedback_red_star_new = 0x7f09033a;
    public static final int feedback_search_cursor = 0x7f09033b;
    public static final int fiji_bg_nps_card = 0x7f09033c;
    public static final int fiji_bg_shape_card = 0x7f09033d;
    public static final int fiji_divider_no_padding = 0x7f09033e;
    public static final int fiji_home_glassses = 0x7f09033f;
}
