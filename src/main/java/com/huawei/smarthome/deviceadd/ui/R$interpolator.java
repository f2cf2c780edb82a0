package com.huawei.smarthome.deviceadd.ui;

/**
 * These ids name interpolator resources. They must be loaded as interpolators, for example through
 * AnimationUtils.loadInterpolator(context, id), before an animation can use them.
 */
public final class R$interpolator {
    /**
     * The _0 and _1 suffixes mark separate resources with separate ids. Swapping them compiles
     * fine but selects a different interpolator.
     */
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    /**
     * Like all fields here, these are inlined compile-time constants. A regenerated id requires
     * rebuilding every class that reads it.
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
}
