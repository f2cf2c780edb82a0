// Stand-in for the material ViewOffsetBehavior (not served as a jar): lays the child out and keeps
// a vertical offset applied to it.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * This stub keeps only a vertical offset, unlike material, which also keeps a left-and-right
 * offset.
 */
class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private V mView;
    private int mLayoutTop;
    private int mOffsetTop;

    ViewOffsetBehavior() {
    }

    ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        mView = child;
        mLayoutTop = child.getTop();
        applyOffset();
        return true;
    }

    protected void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    private void applyOffset() {
        if (mView != null) {
            mView.offsetTopAndBottom(mOffsetTop - (mView.getTop() - mLayoutTop));
        }
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (mOffsetTop == offset) {
            return false;
        }
        mOffsetTop = offset;
        applyOffset();
        return true;
    }

    public int getTopAndBottomOffset() {
        return mOffsetTop;
    }
}
