package com.huawei.smarthome.operation;

/**
 * Resource IDs for array resources, type 0x03. 2130903040 is 0x7F030000.
 */
public final class R$array {
    public static final int IDS_device_week_of_day = 2130903040;
    public static final int age_group = 2130903041;
    public static final int ai_camera_push_path = 2130903042;
    public static final int ai_camera_push_title = 2130903043;
    public static final int airPurifier_mode = 2130903044;
    public static final int airPurifier_wind = 2130903045;
    public static final int air_cleaner_wind_speed = 2130903046;
    public static final int air_conditioner_direction = 2130903047;
    public static final int air_conditioner_mode = 2130903048;
    public static final int air_conditioner_speed = 2130903049;
    public static final int air_mode_temp = 2130903050;
    public static final int air_mode_wind = 2130903051;
    public static final int air_mode_wind_dir = 2130903052;
    public static final int aircleaner_stepDescriptions_array = 2130903053;
    public static final int aircleaner_steps_array = 2130903054;
    public static final int artist_names = 2130903055;
    public static final int banner_whitelist_urls = 2130903056;
    public static final int bath_heater_mode = 2130903057;
    public static final int bath_heater_strong = 2130903058;
    public static final int bodyweight_level_1 = 2130903059;
    public static final int bodyweight_sort_1 = 2130903060;
    public static final int circle_percent_view_bottom_colors = 2130903061;
    public static final int circle_percent_view_bottom_gray_colors = 2130903062;
    /**
     * The sequence skips 2130903063 to 2130903066 and also 2130903068. These IDs are absent from
     * this class, so nothing here refers to them.
     */
    public static final int coolplay_whitelist_urls = 2130903067;
    public static final int curtain_show_background_image_array = 2130903069;
    public static final int curtain_show_background_picture_array = 2130903070;
    public static final int delay_alarm_array = 2130903071;
    public static final int device_category = 2130903072;
    public static final int device_control_oven_mode = 2130903073;
    public static final int device_kitchenventilator_airquality = 2130903074;
    public static final int device_kitchenventilator_mode = 2130903075;
    public static final int device_steamer_faultdetection = 2130903076;
    public static final int device_steamer_mode = 2130903077;
    public static final int device_steamer_status = 2130903078;
    public static final int device_timer_custom_repeat = 2130903079;
    public static final int device_timer_custom_repeat_list = 2130903080;
    public static final int doorbell_push_new_title = 2130903081;
    public static final int doorbell_push_path = 2130903082;
    public static final int dst_7days_array = 2130903083;
    public static final int es_latinoamericano_country = 2130903084;
    public static final int fan_mode_card_1 = 2130903085;
    public static final int faq_language_ar_country = 2130903086;
    public static final int faq_language_country = 2130903087;
    public static final int faq_language_de_country = 2130903088;
    public static final int faq_language_el_country = 2130903089;
    public static final int faq_language_en_country = 2130903090;
    public static final int faq_language_es_country = 2130903091;
    public static final int faq_language_fa_country = 2130903092;
    public static final int faq_language_fr_country = 2130903093;
    public static final int faq_language_my_country = 2130903094;
    public static final int faq_language_nl_country = 2130903095;
    public static final int faq_language_pt_country = 2130903096;
    public static final int faq_language_ro_country = 2130903097;
    public static final int faq_language_ru_country = 2130903098;
    public static final int faq_language_zh_country_code = 2130903099;
    public static final int feedback_homevision_fault_code = 2130903100;
    public static final int feedback_homevision_fault_type = 2130903101;
    public static final int feedback_homevision_fault_type_oversea = 2130903102;
    public static final int feedback_speaker_fault_code = 2130903103;
    public static final int global_knowledge_support_language = 2130903104;
    public static final int hilink_device_room_array = 2130903105;
    public static final int hiscenario_light_mode = 2130903106;
    /**
     * The jump from 2130903106 to 2130903110, and on to 2130903114, means entries in between are
     * not declared in this class.
     */
    public static final int host_operation_sub_items = 2130903110;
    public static final int humitifier_num = 2130903114;
    public static final int hw_common_device_open_timing_repeat_text = 2130903115;
    public static final int hw_common_device_open_timing_repeat_text_new = 2130903116;
    public static final int hw_common_device_open_timing_repeat_text_old = 2130903117;
    public static final int index_more = 2130903118;
    public static final int inist_alarm_array = 2130903119;
    public static final int language = 2130903120;
    public static final int language_content = 2130903121;
    public static final int language_content_fiji = 2130903122;
    public static final int language_country_code = 2130903123;
    public static final int language_country_code_music = 2130903124;
    public static final int language_fiji = 2130903125;
    public static final int light_mode = 2130903127;
    public static final int light_mode_new = 2130903128;
    public static final int list_commonData = 2130903129;
    public static final int list_day_of_week_name = 2130903130;
    public static final int list_repeat_name = 2130903131;
    public static final int list_url_allow = 2130903132;
    public static final int memory_switch_status = 2130903133;
    public static final int music_albumIds = 2130903134;
    public static final int music_names = 2130903135;
    public static final int music_tokens_urls = 2130903136;
    public static final int psi_dft_eventid = 2130903137;
    public static final int psi_dft_op = 2130903138;
    public static final int psi_dft_type = 2130903139;
    public static final int recommed_101v = 2130903140;
    public static final int ring_number_array = 2130903141;
    public static final int ring_times_array = 2130903142;
    public static final int router_beta_whitelist_add = 2130903143;
    public static final int router_subcategory = 2130903144;
    /**
     * This field is left blank and assigned in the static block, so it is not inlined and not
     * usable as a case label. Its value, 2130903145, still falls between its neighbours.
     */
    public static final int score_sign_days_date;
    public static final int siemens_air_detector_popular_cities_array = 2130903146;
    public static final int siemens_air_detector_popular_cities_code_array = 2130903147;
    public static final int siemens_air_detector_popular_cities_for_province_array = 2130903148;
    public static final int switch_ch = 2130903150;
    public static final int system_country = 2130903151;
    public static final int system_language = 2130903152;
    public static final int voip_rule_interval = 2130903153;
    public static final int voip_rule_suffix = 2130903154;
    public static final int washer_wash_mode = 2130903155;
    public static final int washer_water_level = 2130903156;
    public static final int water_boiler_fault_info_array = 2130903157;
    public static final int water_boiler_fault_reason_array = 2130903158;
    public static final int water_boiler_fault_solution_array = 2130903159;
    public static final int water_boiler_temperature_tea = 2130903160;
    public static final int water_boiler_work_mode_name = 2130903161;
    public static final int water_boiler_work_mode_temperature = 2130903162;
    public static final int water_boiler_work_mode_user = 2130903163;

    static {
        // This must be the only assignment to this final field.
        score_sign_days_date = 2130903145;
    }
}
