package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * Hands a result on to the wrapped callback, if there is one.
 */
public class CallbackWrapper<T> implements BaseCallback<T> {
    private final BaseCallback<T> callback;

    public CallbackWrapper(BaseCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String errorMessage, T data) {
        if (callback != null) {
            callback.onResult(errorCode, errorMessage, data);
        }
    }
}
