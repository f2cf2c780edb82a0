package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

/**
 * Answer of the score exchange activity's code for the wallpaper page (no code was stored yet): a
 * code that arrives is stored and the activity's wallpapers are fetched; otherwise the page shows
 * the wallpapers it has.
 */
public class WallpaperIdCallback implements BaseResultCallback {
    public final HomeWallpaperFragment fragment;

    public WallpaperIdCallback(HomeWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (fragment == null) {
            return;
        }
        if (errorCode != 0 || !(data instanceof String) || ((String) data).isEmpty()) {
            Logger.warn(true, HomeWallpaperFragment.TAG, "score wallpaper activity code failed ", errorCode);
            HomeWallpaperFragment.sendWallpaperList(fragment);
            return;
        }
        ScoreAwardHelper.saveExchangeActivityCode((String) data);
        fragment.scoreWallpaperId = (String) data;
        AwardManager.getInstance().queryExchangeGifts(fragment.scoreWallpaperId, new WallpaperDataCallback(fragment));
    }
}
