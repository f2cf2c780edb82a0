package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UITimePointNoRepeatView extends UITimePointView {
    public UITimePointNoRepeatView(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public void onUpdateUI(BaseViewHolder holder) {
        super.onUpdateUI(holder);
        mTimePointView.setNoRepeat(true);
    }
}
