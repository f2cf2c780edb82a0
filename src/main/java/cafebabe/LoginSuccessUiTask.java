package cafebabe;

import com.huawei.smarthome.activity.MainActivity;

/**
 * Runs on the main page's UI thread once the account signed in ("hms_get_sign_in_result_suc"):
 * the sign-in dialog closes and the page's red dots are drawn again for the signed-in user.
 */
public class LoginSuccessUiTask implements Runnable {
    public final MainEventHandler handler;

    public LoginSuccessUiTask(MainEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        MainActivity activity = handler.mMainActivity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        LoginDialogManager.getInstance().dismissLoginDialog();
        if (handler.mMainActivityHelper != null) {
            handler.mMainActivityHelper.refreshRedDots();
        }
    }
}
