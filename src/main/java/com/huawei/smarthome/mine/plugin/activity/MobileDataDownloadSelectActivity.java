/*
 * Builds its screen in code: a title and two radio buttons, with the button that matches the
 * stored value checked. On a new choice it writes "0" or "1" and finishes at once, so a single tap
 * both saves and returns.
 */
package com.huawei.smarthome.mine.plugin.activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.huawei.smarthome.R;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 移动数据下载插件设置: "0" downloads plugins over mobile data directly, "1" asks first. The
 * choice is stored under "mobile_download_plugin_type", which the settings page reads back on
 * return.
 */
public class MobileDataDownloadSelectActivity extends BaseActivity {
    public static final String TYPE_KEY = "mobile_download_plugin_type";

    @Override
    public String getSupportRegion() {
        return "ZH|OVERSEA|FOREIGNCLOUD";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // RadioGroup is a LinearLayout and accepts the title as a child; only the RadioButtons
        // take part in checking.
        RadioGroup group = new RadioGroup(this);
        TextView title = new TextView(this);
        title.setText(R.string.mobile_data_download_plugin);
        group.addView(title);
        RadioButton openButton = new RadioButton(this);
        openButton.setText(R.string.mobile_data_download_plugin_open);
        group.addView(openButton);
        RadioButton reminderButton = new RadioButton(this);
        reminderButton.setText(R.string.mobile_data_download_reminder);
        group.addView(reminderButton);
        // Anything but "0" counts as the reminder, as on the settings page.
        if ("0".equals(DataBaseApi.getInternalStorage(TYPE_KEY))) {
            // The initial check is made before the listener is set, so opening the page neither
            // saves nor closes it.
            openButton.setChecked(true);
        } else {
            reminderButton.setChecked(true);
        }
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // RadioGroup gives a generated id to a button added without one, so checkedId can be
            // compared with openButton's id. Any other id stores "1".
            DataBaseApi.setInternalStorage(TYPE_KEY, checkedId == openButton.getId() ? "0" : "1");
            finish();
        });
        setContentView(group);
    }
}
