/*
 * Wraps a Picasso instance for loading device icons, backgrounds and other pictures into views.
 * initPicasso must run first. It builds Picasso with a 50 MiB memory cache and an OkHttp client
 * that has its own disk cache and TLS settings, hands the instance to ImageLoader, and then sets
 * picassoReady and isInitialized. Most load methods test that flag and post the real ImageLoader
 * or Picasso call to the UI thread of the activity that LiveActivityStack reports as current, so a
 * request is dropped when no activity is current. The other static methods build icon URLs from
 * the device databases and the cloud root path, or remove cached entries.
 */
package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.utils.ProductUtils;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.ui.R;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import okio.ByteString;

/**
 * adapter for picasso
 *
 */
public class DeviceImageLoader {
    /**
     * Drawable resource used as the fallback device image; every constant below holds this same
     * id.
     */
    public static final int defaultIconResId = R.drawable.devices_img_default;

    /**
     * The default device image, under the names other pages pass it by.
     */
    public static final int DEFAULT_ICON_RES_ID = defaultIconResId;
    public static final int DEFAULT_ICON = defaultIconResId;
    public static final int DEFAULT_OPTIONS = defaultIconResId;
    public static final int defaultOptions = defaultIconResId;
    public static final int DEFAULT_PLACEHOLDER = defaultIconResId;
    public static final int DEFAULT_CALLBACK = defaultIconResId;
    /**
     * Set to true only at the end of initPicasso and never cleared in this class; the load methods
     * that test it log a warning and return without loading while it is false.
     */
    public static boolean picassoReady = false;

    /**
     * The same state as picassoReady, for the pages that read it by this name; set with it.
     */
    public static boolean isInitialized = false;
    /**
     * Log tag for every log line of this class, also returned by getLogTag for the nested
     * callbacks.
     */
    private static final String TAG = "mo3";

    /**
     * 按设备类型名加载MBB设备图标
     *
     * @param view        view
     * @param deviceType  deviceType
     * @param isMbbWorkCh isMbbWorkCh
     */
    public static void loadDeviceIcon(boolean isMbbWorkCh, ImageView view, String deviceType) {
        // The flag picks the D or B variant, and two things follow it: the requested file name
        // (iconD.webp or iconB.webp) and the bundled image shown while loading or on failure.
        if (isMbbWorkCh) {
            // With a device type of T1 this yields the cloud root path followed by
            // XXXM/T1/iconD.webp; a null deviceType is appended as the text null.
            String mbbIconDUrl = new StringBuilder(10)
                .append(IotHostManager.getInstance().getCloudUrlRootPath())
                .append("XXXM/")
                .append(deviceType)
                .append("/iconD.webp")
                .toString();
            loadSquareImage(view, mbbIconDUrl, com.huawei.smarthome.homecommon.R.drawable.history_mbb_icon_d);
        } else {
            String mbbIconBUrl = new StringBuilder(10)
                .append(IotHostManager.getInstance().getCloudUrlRootPath())
                .append("XXXM/")
                .append(deviceType)
                .append("/iconB.webp")
                .toString();
            loadSquareImage(view, mbbIconBUrl, com.huawei.smarthome.homecommon.R.drawable.history_mbb_icon_b);
        }
    }

    /**
     * 初始化Picasso
     */
    public static void initPicasso() {
        Logger2.info(true, TAG, new Object[]{" init()"});
        // Repeat calls return here, so the Picasso instance, caches and HTTP client are built once
        // per process.
        if (picassoReady) {
            return;
        }
        // Decoded bitmaps use RGB_565, which is two bytes per pixel with no alpha channel. The
        // in-memory LRU is capped at 50 * 1024 * 1024 = 52,428,800 bytes, and Picasso work runs on
        // BackgroundTaskExecutor's executor.
        Picasso.Builder addRequestHandler = new Picasso.Builder(AppContext2.getAppContext())
            .executor(BackgroundTaskExecutor.getExecutor())
            .memoryCache(new LruCache(50 * 1024 * 1024))
            .defaultBitmapConfig(Bitmap.Config.RGB_565);
        // Image requests time out after 15 s to connect and after 20 s for each read or write, and
        // they share the dispatcher created for this tag.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
            .connectTimeout(15000L, TimeUnit.MILLISECONDS)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .writeTimeout(20000L, TimeUnit.MILLISECONDS)
            .dispatcher(OkHttpDispatcherFactory.createDispatcher(TAG));
        // 初始化文件缓存
        File imageCacheDirs = AppContext2.getAppContext().getApplicationContext().getCacheDir();
        // Responses are cached on disk under cacheDir/picasso-cache; a failure to create the
        // directory is only logged, and setup continues with the same path.
        File newFile = new File(imageCacheDirs, "picasso-cache");
        if (!newFile.exists() && !newFile.mkdirs()) {
            Logger2.warn(true, TAG, new Object[]{"create dir failed"});
        }
        // This disk cache holds up to 50 MiB of HTTP responses for the OkHttp client and is
        // separate from the bitmap memory cache above.
        Cache cache = new Cache(newFile, 50 * 1024 * 1024);
        // 初始化加密设置
        builder.cache(cache).hostnameVerifier(SslHelper.getHostnameVerifier());
        SSLSocketFactory socketFactory = SslHelper.getSocketFactory();
        X509TrustManager x509TrustManager = SslHelper.getTrustManager();
        // The custom TLS socket factory is installed only when SslHelper supplies both a factory
        // and a trust manager; otherwise OkHttp keeps its platform defaults. The SslHelper
        // hostname verifier is set in either case.
        if (socketFactory != null && x509TrustManager != null) {
            builder.sslSocketFactory(SslHelper.getSocketFactory(), SslHelper.getTrustManager());
        }
        final OkHttpClient client = builder.build();
        // 设置下载器
        addRequestHandler.downloader(new OkHttp3Downloader(client));
        Picasso picasso = addRequestHandler.build();
        // The instance is handed to ImageLoader before the flags are set, so code that sees
        // picassoReady true finds the instance already in place.
        ImageLoader.setSingleton(picasso);
        ImageLoader.picasso = picasso;
        picassoReady = true;
        isInitialized = true;
    }

    /**
     * @param isMbbWorkCh isMbbWorkCh
     * @param imageView   imageView
     * @return 设置成功或失败
     */
    public static boolean setDefaultDeviceIcon(boolean isMbbWorkCh, ImageView imageView) {
        // Returns false only for a null view; every other path sets an image and returns true.
        if (imageView == null) {
            return false;
        }
        String mbbTypeName = "";
        Logger2.info(true, TAG, new Object[]{"deviceTypeName:", mbbTypeName});
        if (!TextUtils.isEmpty(mbbTypeName)) {
            loadDeviceIcon(isMbbWorkCh, imageView, mbbTypeName);
            return true;
        }
        // A device type name stored under mbb_old_device_type_name selects the cloud icon for that
        // type, which is loaded through loadDeviceIcon.
        mbbTypeName = DataBaseApi.getInternalStorage("mbb_old_device_type_name");
        Logger2.info(true, TAG, new Object[]{"DataBaseApi deviceTypeName:", mbbTypeName});
        if (!TextUtils.isEmpty(mbbTypeName)) {
            loadDeviceIcon(isMbbWorkCh, imageView, mbbTypeName);
            return true;
        }
        // With no stored name, the bundled D or B icon is set directly, without any network
        // request.
        if (isMbbWorkCh) {
            imageView.setImageResource(com.huawei.smarthome.homecommon.R.drawable.history_mbb_icon_d);
        } else {
            imageView.setImageResource(com.huawei.smarthome.homecommon.R.drawable.history_mbb_icon_b);
        }
        return true;
    }

    /**
     * 异步从cache/网络加载图片
     *
     * @param iv       ImageView控件
     * @param resId    图片在res中的id
     * @param defResId 默认资源id
     */
    public static void setImageResourceSized(final ImageView iv, final int resId, final int defResId) {
        // Without an initialized Picasso the request is dropped with a warning, and the view keeps
        // whatever it showed.
        if (!picassoReady) {
            Logger2.warn(true, TAG, new Object[]{"setImageViewById picasso is not init!"});
            return;
        }
        // If LiveActivityStack has no current activity, nothing is loaded and no error is
        // reported.
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadResourceWithDefault(iv, resId, defResId);
                }
            });
        }
    }


    /**
     * 异步从cache/网络加载图片
     *
     * @param iv       ImageView控件
     * @param resId    图片在res中的id
     */
    public static void setImageResource(final ImageView iv, final int resId) {
        // Same path as setImageResourceSized, but without a fallback resource id.
        if (!picassoReady) {
            Logger2.warn(true, TAG, new Object[]{"setImageViewById picasso is not init!"});
            return;
        }
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadResource(iv, resId);
                }
            });
        }
    }

    /**
     * 异步从cache/网络加载图片
     *
     * @param iv     图片控件
     * @param url    图片url
     * @param defRes 默认图片id
     */
    public static void loadImageByUrl(ImageView iv, String url, int defRes, int errorRes) {
        // A null view is not rejected here; it yields a creator with no wrapper. This method and
        // loadImageByUrlWithPlaceholder differ only in the logic object given to the creator.
        ImageTargetCreator target = new ImageTargetCreator(new DefaultImageLogic(),
            iv == null ? null : new ImageViewWrapper(iv));
        loadImageByUrlWithTarget(url, defRes, errorRes, target);
    }

    /**
     * Shared path for the two URL loaders. It checks the creator and picassoReady, then loads url
     * on the current activity's UI thread with defRes and errorRes into a target from the creator.
     */
    public static void loadImageByUrlWithTarget(String url, int defRes, int errorRes,
        ImageTargetCreator targetCreator) {
        if (targetCreator == null) {
            Logger2.warn(true, TAG, new Object[]{"setImageByUrl: target creator is null"});
            return;
        }
        if (!picassoReady) {
            Logger2.warn(true, TAG, new Object[]{"setImageByUrl: picasso is not init!"});
            return;
        }
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // create() runs only inside this runnable, so each target is built on the UI
                    // thread when the load starts, not when the method is called.
                    ImageLoader.loadUrlIntoTarget(url, defRes, errorRes, targetCreator.create());
                }
            });
        }
    }

    /**
     * 异步从cache/网络加载图片
     *
     * @param iv     图片控件
     * @param url    图片url
     * @param defRes 默认图片id
     */
    public static void loadImageByUrlWithPlaceholder(ImageView iv, String url, int defRes, int errorRes) {
        ImageTargetCreator target = new ImageTargetCreator(new AlternateImageLogic(),
            iv == null ? null : new ImageViewWrapper(iv));
        loadImageByUrlWithTarget(url, defRes, errorRes, target);
    }

    /**
     * 加载device_type_code获取图标url
     * 设备数据库
     * dbTypeIconMap
     *
     * @param productId 设备类型
     * @return imageUrl
     */
    public static String getDeviceTypeIconUrl(String productId) {
        // Returns an empty string for an empty productId or a missing icon map; otherwise it
        // returns the stored path for productId passed through StringUtils2.appendCloudUrlPath.
        String imageUrl = "";
        if (TextUtils.isEmpty(productId)) {
            return imageUrl;
        }
        Map<String, String> dbTypeIconMap = HomeDataBaseApi.getDeviceIconMap();
        if (dbTypeIconMap != null) {
            imageUrl = dbTypeIconMap.get(productId);
            imageUrl = StringUtils2.appendCloudUrlPath(new StringBuilder(), imageUrl);
        } else {
            Logger2.warn(true, TAG, new Object[]{"dbTypeIconMap is null! "});
        }
        return imageUrl;
    }


    /**
     * 异步加载圆角图片
     *
     * @param radiusDp 圆角弧度
     */
    public static void loadRoundedImage(final int radiusDp, final ImageView imageView, String url,
        final int placeholderResID) {
        // This loader does not test picassoReady, and it starts the fetch even when imageView is
        // null; the null check happens only when the result is applied.
        ImageLoader.loadBitmap(url, new ImageLoader.BitmapListener() {
            @Override
            public void onLoaded(String url, Bitmap bitmap) {
                // A null bitmap ends the call without touching the view and without showing the
                // placeholder.
                if (bitmap == null) {
                    return;
                }
                Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
                if (mActivity != null) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory
                                .create(AppContext2.getAppContext().getResources(),
                                    bitmap);
                            // radiusDp is converted to pixels by WindowUtils.dpToPx before it is
                            // used as the corner radius.
                            drawable.setCornerRadius(WindowUtils.dpToPx((float) radiusDp));
                            if (null != imageView) {
                                imageView.setImageDrawable(drawable);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailed(String url) {
                // A placeholder of -1 means none: on failure the view is left as it was.
                if (placeholderResID == -1) {
                    return;
                }
                Activity activity = LiveActivityStack.getInstance().getCurrentActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The placeholder is decoded from resources and rounded with the same
                            // radius as a loaded picture.
                            Bitmap placeHolderBitmap = BitmapFactory.decodeResource(AppContext2.getAppContext().getResources(),
                                placeholderResID);
                            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory
                                .create(AppContext2.getAppContext().getResources(), placeHolderBitmap);
                            drawable.setCornerRadius(WindowUtils.dpToPx((float) radiusDp));
                            if (null != imageView) {
                                imageView.setImageDrawable(drawable);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * loadSquareImage: the picture at the url, with the default image shown until it loads and
     * if it fails
     *
     * @param imageView    imageView
     * @param url          url
     * @param defaultResId default image
     */
    public static void loadSquareImage(final ImageView imageView, final String url, final int defaultResId) {
        if (!picassoReady) {
            Logger2.warn(true, TAG, new Object[]{" picasso is not init!"});
            return;
        }
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadImage(imageView, url, defaultResId, defaultResId);
                }
            });
        }
    }

    /**
     * 加载图片进相应控件--提供回调，如果图片加载失败使用 默认图片作为 View 的背景
     *
     * @param view  加载图片的View
     * @param url   图片url
     * @param defId 默认图片id
     */
    public static void setButtonBackground(View view, String url, int defId) {
        setBackgroundWithCallback(view, url, defId);
    }

    public static void setBackgroundWithCallback(View view, final String url, int defId) {
        // A null view is reported with the same not-initialized warning as a missing Picasso, and
        // both end the call.
        if (!picassoReady || view == null) {
            Logger2.warn(true, TAG, new Object[]{" picasso is not init!"});
            return;
        }
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity == null) {
            return;
        }
        // BackgroundLoadTask builds and starts the request on the UI thread; the result goes to
        // the view's background rather than an image drawable.
        mActivity.runOnUiThread(new BackgroundLoadTask(view, defId, url));
    }

    /**
     * 异步从cache/网络加载图片
     *
     * @param iv  ImageView控件
     * @param url 图片url
     */
    public static void loadImageFit(final ImageView iv, final String url) {
        if (!picassoReady) {
            Logger2.warn(true, TAG, new Object[]{" picasso is not init!"});
            return;
        }
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadFit(iv, url);
                }
            });
        }
    }

    /**
     * 异步从cache/网络加载图片
     *
     * @param iv  ImageView控件
     * @param url 图片url
     */
    public static void loadImage(final ImageView iv, final String url) {
        if (!picassoReady) {
            Logger2.warn(true, TAG, new Object[]{" picasso is not init!"});
            return;
        }
        Activity mActivity = LiveActivityStack.getInstance().getCurrentActivity();
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.loadUrl(iv, url);
                }
            });
        }
    }

    /**
     * The picture at the url, with the default image shown until it loads and if it fails.
     */
    public static void loadImage(final ImageView iv, final String url, final int defaultResId) {
        // Delegates to loadSquareImage, so the same picassoReady check and UI-thread posting
        // apply.
        loadSquareImage(iv, url, defaultResId);
    }

    /**
     * Drops every cached picture, as after a change of environment.
     */
    public static void clear() {
        // Empties PicassoRequestBuilder.MEMORY_CACHE only; the OkHttp disk cache created in
        // initPicasso is not touched here.
        PicassoRequestBuilder.MEMORY_CACHE.evictAll();
    }

    /**
     * getBitmapFromUrl
     *
     * @param activity activity
     * @param url      url
     * @param callback callback
     */
    public static void getBitmapFromUrl(Activity activity, final String url, final RequestCallback3 callback) {
        // With a null activity or callback nothing is loaded and the callback is never called.
        if (activity == null || callback == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A throwaway ImageView on the application context serves only as the load target;
                // on success the bitmap is read back from its drawable.
                final ImageView imageView = new ImageView(AppContext2.getAppContext());
                try {
                    PicassoRequestBuilder builder = ImageLoader.picasso.load(url);
                    builder.tag(new ImageRequestTag(url));
                    builder.intoView(imageView, new ImageLoadCallback() {
                        @Override
                        public void onError(Exception exception) {
                            Logger2.error(true, getLogTag(), new Object[]{"get bitmap error"});
                            // Failures are reported with code 0 and an empty message, the same as
                            // for the exception below.
                            callback.onRequestFailure(0, "");
                        }

                        @Override
                        public void onSuccess() {
                            Drawable drawable = imageView.getDrawable();
                            // Only a BitmapDrawable result reaches onRequestSuccess, again with
                            // code 0; any other drawable type produces no callback at all.
                            if (drawable instanceof BitmapDrawable) {
                                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                                callback.onRequestSuccess(0, bitmap);
                            }
                        }
                    });
                } catch (IllegalArgumentException iae) {
                    Logger2.error(true, TAG, new Object[]{"getBitmapFromUrl--IllegalArgumentException"});
                    callback.onRequestFailure(0, "");
                }
            }
        });
    }

    /**
     * Scales and center-crops a bitmap to the screen's real size, which is read from the view's
     * display each time it transforms. maxWidth and maxHeight persist between calls and only grow,
     * so a 1080x2340 screen seen in both orientations makes the target 2340x2340. Example: a
     * 540x960 source on a 1080x2340 screen gives ratios 2.0 and 2.4375. The larger ratio scales
     * the source to about 1316x2340, and the crop starts at x = (1316 - 1080) / 2 = 118, y = 0,
     * returning 1080x2340.
     */
    public static class ScreenFitTransformation implements BitmapTransformation {
        /**
         * Returned unchanged by key().
         */
        public String cacheKey;
        /**
         * Held weakly so that a pending transform does not keep the view alive; once the view is
         * gone, transform returns the source unchanged.
         */
        public WeakReference<ImageView> viewRef;
        public int maxWidth;
        public int maxHeight;
        public int screenWidth;
        public int screenHeight;

        public ScreenFitTransformation(@NonNull ImageView view, @NonNull String key) {
            viewRef = new WeakReference<>(view);
            cacheKey = key;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            if (source == null) {
                return null;
            }
            boolean isRealSizeReady = false;
            ImageView view = viewRef.get();
            if (view != null && view.getContext() != null) {
                Object service = view.getContext().getSystemService(Context.WINDOW_SERVICE);
                if (service instanceof WindowManager) {
                    WindowManager manager = (WindowManager) service;
                    Display display = manager.getDefaultDisplay();
                    if (display != null) {
                        Point point = new Point();
                        display.getRealSize(point);
                        screenWidth = point.x;
                        screenHeight = point.y;
                        if (screenWidth > maxWidth) {
                            maxWidth = screenWidth;
                        }
                        if (screenHeight > maxHeight) {
                            maxHeight = screenHeight;
                        }
                        Logger2.info(true, TAG, new Object[]{"adv Image :", maxWidth, "x", maxHeight});
                        isRealSizeReady = true;
                    }
                }
            }

            // The source comes back untouched when no display size was read, and then, in this
            // order, for a wide-ratio screen, a zero target and a zero-sized source.
            if (isRealSizeReady == false) {
                return source;
            }
            if (WindowUtils.isWideRatio(screenWidth, screenHeight)) {
                Logger2.warn(true, TAG, new Object[]{"adv fat screen"});
                return source;
            }
            if (maxWidth == 0 || maxHeight == 0) {
                return source;
            }
            int sourceHeight = source.getHeight();
            int sourceWidth = source.getWidth();
            if (sourceWidth == 0 || sourceHeight == 0) {
                return source;
            }
            float widthRatio = maxWidth * (1.0f) / sourceWidth;
            float heightRatio = maxHeight * (1.0f) / sourceHeight;
            Logger2.info(true, TAG, new Object[]{"adv scale :", widthRatio, "-", heightRatio});
            // Taking the larger ratio makes the scaled bitmap cover the target in both directions,
            // one of them exactly, so the crop below only trims.
            float scale = Math.max(widthRatio, heightRatio);
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);
            if (scaledBitmap == null) {
                return source;
            }
            // The source is recycled only when createBitmap returned a new object; when it returns
            // the same bitmap, recycling would destroy the result.
            if (scaledBitmap != source) {
                source.recycle();
            }
            // Half of the overflow on each axis is cut from each side, which centers the crop; the
            // axis matched exactly gets an offset of 0.
            int diffX = (scaledBitmap.getWidth() - maxWidth) / 2;
            int diffY = (scaledBitmap.getHeight() - maxHeight) / 2;
            Logger2.info(true, TAG, new Object[]{"adv final Image :", diffX, "-", diffY});
            Bitmap croppedBitmap = Bitmap.createBitmap(scaledBitmap, diffX, diffY, maxWidth, maxHeight);
            // Same identity check as above before the intermediate bitmap is recycled.
            if (croppedBitmap != scaledBitmap) {
                scaledBitmap.recycle();
            }
            return croppedBitmap;
        }

        @Override
        public String key() {
            return cacheKey;
        }
    }

    /**
     * Runnable posted by setBackgroundWithCallback that starts a high-priority load of url with
     * its inner callback as the target. On success the bitmap goes to an ImageViewPostRunnable on
     * the view; on failure the view's background falls back to resId.
     */
    private static final class BackgroundLoadTask implements Runnable {
        private final String url;
        private final View view;
        private final int resId;

        private BackgroundLoadTask(View view, int resId, String url) {
            this.view = view;
            this.resId = resId;
            this.url = url;
        }

        @Override
        public void run() {
            try {
                BackgroundLoadCallback callback = new BackgroundLoadCallback(this);
                // Uses Picasso.get() rather than ImageLoader.picasso; an IllegalArgumentException
                // while building or starting the request is only logged, and the view stays
                // unchanged.
                PicassoRequestBuilder request = Picasso.get().load(url);
                request.requestData.setPriority(Picasso.Priority.HIGH);
                // The callback object also serves as the request tag.
                request.tag((Object) callback);
                request.into(callback);
            } catch (IllegalArgumentException iae) {
                Logger2.error(true, TAG, new Object[]{"setBackgroundWithCallback--IllegalArgumentException"});
            }
        }

        private class BackgroundLoadCallback implements PicassoImageTarget {
            private final BackgroundLoadTask task;

            public BackgroundLoadCallback(BackgroundLoadTask task) {
                this.task = task;
            }

            /**
             * onBitmapLoaded
             *
             * @param bitmap bitmap
             * @param from   LoadedFrom
             */
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap == null) {
                    return;
                }
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                Logger2.info(false, getLogTag(), new Object[]{"feed bitmap bitmapWidth=", bitmapWidth, ",bitmapHeight=", bitmapHeight});
                // The bitmap and its width and height go to an ImageViewPostRunnable posted on the
                // view's message queue.
                task.view.post(new ImageViewPostRunnable(task.view
                    , bitmap.getWidth(), bitmap.getHeight(), bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Logger2.error(true, getLogTag(), new Object[]{" down load imge fail "});
                BackgroundLoadTask holder = task;
                // A resId of -1 means no fallback background, so the view keeps its current one.
                if (holder.view != null && holder.resId != -1) {
                    task.view.setBackground(ContextCompat.getDrawable(AppContext2.getAppContext(), task.resId));
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        }
    }

    /**
     * 按区域获取设备图标url
     *
     * @param productId 设备类型
     * @param subProductId 子设备类型号
     * @param iconType iconType
     * @return 图标url
     */
    public static String getDeviceIconUrlByRegion(String productId, String subProductId, String iconType) {
        String url = "";
        // An empty productId returns an empty string before any database lookup.
        if (TextUtils.isEmpty(productId)) {
            return url;
        }
        // subProductId is kept only when the product supports sub ids and this id is valid for it;
        // otherwise it is cleared and the plain path is used.
        boolean isSupport = ProductUtils.isSupportSubProductId(productId)
                && ProductUtils.isValidSubProductId(productId, subProductId);
        Logger2.info(true, TAG, new Object[] { "getDeviceIconUrlByRegion ["
                + productId + subProductId + ", isSupport " + isSupport + "]" });
        if (!isSupport) {
            // 不支持的大类，去掉subProductId
            subProductId = "";
        }
        Map<String, String> tmpMap = null;
        if (!TextUtils.isEmpty(productId)) {
            // iconType must be exactly iconB.png or iconD.png, which selects the type-id map or
            // the device icon map; any other value returns an empty string.
            if (TextUtils.equals(iconType, "iconB.png")) {
                tmpMap = HomeDataBaseApi.getDeviceTypeIdIconMap();
            } else if (TextUtils.equals(iconType, "iconD.png")) {
                tmpMap = HomeDataBaseApi.getDeviceIconMap();
            } else {
                Logger2.warn(true, TAG, new Object[]{"getDeviceIconByType is other iconType"});
                return url;
            }
            if (null != tmpMap) {
                // The map is keyed by productId alone; a missing key leaves url null, which the
                // check below turns into an empty result.
                url = tmpMap.get(productId);
            } else {
                Logger2.warn(true, TAG, new Object[]{"getDeviceIconByType iconMap is null"});
            }
        }
        if (!TextUtils.isEmpty(url)) {
            if (TextUtils.isEmpty(subProductId)) {
                // 子型号为空
                url = StringUtils2.appendCloudUrlPath(new StringBuilder(), url);
            } else {
                // Every slash gets the sub id inserted after it: with subProductId 07, a/b.png
                // becomes a/07/b.png and x/y/z.png becomes x/07/y/07/z.png, before the cloud root
                // is added.
                url = url.replaceAll("/", "/" + subProductId + "/");
                url = StringUtils2.appendCloudUrlPath(new StringBuilder(), url);
            }
        } else {
            url = "";
        }
        return url;
    }

    public static String getIconUrl(String productId, String subProductId, String iconType) {
        return getDeviceIconUrlByRegion(productId, subProductId, iconType);
    }

    /**
     * 清除picasso内存缓存
     *
     * @param imageUrl 图片url
     */
    public static void clearPicassoCache(String imageUrl) {
        if (StringUtils2.isEmptyString(imageUrl)) {
            return;
        }
        ByteString asMD5;
        String stringKey;
        // The port suffix :443/ is removed before hashing, so the same URL with host:443/ or with
        // host/ gives one key. That key is the lowercase hex MD5 of the URL's UTF-8 bytes, 32
        // characters long.
        if (imageUrl.contains(":443/")) {
            // url形如："https://cdn.example:443/path/icon.png"，去掉端口后计算缓存key
            asMD5 = ByteString.encodeUtf8(imageUrl.replace(":443/", "/")).md5();
        } else {
            // url中不含":443/"
            asMD5 = ByteString.encodeUtf8(imageUrl).md5();
        }
        stringKey = asMD5 != null ? asMD5.hex() : "";
        Logger2.info(true, TAG, new Object[] { "clearPicasso, clear url" });
        // ImageLoader.clearCache receives only this hash, not the URL.
        ImageLoader.clearCache(stringKey);
    }

    /**
     * Lets the nested callbacks log under the same tag as the outer class.
     */
    public static String getLogTag() {
        return TAG;
    }
}
