/*
 * Turns the outcome of a search link-word request into one call on the CommonCallback. A non-null
 * error or a null result gives onResponseError("no error code", "request failed"). A response that
 * VmallRequestHelper.checkResponse answers with null gives onResponseSucceed. Any other response
 * gives onResponseError with "error code" and the response's result code.
 */
package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;
import com.huawei.zhixuan.vmalldata.network.response.SearchLinkWordResponse;

public class SearchHistoryCallback implements ErrorCallbackHolder.ErrorCallback {
    public final CommonCallback callback;
    public final VmallRequestHelper owner;

    public SearchHistoryCallback(VmallRequestHelper vmallRequestHelper, CommonCallback commonCallback) {
        this.owner = vmallRequestHelper;
        this.callback = commonCallback;
    }

    @Override // cafebabe.ErrorCallbackHolder.ErrorCallback
    public void onError(Throwable error, Object result) {
        // The result must be a SearchLinkWordResponse or null; any other type throws
        // ClassCastException.
        BaseResponse response = (SearchLinkWordResponse) result;
        if (error != null) {
            this.callback.onResponseError("no error code", "request failed");
        } else if (response == null) {
            AppLogger.warn(false, "ih6", new Object[]{"searchHistoryResponse() result is null"});
            this.callback.onResponseError("no error code", "request failed");
        } else {
            if (VmallRequestHelper.checkResponse(this.owner, response) == null) {
                AppLogger.info(false, "ih6", new Object[]{"searchHistoryResponse() onResult success"});
                this.callback.onResponseSucceed(response);
                return;
            }
            this.callback.onResponseError("error code", response.getResultCode());
        }
    }
}
