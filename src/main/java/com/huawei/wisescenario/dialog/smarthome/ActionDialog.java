/*
 * Edits a device's scenario actions by handing list loading and saving to an ActionMapHandler.
 * initDialog seeds the handler from dataInfo and from the current actions turned into a JSON
 * array, and the load and save callbacks pass straight through to it. When a save finishes, the
 * dialog builds its display text from the handler's preName and the chosen item id, reloads its
 * actions list from the handler's JSON and calls notifyParams.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.bean.scene.ScenarioAction;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ActionDialog extends SmartHomeDialog {
    public static final Logger LOG = LoggerFactory.getLogger(ActionDialog.class);
    /**
     * Holds the working action JSON; onSaveDataDone reads its mActions and preName back.
     */
    public final ActionMapHandler actionHandler = new ActionMapHandler();

    /**
     * Builds the dialog without running initUi, so the handler is not seeded until initDialog is
     * called.
     */
    public ActionDialog() {
    }

    /**
     * @param devInfo devInfo
     * @param dialogParams 弹窗参数
     * @param isAdd isAdd
     */
    public ActionDialog(JsonObject devInfo, DialogParams dialogParams, String isAdd) {
        super(devInfo, dialogParams, isAdd);
        // initUi runs after the superclass constructor, so fields set there (such as dataInfo and
        // actions) are ready before the handler is fed.
        initUi(devInfo, dialogParams, isAdd);
    }

    @Override
    public void initDialog(JsonObject devInfo, DialogParams dialogParams, String isAdd) {
        // The action list is turned into a Gson tree and read as an array, so the handler works on
        // JSON rather than on ScenarioAction beans.
        actionHandler.initActions(isAdd, dataInfo,
            GsonUtils.toJsonTree(actions).getAsJsonArray());
    }

    @Override
    public FragmentManager getFragmentManagerForChildren() {
        return getChildFragmentManager();
    }

    @Override
    public Object onLoadData(UIListMetaInfo listInfo) {
        return actionHandler.onLoadData(listInfo);
    }

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean autoSave) {
        actionHandler.onSaveConflictData(writeBack, autoSave);
    }

    @Override
    public void onSaveData(UIWriteBack writeBack) {
        actionHandler.onSaveData(writeBack);
    }

    @Override
    public void onSaveDataDone(String itemId) {
        // For example, preName "Light" and itemId "On" give showValue "Light-On"; with an empty
        // preName it is just "On".
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(actionHandler.preName)) {
            stringBuilder.append(actionHandler.preName).append("-");
        }
        stringBuilder.append(itemId);
        showValue = stringBuilder.toString();
        try {
            // If parsing fails, actions keeps its previous list and notifyParams still runs.
            actions = GsonUtils.fromJson(GsonUtils.getJsonArray(actionHandler.mActions, "actions"),
                new ActionListTypeToken().getType());
        } catch (ScenarioException e) {
            LOG.error("parse jsonActions failed");
        }
        notifyParams();
    }

    /**
     * This subclass keeps the List<ScenarioAction> type argument at run time, so Gson can build
     * ScenarioAction elements.
     */
    public static class ActionListTypeToken extends TypeToken<List<ScenarioAction>> {
    }
}
