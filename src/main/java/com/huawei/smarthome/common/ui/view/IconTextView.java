/*
 * Keeps each compound drawable of a text view at iconSize pixels per side by resizing it in an
 * overridden setCompoundDrawables. The constructor reads iconSize from the drawableSize attribute,
 * 50dp by default, and then passes the current drawables through that override again. setIconSize
 * does the same after changing the size. Drawables keep their top-left corner, so they end up
 * square only when that corner is at 0,0.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import cafebabe.HomeAppUtils;

import com.huawei.smarthome.common.ui.base.R;

/**
 * IconTextView 图标文字
 */
public class IconTextView extends AppCompatTextView {
    /**
     * Side length in pixels, written into the right and bottom edges of each drawable's bounds.
     */
    public int iconSize;

    public IconTextView(@NonNull Context context) {
        this(context, null);
    }

    public IconTextView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Default of 50dp converted to pixels for the attribute lookup.
        final int defaultIconSize = HomeAppUtils.dpToPx(context, 50);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextView, defStyle, 0);
        if (attributes != null) {
            this.iconSize = attributes.getDimensionPixelSize(R.styleable.IconTextView_drawableSize, defaultIconSize);
            attributes.recycle();
        }
        // Drawables attached before iconSize was read are resized here.
        applyIconSize();
    }

    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top,
        @Nullable Drawable right, @Nullable Drawable bottom) {
        // Each of the four slots passes through resizeDrawable; null slots stay null.
        left = resizeDrawable(left);
        top = resizeDrawable(top);
        right = resizeDrawable(right);
        bottom = resizeDrawable(bottom);
        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * 设置图标大小
     *
     * @param iconSize 图标大小
     */
    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
        applyIconSize();
    }

    public final void applyIconSize() {
        final Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom in that order. Setting them
        // again sends each one through the resizing override.
        if (drawables.length == 4) {
            setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
    }

    public final Drawable resizeDrawable(@Nullable Drawable drawable) {
        if (drawable != null) {
            // copyBounds returns a copy, so only setBounds changes the drawable. For example,
            // bounds (0,0,24,24) with iconSize 50 become (0,0,50,50), while bounds starting at
            // (10,10) would give 40×40.
            Rect bounds = drawable.copyBounds();
            bounds.right = this.iconSize;
            bounds.bottom = this.iconSize;
            drawable.setBounds(bounds);
        }
        return drawable;
    }
}
