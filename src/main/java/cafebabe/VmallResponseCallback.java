package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;

/**
 * The answer of a store request of VmallRequestHelper: a failed request or an empty answer reaches
 * the callback as an error, an answer that VmallRequestHelper.checkResponse accepts as a success,
 * any other with its result code.
 */
public class VmallResponseCallback<T extends BaseResponse> implements ErrorCallbackHolder.ErrorCallback<T> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public VmallResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, T response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, response) == null) {
            callback.onResponseSucceed(response);
        } else {
            callback.onResponseError("error code", response.getResultCode());
        }
    }
}
