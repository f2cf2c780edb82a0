/*
 * Sends timer and delay commands to smart-home devices and reads their settings. Each create,
 * update and delete method checks its inputs and reports any failure to the callback as -1 and
 * "fail". It then resolves the serviceId through getServiceId, builds an "action" map with a list
 * of DeviceTimeDelayValueEntity entries, and hands it to BackgroundWorker.modifyDeviceProperty2.
 * Read methods send a serviceId-keyed parameter map to ConnectionModeManager.getDeviceProperty
 * instead. The class also has unrelated checks for a speaker's Bluetooth switch and for battery
 * quick menus, a switch-name lookup in storage, and reporting of control results.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ContentExtendInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.QuickMenuInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.entity.model.device.MultiSwitchNameEntity;
import com.huawei.smarthome.homeservice.entity.TimeDelayParamEntity;
import com.huawei.smarthome.homeservice.manager.device.DeviceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 设备定时工具类
 *
 */
public class DeviceTimerUtil {
    /**
     * 根据serviceType获取serviceId
     *
     * @param device      device>
     * @param serviceType Sting>
     * @return serviceId
     */
    public static String getServiceId(AiLifeDeviceEntity device, String serviceType) {
        // A null device returns null, while the other early exit and an unmatched serviceType both
        // return the empty string, so callers must test with TextUtils.isEmpty rather than for
        // null.
        if (device == null) {
            Logger2.info(true, "af4", "device info is null !!!");
            return null;
        }
        String serviceId = "";
        List<ServiceEntity> services = device.getServices();
        // Both the service list and the device info are needed: the list is searched, and the info
        // provides the device type used for the "current" lookup.
        if (services == null || device.getDeviceInfo() == null) {
            return serviceId;
        }
        String dType = device.getDeviceInfo().getDeviceType();
        Logger2.info(true, "af4", "deviceType = ", dType);
        // The converted type is only compared in the "current" branch; the "timer" and "delay"
        // branches match the literal service type.
        String dvType = DeviceManager.convertDeviceTypeToServiceType(dType);
        // The loop never breaks, so when several services match, the last one in list order wins;
        // with services [timer:A, timer:B] and serviceType "timer", the result is "B".
        for (ServiceEntity entity : services) {
            if (entity == null) {
                continue;
            }
            if (TextUtils.equals(serviceType, "current")) {
                if (TextUtils.equals(entity.getServiceType(), dvType)) {
                    Logger2.info(true, "af4", "parse device serviceId，serviceId ");
                    serviceId = entity.getServiceId();
                }
            }
            if (TextUtils.equals(serviceType, "timer")) {
                if (TextUtils.equals(entity.getServiceType(), "timer")) {
                    Logger2.info(true, "af4", "parse device TimerServiceId ");
                    serviceId = entity.getServiceId();
                }
            }
            if (TextUtils.equals(serviceType, "delay")) {
                if (TextUtils.equals(entity.getServiceType(), "delay")) {
                    Logger2.info(true, "af4", "parse device DelayServiceId ");
                    serviceId = entity.getServiceId();
                }
            }
        }
        return serviceId;
    }

    /**
     * 设备延时：创建
     *
     * @param deviceEntity AiLifeDeviceEntity>
     * @param state        Boolean>
     * @param callback     BaseResultCallback>
     */
    public static void createDeviceDelay(AiLifeDeviceEntity deviceEntity, TimeDelayParamEntity timeEntity,
        boolean state, BaseResultCallback callback) {
        // checkDelayParam returns true when the inputs are usable. On false it has already
        // notified the callback, unless the callback was null, so this method just returns.
        boolean abort = checkDelayParam(deviceEntity, timeEntity, state, callback);
        if (!abort) {
            return;
        }
        Logger2.info(true, "af4", "createDeviceDelay state : ", state,
            "start : ", timeEntity.getStart(),
            " end : ", timeEntity.getEnd());
        String serviceId = getServiceId(deviceEntity, "delay");
        // For new-style entities the literal "delay" replaces whatever serviceId was found. The
        // per-entry sid set further down then identifies the target instead of a top-level "sid".
        if (timeEntity.isNew()) {
            serviceId = "delay";
        }
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.info(true, "af4", "createDeviceDelay, serviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        if (TextUtils.isEmpty(timeEntity.getPara())) { // 开关
            // This writes into the caller's TimeDelayParamEntity, so the caller sees "on"
            // afterwards as well.
            timeEntity.setPara("on");
        }
        Map<String, Object> paramsTopParams = new HashMap<>(3);
        // In this class, action 1 is sent only when creating. Updates send 0 and deletes send 2.
        paramsTopParams.put("action", 1);
        // Old-style requests carry the resolved serviceId as a top-level "sid". New-style requests
        // leave it out and put the entity's sid inside the entry.
        if (!timeEntity.isNew()) {
            paramsTopParams.put("sid", serviceId);
        }
        List<DeviceTimeDelayValueEntity> para = new ArrayList<>(3);
        DeviceTimeDelayValueEntity data = new DeviceTimeDelayValueEntity();
        para.add(data);
        // Only one of start and end is sent, chosen by state. checkDelayParam has already
        // confirmed that the chosen one is non-empty.
        if (state) {
            data.setStart(timeEntity.getStart());
        }
        else {
            data.setEnd(timeEntity.getEnd());
        }
        if (timeEntity.isNew()) {
            data.setSid(timeEntity.getSid());
        }
        data.setPara(timeEntity.getPara());
        paramsTopParams.put("delay", para);
        // The device, the resolved serviceId and the map are passed on, and the callback is left
        // for that call to invoke.
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
            serviceId, paramsTopParams, callback);
    }

    /**
     * 获取切换页中的名字
     *
     * @param uniId String
     * @return MultiSwitchNameEntity
     */
    public static MultiSwitchNameEntity getMultiSwitchName(String uniId) {
        // Returns null for an empty id and also when nothing is stored under it, so callers must
        // handle null either way.
        if (TextUtils.isEmpty(uniId)) {
            return null;
        }
        MultiSwitchNameEntity resultEntity = null;
        String json = DataBaseApi.getInternalStorage(uniId);
        if (!TextUtils.isEmpty(json)) {
            resultEntity = JsonUtil3.parseObject(json, MultiSwitchNameEntity.class);
        }
        return resultEntity;
    }

    /**
     * Get the "Turn Off/On After" configurations from the device.
     *
     * @param deviceEntity AiLifeDeviceEntity info of the panel
     * @param isNew tag to specify the version of the operation interface
     * @param resultCallback BaseResultCallback
     */
    public static void getDeviceDelayInfo(AiLifeDeviceEntity deviceEntity, boolean isNew,
        BaseResultCallback resultCallback) {
        // With no callback there is nowhere to report a result, so the method only logs.
        if (resultCallback == null) {
            Logger2.info(true, "af4", "getDeviceDelayInfo, callback is null");
            return;
        }
        if (deviceEntity == null) {
            resultCallback.onResult(-1, "fail", "");
            Logger2.info(true, "af4", "getDeviceDelayInfo, DeviceId is null");
            return;
        }
        // Unlike the delay write methods, there is no isNew override here: the serviceId must come
        // from the device's own service list.
        String serviceId = getServiceId(deviceEntity, "delay");
        if (TextUtils.isEmpty(serviceId)) {
            resultCallback.onResult(-1, "fail", "");
            Logger2.info(true, "af4", "getDeviceDelayInfo, serviceId is null");
            return;
        }
        Map<String, String> paramsTopParams = HomeCloudManager.createParamMap();
        paramsTopParams.put("gatewayId", deviceEntity.getGatewayId());
        paramsTopParams.put("homeId", BackgroundWorker.getInstance().getCurrentHomeId());
        paramsTopParams.put("deviceId", deviceEntity.getDeviceId());
        paramsTopParams.put("serviceId", serviceId);
        // The message id 3 is passed unchanged to getDeviceProperty, as queryTimer also does.
        int msgId = 3;
        ConnectionModeManager.getInstance()
            .getDeviceProperty(isNew, paramsTopParams, resultCallback, msgId);
    }

    /**
     * 获取定时器
     *
     * @param deviceEntity AiLifeDeviceEntity>
     * @param isNew        Boolean>
     * @param callback     BaseResultCallback>
     */
    public static void queryTimer(AiLifeDeviceEntity deviceEntity, boolean isNew, BaseResultCallback callback) {
        Logger2.info(true, "af4", "getDeviceTimerInfo !!!");
        if (callback == null) {
            Logger2.info(true, "af4", "getDeviceTimerInfo, callback is null");
            return;
        }
        if (deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            callback.onResult(-1, "fail", "");
            Logger2.info(true, "af4", "getDeviceTimerInfo, DeviceId is null");
            return;
        }
        String serviceId = getServiceId(deviceEntity, "timer");
        // Here the literal "timer" is used when isNew is false, the opposite condition from the
        // delay and timer write methods, which use their literal when the entity is new.
        if (!isNew) {
            serviceId = "timer";
        }
        if (TextUtils.isEmpty(serviceId)) {
            callback.onResult(-1, "fail", "");
            Logger2.info(true, "af4", "getDeviceTimerInfo, serviceId is null");
            return;
        }
        Map<String, String> paramsTopParams = HomeCloudManager.createParamMap();
        paramsTopParams.put("gatewayId", deviceEntity.getGatewayId());
        paramsTopParams.put("homeId", BackgroundWorker.getInstance().getCurrentHomeId());
        paramsTopParams.put("deviceId", deviceEntity.getDeviceId());
        paramsTopParams.put("serviceId", serviceId);
        int msgId = 3;
        // The first argument is fixed to false, so isNew affects only which serviceId goes into
        // the request.
        ConnectionModeManager.getInstance()
            .getDeviceProperty(false, paramsTopParams, callback, msgId);
    }

    /**
     * Validates input for the delay create and update methods. It returns true to continue and
     * false to stop, and every false path except a null callback reports -1 "fail" to the callback
     * first. With state true only start must be non-empty; with state false only end must be.
     */
    public static boolean checkDelayParam(AiLifeDeviceEntity deviceEntity, TimeDelayParamEntity timeEntity,
        boolean state, BaseResultCallback callback) {
        if (callback == null) {
            Logger2.info(true, "af4", "callback is null");
            return false;
        }
        // A device without a device id counts as missing, the same as a null device.
        if (timeEntity == null || deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            Logger2.info(true, "af4", "timeEntity or DeviceId is null");
            callback.onResult(-1, "fail", "");
            return false;
        }
        if (state) {
            if (TextUtils.isEmpty(timeEntity.getStart())) {
                Logger2.info(true, "af4", "start is null");
                callback.onResult(-1, "fail", "");
                return false;
            }
        }
        else {
            if (TextUtils.isEmpty(timeEntity.getEnd())) {
                Logger2.info(true, "af4", "end is null");
                callback.onResult(-1, "fail", "");
                return false;
            }
        }
        return true;
    }

    /**
     * 设备延时修改
     *
     * @param deviceEntity AiLifeDeviceEntity>
     * @param state        Boolean>
     * @param callback     BaseResultCallback>
     */
    public static void updateDeviceDelay(AiLifeDeviceEntity deviceEntity, TimeDelayParamEntity timeEntity, int id,
            boolean state, BaseResultCallback callback) {
        // Same validation as createDeviceDelay. A false result means the callback, if present, has
        // already been told of the failure.
        boolean abort = checkDelayParam(deviceEntity, timeEntity, state, callback);
        if (!abort) {
            return;
        }
        Logger2.info(true, "af4", "updateDeviceDelay state : ",
            state, " start: ", timeEntity.getStart(),
            " end ", timeEntity.getEnd());
        String serviceId = getServiceId(deviceEntity, "delay");
        if (timeEntity.isNew()) {
            serviceId = "delay";
        }
        if (TextUtils.isEmpty(serviceId)) {
            callback.onResult(-1, "fail", "");
            return;
        }
        if (TextUtils.isEmpty(timeEntity.getPara())) {
            timeEntity.setPara("on");
        }
        Map<String, Object> paramsTopParams = new HashMap<>(3);
        // Action 0 marks an update. The id set on the entry below selects which existing delay to
        // change.
        int update = 0;
        paramsTopParams.put("action", update);
        if (!timeEntity.isNew()) {
            paramsTopParams.put("sid", serviceId);
        }
        List<DeviceTimeDelayValueEntity> para = new ArrayList<>(3);
        DeviceTimeDelayValueEntity data = new DeviceTimeDelayValueEntity();
        para.add(data);
        if (state) {
            data.setStart(timeEntity.getStart());
        }
        else {
            data.setEnd(timeEntity.getEnd());
        }
        data.setPara(timeEntity.getPara());
        // Unlike createDeviceDelay, the entry carries the id of the delay being changed.
        data.setId(id);
        if (timeEntity.isNew()) {
            data.setSid(timeEntity.getSid());
        }
        paramsTopParams.put("delay", para);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
            serviceId, paramsTopParams, callback);
    }

    /**
     * 设备延时删除
     *
     * @param deviceEntity AiLifeDeviceEntity>
     * @param sid          String>
     * @param ids          int[]>
     * @param callback     BaseResultCallback>
     */
    public static void deleteDeviceDelay(AiLifeDeviceEntity deviceEntity, boolean isNew,
            String sid, int[] ids, BaseResultCallback callback) {
        Logger2.info(true, "af4", "deleteDeviceDelay !!!");
        if (callback == null) {
            Logger2.info(true, "af4", "deleteDeviceDelay callback is null");
            return;
        }
        if (deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            Logger2.info(true, "af4", "deleteDeviceDelay, DeviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        String serviceId = getServiceId(deviceEntity, "delay");
        // The isNew flag comes as a parameter here rather than from a TimeDelayParamEntity, and it
        // chooses between the literal serviceId and the looked-up one in the same way.
        if (isNew) {
            serviceId = "delay";
        }
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.info(true, "af4", "deleteDeviceDelay，serviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        // An empty id array is a failure rather than a no-op, so a delete request always names at
        // least one entry.
        if (ids == null || ids.length <= 0) {
            Logger2.info(true, "af4", "deleteDeviceDelay, ids = null");
            callback.onResult(-1, "fail", "");
            return;
        }
        Map<String, Object> paramsTopParams = new HashMap<>(3);
        paramsTopParams.put("action", 2);// 删除延时
        if (!isNew) {
            paramsTopParams.put("sid", serviceId);
        }
        List<DeviceTimeDelayValueEntity> para = new ArrayList<>(3);
        // One entry is built per id; ids {3, 5} produce two entries, with ids 3 and 5, under the
        // "delay" key.
        for (int id : ids) {
            DeviceTimeDelayValueEntity data = new DeviceTimeDelayValueEntity();
            data.setId(id);
            // In new-style requests every entry gets the same sid, taken from the argument.
            if (isNew) {
                data.setSid(sid);
            }
            para.add(data);
        }
        paramsTopParams.put("delay", para);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
            serviceId, paramsTopParams, callback);
    }

    /**
     * 删除定时器
     *
     * @param deviceEntity Object
     * @param ids          Object
     * @param callback     Object
     */
    public static void deleteTimers(AiLifeDeviceEntity deviceEntity, boolean isNew,
    int[] ids, BaseResultCallback callback) {
        if (callback == null) {
            Logger2.info(true, "af4", "deleteDeviceTimer callback is null");
            return;
        }
        if (deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            Logger2.info(true, "af4", "deleteDeviceTimer, DeviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        String serviceId = getServiceId(deviceEntity, "timer");
        // As with deleteDeviceDelay, new-style requests use the literal "timer" and keep no
        // top-level "sid".
        if (isNew) {
            serviceId = "timer";
        }
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.info(true, "af4", "deleteDeviceTimer, serviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        if (ids == null || ids.length <= 0) {
            Logger2.info(true, "af4", "deleteDeviceTimer, ids is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        Map<String, Object> paramsTopParams = new HashMap<>(3);
        paramsTopParams.put("action", 2);
        if (!isNew) {
            paramsTopParams.put("sid", serviceId);
        }
        List<DeviceTimeDelayValueEntity> para = new ArrayList<>(3);
        // Timer delete entries carry only the id. Unlike deleteDeviceDelay, no per-entry sid is
        // set even for new-style requests.
        for (int id : ids) {
            DeviceTimeDelayValueEntity data = new DeviceTimeDelayValueEntity();
            data.setId(id);
            para.add(data);
        }
        paramsTopParams.put("timer", para);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
            serviceId, paramsTopParams, callback);
    }

    /**
     * 定时器设定
     *
     * @param deviceEntity Object
     * @param state        Object
     * @param ids          Object
     * @param callback     Object
     */
    public static void modifyTimer(AiLifeDeviceEntity deviceEntity, TimeDelayParamEntity timeEntity,
                                     boolean state, int[] ids, BaseResultCallback callback) {
        if (callback == null) {
            Logger2.info(true, "af4", "setTimerState callback is null");
            return;
        }
        // This method does its own checks and does not call checkTimerParam, so start, end and
        // week are sent without being validated.
        if (timeEntity == null || deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            Logger2.info(true, "af4", "setTimerState, timeEntity or DeviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        Logger2.info(true, "af4", "set Time State state : ", state,
            "start", timeEntity.getStart(),
            "end", timeEntity.getEnd());
        String serviceId = getServiceId(deviceEntity, "timer");
        if (timeEntity.isNew()) {
            serviceId = "timer";
        }
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.info(true, "af4", "setTimerState, serviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        // At least one timer id is required, and every listed timer receives the same settings.
        if (ids == null || ids.length <= 0) {
            Logger2.info(true, "af4", "setTimerState, ids is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        Map<String, Object> paramsTopParams = new HashMap<>(3);
        int update = 0;
        paramsTopParams.put("action", update);
        if (!timeEntity.isNew()) {
            paramsTopParams.put("sid", serviceId);
        }
        List<DeviceTimeDelayValueEntity> para = new ArrayList<>(3);
        // Each id gets an entry with identical enable, start, end, para, week and sid values. Only
        // the id differs, so ids {1, 2} with state true give two entries with enable 1.
        for (int id : ids) {
            DeviceTimeDelayValueEntity data = new DeviceTimeDelayValueEntity();
            data.setId(id);
            // The boolean state is sent as an integer: 1 when true, 0 when false.
            data.setEnable(state ? 1 : 0);
            data.setStart(timeEntity.getStart());
            data.setEnd(timeEntity.getEnd());
            data.setPara(timeEntity.getPara());
            data.setWeek(timeEntity.getWeek());
            if (timeEntity.isNew()) {
                data.setSid(timeEntity.getSid());
            }
            para.add(data);
        }
        paramsTopParams.put("timer", para);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
            serviceId, paramsTopParams, callback);
    }

    /**
     * 更新定时器
     *
     * @param deviceEntity Object
     * @param callback     Object
     */
    public static void modifyTimerById(AiLifeDeviceEntity deviceEntity, TimeDelayParamEntity timeEntity, int id,
        BaseResultCallback callback) {
        // A false result means the inputs failed checkTimerParam and the callback, if present, has
        // been told.
        boolean abort = checkTimerParam(deviceEntity, timeEntity, callback);
        if (!abort) {
            return;
        }
        String serviceId = getServiceId(deviceEntity, "timer");
        if (timeEntity.isNew()) {
            serviceId = "timer";
        }
        if (TextUtils.isEmpty(serviceId)) {
            Logger2.info(true, "af4", "updateDeviceTimer, serviceId is null");
            callback.onResult(-1, "fail", "");
            return;
        }
        if (TextUtils.isEmpty(timeEntity.getPara())) { // 开关
            timeEntity.setPara("on");
        }
        Map<String, Object> paramsTopParams = new HashMap<>(3);
        int update = 0;
        paramsTopParams.put("action", update);
        if (!timeEntity.isNew()) {
            paramsTopParams.put("sid", serviceId);
        }
        DeviceTimeDelayValueEntity data = new DeviceTimeDelayValueEntity();
        // The timer is always sent as enabled (1) by this method, whatever its earlier state.
        data.setEnable(1);
        data.setId(id);
        data.setWeek(timeEntity.getWeek());
        // Start and end are each copied only when non-empty. checkTimerParam guarantees that at
        // least one of them is present.
        if (!TextUtils.isEmpty(timeEntity.getStart())) {
            data.setStart(timeEntity.getStart());
        }
        if (!TextUtils.isEmpty(timeEntity.getEnd())) {
            data.setEnd(timeEntity.getEnd());
        }
        data.setPara(timeEntity.getPara());
        if (timeEntity.isNew()) {
            data.setSid(timeEntity.getSid());
        }
        List<DeviceTimeDelayValueEntity> para = ListUtils.newArrayList();
        para.add(data);
        paramsTopParams.put("timer", para);
        BackgroundWorker.getInstance().modifyDeviceProperty2(deviceEntity,
                serviceId, paramsTopParams, callback);
    }

    /**
     * Validates input for modifyTimerById. It needs a callback, a device with an id and a time
     * entity, at least one of start and end, and a week value from 0 through 127, the range of a
     * seven-bit value. Each failure except a null callback reports -1 "fail" before returning
     * false.
     */
    public static boolean checkTimerParam(AiLifeDeviceEntity deviceEntity, TimeDelayParamEntity timeEntity,
            BaseResultCallback callback) {
        if (callback == null) {
            Logger2.info(true, "af4", "updateDeviceTimer, callback is null");
            return false;
        }
        if (timeEntity == null || deviceEntity == null || TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            Logger2.info(true, "af4", "deleteDeviceTimer, timeEntity or DeviceId is null");
            callback.onResult(-1, "fail", "");
            return false;
        }
        // Only both being empty fails, so an entity with only a start or only an end passes.
        if (TextUtils.isEmpty(timeEntity.getStart()) && TextUtils.isEmpty(timeEntity.getEnd())) {
            Logger2.info(true, "af4", "updateDeviceTimer, start and end is null");
            callback.onResult(-1, "fail", "");
            return false;
        }
        int week = timeEntity.getWeek();
        // A week of 128 or -1 is rejected; 0 and 127 are accepted.
        if (week < 0 || week > 127) {
            Logger2.info(true, "af4", "updateDeviceTimer, week error,week = ", timeEntity.getWeek());
            callback.onResult(-1, "fail", "");
            return false;
        }
        return true;
    }

    /**
     * 音箱蓝牙开关是否打开
     *
     * @param entity 设备实体
     * @return 蓝牙开关是否打开
     */
    public static boolean hasSpeakerBluetooth(AiLifeDeviceEntity entity) {
        if (entity == null) {
            return false;
        }
        List<ServiceEntity> services = entity.getServices();
        if (services == null) {
            return false;
        }
        for (ServiceEntity serviceEntity : services) {
            if (serviceEntity == null) {
                continue;
            }
            try {
                // Each non-null service's data is parsed as JSON before its id is checked, so a
                // service whose data fails to parse is logged and skipped.
                JSONObject data = JSON.parseObject(serviceEntity.getData());
                // The first service with id "smartspeaker" and parseable data settles the answer.
                // Later services are not examined.
                if (data != null && TextUtils.equals(serviceEntity.getServiceId(), "smartspeaker")) {
                    // fastjson's getIntValue returns 0 when the key is absent, so missing
                    // "btSwitch" data reads as off.
                    return data.getIntValue("btSwitch") == 1;
                }
            } catch (JSONException | NumberFormatException e) {
                Logger2.error(false, "af4", "getSpeakerBluetooth JSONException");
            }
        }
        return false;
    }

    /**
     * 上报设备控制结果
     *
     * @param errCode   错误码
     * @param deviceEntity device entity
     * @param isOpen 操作设备打开还是关闭
     * @param beginTime 开启等待的时间
     * @param waitOpenTime 响应的时间
     */
    public static void reportControlResult(int errCode, AiLifeDeviceEntity deviceEntity,
            int isOpen, long beginTime, long waitOpenTime) {
        if (deviceEntity == null) {
            return;
        }
        String result = "";
        // Error code 0 maps to "SUCCESS" and -2 to "TIMEOUT". Every other code, including positive
        // ones, maps to "OTHTER".
        if (errCode == 0) {
            result = "SUCCESS";
        } else if (errCode == -2) {
            result = "TIMEOUT";
        } else {
            result = "OTHTER";
        }
        // Elapsed milliseconds since beginTime. For example, a beginTime 1500 ms in the past gives
        // 1500, converted through ObjectConvertUtil.longToInt.
        int responseTime = ObjectConvertUtil.longToInt(System.currentTimeMillis() - beginTime);
        // Elapsed time since waitOpenTime uses a plain int cast instead of longToInt.
        int endWaitTime = (int) (System.currentTimeMillis() - waitOpenTime);
        Map<String, String> map;
        // Only isOpen equal to 1 counts as opening and reports responseTime. Any other value
        // reports a "close_dev" event with endWaitTime.
        if (isOpen == 1) {
            map = BiReporter.buildEventMap(
                    "open_dev", result, null, null, responseTime);
        } else {
            map = BiReporter.buildEventMap(
                    "close_dev", result, null, null, endWaitTime);
        }
        BiReporter.reportMgtDeviceResult(map, deviceEntity);
        Logger2.infoPlain("af4", "device control the end time");
    }

    /**
     * 判断是否有同时带电量和连接状态的快捷菜单
     *
     * @param mCurrentDeviceProperty config
     * @return boolean
     */
    public static boolean hasBatteryQuickMenu(DeviceProfileConfig mCurrentDeviceProperty) {
        if (mCurrentDeviceProperty == null) {
            return false;
        }
        List<QuickMenuInfo> info = mCurrentDeviceProperty.getQuickmenu();
        if (info == null || info.isEmpty()) {
            return false;
        }
        // Null menus, null content lists and null content entries are skipped. The scan stops at
        // the first content entry whose battery and connection flags are both 1.
        for (QuickMenuInfo quickMenuInfo : info) {
            if (quickMenuInfo == null) {
                continue;
            }
            List<ContentExtendInfo> contents = quickMenuInfo.getContentExtend();
            if (contents == null) {
                continue;
            }
            for (ContentExtendInfo content : contents) {
                if (content == null) {
                    continue;
                }
                if (content.getBattery() == 1 && content.getConnection() == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
