/*
 * Splits a flat list of views into pages of viewCountPerPage views each and shows each page as a
 * swipeable CustomViewGroup. setViews rebuilds pageGroups, which the inner PagerAdapter reads for
 * its count and its page instances. Because getItemPosition returns POSITION_NONE, calling
 * notifyDataSetChanged on that adapter makes every page be recreated from the new groups. Column
 * count and alignment are copied into pages only when setViews runs, so setViewCountOnEachPage and
 * setAlignLeft must be called before it. Height is taken from the first child rather than from the
 * tallest page.
 */
package com.huawei.app.devicecontrol.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cafebabe.Logger2;

import com.huawei.app.devicecontrol.view.custom.CustomViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 带切换器的视图容器
 *
 */
public class CustomViewPager extends ViewPager {
    public static final String TAG = CustomViewPager.class.getSimpleName();
    // 每一页显示的View个数
    public int viewCountPerPage = 4;
    // 全部View的个数
    public int itemCount = 0;

    public boolean alignLeft = true;

    public List<View> views = new ArrayList<>(10);
    /**
     * One group per page, in page order; the adapter indexes this list directly.
     */
    public List<ViewGroup> pageGroups = new ArrayList<>(10);

    public PagerAdapter pagerAdapter;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public CustomViewPager(Context context) {
        // Delegates to the two-argument constructor, where the adapter is created and attached.
        this(context, null);
    }

    /**
     * 设置组件
     *
     * @param views view的列表
     */
    public void setViews(List<View> views) {
        if (views == null) {
            return;
        }
        // itemCount is updated even when the method returns early below because of a non-positive
        // page size.
        itemCount = views.size();
        // Old pages release their children first, since a view cannot be added to a new page while
        // it still has a parent.
        for (ViewGroup pageGroup: pageGroups) {
            pageGroup.removeAllViews();
        }
        pageGroups.clear();
        this.views = views;

        int pageCount;
        // A page size of zero or less leaves no pages and avoids the division below.
        if (viewCountPerPage <= 0) {
            Logger2.warn(true,TAG, "mViewCountOnEachPage = ", viewCountPerPage);
            return;
        }
        // Ceiling division: 10 views at 4 per page give 10/4+1 = 3 pages (4, 4, 2); 8 views give 3
        // - 1 = 2 pages; zero views give 0 pages.
        pageCount = itemCount / viewCountPerPage + 1;
        if (itemCount % viewCountPerPage == 0) {
            pageCount -= 1;
        }

        // 把Views添加到ViewGroup中
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            CustomViewGroup pageGroup = new CustomViewGroup(this.getContext());
            ViewGroup.LayoutParams params = new ViewGroup
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            pageGroup.setLayoutParams(params);
            pageGroup.setColumn(viewCountPerPage);
            pageGroup.setAlignLeft(alignLeft);
            for (int viewIndex = 0; viewIndex < viewCountPerPage; viewIndex++) {
                // Views fill the pages in list order; positions past the end leave the last page
                // short, and null views are skipped.
                int index = viewCountPerPage * pageIndex + viewIndex;
                if (index < itemCount) {
                    View view = this.views.get(index);
                    if (view != null) {
                        pageGroup.addView(view);
                    }
                }
            }
            pageGroups.add(pageGroup);
        }
    }

    // 高度取第一个子View的测量高度，受父容器限制
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Children are measured first so that the first child's measured height is available
        // below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View firstChild = getChildAt(0);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // EXACTLY uses the given size. Otherwise the first child's height is used and clamped
            // under AT_MOST: a child of 200 with a limit of 300 stays 200, and with a limit of 150
            // becomes 150. UNSPECIFIED uses the child's height unchanged.
            if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
            } else {
                if (firstChild != null) {
                    height = firstChild.getMeasuredHeight();
                }
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
            }
        }
        // super runs first, and its measurement is then replaced when a positive height was found;
        // with a zero height, ViewPager's own result stands.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (height > 0) {
            setMeasuredDimension(width, height);
        }
    }

    /**
     * 设置容器是否左对齐
     */
    public void setAlignLeft(boolean alignLeft) {
        this.alignLeft = alignLeft;
    }

    /**
     * 设置每页的控件数量
     * @param count 每页的控件数量
     */
    public void setViewCountOnEachPage(int count) {
        // Takes effect at the next setViews call.
        this.viewCountPerPage = count;
    }

    /**
     * 构造方法
     */
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The adapter is built here and reads pageGroups, which the field initialisers have
        // already created; it is set while there are still no pages.
        pagerAdapter = new PagerAdapter() {

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (container == null || !(object instanceof View)) {
                    return;
                }
                // 删除页卡
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return pageGroups.size();
            }

            /**
             * 这个方法用来实例化页卡
             */
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Out-of-range positions give null; otherwise the group itself serves as the page
                // key and is matched by identity in isViewFromObject.
                if (position >= pageGroups.size() || position < 0) {
                    return null;
                }
                // 添加页卡
                if (container != null) {
                    container.addView(pageGroups.get(position));
                }
                return pageGroups.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
        setAdapter(pagerAdapter);
    }
}
