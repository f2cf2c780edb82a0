package com.huawei.zhixuan.sapplibrary;

/**
 * Array resources use type byte 0x03. The first field, 2130903041, is 0x7F030001, entry 1, so
 * entry 0 of this type has no field here.
 */
public final class R$array {
    public static final int age_group = 2130903041;
    public static final int ai_camera_push_path = 2130903042;
    public static final int ai_camera_push_title = 2130903043;
    /**
     * Gaps such as 2130903043 to 2130903055 mark table entries that are not declared in this
     * class. The IDs that are listed must stay exactly as they are.
     */
    public static final int artist_names = 2130903055;
    /**
     * This ID and the other *_whitelist_urls and list_url_allow IDs only point at array resources.
     * The URL contents live in the resource files, not in this class.
     */
    public static final int banner_whitelist_urls = 2130903056;
    public static final int coolplay_whitelist_urls = 2130903067;
    public static final int device_category = 2130903072;
    public static final int device_timer_custom_repeat = 2130903079;
    public static final int device_timer_custom_repeat_list = 2130903080;
    public static final int doorbell_push_new_title = 2130903081;
    public static final int doorbell_push_path = 2130903082;
    public static final int dst_7days_array = 2130903083;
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
    /**
     * This ID identifies an array resource only. It says nothing about how many items the array
     * holds or in what order; that comes from the resource definition.
     */
    public static final int faq_language_zh_country_code = 2130903099;
    public static final int feedback_homevision_fault_code = 2130903100;
    public static final int feedback_homevision_fault_type = 2130903101;
    public static final int feedback_homevision_fault_type_oversea = 2130903102;
    public static final int feedback_speaker_fault_code = 2130903103;
    public static final int global_knowledge_support_language = 2130903104;
    public static final int hilink_device_room_array = 2130903105;
    public static final int hiscenario_light_mode = 2130903106;
    public static final int host_operation_sub_items = 2130903110;
    public static final int hw_common_device_open_timing_repeat_text = 2130903115;
    public static final int hw_common_device_open_timing_repeat_text_new = 2130903116;
    public static final int hw_common_device_open_timing_repeat_text_old = 2130903117;
    public static final int index_more = 2130903118;
    public static final int language = 2130903120;
    public static final int language_content = 2130903121;
    public static final int language_content_fiji = 2130903122;
    public static final int language_fiji = 2130903125;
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
    public static final int router_beta_whitelist_add = 2130903143;
    public static final int router_subcategory = 2130903144;
    public static final int system_country = 2130903151;
    public static final int system_language = 2130903152;
    public static final int voip_rule_interval = 2130903153;
    public static final int voip_rule_suffix = 2130903154;

    public R$array() {
    }
}
