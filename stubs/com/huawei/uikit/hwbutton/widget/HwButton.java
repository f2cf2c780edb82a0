// Stand-in for the uikit button HwButton (not served as a jar): only what this app calls.
package com.huawei.uikit.hwbutton.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class HwButton extends android.widget.Button {
    public HwButton(Context context) {
        super(context);
    }

    public HwButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HwButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Drawable mFocusedDrawable;

    private int mFocusedPathPadding;

    private int mFocusedPathWidth;

    protected Drawable getFocusedDrawable() {
        return mFocusedDrawable;
    }

    protected int getFocusedPathPadding() {
        return mFocusedPathPadding;
    }

    protected int getFocusedPathWidth() {
        return mFocusedPathWidth;
    }

    /**
     * Sets the size the text starts from before it is shrunk to fit.
     */
    public void setAutoTextSize(int unit, float size) {
        setTextSize(unit, size);
    }
}
