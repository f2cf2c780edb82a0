/*
 * Reads and writes dialog item values inside dataArray through SmartHomeDlgController's array
 * accessors. The caller must set jsonPaths and dataArray before use. idPaths starts as an empty
 * map, so an unknown id yields a null path instead of an exception. A null path is logged and an
 * empty path marks an item with no stored value; both skip the read or write.
 */
package com.huawei.hiscenario;

import com.google.gson.JsonArray;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonArrayDataHandler {
    public static final Logger LOG = LoggerFactory.getLogger(JsonArrayDataHandler.class);

    public String[] jsonPaths; // JSON路径
    public Map<String, String> idPaths = Collections.emptyMap(); // DlgItem ID -> JSON path
    public JsonArray dataArray;

    /**
     * 在JsonArray中，获取DlgItem对应路径的值
     * @param info multi item list
     * @return value of the path
     */
    public Object onLoadData(UIListMetaInfo info) {
        String dId = info.getId();
        // With exactly one configured path, every item uses it and idPaths is ignored; with two or
        // more paths, each id needs its own idPaths entry.
        String jsonPath = jsonPaths.length == 1 ? jsonPaths[0] : idPaths.get(dId);
        if (jsonPath == null) {
            LOG.warn("No json path for id(=" + dId + ")");
            return null;
        }

        if (jsonPath.isEmpty()) {
            LOG.debug("No need to load value for id(={})", dId);
            return null;
        }

        return SmartHomeDlgController.getArrayValue(dataArray, jsonPath);
    }

    /**
     * Set value of json-array to indicated position.
     *
     * @param writeBack writeback information.
     * @param hasValue has UI value
     */
    public void onSaveConflictData(UIWriteBack writeBack, boolean hasValue) {
        String dId = writeBack.getDlgItem().getId();
        // Unlike onLoadData and onSaveData, this always looks the id up in idPaths, even when only
        // one path is configured.
        String jsonPath = idPaths.get(dId);
        if (jsonPath == null) {
            LOG.warn("No json path for id(=" + dId + ")");
            return;
        }

        if (jsonPath.isEmpty()) {
            LOG.debug("No need to save value for id(={})", dId);
            return;
        }

        // With hasValue false, the entry at the path is overwritten with "" and a null inner value
        // instead of the UI value.
        boolean success = hasValue ? SmartHomeDlgController.setArrayValue(dataArray, jsonPath, writeBack.getValue(), writeBack.getInnerValue()) :
                SmartHomeDlgController.setArrayValue(dataArray, jsonPath, "", null);
        if (!success) {
            LOG.warn("Failed to set value for specified path.");
        }
    }

    /**
     * Set value of json-array to indicated position.
     *
     * @param writeBack writeback information.
     */
    public void onSaveData(UIWriteBack writeBack) {
        String dId = writeBack.getDlgItem().getId();
        String jsonPath = jsonPaths.length == 1 ? jsonPaths[0] : idPaths.get(dId);
        if (jsonPath == null) {
            LOG.warn("No json path for id(=" + dId + ")");
            return;
        }

        if (jsonPath.isEmpty()) {
            LOG.debug("No need to save value for id(={})", dId);
            return;
        }

        boolean success = SmartHomeDlgController.setArrayValue(dataArray, jsonPath, writeBack.getValue(), writeBack.getInnerValue());
        if (!success) {
            LOG.warn("Failed to set value for specified path.");
        }
    }
}
