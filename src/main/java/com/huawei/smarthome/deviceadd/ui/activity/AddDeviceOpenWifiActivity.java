/*
 * Shows the prompt asking the user to turn on WLAN: a no-WLAN icon, a tip text, and one button
 * that opens the system WLAN settings and closes this screen. onCreate picks the icon size and
 * vertical offset from the device type and screen size, fills in the tip text, then sizes the
 * button and margins. onConfigurationChanged repeats only the margin and button-width steps, so
 * the icon offset is computed once per creation.
 */
package com.huawei.smarthome.deviceadd.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.LocaleUtil;
import cafebabe.WindowUtils;
import cafebabe.AppBarListener;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import cafebabe.ScreenUtils;

public class AddDeviceOpenWifiActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = AddDeviceOpenWifiActivity.class.getSimpleName();
    public HwButton button;
    public RelativeLayout marginView;
    public HwAppBar appBar;
    public ImageView noWifiIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_device_open_wifi_layout);
        button = findViewById(R.id.add_device_open_wifi_bt);
        button.setOnClickListener(this);
        marginView = findViewById(R.id.margin_view);
        noWifiIcon = findViewById(R.id.icon_no_wifi);
        //若为pad且大屏模式下，展示大图标，横屏下移50%，竖屏下移40%；否则，按原设计下移40%
        if (WindowUtils.isPadDevice() && (ScreenUtils.getScreenWidth() >= WindowUtils.dpToPx(600.0F)
                || ScreenUtils.getScreenHeight() >= WindowUtils.dpToPx(600.0F))) {
            noWifiIcon.setImageResource(R.drawable.ic_wlan160);
            // 横竖屏图标下移距离不同且固定
            if (WindowUtils.isPadLandscape(getApplicationContext())) {
                adjustTopMargin(0.5f, WindowUtils.dpToPx(160.0f));
            } else {
                adjustTopMargin(0.4f, WindowUtils.dpToPx(160.0f));
            }
        } else {
            adjustTopMargin(0.4f, WindowUtils.dpToPx(120.0f));
        }
        final TextView noteView = findViewById(R.id.note_wifi);
        String noteStringFormat;
        if (WindowUtils.isPadDevice()) {
            noteStringFormat = getString(R.string.add_device_wifisetting_tips_pad);
        } else {
            noteStringFormat = getString(R.string.add_device_wifisetting_tips_phone);
        }
        final String noteString = String.format(LocaleUtil.getCurrentLocale(), noteStringFormat);
        noteView.setText(noteString);
        updateViewMargin(marginView);
        // 纠正平板宽度
        setViewWidthByScreen(R.id.add_device_open_wifi_bt);
        appBar = findViewById(R.id.device_open_wifi_title);
        appBar.setTitle(R.string.add_device_choice_title_name);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.emui_appbar_title));
        appBar.setAppBarListener(new AppBarListener(this));
        updateRootViewMarginDefault(marginView);
    }

    /**
     * 调整图标距离顶部的距离
     *
     * @param percent      调整百分比
     * @param iconHeightPx 图标像素大小
     */
    public final void adjustTopMargin(float percent, int iconHeightPx) {
        // Places the icon so its vertical centre sits at percent of the screen height minus the
        // status bar: topMargin = totalHeight * percent - iconHeightPx / 2. For example, a 2340 px
        // screen with a 100 px status bar gives 2240; at 0.4 with a 360 px icon the margin is 896
        // - 180 = 716. It returns early when the icon has no layout params, or when the status bar
        // is taller than the screen, which would make totalHeight negative.
        ViewGroup.LayoutParams layoutParams = noWifiIcon.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        if (ScreenUtils.getScreenHeight() < ScreenUtils.getStatusBarHeight()) {
            return;
        }
        int totalHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);
        }
        marginLayoutParams.topMargin = (int) (totalHeight * percent - iconHeightPx / 2.0F);
    }

    /**
     * 根据屏幕宽度调整view的宽度，窄屏时为屏幕宽度的1/2
     */
    public final void setViewWidthByScreen(int id) {
        View view = findViewById(id);
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        // The width is chosen by the screen width in dp. At 840 dp or more the button spans 4 grid
        // columns, from 600 to 839 dp it spans 3, and narrower screens get half the width: a 400
        // dp screen gives a 200 dp button.
        int screenWidth = WindowUtils.getScreenWidthDp(this);
        if (screenWidth >= 840) {
            lp.width = WindowUtils.dpToPx(
                    WindowUtils.getSpanWidthPx(this, 4, 0)
            );
        } else if (screenWidth >= 600) {
            lp.width = WindowUtils.dpToPx(
                    WindowUtils.getSpanWidthPx(this, 3, 0)
            );
        } else {
            // 屏幕宽度的1/2
            lp.width = WindowUtils.dpToPx(screenWidth / 2.0F);
        }
        view.setLayoutParams(lp);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v.getId() == R.id.add_device_open_wifi_bt) {
            // Launches the WLAN settings and finishes this screen. Clicks on any other view do
            // nothing.
            NetworkUtil.openWifiSetting(this);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateViewMargin(marginView);
        // 纠正平板宽度
        setViewWidthByScreen(R.id.add_device_open_wifi_bt);
    }

    /**
     * Supported regions for this screen, joined by '|' and returned to BaseActivity.
     */
    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }
}
