package cafebabe;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homepage.activity.WallpaperManagerActivity;

/**
 * Back button of the wallpaper manager's app bar: leaves the page as the back key does.
 */
public class WallpaperAppBarListener extends HwAppBar.AppBarListener {
    public final WallpaperManagerActivity activity;

    public WallpaperAppBarListener(WallpaperManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelClick() {
        activity.onBackPressed();
    }
}
