// Stand-in for the HMS UserRecoverableException (not served as a jar): only what this app calls.
package com.huawei.hms.api;

import android.content.Intent;

/**
 * A failure the user can fix by going through the screen the intent opens.
 */
public class UserRecoverableException extends Exception {
    private final Intent mIntent;

    public UserRecoverableException(String message, Intent intent) {
        super(message);
        mIntent = intent;
    }

    public Intent getIntent() {
        return mIntent == null ? null : new Intent(mIntent);
    }
}
