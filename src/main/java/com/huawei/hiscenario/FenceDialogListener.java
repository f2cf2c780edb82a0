package com.huawei.hiscenario;

import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.wisescenario.dialog.map.fragment.AutoNavigationFenceMapDialog;
import com.huawei.wisescenario.dialog.map.view.FenceView;

/**
 * The fence dialog as the fence view's listener: FenceSeekBarListener sets the dialog's radius and
 * redraws its fence on every progress change, so touch start and stop need no work of their own.
 */
public class FenceDialogListener implements FenceView.FenceChangeListener {
    public final AutoNavigationFenceMapDialog dialog;

    public FenceDialogListener(AutoNavigationFenceMapDialog dialog) {
        this.dialog = dialog;
    }

    public void onStartTrackingTouch(HwSeekBar hwSeekBar) {
    }

    public void onStopTrackingTouch(HwSeekBar hwSeekBar) {
    }
}
