/*
 * Provides the callback passed to the notify service; its callback method ignores every intent.
 */
package com.huawei.hiscenario.backend;

import android.content.Intent;

import com.huawei.hiscenario.core.IHiscenarioServiceCallback;

public class ServiceCallback extends IHiscenarioServiceCallback.Stub {
    @Override
    public void callback(Intent intent) {

    }
}
