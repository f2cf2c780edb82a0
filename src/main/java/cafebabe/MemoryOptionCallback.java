package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.SocketSettingActivity;

import java.util.HashMap;

/**
 * A power-off memory option picked in the socket settings: a new choice is sent to the socket's
 * "memorySwitch" service; the page's handler shows the result and keeps the choice once it worked.
 */
public class MemoryOptionCallback implements ChoiceDialogParams.ChoiceListener {
    public final SocketSettingActivity activity;

    public MemoryOptionCallback(SocketSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int index, String name) {
        if (index == activity.memoryStatus || activity.deviceEntity == null) {
            return;
        }
        activity.pendingMemoryStatus = index;
        HashMap<String, Object> properties = new HashMap<>(1);
        properties.put("status", index);
        DeviceController.getInstance().modifyDeviceProperty2(activity.deviceEntity, "memorySwitch", properties,
            activity.resultHandler);
    }
}
