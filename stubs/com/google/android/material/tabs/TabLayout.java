// Stand-in for the material TabLayout (not served as a jar): a horizontal strip of tabs (text or a
// custom view) with one selected tab and an indicator drawn under it; tells its listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final LinearLayout mTabStrip;
    private Tab mSelectedTab;
    private int mMode = MODE_FIXED;
    private Drawable mIndicator;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(canvas);
            }
        };
        mTabStrip.setWillNotDraw(false);
        super.addView(mTabStrip, 0, new HorizontalScrollView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void drawIndicator(Canvas canvas) {
        // With no drawable set nothing is drawn in this stub, unlike material, which draws a
        // default indicator.
        if (mIndicator == null || mSelectedTab == null) {
            return;
        }
        TabView view = mSelectedTab.view;
        int height = mIndicator.getIntrinsicHeight() > 0 ? mIndicator.getIntrinsicHeight()
            : Math.round(2 * getResources().getDisplayMetrics().density);
        mIndicator.setBounds(view.getLeft(), mTabStrip.getHeight() - height, view.getRight(), mTabStrip.getHeight());
        mIndicator.draw(canvas);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext(), tab);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        addTab(tab, mTabs.size(), setSelected);
    }

    public void addTab(Tab tab, int position, boolean setSelected) {
        // There is no check that the tab came from this layout, unlike material, which throws
        // IllegalArgumentException for a tab of another TabLayout.
        mTabs.add(position, tab);
        for (int i = position; i < mTabs.size(); i++) {
            mTabs.get(i).position = i;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
            mMode == MODE_FIXED ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
            mMode == MODE_FIXED ? 1f : 0f);
        mTabStrip.addView(tab.view, position, lp);
        if (setSelected) {
            tab.select();
        }
    }

    public void removeAllTabs() {
        mTabStrip.removeAllViews();
        for (Tab tab : mTabs) {
            tab.position = Tab.INVALID_POSITION;
        }
        // Removed tabs keep their parent, view and text here, unlike material, which resets each
        // tab.
        mTabs.clear();
        mSelectedTab = null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public void selectTab(Tab tab) {
        Tab current = mSelectedTab;
        if (current == tab) {
            if (current != null) {
                for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        mSelectedTab = tab;
        for (Tab each : mTabs) {
            each.view.setSelected(each == tab);
        }
        if (current != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabUnselected(current);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener listener : new ArrayList<>(mListeners)) {
                listener.onTabSelected(tab);
            }
        }
        // The strip is not scrolled to bring the newly selected tab into view, unlike material.
        mTabStrip.invalidate();
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void setTabMode(int mode) {
        mMode = mode;
        for (Tab tab : mTabs) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tab.view.getLayoutParams();
            lp.width = mode == MODE_FIXED ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = mode == MODE_FIXED ? 1f : 0f;
        }
        mTabStrip.requestLayout();
    }

    public void setSelectedTabIndicator(int drawableResId) {
        mIndicator = drawableResId != 0 ? getContext().getDrawable(drawableResId) : null;
        mTabStrip.invalidate();
    }

    /** One tab: its text or custom view, its place in the strip. */
    public static class Tab {
        public static final int INVALID_POSITION = -1;

        public TabLayout parent;
        public TabView view;
        private CharSequence text;
        private View customView;
        /**
         * No setter or getter uses this tag in the stub, unlike material's Tab, which has setTag
         * and getTag.
         */
        private Object tag;
        private int position = INVALID_POSITION;

        public Tab setText(CharSequence text) {
            this.text = text;
            view.update();
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public Tab setCustomView(View view) {
            customView = view;
            this.view.update();
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.selectTab(this);
        }
    }

    /** The view of one tab: a TextView, or the tab's custom view. */
    public final class TabView extends LinearLayout {
        private final Tab tab;
        TextView mTextView;

        TabView(Context context, Tab tab) {
            super(context);
            this.tab = tab;
            setGravity(Gravity.CENTER);
            setClickable(true);
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            addView(mTextView);
        }

        void update() {
            View custom = tab.customView;
            if (custom != null) {
                if (custom.getParent() != this) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    addView(custom);
                }
                mTextView.setVisibility(GONE);
            } else {
                mTextView.setVisibility(VISIBLE);
            }
            mTextView.setText(tab.text);
        }

        @Override
        public boolean performClick() {
            boolean handled = super.performClick();
            tab.select();
            // This returns the super call's result, unlike material, which returns true whenever
            // the view has a tab.
            return handled;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            mTextView.setSelected(selected);
            if (tab.customView != null) {
                tab.customView.setSelected(selected);
            }
        }
    }
}
