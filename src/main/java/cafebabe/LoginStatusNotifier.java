package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;

/**
 * Records a new account (HMS) login state, such as -4 or -7 for a logout and -6 for a login on
 * another device, and tells the pages that follow the account.
 */
public class LoginStatusNotifier {
    private static final LoginStatusNotifier INSTANCE = new LoginStatusNotifier();

    public static LoginStatusNotifier getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the login state; with isNotify the "hw_account_state_changed" event goes out.
     */
    public void notifyStatus(int loginState, boolean isNotify) {
        DataBaseApi.setHmsLoginState(loginState);
        if (isNotify) {
            EventBus.dispatch(new EventBus.Event2("hw_account_state_changed"));
        }
    }

    public void notifyLoginStatus(int loginState, boolean isNotify) {
        notifyStatus(loginState, isNotify);
    }
}
