/*
 * Handles a dialog row that opens a sub-dialog and shows that sub-dialog's hint as its indicator.
 * parseJson reads display options and builds the sub-dialog from the definition named by "next".
 * Result, load and save calls are delegated to the sub-dialog, except that value dialogs exchange
 * their value with the dialog window. The hint is cached and re-read from the sub-dialog only when
 * it is marked invalid, for example after the sub-dialog is confirmed.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import android.view.Gravity;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;

import java.util.Objects;

public class UIPopupItem extends UIDlgItem {
    /**
     * Set by parseSubDlg and used by nearly every method, so this item must be parsed before use.
     */
    public UIDlg mSubDlg;
    public boolean mAddNameToUIResult;
    /**
     * Defaults to "-" in parseJson and is placed between the alias name and the sub-dialog text.
     */
    public String mUIResultSeparator;

    public UIPopupItem(UIDlg uiDlg) {
        super(uiDlg);
    }

    public UIPopupItem(UIRadioGroup uiRadioGroup) {
        super(uiRadioGroup);
    }

    public UIPopupItem(UIConflictGroup group) {
        super(group);
    }

    public final void clearUIHint(BaseViewHolder viewHolder) {
        viewHolder.setText(R.id.tv_indicator, "");
    }

    @Override
    public Object getInnerResult() {
        return mSubDlg.getInnerResult();
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public Object getResult() {
        return mSubDlg.getResult();
    }

    public final UIDlg getSubDlg() {
        return mSubDlg;
    }

    @Override
    public String getUIResult() {
        // A null result from the sub-dialog throws NullPointerException here instead of producing
        // "null" text.
        String uiResult = Objects.requireNonNull(mSubDlg.getUIResult());
        if (mAddNameToUIResult) {
            if (uiResult.isEmpty()) {
                // For example, with alias "Brightness", separator "-" and sub-result "50%" the
                // text joins them with "-"; an empty sub-result gives just "Brightness".
                uiResult = aliasName;
            } else {
                uiResult = StringUtils2.appendSeparated(new StringBuilder().append(aliasName), mUIResultSeparator, uiResult);
            }
        }
        return uiResult;
    }

    @Override
    public void loadData() {
        // Value dialogs do not load themselves; the window supplies the value, which is pushed
        // into the sub-dialog.
        if (mSubDlg.isValueDlg()) {
            // Value dialogs take their value from the dialog window.
            Object value = getDlgWnd().onLoadData(this);
            mSubDlg.setValue(value);
        } else {
            mSubDlg.loadData();
        }
    }

    @Override
    public void loadState(JsonObject json) {
        // Clearing the hint makes the next UI update take a fresh hint from the sub-dialog, if
        // isHintInvalid treats null as invalid.
        hint = null;
    }

    public UIDlg newSubDlg(JsonObject json) throws ScenarioException {
        return UIDlg.newDlgImpl(json, this);
    }

    @Override
    public void onClick() {
        getDlgWnd().showDlg(mSubDlg, true, false);
    }

    public boolean onSubDlgCancel() {
        return false;
    }

    public boolean onSubDlgConfirm() {
        // Marks the cached hint stale so the row shows the newly confirmed choice. Returning false
        // is the default for both confirm and cancel.
        invalidateHint();
        return false;
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        updateUIName(viewHolder);
        updateUIHint(viewHolder);
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(json, ctx);
        mAddNameToUIResult = GsonUtils.optBoolean(json, "addNameToUIResult", true);
        mUIResultSeparator = GsonUtils.optString(json, "uiResultSeparator", "-");
        conflictType = GsonUtils.optString(json, "conflictType", "");
        parseSubDlg(json, ctx);
    }

    public void parseSubDlg(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        // The "next" field names the sub-dialog definition in the context. The new sub-dialog is
        // parsed with the same context and registered as a child of the owning dialog.
        JsonObject subDlgJson = ctx.getDlgImpl(GsonUtils.getString(json, "next"));
        mSubDlg = newSubDlg(subDlgJson);
        mSubDlg.parseJson(subDlgJson, ctx);
        UIDlg dlg = mDlg;
        dlg.addChild(mSubDlg);
    }

    @Override
    public void resetState(JsonObject json) {
        this.loadState(json);
        // Unlike loadState, reset leaves an empty hint rather than null.
        hint = "";
    }

    @Override
    public void saveData() {
        if (mSubDlg.isValueDlg()) {
            // Value dialogs report their outer and inner results to the window as a write-back
            // bound to this item.
            UIWriteBack back = new UIWriteBack();
            back.dlgItem = this;
            back.value = mSubDlg.getResult();
            back.innerValue = mSubDlg.getInnerResult();
            getDlgWnd().onSaveData(back);
        } else {
            mSubDlg.saveData();
        }
    }

    @Override
    public void saveState(JsonObject json) {
    }

    public final void updateUIHint(BaseViewHolder viewHolder) {
        if (isHintInvalid()) {
            hint = Objects.requireNonNull(mSubDlg.getHint());
        }
        viewHolder.setText(R.id.tv_indicator, hint);
        TextView indicator = (TextView) viewHolder.getView(R.id.tv_indicator);
        // Posted so the line count is measured after layout. Wrapped text is aligned to the start,
        // and a single line to the end.
        indicator.post(() -> indicator.setGravity(indicator.getLineCount() > 1 ? Gravity.START : Gravity.END));
    }
}
