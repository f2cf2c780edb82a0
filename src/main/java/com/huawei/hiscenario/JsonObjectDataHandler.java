/*
 * Reads and writes dialog item values in the mParams object and follows references into
 * flowParams. init must run first: it stores both objects, parses the optional per-id path table
 * and splits the path list. Each load or save picks a path, either the only configured path or the
 * id's entry in idPaths. resolveFlowPath then checks whether mParams holds a "$.flowParams."
 * reference string at that path; if so, the value is read from or written to flowParams instead,
 * and the reference in mParams stays unchanged.
 */
package com.huawei.hiscenario;

import androidx.annotation.NonNull;

import cafebabe.StringSlicer;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.Collections;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonObjectDataHandler {
    public static final Logger LOG = LoggerFactory.getLogger(JsonObjectDataHandler.class);

    public Map<String, String> idPaths = Collections.emptyMap(); // DlgItem ID -> JSON path
    public String[] jsonPaths; // JSON路径，以逗号分隔
    public JsonObject flowParams;
    public JsonObject mParams;

    public Object onLoadData(UIListMetaInfo info) {
        String dId = info.getId();
        String path = jsonPaths.length == 1 ? jsonPaths[0] : idPaths.get(dId);
        if (path == null) {
            LOG.warn("No json path for id(=" + dId + ")");
            return null;
        }

        if (path.isEmpty()) {
            LOG.debug("No need to load value for id(={})", dId);
            return null;
        }

        // 判断是否为flowParams的引用
        String flowPath = resolveFlowPath(path);
        return flowPath == null ? SmartHomeDlgController.getInnerObjectValue(mParams, path)
            : SmartHomeDlgController.getInnerObjectValue(flowParams, flowPath);
    }

    public void init(String jsonPaths, JsonObject templateMap, JsonObject flowParams, JsonObject mParams) {
        this.flowParams = flowParams;
        this.mParams = mParams;

        // idPath holds a JSON string that maps item ids to paths. If parsing fails, the previous
        // map, empty by default, is kept.
        if (templateMap.has("idPath")) {
            try {
                idPaths = GsonUtils.fromJson(GsonUtils.getString(templateMap, "idPath"),
                    new IdPathTypeToken().getType());
            } catch (ScenarioException e) {
                LOG.error("parse ID_PATH failed");
            }
        }
        // Splitting an empty string gives one empty path, so every load and save is then skipped.
        this.jsonPaths = jsonPaths.split(",");
    }

    public final boolean setValueAtPath(String path, Object value, Object innerValue) {
        String flowPath = resolveFlowPath(path);
        return flowPath == null ? SmartHomeDlgController.setObjectValue(mParams, path, value, innerValue) :
                SmartHomeDlgController.setObjectValue(flowParams, flowPath, value, innerValue);
    }

    /**
     * For example, if mParams holds "$.flowParams.fan.speed" at path, this returns "fan.speed", 13
     * being the length of the prefix. A null result means no redirection: flowParams is absent or
     * the value is not such a string, and path then applies to mParams directly.
     */
    public final String resolveFlowPath(String path) {
        if (flowParams != null) {
            Object value = SmartHomeDlgController.getObjectValue(mParams, path);
            if (value instanceof String) {
                String realPath = value.toString();
                if (realPath.startsWith("$.flowParams.")) {
                    return StringSlicer.slice(realPath, 13);
                }
            }
        }
        return null;
    }

    /**
     * Always uses idPaths, even when one path is configured. With hasValue false the target is
     * cleared with "" and a null inner value, following a flowParams reference like any other
     * save.
     */
    public void onSaveConflictData(UIWriteBack writeBack, boolean hasValue) {
        String dId = writeBack.getDlgItem().getId();
        String jsonPath = idPaths.get(dId);
        if (jsonPath == null) {
            LOG.warn("No json path for id(=" + dId + ")");
            return;
        }

        if (jsonPath.isEmpty()) {
            LOG.debug("No need to save value for id(={})", dId);
            return;
        }

        boolean success = hasValue ? setValueAtPath(jsonPath, writeBack.getValue(), writeBack.getInnerValue()) :
                setValueAtPath(jsonPath, "", null);
        if (!success) {
            LOG.warn("Failed to set value for specified path.");
        }
    }

    public void onSaveData(@NonNull UIWriteBack writeBack) {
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

        boolean success = setValueAtPath(jsonPath, writeBack.getValue(), writeBack.getInnerValue());
        if (!success) {
            LOG.warn("Failed to set value for specified path.");
        }
    }

    /**
     * Captures Map<String, String> as a runtime type so Gson can build the idPath map.
     */
    public static class IdPathTypeToken extends TypeToken<Map<String, String>> {}
}
