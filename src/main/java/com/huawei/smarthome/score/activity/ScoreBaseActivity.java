/*
 * Base for the score module's screens. onCreate clears the hide-navigation layout flag and paints
 * the navigation bar in the score background colour. Subclasses use the helpers for status bar
 * styling, a screen-size-dependent payment background, opening an activity in this package by
 * class name and re-fitting the app bar and content width. contentView and appBar are not assigned
 * here, and updateAppBarLayout skips either one while it is null.
 */
package com.huawei.smarthome.score.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cafebabe.ScoreExchangeUtil;
import cafebabe.AppLogger;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppContextHelper;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.operation.R;

/**
 * 小圈圈模块Activity的公共基类类
 *
 */
public abstract class ScoreBaseActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = ScoreBaseActivity.class.getSimpleName();

    /**
     * 主内容界面
     */
    public View contentView;

    /**
     * webview的顶部
     */
    public HwAppBar appBar;

    /**
     * 修改状态栏颜色，字体颜色是否为暗色
     *
     * @param activity activity
     * @param color 状态栏颜色
     * @param isDarkTextColor 是否设置字体颜色为暗色
     */
    public void setStatusBar(Activity activity, int color, boolean isDarkTextColor) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS are both
        // needed for the window to paint setStatusBarColor's colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The stable and full-screen layout flags let content extend under the status bar. The
        // light flag is added only when dark status bar text is requested, and both branches set
        // the same colour.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isDarkTextColor) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.setStatusBarColor(color);
        } else {
            window.setStatusBarColor(color);
        }
        window.getDecorView().setSystemUiVisibility(visibility);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * 绑定支付背景图
     *
     * @param imageView 待设置的图
     */
    public void setPaymentBackground(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        int screenWidth = DeviceLayoutUtils.getScreenWidthDp(this);
        String deviceScreenType = DeviceLayoutUtils.getScreenType(getApplicationContext());

        int drawable;

        if (TextUtils.equals(deviceScreenType, "pad_land")) {
            drawable = R.drawable.score_payment_pad_bg;
        } else if (TextUtils.equals(deviceScreenType, "pad_port")
            || TextUtils.equals(deviceScreenType, "pad_land_magic")
            || TextUtils.equals(deviceScreenType, "pad_small")) {
            drawable = R.drawable.score_payment_large_bg;
        } else if (screenWidth > 470) {
            drawable = R.drawable.score_payment_large_bg;
        } else {
            drawable = R.drawable.score_payment_bg;
        }
        imageView.setImageResource(drawable);

        DisplayMetrics metrics = DeviceLayoutUtils.getDefaultDisplayMetrics(this);
        Resources resources = getResources();
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(resources, drawable, options);
        // If the decoded image is wider than the display in pixels, it is centred unscaled and its
        // sides are cropped; otherwise it is stretched to fill the view.
        if (options.outWidth > metrics.widthPixels) {
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * 打开其他页面
     *
     * @param activityClassName 类名全路径
     */
    public void openActivityByName(String activityClassName) {
        // Ignored unless this activity has focus. The class name is resolved inside the app's own
        // package, and a missing activity is only logged.
        if (!isCurrentActivityHasFocus()) {
            AppLogger.logDebug(true, TAG, "isCurrentActivityHasFocus is false");
            return;
        }
        if (TextUtils.isEmpty(activityClassName)) {
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(getPackageName(), activityClassName);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            AppLogger.logError(true, TAG, "Activity no found");
        }
    }

    /**
     * 更新appBar布局
     */
    public void updateAppBarLayout() {
        if (appBar != null) {
            // refreshLayout re-applies the start and end icon margins for the screen type.
            appBar.refreshLayout();
        }
        if (contentView != null) {
            ScoreExchangeUtil.adjustViewWidth(contentView, contentView.getContext(), 0);
        }
    }

    @Override
    public String getSupportRegion() {
        // The score module screens report "ZH" as their supported region.
        return "ZH";
    }

    @Override
    public void onClick(View view) {
    }

    public void applyMainBackground() {
        if (getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().setBackgroundColor(
                ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.color_score_main_bg));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消布局延伸到导航栏下方
        View decorView = getWindow().getDecorView();
        int uiVisibility = decorView.getSystemUiVisibility();
        // Clears only the hide-navigation layout bit and keeps the other system UI flags, so
        // content no longer extends under the navigation bar.
        decorView.setSystemUiVisibility(uiVisibility & (~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION));
        setNavigationBarColor(
            ContextCompat.getColor(AppContextHelper.getAppContext(), R.color.color_score_main_bg));
    }
}
