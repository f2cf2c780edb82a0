// Stand-in for React Native UIManagerReanimatedHelper (not served as a jar): only what this app calls.
package com.facebook.react.uimanager;

public class UIManagerReanimatedHelper {
    public static boolean isOperationQueueEmpty(UIImplementation uiImplementation) {
        return uiImplementation.isOperationQueueEmpty();
    }
}
