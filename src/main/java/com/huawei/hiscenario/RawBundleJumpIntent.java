/*
 * Jump intent that keeps the whole source Bundle as params, which is what DeepLinkJumpHandler
 * needs when the bundle's intent_type is 1004.
 */
package com.huawei.hiscenario;

import android.os.Bundle;

public class RawBundleJumpIntent extends BundleJumpIntent {
    public static final long serialVersionUID = 4059681590237881960L;

    public RawBundleJumpIntent(Bundle bundle) {
        super(bundle);
    }

    @Override
    public Object extractParams(Object obj) {
        return (Bundle) obj;
    }

    @Override
    public int extractIntentType(Object obj) {
        Bundle bundle = (Bundle) obj;
        if (bundle != null) {
            return bundle.getInt("intent_type");
        }
        return 0;
    }
}
