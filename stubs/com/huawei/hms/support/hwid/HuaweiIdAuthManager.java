// Stand-in for the HMS HuaweiIdAuthManager (not served as a jar): only what this app calls.
// The account service is not part of this build, so it signs no one in on its own: silent sign-in
// fails with NOT_SIGNED_IN, and a sign-in result succeeds only when the result intent carries an
// AuthHuaweiId under SIGN_IN_RESULT (which only a test puts there).
package com.huawei.hms.support.hwid;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cafebabe.HmsTask;
import cafebabe.HmsTaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

import java.io.Serializable;

public final class HuaweiIdAuthManager {
    /**
     * Status code of a sign-in that found no signed-in account.
     */
    public static final int NOT_SIGNED_IN = 2002;

    /**
     * Status code of a sign-in the user broke off or that brought back no account.
     */
    public static final int SIGN_IN_CANCELLED = 2012;

    /**
     * Status code of a call with an invalid argument.
     */
    public static final int ARGUMENTS_INVALID = 907135000;

    /**
     * The extra of a sign-in result intent that holds the AuthHuaweiId.
     */
    public static final String SIGN_IN_RESULT = "HUAWEIID_SIGNIN_RESULT";

    /**
     * The action of the account service's sign-in screen.
     */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";

    private HuaweiIdAuthManager() {
    }

    public static HuaweiIdAuthService getService(Context context, HuaweiIdAuthParams params) {
        return new AuthService(context, params);
    }

    /**
     * Reads the account from the result of the sign-in screen.
     */
    public static HmsTask<AuthHuaweiId> parseAuthResultFromIntent(Intent data) {
        HmsTaskCompletionSource<AuthHuaweiId> task = new HmsTaskCompletionSource<>();
        Serializable result = data == null ? null : data.getSerializableExtra(SIGN_IN_RESULT);
        if (result instanceof AuthHuaweiId) {
            task.setResult((AuthHuaweiId) result);
        } else {
            task.setException(new ApiException(new Status(SIGN_IN_CANCELLED, "no account in the result")));
        }
        return task;
    }

    private static final class AuthService implements HuaweiIdAuthService {
        private final Context mContext;

        private final HuaweiIdAuthParams mParams;

        private String mSubAppId;

        AuthService(Context context, HuaweiIdAuthParams params) {
            mContext = context;
            mParams = params;
        }

        @Override
        public HmsTask<AuthHuaweiId> silentSignIn() {
            HmsTaskCompletionSource<AuthHuaweiId> task = new HmsTaskCompletionSource<>();
            task.setException(new ApiException(new Status(NOT_SIGNED_IN, "no signed-in account")));
            return task;
        }

        @Override
        public HmsTask<Void> signOut() {
            HmsTaskCompletionSource<Void> task = new HmsTaskCompletionSource<>();
            task.setResult(null);
            return task;
        }

        @Override
        public Intent getSignInIntent() {
            Intent intent = new Intent(ACTION_SIGN_IN);
            if (mContext != null) {
                intent.putExtra("packageName", mContext.getPackageName());
            }
            intent.putExtra("scopes", mParams.getRequestScopeList().toString());
            if (mSubAppId != null) {
                intent.putExtra("subAppId", mSubAppId);
            }
            return intent;
        }

        @Override
        public void setSubAppId(String subAppId) throws ApiException {
            if (TextUtils.isEmpty(subAppId)) {
                throw new ApiException(new Status(ARGUMENTS_INVALID, "sub app id is empty"));
            }
            mSubAppId = subAppId;
        }
    }
}
