/*
 * Intro page for the security guard feature, with a single button that leads to the add-device
 * list. onCreate sizes the button and the guide image from the screen size and pads the root view.
 * onConfigurationChanged pads the root view again, but it does not resize the button or the image.
 * The button's listener leads to openAddDevicePage, which starts SecurityGuardAddDeviceActivity
 * and closes this page.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.Logger2;
import cafebabe.WindowUtils;
import cafebabe.GuideAddClickListener;
import cafebabe.GuideAppBarListener;

import com.huawei.smarthome.R;
import com.huawei.smarthome.ble.utils.SystemUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

public class SecurityGuardGuideActivity extends BaseActivity {
    public static final String TAG = SecurityGuardGuideActivity.class.getSimpleName();
    public HwAppBar appBar;
    public HwButton addDeviceButton;
    public TextView hintText;
    public ImageView guideImage;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_guard_guide);
        context = this;

        appBar = findViewById(R.id.guide_app_bar);
        appBar.setTitle(R.string.security_guard_title);
        appBar.setAppBarListener(new GuideAppBarListener(this));

        addDeviceButton = findViewById(R.id.btn_add_device);
        ViewGroup.LayoutParams params = addDeviceButton.getLayoutParams();
        // The button is half the shorter screen side. For example, a 1080 by 2340 screen gives
        // 540.
        int minWidth = Math.min(SystemUtil.getWidth(this), SystemUtil.getHeight(this));
        // A -1 result is treated as failure. The click listener is attached only in the other
        // branch.
        if (minWidth == -1) {
            Logger2.error(true, TAG, "Failed to get screen size");
        } else {
            params.width = minWidth / 2;
            addDeviceButton.setLayoutParams(params);
            addDeviceButton.setOnClickListener(new GuideAddClickListener(this));
        }

        guideImage = findViewById(R.id.guide_image);
        // On a pad in landscape the image is a square half the screen height, for example 800 for
        // a height of 1600.
        if (WindowUtils.isPadDevice() && WindowUtils.isPadLandscape(SecurityGuardGuideActivity.this)) {
            ViewGroup.LayoutParams layoutParams = guideImage.getLayoutParams();
            layoutParams.width = SystemUtil.getHeight(SecurityGuardGuideActivity.this) / 2;
            layoutParams.height = SystemUtil.getHeight(SecurityGuardGuideActivity.this) / 2;
            guideImage.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = guideImage.getLayoutParams();
            minWidth = Math.min(SystemUtil.getWidth(SecurityGuardGuideActivity.this), SystemUtil.getHeight(SecurityGuardGuideActivity.this));
            if (minWidth == -1) {
                Logger2.error(true, TAG, "Failed to get screen size");
            } else {
                // Elsewhere it is a square four fifths of the shorter side, for example 864 for
                // 1080.
                layoutParams.height = layoutParams.width = (minWidth) * 4 / 5;
                guideImage.setLayoutParams(layoutParams);
            }
        }

        hintText = (TextView) findViewById(R.id.tv_guide_hint_text);
        // The computed values are applied as padding on the root view, not as margins.
        int[] paddings = WindowUtils.computeMargins(context, 0, 0, 0);
        View rootView = findViewById(R.id.security_guard_guide_root);
        WindowUtils.setPaddingFromArray(rootView, paddings);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int[] paddings = WindowUtils.computeMargins(context, 0, 0, 0);
        View rootView = findViewById(R.id.security_guard_guide_root);
        WindowUtils.setPaddingFromArray(rootView, paddings);
    }

    public static void openAddDevicePage(SecurityGuardGuideActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), SecurityGuardAddDeviceActivity.class.getName());
        activity.startActivity(intent);
        // Finishing here keeps the guide off the back stack, so going back from the add page does
        // not return to it.
        activity.finish();
    }
}
