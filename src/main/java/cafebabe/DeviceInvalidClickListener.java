package cafebabe;

import com.huawei.smarthome.activity.WaitingActivity;

/**
 * "I know" on the invalid device dialog: closes the dialog and leaves the waiting page.
 */
public class DeviceInvalidClickListener extends DialogOkListener {
    public DeviceInvalidClickListener(WaitingActivity activity) {
        super(activity);
    }
}
