/*
 * Makes a ViewPager loop endlessly by wrapping the caller's PagerAdapter in a
 * CyclicViewPagerAdapter and converting between pager indices and real page indices. The
 * arithmetic treats the adapter count as the real page count plus L extra pages at each end, where
 * L is the offscreen limit from ParamCallback. When a scroll settles on one of those end pages,
 * the pager jumps without animation to the matching real page on the other side. Page events are
 * passed on to an optional outer listener with real positions. A data-change hook moves the pager
 * off index 0.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.content.speaker.utils.Log;

/**
 * 轮播图
 *
 */
public class CyclicViewPagerHelper {
    public static final String TAG = CyclicViewPagerHelper.class.getSimpleName();

    public static final int OFFSET = 1;

    public static final int DEFAULT_VALUE = 0;

    public static final int DOUBLE_VALUE = 2;

    public ViewPager mViewPager;

    public ViewPager.OnPageChangeListener mOutPageChangeListener;

    public CyclicViewPagerAdapter mAdapter;

    public ParamCallback mParamCallback;

    public CyclicViewPagerAdapter.OnDataSetChangeListener mDataSetChangeListener
            = new CyclicViewPagerAdapter.OnDataSetChangeListener() {
        /**
         * 适配器数据变更数据
         */
        @Override
        public void dataSetChange() {
            Log.info(TAG, new Object[] {"dataSetChange：" + mViewPager.getCurrentItem()});
            // This hook is given to every adapter this helper builds. When data changes while the
            // pager sits at index 0, which is a padding page whenever L is above 0, it moves the
            // pager to the first real page.
            if (mViewPager.getCurrentItem() == DEFAULT_VALUE) {
                mViewPager.setCurrentItem(getFirstPosition());
            }
        }
    };

    /**
     * 构造方法
     *
     * @param viewPager     要定制的ViewPager
     * @param pagerAdapter  ViewPager的Adapter
     * @param paramCallback ParamCallback的回调接口
     */
    public CyclicViewPagerHelper(@NonNull ViewPager viewPager, @NonNull PagerAdapter pagerAdapter, ParamCallback paramCallback) {
        mViewPager = viewPager;
        mParamCallback = paramCallback;
        // The adapter and start item are set only when both arguments are non-null. init() still
        // runs, so the page listener is registered even without an adapter, and updateAdapter can
        // supply one later.
        if (pagerAdapter != null && viewPager != null) {
            mAdapter = new CyclicViewPagerAdapter(pagerAdapter, mDataSetChangeListener, paramCallback);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(getFirstPosition());
        }
        init();
    }

    /**
     * 计算出第一次开始轮播的位置。
     *
     * @return int
     */
    private int getFirstPosition() {
        // The first real page comes right after the L leading padding pages, so its index equals
        // L: a limit of 1 gives index 1, and a limit of 0 gives 0.
        return getOffscreenPageLimit();
    }

    /**
     * 获取缓存大小
     *
     * @return int
     */
    private int getOffscreenPageLimit() {
        if (mParamCallback != null) {
            return mParamCallback.getOffscreenPageLimit();
        }
        // Without a callback no padding is assumed, so getRealPosition returns positions
        // unchanged.
        return DEFAULT_VALUE;
    }

    /**
     * 计算原始的position。
     *
     * @param position XViewPage实际的位置
     * @return int
     */
    private int getRealPosition(int position) {
        if (mAdapter == null) {
            return position;
        }
        // With L=1 and an adapter count of 5 (three real pages): leading index 0 maps to 0+3-1=2,
        // the last real page; trailing index 4 maps to 4-3-1=0; middle index 2 maps to 1.
        if (position < getOffscreenPageLimit()) {
            return position + (mAdapter.getCount() - 2 * getOffscreenPageLimit()) - getOffscreenPageLimit();
        } else if (position >= mAdapter.getCount() - getOffscreenPageLimit()) {
            return position - (mAdapter.getCount() - 2 * getOffscreenPageLimit()) - getOffscreenPageLimit();
        } else {
            return position - getOffscreenPageLimit();
        }
    }

    /**
     * 实现了viewpager页面的无限循环滚动
     *
     * @param state 页面状态
     */
    private void pageScrollStateChanged(int state) {
        if (mViewPager == null) {
            Log.warn(TAG, new Object[] {"pageScrollStateChanged mViewPager is null"});
            return;
        }
        // The position is corrected only once the scroll settles, so a drag in progress is not cut
        // off. Passing false to setCurrentItem swaps pages without a scroll animation.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int currentItem = mViewPager.getCurrentItem();
            if (currentItem < getOffscreenPageLimit()) {
                // With L=1 and a count of 5, settling on index 0 jumps to 5-1-1=3, which
                // getRealPosition maps to real page 2.
                int position = mAdapter.getCount() - 1 - getOffscreenPageLimit();
                mViewPager.setCurrentItem(position, false);
                Log.info(TAG, new Object[] {"onPageScrollStateChanged setCurrentItem：" + position});
            } else if (currentItem >= mAdapter.getCount() - getOffscreenPageLimit()) {
                // Settling past the last real page returns to index L, which is real page 0. For
                // L=1 and a count of 5, index 4 jumps to 1.
                mViewPager.setCurrentItem(getOffscreenPageLimit(), false);
            } else {
                Log.info(TAG, new Object[] {"onPageScrollStateChanged cant't need handlers"});
            }
        }

        // The scroll state needs no conversion, so the outer listener gets it as is, after any
        // wrap jump has been made.
        if (mOutPageChangeListener != null) {
            mOutPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * 获取当前条目
     *
     * @return int
     */
    public int getCurrentItem() {
        // Returns the real page index, or 0 when there is no pager.
        return mViewPager != null ? getRealPosition(mViewPager.getCurrentItem()) : DEFAULT_VALUE;
    }

    /**
     * 获取原始的view对象
     *
     * @return View
     */
    public View getPrimaryItem() {
        return mAdapter == null ? null : mAdapter.getPrimaryItem();
    }

    /**
     * Each call registers one more listener on the pager, and the constructor already calls it
     * once.
     */
    public void init() {
        if (mViewPager == null) {
            Log.warn(TAG, new Object[] {"init mViewPager is null"});
            return;
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * 页面滚动状态变化的时候执行
             *
             * @param state 页面状态
             */
            @Override
            public void onPageScrollStateChanged(int state) {
                pageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOutPageChangeListener != null) {
                    // Positions are converted to real indices so the outer listener sees page
                    // numbers of the caller's adapter. The offsets pass through unchanged.
                    mOutPageChangeListener.onPageScrolled(getRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOutPageChangeListener != null) {
                    mOutPageChangeListener.onPageSelected(getRealPosition(position));
                }

            }

        });
    }

    /**
     * setOutPageChangeListener
     *
     * @param outPageChangeListener 变更监听
     */
    public void setOutPageChangeListener(ViewPager.OnPageChangeListener outPageChangeListener) {
        // The listener registered in init reads this field on every event, so it can be replaced
        // at any time without registering again.
        mOutPageChangeListener = outPageChangeListener;
    }

    /**
     * 更新适配器
     *
     * @param pagerAdapter 适配器
     */
    public void updateAdapter(@NonNull PagerAdapter pagerAdapter) {
        if (pagerAdapter != null && mViewPager != null) {
            // A new wrapper is built with the same data-change hook and callback, and the pager is
            // reset to the first real page, so the old position is not kept.
            mAdapter = new CyclicViewPagerAdapter(pagerAdapter, mDataSetChangeListener, mParamCallback);
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(getFirstPosition());
        }
    }
}
