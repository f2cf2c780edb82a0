/*
 * Shows one wallpaper full screen as a page of a pager; newInstance builds it with the item and
 * its position stored in the arguments. onCreateView shows a cached image at once. When no image
 * is cached it shows a blurred placeholder under a spinner and starts a download with a callback
 * holding this fragment, and WallpaperItemHandler applies the image, hides the spinner or shows an
 * error toast. The shared static listener is told when a page's wallpaper has loaded.
 */
package com.huawei.smarthome.homepage.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import cafebabe.ThemeManager;
import cafebabe.WeakHandler;
import cafebabe.WallpaperFragmentCallback;
import cafebabe.BitmapUtils2;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.WallpaperCacheManager;
import cafebabe.DeviceLayoutUtils;
import cafebabe.HomeAppUtils;
import cafebabe.WallpaperSwitchListener;
import cafebabe.WallpaperImageCallback;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.entity.entity.model.room.WallpaperItem;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.content.speaker.storedisplay.utils.BlurUtils;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

/**
 * 壁纸轮播图的二级界面，显示详细壁纸
 */
public class WallpaperItemFragment extends Fragment {
    public static final String TAG = WallpaperItemFragment.class.getSimpleName();
    public ImageView wallpaperImageView;
    public ImageView defaultImageView;
    public RelativeLayout loadingLayout;
    /**
     * Created with the fragment, before any views exist, so the handler checks each view for null.
     */
    public WallpaperItemHandler handler = new WallpaperItemHandler(this, null);
    public WallpaperItem wallpaperItem;
    public int position;
    public Context context;

    /**
     * Static, so the latest newInstance call sets the listener for every instance.
     */
    public static WallpaperSwitchListener wallpaperListener;

    /**
     * A fragment showing the wallpaper at the position of the pager; the listener (shared by all
     * these fragments) is told about wallpaper switches.
     */
    public static WallpaperItemFragment newInstance(WallpaperItem item, int position,
        WallpaperSwitchListener listener) {
        WallpaperItemFragment fragment = new WallpaperItemFragment();
        Bundle args = new Bundle();
        args.putParcelable("extra_wallpaper_item", item);
        args.putInt("extra_wallpaper_position", position);
        fragment.setArguments(args);
        wallpaperListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, so wallpaperItem and position are set before onCreateView.
        // A missing parcel, or one that is not a WallpaperItem, leaves wallpaperItem null.
        Bundle args = getArguments();
        if (args != null) {
            Parcelable target = args.getParcelable("extra_wallpaper_item");
            if (target instanceof WallpaperItem) {
                this.wallpaperItem = (WallpaperItem)target;
            }
            this.position = args.getInt("extra_wallpaper_position");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Decodes the sharp image again so that it matches the new display metrics; no fade is
        // used here.
        String path = WallpaperCacheManager.getInstance().getWallpaperPath(wallpaperItem, false);
        if (!TextUtils.isEmpty(path)) {
            setImageByPath(wallpaperImageView, path, false, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            return null;
        }
        context = getContext();
        View view = inflater.inflate(R.layout.fragment_wallpaper_item, container, false);

        if (view != null) {
            defaultImageView = view.findViewById(R.id.iv_default_wallpaper_item);
            wallpaperImageView = view.findViewById(R.id.iv_wallpaper_item);
            loadingLayout = view.findViewById(R.id.wallpaper_fragment_loading);

            // The progress bar gets a 72dp top margin, with the status bar height passed as a
            // negative value.
            int stBarHeight = -ScreenUtils.getStatusBarHeight();
            int loadingViewMarginTop = DeviceLayoutUtils.dpToPxWithContext(context, 72f);
            HwProgressBar progressBar = view.findViewById(R.id.loading);
            HomeAppUtils.setTopMarginForView(progressBar, loadingViewMarginTop, stBarHeight);

            // The preset with id "preset0001" uses the theme's default drawable, reports itself
            // loaded at once and skips the cache and the download.
            if (wallpaperItem != null && TextUtils.equals(wallpaperItem.getWallpaperId(),
                    "preset0001")) {
                if (null != wallpaperListener) {
                    ((WallpaperFragmentCallback) wallpaperListener).onWallpaperLoaded(position, 0);
                }
                BitmapDrawable blmp = ThemeManager.getInstance().getDefaultWallpaperDrawable(true, context);
                wallpaperImageView.setBackground(blmp);
                return view;
            }
            String path = WallpaperCacheManager.getInstance().getWallpaperPath(wallpaperItem, false);
            // With a cached file the image is shown at once; the spinner is hidden and the page
            // reported loaded only when a listener is set.
            if (!TextUtils.isEmpty(path)) {
                setImageByPath(wallpaperImageView, path, false, false);
                if (null != wallpaperListener) {
                    loadingLayout.setVisibility(View.GONE);
                    ((WallpaperFragmentCallback) wallpaperListener).onWallpaperLoaded(position, 0);
                    return view;
                }
            } else {
                loadingLayout.setVisibility(View.VISIBLE);

                // During the download, a blurred image from the default path fills the placeholder
                // view behind the spinner.
                String defaultPath = WallpaperCacheManager.getInstance().getWallpaperPath(wallpaperItem, true);
                if (!TextUtils.isEmpty(defaultPath)) {
                    setImageByPath(defaultImageView, defaultPath, true, false);
                }
                WallpaperCacheManager.getInstance().downloadWallpaper(wallpaperItem, new WallpaperImageCallback(this));
            }
        }
        return view;
    }

    public static class WallpaperItemHandler extends WeakHandler {
        public WallpaperItemHandler(WallpaperItemFragment wifragment, WallpaperImageCallback flow) {
            super(wifragment);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            WallpaperItemFragment item = (WallpaperItemFragment)object;
            if (item == null || msg == null) {
                AppLogger.warn(false, TAG, new Object[]{"MyHandler:object or msg is null"});
                return;
            }
            // Message 0 with a file path shows the image with a one-second fade, 1 hides the
            // spinner, and -1 shows a toast chosen by whether the network is up.
            switch (msg.what) {
                case 0:
                    if (msg.obj instanceof String && item.wallpaperImageView != null) {
                        item.setImageByPath(item.wallpaperImageView, msg.obj.toString(), false, true);
                    }
                    break;
                case 1:
                    if (item.loadingLayout != null) {
                        item.loadingLayout.setVisibility(View.GONE);
                    }
                    break;
                case -1:
                    // When offline the toast reports a network error; otherwise the failure is
                    // reported as a timeout.
                    if (!NetworkUtil.isNetworkAvailable(item.context)) {
                        ToastUtil.showToast(R.string.update_network_error);
                    } else {
                        ToastUtil.showToast(R.string.device_control_time_out_tip);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Decodes the file using the screen's width and height in pixels, then sets it as the view's
     * background. Blur applies a radius of 10 and skips the fade, while fadeIn runs a one-second
     * alpha animation from 0 to 1. A failed decode or a missing context leaves the view unchanged.
     */
    public final void setImageByPath(final ImageView w,
                                String path, final boolean blur, final boolean fadeIn) {
        Bitmap bitmap = null;
        try {
            DisplayMetrics metrics = DeviceLayoutUtils.getDisplayMetrics(context);
            bitmap = BitmapUtils2.decodeSampledBitmap(path, metrics.widthPixels, metrics.heightPixels, true);
            if (bitmap == null) {
                AppLogger.warn(true, TAG, new Object[]{"setImageByPath bitmap == null"});
                return;
            }
            if (context == null) {
                AppLogger.warn(true, TAG, new Object[]{"setImageByPath mContext == null"});
                return;
            }
            if (blur) {
                Bitmap blmp = BlurUtils.blur(context, bitmap, 10);
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), blmp);
                w.setBackground(drawable);
                return;
            }
            if (fadeIn) {
                AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
                animation.setDuration(1000);
                w.setAnimation(animation);
            }
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            w.setBackground(drawable);
        } catch (OutOfMemoryError e) {
            AppLogger.error(true, TAG, new Object[]{"instantiateItem error"});
            if (bitmap == null) {
                return;
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
