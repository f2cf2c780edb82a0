/*
 * Provides the "more" row of a checkbox dialog. Its sub-dialog is always a new UICheckDlg, and its
 * confirm test asks that sub-dialog's canBeConfirmedImpl directly. Going there directly skips the
 * parent-type shortcut in UICheckDlg.canBeConfirmed.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonObject;
import com.huawei.hiscenario.common.util.FindBugs;

public class UICheckPopupItem extends UIPopupItem
{
    public UICheckPopupItem(UIDlg parent)
    {
        super(parent);
    }

    @Override
    public UIDlg newSubDlg(JsonObject json)
    {
        return new UICheckDlg(this);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder)
    {
        // The row shows only its name and hint.
        updateUIName(holder);
        updateUIHint(holder);
    }

    @Override
    public boolean canDlgBeConfirmed()
    {
        UICheckDlg checkDlg = (UICheckDlg) FindBugs.cast(mSubDlg);
        return checkDlg.canBeConfirmedImpl();
    }
}
