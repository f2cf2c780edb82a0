/*
 * Pairs an action id with a Gson JsonObject of input parameters; both are set in the constructor
 * and read through getters.
 */
package com.huawei.fgc.virtual.bean;

import com.google.gson.JsonObject;

public class ActionExecute {
    public String actionId;

    public JsonObject inputParameter;

    public ActionExecute(String str, JsonObject jsonObject) {
        this.actionId = str;
        this.inputParameter = jsonObject;
    }

    public String getActionId() {
        return this.actionId;
    }

    public JsonObject getInputParameter() {
        return this.inputParameter;
    }
}
