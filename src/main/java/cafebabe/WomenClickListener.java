package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.smarthome.homecommon.R;

/**
 * "Women" row of the body weight user's sex picker: checks it and keeps the choice on the user
 * being edited until the picker is confirmed.
 */
public class WomenClickListener implements View.OnClickListener {
    public final DeviceBodyWeightEditActivity activity;

    public WomenClickListener(DeviceBodyWeightEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menRadio.setSelected(false);
        activity.womenRadio.setSelected(true);
        activity.userData.setSort(activity.getString(R.string.bodyweight_user_women));
    }
}
