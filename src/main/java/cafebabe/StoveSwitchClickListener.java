package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;

/**
 * Forwards a click on the stove switch button to the activity's close-stove prompt.
 */
public class StoveSwitchClickListener implements View.OnClickListener {
    public final DevicekitchenVentilatorActivity ventilatorActivity;

    public StoveSwitchClickListener(DevicekitchenVentilatorActivity activity) {
        this.ventilatorActivity = activity;
    }

    @Override
    public void onClick(View v) {
        DevicekitchenVentilatorActivity.showCloseKitchenDialog(ventilatorActivity);
    }
}
