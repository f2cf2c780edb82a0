package com.huawei.smarthome.common.ui;

/**
 * Each constant is a plurals resource ID, read with Resources.getQuantityString or
 * getQuantityText. The count passed in selects the grammatical form, and any format arguments fill
 * the chosen string. Type byte 0x12 differs from layouts: 2131886083 is 0x7F120003. Passing one of
 * these IDs to a layout call therefore fails to resolve.
 */
public final class R$plurals {
    public static final int IDS_plugin_settings_day_numbers = 2131886083;
    public static final int IDS_plugin_settings_hour_numbers = 2131886084;
    public static final int IDS_plugin_settings_minute_numbers = 2131886085;
    /**
     * The gap from entry 5 to 0x2D means other plurals exist in the table outside this class.
     * Numbers must stay unique and unchanged without a resource rebuild.
     */
    public static final int minute_numbers = 2131886125;
    public static final int mtrl_badge_content_description = 2131886128;
    public static final int page_progress = 2131886129;
    public static final int second_numbers = 2131886158;
    public static final int star_progress = 2131886175;
    public static final int total_page = 2131886176;
}
