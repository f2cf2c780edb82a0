package com.huawei.hiscenario;

import android.content.Context;
import android.text.TextUtils;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.DataStore;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.bean.recyclerview.BubbleBean;
import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.musiclight.bean.LightInfo;
import com.huawei.wisescenario.musiclight.bean.LightModeInfo;
import com.huawei.wisescenario.musiclight.bean.ModeInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Music and Light rhythm Helper class
 */
public class MusicLightUtils {
    public static final Logger LOG = LoggerFactory.getLogger(MusicLightUtils.class);

    /**
     * Get the light
     *
     * @param lightModeInfo light mode information
     * @param deviceTypeJson json of the device
     */
    public static void loadLightsByType(LightModeInfo lightModeInfo, String deviceTypeJson) {
        DataStore store = DataStore.getInstance();
        // If the cached device list is empty, the refresh is called and the cache is read once
        // more; this assumes the refresh fills it synchronously.
        String deviceInfoStr = store.getString("CREATE_SCENE_DEVICE_INFO_KEY_");
        if (TextUtils.isEmpty(deviceInfoStr)) {
            ScenarioHelper.refreshDeviceList();
            deviceInfoStr = store.getString("CREATE_SCENE_DEVICE_INFO_KEY_");
        }
        List<DeviceInfo> deviceInfoList = null;
        try {
            deviceInfoList = GsonUtils.fromJson(deviceInfoStr, new MusicLightDeviceListToken().getType());
        } catch (ScenarioException e) {
            LOG.error("parse deviceInfoStr failed");
        }
        // Parse failure or an empty list returns early and leaves the light list of lightModeInfo
        // unchanged.
        if (ScenarioUtils.isEmpty(deviceInfoList)) {
            return;
        }
        List<LightInfo> lightList = new ArrayList<>();
        for (DeviceInfo deviceInfo : deviceInfoList) {
            // Substring match on the raw JSON text, so a device type contained in another type
            // name also matches.
            if (!deviceTypeJson.contains(deviceInfo.getDeviceType())) {
                continue;
            }
            LightInfo lightInfo = new LightInfo();
            lightInfo.setDevName(deviceInfo.getDeviceName());
            lightInfo.setDevType(deviceInfo.getDeviceType());
            lightInfo.setDevId(deviceInfo.getDeviceId());
            lightInfo.setIcon(deviceInfo.getDeviceIcon());
            lightInfo.setLocation(deviceInfo.getDeviceLocation());
            lightList.add(lightInfo);
        }
        lightModeInfo.setLightList(lightList);
    }

    /**
     * Determine whether there is a name in the mobile mode list
     *
     * @param modeName The name to be judged
     * @param modeList Objects List
     * @return true present, false absent
     */
    public static boolean hasModeNamed(String modeName, List<ModeInfo> modeList) {
        return new Pipeline<>(modeList)
            .anyMatch(mode -> modeName.equals(mode.getName()));
    }

    /**
     * Get the specified device type parameter In the form of light device ("light"), for example, the onlyTypeCategory of the BubbleBean is light device ("light"), and the onlyTypeArg is "light"
     *
     * @param dialogParams The param dialog parameter corresponding to the current dialog card
     * @return Specified device type parameter
     */
    public static String getOnlyTypeArg(DialogParams dialogParams) {
        String typeArg = "";
        Object value = ScenarioOptional.ofNullable(dialogParams)
            .map(DialogParams::getBubbleBean)
            .map(BubbleBean::getOnlyTypeCategory)
            .map(typeAgrs -> {
                // For "light(light)" this gives from 6 to 11, "light". Without brackets leftIndex
                // is 0 and rightIndex is -1, so the result depends on how StringSlicer handles bad
                // bounds.
                int leftIndex = typeAgrs.indexOf('(') + 1;
                int rightIndex = typeAgrs.indexOf(')');
                return cafebabe.StringUtils2.safeSubstring(typeAgrs, leftIndex, rightIndex);
            }).value;
        if (value != null) {
            typeArg = (String) value;
        }
        return typeArg;
    }

    /**
     * Gets the number of modes that can be edited
     *
     * @param modeList Objects List of Light modes
     * @return number of modes that can be edited
     */
    public static int countNonDefaultModes(List<ModeInfo> modeList) {
        int size = modeList.size();
        // Editable count is the total minus the default modes; for 10 modes with 3 defaults it
        // returns 7.
        int defaultCount = (int) modeList.stream()
            .filter(ModeInfo::isDefault)
            .count();
        return size - defaultCount;
    }

    /**
     * Tags that have been selected to configure lighting modes to the mode and get a list of modes marked
     *
     * @param lightModeInfo Light mode information
     * @param dialogParams The param dialog parameter corresponding to the current dialog card
     * @return List of modes
     */
    public static List<ModeInfo> markAppliedModes(LightModeInfo lightModeInfo, DialogParams dialogParams) {
        List<ModeInfo> emptyList = new ArrayList<>();
        // Marks the mode list of lightModeInfo in place and returns that same list; a null info
        // yields a new empty list.
        List<ModeInfo> modeList = ScenarioOptional.ofNullable(lightModeInfo)
            .map(LightModeInfo::getModeList)
            .orElse(emptyList);
        ScenarioOptional.ofNullable(getFirstInput(dialogParams)
                .getAsJsonObject("lightModeConf"))
            .map(modeConfig -> modeConfig.get("lightModeId"))
            .map(JsonElement::getAsString)
            .ifPresent(modeId -> {
                // Every mode with a matching id is marked, and earlier applied flags are never
                // cleared.
                for (ModeInfo mode : modeList) {
                    if (Objects.equals(mode.getId(), modeId)) {
                        mode.setApplied(true);
                    }
                }
            });
        return modeList;
    }

    /**
     * Set the controlled lights from comma separated IDs; only the first four IDs are kept
     *
     * @param inputList input list
     * @param value Light device IDs, separated by commas
     */
    public static void setLightDeviceIdsFromCsv(List<JsonObject> inputList, String value) {
        if (ScenarioUtils.isEmpty(inputList) || TextUtils.isEmpty(value)) {
            return;
        }
        // Keeps at most the first four ids; "a,b,c,d,e" stores a to d. Ids are not trimmed or
        // deduplicated.
        String[] ids = value.split(",");
        JsonArray deviceArray = new JsonArray();
        int count = 0;
        for (String id : ids) {
            deviceArray.add(id);
            ++count;
            if (count == 4) {
                break;
            }
        }

        // Writes only to the first input and replaces any existing lightDeviceId array.
        JsonObject firstObject = inputList.get(0);
        JsonObject targetEntity = firstObject.getAsJsonObject("targetEntity");
        if (targetEntity == null) {
            targetEntity = new JsonObject();
            firstObject.add("targetEntity", targetEntity);
        }
        targetEntity.add("lightDeviceId", deviceArray);
    }

    /**
     * Set the control light
     *
     * @param dialogParams dialog parameters
     * @param deviceIds Light device ID response
     */
    public static void setLightDeviceIds(DialogParams dialogParams, JsonArray deviceIds) {
        ensureInputList(dialogParams);
        JsonObject firstObject = getFirstInput(dialogParams);
        JsonObject targetEntity = firstObject.getAsJsonObject("targetEntity");
        if (targetEntity == null) {
            targetEntity = new JsonObject();
            firstObject.add("targetEntity", targetEntity);
        }
        targetEntity.add("lightDeviceId", deviceIds);
    }

    /**
     * Configuration (cached) mode name
     *
     * @param modeList Mode object list
     * @param dialogParams dialog parameters
     * @return Mode name
     */
    public static String getAppliedModeName(List<ModeInfo> modeList, DialogParams dialogParams) {
        final AtomicReference<String> name = new AtomicReference<>();
        ScenarioOptional.ofNullable(getFirstInput(dialogParams)
                .getAsJsonObject("lightModeConf"))
            .map(modeConfig -> modeConfig.get("lightModeId"))
            .map(JsonElement::getAsString)
            .ifPresent(modeId -> {
                // If several modes share the id, the name of the last one wins; no match returns
                // null.
                for (ModeInfo mode : modeList) {
                    if (Objects.equals(mode.getId(), modeId)) {
                        name.set(mode.getName());
                    }
                }
            });
        return name.get();
    }

    /**
     * Get the controlled lamp
     *
     * @param lightModeInfo object
     * @param dialogParams dialog parameters
     * @param positive true represents those that have been selected, and false represents those that have not been selected
     * @return The controlled light list
     */
    public static List<LightInfo> getSelectedLights(LightModeInfo lightModeInfo, DialogParams dialogParams,
        boolean positive) {
        List<LightInfo> result = new ArrayList<>();
        if (lightModeInfo == null) {
            return result;
        }
        if (ScenarioUtils.isEmpty(lightModeInfo.getLightList())) {
            return result;
        }
        // Null or missing targetEntity or lightDeviceId returns empty for both positive and
        // negative, so with no selection nothing counts as unselected.
        JsonArray selectedArray = ScenarioOptional.ofNullable(getFirstInput(dialogParams)
                .getAsJsonObject("targetEntity"))
            .map(target -> target.getAsJsonArray("lightDeviceId"))
            .orElse(null);
        if (selectedArray == null) {
            return result;
        }

        if (positive) {
            // Positive results follow the order of the selected ids. With duplicate device ids in
            // the light list, the last one is kept.
            Map<String, LightInfo> lightInfoMap = new HashMap<>();
            for (LightInfo lightInfo : lightModeInfo.getLightList()) {
                lightInfoMap.put(lightInfo.getDevId(), lightInfo);
            }
            for (JsonElement element : selectedArray) {
                String devId = element.getAsString();
                if (lightInfoMap.get(devId) != null) {
                    result.add(lightInfoMap.get(devId));
                }
            }
        } else {
            // Negative results keep the light list order, including duplicates.
            Set<String> devIdSet = new HashSet<>();
            for (JsonElement element : selectedArray) {
                devIdSet.add(element.getAsString());
            }
            for (LightInfo lightInfo : lightModeInfo.getLightList()) {
                String devId = lightInfo.getDevId();
                if (!devIdSet.contains(devId)) {
                    result.add(lightInfo);
                }
            }
        }
        return result;
    }

    /**
     * Remove light equipment
     *
     * @param dialogParams dialog parameters
     * @param lightInfo LightInfo object
     */
    public static void removeLightDevice(DialogParams dialogParams, LightInfo lightInfo) {
        ScenarioOptional.ofNullable(getFirstInput(dialogParams)
                .getAsJsonObject("targetEntity"))
            .map(target -> target.getAsJsonArray("lightDeviceId"))
            .ifPresent(deviceIdList -> {
                String deviceId = lightInfo.getDevId();
                JsonPrimitive deviceIdObj = new JsonPrimitive(deviceId);
                // JsonArray.remove removes only the first equal element.
                deviceIdList.remove(deviceIdObj);
            });
    }

    public static void setLightDeviceIdList(DialogParams dialogParams, List<String> deviceIdList) {
        JsonArray deviceIdArray = new JsonArray();
        for (String deviceId : deviceIdList) {
            deviceIdArray.add(deviceId);
        }
        setLightDeviceIds(dialogParams, deviceIdArray);
    }

    /**
     * Get the uncontrolled lamp
     *
     * @param allLights All lights
     * @param lightDeviceIds Light device ID response
     * @return List of uncontrolled lights
     */
    public static List<LightInfo> getUnselectedLights(List<LightInfo> allLights, JsonArray lightDeviceIds) {
        List<LightInfo> result = new ArrayList<>();
        if (ScenarioUtils.isEmpty(allLights) || lightDeviceIds == null) {
            return result;
        }
        // Result order follows HashMap iteration and is not the order of allLights; lights with
        // duplicate ids collapse to one.
        Map<String, LightInfo> lightInfoMap = new HashMap<>();
        for (LightInfo lightInfo : allLights) {
            lightInfoMap.put(lightInfo.getDevId(), lightInfo);
        }
        for (JsonElement element : lightDeviceIds) {
            String devId = element.getAsString();
            lightInfoMap.remove(devId);
        }
        result.addAll(lightInfoMap.values());
        return result;
    }

    /**
     * Get the name of the lamp
     *
     * @param lightList List of all lights
     * @param context contaxt parameter
     * @return All lamp names
     */
    public static String getLightNamesSummary(List<LightInfo> lightList, Context context) {
        if (ScenarioUtils.isEmpty(lightList)) {
            return "";
        }
        int size = lightList.size();
        String[] names = new String[size];
        for (int i = 0; i < size; ++i) {
            names[i] = lightList.get(i).getDevName();
        }
        return joinNamesSummary(names, context);
    }

    /**
     * Link light name
     *
     * @param leadingNames Lamp name
     * @param modeName mode name
     * @param context contaxt parameter
     * @return rhythm title with the lamp names and the mode name
     */
    public static String buildRhythmTitle(String leadingNames, String modeName, Context context) {
        String specificMode;
        if (TextUtils.isEmpty(modeName)) {
            specificMode = context.getString(R.string.music_light_specific_mode);
        } else {
            StringBuilder builder = StringUtils2.builderOf(modeName);
            specificMode = StringUtils2.appendResString(context, R.string.music_light_model, builder);
        }
        // The mode is wrapped in brackets after the rhythm text; an empty modeName uses the
        // generic specific mode string.
        return leadingNames + context.getString(R.string.music_light_rhythm_with_music)
            + "("
            + specificMode
            + ")";
    }

    /**
     * Gets the light mode position based on the ID
     *
     * @param modeList modeList
     * @param modeId mode id
     * @return Lamp light mode position
     */
    public static int indexOfModeId(List<ModeInfo> modeList, String modeId) {
        for (int i = 0; i < modeList.size(); ++i) {
            if (Objects.equals(modeList.get(i).getId(), modeId)) {
                return i;
            }
        }
        // An unknown id returns 0, the same as a match at the first position, so callers cannot
        // tell the two apart.
        return 0;
    }

    /**
     * Gets the name of all lights
     *
     * @param lightNames Lamp name
     * @param context contaxt parameter
     * @return All lamp names
     */
    public static String joinNamesSummary(String[] lightNames, Context context) {
        StringBuilder builder = new StringBuilder();
        // Shows at most two names joined by commas; with more than two the plural resource gets
        // those names and the full count, for example 5 names give "a,b" with 5.
        int maxSize = Math.min(lightNames.length, 2);
        for (int i = 0; i < maxSize; ++i) {
            builder.append(lightNames[i]);
            if (i != maxSize - 1) {
                builder.append(",");
            }
        }
        String nameString = builder.toString();
        if (lightNames.length > 2) {
            int lightCount = lightNames.length;
            return context.getResources().getQuantityString(R.plurals.hiscenario_light_num, lightCount, nameString, lightCount);
        }
        return nameString;
    }

    /**
     * Get the name of the lighting device
     *
     * @param deviceIds Lamp equipment id
     * @param context contaxt parameter
     * @return Lamp name
     */
    public static String getDeviceNamesTitle(String deviceIds, Context context) {
        if (TextUtils.isEmpty(deviceIds)) {
            return "";
        }
        // The raw ids, not device names, are passed as names. Only four are kept, so a count over
        // four is reported as 4.
        String[] ids = deviceIds.split(",");
        String leadingNames;
        if (ids.length > 4) {
            leadingNames = joinNamesSummary(Arrays.copyOf(ids, 4), context);
        } else {
            leadingNames = joinNamesSummary(ids, context);
        }
        return buildRhythmTitle(leadingNames, "", context);
    }

    /**
     * Delete the corresponding Model
     *
     * @param modeId mode id
     * @param modeInfoList mode information
     */
    public static void removeModeById(String modeId, List<ModeInfo> modeInfoList) {
        if (ScenarioUtils.isEmpty(modeInfoList)) {
            return;
        }
        Iterator<ModeInfo> iterator = modeInfoList.iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(modeId, iterator.next().getId())) {
                iterator.remove();
                // Removes only the first mode with that id.
                break;
            }
        }
    }

    /**
     * Make sure the dialog parameters have at least one input object
     *
     * @param dialogParams dialog parameters
     */
    public static void ensureInputList(DialogParams dialogParams) {
        // Precondition: dialogParams is non-null. Only an empty input list is replaced; an
        // existing one is left alone.
        if (ScenarioUtils.isEmpty(dialogParams.getInput())) {
            JsonObject emptyJson = new JsonObject();
            List<JsonObject> list = new ArrayList<>();
            list.add(emptyJson);
            dialogParams.setInput(list);
        }
    }

    /**
     * Get Lamp equipment
     *
     * @param dialogParams dialog parameters
     * @return List of lamp device IDs
     */
    public static List<String> getLightDeviceIds(DialogParams dialogParams) {
        List<String> result = new ArrayList<>();
        JsonArray deviceIdArray = ScenarioOptional.ofNullable(getFirstInput(dialogParams)
                .getAsJsonObject("targetEntity"))
            .map(target -> target.getAsJsonArray("lightDeviceId"))
            .orElse(null);
        if (deviceIdArray == null) {
            return result;
        }
        for (JsonElement element : deviceIdArray) {
            result.add(element.getAsString());
        }
        return result;
    }

    /**
     * Get input Json object
     *
     * @param dialogParams dialog parameters
     * @return Json object
     */
    public static JsonObject getFirstInput(DialogParams dialogParams) {
        if (dialogParams != null && ScenarioUtils.isNotEmpty(dialogParams.getInput())) {
            return dialogParams.getInput().get(0);
        }
        // The fallback object is not stored, so writes to it are lost unless ensureInputList ran
        // first.
        return new JsonObject();
    }

    /**
     * mode sorting
     *
     * @param modeList light mode list
     */
    public static void sortModes(List<ModeInfo> modeList) {
        Collections.sort(modeList, (leftMode, rightMode) -> {
            // Non-default modes come before default modes
            if (leftMode.isDefault() == rightMode.isDefault()) {
                // Within the same group, pick the current mode first, then order by name
                if (leftMode.isApplied()) {
                    // When both modes are applied this returns -1 both ways, which breaks the
                    // comparator contract; sorting assumes at most one applied mode per group.
                    return -1;
                }
                if (rightMode.isApplied()) {
                    return 1;
                }
                // Names must be non-null.
                return leftMode.getName().compareTo(rightMode.getName());
            } else {
                if (!leftMode.isDefault()) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Get a specific light source information prompt
     *
     * @return Hint information
     */
    public static String getSpecificLightTitle() {
        Context context = AppContext.getContext();
        StringBuilder builder;
        // On Honor devices the purchase tip in brackets is left out.
        if (DeviceInfo2.isHonor()) {
            builder = new StringBuilder();
            builder.append(context.getString(R.string.music_light_specific_light));
        } else {
            builder = new StringBuilder();
            builder.append(context.getString(R.string.music_light_specific_light));
            builder.append("(");
            builder.append(context.getString(R.string.hiscenario_purchase_tips));
            builder.append(")");
        }
        builder.append(context.getString(R.string.music_light_rhythm_with_music))
            .append("(")
            .append(context.getString(R.string.music_light_specific_mode))
            .append(")");
        return builder.toString();
    }
}
