package cafebabe;

import com.huawei.smarthome.homepage.activity.HomeBackgroundViewActivity;

/**
 * Records the load state a wallpaper preview page reports (0 = loaded), which the page's apply
 * button checks before applying that wallpaper.
 */
public class WallpaperFragmentCallback implements WallpaperSwitchListener {
    public final HomeBackgroundViewActivity activity;

    public WallpaperFragmentCallback(HomeBackgroundViewActivity activity) {
        this.activity = activity;
    }

    public void onWallpaperLoaded(int position, int state) {
        if (activity.mWallpaperStates != null && position >= 0 && position < activity.mWallpaperStates.size()) {
            activity.mWallpaperStates.set(position, state);
        }
    }
}
