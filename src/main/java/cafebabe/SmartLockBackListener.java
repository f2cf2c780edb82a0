package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddSmartLockActivity;

/**
 * Back button of the smart lock add page: returns to the main screen.
 */
public class SmartLockBackListener implements View.OnClickListener {
    public final AddSmartLockActivity activity;

    public SmartLockBackListener(AddSmartLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddSmartLockActivity.navigateToMain(activity);
    }
}
