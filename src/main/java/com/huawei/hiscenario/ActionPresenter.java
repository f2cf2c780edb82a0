package com.huawei.hiscenario;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.JsonPath;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.ArrayList;
import java.util.List;

/**
 * State of a device action dialog: the actions of the scene item being edited (mActionArray,
 * read from mResult), the JSON path of every value the dialog fills in (one per action, from the
 * placeholder of its title), and the write-back of the chosen values into the actions. Event and
 * condition dialogs override the hooks that differ for them.
 */
public class ActionPresenter extends ScenarioActionBase {
    /**
     * Paths such as "actions[capabilityId|<id>].<key>", one per action whose title holds a
     * placeholder.
     */
    public final List<String> paths = new ArrayList<>();

    public JsonArray mActionArray = new JsonArray();

    /**
     * Puts the items the dialog edits under "actions" of mResult; plain actions already are there.
     */
    public void fillActions() {
    }

    /**
     * Reads the actions of mResult and the path of the value each one's title asks for.
     */
    public void loadActions() {
        JsonArray actions = GsonUtils.optJsonArray(mResult, "actions");
        mActionArray = actions == null ? new JsonArray() : actions;
        paths.clear();
        for (JsonElement element : mActionArray) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject action = element.getAsJsonObject();
            String capabilityId = GsonUtils.optString(action, "capabilityId", null);
            String title = GsonUtils.optString(action, "title", null);
            if (capabilityId == null || title == null || !title.contains("${")) {
                continue;
            }
            String key = parseBackFillPath(replaceDeviceNamePlaceholders(title), true);
            if (key != null) {
                StringBuilder builder = new StringBuilder();
                appendActionPath(builder, capabilityId, key);
                paths.add(builder.toString());
            }
        }
    }

    /**
     * The paths joined by commas, as the action map handler takes them.
     */
    public String getActionPaths() {
        return String.join(",", paths);
    }

    public void appendActionPath(StringBuilder builder, String actionId, String pathKey) {
        builder.append("actions[capabilityId|").append(actionId).append("].").append(pathKey);
    }

    public String replaceDeviceNamePlaceholders(String title) {
        return SceneActionBase.replaceDeviceNamePlaceholder(title);
    }

    public void setTitleAndEvent(JsonObject actionData, String title) {
        GsonUtils.put(actionData, "title", title);
    }

    /**
     * Whether every action of the item gets the device; otherwise only the first enabled one.
     */
    public boolean supportsMultiDevice() {
        return true;
    }

    /**
     * Where an action keeps the id of its device.
     */
    public String getDevIdKey() {
        return "input.targetEntity.destDeviceId";
    }

    /**
     * A new save begins: nothing is written back yet.
     */
    public void onPreSaveData() {
        needsBackFill = false;
    }

    /**
     * The item chosen in the dialog is enabled and its title becomes the shown value.
     */
    public void applyWriteBack(UIWriteBack writeBack, JsonObject item, String title) {
        GsonUtils.put(item, "enabled", true);
        writeBack.showValue = title;
    }

    /**
     * Gives the enabled actions their final titles and the device, then marks the result for
     * back-fill to the scene.
     */
    public void handleSaveDataDone() {
        for (JsonElement element : mActionArray) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject action = element.getAsJsonObject();
            if (!GsonUtils.optBoolean(action, "enabled", true)) {
                continue;
            }
            String title = GsonUtils.optString(action, "title", null);
            if (title != null) {
                setTitleAndEvent(action, replaceDeviceNamePlaceholders(title));
            }
            JsonPath.from(getDevIdKey()).setValue(action, mDevId, titleText);
            if (!supportsMultiDevice()) {
                break;
            }
        }
        needsBackFill = true;
    }
}
