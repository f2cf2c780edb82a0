/*
 * Click handler that sets the right side's double-click action to none. If that button is already
 * checked it returns at once, so nothing is updated or sent again.
 */
package cafebabe;

import android.view.View;

import com.huawei.perrier.ota.fiji.touchsettings.DoubleClickFragment;

public class RightNoneDoubleClickListener implements View.OnClickListener {
    public final DoubleClickFragment settings;

    public RightNoneDoubleClickListener(final DoubleClickFragment settings) {
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        if (settings.rightNoneButton.getChecked()) {
            return;
        }
        // The fragment's state is updated first, then the same side and action are passed to
        // setDoubleClickAction.
        settings.updateState(settings.rightSide, settings.actionNone);
        DoubleClickFragment.setDoubleClickAction(settings, settings.rightSide,
                settings.actionNone);
    }
}
