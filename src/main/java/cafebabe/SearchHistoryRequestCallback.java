package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.SearchHistoryResponse;

/**
 * Maps the search history reply onto the page's CommonCallback: exactly one of succeed or error
 * is called.
 */
public class SearchHistoryRequestCallback extends VmallResponseCallback<SearchHistoryResponse> {
    public SearchHistoryRequestCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
