// Stand-in for React Native JSApplicationIllegalArgumentException (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public class JSApplicationIllegalArgumentException extends JSApplicationCausedNativeException {
    public JSApplicationIllegalArgumentException(String detailMessage) {
        super(detailMessage);
    }
}
