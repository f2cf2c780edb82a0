/*
 * Handles taps on the title-bar back button of DeviceBleControlMainActivity. It first calls
 * dismissWithCallback on the NpsCheckManager singleton. If the activity's goBackInWeb flag is set,
 * it runs the page's goBack script; otherwise it calls lockOrientationIfPhone and finishes the
 * activity.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.view.View;

import cafebabe.NpsCheckManager;

public class BackClickListener implements View.OnClickListener {
    private final DeviceBleControlMainActivity owner;

    public BackClickListener(DeviceBleControlMainActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        NpsCheckManager.getInstance().dismissWithCallback();
        if (owner.goBackInWeb) {
            owner.webView.loadUrl("javascript:goBack()");
            return;
        }
        owner.lockOrientationIfPhone();
        owner.finish();
    }
}
