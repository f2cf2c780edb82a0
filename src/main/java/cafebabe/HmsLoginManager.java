package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import com.huawei.hiscenario.smarthome.GetUserInfoResponseEntity;
import com.huawei.hiscenario.smarthome.LoginInfoEntity;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;

/**
 * Signs the user in to the app with the account service (HMS) when the account app is installed:
 * a silent sign-in first, the account service's sign-in page (request 1003) when no account is
 * signed in yet. The signed-in account is kept as the current user, the result is stored as the HMS
 * login state (1 signed in) and announced with the "hms_get_sign_in_result_suc" /
 * "hms_get_sign_in_result_fail" events; the token refresh listener gets the new token of each
 * successful sign-in.
 */
public class HmsLoginManager {
    private static final String TAG = "HmsLoginManager";

    private static final HmsLoginManager INSTANCE = new HmsLoginManager();

    public HuaweiIdAuthService hmsService;

    public boolean initialized;

    public Activity currentActivity;

    public TokenRefreshListener tokenRefreshListener;

    /**
     * Whether the app is to sign in with the account (set while signed in, cleared on sign-out).
     */
    public boolean loginFlag;

    /**
     * Whether the account token is to be refreshed; the H5 page clears it when it signs in again.
     */
    public boolean isNeedTokenRefresh;

    /**
     * How often the sign-in page was started while the app ran under background control
     * (BackgroundActivityStarter counts each attempt).
     */
    public int startActivityCount;

    /**
     * The single instance, under the holder name part of the code uses.
     */
    public static class Holder {
        public static final HmsLoginManager INSTANCE = HmsLoginManager.INSTANCE;
    }

    public static HmsLoginManager getInstance() {
        return INSTANCE;
    }

    public void setIsNeedTokenRefresh(boolean isNeedTokenRefresh) {
        this.isNeedTokenRefresh = isNeedTokenRefresh;
    }

    public void init(Activity activity) {
        currentActivity = activity;
        if (initialized) {
            return;
        }
        HuaweiIdAuthParams params = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAccessToken().setUid().createParams();
        hmsService = HuaweiIdAuthManager.getService(activity, params);
        initialized = true;
    }

    public void login(Activity activity) {
        init(activity);
        login(false);
    }

    /**
     * Signs in silently; with no signed-in account the sign-in page opens on the current page.
     *
     * @param isForceClear not used: a silent sign-in always reads the account afresh
     */
    public void login(boolean isForceClear) {
        if (hmsService == null) {
            AppLogger.warn(true, TAG, "login: service not initialized");
            handleSignInFailure(-1, false, false);
            return;
        }
        hmsService.silentSignIn()
            .addOnSuccessListener(this::onSignInSuccess)
            .addOnFailureListener(exception -> {
                int code = exception instanceof ApiException ? ((ApiException) exception).getStatusCode() : -1;
                if (code == HuaweiIdAuthManager.NOT_SIGNED_IN && currentActivity != null) {
                    startSignInPage();
                } else {
                    handleSignInFailure(code, false, false);
                }
            });
    }

    private void startSignInPage() {
        try {
            currentActivity.startActivityForResult(hmsService.getSignInIntent(), 1003);
        } catch (ActivityNotFoundException exception) {
            AppLogger.warn(true, TAG, "no sign-in page");
            handleSignInFailure(-1, false, false);
        }
    }

    public void onSignInSuccess(AuthHuaweiId account) {
        if (account == null) {
            handleSignInFailure(-1, false, false);
            return;
        }
        loginFlag = true;
        saveAccount(account);
        DataBaseApi.setAccessToken(account.getAccessToken());
        DataBaseApi.setHmsLoginState(1);
        EventBus.dispatch(new EventBus.Event2("hms_get_sign_in_result_suc"));
        EventBus.dispatch(new EventBus.Event2("hw_account_state_changed"));
        if (tokenRefreshListener != null) {
            tokenRefreshListener.onTokenRefresh(0, toLoginInfo(account));
        }
    }

    /**
     * Keeps the signed-in account as the current user: its row of the account table, and its id
     * under the last-user key by which the app reads the user's row, token and name.
     */
    private static void saveAccount(AuthHuaweiId account) {
        HmsLoginInfoTable loginInfo = new HmsLoginInfoTable();
        loginInfo.setUid(account.getUid());
        loginInfo.setDisplayName(account.getDisplayName());
        loginInfo.setPhotoUrl(account.getAvatarUri() == null ? null : account.getAvatarUri().toString());
        loginInfo.setServiceCountryCode(account.getServiceCountryCode());
        DataBaseApi.setHmsLoginInfo(loginInfo);
        DataBaseApi.setInternalStorage(DataBaseApi.LAST_HWID, account.getUid());
    }

    /**
     * The signed-in account as the refresh listener takes it (token, code and user info).
     */
    private static LoginInfoEntity toLoginInfo(AuthHuaweiId account) {
        GetUserInfoResponseEntity userInfo = new GetUserInfoResponseEntity();
        userInfo.setUserId(account.getUid());
        userInfo.setNickName(account.getDisplayName());
        userInfo.setHeadPictureUrl(account.getAvatarUri() == null ? null : account.getAvatarUri().toString());
        userInfo.setServiceNationalCode(account.getServiceCountryCode());
        LoginInfoEntity loginInfo = new LoginInfoEntity();
        loginInfo.setAccessToken(account.getAccessToken());
        loginInfo.setAuthCode(account.getAuthorizationCode());
        loginInfo.setUserInfo(userInfo);
        return loginInfo;
    }

    /**
     * The status code of a failed sign-in task, -1 when it has none.
     */
    public int getSignInErrorCode(AuthResultTask<AuthHuaweiId> task) {
        int[] code = {-1};
        if (task instanceof HmsTask) {
            ((HmsTask<AuthHuaweiId>) task).addOnFailureListener(exception -> {
                if (exception instanceof ApiException) {
                    code[0] = ((ApiException) exception).getStatusCode();
                }
            });
        }
        return code[0];
    }

    /**
     * A sign-in that did not succeed: the pages are told; the stored state stays as it was.
     *
     * @param errorCode the failure code (-1, or 2007 for the controlled sign-in)
     * @param isUnderControl whether it was the controlled sign-in (request 2040)
     * @param isCanceled whether the user left the sign-in page
     */
    public void handleSignInFailure(int errorCode, boolean isUnderControl, boolean isCanceled) {
        AppLogger.warn(true, TAG, "sign in failed: ", errorCode, ", controlled: ", isUnderControl, ", canceled: ",
            isCanceled);
        EventBus.dispatch(new EventBus.Event2("hms_get_sign_in_result_fail"));
    }

    public void setLoginFlag(boolean loginFlag) {
        this.loginFlag = loginFlag;
    }

    /**
     * Signs out of the account service and records the app as signed out (state -7).
     */
    public void signOutHms() {
        loginFlag = false;
        if (hmsService != null) {
            hmsService.signOut();
        }
        LoginStatusNotifier.getInstance().notifyStatus(-7, true);
    }

    public void releaseActivity() {
        currentActivity = null;
    }
}
