/*
 * Shows the gateway sub-device screen. It uses the same setup sequence as the group-add screen:
 * status bar helper, layout, then an app bar with its own listener and title. It also overrides
 * the supported-region value that BaseActivity asks for.
 */
package com.huawei.app.devicecontrol.activity.groupdevices;

import android.os.Bundle;

import cafebabe.GatewayDeviceListBarListener;
import cafebabe.AppLogger;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 网关设备页
 *
 */
public class GatewayDeviceListActivity extends BaseActivity {
    public static final String TAG = GatewayDeviceListActivity.class.getSimpleName();
    public StatusBarHelper windowHelper;
    public HwAppBar appBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        windowHelper = new StatusBarHelper();
        // The status bar helper is set up before super.onCreate, as in AddGroupDeviceActivity.
        windowHelper.setup(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gateway_device_list);
        appBar = findViewById(R.id.gateway_device_list_bar);
        appBar.setAppBarListener(new GatewayDeviceListBarListener(this));
        appBar.setTitle(R.string.sub_device);
        AppLogger.info(true, TAG, new Object[]{" initData start"});
    }

    @Override
    public String getSupportRegion() {
        // Fixed, pipe-separated region string returned unchanged to BaseActivity.
        return "ZH|FOREIGNCLOUD";
    }
}
