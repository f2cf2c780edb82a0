package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * The device-add side of the NAN (Wi-Fi Aware) channel that NanMessageManager serves: support
 * check, disconnect of a session, and the control callback of a calling package.
 */
public interface WifiAwareListener {
    int checkNanSupport();

    void sendDisconnectCommand(String sessionId, String packageName, BaseCallback<String> callback);

    void registerNanControlCallback(String packageName, int controlType, BaseCallback<String> callback);
}
