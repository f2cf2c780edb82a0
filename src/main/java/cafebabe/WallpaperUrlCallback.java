package cafebabe;

import java.util.concurrent.BlockingQueue;

/**
 * Answer of the HEAD request WallpaperCacheManager sends before fetching a wallpaper file: when
 * the file answers, it is downloaded from urls[0] and saved under the name of the requested URL;
 * otherwise this file counts as failed (false in the result queue).
 */
public class WallpaperUrlCallback implements NetworkRequestCallback {
    public final WallpaperCacheManager manager;
    public final BlockingQueue queue;
    public final String requestUrl;
    public final String cachePath;
    public final String[] urls;

    public WallpaperUrlCallback(WallpaperCacheManager manager, BlockingQueue queue, String requestUrl,
            String cachePath, String[] urls) {
        this.manager = manager;
        this.queue = queue;
        this.requestUrl = requestUrl;
        this.cachePath = cachePath;
        this.urls = urls;
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        WallpaperCacheManager.downloadWallpaperToQueue(manager, queue, requestUrl, cachePath, urls[0]);
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        Logger.warn(true, "mw3", "wallpaper head request fail ", statusCode);
        queue.offer(Boolean.FALSE);
    }
}
