// Stand-in for the HMS IapHmsClient (not served as a jar): only what this app calls.
package com.huawei.hms.iap;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;

/**
 * The client of the in-app payment API of HMS Core.
 */
public class IapHmsClient extends BaseHmsClient {
    public IapHmsClient(Context context) {
        super(context);
    }
}
