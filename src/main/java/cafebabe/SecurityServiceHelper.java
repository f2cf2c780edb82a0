/*
 * Turns on the security service for a device by passing the device id and the shared serviceName
 * to the AiLifeProxy, adapting the proxy's two-argument result into the caller's three-argument
 * callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.callback.BaseCallback;
import com.huawei.hilink.framework.kit.callback.RequestCallback;

/**
 * 设备安全卫士能力
 */
public class SecurityServiceHelper {
    /**
     * Shared by all callers and passed to openSecurityService as is; it stays null until something
     * assigns it.
     */
    public static String serviceName;

    /** The PIN entered for the device just added. */
    public static String devicePin;

    /**
     * 开启安全卫士能力
     *
     * @param deviceId 设备Id
     * @param callback 结果回调方法
     */
    public static void turnOnSecurityService(String deviceId, final BaseCallback<Object> callback) {
        // Bad arguments return without calling the callback.
        if (TextUtils.isEmpty(deviceId) || callback == null) {
            LogUtil.warn(true, "gb4", "turnOnSecurityService deviceId is empty or callback is null");
            return;
        }
        AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
        if (aiLifeProxy == null) {
            LogUtil.warn(true, "gb4", " isShowDeviceSecurityGuard() AiLifeProxy is null !!!");
            // Without the proxy the caller gets -1 with an empty message and data.
            callback.onResult(-1, "", "");
            return;
        }
        RequestCallback requestCallback = new RequestCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage) {
                // The proxy's code and message pass through, and the data is always an empty
                // string.
                callback.onResult(errorCode, errorMessage, "");
            }
        };
        aiLifeProxy.openSecurityService(deviceId, serviceName, requestCallback);
    }
}
