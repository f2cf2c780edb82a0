/*
 * A popup row inside a UIRadioGroup whose checked state is the group's selection. Confirming its
 * sub-dialog makes it the chosen item, and its hint is shown only while it is checked.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import cafebabe.RadioItemDefaults;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UIRadioPopupItem extends UIPopupItem implements UIRadioItem {
    public UIRadioPopupItem(UIRadioGroup group) {
        super(group);
    }

    @Override
    public boolean isChecked() {
        return mRadioGroup.isItemChecked(this);
    }

    @Override
    public boolean onSubDlgConfirm() {
        // Clears the cached hint first, then records this row as the group's checked item.
        invalidateHint();
        mRadioGroup.onItemChecked(this);
        return mDlg instanceof UIRadioDlg;
    }

    @Override
    public String getUIResult() {
        // Only a checked row has a display result; UIRadioGroup.getUIResult therefore calls this
        // only on mCheckedItem.
        if (!isChecked()) {
            throw new IllegalStateException("UIRadioPopupItem is unchecked");
        }
        return super.getUIResult();
    }

    @Override
    public void onChecked(boolean shouldCheck) {
        // Delegates to the shared onChecked behaviour in RadioItemDefaults.
        RadioItemDefaults.$default$onChecked(this, shouldCheck);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        updateUIName(holder);

        if (isChecked()) {
            updateUIHint(holder);
        } else {
            clearUIHint(holder);
        }
    }
}
