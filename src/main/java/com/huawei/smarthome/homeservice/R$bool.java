package com.huawei.smarthome.homeservice;

/**
* bool资源文件
*/
public final class R$bool {

    /**
     * abc_action_bar_embed_tabs
     */
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    /**
     * abc_allow_stacked_button_bar
     */
    public static final int abc_allow_stacked_button_bar = 0x7f050001;

    /**
     * abc_config_actionMenuItemAllCaps
     */
    public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;

    /**
     * ga_autoActivityTracking
     */
    public static final int ga_autoActivityTracking = 0x7f050003;

    /**
     * ga_dryRun
     */
    public static final int ga_dryRun = 0x7f050004;

    /**
     * ga_optOut
     */
    public static final int ga_optOut = 0x7f050005;

    /**
     * ga_reportUncaughtExceptions
     */
    public static final int ga_reportUncaughtExceptions = 0x7f050006;

    /**
     * hwadvancedcardview_click_enable
     */
    public static final int hwadvancedcardview_click_enable = 0x7f050007;

    /**
     * hwedittext_is_single_line
     */
    public static final int hwedittext_is_single_line = 0x7f050008;

    /**
     * hwprogressBar_glowing_enabled
     */
    public static final int hwprogressBar_glowing_enabled = 0x7f050009;

    /**
     * mtrl_btn_textappearance_all_caps
     */
    public static final int mtrl_btn_textappearance_all_caps = 0x7f05000a;
}
