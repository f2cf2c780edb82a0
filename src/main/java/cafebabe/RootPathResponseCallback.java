package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.SystemConfigResponse;

/**
 * Maps the store's root path (system config) reply onto the page's CommonCallback: exactly one of
 * succeed or error is called.
 */
public class RootPathResponseCallback extends VmallResponseCallback<SystemConfigResponse> {
    public RootPathResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
