package com.huawei.perrier.ota.base.ui;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.perrier.ota.base.event.Event;

import cafebabe.AppUtils;

import java.io.Serializable;

/**
 * Base of the OTA services. A service whose shouldRegisterReceiver answers true receives the
 * module's events (sent with AppUtils.sendEvent) in onEvent while it runs, like BaseActivity.
 */
public abstract class BaseService extends Service {
    private BroadcastReceiver mEventReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        if (shouldRegisterReceiver()) {
            mEventReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Serializable event = intent.getSerializableExtra("KEY_EVENT");
                    if (event instanceof Event) {
                        onEvent((Event) event);
                    }
                }
            };
            AppUtils.registerEventReceiver(mEventReceiver);
        }
    }

    @Override
    public void onDestroy() {
        if (mEventReceiver != null) {
            AppUtils.unregisterEventReceiver(mEventReceiver);
            mEventReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Whether this service receives the module's events.
     */
    public boolean shouldRegisterReceiver() {
        return false;
    }

    /**
     * An event of the module, on the main thread.
     */
    public void onEvent(Event event) {
    }
}
