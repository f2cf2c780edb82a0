/*
 * Obtains a Huawei ID authorization code for appId by one of two routes and reports it to a
 * NetworkRequestCallback. When the Huawei ID app is missing and appId is not in whitelistAppIds,
 * signIn runs the HMS Lite web sign-in, whose outcome arrives in signInCallback. Otherwise it uses
 * a HuaweiIdAuthService built by initService and tries a silent sign-in through
 * connectSignInService, which SignInHandler can retry with a decreasing count. startSignInActivity
 * launches or hands over a sign-in intent whose request codes onActivityResult2 handles. The
 * listener, activity, handler, authService and isSignInConnecting are shared by all these paths,
 * so initService must have run before signIn.
 */
package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hwidauth.api.HuaWeiIdSignInClient;
import com.huawei.hwidauth.api.ParmaInvalidException;
import com.huawei.hwidauth.api.Result;
import com.huawei.hwidauth.api.ResultCallBack;
import com.huawei.hwidauth.api.SignInResult;
import com.huawei.hwidauth.api.Status;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.domain.DomainConfig;
import com.huawei.smarthome.hilink.entity.entity.model.AuthThirdAccountEntity;
import com.huawei.smarthome.homeservice.R;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * HMSLite sign in util.
 */
public class HmsLiteSignInHelper {
    private static final String TAG = "ub4";
    /**
     * The message "what" value that SignInHandler handles. connectSignInService removes pending
     * ones when it is called with a count of 3, and onAccessTokenReceived removes them on success.
     */
    private static final int MSG_RETRY_CONNECT_HMS_SERVICE = 2;

    public Activity activity;
    public Handler handler;
    public String appId;
    public String scope;
    /**
     * Remaining silent sign-in attempts. connectSignInService stores its argument here, and
     * SignInHandler retries with this value minus one, giving 3, then 2, then 1.
     */
    public int retryCount = 3;
    /**
     * Prevents overlapping silent sign-ins in connectSignInService. It is set there and cleared
     * only by onAccessTokenReceived and signOut.
     */
    public boolean isSignInConnecting = false;
    /**
     * Read only by startSignInActivity. When it is false, the sign-in intent is handed to the
     * listener instead of being started here.
     */
    public boolean returnResultOnly;

    public HuaweiIdAuthService authService;
    public NetworkRequestCallback listener;
    public WebView webView;

    /**
     * Receives the HMS Lite web sign-in outcome. The listener gets onRequestFailure(-1) for a
     * missing result, status or code, and the SDK status code for a failed status. On success it
     * gets onRequestSuccess(0, authCode).
     */
    public ResultCallBack<SignInResult> signInCallback = new ResultCallBack() {
        @Override
        public void onResult(Result result) {
            SignInResult signInResult = (SignInResult) result;
            // Runs before any check, so every outcome, including failures, undoes the web view
            // pause done in signIn.
            activity.runOnUiThread(new WebViewResumeTask(HmsLiteSignInHelper.this));
            if (signInResult == null) {
                notifyFailure();
                AppLogger.warn(true, TAG, "signInResult is null");
                return;
            }

            // get the status data
            Status status = signInResult.getStatus();
            if (status == null) {
                notifyFailure();
                AppLogger.warn(true, TAG, "signInResult status is null");
                return;
            }
            if (!status.isSuccess()) {
                int statusCode = status.getStatusCode();
                if (listener != null) {
                    // Unlike the other failures, this passes the SDK's own status code instead of
                    // -1, with an empty message.
                    listener.onRequestFailure(statusCode, "");
                }
                AppLogger.warn(true, TAG, "hms lite sign in status code: ", statusCode, " msg: ", status.getStatusMessage());
                return;
            }
            // get the authorization code obtained after sign-in
            String authCode = signInResult.getAuthorizationCode();
            if (TextUtils.isEmpty(authCode)) {
                notifyFailure();
                AppLogger.warn(true, TAG, "authCode is null");
                return;
            }

            AppLogger.info(true, TAG, "get code success");
            // appId is recorded only after a non-empty code has arrived.
            DataBaseApi.addThirdAuthAppId(appId);
            if (listener != null) {
                listener.onRequestSuccess(0, authCode);
            }
        }
    };

    /**
     * Constructor.
     *
     * @param appId            appId
     * @param scope            scope
     * @param returnResultOnly returnResultOnly
     */
    public HmsLiteSignInHelper(String appId, String scope, boolean returnResultOnly) {
        this.appId = appId;
        this.scope = scope;
        this.returnResultOnly = returnResultOnly;
    }

    /**
     * Sign in.
     *
     * @param activity activity
     * @param listener listener
     */
    public void signIn(Activity activity, NetworkRequestCallback listener) {
        this.listener = listener;
        // The HMS Lite route is taken only when the Huawei ID app is not installed and appId is
        // not whitelisted. Every other case falls through to startSignIn at the end.
        if (!AccountLoginHelper.isHuaweiIdInstalled(AppContextHelper.getAppContext()) && !whitelistAppIds.contains(appId)) {
            AppLogger.info(true, TAG, " connectHmsLiteSignin() enter ------");
            // Without a network the failure is reported before the web view is paused, so nothing
            // needs to be resumed.
            if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
                AppLogger.warn(true, TAG, "no network return!");
                notifyFailure();
                return;
            }
            // Paused here and resumed by signInCallback or by the catch below. This posts to the
            // activity field, so initService or startSignIn must have set it.
            this.activity.runOnUiThread(new WebViewPauseTask(this));
            HuaWeiIdSignInClient.Builder builder = new HuaWeiIdSignInClient.Builder(activity)
                    .setAppId(this.appId)
                    .setRedirectUri("hms://redirect_url")
                    .setSN(DataBaseApi.getDefaultUuid());
            //base_scope
            String baseScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_device_base_scope);
            //device_skill_scope
            String deviceSkillScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_device_skill_scope);
            //devices_scope
            String devicesScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_devices_scope);
            //account_country_scope
            String accountCountryScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_country_scope);
            String genderScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_gender_scope);
            String accountListScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_list_scope);
            String birthdayScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_account_birthday_scope);
            String[] baseScopes;
            String[] scopes;
            // Base scopes are all-or-nothing. If any of the seven configured values is empty, none
            // of them are requested and only the caller's scope remains.
            if (TextUtils.isEmpty(baseScope) || TextUtils.isEmpty(deviceSkillScope) || TextUtils.isEmpty(devicesScope)) {
                AppLogger.warn(true, TAG, "baseScope or deviceSkillScope or devicesScope is abnormal");
                baseScopes = new String[0];
            } else if (TextUtils.isEmpty(genderScope) || TextUtils.isEmpty(accountListScope) || TextUtils.isEmpty(accountCountryScope)) {
                AppLogger.warn(true, TAG, "genderScope or accountListScope or accountCountryScope is abnormal");
                baseScopes = new String[0];
            } else if (TextUtils.isEmpty(birthdayScope)) {
                AppLogger.warn(true, TAG, "birthdayScope is abnormal");
                baseScopes = new String[0];
            } else {
                baseScopes = new String[]{baseScope, deviceSkillScope, devicesScope, accountCountryScope, genderScope, accountListScope, birthdayScope};
            }
            // The caller's scope may be a JSON array or a single scope string. When the parsed
            // list is reported empty, the whole string becomes one scope; otherwise each element
            // becomes one entry.
            if (!TextUtils.isEmpty(this.scope)) {
                List<String> scopeList = JsonUtil3.parseArray(this.scope, String.class);
                if (StringUtils2.isEmpty(scopeList)) {
                    AppLogger.info(true, TAG, "single scope ");
                    scopes = new String[]{this.scope};
                } else {
                    scopes = new String[scopeList.size()];
                    scopeList.toArray(scopes);
                }
            } else {
                AppLogger.info(true, TAG, "mScope is null");
                scopes = new String[0];
            }
            String[] scopeList;
            // Base scopes come first, then the caller's: 7 base scopes plus 2 caller scopes give a
            // 9-entry array with the caller's at indexes 7 and 8. When both are empty, an empty
            // array is still passed on.
            if (baseScopes.length != 0 && scopes.length != 0) {
                scopeList = Arrays.copyOf(baseScopes, baseScopes.length + scopes.length);
                System.arraycopy(scopes, 0, scopeList, baseScopes.length, scopes.length);
            } else if (scopes.length != 0) {
                scopeList = scopes;
            } else if (baseScopes.length != 0) {
                scopeList = baseScopes;
            } else {
                scopeList = new String[0];
            }
            HuaWeiIdSignInClient signInClient = builder
                    .setScopes(scopeList)
                    .requestAuthCode(signInCallback)
                    .build();
            try {
                // Sends the stored access token; the outcome is delivered to signInCallback, which
                // was registered on the builder.
                signInClient.signIn(DataBaseApi.getAccessToken(), true);
            } catch (ParmaInvalidException error) {
                // The web view paused above is resumed here and the failure is reported with -1.
                this.activity.runOnUiThread(new WebViewResumeTask(this));
                notifyFailure();
                AppLogger.warn(true, TAG, "hms lite sdk sign in error");
            }
            // Returning here keeps the HMS Lite route from also running startSignIn.
            return;
        }

        startSignIn(activity);
    }

    /**
     * Initialization service.
     *
     * @param activity activity
     */
    public void initService(Activity activity) {
        // The activity is stored even when the method returns early, so the HMS Lite route in
        // signIn can post to it.
        this.activity = activity;
        // On the HMS Lite route no handler or auth service is built, so authService stays null.
        if (!AccountLoginHelper.isHuaweiIdInstalled(AppContextHelper.getAppContext()) && !whitelistAppIds.contains(appId)) {
            return;
        }

        // Created only on this route, so connectSignInService and onAccessTokenReceived rely on
        // initService having run before they use handler.
        handler = new SignInHandler(this, Looper.getMainLooper());
        //base_scope
        String baseScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_device_base_scope);
        //device_skill_scope
        String deviceSkillScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_device_skill_scope);
        //devices_scope
        String devicesScope = DomainConfig.getInstance().getFromLocalValues(R.string.hms_devices_scope);
        // Unlike in signIn, each part is added on its own: a missing base scope, or a missing
        // skill/devices pair, is logged and skipped while the rest are still requested.
        List<Scope> scopeList = new ArrayList<>(2);
        if (!TextUtils.isEmpty(baseScope)) {
            SharedHelpers.addScope(baseScope, scopeList);
        } else {
            AppLogger.info(true, TAG, "baseScope is null");
        }
        if (TextUtils.isEmpty(deviceSkillScope) || TextUtils.isEmpty(devicesScope)) {
            AppLogger.info(true, TAG, "deviceSkillScope is null or devicesScope is null");
        } else {
            scopeList.add(new Scope(deviceSkillScope));
            scopeList.add(new Scope(devicesScope));
        }
        // Parsed the same way as in signIn, except that empty elements of a list are skipped.
        if (!TextUtils.isEmpty(this.scope)) {
            String scope2 = this.scope;
            List<String> newScope = JsonUtil3.parseArray(scope2, String.class);
            if (StringUtils2.isEmpty(newScope)) {
                SharedHelpers.addScope(scope2, scopeList);
            } else {
                AppLogger.info(true, TAG, "new scope type is list");
                for (String scope : newScope) {
                    if (!TextUtils.isEmpty(scope)) {
                        SharedHelpers.addScope(scope, scopeList);
                    }
                }
            }
        } else {
            AppLogger.info(true, TAG, "mScope is null");
        }
        // Requests both an authorization code and an ID token for the collected scopes;
        // onAccessTokenReceived later passes on only the authorization code.
        HuaweiIdAuthParams mAuthParamHelper = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
                .setScopeList(scopeList)
                .setAuthorizationCode()
                .setIdToken()
                .createParams();
        this.authService = HuaweiIdAuthManager.getService(this.activity, mAuthParamHelper);
        try {
            // A failure to set the sub app id is only logged; authService is kept and sign-in
            // continues.
            this.authService.setSubAppId(this.appId);
        } catch (ApiException error) {
            AppLogger.error(true, TAG, "set app id failed");
        }
    }

    /**
     * Sign out.
     */
    public void signOut() {
        // Clears the flag first so that a later connectSignInService is not blocked, even when no
        // service exists.
        isSignInConnecting = false;
        if (authService != null) {
            authService.signOut();
        }
    }

    /**
     * Sign in through the HMS account service.
     *
     * @param activity activity
     */
    public final void startSignIn(Activity activity) {
        // listener is called without a null check here and below, so signIn must have set it
        // before this path runs.
        if (activity == null) {
            listener.onRequestFailure(-1, "");
            return;
        }
        // If no activity has been stored yet, the given one is adopted and the service is built
        // from it; an activity that is already stored takes precedence over the argument.
        if (this.activity == null) {
            AppLogger.warn(true, TAG, "connect mActivity is null");
            this.activity = activity;
            initService(this.activity);
        }
        // A second attempt covers an earlier initService that left authService null. If it is
        // still null, the listener gets -1.
        if (authService == null) {
            initService(this.activity);
        }
        if (authService == null) {
            listener.onRequestFailure(-1, "");
            return;
        }
        // Starts with the full count of 3, which also clears any pending retry message.
        connectSignInService(3);
    }

    /**
     * Activity result.
     *
     * @param requestCode  requestCode
     * @param resultCode   resultCode
     * @param resultIntent resultIntent
     * @return Is success or not
     */
    public boolean onActivityResult2(int requestCode, int resultCode, Intent resultIntent) {
        AppLogger.warn(true, TAG, " onActivityResult() requestCode = ", requestCode, ", resultCode = ", resultCode);
        // 1002 and 1005 restart the whole sign-in on RESULT_OK (-1); any other result code is
        // reported as failure -1.
        if (requestCode == 1002 || requestCode == 1005) {
            if (resultCode == -1) {
                startSignIn(activity);
            } else {
                listener.onRequestFailure(-1, "");
            }
            return true;
        } else if (requestCode == 1003 || requestCode == 2040) {
            boolean isSuccess = false;
            if (resultCode == -1) {
                AppLogger.info(true, TAG, "User has authorized");
                HmsTask<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(resultIntent);
                if (authHuaweiIdTask == null) {
                    AppLogger.warn(true, TAG, "task is null");
                } else if (authHuaweiIdTask.isSuccessful()) {
                    AuthHuaweiId accountInfo = authHuaweiIdTask.getResult();
                    if (accountInfo != null) {
                        onAccessTokenReceived(accountInfo);
                        isSuccess = true;
                    } else {
                        AppLogger.warn(true, TAG, "account is null");
                    }
                } else {
                    AppLogger.warn(true, TAG, "auth fail");
                }

                if (!isSuccess) {
                    listener.onRequestFailure(-1, "");
                }
            } else {
                listener.onRequestFailure(-1, "");
            }
            return true;
        }
        // false tells the caller that the request code is not one of these four.
        return false;
    }

    public final void connectSignInService(int retryCount) {
        // Only one silent sign-in runs at a time; while the flag is set, the call is ignored,
        // including its retry count.
        if (isSignInConnecting) {
            AppLogger.warn(true, TAG, " connectHmsService mIsSignInConnecting is true");
            return;
        }
        this.retryCount = retryCount;
        System.currentTimeMillis();
        AppLogger.warn(true, TAG, " connectSignInResult() enter ------");
        if (!isSignInConnecting) {
            isSignInConnecting = true;
            // Only a fresh start with 3 removes queued retries; retries below 3 leave the queue as
            // it is.
            if (this.retryCount == 3) {
                AppLogger.warn(true, TAG, " removeMessages(MSG_RETRY_CONNECT_HMS_SERVICE)");
                handler.removeMessages(MSG_RETRY_CONNECT_HMS_SERVICE);
            }
            if (this.authService == null) {
                AppLogger.warn(true, TAG, "connectSignInResult mHmsService is null");
                return;
            }
            HmsTask<AuthHuaweiId> task = authService.silentSignIn();
            if (task == null) {
                AppLogger.warn(true, TAG, "connectSignInResult task is null");
                return;
            }

            // The outcome is handled by the two listener classes, which each receive this helper.
            task.addOnSuccessListener(new SilentSignInSuccessListener(this));
            task.addOnFailureListener(new SilentSignInFailureListener(this));
        }
    }

    public final void startSignInActivity(Intent intent, int requestCode) {
        // When returnResultOnly is false, the caller gets the intent and request code as
        // onRequestSuccess(1, entity) and must start the activity itself. When it is true, the
        // activity is started here.
        if (!returnResultOnly) {
            AppLogger.info(true, TAG, "startActivityForResult : Return result");
            AuthThirdAccountEntity data = new AuthThirdAccountEntity(intent, requestCode);
            if (listener != null) {
                listener.onRequestSuccess(1, data);
            }
            return;
        }
        // With no activity, or no activity matching the intent, nothing is started and the
        // listener is not called.
        if (activity != null) {
            try {
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException error) {
                AppLogger.error(true, TAG, "ActivityNotFoundException");
            }
        }
    }

    public final void onAccessTokenReceived(AuthHuaweiId accountInfo) {
        AppLogger.info(true, TAG, "get accessToken finish time:", System.currentTimeMillis());
        // Ends the connecting state and drops pending retries before reporting code 0 with the
        // authorization code.
        isSignInConnecting = false;
        handler.removeMessages(MSG_RETRY_CONNECT_HMS_SERVICE);
        // get the authorization code obtained after sign-in
        listener.onRequestSuccess(0, accountInfo.getAuthorizationCode());
    }

    public final void notifyFailure() {
        // Generic failures use code -1 with an empty message; with a null listener this does
        // nothing.
        if (listener != null) {
            listener.onRequestFailure(-1, "");
        }
    }

    /**
     * SignInHandler.
     */
    private static final class SignInHandler extends WeakHandler {
        /**
         * WeakHandler constructor.
         *
         * @param owner         object
         * @param loopLooper    loopLooper
         */
        private SignInHandler(HmsLiteSignInHelper owner, Looper loopLooper) {
            super(owner, loopLooper);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            // A null owner or message is ignored; the retry message starts another silent sign-in.
            HmsLiteSignInHelper owner = (HmsLiteSignInHelper) object;
            if (owner == null || msg == null) {
                return;
            }
            switch (msg.what) {
                case MSG_RETRY_CONNECT_HMS_SERVICE:
                    // Each retry passes one less than the stored count, so 3 becomes 2 and then 1.
                    owner.connectSignInService(owner.retryCount - 1);
                    break;
                default:
                    AppLogger.warn(true, TAG, "other message: ", msg.what);
                    break;
            }
        }
    }

    /**
     * App ids that sign in through the HMS account service instead of HMS Lite.
     */
    public static final List<String> whitelistAppIds = Arrays.asList(new String[]{"YOUR_APP_ID_1", "YOUR_APP_ID_2", "YOUR_APP_ID_3", "YOUR_APP_ID_4"});
}
