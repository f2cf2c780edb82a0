package com.huawei.smarthome.operation;

/**
 * ID of a fraction resource, type 0x0A. 2131361792 is 0x7F0A0000, the first entry of that type.
 */
public final class R$fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
}
