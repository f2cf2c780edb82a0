// Stand-in for React Native DoubleTapReloadRecognizer (not served as a jar): only what this app calls.
package com.facebook.react.devsupport;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class DoubleTapReloadRecognizer {
    private static final long DOUBLE_TAP_DELAY = 200;

    private boolean doRefresh = false;

    public boolean didDoubleTapR(int keyCode, View view) {
        if (keyCode == KeyEvent.KEYCODE_R && !(view instanceof EditText)) {
            if (doRefresh) {
                doRefresh = false;
                return true;
            }
            doRefresh = true;
            new Handler(Looper.getMainLooper()).postDelayed(() -> doRefresh = false, DOUBLE_TAP_DELAY);
        }
        return false;
    }
}
