package com.huawei.smarthome.homecommon;

/**
 * A fraction resource ID, with type byte 0x09; 2131361792 is 0x7F090000. It is read through the
 * fraction lookup, not as a plain integer.
 */
public final class R$fraction {
  public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
}
