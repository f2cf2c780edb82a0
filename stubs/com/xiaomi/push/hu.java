// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class hu {
    public String a_7;

    public long a_9;

    public String c_4;
}
