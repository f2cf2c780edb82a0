package com.huawei.zhixuan.sapplibrary;

/**
 * Fraction resources use type byte 0x0A, so 2131361792 is 0x7F0A0000, entry 0.
 */
public final class R$fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;

    public R$fraction() {
    }
}
