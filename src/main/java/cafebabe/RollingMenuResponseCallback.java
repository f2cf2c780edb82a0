package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.RollingMenuResponse;

/**
 * Maps the home rolling menu reply onto the page's CommonCallback: exactly one of succeed or error is called.
 */
public class RollingMenuResponseCallback extends VmallResponseCallback<RollingMenuResponse> {
    public RollingMenuResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
