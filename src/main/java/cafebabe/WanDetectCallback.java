package cafebabe;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Passes the router's WAN detection answer to the caller: the answer on success, -1 otherwise.
 */
public class WanDetectCallback implements DeviceResponseCallback {
    public final BaseResultCallback callback;

    public WanDetectCallback(BaseResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(BaseEntityModel response) {
        if (response != null && response.errorCode == 0) {
            callback.onResult(0, "OK", response);
        } else {
            callback.onResult(-1, "ERR", "");
        }
    }
}
