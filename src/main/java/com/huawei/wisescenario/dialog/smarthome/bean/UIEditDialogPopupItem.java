/*
 * A popup row that collects free text through an edit dialog and keeps it in the inherited hint
 * field. A click opens the dialog with the name as prompt and the current text, limited to 100
 * characters. Confirming stores the text, reports the row to its conflict group as checked when
 * the text is non-empty, and redraws the row. The text is the result, it is wrapped as {type:
 * "edit", text} for the inner result, and it is saved as "text" under the item's id.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.DialogFragmentCallback;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.StringUtils2;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.wisescenario.dialog.smarthome.EditDlg;

public class UIEditDialogPopupItem extends UIPopupItem implements UIConflictItem {
    public static final int MAX_CHAR = 100;

    public UIEditDialogPopupItem(UIDlg dlg) {
        super(dlg);
    }

    public UIEditDialogPopupItem(UIConflictGroup conflictGroup) {
        super(conflictGroup);
    }

    @Override
    public void onClick() {
        String dlgHint = this.name;
        String text = this.hint;
        // The limit 100 equals MAX_CHAR.
        EditDlg dlg = EditDlg.newInstance(new EditDlg.Params(dlgHint, text, null, null, 100));
        dlg.setOnBtnClickListener(new DialogFragmentCallback<EditDlg>() {
            @Override
            public void onConfirm(EditDlg dlgFragment) {
                dlgFragment.dismiss();
                UIEditDialogPopupItem.this.hint = dlgFragment.getText();
                UIEditDialogPopupItem item = UIEditDialogPopupItem.this;
                // Empty text reports the row as unchecked, so clearing the text releases it in the
                // conflict group.
                item.onConflictItemChecked(!item.hint.isEmpty());
                UIEditDialogPopupItem.this.notifyItemChanged();
            }
        });
        dlg.show(getDlgWnd().getFragmentManagerForChildren(), dlg.getClass().getName());
    }

    public void saveState(JsonObject state) {
        JsonObject dp = new JsonObject();
        GsonUtils.put(state, this.mInnerId, dp);
        GsonUtils.put(dp, "text", this.hint);
    }

    @Override
    public Object getInnerResult() {
        JsonObject result = StringUtils2.F("type", "edit");
        result.addProperty("text", this.hint);
        return result;
    }

    public void loadState(JsonObject state) {
        JsonObject dp = GsonUtils.getJsonObject(state, this.mInnerId);
        this.hint = GsonUtils.getString(dp, "text");
    }

    @Override
    public Object getResult() {
        return this.hint;
    }

    @Override
    public String getUIResult() {
        // For example, name "Note", separator "-" and text "hi" give "Note-hi". Empty text shows
        // just "Note".
        if (!this.mAddNameToUIResult) {
            return this.hint;
        }
        return this.hint.isEmpty() ? this.name : this.name + this.mUIResultSeparator + this.hint;
    }

    @Override
    public void onUpdateUI(BaseViewHolder vh) {
        updateUIName(vh);
        updateUIHint(vh);
    }

    @Override
    public void parseJson(JsonObject json, UIParseCtx ctx) throws ScenarioException {
        super.parseJson(json, ctx);
        // Runs after the base parse and replaces any JSON hint, so the text starts empty and
        // non-null for the isEmpty checks.
        this.hint = "";
    }

    @Override
    public void parseSubDlg(JsonObject subDlg, UIParseCtx ctx) {
    }

    @Override
    public boolean loadConflictData() {
        Object data = getDlgWnd().onLoadData(this);
        if (!(data instanceof JsonObject)) {
            return false;
        }
        JsonObject edit = (JsonObject) data;
        if (!"edit".equals(GsonUtils.optString(edit, "type", ""))) {
            return false;
        }
        this.hint = GsonUtils.optString(edit, "text", "");
        return !this.hint.isEmpty();
    }

    @Override
    public void clearForConflict() {
        // Cleared to "" rather than null, so getUIResult and the isEmpty checks keep working.
        this.hint = "";
    }
}
