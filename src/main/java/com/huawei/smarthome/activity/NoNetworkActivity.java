/*
 * Shows a no-network screen with numbered tips and one button that steers the user toward fixing
 * the connection, then closes itself. onCreate fills the tip texts and image according to whether
 * the app runs in the domestic region, wires the button and app bar, and finally applies spacing.
 * refreshLayoutSpacing runs again on every configuration change, so it and onClick depend on the
 * view fields that onCreate assigns.
 */
package com.huawei.smarthome.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.ActivityLauncher;
import cafebabe.SafeActivityStarter;
import cafebabe.AppContext2;
import cafebabe.NoNetworkAppBarListener;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

import java.text.NumberFormat;

/**
 * Network disconnection page
 *
 */
public class NoNetworkActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = NoNetworkActivity.class.getSimpleName();

    public RelativeLayout mMarginView;
    public HwButton mCheckNetworkButton;
    public HwAppBar mAppBar;
    public LinearLayout mContentLayout;
    public ImageView mNetworkImage;

    /**
     * Pads the app bar by 8 dp on each side and reapplies the adaptive margins and card width; it
     * dereferences mAppBar, mContentLayout and mCheckNetworkButton, so it can only run after
     * onCreate has looked them up.
     */
    public final void refreshLayoutSpacing() {
        mAppBar.setPadding(WindowUtils.dpToPx(8.0F), 0, WindowUtils.dpToPx(8.0F), 0);
        WindowUtils.setAdaptiveMargins(mContentLayout, 0, 3);
        WindowUtils.setCardWidth(mCheckNetworkButton, this, 3);
    }

    @Override
    public void onClick(View view) {
        // Ignores null clicks; only the check-network button is handled, and other view ids have
        // no effect.
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.check_network) {
            if (DataBaseApi.getConnectType() == 3) {
                // Connection type 3 opens the one-key network check
                Intent intent = ActivityLauncher.createRouterIntent("one_key_check");
                SafeActivityStarter.INSTANCE.startActivitySafely(this, intent);
            } else {
                // Otherwise opens the system settings screen; FLAG_ACTIVITY_NO_HISTORY keeps that
                // settings activity out of the back stack once the user leaves it.
                Intent intent = new Intent("android.settings.SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                SafeActivityStarter.INSTANCE.startActivitySafely(this, intent);
            }
            // Closes this page after either route is launched, whichever one was taken.
            finish();
        }
    }

    @Override
    public String getSupportRegion() {
        // Pipe-separated region list; it includes OVERSEA, which OfflineHelpActivity's list leaves
        // out.
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshLayoutSpacing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.network_no_connect);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        mMarginView = findViewById(R.id.margin_view);
        mNetworkImage = findViewById(R.id.network_image);
        TextView noNetworkTip4 = findViewById(R.id.no_network_tip4);
        // NumberFormat.getInstance() uses the default locale, so the step number 1 is rendered in
        // that locale's digits before being placed into the string.
        NumberFormat numberFormat = NumberFormat.getInstance();
        noNetworkTip4.setText(
            AppContext2.getFormattedString(R.string.no_network_tip_4_text_local, numberFormat.format(1L)));

        TextView noNetworkTip2 = findViewById(R.id.tv_tip_two_text);
        TextView noNetworkTip5 = findViewById(R.id.no_network_tip5);
        String tipArguments = numberFormat.format(2L);
        // Only the second and fifth tips and the image vary by region; tip five gets the same
        // formatted number 2 in both branches.
        if (CustCommUtil.isDomesticRegion()) {
            noNetworkTip2.setText(AppContext2.getStringById(R.string.no_network_tip_2_text));
            noNetworkTip5.setText(
                AppContext2.getFormattedString(R.string.no_network_tip_5_text_local, tipArguments));
            mNetworkImage.setImageResource(R.drawable.network_setting_image);
        } else {
            noNetworkTip2.setText(AppContext2.getStringById(R.string.no_network_tip_2_text_oversea));
            noNetworkTip5.setText(
                AppContext2.getFormattedString(R.string.no_network_tip_5_text_global, tipArguments));
            mNetworkImage.setImageResource(R.drawable.network_setting_image_oversea);
        }
        mContentLayout = findViewById(R.id.no_network_content_layout);
        mCheckNetworkButton = findViewById(R.id.check_network);
        mCheckNetworkButton.setOnClickListener(this);
        mAppBar = findViewById(R.id.hand_device_title);
        mAppBar.setAppBarListener(new NoNetworkAppBarListener(this));
        mAppBar.setTitle(getString(R.string.title_no_network));
        // Spacing is applied last because refreshLayoutSpacing uses mContentLayout,
        // mCheckNetworkButton and mAppBar, which are only assigned just above.
        updateRootViewMargin(mMarginView, 0, 0);
        refreshLayoutSpacing();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
