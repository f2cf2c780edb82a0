/*
 * Keeps scene action bubbles up to date with a device's current scene list. updateSceneBubble
 * parses a device status JSON into a map of scene id to name, then rewrites the bubble
 * descriptions, end indexes and name description of one action row. queryDeviceStatus fetches that
 * JSON asynchronously. parseTargetDevice fills the event's device and capability ids from an
 * action frame, and findBubbleDescription reads back the current bubble text for a capability.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.NetworkServiceProvider;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.Constants;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.ShowData;
import com.huawei.wisescenario.bean.DeviceStatusInfo;
import com.huawei.wisescenario.bean.HomeComputerInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scene bubble utilities
 */
public class SceneBubbleUtils {
    public static final Logger LOG = LoggerFactory.getLogger(SceneBubbleUtils.class);

    /**
     * Refresh scene
     *
     * @param results raw data of scene
     * @param event scene info of the action
     * @param showData AdapterData
     */
    public static void updateSceneBubble(String results, HomeComputerInfo event, ShowData showData) {
        // Maps scene id to name; a repeated id keeps the name seen last.
        HashMap<Integer, String> sceneMap = new HashMap<>();
        try {
            // If parsing throws ScenarioException, the map keeps whatever was added, possibly
            // nothing. The event's scene is then treated as missing below.
            DeviceStatusInfo deviceStatus = GsonUtils.fromJson(results, DeviceStatusInfo.class);
            List<DeviceStatusInfo.ServicesBean> services = deviceStatus.getServices();
            if (!ScenarioUtils.isEmpty(services)) {
                for (DeviceStatusInfo.ServicesBean servicesBean : services) {
                    String serverSid = servicesBean.getSid();
                    // Only services whose sid is in Constants.defaultStringSet and that carry
                    // characteristics are read.
                    if (!Constants.defaultStringSet.contains(serverSid) || ScenarioUtils.isEmpty(
                        servicesBean.getCharacteristic())) {
                        continue;
                    }
                    List<DeviceStatusInfo.ServicesBean.CharacteristicBean> characteristicList =
                        servicesBean.getCharacteristic();
                    for (DeviceStatusInfo.ServicesBean.CharacteristicBean characteristicBean : characteristicList) {
                        if (!"scene".equals(characteristicBean.getCharacter())) {
                            continue;
                        }
                        List<Map<String, Object>> attributes =
                            (List<Map<String, Object>>) characteristicBean.getValue();
                        if (ScenarioUtils.isEmpty(attributes)) {
                            continue;
                        }
                        for (Map<String, Object> linkedTreeMap : attributes) {
                            Object id = linkedTreeMap.get("id");
                            Object name = linkedTreeMap.get("name");
                            // Gson reads untyped JSON numbers as Double, so an id of 3 arrives as
                            // 3.0 and is stored as 3.
                            sceneMap.put(((Double) id).intValue(), String.valueOf(name));
                        }
                    }
                }
            }
        } catch (ScenarioException exception) {
            LOG.error("parse deviceScene JSONString failed");
        }
        Integer oid = event.getId();
        String oldSceneName = event.getName();
        String newSceneName;
        // A scene no longer in the device's list keeps its old name plus the "deleted" suffix
        // string. A scene whose name is unchanged returns at once and leaves every bubble
        // untouched.
        if (!sceneMap.containsKey(oid)) {
            newSceneName =
                StringUtils2.concat(oldSceneName,
                    AppContext.getContext().getString(R.string.hiscenario_scene_action_select_scene_delete));
        } else {
            newSceneName = sceneMap.get(oid);
            if (oldSceneName.equals(newSceneName)) {
                return;
            }
        }
        List<BubbleBean> beanList = showData.getActionItem().getBubbleBeans();
        String capabilityId = event.getCapabilityId();
        for (BubbleBean bub : beanList) {
            String key = bub.getParamsKey();
            if (key == null || !key.contains(capabilityId)) {
                continue;
            }
            String oldDes = bub.getBubbleDescription();
            String newDes;
            // Here the scene name comes first and the device comes after the last dash:
            // "Morning-Lamp" with new name "Night" becomes "Night-Lamp". With no dash, lastIndexOf
            // gives -1 and the whole text is kept as the device.
            if (capabilityId.equals("iot_common_central_control_autoScene_more")) {
                int splitFlag = oldDes.lastIndexOf("-");
                String newDev = oldDes.substring(splitFlag + 1);
                newDes = TextUtils.join("-", new String[] {
                    newSceneName, newDev
                });
            } else {
                // When the description has no dash, the whole description is taken as the device.
                int splitFlag = oldDes.indexOf("-");
                // Otherwise the device comes first, up to the first dash: "Hub-Morning" becomes
                // "Hub-Night".
                String oldDev = splitFlag < 0 ? oldDes : oldDes.substring(0, splitFlag);
                newDes = TextUtils.join("-", new String[] {
                    oldDev, newSceneName
                });
            }
            bub.setBubbleDescription(newDes);
            int oldIndex = bub.getUIEndIndex();
            int offset = newDes.length() - oldDes.length();
            // The end index shifts by the length change: "Morning-Lamp" (12) to "Night-Lamp" (10)
            // moves an end index of 20 to 18.
            bub.setUIEndIndex(oldIndex + offset);
            String oldNameDes = showData.getActionItem().getNameDescription();
            // Every occurrence of the old bubble text in the name description is replaced, not
            // only the first.
            String newNameDes = oldNameDes.replace(oldDes, newDes);
            showData.getActionItem().setNameDescription(newNameDes);
        }
    }

    /**
     * Query the current status of a device
     *
     * @param deviceId device id
     * @param callback DeviceStatusCallback
     */
    public static void queryDeviceStatus(String deviceId, DeviceStatusCallback callback) {
        // The query is enqueued, so the callback fires later through SceneQueryCallback, not
        // before this method returns.
        NetworkServiceProvider.createNetworkService().queryDeviceNowStatus(deviceId).enqueue(new SceneQueryCallback(callback));
    }

    /**
     * Parse and get destDeviceId and capabilityId
     *
     * @param defaultStringSet Defines the device
     * @param event Define the capability
     * @param actionFrame Define the frame
     * @return true if the target device is not in the given set
     */
    public static boolean parseTargetDevice(Set<String> defaultStringSet, HomeComputerInfo event,
        JsonObject actionFrame) {
        // Returns true only when a destDeviceId exists and is outside the set. The event is
        // updated only when the id is in the set, and a frame without targetEntity or destDeviceId
        // gives false.
        if (actionFrame.has("targetEntity")) {
            JsonObject targetEntity = GsonUtils.getJsonObject(actionFrame, "targetEntity");
            if (targetEntity.has("destDeviceId")) {
                String destDeviceId = GsonUtils.getString(targetEntity, "destDeviceId");
                if (!defaultStringSet.contains(destDeviceId)) {
                    return true;
                }
                String capabilityId = GsonUtils.getString(targetEntity, "capabilityId");
                event.setDeviceId(destDeviceId);
                event.setCapabilityId(capabilityId);
            }
        }
        return false;
    }

    /**
     * Find bubble description
     *
     * @param showData AdapterData
     * @param capabilityId capabilityId
     * @return Define the Bubble description
     */
    public static String findBubbleDescription(ShowData showData, String capabilityId) {
        List<BubbleBean> bubList = showData.getActionItem().getBubbleBeans();
        String oldDes = "";
        // A null capability id gives an empty string without scanning the bubbles.
        if (capabilityId == null) {
            return oldDes;
        }
        // When several bubbles match, the last one's description wins; with no match the result
        // stays "".
        for (BubbleBean bub : bubList) {
            String key = bub.getParamsKey();
            if (key == null || !key.contains(capabilityId)) {
                continue;
            }
            oldDes = bub.getBubbleDescription();
        }
        return oldDes;
    }

    /**
     * The interface of response data
     */
    public interface DeviceStatusCallback {
        /**
         * Called with the raw device status of a successful query.
         *
         * @param results raw data of the device status
         */
        void onDeviceStatus(String results);
    }
}
