package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.lottery.response.ScoreAwardResponse;
import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

/**
 * Answer of the score exchange activity's gifts for the wallpaper page: the gifts are stored for
 * the activity and its wallpapers become the page's recent ones; the page's list is sent either
 * way (with what is stored when the query failed).
 */
public class WallpaperDataCallback implements BaseResultCallback {
    public final HomeWallpaperFragment fragment;

    public WallpaperDataCallback(HomeWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        if (fragment == null) {
            return;
        }
        String activityCode = fragment.scoreWallpaperId;
        if (errorCode == 0 && data != null) {
            ScoreAwardResponse response = JsonUtils.parseObject(data.toString(), ScoreAwardResponse.class);
            ScoreAwardHelper.saveScoreAwardInfo2(activityCode, response);
            fragment.recentWallpapers = ScoreAwardHelper.toWallpaperItems(
                ScoreAwardHelper.getWallpaperAwardsByActivityCode(activityCode));
        } else {
            Logger.warn(true, HomeWallpaperFragment.TAG, "score wallpapers failed ", errorCode);
        }
        HomeWallpaperFragment.sendWallpaperList(fragment);
    }
}
