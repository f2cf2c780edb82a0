/*
 * Checks whether the awarded wallpaper is now owned and opens it. The check does not use the
 * callback's data. It reads the owned-wallpaper list kept in internal storage and searches it for
 * the id given at construction. Only when the result code is 0, the adapter exists and the id is
 * found does it go on, through the adapter's activity, to the UI thread.
 */
package cafebabe;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.message.adapter.MessageCenterDetailAdapter;

import java.util.List;

/**
 * After the user's owned wallpapers were fetched for a wallpaper award message: when the stored
 * list now holds the awarded wallpaper, its detail page opens (on the UI thread); otherwise the
 * tap ends with a log line.
 */
public class CouponWallpaperCallback implements BaseResultCallback {
    private static final String TAG = "CouponWallpaperCallback";

    public final MessageCenterDetailAdapter adapter;

    public final String wallpaperId;

    public CouponWallpaperCallback(MessageCenterDetailAdapter adapter, String wallpaperId) {
        this.adapter = adapter;
        this.wallpaperId = wallpaperId;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        Logger.info(true, TAG, "owned wallpapers result ", errorCode);
        // A failed result, a missing adapter and an id not found all end here with the same log
        // line.
        if (errorCode != 0 || adapter == null || !hasWallpaper()) {
            Logger.warn(true, TAG, "wallpaper not found");
            return;
        }
        Activity activity = adapter.activity;
        // A missing or finishing activity gets no UI work and no log line.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.openWallpaperDetail(wallpaperId);
            }
        });
    }

    private boolean hasWallpaper() {
        // No stored list, or one that does not parse, counts as not owned. Null items are skipped.
        // TextUtils.equals treats two nulls as equal, so a null id matches an item whose id is
        // null.
        List<WallpaperItem> items = JsonUtil3.parseArray(
            DataBaseApi.getInternalStorage(DataBaseApi.MY_WALLPAPER_ITEM_LIST_KEY), WallpaperItem.class);
        if (items == null) {
            return false;
        }
        for (WallpaperItem item : items) {
            if (item != null && TextUtils.equals(wallpaperId, item.getWallpaperId())) {
                return true;
            }
        }
        return false;
    }
}
