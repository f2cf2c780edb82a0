// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class hq {
    public int a_5;

    public int b_3;

    public String c_3;

    public long d_3;

    public float e_3;

    public boolean f_3;

    public boolean a_10;

    public int a() {
        return a_5;
    }

    public int b() {
        return b_3;
    }

    public String c() {
        return c_3;
    }

    public long a_6() {
        return d_3;
    }

    public float a_7() {
        return e_3;
    }

    public boolean g() {
        return f_3;
    }
}
