// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public class fw extends Exception {
    public fw(String message) {
        super(message);
    }

    public Throwable a() {
        return getCause();
    }
}
