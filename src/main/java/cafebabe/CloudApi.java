package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.cloud.LoginEntity;

/**
 * Static cloud calls of the smart-home account: the no-router device asset (the SSID and password
 * record DeviceNoRouterManager uploads as a "noRouterDeviceInfo" user asset keyed by device id),
 * and the account requests whose endpoints are not in the tree.
 */
public class CloudApi {
    private static final String TAG = "CloudApi";
    private static final String NO_ROUTER_ASSET_TYPE = "noRouterDeviceInfo";
    private static final int FAILURE = -1;

    private CloudApi() {
    }

    /**
     * Reads the no-router record of the device; each failure or non-200 answer uses one try, after
     * the last one the callback gets -2.
     */
    public static void queryAssetInfo(final int retryCount, final String deviceId, final NetworkRequestCallback callback) {
        if (callback == null) {
            return;
        }
        if (retryCount <= 0) {
            callback.onRequestFailure(-2, "");
            return;
        }
        HttpRequestManager.getInstance().getAsset(NO_ROUTER_ASSET_TYPE, deviceId, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                if (statusCode != 200) {
                    queryAssetInfo(retryCount - 1, deviceId, callback);
                    return;
                }
                callback.onRequestSuccess(statusCode, response);
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.warn(true, TAG, "queryAssetInfo failure ", statusCode);
                queryAssetInfo(retryCount - 1, deviceId, callback);
            }
        });
    }

    /**
     * Removes the no-router record of a deleted device from the cloud.
     */
    public static void deleteNoRouterDevice(String deviceId) {
        HttpRequestManager.getInstance().deleteAsset(NO_ROUTER_ASSET_TYPE, deviceId, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                AppLogger.info(true, TAG, "deleteNoRouterDevice status ", statusCode);
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                AppLogger.warn(true, TAG, "deleteNoRouterDevice failure ", statusCode);
            }
        });
    }

    public static void notifyRouterDeleted(String deviceId) {
        deleteNoRouterDevice(deviceId);
    }

    /**
     * Third-party token / user-info request (GetTokenEntity, GetUserInfoEntity); type is the
     * caller's call type (3, as for the other cloud calls).
     */
    public static void sendCloudRequest(Object requestBody, BaseResultCallback callback, int type) {
        // The endpoint of this request is not in the tree.
        fail(callback, "sendCloudRequest");
    }

    public static void requestEntity(Object requestBody, BaseResultCallback callback, int type) {
        sendCloudRequest(requestBody, callback, type);
    }

    /**
     * Tells the cloud the user rejects the service.
     */
    public static void requestCloud(BaseResultCallback callback) {
        // The endpoint of this request is not in the tree.
        fail(callback, "requestCloud");
    }

    public static void loginSmarthome(LoginEntity entity, BaseResultCallback callback, int retryCount) {
        // The endpoint of this request is not in the tree.
        fail(callback, "loginSmarthome");
    }

    @SuppressWarnings("unchecked")
    private static void fail(BaseResultCallback callback, String action) {
        AppLogger.warn(true, TAG, action, " endpoint not available");
        if (callback != null) {
            callback.onResult(FAILURE, "endpoint not available", null);
        }
    }
}
