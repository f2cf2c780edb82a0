package com.huawei.smarthome.laboratory;

/**
 * The type byte here is 0x0A: 2131361792 is 0x7F0A0000, entry index 0. The constant is a resource
 * ID, not the fraction value itself.
 */
public final class R$fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
}
