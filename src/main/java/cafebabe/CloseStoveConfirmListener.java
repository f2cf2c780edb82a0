package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;

/**
 * "OK" of the ventilator's close-the-stove dialog: keeps the "don't ask again" choice (read back as
 * "nomoreshowdialog") and turns the stove off.
 */
public class CloseStoveConfirmListener implements View.OnClickListener {
    private final DevicekitchenVentilatorActivity activity;

    public CloseStoveConfirmListener(DevicekitchenVentilatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.checkDialog != null) {
            activity.checkDialog.dismiss();
        }
        if (activity.noMoreShowChecked) {
            PreferenceUtil.putBoolean(activity, "nomoreshowdialog", true);
        }
        activity.turnOffStove();
    }
}
