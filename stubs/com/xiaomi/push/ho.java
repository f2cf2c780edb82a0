// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

import java.util.List;

public class ho {
    public int a_5;

    public hl b_3;

    public List<hq> a_9;

    public int a() {
        return a_5;
    }

    public hl a_6() {
        return b_3;
    }
}
