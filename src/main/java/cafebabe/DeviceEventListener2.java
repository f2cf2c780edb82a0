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
public class DeviceEventListener2 implements EventBus.EventListener2 {
    public final MainEventHandler presenter;

    public DeviceEventListener2(MainEventHandler devicePresenter) {
        this.presenter = devicePresenter;
    }

    /**
     * A null event is ignored. A null intent leaves both payloads null, and every branch that
     * needs a payload either checks it or passes the null along. An empty or null name skips only
     * the feed cache stage; the later stages just match no name.
     */
    @Override
    public void onEvent(EventBus.Event2 event2) {
        Serializable serializable;
        Serializable serializable2;
        if (event2 == null) {
            return;
        }
        String str = event2.name;
        Intent intent = event2.intent;
        // The payload is read under "entity_key". The share-camera payload is read only when its
        // extra is present, so serializable2 stays null otherwise.
        Serializable serializable3 = null;
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Serializable serializableExtra = safeIntent.getSerializableExtra("entity_key");
            if (safeIntent.hasExtra("shareCameraDevices")) {
                serializable3 = safeIntent.getSerializableExtra("shareCameraDevices");
            }
            serializable = serializableExtra;
            serializable2 = serializable3;
        } else {
            serializable2 = null;
            serializable = null;
        }
        FeedManager2 deviceFeedManager = FeedManager2.getInstance();
        if (!TextUtils.isEmpty(str)) {
            int eventType;
            // Maps the event name to a local code for the feed cache stage only. -1 stands for a
            // name that stage does not handle. These codes are not the handler message numbers
            // used further down.
            switch (str) {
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
            // Codes checked in this order: 0 refreshes the device list, 1 merges service data, 2
            // copies status, 3 fetches one feed, 4 removes feeds. -1 falls through every check and
            // does nothing.
            if (eventType != 0) {
                if (eventType != 1) {
                    if (eventType != 2) {
                        if (eventType != 3) {
                            if (eventType == 4) {
                                // The bundle is read without a null check, so this event has to
                                // carry a bundle. Every feed cached under the product id is
                                // removed by feed id, and null FeedInfo entries are skipped. An
                                // unknown product id or an empty feed list makes no removal call.
                                String string = event2.bundle.getString("key_device_prodid");
                                if (!TextUtils.isEmpty(string) && string != null) {
                                    List<FeedInfo> list = deviceFeedManager.mFeedInfoMap.get(string);
                                    ArrayList<Integer> arrayList2 = new ArrayList<>(10);
                                    if (list != null && list.size() > 0) {
                                        for (FeedInfo feedInfo : list) {
                                            if (feedInfo != null) {
                                                arrayList2.add(Integer.valueOf(feedInfo.getFeedId()));
                                            }
                                        }
                                    }
                                    if (arrayList2.size() > 0) {
                                        deviceFeedManager.removeDisplayFeedsByIds(arrayList2);
                                    }
                                }
                            }
                        } else {
                            // The feed fetch starts only when RequestGuard reports no request
                            // already running for the key "u04_036_getSingleFeedInfo" with this
                            // callback and product id. This keeps a repeated download-success
                            // event from queuing a second fetch.
                            String string2 = event2.bundle.getString("download_device_feed_prodid");
                            if (!TextUtils.isEmpty(string2) && !TextUtils.isEmpty(string2)) {
                                ConnectionModeManager connectionModeManager = ConnectionModeManager.getInstance();
                                SingleFeedCallback singleFeedCallback = new SingleFeedCallback(deviceFeedManager, string2);
                                String requestKey = StringUtils2.concatPair("u04", "_036_getSingleFeedInfo");
                                if (!RequestGuard.isRunning(requestKey, singleFeedCallback, string2)) {
                                    TaskExecutor2.execute(new FeedInfoFetchTask(connectionModeManager, string2, singleFeedCallback, requestKey));
                                }
                            }
                        }
                    } else if (serializable instanceof AiLifeDeviceEntity) {
                        AiLifeDeviceEntity aiLifeDeviceEntity = (AiLifeDeviceEntity) serializable;
                        if (!(aiLifeDeviceEntity == null || TextUtils.isEmpty(aiLifeDeviceEntity.getDeviceId()))) {
                            AiLifeDeviceEntity aiLifeDeviceEntity2 = DeviceCheckUtil.findDevice(deviceFeedManager.mDevices, aiLifeDeviceEntity.getDeviceId());
                            if (aiLifeDeviceEntity2 != null) {
                                String status = aiLifeDeviceEntity.getStatus();
                                if (!TextUtils.isEmpty(status)) {
                                    aiLifeDeviceEntity2.getStatus();
                                    aiLifeDeviceEntity2.setStatus(status);
                                }
                            }
                        }
                    }
                } else if (serializable instanceof AiLifeDeviceEntity) {
                    AiLifeDeviceEntity aiLifeDeviceEntity3 = (AiLifeDeviceEntity) serializable;
                    if (!(aiLifeDeviceEntity3 == null || aiLifeDeviceEntity3.getServices() == null)) {
                        List<ServiceEntity> services = aiLifeDeviceEntity3.getServices();
                        // The service id of the first incoming service picks which feed gets
                        // rebuilt. It stays "" when the list is empty or its first entry is null.
                        String str2 = "";
                        if (services.size() > 0 && services.get(0) != null) {
                            str2 = services.get(0).getServiceId();
                            Logger2.info(true, "fe3", "handleDeviceDataChange");
                        }
                        AiLifeDeviceEntity aiLifeDeviceEntity4 = DeviceCheckUtil.findDevice(deviceFeedManager.mDevices, aiLifeDeviceEntity3.getDeviceId());
                        if (aiLifeDeviceEntity4 != null && aiLifeDeviceEntity4.getServices() != null) {
                            List<ServiceEntity> services2 = aiLifeDeviceEntity4.getServices();
                            ArrayList arrayList3 = new ArrayList(services2.size());
                            for (ServiceEntity serviceEntity : services2) {
                                arrayList3.add(serviceEntity.getServiceId());
                            }
                            // Appending to services2 while looping over the incoming list is
                            // allowed, because the outer loop walks the incoming list and not
                            // services2. The id list arrayList3 is built once, so two incoming
                            // services with the same new id are both appended.
                            for (ServiceEntity serviceEntity2 : services) {
                                if (!arrayList3.contains(serviceEntity2.getServiceId())) {
                                    services2.add(serviceEntity2);
                                } else {
                                    for (ServiceEntity serviceEntity3 : services2) {
                                        if (TextUtils.equals(serviceEntity2.getServiceId(), serviceEntity3.getServiceId())) {
                                            String data = serviceEntity3.getData();
                                            String data2 = serviceEntity2.getData();
                                            // A blank cached value takes the incoming data as it
                                            // is, even when that data is blank.
                                            if (TextUtils.isEmpty(data)) {
                                                serviceEntity3.setData(data2);
                                            } else {
                                                if (TextUtils.isEmpty(data) || TextUtils.isEmpty(data2)) {
                                                    data2 = "";
                                                } else {
                                                    try {
                                                        JSONObject jSONObject = new JSONObject(data2);
                                                        JSONObject jSONObject2 = new JSONObject(data);
                                                        Iterator<String> keys = jSONObject.keys();
                                                        while (keys.hasNext()) {
                                                            String next3 = keys.next();
                                                            jSONObject2.put(next3, jSONObject.get(next3));
                                                        }
                                                        data2 = jSONObject2.toString();
                                                    } catch (JSONException unused) {
                                                        Logger2.error(true, "fe3", "device data change parse Json data error");
                                                        data2 = null;
                                                    }
                                                }
                                                if (!TextUtils.isEmpty(data2)) {
                                                    serviceEntity3.setData(data2);
                                                }
                                            }
                                            if (!TextUtils.isEmpty(serviceEntity2.getTimeStamp())) {
                                                serviceEntity3.setTimeStamp(serviceEntity2.getTimeStamp());
                                            }
                                            if (!TextUtils.isEmpty(serviceEntity2.getServiceType())) {
                                                serviceEntity3.setServiceType(serviceEntity2.getServiceType());
                                            }
                                        }
                                    }
                                }
                            }
                            // Runs even when no service matched, and rebuilds the device's data
                            // feed from the updated cache.
                            deviceFeedManager.insertFeedData(FeedMatcher.findDeviceDataFeed(deviceFeedManager.generateDeviceFeedRule(aiLifeDeviceEntity4), str2, aiLifeDeviceEntity4));
                        }
                    }
                }
            } else if (TextUtils.isEmpty(DataBaseApi.getCurrentHomeId())) {
                Logger2.info(true, "fe3", "homeId is empty");
            } else {
                BackgroundWorker.getInstance().getHomeDevices(false, new DeviceListResultCallback(deviceFeedManager, 1));
            }
        }
        MainEventHandler devicePresenter = this.presenter;
        if ("device_New".equals(str)) {
            if (serializable != null) {
                HiLinkNewDeviceEntity hiLinkNewDeviceEntity = serializable instanceof HiLinkNewDeviceEntity ? (HiLinkNewDeviceEntity) serializable : null;
                if (hiLinkNewDeviceEntity != null) {
                    int registerableStatus = hiLinkNewDeviceEntity.getStatus();
                    Object[] objArr = new Object[4];
                    objArr[0] = "Received the device hilink to report, DEVICE_NEW_EVENTTYPE registerable status = ";
                    objArr[1] = Integer.valueOf(registerableStatus);
                    objArr[2] = ", whether the automatic scan ends = ";
                    objArr[3] = Boolean.valueOf(!AppContext2.getInstance().isAutoScanning);
                    Logger2.info(true, "f05", objArr);
                    Object[] objArr2 = new Object[2];
                    objArr2[0] = "handleEventDeviceNew ssid= ";
                    objArr2[1] = LogMasker.maskSensitive(hiLinkNewDeviceEntity.getSsid());
                    Logger2.info(true, "f05", objArr2);
                    // A newly reported device is passed to the scan page (message 3) only when its
                    // status is 1 and automatic scanning has ended, so the scan does not get
                    // results in the middle of a run.
                    if (registerableStatus == 1 && !AppContext2.getInstance().isAutoScanning) {
                        Handler handler = devicePresenter.handler;
                        if (handler != null) {
                            handler.obtainMessage(3, hiLinkNewDeviceEntity).sendToTarget();
                        }
                    }
                }
            }
        } else if ("clear_authorize_device_list".equals(str)) {
            Logger2.debug(true, "m25", "handleAuthorizeDevicesChange enter");
            Handler handler2 = devicePresenter.handler;
            if (handler2 != null) {
                handler2.sendEmptyMessage(140);
            }
        } else if ("device_bundle_new".equals(str)) {
            if (serializable == null) {
                Logger2.info(false, "f05", "invalid event bundle");
            } else if (!(serializable instanceof DevicePluginEntityModel)) {
                Logger2.info(false, "f05", "data type is not correct");
            } else {
                DevicePluginEntityModel devicePluginEntityModel = (DevicePluginEntityModel) serializable;
                // For plug-in reports, status 2 needs automatic scanning to have ended, while
                // status 1 is forwarded at once. Both use message 71. Any other status is only
                // logged.
                if (devicePluginEntityModel.getStatus() == 2) {
                    Logger2.info(true, "f05", "Received third-party plug-in hilink to report,", " PLUGIN_NEW_EVENTTYPE, whether the automatic scan ends = ", Boolean.valueOf(!AppContext2.getInstance().isAutoScanning));
                    if (!AppContext2.getInstance().isAutoScanning) {
                        Handler handler3 = devicePresenter.handler;
                        if (handler3 != null) {
                            handler3.obtainMessage(71, devicePluginEntityModel).sendToTarget();
                        }
                    }
                } else if (devicePluginEntityModel.getStatus() == 1) {
                    Logger2.info(true, "f05", "Received third-party equipment hilink to report, DEVICE_NEW_EVENTTYPE");
                    Handler handler4 = devicePresenter.handler;
                    if (handler4 != null) {
                        handler4.obtainMessage(71, devicePluginEntityModel).sendToTarget();
                    }
                } else {
                    Logger2.info(true, "f05", "Received third-party equipment hilink to report,", " DEVICE_NEW_EVENTTYPE, entity.getStatus() = ", Integer.valueOf(devicePluginEntityModel.getStatus()));
                }
            }
        } else if ("device_Status".equals(str)) {
            if (serializable != null) {
                AiLifeDeviceEntity aiLifeDeviceEntity5 = serializable instanceof AiLifeDeviceEntity ? (AiLifeDeviceEntity) serializable : null;
                Logger2.info(true, "m25", "Smart device list status eventtype!!! STATUS_EVENTTYPE");
                if (aiLifeDeviceEntity5 != null) {
                    Handler handler5 = devicePresenter.handler;
                    if (handler5 != null) {
                        // The status message is obtained from handler5 but sent through the field
                        // devicePresenter.handler, which assumes the field has not changed since
                        // it was read. A device going offline also starts an automatic version
                        // check.
                        Message obtainMessage = handler5.obtainMessage(32);
                        obtainMessage.obj = aiLifeDeviceEntity5;
                        devicePresenter.handler.sendMessage(obtainMessage);
                        if (TextUtils.equals(aiLifeDeviceEntity5.getStatus(), "offline")) {
                            devicePresenter.mMainActivityHelper.autoCheckDeviceVersion(false);
                        }
                    }
                }
            }
        } else if ("devices_changed".equals(str)) {
            Logger2.info(true, "m25", "Smart device list changed !!! DEVICE_CHANGED");
            DeviceListRefresher.refreshDeviceConfig(false);
            devicePresenter.mMainActivityHelper.autoCheckDeviceVersion(false);
            DeviceActionController deviceActionController = devicePresenter.mMainActivityHelper;
            // The popup dismissal is posted to the UI thread because this listener's thread is not
            // known. With no activity, the dismissal is skipped.
            Activity activity = deviceActionController.mainActivity;
            if (activity == null) {
                Logger2.info(true, "q05", "dismissDeviceActionPopupWindow mActivity is null");
            } else {
                activity.runOnUiThread(new DismissPopupTask(deviceActionController));
            }
        } else if ("device_Added".equals(str)) {
            Logger2.info(true, "m25", "ReportEventType.Mqtt.DEVICE_ADDED ");
            DeviceListRefresher.refreshDeviceConfig(false);
            devicePresenter.mMainActivityHelper.autoCheckDeviceVersion(false);
        } else if ("bind_Device".equals(str)) {
            if (serializable instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity aiLifeDeviceEntity6 = (AiLifeDeviceEntity) serializable;
                MeeTimeBinder meeTimeBinder = MeeTimeBinder.getInstance();
                // MeeTime binding applies only to smart speakers and only when the MeeTime plugin
                // is installed. The second isBound check repeats the first one just before
                // binding. The bind result is stored in bound, and the follow-up task runs 1500 ms
                // later so the connection has time to come up.
                if (!(aiLifeDeviceEntity6 == null || !ProductUtils.isSmartSpeaker(aiLifeDeviceEntity6))) {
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
                                boolean bindService = ServiceBinderHelper.bindService(AppContext2.getAppContext(), serviceIntent, meeTimeBinder.serviceConnection, 1);
                                meeTimeBinder.bound = bindService;
                                Logger2.debug(true, "a90", "bindRemoteService bind = ", Boolean.valueOf(bindService));
                            }
                        }
                        TaskExecutor2.executeDelayed(new MeeTimeBindTask(meeTimeBinder, aiLifeDeviceEntity6), 1500L);
                    }
                }
            }
        } else if ("device_Deleted".equals(str)) {
            DeviceEventHandlers.handleDeviceDeleted(serializable, devicePresenter.mMainActivityHelper, devicePresenter.mMainActivity);
        } else if (TextUtils.equals(str, "deviceNameUpdated")) {
            Logger2.debug(true, "m25", "handleDeviceNameChanged()");
            if (serializable instanceof AiLifeDeviceEntity) {
                Logger2.debug(true, "m25", "ReportEventType.Mqtt.DEVICE_NAME_UPDATE");
                AiLifeDeviceEntity aiLifeDeviceEntity7 = (AiLifeDeviceEntity) serializable;
                PluginNotifier deviceRenameHandler = PluginNotifier.getInstance();
                if (aiLifeDeviceEntity7 == null) {
                    Logger2.info(true, "ij5", "hiLinkDeviceEntity is null");
                } else {
                    ConnectionModeManager.getInstance().getDeviceById(aiLifeDeviceEntity7.getDeviceId(), new DeviceNameCallback(deviceRenameHandler, aiLifeDeviceEntity7));
                }
            }
            // The shortcut is updated only for DeviceChangeEvent instances that carry modify info.
            // API 25 is the first level with launcher shortcuts.
            if (event2 instanceof DeviceChangeEvent) {
                ModifyDeviceSettingInfo modifyDeviceSettingInfo = ((DeviceChangeEvent) event2).modifyInfo;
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
        } else if (TextUtils.equals(str, "deviceMoved")) {
            Logger2.debug(true, "m25", "ReportEventType.Mqtt.DEVICE_MOVED");
            if (serializable instanceof AiLifeDeviceEntity) {
                AiLifeDeviceEntity aiLifeDeviceEntity8 = (AiLifeDeviceEntity) serializable;
                PluginNotifier deviceRenameHandler2 = PluginNotifier.getInstance();
                if (aiLifeDeviceEntity8 == null) {
                    Logger2.info(true, "ij5", "hiLinkDeviceEntity is null");
                } else {
                    ConnectionModeManager.getInstance().getDeviceById(aiLifeDeviceEntity8.getDeviceId(), new DeviceMoveCallback(deviceRenameHandler2, aiLifeDeviceEntity8));
                }
            }
        } else if ("devicechange".equals(str)) {
            if (devicePresenter.handler != null) {
                Message obtain2 = Message.obtain();
                obtain2.what = 3001;
                obtain2.obj = event2;
                devicePresenter.handler.sendMessage(obtain2);
            }
        } else if ("hilink_devices_changed".equals(str)) {
            Intent intent2 = event2.intent;
            // A missing intent gives "" rather than null, so handleHilinkRequest is still called
            // with an empty id. Only a missing extra skips the call.
            String stringExtra = intent2 != null ? intent2.getStringExtra("hilink_request_id") : "";
            if (stringExtra != null) {
                LogMasker.maskSensitive(stringExtra);
                ConfigUtils.handleHilinkRequest(stringExtra);
            }
        } else if ("devices_authorize_change".equals(str)) {
            String internalStorage = DataBaseApi.getInternalStorage("last_id");
            String currentHomeId = DataBaseApi.getCurrentHomeId();
            // When no authorization prompt is pending and the dialog is not cancelable, the first
            // stored online device is found that needs authorization and has an "hwaccount"
            // service whose activeState is non-zero. That device is sent once as message 76, and
            // the outer loop stops at that first hit.
            if (!devicePresenter.mDeviceDialogManager.needTryIntercept) {
                if (!devicePresenter.mDeviceDialogManager.isDialogCancelable) {
                    List<AiLifeDeviceEntity> aiLifeDevices = DeviceEntityConverter.toAiLifeDevices(DataBaseApi.getDeviceInfo(internalStorage, currentHomeId));
                    if (aiLifeDevices != null) {
                        Iterator<AiLifeDeviceEntity> it3 = aiLifeDevices.iterator();
                        deviceLoop:
                        while (it3.hasNext()) {
                            AiLifeDeviceEntity next4 = it3.next();
                            if (next4 != null && !TextUtils.equals(next4.getStatus(), "offline")) {
                                DeviceInfoEntity deviceInfo2 = next4.getDeviceInfo();
                                if (deviceInfo2 != null && DeviceUtils.isDeviceNeedAuthorize(deviceInfo2.getProductId())) {
                                    List<ServiceEntity> services3 = next4.getServices();
                                    if (services3 != null) {
                                        Iterator<ServiceEntity> it4 = services3.iterator();
                                        while (it4.hasNext()) {
                                            ServiceEntity next5 = it4.next();
                                            if (TextUtils.equals(next5.getServiceId(), "hwaccount")) {
                                                com.alibaba.fastjson.JSONObject dataJson = JsonUtils.parseObject(next5.getData());
                                                if (dataJson != null) {
                                                    Integer integer = dataJson.getInteger("activeState");
                                                    if (!(integer == null || integer.intValue() == 0)) {
                                                        LogMasker.maskSensitive(next4.getDeviceId());
                                                        Handler handler6 = devicePresenter.handler;
                                                        if (handler6 != null) {
                                                            Message obtainMessage2 = handler6.obtainMessage(76);
                                                            obtainMessage2.obj = next4;
                                                            obtainMessage2.sendToTarget();
                                                        }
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
                AiLifeDeviceEntity aiLifeDevice = DeviceEntityConverter.convert(DataBaseApi.getDeviceInfo(internalStorage, currentHomeId, DeviceManager.getInstance().getDeviceId()));
                if (aiLifeDevice != null) {
                    List<ServiceEntity> services4 = aiLifeDevice.getServices();
                    if (services4 != null) {
                        Iterator<ServiceEntity> it5 = services4.iterator();
                        while (it5.hasNext()) {
                            ServiceEntity next6 = it5.next();
                            if (TextUtils.equals(next6.getServiceId(), "hwaccount")) {
                                com.alibaba.fastjson.JSONObject dataJson2 = JsonUtils.parseObject(next6.getData());
                                if (dataJson2 == null) {
                                    // Service data that is not JSON is skipped, and the loop moves
                                    // on to the next service.
                                    continue;
                                }
                                Integer integer2 = JsonUtils.getInteger(dataJson2, "activeState");
                                if (integer2 != null && integer2.intValue() == 0) {
                                    Handler handler7 = devicePresenter.handler;
                                    if (handler7 != null) {
                                        handler7.removeMessages(78);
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
        } else if ("device_authorize_change".equals(str)) {
            Logger2.info(true, "m25", " DEVICE_AUTHORIZE_CHANGE mIsAuthorizing = ", Boolean.valueOf(devicePresenter.mDeviceDialogManager.needTryIntercept));
            Intent intent3 = event2.intent;
            if (intent3 != null) {
                Serializable serializableExtra2 = intent3.getSerializableExtra("key_hilink_device_entity");
                if ((serializableExtra2 != null && (serializableExtra2 instanceof AiLifeDeviceEntity))) {
                    AiLifeDeviceEntity aiLifeDeviceEntity9 = (AiLifeDeviceEntity) serializableExtra2;
                    // needTryIntercept is set before message 76 is sent, so later authorize events
                    // take the pending-prompt path instead of opening a second prompt. It is set
                    // only when a handler exists to show the prompt.
                    if (!devicePresenter.mDeviceDialogManager.needTryIntercept) {
                        List<ServiceEntity> services5 = aiLifeDeviceEntity9.getServices();
                        if (services5 != null) {
                            Iterator<ServiceEntity> it6 = services5.iterator();
                            while (it6.hasNext()) {
                                ServiceEntity next7 = it6.next();
                                if (next7 != null && TextUtils.equals(next7.getServiceId(), "hwaccount")) {
                                    com.alibaba.fastjson.JSONObject dataJson3 = JsonUtils.parseObject(next7.getData());
                                    if (dataJson3 == null) {
                                        continue;
                                    }
                                    Integer integer3 = JsonUtils.getInteger(dataJson3, "activeState");
                                    if (!(integer3 == null || integer3.intValue() == 0)) {
                                        LogMasker.maskSensitive(aiLifeDeviceEntity9.getDeviceId());
                                        Handler handler8 = devicePresenter.handler;
                                        if (handler8 != null) {
                                            devicePresenter.mDeviceDialogManager.needTryIntercept = true;
                                            Message obtainMessage3 = handler8.obtainMessage(76);
                                            obtainMessage3.obj = aiLifeDeviceEntity9;
                                            obtainMessage3.sendToTarget();
                                        }
                                        break;
                                    }
                                }
                            }
                        } else {
                            Logger2.error(true, "m25", "dealWhenDevicesNotAuthorizing services is null");
                        }
                    } else if (TextUtils.equals(DeviceManager.getInstance().getDeviceId(), aiLifeDeviceEntity9.getDeviceId())) {
                        List<ServiceEntity> services6 = aiLifeDeviceEntity9.getServices();
                        if (services6 != null) {
                            Iterator<ServiceEntity> it7 = services6.iterator();
                            while (it7.hasNext()) {
                                ServiceEntity next8 = it7.next();
                                if (TextUtils.equals(next8.getServiceId(), "hwaccount")) {
                                    com.alibaba.fastjson.JSONObject dataJson4 = JsonUtils.parseObject(next8.getData());
                                    if (dataJson4 == null) {
                                        continue;
                                    }
                                    Integer integer4 = JsonUtils.getInteger(dataJson4, "activeState");
                                    if (integer4 != null && integer4.intValue() == 0) {
                                        Handler handler9 = devicePresenter.handler;
                                        if (handler9 != null) {
                                            handler9.removeMessages(78);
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
        } else if ("PRE_load_event".equals(str)) {
            DeviceActionController deviceActionController2 = devicePresenter.mMainActivityHelper;
            Logger2.debug(true, "q05", "startH5PreLoadServiceIfNeeded");
            // Preloading is requested only while no preload service exists yet. The device count
            // callback decides whether to start it.
            if (deviceActionController2.preloadService == null) {
                ConnectionModeManager.getInstance().getDeviceCount(new H5PreLoadTask(deviceActionController2));
            }
        }
        DeviceEventHandlers.handleThirdEvent(event2, this.presenter.mMainActivityHelper);
        MainEventHandler devicePresenter3 = this.presenter;
        if ("connecttion_changed".equals(str) || "device_list_load_success".equals(str)) {
            devicePresenter3.mMainActivityHelper.refreshDevices(false);
        } else if ("network_changed".equals(str)) {
            Logger2.info(true, "m25", "Smart Network changed");
            // A network change marks Wi-Fi as connected and refreshes the UI through message 15.
            // Network state is refreshed only outside the global region.
            DataBaseApi.setInternalStorage("WIFI_CONNECT_STATUS", "Connected");
            Handler handler10 = devicePresenter3.handler;
            if (handler10 != null) {
                handler10.sendEmptyMessage(15);
            }
            SmartHomeConfig.getInstance();
            if (!CustCommUtil.isGlobalRegion()) {
                NetworkUtils2.refreshNetwork();
            }
            NetworkStateHelper.preloadScoreData();
        } else if ("scantype_changed".equals(str)) {
            Logger2.info(true, "m25", "Smart scanType change");
            if (devicePresenter3.handler != null && !CustCommUtil.isGlobalRegion()) {
                devicePresenter3.handler.sendEmptyMessage(9001);
            }
        } else if ("wan_Status".equals(str)) {
            if (serializable != null) {
                HiLinkWanStatusEntity hiLinkWanStatusEntity = serializable instanceof HiLinkWanStatusEntity ? (HiLinkWanStatusEntity) serializable : null;
                if (hiLinkWanStatusEntity != null) {
                    DataBaseApi.setInternalStorage("WIFI_CONNECT_STATUS", hiLinkWanStatusEntity.getConnStatus());
                    Handler handler11 = devicePresenter3.handler;
                    if (handler11 != null) {
                        handler11.sendEmptyMessage(15);
                    }
                    Logger2.info(true, "m25", "Smart HILINK_MODULE_WAN_STATUS changed");
                }
            }
        } else if ("wifi_changed".equals(str)) {
            Logger2.info(true, "m25", "Tonly wifi changed !!! ");
            GrsDomainManager.loadDomainsFromGrsAndCloud();
            GrsDomainManager.loadKnowledgeDomainFromGrs();
            if (devicePresenter3.handler != null) {
                if (CustCommUtil.isGlobalRegion()) {
                    devicePresenter3.handler.sendEmptyMessage(11);
                } else {
                    // Outside the global region, message 11 is debounced: any queued 11 is removed
                    // and one is sent 5 s later, so a burst of Wi-Fi changes triggers one refresh.
                    // The global region sends it at once with no debounce.
                    if (devicePresenter3.handler.hasMessages(11)) {
                        devicePresenter3.handler.removeMessages(11);
                    }
                    devicePresenter3.handler.sendEmptyMessageDelayed(11, 5000L);
                }
                PluginManager2 pluginInfoQuery = PluginManager2.getInstance();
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
                    for (PluginInfoTable pluginInfoTable2 : downloadPluginInfoTableList) {
                        if (pluginInfoTable2 != null) {
                            Logger2.debug(true, "i90", "stopPluginDownload :", pluginInfoTable2.getProductId());
                            Handler handler12 = pluginInfoQuery.handler;
                            if (handler12 != null) {
                                Message obtainMessage4 = handler12.obtainMessage(1005);
                                obtainMessage4.obj = pluginInfoTable2;
                                obtainMessage4.sendToTarget();
                            }
                        }
                    }
                }
            }
        } else if ("wifi_abfa".equals(str) && serializable != null) {
            WiFiAbfaOutputEntityModel wiFiAbfaOutputEntityModel = serializable instanceof WiFiAbfaOutputEntityModel ? (WiFiAbfaOutputEntityModel) serializable : null;
            if (wiFiAbfaOutputEntityModel != null && devicePresenter3.handler != null) {
                Logger2.info(true, "m25", "mac of wifi abfa ", LogMasker.maskSensitive(wiFiAbfaOutputEntityModel.getBlockMac()), ", time of wifi abfa = ", wiFiAbfaOutputEntityModel.getTime());
                devicePresenter3.handler.obtainMessage(811, wiFiAbfaOutputEntityModel).sendToTarget();
            }
        }
        MainEventHandler.handleEvent(this.presenter, event2, str);
        MainEventHandler devicePresenter4 = this.presenter;
        if ("delete_home_member_to_owner".equals(str)) {
            devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(serializable, str);
            if (devicePresenter4.handler != null) {
                Message obtain3 = Message.obtain();
                obtain3.what = 72;
                obtain3.obj = serializable;
                devicePresenter4.handler.sendMessage(obtain3);
            }
        } else if ("add_home_member_to_family".equals(str)) {
            devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(serializable, str);
            if (devicePresenter4.handler != null) {
                Message obtain4 = Message.obtain();
                obtain4.what = 73;
                obtain4.obj = serializable;
                devicePresenter4.handler.sendMessage(obtain4);
            }
        } else if ("invite_home_member_to_family".equals(str)) {
            if (devicePresenter4.handler != null) {
                String currentHomeId2 = DataBaseApi.getCurrentHomeId();
                LogMasker.maskSensitive(currentHomeId2);
                if (!TextUtils.isEmpty(currentHomeId2)) {
                    devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(serializable, str);
                    // Once a home id exists, the notice is stored and defaultTab is reset to 3,
                    // giving a new budget of three retries.
                    MainEventHandler.defaultTab = 3;
                } else if (MainEventHandler.defaultTab > 0) {
                    MainEventHandler.defaultTab--;
                    new Handler(Looper.getMainLooper()).postDelayed(new HomeIdRetryTask(devicePresenter4, serializable), 2000L);
                } else {
                    Logger2.debug(true, "m25", "get homeId timeout");
                }
            }
        } else if ("delete_home_member_to_family".equals(str)) {
            devicePresenter4.mMainActivityHelper.insertShareNoticeMsg(serializable, str);
            if (devicePresenter4.handler != null) {
                Message obtain5 = Message.obtain();
                obtain5.what = 74;
                obtain5.obj = serializable;
                devicePresenter4.handler.sendMessage(obtain5);
            }
        } else if ("create_home_success_to_owner".equals(str) || "create_home_fail_to_owner".equals(str)) {
            Logger2.info(true, "m25", "CREATE_HOME_SUCCESS_TO_OWNER : create home Success");
            DeviceActionController deviceActionController3 = devicePresenter4.mMainActivityHelper;
            // The create-home task runs only when no rename has happened yet. The success and
            // failure events both take this path.
            if (!deviceActionController3.homeNameUpdated) {
                AsyncRunner.runAsync(new HomeRenameTask(deviceActionController3));
            }
            String currentHomeId3 = DataBaseApi.getCurrentHomeId();
            // The home is bound to the account only when both a current home id and a devId exist.
            // Otherwise "check_devid_load_device_fail" is posted instead.
            if (!TextUtils.isEmpty(currentHomeId3) && !TextUtils.isEmpty(devicePresenter4.mDevId)) {
                ConnectionModeManager.getInstance().checkDevIdValidAndBindHomeToUid(devicePresenter4.mDevId, currentHomeId3, new HomeCreateCallback(devicePresenter4), 3);
            } else {
                StringUtils2.logAndPostEventStrict(true, "m25", new Object[]{"CREATE_HOME_SUCCESS_TO_OWNER : homgId doesn't exist"}, "check_devid_load_device_fail");
            }
        } else if ("homes_changed".equals(str)) {
            devicePresenter4.mMainActivityHelper.handleShareCode();
        } else if ("homes_added".equals(str)) {
            // The payload is read as a list of home ids. The device list is reloaded once, then
            // rooms are fetched for each id. An empty list skips both.
            if (serializable instanceof ArrayList) {
                ArrayList arrayList4 = (ArrayList) serializable;
                if (!CollectionUtil.isEmpty(arrayList4)) {
                    AiLifeDeviceApi.getHomeHilinkDevices(1, "", new HomeLoadCallback(devicePresenter4), 3, false);
                    HomeSyncCallback homeSyncCallback = new HomeSyncCallback(devicePresenter4);
                    Iterator it8 = arrayList4.iterator();
                    while (it8.hasNext()) {
                        ConnectionModeManager.getInstance().getAllRoom(true, (String) it8.next(), homeSyncCallback, 3);
                    }
                }
            }
        } else if ("homes_deleted".equals(str) && (serializable instanceof ArrayList)) {
            // Each listed home id is removed from the repository. A non-list payload is ignored.
            ArrayList arrayList5 = (ArrayList) serializable;
            if (!CollectionUtil.isEmpty(arrayList5)) {
                Iterator it9 = arrayList5.iterator();
                while (it9.hasNext()) {
                    HomeRepository.getInstance().removeHome((String) it9.next());
                }
            }
        }
        MainEventHandler.handleEventWithData(this.presenter, event2, str, serializable);
        MainEventHandler.handleEventWithIntent(this.presenter, str, intent, serializable2, serializable);
        MainEventHandler.handleEventWithExtra(this.presenter, str, serializable);
    }
}
