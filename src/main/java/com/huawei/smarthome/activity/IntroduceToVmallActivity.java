/*
 * Shows a printing guide screen. It sets up the title bar, shows or hides a link text view
 * according to a customization flag, and picks the empty-state image and its top offset by device
 * type and orientation. It then attaches the link's click listener. The offset is derived in
 * updateImageMargin from the screen height below the status bar.
 */
package com.huawei.smarthome.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceLayoutUtils;
import cafebabe.GoVmallClickListener;
import cafebabe.AppLogger;
import cafebabe.ScreenUtils;
import cafebabe.VmallAppBarListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 打印引导页面，引导用户前往Vmall
 *
 */
public class IntroduceToVmallActivity extends BaseActivity {
    public static final String TAG = IntroduceToVmallActivity.class.getSimpleName();

    public ImageView emptyImage;

    public Context context;

    public HwAppBar appBar;

    /**
     * Sets topMargin to (screenHeight − statusBarHeight) × factor − dpToPx / 2, where dpToPx is an
     * image size already in pixels. Example: 2000 − 100 = 1900, times 0.4 is 760, minus 240 / 2
     * gives 640. It does nothing without layout params or when the status bar is taller than the
     * screen.
     */
    public final void updateImageMargin(float factor, int dpToPx) {
        ViewGroup.LayoutParams layoutParams = emptyImage.getLayoutParams();
        if (layoutParams == null || ScreenUtils.getScreenHeight() < ScreenUtils.getStatusBarHeight()) {
            return;
        }
        // Reuses the existing params when they already carry margins, and otherwise wraps them in
        // a new MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginParams = (layoutParams instanceof ViewGroup.MarginLayoutParams)
                ? (ViewGroup.MarginLayoutParams) layoutParams
                : new ViewGroup.MarginLayoutParams(layoutParams);
        marginParams.topMargin = (int) (((float) (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight()))
                * factor
                - ((float) dpToPx) / 2.0f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already available while the base class creates the
        // screen.
        context = this;
        super.onCreate(savedInstanceState);
        AppLogger.info(true, TAG, "introduce user to vmall");
        setContentView(R.layout.introduce_user_to_vmall);

        TextView goVmall = findViewById(R.id.go_vmall);
        // The link is shown or hidden only by the customization flag; the listener is attached
        // either way.
        if (CustCommUtil.isVmallEnabled()) {
            goVmall.setVisibility(View.VISIBLE);
        } else {
            goVmall.setVisibility(View.GONE);
        }
        appBar = findViewById(R.id.print_title);
        appBar.setTitle(R.string.print_by_ailife);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.emui_appbar_title));
        appBar.setAppBarListener(new VmallAppBarListener(this));
        emptyImage = findViewById(R.id.icon_no_printer);
        // This is the large-screen branch: a pad whose width or height is at least 600 dp gets the
        // empty_device image and a 160 dp size. Landscape uses factor 0.5 and portrait 0.4. For
        // example, height 1600, status bar 100 and 160 dp at 400 px give 1500 × 0.5 − 200 = 550.
        if (DeviceLayoutUtils.isPadDevice() && (ScreenUtils.getScreenWidth() >= DeviceLayoutUtils.dpToPx(600.0f)
                || ScreenUtils.getScreenHeight() >= DeviceLayoutUtils.dpToPx(600.0f))) {
            emptyImage.setImageResource(R.drawable.empty_device);
            if (DeviceLayoutUtils.isPadLandscape(getApplicationContext())) {
                updateImageMargin(0.5f, DeviceLayoutUtils.dpToPx(160.0f));
            } else {
                updateImageMargin(0.4f, DeviceLayoutUtils.dpToPx(160.0f));
            }
        } else {
            // Phones and small pads keep the layout's image and use factor 0.4 with 120 dp.
            updateImageMargin(0.4f, DeviceLayoutUtils.dpToPx(120.0f));
        }
        goVmall.setOnClickListener(new GoVmallClickListener(this));
    }
}
