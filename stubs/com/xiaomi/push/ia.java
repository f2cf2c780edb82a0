// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class ia implements iq<ia, Object> {
    public String b_3;

    public String b() {
        return b_3;
    }
}
