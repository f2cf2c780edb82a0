package com.huawei.smarthome.homeservice;

/**
* array资源文件
*/
public final class R$array {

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
