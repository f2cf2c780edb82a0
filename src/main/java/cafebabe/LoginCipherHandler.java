package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;

/**
 * "getLoginCipher": a plugin asks for the login password the app keeps for a device (the router
 * password table, by the device's "sn"); -1004 without an sn, -1007 when none is kept.
 */
public class LoginCipherHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        String sn = HmsAuthHelper.getArgValue(params, "sn");
        if (TextUtils.isEmpty(sn)) {
            HmsAuthHelper.callbackError(callback, -1004, "method args error");
            return;
        }
        String password = new RouterPasswordManager().getPassword(sn);
        if (TextUtils.isEmpty(password)) {
            Logger2.warn(true, "LoginCipherHandler", "no login cipher");
            HmsAuthHelper.callbackError(callback, -1007, "there is no login cipher");
            return;
        }
        HmsAuthHelper.notifyOperationSuccess(callback, password);
    }
}
