package cafebabe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.smarthome.homepage.fragment.HomeMainFragment;

import java.util.Timer;

/**
 * The account side of the home main page: the account broadcasts (a removed account signs the app
 * out, a changed picture or name reads the sign-in result again), the periodic account check and
 * its message 5002 (signed in to the account but not to the app: sign in to the app).
 */
public class HomeRouter implements HomePresenter {
    private static final String TAG = "HomeRouter";

    public final HomeMainFragment fragment;

    /**
     * Shows the home main page's child page of a tag ("fragment_tag_home", "fragment_tag_login").
     */
    public final FragmentRouter fragmentRouter = tag -> HomeRouter.this.fragment.onMessage(tag);

    /**
     * Whether the page last found the user signed in.
     */
    public boolean loggedIn;

    public Timer accountCheckTimer;

    public EventBus.EventListener2 eventCallback;

    public final BroadcastReceiver accountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if ("com.huawei.hwid.ACTION_REMOVE_ACCOUNT".equals(intent.getAction())) {
                AccountLoginHelper.handleAccountLogout();
            } else {
                AccountLoginHelper.getSignInResult();
            }
        }
    };

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 5002 && fragment.getActivity() != null) {
                AppLogger.info(true, TAG, "account signed in, sign in to the app");
                AccountLoginHelper.login(fragment.getActivity(), false);
            }
        }
    };

    public HomeRouter(HomeMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Stops the periodic account check.
     */
    public void cancelAccountCheck() {
        if (accountCheckTimer != null) {
            accountCheckTimer.cancel();
            accountCheckTimer = null;
        }
    }

    /**
     * Switches the home main page's child page.
     */
    public interface FragmentRouter {
        void navigateTo(String tag);
    }
}
