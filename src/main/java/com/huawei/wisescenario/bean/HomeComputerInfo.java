package com.huawei.wisescenario.bean;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A scene of a home control device named in a scene action: the device, the capability, the
 * action's command params and the scene id and name read from them.
 */
@Data
@NoArgsConstructor
public class HomeComputerInfo {
    public String deviceId;

    public String capabilityId;

    public JsonObject commandParams;

    public String title;

    public Integer id;

    public String name;

    public boolean isValidDevice() {
        return !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(capabilityId) && commandParams != null;
    }

    /**
     * Reads the scene id and name from the command params, like the "id" and "name" of the
     * device's own scene list; without a name the title is kept as the name.
     */
    public void generateSceneInfo() {
        if (commandParams == null) {
            return;
        }
        JsonElement idElement = commandParams.get("id");
        if (idElement != null && idElement.isJsonPrimitive()) {
            id = idElement.getAsInt();
        }
        JsonElement nameElement = commandParams.get("name");
        name = nameElement != null && nameElement.isJsonPrimitive() ? nameElement.getAsString() : title;
    }
}
