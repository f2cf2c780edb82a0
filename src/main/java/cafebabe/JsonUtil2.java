package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;

import java.util.List;

/**
 * JSON helpers of the award pages: the award list from its JSON text, and any object to JSON text.
 */
public class JsonUtil2 {
    private static final String TAG = "JsonUtil2";

    /**
     * The awards of the JSON array text, or null when the text is empty or not such an array.
     */
    public static List<MyAwardEntity> parseAwardList(String json) {
        try {
            return JSON.parseArray(json, MyAwardEntity.class);
        } catch (JSONException exception) {
            AppLogger.warn(true, TAG, "parseAwardList: invalid json");
            return null;
        }
    }

    /**
     * The name of the wallpaper category with the id, as the wallpaper list the app keeps
     * (ThemeManager) names it; "" when no kept wallpaper is of that category.
     */
    public static String getWallpaperTypeName(String categoryId) {
        for (WallpaperItem item : ThemeManager.getInstance().getWallpaperList()) {
            if (item != null && TextUtils.equals(item.getWallpaperTypeId(), categoryId)
                && !TextUtils.isEmpty(item.getWallpaperTypeName())) {
                return item.getWallpaperTypeName();
            }
        }
        return "";
    }
}
