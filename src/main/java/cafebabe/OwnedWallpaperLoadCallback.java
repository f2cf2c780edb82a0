/*
 * Handles the result of loading the owned wallpapers for HomeWallpaperFragment, then starts the
 * next step of the fragment's setup. On success it parses the stored wallpaper list from internal
 * storage into the fragment's customWallpapers. Whatever the error code, a fragment with
 * fragmentId 1 then sends its wallpaper list. Any other fragment stores the exchange activity code
 * as scoreWallpaperId and queries the activity code when that is empty, or the exchange gifts for
 * it otherwise.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

import java.util.ArrayList;
import java.util.List;

public class OwnedWallpaperLoadCallback implements BaseResultCallback {

    public final HomeWallpaperFragment fragment;

    public OwnedWallpaperLoadCallback(HomeWallpaperFragment homeWallpaperFragment) {
        this.fragment = homeWallpaperFragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (errorCode == 0) {
            List<WallpaperItem> list = JsonUtil3.parseArray(DataBaseApi.getInternalStorage("my_wallpaper_item_list_key"), WallpaperItem.class);
            // An empty list, or a parse result that is not an ArrayList, leaves the fragment's
            // previous customWallpapers in place.
            if ((list instanceof ArrayList) && list.size() != 0) {
                Logger.info(true, HomeWallpaperFragment.TAG, "initOwnedScoreWallpaper,", Integer.valueOf(list.size()));
                this.fragment.customWallpapers = (ArrayList) list;
            }
        }
        // Runs for non-zero error codes too, so a failed load still moves the fragment on to
        // sending or fetching its list.
        HomeWallpaperFragment homeWallpaperFragment = this.fragment;
        if (homeWallpaperFragment.fragmentId == 1) {
            HomeWallpaperFragment.sendWallpaperList(homeWallpaperFragment);
        } else {
            String wallpaperId = homeWallpaperFragment.scoreWallpaperId = ScoreAwardHelper.getExchangeActivityCode();
            Logger.info(true, HomeWallpaperFragment.TAG, "initScoreWallpaperData ", wallpaperId);
            if (TextUtils.isEmpty(homeWallpaperFragment.scoreWallpaperId)) {
                AwardManager.getInstance().queryActivityCode(new WallpaperIdCallback(homeWallpaperFragment));
            } else {
                AwardManager.getInstance().queryExchangeGifts(homeWallpaperFragment.scoreWallpaperId,
                        new WallpaperDataCallback(homeWallpaperFragment));
            }
        }
    }
}
