/*
 * Handles HiCar callbacks for the card and device managers; every callback shown ends by calling
 * stopSelf. In the global region each callback returns at once, and onCreate stops the service. f
 * sets up the session: it refreshes cards when an account is stored and the network is up,
 * registers the device manager's event listener, and fetches car attributes when HMS is logged in.
 * e runs the scene behind a clicked card. a(Bundle) tears the session down: it clears cards, binds
 * the disconnect callback to a matching plugin and unregisters the listener that f added.
 */
package com.huawei.smarthome.hicar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.AccountLoginHelper;
import cafebabe.AppContextHelper;
import cafebabe.EventBus;
import cafebabe.HiCarBleRegister;
import cafebabe.HiCarCardManager;
import cafebabe.HiCarDeviceInfoCallback;
import cafebabe.HiCarDeviceManager;
import cafebabe.HiCarDisconnectCallback;
import cafebabe.ListOps;
import cafebabe.AppLogger;
import cafebabe.RestfulService;
import cafebabe.StringUtils2;

import com.huawei.hicarsdk.controller.AbstractCarOperationService;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbmanager.PluginInfoTableManager;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.Iterator;
import java.util.List;

/**
 * HiCar 车机操作服务
 */
public class HiCarOperationService extends AbstractCarOperationService {
    public static final String TAG = HiCarOperationService.class.getSimpleName();
    /**
     * Always returns true.
     */
    @Override
    public boolean a() {
        return true;
    }

    /**
     * Removes the card with the given id from the card manager.
     */
    @Override
    public void a(int cardId) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        HiCarCardManager.getInstance().removeCardById(cardId);
        stopSelf();
    }

    /**
     * Ignores the bundle. The teardown happens in this order: clear all cards, notify a plugin,
     * then unregister the device listener.
     */
    @Override
    public void a(Bundle bundle) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        HiCarCardManager cardManager = HiCarCardManager.getInstance();
        AppLogger.info(true, "pj3", new Object[]{"onHiCarStopped()"});
        cardManager.removeAllCards();
        HiCarDeviceManager deviceManager = HiCarDeviceManager.getInstance();
        AppLogger.info(true, "m80", new Object[]{" HiCar disconnected"});
        HiCarBleRegister bleRegister = HiCarBleRegister.getInstance();
        AppLogger.info(true, "t80", new Object[]{"callPluginHiCarDisconnect"});
        List<PluginInfoTable> allInstalledInfo = PluginInfoTableManager.getInstance().getAllInstalledInfo();
        // With no installed plugins, only a warning is logged; the listener is still unregistered
        // below.
        if (StringUtils2.isListEmpty(allInstalledInfo)) {
            AppLogger.warn(true, "t80", new Object[]{"callPluginHiCarDisconnect allInstalledPluginInfo is empty"});
        } else {
            Iterator<PluginInfoTable> iterator = allInstalledInfo.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                PluginInfoTable pluginInfo = iterator.next();
                if (ProductUtils.isHiCarRegisterDevice(pluginInfo.getProductId())) {
                    AppLogger.info(true, "t80", new Object[]{"processDingDingPaiCarDevice"});
                    bleRegister.bindPlugin(pluginInfo.getPluginName(), pluginInfo.getBinderAction(),
                            new HiCarDisconnectCallback(bleRegister));
                    // Stops after the first plugin whose product id passes isHiCarRegisterDevice,
                    // so at most one plugin is bound.
                    break;
                }
            }
        }
        EventBus.unregister(deviceManager.mEventListener);
        stopSelf();
    }

    /**
     * b, c and d all return null.
     */
    @Override
    public Bundle b(Bundle bundle) {
        return null;
    }

    @Override
    public Bundle c(Bundle bundle) {
        return null;
    }

    @Override
    public Bundle d(Bundle bundle) {
        return null;
    }

    /**
     * A null bundle is only logged, and stopSelf still runs.
     */
    @Override
    public void e(Bundle bundle) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        if (bundle == null) {
            AppLogger.info(true, TAG, new Object[]{"bundle is null"});
        } else {
            AppLogger.info(true, TAG, new Object[]{"callbackApp"});
            HiCarCardManager cardManager = HiCarCardManager.getInstance();
            // The rule id arrives encrypted under the key hi_car_rule_id. Only the first card
            // whose rule matches runs its scene; if none matches, nothing runs.
            String ruleId = AesCryptUtils.aesDecrypt(bundle.getString("hi_car_rule_id"));
            if (TextUtils.isEmpty(ruleId)) {
                AppLogger.info(true, "pj3", new Object[]{"ruleId is null or empty"});
            } else {
                ListOps.find(cardManager.mHiCarCardEntities, entity -> HiCarCardManager.isSameRule(ruleId, entity))
                        .ifPresent(entity -> cardManager.executeScene(entity));
            }
            HiCarDeviceManager deviceManager = HiCarDeviceManager.getInstance();
            boolean isAlertFinish = bundle.getBoolean("isHiCarAlertFinish");
            AppLogger.info(true, "m80", new Object[]{"callbackApp isHiCarAlertFinish = ", Boolean.valueOf(isAlertFinish)});
            // The click flag is set before checkNeedLaunchApp is called with the stored device
            // tag.
            if (isAlertFinish) {
                deviceManager.mIsClickCardCallbackApp = true;
                deviceManager.checkNeedLaunchApp(deviceManager.mDeviceTag);
            }
        }
        stopSelf();
    }

    @Override
    public void f(Bundle bundle) {
        if (CustCommUtil.isGlobalRegion()) {
            return;
        }
        HiCarCardManager cardManager = HiCarCardManager.getInstance();
        // An empty stored last_id is treated as no account. In that case card setup is skipped,
        // but the device listener below is still registered.
        if (TextUtils.isEmpty(DataBaseApi.getInternalStorage("last_id"))) {
            AppLogger.info(true, "pj3", new Object[]{"hw account not login"});
        } else if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
            AppLogger.info(true, "pj3", new Object[]{"onHiCarStarted,network is not available"});
        } else {
            AppLogger.info(true, "pj3", new Object[]{"onHiCarStarted"});
            cardManager.registerEventListener();
            // Existing cards are cleared before refreshCards, after the card event listener is
            // registered.
            cardManager.removeAllCards();
            RestfulService.initClientBuilder();
            AccountLoginHelper.login(null, false);
            cardManager.refreshCards();
        }
        HiCarDeviceManager deviceManager = HiCarDeviceManager.getInstance();
        // Subscribes to two event names. a(Bundle) removes this subscription.
        EventBus.register(deviceManager.mEventListener, 0, "ailife_proxy_bind_success", "device_plugin_install_success");
        // This HMS login check is separate from the last_id check above, so device info can be
        // fetched even when card setup was skipped.
        if (!AccountLoginHelper.isHmsLoggedIn()) {
            AppLogger.warn(true, "m80", new Object[]{" hw account not login"});
        } else {
            AppLogger.info(true, "m80", new Object[]{" start get HiCar DeviceInfo"});
            deviceManager.getHiCarAttributes(new HiCarDeviceInfoCallback(deviceManager));
        }
        stopSelf();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (CustCommUtil.isGlobalRegion()) {
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // On API 26 and above, creates a channel named after the package with importance 3
        // (IMPORTANCE_DEFAULT). It then starts foreground with notification id 1038 and an empty
        // notification before stopping.
        if (Build.VERSION.SDK_INT >= 26 && (getSystemService("notification") instanceof NotificationManager)) {
            String packageName = getApplicationContext().getPackageName();
            NotificationChannel notificationChannel = new NotificationChannel(packageName, "HiCarOperationService", 3);
            ((NotificationManager) getSystemService("notification")).createNotificationChannel(notificationChannel);
            startForeground(1038, new Notification.Builder(this, packageName).build());
        }
        stopSelf();
        // 2 is START_NOT_STICKY, so the system does not recreate the service after it is killed.
        return 2;
    }
}
