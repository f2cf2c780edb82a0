// Stand-in for React Native Callback (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public interface Callback {
    void invoke(Object... args);
}
