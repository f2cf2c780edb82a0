/*
 * Callback for a cancel-update request on the fiji OTA screen: success closes the activity, while
 * failure only logs the error and leaves the screen open.
 */
package cafebabe;

import com.huawei.perrier.ota.fiji.activity.OTAActivity;

/**
 * 升级回调
 *
 */
public class OtaUpdateCallback implements RequestCallback2 {
    public final OTAActivity activity;

    public OtaUpdateCallback(OTAActivity oTAActivity) {
        activity = oTAActivity;
    }

    @Override
    public void onFailure(int i) {
        OtaLogger.error("OTAActivity", "cancel update fail");
    }

    @Override
    public void onSuccess(Object obj) {
        activity.finish();
    }
}
