/*
 * Hands the launching intent to ProxyIntentHandler and finishes at once, setting no content of its
 * own.
 */
package com.huawei.smarthome.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cafebabe.ProxyIntentHandler;

/**
 * 插件通知转发页面
 */
public class PluginNotificationProxyActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent proxyIntent = getIntent();
        ProxyIntentHandler.handle(this, proxyIntent);
        // Finishing right after handling keeps this activity from staying in the back stack.
        finish();
    }
}
