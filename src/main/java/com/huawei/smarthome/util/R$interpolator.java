package com.huawei.smarthome.util;

/**
 * These are interpolator resource identifiers. 2131623936 is 0x7F0E0000, type byte 0x0E, entry 0.
 * Pass them to AnimationUtils.loadInterpolator; they are not interpolator objects or values
 * themselves.
 */
public final class R$interpolator {
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    public static final int fast_out_slow_in = 2131623947;
    public static final int mtrl_fast_out_linear_in = 2131623948;
    public static final int mtrl_fast_out_slow_in = 2131623949;
    public static final int mtrl_linear = 2131623950;
    public static final int mtrl_linear_out_slow_in = 2131623951;
}
