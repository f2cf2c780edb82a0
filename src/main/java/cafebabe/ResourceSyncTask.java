package cafebabe;

import androidx.annotation.Nullable;

/**
 * Part of the main page's start (message 210), in the background: the wallpaper configuration of
 * the home page (the cloud's preset wallpapers) is refreshed; the wallpaper page reads it when it
 * opens.
 */
public class ResourceSyncTask implements Runnable {
    private static final String TAG = "ResourceSyncTask";

    @Override
    public void run() {
        WallpaperCacheManager.getInstance().downloadWallpaperConfig(new BaseResultCallback() {
            @Override
            public void onResult(int errorCode, String message, @Nullable Object data) {
                AppLogger.info(true, TAG, "wallpaper config refresh: ", errorCode);
            }
        });
    }
}
