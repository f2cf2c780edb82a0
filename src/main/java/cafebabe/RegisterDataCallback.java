package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

/**
 * Hands the register info fetched for the device of BleSpekeConfigApi's configuration to the
 * configuration callback of that session (SingletonHolder.manager); no GATT controller is marked.
 */
public class RegisterDataCallback extends RegMessageCallback {
    private static final String TAG = "RegisterDataCallback";

    public final SingletonHolder holder;

    public RegisterDataCallback(SingletonHolder holder) {
        super(null);
        this.holder = holder;
    }

    @Override
    public void onFetchStarted() {
        Log.info(true, TAG, "register info fetch started");
    }

    @Override
    public void onRegisterInfo(boolean isSuccess, RegisterInfo registerInfo) {
        Log.info(true, TAG, "register info result: ", isSuccess);
        BleConfigSessionCallback callback = holder.manager;
        if (callback != null) {
            callback.onRegisterInfoResult(isSuccess, registerInfo);
        }
    }
}
