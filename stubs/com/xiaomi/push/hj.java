// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class hj {
    public String a_5;

    public long b_3;

    public String d_3;

    public String e_3;

    public String g_3;

    public boolean a_10;

    public hj a(String value) {
        a_5 = value;
        return this;
    }

    public String c() {
        return a_5;
    }

    public hj b(long value) {
        b_3 = value;
        return this;
    }

    public String d() {
        return d_3;
    }

    public hj f(String value) {
        d_3 = value;
        return this;
    }

    public String e() {
        return e_3;
    }

    public hj e(String value) {
        e_3 = value;
        return this;
    }

    public hj g(String value) {
        g_3 = value;
        return this;
    }
}
