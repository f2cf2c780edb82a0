/*
 * Supplies the rows of a category-picking dialog. The constructor copies the given names into the
 * adapter's own list. onCreateViewHolder inflates one text row per item, and onBindViewHolder
 * writes the name and attaches an EncyclopediaCategoryClickListener that carries this adapter and
 * the row's position. The nested GirdItemSpaceDecoration shares one horizontal gap across the
 * columns of a grid and adds a fixed gap under every cell. Nothing in this file assigns the public
 * listener field.
 */
package com.huawei.smarthome.encyclopedia.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.EncyclopediaCategoryClickListener;
import cafebabe.AppLogger;

import com.huawei.smarthome.encyclopedia.view.EncyclopediaCategoryDialog;
import com.huawei.smarthome.operation.R;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类选择对话框适配器
 *
 */
public class EncyclopediaCategoryDialogAdapter extends RecyclerView.Adapter
{
    /**
     * 品类列表数据
     */
    public List<String> categories = new ArrayList<>(10);

    /**
     * 品类选中后事件的监听器
     */
    public EncyclopediaCategoryDialog.OnCategorySelectListener listener;

    /**
     * 构造函数
     *
     * @param categories 品类数据
     */
    public EncyclopediaCategoryDialogAdapter(List<String> categories)
    {
        // A null list leaves the adapter with its empty initial list, so getItemCount returns 0
        // instead of failing.
        if (categories == null)
        {
            return;
        }
        // The elements are copied into the adapter's own list rather than keeping the caller's
        // list, so later changes to that list do not reach the adapter.
        this.categories.addAll(categories);
    }

    @Override
    public int getItemCount()
    {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {
        CategoryDialogHolder holder = (CategoryDialogHolder) viewHolder;
        // Guards the lookup below, which would otherwise throw IndexOutOfBoundsException for a
        // position outside 0..size-1.
        if (holder == null || position < 0 || position >= categories.size())
        {
            AppLogger.error(true, "EncyclopediaCategoryDialogAdapter", "onBindViewHolder param null");
            return;
        }
        String categoryName = categories.get(position);
        // A null or empty name is logged, and the row gets neither text nor a click listener from
        // this call.
        if (TextUtils.isEmpty(categoryName))
        {
            AppLogger.error(true, "EncyclopediaCategoryDialogAdapter", "onBindViewHolder category error");
            return;
        }
        holder.titleView.setText(categoryName);
        // The click listener receives the adapter and the position as it was at bind time, so a
        // click refers to that index in categories.
        holder.itemView.setOnClickListener(new EncyclopediaCategoryClickListener(EncyclopediaCategoryDialogAdapter.this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            return null;
        }
        // Inflating with attachToRoot false keeps the parent's layout params but lets RecyclerView
        // attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
            R.layout.encyclopedia_category_dialog_item_layout, parent, false);
        return new CategoryDialogHolder(view);
    }

    /**
     * 对话框适配器的RecyclerView.ViewHolder
     *
     */
    public static class CategoryDialogHolder extends RecyclerView.ViewHolder
    {
        /**
         * 品类选项的文字选项
         */
        public HwTextView titleView;

        /**
         * 构造函数
         *
         * @param view 需要绑定的布局
         */
        public CategoryDialogHolder(@NonNull View view)
        {
            super(view);
            // The text view is found once per holder and reused on every later bind.
            titleView = view.findViewById(R.id.category_dialog_item_tv);
        }
    }

    /**
     * 品类间的间隔配置
     *
     */
    public static class GirdItemSpaceDecoration extends RecyclerView.ItemDecoration
    {
        /**
         * 一行能展示的数目
         */
        public int spanCount;

        /**
         * 每个item底部的间距
         */
        public int bottomSpace;

        /**
         * 每个item之间的距离
         */
        public int itemSpace;

        /**
         * 构造函数
         *
         * @param spanCount 一行个数
         * @param bottomSpace 每个item底部的间距
         * @param itemSpace 每个item之间的距离
         */
        public GirdItemSpaceDecoration(int spanCount, int bottomSpace, int itemSpace)
        {
            this.spanCount = spanCount;
            this.bottomSpace = bottomSpace;
            this.itemSpace = itemSpace;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
            @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
        {
            if (outRect == null || view == null || parent == null || state == null)
            {
                AppLogger.error(true, "EncyclopediaCategoryDialogAdapter", "getItemOffsets param null");
                return;
            }
            // The base implementation zeroes outRect, so top stays 0 and only left, right and
            // bottom are set below.
            super.getItemOffsets(outRect, view, parent, state);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            // A span count of 0 would make the modulo below divide by zero, so the offsets are
            // left at zero instead.
            if (spanCount == 0)
            {
                AppLogger.error(true, "EncyclopediaCategoryDialogAdapter", "getItemOffsets mSpanCount is 0");
                return;
            }
            // Example with spanCount 3 and itemSpace 30: column 0 gets left 0 and right 20, column
            // 1 gets 10 and 10, and column 2 gets 20 and 0. Neighbours therefore add up to a 30
            // gap (20+10 and 10+20), and the outer edges stay at 0. Integer division rounds each
            // share down.
            int col = childAdapterPosition % spanCount;
            outRect.left = col * itemSpace / spanCount;
            outRect.right = itemSpace - (col + 1) * itemSpace / spanCount;
            // Every cell gets the same bottom gap, including cells in the last row.
            outRect.bottom = bottomSpace;
        }
    }
}
