/*
 * Radio popup item whose sub-dialog comes from the parse context under the entry's "next" key. If
 * that dialog parses to no drawable items, it is replaced by one built from a bundled raw JSON
 * resource, so the popup still has content. The chosen sub-dialog is then registered as a child of
 * the owning dialog.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.google.gson.JsonObject;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.AppContext;
import com.huawei.hiscenario.common.util.FileUtils;
import com.huawei.hiscenario.common.util.GsonUtils;
import com.huawei.hiscenario.core.R;

public class UIUserListPopupItem extends UIRadioPopupItem {
    public UIUserListPopupItem(UIRadioGroup group) {
        super(group);
    }

    @Override
    public void parseSubDlg(JsonObject jsonObj, UIParseCtx ctx) throws ScenarioException {
        String next = GsonUtils.getString(jsonObj, "next");
        JsonObject subDlgObj = ctx.getDlgImpl(next);
        mSubDlg = newSubDlg(subDlgObj);
        mSubDlg.parseJson(subDlgObj, ctx);
        // The fallback is parsed with the same context as the original dialog.
        if (mSubDlg.mDrawableItems.isEmpty()) {
            String emptyUserList = FileUtils.readInputStream(
                AppContext.getContext().getResources().openRawResource(R.raw.hiscenario_ui_empty_door_user));
            subDlgObj = GsonUtils.fromJson(emptyUserList, JsonObject.class);
            mSubDlg = newSubDlg(subDlgObj);
            mSubDlg.parseJson(subDlgObj, ctx);
        }
        // Only the sub-dialog finally kept is registered; a discarded empty one is not added.
        mDlg.addChild(mSubDlg);
    }
}
