/*
 * Lays out a home's wallpapers as a grid of pictures, with full-row type titles in main mode.
 * setData copies the list and redraws every row. getItemViewType picks a title or picture cell
 * from each item's type, and onCreateViewHolder builds that view in code, with dp sizes turned
 * into pixels. Tapping a picture starts the preview activity for the home. That activity gets the
 * titles-free picture list and the tapped picture's index in it, and its result returns to the
 * fragment.
 */
package com.huawei.smarthome.homepage.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ImageLoader;

import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.homepage.activity.HomeBackgroundViewActivity;
import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers of a home as a grid. In main mode an item of item type 1 is a full-row title
 * (its type name); every other item shows its picture and, when tapped, opens the wallpaper
 * preview of the home (request code 100) at that wallpaper.
 */
public class HomeWallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Serves both as the item type that marks a title and as this adapter's view type for title
     * rows. Picture rows use view type 0.
     */
    private static final int TYPE_TITLE = 1;

    private static final float PADDING_DP = 12.0f;

    private static final float PICTURE_HEIGHT_DP = 160.0f;

    public HomeWallpaperFragment fragment;

    public boolean isMainMode;

    public String homeId;

    /**
     * Positions index straight into this list. setData replaces it as a whole.
     */
    public List<WallpaperItem> wallpapers = new ArrayList<>(10);

    public HomeWallpaperAdapter(HomeWallpaperFragment fragment, boolean isMainMode, String homeId) {
        this.fragment = fragment;
        this.isMainMode = isMainMode;
        this.homeId = homeId;
    }

    /**
     * Shows the given wallpapers.
     *
     * @param list the wallpapers
     */
    public void setData(List<WallpaperItem> list) {
        // Copying means later edits to the caller's list stay hidden until the next setData. Null
        // gives an empty grid.
        wallpapers = list == null ? new ArrayList<>(10) : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        WallpaperItem item = wallpapers.get(position);
        // Outside main mode every item, even one of type 1, gets a picture cell. A null item also
        // gets a picture cell, and onBindViewHolder then skips it.
        return isMainMode && item != null && item.getItemType() == TYPE_TITLE ? TYPE_TITLE : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // At density 2.0, for example, 12 dp becomes 24 px. The title then gets 24 px above and 12
        // px below, because of integer halving.
        int padding = dpToPx(context, PADDING_DP);
        if (viewType == TYPE_TITLE) {
            TextView titleView = new TextView(context);
            titleView.setPadding(0, padding, 0, padding / 2);
            titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
            return new TitleHolder(titleView);
        }
        ImageView pictureView = new ImageView(context);
        pictureView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        pictureView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            dpToPx(context, PICTURE_HEIGHT_DP)));
        return new PictureHolder(pictureView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperItem item = wallpapers.get(position);
        // Null items bind nothing: no text, image or click listener is set.
        if (item == null) {
            return;
        }
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).titleView.setText(item.getWallpaperTypeName());
            return;
        }
        if (!(holder instanceof PictureHolder)) {
            return;
        }
        ImageView pictureView = ((PictureHolder) holder).pictureView;
        // A null url skips the image load, but the click listener below is still set.
        if (item.getUrl() != null) {
            ImageLoader.loadImage(pictureView, item.getUrl().mDefaultUrl);
        }
        // The listener is set again on every bind, so a recycled cell opens the item it shows now.
        pictureView.setOnClickListener(view -> openPreview(item));
    }

    private void openPreview(WallpaperItem selected) {
        if (fragment == null || fragment.getContext() == null) {
            return;
        }
        // The filter matches the title rule in getItemViewType, so the preview never gets titles.
        // For example, with [title, A, B] in main mode the list is [A, B], and tapping B sends
        // index 1.
        ArrayList<WallpaperItem> pictures = new ArrayList<>(wallpapers.size());
        for (WallpaperItem item : wallpapers) {
            if (item != null && !(isMainMode && item.getItemType() == TYPE_TITLE)) {
                pictures.add(item);
            }
        }
        Intent intent = new Intent();
        // An explicit component in the app's own package.
        intent.setClassName(fragment.getContext().getPackageName(), HomeBackgroundViewActivity.class.getName());
        intent.putExtra("extra_wallpaper_from", "wallpaper_from_home_manage");
        intent.putExtra("home_id", homeId);
        intent.putExtra("extra_wallpaper_position", pictures.indexOf(selected));
        intent.putParcelableArrayListExtra("extra_wallpaper_item_list", pictures);
        // The result goes to the fragment's onActivityResult under request code 100.
        fragment.startActivityForResult(intent, 100);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    private static int dpToPx(Context context, float dp) {
        // applyDimension returns a float, and the cast truncates it. For example, 12 dp at density
        // 1.33 gives 15.96, which becomes 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
            context.getResources().getDisplayMetrics());
    }

    /**
     * Full-row title of a wallpaper type.
     */
    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TitleHolder(TextView titleView) {
            super(titleView);
            this.titleView = titleView;
        }
    }

    /**
     * Cell of one wallpaper picture.
     */
    public static class PictureHolder extends RecyclerView.ViewHolder {
        public final ImageView pictureView;

        public PictureHolder(ImageView pictureView) {
            super(pictureView);
            this.pictureView = pictureView;
        }
    }
}
