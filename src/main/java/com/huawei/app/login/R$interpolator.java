package com.huawei.app.login;

public final class R$interpolator {
    /**
     * These are interpolator resource IDs under type 0x0E. For example, 2131623936 is 0x7F0E0000,
     * which is entry 0, and each later field adds one.
     */
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    /**
     * The number in the name is part of the resource name, and the constant is its ID, not a curve
     * parameter.
     */
    public static final int cubic_bezier_interpolator_type_20_80 = 2131623942;
    public static final int cubic_bezier_interpolator_type_20_90 = 2131623943;
    public static final int cubic_bezier_interpolator_type_33_33 = 2131623944;
    public static final int cubic_bezier_interpolator_type_80_05 = 2131623945;
    public static final int cubic_bezier_interpolator_type_onshot_bounce = 2131623946;
    public static final int fast_out_slow_in = 2131623947;
    public static final int mtrl_fast_out_linear_in = 2131623948;
    public static final int mtrl_fast_out_slow_in = 2131623949;
    public static final int mtrl_linear = 2131623950;
    public static final int mtrl_linear_out_slow_in = 2131623951;

    /**
     * This is a holder for constants only.
     */
    public R$interpolator() {
    }
}
