package com.huawei.zhixuan.sapplibrary;

/**
 * Boolean resources use type byte 0x05. For example, 2131034112 is 0x7F050000, and entries 0
 * through 10 follow here without gaps.
 */
public final class R$bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_allow_stacked_button_bar = 2131034113;
    public static final int abc_config_actionMenuItemAllCaps = 2131034114;
    /**
     * The ga_* IDs reference stored boolean values. Reading them needs a Resources lookup at
     * runtime, because the constant is the ID and not the flag itself.
     */
    public static final int ga_autoActivityTracking = 2131034115;
    public static final int ga_dryRun = 2131034116;
    public static final int ga_optOut = 2131034117;
    public static final int ga_reportUncaughtExceptions = 2131034118;
    public static final int hwadvancedcardview_click_enable = 2131034119;
    public static final int hwedittext_is_single_line = 2131034120;
    public static final int hwprogressBar_glowing_enabled = 2131034121;
    public static final int mtrl_btn_textappearance_all_caps = 2131034122;

    public R$bool() {
    }
}
