// Stand-in for the HMS ui SafeIntent (not served as a jar): only what this app calls.
package com.huawei.hms.ui;

import android.content.Intent;

/**
 * An intent copy whose extra reads answer the default instead of throwing on a bad bundle.
 */
public class SafeIntent extends com.huawei.secure.android.common.intent.SafeIntent {
    public SafeIntent(Intent intent) {
        super(intent);
    }
}
