/*
 * Not-connected state that HiscenarioClient uses before binding completes and after a disconnect
 * or unbind. isServiceConnected returns false, and every command throws HiscenarioException with
 * DEFAULT_NOT_CONNECTED.
 */
package com.huawei.wisescenario.aidl;

import com.huawei.hiscenario.core.IHiscenarioServiceCallback;
import com.huawei.wisescenario.aidl.inf.IHiscenarioApp;

/**
 * 默认绑定状态
 */
public class HiscenarioDefault implements IHiscenarioApp {
    @Override
    public void enableTextToSpeech(String args, IHiscenarioServiceCallback callback) {
        // The callback is never invoked here, so the exception is the only signal; callers must
        // check isServiceConnected first or catch it.
        throw new HiscenarioException(HiscenarioConstants.ServiceConfig.DEFAULT_NOT_CONNECTED);
    }

    @Override
    public boolean isServiceConnected() {
        return false;
    }

    @Override
    public void queryChannelInfo(IHiscenarioServiceCallback callback) {
        throw new HiscenarioException(HiscenarioConstants.ServiceConfig.DEFAULT_NOT_CONNECTED);
    }

    @Override
    public void queryCity(String args, IHiscenarioServiceCallback callback) {
        throw new HiscenarioException(HiscenarioConstants.ServiceConfig.DEFAULT_NOT_CONNECTED);
    }

    @Override
    public void queryScenario(String args, IHiscenarioServiceCallback callback) {
        throw new HiscenarioException(HiscenarioConstants.ServiceConfig.DEFAULT_NOT_CONNECTED);
    }

    @Override
    public void updateScenario(String args, IHiscenarioServiceCallback callback) {
        throw new HiscenarioException(HiscenarioConstants.ServiceConfig.DEFAULT_NOT_CONNECTED);
    }
}
