// Stand-in for React Native ViewGroupManager (not served as a jar): only what this app calls.
package com.facebook.react.uimanager;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewGroupManager<T extends ViewGroup> extends ViewManager<T, ReactShadowNode> {
    public void addView(T parent, View child, int index) {
        parent.addView(child, index);
    }
}
