/*
 * Ignores which view was clicked and ends the held multiple-devices H5 page with finish(), so one
 * instance can serve any close control on that page.
 */
package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.MultipleDevicesH5BaseActivity;

/**
 * Closes the given activity when the view is clicked.
 */
public class MultipleDevicesBackClickListener implements View.OnClickListener {
    public final MultipleDevicesH5BaseActivity activity;

    public MultipleDevicesBackClickListener(MultipleDevicesH5BaseActivity multipleDevicesH5BaseActivity) {
        activity = multipleDevicesH5BaseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
