/*
 * ViewPager for space-type tabs that works in page indices instead of raw item positions,
 * converting both ways through PageIndexHelper. Added listeners are wrapped so they receive page
 * indices, and the setCurrentPage methods convert a page to a position before delegating to
 * ViewPager. Touch handling can be switched off with setScanScroll, and an
 * IllegalArgumentException from the base touch handlers is logged and swallowed. A jump of more
 * than one item through the two-argument setters never animates.
 */
package com.huawei.smarthome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cafebabe.Logger2;
import cafebabe.PageIndexHelper;

import java.util.Objects;

/**
 * 空间类型tab页viewPager
 *
 */
public class MyHomeViewPager extends ViewPager {
    /**
     * 日志标识
     */
    public static final String TAG = MyHomeViewPager.class.getSimpleName();

    /**
     * 是否响应滑动事件
     */
    public boolean scanScroll = true;

    /**
     * 页面选择或滚动监听封装
     *
     */
    public static class PageChangeListenerWrapper implements ViewPager.OnPageChangeListener {
        /**
         * The caller's listener; positions are converted to page indices before they reach it,
         * while scroll state passes through unchanged.
         */
        @NonNull
        public final ViewPager.OnPageChangeListener delegate;

        public PageChangeListenerWrapper(@NonNull ViewPager.OnPageChangeListener listener) {
            delegate = Objects.requireNonNull(listener);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            delegate.onPageScrolled(PageIndexHelper.toPageIndex(position), positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            delegate.onPageSelected(PageIndexHelper.toPageIndex(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            delegate.onPageScrollStateChanged(state);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PageChangeListenerWrapper)) {
                return false;
            }
            // Equality and hashCode follow the delegate, so removeOnPageChangeListener, which
            // builds a new wrapper, still matches the wrapper added earlier.
            return delegate.equals(((PageChangeListenerWrapper) obj).delegate);
        }

        @Override
        public int hashCode() {
            return delegate.hashCode();
        }
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs 属性集
     */
    public MyHomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHomeViewPager(Context context) {
        super(context);
    }

    @Override
    @Deprecated
    public int getCurrentItem() {
        return super.getCurrentItem();
    }

    /**
     * 获取当前页面
     *
     * @return 当前页面
     */
    public int getCurrentPage() {
        // The raw ViewPager position is converted to a page index; getCurrentItem still returns
        // the raw position.
        return PageIndexHelper.toPageIndex(super.getCurrentItem());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When scanScroll is false, swiping is turned off: both touch methods return false without
        // reaching the base class.
        if (!scanScroll) {
            return false;
        }
        try {
            return super.onTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            Logger2.error(true, TAG, new Object[]{"onTouchEvent IllegalArgumentException"});
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scanScroll) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException ex) {
            Logger2.error(true, TAG, new Object[]{"onInterceptTouchEvent IllegalArgumentException"});
            return false;
        }
    }

    @Override
    public void addOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        // Each listener is wrapped, so it receives page indices instead of item positions.
        super.addOnPageChangeListener(new PageChangeListenerWrapper(listener));
    }

    @Override
    public void removeOnPageChangeListener(@NonNull ViewPager.OnPageChangeListener listener) {
        super.removeOnPageChangeListener(new PageChangeListenerWrapper(listener));
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    @Deprecated
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    /**
     * 设置当前页面，是否带动画
     *
     * @param pageIndex 当前页面
     * @param isSmoothScroll 是否带动画
     */
    public void setCurrentPage(int pageIndex, boolean isSmoothScroll) {
        int position = PageIndexHelper.toItemIndex(pageIndex);
        // A negative position from PageIndexHelper is ignored, and the current page stays
        // unchanged.
        if (position < 0) {
            return;
        }

        boolean tempScroll = isSmoothScroll;
        // Smooth scrolling is allowed only between neighbours: from item 0 to item 3 the
        // difference is 3, so the pager jumps without animation, while from 2 to 3 it animates if
        // requested.
        if (Math.abs(getCurrentItem() - position) > 1) {
            tempScroll = false;
        }
        super.setCurrentItem(position, tempScroll);
    }

    /**
     * 设置当前页面，是否带动画
     *
     * @param pageIndex 当前页面
     */
    public void setCurrentPage(int pageIndex) {
        int position = PageIndexHelper.toItemIndex(pageIndex);
        if (position < 0) {
            return;
        }
        // Unlike the two-argument form, no distance check is applied here.
        super.setCurrentItem(position);
    }

    @Override
    @Deprecated
    public void setCurrentItem(int item, boolean smoothScroll) {
        boolean tempScroll = smoothScroll;
        // The same neighbour-only smooth-scroll rule as setCurrentPage, applied to raw item
        // positions.
        if (Math.abs(getCurrentItem() - item) > 1) {
            tempScroll = false;
        }
        super.setCurrentItem(item, tempScroll);
    }

    /**
     * 是否响应滚动
     *
     * @param isEnable 是否响应滚动
     */
    public void setScanScroll(boolean isEnable) {
        this.scanScroll = isEnable;
    }
}
