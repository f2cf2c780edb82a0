// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

import java.util.List;

public class ic {
    public List<hq> a_5;

    public List<hq> a() {
        return a_5;
    }
}
