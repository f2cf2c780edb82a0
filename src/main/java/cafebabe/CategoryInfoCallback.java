package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;

/**
 * Maps the store category reply (the category list as JSON text) onto the category page: exactly
 * one of succeed or error is called.
 */
public class CategoryInfoCallback implements ErrorCallbackHolder.ErrorCallback<String> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public CategoryInfoCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, String response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else {
            callback.onResponseSucceed(response);
        }
    }
}
