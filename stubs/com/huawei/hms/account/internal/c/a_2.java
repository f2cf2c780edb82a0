// Stand-in for the HMS account sign-in helper under its obfuscated name a_2 (not served as a
// jar): only what this app calls.
package com.huawei.hms.account.internal.c;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.account.request.AccountAuthParams;

/**
 * Makes the intent of the account sign-in screen and keeps the signed-in state.
 */
public final class a_2 {
    /**
     * The action of the account service's sign-in screen.
     */
    public static final String ACTION_SIGN_IN = "com.huawei.hms.account.signIn";

    private static volatile boolean sIsSignedIn;

    private a_2() {
    }

    public static Intent a(Context context, AccountAuthParams params, String subAppId, int appTouchFlag) {
        Intent intent = new Intent(ACTION_SIGN_IN);
        if (context != null) {
            intent.putExtra("packageName", context.getPackageName());
        }
        if (params != null) {
            intent.putExtra("scopes", params.getRequestScopeList().toString());
        }
        intent.putExtra("subAppId", subAppId);
        intent.putExtra("appTouchFlag", appTouchFlag);
        return intent;
    }

    /**
     * Forgets the signed-in account of this app.
     */
    public static void a() {
        sIsSignedIn = false;
    }
}
