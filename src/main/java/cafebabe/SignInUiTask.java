package cafebabe;

import android.app.Activity;

/**
 * Runs on the page's UI thread as the web sign-in starts: the web page behind it (the account
 * manager's) stops its timers while the sign-in shows (PauseTimersTask); the sign-in's answer
 * resumes them. Nothing happens once the page is closing.
 */
public class SignInUiTask implements Runnable {
    public final LiteAccountManager accountManager;

    public final Activity activity;

    public SignInUiTask(LiteAccountManager accountManager, Activity activity) {
        this.accountManager = accountManager;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PauseTimersTask(accountManager).run();
    }
}
