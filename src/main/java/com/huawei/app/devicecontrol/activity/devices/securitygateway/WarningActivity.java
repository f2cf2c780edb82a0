/*
 * A static page that sets its status bar colour, sets the title, wires the back button and hides
 * the right icon. Its only action is finishing on back.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cafebabe.DeviceUtils3;

import com.huawei.smarthome.devicecontrol.R;

/**
 * 告警页面, opened from the features page with no extras.
 */
public class WarningActivity extends BiBaseActivity implements View.OnClickListener {
    public static final String TAG = WarningActivity.class.getSimpleName();

    @Override
    public String getPageName() {
        return "warning";
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }

        // The back icon is the only view given this listener, so this branch is the page's whole
        // behaviour.
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void setTranslucentWindows() {
        // Same near-opaque light grey status bar as the other gateway pages.
        DeviceUtils3.setStatusBarColor(this, Color.argb(243, 242, 242, 242), true);
    }

    /**
     * setContentView must run before the findViewById calls below, or they would return null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warning);

        TextView tvTitle = findViewById(R.id.title);
        tvTitle.setText(R.string.warning);

        ImageView ivBack = findViewById(R.id.back);
        ivBack.setOnClickListener(this);

        ImageView ivRight = findViewById(R.id.right);
        // Hidden so that no action appears on the right; it gets no click listener.
        ivRight.setVisibility(View.GONE);
    }
}
