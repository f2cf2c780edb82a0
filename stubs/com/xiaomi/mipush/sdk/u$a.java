// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.mipush.sdk;

public class u$a extends RuntimeException {
    public u$a(String message) {
        super(message);
    }
}
