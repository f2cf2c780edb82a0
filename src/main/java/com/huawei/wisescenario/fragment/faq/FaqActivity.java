/*
 * Shows the FAQ screen as an auto-resizing modal. On creation it initialises the window style,
 * inflates the FAQ layout and sets up a back-style title bar titled FAQ whose click closes the
 * activity.
 */
package com.huawei.wisescenario.fragment.faq;

import android.os.Bundle;
import android.view.View;

import com.huawei.hiscenario.SceneWindowStyleUtils;
import com.huawei.hiscenario.common.view.GeneralTitleView;
import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.ui.activity.AutoResizeModalActivity;

/**
 * Show faq
 */
public class FaqActivity extends AutoResizeModalActivity {
    public GeneralTitleView titleView;

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onCreateImpl(Bundle savedInstanceState) {
        super.onCreateImpl(savedInstanceState);
        SceneWindowStyleUtils.init();
        setContentView(R.layout.hiscenario_activity_faq);
        titleView = findViewById(R.id.faq_title);
        titleView.setButtonStyle(GeneralTitleView.ButtonStyle.BACK);
        titleView.setTitle("FAQ");
        titleView.setRightBtnEnabled(false);
        // The listener sits on the whole title view, so any click on it that no child consumes
        // goes to onBackPressed.
        titleView.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
