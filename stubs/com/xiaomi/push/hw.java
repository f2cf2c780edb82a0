// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class hw implements iq<hw, Object> {
    public String d_4;

    public boolean f;

    public hw a(boolean value) {
        f = value;
        return this;
    }
}
