/*
 * Receives a result code through Android's ResultReceiver and copies it into the settings
 * activity's renameState field. The Handler given to the constructor decides which thread runs
 * onReceiveResult. The activity is held only weakly, so this receiver does not keep it alive.
 */
package com.huawei.app.devicecontrol.activity.devices.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;

import java.lang.ref.WeakReference;

/**
 *
 * 软键盘状态
 *
 */
@SuppressLint("ParcelCreator")
public class InputMethodResultReceiver extends ResultReceiver
{
    /**
     * Weak so the activity can be collected while the receiver is still referenced.
     */
    public WeakReference<DeviceSettingActivity> activityRef;

    public InputMethodResultReceiver(DeviceSettingActivity mActivity, Handler mHanlder) {
        super(mHanlder);
        activityRef = new WeakReference<DeviceSettingActivity>(mActivity);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        if (activityRef == null) {
            return;
        }
        DeviceSettingActivity mActivity = activityRef.get();
        // The activity has already been collected, so the result is dropped.
        if (mActivity == null) {
            return;
        }
        // The raw code is stored as it arrives, with no mapping.
        mActivity.renameState = resultCode;
    }
}
