package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Result of asking a connected speaker to speak its pin; the page only needs the request sent,
 * so the result is only logged.
 */
public class NotifySpeakCallback implements BaseCallback<String> {
    @Override
    public void onResult(int errorCode, String errorMessage, String data) {
        AppLogger.info(true, "NotifySpeakCallback", "notify speak result: ", errorCode);
    }
}
