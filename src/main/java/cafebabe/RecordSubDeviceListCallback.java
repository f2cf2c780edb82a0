package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenDeviceRecordActivity;

/**
 * Sub-devices of the gateway for the record page's device selector: the answer goes to the page
 * as message 1 (the device list, or null on a failure, which hides the selector).
 */
public class RecordSubDeviceListCallback implements BaseResultCallback<Object> {
    private final SevenDeviceRecordActivity activity;

    public RecordSubDeviceListCallback(SevenDeviceRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        AppLogger.info(true, SevenDeviceRecordActivity.TAG, "get sub devices, errorCode = ", errorCode);
        SevenDeviceRecordActivity.callSendMessage(activity, 1, errorCode == 0 ? data : null);
    }
}
