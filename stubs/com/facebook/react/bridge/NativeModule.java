// Stand-in for React Native NativeModule (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();

    void initialize();

    void onCatalystInstanceDestroy();
}
