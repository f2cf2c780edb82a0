// Stand-in for the secure-android SafeIntent (not served as a jar): only what this app calls.
// The app's own com.huawei.smarthome.common.lib.utils.SafeIntent already reads extras safely;
// this type adds the reads it lacks and accepts a null intent.
package com.huawei.secure.android.common.intent;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * An intent copy whose extra reads answer the default instead of throwing on a bad bundle.
 */
public class SafeIntent extends com.huawei.smarthome.common.lib.utils.SafeIntent {
    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
    }

    /**
     * Reads a string extra safely; same as getStringExtra.
     */
    public String a(String name) {
        return getStringExtra(name);
    }

    /**
     * Whether the extras cannot be read (a malformed or hostile bundle).
     */
    public boolean a() {
        try {
            Bundle extras = getIntentExtras();
            if (extras != null) {
                extras.size();
            }
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }

    private Bundle getIntentExtras() {
        return new Intent(this).getExtras();
    }

    @Override
    public Bundle getBundleExtra(String name) {
        try {
            return super.getBundleExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public ArrayList<String> getStringArrayListExtra(String name) {
        try {
            return super.getStringArrayListExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String[] getStringArrayExtra(String name) {
        try {
            return super.getStringArrayExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public byte[] getByteArrayExtra(String name) {
        try {
            return super.getByteArrayExtra(name);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
