/*
 * Shows the screen for creating a device group: it sets up the status bar, inflates the layout,
 * and gives its app bar a title and an AddGroupDeviceBarListener bound to this activity, which
 * handles the bar's actions.
 */
package com.huawei.app.devicecontrol.activity.groupdevices;

import android.os.Bundle;

import cafebabe.AddGroupDeviceBarListener;
import cafebabe.AppLogger;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 创建分组设备列表界面
 *
 */
public class AddGroupDeviceActivity extends BaseActivity {
    public static final String TAG = AddGroupDeviceActivity.class.getSimpleName();
    public StatusBarHelper windowHelper;
    public HwAppBar appBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar helper is set up before super.onCreate and before the content view is
        // set. GatewayDeviceListActivity uses the same order.
        windowHelper = new StatusBarHelper();
        windowHelper.setup(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_device);
        appBar = findViewById(R.id.add_group_device_bar);
        // The listener gets this activity, so app bar actions can act on the screen.
        appBar.setAppBarListener(new AddGroupDeviceBarListener(this));
        appBar.setTitle(R.string.group_add_group_device_title);
        AppLogger.info(true, TAG, new Object[]{" initData start"});
    }
}
