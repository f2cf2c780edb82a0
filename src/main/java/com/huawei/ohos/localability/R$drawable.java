package com.huawei.ohos.localability;

/**
 * Drawable resource IDs. The dividers come in plain and _dark pairs.
 */
public final class R$drawable {
    public static final int alert_dialog_card = 2131296682;
    public static final int default_tapped_icon = 2131296923;
    public static final int divider = 2131296978;
    public static final int emui_horizontal_bolded_divider = 2131296998;
    public static final int emui_horizontal_bolded_divider_dark = 2131296999;
    public static final int emui_horizontal_bolded_divider_no_padding = 2131297000;
    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131297001;
    public static final int emui_horizontal_divider = 2131297002;
    public static final int emui_horizontal_divider_dark = 2131297003;
    public static final int emui_horizontal_divider_nopadding = 2131297004;
    public static final int emui_horizontal_divider_nopadding_dark = 2131297005;
    public static final int error_dialog_icon = 2131297056;
    public static final int hwprogressbar_bg_emui = 2131298090;
    public static final int hwprogressbar_horizontal_emui = 2131298093;
    public static final int hwprogressbar_horizontal_emui_dark = 2131298094;
    public static final int hwprogressbar_primary_emui = 2131298097;
    public static final int hwprogressbar_secondary_emui = 2131298101;
}
