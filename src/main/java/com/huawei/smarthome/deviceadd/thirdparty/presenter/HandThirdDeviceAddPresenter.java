package com.huawei.smarthome.deviceadd.thirdparty.presenter;

import android.os.Looper;
import android.os.Message;

import cafebabe.AppLogger;
import cafebabe.ThirdPartyAddCallback;
import cafebabe.ThirdPartyAddProvider;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

import java.lang.ref.WeakReference;

/**
 * 第三方设备手动添加
 *
 * The add itself runs in the platform's add process, which HandDeviceAddActivity looks up; this
 * presenter holds the page, the product and the 30 s scan timeout (message 2), and reports a
 * failed scan to the page.
 */
public class HandThirdDeviceAddPresenter {
    public static final String TAG = "HandThirdDeviceAddPresenter";

    /**
     * The third-party add provider; while it is null the page scans with its own scanners.
     */
    public static ThirdPartyAddProvider provider;

    public final HandDeviceAddActivity activity;

    public final String productId;

    public final TimeoutHandler handler;

    public final ThirdPartyAddCallback callback;

    public HandThirdDeviceAddPresenter(HandDeviceAddActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
        this.handler = new TimeoutHandler(this);
        this.callback = new ProgressCallback(this);
    }

    /**
     * A scan that timed out or could not start shows the "device off" failure, which offers a
     * rescan.
     */
    public static void handleScanFail(HandThirdDeviceAddPresenter presenter) {
        presenter.handler.removeMessages(2);
        HandDeviceAddActivity activity = presenter.activity;
        if (HandDeviceAddActivity.isDestroyedOrFinishing(activity)) {
            return;
        }
        AppLogger.warn(true, TAG, new Object[]{"third party device scan failed"});
        activity.showProcessFailure(activity.getString(R.string.add_device_hand_device_statu_off_1),
            new PromptDialogFragment.ContentInfo());
    }

    /**
     * Given to the add process; holds the presenter weakly so a late report cannot keep the page.
     */
    public static class ProgressCallback implements ThirdPartyAddCallback {
        public final WeakReference<HandThirdDeviceAddPresenter> presenterRef;

        public ProgressCallback(HandThirdDeviceAddPresenter presenter) {
            presenterRef = new WeakReference<>(presenter);
        }
    }

    /**
     * Message 2 is the scan timeout.
     */
    public static class TimeoutHandler extends WeakHandler<HandThirdDeviceAddPresenter> {
        public TimeoutHandler(HandThirdDeviceAddPresenter presenter) {
            super(presenter, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(HandThirdDeviceAddPresenter presenter, Message message) {
            if (presenter != null && message != null && message.what == 2) {
                handleScanFail(presenter);
            }
        }
    }
}
