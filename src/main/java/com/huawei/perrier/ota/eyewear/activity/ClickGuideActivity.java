/*
 * Shows a guide page for the click gesture that only closes itself: the acknowledge button and the
 * back area both call finish, which returns to the activity that opened it.
 */
package com.huawei.perrier.ota.eyewear.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.ui.BaseActivity;

/**
 * Click guide page
 */
public class ClickGuideActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_click_guide);

        // 退出当前引导页
        findViewById(R.id.btn_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back area does exactly what the acknowledge button does, so either one leaves the
        // page.
        findViewById(R.id.reback_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
