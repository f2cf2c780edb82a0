// Stand-in for the HMS IAP client under its obfuscated name c (not served as a jar): only what
// this app calls.
package com.huawei.hms.iap;

import android.content.Context;

/**
 * The in-app payment client, as some calls name it.
 */
public class c extends IapHmsClient {
    public c(Context context) {
        super(context);
    }
}
