// Stand-in for React Native SimpleViewManager (not served as a jar): only what this app calls.
package com.facebook.react.uimanager;

import android.view.View;

public abstract class SimpleViewManager<T extends View> extends ViewManager<T, ReactShadowNode> {
}
