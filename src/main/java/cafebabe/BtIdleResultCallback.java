/*
 * Callback for the bridge's BTIdle query that parses a successful string answer as JSON into
 * DeviceBtIdleEntity and stores its value on the sub-device list page.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.bridge.DeviceBridgeAddSubDeviceListActivity;
import com.huawei.smarthome.common.entity.servicetype.bridge.DeviceBtIdleEntity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the bridge's "BTIdle" service data (JSON text) into the page's btIdle value.
 */
public class BtIdleResultCallback implements BaseResultCallback {
    public final DeviceBridgeAddSubDeviceListActivity activity;

    public BtIdleResultCallback(DeviceBridgeAddSubDeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String message, Object data) {
        // A non-zero code, or an answer that is not a string or is empty, is only logged, and
        // btIdle keeps its earlier value.
        if (errorCode != 0 || !(data instanceof String) || TextUtils.isEmpty((String) data)) {
            Logger2.logWarn(true, DeviceBridgeAddSubDeviceListActivity.TAG, new Object[] {"BTIdle query failed"});
            return;
        }
        try {
            DeviceBtIdleEntity entity = new DeviceBtIdleEntity();
            entity.parseJsonData(new JSONObject((String) data));
            // Assigned only after parsing succeeds, so malformed JSON also leaves btIdle
            // unchanged.
            activity.btIdle = entity.getBtIdle();
        } catch (JSONException e) {
            Logger2.logWarn(true, DeviceBridgeAddSubDeviceListActivity.TAG, new Object[] {"BTIdle data invalid"});
        }
    }
}
