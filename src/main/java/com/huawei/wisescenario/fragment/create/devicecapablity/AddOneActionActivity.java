/*
 * Backs a device action screen whose list rows read and write one JSON array through a
 * JsonArrayDataHandler. parseInput picks the first entry of the model's "actions" array when
 * present and takes its "input" array. It turns the title into comma-separated JSON paths and
 * hands the array and paths to the handler. parseInput therefore has to run before the load and
 * save callbacks, which all go to the handler except the final save, which goes to the model.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.DeviceDataDialog;
import com.huawei.hiscenario.JsonArrayDataHandler;
import com.huawei.hiscenario.ScenarioActionBase;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import org.slf4j.LoggerFactory;

public class AddOneActionActivity extends AddActionEventActivity<DeviceDataDialog> {
    static {
        LoggerFactory.getLogger(AddOneActionActivity.class);
    }

    /**
     * Shared between parseInput, which sets its dataArray and jsonPaths, and the load and save
     * callbacks, which read and write through it.
     */
    public JsonArrayDataHandler actionHelper = new JsonArrayDataHandler();

    public AddOneActionActivity() {
        super(new DeviceDataDialog());
    }

    @Override
    public void parseInput(JsonObject dataInfo, DialogParams params, String previousJson) {
        // A result that wraps an "actions" array is replaced by its first action. Without that
        // array, mResult is used as it is.
        JsonArray actions = GsonUtils.optJsonArray(model.mResult, "actions");
        if (actions != null) {
            model.mResult = GsonUtils.getJsonObject(actions, 0);
        }
        // The second argument is true when no params were given or the params index is 0.
        String title = ScenarioActionBase.parseBackFillPath(GsonUtils.optString(model.mResult, "title", null),
            params == null || params.getIndex() == 0);

        // A missing title becomes "", which split turns into the one-element array [""]; a title
        // of "a,b" gives ["a","b"].
        String path = title == null ? "" : title;
        JsonArray array = GsonUtils.getJsonArray(model.mResult, "input");

        actionHelper.dataArray = array;
        actionHelper.jsonPaths = path.split(",");
    }

    @Override
    public void onSaveDataDone(String stringContent) {
        // The finished display string goes to the model, not to actionHelper.
        this.model.onSaveDataDone(stringContent);
    }

    @Override
    public Object onLoadData(UIListMetaInfo uiListMetaInfo) {
        return actionHelper.onLoadData(uiListMetaInfo);
    }

    @Override
    public void onSaveData(UIWriteBack uiWriteBack) {
        actionHelper.onSaveData(uiWriteBack);
    }

    @Override
    public void onSaveConflictData(UIWriteBack uiWriteBack, boolean isCheck) {
        actionHelper.onSaveConflictData(uiWriteBack, isCheck);
    }
}
