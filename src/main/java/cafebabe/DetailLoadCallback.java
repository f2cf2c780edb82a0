package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

/**
 * Answer of the wallpaper detail query: on success the received wallpapers are read again from the
 * award store, and the list is sent to the page either way.
 */
public class DetailLoadCallback implements BaseResultCallback {
    public final HomeWallpaperFragment fragment;

    public DetailLoadCallback(HomeWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        AppLogger.info(true, HomeWallpaperFragment.TAG, "queryDetail result ", errorCode);
        if (errorCode == 0) {
            fragment.recentWallpapers = ScoreAwardHelper.toWallpaperItems(
                ScoreAwardHelper.getWallpaperAwardsByActivityCode(ScoreAwardHelper.getExchangeActivityCode()));
        }
        if (fragment.handler != null) {
            HomeWallpaperFragment.sendWallpaperList(fragment);
        }
    }
}
