/*
 * Click handler that closes the fault detection activity captured at construction by calling
 * finish on it, whichever view was clicked.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.FaultDetectionActivity;

public class FaultDetectionBackClickListener implements View.OnClickListener {

    public final FaultDetectionActivity activity;

    public FaultDetectionBackClickListener(FaultDetectionActivity faultDetectionActivity) {
        this.activity = faultDetectionActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
