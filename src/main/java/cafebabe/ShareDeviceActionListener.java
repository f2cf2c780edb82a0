package cafebabe;

import com.huawei.smarthome.family.activity.FamilyAndShareDeviceActivity;

/**
 * Delete action of a shared-device row: the adapter reads the page from it to cancel the share.
 */
public class ShareDeviceActionListener implements FamilyAndShareDeviceActivity.DeleteActionListener {
    public final FamilyAndShareDeviceActivity activity;

    public ShareDeviceActionListener(FamilyAndShareDeviceActivity activity) {
        this.activity = activity;
    }
}
