package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;
import com.huawei.zhixuan.vmalldata.network.response.TagPhotoResponse;

public class TagPhotoCallback implements NetworkRequester.RequestListener {
    public final SearchHistoryManager owner;
    public final CommonCallback callback;

    public TagPhotoCallback(SearchHistoryManager owner, CommonCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Throwable throwable, Object object) {
        // Throws ClassCastException if the object is a response of another type.
        BaseResponse photoResponse = (TagPhotoResponse) object;
        if (throwable != null) {
            // A transport failure and a missing body both report the same fixed error text, so the
            // callback cannot tell them apart.
            callback.onResponseError("no error code", "request failed");
        } else if (photoResponse == null) {
            callback.onResponseError("no error code", "request failed");
        } else if (SearchHistoryManager.checkResponse(owner, photoResponse) == null) {
            callback.onResponseSucceed(photoResponse);
        } else {
            callback.onResponseError("error code", photoResponse.getResultCode());
        }
    }
}
