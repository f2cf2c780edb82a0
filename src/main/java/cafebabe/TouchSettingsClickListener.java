/*
 * Click handler for the double-click settings page that assigns play/pause to the right side,
 * first updating the shown state and then storing the action through setDoubleClickAction.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.touchsettings.DoubleClickFragment;

public class TouchSettingsClickListener implements View.OnClickListener {
    public final DoubleClickFragment touchSettings;

    public TouchSettingsClickListener(DoubleClickFragment touchSettings) {
        this.touchSettings = touchSettings;
    }

    @Override
    public void onClick(View v) {
        // A checked play/pause button means the action is already set, so the click does nothing.
        if (!this.touchSettings.rightPlayPauseButton.getChecked()) {
            this.touchSettings.updateState(this.touchSettings.rightSide, this.touchSettings.actionPlayPause);
            DoubleClickFragment.setDoubleClickAction(this.touchSettings, this.touchSettings.rightSide, this.touchSettings.actionPlayPause);
        }
    }
}
