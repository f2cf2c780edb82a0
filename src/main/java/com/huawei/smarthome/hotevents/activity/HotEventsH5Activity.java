/*
 * Shows the hot events page as a web-view activity, setting its own layout after the base class
 * onCreate has run.
 */
package com.huawei.smarthome.hotevents.activity;

import android.os.Bundle;

import com.huawei.smarthome.common.activity.OperationBaseWebViewActivity;
import com.huawei.smarthome.operation.R;

/**
 * 热点活动H5页面
 *
 */
public class HotEventsH5Activity extends OperationBaseWebViewActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_events_h5);
    }
}
