package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

/**
 * Answer of the AiLife core service to a device profile download: the profile (JSON text) and
 * the result code go on unchanged to the caller's callback.
 */
public class ProfileCallback implements BaseCallback<String> {
    public final BaseResultCallback callback;

    public ProfileCallback(BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, String profile) {
        callback.onResult(errorCode, message, profile);
    }
}
