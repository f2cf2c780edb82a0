package com.huawei.smarthome.homeskill.security.activity;

import android.view.View;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeskill.common.view.HwAppBar;

/**
 * Base of the home security skill pages: their title bar and content, which keep the page
 * margins of the screen (phone or pad) each time the layout is adjusted.
 */
public class SecuritySkillBaseActivity extends BaseActivity {
    public HwAppBar appBar;

    public View contentView;

    /**
     * Applies the page margins of the current screen to the title bar and the content.
     */
    public void adjustLayout() {
        if (appBar != null) {
            updateViewMargin(appBar);
        }
        if (contentView != null) {
            updateContentViewMargin(contentView);
        }
    }
}
