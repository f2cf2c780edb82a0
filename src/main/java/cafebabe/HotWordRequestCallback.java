package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.HotWordResponse;

/**
 * Maps the hot word reply onto the page's CommonCallback: exactly one of succeed or error
 * is called.
 */
public class HotWordRequestCallback implements CallbackHolder2.ErrorCallback<HotWordResponse> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public HotWordRequestCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, HotWordResponse response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, response) == null) {
            callback.onResponseSucceed(response);
        } else {
            callback.onResponseError("error code", response.getResultCode());
        }
    }
}
