/*
 * Finds out whether routers and other home devices have firmware waiting, through chains of
 * asynchronous request callbacks, and keeps the related flags and dates in local storage. An MBB
 * check starts at hasMbbRouterNewVersion, goes through GlobalModuleSwitchCallback to either the
 * one-key path or the plain online-update path, and may poll every 3 seconds on the main looper.
 * It then ends with result code 1 or moves to the next list index through
 * checkMbbOnlineStatusFrom, which reports code 0 once the index reaches the list size. Both
 * polling paths share the static counter mbbUpdateStatusCount, which is reset before each poll
 * series and caps it at five requests. Device entities become DeviceUpgradeItem objects through
 * obtainUpgradeItemInfo, and the filter methods narrow those lists by type, online state, gateway
 * and product id. Per-product auto-upgrade support is cached in a static map that mirrors a JSON
 * preference.
 */
package cafebabe;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.GlobalModuleSwitchEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.entity.entity.model.home.ProfileAutoUpdateEntityModel;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.constants.Constants;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.builder.json.hilink.HiLinkOnlineStateBuilder;
import com.huawei.smarthome.hilink.entity.entity.model.HiLinkOnlineUpdateStatusOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateCheckNewVersionIEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpdateStatusOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.OnlineUpgInputEntityModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers for checking, filtering and storing device upgrade information.
 *
 */
public class DeviceInfoUtils {
    public static final String TAG = DeviceInfoUtils.class.getSimpleName();

    /**
     * SimpleDateFormat is not thread-safe, so getTodayDate only formats with it under the
     * DeviceInfoUtils.class monitor; the English locale keeps the yyyyMMdd digits ASCII whatever
     * the device language is, so stored check days compare as plain strings.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    /**
     * Guards the load, update and write-back of deviceAutoUpgradeSupport as one step in
     * isDeviceSupportAutoUpgrade and setDeviceAutoUpgradeSupport, so a lookup never interleaves
     * with a half-done save.
     */
    public static final Object LOCK = new Object();

    // Product ids of devices that are left out of the upgrade list
    public static final List<String> HIDDEN_PRODUCT_IDS = Arrays.asList("163Q", "164A", "164B");
    /**
     * Delayed re-polls are posted here, so every 3000 ms retry runs on the main thread, whatever
     * thread delivered the response that scheduled it.
     */
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Poll counter shared by checkMbbOnlineUpdateStatus and checkMbbOneKeyUpdateStatus;
     * MbbRouterVersionCallback and OnlineUpgradeSetCallback reset it to 0 right before a new
     * series, and once it passes 5 the series gives up on the current router.
     */
    public static int mbbUpdateStatusCount = 0;
    /**
     * In-memory copy of the "deviceautoupgradesupport" preference, keyed by product id; it is
     * filled lazily by loadDeviceAutoUpgradeSupport and written back whole by
     * setDeviceAutoUpgradeSupport. The capacity of 5 is only a sizing hint.
     */
    public static ConcurrentHashMap<String, Boolean> deviceAutoUpgradeSupport = new ConcurrentHashMap<>(5);

    /**
     * Whether the home's device list is loaded into the cache (it holds at least one device).
     */
    public static boolean isDeviceListReady() {
        // A home with no devices reads the same as a list that is not loaded yet; both give false.
        return DeviceCacheApiImpl.INSTANCE.getDeviceCount() > 0;
    }

    /**
     * Handles the online update status of an MBB router queried after the global module switch.
     *
     */
    public static class MbbRouterVersionCallback implements DeviceResponseCallback {
        public final UpgradeResultCallback callback;
        public final List<DeviceUpgradeItem> deviceItems;
        /**
         * Already the position after the router being checked, as set by hasMbbRouterNewVersion,
         * so it is passed on unchanged to checkMbbOnlineStatusFrom or to the polling methods.
         */
        public final int index;
        public final String deviceId;
        /**
         * Not final because onResponse replaces a null sender with RequestManager.sender before
         * asking for a version check.
         */
        public RequestSender entity;

        public MbbRouterVersionCallback(UpgradeResultCallback callback, List<DeviceUpgradeItem> deviceUpgradeItems,
            int index, RequestSender sender, String deviceId) {
            this.callback = callback;
            this.deviceItems = deviceUpgradeItems;
            this.index = index;
            this.entity = sender;
            this.deviceId = deviceId;
        }

        @Override
        public void onResponse(BaseEntityModel response) {
            AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> getOnlineUpdateStatus -> onResponse");
            // A failed or null status reply ends this check without calling back, so the caller
            // gets no result for the list from this path.
            if (response == null || response.errorCode != 0) {
                AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> getOnlineUpdateStatus error");
                return;
            }
            if (response instanceof OnlineUpdateStatusOutputEntityModel) {
                OnlineUpdateStatusOutputEntityModel onlineUpdateModel = (OnlineUpdateStatusOutputEntityModel) response;
                onlineUpdateModel.getCurrentComponentStatus();
                onlineUpdateModel.getDownloadProgress();
                // A finished state counts as a found new version: code 1 is reported with the
                // whole list and the routers after this one are not checked.
                if (DeviceInfoUtils.isUpgradeFinished(onlineUpdateModel)) {
                    if (callback != null) {
                        callback.onResult(1, "getOnlineUpdateStatus success-> has NewVersion", deviceItems);
                    }
                    return;
                }

                // Component status 30 skips straight to the next router without asking the device
                // for a version check.
                if (onlineUpdateModel.getCurrentComponentStatus() == 30) {
                    DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
                } else {
                    // While the app has a pending operation no new version check is sent; the
                    // chain moves on to the next router instead.
                    boolean hasPendingAppOperation = DeviceEnvironmentHelper.hasPendingOperation();
                    if (entity == null) {
                        entity = RequestManager.sender;
                    }
                    if (!hasPendingAppOperation) {
                        AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> OnlineUpdate Send Post");
                        // The reply to the check request is not inspected; any reply, error or
                        // not, starts the status poll 3 seconds later.
                        entity.checkNewVersion(new OnlineUpdateCheckNewVersionIEntityModel(), new DeviceResponseCallback() {
                            @Override
                            public void onResponse(BaseEntityModel response) {
                                MAIN_HANDLER.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The reset gives the new poll series its full five
                                        // requests, whatever earlier series left in the shared
                                        // counter.
                                        DeviceInfoUtils.mbbUpdateStatusCount = 0;
                                        DeviceInfoUtils.checkMbbOnlineUpdateStatus(index, deviceItems, callback,
                                            deviceId);
                                    }
                                }, 3000L);
                            }
                        }, deviceId);
                    } else {
                        DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
                    }
                }
            }
        }
    }

    /**
     * Checks the next MBB router from the given index, or reports that no new version was found.
     *
     */
    public static void checkMbbOnlineStatusFrom(int index, List<DeviceUpgradeItem> deviceUpgradeItems,
        UpgradeResultCallback callback) {
        // Reaching the list size means every router was checked without a hit. For example, with 3
        // items and index 3 the callback gets code 0 and the list; a null list also reports code
        // 0, with null.
        if (deviceUpgradeItems == null || index >= deviceUpgradeItems.size()) {
            if (callback != null) {
                callback.onResult(0, "getOnlineUpdateStatus success----> No NewVersion", deviceUpgradeItems);
            }
        } else {
            // Restarts the per-router chain at this index; hasMbbRouterNewVersion advances the
            // index by one before handing it on.
            DeviceInfoUtils.hasMbbRouterNewVersion(index, deviceUpgradeItems, callback);
        }
    }

    /**
     * Handles the polled online update status of an MBB router.
     *
     */
    public static class MbbOnlineStatusCallback implements DeviceResponseCallback {
        public final int index;
        public final List<DeviceUpgradeItem> deviceItems;
        public final UpgradeResultCallback callback;
        public final String deviceId;

        public MbbOnlineStatusCallback(int index, List<DeviceUpgradeItem> deviceUpgradeItems,
            UpgradeResultCallback callback, String deviceId) {
            this.index = index;
            this.deviceItems = deviceUpgradeItems;
            this.callback = callback;
            this.deviceId = deviceId;
        }

        @Override
        public void onResponse(BaseEntityModel response) {
            AppLogger.d(true, TAG, "---checkMbbOnlineUpdateStatues-getOnlineUpdateStatus->on Response");
            // Unlike MbbRouterVersionCallback, a failed poll does not stop the chain; it moves on
            // to the next router.
            if (response == null || response.errorCode != 0) {
                AppLogger.d(true, TAG, "checkMbbOnlineUpdateStatues error");
                DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
                return;
            }
            // A successful reply of any other model type does nothing further, so the chain stops
            // here.
            if (response instanceof OnlineUpdateStatusOutputEntityModel) {
                OnlineUpdateStatusOutputEntityModel onlineUpdateModel = (OnlineUpdateStatusOutputEntityModel) response;
                onlineUpdateModel.getCurrentComponentStatus();
                onlineUpdateModel.getDownloadProgress();
                // With a null callback a finished state does not return; the code below then looks
                // at the component status.
                if (DeviceInfoUtils.isUpgradeFinished(onlineUpdateModel)) {
                    if (callback != null) {
                        callback.onResult(1, "getOnlineUpdateStatus success-----> has NewVersion", deviceItems);
                        return;
                    }
                }
                // Status 10 or 11 polls again after 3 seconds. Counting from a reset to 0,
                // requests go out at counts 1 to 5 and the call at count 6 moves on, so a router
                // stuck in these states costs at most five requests.
                if (onlineUpdateModel.getCurrentComponentStatus() == 10
                    || onlineUpdateModel.getCurrentComponentStatus() == 11) {
                    MAIN_HANDLER.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DeviceInfoUtils.checkMbbOnlineUpdateStatus(index, deviceItems, callback, deviceId);
                        }
                    }, 3000L);
                    return;
                }
                // Any other status gives up on this router and checks the next one.
                DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
            }
        }
    }

    /**
     * Handles the polled one-key update status of an MBB router.
     *
     */
    public static class MbbOneKeyStatusCallback implements DeviceResponseCallback {
        public final int index;
        public final List<DeviceUpgradeItem> deviceItems;
        public final UpgradeResultCallback callback;
        public final String deviceId;

        public MbbOneKeyStatusCallback(int index, List<DeviceUpgradeItem> deviceUpgradeItems,
            UpgradeResultCallback callback, String deviceId) {
            this.index = index;
            this.deviceItems = deviceUpgradeItems;
            this.callback = callback;
            this.deviceId = deviceId;
        }

        @Override
        public void onResponse(BaseEntityModel response) {
            // A failed poll moves on to the next router rather than ending the whole check.
            if (response == null || response.errorCode != 0) {
                AppLogger.d(true, TAG, "response is null or checkMbbOneKeyUpdateStatues error");
                DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
                return;
            }
            // Only the HiLink list model is handled; a successful reply of another type stops the
            // chain silently.
            if (response instanceof HiLinkOnlineUpdateStatusOutputEntityModel) {
                HiLinkOnlineUpdateStatusOutputEntityModel outputEntityModel =
                    (HiLinkOnlineUpdateStatusOutputEntityModel) response;
                SecurityHelper.maskSensitive(deviceId);
                List<OnlineUpdateStatusOutputEntityModel> onlineUpgradeList = outputEntityModel.getOnlineUpgradeList();
                // Entries are checked in list order and the first one in state 18 or 33 (with a
                // callback) or state 16 decides the outcome; entries in other states and null
                // entries are passed over.
                for (OnlineUpdateStatusOutputEntityModel onlineUpdateModel : onlineUpgradeList) {
                    if (onlineUpdateModel == null) {
                        continue;
                    }
                    onlineUpdateModel.getUpdateState();
                    // State 18 or 33 reports code 1 with the list; with a null callback the loop
                    // goes on to test the same entry for state 16.
                    if (onlineUpdateModel.getUpdateState() == 18 || onlineUpdateModel.getUpdateState() == 33) {
                        if (callback != null) {
                            callback.onResult(1, "checkMbbOneKeyUpdateStatues success-----> has NewVersion", deviceItems);
                            return;
                        }
                    }
                    // State 16 schedules another one-key poll after 3 seconds, counted against the
                    // same limit of five as the online-update polls.
                    if (onlineUpdateModel.getUpdateState() == 16) {
                        MAIN_HANDLER.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DeviceInfoUtils.checkMbbOneKeyUpdateStatus(index, deviceItems, callback, deviceId);
                            }
                        }, 3000L);
                        return;
                    }
                }
                // No entry asked for a retry or matched a new version, so this router is done and
                // the next index is checked.
                DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
            }
        }
    }

    /**
     * Handles the global module switch of an MBB router and picks the update status query to use.
     *
     */
    public static class GlobalModuleSwitchCallback implements DeviceResponseCallback {
        public final List<DeviceUpgradeItem> deviceItems;
        public final UpgradeResultCallback callback;
        public final RequestSender entity;
        public final String deviceId;
        public final int index;

        public GlobalModuleSwitchCallback(List<DeviceUpgradeItem> deviceUpgradeItems, UpgradeResultCallback callback,
            RequestSender sender, String deviceId, int index) {
            this.deviceItems = deviceUpgradeItems;
            this.callback = callback;
            this.entity = sender;
            this.deviceId = deviceId;
            this.index = index;
        }

        @Override
        public void onResponse(BaseEntityModel response) {
            GlobalModuleSwitchEntityModel globalModuleSwitch = null;
            // A failed switch query ends the check without calling back.
            if (response == null || response.errorCode != 0) {
                AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> getGlobalModuleSwitch error");
                return;
            }
            AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> getGlobalModuleSwitch success");
            // A reply of another type leaves the switch null, which later picks the plain
            // online-update path.
            if (response instanceof GlobalModuleSwitchEntityModel) {
                globalModuleSwitch = (GlobalModuleSwitchEntityModel) response;
            }
            // Without a sender neither status query can be sent, so the chain ends here without a
            // callback.
            if (entity == null) {
                AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> mEntity is null");
                return;
            }
            // Only a switch value of exactly 1 selects the one-key status query for "all" devices;
            // any other value, or no switch model, selects the plain online update status of this
            // device.
            if (globalModuleSwitch != null && globalModuleSwitch.hilink_online_update_enabled == 1) {
                entity.getHiLinkOnlineUpdateStatus("all",
                    new MbbRouterOneKeyCallback(deviceId, callback, deviceItems, entity, index), deviceId);
            } else {
                entity.getOnlineUpdateStatus(
                    new MbbRouterVersionCallback(callback, deviceItems, index, entity, deviceId), deviceId);
            }
        }
    }

    /**
     * Handles the one-key update status of an MBB router and starts the upgrade check when needed.
     *
     */
    public static class MbbRouterOneKeyCallback implements DeviceResponseCallback {
        public final String deviceId;
        public final UpgradeResultCallback callback;
        public final List<DeviceUpgradeItem> deviceItems;
        public final RequestSender entity;
        public final int index;

        public MbbRouterOneKeyCallback(String deviceId, UpgradeResultCallback callback,
            List<DeviceUpgradeItem> deviceUpgradeItems, RequestSender sender, int index) {
            this.deviceId = deviceId;
            this.callback = callback;
            this.deviceItems = deviceUpgradeItems;
            this.entity = sender;
            this.index = index;
        }

        @Override
        public void onResponse(BaseEntityModel response) {
            // Errors, null replies and other model types all end the check without calling back.
            if (response == null || response.errorCode != 0 ||
                !(response instanceof HiLinkOnlineUpdateStatusOutputEntityModel)) {
                AppLogger.d(true, TAG, "hasMbbRouterNewVersion -> getOnlineStateInfo error");
                return;
            }
            HiLinkOnlineUpdateStatusOutputEntityModel model = (HiLinkOnlineUpdateStatusOutputEntityModel) response;
            SecurityHelper.maskSensitive(deviceId);
            List<OnlineUpdateStatusOutputEntityModel> onlineUpgradeList = model.getOnlineUpgradeList();
            // A single pass decides two things: an entry in state 18 or 33 ends the check with
            // code 1, and any entry in state 19 marks that an update is already needed.
            Iterator<OnlineUpdateStatusOutputEntityModel> iterator = onlineUpgradeList.iterator();
            boolean hasNeedUpdate = false;
            while (iterator.hasNext()) {
                OnlineUpdateStatusOutputEntityModel onlineUpdateModel = iterator.next();
                if (onlineUpdateModel == null) {
                    continue;
                }
                onlineUpdateModel.getUpdateState();
                if (onlineUpdateModel.getUpdateState() == 18 || onlineUpdateModel.getUpdateState() == 33) {
                    if (callback != null) {
                        callback.onResult(1, "hasMbbRouterNewVersion success-----> has NewVersion", deviceItems);
                    }
                    // The return happens even with a null callback, so the routers after this one
                    // are not checked in that case.
                    return;
                }
                if (onlineUpdateModel.getUpdateState() == 19) {
                    hasNeedUpdate = true;
                } else {
                    onlineUpdateModel.getUpdateState();
                }
            }
            boolean hasPendingAppOperation = DeviceEnvironmentHelper.hasPendingOperation();
            // An upgrade request is sent only when no entry is in state 19 and the app has no
            // pending operation; otherwise the chain goes straight to the next router.
            if (!hasNeedUpdate && !hasPendingAppOperation) {
                AppLogger.i(true, TAG, "hasMbbRouterNewVersion -> OneKeyUpdate Send Post");
                OnlineUpgInputEntityModel inputEntityModel = new OnlineUpgInputEntityModel();
                // Update action 1 together with the device id "all" makes up the request body;
                // OnlineUpgradeSetCallback polls the result.
                inputEntityModel.setUpdateAction(1);
                inputEntityModel.setDeviceId("all");
                RequestSender requestSender = entity;
                // A null sender means no request is sent, and the chain then ends without a
                // callback.
                if (requestSender != null) {
                    requestSender.setOnlineUpgrade(inputEntityModel, new OnlineUpgradeSetCallback(), deviceId);
                }
            } else {
                DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceItems, callback);
            }
        }

        /**
         * Polls the one-key update status again after the upgrade request was answered.
         *
         */
        public class OnlineUpgradeSetCallback implements DeviceResponseCallback {
            public OnlineUpgradeSetCallback() {
            }

            /**
             * An inner, non-static class, so it reads index, deviceItems, callback and deviceId of
             * the MbbRouterOneKeyCallback that created it.
             */
            @Override
            public void onResponse(BaseEntityModel response) {
                AppLogger.i(true, TAG, "hasMbbRouterNewVersion -> setOnlineUpgrade -> response");
                // The reply is not inspected; after 3 seconds the counter is reset and a one-key
                // poll series starts for the same router.
                DeviceInfoUtils.MAIN_HANDLER.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceInfoUtils.mbbUpdateStatusCount = 0;
                        DeviceInfoUtils.checkMbbOneKeyUpdateStatus(index, deviceItems, callback, deviceId);
                    }
                }, 3000L);
            }
        }
    }

    /**
     * Polls the online update status of an MBB router, at most five times in a row.
     *
     */
    public static void checkMbbOnlineUpdateStatus(int index, List<DeviceUpgradeItem> deviceUpgradeItems,
        UpgradeResultCallback callback, String deviceId) {
        // Pre-increment, so the first call after a reset logs and tests count 1.
        int count = ++mbbUpdateStatusCount;
        AppLogger.i(true, TAG,
            new Object[] {"--- enter checkMbbOnlineUpdateStatues ---mCheckMbbUpdateStatusCount = ", count
            });
        // Only a count above 5 gives up; counts 1 to 5 each send a request, so a reset series
        // sends at most five before moving on.
        if (mbbUpdateStatusCount > 5) {
            DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceUpgradeItems, callback);
        } else {
            // Uses the global RequestManager.sender, not the sender that the earlier callbacks
            // held.
            RequestManager.sender.getOnlineUpdateStatus(
                new MbbOnlineStatusCallback(index, deviceUpgradeItems, callback, deviceId), deviceId);
        }
    }

    /**
     * Polls the one-key update status of an MBB router, at most five times in a row.
     *
     */
    public static void checkMbbOneKeyUpdateStatus(int index, List<DeviceUpgradeItem> deviceUpgradeItems,
        UpgradeResultCallback callback, String deviceId) {
        // Shares mbbUpdateStatusCount with checkMbbOnlineUpdateStatus, so both poll series have to
        // start from a reset to get five requests.
        int count = ++mbbUpdateStatusCount;
        AppLogger.i(true, TAG,
            new Object[] {"--- enter checkMbbOneKeyUpdateStatues --- mCheckMbbUpdateStatusCount = ", count
            });
        if (mbbUpdateStatusCount > 5) {
            DeviceInfoUtils.checkMbbOnlineStatusFrom(index, deviceUpgradeItems, callback);
        } else {
            // Queries the one-key status of "all" devices through the given device;
            // MbbOneKeyStatusCallback decides whether to poll again.
            RequestManager.sender.getHiLinkOnlineUpdateStatus("all",
                new MbbOneKeyStatusCallback(index, deviceUpgradeItems, callback, deviceId), deviceId);
        }
    }

    /**
     * True for component status 14 with download progress exactly 100, or for status 12 at any
     * progress. For example, status 14 at 99 gives false, and a null model is logged and gives
     * false.
     */
    public static boolean isUpgradeFinished(OnlineUpdateStatusOutputEntityModel updateModel) {
        if (updateModel == null) {
            AppLogger.e(true, TAG, "deviceUpdateStatus is null.");
            return false;
        }
        return (updateModel.getCurrentComponentStatus() == 14 && updateModel.getDownloadProgress() == 100) ||
            updateModel.getCurrentComponentStatus() == 12;
    }

    /**
     * Upgrade data read from a device's update service.
     *
     */
    public static class UpgradeItemInfo {
        /**
         * Stays null unless ProductVersionParser returns a special hint for the device's update
         * data.
         */
        public String specialHint;
        public String version = null;
        public String introduction = null;
        public int progress = 0;
        /**
         * -1 and 0 match the defaults used when the update JSON lacks these keys, so a device
         * without an update service looks the same as one whose data omits them.
         */
        public int bootTime = -1;
        /**
         * Holds which of "devOta" or "update" matched, so a later update can address the same
         * service.
         */
        public String serviceId = null;
        public String timestamp = null;

        public UpgradeItemInfo() {
        }
    }

    /**
     * Turns the home devices of the automatic check into upgrade items.
     *
     */
    public static class AutoCheckResultCallback implements BaseResultCallback {
        public final UpgradeResultCallback callback;

        public AutoCheckResultCallback(UpgradeResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int errCode, String errMessage, Object object) {
            // Result callback for getAutoCheckUpgradeDevices.
            AppLogger.e(true, TAG,
                new Object[] {" ---- HomeCommControl-getAutoCheckUpgradeDevices onResult() errCode = ", errCode });
            List<DeviceUpgradeItem> upgradeItems = ListUtils.newArrayList();
            List<AiLifeDeviceEntity> upgradeEntities = ListUtils.newArrayList();
            // A failed or empty query still reports code 0 to the caller, just with an empty list.
            if (errCode != 0 || object == null) {
                ErrorLogger.e(true, TAG, errCode, new Object[] {" getHomeHilinkDevices fail"});
            } else {
                List<AiLifeDeviceEntity> hilinkEntities =
                    JsonUtils.castList(object, AiLifeDeviceEntity.class);
                // filterHilinkOtaDeviceEntities always returns a list, so the emptiness test is
                // safe without a null check.
                List<AiLifeDeviceEntity> otaList = DeviceInfoUtils.filterHilinkOtaDeviceEntities(hilinkEntities);
                if (!otaList.isEmpty()) {
                    upgradeEntities.addAll(otaList);
                }

                AppLogger.e(false, TAG, new Object[] {
                    " ---- HomeCommControl-getAutoCheckUpgradeDevices entities.size = ", hilinkEntities.size() });

                for (AiLifeDeviceEntity deviceEntity : upgradeEntities) {
                    // The filtered list holds no null entities, so each one becomes an item here.
                    DeviceUpgradeItem upgradeItem = DeviceInfoUtils.toUpgradeItem(deviceEntity);
                    if (upgradeItem != null) {
                        upgradeItems.add(upgradeItem);
                    }
                }
            }
            if (callback != null) {
                // Code 0 is sent both on success and after the failure branch above; only the list
                // contents differ.
                callback.onResult(0, "get_home_devices_success", upgradeItems);
            }
        }
    }

    /**
     * Turns the home devices that support OTA into upgrade items.
     *
     */
    public static class HomeUpgradeResultCallback implements BaseResultCallback {
        public final UpgradeResultCallback callback;

        public HomeUpgradeResultCallback(UpgradeResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int errCode, String errMessage, @Nullable Object object) {
            AppLogger.e(true, TAG,
                new Object[] {" ---- HomeCommControl-getHomeUpgradeDevices onResult() errCode = ", errCode });
            List<DeviceUpgradeItem> upgradeItems = ListUtils.newArrayList();
            List<AiLifeDeviceEntity> upgradeEntities = ListUtils.newArrayList();
            if (errCode != 0 || object == null) {
                ErrorLogger.e(true, TAG, errCode, new Object[] {" getHomeHilinkDevices fail"});
            } else {
                ErrorLogger.e(true, TAG, new Object[] {" getHomeHilinkDevices suc"});
                List<AiLifeDeviceEntity> hilinkEntities =
                    JsonUtils.castList(object, AiLifeDeviceEntity.class);

                List<AiLifeDeviceEntity> otaList = DeviceInfoUtils.filterHilinkOtaDeviceEntities(hilinkEntities);
                if (otaList != null && !otaList.isEmpty()) {
                    AppLogger.i(true, TAG, new Object[] {"otaList.size is ", otaList.size() });
                    upgradeEntities.addAll(otaList);
                }

                AppLogger.e(true, TAG, new Object[] {
                    " ---- HomeCommControl-getHomeUpgradeDevices entities.size = ", hilinkEntities == null ? 0 : hilinkEntities.size() });

                for (AiLifeDeviceEntity deviceEntity : upgradeEntities) {
                    if (deviceEntity == null) {
                        AppLogger.e(true, TAG, "getUpgradeDevicesHilink entity is null ");
                        continue;
                    }
                    // The type falls back to "000" only when device info exists but has no type;
                    // without device info both type and product id stay null.
                    String deviceType = null;
                    String productId = null;
                    DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
                    if (deviceInfo != null) {
                        deviceType = deviceInfo.getDeviceType();
                        if (deviceType == null) {
                            deviceType = "000";
                        }
                        productId = deviceInfo.getProductId();
                    }
                    String deviceId = deviceEntity.getDeviceId();
                    // When the entity has no name, the name is derived from the device type
                    // through GetDeviceInfoUtils.
                    String deviceName =
                        (deviceEntity.getDeviceName() != null) ? deviceEntity.getDeviceName()
                            : GetDeviceInfoUtils.getDeviceTypeName(deviceType);
                    UpgradeItemInfo upgradeItemInfo =
                        DeviceInfoUtils.obtainUpgradeItemInfo(deviceEntity.getServices(), productId);
                    String version = upgradeItemInfo.version;
                    // Unlike toUpgradeItem, this path passes version and product id to the
                    // constructor and never sets the special hint or description.
                    DeviceUpgradeItem upgradeItem =
                        new DeviceUpgradeItem(deviceId, deviceType, deviceName, version, productId);

                    String rawVersionName = null;
                    if (deviceEntity.getDeviceInfo() != null) {
                        rawVersionName = deviceEntity.getDeviceInfo().getFirmwareVersion();
                    }
                    if (!TextUtils.isEmpty(rawVersionName)) {
                        upgradeItem.setRawVersionName(rawVersionName);
                    }
                    if (!TextUtils.isEmpty(upgradeItemInfo.serviceId)) {
                        upgradeItem.setServiceId(upgradeItemInfo.serviceId);
                        SecurityHelper.maskSensitive(upgradeItemInfo.serviceId);
                    }
                    if (!TextUtils.isEmpty(deviceEntity.getStatus())) {
                        // The device counts as online only for the status "online", in any letter
                        // case; an empty status leaves the item's default.
                        upgradeItem.setIsOnline(deviceEntity.getStatus().equalsIgnoreCase("online"));
                    }
                    if (!TextUtils.isEmpty(deviceEntity.getGatewayId())) {
                        upgradeItem.setGatewayId(deviceEntity.getGatewayId());
                    }
                    if (!TextUtils.isEmpty(upgradeItemInfo.introduction)) {
                        upgradeItem.setChangeLogText(upgradeItemInfo.introduction);
                    }
                    if (!TextUtils.isEmpty(upgradeItemInfo.version)) {
                        upgradeItem.setHasNewVersion(true);
                    }
                    // Copied even when the service gave none, in which case -1 is stored.
                    upgradeItem.setBootTime(upgradeItemInfo.bootTime);
                    if (upgradeItemInfo.timestamp != null) {
                        upgradeItem.setTimestamp(upgradeItemInfo.timestamp);
                    }
                    // Progress counts only from 1 to 100. For example, 0 leaves progress unset,
                    // while 50 is stored and marks the item as upgrading only if it also has a new
                    // version and is online.
                    if (upgradeItemInfo.progress <= 100 && upgradeItemInfo.progress > 0) {
                        upgradeItem.setUpgradeProgress(upgradeItemInfo.progress);
                        if (upgradeItem.isHasNewVersion() && upgradeItem.isOnline()) {
                            upgradeItem.setIsUpgrading(true);
                        }
                    }
                    upgradeItems.add(upgradeItem);
                }
            }
            // Code 0 again covers both success and failure; the list may be empty.
            if (callback != null) {
                callback.onResult(0, "get_home_devices_success", upgradeItems);
            } else {
                AppLogger.e(true, TAG, "getUpgradeDevicesHilink ---- callback is null.");
            }
        }
    }

    /**
     * Handles the update state of a router and moves on to the next one when it has no new version.
     *
     */
    public static class UpdateStateCallback implements DeviceResponseCallback {
        public final List<DeviceUpgradeItem> deviceItems;
        public final UpgradeResultCallback callback;
        public final String deviceId;
        /**
         * Serial number read from the local device table; it may be null when the device isn't
         * stored.
         */
        public final String sn;
        /**
         * Already the next position, so the callback checks this index directly when moving on.
         */
        public final int index;

        public UpdateStateCallback(List<DeviceUpgradeItem> deviceUpgradeItems, UpgradeResultCallback callback,
            String deviceId, String sn, int index) {
            this.deviceItems = deviceUpgradeItems;
            this.callback = callback;
            this.deviceId = deviceId;
            this.sn = sn;
            this.index = index;
        }

        @Override
        public void onResponse(BaseEntityModel response) {
            if (response != null && response.errorCode == 0) {
                List<OnlineUpdateStatusOutputEntityModel> updateStatusEntityModels =
                    ((HiLinkOnlineUpdateStatusOutputEntityModel) response).getOnlineUpgradeList();
                // A null upgrade list is treated as empty, which lets the code below fall through
                // to the next router.
                if (updateStatusEntityModels == null) {
                    updateStatusEntityModels = ListUtils.newArrayList();
                }
                SecurityHelper.maskSensitive(deviceId);
                updateStatusEntityModels.size();
                for (OnlineUpdateStatusOutputEntityModel onlineUpdateModel : updateStatusEntityModels) {
                    if (onlineUpdateModel == null) {
                        AppLogger.d(true, TAG, "onlineUpdateModel is null");
                    } else {
                        // The entry is matched by serial number; TextUtils.equals also treats two
                        // nulls as equal, so a null serial matches an entry with no serial. Only
                        // state 18 or 19 reports code 1.
                        if (TextUtils.equals(onlineUpdateModel.getSn(), sn) &&
                            (onlineUpdateModel.getUpdateState() == 18 || onlineUpdateModel.getUpdateState() == 19)) {
                            if (callback != null) {
                                callback.onResult(1, "getUpdateState success-> NewVersion", deviceItems);
                                return;
                            }
                        }
                    }
                }
            }
            // Failures and misses both continue with the next index. For example, with 2 items and
            // index 2 the callback gets code 0 and the list.
            if (index < deviceItems.size()) {
                DeviceInfoUtils.hasRouterNewVersion(index, deviceItems, callback);
            } else if (callback != null) {
                callback.onResult(0, "getUpdateState success----> No NewVersion", deviceItems);
            }
        }
    }

    public static void hasRouterNewVersion(int index, List<DeviceUpgradeItem> deviceUpgradeItems,
        UpgradeResultCallback callback) {
        // Nothing can be reported without a callback, so the check is not started.
        if (callback == null) {
            return;
        }
        if (deviceUpgradeItems == null) {
            callback.onResult(0, "getUpdateState null", null);
            return;
        }
        if (deviceUpgradeItems.isEmpty()) {
            callback.onResult(0, "getUpdateState null", deviceUpgradeItems);
            return;
        }
        // An out-of-range index is only logged; the callback is not invoked.
        if (index < 0 || index >= deviceUpgradeItems.size()) {
            AppLogger.d(true, TAG, "on hasRouterNewVersion, index is invalid");
            return;
        }
        String deviceId = deviceUpgradeItems.get(index).getDeviceId();
        UpdateStateCallback stateCallback =
            new UpdateStateCallback(deviceUpgradeItems, callback, deviceId, DeviceInfoUtils.getDeviceSn(deviceId),
                index + 1);
        RequestManager requestManager = RequestManager.INSTANCE;
        HiLinkOnlineStateBuilder inputEntityModel = new HiLinkOnlineStateBuilder("all");
        // Queries the online state of "all" devices through the selected device; the result
        // decides whether to report or move on.
        HiLinkClient.instance.hilinkGet(inputEntityModel, stateCallback, deviceId);
    }

    /**
     * Returns today's date as yyyyMMdd.
     *
     */
    public static synchronized String getTodayDate() {
        String format;
        // The method is static synchronized and already holds the DeviceInfoUtils.class monitor;
        // the block takes that same reentrant monitor, which also covers
        // loadDeviceAutoUpgradeSupport.
        synchronized (DeviceInfoUtils.class) {
            format = DATE_FORMAT.format(new Date());
        }
        return format;
    }

    /**
     * Returns the version name of the app, or an empty string.
     *
     */
    public static String getPackageVersionName(Context context) {
        if (context == null) {
            AppLogger.e(false, TAG, "getPackageVersionName Exception,context is null");
            // Callers always get a string: a null context, an unknown package or a missing version
            // name each give "".
            return "";
        }
        String versionName = null;
        try {
            versionName = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0x4000).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.e(false, TAG, "getPackageVersionName Exception");
        }
        return versionName != null ? versionName : "";
    }

    /**
     * Builds an upgrade item from a device entity.
     *
     */
    public static DeviceUpgradeItem toUpgradeItem(AiLifeDeviceEntity deviceEntity) {
        // The only case that yields null; AutoCheckResultCallback drops null items.
        if (deviceEntity == null) {
            return null;
        }

        DeviceInfoEntity deviceInfo = deviceEntity.getDeviceInfo();
        // Empty strings are only the defaults; with device info present the getters may still
        // return null.
        String deviceType = "";
        String productId = "";
        if (deviceInfo != null) {
            deviceType = deviceInfo.getDeviceType();
            productId = deviceInfo.getProductId();
        }
        String deviceId = deviceEntity.getDeviceId();
        String deviceName = deviceEntity.getDeviceName();

        DeviceInfoUtils.UpgradeItemInfo upgradeItemInfo =
            DeviceInfoUtils.obtainUpgradeItemInfo(deviceEntity.getServices(), productId);
        String serviceId = upgradeItemInfo.serviceId;
        String version = upgradeItemInfo.version;

        // Version and product id are set separately below, and only when non-empty.
        DeviceUpgradeItem upgradeItem = new DeviceUpgradeItem(deviceId, deviceType, deviceName);
        if (!TextUtils.isEmpty(version)) {
            upgradeItem.setHasNewVersion(true);
            upgradeItem.setVersionName(version);
        } else {
            // Without a new version the version name is set to an empty string rather than left
            // unset.
            upgradeItem.setVersionName("");
        }
        if (!TextUtils.isEmpty(serviceId)) {
            upgradeItem.setServiceId(serviceId);
        }
        if (!TextUtils.isEmpty(deviceEntity.getStatus())) {
            upgradeItem.setIsOnline(deviceEntity.getStatus().equalsIgnoreCase("online"));
        }
        if (!TextUtils.isEmpty(deviceEntity.getGatewayId())) {
            upgradeItem.setGatewayId(deviceEntity.getGatewayId());
        }
        if (!TextUtils.isEmpty(productId)) {
            upgradeItem.setProductId(productId);
        }
        if (upgradeItemInfo.timestamp != null) {
            upgradeItem.setTimestamp(upgradeItemInfo.timestamp);
        }

        String introduction = upgradeItemInfo.introduction;
        if (!TextUtils.isEmpty(introduction)) {
            upgradeItem.setChangeLogText(introduction);
        }

        int progress = upgradeItemInfo.progress;
        // Same 1 to 100 progress range as the home callback; upgrading also needs a new version
        // and online state.
        if (progress <= 100 && progress > 0) {
            upgradeItem.setUpgradeProgress(progress);
            if (upgradeItem.isHasNewVersion() && upgradeItem.isOnline()) {
                upgradeItem.setIsUpgrading(true);
            }
        }

        String specialHint = upgradeItemInfo.specialHint;
        if (!TextUtils.isEmpty(specialHint)) {
            upgradeItem.setSpecialHint(specialHint);
        }
        if (!TextUtils.isEmpty(introduction)) {
            // The description gets the same text as the change log.
            upgradeItem.setDescription(introduction);
        }
        return upgradeItem;
    }

    /**
     * Reads the upgrade data from the "devOta" or "update" service of a device.
     *
     */
    public static UpgradeItemInfo obtainUpgradeItemInfo(List<ServiceEntity> serviceEntities, String productId) {
        // Always returns an object, so callers can read its fields without a null check; with no
        // matching service all fields keep their defaults.
        UpgradeItemInfo upgradeItemInfo = new UpgradeItemInfo();
        if (serviceEntities == null || serviceEntities.isEmpty()) {
            AppLogger.d(true, TAG, "services is null or empty");
            return upgradeItemInfo;
        }
        for (ServiceEntity serviceEntity : serviceEntities) {
            // Matched by service id. A "devOta" match does not end the scan, so a later matching
            // service overwrites its values; an "update" match with readable data does end it. For
            // example, with [devOta, update] the update service's values win.
            if (serviceEntity != null && (TextUtils.equals("devOta", serviceEntity.getServiceId()) ||
                TextUtils.equals("update", serviceEntity.getServiceId()))) {
                upgradeItemInfo.serviceId = serviceEntity.getServiceId();
                upgradeItemInfo.timestamp = serviceEntity.getTimeStamp();
                String data = serviceEntity.getData();
                // Id and timestamp are already taken from this service; with no data or unparsable
                // JSON the scan stops and the version fields keep what an earlier match set, or
                // their defaults.
                if (data == null) {
                    break;
                }
                JSONObject jsonObject = JsonUtil3.parseJsonObject(data);
                if (jsonObject == null) {
                    break;
                }
                // Missing keys give null here, and the version and introduction are then passed to
                // the parser as they are.
                upgradeItemInfo.version = jsonObject.getString("version");
                upgradeItemInfo.introduction = jsonObject.getString("introduction");
                upgradeItemInfo.progress = JsonUtil3.getInt(jsonObject, "progress", 0);
                upgradeItemInfo.bootTime = JsonUtil3.getInt(jsonObject, "bootTime", -1);
                // ProductVersionParser reworks version and introduction for the given product, and
                // its map replaces both raw values and may add a special hint.
                HashMap<String, Object> retMap = (HashMap<String, Object>)
                    ProductVersionParser.parseVersionInfo(productId, upgradeItemInfo.version,
                        upgradeItemInfo.introduction);
                upgradeItemInfo.version = JsonUtils.toSafeString(retMap.get("version"));
                upgradeItemInfo.introduction = JsonUtils.toSafeString(retMap.get("introduction"));
                upgradeItemInfo.specialHint = JsonUtils.toSafeString(retMap.get("specialHint"));

                AppLogger.d(true, TAG,
                    new Object[] {"obtainUpgradeItemInfo version = ", upgradeItemInfo.version, " introduction = ",
                        upgradeItemInfo.introduction
                    });
                if (TextUtils.equals("update", serviceEntity.getServiceId())) {
                    break;
                }
            }
        }
        return upgradeItemInfo;
    }

    /**
     * Returns the stored router upgrade status, or null if none is stored.
     *
     */
    public static ProfileAutoUpdateEntityModel getLocalProfileUpgradeStatus() {
        // An empty value means nothing is stored, since setLocalProfileUpgradeStatus(null) writes
        // "".
        String status = DataBaseApi.getInternalStorage("KEY_ROUTER_UPGRADE_STATUS");
        if (!TextUtils.isEmpty(status)) {
            return JsonUtil3.parseObject(status, ProfileAutoUpdateEntityModel.class);
        }
        return null;
    }

    /**
     * Stores the router upgrade status; a null item clears it.
     *
     */
    public static void setLocalProfileUpgradeStatus(ProfileAutoUpdateEntityModel item) {
        if (item != null) {
            // Changes the item passed in: a missing gateway id is filled from "current_gateway_id"
            // before saving.
            if (TextUtils.isEmpty(item.getGatewayId())) {
                item.setGatewayId(DataBaseApi.getInternalStorage("current_gateway_id"));
            }
            DataBaseApi.setInternalStorage("KEY_ROUTER_UPGRADE_STATUS", JSON.toJSONString(item));
        } else {
            AppLogger.d(true, TAG, new Object[] {"setLocalProfileUpgradeStatus() enter ---- item = null -->"});
            // Cleared by writing "" rather than removing the key; getLocalProfileUpgradeStatus
            // reads that as no status.
            DataBaseApi.setInternalStorage("KEY_ROUTER_UPGRADE_STATUS", "");
        }
    }

    /**
     * Loads the home devices for the automatic upgrade check.
     *
     */
    public static void getAutoCheckUpgradeDevices(UpgradeResultCallback callback, String languageType) {
        SecurityHelper.maskSensitive(languageType);
        // Results reach AutoCheckResultCallback, which turns the OTA-capable devices into upgrade
        // items.
        AiLifeDeviceApi.getHomeHilinkDevices(0, languageType, new AutoCheckResultCallback(callback), 0,
            false);
    }

    /**
     * Loads the home devices that can be upgraded.
     *
     */
    public static void getUpgradeDevicesHiLink(boolean isAutoCheck, Context context, UpgradeResultCallback callback,
        String languageType) {
        // A null context is only logged; the context is not used further.
        if (context == null) {
            AppLogger.d(true, TAG, "getUpgradeDevicesHiLink context is null");
        }
        // Both branches feed HomeUpgradeResultCallback; the automatic check passes an extra false
        // to getDeviceList, while the manual one uses the two-argument form.
        if (isAutoCheck) {
            DeviceCacheApiImpl.instance.getDeviceList(languageType,
                new HomeUpgradeResultCallback(callback), false);
        } else {
            DeviceCacheApiImpl.instance.getDeviceList(languageType,
                new HomeUpgradeResultCallback(callback));
        }
    }

    /**
     * Whether a newer app version than the installed one is stored.
     *
     */
    public static boolean hasAppNewVersion(Context context) {
        CustCommUtil.isOverseasVersion();
        // Without a context the installed version cannot be read, so no new version is reported.
        if (context == null) {
            return false;
        }
        String appVersionName = DeviceInfoUtils.getPackageVersionName(context);
        String updateVersionName = DataBaseApi.getInternalStorage("overseas_app_version_name");
        // A missing installed version or no stored version name means no new version.
        if (TextUtils.isEmpty(appVersionName) || TextUtils.isEmpty(updateVersionName)) {
            return false;
        }
        // The stored version name is passed first and the installed one second to
        // DeviceUtils.checkIsNewVersion.
        return DeviceUtils.checkIsNewVersion(updateVersionName, appVersionName);
    }

    /**
     * setCheckAppNewVersionCode
     *
     */
    public static void setCheckAppNewVersionCode(String versionCode) {
        // Null or empty codes are logged and not stored, so an earlier stored code stays.
        if (versionCode == null || versionCode.isEmpty()) {
            AppLogger.e(true, TAG, "code is null ");
            return;
        }
        AppLogger.d(true, TAG, "setCheckAppNewVersionCode: code = ", versionCode);
        DataBaseApi.setInternalStorage("KEY_APP_NEW_VERSION_CODE", versionCode);
    }

    /**
     * isDeviceAutoCheckToday
     *
     */
    public static boolean isDeviceAutoCheckToday(Context context) {
        // The context is not used. Any stored day other than today's string, including none, gives
        // false.
        String dayStr = DataBaseApi.getInternalStorage("KEY_DEVICE_AUTO_CHECK_DAY");
        if (getTodayDate().equals(dayStr)) {
            return true;
        }
        return false;
    }

    /**
     * isRouterAutoCheckToday
     *
     */
    public static boolean isRouterAutoCheckToday() {
        // Same check as for devices, using the router key.
        String dayStr = DataBaseApi.getInternalStorage("KEY_ROUTER_AUTO_CHECK_DAY");
        if (getTodayDate().equals(dayStr)) {
            return true;
        }
        return false;
    }

    /**
     * Records that the devices were checked for updates today (read by isDeviceAutoCheckToday).
     */
    public static void setDeviceAlreadyCheckUpdateToday() {
        // Stores today's yyyyMMdd; on the next day isDeviceAutoCheckToday no longer matches, so
        // the check runs again.
        DataBaseApi.setInternalStorage("KEY_DEVICE_AUTO_CHECK_DAY", getTodayDate());
    }

    /**
     * Records that the routers were checked for updates today (read by isRouterAutoCheckToday).
     */
    public static void setRouterAlreadyCheckUpdateToday() {
        // Stores today's date under the router key for isRouterAutoCheckToday.
        DataBaseApi.setInternalStorage("KEY_ROUTER_AUTO_CHECK_DAY", getTodayDate());
    }

    /**
     * setDeviceHasNewVersion
     *
     */
    public static void setDeviceHasNewVersion(String hasNewVersion) {
        AppLogger.d(true, TAG, "setDeviceHasNewVersion() hasNew = ", hasNewVersion);
        // Stored as given; isDeviceHasNewVersion accepts only the exact text "true", so "TRUE" or
        // "1" read back as false.
        DataBaseApi.setInternalStorage("KEY_DEVICE_HAS_NEW_VERSION", hasNewVersion);
    }

    /**
     * isPluginHasNewVersion
     *
     */
    public static boolean isPluginHasNewVersion() {
        // Case-sensitive match against "true"; a missing value gives false.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("KEY_PLUGIN_HAS_NEW_VERSION"),
            "true")) {
            return true;
        }
        return false;
    }

    /**
     * setPluginHasNewVersion
     *
     */
    public static void setPluginHasNewVersion(String hasNewVersion) {
        AppLogger.i(true, TAG, new Object[] {"setPluginHasNewVersion() hasNew = ", hasNewVersion });
        // Stored as given; only the exact text "true" is later read as a new plugin version.
        DataBaseApi.setInternalStorage("KEY_PLUGIN_HAS_NEW_VERSION", hasNewVersion);
    }

    /**
     * isDeviceHasNewVersion
     *
     */
    public static boolean isDeviceHasNewVersion() {
        // Only the exact text "true" counts as a new device version.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("KEY_DEVICE_HAS_NEW_VERSION"),
            "true")) {
            return true;
        }
        return false;
    }

    /**
     * setHiLinkSvcHasNewVersion
     *
     */
    public static void setHiLinkSvcHasNewVersion(String hasNewVersion) {
        AppLogger.d(true, TAG, "setHiLinkSvcHasNewVersion() hasNew = ", hasNewVersion);
        // Read back by isHiLinkSvcHasNewVersion, which accepts only "true".
        DataBaseApi.setInternalStorage("KEY_HILINKSVC_HAS_NEW_VERSION", hasNewVersion);
    }

    /**
     * isHiLinkSvcHasNewVersion
     *
     */
    public static boolean isHiLinkSvcHasNewVersion() {
        // Same exact, case-sensitive "true" test as the other flags.
        if (TextUtils.equals(DataBaseApi.getInternalStorage("KEY_HILINKSVC_HAS_NEW_VERSION"),
            "true")) {
            return true;
        }
        return false;
    }

    /**
     * hasMbbRouterNewVersion
     *
     */
    public static void hasMbbRouterNewVersion(int index, List<DeviceUpgradeItem> items, UpgradeResultCallback upgradeResultCallback) {
        // Without a callback there is no one to report to, so the check is not started.
        if (upgradeResultCallback == null) {
            return;
        }
        // A null or empty list reports code 0 at once and passes the list back as it came.
        if (items == null || items.isEmpty()) {
            upgradeResultCallback.onResult(0, "getUpdateState null", items);
            return;
        }
        // An index outside the list is only logged and the callback is never invoked. Callers must
        // keep index within 0 to size - 1.
        if (index >= 0 && index < items.size()) {
            String deviceId = items.get(index).getDeviceId();
            // The index passed on is already the next position. Callbacks hand it straight to
            // checkMbbOnlineStatusFrom, which reports "No NewVersion" once it reaches the list
            // size. For example, index = 2 in a list of 3 passes 3, so that router is the last
            // one checked.
            int nextIndex = index + 1;
            AppLogger.d(true, TAG, new Object[] {"hasMbbRouterNewVersion itemCount = ", Integer.valueOf(nextIndex) });
            RequestSender sender = RequestManager.sender;
            // The chain starts with the global module switch query, whose callback picks the
            // one-key or the plain status path and keeps the same sender.
            sender.getGlobalModuleSwitch(new GlobalModuleSwitchCallback(items, upgradeResultCallback, sender, deviceId, nextIndex), deviceId);
            return;
        }
        AppLogger.d(true, TAG, "on hasMbbRouterNewVersion, index is invalid");
    }

    /**
     * Keeps the online routers, MBB devices and devices that have a new version.
     *
     */
    public static List<DeviceUpgradeItem> filterOnlineNewVersionDevices(List<DeviceUpgradeItem> list) {
        // Empty input gives a new empty list, not null.
        if (list == null || list.isEmpty()) {
            return ListUtils.newArrayList();
        }
        List<DeviceUpgradeItem> onlineItems = new ArrayList<>(list.size());
        for (DeviceUpgradeItem deviceUpgradeItem : list) {
            if (deviceUpgradeItem == null) {
                AppLogger.e(true, TAG, new Object[] {"filterOnlineAndNewverDevices item is null " });
            } else {
                // Changes the items passed in: progress from 1 to 100 marks a new version, and
                // online items are also marked upgrading.
                if (deviceUpgradeItem.getUpgradeProgress() > 0 && deviceUpgradeItem.getUpgradeProgress() <= 100) {
                    deviceUpgradeItem.setHasNewVersion(true);
                    if (deviceUpgradeItem.isOnline()) {
                        deviceUpgradeItem.setIsUpgrading(true);
                    }
                }
                // Online "001" items (logged as ROUTER) and online "061" items (logged as MBB) are
                // kept even without a new version; every other item needs both a new version and
                // online state. For example, an offline "001" with a new version is dropped.
                if (!TextUtils.equals(deviceUpgradeItem.getDeviceType(), "001") || !deviceUpgradeItem.isOnline()) {
                    if (!TextUtils.equals(deviceUpgradeItem.getDeviceType(), "061") || !deviceUpgradeItem.isOnline()) {
                        if (deviceUpgradeItem.isHasNewVersion() && deviceUpgradeItem.isOnline()) {
                            onlineItems.add(deviceUpgradeItem);
                            AppLogger.i(true, TAG, "filterOnlineAndNewverDevices = ", deviceUpgradeItem.getDeviceName());
                        } else {
                            AppLogger.i(true, TAG, new Object[] {"filterOnlineAndNewverDevices other" });
                        }
                    } else {
                        onlineItems.add(deviceUpgradeItem);
                        AppLogger.i(true, TAG, "filterOnlineAndNewverDevices = MBB = ", deviceUpgradeItem.getDeviceName());
                    }
                } else {
                    onlineItems.add(deviceUpgradeItem);
                    AppLogger.i(true, TAG, "filterOnlineAndNewverDevices = ROUTER = ", deviceUpgradeItem.getDeviceName());
                }
            }
        }
        AppLogger.d(true, TAG, new Object[] {"filterOnlineAndNewverDevices() ------ tempDevices.size is ",
            Integer.valueOf(onlineItems.size()) });
        return onlineItems;
    }

    /**
     * Whether the battery level or voltage of a device is below 20.
     *
     */
    public static boolean isBatteryLow(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return false;
        }
        // A device without services cannot report a battery state, so it is not treated as low.
        List<ServiceEntity> serviceEntities = deviceEntity.getServices();
        if (serviceEntities == null) {
            return false;
        }
        for (ServiceEntity serviceEntity : serviceEntities) {
            if (serviceEntity == null) {
                AppLogger.d(true, TAG, "service is null");
            } else if (!TextUtils.equals(serviceEntity.getServiceId(), "battery")) {
                // Only the first service with id "battery" decides; null services are logged and
                // skipped.
                continue;
            } else {
                String data = serviceEntity.getData();
                if (data != null) {
                    JSONObject jsonObject = JsonUtil3.parseJsonObject(data);
                    Integer level = jsonObject.getInteger("level");
                    // Either reading below 20 is enough. For example, level 50 with voltage 10
                    // gives true, while both keys missing gives false.
                    if (level != null && level.intValue() < 20) {
                        return true;
                    }
                    Integer voltage = jsonObject.getInteger("voltage");
                    return voltage != null && voltage.intValue() < 20;
                }
                // A battery service without data counts as not low, and later services are not
                // checked.
                return false;
            }
        }
        return false;
    }

    /**
     * Keeps the devices that are neither routers nor MBB devices.
     *
     */
    public static List<DeviceUpgradeItem> filterHilinkDevices(List<DeviceUpgradeItem> list) {
        List<DeviceUpgradeItem> hilinkItems;
        // Empty input gives a new empty list.
        if (list == null || list.isEmpty()) {
            hilinkItems = ListUtils.newArrayList();
        } else {
            hilinkItems = new ArrayList<>(list.size());
            for (DeviceUpgradeItem item : list) {
                if (item == null) {
                    AppLogger.d(true, TAG, new Object[] {"items is null" });
                } else if (!TextUtils.equals(item.getDeviceType(), "001") &&
                    !TextUtils.equals(item.getDeviceType(), "061")) {
                    hilinkItems.add(item);
                }
            }
        }
        AppLogger.d(true, TAG, "filterHilinkDevice() ------ return tempDevices = ");
        return hilinkItems;
    }

    /**
     * Whether another device behind the same gateway is being upgraded.
     *
     */
    public static boolean hasSameGatewayUpgrading(DeviceUpgradeItem deviceUpgradeItem,
        List<DeviceUpgradeItem> list) {
        if (deviceUpgradeItem == null || deviceUpgradeItem.getProductId() == null) {
            return false;
        }
        // Only products in Constants.CONTROL_IN_UPGRADE_LIST are checked at all; others always
        // give false here.
        if (!Constants.CONTROL_IN_UPGRADE_LIST.contains(deviceUpgradeItem.getProductId())) {
            return false;
        }
        if (list == null || list.isEmpty()) {
            AppLogger.e(true, TAG, new Object[] {"items is null or empty" });
            return false;
        }
        for (DeviceUpgradeItem otherItem : list) {
            if (otherItem == null) {
                AppLogger.d(true, TAG, new Object[] {"item is null" });
            } else if (Constants.CONTROL_IN_UPGRADE_LIST.contains(otherItem.getProductId()) &&
                TextUtils.equals(deviceUpgradeItem.getGatewayId(), otherItem.getGatewayId()) &&
                !TextUtils.equals(deviceUpgradeItem.getDeviceId(), otherItem.getDeviceId()) &&
                otherItem.getUpgradeProgress() >= 0 && otherItem.getUpgradeProgress() < 100) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the online devices of the given type, or null if there is no device of that type.
     *
     */
    public static List<DeviceUpgradeItem> filterRouters(List<DeviceUpgradeItem> items, String deviceType) {
        // Null means there was no input or no item of this type; an empty list means items of the
        // type exist but none is online. For example, two offline "001" items give an empty list.
        List<DeviceUpgradeItem> onlineRouters = null;
        if (items == null || items.isEmpty()) {
            return null;
        }
        for (DeviceUpgradeItem deviceUpgradeItem : items) {
            if (deviceUpgradeItem == null) {
                AppLogger.e(true, TAG, new Object[] {"filterRouters item is null " });
            } else if (TextUtils.equals(deviceUpgradeItem.getDeviceType(), deviceType)) {
                if (onlineRouters == null) {
                    onlineRouters = ListUtils.newArrayList();
                }
                if (deviceUpgradeItem.isOnline()) {
                    onlineRouters.add(deviceUpgradeItem);
                }
            }
        }
        AppLogger.d(true, TAG, "filterRouters() ------ return tempRouters = ");
        return onlineRouters;
    }

    /**
     * Counts the other devices behind the same gateway.
     *
     */
    public static int countSameGatewayDevices(DeviceUpgradeItem deviceUpgradeItem,
        List<DeviceUpgradeItem> list) {
        int i = 0;
        // A null item or an empty list gives 0.
        if (deviceUpgradeItem == null || list == null || list.isEmpty()) {
            return 0;
        }
        for (DeviceUpgradeItem otherItem : list) {
            if (otherItem == null) {
                AppLogger.d(true, TAG, new Object[] {"item is null" });
            } else if (!TextUtils.equals(otherItem.getDeviceId(), deviceUpgradeItem.getDeviceId()) &&
                TextUtils.equals(otherItem.getGatewayId(), deviceUpgradeItem.getGatewayId())) {
                i++;
            }
        }
        return i;
    }

    /**
     * Whether automatic upgrade is recorded as supported for the product.
     *
     */
    public static boolean isDeviceSupportAutoUpgrade(String productId) {
        // An empty product id cannot be looked up and counts as unsupported.
        if (TextUtils.isEmpty(productId)) {
            AppLogger.d(true, TAG, new Object[] {"productId is null" });
            return false;
        }
        synchronized (DeviceInfoUtils.LOCK) {
            // Loaded under LOCK, so a stored record is in memory before the lookup.
            DeviceInfoUtils.loadDeviceAutoUpgradeSupport();
            // A product with no record counts as unsupported.
            if (!DeviceInfoUtils.deviceAutoUpgradeSupport.containsKey(productId)) {
                AppLogger.e(true, TAG, new Object[] {"not find support recode", productId });
                return false;
            }
            return DeviceInfoUtils.deviceAutoUpgradeSupport.get(productId) != null &&
                DeviceInfoUtils.deviceAutoUpgradeSupport.get(productId).booleanValue();
        }
    }

    /**
     * Loads the stored auto upgrade support records once.
     *
     */
    public static synchronized void loadDeviceAutoUpgradeSupport() {
        // Loads only while the map is empty, so once any entry is in memory the preference is not
        // read again.
        if (!DeviceInfoUtils.deviceAutoUpgradeSupport.isEmpty()) {
            return;
        }
        // Entries are collected first and added together at the end, so the shared map stays empty
        // until the whole JSON has been walked.
        ConcurrentHashMap<String, Boolean> concurrentHashMap = new ConcurrentHashMap<>(5);
        JSONObject jsonObject =
            JsonUtil3.parseJsonObject(PreferenceUtil.getString("deviceautoupgradesupport"));
        // A missing or unreadable preference leaves the map empty, and the next call tries to load
        // again.
        if (jsonObject == null) {
            return;
        }
        for (String productId : jsonObject.keySet()) {
            concurrentHashMap.put(productId, jsonObject.getBooleanValue(productId));
        }
        DeviceInfoUtils.deviceAutoUpgradeSupport.putAll(concurrentHashMap);
    }

    /**
     * Keeps the devices that support OTA, skipping groups and shared devices.
     *
     */
    public static List<AiLifeDeviceEntity> filterHilinkOtaDeviceEntities(
        List<AiLifeDeviceEntity> list) {
        List<AiLifeDeviceEntity> otaEntities;
        // Never returns null: empty or null input gives a new empty list.
        if (list != null && !list.isEmpty()) {
            otaEntities = new ArrayList<>(list.size());
            for (AiLifeDeviceEntity entity : list) {
                if (entity == null) {
                    AppLogger.e(true, TAG, "HiLinkDeviceEntity is null.");
                    continue;
                }
                boolean isSkipped = true;
                // Device groups and entities with the role "family" are left out.
                if (DeviceGroupChecker.isDeviceGroup(entity)) {
                    AppLogger.i(true, TAG, "filterHilinkOtaDeviceEntities " +
                        "entity.getNodeType() is GROUP!");
                } else if ("family".equals(entity.getRole())) {
                    AppLogger.i(true, TAG, "filterHilinkOtaDeviceEntities " +
                        "entity.getRole() is family");
                } else {
                    isSkipped = false;
                }
                if (isSkipped) {
                    continue;
                }
                DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
                // Without device info the type cannot be checked, so the entity is left out.
                if (deviceInfo == null) {
                    AppLogger.i(true, TAG, "filterHilinkOtaDeviceEntities deviceInfo is null");
                    continue;
                }
                // Types other than "001" and "061" that DeviceUtils.isHuaweiRepeter does not
                // recognize need a service whose service type, not service id, is "devOta"; one
                // such service adds the entity once.
                if (!TextUtils.equals(deviceInfo.getDeviceType(), "001") && !TextUtils.equals(deviceInfo.getDeviceType(), "061") &&
                    !DeviceUtils.isHuaweiRepeter(deviceInfo.getDeviceType(), deviceInfo.getManu())) {
                    List<ServiceEntity> services = entity.getServices();
                    if (services == null) {
                        AppLogger.i(true, TAG,
                            "filterHilinkOtaDeviceEntities services is null");
                        continue;
                    }
                    for (ServiceEntity service : services) {
                        if (service == null) {
                            AppLogger.e(true, TAG, " ---- filterHilinkOtaDeviceEntities() service is null");
                            continue;
                        }
                        AppLogger.i(true, TAG, " ---- filterHilinkOtaDeviceEntities() service type = ",
                            service.getServiceType());
                        if (TextUtils.equals(service.getServiceType(), "devOta")) {
                            otaEntities.add(entity);
                            break;
                        }
                    }
                    // Skips the unconditional add below, which is only for "001", "061" and
                    // repeaters.
                    continue;
                }
                // These kinds of device are kept without checking their services.
                otaEntities.add(entity);
                AppLogger.i(true, TAG, "filterHilinkOtaDeviceEntities has ota ", entity.getProdId());
            }
        } else {
            AppLogger.d(true, TAG, "filterHilinkOtaDeviceEntities hilinkDeviceEntities is " +
                "null or empty");
            otaEntities = ListUtils.newArrayList();
        }
        return otaEntities;
    }

    /**
     * Drops null items and items whose product id is in HIDDEN_PRODUCT_IDS. Empty input returns
     * the immutable Collections.emptyList(), unlike the other filters here, so callers must not
     * add to the result.
     */
    public static List<DeviceUpgradeItem> filterHiddenDevices(List<DeviceUpgradeItem> list) {
        if (list == null || list.isEmpty()) {
            AppLogger.d(true, TAG, new Object[] {"filterHiddenDevices devices is null or devices.isEmpty" });
            return Collections.emptyList();
        }
        List<DeviceUpgradeItem> visibleItems = new ArrayList<>(list.size());
        for (DeviceUpgradeItem deviceUpgradeItem : list) {
            if (deviceUpgradeItem != null && !DeviceInfoUtils.HIDDEN_PRODUCT_IDS.contains(
                deviceUpgradeItem.getProductId())) {
                visibleItems.add(deviceUpgradeItem);
            }
        }
        AppLogger.i(true, TAG, "filterHiddenDevices upgradeDevices.size() is ", Integer.valueOf(
            visibleItems.size()));
        return visibleItems;
    }

    /**
     * Keeps only non-null items whose product id is in Constants.CONTROL_IN_UPGRADE_LIST; empty
     * input gives a new empty list.
     */
    public static List<DeviceUpgradeItem> filterGatewayDevice(List<DeviceUpgradeItem> list) {
        if (list == null || list.isEmpty()) {
            AppLogger.d(true, TAG, new Object[] {"filterGatewayDevice datas is null or " +
                "datas is empty" });
            return ListUtils.newArrayList();
        }
        List<DeviceUpgradeItem> gatewayItems = new ArrayList<>(list.size());
        for (DeviceUpgradeItem item : list) {
            if (item == null) {
                AppLogger.d(true, TAG, new Object[] {"filterGatewayDevice item is null" });
            } else if (Constants.CONTROL_IN_UPGRADE_LIST.contains(item.getProductId())) {
                gatewayItems.add(item);
            }
        }
        AppLogger.i(true, TAG, "filterGatewayDevice deviceUpgradeItems.size is ",
            Integer.valueOf(gatewayItems.size()));
        return gatewayItems;
    }

    /**
     * The stored device is looked up by the "last_id" storage value, the current home id and the
     * device id, and its stored JSON is parsed; null when the row or its JSON is missing.
     */
    public static AiLifeDeviceEntity getLocalHiLinkDevice(String deviceId) {
        DeviceInfoTable singleDevice = DataBaseApi.getSingleDevice(
            DataBaseApi.getInternalStorage("last_id"), DataBaseApi.getCurrentHomeId(), deviceId);
        if (singleDevice != null) {
            String deviceInfo = singleDevice.getDeviceInfo();
            if (deviceInfo != null) {
                return JsonUtil3.parseObject(deviceInfo, AiLifeDeviceEntity.class);
            }
        }
        return null;
    }

    /**
     * Returns the serial number from the locally stored device, or null for an empty id, a device
     * that isn't stored, or one without device info.
     */
    public static String getDeviceSn(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            // The parsed AiLifeDeviceEntity is used as a HiLinkDeviceEntity here, so it has to be
            // a subtype of it.
            HiLinkDeviceEntity localHiLinkDevice = getLocalHiLinkDevice(deviceId);
            if (localHiLinkDevice != null && localHiLinkDevice.getDeviceInfo() != null) {
                return localHiLinkDevice.getDeviceInfo().getSn();
            }
        }
        return null;
    }

    public static void setDeviceAutoUpgradeSupport(String productId, boolean isSupported) {
        // An empty product id is not recorded.
        if (TextUtils.isEmpty(productId)) {
            return;
        }
        synchronized (DeviceInfoUtils.LOCK) {
            // Loading first keeps the stored records; otherwise an empty map holding only this
            // entry would overwrite the whole saved preference.
            DeviceInfoUtils.loadDeviceAutoUpgradeSupport();
            DeviceInfoUtils.deviceAutoUpgradeSupport.put(productId, Boolean.valueOf(isSupported));
            // The whole map is saved as one JSON object keyed by product id, which
            // loadDeviceAutoUpgradeSupport reads back.
            PreferenceUtil.putString("deviceautoupgradesupport", JSON.toJSONString(
                DeviceInfoUtils.deviceAutoUpgradeSupport));
        }
    }
}
