/*
 * Receives a device list result, stores the parsed devices on the shared GlobalFeedManager and
 * posts message 3 to its handler, carrying this callback's list index in arg1.
 */
package cafebabe;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.List;

public class DeviceListResultCallback implements BaseResultCallback {
    public final int index;
    public final GlobalFeedManager mFeedManager2;

    public DeviceListResultCallback(GlobalFeedManager feedManager2, int listIndex) {
        this.mFeedManager2 = feedManager2;
        this.index = listIndex;
    }

    @Override
    public void onResult(int errorCode, String msg, @Nullable Object data) {
        // A non-zero error code or non-list data is dropped without storing or messaging; a
        // missing handler still leaves the devices stored.
        if (errorCode == 0 && (data instanceof List)) {
            this.mFeedManager2.mDevices = JsonUtils.parseArray(data, AiLifeDeviceEntity.class);
            Handler handler = this.mFeedManager2.mHandler;
            if (handler != null) {
                Message message = handler.obtainMessage(3);
                message.arg1 = this.index;
                message.sendToTarget();
            }
        }
    }
}
