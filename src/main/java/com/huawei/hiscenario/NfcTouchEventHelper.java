/*
 * Builds and reads the NFC-touch trigger events of a scenario. createNfcTouchEvent makes a new
 * event whose deviceId parameter holds the device id as defaultValue, the device name under
 * defaultValue~, and modify set to custom, and titles the event with the device name.
 * getNfcDeviceDefaultValue searches a scenario's trigger events for that same parameter and
 * returns the id.
 */
package com.huawei.hiscenario;

import android.content.Context;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.bean.scene.ScenarioInfo;
import com.huawei.hiscenario.bean.scene.ScenarioTriggerEvent;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NfcTouchEventHelper {
    public static final Logger LOG = LoggerFactory.getLogger(NfcTouchEventHelper.class);

    public static ScenarioTriggerEvent createNfcTouchEvent(String deviceName, String deviceId, Context context) {
        ScenarioTriggerEvent scenarioTriggerEvent = new ScenarioTriggerEvent();
        scenarioTriggerEvent.setEventType("events.huawei.hilink.nfcTouchEvent");
        scenarioTriggerEvent.setEventId("events.huawei.hilink.nfcTouchEvent");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("defaultValue", deviceId);
        jsonObject.addProperty("defaultValue~", deviceName);
        jsonObject.addProperty("modify", "custom");
        // When the event carries no params, a new object holding deviceId is set; otherwise
        // JsonPath writes deviceId into the existing params.
        if (scenarioTriggerEvent.getParams() == null) {
            JsonObject jsonObject2 = new JsonObject();
            jsonObject2.add("deviceId", jsonObject);
            scenarioTriggerEvent.setParams(jsonObject2);
        } else {
            JsonPath.from("deviceId").setValue(scenarioTriggerEvent.getParams(), jsonObject);
        }
        scenarioTriggerEvent.setTitle(context.getResources().getString(R.string.hiscenario_nfc_touch, StringUtils2.concat(" ", deviceName)));
        return scenarioTriggerEvent;
    }

    public static String getNfcDeviceDefaultValue(ScenarioInfo scenarioInfo) {
        // Returns the id of the first NFC touch event that has a deviceId.defaultValue. Events
        // that lack it, or fail to parse, are skipped, and null means none was found.
        for (ScenarioTriggerEvent scenarioTriggerEvent : scenarioInfo.getTrigger().getEvents()) {
            if ("events.huawei.hilink.nfcTouchEvent".equals(scenarioTriggerEvent.getEventType())) {
                try {
                    JsonObject params = scenarioTriggerEvent.getParams();
                    if (params != null && params.has("deviceId")) {
                        JsonObject jsonObject = GsonUtils.getJsonObject(params, "deviceId");
                        if (jsonObject.has("defaultValue")) {
                            return GsonUtils.getString(jsonObject, "defaultValue");
                        }
                    }
                } catch (ScenarioException e) {
                    LOG.error("get deviceId failed");
                }
            }
        }
        return null;
    }
}
