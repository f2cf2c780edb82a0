/*
 * Seek-bar item backed by a BrightnessView, reported as item type 15. Its UI result is the current
 * progress as text, and clicks do nothing.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huawei.hiscenario.ui.view.lightbrightnessview.BrightnessView;

public class UIBrightnessBar extends UISeekBar<BrightnessView> {

    public UIBrightnessBar(UIDlg dlg) {
        super(dlg);
    }

    @Override
    public int getItemType() {
        return 15;
    }

    @Override
    public void onClick() {
        // do nothing
    }

    @Override
    public void onUpdateUI(BaseViewHolder helper) {
        super.onUpdateUI(helper);
        // After the base update, the view gets the dialog window's child fragment manager each
        // time it is bound.
        mSeekBarView.setFragmentManager(getDlgWnd().getFragmentManagerForChildren());
    }

    @Override
    public String getUIResult() {
        return String.valueOf(mProgress);
    }
}
