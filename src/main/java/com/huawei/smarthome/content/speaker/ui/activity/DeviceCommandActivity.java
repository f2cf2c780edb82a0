package com.huawei.smarthome.content.speaker.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.huawei.smarthome.content.speaker.ui.fragment.CommandFragment;

/**
 * 音箱指令页：WebViewActivity 遇到 hilink:// 命令时打开，整页显示指令列表
 */
public class DeviceCommandActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page-own fragment: the shared CommandFragment instance is the home tab's.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new CommandFragment()).commit();
        }
    }
}
