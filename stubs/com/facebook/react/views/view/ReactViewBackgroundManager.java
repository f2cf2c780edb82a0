// Stand-in for React Native ReactViewBackgroundManager (not served as a jar): only what this app calls.
package com.facebook.react.views.view;

import android.view.View;

public class ReactViewBackgroundManager {
    private final View view;

    public ReactViewBackgroundManager(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int color) {
        view.setBackground(new android.graphics.drawable.ColorDrawable(color));
    }
}
