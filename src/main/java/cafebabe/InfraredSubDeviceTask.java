package cafebabe;

import com.alibaba.fastjson.JSONObject;

/**
 * Result of registering one virtual infrared sub-device (BackgroundWorker.addVirtualSubDevice):
 * hands the cloud's answer for the device described by devInfo to the sub-device manager's caller.
 */
public class InfraredSubDeviceTask implements BaseResultCallback<Object> {
    private static final String TAG = "InfraredSubDeviceTask";

    public final SubDeviceManager manager;

    public final JSONObject devInfo;

    public InfraredSubDeviceTask(SubDeviceManager manager, JSONObject devInfo) {
        this.manager = manager;
        this.devInfo = devInfo;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, TAG, "register infrared sub device result ", errorCode);
        manager.notifyResult(errorCode, msg, data);
    }
}
