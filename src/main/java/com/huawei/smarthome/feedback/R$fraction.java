package com.huawei.smarthome.feedback;

/**
 * Resource ID for a fraction resource, with type prefix 0x7F0A. 2131361792 is 0x7F0A0000, which is
 * entry 0.
 */
public final class R$fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
}
