/*
 * Turns the outcome of a home navigation request into success or error calls on a CommonCallback,
 * checking the response through VmallRequestHelper.
 */
package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.HomeNavigationResponse;

public class HomeNavigationCallback implements ErrorCallbackHolder.ErrorCallback<HomeNavigationResponse> {
    public final CommonCallback callback;
    public final VmallRequestHelper homeNavigationService;

    public HomeNavigationCallback(VmallRequestHelper vmallRequestHelper, CommonCallback commonCallback) {
        this.homeNavigationService = vmallRequestHelper;
        this.callback = commonCallback;
    }

    @Override
    public void onError(Throwable th, HomeNavigationResponse homeNavigationResponse) {
        // A throwable and a null response both report "request failed". A response counts as
        // success only when checkResponse returns null; otherwise its own result code is sent as
        // the error message.
        if (th != null) {
            this.callback.onResponseError("no error code", "request failed");
        } else if (homeNavigationResponse != null) {
            if (VmallRequestHelper.checkResponse(this.homeNavigationService, homeNavigationResponse) == null) {
                this.callback.onResponseSucceed(homeNavigationResponse);
            } else {
                this.callback.onResponseError("error code", homeNavigationResponse.getResultCode());
            }
        } else {
            this.callback.onResponseError("no error code", "request failed");
        }
    }
}
