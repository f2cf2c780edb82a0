// Stand-in for the uikit HwBottomNavigationView (not served as a jar): only what this app calls.
package com.huawei.uikit.hwbottomnavigationview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, each an icon over a title, of which one is checked; a tab may show a red dot.
 */
public class HwBottomNavigationView extends LinearLayout {
    private final Menu mMenu;

    private final List<TextView> mItemViews = new ArrayList<>();

    private final List<Boolean> mDots = new ArrayList<>();

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BottomNavListener mListener;

    private int mCheckedIndex = -1;

    private boolean mIsBlurEnabled;

    public HwBottomNavigationView(Context context) {
        this(context, null);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mMenu = new PopupMenu(context, this).getMenu();
        mDotPaint.setColor(Color.RED);
    }

    /**
     * Told when a tab is checked, left, or checked again; the index counts tabs from 0.
     */
    public interface BottomNavListener {
        void onBottomNavItemSelected(MenuItem item, int index);

        void onBottomNavItemUnselected(MenuItem item, int index);

        void onBottomNavItemReselected(MenuItem item, int index);
    }

    public void setBottomNavListener(BottomNavListener listener) {
        mListener = listener;
    }

    public boolean addMenu(int titleRes, Drawable icon) {
        return addMenu(titleRes, icon, false);
    }

    /**
     * Adds a tab with the title and icon; the dot shows at once when isShowDot is true.
     */
    public boolean addMenu(int titleRes, Drawable icon, boolean isShowDot) {
        int index = mItemViews.size();
        MenuItem item = mMenu.add(Menu.NONE, index, index, titleRes).setIcon(icon);
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(item.getTitle());
        view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        view.setOnClickListener(clicked -> setItemCheckedByUser(index));
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mItemViews.add(view);
        mDots.add(isShowDot);
        return true;
    }

    /**
     * Checks the tab without telling the listener.
     */
    public void setItemChecked(int index) {
        if (index < 0 || index >= mItemViews.size()) {
            return;
        }
        mCheckedIndex = index;
        for (int i = 0; i < mItemViews.size(); i++) {
            mItemViews.get(i).setSelected(i == index);
            mMenu.getItem(i).setChecked(i == index);
        }
    }

    private void setItemCheckedByUser(int index) {
        int oldIndex = mCheckedIndex;
        if (oldIndex == index) {
            if (mListener != null) {
                mListener.onBottomNavItemReselected(mMenu.getItem(index), index);
            }
            return;
        }
        setItemChecked(index);
        if (mListener != null) {
            if (oldIndex >= 0) {
                mListener.onBottomNavItemUnselected(mMenu.getItem(oldIndex), oldIndex);
            }
            mListener.onBottomNavItemSelected(mMenu.getItem(index), index);
        }
    }

    /**
     * Shows or hides the red dot on a tab.
     */
    public void notifyDotMessage(int index, boolean isShow) {
        if (index >= 0 && index < mDots.size()) {
            mDots.set(index, isShow);
            invalidate();
        }
    }

    /**
     * Lets the content behind show through: the background is drawn translucent.
     */
    public void setBlurEnable(boolean isEnabled) {
        mIsBlurEnabled = isEnabled;
        if (getBackground() != null) {
            getBackground().setAlpha(isEnabled ? 0xCC : 0xFF);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        setBlurEnable(mIsBlurEnabled);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float radius = 3 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < mItemViews.size(); i++) {
            if (mDots.get(i)) {
                View view = mItemViews.get(i);
                canvas.drawCircle(view.getLeft() + view.getWidth() * 0.65f, view.getTop() + 2 * radius, radius, mDotPaint);
            }
        }
    }
}
