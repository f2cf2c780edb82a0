/*
 * Lays out a horizontal strip of ContentSimpleInfosBean entries, with item widths computed once in
 * the constructor from screen width, device type, font size and list size. A short list is spread
 * across the full width, and an exactly full list fills it. A longer list leaves half an item
 * showing at the right edge. On each bind the holder gets the tab id, tab name and bean, and
 * dealLayout then applies the stored width and start margin to the item's layout params.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.adapter.main;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.bean.ContentSimpleInfosBean;
import com.huawei.smarthome.content.speaker.databinding.ItemQuickNavigationSubBinding;
import com.huawei.smarthome.content.speaker.mvvm.list.adapter.BaseAdapter;
import com.huawei.smarthome.content.speaker.mvvm.list.holder.main.QuickNavigationItemHolder;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * QuickNavigationItemAdapter
 *
 */
public class QuickNavigationItemAdapter extends BaseAdapter<QuickNavigationItemHolder> {
    public static final String TAG = QuickNavigationItemAdapter.class.getSimpleName();
    // 留出部分为显示页面右边露出部分
    public static final double OFFSET_ICON = 0.5;

    public List<ContentSimpleInfosBean> mContentSimpleInfoList;

    public String mTabId;

    public String mTabName;

    public int mItemWidth;

    public int mMargin = 0;

    public int mItemMargin = 0;

    public QuickNavigationItemAdapter(Context context, List<ContentSimpleInfosBean> contentSimpleInfoList,
            @Nullable String tabId, @Nullable String tabName) {
        super(context);
        mContentSimpleInfoList = contentSimpleInfoList;
        this.mTabId = tabId;
        this.mTabName = tabName;
        initViewMargin();
    }

    /**
     * This runs only from the constructor, so later changes to mContentSimpleInfoList keep the
     * widths from the original size. With no context, the width and margins stay 0.
     */
    private void initViewMargin() {
        if (mContext == null) {
            Log.warn(TAG, "initViewMargin mContext is null");
            return;
        }
        // 获取屏幕宽度
        int width = DensityUtils.getActualScreenWidth(mContext, true);
        // 计算每个Item宽度 手机显示5个半，平板显示6个半
        int column = AutoScreenColumn.getInstance().isPad() ? 6 : 5;
        // Large fonts fit one fewer column: a phone drops from 5 to 4 and then shows 3.5 items
        // when the list overflows.
        if (AarApp.isBigFont()) {
            column -= 1;
        }
        // Set before the empty-list return, so the gap between items is defined even when no width
        // is computed.
        mItemMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin8);
        if (getItemCount() < column) {
            int itemCounts = getItemCount();
            if (itemCounts == 0) {
                return;
            }
            mMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin24);
            // Fewer items than columns puts outer margins on both sides and gaps between items.
            // For example, width 1080, margin 72, gap 24 and three items give (1080-144-48)/3 =
            // 296.
            mItemWidth = (width - 2 * mMargin - (itemCounts - 1) * mItemMargin) / itemCounts;
        } else if (getItemCount() == column) {
            mMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin12);
            // Exactly one row's worth of items, for example (1080-72-96)/5 = 182 after integer
            // division with margin 36 and gap 24.
            mItemWidth = (width - 2 * mMargin - (column - 1) * mItemMargin) / column;
        } else {
            mMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin12);
            // More items than columns uses one start margin and column-1 gaps, divided by column
            // minus OFFSET_ICON. For example, (1080-96-36)/4.5 truncates to 210 on a phone.
            mItemWidth = (int) ((width - (column - 1) * mItemMargin - mMargin) / (column - OFFSET_ICON));
        }
    }

    @Override
    public int getItemCount() {
        return mContentSimpleInfoList == null ? 0 : mContentSimpleInfoList.size();
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.item_quick_navigation_sub;
    }

    @Override
    public void onBindItemViewHolder(QuickNavigationItemHolder holder, int position) {
        holder.setTabId(mTabId);
        holder.setTabName(mTabName);
        holder.updateData(mContentSimpleInfoList.get(position), position);
        dealLayout(holder.getBinding().quickNavigationLayout, position);
    }

    @Override
    public QuickNavigationItemHolder onCreateItemViewHolder(View itemView, int viewType) {
        return new QuickNavigationItemHolder(mContext, itemView);
    }

    private void dealLayout(View view, int position) {
        if (view == null || view.getLayoutParams() == null) {
            Log.warn(TAG, "deal layout view is null");
            return;
        }
        ViewGroup.LayoutParams originParams = view.getLayoutParams();
        if (!(originParams instanceof RecyclerView.LayoutParams)) {
            Log.warn(TAG, "deal layout params is not RecyclerView.LayoutParams");
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) originParams;
        layoutParams.width = mItemWidth;
        // Only the first item takes the outer margin, and the rest are separated by mItemMargin.
        if (position == 0) {
            layoutParams.setMarginStart(mMargin);
        } else {
            layoutParams.setMarginStart(mItemMargin);
        }
        view.setLayoutParams(layoutParams);
    }
}
