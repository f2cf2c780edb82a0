package cafebabe;

import com.huawei.smarthome.activity.FaWaitingActivity;

/**
 * The result of loading the cloud device list while the card waiting page waits for its device;
 * the page itself polls the stored device, so the result is only logged.
 */
public class CloudDevicesCallback implements BaseResultCallback {
    private final FaWaitingActivity activity;

    public CloudDevicesCallback(FaWaitingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        Logger2.info(true, "CloudDevicesCallback", "cloud devices loaded, code ", Integer.valueOf(errorCode),
            ", waiting page finishing ", Boolean.valueOf(activity == null || activity.isFinishing()));
    }
}
