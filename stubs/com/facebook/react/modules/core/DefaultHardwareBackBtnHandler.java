// Stand-in for React Native DefaultHardwareBackBtnHandler (not served as a jar): only what this app calls.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
