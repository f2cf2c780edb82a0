/*
 * Extends the base button so that, while it is focusable, focused and its window has focus, a
 * focus drawable is painted around it after the normal drawing. The drawable reaches past the
 * view's edges by the focus padding plus the path width. onAttachedToWindow turns off clipping on
 * the parent so that overhang stays visible. onWindowFocusChanged redraws so the frame appears and
 * disappears with window focus.
 */
package com.huawei.uikit.phone.hwbutton.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.huawei.uikit.hwbutton.R;

/**
 * HwButton inherited class
 */
public class HwButton extends com.huawei.uikit.hwbutton.widget.HwButton {
    public HwButton(@NonNull Context context) {
        this(context, null);
    }

    public HwButton(@NonNull Context context, AttributeSet attrs) {
        // Falls back to the hwButtonStyle theme attribute for default styling.
        this(context, attrs, R.attr.hwButtonStyle);
    }

    public HwButton(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Method drawFocus
     * Draw button focus
     *
     * @param canvas
     *            the canvas used to draw button focus
     */
    private void drawFocus(Canvas canvas) {
        if (!isFocusable() || !hasWindowFocus()) {
            return;
        }
        Drawable focusedDrawable = getFocusedDrawable();
        if (focusedDrawable == null || !isFocused()) {
            return;
        }
        // Shift the canvas by the scroll offset so the bounds below follow the visible area; the
        // shift is undone after drawing.
        canvas.translate(getScrollX(), getScrollY());
        // The frame grows outward on every side by padding plus width; for example, padding 4 and
        // width 2 give left -6 and right getWidth() + 6.
        int left = -getFocusedPathPadding() - getFocusedPathWidth();
        int top = -getFocusedPathPadding() - getFocusedPathWidth();
        int right = getWidth() + getFocusedPathPadding() + getFocusedPathWidth();
        int bottom = getHeight() + getFocusedPathPadding() + getFocusedPathWidth();
        focusedDrawable.setBounds(left, top, right, bottom);

        focusedDrawable.draw(canvas);
        canvas.translate(-getScrollX(), -getScrollY());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            // The focus frame lies outside this view's bounds, so the parent must not clip
            // children or padding.
            viewGroup.setClipChildren(false);
            viewGroup.setClipToPadding(false);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        super.onDraw(canvas);
        // Drawn after the base content so the focus frame sits on top of it.
        drawFocus(canvas);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (getFocusedDrawable() != null) {
            invalidate();
        }
    }
}
