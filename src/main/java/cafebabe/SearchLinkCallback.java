/*
 * Turns the outcome of a link-word search into one CommonCallback call: a thrown error or a null
 * response reports "no error code" and "request failed", otherwise checkResponse decides between
 * success with the response and an error carrying its result code.
 */
package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;
import com.huawei.zhixuan.vmalldata.network.response.SearchResultResponse;

/**
 * 商品单词搜索回调
 *
 */
public class SearchLinkCallback implements ErrorCallbackHolder.ErrorCallback {
    public final CommonCallback callback;

    public final VmallRequestHelper linkHandler;

    public SearchLinkCallback(VmallRequestHelper manager, CommonCallback commonCallback) {
        this.linkHandler = manager;
        this.callback = commonCallback;
    }

    @Override
    public void onError(final Throwable error, Object response) {
        // A non-null response of another type would fail this cast with ClassCastException.
        BaseResponse baseResponse = (SearchResultResponse) response;
        if (error != null) {
            this.callback.onResponseError("no error code", "request failed");
        } else if (baseResponse == null) {
            AppLogger.warn(false, "ih6", "searchLinkWordResponse() result is null");
            this.callback.onResponseError("no error code", "request failed");
        } else {
            // A null result means the response passed the check; a returned Throwable is not
            // forwarded, only the response's result code.
            Throwable checkResult = VmallRequestHelper.checkResponse(this.linkHandler, baseResponse);
            if (checkResult == null) {
                AppLogger.info(false, "ih6", "searchLinkWordResponse() onResult success");
                this.callback.onResponseSucceed(baseResponse);
                return;
            }
            this.callback.onResponseError("error code", baseResponse.getResultCode());
        }
    }
}
