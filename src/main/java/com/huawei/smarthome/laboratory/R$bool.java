package com.huawei.smarthome.laboratory;

/**
 * The type byte here is 0x05: 2131034112 is 0x7F050000. These IDs identify boolean resources and
 * are not the boolean values themselves.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    public static final int ga_autoActivityTracking = 2131034115;
    public static final int ga_dryRun = 2131034116;
    public static final int ga_optOut = 2131034117;
    public static final int ga_reportUncaughtExceptions = 2131034118;
    public static final int hwadvancedcardview_click_enable = 2131034119;
    public static final int hwedittext_is_single_line = 2131034120;
    public static final int hwprogressBar_glowing_enabled = 2131034121;
    public static final int mtrl_btn_textappearance_all_caps = 2131034122;
}
