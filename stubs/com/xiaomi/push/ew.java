// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public enum ew {
    BIND_SUCCESS, BIND_TIMEOUT, BIND_TCP_READ_TIMEOUT;

    public int a() {
        return ordinal() + 1;
    }
}
