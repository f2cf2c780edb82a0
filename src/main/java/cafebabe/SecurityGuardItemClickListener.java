/*
 * Implements the adapter's DeleteListener for the security guard result activity; it holds a
 * reference to that activity and declares no methods of its own.
 */
package cafebabe;

import com.huawei.smarthome.mine.securityguard.SecurityGuardDeviceResultActivity;
import com.huawei.smarthome.mine.securityguard.adapter.DeviceAddedItemAdapter;

public class SecurityGuardItemClickListener implements DeviceAddedItemAdapter.DeleteListener {
    public final SecurityGuardDeviceResultActivity activity;

    public SecurityGuardItemClickListener(SecurityGuardDeviceResultActivity securityGuardDeviceResultActivity) {
        this.activity = securityGuardDeviceResultActivity;
    }
}
