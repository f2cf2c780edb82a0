/*
 * Edits one action. loadParams takes the action out of data.mResult, derives its back-fill paths
 * from the title and gives the handler the action's input array and those paths. After that, load
 * and save callbacks go to the handler and completion goes to data.
 */
package com.huawei.wisescenario.dialog.smarthome;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.DeviceDataDialog;
import com.huawei.hiscenario.BaseDeviceParamDialog;
import com.huawei.hiscenario.JsonArrayDataHandler;
import com.huawei.hiscenario.ScenarioActionBase;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

/**
 * 添加一个动作
 *
 */
public class AddOneActionDialog extends BaseDeviceParamDialog<DeviceDataDialog> {
    public JsonArrayDataHandler handler;

    protected AddOneActionDialog() {
        super(null, null);
    }

    @Override
    public void loadParams(JsonObject mDevInfo, DialogParams params, String showVal) {
        // If mResult wraps an "actions" array, its first element becomes the action; otherwise
        // mResult is used as it is.
        JsonArray actions = GsonUtils.optJsonArray(data.mResult, "actions");
        if (actions != null) {
            data.mResult = GsonUtils.getJsonObject(actions, 0);
        }
        String jsonPath = ScenarioActionBase
            .parseBackFillPath(GsonUtils.optString(data.mResult, "title", null),
                params == null || params.getIndex() == 0);
        // A null path becomes "", which splits into a single empty path.
        jsonPath = jsonPath == null ? "" : jsonPath;
        JsonArray input = GsonUtils.getJsonArray(data.mResult, "input");
        handler.dataArray = input;
        // For example, "a,b" gives the paths "a" and "b".
        handler.jsonPaths = jsonPath.split(",");
    }

    @Override
    public Object onLoadData(UIListMetaInfo listInfo) {
        return handler.onLoadData(listInfo);
    }

    @Override
    public void onSaveData(UIWriteBack writeBack) {
        handler.onSaveData(writeBack);
    }

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean autoSave) {
        handler.onSaveConflictData(writeBack, autoSave);
    }

    @Override
    public void onSaveDataDone(String itemId) {
        data.onSaveDataDone(itemId);
    }

    @Override
    public FragmentManager getFragmentManagerForChildren() {
        return getChildFragmentManager();
    }
}
