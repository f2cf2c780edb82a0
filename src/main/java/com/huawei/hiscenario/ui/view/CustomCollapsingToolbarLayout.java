package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Collapsing toolbar that tells a listener when its scrims appear or go away, that is when the
 * header collapses into the toolbar or expands again.
 */
public class CustomCollapsingToolbarLayout extends CollapsingToolbarLayout {
    public OnScrimChangeListener onScrimChangeListener;

    public boolean scrimsShown;

    public CustomCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrimChangeListener(OnScrimChangeListener listener) {
        this.onScrimChangeListener = listener;
    }

    @Override
    public void setScrimsShown(boolean shown, boolean animate) {
        super.setScrimsShown(shown, animate);
        if (scrimsShown != shown) {
            scrimsShown = shown;
            if (onScrimChangeListener != null) {
                onScrimChangeListener.onScrimChange(shown);
            }
        }
    }

    /**
     * Told whether the scrims are now shown.
     */
    public interface OnScrimChangeListener {
        void onScrimChange(boolean shown);
    }
}
