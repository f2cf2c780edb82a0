package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * Answer of the device account sync info query (advertising message type 2): handed on to the
 * caller that sent the message.
 */
public class AccountSyncInfoCallback implements BaseCallback<String> {
    private final BleAdvHmsAuthManager manager;

    private final BaseCallback<String> callback;

    public AccountSyncInfoCallback(BleAdvHmsAuthManager manager, BaseCallback<String> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, String desc, String data) {
        Log.info(true, BleAdvHmsAuthManager.LOG_TAG, "get account sync info result: ", errorCode,
            " device: ", CommonLibUtil.fuzzyHalfData(manager.mMac));
        callback.onResult(errorCode, desc, data);
    }
}
