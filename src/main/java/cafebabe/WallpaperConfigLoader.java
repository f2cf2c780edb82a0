package cafebabe;

/**
 * Download of the wallpaper configuration (the preset wallpaper list of the cloud).
 */
public final class WallpaperConfigLoader {
    private WallpaperConfigLoader() {
    }

    public static void loadConfig(BaseResultCallback callback, int retries) {
        // The wallpaper configuration file is not named in the tree: the download fails.
        Logger.warn(true, "mw3", "wallpaper config endpoint not available, retries ", Integer.valueOf(retries));
        if (callback != null) {
            callback.onResult(-1, "wallpaper config not available", null);
        }
    }
}
