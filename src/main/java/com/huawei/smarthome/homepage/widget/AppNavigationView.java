/*
 * Extends the bottom navigation bar so callers work in their own tab indices. setItemChecked
 * converts a tab index to a view index with TabIndexConverter before checking it. Every listener
 * set through setBottomNavListener is wrapped so its callbacks convert the view index back.
 * currentTabIndex keeps the last unconverted index passed to setItemChecked. Both addMenu
 * overloads refuse tab 0, and orientation 1 gets extra bottom padding.
 */
package com.huawei.smarthome.homepage.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import cafebabe.ActivityStackManager;
import cafebabe.TabIndexConverter;
import cafebabe.WindowUtils;

import com.huawei.uikit.phone.hwbottomnavigationview.widget.HwBottomNavigationView;

import java.util.Objects;
import cafebabe.ScreenUtils;

/**
 * 底部导航栏
 *
 */
public class AppNavigationView extends HwBottomNavigationView {
    public Context context;

    public int currentTabIndex = 0;

    public AppNavigationView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean addMenu(int tab, Drawable drawable) {
        // Tab 0 is never added as a menu item; the call reports failure.
        if (tab == 0) {
            return false;
        }
        return super.addMenu(tab, drawable);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean isStackEmpty = ActivityStackManager.getInstance().isStackEmpty();
        // Padding is set after the parent measures, and an empty activity stack gives 0. The
        // target is the real screen height minus the navigation bar height. E.g. 2340 - 120 =
        // 2220; with measured height 1000 and 4 children, the padding is 2220 - 1000 - 8 = 1212. A
        // measured height at or above the target also gives 0.
        if (getOrientation() == 1) {
            int bottomPadding = 0;
            if (!isStackEmpty) {
                int orgNavigationHeight = WindowUtils.getRealScreenHeight(this.context) - ScreenUtils.getNavigationBarHeight();
                int measuredHeight = getMeasuredHeight();
                if (measuredHeight < orgNavigationHeight) {
                    bottomPadding = orgNavigationHeight - measuredHeight - getChildCount() * 2;
                }
            }
            setPadding(0, 0, 0, bottomPadding);
        }
    }

    /**
     * BottomNavListener 包装类，作用为调整选择的下标
     */
    public static class BottomNavListenerWrapper
            implements com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavListener {
        public final com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavListener delegate;

        public BottomNavListenerWrapper(
                @NonNull com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavListener listener) {
            this.delegate = Objects.requireNonNull(listener);
        }

        @Override
        public void onBottomNavItemSelected(MenuItem item, int selectedButton) {
            // Each callback forwards the same MenuItem but converts the button position to a tab
            // index.
            delegate.onBottomNavItemSelected(item, TabIndexConverter.toTabIndex(selectedButton));
        }

        @Override
        public void onBottomNavItemUnselected(MenuItem item, int selectedButton) {
            delegate.onBottomNavItemUnselected(item, TabIndexConverter.toTabIndex(selectedButton));
        }

        @Override
        public void onBottomNavItemReselected(MenuItem item, int selectedButton) {
            delegate.onBottomNavItemReselected(item, TabIndexConverter.toTabIndex(selectedButton));
        }
    }

    /**
     * 获取当前Tab下标
     *
     * @return 当前Tab下标
     */
    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    /**
     * setBottomNavListener
     *
     * @param listener 导航栏选项卡交互监听
     */
    @Override
    public void setBottomNavListener(
            com.huawei.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavListener listener) {
        // A null listener is ignored, leaving any previously set wrapper in place.
        if (listener == null) {
            return;
        }
        super.setBottomNavListener(new BottomNavListenerWrapper(listener));
    }

    /**
     * addMenu
     *
     * @param tab       选项卡索引
     * @param drawable  图片
     * @param isShow    是否可见 true:可见; false:不可见
     * @return true: 添加成功; false: 添加失败
     */
    @Override
    public boolean addMenu(int tab, Drawable drawable, boolean isShow) {
        if (tab == 0) {
            return false;
        }
        return super.addMenu(tab, drawable, isShow);
    }

    /**
     * setItemChecked
     *
     * @param isSelected selected tab index
     */
    @Override
    public void setItemChecked(int isSelected) {
        super.setItemChecked(TabIndexConverter.toViewIndex(isSelected));
        // Stores the caller's index, not the converted one, so getCurrentTabIndex returns what
        // callers passed.
        currentTabIndex = isSelected;
    }
}
