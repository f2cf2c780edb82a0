package com.huawei.hiscenario;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The scenario screens' image calls, url first; the shared Picasso instance and the view-first
 * calls come from the app's loader.
 */
public class ImageLoader extends cafebabe.ImageLoader {
    public static final Logger LOG = LoggerFactory.getLogger(ImageLoader.class);

    /**
     * Shows a loaded bitmap as the view's background.
     */
    public static void setBitmapToView(View view, Bitmap bitmap) {
        if (view != null) {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    /**
     * Loads the image into the cache only, so that a later load of the same URL shows at once.
     */
    public static void preload(String url) {
        Picasso loader = picassoInstance != null ? picassoInstance : picasso;
        if (loader != null) {
            loader.load(url).fetch();
        }
    }

    public static void loadImage(String url, ImageView view, int placeholderResId) {
        loadImage(view, url, placeholderResId, placeholderResId);
    }

    public static void load(String url, ImageView view, int placeholderResId) {
        loadImage(view, url, placeholderResId, placeholderResId);
    }

    public static void display(String url, ImageView view, int placeholderResId) {
        loadImage(view, url, placeholderResId, placeholderResId);
    }

    public static void loadImageWithPlaceholder(String url, ImageView view, int placeholderResId) {
        loadImage(view, url, placeholderResId, placeholderResId);
    }

    /**
     * The loader has no request priorities, so the priority is not used.
     */
    public static void loadImage(String url, ImageView view, Picasso.Priority priority) {
        loadImage(view, url);
    }

    /**
     * Loads with a tag, so the screen can cancel, pause or resume its loads by that tag.
     */
    public static void loadImage(String url, ImageView view, int placeholderResId, cafebabe.ImageLoadCallback callback,
        Object tag) {
        Picasso loader = picassoInstance != null ? picassoInstance : picasso;
        if (loader != null) {
            loader.load(url).placeholder(placeholderResId).error(placeholderResId).tag(tag).into(view, callback);
        }
    }

    /**
     * Tagged load without a placeholder; as above, the priority is not used.
     */
    public static void loadWithTag(String url, ImageView view, Object tag, Picasso.Priority priority) {
        Picasso loader = picassoInstance != null ? picassoInstance : picasso;
        if (loader != null) {
            loader.load(url).tag(tag).into(view);
        }
    }

    /**
     * Tagged load with a placeholder; as above, the priority is not used.
     */
    public static void loadWithPlaceholder(String url, ImageView view, int placeholderResId, Object tag,
        Picasso.Priority priority) {
        loadImage(url, view, placeholderResId, null, tag);
    }
}
