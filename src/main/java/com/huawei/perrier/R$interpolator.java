package com.huawei.perrier;

public final class R$interpolator {
    /**
     * Each constant names an interpolator resource that has to be loaded, for example with
     * AnimationUtils.loadInterpolator, before it can be used. The _0 and _1 suffixes are separate
     * resources and are sorted by name.
     */
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    /**
     * This entry is sorted after the btn_ group by its name, and its value is not contiguous with
     * theirs.
     */
    public static final int fast_out_slow_in = 2131623947;
}
