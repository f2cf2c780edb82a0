/*
 * Routes every event of a record seek bar, whether progress change, touch start or touch end, to
 * the same onSeekBarChanged call.
 */
package com.huawei.hiscenario;

import com.huawei.uikit.hwseekbar.widget.HwSeekBar;
import com.huawei.wisescenario.dialog.record.RecordSeekBar;

public class RecordSeekBarListener implements HwSeekBar.OnSeekBarChangeListener {
    public final RecordSeekBar recordSeekBar;

    public RecordSeekBarListener(RecordSeekBar recordSeekBar) {
        this.recordSeekBar = recordSeekBar;
    }

    @Override // com.huawei.uikit.hwseekbar.widget.HwSeekBar.OnSeekBarChangeListener
    public void onProgressChanged(HwSeekBar hwSeekBar, int progress, boolean fromUser) {
        // Neither the progress value nor the user flag is passed on; onSeekBarChanged receives
        // only the seek bar.
        RecordSeekBar.onSeekBarChanged(this.recordSeekBar);
    }

    @Override // com.huawei.uikit.hwseekbar.widget.HwSeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(HwSeekBar hwSeekBar) {
        RecordSeekBar.onSeekBarChanged(this.recordSeekBar);
    }

    @Override // com.huawei.uikit.hwseekbar.widget.HwSeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(HwSeekBar hwSeekBar) {
        RecordSeekBar.onSeekBarChanged(this.recordSeekBar);
    }
}
