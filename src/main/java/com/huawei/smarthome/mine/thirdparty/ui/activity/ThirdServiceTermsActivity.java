/*
 * Shows the terms of service of one third party named by the intent's thirdPartyId. onCreate
 * inflates the layout and calls initData, which looks up the ThirdPartyInfo; when the lookup fails
 * the activity finishes. Otherwise initView titles the app bar with the party name, fills the
 * included notice view through BindNoticeDialog and applies the margins, which every configuration
 * change applies again.
 */
package com.huawei.smarthome.mine.thirdparty.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import cafebabe.BindNoticeDialog;
import cafebabe.DeviceLayoutUtils;
import cafebabe.AppLogger;
import cafebabe.TermsBackCallback;
import cafebabe.ThirdPartyInfo;
import cafebabe.ThirdPartyManager;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 第三方服务条款
 */
public class ThirdServiceTermsActivity extends BaseActivity {
    public static final String TAG = ThirdServiceTermsActivity.class.getSimpleName();

    public ThirdPartyInfo thirdPartyInfo;

    public Context context;

    public HwAppBar appBar;

    public ScrollView contentScrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_service_terms);
        // Finishing before initView means no view is set up for a missing party.
        if (!initData()) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyContentPadding();
    }

    public final void applyContentPadding() {
        // Reads context and contentScrollView, so it must not run before initView assigns them.
        // The computed margins go on the root view, and adaptive margins go on the scroll view.
        int[] margins = DeviceLayoutUtils.computeMargins(context, 0, 0, 0);
        View rootView = findViewById(R.id.activity_third_service_terms);
        DeviceLayoutUtils.setMarginsFromArray(rootView, margins);
        DeviceLayoutUtils.setAdaptiveMargins(contentScrollView, 0, 0);
    }

    @Override
    public String getSupportRegion() {
        return "ZH";
    }

    private boolean initData() {
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"intent is null, finish"});
            return false;
        }
        // A missing thirdPartyId or an unknown id gives null here, and onCreate then finishes.
        thirdPartyInfo = ThirdPartyManager.getThirdPartyInfo(intent.getStringExtra("thirdPartyId"));
        if (thirdPartyInfo == null) {
            AppLogger.logWarning(true, TAG, new Object[] {"mThirdPartyInfo is null, finish"});
            return false;
        }
        return true;
    }

    private void initView() {
        context = this;
        if (thirdPartyInfo == null) {
            return;
        }
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));
        appBar = (HwAppBar) findViewById(R.id.third_terms_bar);
        contentScrollView = (ScrollView) findViewById(R.id.sv_ua_content);
        // The party name is put into the formatted terms title.
        String gotoTitle = getString(R.string.smarthome_third_part_terms_of_service, thirdPartyInfo.getName());
        appBar.setTitle(gotoTitle);
        appBar.setAppBarListener(new TermsBackCallback(this));
        View thirdPartBindNotice = findViewById(R.id.include_jd_bind_notice);
        BindNoticeDialog.fillNoticeContent(this, thirdPartBindNotice, thirdPartyInfo);
        applyContentPadding();
    }
}
