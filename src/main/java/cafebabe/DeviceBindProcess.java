package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.ui.dialog.PromptDialogFragment;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * The network config of a Wi-Fi device on the manual add page: message 1 hands the home Wi-Fi and
 * the device to the core service's configuration and registration (with the bind params the page
 * set). Its steps and end go to the page's register listener when there is one (the register
 * presenter), else, when the router adds the device, the router's registration decides; a failure
 * without a listener, or the phone's Wi-Fi going off during the bind, shows the page's failure.
 */
public class DeviceBindProcess {
    private static final String TAG = "aw2";

    private static final int MSG_START_BIND = 1;

    public final HandDeviceAddActivity activity;

    public final AddDeviceInfo deviceInfo;

    public final String ssid;

    public final String password;

    public final boolean isDirectAdd;

    public BindRequestParams bindParams;

    public volatile boolean isFinished = true;

    /**
     * Hears the bind: passes each step and the end to the page's register listener.
     */
    public final BaseListener registerInfo = new BaseListener() {
        @Override
        public void onSuccess(Object result) {
            boolean wasRunning = !isFinished;
            isFinished = true;
            if (wasRunning) {
                unregisterWifiReceiver();
            }
            AppLogger.info(true, TAG, new Object[] {"device bind success"});
            BaseListener listener = getRegisterListener();
            if (listener != null) {
                listener.onSuccess(result);
            }
        }

        @Override
        public void onFailure(Object error) {
            boolean wasRunning = !isFinished;
            isFinished = true;
            if (wasRunning) {
                unregisterWifiReceiver();
            }
            AppLogger.warn(true, TAG, new Object[] {"device bind failure ", error});
            BaseListener listener = getRegisterListener();
            if (listener != null) {
                listener.onFailure(error);
                return;
            }
            showFailure();
        }

        @Override
        public void onStatus(int status) {
            BaseListener listener = getRegisterListener();
            if (listener != null) {
                listener.onStatus(status);
            }
        }
    };

    /**
     * Ends a running bind as failed when the phone's Wi-Fi is switched off.
     */
    public final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                return;
            }
            int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
            if (state == WifiManager.WIFI_STATE_DISABLED && !isFinished) {
                AppLogger.warn(true, TAG, new Object[] {"wifi disabled during bind"});
                registerInfo.onFailure(-1);
            }
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public DeviceBindProcess(HandDeviceAddActivity activity, AddDeviceInfo deviceInfo, String ssid, String password,
        boolean isDirectAdd) {
        this.activity = activity;
        this.deviceInfo = deviceInfo;
        this.ssid = ssid;
        this.password = password;
        this.isDirectAdd = isDirectAdd;
    }

    private boolean handleMessage(Message message) {
        if (message.what != MSG_START_BIND) {
            return false;
        }
        if (bindParams == null || deviceInfo == null) {
            AppLogger.warn(true, TAG, new Object[] {"start bind params error"});
            registerInfo.onFailure(-1);
            return true;
        }
        AppLogger.info(true, TAG, new Object[] {"start bind, directAdd ", isDirectAdd, " byRouter ",
            bindParams.isAddByRouter});
        isFinished = false;
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        BroadcastUtil.registerSystemReceiver(activity, wifiStateReceiver, filter);
        AiLifeDeviceManager.getInstance().startSoftApNetworkConfig(ssid, password, deviceInfo, bindParams);
        return true;
    }

    private void unregisterWifiReceiver() {
        // Registered on the application context by BroadcastUtil, so it is released there too.
        BroadcastUtil.unregisterSystemReceiver(activity, wifiStateReceiver);
    }

    private BaseListener getRegisterListener() {
        BindRequestParams params = bindParams;
        return params != null && params.registerListener instanceof BaseListener
            ? (BaseListener) params.registerListener : null;
    }

    private void showFailure() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        PromptDialogFragment.ContentInfo contentInfo = new PromptDialogFragment.ContentInfo();
        contentInfo.title = activity.getString(R.string.add_soft_ap_device_connect_device_fail);
        activity.showProcessFailure(activity.getString(R.string.homecommon_sdk_add_device_bind_failure), contentInfo);
    }
}
