package com.huawei.hiscenario;

import com.huawei.wisescenario.bean.DelayTimeResultParams;

/**
 * The type Delay time result listener
 */
public interface DelayTimeResultListener {
    /**
     * Get the delay time result
     *
     * @param delayTimeResultParams Delay time result bean
     */
    void onDelayTimeResult(DelayTimeResultParams delayTimeResultParams);
}
