/*
 * Extracts and rewrites device identifiers inside scenario dialog parameters and action inputs
 * held as Gson JsonObjects. One path reads the cached device list from DataStore and maps device
 * types to ids; the parse helpers pull a device id and display name from a "deviceId"/"devId"
 * descriptor or from an input's "targetEntity", returning empty strings when nothing is found.
 * findDeviceInfoInParams chains parseTargetEntityDeviceInfo over the dialog input and then each
 * action. The update helpers write new ids back in place, changing only keys that already exist. A
 * ScenarioException is logged and the method returns or stops with what it has.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.ui.bean.recyclerview.create.BubbleBeanDeviceInfo;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeviceInfoUtils {
    public static final Logger LOG = LoggerFactory.getLogger(DeviceInfoUtils.class);

    /**
     * collect deviceIds by device type
     *
     * @param deviceTypes deviceTypes
     * @return set
     */
    public static Set<String> collectDeviceIdsByType(Set<String> deviceTypes) {
        Set<String> deviceIds = new HashSet<>();
        List<DeviceInfo> deviceInfos = new ArrayList<>();
        // The cache is a JSON list of DeviceInfo; a missing or empty value, or one that fails to
        // parse, leaves deviceInfos empty so the result is an empty set.
        String clientCacheDeviceInfos = DataStore.getInstance().getString("CREATE_SCENE_DEVICE_INFO_KEY_");
        if (!TextUtils.isEmpty(clientCacheDeviceInfos)) {
            try {
                deviceInfos = GsonUtils.fromJson(clientCacheDeviceInfos, new DeviceInfoUtilsListType().getType());
            } catch (ScenarioException e) {
                LOG.warn("DeviceInfo data type mismatch");
            }

        }
        // deviceInfos is reassigned above, so this final copy is what the lambdas can capture.
        List<DeviceInfo> cachedDeviceInfos = deviceInfos;
        // Ids are gathered into a HashSet, so a device matching several requested types, or listed
        // twice, appears once; e.g. types {"lamp","plug"} over devices A:lamp, B:plug, C:lamp give
        // {A,B,C}.
        new Pipeline<>(deviceTypes)
            .forEach(deviceType ->
                deviceIds.addAll(new Pipeline<>(cachedDeviceInfos)
                .filter(deviceInfo -> deviceInfo.getDeviceType().equals(deviceType))
                .map(DeviceInfo::getDeviceId)
                .collect(CollectorsCompat.toList())));
        return deviceIds;
    }

    public static BubbleBeanDeviceInfo parseDeviceInfo(DialogParams dialogParams) {
        String deviceId = "";
        String deviceName = "";
        try {
            if (dialogParams.getParams() != null) {
                JsonObject params = dialogParams.getParams();
                if (params.has("deviceId")) {
                    JsonObject deviceIdDesc = GsonUtils.getJsonObject(params, "deviceId");
                    if (deviceIdDesc.has("defaultValue")) {
                        deviceId = GsonUtils.getString(deviceIdDesc, "defaultValue");
                    }
                    if (deviceIdDesc.has("defaultValue~")) {
                        deviceName = GsonUtils.getString(deviceIdDesc, "defaultValue~");
                    }
                }
                // "devId" is read after "deviceId", so when both exist its values win; a field
                // missing from it keeps the value read from "deviceId".
                if (params.has("devId")) {
                    JsonObject deviceIdDesc = GsonUtils.getJsonObject(params, "devId");
                    if (deviceIdDesc.has("defaultValue")) {
                        deviceId = GsonUtils.getString(deviceIdDesc, "defaultValue");
                    }
                    if (deviceIdDesc.has("defaultValue~")) {
                        deviceName = GsonUtils.getString(deviceIdDesc, "defaultValue~");
                    }
                }
            }
        } catch (ScenarioException e) {
            LOG.error("get deviceId|defaultValue|defaultValue~ failed");
        }

        return new BubbleBeanDeviceInfo.BubbleBeanDeviceInfoBuilder()
            .deviceId(deviceId)
            .deviceName(deviceName)
            .build();
    }

    /**
     * Performs exactly the same lookups and precedence as parseDeviceInfo.
     */
    public static BubbleBeanDeviceInfo parseDeviceInfoFallback(DialogParams dialogParams) {
        String deviceId = "";
        String deviceName = "";
        try {
            if (dialogParams.getParams() != null) {
                JsonObject params = dialogParams.getParams();
                if (params.has("deviceId")) {
                    JsonObject deviceIdDesc = GsonUtils.getJsonObject(params, "deviceId");
                    if (deviceIdDesc.has("defaultValue")) {
                        deviceId = GsonUtils.getString(deviceIdDesc, "defaultValue");
                    }
                    if (deviceIdDesc.has("defaultValue~")) {
                        deviceName = GsonUtils.getString(deviceIdDesc, "defaultValue~");
                    }
                }
                if (params.has("devId")) {
                    JsonObject deviceIdDesc = GsonUtils.getJsonObject(params, "devId");
                    if (deviceIdDesc.has("defaultValue")) {
                        deviceId = GsonUtils.getString(deviceIdDesc, "defaultValue");
                    }
                    if (deviceIdDesc.has("defaultValue~")) {
                        deviceName = GsonUtils.getString(deviceIdDesc, "defaultValue~");
                    }
                }
            }
        } catch (ScenarioException e) {
            LOG.error("get deviceId|defaultValue|defaultValue~ failed");
        }

        return new BubbleBeanDeviceInfo.BubbleBeanDeviceInfoBuilder()
            .deviceId(deviceId)
            .deviceName(deviceName)
            .build();
    }

    public static BubbleBeanDeviceInfo findDeviceInfoInParams(DialogParams dialogParams) {
        // The dialog's own input is checked first; actions are only scanned when it yields no id.
        if (dialogParams.getInput() != null) {
            BubbleBeanDeviceInfo deviceInfo = parseTargetEntityDeviceInfo(dialogParams.getInput());
            if (deviceInfo.getDeviceId().length() != 0) {
                return deviceInfo;
            }
        }

        if (dialogParams.getActions() != null) {
            // Actions are tried in list order and the first with a non-empty destDeviceId wins;
            // its name may still be empty.
            for (ScenarioAction scenarioAction: dialogParams.getActions()) {
                if (scenarioAction.getInput() != null) {
                    BubbleBeanDeviceInfo deviceInfo = parseTargetEntityDeviceInfo(scenarioAction.getInput());
                    if (deviceInfo.getDeviceId().length() != 0) {
                        return deviceInfo;
                    }
                }
            }
        }

        // Empty strings rather than nulls, so callers can call length() on the id as done above.
        return new BubbleBeanDeviceInfo.BubbleBeanDeviceInfoBuilder()
                .deviceId("")
                .deviceName("")
                .build();
    }

    public static BubbleBeanDeviceInfo parseTargetEntityDeviceInfo(List<JsonObject> target) {
        String deviceId1 = "";
        String deviceName1 = "";
        try {
            // Every input is visited and later ones overwrite earlier ones, so id and name can
            // come from different inputs; e.g. inputs [{id A, name N}, {id B}] give id B with name
            // N.
            for (JsonObject inputObject : target) {
                if (inputObject.has("targetEntity")) {
                    JsonObject jsonObjectTargetEntity = GsonUtils.getJsonObject(inputObject, "targetEntity");
                    if (jsonObjectTargetEntity.has("destDeviceId")) {
                        deviceId1 = GsonUtils.getString(jsonObjectTargetEntity, "destDeviceId");
                    }
                    if (jsonObjectTargetEntity.has("destDeviceId~")) {
                        deviceName1 = GsonUtils.getString(jsonObjectTargetEntity, "destDeviceId~");
                    }
                }
            }
        } catch (ScenarioException e) {
            LOG.error("get jsonObjectTargetEntity|deviceId|deviceName failed");
        }

        return new BubbleBeanDeviceInfo.BubbleBeanDeviceInfoBuilder()
            .deviceId(deviceId1)
            .deviceName(deviceName1)
            .build();
    }

    /**
     * Sets target[key].deviceId.defaultValue, but only when that whole path already exists; a null
     * target or absent key does nothing.
     */
    public static void updateDefaultDeviceId(JsonObject target, String key, String deviceId) {
        if ((target != null) && (target.get(key) != null)) {
            try {
                JsonObject value = GsonUtils.getJsonObject(target, key);
                if (value.has("deviceId")) {
                    JsonObject deviceIdDesc = GsonUtils.getJsonObject(value, "deviceId");
                    if (deviceIdDesc.has("defaultValue")) {
                        // Each level is written back into its parent, from the innermost object
                        // outward.
                        GsonUtils.put(deviceIdDesc, "defaultValue", deviceId);
                        GsonUtils.put(value, "deviceId", deviceIdDesc);
                        GsonUtils.put(target, key, value);
                    }
                }
            } catch (ScenarioException e) {
                LOG.error("get eventParams failed");
            }
        }
    }

    /**
     * A null action list is ignored, and actions without input are skipped.
     */
    public static void replaceDestDeviceIdInActions(List<ScenarioAction> actions, String destDeviceId) {
        if (actions == null) {
            return;
        }
        for (ScenarioAction action : actions) {
            if (action.getInput() != null) {
                replaceDestDeviceIdInInputs(action.getInput(), destDeviceId);
            }
        }
    }

    /**
     * Rewrites destDeviceId in each input's targetEntity in place; inputs without that key are
     * left untouched, and the key is never added.
     */
    public static void replaceDestDeviceIdInInputs(List<JsonObject> target, String destDeviceId) {
        if (target == null) {
            return;
        }
        try {
            for (int i = 0; i < target.size(); ++i) {
                JsonObject inputObject = target.get(i);
                if (inputObject.has("targetEntity")) {
                    JsonObject jsonObjectTargetEntity = GsonUtils.getJsonObject(inputObject, "targetEntity");
                    if (jsonObjectTargetEntity.has("destDeviceId")) {
                        GsonUtils.put(jsonObjectTargetEntity, "destDeviceId", destDeviceId);
                        GsonUtils.put(inputObject, "targetEntity", jsonObjectTargetEntity);
                        // Entries are replaced by index, so the list must support set.
                        target.set(i, inputObject);
                    }
                }
            }
        } catch (ScenarioException e) {
            LOG.error("get jsonObjectTargetEntity failed");
        }
    }
}
