/*
 * Wraps one shared Picasso instance behind static calls that load a url or resource into an
 * ImageView, a PicassoImageTarget or a bitmap callback. Each call first gets the instance through
 * instance(). That prefers the one registered by setSingleton over the plain picasso field. When
 * neither is set, view and target loads are skipped after a warning, while bitmap loads report
 * failure. All bitmap variants go through loadBitmap, whose BitmapTarget passes Picasso's result
 * to a BitmapListener adapted to the caller's callback type. Cancelling and cache clearing edit
 * PicassoRequestBuilder's static VIEW_REQUESTS and MEMORY_CACHE directly.
 */
package cafebabe;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The app's image loading calls on the shared Picasso instance (set up by
 * DeviceImageLoader.initPicasso): into views, into targets, or as bitmaps for a callback.
 */
public class ImageLoader {
    private static final String TAG = "ImageLoader";

    /**
     * The configured instance, set once initPicasso has built it.
     */
    public static Picasso picasso;

    /**
     * The configured shared instance; null until initPicasso has finished.
     */
    public static Picasso picassoInstance;

    /**
     * Told the bitmap of a url, or that it failed.
     */
    public interface LoadCallback {
        void onSuccess(String url, Bitmap bitmap);

        void onFailure(String url);
    }

    /**
     * Same shape as LoadCallback with other method names; loadImage has an overload for each, both
     * adapted onto BitmapListener.
     */
    public interface ImageLoadCallback {
        void onLoadSuccess(String url, Bitmap bitmap);

        void onLoadFailed(String url);
    }

    public interface BitmapListener {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url);
    }

    /**
     * Picasso.setSingletonInstance throws if a global singleton already exists, so this is meant
     * to be called once, before anything else builds the singleton.
     */
    public static void setSingleton(Picasso instance) {
        Picasso.setSingletonInstance(instance);
        picassoInstance = instance;
    }

    private static Picasso instance() {
        // A null result is logged on every call and makes each caller below skip its load.
        Picasso instance = picassoInstance != null ? picassoInstance : picasso;
        if (instance == null) {
            Logger2.warn(true, TAG, new Object[] {"picasso is not init!"});
        }
        return instance;
    }

    private static PicassoRequestBuilder request(String url) {
        Picasso instance = instance();
        // Gives null instead of a builder when no instance exists, which is why every caller
        // checks before chaining.
        return instance == null ? null : instance.load(url);
    }

    /**
     * Loads the image of the address into the cache without showing it.
     */
    public static void fetch(String url) {
        PicassoRequestBuilder builder = request(url);
        if (builder != null) {
            builder.fetch();
        }
    }

    private static PicassoRequestBuilder request(int resId) {
        Picasso instance = instance();
        return instance == null ? null : new PicassoRequestBuilder(instance, null, resId);
    }

    public static void loadImage(ImageView view, String url) {
        loadUrl(view, url);
    }

    public static void loadUrl(ImageView view, String url) {
        PicassoRequestBuilder builder = request(url);
        if (builder != null) {
            builder.into(view, null);
        }
    }

    public static void loadImage(ImageView view, String url, int placeholderResId, int errorResId) {
        PicassoRequestBuilder builder = request(url);
        if (builder != null) {
            builder.placeholder(placeholderResId).error(errorResId).into(view, null);
        }
    }

    public static void loadFit(ImageView view, String url) {
        PicassoRequestBuilder builder = request(url);
        if (builder != null) {
            builder.fit().centerInside().into(view, null);
        }
    }

    public static void loadResource(ImageView view, int resId) {
        PicassoRequestBuilder builder = request(resId);
        if (builder != null) {
            builder.into(view, null);
        }
    }

    public static void loadResourceWithDefault(ImageView view, int resId, int defaultResId) {
        PicassoRequestBuilder builder = request(resId);
        if (builder != null) {
            // One resource serves as both placeholder and error image, so a failed load still
            // leaves the default showing.
            builder.placeholder(defaultResId).error(defaultResId).into(view, null);
        }
    }

    public static void loadUrlIntoTarget(String url, int placeholderResId, int errorResId, PicassoImageTarget target) {
        PicassoRequestBuilder builder = request(url);
        if (builder != null) {
            builder.placeholder(placeholderResId).error(errorResId).into(target);
        }
    }

    /**
     * Loads the url as a bitmap, drawn with rounded corners of the given dp radius as the view's
     * background.
     */
    public static void loadBackgroundImage(int radiusDp, ImageView view, String url) {
        // Checked here because the listener below captures the view and reads its resources only
        // when the bitmap arrives.
        if (view == null) {
            return;
        }
        loadBitmap(url, new BitmapListener() {
            @Override
            public void onLoaded(String loadedUrl, Bitmap bitmap) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
                // Converts the dp radius to pixels by display density, e.g. 8 dp at density 3.0
                // gives 24 px.
                drawable.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
                view.setBackground(drawable);
            }

            @Override
            public void onFailed(String failedUrl) {
                // A failed load leaves the view's current background unchanged.
                Logger2.warn(true, TAG, new Object[] {"background image failed"});
            }
        });
    }

    public static void loadBitmap(String url, BitmapListener listener) {
        PicassoRequestBuilder builder = request(url);
        // Without a Picasso instance the listener hears onFailed at once with the url; with a null
        // listener nothing is loaded, since no one would receive the bitmap.
        if (builder == null || listener == null) {
            if (listener != null) {
                listener.onFailed(url);
            }
            return;
        }
        // BitmapTarget keeps the requested url, so each listener call reports the url the caller
        // asked for.
        builder.into(new BitmapTarget(url, listener));
    }

    /**
     * Failures here include a missing Picasso instance, which reaches the callback as onFailure
     * straight away.
     */
    public static void loadImage(String url, LoadCallback callback) {
        loadBitmap(url, new BitmapListener() {
            @Override
            public void onLoaded(String loadedUrl, Bitmap bitmap) {
                callback.onSuccess(loadedUrl, bitmap);
            }

            @Override
            public void onFailed(String failedUrl) {
                callback.onFailure(failedUrl);
            }
        });
    }

    public static void loadImage(String url, ImageLoadCallback callback) {
        loadBitmap(url, new BitmapListener() {
            @Override
            public void onLoaded(String loadedUrl, Bitmap bitmap) {
                callback.onLoadSuccess(loadedUrl, bitmap);
            }

            @Override
            public void onFailed(String failedUrl) {
                callback.onLoadFailed(failedUrl);
            }
        });
    }

    /**
     * Loads the url into the memory cache only.
     */
    public static void preload(String url) {
        // Same steps as fetch.
        PicassoRequestBuilder builder = request(url);
        if (builder != null) {
            builder.fetch();
        }
    }

    /**
     * Drops the view's pending load, so its result is not shown there.
     */
    public static void cancelRequest(ImageView view) {
        if (view != null) {
            // Cancelling is only the removal of this view's entry from the shared VIEW_REQUESTS
            // map.
            PicassoRequestBuilder.VIEW_REQUESTS.remove(view);
        }
    }

    /**
     * Drops every cached bitmap of one source, given as the MD5 hex of its url.
     */
    public static void clearCache(String key) {
        // An empty key is refused because every cache key starts with it, so the whole cache would
        // be cleared.
        if (key == null || key.isEmpty()) {
            return;
        }
        // Keys from ImageRequest.createKey begin with the source's MD5 hex and then add size,
        // crop, config and transformation parts, so the prefix match drops every variant of that
        // source. The keys are copied to a list first so removals cannot disturb the loop.
        for (String cacheKey : new ArrayList<>(PicassoRequestBuilder.MEMORY_CACHE.snapshot().keySet())) {
            if (cacheKey.startsWith(key)) {
                PicassoRequestBuilder.MEMORY_CACHE.remove(cacheKey);
            }
        }
    }

    private static final class BitmapTarget implements PicassoImageTarget {
        private final String url;
        private final BitmapListener listener;

        BitmapTarget(String url, BitmapListener listener) {
            this.url = url;
            this.listener = listener;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            listener.onLoaded(url, bitmap);
        }

        @Override
        public void onBitmapFailed(Exception exc, android.graphics.drawable.Drawable drawable) {
            // The exception and error drawable are dropped; the listener only learns which url
            // failed.
            listener.onFailed(url);
        }

        @Override
        public void onPrepareLoad(android.graphics.drawable.Drawable drawable) {
        }
    }
}
