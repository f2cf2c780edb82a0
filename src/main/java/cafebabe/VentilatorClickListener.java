/*
 * Routes each click on its view to the static toggleSwitch of the ventilator activity given at
 * construction; the clicked view is ignored.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.DevicekitchenVentilatorActivity;

public class VentilatorClickListener implements View.OnClickListener {
    public final DevicekitchenVentilatorActivity ventilatorActivity;

    public VentilatorClickListener(DevicekitchenVentilatorActivity activity) {
        this.ventilatorActivity = activity;
    }

    @Override
    public void onClick(View v) {
        DevicekitchenVentilatorActivity.toggleSwitch(ventilatorActivity);
    }
}
