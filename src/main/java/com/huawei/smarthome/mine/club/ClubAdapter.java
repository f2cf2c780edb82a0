/*
 * Binds the shared list of ClubItem entries into grid rows. A type 0 item shows only the title
 * view. A type 1 item hides the title, shows the image layout, loads an image from a cloud URL
 * with club_bg as the placeholder, dims it in dark mode and attaches a click listener. The adapter
 * holds the caller's list rather than a copy, so the owner changes that list and calls
 * notifyDataSetChanged to update the rows.
 */
package com.huawei.smarthome.mine.club;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cafebabe.ClubItem;
import cafebabe.ClubItemClickListener;
import cafebabe.DarkModeUtils;
import cafebabe.DeviceImageLoader;
import cafebabe.Logger;
import cafebabe.SharedHelpers;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.uikit.hwimageview.widget.HwImageView;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.util.List;

/**
 * 俱乐部列表适配器
 */
public class ClubAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<ClubItem> pictures;

    public ClubAdapter(@NonNull Context context, List<ClubItem> pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        if (pictures == null) {
            return 0;
        }
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ClubViewHolder holder = (ClubViewHolder) viewHolder;
        // An invalid position or list is logged and the holder is left as it was.
        if (pictures == null || position < 0 || position >= pictures.size()) {
            Logger.error(true, "ClubAdapter", "onBindViewHolder: position = ", position);
            return;
        }
        ClubItem itemEntity = pictures.get(position);
        if (itemEntity == null) {
            Logger.error(true, "ClubAdapter", "Error: itemEntity is null");
            return;
        }
        // Type 0 hides the image layout; both visibilities are set every time because a holder may
        // have shown the other type before.
        if (itemEntity.type == 0) {
            holder.titleView.setText(null);
            holder.titleView.setVisibility(View.VISIBLE);
            holder.imageLayout.setVisibility(View.GONE);
        } else if (itemEntity.type == 1) {
            String imageUrl = IotHostManager.getInstance().getCloudUrlRootPath()
                    + "operation/club/" + (String) null + (String) null + ".png";
            // club_bg serves as both the placeholder and the image used when loading fails.
            if (!TextUtils.isEmpty(imageUrl)) {
                DeviceImageLoader.loadImageByUrlWithPlaceholder(
                        holder.image, imageUrl, R.drawable.club_bg, R.drawable.club_bg);
            } else {
                holder.image.setImageResource(R.drawable.club_bg);
            }
            // Alpha is set in both modes, so a reused holder never keeps a dimmed value from an
            // earlier bind.
            if (DarkModeUtils.isDarkMode()) {
                holder.image.setAlpha(0.86f);
            } else {
                holder.image.setAlpha(1f);
            }
            holder.imageDesc.setText(null);
            holder.titleView.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
            // Within ClubViewHolder, itemView is the FrameLayout field found by R.id.item_view,
            // which hides the base ViewHolder.itemView, so the click listener is set on that inner
            // frame.
            holder.itemView.setOnClickListener(new ClubItemClickListener(this, itemEntity));
        } else {
            // Unknown types leave the holder's views unchanged.
            Logger.error(true, "ClubAdapter", "onBindViewHolder: itemType is invalid");
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ClubViewHolder clubViewHolder = null;
        if (viewGroup != null) {
            View itemView = SharedHelpers
                    .inflateView(viewGroup, R.layout.activity_club_item, viewGroup, false);
            // The listener argument is null; the holder constructor does not use it.
            clubViewHolder = new ClubViewHolder(itemView, null);
        }
        return clubViewHolder;
    }

    /**
     * 俱乐部条目视图
     */
    public static class ClubViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shadows RecyclerView.ViewHolder.itemView; inside this class the name refers to the inner
         * frame, not the root passed to super.
         */
        public FrameLayout itemView;
        public HwTextView titleView;
        public FrameLayout imageLayout;
        public HwImageView image;
        public HwTextView imageDesc;

        /**
         * 构造函数
         *
         * @param itemView  适配器的视图
         * @param listener 点击监听
         */
        public ClubViewHolder(View itemView, ClubItemClickListener listener) {
            // The root view goes to the base class; the fields below are children looked up inside
            // it.
            super(itemView);
            this.itemView = itemView.findViewById(R.id.item_view);
            titleView = itemView.findViewById(R.id.club_title);
            imageLayout = itemView.findViewById(R.id.club_image_layout);
            image = itemView.findViewById(R.id.club_image);
            imageDesc = itemView.findViewById(R.id.club_image_desc);
        }
    }
}
