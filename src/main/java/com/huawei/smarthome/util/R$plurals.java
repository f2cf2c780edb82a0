package com.huawei.smarthome.util;

/**
 * IDs of plural strings, read with Resources.getQuantityString, which picks the form for a given
 * count.
 */
public final class R$plurals {

    public static final int IDS_plugin_settings_day_numbers = 2131886083;

    public static final int IDS_plugin_settings_hour_numbers = 2131886084;

    public static final int IDS_plugin_settings_minute_numbers = 2131886085;

    public static final int minute_numbers = 2131886125;

    public static final int mtrl_badge_content_description = 2131886128;

    public static final int second_numbers = 2131886158;
}
