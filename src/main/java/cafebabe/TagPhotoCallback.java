/*
 * Receives the tag photo request outcome through onError, which sees both failed and completed
 * calls, and forwards it to the page's CommonCallback.
 */
package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.TagPhotoResponse;

/**
 * Maps the tag photo reply onto the page's CommonCallback: exactly one of succeed or error is
 * called.
 */
public class TagPhotoCallback implements ErrorCallbackHolder.ErrorCallback<TagPhotoResponse> {
    public final VmallRequestHelper owner;
    public final CommonCallback callback;

    public TagPhotoCallback(VmallRequestHelper owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable, TagPhotoResponse photoResponse) {
        // A thrown error or a missing response gives a fixed error message with no server result
        // code.
        if (throwable != null || photoResponse == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (VmallRequestHelper.checkResponse(owner, photoResponse) == null) {
            callback.onResponseSucceed(photoResponse);
        } else {
            callback.onResponseError("error code", photoResponse.getResultCode());
        }
    }
}
