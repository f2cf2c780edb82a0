/*
 * Shows the filter replacement steps in a list filled by ReplaceFilterListAdapter, under an app
 * bar with a 24-size medium title and a back icon. It also feeds page statistics. onStart sets the
 * device info from the intent extras and marks the page as "replaceFilter". onStop reports
 * whatever DeviceStatistic holds under "key_device_statistic" every time the activity stops.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import androidx.core.content.ContextCompat;

import cafebabe.DeviceStatistic;
import cafebabe.ReplaceFilterAppBarListener;
import cafebabe.ReportManager;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.adapter.ReplaceFilterListAdapter;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.view.HwAppBar;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.util.Map;

/**
 * 更换滤网 界面 功能 实现
 */
public class DeviceReplaceFilterActivity extends BaseActivity {
    public HwAppBar appBar;
    public ListView filterListView;
    public StatusBarHelper helper;

    @Override
    public void onConfigurationChanged(Configuration arg0) {
        super.onConfigurationChanged(arg0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window is set up through StatusBarHelper before super.onCreate and before the
        // content view is set.
        helper = new StatusBarHelper();
        helper.initWindow(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_replace_filter);
        // 设置顶部状态栏颜色
        initStatusBar(R.color.aircleaner_normal_background);
        // 初始化view 控件
        appBar = findViewById(R.id.aircleaner_replace_filter_title);
        filterListView = findViewById(R.id.lv_replace_filter_step);
        appBar.setTitle(R.string.replacing_filter);
        // 设置标题大小为24
        appBar.setTitleSize(24);
        // Style 0 is Typeface.NORMAL, and the font family name comes from a string resource.
        Typeface typeface = Typeface.create(getString(R.string.emui_text_font_family_medium), 0);
        appBar.setTitleTypeface(typeface);
        appBar.setTitleColor(ContextCompat.getColor(this, R.color.aircleaner_text_color));
        appBar.setLeftIconImage(R.drawable.aircleaner_ic_back);
        // 为listview填充数据
        ReplaceFilterListAdapter adapter = new ReplaceFilterListAdapter(this);
        filterListView.setAdapter(adapter);
        // standard titleBar 监听器
        appBar.setAppBarListener(new ReplaceFilterAppBarListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getIntent() != null) {
            SafeIntent intent = new SafeIntent(getIntent());
            String airCleanerSn = intent.getStringExtra("airCleaner_sn");
            String airCleanerProdId = intent.getStringExtra("air_cleaner_product_id");
            // Device info and the page entry are set only when both the serial-number and
            // product-ID extras are present. Otherwise DeviceStatistic is not changed here.
            if (airCleanerSn != null && airCleanerProdId != null) {
                DeviceStatistic.setDeviceInfo(airCleanerSn, airCleanerProdId);
                DeviceStatistic.statisticParams.put("page", "replaceFilter");
            }
        }
    }

    @Override
    public void onStop() {
        // The report is sent on every stop, whether or not onStart found the extras.
        super.onStop();
        ReportManager reporttool = ReportManager.getInstance(this);
        Map<String, String> data = DeviceStatistic.getStatisticData();
        reporttool.report("key_device_statistic", 0, data);
    }
}
