package cafebabe;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Answer of the authorization of a protected security center (the gateway detail page), sent with
 * SecurityGuardRequestHelper.sendRequest as both its finish listener and its callback: the finish
 * (authorized now or before) asks the center for its sub devices; a refused authorization (the
 * callback hears only failures) goes to the list callback as the failure.
 */
public class SubDevicesAuthCallback implements com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback<Object>,
    SecurityShareManager.RequestFinishListener {
    private static final String TAG = "SubDevicesAuthCallback";

    private final AiLifeProxy aiLifeProxy;

    private final String centerDeviceId;

    private final BaseCallback<Object> listCallback;

    public SubDevicesAuthCallback(AiLifeProxy aiLifeProxy, String centerDeviceId, BaseCallback<Object> listCallback) {
        this.aiLifeProxy = aiLifeProxy;
        this.centerDeviceId = centerDeviceId;
        this.listCallback = listCallback;
    }

    @Override
    public void onRequestFinish() {
        onResult(0, "request operator success", null);
    }

    @Override
    public void onResult(int errorCode, String errorMessage, Object data) {
        AppLogger.info(true, TAG, "authorize result ", errorCode);
        if (errorCode == 0) {
            SecurityGuardUtils.getCenterSubDevices(aiLifeProxy, centerDeviceId, listCallback);
        } else if (listCallback != null) {
            listCallback.onResult(errorCode, errorMessage, null);
        }
    }
}
