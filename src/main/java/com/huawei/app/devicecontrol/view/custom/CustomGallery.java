/*
 * Shows a ViewPager carousel where the selected page is drawn at full size and its neighbours are
 * shrunk. Spacing and the shrink factor come from XML attributes. The constructor reads the
 * attributes into the public fields, inflates the layout and configures the pager. setAdapter then
 * hands over the adapter, which the inner PageChangeListener uses to look up page views. During a
 * swipe the listener rescales the outgoing and incoming pages from the scroll offset; on selection
 * it forwards the position and sets page alphas. Touches that reach the container itself are
 * redirected to the pager.
 */
package com.huawei.app.devicecontrol.view.custom;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import cafebabe.Logger;
import cafebabe.ViewScaleUtils;

import com.huawei.app.devicecontrol.adapter.GalleryPagerAdapter;
import com.huawei.smarthome.devicecontrol.R;

/**
 * 自定义轮播控件动画效果
 *
 */
public class CustomGallery extends RelativeLayout {
    public static final String TAG = CustomGallery.class.getSimpleName();

    public ViewPager viewPager;

    public GalleryPagerAdapter<Integer> adapter;

    public int paddingLeft;

    public int paddingRight;

    public int paddingTop;

    public int paddingBottom;

    public int viewPagerMargin;

    public float scaleRate;

    public OnPageSelectedListener onPageSelectedListener;

    public interface OnPageSelectedListener {
        /**
         * 页面被选中时回调
         * @param position 被选中页面的位置
         */
        void onPageSelected(int position);
    }

    /**
     * 构造器
     * @param context 上下文
     */
    public CustomGallery(Context context) {
        this(context, null);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs 外部传入参数
     */
    public CustomGallery(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造器
     * @param context 上下文
     * @param attrs 外部传入参数
     * @param defStyleAttr defStyleAttr 默认样式定义
     */
    public CustomGallery(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGallery);
        // If reading throws, the catch only logs, so any field not yet assigned keeps Java's
        // default of 0. This includes scaleRate, whose attribute default of 0.8 then never
        // applies.
        try {
            paddingLeft = typedArray.getDimensionPixelSize(R.styleable.CustomGallery_gallery_padding_left, 0);
            paddingRight = typedArray.getDimensionPixelSize(R.styleable.CustomGallery_gallery_padding_right, 0);
            paddingTop = typedArray.getDimensionPixelSize(R.styleable.CustomGallery_gallery_padding_top, 0);
            paddingBottom = typedArray.getDimensionPixelSize(R.styleable.CustomGallery_gallery_padding_bottom, 0);
            viewPagerMargin = typedArray.getDimensionPixelSize(R.styleable.CustomGallery_gallery_view_pager_margin, 0);
            // scaleRate is the scale of a page that is not in focus; the default 0.8 draws
            // neighbours at 80% size.
            scaleRate = typedArray.getFloat(R.styleable.CustomGallery_gallery_scale_rate, 0.8F);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            Logger.error(true, TAG, "UnsupportedOperationException or NotFoundException");
        } finally {
            typedArray.recycle();
        }

        // The pager can only be looked up after inflation has added it as a child of this layout.
        LayoutInflater.from(context).inflate(R.layout.custom_gallery_layout, this, true);
        viewPager = findViewById(R.id.custom_gallery_view_pager);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 将触摸事件交给viewPager
                if (viewPager != null) {
                    // Returning the pager's result means a swipe landing on this container, for
                    // example in the margins around the pager, drives the pager as if it had been
                    // touched.
                    return viewPager.dispatchTouchEvent(motionEvent);
                }
                return false;
            }
        });
        // 添加监听页面切换的listener，并调用OnPageSelectedListener的onPageSelected方法
        viewPager.addOnPageChangeListener(new PageChangeListener());
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The gallery_padding attributes become pager margins only when the layout gives
        // MarginLayoutParams; otherwise they are ignored.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ((MarginLayoutParams) layoutParams).setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // 页面之间的间距
        viewPager.setPageMargin(viewPagerMargin);
        // The pager keeps up to four pages created on each side of the current one.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * setAdapter
     * @param adapter adapter
     */
    public void setAdapter(GalleryPagerAdapter<Integer> adapter) {
        viewPager.setAdapter(adapter);
        // The adapter is also kept here because the page listener looks page views up through it;
        // until this runs, the listener skips all scaling and alpha work.
        this.adapter = adapter;
    }

    /**
     * setCurrentSelectedPage
     * @param position position
     */
    public void setCurrentSelectedPage(int position) {
        viewPager.setCurrentItem(position);
    }

    /**
     * setOnPageSelectedListener
     * @param listener 用于传入OnPageSelectedListener的方法
     */
    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.onPageSelectedListener = listener;
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * 调用页面滑动放大缩小的动画
         * @param position 当前选中页面
         * @param positionOffset 滑动偏移量
         * @param positionOffsetPixels 滑动像素位置
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Offsets of exactly 0 or 1 mean no page is between positions, so nothing is rescaled.
            // Below half-way, the current page shrinks toward scaleRate while the next stays at
            // scaleRate; past half-way the current stays at scaleRate and the next grows toward 1.
            // With scaleRate 0.8, offset 0.25 gives the current page 0.2 * (0.25 / 0.5) + 0.8 =
            // 0.9, offset 0.75 gives the next page 0.9, and at 0.5 both are 0.8.
            if (positionOffset != 0f && positionOffset != 1f && adapter != null) {
                if (positionOffset < 0.5f) {
                    ViewScaleUtils.setScaleX(adapter.findViewAt(position + 1), scaleRate);
                    ViewScaleUtils.setScaleY(adapter.findViewAt(position + 1), scaleRate);
                    ViewScaleUtils.setScaleX(adapter.findViewAt(position), (1 - scaleRate) * ((0.5f - positionOffset) / 0.5f) + scaleRate);
                    ViewScaleUtils.setScaleY(adapter.findViewAt(position), (1 - scaleRate) * ((0.5f - positionOffset) / 0.5f) + scaleRate);
                } else {
                    ViewScaleUtils.setScaleX(adapter.findViewAt(position), scaleRate);
                    ViewScaleUtils.setScaleY(adapter.findViewAt(position), scaleRate);
                    ViewScaleUtils.setScaleX(adapter.findViewAt(position + 1), (1 - scaleRate) * ((positionOffset - 0.5f) / 0.5f) + scaleRate);
                    ViewScaleUtils.setScaleY(adapter.findViewAt(position + 1), (1 - scaleRate) * ((positionOffset - 0.5f) / 0.5f) + scaleRate);
                }
            }

            // Redraws the container on every scroll callback, including those at offsets 0 and 1.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // The alpha updates sit inside this check, so they run only when an
            // OnPageSelectedListener is registered and an adapter is set. The selected page is
            // then fully opaque and the pages on either side get alpha 0.8.
            if (null != onPageSelectedListener) {
                onPageSelectedListener.onPageSelected(position);
                if (adapter != null) {
                    View beforeView = adapter.findViewAt(position - 1);
                    View currentView = adapter.findViewAt(position);
                    View afterView = adapter.findViewAt(position + 1);
                    if (beforeView != null) {
                        beforeView.setAlpha(0.8f);
                    }
                    if (currentView != null) {
                        currentView.setAlpha(1.0f);
                    }
                    if (afterView != null) {
                        afterView.setAlpha(0.8f);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
