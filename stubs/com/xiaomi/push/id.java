// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

import java.util.List;

public class id {
    public List<ho> a_5;

    public List<ho> a() {
        return a_5;
    }
}
