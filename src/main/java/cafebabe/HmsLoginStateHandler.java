package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Answers a plugin's "isHMSLogin": "true" when the app's HMS account is signed in (stored login
 * state 1), else "false".
 */
public class HmsLoginStateHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        boolean isLogin = DataBaseApi.getHmsLoginState() == 1;
        Logger2.info(true, "HmsLoginStateHandler", "isHMSLogin:", isLogin);
        HmsAuthHelper.notifyOperationSuccess(callback, String.valueOf(isLogin));
    }
}
