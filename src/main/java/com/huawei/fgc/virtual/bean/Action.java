/*
 * Plain data holder for an action: its id, type, version and an input list of key-value maps,
 * filled through the constructors or setters.
 */
package com.huawei.fgc.virtual.bean;

import java.util.List;
import java.util.Map;

public class Action {
    public String actionId;

    public String actionType;

    public List<Map<String, Object>> input;

    public String version;

    public Action() {
    }

    /**
     * Leaves actionType null; it has to be set separately with setActionType.
     */
    public Action(String actionId, String version, List<Map<String, Object>> input) {
        this.actionId = actionId;
        this.version = version;
        this.input = input;
    }

    public String getActionId() {
        return this.actionId;
    }

    public String getActionType() {
        return this.actionType;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this Action.
     */
    public List<Map<String, Object>> getInput() {
        return this.input;
    }

    public String getVersion() {
        return this.version;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setInput(List<Map<String, Object>> input) {
        this.input = input;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
