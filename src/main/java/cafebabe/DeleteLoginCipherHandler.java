package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.dbtable.othertable.RouterPasswordManager;

/**
 * "deleteLoginCipher": a plugin drops the login password the app keeps for a device (the router
 * password table, by the device's "sn"); -1004 without an sn.
 */
public class DeleteLoginCipherHandler implements ApiHandler {
    @Override
    public void handle(String action, String params, RemoteCallback callback) {
        String sn = HmsAuthHelper.getArgValue(params, "sn");
        if (TextUtils.isEmpty(sn)) {
            HmsAuthHelper.callbackError(callback, -1004, "method args error");
            return;
        }
        int count = new RouterPasswordManager().deleteWithSn(sn);
        Logger2.info(true, "DeleteLoginCipher", "deleteLoginCipher count = ", count);
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
