package com.huawei.zhixuan.sapplibrary;

// Drawable resource ids, some assigned inline and the rest in the static initializer.
public final class R$drawable
{
    /**
     * This and every other field declared without a value is a blank final. The static block
     * further down must assign it exactly once; missing or doubling an assignment is a compile
     * error. It is not a compile-time constant, so other classes read it at run time, and the
     * first such read triggers this class's static initialization.
     */
    public static final int bg_tv_tag_blue;
    public static final int bg_tv_tag_red;
    public static final int device_loading_img;
    public static final int hwlist_pattern_arrow_right_mirror;
    /**
     * This and every other field with an inline value is a compile-time constant. Javac copies the
     * number into each class that references it. Changing it here leaves already-compiled callers
     * holding the old value until they are recompiled too. Only these inline fields can serve as
     * switch case labels or annotation values; the blank finals cannot.
     */
    public static final int right_grey = 2131299978;
    /**
     * The four cooperation card ids are assigned in the static block as one consecutive run,
     * 2131296891 to 2131296894, in name order: bg_blue, bg_red, mirror_bg_blue, mirror_bg_red.
     */
    public static final int cooperation_card_new_bg_blue;
    public static final int cooperation_card_new_bg_red;
    public static final int cooperation_card_new_mirror_bg_blue;
    public static final int cooperation_card_new_mirror_bg_red;
    public static final int shape_goods_card_background;
    public static final int shape_card_one_data_bg;
    public static final int shape_zone_card = 2131300283;
    /**
     * Header, footer and content are blank finals, but their values sit in the same consecutive
     * run as the inline shape_card ids. That run is 2131300189 for shape_card, then background
     * 190, content 191, devices 192, devices_low 193, footer 194, header 195 and one_data_bg 196.
     * Moving a field between the inline and static forms does not change its number, only how
     * callers pick it up.
     */
    public static final int shape_card_footer;
    public static final int shape_card_header;
    public static final int shape_card_content;
    public static final int shape_card_devices = 2131300192;
    public static final int shape_card_devices_low = 2131300193;
    public static final int setting_card_bg = 2131300163;
    /**
     * The three supervalue ids run 2131300403 to 2131300405 in name order. The big_card_blue_bg
     * entry holds the lowest value even though it is declared last here.
     */
    public static final int supervalue_new_blue_bg;
    public static final int supervalue_new_red_bg;
    public static final int supervalue_new_big_card_blue_bg;
    public static final int no_network_wlan;
    public static final int js_res_img_searchmodule_ic_up16x16 = 2131299637;
    public static final int js_res_img_skilltrain_createskill_ic_skill_ctrl = 2131299638;
    public static final int js_res_img_skilltrain_createskill_ic_skill_ctrlmin = 2131299639;
    public static final int js_res_img_skilltrain_createskill_ic_skill_delete = 2131299640;
    public static final int js_res_img_skilltrain_createskill_ic_skill_record = 2131299641;
    public static final int js_res_img_skilltrain_createskill_ic_skill_recordmin = 2131299642;
    public static final int js_res_img_skilltrain_createskill_ic_skill_word = 2131299643;
    public static final int js_res_img_skilltrain_createskill_ic_skill_wordmin = 2131299644;
    public static final int js_res_img_skilltrain_smartscene_ic_youjiantou = 2131299645;
    public static final int js_res_img_voiceprint_voiceprint_rightarrow = 2131299646;
    public static final int jssdk_ic_wifi = 2131299647;
    public static final int launcher_icon_logo_pad = 2131299705;
    public static final int launcher_icon_logo_phone = 2131299706;
    public static final int left_level_item_text_selector = 2131299708;
    public static final int list_divider_click = 2131299714;
    public static final int list_view_driver = 2131299715;
    public static final int listdrawable_round_rectangle_card_bg = 2131299716;
    public static final int listview_bg = 2131299718;
    /**
     * The fifteen loading frames hold consecutive values, 2131299723 for 00000 up to 2131299737
     * for 00014, so frame n is 2131299723 + n. Anything that steps from the first frame by offset
     * depends on this run staying unbroken and exactly fifteen long.
     */
    public static final int loading_50dp_00000 = 2131299723;
    public static final int loading_50dp_00001 = 2131299724;
    public static final int loading_50dp_00002 = 2131299725;
    public static final int loading_50dp_00003 = 2131299726;
    public static final int loading_50dp_00004 = 2131299727;
    public static final int loading_50dp_00005 = 2131299728;
    public static final int loading_50dp_00006 = 2131299729;
    public static final int loading_50dp_00007 = 2131299730;
    public static final int loading_50dp_00008 = 2131299731;
    public static final int loading_50dp_00009 = 2131299732;
    public static final int loading_50dp_00010 = 2131299733;
    public static final int loading_50dp_00011 = 2131299734;
    public static final int loading_50dp_00012 = 2131299735;
    public static final int loading_50dp_00013 = 2131299736;
    public static final int loading_50dp_00014 = 2131299737;
    public static final int logo_eyewear = 2131299741;
    public static final int lottery_share_wechat = 2131299764;
    public static final int lottery_share_wx_moments = 2131299767;
    public static final int main_current_speaker_info = 2131299774;
    public static final int main_speaker_list_back = 2131299775;
    public static final int main_tip_info = 2131299776;
    public static final int manual_icon_click = 2131299777;
    public static final int media_btn_corner = 2131299778;
    public static final int mine_about_drawable = 2131299790;
    public static final int mine_arrow_right = 2131299792;
    public static final int mine_show_qr = 2131299797;
    public static final int more_bg = 2131299800;
    public static final int msg_state_failed = 2131299801;
    public static final int mtrl_dialog_background = 2131299802;
    public static final int mtrl_dropdown_arrow = 2131299803;
    public static final int mtrl_ic_arrow_drop_down = 2131299804;
    public static final int mtrl_ic_arrow_drop_up = 2131299805;
    public static final int mtrl_ic_cancel = 2131299806;
    public static final int mtrl_ic_error = 2131299807;
    public static final int mtrl_popupmenu_background = 2131299808;
    public static final int mtrl_popupmenu_background_dark = 2131299809;
    public static final int mtrl_tabs_default_indicator = 2131299810;
    public static final int multi_home_card_background = 2131299811;
    public static final int multi_home_internal_card_bg = 2131299812;
    public static final int multi_home_internal_dark_card_bg = 2131299813;
    public static final int mutevoice = 2131299816;
    public static final int myna2_watermark = 2131299818;
    public static final int name_list_icon = 2131299819;
    public static final int navigation_empty_icon = 2131299820;
    public static final int nfc_bottom_gradient_background = 2131299823;
    public static final int nfc_download_video_bg = 2131299824;
    public static final int nfc_download_video_progress = 2131299825;
    public static final int nfc_download_video_progress_bg = 2131299826;
    public static final int nfc_register_button_bg = 2131299827;
    public static final int nfc_register_button_layout_bg = 2131299828;
    public static final int node_modules_reactnativerouterflux_images_back_chevron = 2131299832;
    public static final int node_modules_reactnativerouterflux_images_menu_burger = 2131299833;
    public static final int node_modules_reactnavigationstack_lib_module_views_assets_backicon = 2131299834;
    public static final int node_modules_reactnavigationstack_lib_module_views_assets_backiconmask = 2131299835;
    public static final int notification_action_background = 2131299836;
    public static final int notification_bg = 2131299837;
    public static final int notification_bg_low = 2131299838;
    public static final int notification_bg_low_normal = 2131299839;
    public static final int notification_bg_low_pressed = 2131299840;
    public static final int notification_bg_normal = 2131299841;
    public static final int notification_bg_normal_pressed = 2131299842;
    public static final int notification_icon_background = 2131299843;
    public static final int notification_template_icon_bg = 2131299844;
    public static final int notification_template_icon_low_bg = 2131299845;
    public static final int notification_tile_bg = 2131299846;
    public static final int notify_panel_notification_icon_bg = 2131299847;
    public static final int nps_list_item_divider = 2131299848;
    public static final int nps_radio_button_style = 2131299849;
    public static final int oem_list_item_bg = 2131299850;
    public static final int oem_scenario_card_no_round_background = 2131299851;
    public static final int oem_scenario_card_round_background = 2131299852;
    public static final int oem_scenario_card_round_bottom_left_right_background = 2131299853;
    public static final int oem_scenario_card_round_top_left_right_background = 2131299854;
    public static final int offline_help_tips = 2131299857;
    public static final int ongoing = 2131299859;
    public static final int over = 2131299860;
    public static final int over_new = 2131299861;
    public static final int pause = 2131299864;
    public static final int permission_dialog_item_dot = 2131299865;
    public static final int perrier_add_subclass_device_loading = 2131299866;
    public static final int perrier_background_dialog = 2131299867;
    public static final int perrier_btn_01_normal_big = 2131299868;
    public static final int perrier_btn_01_pressed_big = 2131299869;
    public static final int perrier_checkbox_light = 2131299870;
    public static final int perrier_checkbox_off = 2131299871;
    public static final int perrier_common_dialog_button_click_bg = 2131299872;
    public static final int perrier_common_dialog_button_click_shape_rectangle_gray = 2131299873;
    public static final int perrier_common_dialog_user_comfirm_bg = 2131299874;
    public static final int perrier_devices_img_default = 2131299875;
    public static final int perrier_hwbutton_big_bg_stroked = 2131299876;
    public static final int perrier_hwradiobutton_checked_bg = 2131299877;
    public static final int perrier_hwradiobutton_checked_disable_bg = 2131299878;
    public static final int perrier_hwradiobutton_emui = 2131299879;
    public static final int perrier_hwradiobutton_off2on = 2131299880;
    public static final int perrier_hwradiobutton_on2off = 2131299881;
    public static final int perrier_hwradiobutton_unchecked_bg = 2131299882;
    public static final int perrier_hwradiobutton_unchecked_disable_bg = 2131299883;
    public static final int perrier_progress_hub_bg = 2131299884;
    public static final int perrier_selector_btn_big_bg = 2131299885;
    public static final int perrier_selector_list_check = 2131299886;
    public static final int perrier_selector_text_button_background = 2131299887;
    public static final int perrier_seprator_list_view = 2131299888;
    public static final int perrier_toast_new_bg = 2131299889;
    public static final int phoenix_mini_watemark = 2131299890;
    public static final int phoenix_watermark = 2131299891;
    public static final int pic_01 = 2131299892;
    public static final int picture_card_view = 2131299893;
    public static final int picture_qr_router = 2131299894;
    public static final int picture_router_2_con = 2131299895;
    public static final int picture_router_con = 2131299896;
    public static final int picture_setting_album_checkbox = 2131299897;
    public static final int picture_setting_album_checkbox_square = 2131299898;
    public static final int placeholder = 2131299899;
    public static final int play = 2131299900;
    public static final int play_icon_device_click = 2131299901;
    public static final int play_next_song_click = 2131299902;
    public static final int play_song_icon_white = 2131299903;
    public static final int popup_menu_bg = 2131299904;
    public static final int popup_menu_bottom_bg = 2131299905;
    public static final int popup_menu_middle_bg = 2131299906;
    public static final int popup_menu_pressed_bg = 2131299907;
    public static final int popup_menu_select_bottom = 2131299908;
    public static final int popup_menu_select_middle = 2131299909;
    public static final int popup_menu_select_top = 2131299910;
    public static final int popup_menu_top_bg = 2131299911;
    public static final int post_pager_delete = 2131299912;
    public static final int preview = 2131299913;
    public static final int progress_bar_drawable = 2131299914;
    public static final int progress_blue_horizontal = 2131299915;
    public static final int progress_drawable = 2131299916;
    public static final int progress_icon = 2131299917;
    public static final int progressbar_preview = 2131299919;
    public static final int public_bottom_select_all = 2131299920;
    public static final int public_bottom_unselect_all = 2131299921;
    public static final int public_cancel = 2131299922;
    public static final int public_ok = 2131299923;
    public static final int public_progressbar_circle = 2131299924;
    /**
     * Assigned in the static block as 2131299925. That places it numerically between
     * public_progressbar_circle (2131299924) and pupup_bg (2131299926), so the run of ids stays in
     * name order despite the different declaration form.
     */
    public static final int public_survey_item_bg_all_radius;
    public static final int pupup_bg = 2131299926;
    public static final int qr_scan_entry = 2131299927;
    public static final int qrcode = 2131299928;
    public static final int question = 2131299929;
    public static final int radio_btn_location_selector = 2131299932;
    public static final int radio_off = 2131299933;
    public static final int radio_off_normal = 2131299934;
    public static final int radio_on = 2131299935;
    public static final int radiobutton_light = 2131299936;
    public static final int radiobutton_off = 2131299937;
    public static final int recommend_top_tips_bg = 2131299969;
    public static final int rectangle_1 = 2131299970;
    public static final int red_dot = 2131299973;
    public static final int redbox_top_border_background = 2131299974;
    public static final int right_expend = 2131299976;
    public static final int right_expend_top = 2131299977;
    public static final int right_picture_shape = 2131299980;
    /**
     * The two indicator ids, 2131299988 and 2131299989, fall inside the numeric span of the
     * rolling_menu category ids. They land between health (2131299987) and kitchen (2131299990)
     * because the values follow name order. A range taken from bathroom to safety therefore also
     * covers these two indicators.
     */
    public static final int rolling_menu_indicated_normal = 2131299988;
    public static final int rolling_menu_indicated_selected = 2131299989;
    /**
     * The twelve rolling_menu category ids are blank finals set in the static block. Their values
     * run 2131299982 to 2131299995 in name order, with the gap at 88 and 89 used by the indicator
     * ids above.
     */
    public static final int rolling_menu_bathroom;
    public static final int rolling_menu_clean;
    public static final int rolling_menu_energy;
    public static final int rolling_menu_environment;
    public static final int rolling_menu_film;
    public static final int rolling_menu_health;
    public static final int rolling_menu_kitchen;
    public static final int rolling_menu_light;
    public static final int rolling_menu_public;
    public static final int rolling_menu_rim;
    public static final int rolling_menu_routing;
    public static final int rolling_menu_safety;
    public static final int scan_drawable = 2131299999;
    public static final int scan_light = 2131300000;
    public static final int scan_tail = 2131300001;
    public static final int score_foreground_to_exchange_big_bt = 2131300020;
    public static final int scrollbar_with_margin = 2131300042;
    public static final int scrollnar_view = 2131300043;
    public static final int seek_bar_style = 2131300046;
    public static final int seek_bar_thumb = 2131300047;
    public static final int selected_device_button_bg = 2131300049;
    public static final int selected_device_button_pressed = 2131300050;
    public static final int selector_add_device_outh_input = 2131300051;
    public static final int selector_add_device_scan_btn_new = 2131300052;
    public static final int selector_btn = 2131300055;
    public static final int selector_btn_big_bg = 2131300057;
    public static final int selector_btn_med_bg = 2131300058;
    public static final int selector_click_background = 2131300063;
    public static final int selector_common_button_emui = 2131300064;
    public static final int selector_feedback_btn = 2131300090;
    public static final int selector_foot_text_view_bg = 2131300091;
    public static final int selector_icon_back_top = 2131300099;
    public static final int selector_icon_setting = 2131300121;
    public static final int selector_icon_setting_new = 2131300122;
    public static final int selector_item_background = 2131300128;
    public static final int selector_list_check = 2131300129;
    public static final int selector_list_item_background = 2131300130;
    public static final int selector_list_item_bg = 2131300131;
    public static final int selector_list_radio_check = 2131300132;
    public static final int selector_list_view_item_bottom_round_bg = 2131300133;
    public static final int selector_list_view_item_rect_bg = 2131300134;
    public static final int selector_list_view_item_round_bg = 2131300135;
    public static final int selector_list_view_item_top_round_bg = 2131300136;
    public static final int selector_off = 2131300141;
    public static final int selector_on = 2131300142;
    public static final int selector_text_button_background = 2131300151;
    public static final int selector_title_back_new = 2131300153;
    public static final int selector_title_blue_back = 2131300154;
    public static final int selector_white_button = 2131300155;
    public static final int seprator_list_view = 2131300160;
    public static final int seprator_list_view_16 = 2131300161;
    public static final int seprator_list_view_no = 2131300162;
    public static final int setting_item_background = 2131300164;
    public static final int setting_item_press_shape = 2131300165;
    public static final int shap_list_view = 2131300167;
    public static final int shape_album_times_gradation_veil = 2131300176;
    public static final int shape_bg_19000000_r8 = 2131300181;
    public static final int shape_blue_line_oval = 2131300182;
    public static final int shape_blue_oval = 2131300183;
    public static final int shape_card = 2131300189;
    public static final int shape_card_background = 2131300190;
    public static final int shape_circle_bg_red = 2131300197;
    public static final int shape_circle_bg_white = 2131300198;
    public static final int shape_exchange_big_button_bg = 2131300208;
    public static final int shape_feedback_edit = 2131300213;
    public static final int shape_gray_point = 2131300215;
    public static final int shape_hi_res_label = 2131300217;
    public static final int shape_ifttt_choosed_deleted_count_black = 2131300218;
    public static final int shape_image_round = 2131300219;
    public static final int shape_main_tab_item_radius = 2131300220;
    public static final int shape_mine_tab_round = 2131300222;
    public static final int shape_permission_dialog_bg = 2131300226;
    public static final int shape_popup_circle = 2131300227;
    public static final int shape_popup_circle_16 = 2131300228;
    public static final int shape_popwindow_bg = 2131300229;
    public static final int shape_preview_round = 2131300230;
    public static final int shape_radius_hi_res_card = 2131300232;
    public static final int shape_rectangle_bottom_round_gray = 2131300238;
    public static final int shape_rectangle_gray = 2131300239;
    public static final int shape_rectangle_round_gray = 2131300240;
    public static final int shape_rectangle_top_round_gray = 2131300241;
    public static final int shape_rectangle_transparent = 2131300242;
    public static final int shape_red_dot = 2131300243;
    public static final int shape_round_cake = 2131300244;
    public static final int shape_text_cursor = 2131300280;
    public static final int shape_weekly_share_preview_mask = 2131300282;
    public static final int share_bg_blue_corners = 2131300284;
    public static final int share_bg_white_corners = 2131300285;
    public static final int share_bg_white_corners_top = 2131300286;
    public static final int share_click_bg_list_item = 2131300287;
    public static final int smarthome_back_btn_arr = 2131300317;
    public static final int smarthome_big_phone_list_divider = 2131300318;
    public static final int smarthome_list_divider = 2131300327;
    public static final int smarthome_pad_list_divider = 2131300328;
    public static final int smarthome_pad_port_list_divider = 2131300329;
    public static final int speaker_background_dialog = 2131300338;
    public static final int speaker_common_dialog_button_click_bg = 2131300344;
    public static final int speaker_devices_img_default = 2131300347;
    public static final int speaker_drawable_bg = 2131300348;
    public static final int speaker_ic_help = 2131300358;
    public static final int speaker_item_back = 2131300380;
    public static final int speaker_pos_drawable_bg = 2131300383;
    public static final int speaker_volume_seek_bar_bg = 2131300387;
    public static final int speaker_volume_seekbar_thumb = 2131300388;
    public static final int spinner_menu = 2131300389;
    public static final int spinner_menu_no_dark = 2131300390;
    public static final int splash_timer_view_bg = 2131300392;
    public static final int squarebanner = 2131300393;
    public static final int star_focused_bkg = 2131300394;
    public static final int star_hovered_bkg = 2131300395;
    public static final int subtab_color_selector = 2131300402;
    public static final int switch_bottom_white = 2131300414;
    public static final int switch_top_circle = 2131300415;
    public static final int tab_main_left_header = 2131300418;
    public static final int tab_main_left_normal = 2131300419;
    public static final int tab_main_left_press = 2131300420;
    public static final int tab_main_right_header = 2131300426;
    public static final int tab_main_right_normal = 2131300427;
    public static final int tab_main_right_press = 2131300428;
    public static final int table_dialog_close = 2131300434;
    public static final int test_custom_background = 2131300436;
    public static final int thumb_speaker_volume = 2131300439;
    public static final int time_wheel_divider = 2131300440;
    public static final int timer_list_view_divider = 2131300441;
    public static final int timer_list_view_divider_24 = 2131300442;
    public static final int toast = 2131300443;
    public static final int toast_new_bg = 2131300444;
    public static final int toolbar_background = 2131300445;
    public static final int tooltip_frame_dark = 2131300446;
    public static final int tooltip_frame_light = 2131300447;
    public static final int top_picture_shape = 2131300448;
    public static final int upgrade_progressbar_color = 2131300451;
    public static final int upsdk_cancel_bg = 2131300452;
    public static final int upsdk_cancel_normal = 2131300453;
    public static final int upsdk_cancel_pressed_bg = 2131300454;
    public static final int upsdk_third_download_bg = 2131300455;
    public static final int user_explain = 2131300456;
    public static final int vertical_divider_shape = 2131300457;
    public static final int view_pager_dot_normal = 2131300459;
    public static final int view_pager_dot_selected = 2131300460;
    public static final int vmall_ic_back_to_top = 2131300462;
    public static final int vmall_ic_back_to_top_pressed = 2131300463;
    public static final int vmall_public_back = 2131300464;
    public static final int voice = 2131300465;
    public static final int weight_list_divider = 2131300549;
    public static final int wheel_color_bg = 2131300550;
    public static final int wheel_color_bg_1 = 2131300551;
    public static final int wheel_val = 2131300552;
    public static final int wheel_val_1 = 2131300553;
    
    static {
        // Each assignment stands alone and none reads another field. The order of statements here,
        // which differs from declaration order, has no effect on the result. Every blank final
        // declared above must appear here exactly once, or the class fails to compile.
        rolling_menu_public = 2131299992;
        rolling_menu_light = 2131299991;
        rolling_menu_kitchen = 2131299990;
        rolling_menu_safety = 2131299995;
        rolling_menu_rim = 2131299993;
        rolling_menu_routing = 2131299994;
        rolling_menu_film = 2131299986;
        rolling_menu_energy = 2131299984;
        rolling_menu_environment = 2131299985;
        rolling_menu_health = 2131299987;
        rolling_menu_clean = 2131299983;
        rolling_menu_bathroom = 2131299982;
        // These three values are not adjacent to each other in declaration order but are adjacent
        // in value: content 2131300191, footer 2131300194, header 2131300195. The inline devices
        // and devices_low ids fill 192 and 193.
        shape_card_header = 2131300195;
        shape_card_content = 2131300191;
        shape_card_footer = 2131300194;
        shape_card_one_data_bg = 2131300196;
        shape_goods_card_background = 2131300214;
        public_survey_item_bg_all_radius = 2131299925;
        // The lowest values in this class come from this block. 2131296748 for bg_tv_tag_blue is
        // the smallest, well below the inline ids, which start near 2131299637.
        cooperation_card_new_bg_blue = 2131296891;
        cooperation_card_new_bg_red = 2131296892;
        cooperation_card_new_mirror_bg_blue = 2131296893;
        cooperation_card_new_mirror_bg_red = 2131296894;
        device_loading_img = 2131296968;
        hwlist_pattern_arrow_right_mirror = 2131298071;
        // The two tag ids are consecutive, 2131296748 and 2131296749, in name order blue then red.
        bg_tv_tag_blue = 2131296748;
        bg_tv_tag_red = 2131296749;
        supervalue_new_blue_bg = 2131300404;
        supervalue_new_red_bg = 2131300405;
        // Assigned after the blue and red entries but holds the smallest of the three values,
        // 2131300403. Assignment order here carries no meaning for the numbers.
        supervalue_new_big_card_blue_bg = 2131300403;
        // Set to 2131299829. It sits between nfc_register_button_layout_bg (2131299828) and the
        // node_modules entries starting at 2131299832, again following name order. Each value must
        // keep matching the resource table packaged with the app, since editing a number here
        // points lookups at a different resource or none.
        no_network_wlan = 2131299829;
    }
}
