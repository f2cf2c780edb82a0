package cafebabe;

import android.view.View;

import com.huawei.app.devicecontrol.activity.devices.weight.DeviceBodyWeightEditActivity;
import com.huawei.smarthome.devicecontrol.R;

/**
 * "Men" row of the body weight user's sex picker: checks it and keeps the choice on the user
 * being edited until the picker is confirmed.
 */
public class MenClickListener implements View.OnClickListener {
    public final DeviceBodyWeightEditActivity activity;

    public MenClickListener(DeviceBodyWeightEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.menRadio.setSelected(true);
        activity.womenRadio.setSelected(false);
        activity.userData.setSort(activity.getString(R.string.bodyweight_user_men));
    }
}
