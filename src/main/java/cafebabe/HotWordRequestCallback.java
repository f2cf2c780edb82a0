package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.HotWordResponse;

/**
 * Maps the hot word reply onto the page's CommonCallback: exactly one of succeed or error
 * is called.
 */
public class HotWordRequestCallback extends VmallResponseCallback<HotWordResponse> {
    public HotWordRequestCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
