/*
 * Fluent builder for one image load on a Picasso instance: the setter calls change a shared
 * ImageRequest, then into, fetch or get runs it. A hit in the static memory cache is delivered at
 * once; otherwise submit decodes on picasso.executor, caches the bitmap and posts the result to
 * the main thread for deliverToView or the target callbacks. VIEW_REQUESTS ties each view to its
 * newest builder so only that builder's result is shown, and a tag's cancel count, taken at submit
 * time, drops results cancelled meanwhile.
 */
package cafebabe;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Builds one image load on a Picasso instance and runs it: memory cache first, else the bytes
 * are read (network, asset, resource or content uri) and decoded on Picasso's executor, then
 * sized, transformed, cached and handed to the view or target on the main thread.
 */
public class PicassoRequestBuilder {
    private static final String TAG = "PicassoRequestBuilder";

    /**
     * Every delivery is posted here, so views and targets are touched only on the main thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private static final String ASSET_PREFIX = "file:///android_asset/";

    /**
     * Decoded bitmaps by ImageRequest key; an eighth of the heap.
     */
    static final LruCache<String, Bitmap> MEMORY_CACHE =
        new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
            // Counts bytes to match the byte budget: with a 256 MB heap the cache holds 32 MB,
            // which is about eight 1000x1000 ARGB_8888 bitmaps of 4,000,000 bytes each.
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };

    /**
     * The load each view waits for; a newer load or a cancel replaces it, so a late result of an
     * older load is not shown.
     */
    static final Map<ImageView, PicassoRequestBuilder> VIEW_REQUESTS = new WeakHashMap<>();

    /**
     * Shared OkHttp client for instances whose Picasso has no downloader; download creates it
     * lazily under the class lock.
     */
    private static OkHttpClient defaultClient;

    public final Picasso picasso;
    public final ImageRequest data;
    /**
     * Both fields name the same ImageRequest, so a setter's change is seen through either one.
     */
    public final ImageRequest requestData;
    /**
     * When set, submit records picasso.cancelCount(tag) and drops the result if the count changed
     * before delivery.
     */
    private Object tag;
    private int placeholderResId;
    private int errorResId;
    /**
     * Set by fit and cleared in the posted retry of into, so that retry cannot post again.
     */
    private boolean deferred;

    public PicassoRequestBuilder(Picasso picasso, Uri uri, int resourceId) {
        this.picasso = picasso;
        this.data = new ImageRequest(uri, resourceId);
        this.requestData = data;
    }

    public PicassoRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PicassoRequestBuilder config(Bitmap.Config config) {
        data.config = config;
        return this;
    }

    /**
     * Transformations run in the order they were added, after scaling, in decode.
     */
    public PicassoRequestBuilder transform(BitmapTransformation transformation) {
        data.transformations.add(transformation);
        return this;
    }

    public PicassoRequestBuilder centerCrop() {
        data.centerCrop = true;
        return this;
    }

    public PicassoRequestBuilder centerInside() {
        data.centerInside = true;
        return this;
    }

    public PicassoRequestBuilder resize(int width, int height) {
        data.resize(width, height);
        return this;
    }

    /**
     * Sizes the image to the view it goes into, once that view is laid out.
     */
    public PicassoRequestBuilder fit() {
        deferred = true;
        return this;
    }

    public PicassoRequestBuilder placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public PicassoRequestBuilder error(int resId) {
        errorResId = resId;
        return this;
    }

    public void into(ImageView view, ImageLoadCallback callback) {
        if (view == null) {
            return;
        }
        // A fit request on an unmeasured view waits one main-loop turn: the view is claimed and
        // shows the placeholder, and the posted run goes on only if no newer load took the view
        // meanwhile.
        if (deferred && (view.getWidth() == 0 || view.getHeight() == 0)) {
            VIEW_REQUESTS.put(view, this);
            setPlaceholder(view);
            view.post(() -> {
                if (VIEW_REQUESTS.get(view) == this) {
                    // Asked once: a view still without a size gets the image unsized.
                    deferred = false;
                    // For example, a view measured at 300x200 gives resize(300, 200); a view still
                    // 0 wide leaves the request with whatever size it had.
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        data.resize(view.getWidth(), view.getHeight());
                    }
                    into(view, callback);
                }
            });
            return;
        }
        if (deferred) {
            data.resize(view.getWidth(), view.getHeight());
        }
        // The view is claimed before any delivery, so an older load still running for it is
        // ignored in deliverToView.
        VIEW_REQUESTS.put(view, this);
        // Only a weak reference goes into the background work, so a pending load does not keep the
        // view alive.
        WeakReference<ImageView> viewRef = new WeakReference<>(view);
        // The cache is looked up after the size is settled above; a hit is shown at once.
        Bitmap cached = MEMORY_CACHE.get(data.createKey());
        if (cached != null) {
            deliverToView(viewRef, cached, null, callback);
            return;
        }
        setPlaceholder(view);
        submit((bitmap, error) -> deliverToView(viewRef, bitmap, error, callback));
    }

    public void into(ImageView view) {
        into(view, null);
    }

    public void intoView(ImageView view, ImageLoadCallback callback) {
        into(view, callback);
    }

    public void into(PicassoImageTarget target) {
        if (target == null) {
            return;
        }
        Bitmap cached = MEMORY_CACHE.get(data.createKey());
        if (cached != null) {
            target.onBitmapLoaded(cached, Picasso.LoadedFrom.MEMORY);
            return;
        }
        // A target gets the placeholder as a drawable, or null when none was set, before the load
        // starts.
        target.onPrepareLoad(placeholderResId == 0 ? null : picasso.context.getDrawable(placeholderResId));
        submit((bitmap, error) -> {
            if (bitmap != null) {
                // Every load that missed the memory cache is reported as NETWORK, whatever its
                // source.
                target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.NETWORK);
            } else {
                target.onBitmapFailed(error, errorResId == 0 ? null : picasso.context.getDrawable(errorResId));
            }
        });
    }

    /**
     * Loads into the memory cache only.
     */
    public void fetch() {
        // A cache hit does nothing; a miss decodes and caches through a delivery that ignores the
        // result.
        if (MEMORY_CACHE.get(data.createKey()) == null) {
            submit((bitmap, error) -> { });
        }
    }

    /**
     * Loads the image on the calling thread, which must not be the main one.
     *
     * @return the image, or null when it could not be decoded
     * @throws IOException when it could not be read
     */
    public Bitmap get() throws IOException {
        // There is no executor and no cancel check here: the read, decode and cache put all run on
        // the caller, and an IOException reaches it.
        String key = data.createKey();
        Bitmap bitmap = MEMORY_CACHE.get(key);
        if (bitmap == null) {
            bitmap = decode();
            if (bitmap != null) {
                MEMORY_CACHE.put(key, bitmap);
            }
        }
        return bitmap;
    }

    private interface Delivery {
        void deliver(Bitmap bitmap, Exception error);
    }

    /**
     * With no placeholder the view is cleared, so an image from an earlier load does not stay
     * while this one runs.
     */
    private void setPlaceholder(ImageView view) {
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        } else {
            view.setImageDrawable(null);
        }
    }

    private void deliverToView(WeakReference<ImageView> viewRef, Bitmap bitmap, Exception error,
        ImageLoadCallback callback) {
        ImageView view = viewRef.get();
        // The result is dropped when the view was collected or a newer builder now owns it.
        if (view == null || VIEW_REQUESTS.get(view) != this) {
            return;
        }
        // Releasing the claim stops the map from holding this builder as the view's value.
        VIEW_REQUESTS.remove(view);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // Without an error image the placeholder stays, and the callback still gets the failure.
        if (errorResId != 0) {
            view.setImageResource(errorResId);
        }
        if (callback != null) {
            callback.onError(error);
        }
    }

    private void submit(Delivery delivery) {
        // The key is read on the calling thread before the task is queued; the worker puts the
        // decoded bitmap under it.
        String key = data.key;
        // Example: a tag cancelled twice before gives a count of 2 here; a cancel during the load
        // makes it 3, and the posted run returns without calling delivery.
        int cancelCount = tag == null ? 0 : picasso.cancelCount(tag);
        picasso.executor.execute(() -> {
            Bitmap bitmap = null;
            Exception error = null;
            try {
                // A null decode, from bytes that cannot be decoded or a transformation returning
                // null, becomes an IOException, so each failure hands the delivery an exception.
                bitmap = decode();
                if (bitmap != null) {
                    MEMORY_CACHE.put(key, bitmap);
                } else {
                    error = new IOException("image could not be decoded");
                }
            } catch (IOException | RuntimeException e) {
                error = e;
                Logger2.warn(true, TAG, new Object[] {"load image failed: ", e.getClass().getSimpleName()});
            }
            Bitmap result = bitmap;
            Exception failure = error;
            MAIN_HANDLER.post(() -> {
                // The bitmap is already cached even when a cancel drops the delivery.
                if (tag != null && picasso.cancelCount(tag) != cancelCount) {
                    return;
                }
                delivery.deliver(result, failure);
            });
        });
    }

    private Bitmap decode() throws IOException {
        Context context = picasso.context;
        byte[] bytes;
        if (data.uri == null) {
            // With no uri a resource id is required, and 0 counts as none.
            if (data.resourceId == 0) {
                throw new IOException("request has neither uri nor resource");
            }
            try (InputStream in = context.getResources().openRawResource(data.resourceId)) {
                bytes = okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
            }
        } else {
            String scheme = data.uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                bytes = download(data.uri.toString());
            } else {
                String uriText = data.uri.toString();
                InputStream in = uriText.startsWith(ASSET_PREFIX)
                    ? context.getAssets().open(uriText.substring(ASSET_PREFIX.length()))
                    : context.getContentResolver().openInputStream(data.uri);
                // openInputStream can return null, which is reported as an IOException.
                if (in == null) {
                    throw new IOException("no stream for uri");
                }
                try (InputStream stream = in) {
                    bytes = okio.Okio.buffer(okio.Okio.source(stream)).readByteArray();
                }
            }
        }
        BitmapFactory.Options options = ImageRequestHandler.createBitmapOptions(data);
        // A two-pass decode when the options ask for bounds only: the first pass fills outWidth
        // and outHeight, which calculateInSampleSize uses with the target size to set up the same
        // options for the second decode.
        if (options.inJustDecodeBounds) {
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            ImageRequestHandler.calculateInSampleSize(data.targetWidth, data.targetHeight,
                options.outWidth, options.outHeight, options, data);
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return null;
        }
        // Scaling runs before the transformations, so they see the target-sized bitmap.
        bitmap = scale(bitmap);
        for (BitmapTransformation transformation : data.transformations) {
            bitmap = transformation.transform(bitmap);
            if (bitmap == null) {
                return null;
            }
        }
        return bitmap;
    }

    private byte[] download(String url) throws IOException {
        Request request = new Request.Builder().url(url).build();
        Response response;
        if (picasso.downloader != null) {
            response = picasso.downloader.load(request);
        } else {
            synchronized (PicassoRequestBuilder.class) {
                if (defaultClient == null) {
                    defaultClient = new OkHttpClient();
                }
            }
            response = defaultClient.newCall(request).execute();
        }
        // try-with-resources closes the body even on an error status; a null body is allowed there
        // and leads to the HTTP error.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return body.bytes();
        }
    }

    /**
     * Resizes to the target size: centerCrop fills it and cuts the overflow, centerInside fits
     * the whole image in it, otherwise the image is stretched to it.
     */
    private Bitmap scale(Bitmap source) {
        if (!data.hasSize()) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        // A missing side keeps the aspect ratio: a 400x200 source with a 100x0 target gives
        // targetHeight 200*100/400 = 50, and both scales are 0.25.
        int targetWidth = data.targetWidth != 0 ? data.targetWidth : width * data.targetHeight / height;
        int targetHeight = data.targetHeight != 0 ? data.targetHeight : height * data.targetWidth / width;
        float scaleX = (float) targetWidth / width;
        float scaleY = (float) targetHeight / height;
        int fromX = 0;
        int fromY = 0;
        int fromWidth = width;
        int fromHeight = height;
        // Example for a 400x200 source and a 100x100 target: the scales are 0.25 and 0.5;
        // centerCrop uses 0.5 and keeps the middle 200x200 from x = 100, giving 100x100;
        // centerInside uses 0.25, giving 100x50; neither one stretches to 100x100.
        if (data.centerCrop) {
            float scale = Math.max(scaleX, scaleY);
            fromWidth = Math.min(width, Math.round(targetWidth / scale));
            fromHeight = Math.min(height, Math.round(targetHeight / scale));
            fromX = (width - fromWidth) / 2;
            fromY = (height - fromHeight) / 2;
            scaleX = scale;
            scaleY = scale;
        } else if (data.centerInside) {
            float scale = Math.min(scaleX, scaleY);
            scaleX = scale;
            scaleY = scale;
        }
        // With nothing to crop or scale, the source is returned as it is.
        if (fromX == 0 && fromY == 0 && scaleX == 1.0f && scaleY == 1.0f) {
            return source;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        Bitmap result = Bitmap.createBitmap(source, fromX, fromY, fromWidth, fromHeight, matrix, true);
        // createBitmap can return the source itself, so only a new bitmap leads to the source
        // being recycled.
        if (result != source) {
            source.recycle();
        }
        return result;
    }
}
