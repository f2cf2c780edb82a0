package cafebabe;

import com.huawei.smarthome.deviceadd.fragment.HandItemFragment;
import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceListActivity;

/**
 * The manual-add list page as the device fragment's listener: the fragment reaches the page
 * through it.
 */
public class DeviceListListenerImpl implements HandItemFragment.DeviceListListener {
    public final HandDeviceListActivity activity;

    public DeviceListListenerImpl(HandDeviceListActivity activity) {
        this.activity = activity;
    }
}
