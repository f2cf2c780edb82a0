package cafebabe;

import android.text.TextUtils;

import com.huawei.perrier.ota.eyewear.activity.EyewearMainActivity;

/**
 * Posted when the glasses the page targets report that they are connecting (device state 2) while
 * the page still shows "not connected": the page moves to its connecting state, unless the target
 * changed or the state moved on in the meantime.
 */
public class DeviceStateRunnable implements Runnable {
    public final EyewearMainActivity activity;

    public final String address;

    public DeviceStateRunnable(EyewearMainActivity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.mConnectState != 0
            || !TextUtils.equals(address, activity.mConnectAddress)) {
            return;
        }
        activity.setConnectState(2);
    }
}
