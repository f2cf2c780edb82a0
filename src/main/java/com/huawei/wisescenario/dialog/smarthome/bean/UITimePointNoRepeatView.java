/*
 * Time-point item that switches its view to no-repeat mode after the parent binds it; the null
 * check covers the parent skipping the binding when map libraries are missing.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UITimePointNoRepeatView extends UITimePointView {
    public UITimePointNoRepeatView(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        super.onUpdateUI(holder);
        if (mTimePointView != null) {
            mTimePointView.setNoRepeat(true);
        }
    }
}
