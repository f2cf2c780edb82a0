/*
 * Shows an endlessly paging picture banner: the pager reports 65536 pages while BannerAdapter maps
 * each page onto its items by modulo and inflates a picture view for each page. currentIndex
 * mirrors the selected page. It is updated by the page-change listener, by setCurrentItem and by
 * scrollToNextPage, and each of these also forwards the index to the optional IndicatorLayout. A
 * caller drives auto-play by calling scrollToNextPage repeatedly, and touch handling clears
 * autoScroll while a finger is down so those calls do nothing mid-drag. Height is fixed in
 * onMeasure from the first child or from widthHeightScale.
 */
package com.huawei.smarthome.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.AdvertisementBannerHelper;
import cafebabe.BannerImageHandler;
import cafebabe.BannerItemClickListener;
import cafebabe.DeviceImageLoader;

import com.huawei.smarthome.common.entity.lottery.entity.AdvertisementSpaceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.ui.util.MyAccessHelper;
import com.huawei.smarthome.operation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * banner 容器
 */
public class BannerViewPager extends ViewPager
{
    /**
     * Used both as the page that scrollToNextPage wraps back to and as the index of the child
     * measured in onMeasure.
     */
    private static final int START_INDEX = 0;

    /**
     * Cleared by onTouchEvent on down and move, and set again on up or cancel; scrollToNextPage
     * does nothing while it is false.
     */
    public boolean autoScroll = true;

    /**
     * banner图宽高倍率
     */
    public float widthHeightScale = 7 / 3f;
    /**
     * The page the next scrollToNextPage call will show. It is a raw pager position from 0 to
     * 65535, not an index into the adapter's items.
     */
    public int currentIndex = START_INDEX;
    /**
     * Set only by setAdapter, and only when the adapter is a PagerAdapterBase; scrollToNextPage
     * further casts it to BannerAdapter to read itemCount.
     */
    public PagerAdapterBase bannerAdapter;
    public IndicatorLayout indicatorLayout;
    /**
     * Created by setReadContent; when present it receives hover events in place of the default
     * view handling.
     */
    public MyAccessHelper accessHelper;

    public BannerViewPager(Context context)
    {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // pageChangeListener is a field initializer, and those run before the constructor body, so
        // it is already non-null when registered here.
        addOnPageChangeListener(pageChangeListener);
    }

    public final OnPageChangeListener pageChangeListener = new OnPageChangeListener()
    {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageScrollStateChanged(int position)
        {
        }

        @Override
        public void onPageSelected(int position)
        {
            // Keeps currentIndex and the indicator in step with pages the user swipes to.
            currentIndex = position;
            setIndicatorCurrentIndex(position);
        }
    };

    /**
     * 轮播图适配器
     * 子类需要继承该抽象类
     *
     * @param <T> 子项数据所对应的类
     */
    public static abstract class BannerAdapter<T> extends PagerAdapterBase
    {
        /**
         * Page count reported to the pager, so swiping rarely reaches an end; scrollToNextPage
         * wraps back to page 0 once currentIndex reaches this value.
         */
        private static final int MAX_COUNT = 65536;
        /**
         * 设置item 点击事件回调
         */
        public ItemDataListener<T> dataListener;

        /**
         * Gate read by scrollToNextPage. It is a separate field from items and stays 0, which
         * blocks auto-scroll, until a subclass or caller sets it.
         */
        public int itemCount = 0;

        public List<T> items = new ArrayList<>(10);

        @Override
        public int getCount()
        {
            // 返回指定大小，实现无限轮播
            return MAX_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int realPosition)
        {
            int size = items.size();
            // With no items there is nothing to show, so null is returned and no view is added.
            if (size <= 0)
            {
                return null;
            }

            // Maps the raw page onto an item: with 3 items, page 7 gives 7 % 3 = 1, the second
            // item.
            int position = realPosition % size;
            if (position >= size)
            {
                return null;
            }

            T data = items.get(position);
            // The adapter is treated as AdvertisementBannerHelper.PictureBannerAdapter for its
            // context, and each item as AdvertisementSpaceEntity, so subclasses used here must
            // match those types.
            AdvertisementBannerHelper.PictureBannerAdapter adapter =
                    (AdvertisementBannerHelper.PictureBannerAdapter) this;
            AdvertisementSpaceEntity entity = (AdvertisementSpaceEntity) data;
            View view = View.inflate(adapter.context, R.layout.item_banner_picture, null);
            if (entity != null)
            {
                ImageView pictureView = (ImageView) view.findViewById(R.id.banner_iv_picture);
                // The image URL is the cloud root path from IotHostManager with the entity's
                // picture path appended; clickability follows the entity's flag.
                DeviceImageLoader.loadImage(pictureView,
                        IotHostManager.getInstance().getCloudUrlRootPath() + entity.getPictureSrc(),
                        BannerImageHandler.INSTANCE);
                pictureView.setClickable(entity.isClickAble());
            }

            if (view == null || container == null)
            {
                return view;
            }

            // 设置带位置的数据参数
            view.setOnClickListener(new BannerItemClickListener(this, realPosition, data));
            // Adding the view here pairs with PagerAdapterBase.destroyItem, which removes the same
            // object when the page leaves.
            container.addView(view);
            return view;
        }
    }

    /**
     * 轮播图子项数据监听
     */
    public interface ItemDataListener<T>
    {
        /**
         * 子项被点击
         *
         * @param position 子项的位置
         * @param data 子项数据
         */
        void onItemClick(int position, T data);
    }

    /**
     * 滚动到下一个图片
     */
    public void scrollToNextPage()
    {
        // Returns early without an adapter; the check that follows casts the adapter to
        // BannerAdapter, so auto-scroll needs one of that type.
        if (bannerAdapter == null)
        {
            return;
        }
        // 手指未触摸轮播图时才进行自动滚动
        if (!autoScroll || ((BannerAdapter<?>) bannerAdapter).itemCount <= 0)
        {
            return;
        }
        // Shows the page at currentIndex and then advances it, so each call moves one page on.
        // With currentIndex 5 the pager goes to page 5 and currentIndex becomes 6; at 65536 it
        // wraps to page 0.
        int tempIndex = currentIndex;
        if (tempIndex >= BannerAdapter.MAX_COUNT)
        {
            tempIndex = START_INDEX;
        }
        // super.setCurrentItem may fire onPageSelected, which also writes currentIndex; the
        // assignment after it sets the same value before the increment.
        super.setCurrentItem(tempIndex);
        setIndicatorCurrentIndex(tempIndex);
        currentIndex = tempIndex;
        currentIndex++;
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event)
    {
        return accessHelper != null ? accessHelper.dispatchHoverEvent(event)
                : super.dispatchHoverEvent(event);
    }

    /**
     * 获取当前位置
     *
     * @return 当前位置
     */
    public int getSelectedIndex()
    {
        return currentIndex;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int childCount = getChildCount();
        // The incoming width spec is repackaged as an UNSPECIFIED spec, and that value serves as
        // the width for the fallback height below.
        int width = MeasureSpec.makeMeasureSpec(widthMeasureSpec,
                MeasureSpec.UNSPECIFIED);
        int height = 0;
        if (childCount > 0)
        {
            // Only the first child is measured, with unbounded height, to learn how tall the
            // content wants to be; a positive measured height becomes the pager's height.
            View view = getChildAt(START_INDEX);
            int spec = MeasureSpec.makeMeasureSpec(0,
                    MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, spec);
            if (view.getMeasuredHeight() > 0)
            {
                height = view.getMeasuredHeight();
            }
        }

        // With no child, or a child of zero height, the height is the width value divided by
        // widthHeightScale, which is 7/3 by default.
        if (height == 0)
        {
            height = Math.round(width / widthHeightScale);
        }

        // The height is passed as EXACTLY so super.onMeasure takes it as is.
        int heightMeasureSpec2 = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        if (ev == null)
        {
            // A null event is reported as not handled and skips the pager's own handling.
            return false;
        }
        // Auto-scroll pauses while a finger is down or moving and resumes on lift or on
        // ACTION_CANCEL.
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                autoScroll = false;
                break;
            case MotionEvent.ACTION_UP:
                autoScroll = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                autoScroll = true;
                break;
            default:
                break;
        }
        // The event still reaches ViewPager, so swiping works whatever the autoScroll state.
        return super.onTouchEvent(ev);
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter)
    {
        super.setAdapter(pagerAdapter);
        // Any adapter is installed on the pager, but only a PagerAdapterBase replaces
        // bannerAdapter; for any other adapter the previous value stays.
        if (!(pagerAdapter instanceof PagerAdapterBase))
        {
            return;
        }
        bannerAdapter = (PagerAdapterBase) pagerAdapter;
    }

    /**
     * 设置banner 图的宽高设置，默认为7/3
     *
     * @param scale 宽高比
     */
    public void setBannerWidthHeightScale(float scale)
    {
        // Zero or negative scales are ignored, which keeps the division in onMeasure away from
        // zero.
        if (scale <= 0)
        {
            return;
        }
        widthHeightScale = scale;
        // requestLayout re-runs onMeasure so the new ratio takes effect.
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item)
    {
        super.setCurrentItem(item);
        // Keeps currentIndex and the indicator in step with moves made in code, so the next
        // scrollToNextPage starts from this page.
        currentIndex = item;
        setIndicatorCurrentIndex(item);
    }

    /**
     * 设置指示器点的数量
     */
    public void setIndicatorDotNumber(int number)
    {
        // The indicator is optional; without one this call and setIndicatorCurrentIndex do
        // nothing.
        if (indicatorLayout == null)
        {
            return;
        }
        indicatorLayout.setIndicatorDotNumber(number);
    }

    /**
     * 设置指示器布局以便设置指示器当前索引值
     *
     * @param layout 指示器布局
     */
    public void setIndicatorLayout(IndicatorLayout layout)
    {
        indicatorLayout = layout;
    }

    private void setIndicatorCurrentIndex(int index)
    {
        if (indicatorLayout == null)
        {
            return;
        }
        // Receives the raw pager position, which with the endless adapter can be far larger than
        // the number of items.
        indicatorLayout.setSelectedIndex(index);
    }

    /**
     * 设置按钮内容辅助功能内容
     *
     * @param content 按钮内容内容信息
     */
    public void setReadContent(String content)
    {
        accessHelper = new MyAccessHelper(this, content);
        // The same helper becomes the accessibility delegate and is used by dispatchHoverEvent, so
        // both work from the same content.
        ViewCompat.setAccessibilityDelegate(this, accessHelper);
    }

    /**
     * 轮播图适配器基类
     */
    public static abstract class PagerAdapterBase extends androidx.viewpager.widget.PagerAdapter
    {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            // Only View objects are removed, matching instantiateItem, which returns the inflated
            // view itself.
            if ((object instanceof View) && container != null)
            {
                container.removeView((View) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            // The identity check works because the object instantiateItem returns for each page is
            // its view.
            return view == object;
        }
    }
}
