package com.huawei.perrier;

public final class R$integer {
    /**
     * Each value is the key of an integer resource, not the integer itself. The actual duration,
     * alpha or count has to be read through Resources, for example getInteger.
     */
    public static final int abc_config_activityDefaultDur = 2131558400;
    public static final int abc_config_activityShortDur = 2131558401;
    public static final int cancel_button_image_alpha = 2131558405;
    public static final int config_tooltipAnimTime = 2131558406;
    /**
     * The animation durations are resolved per configuration at runtime, so the same key can give
     * different numbers on different devices.
     */
    public static final int perrier_hwradiobutton_animation_duration = 2131558489;
    public static final int perrier_hwradiobutton_touch_scale_duration = 2131558490;
    public static final int status_bar_notification_info_maxnum = 2131558495;
}
