package cafebabe;

import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.app.devicecontrol.activity.devices.purifier.FilterElementInfoActivity;
import com.huawei.smarthome.homeservice.manager.device.DeviceControlManager;

import java.util.HashMap;
import java.util.Map;

/**
 * OK of the filter page's reset dialog: tells the purifier its filter was replaced (the "reset"
 * characteristic of its "filterElement" service); the device then reports the new filter life.
 */
public class OkListener implements View.OnClickListener {
    private static final String TAG = "OkListener";

    public final FilterElementInfoActivity activity;

    public OkListener(FilterElementInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.deviceEntity == null) {
            AppLogger.warn(true, TAG, "reset filter: device is null");
            return;
        }
        Map<String, Object> data = new HashMap<>(1);
        data.put("reset", 1);
        DeviceControlManager.getInstance().modifyDeviceProperty(activity.deviceEntity.getDeviceId(), "filterElement",
            "", data, new BaseResultCallback() {
                @Override
                public void onResult(int errorCode, String message, @Nullable Object result) {
                    AppLogger.info(true, TAG, "reset filter result: ", Integer.valueOf(errorCode));
                }
            });
    }
}
