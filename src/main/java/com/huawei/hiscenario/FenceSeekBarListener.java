/*
 * Relays seek bar events from a fence view to the listener registered on it, which must be a
 * FenceDialogListener since it is cast to that type. On each progress change it first resizes the
 * fence on the dialog's map and redraws it around the current camera target. It then updates the
 * view's level, which happens even when no listener is registered. Touch start and stop are passed
 * straight through.
 */
package com.huawei.hiscenario;

import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationFenceMapDialog;
import com.huawei.wisescenario.dialog.map.view.FenceView;

public class FenceSeekBarListener implements HwSeekBar.OnSeekBarChangeListener
{
    public final FenceView fenceView;

    public FenceSeekBarListener(FenceView fenceView2) {
        this.fenceView = fenceView2;
    }

    @Override // com.huawei.uikit.hwseekbar.widget.HwSeekBar.OnSeekBarChangeListener
    public void onProgressChanged(HwSeekBar hwSeekBar, int i, boolean z) {
        if (FenceView.getOnSeekBarChangeListener(this.fenceView) != null) {
            FenceDialogListener fenceDialogListener = (FenceDialogListener) FenceView.getOnSeekBarChangeListener(this.fenceView);
            // The radius grows by 100 per progress step from a base of 500, so progress 0 gives
            // 500 and progress 3 gives 800.
            AutoNavigationFenceMapDialog.applyRadius(fenceDialogListener.dialog, (i * 100) + 500);
            AutoNavigationFenceMapDialog.redrawFence(fenceDialogListener.dialog, fenceDialogListener.dialog.mAMap.getCameraPosition().target);
        }
        FenceView.updateLevel(this.fenceView, i);
    }

    @Override // com.huawei.uikit.hwseekbar.widget.HwSeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(HwSeekBar hwSeekBar) {
        if (FenceView.getOnSeekBarChangeListener(this.fenceView) != null) {
            ((FenceDialogListener) FenceView.getOnSeekBarChangeListener(this.fenceView)).onStartTrackingTouch(hwSeekBar);
        }
    }

    @Override // com.huawei.uikit.hwseekbar.widget.HwSeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(HwSeekBar hwSeekBar) {
        if (FenceView.getOnSeekBarChangeListener(this.fenceView) != null) {
            ((FenceDialogListener) FenceView.getOnSeekBarChangeListener(this.fenceView)).onStopTrackingTouch(hwSeekBar);
        }
    }
}
