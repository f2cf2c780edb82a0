/*
 * Loads remote images into views through data-binding attributes, using a shared Picasso instance
 * from ImageLoader. Every entry point first checks that the host is attached and that the loader
 * exists. DrawableTarget turns a loaded bitmap into a drawable for custom targets, such as setting
 * a view background or reporting success or failure through a callback. Radius and size options
 * are applied to a request builder before the image is sent to an ImageView or to a target.
 */
package com.huawei.smarthome.content.speaker.mvvm.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import cafebabe.ImageLoader;
import cafebabe.PicassoImageTarget;
import cafebabe.PicassoRequestBuilder;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.squareup.picasso.Picasso;
import com.huawei.smarthome.content.speaker.AarApp;
import com.huawei.smarthome.content.speaker.R;
import com.huawei.smarthome.content.speaker.callback.ICallback;
import com.huawei.smarthome.content.speaker.utils.BlurAndRadiusTransformation;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.RoundCornerTransform;
import com.huawei.smarthome.content.speaker.utils.Utils;

import java.util.Locale;

public class ImageLoadAdapter {
    public static final String TAG = ImageLoadAdapter.class.getSimpleName();

    /**
     * gif图片后缀
     */
    public static final String GIF_SUFFIX = ".gif";

    /**
     * 高斯模糊的图片模糊程度
     */
    public static final int BLUR_RADIUS = 25;

    /**
     * 处理图片加载成功
     *
     * @param resource  Drawable图片资源
     * @param imageView 图片View
     * @param callback  回调
     */
    public static void handlePicture(@NonNull Drawable resource, @NonNull ImageView imageView,
            @Nullable ICallback<Boolean> callback) {
        // Despite the annotations, nulls are checked at run time and reported to the callback as a
        // failure.
        if (resource == null || imageView == null) {
            if (callback != null) {
                callback.callback(false);
            }
            Log.warn(TAG, "handlePicture resource or imageView is null");
            return;
        }
        imageView.setImageDrawable(resource);
        // gif start
        if (resource instanceof GifDrawable) {
            ((GifDrawable) resource).start();
        }
        if (callback != null) {
            callback.callback(true);
        }
    }

    /**
     * The app's shared image loader instance, null (with a warning) before it is set up.
     */
    private static Picasso picasso() {
        // Prefers picassoInstance and falls back to picasso when the first is unset.
        Picasso instance = ImageLoader.picassoInstance != null ? ImageLoader.picassoInstance : ImageLoader.picasso;
        if (instance == null) {
            Log.warn(TAG, "image loader is not init");
        }
        return instance;
    }

    /**
     * A target that hands the loaded image on as a drawable of the view's resources.
     */
    private abstract static class DrawableTarget implements PicassoImageTarget {
        /**
         * The view is used only for its Resources, so the BitmapDrawable gets the screen density.
         */
        private final View view;

        DrawableTarget(View view) {
            this.view = view;
        }

        abstract void onResourceReady(Drawable resource);

        abstract void onLoadCleared();

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            onResourceReady(new BitmapDrawable(view.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception exc, Drawable drawable) {
            // A failed load is treated the same as a cleared one, and the error drawable that
            // Picasso passes is ignored.
            onLoadCleared();
        }

        @Override
        public void onPrepareLoad(Drawable drawable) {
        }
    }

    public static void intoBackground(PicassoRequestBuilder requestBuilder, ImageView imageView) {
        if (requestBuilder == null) {
            Log.warn(TAG, "request builder is null");
            return;
        }
        // 设置网络图片
        requestBuilder.into(new DrawableTarget(imageView) {
            @Override
            void onResourceReady(Drawable resource) {
                if (imageView == null) {
                    Log.warn(TAG, "loadZoneBackgroundImage view is null");
                    return;
                }
                Log.warn(TAG, "loadZoneBackgroundImage setBackground");
                imageView.setBackground(resource);
            }

            @Override
            void onLoadCleared() {
                Log.info(TAG, "loadZoneBackgroundImage onLoadCleared");
            }
        });
    }

    /**
     * 加载普通图片（非GIF图片）
     *
     * @param imageView       图片View
     * @param url             图片URL
     * @param imagePlaceholder 默认图片
     * @param loadCallback   回调
     */
    public static void loadCommonImage(@NonNull ImageView imageView, @NonNull String url, Drawable imagePlaceholder,
            @Nullable ICallback<Boolean> loadCallback) {
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "load common image: aar is detach");
            return;
        }
        Picasso picasso = picasso();
        if (picasso == null) {
            return;
        }
        PicassoRequestBuilder imageRequestBuilder = picasso.load(url);
        // 设置默认图片Drawable
        if (imagePlaceholder != null) {
            // The placeholder is set directly because the custom target never applies it; a
            // successful load then replaces it.
            imageView.setImageDrawable(imagePlaceholder);
        }
        imageRequestBuilder.into(new DrawableTarget(imageView) {
            @Override
            void onResourceReady(Drawable resource) {
                handlePicture(resource, imageView, loadCallback);
            }

            @Override
            void onLoadCleared() {
                Log.info(TAG, "loadCommonImage onLoadCleared");
                // A failed load reports false, and a successful one reports true through
                // handlePicture.
                if (loadCallback != null) {
                    loadCallback.callback(false);
                }
            }
        });
    }

    /**
     * 加载GIF图片 (the image loader decodes the first frame: the picture shows without animation)
     *
     * @param imageView       图片View
     * @param url             图片URL
     * @param imagePlaceholder 默认图片
     * @param loadCallback   回调
     */
    public static void loadGifImage(@NonNull ImageView imageView, @NonNull String url, Drawable imagePlaceholder,
            @Nullable ICallback<Boolean> loadCallback) {
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "load gif image: aar is detach");
            return;
        }
        // A GIF goes through the same path as any other image.
        loadCommonImage(imageView, url, imagePlaceholder, loadCallback);
    }

    public static void setProperty(PicassoRequestBuilder requestBuilder, int width, int height) {
        if (requestBuilder != null) {
            // Both sizes must be positive; MATCH_PARENT (-1) and WRAP_CONTENT (-2) from layout
            // params skip the resize.
            if (width > 0 && height > 0) {
                requestBuilder.resize(width, height);
            }
        }
    }

    public static void setProperty(PicassoRequestBuilder requestBuilder, int cornersRadius, boolean isBackground) {
        if (requestBuilder != null) {
            if (cornersRadius > 0) {
                // Background images get double the radius: a radius of 8 rounds a background with
                // 16.
                requestBuilder.transform(new RoundCornerTransform(
                        isBackground ? cornersRadius * 2 : cornersRadius));
            }
        }
    }

    /**
     * 加载图片
     *
     * @param imageView  图片View
     * @param imageUrl   图片URL
     * @param imageDrawable     默认图片Drawable
     * @param radius     图片圆角半径
     * @param isBackground 是否为背景图
     */
    public static void loadImage(ImageView imageView, String imageUrl, Drawable imageDrawable,
            int radius, boolean isBackground) {
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "load image: aar is detach");
            return;
        }
        if (ObjectUtils.isEmpty(imageUrl)) {
            Log.warn(TAG, "image view is null or url is empty");
            return;
        }
        // A view that has no layout params yet gives 0 by 0, so no resize is applied.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int viewWidth = layoutParams != null ? layoutParams.width : 0;
        int viewHeight = layoutParams != null ? layoutParams.height : 0;
        Picasso picasso = picasso();
        if (picasso == null) {
            return;
        }
        // 加载酷狗处理过的图片
        PicassoRequestBuilder requestBuilder = picasso.load(Utils.getKuGouImageUrl(imageUrl));
        setProperty(requestBuilder, viewWidth, viewHeight);
        setProperty(requestBuilder, radius, isBackground);
        // 设置网络图片
        if (isBackground) {
            intoBackground(requestBuilder, imageView);
        } else {
            requestBuilder.into(imageView);
            // This must run after into, which empties the view, so that the placeholder can fill
            // the gap.
            showPlaceholder(imageView, imageDrawable);
        }
    }

    /**
     * 加载图片并且回调加载成功或者失败
     *
     * @param imageView       图片View
     * @param imageUrl        图片URL
     * @param imagePlaceholder 默认图片Drawable
     * @param loadCallback   回调加载成功或者失败
     */
    @BindingAdapter(
            value = {"loadImageUrl", "imagePlaceholder", "loadCallback"},
            requireAll = false
    )
    public static void loadImageCallback(ImageView imageView, String imageUrl, Drawable imagePlaceholder,
            @Nullable ICallback<Boolean> loadCallback) {
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "load image callback: aar is detach");
            return;
        }
        if (TextUtils.isEmpty(imageUrl) || imageView == null) {
            Log.warn(TAG, "loadImageCallback param is null");
            return;
        }
        // The check ignores case, so "A.GIF" takes the GIF branch, but "a.gif?x=1" does not end
        // with the suffix and goes the common way.
        if (imageUrl.toLowerCase(Locale.ENGLISH).endsWith(GIF_SUFFIX)) {
            loadGifImage(imageView, imageUrl, imagePlaceholder, loadCallback);
        } else {
            loadCommonImage(imageView, imageUrl, imagePlaceholder, loadCallback);
        }
    }

    /**
     * 加载图片
     *
     * @param imageView    图片View
     * @param imageUrl     图片URL
     * @param imageDrawable       默认图片Drawable
     * @param bgImageUrl   背景图片URL
     * @param cornersRadius 圆角半径
     */
    @BindingAdapter(
            value = {"imageUrl", "placeholder", "bgImageUrl", "radius"},
            requireAll = false
    )
    public static void loadImageFromNet(ImageView imageView, String imageUrl, Drawable imageDrawable,
            String bgImageUrl, float cornersRadius) {
        // The float radius is truncated, so 7.9 becomes 7.
        int radius = (int) cornersRadius;
        // Both loads target the same view, one as its image and one as its background; each
        // returns early when its own URL is empty, so a binding may set only one of them.
        loadImage(imageView, imageUrl, imageDrawable, radius, false);
        loadImage(imageView, bgImageUrl, imageDrawable, radius, true);
    }

    /**
     * 加载分组背景图片
     *
     * @param view            View
     * @param backgroundPhoto 图片URL
     */
    @BindingAdapter("backgroundImageUrl")
    public static void loadZoneBackgroundImage(View view, String backgroundPhoto) {
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "load zone background image: aar is detach");
            return;
        }
        if (view == null || view.getContext() == null) {
            Log.warn(TAG, "load zone background image: view or view context is null");
            return;
        }
        // 设置高斯模糊和圆角处理参数
        BlurAndRadiusTransformation blur = new BlurAndRadiusTransformation(view.getContext(), BLUR_RADIUS);

        Picasso picasso = picasso();
        if (picasso == null) {
            return;
        }
        // 加载酷狗处理过的图片
        PicassoRequestBuilder requestBuilder = picasso.load(Utils.getKuGouImageUrl(backgroundPhoto));
        requestBuilder.transform(blur).into(new DrawableTarget(view) {
            {
                // The view is tagged with this target as soon as it is built, so a later call on
                // the same view replaces the tag.
                view.setTag(R.id.blur_background, this);
            }

            @Override
            void onResourceReady(Drawable resource) {
                // A result whose target is no longer the view's tag belongs to an older request
                // and is dropped, so a slow earlier load cannot overwrite a newer background.
                if (view.getTag(R.id.blur_background) != this) {
                    return;
                }
                if (resource == null) {
                    Log.warn(TAG, "loadZoneBackgroundImage onResourceReady is null");
                    return;
                }
                view.setBackground(resource);
            }

            @Override
            void onLoadCleared() {
                Log.info(TAG, "loadZoneBackgroundImage onLoadCleared");
            }
        });
    }

    /**
     * 加载图片
     *
     * @param imageView    图片View
     * @param imageUrl     图片URL
     * @param imageDrawable       默认图片Drawable
     * @param cornersRadius 圆角半径
     */
    @BindingAdapter(
            value = {"imageUrlWithGlide", "placeholderWithGlide", "radiusWithGlide"},
            requireAll = false
    )
    public static void loadImageFromNet(
            ImageView imageView, String imageUrl, Drawable imageDrawable, float cornersRadius) {
        if (!AarApp.isAttach()) {
            Log.warn(TAG, "main fragment is detach");
            return;
        }
        // An empty URL shows the given drawable, or the default placeholder when none is given,
        // and starts no load.
        if (TextUtils.isEmpty(imageUrl)) {
            Log.warn(TAG, "get imageUrl is null");
            if (imageDrawable != null) {
                imageView.setImageDrawable(imageDrawable);
            } else {
                imageView.setImageResource(R.drawable.ic_placeholder);
            }
            return;
        }
        if (imageView == null || imageView.getContext() == null) {
            Log.warn(TAG, "image view or image view context is null");
            return;
        }
        Picasso picasso = picasso();
        if (picasso == null) {
            return;
        }
        // GIF addresses load like the others: the image loader decodes their first frame.
        PicassoRequestBuilder requestBuilder = picasso.load(imageUrl);
        if (cornersRadius > 0) {
            requestBuilder.transform(new RoundCornerTransform((int) cornersRadius));
        }
        // Picasso's own placeholder is used only when no drawable is given; a given drawable is
        // shown by showPlaceholder after into.
        if (imageDrawable == null) {
            requestBuilder.placeholder(R.drawable.ic_placeholder);
        }
        requestBuilder.into(imageView);
        showPlaceholder(imageView, imageDrawable);
    }

    /**
     * The loader empties the view while it loads; the given placeholder then shows until the
     * image arrives (an image already taken from the cache is left as it is).
     */
    private static void showPlaceholder(ImageView imageView, Drawable placeholder) {
        // A drawable already in the view, whether from the cache or set synchronously, is never
        // replaced.
        if (placeholder != null && imageView.getDrawable() == null) {
            imageView.setImageDrawable(placeholder);
        }
    }
}
