package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;

/**
 * Forwards a click on the light button to the activity's static light toggle, passing the activity captured at construction.
 */
public class LightClickListener implements View.OnClickListener {
    public final DevicekitchenVentilatorActivity ventilatorActivity;

    public LightClickListener(DevicekitchenVentilatorActivity activity) {
        this.ventilatorActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // Static method taking the activity as an argument, so this listener holds the activity's
        // reference.
        DevicekitchenVentilatorActivity.toggleLight(ventilatorActivity);
    }
}
