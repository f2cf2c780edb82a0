/*
 * Gets an account authorization code through an HMS silent sign-in and reports it to a
 * NetworkRequestCallback. The constructor fixes the app id, the scopes and whether a code is
 * requested. setActivity stores a fallback activity, used when requestAuthCode is given none.
 * Success reports 0 with the code, and every failure path reports -1.
 */
package cafebabe;

import android.app.Activity;

import com.huawei.hms.support.api.entity.auth.Scope;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the signed-in account service (HMS) for an authorization code for the app id, by a silent
 * sign-in; the callback hears 0 with the code, or the failure.
 */
public class AccountAuthHelper {
    private static final String TAG = "AccountAuthHelper";

    public final String appId;

    public final List<Scope> scopes;

    public final boolean isAuthCodeNeeded;

    public Activity activity;

    public AccountAuthHelper(String appId, List<Scope> scopes, boolean isAuthCodeNeeded) {
        this.appId = appId;
        // A null scope list becomes an empty list, so setScopeList is always given a list.
        this.scopes = scopes == null ? new ArrayList<>() : scopes;
        this.isAuthCodeNeeded = isAuthCodeNeeded;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void requestAuthCode(Activity requestActivity, NetworkRequestCallback callback) {
        if (callback == null) {
            return;
        }
        // The activity passed to the call wins over the stored one. Without either, the request
        // fails at once with -1 and no exception.
        Activity context = requestActivity != null ? requestActivity : activity;
        if (context == null) {
            AppLogger.warn(true, TAG, "requestAuthCode no activity");
            callback.onRequestFailure(-1, null);
            return;
        }
        HuaweiIdAuthParamsHelper paramsHelper =
            new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setScopeList(scopes);
        // Only when isAuthCodeNeeded is set do the sign-in parameters ask for an authorization
        // code.
        if (isAuthCodeNeeded) {
            paramsHelper.setAuthorizationCode();
        }
        HuaweiIdAuthService service = HuaweiIdAuthManager.getService(context, paramsHelper.createParams());
        HmsTask<AuthHuaweiId> task = service.silentSignIn();
        if (task == null) {
            callback.onRequestFailure(-1, null);
            return;
        }
        AppLogger.info(true, TAG, "requestAuthCode for app ", appId);
        task.addOnSuccessListener(authHuaweiId -> {
            String authCode = authHuaweiId == null ? null : authHuaweiId.getAuthorizationCode();
            // A sign-in that succeeds but gives a null or empty code is still reported as failure
            // -1, with no exception.
            if (authCode == null || authCode.isEmpty()) {
                callback.onRequestFailure(-1, null);
                return;
            }
            callback.onRequestSuccess(0, authCode);
        });
        task.addOnFailureListener(exception -> {
            AppLogger.warn(true, TAG, "requestAuthCode failed");
            // The HMS exception is passed on, so the caller can tell this failure from the earlier
            // ones, which pass null.
            callback.onRequestFailure(-1, exception);
        });
    }
}
