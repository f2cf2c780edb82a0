package com.huawei.app.about;

/**
 * Fraction resource id. It is inlined into callers like the other constant tables.
 */
public final class R$fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;

    public R$fraction() {
    }
}
