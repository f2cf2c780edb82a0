// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class ex {
    public int a_8;

    public int b_4;

    public byte a_5;

    public boolean b_3;

    public String c_3;

    public String d_3;

    public ex a(byte value) {
        a_5 = value;
        return this;
    }

    public ex b(boolean value) {
        b_3 = value;
        return this;
    }

    public ex c(String value) {
        c_3 = value;
        return this;
    }

    public ex d(String value) {
        d_3 = value;
        return this;
    }
}
