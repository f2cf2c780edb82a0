/*
 * Shows a static guide screen; both the confirm button and the back area just finish the activity.
 */
package com.huawei.perrier.ota.fiji.activity;

import android.os.Bundle;
import android.view.View;

import com.huawei.perrier.ota.base.ui.BaseActivity;

public class ClickGuideActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.huawei.perrier.R.layout.activity_click_guide);

        findViewById(com.huawei.perrier.R.id.btn_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(com.huawei.perrier.R.id.reback_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
