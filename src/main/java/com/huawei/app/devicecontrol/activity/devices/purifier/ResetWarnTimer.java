package com.huawei.app.devicecontrol.activity.devices.purifier;

/**
 * @Description: 计时器
 */
public class ResetWarnTimer extends SpecialOfferAirCleanerActivity.WarnBlinkTimer {
    /**
     * 上下文
     */
    public final SpecialOfferAirCleanerActivity activity;

    /**
     * 构造方法
     *
     * @param activity          上下文
     * @param millisInFuture    倒计时总时长
     * @param countDownInterval 回调间隔
     */
    public ResetWarnTimer(SpecialOfferAirCleanerActivity activity, long millisInFuture, long countDownInterval) {
        // The outer activity instance is needed to construct the inner blink timer.
        activity.super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // Clearing the field lets startWarnTimer start a new blink later.
        activity.warnTimer = null;
    }
}
