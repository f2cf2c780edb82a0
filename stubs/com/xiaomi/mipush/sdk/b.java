// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class b {
    private static b instance;

    public final a b = new a();

    public boolean c;

    public static synchronized b a_6(Context context) {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    public void a(boolean value) {
        c = value;
    }

    /**
     * The account data of the registered app.
     */
    public static class a {
        public String a;

        public String d;
    }
}
