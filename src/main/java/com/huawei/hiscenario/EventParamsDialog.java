/*
 * Event flavour of ActionPresenter, limited to one device. fillActions exposes the events array
 * under "actions", and appendActionPath builds parameter paths keyed by capability id. The title
 * handling adds the device-picker UI id to eventUiid and expands device-name placeholders into
 * picker tokens.
 */
package com.huawei.hiscenario;

import cafebabe.SharedHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventParamsDialog extends ActionPresenter {
    public static final Logger LOG = LoggerFactory.getLogger(EventParamsDialog.class);

    private static final String DEVICE_LIST_UI_UI = "ui.huawei.selectIoTDevice";
    private static final String DEV_ID_KEY = "params.deviceId.defaultValue";
    private static final String DEV_ID_KEY2 = "params.devId.defaultValue";

    /**
     * eventUiid is a comma-separated list, and the picker id is added only once: an empty value
     * becomes "ui.huawei.selectIoTDevice", "a.b" becomes "a.b,ui.huawei.selectIoTDevice", and a
     * value that already contains it is left as it is.
     */
    @Override
    public void setTitleAndEvent(JsonObject actionData, String title) {
        GsonUtils.put(actionData, "title", title);
        String eventUiid = GsonUtils.optString(actionData, "eventUiid", "");
        if (eventUiid.isEmpty()) {
            GsonUtils.put(actionData, "eventUiid", DEVICE_LIST_UI_UI);
        } else {
            if (!eventUiid.contains(DEVICE_LIST_UI_UI)) {
                GsonUtils.put(actionData, "eventUiid", eventUiid.concat("," + DEVICE_LIST_UI_UI));
            }
        }
    }

    @Override
    public boolean supportsMultiDevice() {
        return false;
    }

    /**
     * Only the first entry of paths is checked; null or empty paths fall back to the deviceId key.
     */
    @Override
    public String getDevIdKey() {
        // 首个路径包含devId.defaultValue时使用devId的key，否则使用deviceId的key
        return (null != paths && paths.size() > 0 && paths.get(0).contains("devId.defaultValue")) ? DEV_ID_KEY2 : DEV_ID_KEY;
    }

    /**
     * ConditionParamsDialog overrides this to read "conditions" instead of "events".
     */
    public void fillActions() {
        JsonArray actions;
        try {
            actions = GsonUtils.getJsonArray(mResult, "events");
        } catch (ScenarioException e) {
            LOG.error("get events failed");
            actions = null;
        }
        mResult.add("actions", actions);
    }

    @Override
    public void appendActionPath(StringBuilder builder, String actionId, String pathKey) {
        // For example, actionId "door" and pathKey "deviceId.defaultValue" give
        // "actions[capabilityId|door].params.deviceId.defaultValue".
        SharedHelpers.appendAll(builder, "actions[capabilityId|", actionId, "].params.", pathKey);
    }

    /**
     * Every occurrence is replaced. With backFillPath "lamp", mProdId "P1" and titleText "Desk",
     * "#{context.deviceName}" becomes
     * "${deviceId.defaultValue:ui.huawei.selectIoTDevice:devTypes(lamp)&prodIds(P1)=Desk}"; the
     * devName form differs only in using devId.
     */
    @Override
    public String replaceDeviceNamePlaceholders(String title) {
        return title
                .replace("#{context.deviceName}",
                        StringUtils2.builderOf("${deviceId.defaultValue:ui.huawei.selectIoTDevice:devTypes(")
                                .append(backFillPath).append(")&prodIds(").append(mProdId).append(")=")
                                .append(titleText).append("}").toString())
                .replace("#{context.devName}",
                        StringUtils2.builderOf("${devId.defaultValue:ui.huawei.selectIoTDevice:devTypes(")
                                .append(backFillPath).append(")&prodIds(").append(mProdId).append(")=")
                                .append(titleText).append("}").toString());
    }
}
