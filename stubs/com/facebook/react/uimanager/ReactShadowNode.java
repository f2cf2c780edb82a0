// Stand-in for React Native ReactShadowNode (not served as a jar): only what this app calls.
package com.facebook.react.uimanager;

public interface ReactShadowNode {
    String getViewClass();
}
