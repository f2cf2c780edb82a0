// Stand-in for the HMS IapClient implementation under its obfuscated name b (not served as a
// jar): only what this app calls. The payment service is not part of this build.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Context;

/**
 * The in-app payment API bound to an activity or context, and the app's public key.
 */
public class b implements IapClient {
    private final Context mContext;

    private final String mPublicKey;

    public b(Activity activity) {
        this(activity, null);
    }

    public b(Context context) {
        mContext = context;
        mPublicKey = null;
    }

    public b(Activity activity, String publicKey) {
        mContext = activity;
        mPublicKey = publicKey;
    }
}
