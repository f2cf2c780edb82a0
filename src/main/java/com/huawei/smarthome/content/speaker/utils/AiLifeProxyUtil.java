/*
 * Hands out the AiLifeProxy held in AppContext2.aiLifeProxy, logging an error when it is not set.
 */
package com.huawei.smarthome.content.speaker.utils;

import cafebabe.AppContext2;

import com.huawei.hilink.framework.kit.AiLifeProxy;

/**
 * aiLifeProxy工具类，用于获取AiLifeProxy
 */
public class AiLifeProxyUtil {
    public static final String TAG = AiLifeProxyUtil.class.getSimpleName();

    /**
     * aiLifeProxy
     */
    public static AiLifeProxy sAiLifeProxy;

    /**
     * 获取aiLifeProxy对象
     *
     * @return aiLifeProxy对象
     */
    public static AiLifeProxy getAiLifeProxy() {
        // Read fresh from AppContext2 on every call, not from sAiLifeProxy.
        AiLifeProxy aiLifeProxy = AppContext2.aiLifeProxy;
        // A missing proxy is only logged and null is still returned, so callers must check the
        // result.
        if (aiLifeProxy == null) {
            Log.error(TAG, new Object[] {"aiLifeProxy is null"});
        }
        return aiLifeProxy;
    }
}
