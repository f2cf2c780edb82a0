package com.huawei.smarthome.db;

/**
 * Plural IDs use type byte 0x12. 2131886083 is 0x7F120003, entry 3. They are read through the
 * plurals API; reading one as a plain string gives the wrong type.
 */
public final class R$plurals {
    public static final int IDS_plugin_settings_day_numbers = 2131886083;
    public static final int IDS_plugin_settings_hour_numbers = 2131886084;
    public static final int IDS_plugin_settings_minute_numbers = 2131886085;
    /**
     * Entry 0x2D (45) follows 0x05. The gap is entries that this class does not list.
     */
    public static final int minute_numbers = 2131886125;
    public static final int mtrl_badge_content_description = 2131886128;
    public static final int second_numbers = 2131886158;
}
