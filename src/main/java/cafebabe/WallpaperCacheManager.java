/*
 * Computes where wallpaper images are cached, picks the image URLs that suit the current screen,
 * and downloads them. Cache folders are the app's "operation" directory plus
 * /operation/wallpaper/preset/<id>/ for type 0 or /operation/wallpaper/score/<id>/ for types 1 and
 * 2, and file names come from the chosen URL. downloadAllWallpaper starts one download per URL,
 * each offering a Boolean to a shared bounded queue. A background task then takes one result per
 * URL and calls the callback once. A single instance is created lazily with double-checked
 * locking.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.room.WallpaperEntity;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class WallpaperCacheManager {
    /**
     * LOCK guards only the creation in getInstance; sInstance is volatile so the unlocked first
     * check sees a fully built instance.
     */
    public static final Object LOCK = new Object();
    public static volatile WallpaperCacheManager sInstance;

    public static WallpaperCacheManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new WallpaperCacheManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Uses the same preset/score layout as getWallpaperCachePath, but under a caller-given
     * rootDir; an unknown type logs a warning and leaves the folder part empty.
     */
    public final String getOldCachedFilePath(String rootDir, WallpaperItem wallpaperItem) {
        if (wallpaperItem == null) {
            Logger.warn(true, "mw3", "isWallpaperOldCacheExist wallpaperItem == null");
            return "";
        }
        // The name comes from the screen-specific URL (useDefaultUrl false), so it depends on the
        // current screen width.
        String nameFromUrl = FileNameUtil.getNameFromUrl(getWallpaperUrl(wallpaperItem, false));
        StringBuilder sb = new StringBuilder();
        int wallpaperType = wallpaperItem.getWallpaperType();
        String cachePath = "";
        if (wallpaperType == 0) {
            cachePath = StringUtils2.newBuilderPair(rootDir, "/operation/wallpaper/preset/").append(wallpaperItem.getWallpaperId()).append("/").toString();
        } else if (wallpaperType != 1 && wallpaperType != 2) {
            Logger.warn(true, "mw3", "unknown wallpaper type");
        } else {
            cachePath = StringUtils2.newBuilderPair(rootDir, "/operation/wallpaper/score/").append(wallpaperItem.getWallpaperId()).append("/").toString();
        }
        String filePath = StringUtils2.appendTwoStrings(sb, cachePath, nameFromUrl);
        Logger.debug(true, "mw3", "isWallpaperOldCacheExist fileName = ", nameFromUrl);
        return FileNameUtil.toFilePath(filePath);
    }

    /**
     * Same layout as getWallpaperCachePath. When useDefaultUrl is true the file name comes from the default
     * URL instead of the screen-specific one.
     */
    public String getCachedFilePath(WallpaperItem wallpaperItem, boolean useDefaultUrl) {
        // A null item gives an empty path instead of reaching getWallpaperCachePath, which has no
        // null check.
        if (wallpaperItem == null) {
            Logger.warn(true, "mw3", "isWallpaperCacheExist wallpaperItem == null");
            return "";
        }
        String nameFromUrl = FileNameUtil.getNameFromUrl(getWallpaperUrl(wallpaperItem, useDefaultUrl));
        // The cache folder ends in "/", so plain concatenation yields <folder>/<name>.
        String wallpaperCachePath = getWallpaperCachePath(wallpaperItem);
        Logger.debug(true, "mw3", "isWallpaperCacheExist fileName = ", nameFromUrl);
        return FileNameUtil.toFilePath(wallpaperCachePath + nameFromUrl);
    }

    /**
     * Same result as getCachedFilePath for the same arguments.
     */
    public String getWallpaperPath(WallpaperItem wallpaperItem, boolean useDefaultUrl) {
        return getCachedFilePath(wallpaperItem, useDefaultUrl);
    }

    public void downloadWallpaperConfig(final BaseResultCallback callback) {
        // 判空
        if (callback == null) {
            Logger.warn(true, "mw3", "downloadWallpaperConfig callback == null");
            return;
        }
        // The tag identifies the background task through getIdentify.
        final String tag = StringUtils2.concatPair("mw3", "_downloadWallpaperConfig");
        BackgroundTaskExecutor.execute(new BaseTask2() {
            @Override
            public void doRun() {
                WallpaperConfigLoader.loadConfig(callback, 3);
            }

            @Override
            public String getIdentify() {
                return tag;
            }
        });
    }

    /**
     * Downloads the images of one wallpaper for its preview page (as downloadAllWallpaper).
     */
    public void downloadWallpaper(WallpaperItem wallpaperItem, BaseResultCallback callback) {
        downloadAllWallpaper(wallpaperItem, callback);
    }

    /**
     * 下载所有 WallpaperItem，检查网络是否可达，构建URL列表，下载URL指定的   WallpaperItem资源。
     */
    public void downloadAllWallpaper(WallpaperItem wallpaperItem, final BaseResultCallback callback) {
        // With no callback there is nothing to report to, so nothing is downloaded.
        if (callback == null) {
            return;
        }
        if (wallpaperItem == null) {
            Logger.warn(true, "mw3", "downloadAllWallpaper wallpaperItem == null");
            callback.onResult(-1, "wallpaperItem == null", null);
            return;
        }
        // Each branch below adds one or two URLs prefixed with the cloud root path; a null Url
        // object leaves the list empty.
        ArrayList downloadUrls = new ArrayList(10);
        String cloudUrlRootPath = IotHostManager.getInstance().getCloudUrlRootPath();
        WallpaperEntity.Url url = wallpaperItem.getUrl();
        if (url != null) {
            int screenWidthDp = WindowUtils.getScreenWidthDp(AppContextHelper.getAppContext());
            Logger.debug(true, "mw3", "getWallpaperUrlList screenWidth = ", Integer.valueOf(screenWidthDp));
            // Width 840dp or more fetches landscape and portrait. Otherwise a fold-screen device
            // fetches phone plus spread, or portrait when there is no spread URL. 470dp or more
            // fetches portrait. A narrower screen fetches phone, except a magic-window pad, which
            // fetches landscape and portrait. Unlike getWallpaperUrl, the fold check comes before
            // the 470dp test, so a narrow fold screen still fetches two images.
            if (screenWidthDp >= 840) {
                downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getPadLandUrl()).toString());
                downloadUrls.add(cloudUrlRootPath + url.getPadPortOrMatexUrl());
            } else if (WindowUtils.isFoldScreenDevice()) {
                downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getPhoneUrl()).toString());
                if (url.getFoldSpreadUrl() != null) {
                    downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getFoldSpreadUrl()).toString());
                } else {
                    downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getPadPortOrMatexUrl()).toString());
                }
            } else if (screenWidthDp >= 470) {
                downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getPadPortOrMatexUrl()).toString());
            } else if (!WindowUtils.isPadDevice() || !WindowUtils.isMagicWindowEnabled()) {
                downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getPhoneUrl()).toString());
            } else {
                downloadUrls.add(StringUtils2.newBuilderFrom(cloudUrlRootPath).append(url.getPadLandUrl()).toString());
                downloadUrls.add(cloudUrlRootPath + url.getPadPortOrMatexUrl());
            }
        }
        final String wallpaperCachePath = getWallpaperCachePath(wallpaperItem);
        String wallpaperId = wallpaperItem.getWallpaperId();
        // Capacity is at least the number of URLs, so every download callback can offer its result
        // without blocking.
        final BlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(Math.max(1, downloadUrls.size()));
        // Each URL gets its own one-element holder, which is passed to WallpaperUrlCallback.
        for (final String downloadUrl : (ArrayList<String>) downloadUrls) {
            final String[] urlHolder = {downloadUrl};
            // Only wallpaper preset0006 on a pad goes through a HEAD request first. Every other
            // case downloads straight into the cache folder under FileDownloader's name for the
            // URL. Both paths offer their result to the same queue.
            if (!TextUtils.equals(wallpaperId, "preset0006") || !WindowUtils.isPadDevice()) {
                FileDownloader.getInstance().downloadFile(urlHolder[0], wallpaperCachePath, FileDownloader.getInstance().getFileName(downloadUrl), new DownloadResultCallback(this, arrayBlockingQueue));
            } else {
                HomeAppUtils.sendHeadRequest(downloadUrl, new WallpaperUrlCallback(this, arrayBlockingQueue, downloadUrl, wallpaperCachePath, urlHolder));
            }
        }
        // Downloads start before the network check below, so an offline run still starts them but
        // reports "network error" without waiting for their results.
        final ArrayList taskUrls = downloadUrls;
        ThreadHelper.getInstance().executeInBackground(new Runnable() {
            @Override
            public void run() {
                if (!NetworkUtil.isNetworkAvailable(AppContextHelper.getAppContext())) {
                    callback.onResult(-1, "network error", null);
                    return;
                }
                BlockingQueue queue = arrayBlockingQueue;
                ArrayList downloadUrls = taskUrls;
                BaseResultCallback observable = callback;
                boolean allSucceeded = true;
                // Takes exactly one result per URL, blocking until each arrives; && keeps any
                // false, so one failed download fails the whole call. With an empty URL list
                // nothing is taken and success is reported.
                for (int i = 0; i < downloadUrls.size(); i++) {
                    try {
                        allSucceeded = ((Boolean) queue.take()).booleanValue() && allSucceeded;
                    } catch (InterruptedException unused) {
                        Logger.error(true, "mw3", "queue take interrupted");
                        observable.onResult(-1, "download all wallpaper fail", null);
                        return;
                    }
                }
                if (allSucceeded) {
                    observable.onResult(0, "download all wallpaper success", null);
                } else {
                    observable.onResult(-1, "download all wallpaper fail", null);
                }
            }
        });
    }

    /**
     * Expects a non-null item. With no application context the root is empty, so the path starts
     * at /operation/; an unknown type returns an empty string.
     */
    public final String getWallpaperCachePath(WallpaperItem wallpaperItem) {
        int wallpaperType = wallpaperItem.getWallpaperType();
        Context context = AppContextHelper.getAppContext();
        String cachePath = "";
        String rootDir;
        if (context == null) {
            rootDir = "";
        } else {
            // getDir with mode 0 (MODE_PRIVATE) creates the directory if needed; Android names it
            // app_operation under the app's data directory.
            rootDir = AppContextHelper.getAppContext().getDir("operation", 0).getPath();
        }
        Logger.debug(true, "mw3", "getWallpaperCachePath wallpaper name = ", wallpaperItem.getWallpaperId());
        if (wallpaperType == 0) {
            cachePath = StringUtils2.newBuilderPair(rootDir, "/operation/wallpaper/preset/").append(wallpaperItem.getWallpaperId()).append("/").toString();
        } else if (wallpaperType != 1 && wallpaperType != 2) {
            Logger.warn(true, "mw3", "unknown wallpaper type");
        } else {
            cachePath = StringUtils2.newBuilderPair(rootDir, "/operation/wallpaper/score/").append(wallpaperItem.getWallpaperId()).append("/").toString();
        }
        return cachePath;
    }

    /**
     * Saves to a name derived from originalUrl while fetching from fetchUrl, which lets a resolved URL keep
     * the original file name.
     */
    public static void downloadWallpaperToQueue(WallpaperCacheManager manager, BlockingQueue blockingQueue, String originalUrl, String saveDir, String fetchUrl) {
        // Uses DownloadResultCallback like a direct download, so the result lands in the same
        // queue.
        FileDownloader.getInstance().downloadFile(fetchUrl, saveDir, FileDownloader.getInstance().getFileName(originalUrl), new DownloadResultCallback(manager, blockingQueue));
    }

    /**
     * useDefaultUrl picks the default URL. Magic-window pads always use portrait; otherwise the choice goes by
     * width: 840dp landscape, 470dp spread or portrait, narrower phone.
     */
    public final String getWallpaperUrl(WallpaperItem wallpaperItem, boolean useDefaultUrl) {
        String screenUrl;
        WallpaperEntity.Url url = wallpaperItem.getUrl();
        String padPortUrl = "";
        // A null Url yields an empty URL string, before the width is read.
        if (url == null) {
            return padPortUrl;
        }
        int screenWidthDp = WindowUtils.getScreenWidthDp(AppContextHelper.getAppContext());
        Logger.debug(true, "mw3", "getWallpaperUrlList screenWidth = ", Integer.valueOf(screenWidthDp));
        if (useDefaultUrl) {
            return url.getDefaultUrl();
        }
        // For example, a device that is not a magic-window pad gets the spread URL at 600dp when
        // it is a fold screen with a spread URL, the portrait URL at 600dp otherwise, and the
        // phone URL at 360dp.
        if (!WindowUtils.isPadDevice() || !WindowUtils.isMagicWindowEnabled()) {
            if (screenWidthDp >= 840) {
                screenUrl = url.getPadLandUrl();
            } else if (screenWidthDp >= 470) {
                if (url.getFoldSpreadUrl() != null && WindowUtils.isFoldScreenDevice()) {
                    screenUrl = url.getFoldSpreadUrl();
                } else {
                    screenUrl = url.getPadPortOrMatexUrl();
                }
            } else {
                screenUrl = url.getPhoneUrl();
            }
            return screenUrl;
        }
        padPortUrl = url.getPadPortOrMatexUrl();
        return padPortUrl;
    }
}
