/*
 * Handles one named bus event by updating the shared device feed cache, posting numbered messages
 * to the presenter's handler, and starting background fetches, service binds and delayed tasks.
 * onEvent reads the serializable payload from the intent once and hands that same value to every
 * stage, including the static MainEventHandler passes at the end. The stages share the presenter's
 * handler, its activity helper, its dialog manager flags and the static defaultTab counter, and
 * several branches read or write these. Most results arrive later through handler messages,
 * callbacks and executor tasks rather than on this call.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.app.devicecontrol.utils.PluginUtil;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hms.common.utils.CollectionUtil;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.PluginInfoTable;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.ModifyDeviceSettingInfo;
import com.huawei.smarthome.common.entity.entity.model.feed.FeedInfo;
import com.huawei.smarthome.common.entity.entity.model.home.DevicePluginEntityModel;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkNewDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkWanStatusEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.model.WiFiAbfaOutputEntityModel;
import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Routes each bus event to several stages in a fixed order: the feed cache update, the presenter's
 * device events, the handleThirdEvent pass, the network and Wi-Fi events,
 * MainEventHandler.handleEvent, the home events, then the three handleEventWith* passes. These
 * stages run one after another and do not return early, so a name is checked against every stage.
 */
public class MainBusEventListener implements EventBus.EventListener2 {
    /**
     * Every stage reads from this presenter: its handler, mMainActivityHelper, mMainActivity,
     * mDeviceDialogManager and mDevId. The field is final, so all events reach the same presenter
     * object, but the fields read through it can change between events.
     */
    public final MainEventHandler presenter;

    /**
     * The presenter is stored without a check. Every event reaches
     * this.presenter.mMainActivityHelper at the handleThirdEvent call, so the presenter must be
     * non-null before the first event arrives.
     */
    public MainBusEventListener(MainEventHandler devicePresenter) {
        this.presenter = devicePresenter;
    }

    /**
     * The payload and share-camera extra are extracted once. Then a switch over the feed-related
     * names runs, followed by several else-if chains and static passes. A name can trigger work in
     * more than one chain: "device_Status" updates the feed cache and also posts message 32.
     */
    @Override
    public void onEvent(EventBus.Event2 event) {
        Serializable payload;
        Serializable sharedCameras;
        // A null event stops here, before any stage runs, so no later pass ever sees a null event.
        if (event == null) {
            return;
        }
        String eventName = event.name;
        Intent intent = event.intent;
        // The payload is read under "entity_key". The share-camera payload is read only when its
        // extra is present, so sharedCameras stays null otherwise.
        Serializable sharedCamerasExtra = null;
        // With no intent, both payload and sharedCameras are null. Each later branch that needs a
        // payload then falls through its null or instanceof check and does nothing.
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Serializable payloadExtra = safeIntent.getSerializableExtra("entity_key");
            if (safeIntent.hasExtra("shareCameraDevices")) {
                sharedCamerasExtra = safeIntent.getSerializableExtra("shareCameraDevices");
            }
            payload = payloadExtra;
            sharedCameras = sharedCamerasExtra;
        } else {
            sharedCameras = null;
            payload = null;
        }
        // The feed manager singleton is read once. Only the first stage uses it, and that stage
        // changes its mFeedInfoMap and mDevices caches.
        GlobalFeedManager deviceFeedManager = GlobalFeedManager.getInstance();
        // The guard is needed because a switch on a null String throws NullPointerException. An
        // empty or null name skips only this feed stage. The later chains still run, but their
        // equals checks match nothing.
        if (!TextUtils.isEmpty(eventName)) {
            int eventType;
            // The five feed names map to codes 0 to 4, and any other name maps to -1, which no
            // branch below handles. For example, "action_download_device_feed_success" maps to 3.
            // It fails the checks for 0, 1 and 2 and lands in the download branch.
            switch (eventName) {
                case "device_Status":
                    eventType = 2;
                    break;
                case "devices_changed":
                    eventType = 0;
                    break;
                case "action_del_device_feed":
                    eventType = 4;
                    break;
                case "action_download_device_feed_success":
                    eventType = 3;
                    break;
                case "device_Data_Changed":
                    eventType = 1;
                    break;
                default:
                    eventType = -1;
                    break;
            }
            // The nested checks read from the inside out. Code 4 removes feeds, 3 downloads a
            // feed, 2 updates status, 1 merges service data, and 0 reloads the device list.
            if (eventType != 0) {
                if (eventType != 1) {
                    if (eventType != 2) {
                        if (eventType != 3) {
                            if (eventType == 4) {
                                // The product id comes from event.bundle under
                                // "key_device_prodid", not from the intent payload. An empty id
                                // removes nothing.
                                String productId = event.bundle.getString("key_device_prodid");
                                if (!TextUtils.isEmpty(productId) && productId != null) {
                                    List<FeedInfo> feedInfos = deviceFeedManager.mFeedInfoMap.get(productId);
                                    // Collects the id of each non-null cached feed for the
                                    // product. For example, cached feeds with ids 7 and 9 lead to
                                    // removeDisplayFeedsByIds([7, 9]). With no cached feeds, or
                                    // only null entries, the list stays empty and no removal is
                                    // requested.
                                    ArrayList<Integer> feedIds = new ArrayList<>(10);
                                    if (feedInfos != null && feedInfos.size() > 0) {
                                        for (FeedInfo feedInfo : feedInfos) {
                                            if (feedInfo != null) {
                                                feedIds.add(Integer.valueOf(feedInfo.getFeedId()));
                                            }
                                        }
                                    }
                                    if (feedIds.size() > 0) {
                                        deviceFeedManager.removeDisplayFeedsByIds(feedIds);
                                    }
                                }
                            }
                        } else {
                            // The product id of a downloaded feed is read from the bundle under
                            // "download_device_feed_prodid". An empty id does nothing.
                            String productId = event.bundle.getString("download_device_feed_prodid");
                            if (!TextUtils.isEmpty(productId) && !TextUtils.isEmpty(productId)) {
                                ConnectionModeManager connectionModeManager = ConnectionModeManager.getInstance();
                                SingleFeedCallback singleFeedCallback = new SingleFeedCallback(deviceFeedManager, productId);
                                // The request key joins "u04" and "_036_getSingleFeedInfo".
                                // RequestGuard.isRunning gets the key, callback and product id.
                                // Only when it returns false is a FeedInfoFetchTask queued on the
                                // background executor, and its result goes to SingleFeedCallback
                                // for that product.
                                String requestKey = StringUtils2.concatPair("u04", "_036_getSingleFeedInfo");
                                if (!RequestGuard.isRunning(requestKey, singleFeedCallback, productId)) {
                                    BackgroundTaskExecutor.execute(new FeedInfoFetchTask(connectionModeManager, productId, singleFeedCallback, requestKey));
                                }
                            }
                        }
                    } else if (payload instanceof AiLifeDeviceEntity) {
                        // The status branch copies only the reported status string onto the cached
                        // device with the same id. An empty status, an empty device id or an
                        // uncached device leaves the cache unchanged.
                        AiLifeDeviceEntity reportedDevice = (AiLifeDeviceEntity) payload;
                        if (!(reportedDevice == null || TextUtils.isEmpty(reportedDevice.getDeviceId()))) {
                            AiLifeDeviceEntity cachedDevice = DeviceCheckUtil.findDevice(deviceFeedManager.mDevices, reportedDevice.getDeviceId());
                            if (cachedDevice != null) {
                                String status = reportedDevice.getStatus();
                                if (!TextUtils.isEmpty(status)) {
                                    cachedDevice.getStatus();
                                    cachedDevice.setStatus(status);
                                }
                            }
                        }
                    }
                } else if (payload instanceof AiLifeDeviceEntity) {
                    // The data-change branch merges the reported services into the cached device
                    // with the same id. It then inserts one rebuilt feed for that device. A
                    // payload that is not an AiLifeDeviceEntity, or one with a null service list,
                    // is ignored.
                    AiLifeDeviceEntity reportedDevice = (AiLifeDeviceEntity) payload;
                    if (!(reportedDevice == null || reportedDevice.getServices() == null)) {
                        List<ServiceEntity> services = reportedDevice.getServices();
                        // Only the first reported service supplies the id used later to choose the
                        // feed. If the list is empty or its first entry is null, serviceId stays
                        // "".
                        String serviceId = "";
                        if (services.size() > 0 && services.get(0) != null) {
                            serviceId = services.get(0).getServiceId();
                            Logger2.info(true, "fe3", "handleDeviceDataChange");
                        }
                        // Nothing is merged or inserted when the device is not cached or its
                        // cached service list is null.
                        AiLifeDeviceEntity cachedDevice = DeviceCheckUtil.findDevice(deviceFeedManager.mDevices, reportedDevice.getDeviceId());
                        if (cachedDevice != null && cachedDevice.getServices() != null) {
                            List<ServiceEntity> cachedServices = cachedDevice.getServices();
                            // The cached ids are taken before any merge. getServiceId is called on
                            // each cached entry without a null check, so the cached list must hold
                            // no null services.
                            ArrayList cachedServiceIds = new ArrayList(cachedServices.size());
                            for (ServiceEntity service : cachedServices) {
                                cachedServiceIds.add(service.getServiceId());
                            }
                            // Appending to cachedServices while looping over the incoming list
                            // is allowed, because the outer loop walks the incoming list and not
                            // cachedServices. The id list cachedServiceIds is built once, so two
                            // incoming services with the same new id are both appended.
                            for (ServiceEntity incomingService : services) {
                                if (!cachedServiceIds.contains(incomingService.getServiceId())) {
                                    cachedServices.add(incomingService);
                                } else {
                                    // For an id already cached, every cached service with a
                                    // matching id is updated, not only the first one.
                                    for (ServiceEntity cachedService : cachedServices) {
                                        if (TextUtils.equals(incomingService.getServiceId(), cachedService.getServiceId())) {
                                            String cachedData = cachedService.getData();
                                            String incomingData = incomingService.getData();
                                            // Cached data that is empty is replaced outright by
                                            // the incoming data, even when the incoming data is
                                            // also empty.
                                            if (TextUtils.isEmpty(cachedData)) {
                                                cachedService.setData(incomingData);
                                            } else {
                                                if (TextUtils.isEmpty(cachedData) || TextUtils.isEmpty(incomingData)) {
                                                    incomingData = "";
                                                } else {
                                                    // The incoming keys are copied over the cached JSON
                                                    // object, and keys that exist only in the cache are
                                                    // kept. For example, cached {"on":1,"level":3} and
                                                    // incoming {"on":0} give {"on":0,"level":3}. If
                                                    // either string fails to parse, incomingData becomes
                                                    // null.
                                                    try {
                                                        JSONObject incomingJson = new JSONObject(incomingData);
                                                        JSONObject mergedJson = new JSONObject(cachedData);
                                                        Iterator<String> keys = incomingJson.keys();
                                                        while (keys.hasNext()) {
                                                            String key = keys.next();
                                                            mergedJson.put(key, incomingJson.get(key));
                                                        }
                                                        incomingData = mergedJson.toString();
                                                    } catch (JSONException unused) {
                                                        Logger2.error(true, "fe3", "device data change parse Json data error");
                                                        incomingData = null;
                                                    }
                                                }
                                                // An empty result, from empty incoming data or a
                                                // parse error, leaves the cached data as it was.
                                                if (!TextUtils.isEmpty(incomingData)) {
                                                    cachedService.setData(incomingData);
                                                }
                                            }
                                            // The timestamp and service type are overwritten only
                                            // by non-empty incoming values, so an update without
                                            // them keeps the cached ones.
                                            if (!TextUtils.isEmpty(incomingService.getTimeStamp())) {
                                                cachedService.setTimeStamp(incomingService.getTimeStamp());
                                            }
                                            if (!TextUtils.isEmpty(incomingService.getServiceType())) {
                                                cachedService.setServiceType(incomingService.getServiceType());
                                            }
                                        }
                                    }
                                }
                            }
                            // This runs once per event, after all services are merged. The feed
                            // rule built from the merged device, together with the first reported
                            // service id, selects one data feed, which the feed manager then
                            // inserts.
                            deviceFeedManager.insertFeedData(FeedMatcher.findDeviceDataFeed(deviceFeedManager.generateDeviceFeedRule(cachedDevice), serviceId, cachedDevice));
                        }
                    }
                }
            } else if (TextUtils.isEmpty(DataBaseApi.getCurrentHomeId())) {
                Logger2.info(true, "fe3", "homeId is empty");
            } else {
                BackgroundWorker.getInstance().getHomeDevices(false, new DeviceListResultCallback(deviceFeedManager, 1));
            }
        }
        // Device events go through a single else-if chain, so at most one of these branches runs
        // per event.
        MainEventHandler devicePresenter = this.presenter;
        if ("device_New".equals(eventName)) {
            // Only a HiLinkNewDeviceEntity with status 1 becomes message 3, and only while no
            // automatic scan runs. Other statuses and payload types are just logged or ignored.
            if (payload != null) {
                HiLinkNewDeviceEntity hiLinkNewDeviceEntity = payload instanceof HiLinkNewDeviceEntity ? (HiLinkNewDeviceEntity) payload : null;
                if (hiLinkNewDeviceEntity != null) {
                    int registerableStatus = hiLinkNewDeviceEntity.getStatus();
                    Object[] statusLog = new Object[4];
                    statusLog[0] = "Received the device hilink to report, DEVICE_NEW_EVENTTYPE registerable status = ";
                    statusLog[1] = Integer.valueOf(registerableStatus);
                    statusLog[2] = ", whether the automatic scan ends = ";
                    statusLog[3] = Boolean.valueOf(!AppContext2.getInstance().isAutoScanning);
                    Logger2.info(true, "f05", statusLog);
                    Object[] ssidLog = new Object[2];
                    ssidLog[0] = "handleEventDeviceNew ssid= ";
                    // The SSID is masked before it is logged.
                    ssidLog[1] = LogMasker.maskSensitive(hiLinkNewDeviceEntity.getSsid());
                    Logger2.info(true, "f05", ssidLog);
                    if (registerableStatus == 1 && !AppContext2.getInstance().isAutoScanning) {
                        // The message is posted only when the presenter's handler exists. With no
                        // handler, the event is dropped silently.
                        Handler handler = devicePresenter.handler;
                        if (handler != null) {
                            handler.obtainMessage(3, hiLinkNewDeviceEntity).sendToTarget();
                        }
                    }
                }
            }
        } else if ("clear_authorize_device_list".equals(eventName)) {
            Logger2.debug(true, "m25", "handleAuthorizeDevicesChange enter");
            Handler handler = devicePresenter.handler;
            if (handler != null) {
                handler.sendEmptyMessage(140);
            }
        } else if ("device_bundle_new".equals(eventName)) {
            // Status 2 becomes message 71 only while no automatic scan runs. Status 1 becomes
            // message 71 whether or not a scan runs. Any other status is only logged, with its
            // value.
            if (payload == null) {
                Logger2.info(false, "f05", "invalid event bundle");
            } else if (!(payload instanceof DevicePluginEntityModel)) {
                Logger2.info(false, "f05", "data type is not correct");
            } else {
                DevicePluginEntityModel devicePluginEntityModel = (DevicePluginEntityModel) payload;
                if (devicePluginEntityModel.getStatus() == 2) {
                    Logger2.info(true, "f05", "Received third-party plug-in hilink to report,", " PLUGIN_NEW_EVENTTYPE, whether the automatic scan ends = ", Boolean.valueOf(!AppContext2.getInstance().isAutoScanning));
                    if (!AppContext2.getInstance().isAutoScanning) {
                        Handler handler = devicePresenter.handler;
                        if (handler != null) {
                            handler.obtainMessage(71, devicePluginEntityModel).sendToTarget();
                        }
                    }
                } else if (devicePluginEntityModel.getStatus() == 1) {
                    Logger2.info(true, "f05", "Received third-party equipment hilink to report, DEVICE_NEW_EVENTTYPE");
                    Handler handler = devicePresenter.handler;
                    if (handler != null) {
                        handler.obtainMessage(71, devicePluginEntityModel).sendToTarget();
                    }
                } else {
                    Logger2.info(true, "f05", "Received third-party equipment hilink to report,", " DEVICE_NEW_EVENTTYPE, entity.getStatus() = ", Integer.valueOf(devicePluginEntityModel.getStatus()));
                }
            }
        } else if ("device_Status".equals(eventName)) {
            if (payload != null) {
                AiLifeDeviceEntity device = payload instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) payload : null;
                Logger2.info(true, "m25", "Smart device list status eventtype!!! STATUS_EVENTTYPE");
                if (device != null) {
                    Handler handler = devicePresenter.handler;
                    if (handler != null) {
                        // The status message is obtained from the local handler but sent through
                        // the field devicePresenter.handler, which assumes the field has not
                        // changed since it was read. A device going offline also starts an
                        // automatic version check.
                        Message message = handler.obtainMessage(32);
                        message.obj = device;
                        devicePresenter.handler.sendMessage(message);
                        if (TextUtils.equals(device.getStatus(), "offline")) {
                            devicePresenter.mMainActivityHelper.autoCheckDeviceVersion(false);
                        }
                    }
                }
            }
        } else if ("devices_changed".equals(eventName)) {
            // Reloads the device config and starts a version check. It then dismisses the device
            // action popup through runOnUiThread, so the popup is touched on the activity's UI
            // thread. With no activity, only a log line is written.
            Logger2.info(true, "m25", "Smart device list changed !!! DEVICE_CHANGED");
            DeviceListRefresher.refreshDeviceConfig(false);
            devicePresenter.mMainActivityHelper.autoCheckDeviceVersion(false);
            DeviceActionController deviceActionController = devicePresenter.mMainActivityHelper;
            Activity activity = deviceActionController.mainActivity;
            if (activity == null) {
                Logger2.info(true, "q05", "dismissDeviceActionPopupWindow mActivity is null");
            } else {
                activity.runOnUiThread(new DismissPopupTask(deviceActionController));
            }
        } else if ("device_Added".equals(eventName)) {
            // A newly added device gets the same reload and version check as a list change, but
            // the action popup is left open.
            Logger2.info(true, "m25", "ReportEventType.Mqtt.DEVICE_ADDED ");
            DeviceListRefresher.refreshDeviceConfig(false);
            devicePresenter.mMainActivityHelper.autoCheckDeviceVersion(false);
        } else if ("bind_Device".equals(eventName)) {
            // Only smart-speaker devices are handled, and only when the "meetimePlugin" plugin is
            // installed. An unbound VoIP service is bound, and the result is stored in
            // meeTimeBinder.bound. MeeTimeBindTask is then scheduled after 1500 ms, whether the
            // service was bound earlier, just now, or not at all.
            if (payload instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity device = (AiLifeDeviceEntity) payload;
                MeeTimeBinder meeTimeBinder = MeeTimeBinder.getInstance();
                if (!(device == null || !ProductUtils.isSmartSpeaker(device))) {
                    boolean isInstalled = PluginRegistry.getInstance().isInstalled("meetimePlugin");
                    Logger2.debug(true, "a90", "MeeTime plugin isInstalled:", Boolean.valueOf(isInstalled));
                    if (isInstalled) {
                        boolean isBound = meeTimeBinder.isBound();
                        Logger2.debug(true, "a90", "MeeTime Service isBind:", Boolean.valueOf(isBound));
                        if (!isBound) {
                            if (meeTimeBinder.isBound()) {
                                Logger2.debug(true, "a90", "already bind");
                            } else {
                                Intent serviceIntent = BindIntentFactory.createIntent("meetimePlugin", "com.huawei.smarthome.meetime.service.VoipManagerService");
                                boolean isBindSuccess = ServiceBinderHelper.bindService(AppContext2.getAppContext(), serviceIntent, meeTimeBinder.serviceConnection, 1);
                                meeTimeBinder.bound = isBindSuccess;
                                Logger2.debug(true, "a90", "bindRemoteService bind = ", Boolean.valueOf(isBindSuccess));
                            }
                        }
                        BackgroundTaskExecutor.executeDelayed(new MeeTimeBindTask(meeTimeBinder, device), 1500L);
                    }
                }
            }
        } else if ("device_Deleted".equals(eventName)) {
            // Deletion handling is passed on with the raw payload, which may be null or of any
            // type.
            DeviceEventHandlers.handleDeviceDeleted(payload, devicePresenter.mMainActivityHelper, devicePresenter.mMainActivity);
        } else if (TextUtils.equals(eventName, "deviceNameUpdated")) {
            // Two independent steps run for a rename. A device payload starts a lookup by id whose
            // result goes to DeviceNameCallback. A DeviceChangeEvent that carries modify info also
            // updates the launcher shortcut. A single event can trigger both steps.
            Logger2.debug(true, "m25", "handleDeviceNameChanged()");
            if (payload instanceof AiLifeDeviceEntity) {
                Logger2.debug(true, "m25", "ReportEventType.Mqtt.DEVICE_NAME_UPDATE");
                AiLifeDeviceEntity device = (AiLifeDeviceEntity) payload;
                PluginNotifier deviceRenameHandler = PluginNotifier.getInstance();
                if (device == null) {
                    Logger2.info(true, "ij5", "hiLinkDeviceEntity is null");
                } else {
                    ConnectionModeManager.getInstance().getDeviceById(device.getDeviceId(), new DeviceNameCallback(deviceRenameHandler, device));
                }
            }
            if (event instanceof DeviceChangeEvent) {
                ModifyDeviceSettingInfo modifyDeviceSettingInfo = ((DeviceChangeEvent) event).modifyInfo;
                Logger2.debug(true, "m25", "handleDeviceNameChanged--updateShortCut()");
                if (modifyDeviceSettingInfo == null) {
                    Logger2.info(true, "m25", "updateShortCut--modifyInfo is null");
                } else {
                    Context appContext = AppContext2.getAppContext();
                    if (appContext == null) {
                        Logger2.info(true, "m25", "context is null");
                    } else {
                        HiLinkDeviceEntity deviceInfo = modifyDeviceSettingInfo.getDeviceInfo();
                        if (deviceInfo == null) {
                            Logger2.info(true, "m25", "deviceEntity is null");
                        } else if (Build.VERSION.SDK_INT >= 25) {
                            Logger2.debug(true, "m25", "ShortCutCreateManager--updateShortCut");
                            ShortCutCreateManager.updateShortCut(appContext, deviceInfo.getDeviceId(), modifyDeviceSettingInfo.getDeviceName(), "device_type");
                        }
                    }
                }
            }
        } else if (TextUtils.equals(eventName, "deviceMoved")) {
            // A move works like the rename lookup but reports through DeviceMoveCallback, and it
            // updates no shortcut.
            Logger2.debug(true, "m25", "ReportEventType.Mqtt.DEVICE_MOVED");
            if (payload instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity device = (AiLifeDeviceEntity) payload;
                PluginNotifier deviceRenameHandler = PluginNotifier.getInstance();
                if (device == null) {
                    Logger2.info(true, "ij5", "hiLinkDeviceEntity is null");
                } else {
                    ConnectionModeManager.getInstance().getDeviceById(device.getDeviceId(), new DeviceMoveCallback(deviceRenameHandler, device));
                }
            }
        } else if ("devicechange".equals(eventName)) {
            // The whole event object, not the payload, travels as message 3001, so the receiver
            // can read its name, intent and bundle.
            if (devicePresenter.handler != null) {
                Message message = Message.obtain();
                message.what = 3001;
                message.obj = event;
                devicePresenter.handler.sendMessage(message);
            }
        } else if ("hilink_devices_changed".equals(eventName)) {
            // With no intent, the id is "", which still reaches handleHilinkRequest. Only a null
            // extra skips the call.
            Intent eventIntent = event.intent;
            String requestId = eventIntent != null ? eventIntent.getStringExtra("hilink_request_id") : "";
            if (requestId != null) {
                LogMasker.maskSensitive(requestId);
                ConfigUtils.handleHilinkRequest(requestId);
            }
        } else if ("devices_authorize_change".equals(eventName)) {
            // The path is chosen by needTryIntercept. When it is false and the dialog is not
            // cancelable, the stored devices of the current home are scanned. When it is true,
            // only the device whose id DeviceManager holds is checked.
            String lastId = DataBaseApi.getInternalStorage("last_id");
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            if (!devicePresenter.mDeviceDialogManager.needTryIntercept) {
                if (!devicePresenter.mDeviceDialogManager.isDialogCancelable) {
                    List<AiLifeDeviceEntity> aiLifeDevices = DeviceEntityConverter.toAiLifeDevices(DataBaseApi.getDeviceInfo(lastId, currentHomeId));
                    if (aiLifeDevices != null) {
                        Iterator<AiLifeDeviceEntity> deviceIterator = aiLifeDevices.iterator();
                        deviceLoop:
                        while (deviceIterator.hasNext()) {
                            AiLifeDeviceEntity device = deviceIterator.next();
                            // For example, an online device whose product needs authorization and
                            // whose "hwaccount" data is {"activeState":1} is sent as message 76.
                            // Data with activeState 0, or with no activeState key, is passed over.
                            if (device != null && !TextUtils.equals(device.getStatus(), "offline")) {
                                DeviceInfoEntity deviceInfo = device.getDeviceInfo();
                                if (deviceInfo != null && DeviceUtils.isDeviceNeedAuthorize(deviceInfo.getProductId())) {
                                    List<ServiceEntity> services = device.getServices();
                                    if (services != null) {
                                        Iterator<ServiceEntity> serviceIterator = services.iterator();
                                        while (serviceIterator.hasNext()) {
                                            ServiceEntity service = serviceIterator.next();
                                            if (TextUtils.equals(service.getServiceId(), "hwaccount")) {
                                                com.alibaba.fastjson.JSONObject dataJson = JsonUtils.parseObject(service.getData());
                                                if (dataJson != null) {
                                                    Integer activeState = dataJson.getInteger("activeState");
                                                    if (!(activeState == null || activeState.intValue() == 0)) {
                                                        LogMasker.maskSensitive(device.getDeviceId());
                                                        Handler handler = devicePresenter.handler;
                                                        if (handler != null) {
                                                            Message message = handler.obtainMessage(76);
                                                            message.obj = device;
                                                            message.sendToTarget();
                                                        }
                                                        // The labeled break leaves both loops, so a single
                                                        // event sends at most one message 76.
                                                        break deviceLoop;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // In this path, an activeState of exactly 0 on the "hwaccount" service counts as
                // the trigger. This is the opposite of the scan above, which reacts to non-zero
                // values.
                AiLifeDeviceEntity aiLifeDevice = DeviceEntityConverter.convert(DataBaseApi.getDeviceInfo(lastId, currentHomeId, DeviceManager.getInstance().getDeviceId()));
                if (aiLifeDevice != null) {
                    List<ServiceEntity> services = aiLifeDevice.getServices();
                    if (services != null) {
                        Iterator<ServiceEntity> serviceIterator = services.iterator();
                        while (serviceIterator.hasNext()) {
                            ServiceEntity service = serviceIterator.next();
                            if (TextUtils.equals(service.getServiceId(), "hwaccount")) {
                                com.alibaba.fastjson.JSONObject dataJson = JsonUtils.parseObject(service.getData());
                                if (dataJson == null) {
                                    continue;
                                }
                                Integer activeState = JsonUtils.getInteger(dataJson, "activeState");
                                if (activeState != null && activeState.intValue() == 0) {
                                    Handler handler = devicePresenter.handler;
                                    if (handler != null) {
                                        // Pending 78 and 77 messages are cleared before a new 77
                                        // is sent. However many events arrive, exactly one 77 is
                                        // left queued.
                                        handler.removeMessages(78);
                                        devicePresenter.handler.removeMessages(77);
                                        devicePresenter.handler.sendEmptyMessage(77);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } else if ("device_authorize_change".equals(eventName)) {
            // The device here comes from the "key_hilink_device_entity" extra, not from the
            // payload read under "entity_key".
            Logger2.info(true, "m25", " DEVICE_AUTHORIZE_CHANGE mIsAuthorizing = ", Boolean.valueOf(devicePresenter.mDeviceDialogManager.needTryIntercept));
            Intent eventIntent = event.intent;
            if (eventIntent != null) {
                Serializable deviceExtra = eventIntent.getSerializableExtra("key_hilink_device_entity");
                if ((deviceExtra != null && (deviceExtra instanceof AiLifeDeviceEntity))) {
                    AiLifeDeviceEntity device = (AiLifeDeviceEntity) deviceExtra;
                    if (!devicePresenter.mDeviceDialogManager.needTryIntercept) {
                        List<ServiceEntity> services = device.getServices();
                        if (services != null) {
                            Iterator<ServiceEntity> serviceIterator = services.iterator();
                            while (serviceIterator.hasNext()) {
                                ServiceEntity service = serviceIterator.next();
                                if (service != null && TextUtils.equals(service.getServiceId(), "hwaccount")) {
                                    com.alibaba.fastjson.JSONObject dataJson = JsonUtils.parseObject(service.getData());
                                    if (dataJson == null) {
                                        continue;
                                    }
                                    Integer activeState = JsonUtils.getInteger(dataJson, "activeState");
                                    if (!(activeState == null || activeState.intValue() == 0)) {
                                        LogMasker.maskSensitive(device.getDeviceId());
                                        Handler handler = devicePresenter.handler;
                                        if (handler != null) {
                                            // The flag is set before message 76 is posted, and
                                            // only when a handler exists. Later events then take
                                            // the intercept branch below until something clears
                                            // the flag.
                                            devicePresenter.mDeviceDialogManager.needTryIntercept = true;
                                            Message message = handler.obtainMessage(76);
                                            message.obj = device;
                                            message.sendToTarget();
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            Logger2.error(true, "m25", "dealWhenDevicesNotAuthorizing services is null");
                        }
                    } else if (TextUtils.equals(DeviceManager.getInstance().getDeviceId(), device.getDeviceId())) {
                        List<ServiceEntity> services = device.getServices();
                        if (services != null) {
                            Iterator<ServiceEntity> serviceIterator = services.iterator();
                            while (serviceIterator.hasNext()) {
                                ServiceEntity service = serviceIterator.next();
                                if (TextUtils.equals(service.getServiceId(), "hwaccount")) {
                                    com.alibaba.fastjson.JSONObject dataJson = JsonUtils.parseObject(service.getData());
                                    if (dataJson == null) {
                                        continue;
                                    }
                                    Integer activeState = JsonUtils.getInteger(dataJson, "activeState");
                                    if (activeState != null && activeState.intValue() == 0) {
                                        Handler handler = devicePresenter.handler;
                                        if (handler != null) {
                                            handler.removeMessages(78);
                                            devicePresenter.handler.removeMessages(77);
                                            devicePresenter.handler.sendEmptyMessage(77);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else if ("PRE_load_event".equals(eventName)) {
            // The device count query starts only while the helper has no preload service.
            // H5PreLoadTask receives the count.
            DeviceActionController deviceActionController = devicePresenter.mMainActivityHelper;
            Logger2.debug(true, "q05", "startH5PreLoadServiceIfNeeded");
            if (deviceActionController.preloadService == null) {
                ConnectionModeManager.getInstance().getDeviceCount(new H5PreLoadTask(deviceActionController));
            }
        }
        // The third-party pass runs for every event name, after the device chain has finished.
        DeviceEventHandlers.handleThirdEvent(event, this.presenter.mMainActivityHelper);
        MainEventHandler devicePresenter3 = this.presenter;
        // Both names reload the device list through the activity helper with false.
        if ("connecttion_changed".equals(eventName) || "device_list_load_success".equals(eventName)) {
            devicePresenter3.mMainActivityHelper.refreshDevices(false);
        } else if ("network_changed".equals(eventName)) {
            Logger2.info(true, "m25", "Smart Network changed");
            // "network_changed" stores "Connected" under WIFI_CONNECT_STATUS, while "wan_Status"
            // stores the reported status under the same key. Both send message 15 only after the
            // write.
            DataBaseApi.setInternalStorage("WIFI_CONNECT_STATUS", "Connected");
            Handler handler = devicePresenter3.handler;
            if (handler != null) {
                handler.sendEmptyMessage(15);
            }
            SmartHomeConfig.getInstance();
            // The network refresh runs only outside the global region, but the score data preload
            // always runs.
            if (!CustCommUtil.isGlobalRegion()) {
                NetworkUtils2.refreshNetwork();
            }
            NetworkStateHelper.preloadScoreData();
        } else if ("scantype_changed".equals(eventName)) {
            Logger2.info(true, "m25", "Smart scanType change");
            if (devicePresenter3.handler != null && !CustCommUtil.isGlobalRegion()) {
                devicePresenter3.handler.sendEmptyMessage(9001);
            }
        } else if ("wan_Status".equals(eventName)) {
            if (payload != null) {
                HiLinkWanStatusEntity hiLinkWanStatusEntity = payload instanceof HiLinkWanStatusEntity ? (HiLinkWanStatusEntity) payload : null;
                if (hiLinkWanStatusEntity != null) {
                    DataBaseApi.setInternalStorage("WIFI_CONNECT_STATUS", hiLinkWanStatusEntity.getConnStatus());
                    Handler handler = devicePresenter3.handler;
                    if (handler != null) {
                        handler.sendEmptyMessage(15);
                    }
                    Logger2.info(true, "m25", "Smart HILINK_MODULE_WAN_STATUS changed");
                }
            }
        } else if ("wifi_changed".equals(eventName)) {
            Logger2.info(true, "m25", "Tonly wifi changed !!! ");
            // The domain reloads run even when the presenter has no handler. In the global region,
            // message 11 is sent at once. Elsewhere, any pending 11 is removed and a new one is
            // sent after 5000 ms. For example, three Wi-Fi changes 1 s apart leave one message 11,
            // due 5 s after the last change.
            GrsDomainManager.loadDomainsFromGrsAndCloud();
            GrsDomainManager.loadKnowledgeDomainFromGrs();
            if (devicePresenter3.handler != null) {
                if (CustCommUtil.isGlobalRegion()) {
                    devicePresenter3.handler.sendEmptyMessage(11);
                } else {
                    if (devicePresenter3.handler.hasMessages(11)) {
                        devicePresenter3.handler.removeMessages(11);
                    }
                    devicePresenter3.handler.sendEmptyMessageDelayed(11, 5000L);
                }
                AppPluginManager pluginInfoQuery = AppPluginManager.getInstance();
                Logger2.debug(true, "i90", "stopPluginDownload");
                // Every plugin download in progress is stopped, because it depends on the Wi-Fi
                // that just changed. Each plugin id of a running download is resolved to its table
                // row, with a fallback lookup when there is no direct match. Ids that resolve to
                // nothing are skipped.
                Set<String> pluginKeys = MbbDeviceChecker.getDownloadingPluginIds();
                List<PluginInfoTable> downloadPluginInfoTableList;
                if (pluginKeys.isEmpty()) {
                    Logger2.info(true, "bc0", "getDownloadPluginInfoTableList | downloadProdIdSet is null");
                    downloadPluginInfoTableList = Collections.emptyList();
                } else {
                    // The matched rows are collected in the list returned by logAndCreateList,
                    // which logs the number of downloading plugin ids as a side effect.
                    ArrayList<PluginInfoTable> pluginInfoTables = StringUtils2.logAndCreateList(true, "bc0", new Object[]{"getDownloadPluginInfoTableList | pluginKeys size : ", Integer.valueOf(pluginKeys.size())}, 2);
                    downloadPluginInfoTableList = pluginInfoTables;
                    for (String pluginId : pluginKeys) {
                        PluginInfoTable matchedPluginInfo = PluginUtil.getMatchedPluginInfo(pluginId);
                        if (matchedPluginInfo == null) {
                            matchedPluginInfo = PluginInfoFinder.findFallbackPluginInfo(pluginId);
                        }
                        if (matchedPluginInfo != null) {
                            pluginInfoTables.add(matchedPluginInfo);
                            Logger2.info(true, "bc0", "getDownloadPluginInfoTableList | VersionCode : ", matchedPluginInfo.getVersionCode());
                        }
                    }
                }
                if (downloadPluginInfoTableList != null && !downloadPluginInfoTableList.isEmpty()) {
                    // Each matched row becomes one message 1005 to the plugin manager's own
                    // handler, not the presenter's. If that handler is null, no download is
                    // stopped.
                    for (PluginInfoTable pluginInfoTable : downloadPluginInfoTableList) {
                        if (pluginInfoTable != null) {
                            Logger2.debug(true, "i90", "stopPluginDownload :", pluginInfoTable.getProductId());
                            Handler handler = pluginInfoQuery.handler;
                            if (handler != null) {
                                Message message = handler.obtainMessage(1005);
                                message.obj = pluginInfoTable;
                                message.sendToTarget();
                            }
                        }
                    }
                }
            }
        } else if ("wifi_abfa".equals(eventName) && payload != null) {
            WiFiAbfaOutputEntityModel wiFiAbfaOutputEntityModel = payload instanceof WiFiAbfaOutputEntityModel ? (WiFiAbfaOutputEntityModel) payload : null;
            if (wiFiAbfaOutputEntityModel != null && devicePresenter3.handler != null) {
                Logger2.info(true, "m25", "mac of wifi abfa ", LogMasker.maskSensitive(wiFiAbfaOutputEntityModel.getBlockMac()), ", time of wifi abfa = ", wiFiAbfaOutputEntityModel.getTime());
                devicePresenter3.handler.obtainMessage(811, wiFiAbfaOutputEntityModel).sendToTarget();
            }
        }
        // The static pass gets the presenter, the event and its name, but not the extracted
        // payload.
        MainEventHandler.handleEvent(this.presenter, event, eventName);
        MainEventHandler devicePresenter4 = this.presenter;
        // For the three member notices that send messages, the notice is recorded before the
        // handler check. A missing handler skips only message 72, 73 or 74, which carries the raw
        // payload.
        if ("delete_home_member_to_owner".equals(eventName)) {
            devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(payload, eventName);
            if (devicePresenter4.handler != null) {
                Message message = Message.obtain();
                message.what = 72;
                message.obj = payload;
                devicePresenter4.handler.sendMessage(message);
            }
        } else if ("add_home_member_to_family".equals(eventName)) {
            devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(payload, eventName);
            if (devicePresenter4.handler != null) {
                Message message = Message.obtain();
                message.what = 73;
                message.obj = payload;
                devicePresenter4.handler.sendMessage(message);
            }
        } else if ("invite_home_member_to_family".equals(eventName)) {
            // The static defaultTab counts retries across events. A known home id records the
            // notice and resets the counter to 3. An empty id uses up one unit and posts
            // HomeIdRetryTask on the main looper after 2000 ms. At 0, only the timeout is logged.
            // The whole branch needs a non-null handler, even though it posts no handler message.
            if (devicePresenter4.handler != null) {
                String currentHomeId = DataBaseApi.getCurrentHomeId();
                LogMasker.maskSensitive(currentHomeId);
                if (!TextUtils.isEmpty(currentHomeId)) {
                    devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(payload, eventName);
                    MainEventHandler.defaultTab = 3;
                } else if (MainEventHandler.defaultTab > 0) {
                    MainEventHandler.defaultTab--;
                    new Handler(Looper.getMainLooper()).postDelayed(new HomeIdRetryTask(devicePresenter4, payload), 2000L);
                } else {
                    Logger2.debug(true, "m25", "get homeId timeout");
                }
            }
        } else if ("delete_home_member_to_family".equals(eventName)) {
            devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(payload, eventName);
            if (devicePresenter4.handler != null) {
                Message message = Message.obtain();
                message.what = 74;
                message.obj = payload;
                devicePresenter4.handler.sendMessage(message);
            }
        } else if ("create_home_success_to_owner".equals(eventName) || "create_home_fail_to_owner".equals(eventName)) {
            // Success and failure take the same path. The home rename runs asynchronously only
            // when the home name has not been updated yet. Binding the home to the uid needs both
            // a current home id and the presenter's mDevId. Otherwise the
            // "check_devid_load_device_fail" event is posted.
            Logger2.info(true, "m25", "CREATE_HOME_SUCCESS_TO_OWNER : create home Success");
            DeviceActionController deviceActionController = devicePresenter4.mMainActivityHelper;
            if (!deviceActionController.homeNameUpdated) {
                AsyncRunner.runAsync(new HomeRenameTask(deviceActionController));
            }
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            if (!TextUtils.isEmpty(currentHomeId) && !TextUtils.isEmpty(devicePresenter4.mDevId)) {
                ConnectionModeManager.getInstance().checkDevIdValidAndBindHomeToUid(devicePresenter4.mDevId, currentHomeId, new HomeCreateCallback(devicePresenter4), 3);
            } else {
                StringUtils2.logAndPostEventStrict(true, "m25", new Object[]{"CREATE_HOME_SUCCESS_TO_OWNER : homgId doesn't exist"}, "check_devid_load_device_fail");
            }
        } else if ("homes_changed".equals(eventName)) {
            devicePresenter4.mMainActivityHelper.handleShareCode();
        } else if ("homes_added".equals(eventName)) {
            // The payload must be an ArrayList of home id strings, because each element is cast to
            // String. The home's HiLink devices are loaded once per event. Rooms are then
            // requested for each home id, and all replies go to one shared HomeSyncCallback.
            if (payload instanceof ArrayList) {
                ArrayList homeIds = (ArrayList) payload;
                if (!CollectionUtil.isEmpty(homeIds)) {
                    AiLifeDeviceApi.getHomeHilinkDevices(1, "", new HomeLoadCallback(devicePresenter4), 3, false);
                    HomeSyncCallback homeSyncCallback = new HomeSyncCallback(devicePresenter4);
                    Iterator homeIdIterator = homeIds.iterator();
                    while (homeIdIterator.hasNext()) {
                        ConnectionModeManager.getInstance().getAllRoom(true, (String) homeIdIterator.next(), homeSyncCallback, 3);
                    }
                }
            }
        } else if ("homes_deleted".equals(eventName) && (payload instanceof ArrayList)) {
            // Each listed home id is removed from the home repository. An empty or null list
            // removes nothing.
            ArrayList homeIds = (ArrayList) payload;
            if (!CollectionUtil.isEmpty(homeIds)) {
                Iterator homeIdIterator = homeIds.iterator();
                while (homeIdIterator.hasNext()) {
                    HomeRepository.getInstance().removeHome((String) homeIdIterator.next());
                }
            }
        }
        // The last three passes receive the payload extracted at the start, so they do not read
        // the intent again. Only handleEventWithIntent also gets the intent and the share-camera
        // extra.
        MainEventHandler.handleEventWithData(this.presenter, event, eventName, payload);
        MainEventHandler.handleEventWithIntent(this.presenter, eventName, intent, sharedCameras, payload);
        MainEventHandler.handleEventWithExtra(this.presenter, eventName, payload);
    }
}
