/*
 * Passes the result of the wallpaper configuration refresh on to the load callback, unchanged,
 * after logging its code.
 */
package cafebabe;

import androidx.annotation.Nullable;

/**
 * Result of the wallpaper configuration refresh, handed on to the wallpaper page's load callback.
 */
public class WallpaperDownloadCallback implements BaseResultCallback {
    public final WallpaperCacheManager manager;

    public final BaseResultCallback loadCallback;

    public WallpaperDownloadCallback(WallpaperCacheManager manager, BaseResultCallback loadCallback) {
        this.manager = manager;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        // Only the code is logged; the message and data pass on as they came.
        Logger.info(true, "mw3", "wallpaper config refresh result ", Integer.valueOf(errorCode));
        // With no load callback, the result is only logged.
        if (loadCallback != null) {
            loadCallback.onResult(errorCode, message, data);
        }
    }
}
