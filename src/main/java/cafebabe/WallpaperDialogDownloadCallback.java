/*
 * Holds the presenter, dialog and wallpaper item captured when the download began, and uses them
 * once the result arrives.
 */
package cafebabe;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.operation.R;

/**
 * 壁纸下载回调
 */
public class WallpaperDialogDownloadCallback implements BaseResultCallback {
    public final WallpaperPresenter presenter;
    public final DialogInterface dialog;

    public final WallpaperItem item;

    public WallpaperDialogDownloadCallback(WallpaperPresenter presenter, DialogInterface dialog, WallpaperItem item) {
        this.presenter = presenter;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onResult(int errCode, String msg, @Nullable Object data) {
        // The progress dialog is dismissed whatever the result, then either the wallpaper is
        // applied or a toast is shown.
        if (dialog != null) {
            // This is skipped when no dialog was given, and the result is still handled below.
            dialog.dismiss();
        }
        // Only code 0 applies the wallpaper. Any other code, negative or positive, shows the
        // failure toast and does not apply the item.
        if (errCode == 0) {
            WallpaperPresenter.applyWallpaper(presenter, item);
        } else {
            ToastUtil.showToast(R.string.smarthome_activity_home_wallpaper_download_fail);
        }
    }
}
