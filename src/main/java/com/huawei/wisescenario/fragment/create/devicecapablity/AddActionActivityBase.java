/*
 * Base for action-adding screens that routes dialog load and save callbacks through an
 * ActionMapHandler. parseInput must run first, because it creates the handler, loads the
 * presenter's actions and initializes the handler from them, and every other callback dereferences
 * dataDelegate. Save callbacks update the handler first. Where the case calls for it, they then
 * look up the item's JSON as a sub-action or capability action and pass it, with its title, to the
 * presenter's applyWriteBack. Load callbacks return the handler's answers directly.
 */
package com.huawei.wisescenario.fragment.create.devicecapablity;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ValueFunction;
import com.huawei.hiscenario.ActionMapHandler;
import com.huawei.hiscenario.ActionPresenter;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.bean.DialogParams;
import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;
import com.huawei.wisescenario.dialog.smarthome.bean.UIWriteBack;

import org.slf4j.LoggerFactory;

public abstract class AddActionActivityBase<T extends ActionPresenter> extends AddActionEventActivity<T> {
    static {
        LoggerFactory.getLogger(AddActionActivityBase.class);
    }

    public ActionMapHandler dataDelegate;

    public AddActionActivityBase(T t) {
        super(t);
    }

    /**
     * Subclasses can override this to supply a different handler; parseInput calls it anew each
     * time, replacing any earlier handler.
     */
    public ActionMapHandler createDataDelegate() {
        return new ActionMapHandler();
    }

    @Override
    public void parseInput(JsonObject jsonObject, DialogParams dialogParams, String params) {
        dataDelegate = createDataDelegate();
        ActionPresenter presenter = (ActionPresenter) model;
        // Actions are loaded before initActions, so the handler starts from the presenter's paths,
        // input and action array as they stand after loading.
        presenter.loadActions();
        dataDelegate.initActions(presenter.getActionPaths(), presenter.actionInput, presenter.mActionArray);
    }

    // Looks up the JSON for the write-back's item and hands it with its title to the presenter.
    public final void applyJsonToWriteBack(UIWriteBack wb, ValueFunction<String, JsonObject> getter) {
        String id = wb.getId();
        // Falls back to the dialog item's id when the write-back has none; a missing JSON entry
        // ends the method without a write-back.
        if (id == null) {
            id = wb.getDlgItem().getId();
        }
        JsonObject json = getter.apply(id);
        if (json == null) {
            return;
        }
        String title = GsonUtils.optString(json, "title", "");
        if (title == null) {
            return;
        }
        if (model instanceof ActionPresenter) {
            ((ActionPresenter) model).applyWriteBack(wb, json, title);
        }
    }

    @Override
    public void onPreSaveData() {
        ((ActionPresenter) model).onPreSaveData();
    }

    public final void writeBackForSave(UIWriteBack writeBack) {
        applyJsonToWriteBack(writeBack, dataDelegate::getSubAction);
    }

    @Override
    public void onSaveData(UIWriteBack writeBack) {
        dataDelegate.onSaveData(writeBack);
        writeBackForSave(writeBack);
    }

    public final void writeBackForConflict(UIWriteBack writeBack) {
        // Same as writeBackForSave, except that the id is looked up among capability actions
        // instead of sub-actions.
        applyJsonToWriteBack(writeBack, dataDelegate::getCapabilityAction);
    }

    @Override
    public void onSaveConflictData(UIWriteBack writeBack, boolean hasValue) {
        dataDelegate.onSaveConflictData(writeBack, hasValue);
        // The handler always records the conflict choice, but the presenter gets a write-back only
        // when a value was chosen.
        if (hasValue) {
            writeBackForSave(writeBack);
        }
    }

    @Override
    public void onSaveActionEnabled(UIWriteBack writeBack, boolean entryEnable) {
        dataDelegate.onSaveActionEnabled(writeBack, entryEnable);
        if (entryEnable) {
            writeBackForSave(writeBack);
        }
    }

    @Override
    public void onSaveVisitPosition(UIWriteBack writeBack) {
        dataDelegate.onSaveVisitPosition(writeBack);
        // Only the write-back's own id is checked here, so the dialog-item fallback in
        // applyJsonToWriteBack never applies on this path.
        if (!TextUtils.isEmpty(writeBack.getId())) {
            writeBackForConflict(writeBack);
        }
    }

    @Override
    public void onSaveDataDone(String itemId) {
        ((ActionPresenter) model).handleSaveDataDone();
    }

    @Override
    public Object onLoadData(UIListMetaInfo uIListMetaInfo) {
        return dataDelegate.onLoadData(uIListMetaInfo);
    }

    @Override
    public boolean onLoadActionEnabled(UIListMetaInfo uIListMetaInfo) {
        return dataDelegate.onLoadActionEnabled(uIListMetaInfo);
    }

    @Override
    public String onLoadVisitPosition() {
        return dataDelegate.onLoadVisitPosition();
    }

    @Override
    public Object onLoadEventData(UIListMetaInfo uIListMetaInfo) {
        return dataDelegate.onLoadEventData(uIListMetaInfo);
    }
}
