package cafebabe;

import android.os.Handler;
import android.os.Message;

import com.huawei.app.devicecontrol.activity.fragment.DeviceBridgeSubDeviceListFragment;

/**
 * Answer of the query of the bridge's registered sub-devices for the bridge's device list: the
 * list goes to the fragment's handler as message 1001, which shows it (or the empty view).
 */
public class BridgeDevicesCallback implements BaseResultCallback<Object> {
    private static final String TAG = "BridgeDevicesCallback";

    private static final int MSG_DEVICE_LIST = 1001;

    public final DeviceBridgeSubDeviceListFragment fragment;

    /**
     * Whether the list was asked from the cloud (the query's check flag).
     */
    public final boolean isFromCloud;

    public BridgeDevicesCallback(DeviceBridgeSubDeviceListFragment fragment, boolean isFromCloud) {
        this.fragment = fragment;
        this.isFromCloud = isFromCloud;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, TAG, "bridge devices errorCode = ", errorCode, " fromCloud = ", isFromCloud);
        Handler handler = fragment.handler;
        if (handler == null) {
            return;
        }
        Message message = handler.obtainMessage(MSG_DEVICE_LIST);
        message.obj = data;
        handler.sendMessage(message);
    }
}
