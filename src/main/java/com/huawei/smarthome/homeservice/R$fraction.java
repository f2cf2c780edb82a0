package com.huawei.smarthome.homeservice;

/**
* fraction资源文件
*/
public final class R$fraction {

    /**
     * hwprogressbar_comet_tail_alpha_transfer_factor
     */
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 0x7f0a0000;
}
