package com.huawei.iotplatform.appcommon.securitycontrol;

/**
 * Pass these ids to AnimationUtils.loadInterpolator(context, id); they are not Interpolator
 * objects. Values run consecutively only within the btn_ group.
 */
public final class R$interpolator {
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    public static final int fast_out_slow_in = 2131623947;
}
