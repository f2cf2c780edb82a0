package com.huawei.smarthome.devicecontrol;

public final class R$fraction {
  /**
   * A fraction resource, read through Resources.getFraction with a base and a parent base value.
   */
  public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
}
