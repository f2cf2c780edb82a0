package com.huawei.smarthome.util;

/**
 * These are integer resource identifiers. 2131558400 is 0x7F0D0000, type byte 0x0D, entry 0. The
 * number is a handle, not the integer itself. Read the actual value through Resources.getInteger
 * with the constant.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int app_bar_elevation_anim_duration = 2131558402;
    public static final int bottom_sheet_slide_duration = 2131558404;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    public static final int design_snackbar_text_max_lines = 2131558407;
    public static final int design_tab_indicator_anim_duration_ms = 2131558408;
    public static final int hide_password_duration = 2131558410;
    /**
     * Read through Resources.getInteger; using the constant directly as a count would give a
     * number in the billions.
     */
    public static final int mtrl_badge_max_character_count = 2131558479;
    public static final int mtrl_btn_anim_delay_ms = 2131558480;
    public static final int mtrl_btn_anim_duration_ms = 2131558481;
    public static final int mtrl_calendar_header_orientation = 2131558482;
    public static final int mtrl_calendar_selection_text_lines = 2131558483;
    public static final int mtrl_calendar_year_selector_span = 2131558484;
    public static final int mtrl_card_anim_delay_ms = 2131558485;
    public static final int mtrl_card_anim_duration_ms = 2131558486;
    public static final int mtrl_chip_anim_duration = 2131558487;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131558488;
    public static final int show_password_duration = 2131558494;
    public static final int status_bar_notification_info_maxnum = 2131558495;
}
