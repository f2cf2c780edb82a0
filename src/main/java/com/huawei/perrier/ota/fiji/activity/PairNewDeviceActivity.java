package com.huawei.perrier.ota.fiji.activity;

import android.os.Bundle;
import android.widget.TextView;

import cafebabe.BackClickListener2;

import com.huawei.perrier.R;
import com.huawei.perrier.ota.base.ui.BaseActivity;

/**
 * How to pair the earphones with another phone: the steps, and the back area that closes the
 * screen.
 */
public class PairNewDeviceActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fiji_pair_new_device);
        findViewById(R.id.reback_layout).setOnClickListener(new BackClickListener2(this));
        TextView stepText = findViewById(R.id.pair_device_des2);
        stepText.setText(R.string.fiji_pair_device_des2);
    }
}
