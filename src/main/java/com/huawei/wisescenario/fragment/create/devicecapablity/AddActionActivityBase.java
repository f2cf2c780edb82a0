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

    public ActionMapHandler createDataDelegate() {
        return new ActionMapHandler();
    }

    @Override
    public void parseInput(JsonObject jsonObject, DialogParams dialogParams, String str) {
        // A fresh delegate is created on each parse so actions from a previous input are not kept.
        dataDelegate = createDataDelegate();
        ActionPresenter presenter = (ActionPresenter) model;
        presenter.loadActions();
        dataDelegate.initActions(presenter.getActionPaths(), presenter.actionInput, presenter.mActionArray);
    }

    // Looks up the JSON for the write-back's item and hands it with its title to the presenter.
    public final void applyJsonToWriteBack(UIWriteBack wb, ValueFunction<String, JsonObject> getter) {
        String id = wb.getId();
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

    public final void writeBackForSave(UIWriteBack uIWriteBack) {
        applyJsonToWriteBack(uIWriteBack, dataDelegate::getSubAction);
    }

    @Override
    public void onSaveData(UIWriteBack uIWriteBack) {
        // The delegate stores the value before the presenter sees the write-back, so the presenter
        // reads the updated state.
        dataDelegate.onSaveData(uIWriteBack);
        writeBackForSave(uIWriteBack);
    }

    public final void writeBackForConflict(UIWriteBack uIWriteBack) {
        applyJsonToWriteBack(uIWriteBack, dataDelegate::getCapabilityAction);
    }

    @Override
    public void onSaveConflictData(UIWriteBack uIWriteBack, boolean z) {
        dataDelegate.onSaveConflictData(uIWriteBack, z);
        // Only a confirmed conflict choice is forwarded to the presenter; the delegate records it
        // either way.
        if (z) {
            writeBackForSave(uIWriteBack);
        }
    }

    @Override
    public void onSaveActionEnabled(UIWriteBack uIWriteBack, boolean z) {
        dataDelegate.onSaveActionEnabled(uIWriteBack, z);
        if (z) {
            writeBackForSave(uIWriteBack);
        }
    }

    @Override
    public void onSaveVisitPosition(UIWriteBack uIWriteBack) {
        dataDelegate.onSaveVisitPosition(uIWriteBack);
        // Visit positions without an id are stored only in the delegate; with an id the capability
        // action JSON is used, not the sub-action.
        if (!TextUtils.isEmpty(uIWriteBack.getId())) {
            writeBackForConflict(uIWriteBack);
        }
    }

    @Override
    public void onSaveDataDone(String str) {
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
