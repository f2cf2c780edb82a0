// Stand-in for the HMS account-kit PreferenceStore (not served as a jar): only what this app calls.
package com.huawei.hms.support.hwid.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file of the account kit.
 */
public class PreferenceStore {
    private final SharedPreferences mPreferences;

    public PreferenceStore(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
