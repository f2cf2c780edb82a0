package com.huawei.smarthome.common.ui.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers for property animations of views.
 */
public class CustomAnimationUtils {
    private CustomAnimationUtils() {
    }

    /**
     * Gives an ObjectAnimator the "y" position and the layout "height" of a view as int
     * properties.
     */
    public static class ViewWrapper {
        private final View mTarget;

        public ViewWrapper(View target) {
            mTarget = target;
        }

        public int getY() {
            return (int) mTarget.getY();
        }

        public void setY(int y) {
            mTarget.setY(y);
        }

        public int getHeight() {
            ViewGroup.LayoutParams params = mTarget.getLayoutParams();
            return params == null ? mTarget.getHeight() : params.height;
        }

        public void setHeight(int height) {
            ViewGroup.LayoutParams params = mTarget.getLayoutParams();
            if (params != null) {
                params.height = height;
                mTarget.setLayoutParams(params);
            }
        }
    }
}
