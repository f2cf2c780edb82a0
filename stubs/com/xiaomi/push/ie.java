// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

import java.util.Map;

public class ie implements iq<ie, Object> {
    public String a_5;

    public String b_3;

    public String d_4;

    public boolean e_2;

    public Map<String, String> h;

    public ie a(String value) {
        a_5 = value;
        return this;
    }

    public ie b(String value) {
        b_3 = value;
        return this;
    }

    public ie c(String value) {
        d_4 = value;
        return this;
    }

    public ie a(boolean value) {
        e_2 = value;
        return this;
    }

    public ie a(Map<String, String> value) {
        h = value;
        return this;
    }

    public Map<String, String> a_7() {
        return h;
    }
}
