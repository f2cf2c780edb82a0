package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * "setLoginState": a router plugin tells the host whether it is logged in to the HiLink router.
 * As for "setHiLinkGuiding", the value comes under the action's own name ("true"/"1" = logged in);
 * a change is stored and announced with "hilink_login_state_changed".
 */
public class LoginStateHandler implements ApiHandler {
    private static final String SET_LOGIN_STATE = "setLoginState";

    @Override
    public void handle(String action, String paramJsonString, RemoteCallback callback) {
        String value = OperationNotifier.getCloudConfigString(paramJsonString, SET_LOGIN_STATE);
        boolean isLogin = "true".equalsIgnoreCase(value) || TextUtils.equals(value, "1");
        Logger2.info(true, "SetLoginState", "setLoginState=", isLogin);
        if (DataBaseApi.getHilinkLoginState() != isLogin) {
            DataBaseApi.setHilinkLoginState(isLogin);
            EventBus.dispatch(new EventBus.Event2("hilink_login_state_changed"));
        }
        HmsAuthHelper.notifyOperationSuccess(callback, null);
    }
}
