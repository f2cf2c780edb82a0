package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.NtpTimeResponse;

/**
 * Maps the store server time reply onto the page's CommonCallback: exactly one of succeed or error is called.
 */
public class NtpTimeResponseCallback extends VmallResponseCallback<NtpTimeResponse> {
    public NtpTimeResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
