package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of the wallpaper configuration refresh, handed on to the wallpaper page's load callback.
 */
public class WallpaperDownloadCallback implements ResultCallback2 {
    public final WallpaperCacheManager manager;

    public final ResultCallback2 loadCallback;

    public WallpaperDownloadCallback(WallpaperCacheManager manager, ResultCallback2 loadCallback) {
        this.manager = manager;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger.info(true, "mw3", "wallpaper config refresh result ", Integer.valueOf(errorCode));
        if (loadCallback != null) {
            loadCallback.onResult(errorCode, message, data);
        }
    }
}
