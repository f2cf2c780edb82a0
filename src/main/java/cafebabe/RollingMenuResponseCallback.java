package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuResponse;

/**
 * Maps the home rolling menu reply onto the page's CommonCallback: exactly one of succeed or error is called.
 */
public class RollingMenuResponseCallback implements CallbackHolder2.ErrorCallback<RollingMenuResponse> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public RollingMenuResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, RollingMenuResponse response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, response) == null) {
            callback.onResponseSucceed(response);
        } else {
            callback.onResponseError("error code", response.getResultCode());
        }
    }
}
