/*
 * Each cell is a vertical LinearLayout made in onCreateViewHolder. ItemHolder adds its picture and
 * name views, and onBindViewHolder fills them from the sub category at that position. The root
 * path is read once, in the constructor, and every picture URL bound afterwards is built from it.
 */
package com.huawei.zhixuan.sapplibrary.adapter.category;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.CategoryItemClickListener;
import cafebabe.DeviceImageLoader;
import cafebabe.DomainManager;
import cafebabe.PreferenceHelper;

import com.huawei.zhixuan.vmalldata.network.response.CategoryInfoResponse;

import java.util.List;

/**
 * Grid of the sub categories of one category page: each cell shows the sub category's picture
 * (under the store's saved root path) and name, and opens the sub category when tapped.
 */
public class CategoryPagerItemRecycleAdapter extends RecyclerView.Adapter<CategoryPagerItemRecycleAdapter.ItemHolder> {
    public final Context context;

    public final List<CategoryInfoResponse.CategoryInfo> subCategories;

    public final String rootPath;

    public CategoryPagerItemRecycleAdapter(Context context, List<CategoryInfoResponse.CategoryInfo> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
        // The root path is the saved "root_path" preference, or the store's resource image address
        // when none is saved. It is read only here, so a root path saved later reaches only
        // adapters made afterwards; the pager makes a new adapter for every page it builds.
        this.rootPath = PreferenceHelper.getInstance(context)
            .getString("root_path", DomainManager.getInstance().getVmallResourceImagesUrl());
    }

    @Override
    public int getItemCount() {
        // A category with no sub category list shows an empty grid instead of failing.
        return subCategories != null ? subCategories.size() : 0;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout cell = new LinearLayout(context);
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        // The cell is full width so it fills its grid column, and its height follows the picture
        // and the name.
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ItemHolder(cell);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        CategoryInfoResponse.CategoryInfo info = subCategories.get(position);
        holder.nameView.setText(info.getName());
        DeviceImageLoader.loadImage(holder.pictureView, info.getCompletePicUrl(rootPath),
            DeviceImageLoader.DEFAULT_OPTIONS);
        // The listener is set on every bind, so a recycled cell opens the sub category it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(new CategoryItemClickListener(this, info));
    }

    /**
     * A cell: the picture above the name.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public final ImageView pictureView;

        public final TextView nameView;

        public ItemHolder(@NonNull LinearLayout cell) {
            super(cell);
            pictureView = new ImageView(cell.getContext());
            // The picture keeps its aspect ratio while it takes the full cell width, because its
            // height wraps to the scaled image.
            pictureView.setAdjustViewBounds(true);
            nameView = new TextView(cell.getContext());
            nameView.setGravity(Gravity.CENTER);
            cell.addView(pictureView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(nameView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
