/*
 * Carries the share manager, the device and the finish listener from the dialog's creation to the
 * user's answer. Only a confirm uses them, running the authorization request for that device.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.securitycontrol.ui.DialogOwnerCallback;

/**
 * Answer of the request tip dialog: a confirm starts the authorization request, a cancel only
 * closes the dialog.
 */
public class RequestTipCallback implements DialogOwnerCallback {
    /**
     * This tag is the share manager's, so these lines appear among that manager's logs.
     */
    private static final String TAG = "SecurityShareManager";

    private final SecurityShareManager shareManager;
    private final DeviceInfo2 deviceInfo;
    private final SecurityShareManager.RequestFinishListener finishListener;

    public RequestTipCallback(SecurityShareManager shareManager, DeviceInfo2 deviceInfo,
        SecurityShareManager.RequestFinishListener finishListener) {
        this.shareManager = shareManager;
        this.deviceInfo = deviceInfo;
        this.finishListener = finishListener;
    }

    @Override
    public void onConfirm() {
        Log.info(true, TAG, "request tip confirmed, call requestAuthorizationInner");
        // The finish listener is passed on untouched; it learns the result from the authorization
        // request.
        shareManager.requestAuthorizationInner(deviceInfo, finishListener);
    }

    @Override
    public void onCancel() {
        // On cancel the finish listener is never called.
        Log.info(true, TAG, "request tip canceled");
    }
}
