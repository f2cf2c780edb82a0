// Stand-in for React Native JavaScriptModule (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
