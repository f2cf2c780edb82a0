// Stand-in for React Native JSApplicationCausedNativeException (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public class JSApplicationCausedNativeException extends RuntimeException {
    public JSApplicationCausedNativeException(String detailMessage) {
        super(detailMessage);
    }
}
