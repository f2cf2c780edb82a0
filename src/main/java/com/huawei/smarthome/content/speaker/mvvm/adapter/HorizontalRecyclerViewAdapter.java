/*
 * Lays out a horizontal row of tabs, each an icon above a title, both taken by position from two
 * lists of resource ids. The constructor resolves the context and then computes the item width and
 * margins once. Each bind applies them to the row's layout params and stores the position as the
 * view's tag. The adapter is the click listener for every row, and it reads that tag back to
 * report which tab was tapped. The icon list sets the item count, so it must be assigned before
 * the sizes are computed.
 */
package com.huawei.smarthome.content.speaker.mvvm.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.mvvm.event.OnItemClickListener;
import com.huawei.smarthome.content.speaker.utils.AutoScreenColumn;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.DensityUtils;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.List;

/**
 * 横向滚动Tab适配器
 *
 */
public class HorizontalRecyclerViewAdapter
        extends RecyclerView.Adapter<HorizontalRecyclerViewAdapter.HorizontalTabHolder>
        implements View.OnClickListener {
    public static final String TAG = HorizontalRecyclerViewAdapter.class.getSimpleName();

    public static final int MINI_SIZE = 0;

    /**
     * Pixel width given to every item; it stays 0 when the list is empty because the size
     * calculation stops early.
     */
    public int mItemWidth;

    /**
     * Start margin of the first item only, which acts as the row's leading inset; it depends on
     * how the item count compares with the column count.
     */
    public int mLayoutMargin = MINI_SIZE;

    public int mItemMargin = MINI_SIZE;

    public Context mContext;

    public List<Integer> mTitles;

    public List<Integer> mIcons;

    public OnItemClickListener mItemOnClickListener;

    /**
     * Both lists hold resource ids: titles are passed to setText(int) and icons are resolved as
     * drawables.
     */
    public HorizontalRecyclerViewAdapter(List<Integer> icons, List<Integer> titles, Context context) {
        // The lists must be assigned before initViewMargin, because it sizes items from
        // getItemCount, which reads mIcons.
        this.mIcons = icons;
        this.mTitles = titles;
        if (context == null) {
            Log.warn(TAG, "context is null, use main context");
            this.mContext = CommonLibUtil.getMatchedActivity();
        } else {
            this.mContext = context;
        }
        // The sizes are computed only here, so replacing or resizing the lists later does not
        // recompute the item width.
        initViewMargin();
    }

    private void dealLayout(View view, int position) {
        // 处理layout
        if (view == null || view.getLayoutParams() == null) {
            Log.warn(TAG, "deal layout view is null");
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (!(layoutParams instanceof RecyclerView.LayoutParams)) {
            Log.warn(TAG, "deal layout params is not RecyclerView.LayoutParams");
            return;
        }
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
        // 设置宽度
        params.width = mItemWidth;
        // The first item gets the outer inset and every later item gets the gap, so the gaps fall
        // only between items.
        if (position == 0) {
            // 第一个设置marginStart
            params.setMarginStart(mLayoutMargin);
        } else {
            // 其余设置marginStart
            params.setMarginStart(mItemMargin);
        }
        view.setLayoutParams(params);
    }

    private void initViewMargin() {
        // Five columns fit a phone screen and six fit a pad; the item count is compared with this
        // number to choose a case.
        int screenColumn = 5;

        // 获取当前屏幕宽度
        int width = DensityUtils.getActualScreenWidth(mContext, true);
        if (AutoScreenColumn.getInstance().isPad()) {
            // 平板六列
            screenColumn = 6;
        }
        // 按钮之间的间距
        mItemMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin8);
        // Fewer items than columns: the items stretch to fill the width. With width 1080, a 24 px
        // gap and a 72 px inset, three items get (1080 - 144 - 48) / 3 = 296 px each.
        if (getItemCount() < screenColumn) {
            // item数小于一屏列数
            int itemCount = getItemCount();
            if (itemCount == 0) {
                return;
            }
            // layout左右两边
            mLayoutMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin24);
            // 计算自适应的item宽度
            mItemWidth = (width - mLayoutMargin * 2 - (itemCount - 1) * mItemMargin) / itemCount;
        } else if (getItemCount() == screenColumn) {
            // 刚好占满一屏
            mLayoutMargin = mContext.getResources().getDimensionPixelSize(R.dimen.item_margin12);
            // 计算自适应的item宽度
            mItemWidth = (width - mLayoutMargin * 2 - (screenColumn - 1) * mItemMargin) / screenColumn;
        } else {
            // More items than columns: the width is sized so five items fit the screen, and the
            // row scrolls. With width 1080 and a 24 px gap, this gives (1080 - 96) / 5 = 196 and
            // an inset of 98.
            mItemWidth = (width - (screenColumn - 1) * mItemMargin) / screenColumn;
            mLayoutMargin = mItemWidth / 2;
        }
    }

    @Override
    public int getItemCount() {
        // The icon list alone sets the count; onBindViewHolder skips any position that the title
        // list does not cover.
        return mIcons != null ? mIcons.size() : MINI_SIZE;
    }

    @Override
    public void onClick(View v) {
        Log.info(TAG, "onClick");
        // 点击回调处理
        if (mItemOnClickListener == null || v == null) {
            return;
        }
        // The tag is the adapter position written in onBindViewHolder; a view that has not been
        // bound has no tag and reports no click.
        Object obj = v.getTag();
        if (obj instanceof Integer) {
            int position = (int) obj;
            mItemOnClickListener.onItemClick(v, position);
        }
    }

    public void setItemOnClickListener(OnItemClickListener onItemClick) {
        this.mItemOnClickListener = onItemClick;
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalTabHolder holder, int position) {
        // 图标、字符数据分别存放在两个List中，按位置分别取值
        if (mTitles == null || mIcons == null || position < 0 || position >= mTitles.size() || position >= mIcons.size()) {
            return;
        }
        int tabName = mTitles.get(position);
        int tabIcon = mIcons.get(position);

        holder.mTextViewTab.setText(tabName);

        Drawable imgDrawable = ContextCompat.getDrawable(mContext, tabIcon);
        holder.mTextViewTab.setCompoundDrawablesWithIntrinsicBounds(null, imgDrawable, null, null);

        // 设置item的tag
        holder.itemView.setTag(position);

        dealLayout(holder.itemView, position);
    }

    @NonNull
    @Override
    public HorizontalTabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_child_view, parent, false);

        // 设置点击响应
        itemView.setOnClickListener(this);

        return new HorizontalTabHolder(itemView);
    }

    /**
     * 绑定View
     *
     */
    public static class HorizontalTabHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewTab;

        public HorizontalTabHolder(@NonNull View itemView) {
            super(itemView);
            // 获取Tab控件
            mTextViewTab = itemView.findViewById(R.id.txt_item_tab);
        }
    }
}
