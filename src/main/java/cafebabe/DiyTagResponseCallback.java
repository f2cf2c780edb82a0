package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.QueryDiyTagPhotoResp;

/**
 * Maps the product tag picture reply onto the page's CommonCallback: exactly one of succeed or error is called.
 */
public class DiyTagResponseCallback implements CallbackHolder2.ErrorCallback<QueryDiyTagPhotoResp> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public DiyTagResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable error, QueryDiyTagPhotoResp response) {
        if (error != null || response == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, response) == null) {
            callback.onResponseSucceed(response);
        } else {
            callback.onResponseError("error code", response.getResultCode());
        }
    }
}
