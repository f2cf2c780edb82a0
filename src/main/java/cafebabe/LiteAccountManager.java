package cafebabe;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.SignInResult;
import com.huawei.hwidauth.api.Status;
import com.huawei.smarthome.common.lib.utils.ToastUtil;

/**
 * The account web sign-in (the lite account SDK), used when the account app is not installed:
 * HomeAppUtils.signInHuaweiId starts a sign-in and refreshAccessToken a token refresh; this
 * manager keeps their state (the page that hosts the sign-in, whether a sign-in or a refresh is
 * running, the listener of new tokens) and takes the sign-in's answer. A successful sign-in hands
 * an authorization code that the app would exchange with the account server for its tokens; that
 * exchange is in no source, so a sign-in here signs in no one and ends as a failed one
 * ("hms_get_sign_in_result_fail", as HmsLoginManager announces it).
 */
public final class LiteAccountManager {
    private static final String TAG = "LiteAccountManager";

    private static final LiteAccountManager INSTANCE = new LiteAccountManager();

    /**
     * The page that hosts the sign-in (set when a sign-in starts, cleared by the pages that leave).
     */
    public volatile Activity currentActivity;

    /**
     * Told of every new token of the account.
     */
    public volatile TokenRefreshListener tokenRefreshListener;

    /**
     * Set while a token refresh is on its way; RefreshTokenCallback clears it.
     */
    public volatile boolean isRefreshing;

    /**
     * Set while a sign-in is on its way; its answer or resetSignState clears it.
     */
    public volatile boolean isSigning;

    /**
     * The web page that shows while a sign-in runs; its timers pause meanwhile (none when null).
     */
    public volatile WebView webView;

    /**
     * Takes the sign-in's answer (the authorization code the sign-in was asked for).
     */
    public final ResultCallBack<SignInResult> needAuthCode = this::onSignInResult;

    private LiteAccountManager() {
    }

    public static LiteAccountManager getInstance() {
        return INSTANCE;
    }

    /**
     * A sign-in that was refused before it started (its parameters were invalid): the next one
     * may start.
     */
    public void resetSignState() {
        isSigning = false;
    }

    /**
     * Ends a sign-in that did not sign anyone in: the message (if any) shows on the screen and the
     * pages hear "hms_get_sign_in_result_fail".
     *
     * @param errorCode the app's code of the failure (2009: no network)
     * @param statusCode the sign-in's status code, -1 when it gave none
     * @param message the text shown to the user, may be empty
     */
    public void notifySignInResult(int errorCode, int statusCode, String message) {
        isSigning = false;
        AppLogger.warn(true, TAG, "sign in failed: ", errorCode, ", status: ", statusCode);
        if (!TextUtils.isEmpty(message)) {
            Activity activity = currentActivity;
            if (activity != null && !activity.isFinishing()) {
                activity.runOnUiThread(() -> ToastUtil.show(message));
            }
        }
        EventBus.dispatch(new EventBus.Event2("hms_get_sign_in_result_fail"));
    }

    private void onSignInResult(SignInResult result) {
        WebView view = webView;
        if (view != null) {
            view.resumeTimers();
        }
        Status status = result == null ? null : result.getStatus();
        if (status == null || !status.isSuccess()) {
            notifySignInResult(-1, status == null ? -1 : status.getStatusCode(), "");
            return;
        }
        if (TextUtils.isEmpty(result.getAuthorizationCode())) {
            notifySignInResult(-1, status.getStatusCode(), "");
            return;
        }
        // The exchange of the authorization code for the account's tokens is in no source.
        AppLogger.warn(true, TAG, "authorization code exchange not available");
        notifySignInResult(-1, status.getStatusCode(), "");
    }

    /**
     * Signs the account out of the app: the app records the signed-out state (-7), as after an
     * account-app sign-out. The web sign-in keeps no session of its own here.
     *
     * @param activity the page the user is on, may be null
     */
    public void signOut(Activity activity) {
        AppLogger.info(true, TAG, "signOut, page present: ", activity != null);
        isSigning = false;
        LoginStatusNotifier.getInstance().notifyStatus(-7, true);
    }

    /**
     * Opens the account's own center (profile and security) for the signed-in user. The page of
     * the account center that the web sign-in serves is in no source: nothing opens.
     *
     * @param activity the page to open it from
     */
    public void startAccountCenter(Activity activity) {
        // The account center address of the web sign-in is not in the sources.
        AppLogger.warn(true, TAG, "account center not available, page present: ", activity != null);
    }
}
