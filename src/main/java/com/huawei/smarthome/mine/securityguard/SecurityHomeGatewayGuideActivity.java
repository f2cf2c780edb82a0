/*
 * Shows an intro screen with a title bar, a guide image, a hint text and an experience button,
 * whose click goes to ExperienceButtonClickListener. The guide image is a square whose side is
 * half the value of SystemUtil.getHeight. updateLayoutMargins recomputes the margins, the image
 * size and the button width both in onCreate and again on every configuration change.
 * jumpToSecurityHomeGateway opens SecurityHomeGatewayActivity and then finishes this screen.
 */
package com.huawei.smarthome.mine.securityguard;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.ExperienceButtonClickListener;
import cafebabe.GuideAppBarListener;
import cafebabe.WindowUtils;

import com.huawei.smarthome.R;
import com.huawei.smarthome.ble.utils.SystemUtil;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;

/**
 * 智能中心页面
 */
public class SecurityHomeGatewayGuideActivity extends BaseActivity {
    public HwAppBar appBar;
    public TextView hintText;
    public HwButton experienceButton;
    public ImageView guideImage;

    /**
     * Calling finish after startActivity takes the guide off the back stack, so Back from the next
     * screen does not return here.
     */
    public static void jumpToSecurityHomeGateway(SecurityHomeGatewayGuideActivity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), SecurityHomeGatewayActivity.class.getName());
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_home_gateway_guide);
        appBar = findViewById(R.id.security_home_gateway_guide_app_bar);
        appBar.setTitle(R.string.security_home_gateway_title);
        appBar.setAppBarListener(new GuideAppBarListener(this));
        experienceButton = findViewById(R.id.security_home_gateway_guide_experience);
        experienceButton.setOnClickListener(new ExperienceButtonClickListener(this));
        guideImage = findViewById(R.id.security_home_gateway_guide_image);
        ViewGroup.LayoutParams layoutParams = guideImage.getLayoutParams();
        // Both sides use the same value. For example, a height of 2400 px gives a 1200 x 1200 px
        // image.
        layoutParams.width = SystemUtil.getHeight(this) / 2;
        layoutParams.height = SystemUtil.getHeight(this) / 2;
        guideImage.setLayoutParams(layoutParams);
        hintText = findViewById(R.id.security_home_gateway_guide_hint_text);
        updateLayoutMargins();
    }

    /**
     * Reapplies margins and sizes, because the height and width can change with the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayoutMargins();
    }

    /**
     * Keeps the hint text's top margin across updateContentLayoutMargin by saving it and writing
     * it back, so that call only adjusts the other margins. For example, a top margin of 32 px
     * stays 32 px. The image is resized again from the current height, and the button width is set
     * from the screen.
     */
    public final void updateLayoutMargins() {
        updateViewMargin(appBar);
        // The instanceof check guards the cast. When the params are not margin params, the hint
        // text is left untouched.
        if (hintText.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            int topMargin = ((ViewGroup.MarginLayoutParams) hintText.getLayoutParams()).topMargin;
            updateContentLayoutMargin(hintText, 0);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) hintText.getLayoutParams();
            layoutParams.topMargin = topMargin;
            hintText.setLayoutParams(layoutParams);
        }
        if (guideImage.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) guideImage.getLayoutParams();
            layoutParams.width = SystemUtil.getHeight(this) / 2;
            layoutParams.height = SystemUtil.getHeight(this) / 2;
            guideImage.setLayoutParams(layoutParams);
        }
        WindowUtils.setWidthByScreen(experienceButton, this);
    }
}
