package com.huawei.hiscenario;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.bean.scene.ScenarioDetail;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.wisescenario.bean.DeviceStatusInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Keeps the seek bar value of a device scene in step with the device. The scene holds the value
 * as the time-stamped seek bar result its dialog writes ({"type":"seekBar","progress":..,"ts":..},
 * see UISeekBarWithTsDlg); the device reports a characteristic with a value and a time stamp.
 */
public final class DeviceStatusUtils {
    private static final String TYPE_SEEK_BAR = "seekBar";

    private DeviceStatusUtils() {
    }

    /**
     * The first characteristic of the device's services that carries both a value and a time
     * stamp, or null.
     */
    public static DeviceStatusInfo.ServicesBean.CharacteristicBean findCharacteristic(
        List<DeviceStatusInfo.ServicesBean> services) {
        if (services == null) {
            return null;
        }
        for (DeviceStatusInfo.ServicesBean service : services) {
            if (service.getCharacteristic() == null) {
                continue;
            }
            for (DeviceStatusInfo.ServicesBean.CharacteristicBean characteristic : service.getCharacteristic()) {
                if (!TextUtils.isEmpty(characteristic.getTs()) && characteristic.value != null) {
                    return characteristic;
                }
            }
        }
        return null;
    }

    /**
     * Time stamp of the scene's seek bar result, or "" when the scene has none.
     */
    public static String getStatusTs(ScenarioDetail scenarioDetail) {
        JsonObject seekBar = findSeekBar(scenarioDetail);
        return seekBar != null && seekBar.has("ts") ? seekBar.get("ts").getAsString() : "";
    }

    /**
     * Writes the device's value into the scene's seek bar result.
     */
    public static void applyStatusValue(String value, ScenarioDetail scenarioDetail) {
        JsonObject seekBar = findSeekBar(scenarioDetail);
        if (seekBar == null) {
            return;
        }
        // The dialog writes the progress as a number; a non-numeric value is kept as text.
        try {
            seekBar.addProperty("progress", new BigDecimal(value));
        } catch (NumberFormatException e) {
            seekBar.addProperty("progress", value);
        }
    }

    private static JsonObject findSeekBar(ScenarioDetail scenarioDetail) {
        if (scenarioDetail == null || scenarioDetail.getFlow() == null) {
            return null;
        }
        for (ScenarioInfo info : scenarioDetail.getFlow()) {
            if (info.getActions() == null) {
                continue;
            }
            for (ScenarioAction action : info.getActions()) {
                if (action.getInput() == null) {
                    continue;
                }
                for (JsonObject input : action.getInput()) {
                    JsonObject seekBar = findSeekBar(input);
                    if (seekBar != null) {
                        return seekBar;
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject findSeekBar(JsonObject object) {
        if (object.has("type") && object.get("type").isJsonPrimitive()
            && TYPE_SEEK_BAR.equals(object.get("type").getAsString()) && object.has("ts")) {
            return object;
        }
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonObject()) {
                JsonObject found = findSeekBar(entry.getValue().getAsJsonObject());
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
