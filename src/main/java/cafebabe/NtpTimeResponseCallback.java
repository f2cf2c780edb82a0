package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.NtpTimeResponse;

/**
 * Maps the store server time reply onto the page's CommonCallback: exactly one of succeed or error is called.
 */
public class NtpTimeResponseCallback implements CallbackHolder2.ErrorCallback<NtpTimeResponse> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public NtpTimeResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, NtpTimeResponse response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, response) == null) {
            callback.onResponseSucceed(response);
        } else {
            callback.onResponseError("error code", response.getResultCode());
        }
    }
}
