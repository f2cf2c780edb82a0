package com.huawei.smarthome.devicecontrol;

/**
 * Each field is the resource ID of a string or integer array, read through
 * Resources.getStringArray, getIntArray or obtainTypedArray. Several arrays seem to run in
 * parallel, and code that pairs them by index needs them to keep the same length.
 */
public final class R$array {
  /**
   * Fields with no value here are assigned in the static block below, which makes them runtime
   * constants rather than inlined numbers.
   */
  public static final int IDS_device_week_of_day;
  
  public static final int age_group = 2130903041;
  
  public static final int ai_camera_push_path = 2130903042;
  
  public static final int ai_camera_push_title = 2130903043;
  
  public static final int airPurifier_mode;
  
  public static final int airPurifier_wind;
  
  public static final int air_cleaner_wind_speed;
  
  public static final int air_conditioner_direction;
  
  public static final int air_conditioner_mode;
  
  public static final int air_conditioner_speed;
  
  public static final int air_mode_temp;
  
  public static final int air_mode_wind;
  
  public static final int air_mode_wind_dir;
  
  public static final int aircleaner_stepDescriptions_array;
  
  public static final int aircleaner_steps_array;
  
  public static final int artist_names = 2130903055;
  
  public static final int banner_whitelist_urls = 2130903056;
  
  public static final int bath_heater_mode;
  
  public static final int bath_heater_strong;
  
  public static final int bodyweight_level_1;
  
  public static final int bodyweight_sort_1;
  
  /**
   * An array of colours like this is normally read with obtainTypedArray, and the TypedArray it
   * returns must be recycled once the caller is done with it.
   */
  public static final int circle_percent_view_bottom_colors;
  
  public static final int circle_percent_view_bottom_gray_colors;
  
  public static final int coolplay_whitelist_urls = 2130903067;
  
  public static final int curtain_show_background_image_array;
  
  public static final int curtain_show_background_picture_array;
  
  public static final int delay_alarm_array;
  
  public static final int device_category = 2130903072;
  
  public static final int device_control_oven_mode;
  
  public static final int device_kitchenventilator_airquality;
  
  public static final int device_kitchenventilator_mode;
  
  public static final int device_steamer_faultdetection;
  
  public static final int device_steamer_mode;
  
  public static final int device_steamer_status;
  
  public static final int device_timer_custom_repeat;
  
  public static final int device_timer_custom_repeat_list = 2130903080;
  
  public static final int doorbell_push_new_title = 2130903081;
  
  public static final int doorbell_push_path = 2130903082;
  
  public static final int dst_7days_array = 2130903083;
  
  public static final int es_latinoamericano_country;
  
  public static final int fan_mode_card_1;
  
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
  
  public static final int host_operation_sub_items = 2130903110;
  
  public static final int humitifier_num;
  
  public static final int hw_common_device_open_timing_repeat_text = 2130903115;
  
  public static final int hw_common_device_open_timing_repeat_text_new = 2130903116;
  
  public static final int hw_common_device_open_timing_repeat_text_old = 2130903117;
  
  public static final int index_more = 2130903118;
  
  public static final int inist_alarm_array;
  
  public static final int language = 2130903120;
  
  public static final int language_content = 2130903121;
  
  public static final int language_content_fiji = 2130903122;
  
  public static final int language_country_code;
  
  public static final int language_country_code_music;
  
  public static final int language_fiji = 2130903125;
  
  public static final int light_mode;
  
  public static final int light_mode_new;
  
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
  
  public static final int ring_number_array;
  
  public static final int ring_times_array;
  
  public static final int router_beta_whitelist_add = 2130903143;
  
  public static final int router_subcategory = 2130903144;
  
  /**
   * These three arrays share a prefix, and code that reads them together expects matching
   * positions across them. Adding or removing an item in only one of them puts the entries out of
   * step.
   */
  public static final int siemens_air_detector_popular_cities_array;
  
  public static final int siemens_air_detector_popular_cities_code_array;
  
  public static final int siemens_air_detector_popular_cities_for_province_array;
  
  public static final int switch_ch;
  
  public static final int system_country = 2130903151;
  
  public static final int system_language = 2130903152;
  
  public static final int voip_rule_interval = 2130903153;
  
  public static final int voip_rule_suffix = 2130903154;
  
  public static final int washer_wash_mode;
  
  public static final int washer_water_level;
  
  public static final int water_boiler_fault_info_array;
  
  public static final int water_boiler_fault_reason_array;
  
  public static final int water_boiler_fault_solution_array;
  
  public static final int water_boiler_temperature_tea;
  
  public static final int water_boiler_work_mode_name;
  
  public static final int water_boiler_work_mode_temperature;
  
  public static final int water_boiler_work_mode_user;
  
  static {
    // Every field declared above without a value is assigned exactly once in this block. A field
    // left unassigned here makes the class fail to compile.
    IDS_device_week_of_day = 2130903040;
    airPurifier_mode = 2130903044;
    airPurifier_wind = 2130903045;
    air_cleaner_wind_speed = 2130903046;
    air_conditioner_direction = 2130903047;
    air_conditioner_mode = 2130903048;
    air_conditioner_speed = 2130903049;
    air_mode_temp = 2130903050;
    air_mode_wind = 2130903051;
    air_mode_wind_dir = 2130903052;
    aircleaner_stepDescriptions_array = 2130903053;
    aircleaner_steps_array = 2130903054;
    bath_heater_mode = 2130903057;
    bath_heater_strong = 2130903058;
    bodyweight_level_1 = 2130903059;
    bodyweight_sort_1 = 2130903060;
    circle_percent_view_bottom_colors = 2130903061;
    circle_percent_view_bottom_gray_colors = 2130903062;
    curtain_show_background_image_array = 2130903069;
    curtain_show_background_picture_array = 2130903070;
    delay_alarm_array = 2130903071;
    device_control_oven_mode = 2130903073;
    device_kitchenventilator_airquality = 2130903074;
    device_kitchenventilator_mode = 2130903075;
    device_steamer_faultdetection = 2130903076;
    device_steamer_mode = 2130903077;
    device_steamer_status = 2130903078;
    device_timer_custom_repeat = 2130903079;
    es_latinoamericano_country = 2130903084;
    fan_mode_card_1 = 2130903085;
    humitifier_num = 2130903114;
    inist_alarm_array = 2130903119;
    language_country_code = 2130903123;
    language_country_code_music = 2130903124;
    light_mode = 2130903127;
    light_mode_new = 2130903128;
    ring_number_array = 2130903141;
    ring_times_array = 2130903142;
    siemens_air_detector_popular_cities_array = 2130903146;
    siemens_air_detector_popular_cities_code_array = 2130903147;
    siemens_air_detector_popular_cities_for_province_array = 2130903148;
    switch_ch = 2130903150;
    washer_wash_mode = 2130903155;
    washer_water_level = 2130903156;
    // The fault info, reason and solution arrays appear to be read at the same index for one
    // fault. If so, their lengths and their order must match.
    water_boiler_fault_info_array = 2130903157;
    water_boiler_fault_reason_array = 2130903158;
    water_boiler_fault_solution_array = 2130903159;
    water_boiler_temperature_tea = 2130903160;
    water_boiler_work_mode_name = 2130903161;
    water_boiler_work_mode_temperature = 2130903162;
    water_boiler_work_mode_user = 2130903163;
  }
}
