/*
 * Builds a banner carousel: it inflates a layout holding a paged view and a dot indicator, wraps a
 * BannerPageAdapter in a CyclicViewPagerHelper, and acts as that helper's ParamCallback so the
 * looping padding count comes from mOffscreenPageLimit. Tablet or phone decides the padding size,
 * the item count needed for auto-scroll, the start margin, and whether the indicator and the page
 * transformer are used. setDataList stops auto-scroll, recomputes padding, pushes the data and
 * refreshes the indicator, then restarts auto-scroll only for long enough lists. On phones the
 * transformer shifts each page's image layers, coordinating with the page listener through
 * mScrollDirection and mPrimaryPosition.
 */
package com.huawei.smarthome.content.speaker.view.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.BannerBean;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.BiReportUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.ResUtil;
import com.huawei.smarthome.content.speaker.utils.UiUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defines the BannerView.
 *
 */
public class BannerView implements View.OnTouchListener, ParamCallback {
    public static final String TAG = "BannerView";
    public static final int DEFAULT_VALUE = 0;

    /**
     * 自动轮播时切换图片所需偏移量
     */
    public static final int PHONE_BANNER_OFFSET = 1;
    /**
     * Padding pages per side on tablets in portrait (3) and landscape (4) once enough items exist;
     * initViews uses the same values as literals.
     */
    public static final int PORT_BANNER_OFFSET = 3;
    public static final int LAND_BANNER_OFFSET = 4;
    /** 手机至少两张图片时，才支持自动轮播 */
    public static final int PHONE_MIN_AUTO_SCROLL_SIZE = 2;

    public static final int DEFAULT_LAST_SELECTED_POSITION = -1;
    public Handler mHandler = new Handler();

    public Context mContext;
    public RelativeLayout mBannerLayout;
    public View mContentView;
    public RecentlyPageView mRecommendPageView;
    public BannerPageAdapter mAdapter;
    public CyclicViewPagerHelper mCyclicViewPagerHelper;
    public IndicatorLayout mIndicatorLayout;
    /**
     * Stays -1 until onPageSelected sees a selection that is a valid index into the data list.
     */
    public int mLastSelectedPosition = DEFAULT_LAST_SELECTED_POSITION;
    public int mOffscreenPageLimit = 3;
    /**
     * Items needed before auto-scroll and looping padding are enabled: 2 on phones, and 3 or 4 on
     * tablets by orientation, fixed when the view is built.
     */
    public int minAutoScrollSize = PHONE_MIN_AUTO_SCROLL_SIZE;

    /**
     * Shared state: the transformer sets LEFT or RIGHT from the primary page's offset, and the
     * page listener resets it to NORMAL when scrolling stops.
     */
    public ScrollDirection mScrollDirection = ScrollDirection.NORMAL;
    /**
     * Offset of the primary page from the latest transform call; the other pages are placed
     * relative to it.
     */
    public float mPrimaryPosition = 0.0f;
    public boolean isSupportAutoScroll = false;

    /**
     * Position of the last analytics report; starting at -1 makes the first selection always
     * report, while repeats of the same position are dropped.
     */
    public int mLastReportPosition = -1;

    public enum ScrollDirection {
        LEFT,
        RIGHT,
        NORMAL
    }

    /**
     * BannerView with context
     *
     * @param context context
     */
    public BannerView(Context context) {
        // Falls back to the application context so the layout can still be inflated.
        if (context == null) {
            Log.warn(TAG, "BannerView context is null");
            mContext = AarApp.getContext();
        } else {
            mContext = context;
        }
        initViews();
    }

    private void initViews() {
        if (mContext == null) {
            Log.warn(TAG, "initViews mContext is null");
            return;
        }
        mContentView = LayoutInflater.from(mContext).inflate(R.layout.banner_page_layout, null);
        mBannerLayout = mContentView.findViewById(R.id.rl_banner);
        mRecommendPageView = mContentView.findViewById(R.id.banner_pageview);
        mIndicatorLayout = mContentView.findViewById(R.id.banner_dot);
        int selfMarginStart;
        // Tablets show several banners at once, so the indicator is hidden and no page transformer
        // is set there.
        if (AutoScreenColumn.getInstance().isPad()) {
            mOffscreenPageLimit = AutoScreenColumn.getInstance().isScreenLandscape() ? 4 : 3;
            minAutoScrollSize =
                    AutoScreenColumn.getInstance().isScreenLandscape() ? 4 : 3;
            selfMarginStart = (int) (AutoScreenColumn.getInstance().isScreenLandscape()
                    ? ResUtil.getInstance().getDimension(R.dimen.item_margin18)
                    : ResUtil.getInstance().getDimension(R.dimen.item_margin12));
            mIndicatorLayout.setVisibility(View.GONE);
        } else {
            mOffscreenPageLimit = PHONE_BANNER_OFFSET;
            minAutoScrollSize = PHONE_MIN_AUTO_SCROLL_SIZE;
            selfMarginStart = (int) ResUtil.getInstance().getDimension(R.dimen.item_margin0);
            // The transformer is a field initializer, so it is already assigned when this
            // constructor-time call reads it.
            mRecommendPageView.setPageTransformer(false, mBannerPagerTransformer);
            mIndicatorLayout.setVisibility(View.VISIBLE);
        }
        ViewGroup.LayoutParams params = mRecommendPageView.getLayoutParams();
        // The margin is applied only when the page view's parent gives it RelativeLayout params;
        // otherwise the inflated margin stays.
        if (params instanceof RelativeLayout.LayoutParams) {
            RelativeLayout.LayoutParams realParams = (RelativeLayout.LayoutParams) params;
            realParams.setMarginStart(selfMarginStart);
            mRecommendPageView.setLayoutParams(realParams);
        }
        mAdapter = new BannerPageAdapter(mContext);
        // Passing this as the ParamCallback means getOffscreenPageLimit below supplies the padding
        // count.
        mCyclicViewPagerHelper = new CyclicViewPagerHelper(mRecommendPageView, mAdapter, this);
        mCyclicViewPagerHelper.setOutPageChangeListener(mPageChangeListener);
    }

    /**
     * 切换的时候判断数据及context的有效性
     */
    private boolean isCanSetDataList(List<BannerBean.ContentSimpleInfosBean> dataList) {
        // Rejects a missing context or adapter and a null or empty list, so an empty update leaves
        // the current banners untouched.
        if (mContext == null || mAdapter == null) {
            Log.warn(TAG, "isCanSetDataList context is null");
            return false;
        }
        if (dataList == null || dataList.size() == DEFAULT_VALUE || mHandler == null) {
            Log.warn("isCanSetDataList data list or mHandler is null");
            return false;
        }
        return true;
    }

    /**
     * 根据数据数量和设备类型重新设置OffscreenPageLimit
     *
     * @param dataList data list
     */
    private void reSetOffscreenPageLimit(List<BannerBean.ContentSimpleInfosBean> dataList) {
        // Below the threshold the padding is 0, so the items are shown without looping. Example: a
        // phone with one item gets 0; with three items it gets 1.
        if (dataList.size() >= minAutoScrollSize) {
            if (AutoScreenColumn.getInstance().isPad()) {
                mOffscreenPageLimit =
                        AutoScreenColumn.getInstance().isScreenLandscape() ? LAND_BANNER_OFFSET
                                : PORT_BANNER_OFFSET;
            } else {
                mOffscreenPageLimit = PHONE_BANNER_OFFSET;
            }
        } else {
            mOffscreenPageLimit = DEFAULT_VALUE;
        }
    }

    /**
     * 设置轮播数据
     *
     * @param dataList list
     * @param isPause auto scroll flag passed to setAutoScroll
     */
    public void setDataList(List<BannerBean.ContentSimpleInfosBean> dataList, boolean isPause) {
        if (!isCanSetDataList(dataList)) {
            return;
        }
        if (mAdapter == null || mCyclicViewPagerHelper == null) {
            Log.warn(TAG, "mAdapter or mCyclicViewPagerHelper is null");
            return;
        }
        // Stops any running auto-scroll before the swap; this only acts when the previous list had
        // enabled auto-scroll.
        setAutoScroll(false);
        // Recomputed before the adapter update so that the helper's update sees the new padding.
        reSetOffscreenPageLimit(dataList);
        mAdapter.setDataList(dataList);
        mCyclicViewPagerHelper.updateAdapter(mAdapter);
        if (mRecommendPageView != null) {
            // The pager keeps as many neighbour pages as there are items, which differs from
            // mOffscreenPageLimit, the padding per side. Touch is disabled when there is no
            // padding.
            mRecommendPageView.setOffscreenPageLimit(dataList.size());
            mRecommendPageView.setCanTouch(mOffscreenPageLimit != 0);
        }
        if (!AutoScreenColumn.getInstance().isPad()) {
            refreshIndicator(getDataCount());
        }
        UiUtils.setVisibility(mBannerLayout, true);
        // isSupportAutoScroll has to be set before setAutoScroll, which returns early while it is
        // false. Passing true starts scrolling; passing false leaves it stopped.
        if (dataList.size() >= minAutoScrollSize) {
            isSupportAutoScroll = true;
            setAutoScroll(isPause);
        } else {
            isSupportAutoScroll = false;
        }
    }

    /**
     * 配置默认banner资源
     *
     * @param defaultBannerRes defaultBannerRes
     */
    public void setDefaultBannerRes(@DrawableRes int defaultBannerRes) {
        if (mAdapter == null) {
            Log.warn(TAG, "setDefaultBannerRes mAdapter is null");
            return;
        }
        mAdapter.setDefaultBannerRes(defaultBannerRes);
    }

    private void checkIndicator(int selectedIndex) {
        if (mIndicatorLayout == null) {
            Log.warn(TAG, "setIndicatorCurrentIndex mIndicatorLayout null");
            return;
        }
        mIndicatorLayout.setSelectedIndex(selectedIndex);
    }

    /**
     * setAutoScroll
     *
     * @param isResumed isResumed
     */
    public void setAutoScroll(boolean isResumed) {
        if (mContext == null) {
            Log.warn(TAG, "setAutoScroll context is null");
            return;
        }
        // Does nothing until setDataList has enabled auto-scroll for a long enough list.
        if (!isSupportAutoScroll) {
            return;
        }
        Log.info(TAG, "setAutoScroll " + isResumed);
        if (isResumed) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    /**
     * CallBack listener
     *
     * @param listener listener
     */
    public void setOnItemClickListener(BannerPageAdapter.OnPagerContentClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setListener(listener);
        }
    }

    /**
     * View getContentView
     *
     * @return view
     */
    public View getContentView() {
        return mContentView;
    }

    /**
     * int getDataCount
     *
     * @return count
     */
    public int getDataCount() {
        // Counts the items in the adapter's list, giving 0 when the list is null; this count is
        // the modulus for real positions.
        return mAdapter.getDataList() == null ? 0 : mAdapter.getDataList().size();
    }

    /**
     * 刷新指示器圆点数量及选中位置
     */
    private void refreshIndicator(int number) {
        if (mAdapter == null || mCyclicViewPagerHelper == null) {
            Log.warn(TAG, "getSelectedIndex mAdapter or mCyclicViewPagerHelper null");
            return;
        }
        // The dots are resized first, so the selected index refers to the new dot set.
        setIndicatorDotNumber(number);
        checkIndicator(mCyclicViewPagerHelper.getCurrentItem());
    }

    /**
     * 返回当前选中的分页index
     *
     * @return 返回当前选中的分页index
     */
    public int getSelectedIndex() {
        if (mAdapter == null || mCyclicViewPagerHelper == null) {
            Log.warn(TAG, "getSelectedIndex mAdapter or mCyclicViewPagerHelper null");
            return DEFAULT_VALUE;
        }
        // Reduces the pager's current item modulo the item count before the adapter's conversion.
        int realPosition = getRealCurRecommendPos(mCyclicViewPagerHelper.getCurrentItem());
        return mAdapter.convert(realPosition);
    }

    /**
     * OnConfigurationChanged
     */
    public void onConfigurationChanged() {
        if (mAdapter != null) {
            // Only re-binds the pages; the padding and the auto-scroll threshold keep the values
            // chosen at construction.
            mAdapter.notifyDataSetChanged();
        }
    }

    public ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (mAdapter == null) {
                return;
            }
            // The report uses the incoming position directly as a list index, and it is skipped
            // when that index falls outside the list.
            if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0
                    && mAdapter.getDataList().size() > position) {
                biReport(mAdapter.getDataList().get(position), position);
            }
            // For the indicator, the position is first converted by the adapter and then wrapped
            // modulo the item count.
            int selectedIndex = mAdapter.convert(position);
            int realPosition = getRealCurRecommendPos(selectedIndex);
            if (ObjectUtils.isSafeIndex(mAdapter.getDataList(), realPosition)) {
                if (realPosition != mLastSelectedPosition) {
                    mLastSelectedPosition = realPosition;
                }
            }
            checkIndicator(realPosition);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Clearing the direction once the pager settles makes the next transform pass choose
            // it anew from the primary page.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                mScrollDirection = ScrollDirection.NORMAL;
            }
        }
    };

    /**
     * Answers ParamCallback with the padding per side; CyclicViewPagerAdapter doubles it and adds
     * the item count to get its page count.
     */
    @Override
    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    /**
     * Example: 5 items and position 7 give 2. With no items the result is 0 rather than a division
     * by zero.
     */
    private int getRealCurRecommendPos(int pos) {
        int dataCount = getDataCount();
        if (dataCount == DEFAULT_VALUE) {
            return 0;
        }
        return pos % dataCount;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (mRecommendPageView == null) {
            Log.info(TAG, "onTouch mRecommendPageView is null");
            return false;
        }
        // Forwards the event to the page view, so touches on the host view drive the pager; the
        // result reports whether the pager consumed the event.
        event.setLocation(event.getX(), event.getY());
        return mRecommendPageView.dispatchTouchEvent(event);
    }

    /**
     * 自定义画面切换动画
     */
    public ViewPager.PageTransformer mBannerPagerTransformer = new ViewPager.PageTransformer() {

        @Override
        public void transformPage(View view, float position) {
            // Pages at or beyond the pager's offscreen limit on either side are left untouched;
            // isValidPosition returns true for exactly those positions.
            if (BannerView.this.isValidPosition(position)) {
                return;
            }
            // The primary page sets the swipe direction and its own shift. In left-to-right
            // layouts a page at position 0 or below is not shifted and a page to the right is
            // shifted by its position; right-to-left mirrors this.
            if (view == mCyclicViewPagerHelper.getPrimaryItem()) {
                if (position <= 0.0f) {
                    mScrollDirection = ScrollDirection.LEFT;
                    offsetPage(view, DensityUtils.isRtl() ? -Math.abs(position) : 0);
                } else {
                    mScrollDirection = ScrollDirection.RIGHT;
                    offsetPage(view, DensityUtils.isRtl() ? 0 : Math.abs(position));
                }
                mPrimaryPosition = position;
            }
            // Other pages are measured against the latest primary position. Example: in a
            // left-to-right layout, swiping left with the primary at -0.3 shifts a page at 0.7 by
            // 1 - 0.3 = 0.7, and pages behind the primary get 0.
            if (DensityUtils.isRtl() && mScrollDirection == ScrollDirection.RIGHT
                    && position < mPrimaryPosition) {
                offsetPage(view, Math.abs(mPrimaryPosition) - 1);
                return;
            }
            if (!DensityUtils.isRtl() && mScrollDirection == ScrollDirection.LEFT
                    && position > mPrimaryPosition) {
                offsetPage(view, 1 - Math.abs(mPrimaryPosition));
                return;
            }
            if (position < mPrimaryPosition) {
                offsetPage(view, 0);
            }
        }
    };

    /**
     * 判断位置是否超出离屏页范围，超出时不处理
     *
     * @param position position
     */
    private boolean isValidPosition(float position) {
        // Example: with a pager limit of 3, positions -3 and 3.2 count as out of range, while -2.5
        // does not.
        return position <= -mRecommendPageView.getOffscreenPageLimit()
                || position >= mRecommendPageView.getOffscreenPageLimit();
    }

    private void offsetPage(View view, float position) {
        // Skips views that are not yet measured or that lack the adapter's ViewHolder tag, because
        // the shift is proportional to the view's width.
        if (view == null || view.getWidth() <= 0 || !(view.getTag() instanceof BannerPageAdapter.ViewHolder)) {
            return;
        }
        int viewWidth = view.getWidth();
        BannerPageAdapter.ViewHolder viewHolder = (BannerPageAdapter.ViewHolder) view.getTag();
        // Each of the three image layers moves by the same page offset scaled by its own factor,
        // so the layers slide at different speeds.
        setImageViewTransX(position, viewWidth, viewHolder.getOverTopImage(),
                "get overTopImageTrans error");
        setImageViewTransX(position, viewWidth, viewHolder.getFontImage(), "get fontImageTag error");
        setImageViewTransX(position, viewWidth, viewHolder.getShadowImage(),
                "get blurImageTag error");
    }

    private void setImageViewTransX(float position, int viewWidth, AspectImageView imageView,
            String exceptionInfo) {
        if (imageView == null) {
            Log.warn(TAG, "setImageViewTransX imageView is null");
            return;
        }
        // The factor is read from the image view's tag as a String; any other tag leaves the view
        // in place. Example: width 1000, position 0.5 and tag "0.3" give a 150 px shift.
        Object tag = imageView.getTag();
        if (tag instanceof String) {
            try {
                float factor = Float.parseFloat((String) tag);
                UiUtils.setViewTranslationX(imageView, viewWidth * position * factor);
            } catch (NumberFormatException exception) {
                Log.error(TAG, exceptionInfo);
            }
        }
    }

    /**
     * startAutoScroll
     */
    private void startAutoScroll() {
        if (mRecommendPageView != null) {
            mRecommendPageView.startAutoScroll();
        }
    }

    /**
     * stopAutoScroll
     */
    private void stopAutoScroll() {
        if (mRecommendPageView != null) {
            mRecommendPageView.stopAutoScroll();
        }
    }

    /**
     * 设置滚动因子
     *
     * @param factor scroll factor
     */
    public void setFactor(float factor) {
        if (mRecommendPageView != null) {
            mRecommendPageView.setFactor(factor);
        }
    }

    /**
     * 设置指示器圆点数/
     *
     * @param number 点数
     */
    public void setIndicatorDotNumber(int number) {
        if (mIndicatorLayout == null) {
            Log.warn(TAG, "setIndicatorCurrentIndex setIndicatorDotNumber null");
            return;
        }
        mIndicatorLayout.setIndicatorDotNumber(number);
    }

    /**
     * biReport
     *
     * @param info      banner item
     * @param positoion positoion
     */
    private void biReport(BannerBean.ContentSimpleInfosBean info, int positoion) {
        if (info == null || info.getBannerAdapter() == null) {
            Log.warn(TAG, "biReport item is null");
            return;
        }
        // Only a change of position is reported, so selecting the same page again produces a
        // single event.
        if (mLastReportPosition == positoion) {
            return;
        }
        mLastReportPosition = positoion;
        BannerBean.ContentSimpleInfosBean.BannerAdapterBean bannerBean = info.getBannerAdapter();
        JSONObject biJsonObject = new JSONObject();
        try {
            // The source value and the bi type are the same for every banner report.
            String from = "301001";
            biJsonObject.put("key_banner_from", from);
            biJsonObject.put("key_banner_id", bannerBean.getId());
            biJsonObject.put("key_banner_title", bannerBean.getName());
            biJsonObject.put("key_banner_bi_type", "1");
            biJsonObject.put("key_banner_position", positoion);
            BiReportUtil.reportTypeBannerPress(biJsonObject);
        } catch (JSONException e) {
            Log.error(TAG, "biReport json fail");
        }
    }
}
