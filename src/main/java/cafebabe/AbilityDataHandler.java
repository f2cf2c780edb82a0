package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.AbilityProfile;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.ServiceDataEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.ServiceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The open service's profile data of one device: a config of an ability profile names, by its
 * rule paths ("serviceId/characteristic"), the values of the device it covers. Without data the
 * values at those paths are read and answered as one service data entry; with data (a JSON object
 * of characteristic values) each value whose characteristic a rule path names is written to the
 * device's service.
 */
public final class AbilityDataHandler {
    private static final String TAG = "AbilityDataHandler";

    private AbilityDataHandler() {
    }

    public static final class Holder {
        public static final AbilityDataHandler INSTANCE = new AbilityDataHandler();

        private Holder() {
        }
    }

    /**
     * The answer of the profile update: the profile read back after it (null when the update
     * brought none) is processed; a failed update is answered as it came.
     */
    public void fetchAbilityData(String abilityName, BaseCallback<List> callback, String configName, String deviceId,
        String data, int errorCode, String msg, AbilityProfile abilityProfile) {
        if (callback == null) {
            return;
        }
        if (errorCode != 0 || abilityProfile == null) {
            Log.warn(true, TAG, "no ability profile of ", abilityName, ", code ", errorCode);
            callback.onResult(errorCode != 0 ? errorCode : -1, TextUtils.isEmpty(msg) ? "no profile" : msg,
                Collections.emptyList());
            return;
        }
        processAbilityProfile(configName, deviceId, data, abilityProfile, callback);
    }

    /**
     * Reads (no data) or writes (data given) the device's values at the rule paths of the named
     * config; a device the profile does not cover, or a config it lacks, is answered -4.
     */
    public void processAbilityProfile(String configName, String deviceId, String data, AbilityProfile abilityProfile,
        BaseCallback<List> callback) {
        if (callback == null) {
            return;
        }
        AbilityProfile.Config config = findConfig(abilityProfile, configName);
        HiLinkDeviceEntity device = TextUtils.isEmpty(deviceId) ? null : DeviceMgrOpenApi.getDevice(deviceId);
        if (config == null || device == null || !isDeviceSupported(abilityProfile, device)) {
            callback.onResult(-4, "param invalid", Collections.emptyList());
            return;
        }
        List<String> paths = new ArrayList<>();
        if (config.getRules() != null) {
            for (AbilityProfile.Rule rule : config.getRules()) {
                if (rule != null && !TextUtils.isEmpty(rule.getPath()) && rule.getPath().split("/").length == 2) {
                    paths.add(rule.getPath());
                }
            }
        }
        if (TextUtils.isEmpty(data)) {
            callback.onResult(0, "success", readValues(device, paths));
        } else {
            writeValues(device, paths, JsonUtil3.parseJsonObject(data), callback);
        }
    }

    private static AbilityProfile.Config findConfig(AbilityProfile abilityProfile, String configName) {
        if (abilityProfile == null || abilityProfile.getConfig() == null || TextUtils.isEmpty(configName)) {
            return null;
        }
        for (AbilityProfile.Config config : abilityProfile.getConfig()) {
            if (config != null && TextUtils.equals(configName, config.getName())) {
                return config;
            }
        }
        return null;
    }

    /**
     * A profile without device lists covers every device; otherwise the device's product or type
     * must be listed.
     */
    private static boolean isDeviceSupported(AbilityProfile abilityProfile, HiLinkDeviceEntity device) {
        List<AbilityProfile.SupportDevice> supportDevices = abilityProfile.getSupportDevice();
        if (supportDevices == null || supportDevices.isEmpty()) {
            return true;
        }
        for (AbilityProfile.SupportDevice supportDevice : supportDevices) {
            if (supportDevice == null) {
                continue;
            }
            List<String> productIds = supportDevice.getProductIds();
            List<String> deviceTypeIds = supportDevice.getDeviceTypIds();
            if ((productIds != null && productIds.contains(device.getProdId()))
                || (deviceTypeIds != null && deviceTypeIds.contains(device.getDeviceType()))) {
                return true;
            }
        }
        return false;
    }

    private static List<ServiceDataEntity> readValues(HiLinkDeviceEntity device, List<String> paths) {
        JSONObject values = new JSONObject();
        for (String path : paths) {
            String[] parts = path.split("/");
            Object value = getServiceValue(device, parts[0], parts[1]);
            if (value != null) {
                values.put(path, value);
            }
        }
        ServiceDataEntity entity = new ServiceDataEntity();
        entity.setDeviceId(device.getDeviceId());
        entity.setDeviceName(device.getDeviceName());
        entity.setRoomId(String.valueOf(device.getRoomId()));
        entity.setRoomName(device.getRoomName());
        entity.setData(values);
        entity.setRole(device.getRole());
        entity.setStatus(device.getStatus());
        List<ServiceDataEntity> result = new ArrayList<>(1);
        result.add(entity);
        return result;
    }

    private static Object getServiceValue(HiLinkDeviceEntity device, String serviceId, String characteristic) {
        List<ServiceEntity> services = device.getServices();
        if (services == null) {
            return null;
        }
        for (ServiceEntity service : services) {
            if (service != null && TextUtils.equals(service.getServiceId(), serviceId)) {
                return JsonUtil.getObject(service.getData(), characteristic);
            }
        }
        return null;
    }

    /**
     * Groups the given values by the service of their rule path and writes each group; the
     * answer comes after the last write, with the first failure if any.
     */
    private static void writeValues(HiLinkDeviceEntity device, List<String> paths, JSONObject values,
        BaseCallback<List> callback) {
        Map<String, Map<String, Object>> byService = new LinkedHashMap<>();
        if (values != null) {
            for (String path : paths) {
                String[] parts = path.split("/");
                if (values.containsKey(parts[1])) {
                    Map<String, Object> properties = byService.get(parts[0]);
                    if (properties == null) {
                        properties = new LinkedHashMap<>();
                        byService.put(parts[0], properties);
                    }
                    properties.put(parts[1], values.get(parts[1]));
                }
            }
        }
        if (byService.isEmpty()) {
            callback.onResult(-4, "param invalid", Collections.emptyList());
            return;
        }
        AtomicInteger pending = new AtomicInteger(byService.size());
        AtomicInteger firstError = new AtomicInteger(0);
        for (Map.Entry<String, Map<String, Object>> entry : byService.entrySet()) {
            DeviceMgrOpenApi.modifyDeviceProperty(device.getDeviceId(), entry.getKey(), entry.getValue(),
                (errorCode, msg, result) -> {
                    if (errorCode != 0) {
                        firstError.compareAndSet(0, errorCode);
                    }
                    if (pending.decrementAndGet() == 0) {
                        int code = firstError.get();
                        callback.onResult(code, code == 0 ? "success" : "modify fail", Collections.emptyList());
                    }
                });
        }
    }
}
