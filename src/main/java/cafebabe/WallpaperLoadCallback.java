package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

/**
 * End of the wallpaper configuration refresh of the wallpaper page: after a refresh the page's list
 * is sent again; otherwise the local list it already shows stays.
 */
public class WallpaperLoadCallback implements BaseResultCallback {
    public final HomeWallpaperFragment fragment;

    public WallpaperLoadCallback(HomeWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0 && fragment != null) {
            HomeWallpaperFragment.sendWallpaperList(fragment);
        }
    }
}
