/*
 * Runs the upgrade page for devices and the app itself: a list of items that have new versions, a
 * one-key check button, a warning banner and a no-update tip. Status arrives as intents with
 * state, result, content, errorCode and bootTime extras. These come from the broadcast receiver,
 * from the event bus listener through dispatchEvent, and from internal helpers such as
 * sendDownloadProgress, and all of them pass through onUpgradeStatusIntent into
 * checkUpdateDeviceStatus under the static LOCK. DeviceUpgradePresenter owns the shared item lists
 * and a handler for timed messages; this activity changes those lists in place and posts adapter
 * refreshes to the main handler. onCreate must run first, because it builds the presenter, adapter
 * and views that the other paths use.
 */
package com.huawei.smarthome.about;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ActivityPostRunnable;
import cafebabe.ApkUpgradeUtils;
import cafebabe.AppBarListener;
import cafebabe.AppContextHelper;
import cafebabe.AppInstallChecker;
import cafebabe.BroadcastSender;
import cafebabe.DeviceCacheManager2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.DeviceListUtil;
import cafebabe.DeviceUpgradeCallback;
import cafebabe.DeviceUpgradeHelper;
import cafebabe.DeviceUpgradeHelper2;
import cafebabe.DeviceUpgradePresenter;
import cafebabe.UpgradeDialogHolder;
import cafebabe.EventBus;
import cafebabe.FetchLogRunnable;
import cafebabe.JsonUtil3;
import cafebabe.LayoutListener;
import cafebabe.AppLogger;
import cafebabe.NetworkChangedRunnable;
import cafebabe.NetworkUtils;
import cafebabe.PresenterPostRunnable;
import cafebabe.ProductVersionParser;
import cafebabe.RefreshDownloadRunnable;
import cafebabe.ScreenUtils;
import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;
import cafebabe.StringUtils2;
import cafebabe.UpgradeDevicesCallback;
import cafebabe.UpgradeReport;
import cafebabe.UpgradeStatusManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.app.about.R;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.about.adapter.UpgradeRecyclerViewAdapter;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.common.ui.base.BaseTitleActivity;
import com.huawei.smarthome.common.ui.manager.RecycleViewLinearLayoutManager;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.view.CustomDialog;
import com.huawei.smarthome.homeservice.model.DevChangeLogInfo;
import com.huawei.smarthome.homeservice.model.DevNewVersionInfo;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;
import cafebabe.ViewMarginUtil;

/**
 * 产品升级信息
 */
public class DeviceUpgradeActivity extends BaseTitleActivity implements View.OnClickListener {
    public static final String TAG = DeviceUpgradeActivity.class.getSimpleName();
    /**
     * Static, so every instance of the page shares it. checkUpdateDeviceStatus, releaseTimeoutUi
     * and tryReleaseTimeoutUi hold it, so status intents from the receiver, the event bus and
     * internal helpers change the presenter's lists one at a time.
     */
    public static final Object LOCK = new Object();
    public Context context;
    /**
     * Disabled while a one-key check is running and enabled again when the check ends or cannot
     * start.
     */
    public HwButton checkUpdateButton;
    /**
     * Before each notifyDataSetChanged, its deviceItems field is pointed again at
     * presenter.mOnlineAndNewDataList, so the view always renders that list.
     */
    public UpgradeRecyclerViewAdapter adapter;
    /**
     * Shown by updateWarningVisibility while any upgrade other than the app's own is listed in
     * mUpgradingDeviceIds.
     */
    public RelativeLayout warningLayout;
    public RecyclerView recyclerView;
    /**
     * Visible only when there is nothing to upgrade. A new check hides it until the results
     * arrive.
     */
    public LinearLayout noUpdateTipLayout;
    public ImageView tipsImage;
    /**
     * 更新管理类
     */
    public DeviceUpgradePresenter presenter;
    // 是否为一键检查更新，用于判断是否启用检查更新按钮
    public boolean isOneKeyCheck;
    /**
     * Created on the first online-at-100-percent report in dispatchEvent and then reused, so its
     * content, version, result and state extras are overwritten on each later report.
     */
    public Intent mResultIntent;
    /**
     * Filled in onClick from the JSON stored under "update_app_info_key". If it is still null, a
     * fresh app update check starts.
     */
    public ApkUpgradeInfo apkUpgradeInfo;
    /**
     * When set, onDevicesNewVersionLoadedUi starts the download of the matching listed item as
     * soon as the new-version data loads, and then clears this field.
     */
    public DeviceUpgradeItem pendingItem;
    // Set while the app's own package downloads; the adapter cancels the download on a second tap.
    public boolean isAppDownloading;
    /**
     * Handed to the adapter in onCreate; row icon taps go here.
     */
    public ItemClickListenerImpl itemClickListener = new ItemClickListenerImpl();
    public UpgradeActionHandler upgradeButtonListener = new UpgradeActionHandler();
    /**
     * Set to true by refreshAppDownloadProgress when the app state is 1005.
     */
    public boolean referee = false;
    public long lastTimestamp = 0L;
    /**
     * Bound to the main looper, so posted runnables touch the adapter and views on the UI thread.
     * onDestroy removes its callbacks and sets it to null.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Acts only on "ACTION_DEVICE_UPGRADE_STATUS_WRAPPER" broadcasts and passes them into the
     * locked status handler. Broadcasts with the other registered action reach onReceive but are
     * ignored.
     */
    public BroadcastReceiver broadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            SafeIntent safeIntent = new SafeIntent(intent);
            String action = safeIntent.getAction();
            if ("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER".equals(action)) {
                onUpgradeStatusIntent(safeIntent);
            }
        }
    };
    /**
     * Passes each non-null bus event to the static dispatchEvent together with this activity.
     */
    public EventBus.EventListener2 busListener = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null) {
                return;
            }
            dispatchEvent(DeviceUpgradeActivity.this, event);
        }
    };

    /**
     * Turns bus events into presenter and list updates. Data-changed events read each device's OTA
     * service JSON and re-express it as progress, success or new-version intents. Status events
     * finish an upgrade when the device comes back online, or mark a device online or offline.
     * Network events post a runnable. Devices-changed events read every upgrading device again
     * from the database.
     */
    public static void dispatchEvent(DeviceUpgradeActivity deviceUpgradeActivity, EventBus.Event2 event) {
        // 判断入参Event状态行为名称，及意图是否存在
        String action = event.name;
        if (TextUtils.isEmpty(action) || event.intent == null) {
            return;
        }
        AppLogger.info(true, TAG, new Object[]{"action: ", action});
        SafeIntent passEvent = new SafeIntent(event.intent);
        // entity stays null when the extra is missing or holds another type. The data-changed and
        // status branches stop on that, while the other two branches do not need it.
        Serializable serializable = passEvent.getSerializableExtra("entity_key");
        AiLifeDeviceEntity entity = null;
        if (serializable instanceof AiLifeDeviceEntity) {
            entity = (AiLifeDeviceEntity) serializable;
        }
        if (TextUtils.equals(action, "device_Data_Changed")) {
            if(entity == null) {
                AppLogger.warn(true, TAG, new Object[]{"entity is NULL"});
                return;
            }
            String deviceId = entity.getDeviceId();
            AppLogger.info(true, TAG, new Object[]{"onEventCallback: id = ", SecurityHelper.maskSensitive(deviceId)});
            List<ServiceEntity> services = entity.getServices();
            if(services != null && !services.isEmpty()) {
                DeviceUpgradePresenter presenter = deviceUpgradeActivity.presenter;
                // Null when the presenter is gone or the device is not in mDataList. Several
                // branches below then skip their updates.
                DeviceUpgradeItem deviceUpgradeItem = presenter != null ? DeviceListUtil.findItemById(presenter.mDataList, entity.getDeviceId()) : null;
                DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
                for (ServiceEntity serviceEntity : services) {
                    if (serviceEntity != null) {
                        // Only services with id "devOta" or "update" carry upgrade JSON. Other
                        // services are passed over.
                        if(TextUtils.equals(serviceEntity.getServiceId(), "devOta")
                                || TextUtils.equals(serviceEntity.getServiceId(), "update")) {
                            String data = serviceEntity.getData();
                            if(data == null) {
                                // A matching service with no data or unparsable JSON ends the scan
                                // of this entity's services, so later services are not read.
                                break;
                            }
                            JSONObject jsonUpgrade = JsonUtil3.parseJsonObject(data);
                            if(jsonUpgrade == null) {
                                break;
                            }
                            // 获取各个属性值
                            int progress = JsonUtil3.getInt(jsonUpgrade, "progress", -1);
                            String version = jsonUpgrade.getString("version");
                            String getIntroduction = jsonUpgrade.getString("introduction");
                            AppLogger.warn(true, TAG, new Object[]{"report data dataChanged(): version = ", version, ", progress = ", progress});
                            // Positive progress is routed as download progress. For example, 40
                            // becomes a state-4 intent with result 40, while 120 is above 100 and
                            // becomes a state-5 intent with errorCode 120 (see
                            // sendDownloadProgress).
                            if (progress > 0) {
                                int bootTime = JsonUtil3.getInt(jsonUpgrade, "bootTime", -1);
                                // For a smart speaker, progress 1000 counts as finished.
                                // sendUpgradeSuccessResult acts only if the item is upgrading and
                                // already at 100.
                                if (deviceUpgradeItem != null && ProductUtils.isSmartSpeaker(deviceUpgradeItem.getProductId())
                                        && progress == 1000) {
                                    deviceUpgradeActivity.sendUpgradeSuccessResult(deviceUpgradeItem, deviceInfo);
                                } else {
                                    deviceUpgradeActivity.sendDownloadProgress(deviceId, progress, bootTime);
                                }
                            } else {
                                // For other products, a reset to 0 after the item reached 100
                                // while upgrading is taken as the end of the upgrade.
                                if(progress == 0 && deviceUpgradeItem != null) {
                                    if (deviceUpgradeItem.isUpgrading() && deviceUpgradeItem.getUpgradeProgress() == 100
                                            && !ProductUtils.isSmartSpeaker(deviceUpgradeItem.getProductId())) {
                                        deviceUpgradeActivity.sendUpgradeSuccessResult(deviceUpgradeItem, deviceInfo);
                                    }
                                }
                                // A reported version is offered as new only while the item is not
                                // upgrading, so reports sent during an upgrade do not replace the
                                // version being installed.
                                if (version != null && deviceUpgradeItem != null && !deviceUpgradeItem.isUpgrading()) {
                                    String productId = deviceUpgradeItem.getProductId();
                                    if (version.trim().length() > 0) {
                                        // ProductVersionParser maps the raw version and
                                        // introduction to a display version and change log for
                                        // this product.
                                        Map<String, Object> parseResult = ProductVersionParser.parse(productId, version,
                                                getIntroduction);
                                        String parseVersion = ObjectConvertUtil.convertToString(parseResult.get("version"));
                                        String getChangeLog = ObjectConvertUtil.convertToString(parseResult.get("introduction"));
                                        boolean isNewVersion = false;
                                        // mDeviceIdNameMap keeps the last raw version pushed for
                                        // each device. A second push of "2.0" for the same device
                                        // is logged as a repeat and skipped, while a push of "2.1"
                                        // replaces the stored value and counts as new.
                                        if (!TextUtils.isEmpty(parseVersion)) {
                                            // 没有最新版本号列表，或者最新版本号列表不包含当前设备，或者与上次推送的不同，则添加
                                            Map<String, String> deviceIdVersionMap = deviceUpgradeActivity.presenter.mDeviceIdNameMap;
                                            if (deviceIdVersionMap.containsKey(deviceId) && TextUtils.equals(version, deviceIdVersionMap.get(deviceId))) {
                                                AppLogger.warn(true, TAG, new Object[]{"notifyDeviceNewVersion repeat"});
                                                // continue moves on to the next service, so a repeat
                                                // push sends no notification at all.
                                                continue;
                                            }
                                            deviceIdVersionMap.put(deviceId, version);
                                            isNewVersion = true;
                                        }
                                        // If the parsed version is empty, the notification still
                                        // goes out with isNewVersion false. The device is then
                                        // counted in mDeviceIdStatusMap without being flagged as
                                        // having a new version.
                                        deviceUpgradeActivity.notifyDeviceNewVersion(deviceId, parseVersion, getChangeLog, 0, isNewVersion);
                                    }
                                } else {
                                    AppLogger.info(true, TAG, new Object[]{"some reason do not show new version notify"});
                                }
                            }
                        }
                    }
                }
            } else {
                AppLogger.warn(true, TAG, new Object[]{"services = null"});
            }
            // When this device is in the status manager's upgrade set, it is removed from the set
            // and the presenter checks whether every tracked upgrade has finished.
            UpgradeStatusManager statusManager = UpgradeStatusManager.getInstance();
            HashSet<String> upgradeIds = statusManager.upgradeIds;
            if(upgradeIds != null && !upgradeIds.isEmpty() && statusManager.upgradeIds.contains(deviceId)) {
                UpgradeStatusManager.getInstance().remove(deviceId);
                deviceUpgradeActivity.presenter.checkAllUpgradeDone();
            }
        } else if (TextUtils.equals(action, "device_Status")) {
            if(entity == null) {
                AppLogger.warn(true, TAG, new Object[]{"entity is NULL"});
                return;
            }
            String deviceId = entity.getDeviceId();
            DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
            String status = entity.getStatus();
            if (status == null || deviceId == null) {
                return;
            }
            // Lookup by device id in mDataList, so the item can be found even if it is not in the
            // visible list.
            DeviceUpgradeItem currentDeviceUpHos = DeviceListUtil.findItemById(deviceUpgradeActivity.presenter.mDataList, deviceId);
            if (TextUtils.equals(status, "online")) {
                if (currentDeviceUpHos != null) {
                    // Online again at 100 percent while upgrading is treated as success. The
                    // firmware version and serial number come from the entity's device info when
                    // it is present.
                    if (currentDeviceUpHos.isUpgrading() && currentDeviceUpHos.getUpgradeProgress() == 100) {
                        // Elapsed time since presenter.mStartTime, which onClick sets when a check
                        // starts.
                        long timeDiff = System.currentTimeMillis() - deviceUpgradeActivity.presenter.mStartTime;
                        String curVersion = null;
                        String sn = null;
                        if (deviceInfo != null) {
                            curVersion = deviceInfo.getFirmwareVersion();
                            sn = deviceInfo.getSn();
                        }
                        DeviceListUtil.reportUpgradeResult(deviceUpgradeActivity, currentDeviceUpHos, "SUCCESS", timeDiff, sn);
                        if (deviceUpgradeActivity.mResultIntent == null) {
                            deviceUpgradeActivity.mResultIntent = new Intent();
                        }
                        deviceUpgradeActivity.mResultIntent.putExtra("content", deviceId);
                        deviceUpgradeActivity.mResultIntent.putExtra("version", curVersion);
                        // result 6 with state 5 sends the intent through the success path of
                        // checkUpdateDeviceStatus, which reports the upgrade and resets the item.
                        deviceUpgradeActivity.mResultIntent.putExtra("result", 6);
                        deviceUpgradeActivity.mResultIntent.putExtra("state", 5);
                        deviceUpgradeActivity.onUpgradeStatusIntent(deviceUpgradeActivity.mResultIntent);
                        // A wrapper broadcast that carries only result 6. If it comes back to this
                        // page's receiver, it has no state extra, so checkUpdateDeviceStatus reads
                        // -1 and takes the default case.
                        Intent wrapperIntent = new Intent();
                        wrapperIntent.setAction("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
                        wrapperIntent.putExtra("result", 6);
                        BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), wrapperIntent);
                    } else if (!currentDeviceUpHos.isOnline()) {
                        deviceUpgradeActivity.presenter.handleDeviceOnline(currentDeviceUpHos);
                    }
                }
            } else if ("offline".equalsIgnoreCase(status)) {
                // An item that is upgrading keeps its state while it is offline; only the later
                // online report at 100 percent ends its upgrade.
                if (currentDeviceUpHos != null && !currentDeviceUpHos.isUpgrading()) {
                    // Device types "001" and "061" are left alone when they go offline; other
                    // types are handed to handleDeviceOffline.
                    if (TextUtils.equals(currentDeviceUpHos.getDeviceType(), "001")
                            || TextUtils.equals(currentDeviceUpHos.getDeviceType(), "061")) {
                        AppLogger.info(true, TAG, new Object[]{"router offline nothing"});
                    } else {
                        AppLogger.info(true, TAG, new Object[]{"deviceStatus(normal offline)"});
                        deviceUpgradeActivity.presenter.handleDeviceOffline(currentDeviceUpHos);
                    }
                } else {
                    AppLogger.info(true, TAG, new Object[]{"deviceStatus(upgrading offline)"});
                }
            }
        } else if (TextUtils.equals(action, "network_changed")) {
            // The network change is handled in a runnable posted to the main handler, not inside
            // the event callback.
            deviceUpgradeActivity.mainHandler.post(new NetworkChangedRunnable(deviceUpgradeActivity));
        } else if (TextUtils.equals(action, "devices_changed")) {
            // The loop works on a copy because notifyDeviceNewVersion and sendDownloadProgress can
            // add to or remove from mUpgradingDeviceIds.
            List<String> devList = new ArrayList<>(deviceUpgradeActivity.presenter.mUpgradingDeviceIds);
            for(String deviceId: devList) {
                // Each upgrading device's stored record is parsed again. Devices with no record,
                // no info JSON or no services are skipped.
                DeviceInfoTable deviceInfo = DataBaseApiBase.getSingleDevice(deviceId);
                if(deviceInfo == null || deviceInfo.getDeviceInfo() == null) {
                    continue;
                }
                entity = JsonUtil3.parseObject(deviceInfo.getDeviceInfo(), AiLifeDeviceEntity.class);
                if(entity == null) {
                    continue;
                }
                List<ServiceEntity> services = entity.getServices();
                if(services == null || services.isEmpty()) {
                    continue;
                }
                String introduction = null;
                String upgradeVersion = null;
                int progress = -1;
                int bootTime = -1;
                for (ServiceEntity serviceEntity : services) {
                    // && binds tighter than ||, so a service is used when it has data and either
                    // its service type is "devOta" or its id is "update".
                    if (serviceEntity == null || serviceEntity.getData() == null
                            || !TextUtils.equals(serviceEntity.getServiceType(), "devOta")
                            && !TextUtils.equals(serviceEntity.getServiceId(), "update")) {
                        continue;
                    }
                    JSONObject jsonUpgrade = JsonUtil3.parseJsonObject(serviceEntity.getData());
                    if(jsonUpgrade != null) {
                        // 获取各个属性值
                        progress = JsonUtil3.getInt(jsonUpgrade, "progress", -1);
                        upgradeVersion = jsonUpgrade.getString("version");
                        introduction = jsonUpgrade.getString("introduction");
                        bootTime = JsonUtil3.getInt(jsonUpgrade, "bootTime", -1);
                    }
                    // Only the first matching service is read, even when its JSON fails to parse
                    // and the values stay at -1 and null.
                    break;
                }
                // A parsed version sends a new-version notice. An empty parse still sends one with
                // empty strings and isNewVersion false, so the stored progress is passed on either
                // way.
                if (upgradeVersion != null) {
                    Map<String, Object> parseResult = ProductVersionParser.parse(entity.getProdId(), upgradeVersion, introduction);
                    String parseVersion = ObjectConvertUtil.convertToString(parseResult.get("version"));
                    String getChangeLog = ObjectConvertUtil.convertToString(parseResult.get("introduction"));
                    if (!TextUtils.isEmpty(parseVersion)) {
                        deviceUpgradeActivity.notifyDeviceNewVersion(deviceId, parseVersion, getChangeLog, progress, true);
                    } else {
                        deviceUpgradeActivity.notifyDeviceNewVersion(deviceId, "", "", progress, false);
                    }
                }
                // Progress at or below 0 is not passed on as download progress.
                if(progress > 0) {
                    deviceUpgradeActivity.sendDownloadProgress(deviceId, progress, bootTime);
                }
            }
        }
        // Runs after every event that gets past the early returns, so the banner follows any
        // change to mUpgradingDeviceIds.
        deviceUpgradeActivity.updateWarningVisibility();
    }

    /**
     * Single entry point for status intents. Holding LOCK keeps updates from the receiver, the bus
     * and internal helpers from interleaving.
     */
    public final void onUpgradeStatusIntent(Intent intent) {
        synchronized (LOCK) {
            checkUpdateDeviceStatus(intent);
        }
    }

    /**
     * Shows the app's own download progress in the first list row. The presenter's current item is
     * marked as upgrading with a new version, and the same object is stored back into index 0 of
     * both mDataList and mOnlineAndNewDataList.
     */
    public final void refreshAppDownloadProgress(int state, int progress) {
        AppLogger.info(true, TAG, new Object[]{"refreshAppDownloadProgress() progress = ",
                progress, "--state--", state});
        if(adapter == null) {
            return;
        }
        DeviceUpgradeItem deviceItem = presenter.mCurrentItem;
        if (deviceItem == null) {
            return;
        }
        deviceItem.setIsUpgrading(true);
        isAppDownloading = true;
        deviceItem.setHasNewVersion(true);
        deviceItem.setState(state);
        // State 1003 leaves the stored progress unchanged. Every other state writes the given
        // progress.
        if(state != 1003) {
            deviceItem.setUpgradeProgress(progress);
        }
        List<DeviceUpgradeItem> networkDataList = presenter.mDataList;
        List<DeviceUpgradeItem> onlineDeviceItem = presenter.mOnlineAndNewDataList;
        // Both lists must be non-empty, because index 0 is overwritten. Otherwise only the item's
        // fields change and no refresh is posted.
        if(!networkDataList.isEmpty() && !onlineDeviceItem.isEmpty()) {
            networkDataList.set(0, deviceItem);
            if (state == 1005) {
                referee = true;
            }
            onlineDeviceItem.set(0, deviceItem);
            // Progress can arrive off the UI thread, so the adapter refresh goes through
            // runOnUiThread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.deviceItems = presenter.mOnlineAndNewDataList;
                    adapter.notifyDataSetChanged();
                }
            });
        }
        presenter.mCurrentItem = deviceItem;
    }

    /**
     * The argument gives the one-key check state, not the button state. true disables the button
     * while a check runs, and false enables it again.
     */
    public final void changeCheckUpdateButtonStatusWithOneKeyCheck(boolean enable) {
        if (!enable) {
            if (checkUpdateButton != null) {
                checkUpdateButton.setEnabled(true);
            }
        } else {
            if (checkUpdateButton != null) {
                checkUpdateButton.setEnabled(false);
            }
        }
    }

    /**
     * isNeedUpdate true hides the no-update tip and false shows it. Nothing happens before
     * onCreate has found the layout.
     */
    public void showNoUpdateDevice(boolean isNeedUpdate) {
        AppLogger.info(true, TAG, new Object[]{"showNoUpdateDevice isNeedUpdate ", isNeedUpdate});
        LinearLayout linearLayout = noUpdateTipLayout;
        if(linearLayout == null) {
            return;
        }
        if(isNeedUpdate) {
            linearLayout.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getActivityLayout() {
        return R.layout.activity_device_upgrade;
    }

    /**
     * The margin comes from the first entry returned by DeviceLayoutUtils, converted from dp to
     * px, or 0 if none is returned. It is applied to the list, the warning and the tip, and passed
     * to a layout listener on the check button.
     */
    public final void updateLayoutMargins() {
        int[] marginIds = DeviceLayoutUtils.getLayoutMargins(context, 0, 0, 2);
        int margins = 0;
        if (marginIds.length > 0) {
            margins = SecurityHelper.dipToPx(this, marginIds[0]);
        }
        DeviceLayoutUtils.updateViewMargin(recyclerView, margins, 2);
        DeviceLayoutUtils.updateViewMargin(warningLayout, margins, 2);
        DeviceLayoutUtils.updateViewMargin(noUpdateTipLayout, margins, 2);
        updateRootViewMargin(findViewById(R.id.activity_device_upgrade_root), 0, 0);
        checkUpdateButton.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, margins));
    }

    /**
     * Called when every expected device has reported its version. Status 3 is stored at once.
     * Sorting, the list refresh and the release of the check UI are then posted to the main
     * handler, so they run after the current status intent has been handled.
     */
    public void onDevicesNewVersionLoadedUi() {
        DeviceUpgradePresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            AppLogger.warn(true, TAG, new Object[]{"onDevicesNewVersionLoadedUi mPresenter is null"});
            return;
        }
        currentPresenter.mDeviceUpdateStatus = 3;
        AppLogger.info(true, TAG, new Object[]{"onDevicesNewVersionLoadedUi"});
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                presenter.sortDataItems();
                // With a waiting item, its download starts instead of a plain refresh.
                // startToDownloadVersion ends by refreshing the list itself when it does start the
                // download.
                if (pendingItem != null) {
                    for (DeviceUpgradeItem item : presenter.mOnlineAndNewDataList) {
                        if (item == null) {
                            AppLogger.warn(true, TAG, new Object[]{"onDevicesNewVersionLoadedUiPost item is null"});
                            continue;
                        }
                        if (TextUtils.equals(pendingItem.getDeviceId(), item.getDeviceId())) {
                            AppLogger.info(true, TAG, new Object[]{"onDevicesNewVersionLoadedUiPost startToDownloadVersion"});
                            startToDownloadVersion(item);
                            break;
                        }
                    }
                    // Cleared even if no listed item matched, so a stale request is not retried.
                    pendingItem = null;
                } else {
                    refreshRecyclerView2();
                }
                // Dismisses the dialogs and re-enables the button only if the checked-device count
                // matches the replies received.
                tryReleaseTimeoutUi();
            }
        });
    }

    /**
     * Shows the no-update tip when there is no adapter or the visible list is empty, then posts an
     * adapter refresh against the presenter's visible list.
     */
    public void refreshRecyclerView2() {
        AppLogger.info(true, TAG, new Object[]{"refreshRecyclerView() mOnlineAndNewDataList: ",
                presenter.mOnlineAndNewDataList.size()});
        if (adapter != null && !presenter.mOnlineAndNewDataList.isEmpty()) {
            showNoUpdateDevice(true);
        } else {
            showNoUpdateDevice(false);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter.deviceItems = presenter.mOnlineAndNewDataList;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The result code is derived from the items still shown, so the caller learns the list
        // state before the page closes.
        setResult(DeviceListUtil.getResultCode(presenter.mOnlineAndNewDataList));
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Only the check-update button is handled here; row clicks go through
        // ItemClickListenerImpl.
        if (view.getId() == R.id.device_update_btn_check_update) {
            // Removes any pending presenter message 3 before a new check. releaseTimeoutUi and
            // tryReleaseTimeoutUi remove the same message when a check ends.
            presenter.mHandler.removeMessages(3);
            AppLogger.info(true, TAG, new Object[]{"clickCheckUpdate()"});
            // Without a network the page only shows a toast, and the button state and mStartTime
            // stay unchanged.
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtil.showToast(context, getString(R.string.feedback_no_network_connection_prompt));
            } else {
                presenter.mStartTime = System.currentTimeMillis();
                if(!isOneKeyCheck) {
                    isOneKeyCheck = true;
                    changeCheckUpdateButtonStatusWithOneKeyCheck(true);
                }
                List<String> upgradingDeviceIds = presenter.mUpgradingDeviceIds;
                int upgradingDeviceSize = upgradingDeviceIds.size();
                AppLogger.info(true, TAG, new Object[]{"tryOneKeyCheck() ------ mIsOneKeyCheck = ", isOneKeyCheck,
                        ", upgradingDeviceList.size = ", upgradingDeviceSize});
                // The presenter's counter is reset so the new check starts from zero.
                presenter.mSafeRouterCounter.set(0);
                // While the app itself is not downloading, saved app update info is loaded. An app
                // update check runs only when none is stored.
                if (!upgradingDeviceIds.contains("app")) {
                    AppLogger.info(true, TAG, new Object[]{"tryOneKeyCheck upgradingDeviceList not contains app"});
                    String jsonStr = DataBaseApi.getInternalStorage("update_app_info_key");
                    apkUpgradeInfo = JsonUtil3.parseObject(jsonStr, ApkUpgradeInfo.class);
                    if(apkUpgradeInfo == null) {
                        AppLogger.info(true, TAG, new Object[]{"tryOneKeyCheck mInfo is null"});
                        ApkUpgradeUtils.checkAppUpdate(this);
                    }
                }
                // Reads as size 0, or size 1 where that one id is "app". For example, ["app"]
                // starts a check, while ["app", "d1"] shows the upgrading toast and re-enables the
                // button.
                if (upgradingDeviceSize == 0 || upgradingDeviceSize == 1 && upgradingDeviceIds.contains("app")) {
                    // This progress dialog cannot be cancelled; it stays until the release methods
                    // dismiss all dialogs.
                    showProgressDialog2(getString(R.string.settings_click_Check_Update_checking), true);
                    // 查询所有的设备是否升级
                    presenter.initNewVersionAsync();
                } else {
                    ToastUtil.showToast(context, getString(R.string.update_device_device_upgrading));
                    if (isOneKeyCheck) {
                        isOneKeyCheck = false;
                        changeCheckUpdateButtonStatusWithOneKeyCheck(false);
                    }
                }
                // The tip is hidden on every networked click, including when the check does not
                // start.
                if(noUpdateTipLayout != null) {
                    noUpdateTipLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMargins();
        updateDialog(UpgradeDialogHolder.getInstance(this).upgradeDialog);
        updateDialog(UpgradeDialogHolder.getInstance(this).tipDialog);
        updateDialog(UpgradeDialogHolder.getInstance(this).confirmDialog);
        updateDialog(UpgradeDialogHolder.getInstance(this).progressDialog);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        // Without a launch intent, setup stops after the status bar color, and none of the views
        // or the presenter are created.
        if (getIntent() == null) {
            return;
        }
        context = this;
        HwAppBar huaweiAppBar = findViewById(R.id.device_upgrade_app_bar);
        DeviceLayoutUtils.applyPadding8(huaweiAppBar);
        huaweiAppBar.setTitle(R.string.IDS_plugin_setting_equipment_update);
        huaweiAppBar.setAppBarListener(new AppBarListener(this));
        // Sets the title a second time, depending on whether the app-market package checked by
        // AppInstallChecker is installed; the title set two lines above is replaced.
        if (AppInstallChecker.getInstance().isAppInstalled("com.huawei.appmarket")) {
            huaweiAppBar.setTitle(R.string.device_update);
        } else {
            huaweiAppBar.setTitle(R.string.version_update);
        }
        noUpdateTipLayout = findViewById(R.id.device_no_update_tip);
        tipsImage = findViewById(R.id.device_no_update_tip_iv);
        int screenHt = DeviceLayoutUtils.getScreenHeight(this);
        int topHt = ScreenUtils.getStatusBarHeight(this);
        int tipsHeight = DeviceLayoutUtils.getViewHeight(tipsImage, true);
        // Centres the tip image about 40 percent of the way down the area below the status bar.
        // For example, with screen 2340 and status bar 80: (2260 / 10) * 4 = 904, and a 200 px
        // image gives 904 - 100 = 804. Integer division drops the remainder.
        int marginTop = (screenHt - topHt) / 10 * 4 - tipsHeight / 2;
        ViewMarginUtil.setViewMargins(tipsImage, 0, marginTop, 0, 0);
        checkUpdateButton = findViewById(R.id.device_update_btn_check_update);
        checkUpdateButton.setOnClickListener(this);
        // The presenter must exist before the adapter is built, because the adapter takes its
        // lists and map.
        presenter = new DeviceUpgradePresenter(this);
        IntentFilter broadFilter = SharedHelpers.actionFilterPair(
                "ACTION_DEVICE_UPGRADE_STATUS_WRAPPER",
                "ACTION_DEVICE_UPGRADE_CALLBACK");
        BroadcastSender.registerReceiver(this, broadReceiver, broadFilter);
        // The bus delivers the four event names that dispatchEvent branches on.
        EventBus.register(busListener, 1,
                "device_Data_Changed",
                "device_Status", "network_changed",
                "devices_changed");
        AppLogger.info(true, TAG, new Object[]{"onCreate mPresenter.initData"});

        // 1 matches RecyclerView's vertical orientation for the linear layout manager.
        int orientationVertical = 1;
        RecycleViewLinearLayoutManager layoutManager = new RecycleViewLinearLayoutManager(
                context, orientationVertical, false);
        recyclerView = findViewById(R.id.device_update_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares presenter.mOnlineAndNewDataList itself, so in-place changes to that
        // list show up on the next notify.
        adapter = new UpgradeRecyclerViewAdapter(this, presenter.mOnlineAndNewDataList);
        adapter.itemClickListener = itemClickListener;
        adapter.actionListener = upgradeButtonListener;
        adapter.viewHolderListener = new DeviceUpgradeCallback(this);
        adapter.productNameMap = presenter.mDeviceIdIconMap;
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The first load happens here: presenter message 5 is posted with a 3-second delay, a
        // cancelable loading dialog is shown, counters and check state are reset, status is set to
        // 1, and the upgradeable devices are queried with a callback to the presenter.
        DeviceUpgradePresenter upgradePresenter = presenter;
        if (upgradePresenter.mActivity == null) {
            AppLogger.warn(true, "w42", new Object[]{"initData mActivity is null"});
        } else {
            upgradePresenter.mHandler.sendEmptyMessageDelayed(5, 3000L);
            DeviceUpgradeActivity activity = upgradePresenter.mActivity;
            activity.showProgressDialog2(activity.getString(R.string.homecommon_sdk_check_update_loading), false);
            upgradePresenter.mCheckState.set(0);
            upgradePresenter.mSafeRouterCounter.set(0);
            upgradePresenter.mDeviceUpdateStatus = 1;
            AppLogger.info(true, "w42", new Object[]{"initData mDeviceUpdateStatus = ", 1});
            DeviceUpgradeHelper2.queryUpgradeDevices(upgradePresenter.mActivity, new UpgradeDevicesCallback(upgradePresenter));
        }

        // Found only after the presenter's first load starts, so updateWarningVisibility and
        // updateLayoutMargins must follow this line to see a non-null layout.
        warningLayout = findViewById(R.id.device_upgrade_warning);
        updateWarningVisibility();
        updateLayoutMargins();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToastUtil.cancel();
        // Dismisses dialogs before the holder's static instance is cleared below, so none stays
        // tied to this window.
        UpgradeDialogHolder.getInstance(this).dismissAll();
        HashSet<String> upgradeIds = UpgradeStatusManager.getInstance().upgradeIds;
        if (upgradeIds != null) {
            upgradeIds.clear();
        }
        // Both static instances are set to null along with the cleared id set, so this page's ids
        // and dialog holder do not remain after the page is gone.
        UpgradeStatusManager.instance = null;
        UpgradeDialogHolder.instance = null;
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is only logged. broadReceiver is set to null so it is not unregistered twice.
        try {
            if (broadReceiver != null) {
                BroadcastSender.unregisterReceiver(this, broadReceiver);
                broadReceiver = null;
            }
        } catch (IllegalArgumentException exc) {
            AppLogger.error(true, TAG, new Object[]{"unregisterReceiver() fail"});
        }
        // The presenter's data is cleared before the reference is dropped. The handler's queued
        // runnables are removed, so posted refreshes do not run after destroy.
        this.presenter.clearAllData();
        this.presenter = null;
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler = null;
        EventBus.unregister(busListener);
        DataBaseApi.setInternalStorage("mbb_is_from_device_upgrade_click", "false");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Rebuilds the visible list from mDataList: hidden devices are dropped, online devices with a
     * new version are kept, and the gateway-filtered copy is saved for the gateway checks in the
     * pending queue.
     */
    public void refreshRecyclerViewWithMore() {
        if (this.presenter != null) {
            List<DeviceUpgradeItem> mDataList = this.presenter.mDataList;
            if(mDataList != null && !mDataList.isEmpty()) {
                this.presenter.mDataList = DeviceUpgradeHelper.filterHiddenDevices(this.presenter.mDataList);
                List<DeviceUpgradeItem> onlineDeviceItem = DeviceUpgradeHelper.filterOnlineNewVersionDevices(this.presenter.mDataList);
                this.presenter.mSortedOnlineAndNewDataList = DeviceUpgradeHelper.filterGatewayDevice(onlineDeviceItem);
                List<DeviceUpgradeItem> onlineDeviceList = this.presenter.mOnlineAndNewDataList;
                if (!onlineDeviceItem.isEmpty()) {
                    // Filled in place so the adapter's reference to the same list stays valid.
                    onlineDeviceList.clear();
                    onlineDeviceList.addAll(onlineDeviceItem);
                    if (this.adapter != null) {
                        adapter.deviceItems = onlineDeviceList;
                        adapter.notifyDataSetChanged();
                    }
                    // The warning is false when the device is not hidden, the list is not empty
                    // and there is a device that needs to be updated.
                    showNoUpdateDevice(true);
                } else {
                    // The list is empty.
                    onlineDeviceList.clear();
                    // The warning is true when the device list is empty or
                    // there is no device that needs to be updated.
                    showNoUpdateDevice(false);
                }
                return;
            }
        }
        AppLogger.error(true, TAG, new Object[]{"refreshRecyclerViewWithMore DataList is null or empty."});
    }

    /**
     * Ends a check without condition. It removes message 3, dismisses every dialog, enables the
     * button if a one-key check was running, and sets the presenter status to 0.
     */
    public final void releaseTimeoutUi() {
        synchronized (LOCK) {
            AppLogger.info(true, TAG, new Object[]{"releaseTimeoutUi mToCheckDeviceCount = ",
                    presenter.mToCheckDeviceCount, ", size = ", presenter.mDeviceIdStatusMap.size(),
                    ", mIsOneKeyCheck = ", isOneKeyCheck});
            presenter.mHandler.removeMessages(3);
            UpgradeDialogHolder.getInstance(this).dismissAll();
            if (isOneKeyCheck) {
                isOneKeyCheck = false;
                changeCheckUpdateButtonStatusWithOneKeyCheck(false);
            }
            presenter.mDeviceUpdateStatus = 0;
        }
    }

    /**
     * The banner is shown for any upgrade other than the app alone. For example, [] and ["app"]
     * hide it, while ["d1"] or ["app", "d1"] show it.
     */
    public void updateWarningVisibility()
    {
        DeviceUpgradePresenter presenter = this.presenter;
        if (presenter != null && warningLayout != null) {
            List<String> upgradingDeviceIds = presenter.mUpgradingDeviceIds;
            // 只有应用自身在升级时不显示警告
            if (!upgradingDeviceIds.isEmpty() && (upgradingDeviceIds.size() != 1
                    || !upgradingDeviceIds.contains("app"))) {
                warningLayout.setVisibility(View.VISIBLE);
            } else {
                warningLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like releaseTimeoutUi, but acts only when mToCheckDeviceCount equals the number of devices
     * that have reported into mDeviceIdStatusMap. For example, 5 expected with 4 replies leaves
     * the dialog up.
     */
    public final void tryReleaseTimeoutUi() {
        synchronized (LOCK) {
            AppLogger.info(true, TAG, new Object[]{"try mToCheckDeviceCount = ", presenter.mToCheckDeviceCount,
                    ", size = ", presenter.mDeviceIdStatusMap.size(), ", mIsOneKeyCheck = ", isOneKeyCheck});
            if (presenter.mToCheckDeviceCount == presenter.mDeviceIdStatusMap.size()) {
                presenter.mHandler.removeMessages(3);
                UpgradeDialogHolder.getInstance(this).dismissAll();
                if (isOneKeyCheck) {
                    isOneKeyCheck = false;
                    changeCheckUpdateButtonStatusWithOneKeyCheck(false);
                }
                presenter.mDeviceUpdateStatus = 0;
            }
        }
    }

    /**
     * Applies one status intent to the presenter's lists and the adapter. Missing extras read as
     * -1 and a missing content reads as null. The state extra picks the branch; states not listed
     * fall through to the default and are ignored.
     */
    public final void checkUpdateDeviceStatus(Intent intent) {
        if (intent == null) {
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        // upgrade state
        final int state = safeIntent.getIntExtra("state", -1);
        // upgrade result
        final int result = safeIntent.getIntExtra("result", -1);
        // broadcast content
        String attachedInfo = safeIntent.getStringExtra("content");
        // error code
        int errorCode = safeIntent.getIntExtra("errorCode", -1);
        int bootTime = safeIntent.getIntExtra("bootTime", -1);
        AppLogger.info(true, TAG, new Object[]{"checkUpdateDeviceStatus: state = ",
                state, ", result = ", result, ", errorCode = ", errorCode, ", bootTime = ", bootTime});
        switch (state) {
            case 1: {
                DeviceUpgradePresenter upgradePresenter = this.presenter;
                if (upgradePresenter.mActivity != null) {
                    DevNewVersionInfo info = JsonUtil3.parseObject(attachedInfo, DevNewVersionInfo.class);
                    if (info != null) {
                        // Only results 1 and 2 update the stored new-version info, but every
                        // parsed reply is counted in mDeviceIdStatusMap.
                        if (result == 1 || result == 2) {
                            upgradePresenter.updateNewVersionInfo(info);
                        }
                        // Null ids and versions are stored as "", so replies without ids all share
                        // one map entry.
                        upgradePresenter.mDeviceIdStatusMap.put(info.getDeviceId() != null ? info.getDeviceId() : "",
                                info.getVersionName() != null ? info.getVersionName() : "");
                    }
                    Dialog progressDialog = UpgradeDialogHolder.getInstance(upgradePresenter.mActivity).progressDialog;
                    // During the initial load, shown by the progress dialog, the UI moves on only
                    // when every expected device has replied and both the device list and
                    // new-version flags are set.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        if (upgradePresenter.mToCheckDeviceCount == upgradePresenter.mDeviceIdStatusMap.size()
                                && upgradePresenter.mIsDeviceListLoaded && upgradePresenter.mIsNewVersionLoaded) {
                            upgradePresenter.mActivity.onDevicesNewVersionLoadedUi();
                        }
                    } else {
                        // Outside the load, result 2 records the device as having a new version
                        // only when message 7 is pending or the info says a new version exists. A
                        // refresh runnable is then posted.
                        boolean hasMessages = upgradePresenter.mHandler.hasMessages(7);
                        if (info != null && (hasMessages || info.getIsHasNewVersion())) {
                            upgradePresenter.mHandler.removeMessages(7, info.getDeviceId());
                            if (result == 2) {
                                DeviceListUtil.addUnique(upgradePresenter.mNewVersionIds, (Object) info.getDeviceId());
                            }
                        }
                        DeviceUpgradeActivity activity = upgradePresenter.mActivity;
                        activity.mainHandler.post(new ActivityPostRunnable(activity));
                    }
                }
                break;
            }
            case 2: {
                AppLogger.info(true, TAG, new Object[]{"-- STATE_FETCH_CHANGE_LOG ------ "});
                // Change-log replies fill the matching row's text. They are ignored while the
                // progress dialog is showing, and when no row has that device id.
                DevChangeLogInfo info = JsonUtil3.parseObject(attachedInfo, DevChangeLogInfo.class);
                if (info == null) {
                    break;
                }
                String changeLog = info.getContent();
                String deviceId = info.getDeviceId();
                Dialog progressDialog = UpgradeDialogHolder.getInstance(this).progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    AppLogger.warn(false, TAG, new Object[]{"refreshItemFetchLog() ------ return with mNewVersionDialog != null"});
                } else if (adapter != null) {
                    int index = -1;
                    List<DeviceUpgradeItem> dataList = presenter.mOnlineAndNewDataList;
                    for (DeviceUpgradeItem deviceItem : dataList) {
                        if (deviceItem == null) {
                            continue;
                        }
                        String itemDeviceId = deviceItem.getDeviceId();
                        if (!StringUtils2.isEmpty(itemDeviceId) && itemDeviceId.equals(deviceId)) {
                            index = dataList.indexOf(deviceItem);
                            deviceItem.setChangeLogText(changeLog);
                            break;
                        }
                    }
                    if (index == -1) {
                        AppLogger.info(true, TAG, new Object[]{"refreshItemFetchLog() -- return without the deviceId"});
                    } else {
                        mainHandler.post(new FetchLogRunnable(this, index));
                    }
                }
                break;
            }
            case 4:
                AppLogger.info(true, TAG, new Object[]{"-- STATE_DOWNLOAD_FILE_PROGRESS ------ "});
                // Here result carries the progress and content carries the device id.
                refreshItemDownloadProgress2(result, attachedInfo, bootTime);
                break;
            case 5: {
                DeviceUpgradePresenter upgradePresenter = this.presenter;
                // The end of a device upgrade. content is the device id, and result 6 means
                // success.
                if (upgradePresenter.mActivity == null || attachedInfo == null) {
                    break;
                }
                DeviceUpgradeItem upgradeItem = DeviceListUtil.findItemById(upgradePresenter.mDataList, attachedInfo);
                if (upgradeItem != null) {
                    boolean hasMessages = upgradePresenter.mHandler.hasMessages(7, upgradeItem.getDeviceId());
                    AppLogger.info(true, "w42", new Object[]{"STATE_CHECK_NEW_VERSION: ", hasMessages});
                    if (hasMessages) {
                        upgradePresenter.mHandler.removeMessages(7, upgradeItem.getDeviceId());
                    }
                }
                // Any pending message 7 for this device is removed and a presenter runnable is
                // posted before the list changes below.
                upgradePresenter.mHandler.post(new PresenterPostRunnable(upgradePresenter));
                boolean isSuccess = result == 6;
                // Success, or errorCode 1, takes the device off the new-version list.
                if (isSuccess || errorCode == 1) {
                    upgradePresenter.mNewVersionIds.remove(attachedInfo);
                    AppLogger.info(true, "w42", new Object[]{"new ", upgradePresenter.mNewVersionIds.size(),
                            " upgrading ", upgradePresenter.mUpgradingDeviceIds.size()});
                }
                // On failure with errorCode 2, the item stops upgrading here, before the row
                // update below.
                if (!isSuccess && errorCode == 2 && upgradeItem != null) {
                    AppLogger.info(true, "w42", new Object[]{"Upgrade fail, the device version is unknown"});
                    upgradeItem.setIsUpgrading(false);
                }
                if (upgradeItem != null) {
                    List<String> upgradingDeviceIds = upgradePresenter.mUpgradingDeviceIds;
                    if (upgradingDeviceIds != null) {
                        // The device's slot in the upgrade list is freed. The pending-queue loop
                        // further down can fill it.
                        upgradingDeviceIds.remove(attachedInfo);
                        AppLogger.info(true, "w42", new Object[]{"STATE_DOWNLOAD_FILE_END: ",
                                upgradePresenter.mUpgradingDeviceIds.size()});
                    }
                }
                if (upgradeItem != null) {
                    DeviceUpgradeActivity activity = upgradePresenter.mActivity;
                    if (isSuccess) {
                        // Success forces errorCode 0, so the report and the stored progress both
                        // read 0 rather than -1.
                        errorCode = 0;
                    }
                    if (activity.adapter != null) {
                        int index = -1;
                        String deviceName = null;
                        String deviceId = null;
                        List<DeviceUpgradeItem> dataList = activity.presenter.mOnlineAndNewDataList;
                        if (!dataList.isEmpty()) {
                            long timeDiff = System.currentTimeMillis() - activity.presenter.mStartTime;
                            for (DeviceUpgradeItem deviceItem : dataList) {
                                if (deviceItem == null) {
                                    continue;
                                }
                                deviceId = deviceItem.getDeviceId();
                                if (!DeviceListUtil.isSameDevice(deviceItem, attachedInfo)) {
                                    continue;
                                }
                                // A row that is no longer upgrading was already finished by an
                                // earlier report, so this one is dropped without a second
                                // analytics report.
                                if (!deviceItem.isUpgrading()) {
                                    AppLogger.warn(true, TAG, new Object[]{"refreshItemDownloaded() get the model isUpgrading already false"});
                                    break;
                                }
                                index = dataList.indexOf(deviceItem);
                                // The report's upgradeResult is 0 on success and 1 on failure, and
                                // it carries the old and target version names.
                                boolean isItemSuccess = result == 6;
                                int isFailed = isItemSuccess ? 0 : 1;
                                UpgradeReport report = new UpgradeReport();
                                report.isDevice = true;
                                report.description = "";
                                report.productId = deviceItem.getProductId();
                                report.deviceId = deviceItem.getDeviceId();
                                report.upgradeResult = isFailed;
                                report.errorCode = errorCode;
                                report.fromVersion = deviceItem.getRawVersionName();
                                report.toVersion = deviceItem.getVersionName();
                                DeviceCacheManager2.reportUpgrade(report);
                                // The success record also goes through reportUpgradeResult, except
                                // on the customised build.
                                if (!CustCommUtil.isCustVersion() && result == 6) {
                                    DeviceListUtil.reportUpgradeResult(activity, deviceItem, "SUCCESS", timeDiff, "");
                                }
                                // On success the target version becomes the current one and the
                                // target is cleared, so the row shows no pending upgrade. On
                                // failure both stay, and the row still offers the upgrade.
                                deviceItem.setRawVersionName(
                                        isItemSuccess ? deviceItem.getVersionName() : deviceItem.getRawVersionName());
                                // Change to no new upgrade version.
                                deviceItem.setVersionName(isItemSuccess ? "" : deviceItem.getVersionName());
                                deviceItem.setIsUpgrading(false);
                                deviceItem.setHasNewVersion(isFailed != 0);
                                deviceItem.setErrorCode(errorCode);
                                // Progress takes the error code, so a successful row ends at 0,
                                // and a failed row stores the code from the intent (-1 when the
                                // intent has none).
                                deviceItem.setUpgradeProgress(errorCode);
                                deviceName = deviceItem.getDeviceName();
                                // A finished row leaves the visible list, and its mDataList entry
                                // is reset to progress -1 so a later report does not see 100.
                                if (!deviceItem.isHasNewVersion()) {
                                    for (DeviceUpgradeItem item : activity.presenter.mDataList) {
                                        if (item != null && TextUtils.equals(item.getDeviceId(), deviceItem.getDeviceId())) {
                                            item.setUpgradeProgress(-1);
                                            break;
                                        }
                                    }
                                    dataList.remove(deviceItem);
                                }
                                break;
                            }
                        }
                        AppLogger.info(true, TAG, new Object[]{"index = ", index, ", errorCode = ", errorCode});
                        if (index != -1) {
                            // The row refresh runs only when a matching upgrading row was found.
                            activity.mainHandler.post(new RefreshDownloadRunnable(activity, result, errorCode, deviceName));
                        }
                        // Removes this device's timeout message 6, which
                        // refreshItemDownloadProgress2 sets, because the upgrade has ended.
                        activity.presenter.mHandler.removeMessages(6, upgradeItem.getDeviceId());
                    }
                }
                // A finished upgrade frees a slot, so pending items that still qualify start now
                // in queue order. Fewer than 100 upgrades may run at once.
                for (DeviceUpgradeItem nextItem : new ArrayList<>(upgradePresenter.mPendingItems)) {
                    // Queued items that can no longer upgrade, have no new version or are already
                    // upgrading are dropped from the queue.
                    if (!DeviceListUtil.canUpgrade(nextItem) || !nextItem.isHasNewVersion() || nextItem.isUpgrading()) {
                        upgradePresenter.mPendingItems.remove(nextItem);
                    } else {
                        AppLogger.info(true, "w42", new Object[]{"has new ", nextItem.isHasNewVersion(), " isUpgrading = ", nextItem.isUpgrading()});
                        if (upgradePresenter.mUpgradingDeviceIds.size() < 100 && !upgradePresenter.mUpgradingDeviceIds.contains(nextItem.getDeviceId())) {
                            // Product "113E" waits while gateway-filtered devices on the same
                            // gateway exist, and "113L" waits while one on its gateway is
                            // upgrading. addUnique keeps each waiting item in the queue only once.
                            if (TextUtils.equals(nextItem.getProductId(), "113E")
                                    && DeviceUpgradeHelper.countSameGatewayDevices(nextItem, upgradePresenter.mSortedOnlineAndNewDataList) > 0) {
                                DeviceListUtil.addUnique(upgradePresenter.mPendingItems, (Object) nextItem);
                            } else if (TextUtils.equals(nextItem.getProductId(), "113L")
                                    && DeviceUpgradeHelper.hasSameGatewayUpgrading(nextItem, upgradePresenter.mSortedOnlineAndNewDataList)) {
                                DeviceListUtil.addUnique(upgradePresenter.mPendingItems, (Object) nextItem);
                            } else {
                                upgradePresenter.mUpgradingDeviceIds.add(nextItem.getDeviceId());
                                DeviceUpgradeHelper2.startDownloadService(upgradePresenter.mActivity, nextItem);
                                upgradePresenter.mActivity.refreshItemDownloadProgress2(0, nextItem.getDeviceId(), -1);
                                upgradePresenter.mPendingItems.remove(nextItem);
                            }
                        }
                    }
                }
                // The device's stored control status is reset to 0 for the current user and home.
                if (!TextUtils.isEmpty(attachedInfo)) {
                    String userId = DataBaseApi.getInternalStorage("last_id");
                    String homeId = DataBaseApi.getCurrentHomeId();
                    DataBaseApi.setDeviceControlStatus(userId, homeId, attachedInfo, 0);
                }
                break;
            }
            // For these app states, "app" is added to the upgrading ids once, which also makes
            // onClick start new checks only when the app is the sole upgrade.
            case 1000:
            case 1001:
            case 1004:
            case 1007:
                // result indicates progress.
                DeviceListUtil.addUnique(presenter.mUpgradingDeviceIds, (Object) "app");
                refreshAppDownloadProgress(state, result);
                break;
            case 1002:
            case 1003:
            case 1006:
                // These states take "app" off the upgrading ids but still refresh its row with the
                // given result.
                presenter.mUpgradingDeviceIds.remove("app");
                refreshAppDownloadProgress(state, result);
                break;
            case 1005:
                presenter.mUpgradingDeviceIds.remove("app");
                // The download is complete and is defaulted to 100.
                refreshAppDownloadProgress(state, 100);
                break;
            default:
                break;
        }
    }

    /**
     * Marks a device as downloading and updates its row. A valid progress first copies the item
     * from mDataList into the visible list if it is missing. It then sets the progress, adds the
     * device to the upgrading ids and re-arms a timeout message 6 keyed by device id.
     */
    public void refreshItemDownloadProgress2(int progress, String deviceId, int bootTime) {
        AppLogger.info(true, TAG, new Object[]{"refreshItemDownloadProgress() progress = ",
                progress, ", bootTime = ", bootTime});
        if (adapter == null || presenter == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        List<DeviceUpgradeItem> dataList = presenter.mOnlineAndNewDataList;
        if (DeviceListUtil.isValidProgress(progress)) {
            for (DeviceUpgradeItem deviceItem : presenter.mDataList) {
                if (deviceItem == null) {
                    continue;
                }
                String itemDeviceId = deviceItem.getDeviceId();
                if (itemDeviceId != null && TextUtils.equals(itemDeviceId, deviceId)) {
                    boolean isDeviceExist = false;
                    for (DeviceUpgradeItem item : dataList) {
                        if (item != null && TextUtils.equals(item.getDeviceId(), deviceItem.getDeviceId())) {
                            isDeviceExist = true;
                            break;
                        }
                    }
                    if (!isDeviceExist) {
                        dataList.add(deviceItem);
                    }
                    break;
                }
            }
        }
        int index = -1;
        int upProgress = -1;
        DeviceUpgradeItem currentItem = null;
        if (!dataList.isEmpty()) {
            for (DeviceUpgradeItem deviceItem : dataList) {
                if (deviceItem == null) {
                    continue;
                }
                String itemDeviceId = deviceItem.getDeviceId();
                if (StringUtils2.isEmpty(itemDeviceId) || !itemDeviceId.equals(deviceId)) {
                    continue;
                }
                currentItem = deviceItem;
                index = dataList.indexOf(currentItem);
                upProgress = currentItem.getUpgradeProgress();
                currentItem.setIsUpgrading(true);
                currentItem.setHasNewVersion(true);
                currentItem.setErrorCode(-1);
                // A positive boot time from the device is stored on the item; -1 or 0 keeps the
                // earlier value.
                if (bootTime > 0) {
                    currentItem.setBootTime(bootTime);
                }
                if(DeviceListUtil.isValidProgress(progress)) {
                    // Progress never moves backwards except to 0. For example, stored 60 with
                    // incoming 40 is ignored, while 0 or 70 is applied.
                    if (progress == 0 || progress >= currentItem.getUpgradeProgress()) {
                        currentItem.setUpgradeProgress(progress);
                    } else {
                        AppLogger.info(true, TAG, new Object[]{"refreshItemDownloadProgress, filter upProgress: ", progress});
                    }
                }
                break;
            }
        }
        if (index == -1) {
            AppLogger.info(true, TAG, new Object[]{"refreshItemDownloadProgress() -- return without the deviceId"});
            return;
        }
        // A device reaches the upgrading ids here even if startToDownloadVersion did not add it.
        DeviceListUtil.addUnique(presenter.mUpgradingDeviceIds, (Object) deviceId);
        DeviceUpgradePresenter upgradePresenter = presenter;
        if (currentItem != null) {
            // Items of type "APP" get no timeout message.
            if (TextUtils.equals("APP", currentItem.getDeviceType())) {
                AppLogger.warn(true, "w42", new Object[]{"AiLifeApp upgrade, no timeout"});
            } else {
                upgradePresenter.mHandler.removeMessages(6, currentItem.getDeviceId());
                int timeout;
                // A boot time above 20 gives the timeout in seconds: for example, 90 gives 90000
                // ms. A "113L" item already at 100 uses 480000 ms instead.
                if (bootTime > 20) {
                    timeout = bootTime * 1000;
                    if (TextUtils.equals(currentItem.getProductId(), "113L") && currentItem.getUpgradeProgress() == 100) {
                        timeout = 480000;
                    }
                } else {
                    timeout = DeviceListUtil.getUpgradeTimeout(currentItem.getDeviceType(),
                            currentItem.getUpgradeProgress(), currentItem.getProductId());
                }
                // Timeouts under 20000 ms are not scheduled, so the earlier message for this
                // device, removed above, is not replaced.
                if (timeout >= 20000) {
                    Handler handler = upgradePresenter.mHandler;
                    handler.sendMessageDelayed(handler.obtainMessage(6, currentItem.getDeviceId()), timeout);
                }
                AppLogger.info(true, "w42", new Object[]{"upProgress = ", currentItem.getUpgradeProgress(),
                        " timeout = ", timeout});
            }
        }
        AppLogger.info(true, TAG, new Object[]{"refreshItemDownloadProgress() -- progress = ", upProgress});
        // The list refreshes only when progress did not go down or is a reset to 0. For example, a
        // filtered 40 after 60 leaves the view as it was.
        if (upProgress <= progress || progress == 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.deviceItems = presenter.mOnlineAndNewDataList;
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Shows the holder's single progress dialog with the given message. isUncancelable true blocks
     * the back key; false makes back or cancel call onBackPressed, which sets the result and
     * closes the page.
     */
    public void showProgressDialog2(String msg, boolean isUncancelable) {
        UpgradeDialogHolder dialogManager = UpgradeDialogHolder.getInstance(this);
        DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        };
        // Any dialog already showing is dismissed first, so the holder never has two progress
        // dialogs open.
        CustomDialog oldDialog = dialogManager.progressDialog;
        if (oldDialog != null) {
            oldDialog.dismiss();
            dialogManager.progressDialog = null;
        }
        Context dialogContext = dialogManager.context;
        if (dialogContext == null) {
            AppLogger.warn(true, "t42", new Object[]{"showProgressDialog mContext is null"});
        } else if (msg != null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(dialogContext);
            builder.message = msg;
            builder.style = CustomDialog.Style.PROGRESS;
            if (!isUncancelable) {
                builder.cancelable = true;
                builder.cancelListener = cancelListener;
            }
            // show() throws BadTokenException when the window token is no longer valid, for
            // example while the activity is finishing. The exception is only logged.
            try {
                CustomDialog dialog = dialogManager.progressDialog = builder.create();
                if (isUncancelable) {
                    dialog.setCancelable(false);
                }
                dialogManager.progressDialog.setCanceledOnTouchOutside(false);
                dialogManager.progressDialog.show();
            } catch (WindowManager.BadTokenException exc) {
                AppLogger.error(true, "t42", new Object[]{"showProgressDialog() Exception="});
            }
        } else {
            AppLogger.warn(true, "t42", new Object[]{"showProgressDialog msg || cancelListener is null."});
        }
    }

    /**
     * At 100 or more active upgrades, the item is queued in mPendingItems, and case 5 of
     * checkUpdateDeviceStatus starts it later. Otherwise an item not yet upgrading is added, the
     * banner updates, the download service starts and the row is set to progress 0.
     */
    public final void startToDownloadVersion(DeviceUpgradeItem deviceItem) {
        List<String> upgradingDeviceIds = presenter.mUpgradingDeviceIds;
        if (upgradingDeviceIds.size() >= 100) {
            DeviceListUtil.addUnique(presenter.mPendingItems, (Object) deviceItem);
        } else {
            if (!upgradingDeviceIds.contains(deviceItem.getDeviceId())) {
                upgradingDeviceIds.add(deviceItem.getDeviceId());
                updateWarningVisibility();
                DeviceUpgradeHelper2.startDownloadService(DeviceUpgradeActivity.this, deviceItem);
                refreshItemDownloadProgress2(0, deviceItem.getDeviceId(), -1);
            }
            AppLogger.info(true, TAG, new Object[]{"onClick() tipsImage, upgradingDeviceList.size",
                    upgradingDeviceIds.size()});
        }
    }

    /**
     * Turns a completed upgrade into a state-5 intent. Nothing happens unless the item is
     * upgrading at 100.
     */
    public final void sendUpgradeSuccessResult(DeviceUpgradeItem deviceItem, DeviceInfoEntity deviceInfo) {
        if(deviceItem != null && deviceItem.isUpgrading() && deviceItem.getUpgradeProgress() == 100) {
            String curVersion = null;
            if(deviceInfo != null) {
                curVersion = deviceInfo.getFirmwareVersion();
            }
            Intent intent = new Intent();
            intent.putExtra("content", deviceItem.getDeviceId());
            intent.putExtra("version", curVersion);
            // An unchanged firmware version gives result 5, which is handled as failure, and only
            // a changed version gives 6. For example, raw "1.0" with firmware "1.0" gives 5, while
            // firmware "1.1" gives 6 and also sends the wrapper broadcast.
            int state = TextUtils.equals(deviceItem.getRawVersionName(), curVersion) ? 5 : 6;
            intent.putExtra("result", state);
            intent.putExtra("state", 5);
            onUpgradeStatusIntent(intent);
            if(state == 6) {
                Intent wrapperIntent = new Intent();
                wrapperIntent.setAction("ACTION_DEVICE_UPGRADE_STATUS_WRAPPER");
                wrapperIntent.putExtra("result", 6);
                BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), wrapperIntent);
            }
        }
    }

    /**
     * Packs new-version data as JSON into a state-1, result-2 intent, so checkUpdateDeviceStatus
     * stores it with updateNewVersionInfo and counts the device as replied. The progress travels
     * as a string.
     */
    public final void notifyDeviceNewVersion(String deviceId, String upgradeVersion, String changeLog, int progress, boolean isNewVersion) {
        DevNewVersionInfo nvInfo = new DevNewVersionInfo();
        nvInfo.setDeviceId(deviceId);
        nvInfo.setVersionName(upgradeVersion);
        nvInfo.setChangeLog(changeLog);
        nvInfo.setUpgradeProgress(String.valueOf(progress));
        nvInfo.setIsHasNewVersion(isNewVersion);
        final String content = JSON.toJSONString(nvInfo);
        Intent intent = new Intent();
        intent.putExtra("state", 1);
        intent.putExtra("result", 2);
        intent.putExtra("content", content);
        onUpgradeStatusIntent(intent);
    }

    /**
     * Progress up to 100 becomes a state-4 intent with that progress, plus bootTime when it is
     * positive. Anything above 100 becomes a state-5 end intent with result 5 and the value as
     * errorCode; for example, 105 ends the upgrade as a failure with errorCode 105.
     */
    public final void sendDownloadProgress(String deviceId, int progress, int bootTime) {
        Intent progressIntent = SharedHelpers.extraIntent("content", deviceId);
        if (progress <= 100) {
            if(bootTime > 0) {
                progressIntent.putExtra("bootTime", bootTime);
            }
            progressIntent.putExtra("result", progress);
            progressIntent.putExtra("state", 4);
            onUpgradeStatusIntent(progressIntent);
        } else {
            progressIntent.putExtra("result", 5);
            progressIntent.putExtra("state", 5);
            progressIntent.putExtra("errorCode", progress);
            onUpgradeStatusIntent(progressIntent);
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    public class UpgradeActionHandler implements UpgradeRecyclerViewAdapter.UpgradeActionListener {
        // The adapter's upgrade button reaches the page through this field.
        public final DeviceUpgradeActivity activity = DeviceUpgradeActivity.this;

        @Override
        public void CancelClicked(DeviceUpgradeItem item) {
        }

        @Override
        public void UpdateClicked(DeviceUpgradeItem item) {
        }
    }

    /**
     * Row taps reach here from the adapter. Only a tap on an ImageView inside the row can start an
     * upgrade.
     */
    public class ItemClickListenerImpl implements UpgradeRecyclerViewAdapter.ItemClickListener {
        public void onItemClick(View view, DeviceUpgradeItem deviceItem) {
            if (view == null || deviceItem == null) {
                return;
            }

            if (view instanceof ImageView) {
                if(onItemClickUpdate(deviceItem)) {
                    startToDownloadVersion(deviceItem);
                    AppLogger.info(true, TAG, new Object[]{"onItemClick tipsImage, mUpgradingDeviceIds = ", presenter.mUpgradingDeviceIds.size()});
                } else {
                    AppLogger.warn(true, TAG, new Object[]{"onItemClick other Model: ", deviceItem.getProductId()});
                }
            }
        }

        /**
         * Smart speakers always qualify. Other items qualify only when their device type supports
         * one-key update and their state shows the update button, because && binds tighter than
         * ||.
         */
        private boolean onItemClickUpdate(DeviceUpgradeItem deviceItem) {
            if (ProductUtils.isSmartSpeaker(deviceItem.getProductId())
                    || ProductUtils.supportOneKeyUpdate(deviceItem.getDeviceType()) && ProductUtils.isUpdateButtonVisibility(deviceItem.getState())) {
                return true;
            }
            return false;
        }
    }
}
