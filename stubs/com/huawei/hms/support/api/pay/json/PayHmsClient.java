// Stand-in for the HMS PayHmsClient (not served as a jar): only what this app calls.
package com.huawei.hms.support.api.pay.json;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;

/**
 * The client of the payment API of HMS Core.
 */
public class PayHmsClient extends BaseHmsClient {
    public PayHmsClient(Context context) {
        super(context);
    }
}
