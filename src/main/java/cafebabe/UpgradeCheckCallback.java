package cafebabe;

import android.content.Intent;
import android.os.Bundle;

import com.huawei.smarthome.activity.MainActivity;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceUpgradeItem;
import com.huawei.smarthome.homeservice.service.UpgradeDeviceService;

import java.util.ArrayList;
import java.util.List;

/**
 * The home devices found for the main page's automatic upgrade check go to the upgrade service as
 * its daily device check ("action_device_auto_check_new_version"), the way the HiLink branch hands
 * over the gateway for the router check.
 */
public class UpgradeCheckCallback implements UpgradeResultCallback {
    private final DeviceActionController controller;

    public UpgradeCheckCallback(DeviceActionController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(int code, String msg, List<DeviceUpgradeItem> items) {
        MainActivity activity = controller.mainActivity;
        if (activity == null || items == null || items.isEmpty()) {
            AppLogger.info(true, "q05", "auto check: no device to check, code = ", code);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("KEY_UPGRADE_DEVICE_LIST", new ArrayList<>(items));
        Intent intent = new Intent();
        intent.putExtra("EXTRA_UPGRADE_DEVICE_LIST", bundle);
        intent.setAction("action_device_auto_check_new_version");
        intent.setClassName(activity.getPackageName(), UpgradeDeviceService.class.getName());
        activity.startService(intent);
    }
}
