package com.huawei.iotplatform.appcommon.securitycontrol;

/**
 * Fields are resource ids. Resources.getInteger(id) returns the configured number, which is not
 * the field value.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    public static final int status_bar_notification_info_maxnum = 2131558495;
}
