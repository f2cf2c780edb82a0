// Stand-in for the Alipay SDK EnvUtils (not served as a jar): only what this app calls.
package com.alipay.sdk.app;

public class EnvUtils {
    private static boolean sandbox;

    /**
     * Whether the sandbox environment is on (the app calls it by its short name).
     */
    public static boolean a() {
        return sandbox;
    }
}
