package cafebabe;

import com.huawei.hilink.framework.kit.callback.BaseCallback;

import java.util.Set;

/**
 * Hands the product ids DeviceDataManager answers on to a plugin check's BaseCallback.
 */
public class CallbackAdapter implements BaseResultCallback<Set<String>> {
    private final BaseCallback<Set<String>> callback;

    public CallbackAdapter(BaseCallback<Set<String>> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String message, Set<String> data) {
        if (callback != null) {
            callback.onResult(errorCode, message, data);
        }
    }
}
