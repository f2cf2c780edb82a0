package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;

/**
 * Maps the reply of clearing the search history onto the page's CommonCallback: exactly one of succeed or error
 * is called.
 */
public class ClearHistoryRequestCallback implements CallbackHolder2.ErrorCallback<BaseResponse> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public ClearHistoryRequestCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, BaseResponse response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, response) == null) {
            callback.onResponseSucceed(response);
        } else {
            callback.onResponseError("error code", response.getResultCode());
        }
    }
}
