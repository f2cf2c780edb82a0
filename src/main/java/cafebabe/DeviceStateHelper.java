/*
 * Drives one device's control page and keeps the page's two service maps in step: the current map
 * holds what the page shows, and the original map holds the last confirmed copy of each service.
 * executeControl writes the new values into the current entity before the device answers, then
 * sends the command with ControlCallback. The result comes back as handler message 5, and
 * onControlResult then either copies the current entity into the original map or restores the
 * current map from it. Status reports arrive through StatusCallback and applyDeviceServices, which
 * fill both maps, and message 4 then redraws every service. Device events handle deletion, online
 * and offline changes (with a one-second grace period), timed polling, cloud ability queries with
 * retries and timer trigger times.
 */
package cafebabe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.app.devicecontrol.entity.hag.InquiryAbilityReply;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.utils.AesCryptUtils;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.hag.ability.DeviceAbilitiesRequestBody;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;
import com.huawei.smarthome.common.entity.servicetype.FaultDetectionEntity;
import com.huawei.smarthome.common.entity.servicetype.TimerEntity;
import com.huawei.smarthome.common.entity.servicetype.energy.DelayEntity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homeservice.manager.device.BridgeDeviceManager;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 对设备的上下线和其他状态值的操作辅助类
 *
 */
public class DeviceStateHelper implements DeviceChangeListener, DeviceChangeCallback {
    /**
     * The index of an id in this array is carried in arg1 of a what-3 message, and -1 there means
     * the current-power query instead. With one entry, "energyConsumption" is index 0, and
     * sendServiceQuery refuses any id that is not listed here.
     */
    public static final String[] REAL_TIME_DATA_SERVICE_IDS = new String[]{"energyConsumption"};

    /**
     * Compared with Integer.equals against the "on" value of a control map, so only an Integer 1
     * or 0 matches; a Long or a String such as "1" does not.
     */
    public static final Integer SWITCH_ON = 1;
    public static final Integer SWITCH_OFF = 0;

    /**
     * The page whose current and original property maps are read and replaced here; every handler
     * case and callback reaches the UI through it.
     */
    public DeviceControlPage activity;
    public AiLifeDeviceEntity device;
    public BaseResultCallback controlCallback;
    public BaseResultCallback reportCallback;
    /**
     * Runs on the main looper, so the message cases, the delayed control retries and the offline
     * delay all run their page work on the main thread.
     */
    public MessageHandler handler;
    /**
     * While true, sendDelayedQuery and sendServiceQuery schedule nothing, which ends polling,
     * because each handled query message schedules the next one.
     */
    public boolean isStopped;
    /**
     * Set by updateSwitchState when an off command is sent; ControlCallback measures the close
     * duration from it.
     */
    public long offTimeMillis;
    public long onTimeMillis;
    /**
     * 1 after an on command and 0 after an off command; it picks whether ControlCallback reports
     * an open or a close event, and its starting 0 counts as close.
     */
    public int lastSwitchState;
    /**
     * Turned off during the silent network retries of executeControl, so checkNetwork shows its
     * toasts only on the last attempt.
     */
    public boolean showErrorTip = true;
    /**
     * Counts the network-check retries of the current executeControl chain; it is reset to 0 when
     * the network passes or when the chain gives up after three retries.
     */
    public int retryCount = 0;
    /**
     * Maps a device id to the time its delayed offline message was queued, so an online event less
     * than 1000 ms later can cancel that message.
     */
    public Map<String, Long> offlineTimeMap = new ConcurrentHashMap<>(10);
    /**
     * Holds the obj of each queued offline message, which is the token removeMessages needs to
     * cancel that message and no other.
     */
    public Map<String, Object> offlineMessageMap = new ConcurrentHashMap<>(10);
    /**
     * When true, rollback and delay refresh use the service ids DeviceTimerUtil.getServiceId
     * returns for the device, and copyServiceState does nothing.
     */
    public boolean isSubDevice;
    // The service that the last executeControl updated, rolled back or confirmed by its result.
    public String controlingServiceId;

    /**
     * The health-kit status stored in the cloud for the user ("bound" once the user agreed).
     */
    public String healthKitStatus;

    /**
     * The handler and both callbacks are built with this helper as their target, so replies and
     * queued messages act on this instance. isSubDevice is worked out from the passed entity
     * before it is stored in device.
     */
    public DeviceStateHelper(@NonNull DeviceControlPage baseDeviceActivity, AiLifeDeviceEntity aiLifeDeviceEntity) {
        activity = baseDeviceActivity;
        handler = new MessageHandler(this);
        controlCallback = new ControlCallback(this);
        reportCallback = new StatusCallback(this);
        isSubDevice = DeviceUtils4.isServiceSupported(aiLifeDeviceEntity);
        device = aiLifeDeviceEntity;
    }

    /**
     * The reply goes to StatusCallback, which fills both maps and posts message 4 to redraw every
     * service; isForce is passed through unchanged.
     */
    public void requestSwitch(boolean isForce) {
        String homeId = device.getHomeId();
        BackgroundWorker.getInstance().getDevicePropertyInHome(isForce, homeId, activity.getCurrentDeviceId(), reportCallback);
    }

    /**
     * 控制失败时用上一次确认的服务状态恢复界面
     *
     * @param serviceId 服务id
     */
    public final void updateServiceState(String serviceId) {
        if (!TextUtils.isEmpty(serviceId)) {
            // The original map holds the clones written by copyServiceState and
            // applyDeviceServices, that is, the last state the device confirmed.
            Map<String, BaseServiceTypeEntity> oldServiceMap = activity.getOriginalPropertyMap();
            Map<String, BaseServiceTypeEntity> serviceMap = activity.getCurrentPropertyMap();
            if (oldServiceMap != null && serviceMap != null) {
                BaseServiceTypeEntity oldEntity = oldServiceMap.get(serviceId);
                if (oldEntity != null) {
                    // If the clone fails, the current map is left as it is, but the page is still
                    // refreshed with the original-map entry itself.
                    BaseServiceTypeEntity restoredEntity = oldEntity;
                    try {
                        // A clone is stored so that later edits to the current map do not also
                        // change the old-map entry. It is stored before the refresh, as a report is,
                        // so that a page that reads the current map while refreshing sees it, and
                        // the page is refreshed with that clone, so that a page that stores the
                        // entity it is handed keeps the clone and not the old-map entry.
                        restoredEntity = oldEntity.clone();
                        serviceMap.put(serviceId, restoredEntity);
                    } catch (CloneNotSupportedException unused) {
                        AppLogger.error(true, "t90", "baseServiceTypeEntity clone fail!");
                    }
                    activity.refreshServiceView(serviceId, restoredEntity);
                    // For a sub-device the delay entity is looked up under the device's own
                    // "delay" service id, whichever service was restored. Otherwise only a
                    // "switch" restore refreshes the entity under the plain "delay" key.
                    if (isSubDevice) {
                        String delayServiceId = DeviceTimerUtil.getServiceId(device, "delay");
                        if (!TextUtils.isEmpty(delayServiceId)) {
                            BaseServiceTypeEntity delayEntity = serviceMap.get(delayServiceId);
                            if (delayEntity instanceof DelayEntity) {
                                activity.refreshDeviceDelayInfo((DelayEntity) delayEntity);
                            }
                        }
                    } else if (TextUtils.equals(serviceId, "switch")) {
                        BaseServiceTypeEntity delayEntity = serviceMap.get("delay");
                        if (delayEntity instanceof DelayEntity) {
                            activity.refreshDeviceDelayInfo((DelayEntity) delayEntity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Used when a control or status reply has result code 11; it broadcasts the page's current
     * device id under the offline-control action.
     */
    public final void sendOfflineBroadcast() {
        Intent actionIntent = SharedHelpers.actionIntent("com.huawei.smarthome.permission.CONTROL_DEVICE_OFFLINE");
        actionIntent.putExtra("device_offline_ctrl_id", activity.getCurrentDeviceId());
        BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), actionIntent);
    }

    /**
     * Registers this helper for "DEVICE" events of its device, so that onDeviceUpdated,
     * onDeviceRemoved and onRefresh are called. Without a device or device id nothing is
     * registered.
     */
    public void registerDeviceListener() {
        HiLinkDeviceEntity deviceEntity = device;
        if (deviceEntity != null && deviceEntity.getDeviceId() != null) {
            BackgroundWorker.getInstance().registerListener("DEVICE", device.getDeviceId(), this);
        }
    }

    /**
     * Queues a current-power query (arg1 -1) after delayMillis. Only one what-3 message can be
     * pending, so a call made while any query is queued does nothing, even one for another
     * callback. The handled message queries once and calls this again with 10000, so polling
     * repeats every 10 s until isStopped is set.
     */
    public final void sendDelayedQuery(BaseResultCallback resultCallback, int delayMillis) {
        if (!handler.hasMessages(3) && !isStopped) {
            Message message = Message.obtain();
            message.obj = resultCallback;
            message.what = 3;
            message.arg1 = -1;
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Like sendDelayedQuery, but arg1 carries the position of serviceId in
     * REAL_TIME_DATA_SERVICE_IDS, and the handled message reschedules itself through this method
     * with the same id.
     */
    public final void sendServiceQuery(BaseResultCallback resultCallback, int delayMillis, String serviceId) {
        if (!handler.hasMessages(3) && !isStopped) {
            Message message = Message.obtain();
            message.obj = resultCallback;
            message.what = 3;
            int index = 0;
            int foundIndex = -1;
            // Linear search for the id; for example, "energyConsumption" ends with foundIndex 0,
            // and an unknown id leaves it at -1.
            while (true) {
                String[] serviceIds = REAL_TIME_DATA_SERVICE_IDS;
                if (index >= serviceIds.length) {
                    break;
                } else if (TextUtils.equals(serviceIds[index], serviceId)) {
                    foundIndex = index;
                    break;
                } else {
                    index++;
                }
            }
            // An unlisted id is only logged and the obtained message is never sent, so no polling
            // starts.
            if (foundIndex == -1) {
                AppLogger.warn(true, "t90", " could not found serviceId[", serviceId, "], please add it to REAL_TIME_DATA_SERVICE_IDS! ");
                return;
            }
            message.arg1 = foundIndex;
            handler.sendMessageDelayed(message, delayMillis);
        }
    }

    /**
     * Returns 0 for every network state other than -10 and -11 and -1 for those two. For -11 the
     * toast depends on whether the network setup has finished. Toasts appear only while
     * showErrorTip is set.
     */
    public int checkNetwork() {
        int checkNetworkState = DeviceManager.checkNetworkState();
        if (checkNetworkState == -10) {
            if (showErrorTip) {
                activity.showNoNetworkToast();
            }
            return -1;
        } else if (checkNetworkState != -11) {
            return 0;
        } else {
            if (!DataBaseApi.getNetworkInitState()) {
                if (showErrorTip) {
                    activity.showInitialNetworkToast();
                }
            } else if (showErrorTip) {
                activity.showCloudLoginFailToast();
            }
            return -1;
        }
    }

    /**
     * Runs on the main thread from handler case 5. Code -41 keeps the loading dialog up and every
     * other code dismisses it. Every failure code except 11 restores controlingServiceId from the
     * original map. Success makes the optimistic values the confirmed ones. The page gets the raw
     * code last in all cases.
     */
    public void onControlResult(int resultCode) {
        if (resultCode != -41) {
            activity.dismissLoadingDialog();
        }
        if (resultCode == -42) {
            activity.showDeviceUpgradingToast();
            updateServiceState(controlingServiceId);
        } else if (resultCode == -41) {
            activity.showDeviceControllingToast();
            updateServiceState(controlingServiceId);
        } else if (resultCode == 11) {
            sendOfflineBroadcast();
        } else if (resultCode == -2 || resultCode == 10) {
            updateServiceState(controlingServiceId);
            activity.showLocationTimeoutTip();
            EventBus.Event2 event = new EventBus.Event2("action_clear_device_control_time_out_tip");
            event.bundle.putString("key_device_control_time_out_device_id", device.getDeviceId());
            EventBus.dispatch(event);
        } else if (resultCode != 0) {
            // Code -3 picks its toast in the same way as checkNetwork picks one for state -11.
            if (resultCode == -3) {
                if (!DataBaseApi.getNetworkInitState()) {
                    activity.showInitialNetworkToast();
                } else {
                    activity.showCloudLoginFailToast();
                }
                updateServiceState(controlingServiceId);
            } else {
                activity.showControlFailToast();
                updateServiceState(controlingServiceId);
            }
        } else {
            // The current entity already holds the values executeControl wrote, so copying it to
            // the original map confirms them. For a sub-device copyServiceState does nothing.
            copyServiceState(controlingServiceId);
        }
        activity.onControlResultCode(resultCode);
    }

    @Override
    public void onDeviceRemoved(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // Handles both deletion and online or offline status, but only on a device control page
        // and only for the page's own device.
        if (aiLifeDeviceEntity != null && activity.isDeviceControlPage() && TextUtils.equals(activity.getCurrentDeviceId(), aiLifeDeviceEntity.getDeviceId())) {
            // A deleted device closes the page through message 1 and shows the deleted-elsewhere
            // toast, unless BackgroundWorker's pendingDeviceId is this device, in which case
            // nothing happens.
            if (aiLifeDeviceEntity.isDeleted()) {
                DeviceControlPage currentActivity = activity;
                if (currentActivity != null && !TextUtils.equals(BackgroundWorker.getInstance().pendingDeviceId, aiLifeDeviceEntity.getDeviceId())) {
                    handler.obtainMessage(1).sendToTarget();
                    ToastUtil.showToast(AppContextHelper.getAppContext(), R.string.homecommon_sdk_msg_delete_device_from_other_phone);
                    return;
                }
                return;
            }
            String status = aiLifeDeviceEntity.getStatus();
            if (TextUtils.isEmpty(status)) {
                AppLogger.warn(true, "t90", "handleDeviceStatusChange deviceStatus is empty");
                return;
            }
            // Special device types, special products and products allowed to detail skip the
            // offline and online handling, but still reach onDeviceNetworkChanged below.
            if (!DeviceUtils4.isSpecialDeviceType(device) && !DeviceUtils4.isSpecialProduct(device) && !DeviceUtils4.isAllowToDetail(device.getProdId())) {
                if (TextUtils.equals(status, "offline")) {
                    DeviceControlPage currentActivity = activity;
                    if (currentActivity == null) {
                        AppLogger.warn(true, "t90", "handleDeviceStatusOffline mBaseDeviceActivity is null");
                    } else {
                        DeviceInfoEntity deviceInfo = currentActivity.getDeviceInfoEntity();
                        if (deviceInfo != null) {
                            // Message 6 becomes the offline broadcast and closes the page; it is
                            // sent at once or after a delay depending on the device id.
                            Message offlineMessage = handler.obtainMessage(6);
                            String deviceId = aiLifeDeviceEntity.getDeviceId();
                            // With an empty device id the message is sent at once with obj
                            // "offline" and is recorded in neither map, so it cannot be cancelled.
                            if (StringUtils2.isEmptyString(deviceId)) {
                                AppLogger.warn(true, "t90", "handleDeviceStatusOffline deviceId is empty");
                                offlineMessage.obj = "offline";
                                handler.sendMessage(offlineMessage);
                            } else {
                                String encryptedDeviceId = AesCryptUtils.aesEncrypt(deviceId);
                                ArrayList<MainHelpEntity> deviceList = DataBaseApi.getDeviceList();
                                // Only the first help entry whose id equals the page's product id
                                // fills the bundle, sets obj and records the device in both maps.
                                // Handler case 6 acts only when obj is a non-empty String.
                                if (deviceList != null && !deviceList.isEmpty()) {
                                    Iterator<MainHelpEntity> iterator = deviceList.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            break;
                                        }
                                        MainHelpEntity helpEntity = iterator.next();
                                        if (helpEntity != null && TextUtils.equals(deviceInfo.getProductId(), helpEntity.getDeviceId())) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("DEVICE_NAME", GetDeviceInfoUtils.getDeviceNameSpreading(helpEntity));
                                            bundle.putString("DEVICE_ID", encryptedDeviceId);
                                            bundle.putString("PROD_ID", helpEntity.getDeviceId());
                                            bundle.putString("DEVICE_HELP", helpEntity.getHelpDesc());
                                            bundle.putString("DEVICE_ICON_ONLINE", helpEntity.getDeviceOnlineIcon());
                                            bundle.putString("DEVICE_ICON_OFFLINE", helpEntity.getDeviceOfflineIcon());
                                            bundle.putString("DEVICE_TYPE", deviceInfo.getDeviceType());
                                            String currentDeviceId = aiLifeDeviceEntity.getDeviceId();
                                            // The third-party id is taken from the stored device
                                            // list entry with the same device id, and is an empty
                                            // string when there is none.
                                            List deviceEntities = AiLifeDeviceApi.toAiLifeDevices(DataBaseApiBase.getDeviceInfo());
                                            int size = deviceEntities.size();
                                            String thirdPartyId = "";
                                            int index = 0;
                                            while (true) {
                                                if (index >= size) {
                                                    break;
                                                }
                                                AiLifeDeviceEntity deviceEntity = (AiLifeDeviceEntity) deviceEntities.get(index);
                                                if (deviceEntity == null || !TextUtils.equals(deviceEntity.getDeviceId(), currentDeviceId)) {
                                                    index++;
                                                } else {
                                                    thirdPartyId = deviceEntity.getThirdPartyId();
                                                    break;
                                                }
                                            }
                                            bundle.putString("THIRD_PART_ID", thirdPartyId);
                                            offlineMessage.setData(bundle);
                                            offlineMessage.obj = encryptedDeviceId;
                                            offlineTimeMap.put(deviceId, Long.valueOf(System.currentTimeMillis()));
                                            offlineMessageMap.put(deviceId, offlineMessage.obj);
                                            break;
                                        }
                                    }
                                }
                                AppLogger.info(true, "t90", "handleDeviceStatusOffline send device offline");
                                // The one-second delay is the window in which an online event can
                                // cancel this message.
                                handler.sendMessageDelayed(offlineMessage, 1000L);
                            }
                        }
                    }
                } else if (TextUtils.equals(status, "online")) {
                    String onlineDeviceId = aiLifeDeviceEntity.getDeviceId();
                    // Only a device with a recorded offline time is handled; a status flip that
                    // never queued a message does nothing here.
                    if (!offlineTimeMap.isEmpty() && offlineTimeMap.containsKey(onlineDeviceId)) {
                        long offlineTime = offlineTimeMap.get(onlineDeviceId).longValue();
                        // 一秒内重新上线则撤销尚未发出的离线通知
                        if (System.currentTimeMillis() - offlineTime < 1000) {
                            Object obj = offlineMessageMap.get(onlineDeviceId);
                            // Handler.removeMessages compares obj by identity, which is why the
                            // very object stored when the message was queued is used. Both map
                            // entries stay until a later online event that comes after the window.
                            handler.removeMessages(6, obj);
                        } else {
                            offlineTimeMap.remove(onlineDeviceId);
                            offlineMessageMap.remove(onlineDeviceId);
                        }
                    }
                } else {
                    AppLogger.warn(true, "t90", "device status is null or not correct");
                }
            }
            // The page hears every non-empty status, including ones the filters above skipped and
            // unknown values.
            activity.onDeviceNetworkChanged(status);
        }
    }

    /**
     * 执行控制相关操作接口
     *
     * @param serviceId 服务id
     * @param map       控制参数
     */
    public void executeControl(final String serviceId, final Map<String, ? extends Object> map, final String mappingName) {
        // For a sub-device the service that is updated and rolled back is the device's "current"
        // service, while the command itself still goes to serviceId.
        String currentServiceId;
        if (isSubDevice) {
            currentServiceId = DeviceTimerUtil.getServiceId(device, "current");
        } else {
            currentServiceId = serviceId;
        }
        // Tips stay off until the last attempt. The first call has retryCount 0, so tips are off.
        // Each failed check adds 1 and retries 3 s later. The fourth call sees retryCount 3, turns
        // tips on, and if it also fails, it gives up and rolls back. That makes at most four
        // checks over about 9 s.
        showErrorTip = this.retryCount >= 3;
        activity.showLoadingDialog();
        if (checkNetwork() != 0) {
            if (this.retryCount < 3) {
                this.retryCount++;
                // The retry reuses the same arguments and runs on the main-looper handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DeviceStateHelper.this.executeControl(serviceId, map, mappingName);
                    }
                }, 3000);
                return;
            }
            activity.dismissLoadingDialog();
            this.retryCount = 0;
            // Giving up restores the service that was to be changed, even though the optimistic
            // update below was never made.
            updateServiceState(currentServiceId);
            return;
        }
        retryCount = 0;
        showErrorTip = true;
        // Kept for onControlResult, which confirms or restores this service when the reply
        // arrives.
        controlingServiceId = currentServiceId;
        if (!TextUtils.isEmpty(currentServiceId)) {
            Map<String, BaseServiceTypeEntity> serviceMap = activity.getCurrentPropertyMap();
            // The control map is turned into JSON with fastjson and parsed into the current entity
            // before the device answers; the clone in the original map is what a failed reply
            // restores.
            if (serviceMap != null && serviceMap.containsKey(currentServiceId)) {
                serviceMap.get(currentServiceId).parseJsonData(JSON.toJSONString(map));
            }
        }
        // A command without a service id is sent with an empty id and always updates the switch
        // timing; a named service does so only when it is "switch".
        if (TextUtils.isEmpty(serviceId)) {
            BackgroundWorker.getInstance().modifyDeviceProperty2(device, "", map, controlCallback);
            updateSwitchState(map);
            return;
        }
        BackgroundWorker.getInstance().modifyDeviceProperty2(device, serviceId, map, controlCallback);
        if (TextUtils.equals(serviceId, "switch")) {
            updateSwitchState(map);
        }
    }

    /**
     * For example, {"on": 1} stamps onTimeMillis and sets lastSwitchState to 1, {"on": "1"} only
     * logs a warning, and a map without "on" changes nothing.
     */
    public final void updateSwitchState(Map<String, ?> map) {
        if (map.containsKey("on")) {
            if (SWITCH_ON.equals(map.get("on"))) {
                onTimeMillis = System.currentTimeMillis();
                lastSwitchState = SWITCH_ON.intValue();
            } else if (SWITCH_OFF.equals(map.get("on"))) {
                offTimeMillis = System.currentTimeMillis();
                lastSwitchState = SWITCH_OFF.intValue();
            } else {
                AppLogger.warn(true, "t90", "switch status is not correct");
            }
        }
    }

    /**
     * Called from onDeviceUpdated with pushed JSON. A missing entity is created by the page, and
     * if none can be created nothing happens. The parsed result replaces the map entry and is
     * confirmed at once. Message 2 then redraws that one service on the main thread.
     */
    public final void updateServiceFromJson(String serviceId, String data, Map<String, BaseServiceTypeEntity> map) {
        if (map != null) {
            BaseServiceTypeEntity baseServiceTypeEntity = map.get(serviceId);
            if (baseServiceTypeEntity == null) {
                baseServiceTypeEntity = activity.createServiceEntity(serviceId);
            }
            if (baseServiceTypeEntity != null) {
                BaseServiceTypeEntity updatedEntity = baseServiceTypeEntity.parseJsonData(data);
                map.put(serviceId, updatedEntity);
                copyServiceState(serviceId);
                Message message = handler.obtainMessage(2);
                message.obj = serviceId;
                message.sendToTarget();
            }
        }
    }

    /**
     * 将当前服务状态保存为上一次确认的状态
     *
     * @param serviceId 服务id
     */
    public final void copyServiceState(String serviceId) {
        // Sub-devices are skipped, so their confirmed state changes only through
        // applyDeviceServices.
        if (!TextUtils.isEmpty(serviceId) && !isSubDevice) {
            Map<String, BaseServiceTypeEntity> serviceMap = activity.getCurrentPropertyMap();
            Map<String, BaseServiceTypeEntity> oldServiceMap = activity.getOriginalPropertyMap();
            if (serviceMap != null && oldServiceMap != null) {
                BaseServiceTypeEntity baseServiceTypeEntity = serviceMap.get(serviceId);
                if (baseServiceTypeEntity != null) {
                    // A clone is stored, so that the next control's in-place change of the
                    // current entity leaves this confirmed state for a rollback.
                    try {
                        // If the clone fails, the previous confirmed copy stays in place.
                        oldServiceMap.put(serviceId, baseServiceTypeEntity.clone());
                    } catch (CloneNotSupportedException unused) {
                        AppLogger.error(true, "t90", "baseServiceTypeEntity clone fail!");
                    }
                }
            }
        }
    }

    @Override
    public void onDeviceUpdated(AiLifeDeviceEntity aiLifeDeviceEntity) {
        // Accepts updates for the page's own device, and also for a device behind the page's
        // gateway when the page shows a gateway child device.
        if (activity.isDeviceControlPage() && aiLifeDeviceEntity != null) {
            if (TextUtils.equals(activity.getCurrentDeviceId(), aiLifeDeviceEntity.getDeviceId()) || (BridgeDeviceManager.checkGateWallId(activity.getCurrentDeviceId(), aiLifeDeviceEntity.getGatewayId()) && activity.isGatewayChildDevice())) {
                List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
                if (services != null && !services.isEmpty()) {
                    for (ServiceEntity serviceEntity : services) {
                        if (serviceEntity != null) {
                            String deviceId = aiLifeDeviceEntity.getDeviceId();
                            String serviceId = serviceEntity.getServiceId();
                            String data = serviceEntity.getData();
                            // A service with an empty id or empty data is skipped and the loop
                            // goes on.
                            if (TextUtils.isEmpty(serviceId) || TextUtils.isEmpty(data)) {
                                AppLogger.warn(true, "t90", "serviceId or data is empty!");
                            } else {
                                DeviceControlPage currentActivity = activity;
                                // On a controllable page the raw JSON goes to the page (to the H5
                                // page by its own method), and only delay, delay01 and timer also
                                // update the map. On other pages every service updates the map.
                                if (currentActivity != null && currentActivity.isControllable()) {
                                    DeviceControlPage targetActivity = activity;
                                    if (targetActivity instanceof DeviceH5CommonActivity) {
                                        ((DeviceH5CommonActivity) targetActivity).sendDeviceJsonData(deviceId, serviceId, data);
                                    } else {
                                        targetActivity.onDeviceDataChanged(deviceId, serviceId, data);
                                    }
                                    if (TextUtils.equals(serviceId, "delay") || TextUtils.equals(serviceId, "delay01") || TextUtils.equals(serviceId, "timer")) {
                                        updateServiceFromJson(serviceId, data, activity.getCurrentPropertyMap());
                                    }
                                } else if (activity != null) {
                                    updateServiceFromJson(serviceId, data, activity.getCurrentPropertyMap());
                                } else {
                                    AppLogger.warn(true, "t90", "mBaseDeviceActivity is null");
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Passed straight on, so the page decides what a refresh means.
        activity.onDeviceDataRefreshed();
    }

    /**
     * A null helper ends in a NullPointerException from throw null. Only the status "unbound"
     * acts. The stored count and timestamp are per the user id stored under "last_id".
     */
    public static void recordUnboundRetry(DeviceStateHelper deviceControlHelper, String status) {
        if (deviceControlHelper == null) {
            throw null;
        } else if (TextUtils.equals(status, "unbound")) {
            String userId = DataBaseApi.getInternalStorage("last_id");
            long lastTime = ListUtils.parseLong(DataBaseApi.getInternalStorage(userId + "_time_stamp"), 0L);
            int count = ListUtils.parseInt(DataBaseApi.getInternalStorage(userId + "_count"));
            AppLogger.info(true, "t90", "lastTime ", Long.valueOf(lastTime), "count", Integer.valueOf(count));
            // 最多提示三次，且两次提示间隔超过三天
            if (count < 3) {
                if (System.currentTimeMillis() - lastTime > 259200000L) {
                    DataBaseApi.setInternalStorage(SharedHelpers.concatPair(userId, "_time_stamp"), String.valueOf(System.currentTimeMillis()));
                    DataBaseApi.setInternalStorage(userId + "_count", String.valueOf(count + 1));
                    deviceControlHelper.handler.sendEmptyMessage(7);
                }
            }
        }
    }

    /**
     * Gives the fault, timer and delay entities their dedicated views, always refreshes the
     * generic service view, then refreshes the delay view the same way updateServiceState does.
     */
    public final void applyServiceEntity(String serviceId, BaseServiceTypeEntity baseServiceTypeEntity) {
        // The fault tip appears only for a FaultDetectionEntity under "faultDetection" and while
        // the page has not disabled fault tips.
        if (TextUtils.equals(serviceId, "faultDetection") && (baseServiceTypeEntity instanceof FaultDetectionEntity) && !activity.isFaultTipDisabled()) {
            FaultDetectionEntity faultDetectionEntity = (FaultDetectionEntity) baseServiceTypeEntity;
            activity.showFaultTip(faultDetectionEntity.getStatus(), faultDetectionEntity.getCode());
        } else if ((TextUtils.equals(serviceId, "timer") || (TextUtils.equals(DeviceTimerUtil.getServiceId(device, "timer"), serviceId) && (baseServiceTypeEntity instanceof TimerEntity))) && (baseServiceTypeEntity instanceof TimerEntity)) {
            activity.refreshDeviceTimerInfo((TimerEntity) baseServiceTypeEntity);
        } else if ((TextUtils.equals(serviceId, "delay") || TextUtils.equals(DeviceTimerUtil.getServiceId(device, "delay"), serviceId)) && (baseServiceTypeEntity instanceof DelayEntity)) {
            activity.refreshDeviceDelayInfo((DelayEntity) baseServiceTypeEntity);
        }
        activity.refreshServiceView(serviceId, baseServiceTypeEntity);
        Map<String, BaseServiceTypeEntity> serviceMap = activity.getCurrentPropertyMap();
        if (serviceMap != null) {
            if (isSubDevice) {
                String delayServiceId = DeviceTimerUtil.getServiceId(device, "delay");
                if (!TextUtils.isEmpty(delayServiceId) && serviceMap.containsKey(delayServiceId)) {
                    BaseServiceTypeEntity delayEntity = serviceMap.get(delayServiceId);
                    if (delayEntity instanceof DelayEntity) {
                        activity.refreshDeviceDelayInfo((DelayEntity) delayEntity);
                    }
                }
            } else if (TextUtils.equals(serviceId, "switch") && serviceMap.containsKey("delay")) {
                BaseServiceTypeEntity delayEntity = serviceMap.get("delay");
                if (delayEntity instanceof DelayEntity) {
                    activity.refreshDeviceDelayInfo((DelayEntity) delayEntity);
                }
            }
        }
    }

    /**
     * handleMessage gets the helper as its first argument and ignores a null helper or message.
     * Codes: 1 closes the page, 2 redraws one service, 3 polls, 4 redraws all, 5 handles a control
     * result, 6 broadcasts offline and closes the page, 7 shows the unbound tip, and 1000 queries
     * abilities.
     */
    public static class MessageHandler extends WeakHandler {
        public MessageHandler(DeviceStateHelper helper) {
            super(helper, Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Object object, Message message) {
            DeviceStateHelper helper = (DeviceStateHelper) object;
            if (helper != null && message != null) {
                int what = message.what;
                Object obj = message.obj;
                if (what != 1000) {
                    switch (what) {
                        case 1:
                            helper.activity.dismissAndFinish();
                            break;
                        case 2:
                            helper.activity.onServiceUpdated();
                            // obj is the service id posted by updateServiceFromJson; an id no
                            // longer in the map is not redrawn.
                            if (obj instanceof String) {
                                String serviceId = (String) obj;
                                Map<String, BaseServiceTypeEntity> serviceMap = helper.activity.getCurrentPropertyMap();
                                if (serviceMap != null && serviceMap.containsKey(serviceId)) {
                                    helper.applyServiceEntity(serviceId, serviceMap.get(serviceId));
                                }
                            }
                            break;
                        case 3: {
                            if (!(obj instanceof BaseResultCallback)) {
                                break;
                            }
                            int index = message.arg1;
                            BaseResultCallback queryCallback = (BaseResultCallback) obj;
                            // 负数索引表示查询当前功率，否则按索引查询实时数据服务
                            if (index < 0) {
                                BackgroundWorker.getInstance().getDevicePropertyFromMqtt(helper.device, queryCallback, DeviceTimerUtil.getServiceId(helper.device, "current"), true);
                                helper.sendDelayedQuery(queryCallback, 10000);
                                break;
                            }
                            // An index past the array end is only logged, and polling stops
                            // because nothing is rescheduled.
                            if (index < DeviceStateHelper.REAL_TIME_DATA_SERVICE_IDS.length) {
                                String serviceId = DeviceStateHelper.REAL_TIME_DATA_SERVICE_IDS[index];
                                BackgroundWorker.getInstance().getDevicePropertyFromMqtt(helper.device, queryCallback, serviceId, true);
                                helper.sendServiceQuery(queryCallback, 10000, serviceId);
                                break;
                            }
                            AppLogger.warn(true, "t90", "index value is invalid");
                            break;
                        }
                        case 4: {
                            // Redraws every entry of the current map. StatusCallback posts this
                            // after a successful or failed report, so on failure the existing
                            // values are drawn again.
                            Map<String, BaseServiceTypeEntity> serviceMap = helper.activity.getCurrentPropertyMap();
                            if (serviceMap != null && !serviceMap.isEmpty()) {
                                for (Map.Entry<String, BaseServiceTypeEntity> entry : serviceMap.entrySet()) {
                                    if (entry != null) {
                                        helper.applyServiceEntity(entry.getKey(), entry.getValue());
                                    }
                                }
                            }
                            break;
                        }
                        case 5: {
                            int resultCode = message.arg1;
                            // The page is told the control finished before onControlResult
                            // dismisses dialogs and shows toasts.
                            helper.activity.onControlFinished();
                            helper.onControlResult(resultCode);
                            break;
                        }
                        case 6:
                            // The extras come from the bundle built in onDeviceRemoved; the page
                            // is closed only when obj is a non-empty String.
                            if (obj instanceof String && !StringUtils2.isEmptyString((String) obj)) {
                                Intent intent = new Intent("ACTION_DEVICE_CONTROL_STATUS_OFFLINE");
                                Bundle data = message.getData();
                                if (data != null) {
                                    intent.putExtra("DEVICE_NAME", data.getString("DEVICE_NAME"));
                                    intent.putExtra("DEVICE_ID", data.getString("DEVICE_ID"));
                                    intent.putExtra("PROD_ID", data.getString("PROD_ID"));
                                    intent.putExtra("DEVICE_HELP", data.getString("DEVICE_HELP"));
                                    intent.putExtra("DEVICE_ICON_ONLINE", data.getString("DEVICE_ICON_ONLINE"));
                                    intent.putExtra("DEVICE_ICON_OFFLINE", data.getString("DEVICE_ICON_OFFLINE"));
                                    intent.putExtra("DEVICE_TYPE", data.getString("DEVICE_TYPE"));
                                    intent.putExtra("THIRD_PART_ID", data.getString("THIRD_PART_ID"));
                                }
                                BroadcastSender.sendBroadcast(AppContextHelper.getAppContext(), intent);
                                helper.activity.dismissAndFinish();
                            }
                            break;
                        case 7:
                            helper.activity.showUnboundTip();
                            break;
                        default:
                            break;
                    }
                } else {
                    HiLinkDeviceEntity hiLinkDeviceEntity = helper.device;
                    if (hiLinkDeviceEntity != null && hiLinkDeviceEntity.getProdId() != null && helper.device.getDeviceType() != null) {
                        // Starts the cloud ability query with three retries, but only when the
                        // device has a product id and a device type.
                        helper.queryAbilityFromCloud(new DeviceAbilitiesRequestBody(helper.device.getProdId(), helper.device.getDeviceType()), 3);
                    } else {
                        AppLogger.warn(true, "t90", "queryProductAbilities : parameter is invalid ");
                    }
                }
            }
        }
    }

    /**
     * Posts message 4 in every case except code 11. arg1 marks sub-device (1) or not (2), though
     * case 4 does not read it. On success the reported services are written into both maps first.
     */
    public static class StatusCallback extends ActivityCallbackBase {
        public StatusCallback(DeviceStateHelper helper) {
            super(helper);
        }

        @Override
        public void handleResult(Object target, int resultCode, String msg, Object result) {
            DeviceStateHelper helper = (DeviceStateHelper) target;
            if (helper != null) {
                Message message = helper.handler.obtainMessage(4);
                if (helper.isSubDevice) {
                    message.arg1 = 1;
                } else {
                    message.arg1 = 2;
                }
                if (resultCode == 0) {
                    if (result instanceof AiLifeDeviceEntity) {
                        DeviceStateHelper.applyDeviceServices(helper, (AiLifeDeviceEntity) result);
                    }
                    message.sendToTarget();
                } else if (resultCode == 11) {
                    helper.sendOfflineBroadcast();
                } else {
                    message.sendToTarget();
                }
            }
        }
    }

    /**
     * For each reported service with an id, the raw data goes to a controllable page, then is
     * parsed into the current map (creating the entity if needed) and its clone into the original
     * map. Both maps change together, so a report is confirmed at once, also for sub-devices.
     * Nothing is stored when the original map is null.
     */
    public static void applyDeviceServices(DeviceStateHelper helper, AiLifeDeviceEntity aiLifeDeviceEntity) {
        if (helper.activity != null) {
            List<ServiceEntity> services = aiLifeDeviceEntity.getServices();
            if (services != null && !services.isEmpty()) {
                for (ServiceEntity serviceEntity : services) {
                    if (serviceEntity != null) {
                        String serviceId = serviceEntity.getServiceId();
                        if (!TextUtils.isEmpty(serviceId)) {
                            String data = serviceEntity.getData();
                            String timeStamp = serviceEntity.getTimeStamp();
                            if (helper.activity.isControllable()) {
                                helper.activity.onServiceDataReported(serviceId, data, timeStamp);
                            }
                            Map<String, BaseServiceTypeEntity> serviceMap = helper.activity.getCurrentPropertyMap();
                            if (serviceMap != null) {
                                BaseServiceTypeEntity baseServiceTypeEntity;
                                if (serviceMap.containsKey(serviceId)) {
                                    baseServiceTypeEntity = serviceMap.get(serviceId);
                                } else {
                                    baseServiceTypeEntity = helper.activity.createServiceEntity(serviceId);
                                }
                                Map<String, BaseServiceTypeEntity> oldServiceMap = helper.activity.getOriginalPropertyMap();
                                if (baseServiceTypeEntity != null && oldServiceMap != null) {
                                    BaseServiceTypeEntity updatedEntity = baseServiceTypeEntity.parseJsonData(data);
                                    serviceMap.put(serviceId, updatedEntity);
                                    try {
                                        oldServiceMap.put(serviceId, updatedEntity.clone());
                                    } catch (CloneNotSupportedException unused) {
                                        AppLogger.error(true, "t90", "deviceOldEntity clone fail!");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts message 5 before reporting, so the UI handling does not wait for it. Result status is
     * SUCCESS for 0 and TIMEOUT for -2; any other code gets the literal "OTHTER" string. The
     * timing fields come from the enclosing helper, which is the one passed in as owner.
     */
    public class ControlCallback extends ActivityCallbackBase {
        public int openDurationMs;
        public int closeDurationMs;
        public String resultStatus;
        public DeviceStateHelper owner;

        public ControlCallback(DeviceStateHelper helper) {
            super(helper);
            owner = helper;
        }

        @Override
        public void handleResult(Object target, int resultCode, String msg, Object result) {
            DeviceStateHelper helper = (DeviceStateHelper) target;
            if (helper != null) {
                Message message = helper.handler.obtainMessage(5);
                message.arg1 = resultCode;
                message.sendToTarget();
                if (resultCode == 0) {
                    resultStatus = "SUCCESS";
                } else if (resultCode == -2) {
                    resultStatus = "TIMEOUT";
                } else {
                    resultStatus = "OTHTER";
                }
                // Durations are measured from the last on or off command. If no off command has
                // happened yet, the field is 0 and the close duration is capped at the int range.
                openDurationMs = ObjectConvertUtil.longToInt(System.currentTimeMillis() - DeviceStateHelper.this.onTimeMillis);
                closeDurationMs = (int) Math.min(System.currentTimeMillis() - DeviceStateHelper.this.offTimeMillis, Integer.MAX_VALUE);
                if (owner != null && owner.device != null) {
                    // Any state other than 1, including the starting 0 before any switch command,
                    // reports close_dev with the close duration.
                    if (DeviceStateHelper.this.lastSwitchState == 1) {
                        BiReporter.reportMgtDeviceResult(BiReporter.buildEventMap("open_dev", resultStatus, null, null, openDurationMs), owner.device);
                    } else {
                        BiReporter.reportMgtDeviceResult(BiReporter.buildEventMap("close_dev", resultStatus, null, null, closeDurationMs), owner.device);
                    }
                }
            }
        }
    }

    /**
     * 从云端查询设备能力列表，请求超时时按剩余次数重试
     *
     * @param deviceAbilitiesRequestBody 请求参数
     * @param retryTimes                 剩余重试次数
     */
    public final void queryAbilityFromCloud(final DeviceAbilitiesRequestBody deviceAbilitiesRequestBody, final int retryTimes) {
        // POSTs the body to the device-abilities path on the commercial CDN domain. A 200 reply
        // with a body has its "abilityList" array parsed and saved under the device's product id,
        // and a missing key is logged as a JSON error without saving. A failure with status 0
        // counts as -2 and retries while retryTimes is above 0. Starting from 3, that makes up to
        // four requests.
        HttpRequestManager requestManager = HttpRequestManager.getInstance();
        NetworkRequestCallback callback = new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                AppLogger.info(true, "t90", "getAbilityFromCloud onRequestSuccess : statusCode = ", Integer.valueOf(statusCode));
                if (statusCode != 200 || response == null) {
                    AppLogger.warn(true, "t90", "getAbilityListSuccess fail statusCode= ", Integer.valueOf(statusCode));
                    return;
                }
                AppLogger.info(true, "t90", "getAbilityFromCloud onRequestSuccess : response != null");
                List abilities = Collections.emptyList();
                try {
                    JSONArray abilityArray = new JSONObject(response.toString()).getJSONArray("abilityList");
                    if (abilityArray != null) {
                        abilities = JsonUtil3.parseArray(abilityArray.toString(), InquiryAbilityReply.class);
                    }
                    ProductAbilitySaver.saveAbilities(abilities, device.getProdId());
                } catch (JSONException unused) {
                    AppLogger.error(true, "t90", "saveDeviceAbility : parse json error");
                }
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.warn(true, "t90", "getAbilityFromCloud onRequestFailure, statusCode = ", Integer.valueOf(statusCode));
                if (statusCode == 0) {
                    statusCode = -2;
                }
                if (statusCode == -2 && retryTimes > 0) {
                    queryAbilityFromCloud(deviceAbilitiesRequestBody, retryTimes - 1);
                }
            }
        };
        if (requestManager == null) {
            throw null;
        }
        // A null body reports failure -1 to the callback, which never retries that code.
        if (deviceAbilitiesRequestBody == null) {
            AppLogger.warn(true, "oz3", "getProductServiceList : requestBody is null");
            callback.onRequestFailure(-1, "");
        } else {
            HttpRequester.post(HttpRequestManager.URL_PREFIX + DomainConfig.getInstance().getCommercialCdnUrl() + "/smart-life/v2/hag/device-abilities", deviceAbilitiesRequestBody, callback);
        }
    }

    /**
     * 计算定时任务下一次触发的时间
     *
     * @param week  按位表示的重复星期，0 表示只执行一次
     * @param start 开始时间
     * @param end   结束时间
     * @return 触发时间的毫秒数，参数非法时返回 -1
     */
    public final long getNextTriggerTime(int week, String start, String end) {
        // Calendar fields used here: 7 is DAY_OF_WEEK (Sunday 1 to Saturday 7), 11 is HOUR_OF_DAY,
        // 12 is MINUTE and 6 is DAY_OF_YEAR.
        int weekDay = Calendar.getInstance().get(7);
        int[] startParts = DateParser.parseHourMinute(start);
        int[] endParts = DateParser.parseHourMinute(end);
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(11);
        int currentMinute = calendar.get(12);
        int hour;
        int minute;
        // The start time is used when it parses into two parts, otherwise the end time; if neither
        // does, -1 is returned.
        if (startParts.length == 2) {
            hour = startParts[0];
            minute = startParts[1];
        } else if (endParts.length == 2) {
            hour = endParts[0];
            minute = endParts[1];
        } else {
            AppLogger.warn(true, "t90", "parse time error, week = ", Integer.valueOf(week), "  start = ", start, "  end = ", end);
            return -1;
        }
        // 星期一为 1，星期日为 7
        int[] now = new int[]{weekDay == 1 ? 7 : weekDay - 1, currentHour, currentMinute};
        int[] weekFlags = new int[7];
        int targetDay = -1;
        // A one-shot task fires today, or tomorrow if its time is already earlier than now; Sunday
        // 7 wraps to Monday 1.
        if (week == 0) {
            if (SharedHelpers.scaleThenOffset(minute, 1.0f, 60.0f, hour) < SharedHelpers.scaleThenOffset(now[2], 1.0f, 60.0f, now[1])) {
                targetDay = now[0] + 1;
                if (targetDay > 7) {
                    targetDay = 1;
                }
                weekFlags[targetDay - 1] = 1;
            } else {
                targetDay = now[0];
                weekFlags[targetDay - 1] = 1;
            }
        } else {
            // Bit 0 is Monday through bit 6 for Sunday; for example, week 5 (binary 101) marks
            // Monday and Wednesday.
            for (int bit = 0; bit < 7; bit++) {
                if (((week >> bit) & 1) == 1) {
                    weekFlags[bit] = 1;
                }
            }
        }
        // First searches from today to Sunday, where today counts only if its time is not earlier
        // than now.
        if (targetDay == -1) {
            int day = now[0];
            while (true) {
                if (day > 7) {
                    break;
                } else if (weekFlags[day - 1] == 1 && (day != now[0] || SharedHelpers.scaleThenOffset(minute, 1.0f, 60.0f, hour) >= SharedHelpers.scaleThenOffset(now[2], 1.0f, 60.0f, now[1]))) {
                    targetDay = day;
                    break;
                } else {
                    day++;
                }
            }
            // Then wraps from Monday up to today itself, so a passed time on the only marked day
            // picks today and the later check moves it a week ahead. For example, on Wednesday
            // with week 5 and a passed time, Monday is picked and becomes next Monday.
            if (targetDay == -1) {
                int today = now[0];
                int nextDay = 1;
                while (true) {
                    if (nextDay > today) {
                        break;
                    } else if (weekFlags[nextDay - 1] == 1) {
                        targetDay = nextDay;
                        break;
                    } else {
                        nextDay++;
                    }
                }
            }
        }
        if (targetDay != -1) {
            // Sunday is set as DAY_OF_WEEK 1 and moved a week ahead when today is before Sunday.
            // Other days map as day+1 and move a week ahead when they fall earlier in the week
            // than today.
            if (targetDay == 7) {
                calendar.set(7, 1);
                if (now[0] < 7) {
                    calendar.add(6, 7);
                }
            } else {
                calendar.set(7, targetDay + 1);
                if (targetDay < now[0]) {
                    calendar.add(6, 7);
                }
            }
            // Only hour and minute are set; seconds and milliseconds keep the values the calendar
            // was created with.
            calendar.set(11, hour);
            calendar.set(12, minute);
            if (targetDay == now[0] && SharedHelpers.scaleThenOffset(minute, 1.0f, 60.0f, hour) < SharedHelpers.scaleThenOffset(now[2], 1.0f, 60.0f, now[1])) {
                calendar.add(6, 7);
            }
            return calendar.getTimeInMillis();
        }
        // Reached when week is non-zero but none of bits 0 to 6 is set, for example week 128.
        AppLogger.warn(true, "t90", "week is invalid, week = ", Integer.valueOf(week), "  start = ", start, "  end = ", end);
        return -1L;
    }

    /**
     * Keeps the status read from the cloud; an "unbound" status asks the page to offer the binding
     * as recordUnboundRetry allows it (at most three times, three days apart).
     */
    public static void setHealthKitStatus(DeviceStateHelper helper, String status) {
        // A null helper returns quietly here, unlike recordUnboundRetry, which throws.
        if (helper == null) {
            return;
        }
        helper.healthKitStatus = status;
        recordUnboundRetry(helper, status);
    }
}
