package cafebabe;

import com.huawei.iotplatform.appcommon.securitycontrol.openapi.SecurityControlApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The checks of the signed-in account while the app runs: whether it is still signed in, whether
 * the app has been in the background long enough to resume its session, and which account
 * dialogs are showing.
 */
public class AccountChecker {
    public static final String TAG = "AccountChecker";

    /**
     * A token refresh with this tag is not held back by the refresh interval.
     */
    public static final String forceRefreshTag = "force_refresh";

    private static final long BACKGROUND_RESUME_MS = 30 * 60 * 1000L;

    public static final List<String> accountCenterUrls = new CopyOnWriteArrayList<>();

    public static volatile boolean loggedOut;
    public static volatile boolean logoutReceived;
    public static volatile boolean isChildAccountDialogShowing;
    public static volatile boolean isAccountSwitchDialogShowing;
    public static volatile boolean isGrsDialogShowing;
    public static volatile boolean rejectDialogShown;
    public static volatile boolean darkModeChanged;

    private static volatile int sLoginSource;

    private AccountChecker() {
    }

    public static boolean isLogin() {
        return AccountLoginHelper.isLoggedIn();
    }

    /**
     * Starts a fresh account check: no logout seen and no account dialog showing.
     */
    public static void initAccountCheck() {
        loggedOut = false;
        logoutReceived = false;
        isChildAccountDialogShowing = false;
        isAccountSwitchDialogShowing = false;
        isGrsDialogShowing = false;
    }

    /**
     * Asks the account service for the sign-in result, whose answer updates the account state.
     */
    public static void startAccountCheck() {
        if (isLogin()) {
            AccountLoginHelper.getSignInResult();
        }
    }

    /**
     * Checks the account again after its token changed; a forced check runs even when signed out.
     */
    public static void refreshAccountState(boolean isForced) {
        if (isForced || isLogin()) {
            AccountLoginHelper.getSignInResult();
        }
    }

    public static void checkAccountState() {
        startAccountCheck();
    }

    public static void checkAccountCountry() {
        startAccountCheck();
    }

    /**
     * Whether the app stayed in the background long enough (30 minutes) to resume its session.
     */
    public static boolean isBackgroundResumeNeeded() {
        long startTime = AppContextHelper.getInstance().startTime;
        return startTime > 0 && System.currentTimeMillis() - startTime > BACKGROUND_RESUME_MS;
    }

    public static void setLoginSource(int loginSource) {
        sLoginSource = loginSource;
    }

    public static boolean isAccountCenterEnabled() {
        return AccountLoginHelper.hasAccountSettingsActivity(AppContextHelper.getAppContext());
    }

    /**
     * Sets up the security SDK for the signed-in user with the phone's account id and the user's
     * access token.
     */
    public static void initSecuritySdk(String userId, String accessToken) {
        SecurityControlApi.initSecuritySdk(userId, NetworkStatusManager.getPhoneAccountId(), accessToken);
    }
}
