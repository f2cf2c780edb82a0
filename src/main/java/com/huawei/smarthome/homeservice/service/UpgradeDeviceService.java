/*
 * Runs update checks, package downloads and change-log requests for a list of home devices, driven
 * by the action of each start intent. onStartCommand reads the device item or list from the
 * intent, and handleAction turns list actions into a flag that picks one check routine. Items of
 * type "001" go to RouterUpgrade (or to a background NewVersionTask); every other type goes to
 * HilinkUpgrade. Results come back through nested handler classes, which report them as
 * "ACTION_DEVICE_UPGRADE_STATUS_WRAPPER" broadcasts whose "state"/"result" pair encodes the
 * outcome. The service stops itself when it receives "action_stop_device_upgrade_service".
 */
package com.huawei.smarthome.homeservice.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import cafebabe.AppContext2;
import cafebabe.BroadcastSender;
import cafebabe.DeviceInfoUtils;
import cafebabe.DownloadMessageHandler;
import cafebabe.Logger2;
import cafebabe.NewVersionHandler;
import cafebabe.StringUtils2;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.WeakUpgradeHandler;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.selfupgrade.device.HilinkUpgrade;
import com.huawei.smarthome.homeservice.manager.selfupgrade.device.RouterUpgrade;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Started-only service: onBind returns null, so all work arrives through onStartCommand and ends
 * with START_NOT_STICKY, meaning a killed process does not replay the intent.
 */
public class UpgradeDeviceService extends Service {
    public static final String TAG = UpgradeDeviceService.class.getSimpleName();

    /**
     * Set only in onCreate after the area check passes; onStartCommand uses null here as the sign
     * that setup was skipped.
     */
    public HilinkUpgrade hilinkUpgrade;
    public RouterUpgrade routerUpgrade;
    /**
     * Shared handler for non-manual and offline results; the router auto-check uses a fresh
     * CheckResultCallback instead.
     */
    public ServiceCheckCallback checkCallback;
    public DownloadFailedCallback downloadCallback;
    /**
     * Application context used by every status broadcast, so broadcasts need onCreate to have
     * reached its setup steps.
     */
    public Context mContext;
    /**
     * Listens for the stop action sent to the app context, so other parts of the app can end the
     * service without holding a reference to it.
     */
    public BroadcastReceiver stopServiceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (action == null) {
                return;
            }
            Logger2.info(true, TAG, " ---- onReceive(): action = ", action);
            // Any other action reaching this receiver is logged and ignored.
            if ("action_stop_device_upgrade_service".equals(action)) {
                stopSelf();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        String custAreaCode = CustCommUtil.getAreaCode();
        String internationalCode = "ZH";
        // only run in supported areas
        if (TextUtils.isEmpty(internationalCode) || !(internationalCode.contains(custAreaCode) || CustCommUtil.isRegionAllowed())) {
            // Leaving before the assignments below keeps all upgrade helpers and callbacks null.
            // For example, area code "ZH" passes the check; "EU" passes only when
            // CustCommUtil.isRegionAllowed() is true.
            onDestroy();
            return;
        }
        Logger2.info(true, TAG, "onCreate() ------");
        mContext = getApplicationContext();
        hilinkUpgrade = new HilinkUpgrade(this);
        routerUpgrade = new RouterUpgrade(this);
        checkCallback = new ServiceCheckCallback(this);
        downloadCallback = new DownloadFailedCallback(this);
        // Registered only once the helpers exist, so a stop request can only arrive for a fully
        // set-up service.
        IntentFilter intentFilter = StringUtils2.actionFilter("action_stop_device_upgrade_service");
        BroadcastSender.registerReceiver(AppContext2.getAppContext(), stopServiceReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        if (stopServiceReceiver != null) {
            BroadcastSender.unregisterReceiver(AppContext2.getAppContext(), stopServiceReceiver);
            // Clearing the field makes a second onDestroy call skip the unregister step.
            stopServiceReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system may pass a null intent on restart; there is nothing to act on, so the call
        // returns at once.
        if (intent == null) {
            Logger2.warn(true, TAG, "handleIntent(): return with intent == null");
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        Logger2.info(true, TAG, "handleIntent: action = ", action);
        // Single-item actions carry one DeviceUpgradeItem in "EXTRA_UPGRADE_DEVICE_ITEM"; a
        // missing item is ignored silently.
        if ("action_pull_device_change_log".equals(action)) {
            // 【拉取设备版本更新日志】
            DeviceUpgradeItem item = intent.getParcelableExtra("EXTRA_UPGRADE_DEVICE_ITEM");
            if (item != null) {
                fetchChangeLog(item);
            }
        } else if ("action_download_device_new_version".equals(action)) {
            // 【下载更新包】
            DeviceUpgradeItem item = intent.getParcelableExtra("EXTRA_UPGRADE_DEVICE_ITEM");
            if (item != null) {
                downloadNewVersion(item);
            }
        } else {
            // 【自动更新检查已下载的升级包】
            // 【检查所有设备的新版本信息】
            // 【路由器自动更新检查】
            ArrayList<DeviceUpgradeItem> deviceList = null;
            // List actions carry a Bundle under "EXTRA_UPGRADE_DEVICE_LIST" that holds the list
            // under "KEY_UPGRADE_DEVICE_LIST"; if either is absent, deviceList stays null and
            // handleAction returns early.
            try {
                Bundle data = intent.getBundleExtra("EXTRA_UPGRADE_DEVICE_LIST");
                if (data != null) {
                    deviceList = data.getParcelableArrayList("KEY_UPGRADE_DEVICE_LIST");
                }
                // A null helper means onCreate left before setup, so the service stops instead of
                // dispatching.
                if (hilinkUpgrade == null) {
                    stopSelf();
                    return START_NOT_STICKY;
                }
                handleAction(intent, action, deviceList);
            } catch (IndexOutOfBoundsException e) {
                Logger2.warn(true, TAG, "get Array exception");
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger2.info(true, TAG, "not support bindService to start service!");
        return null;
    }

    /**
     * Maps the action to a flag and then the flag to a routine; for example,
     * "action_check_new_version_device_all_downloaded" gives flag 1 and runs
     * downloadedCheckNewVersion. Unknown actions keep -1 and do nothing.
     */
    public final void handleAction(Intent intent, String action, ArrayList<DeviceUpgradeItem> deviceList) {
        // This guard means none of the routines below is ever reached with a null or empty list.
        if (intent == null || action == null || deviceList == null || deviceList.isEmpty()) {
            Logger2.info(true, TAG, "handleAction: ", action, " leave with deviceList is empty !");
            return;
        }

        int actionFlag = -1;
        switch (action) {
            case "action_device_auto_check_new_version":
                actionFlag = 2;
                break;
            case "action_device_auto_check_new_version_router":
                actionFlag = 3;
                break;
            case "action_check_new_version_device_all":
                actionFlag = 0;
                break;
            case "action_check_new_version_device_all_downloaded":
                actionFlag = 1;
                break;
            default:
                break;
        }

        // Fixed at false, so every routine below receives false and uses it only in its log lines.
        final boolean isSpeaker = false;
        switch (actionFlag) {
            case 0: // 【检查所有设备的新版本信息】
                checkNewVersion(intent, deviceList, isSpeaker);
                break;
            case 1: // 【自动更新检查已下载的升级包】 checkForDownloaded
                downloadedCheckNewVersion(deviceList, isSpeaker);
                break;
            case 2: // 【设备自动更新检查】
                autoCheckNewVersion(deviceList, isSpeaker);
                break;
            case 3:
                autoCheckNewVersionRouter(deviceList, isSpeaker);
                break;
            default:
                break;
        }
    }

    /**
     * The "EXTRA_UPGRADE_CHECK_VERSION_MANUEL" extra, default false, chooses between the manual
     * path and the callback-driven path.
     */
    private void checkNewVersion(Intent intent, ArrayList<DeviceUpgradeItem> deviceList, boolean isSpeaker ) {
        boolean isCheckVersionManual = intent.getBooleanExtra(
            "EXTRA_UPGRADE_CHECK_VERSION_MANUEL", false);
        if (deviceList.isEmpty()) {
            Logger2.warn(true, TAG, "checkNewVersion list is null or empty .");
            return;
        }

        Logger2.info(true, TAG, "checkNewVersion() enter ------ count = ", deviceList.size(), ", isCheckManual = ",
            isCheckVersionManual, ", IS_HI_SPEAKER = ", isSpeaker);
        if (isCheckVersionManual) {
            executeCheckNewVersion_manual(deviceList);
        } else {
            executeCheckNewVersion(deviceList, isSpeaker);
        }
    }

    /**
     * The daily flag is read once before the loop. If it is already set, the loop only logs.
     * Otherwise each non-"001" item is checked through hilinkUpgrade and the flag is then set.
     * Example: a router and a plug not yet checked today lead to one check (the plug) and the flag
     * being set; a second call the same day checks nothing.
     */
    private void autoCheckNewVersion(ArrayList<DeviceUpgradeItem> deviceList, boolean isSpeaker) {
        Logger2.info(true, TAG, "autoCheckNewVersion() enter ------ IS_HI_SPEAKER = ", isSpeaker);
        boolean isAlreadyCheckDevice = DeviceInfoUtils.isDeviceAutoCheckToday(mContext);
        for (DeviceUpgradeItem item : deviceList) {
            if (item == null) {
                Logger2.warn(true, TAG,  "autoCheckNewVersion DevUpgradeItem is null.");
                // A null item ends the whole method, so later items are not visited and the daily
                // flag is left unchanged.
                return;
            }
            String deviceType = item.getDeviceType();
            Logger2.info(true, TAG, "autoCheckNewVersion() deviceType = ", deviceType, ", isAlreadyCheckDevice = ",
                isAlreadyCheckDevice);
            switch (deviceType) {
                case "001":
                    Logger2.info(true, TAG, "autoCheckNewVersion() DeviceType.ROUTER -> do nothing");
                    break;
                default:
                    if (!isAlreadyCheckDevice) {
                        hilinkUpgrade.checkVersion(item);
                    }
                    break;
            }
        }
        if (!isAlreadyCheckDevice) {
            DeviceInfoUtils.setDeviceAlreadyCheckUpdateToday();
        }
    }

    /**
     * Each "001" item gets its own NewVersionTask on the background executor with a new
     * CheckResultCallback, whatever the daily router flag says. The flag is read only for logging
     * and to decide whether it must be set after the loop.
     */
    private void autoCheckNewVersionRouter(ArrayList<DeviceUpgradeItem> deviceList, boolean isSpeaker) {
        Logger2.info(true, TAG, "autoCheckNewVersionRouter() enter ------ ");
        boolean isAlreadyCheckRouter = DeviceInfoUtils.isRouterAutoCheckToday();
        for (DeviceUpgradeItem item : deviceList) {
            if (item == null) {
                Logger2.warn(true, TAG,  "autoCheckNewVersionRouter DevUpgradeItem is null.");
                return;
            }
            String deviceType = item.getDeviceType();
            Logger2.info(true, TAG, "autoCheckNewVersionRouter() deviceType = ", deviceType, ", isAlreadyCheckRouter = ",
                isAlreadyCheckRouter);
            switch (deviceType) {
                case "001":
                    // Runs off the calling thread; the task holds the service weakly and returns
                    // quietly if it has been collected.
                    BackgroundTaskExecutor.execute(new NewVersionTask(this, item, new CheckResultCallback(this)));
                    break;
                default:
                    break;
            }
        }
        if (!isAlreadyCheckRouter) {
            DeviceInfoUtils.setRouterAlreadyCheckUpdateToday();
        }
    }

    /**
     * Unlike the auto checks, null items are skipped and the loop goes on, and every item is
     * handed to a helper with downloadCallback for download outcomes.
     */
    private void downloadedCheckNewVersion(ArrayList<DeviceUpgradeItem> deviceList, boolean isSpeaker) {
        if (deviceList.isEmpty()) {
            Logger2.warn(true, TAG,  "downloadedCheckNewVersion list is null or isEmpty.");
            return;
        }
        Logger2.info(true, TAG, "downloadedCheckNewVersion() enter ------ count = ", deviceList.size(),
            ", IS_HI_SPEAKER = ", isSpeaker);
        for (DeviceUpgradeItem item : deviceList) {
            if (item == null) {
                Logger2.warn(true, TAG,  "downloadedCheckNewVersion():DevUpgradeItem is null.");
                continue;
            }

            String deviceType = item.getDeviceType();
            switch (deviceType) {
                case "001":
                    Logger2.info(true, TAG, "DownloadedNewVersionTask: ------> DEVICE_TYPE_ROUTER");
                    // Router items are handled by RouterUpgrade.download_check; its outcome
                    // reaches DownloadFailedCallback.
                    routerUpgrade.download_check(item, downloadCallback);
                    break;
                default:
                    Logger2.info(true, TAG, "DownloadedNewVersionTask: ------> DEVICE_TYPE_default !");
                    hilinkUpgrade.downloadedCheckNewVersion(item, downloadCallback);
                    break;
            }
        }
    }

    /**
     * 检查设备新版本
     */
    private void executeCheckNewVersion(ArrayList<DeviceUpgradeItem> deviceList, boolean isSpeaker) {
        // Non-manual path: online routers are checked on a background task, other online devices
        // through hilinkUpgrade.checkVersion_auto, and offline devices are reported as unknown at
        // once, all through checkCallback.
        if (deviceList.isEmpty()) {
            Logger2.warn(true, TAG, "checkNewVersion list is null or empty .");
            return;
        }
        Logger2.info(true, TAG, "checkNewVersion() enter ------ count = ",
            deviceList.size(), ", IS_HI_SPEAKER = ", isSpeaker);

        for (DeviceUpgradeItem item : deviceList) {
            if (item == null) {
                Logger2.warn(true, TAG,  "checkNewVersion():DevUpgradeItem is null.");
                continue;
            }
            if (item.isOnline()) {
                if ("001".equals(item.getDeviceType())) {
                    BackgroundTaskExecutor.execute(new NewVersionTask(this, item, checkCallback));
                } else {
                    hilinkUpgrade.checkVersion_auto(item, checkCallback);
                }
            } else {
                // 非在线设备回调未知状态
                DevNewVersionInfo devInfo = new DevNewVersionInfo();
                // Only the device id is filled in, so the broadcast JSON for an offline device
                // carries no version data.
                devInfo.deviceId = item.getDeviceId();
                checkCallback.reportUnknown(this, devInfo);
            }
        }
    }

    /**
     * Manual path: online routers trigger fetchRouterVersionInfo(null) and other devices
     * checkVersion(item), with no callback passed from here. Offline devices are reported as
     * unknown with result 9.
     */
    private void executeCheckNewVersion_manual(ArrayList<DeviceUpgradeItem> deviceList) {
        if (deviceList.isEmpty()) {
            Logger2.warn(true, TAG, "checkVersionManual list is null or empty .");
            return;
        }

        for (DeviceUpgradeItem item : deviceList) {
            if (item == null) {
                Logger2.warn(true, TAG,  "checkVersionManual():DevUpgradeItem is null.");
                continue;
            }

            if(item.isOnline()) {
                String deviceType = item.getDeviceType();
                switch (deviceType) {
                    case "001":
                        Logger2.info(true, TAG, "checkNewVersion(): ------> ROUTER !");
                        // The item is not passed, so this call does not depend on which router
                        // item is in the list.
                        routerUpgrade.fetchRouterVersionInfo(null);
                        break;
                    default:
                        Logger2.info(true, TAG, "checkNewVersion(): ------> DEVICE_TYPE_default !");
                        hilinkUpgrade.checkVersion(item);
                        break;
                }
            } else {
                Logger2.warn(true, TAG, "checkNewVersion() offline item");
                DevNewVersionInfo devInfo = new DevNewVersionInfo();
                devInfo.deviceId = item.getDeviceId();
                if (checkCallback != null) {
                    checkCallback.reportUnknown(this, devInfo);
                }
            }
        }
    }

    /**
     * 下载文件
     */
    private void downloadNewVersion(DeviceUpgradeItem item) {
        // Guards run item first, then routerUpgrade, since a null routerUpgrade means onCreate
        // skipped its setup.
        if (item == null) {
           return;
        }
        if (routerUpgrade == null) {
            Logger2.warn(true, TAG, "DevUpgradeIte is null.");
            return;
        }
        Logger2.info(true, TAG, "downloadNewVersion() enter ------ item = ", item.getDeviceName());
        String deviceType = item.getDeviceType();
        // Both helpers report through the shared downloadCallback, so download results leave as
        // broadcasts with state 5 and result 5.
        switch (deviceType) {
            case "001":
                routerUpgrade.downloadFile(item, downloadCallback);
                break;
            default:
                hilinkUpgrade.downloadFile(item, downloadCallback);
                break;
        }
    }

    /**
     * 获取升级更新日志
     */
    private void fetchChangeLog(final DeviceUpgradeItem item) {
        // The request runs on the background executor; the task gets a new ChangeLogCallback and
        // holds the service only weakly.
        if (item == null) {
            return;
        }
        Logger2.info(true, TAG, "fetchChangeLog() enter ------ item = ", item.getDeviceName());
        FetchChangeLogTask task = new FetchChangeLogTask(this, item, new ChangeLogCallback(this));
        BackgroundTaskExecutor.execute(task);
    }

    /**
     * Every check result is sent through here as state 1 with a result code: 2 from
     * onNewVersionAvailable, 1 from onVersionCheckStatus and 9 from the unknown reports. "content"
     * holds the version info as JSON.
     */
    public static void broadcastManualCheckState2(UpgradeDeviceService service,
        int state, int result, String content) {
        Logger2.info(true, TAG, "broadcastManualCheckState(): state = ", state,
            ", result = ", result);
        Intent intent = new Intent("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
        // Only dynamically registered receivers get this broadcast. Each status update is
        // delivered on its own, so fast per-device results are all kept.
        intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
        intent.putExtra("state", state);
        intent.putExtra("result", result);
        intent.putExtra("content", content);
        // Reads service.mContext, so the service must have passed onCreate's setup for the
        // broadcast to have a context.
        BroadcastSender.sendBroadcast(service.mContext, intent);
    }

    /**
     * Background check for a single item; only type "001" does any work, building its own
     * RouterUpgrade for each run rather than using the service's field.
     */
    public static class NewVersionTask implements Runnable {
        public NewVersionHandler<?> callback;
        public WeakReference<UpgradeDeviceService> serviceRef;
        public DeviceUpgradeItem item;

        public NewVersionTask(UpgradeDeviceService service, DeviceUpgradeItem item, NewVersionHandler<?> callback) {
            // A weak reference lets the service be collected while the task waits in the executor.
            this.serviceRef = new WeakReference<>(service);
            this.item = item;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Resolved once per run; a null here means the service is gone and the check is
            // dropped without calling back.
            UpgradeDeviceService service1 = serviceRef.get();
            if (service1 == null || item == null) {
                Logger2.warn(true, TAG, "NewVersionTask --> run(): return with service == null or mItem == null");
                return;
            }
            // Null types return early here, whereas the switch in FetchChangeLogTask would throw
            // on a null type.
            String deviceType =  this.item.getDeviceType();
            if (deviceType == null) {
                return;
            }
            switch (deviceType) {
                case "001":
                    RouterUpgrade upgrade = new RouterUpgrade(service1);
                    // The handler given to the constructor receives the result, so the same task
                    // serves both CheckResultCallback and ServiceCheckCallback.
                    upgrade.checkNewVersionFromLocal(this.item, this.callback);
                    break;
                case "00A":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Holds the service weakly and the item strongly, just as NewVersionTask does.
     */
    public static class FetchChangeLogTask implements Runnable {
        public WeakUpgradeHandler<?> callback;
        public WeakReference<UpgradeDeviceService> serviceRef;
        public DeviceUpgradeItem item;

        public FetchChangeLogTask(UpgradeDeviceService service, DeviceUpgradeItem item, WeakUpgradeHandler<?> callback) {
            this.serviceRef = new WeakReference<>(service);
            this.item = item;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Returns without work if the service was collected or the item is null.
            UpgradeDeviceService service = serviceRef.get();
            if (service == null || item == null) {
                Logger2.warn(true, TAG, "FetchChangeLogTask --> run(): return with service == null or mItem = null.");
                return;
            }

            String deviceType = item.getDeviceType();
            switch (deviceType) {
                case "001":
                    RouterUpgrade upgrade = new RouterUpgrade(service);
                    break;
                case "00A":
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Result handler created fresh for each router auto-check task; it maps the three handler
     * events to result codes 2, 1 and 9 under state 1.
     */
    public static class CheckResultCallback extends NewVersionHandler<UpgradeDeviceService> {
        public CheckResultCallback(UpgradeDeviceService service) {
            super(service);
        }

        @Override
        public void onNewVersionAvailable(UpgradeDeviceService service, DevNewVersionInfo newVersion) {
            if (service == null) {
                Logger2.warn(true, TAG, "-- handleCheckSuccess() service is null.");
                return;
            }
            // The whole DevNewVersionInfo is serialised with fastjson into the "content" extra.
            broadcastManualCheckState2(service, 1, 2,
                    JSON.toJSONString(newVersion));
        }

        @Override
        public void onVersionCheckStatus(UpgradeDeviceService service, DevNewVersionInfo newVersion, int statusCode) {
            if (service == null) {
                Logger2.warn(true, TAG, "-- handleCheckFailed() service is null.");
                return;
            }
            // statusCode is not forwarded; every status event is sent as result 1.
            broadcastManualCheckState2(
                    service, 1, 1,
                    JSON.toJSONString(newVersion));
        }

        @Override
        public void onVersionInfoReceived(UpgradeDeviceService service, DevNewVersionInfo newVersion) {
            if (service == null) {
                Logger2.warn(true, TAG, "-- handleCheckUnknow() service is null.");
                return;
            }
            // Same result code 9 that ServiceCheckCallback.reportUnknown uses for offline devices.
            broadcastManualCheckState2(
                    service, 1, 9,
                    JSON.toJSONString(newVersion));
        }
    }

    /**
     * Shared handler held in checkCallback. It sends the same codes as CheckResultCallback, and
     * also makes reportUnknown public so the service can report offline devices without a network
     * check.
     */
    public static class ServiceCheckCallback extends NewVersionHandler<UpgradeDeviceService> {
        public ServiceCheckCallback(UpgradeDeviceService service) {
            super(service);
        }

        @Override
        public void onVersionInfoReceived(UpgradeDeviceService service, DevNewVersionInfo newVersion) {
            // Version-info events are treated exactly like offline devices and sent with result 9.
            reportUnknown(service, newVersion);
        }

        @Override
        public void onNewVersionAvailable(UpgradeDeviceService service, DevNewVersionInfo newVersion) {
            if (service == null) {
                Logger2.warn(true, TAG, "-- handleCheckSuccess() service is null.");
                return;
            }

            broadcastManualCheckState2(
                service, 1, 2,
                JSON.toJSONString(newVersion));
        }

        @Override
        public void onVersionCheckStatus(UpgradeDeviceService service, DevNewVersionInfo newVersion, int statusCode) {
            if (service == null) {
                Logger2.warn(true, TAG, "-- handleCheckFailed() service is null.");
                return;
            }
            broadcastManualCheckState2(
                service, 1, 1,
                JSON.toJSONString(newVersion));
        }

        /**
         * Called straight from executeCheckNewVersion and executeCheckNewVersion_manual; the
         * service argument is the caller itself there.
         */
        public void reportUnknown(UpgradeDeviceService service, DevNewVersionInfo newVersion) {
            if (service == null) {
                Logger2.warn(true, TAG, "-- handleCheckUnknow() service is null.");
                return;
            }
            broadcastManualCheckState2(
                service, 1, 9,
                JSON.toJSONString(newVersion));
        }
    }

    /**
     * Sends every download event, whatever its reCode, as state 5 and result 5, and passes reCode
     * on in an extra "errorCode" field.
     */
    public static class DownloadFailedCallback extends DownloadMessageHandler<UpgradeDeviceService> {
        public DownloadFailedCallback(UpgradeDeviceService service) {
            super(service);
        }

        @Override
        public void handleDownloadEvent(UpgradeDeviceService service, String content, int reCode) {
            Logger2.info(true, TAG, "-- doDownloadFailed() reCode = ", reCode);
            if (service == null) {
                Logger2.warn(true, TAG, "-- doDownloadFailed() service is null.");
                return;
            }
            Logger2.info(true, TAG, "broadcastManualCheckState(): state = ", 5,
                ", result = ", 5);
            Intent intent = new Intent("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
            intent.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
            intent.putExtra("state", 5);
            intent.putExtra("result", 5);
            intent.putExtra("content", content);
            // This extra is the only one that differs from the check-result broadcasts, so
            // receivers can tell download outcomes apart by it.
            intent.putExtra("errorCode", reCode);
            BroadcastSender.sendBroadcast(service.mContext, intent);
        }
    }

    /**
     * Declares no overrides; it only passes the service to WeakUpgradeHandler for
     * FetchChangeLogTask.
     */
    public static class ChangeLogCallback extends WeakUpgradeHandler<UpgradeDeviceService> {
        public ChangeLogCallback(UpgradeDeviceService service) {
            super(service);
        }
    }
}
