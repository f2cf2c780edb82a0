/*
 * Shows a list of ThirdDeviceCategories.Category entries, which the constructor receives together
 * with the click listener. Every row except the last shows a divider, and a click passes the bound
 * position and category to the listener. The list is held by reference, so the owner must notify
 * the adapter after changing it.
 */
package com.huawei.smarthome.mine.thirdparty.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.SharedHelpers;
import cafebabe.Logger2;
import cafebabe.OnItemClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.ThirdDeviceCategories;

import com.huawei.smarthome.R;
import com.huawei.uikit.phone.hwimageview.widget.HwImageView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

public class ThirdDevicesCategoryAdapter extends RecyclerView.Adapter
{
    public OnItemClickListener itemClickListener;

    /**
     * Shared with the caller and not copied; null is treated as an empty list.
     */
    public List<ThirdDeviceCategories.Category> categories;

    public ThirdDevicesCategoryAdapter(List<ThirdDeviceCategories.Category> list,
            OnItemClickListener listener)
    {
        categories = list;
        itemClickListener = listener;
    }

    @Override
    public int getItemCount()
    {
        // A null or empty list gives zero rows.
        if (categories != null && !categories.isEmpty())
        {
            return categories.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
        // Drops binds with a stale position, a missing list or a missing holder, and logs a
        // warning.
        if (categories == null || position < 0 || position >= categories.size() || viewHolder == null)
        {
            Logger2.warn(true, "ThirdDevicesCategoryAdapter", new Object[] {"Invalid parameter!"});
            return;
        }
        // A null entry still takes a row, but the early return leaves whatever that holder last
        // displayed.
        ThirdDeviceCategories.Category categoryInfo = categories.get(position);

        // 加载图标和标题文本
        if (categoryInfo == null)
        {
            Logger2.warn(true, "ThirdDevicesCategoryAdapter", new Object[] {"category is null!"});
            return;
        }
        DeviceImageLoader.loadSquareImage(viewHolder.iconView, null,
                DeviceImageLoader.DEFAULT_OPTIONS);
        viewHolder.nameView.setText(null);

        // 最后一项取消分割线、加点击事件
        if (position == (categories.size() - 1))
        {
            // 占位
            viewHolder.dividerView.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Reset explicitly, because a recycled holder may previously have been the last row
            // with its divider hidden.
            viewHolder.dividerView.setVisibility(View.VISIBLE);
        }
        // 加点击事件
        viewHolder.itemView.setOnClickListener(view -> {
            // The lambda captures the position from bind time, not the adapter position, so rows
            // that shift without a rebind report their old index.
            if (itemClickListener != null)
            {
                itemClickListener.onItemClick(viewHolder.itemView, position, categoryInfo);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        if (parent == null)
        {
            // A null parent yields a null holder.
            return null;
        }

        View view = SharedHelpers.inflateView(parent, R.layout.item_third_device_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * 产品品类ViewHolder
     *
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder
    {
        public HwImageView iconView;
        public HwTextView nameView;
        public View dividerView;

        public CategoryViewHolder(@NonNull View view)
        {
            super(view);
            this.iconView = view.findViewById(R.id.category_image);
            this.nameView = view.findViewById(R.id.category_name);
            this.dividerView = view.findViewById(R.id.third_divider);
        }
    }
}
