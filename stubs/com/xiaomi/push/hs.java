// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

import java.util.Map;

public class hs {
    public Map<String, String> b_6;
}
