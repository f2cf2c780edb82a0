/*
 * Handles an NFC-triggered launch aimed at one device. It checks the feature switch, the login
 * state and the network, then reads a device id and an action from the launching intent. It looks
 * the device up in the local database and either forwards the action to the device, opens an
 * offline page, or falls back to the main screen. All work happens inside onCreate, and every
 * branch ends by finishing this activity. gotoMainActivity is the shared fallback, and its launch
 * type tells the main screen why it was opened: 0 for feature off or no login, 1 for an empty
 * device id, 2 for an unknown device.
 */
package com.huawei.smarthome.homepage.shortcut;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.ActivityLauncher;
import cafebabe.SafeActivityStarter;
import cafebabe.AppContext2;
import cafebabe.ConnectionState;
import cafebabe.FaqFeedbackManager;
import cafebabe.GrsUrlManager;
import cafebabe.JsonUtils;
import cafebabe.AccountLoginManager;
import cafebabe.Logger2;
import cafebabe.NfcExecNotifier;
import cafebabe.RoomInfoMapper;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 提供NFC跳转服务
 */
public class NfcDeviceExecActivity extends Activity {
    private static final String TAG = "NfcRouterExecActivity";
    /**
     * Filled in onCreate only when the launching intent is non-null. extras is only checked for
     * null; values are read through safeIntent.
     */
    public SafeIntent safeIntent = null;
    public Bundle extras = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.info(true, TAG, new Object[]{"onCreate"});
        // Both gates run before any SDK or connection setup, so a disabled feature or a logged-out
        // account opens the main screen with launch type 0 and does nothing else.
        if (!CustCommUtil.isFeatureEnabled()) {
            gotoMainActivity(0);
            finish();
            return;
        }
        if (!AccountLoginManager.isAccountLoggedIn()) {
            gotoMainActivity(0);
            finish();
            return;
        }
        // SDK and connection state are initialised only after both gates pass.
        GrsUrlManager.initGrsSdk(this);
        ConnectionState.getInstance().init();
        Intent intent = getIntent();
        if (intent != null) {
            this.safeIntent = new SafeIntent(intent);
            this.extras = this.safeIntent.getExtras();
        }

        // Starts true, so below API 23, or when the connectivity manager or capabilities are
        // unavailable, only NetworkUtil.isNetworkAvailable decides. It turns false only when the
        // active network's capabilities lack capability 16.
        boolean isNetValidate = true;
        if (Build.VERSION.SDK_INT >= 23) {
            ConnectivityManager connectivity = AppContext2.getConnectivityManager();
            if (connectivity != null) {
                NetworkCapabilities networkCapabilities = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
                if (networkCapabilities != null) {
                    isNetValidate = networkCapabilities.hasCapability(16);
                } else {
                    Logger2.warn(true, TAG, new Object[] { "networkCapabilities is null" });
                }
            } else {
                Logger2.warn(true, TAG, new Object[] { "connectivity is null" });
            }
        }
        Logger2.info(true, TAG, new Object[] { "isNetValidate=", Boolean.valueOf(isNetValidate) });
        // Both checks must pass; otherwise a network-error toast is shown and the activity closes.
        if (NetworkUtil.isNetworkAvailable(this) && isNetValidate) {
            String deviceId = "";
            String action = "";
            // Without an intent or extras there is nothing to read, so the user sees an
            // execution-failure toast.
            if (this.safeIntent == null || this.extras == null) {
                ToastUtil.showToast(this, R.string.smarthome_exec_fail);
                finish();
                return;
            }
            String deviceIdArg = this.safeIntent.getStringExtra("devId");
            if (!TextUtils.isEmpty(deviceIdArg)) {
                deviceId = deviceIdArg.trim();
            }
            SafeIntent actionIntent = this.safeIntent;
            if (actionIntent != null) {
                // The action is optional: a missing or blank extra leaves it as the empty string,
                // which is still passed on to sendNfcMessage.
                String actionArg = actionIntent.getStringExtra("action");
                if (!TextUtils.isEmpty(actionArg)) {
                    action = actionArg.trim();
                }
            }
            // An empty or whitespace-only devId opens the main screen with launch type 1, and this
            // path closes this activity.
            if (TextUtils.isEmpty(deviceId)) {
                Logger2.warn(true, TAG, new Object[]{"deviceId is empty"});
                gotoMainActivity(1);
                finish();
                return;
            }
            // An id with no row in the local device table opens the main screen with launch type
            // 2.
            DeviceInfoTable device = DataBaseApiBase.getSingleDevice(deviceId);
            if (device != null) {
                String deviceInfo = device.getDeviceInfo();
                // An empty stored JSON string skips parsing. Either that or a parse that yields
                // null leaves the entity null, and that branch just finishes without any message
                // to the user.
                AiLifeDeviceEntity aiLifeDeviceEntity = TextUtils.isEmpty(deviceInfo) ? null : JsonUtils.parseObject(deviceInfo, AiLifeDeviceEntity.class);
                if (aiLifeDeviceEntity == null) {
                    Logger2.warn(true, TAG, new Object[] { "should not be here" });
                    finish();
                } else if (TextUtils.isEmpty(aiLifeDeviceEntity.getStatus()) || "offline".equalsIgnoreCase(aiLifeDeviceEntity.getStatus())) {
                    // The product id is stored on the shared FAQ feedback manager before the
                    // offline page opens. The page receives the device as JSON plus the current
                    // home's room names.
                    FaqFeedbackManager.getInstance().prodId = aiLifeDeviceEntity.getProdId();
                    Intent offlineIntent = ActivityLauncher.createRouterIntent("router_offline");
                    offlineIntent.putExtra("transfer_device_info_flag", JSON.toJSONString(aiLifeDeviceEntity));
                    offlineIntent.putStringArrayListExtra("roomList", new ArrayList<>(Arrays.asList(RoomInfoMapper.getCurrentHomeRoomNames())));
                    offlineIntent.addFlags(335544320);
                    SafeActivityStarter.INSTANCE.startActivitySafely(this, offlineIntent);
                    finish();
                } else {
                    // Online devices are registered with DeviceManager first; then the NFC action
                    // is sent and listeners are notified that it ran.
                    DeviceManager.getInstance().setHilinkDeviceInfo(aiLifeDeviceEntity);
                    ActivityLauncher.sendNfcMessage(this, action, aiLifeDeviceEntity);
                    NfcExecNotifier.getInstance().notifyExecuted();
                    finish();
                }
            } else {
                gotoMainActivity(2);
                finish();
            }
        } else {
            ToastUtil.showToast(this, R.string.network_unusual);
            finish();
        }
    }

    /**
     * Picks the overseas or domestic main activity by region, both inside this app's package, and
     * passes launchType as the deepLinkLaunchType extra. Every caller finishes this activity right
     * after.
     */
    public final void gotoMainActivity(int launchType) {
        Logger2.info(true, TAG, new Object[]{"goto MainActivity"});
        Intent intent = new Intent();
        intent.addFlags(872415232);
        if (CustCommUtil.isGlobalRegion()) {
            intent.setClassName(getPackageName(), "com.huawei.smarthome.commoversea.ui.OverseaMainActivity");
        } else {
            intent.setClassName(getPackageName(), "com.huawei.smarthome.activity.MainActivity");
        }
        intent.putExtra("deepLinkLaunchType", launchType);
        startActivity(intent);
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        Logger2.info(true, TAG, new Object[]{"onDestroy"});
    }
}
