/*
 * Toggles a device's power from its switch icon in the group edit list. The device is looked up by
 * the row's id, and a "switch" property change is sent with "on" set to the opposite of the row's
 * state. The row's state and the list are updated only when the result code is 0.
 */
package cafebabe;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.huawei.app.devicecontrol.devicegroup.adapter.DeviceGroupEditAdapter;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import java.util.Collections;

/**
 * A tap on a device's switch icon in the group edit list turns the device on or off.
 */
public class ItemClickListener2 implements View.OnClickListener {
    public static final String TAG = "ItemClickListener2";

    public final DeviceGroupEditAdapter adapter;

    public final ItemDataInfo item;

    public ItemClickListener2(DeviceGroupEditAdapter adapter, ItemDataInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AiLifeDeviceEntity device = DeviceGroupChecker.getDeviceEntity(item.getDeviceId());
        if (device == null) {
            AppLogger.warn(true, TAG, "device not found");
            return;
        }
        // A row state of 0 sends 1, and any other state, such as 1, sends 0.
        int newState = item.getDeviceState() == 0 ? 1 : 0;
        DeviceController.getInstance().modifyDeviceProperty2(device, "switch", Collections.singletonMap("on", newState),
            (errorCode, msg, data) -> {
                AppLogger.info(true, TAG, "switch result ", errorCode);
                if (errorCode == 0) {
                    // The row and adapter are changed only through a main-looper handler, whatever
                    // thread the result arrives on; a failed request leaves the row as it was.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        item.setDeviceState(newState);
                        adapter.notifyDataSetChanged();
                    });
                }
            });
    }
}
