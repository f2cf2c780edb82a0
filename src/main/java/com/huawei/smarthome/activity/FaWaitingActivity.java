/*
 * Keeps this screen open until the device named by the exec_id extra is usable in the local
 * database and its product profile exists, then posts a boot event and closes. onCreate checks the
 * network and the intent, then creates a main-looper WaitingHandler and queues an immediate check
 * and a 10-second timeout. Each check moves through two stages and re-queues itself every 500 ms
 * until both are done. The activity's public flags carry progress from one check to the next, and
 * the timeout shows a network toast and closes instead.
 */
package com.huawei.smarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.AppContextHelper;
import cafebabe.CloudDevicesCallback;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceConfigManager;
import cafebabe.FaDeepLinkCache;
import cafebabe.AppLogger;
import cafebabe.SharedHelpers;
import cafebabe.WeakHandler;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.startup.BootAction;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

/**
 * 通过FA跳转APP等待设备下发页面
 *
 */
public class FaWaitingActivity extends BaseActivity {
    public static final String TAG = FaWaitingActivity.class.getSimpleName();
    /**
     * Device id read from the exec_id extra. Each device-stage check uses it as the database
     * lookup key.
     */
    public String execId;
    /**
     * Once true, later checks skip the database lookup and reuse productId.
     */
    public boolean hasDevice = false;
    public String productId;
    /**
     * Re-read from DeviceProfileManager on each poll until it becomes true.
     */
    public boolean hasProfile = false;
    /**
     * Makes sure the profile download is requested at most once per screen, however many polls
     * run.
     */
    public boolean profileRequested = false;

    public static class WaitingHandler extends WeakHandler {
        public WaitingHandler(FaWaitingActivity activity, Looper looper, CloudDevicesCallback callback) {
            super(activity, looper);
        }

        @Override
        public void handleMessage(Object obj, Message msg) {
            FaWaitingActivity activity = (FaWaitingActivity) obj;
            // Ignores a message that carries no activity or no message object.
            if (activity == null || msg == null) {
                AppLogger.error(false, TAG, "object or msg is null !");
                return;
            }
            switch (msg.what) {
                // 0: check device and profile, then jump; 1: waiting timed out
                case 0:
                    AppLogger.info(false, TAG, "MSG_CHECK_AND_JUMP");
                    checkAndJump(activity);
                    break;
                // Fires only if no check has finished within 10 seconds, because a completed check
                // clears every queued message, this one included.
                case 1:
                    AppLogger.info(false, TAG, "MSG_CHECK_TIMEOUT");
                    ToastUtil.showToast(activity, R.string.network_unusual);
                    activity.finish();
                    break;
                default:
                    break;
            }
        }

        /**
         * Runs in order: device stage, then profile stage, then finish. Any stage that is not
         * ready re-queues message 0 and returns, so the later stages never run with a missing
         * productId.
         */
        private void checkAndJump(FaWaitingActivity activity) {
            AppLogger.info(true, TAG, "checkAndJump() mIsHasDevice = ", activity.hasDevice,
                    " mIsHasProfile = ", activity.hasProfile);
            if (!activity.hasDevice) {
                DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(activity.execId);
                // While the row is judged unsupported, each poll asks for another cloud device
                // fetch. Removing before sending keeps at most one check pending.
                if (FaDeepLinkCache.isUnsupportedDevice(deviceInfo)) {
                    AppLogger.info(true, TAG, "getCloudDevices()");
                    DeviceCacheApiImpl.instance.getCloudDevices("", new CloudDevicesCallback(activity), true);
                    removeMessages(0);
                    sendEmptyMessageDelayed(0, 500);
                    return;
                }
                activity.hasDevice = true;
                // This is the only place productId is set. The profile stage depends on it, so the
                // profile stage must not run before it.
                activity.productId = deviceInfo.getProductId();
                AppLogger.info(true, TAG, "checkAndJump() set mIsHasDevice = ", activity.hasDevice,
                        " set mProductId = ", activity.productId);
            }
            if (!activity.hasProfile) {
                activity.hasProfile = DeviceProfileManager.hasDeviceProfile(activity.productId);
                if (!activity.hasProfile) {
                    // Starts the download only on the first poll that finds no profile. Later
                    // polls just check again.
                    if (!activity.profileRequested) {
                        activity.profileRequested = true;
                        DeviceConfigManager.downloadDeviceConfigByProduct(activity.productId);
                    }
                    removeMessages(0);
                    sendEmptyMessageDelayed(0, 500);
                    return;
                }
                AppLogger.info(true, TAG, "checkAndJump() set mIsHasProfile = ", activity.hasProfile);
            }
            // Given the early returns above, both flags are always true when this point is
            // reached.
            if (activity.hasDevice && activity.hasProfile) {
                AppLogger.info(true, TAG, "checkAndJump() DEVICE_DATA_CHANGE");
                BootAction.postEvent(2);
                // Drops the pending timeout, so no network toast appears after a successful jump.
                removeCallbacksAndMessages(null);
                activity.finish();
            }
        }
    }

    /**
     * The handler of the latest screen; each onCreate replaces it. Each handler reschedules and
     * clears only its own queue, and onDestroy clears the queue of the handler that screen created.
     */
    public static volatile WaitingHandler waitingHandler;

    /**
     * The handler this instance created. onDestroy clears only this queue, even when
     * waitingHandler already points to a newer screen's handler.
     */
    private WaitingHandler ownHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, "FaWaitingActivity onCreate()");

        setContentView(R.layout.activity_fa_waiting);
        // On this path and the two below, no handler is created, so ownHandler stays null in
        // onDestroy.
        if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            AppLogger.info(true, TAG, "FaWaitingActivity network is not available");
            ToastUtil.showToast(this, R.string.network_unusual);
            finish();
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.error(true, TAG, "FaWaiting intent == null");
            finish();
            return;
        }
        execId = SharedHelpers.getSafeStringExtra(intent, "exec_id");
        if (TextUtils.isEmpty(execId)) {
            AppLogger.error(true, TAG, "FaWaiting mDeviceId isEmpty");
            finish();
            return;
        }
        // Uses the main looper, so checks, toasts and finish run on the UI thread.
        ownHandler = new WaitingHandler(this, Looper.getMainLooper(), null);
        waitingHandler = ownHandler;
        waitingHandler.removeMessages(0);
        waitingHandler.sendEmptyMessage(0);

        waitingHandler.removeMessages(1);
        // 10 * 1000 = 10000 ms before message 1 times out the wait.
        waitingHandler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    @Override
    public void onDestroy() {
        if (ownHandler != null) {
            ownHandler.removeCallbacksAndMessages(null);
        }
        // With all three flags true, any check that still runs on this instance skips both lookups
        // and the download request.
        hasDevice = true;
        hasProfile = true;
        profileRequested = true;
        super.onDestroy();
    }
}
