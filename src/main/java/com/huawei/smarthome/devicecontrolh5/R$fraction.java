package com.huawei.smarthome.devicecontrolh5;

/**
 * This is a fraction resource ID in the 0x7F0A type range: 2131361792 = 0x7F0A0000, at entry 0. It
 * has to be read as a fraction resource, not as an integer.
 */
public final class R$fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
}
