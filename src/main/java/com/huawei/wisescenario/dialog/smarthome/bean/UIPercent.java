/*
 * Handles a seek bar whose tip shows the current progress as a percentage; progress 40, for
 * example, shows "40%".
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class UIPercent extends UISeekBar {
    public UIPercent(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public void onUpdateUI(BaseViewHolder viewHolder) {
        super.onUpdateUI(viewHolder);
        mSeekBarView.setOnSeekBarValueChangeListener((seekBar, progress, isFromUser) -> {
            seekBar.setTipText((progress + "%"));
        });
    }
}
