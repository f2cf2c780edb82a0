/*
 * Keeps a smart-home dialog's action (or event) list under an "actions" key and maps dialog item
 * ids to JSON paths, capability ids and action objects. initActions must run first: it builds
 * every map from mainPage.idAction and the comma-separated path list. The load and save methods
 * then read or write values in mActions through SmartHomeDlgController path helpers. Each action
 * also has an enabled flag: saving a value turns it on, a conflict save sets it to whether the UI
 * had a value, and event loads return null for disabled actions. The six setMove capabilities are
 * handled as a group by the visit-position methods.
 */
package com.huawei.hiscenario;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionMapHandler {
    public static final Logger LOG = LoggerFactory.getLogger(ActionMapHandler.class);
    public String preName;
    public JsonObject mActions; // all actions(event)
    public Map<String, String> idToPath; // dlgItem id -> json path
    public Map<String, String> idToCapabilityId; // dlgItem id -> capability id
    public Map<String, JsonObject> capabilityIdToAction; // capabilityId -> action
    public Map<String, JsonObject> idToSubAction; // dlgItem id -> action

    /**
     * 初始化数据的映射关系表
     *
     * @param actionPaths path list in dlgitem
     * @param dataInfo data info containing mainPage
     * @param actions mResult data(actions/events)
     */
    public void initActions(String actionPaths, JsonObject dataInfo, JsonArray actions) {
        // Wrapping the array under "actions" lets paths of the form "actions[capabilityId|X]..."
        // resolve against mActions. Each call starts from fresh maps, so entries from earlier data
        // are never kept.
        mActions = new JsonObject();
        mActions.add("actions", actions);
        idToPath = new HashMap<>();
        idToCapabilityId = new HashMap<>();
        capabilityIdToAction = new HashMap<>();
        idToSubAction = new HashMap<>();
        try {
            JsonObject mainPage = GsonUtils.getJsonObject(dataInfo, "mainPage");
            preName = GsonUtils.optString(mainPage, "preName", "");
            JsonObject idAction = GsonUtils.getJsonObject(mainPage, "idAction");
            // Order in actionPaths matters: for each id, the first path that matches wins, whether
            // it names the id's own capability, the "capabilityId|*" wildcard or "actions[*]". For
            // example, with "actions[*].title,actions[capabilityId|c1].params.x" and an id mapped
            // to c1, the wildcard path is chosen.
            String[] paths = actionPaths.split(",");
            for (String id : idAction.keySet()) {
                String cId = GsonUtils.getString(idAction, id);
                idToCapabilityId.put(id, cId);
                for (String path : paths) {
                    if (path.startsWith("actions[capabilityId|" + cId + "]")
                        || path.startsWith("actions[capabilityId|*]") || path.startsWith("actions[*]")) {
                        idToPath.put(id, path);
                        break;
                    }
                }
                if (!idToPath.containsKey(id)) {
                    LOG.warn("No path corresponding to id->capabilityId(" + cId + ") map item");
                    idToPath.put(id, "/*NO_PATH*/");
                }
            }
            capabilityIdToAction = new HashMap<>();
            // Actions without a capabilityId are skipped; if two actions share one, the later
            // action replaces the earlier one in the map.
            for (int i = 0, n = actions.size(); i < n; ++i) {
                JsonObject action = GsonUtils.getJsonObject(actions, i);
                String cId = GsonUtils.optString(action, "capabilityId", null);
                if (cId != null) {
                    capabilityIdToAction.put(cId, action);
                }
            }
            idToSubAction = new HashMap<>();
            // Ids whose capability has no matching action get no sub-action entry, so the enabled
            // handling in the load and save methods logs and skips them.
            for (String id : idAction.keySet()) {
                String cId = GsonUtils.getString(idAction, id);
                JsonObject action = capabilityIdToAction.get(cId);
                if (action != null) {
                    idToSubAction.put(id, action);
                }
            }
        } catch (ScenarioException e) {
            // After a failed read the maps keep whatever was filled before the failure. They are
            // still non-null, so later lookups return null instead of throwing.
            LOG.error("get data from cloud failed");
        }
    }

    /**
     * Load value from mActions by DlgItem id.
     *
     * @param metaInfo dataInfo
     * @return (previous + update) value of specified path.
     */
    public Object onLoadEventData(UIListMetaInfo metaInfo) {
        // 加载当前选中的事件等属性
        Object value = null;
        String id = metaInfo.getId();
        String path = idToPath.get(id);
        if (path == null) {
            LOG.warn("No path corresponding to dlgItem id(={})", id);
            return value;
        }

        // idToSubAction映射表中找到id，若找到的event enable 为false，返回null
        JsonObject subAction = idToSubAction.get(id);
        // A missing enabled flag counts as enabled, because only an explicit Boolean FALSE returns
        // null and hides the value.
        if (subAction != null) {
            Object enabled = SmartHomeDlgController.getObjectValue(subAction, "enabled");
            if (Boolean.FALSE.equals(enabled)) {
                return null;
            }

            if (path.equals("/*NO_PATH*/")) {
                return "";
            } else {
                return SmartHomeDlgController.getInnerObjectValue(mActions, path);
            }
        } else {
            // Ids without a sub-action return null here even when a real path exists; onLoadData
            // still reads the path in that case.
            LOG.warn("No event corresponding to dlgItem id(={})", id);
        }
        return value;
    }

    /**
     * Set value of json-array to indicated position.
     *
     * @param writeBack writeback information.
     * @param hasValue has UI value
     */
    public void onSaveConflictData(UIWriteBack writeBack, boolean hasValue) {
        String uuid = writeBack.getDlgItem().getId();
        String jsonPath = idToPath.get(uuid);
        if (jsonPath == null) {
            LOG.warn("No json path for id(=" + uuid + ")");
            return;
        }

        // 将映射表中找到的id 对应的事件的enable 置为hasValue
        setSubActionEnabled(uuid, hasValue);

        if (jsonPath.equals("/*NO_PATH*/")) {
            return;
        }

        // With hasValue false the path is cleared by writing "" with a null inner value, matching
        // the action that was just disabled.
        boolean success = hasValue ? SmartHomeDlgController.setObjectValue(mActions, jsonPath,
            writeBack.getValue(), writeBack.getInnerValue()) : SmartHomeDlgController.setObjectValue(mActions,
            jsonPath, "", null);
        if (!success) {
            LOG.warn("Failed to set value for specified path.");
        }
    }

    /**
     * 设置值
     *
     * @param writeBack 配置信息
     */
    public void onSaveData(UIWriteBack writeBack) {
        String dlgItemId = writeBack.getDlgItem().getId();
        // 根据id去查询
        String jsonPath = idToPath.get(dlgItemId);
        if (jsonPath == null) {
            LOG.warn("No json path for id(=" + dlgItemId + ")");
            return;
        }

        // Saving a value always re-enables the action, undoing a disable from an earlier conflict
        // save with no UI value.
        setSubActionEnabled(dlgItemId, true);

        if (jsonPath.equals("/*NO_PATH*/")) {
            return;
        }

        boolean success = SmartHomeDlgController.setObjectValue(mActions, jsonPath, writeBack.getValue(),
            writeBack.getInnerValue());
        if (!success) {
            LOG.warn("Failed to set value for specified path.");
        }
    }

    public JsonObject getSubAction(String id) {
        return idToSubAction.get(id);
    }

    public JsonObject getCapabilityAction(String capabilityId) {
        return capabilityIdToAction.get(capabilityId);
    }

    /**
     * Writes the enabled flag on the sub-action object for this id; ids without one are logged and
     * ignored. A JsonParseException from put is rethrown as an unchecked IllegalStateException.
     */
    public void setSubActionEnabled(String id, boolean enabled) {
        JsonObject subAction = idToSubAction.get(id);
        if (subAction == null) {
            LOG.warn("No sub action for id(=" + id + ")");
            return;
        }
        try {
            GsonUtils.put(subAction, "enabled", enabled);
        } catch (JsonParseException e) {
            throw new IllegalStateException("impossible");
        }
    }

    /**
     * 判断action是否可用(action中的enabled) 根据capabilityId确定最终的enable
     *
     * @param metaInfo data info
     * @return {boolean} enable  flag
     */
    public boolean onLoadActionEnabled(UIListMetaInfo metaInfo) {
        // The path is built from the item's capability id, so "switch" gives
        // "actions[capabilityId|switch].enabled". Only a Boolean TRUE there returns true; a
        // missing flag or any other value returns false.
        String capabilityId = idToCapabilityId.get(metaInfo.getId());
        if (TextUtils.isEmpty(capabilityId)) {
            LOG.warn("No capabilityId to determine action");
            return false;
        }
        String path = SharedHelpers.concat("actions[capabilityId|", capabilityId, "].enabled");
        Object value = SmartHomeDlgController.getObjectValue(mActions, path);
        if (Boolean.TRUE.equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * 获取数据（UIParamHandle中的实现）
     *
     * @param metaInfo 配置信息
     * @return old/update value
     */
    public Object onLoadData(UIListMetaInfo metaInfo) {
        Object value = null;
        JsonObject subAction = idToSubAction.get(metaInfo.getId());
        if (subAction != null) {
            Object enabled = SmartHomeDlgController.getObjectValue(subAction, "enabled");
            if (Boolean.FALSE.equals(enabled)) {
                return null;
            }
        }
        String path = idToPath.get(metaInfo.getId());
        if (path != null) {
            value = SmartHomeDlgController.getInnerObjectValue(mActions, path);
        }
        return value;
    }

    /**
     * 读取到位置
     *
     * @return 位置信息
     */
    public String onLoadVisitPosition() {
        // Checks the capability ids built from "setMove" with indexes 1 to 6 in ascending order.
        // It returns the first one whose enabled flag is Boolean TRUE, so the lowest index wins
        // when several are enabled, and null when none is.
        for (int i = 1; i <= 6; i++) {
            String capabilityId = SharedHelpers.concatIndex("setMove", i);
            String path = SharedHelpers.concat("actions[capabilityId|", capabilityId, "].enabled");
            Object value = SmartHomeDlgController.getObjectValue(mActions, path);
            if (Boolean.TRUE.equals(value)) {
                return capabilityId;
            }
        }
        LOG.debug("No visitPosition selected");
        return null;
    }

    /**
     * 配置是否可用(动作和事件)
     *
     * @param writeBack 配置信息
     * @param entryEnable 事件enable 标志
     */
    public void onSaveActionEnabled(UIWriteBack writeBack, boolean entryEnable) {
        // Writes the flag straight into mActions by capability path rather than through
        // idToSubAction, and skips items with no capability id.
        String capabilityId = idToCapabilityId.get(writeBack.getDlgItem().getId());
        if (TextUtils.isEmpty(capabilityId)) {
            LOG.warn("No capabilityId to determine action");
            return;
        }
        String path = SharedHelpers.concat("actions[capabilityId|", capabilityId, "].enabled");
        if (!SmartHomeDlgController.setObjectValue(mActions, path, entryEnable, null)) {
            LOG.warn("Failed to set action[capabilityId={}].enabled to {}", capabilityId, entryEnable);
        }
    }

    /**
     * 设置数据的位置
     *
     * @param writeBack 配置信息
     */
    public void onSaveVisitPosition(UIWriteBack writeBack) {
        // All six setMove flags are cleared before the chosen one is set; doing it in the other
        // order would undo the choice. writeBack.getId() is used directly as a capability id, and
        // an empty id leaves all six disabled.
        Boolean selected = true;
        for (int i = 1; i <= 6; i++) {
            String capabilityId = SharedHelpers.concatIndex("setMove", i);
            String path = SharedHelpers.concat("actions[capabilityId|", capabilityId, "].enabled");
            if (!SmartHomeDlgController.setObjectValue(mActions, path, false, null)) {
                LOG.warn("Failed to set action[capabilityId={}].enabled to {}", capabilityId, false);
            }
        }
        String id = writeBack.getId();
        if (TextUtils.isEmpty(id)) {
            LOG.warn("No visitPosition selected");
            return;
        }
        String path = SharedHelpers.concat("actions[capabilityId|", id, "].enabled");
        if (!SmartHomeDlgController.setObjectValue(mActions, path, selected, null)) {
            LOG.warn("Failed to set action[capabilityId={}].enabled to {}", id, selected);
        }
    }
}
