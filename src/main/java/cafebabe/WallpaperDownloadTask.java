package cafebabe;

/**
 * Background refresh of the wallpaper configuration for the wallpaper page; the key names the task
 * in the executor.
 */
public class WallpaperDownloadTask extends BaseTask2 {
    public final WallpaperCacheManager manager;

    public final BaseResultCallback callback;

    public final String taskKey;

    public WallpaperDownloadTask(WallpaperCacheManager manager, BaseResultCallback callback, String taskKey) {
        this.manager = manager;
        this.callback = callback;
        this.taskKey = taskKey;
    }

    @Override
    public void doRun() {
        manager.downloadWallpaperConfig(callback);
    }

    @Override
    public String getIdentify() {
        return taskKey;
    }
}
