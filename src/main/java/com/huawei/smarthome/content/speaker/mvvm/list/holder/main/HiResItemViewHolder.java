/*
 * Holds a single ImageView that is itself the row's item view, reached through getImageView.
 */
package com.huawei.smarthome.content.speaker.mvvm.list.holder.main;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class HiResItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView mImageView;

    public HiResItemViewHolder(ImageView view) {
        super(view);
        mImageView = view;
    }

    public ImageView getImageView() {
        return mImageView;
    }
}
