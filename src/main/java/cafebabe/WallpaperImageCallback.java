package cafebabe;

import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.smarthome.homepage.fragment.WallpaperItemFragment;

/**
 * Result of downloading the wallpaper of a preview page: the loading layout goes (message 1); a
 * downloaded image is shown (message 0 with its path) and the page reports itself loaded, a
 * failure shows its toast (message -1).
 */
public class WallpaperImageCallback implements BaseResultCallback {
    public final WallpaperItemFragment fragment;

    public WallpaperImageCallback(WallpaperItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object data) {
        WallpaperItemFragment.WallpaperItemHandler handler = fragment.handler;
        if (handler == null) {
            return;
        }
        handler.sendEmptyMessage(1);
        String path = errorCode == 0
            ? WallpaperCacheManager.getInstance().getWallpaperPath(fragment.wallpaperItem, false) : "";
        if (TextUtils.isEmpty(path)) {
            handler.sendEmptyMessage(-1);
            return;
        }
        Message msg = Message.obtain();
        msg.what = 0;
        msg.obj = path;
        handler.sendMessage(msg);
        if (WallpaperItemFragment.wallpaperListener instanceof WallpaperFragmentCallback) {
            ((WallpaperFragmentCallback) WallpaperItemFragment.wallpaperListener).onWallpaperLoaded(fragment.position, 0);
        }
    }
}
