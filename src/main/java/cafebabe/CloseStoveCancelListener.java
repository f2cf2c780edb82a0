/*
 * Dismisses the ventilator activity's close-the-stove dialog on cancel, leaving the stove alone
 * and the "don't ask again" choice unsaved.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;

/**
 * "Cancel" of the ventilator's close-the-stove dialog: the stove stays on.
 */
public class CloseStoveCancelListener implements View.OnClickListener {
    private final DevicekitchenVentilatorActivity activity;

    public CloseStoveCancelListener(DevicekitchenVentilatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The activity's dialog may be null; the click then does nothing.
        if (activity.checkDialog != null) {
            activity.checkDialog.dismiss();
        }
    }
}
