package cafebabe;

import android.view.View;

import com.huawei.smarthome.deviceadd.subdevice.activity.AddSmartLockActivity;

/**
 * Next button of the smart lock add page: opens the countdown page.
 */
public class SmartLockNextListener implements View.OnClickListener {
    public final AddSmartLockActivity activity;

    public SmartLockNextListener(AddSmartLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AddSmartLockActivity.navigateToCountdown(activity);
    }
}
