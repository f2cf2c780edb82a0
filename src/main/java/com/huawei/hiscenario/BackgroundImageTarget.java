/*
 * Picasso target that shows a downloaded bitmap on a View through ImageLoader.setBitmapToView. On
 * failure it sets a drawable resource as the view's background instead.
 */
package com.huawei.hiscenario;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import cafebabe.PicassoImageTarget;

import com.squareup.picasso.Picasso;
import com.huawei.hiscenario.common.util.AppContext;

/**
 * 图片加载Background
 *
 */
public final class BackgroundImageTarget implements PicassoImageTarget {
    public final View view;
    /**
     * Drawable resource used on failure; -1 means none is applied.
     */
    public final int placeholderResId;

    public BackgroundImageTarget(View view, int placeholder) {
        this.view = view;
        placeholderResId = placeholder;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // A null bitmap is ignored, leaving the view unchanged.
        if (bitmap == null) {
            return;
        }
        ImageLoader.setBitmapToView(view, bitmap);
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        ImageLoader.LOG.error(" down load imge fail ");
        if (view == null) {
            return;
        }
        // 图片加载失败 添加默认的背景
        if (placeholderResId != -1) {
            // Resolves the drawable with the application context from AppContext rather than the
            // view's own context.
            view.setBackground(ContextCompat.getDrawable(AppContext.getContext(), placeholderResId));
        }
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
