package cafebabe;

import com.huawei.zhixuan.vmalldata.network.callback.CommonCallback;
import com.huawei.zhixuan.vmalldata.network.response.QueryDiyTagPhotoResp;

/**
 * Maps the product tag picture reply onto the page's CommonCallback: exactly one of succeed or error is called.
 */
public class DiyTagResponseCallback extends VmallResponseCallback<QueryDiyTagPhotoResp> {
    public DiyTagResponseCallback(VmallRequestHelper owner, CommonCallback callback) {
        super(owner, callback);
    }
}
