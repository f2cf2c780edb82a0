/*
 * Shows a static offline help page with two numbered tips and a back control, and tapping the back
 * image falls through to the default back handling. Each tip's step number is formatted into its
 * string resource during onCreate.
 */
package com.huawei.smarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;


import com.huawei.smarthome.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * Offline help page
 *
 */
public class OfflineHelpActivity extends BaseActivity implements View.OnClickListener {
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        // Only the back image is wired to this listener in onCreate, so any other id is ignored.
        if (view.getId() == R.id.setting_img_back) {
            super.onBackPressed();
        }
    }

    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_help);
        findViewById(R.id.setting_img_back).setOnClickListener(this);

        TextView tip1 = findViewById(R.id.offline_help_text1);
        // Formats with AppLocale's locale so the step number follows the app locale rather than
        // a fixed one.
        tip1.setText(String.format(LanguageUtil.getLocale(), getString(R.string.offline_help_tip_1), INDEX_ONE));

        TextView tip2 = findViewById(R.id.offline_help_text2);
        tip2.setText(String.format(LanguageUtil.getLocale(), getString(R.string.offline_help_tip_2), INDEX_TWO));
    }

    @Override
    public void onPause() {
        super.onPause();
        // On every pause, invokes the dismiss callback held by the base class when one is present.
        if (getFileDismissCallback() != null) {
            getFileDismissCallback().onDismiss();
        }
    }
}
