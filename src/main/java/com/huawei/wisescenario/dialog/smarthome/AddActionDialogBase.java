/*
 * Drives the action-setting dialog. loadParams creates a handler through the overridable
 * createHandler, has data load its actions and seeds the handler with the action paths, input and
 * array. Load callbacks and saves then go to the handler. After a save or a visit, applyLookup
 * finds the affected item in the handler and passes it, with its title, to data. loadParams has to
 * run before any callback, because mDataHandler is only assigned there.
 */
package com.huawei.wisescenario.dialog.smarthome;

import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.ActionPresenter;
import com.huawei.hiscenario.BaseDeviceParamDialog;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

/**
 * 设置执行动作
 *
 */
public class AddActionDialogBase<T extends ActionPresenter> extends BaseDeviceParamDialog<T> {
    /**
     * 动作数据处理
     */
    public ActionMapHandler mDataHandler;

    /**
     * 设置执行动作
     *
     * @param bundle    bundle
     * @param dialogAdjust dialogAdjust
     */
    public AddActionDialogBase(DialogParams bundle, T dialogAdjust) {
        super(bundle, dialogAdjust);
    }

    /**
     * 初始化handler
     *
     * @return ActionMapHandler
     */
    public ActionMapHandler createHandler() {
        // Subclasses override this to supply their own handler; it is called on every loadParams,
        // so each load replaces the previous handler.
        return new ActionMapHandler();
    }

    @Override
    public void loadParams(JsonObject mDevInfo, DialogParams params, String showVal) {
        mDataHandler = createHandler();
        // Called before the handler reads data's action paths, input and array.
        data.loadActions();
        mDataHandler.initActions(data.getActionPaths(), data.actionInput, data.mActionArray);
    }

    @Override
    public boolean onLoadActionEnabled(UIListMetaInfo listInfo) {
        return mDataHandler.onLoadActionEnabled(listInfo);
    }

    @Override
    public String onLoadVisitPosition() {
        return mDataHandler.onLoadVisitPosition();
    }

    @Override
    public Object onLoadEventData(UIListMetaInfo listInfo) {
        return mDataHandler.onLoadEventData(listInfo);
    }

    @Override
    public Object onLoadData(UIListMetaInfo listInfo) {
        return mDataHandler.onLoadData(listInfo);
    }

    @Override
    public void onPreSaveData() {
        data.onPreSaveData();
    }

    @Override
    public void onSaveActionEnabled(UIWriteBack writeBack, boolean isAutoSave) {
        mDataHandler.onSaveActionEnabled(writeBack, isAutoSave);
        // Only auto-saves write the chosen item back at once.
        if (isAutoSave) {
            applySaveResult(writeBack);
        }
    }

    @Override
    public void onSaveVisitPosition(UIWriteBack writeBack) {
        mDataHandler.onSaveVisitPosition(writeBack);
        // A write-back with a null or empty id is skipped here, so the fallback in applyLookup to
        // the dlg item's id only comes into play for saves.
        if (!TextUtils.isEmpty(writeBack.getId())) {
            applyVisitResult(writeBack);
        }
    }

    @Override
    public void onSaveData(UIWriteBack writeBack) {
        mDataHandler.onSaveData(writeBack);
        // Unlike the conflict and enabled saves, a plain save always writes its result back.
        applySaveResult(writeBack);
    }

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean isAutoSave) {
        mDataHandler.onSaveConflictData(writeBack, isAutoSave);
        if (isAutoSave) {
            applySaveResult(writeBack);
        }
    }

    @Override
    public void onSaveDataDone(String itemId) {
        // The item id is not used; data finishes the save itself.
        data.handleSaveDataDone();
    }

    public final void applyVisitResult(UIWriteBack writeBack) {
        // Visit results are resolved through getCapabilityAction.
        applyLookup(writeBack, mDataHandler::getCapabilityAction);
    }

    public final void applySaveResult(UIWriteBack writeBack) {
        // Save results are resolved through getSubAction.
        applyLookup(writeBack, mDataHandler::getSubAction);
    }

    /**
     * Resolves the item for a position and passes it, with its title, to data; a missing item
     * ends the lookup quietly.
     */
    public final void applyLookup(UIWriteBack writeBack, ValueFunction<String, JsonObject> valueFunction) {
        String position = writeBack.getId();
        // Falls back to the dlg item's id when the write-back carries none.
        if (position == null) {
            position = writeBack.getDlgItem().getId();
        }

        JsonObject item = valueFunction.apply(position);
        if (item == null) {
            return;
        }
        // A missing title yields "", so an item without a title is still written back, with empty
        // text.
        String resultText = GsonUtils.optString(item, "title", "");
        if (resultText == null) {
            return;
        }
        data.applyWriteBack(writeBack, item, resultText);
    }

    @Override
    public FragmentManager getFragmentManagerForChildren() {
        return getChildFragmentManager();
    }
}
