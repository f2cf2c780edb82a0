package cafebabe;

/**
 * The plugin call helpers under the name its callers use: replies on the remote callback, the
 * argument readers, the sign-in check and the account code are those of OperationNotifier.
 */
public class HmsAuthHelper extends OperationNotifier {
    public static void callbackError(RemoteCallback callback, int errorCode, String message) {
        processCallbackError(callback, errorCode, message);
    }

    public static void callbackSuccess(RemoteCallback callback, String data) {
        processOperationSuccess(callback, data);
    }

    public static void notifyOperationSuccess(RemoteCallback callback, String data) {
        processOperationSuccess(callback, data);
    }

    public static void notifyCallbackSuccess(RemoteCallback callback, int code, String message) {
        processCallbackSuccess(callback, code, message);
    }

    public static String getArgValue(String args, String key) {
        return getCloudConfigString(args, key);
    }

    public static int getQueryIntParameter(String json, String key) {
        return getQueryIntParameterFromJson(json, key);
    }

    public static String resolveDeviceId(String deviceIdOrSn, String accessId) {
        return getDeviceId(deviceIdOrSn, accessId);
    }

    public static String getProductIdByDeviceId(String deviceId) {
        return getProductId(deviceId);
    }
}
