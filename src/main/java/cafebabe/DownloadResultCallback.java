package cafebabe;

import java.util.concurrent.BlockingQueue;

/**
 * Result of one wallpaper file download: true (done) or false (failed) goes into the result queue
 * the wallpaper cache manager waits on, one entry per file.
 */
public class DownloadResultCallback implements FileDownloader.DownloadCallback {
    private final WallpaperCacheManager manager;

    private final BlockingQueue queue;

    public DownloadResultCallback(WallpaperCacheManager manager, BlockingQueue queue) {
        this.manager = manager;
        this.queue = queue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onComplete() {
        queue.offer(Boolean.TRUE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFailure() {
        Logger.warn(true, "mw3", "wallpaper download fail");
        queue.offer(Boolean.FALSE);
    }

    @Override
    public void onProgress(int progress) {
    }
}
