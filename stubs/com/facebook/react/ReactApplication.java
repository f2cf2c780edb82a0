// Stand-in for React Native ReactApplication (not served as a jar): only what this app calls.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
