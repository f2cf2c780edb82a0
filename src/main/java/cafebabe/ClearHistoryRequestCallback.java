package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.BaseResponse;

/**
 * Maps the reply of clearing the search history onto the page's CommonCallback: exactly one of succeed or error
 * is called.
 */
public class ClearHistoryRequestCallback extends VmallResponseCallback<BaseResponse> {
    public ClearHistoryRequestCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
