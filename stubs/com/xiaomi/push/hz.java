// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class hz implements iq<hz, Object> {
    public String a_5;

    public String a() {
        return a_5;
    }
}
