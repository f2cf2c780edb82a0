/*
 * Reading lamp H5 page that listens on the event bus for "END_TOMATO_CLOCK_CALLBACK" and answers
 * by loading a JavaScript callback into the web view. Registration happens in init before the base
 * init; unregistration happens in onDestroy before the base teardown.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cafebabe.EventBus;
import cafebabe.AppLogger;

import com.huawei.smarthome.homecommon.ui.view.CustomDialog;

public class DeviceH5ReadingLampActivity extends DeviceH5SingleInstanceActivity {
    public static final String TAG = DeviceH5ReadingLampActivity.class.getSimpleName();

    @Override
    public void init() {
        EventBus.register(this, 2, "END_TOMATO_CLOCK_CALLBACK");
        super.init();
    }

    @Override
    public void onEvent(EventBus.Event2 event) {
        if (event != null) {
            // Every non-null event reaches the base handler first, before this class checks for
            // its own event name.
            super.onEvent(event);
            String action = event.name;
            Bundle bundle = event.bundle;
            if (action == null) {
                AppLogger.warn(true, TAG, "action == null");
                return;
            }
            if (action.equals("END_TOMATO_CLOCK_CALLBACK") && bundle != null) {
                // The callback name comes from the event bundle; events of this name without a
                // bundle are ignored.
                final String resultCallback = bundle.getString("resultCallback");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WebView webView = DeviceH5ReadingLampActivity.this.webView;
                        if (webView != null) {
                            WebSettings settings = webView.getSettings();
                            // These five web view settings are turned off each time, right before
                            // the callback URL is loaded.
                            settings.setAllowFileAccess(false);
                            settings.setAllowFileAccessFromFileURLs(false);
                            settings.setAllowUniversalAccessFromFileURLs(false);
                            settings.setAllowContentAccess(false);
                            settings.setGeolocationEnabled(false);
                            // The flag is "0" when needResumeRefresh is true and "1" otherwise. It
                            // is passed to buildJsCallback together with the callback name.
                            String resumeFlag = DeviceH5ReadingLampActivity.this.needResumeRefresh ? "0" : "1";
                            DeviceH5ReadingLampActivity deviceH5ReadingLampActivity = DeviceH5ReadingLampActivity.this;
                            deviceH5ReadingLampActivity.webView.loadUrl(deviceH5ReadingLampActivity.buildJsCallback(resultCallback, resumeFlag));
                            AppLogger.warn(true, DeviceH5ReadingLampActivity.TAG, "isResume :", resumeFlag);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering comes before super.onDestroy, so this activity leaves the bus before the
        // base teardown.
        EventBus.unregister(this);
        super.onDestroy();
        // loadingDialog is dismissed if it is still present after the base destroy.
        android.app.Dialog customDialog = this.loadingDialog;
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }
}
