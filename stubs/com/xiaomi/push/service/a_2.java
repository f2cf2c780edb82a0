// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push.service;

import android.content.Context;

public class a_2 {
    private static a_2 instance;

    public String a_5;

    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public String a() {
        return a_5;
    }
}
