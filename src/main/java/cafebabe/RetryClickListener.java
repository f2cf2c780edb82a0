package cafebabe;

import android.view.View;

import com.huawei.smarthome.homepage.fragment.HomeWallpaperFragment;

/**
 * The network error view of the wallpaper page: loads the wallpapers again.
 */
public class RetryClickListener implements View.OnClickListener {
    public final HomeWallpaperFragment fragment;

    public RetryClickListener(HomeWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading();
        fragment.loadWallpapers();
    }
}
