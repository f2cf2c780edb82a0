/*
 * Times how long a device page stays in view and reports it as a "key_device_statistic" event,
 * using the product id, serial and model passed as intent extras. onCreate starts the clock and
 * reads the extras, and onPause and onDestroy report. onResume restarts timing once mHasPaused is
 * set. Subclasses name the page through getPageName.
 */
package com.huawei.app.devicecontrol.activity.devices.securitygateway;

import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.BiReporter;
import cafebabe.DateFormatter;
import cafebabe.SharedHelpers;
import cafebabe.SnEncoder;

import com.google.gson.Gson;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

public class BiBaseActivity extends BaseActivity {
    public static final String TAG = BiBaseActivity.class.getSimpleName();

    public long mStartTime;

    public String mPageName;

    public String mProductId;

    public String mDeviceModel;

    public String mDeviceSn;

    /**
     * When true, onPause reports the span so far, and the next onResume starts a new span and
     * clears the flag.
     */
    public boolean mHasPaused = false;

    public boolean mEnableStatistics;

    /**
     * 上报BI数据
     *
     * @param startTime 进入页面的时间戳
     * @param productId 产品Id
     * @param deviceSn  设备序列号
     * @param pageName  页面名称
     * @param model     设备型号
     */
    public static void reportDeviceStatistic(long startTime, String productId, String deviceSn, String pageName, String model) {
        // Nothing is reported without both a product id and a serial, nor without a page name.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(deviceSn)) {
            return;
        }
        if (!TextUtils.isEmpty(pageName)) {
            long mEndTime = System.currentTimeMillis();
            HashMap<String, String> mapTmp = SharedHelpers.newSizedMapPair(5,
                "start_time", DateFormatter.formatDate("yyyyMMddHHmmss", new Date(startTime)),
                "end_time", DateFormatter.formatDate("yyyyMMddHHmmss", new Date(mEndTime)));
            mapTmp.put("device_product_id", productId);
            if (!TextUtils.isEmpty(model)) {
                mapTmp.put("device_model", model);
            } else {
                // When no model is given, it is looked up from the product id.
                mapTmp.put("device_model", BiReporter.getDeviceModel(productId));
            }
            mapTmp.put("duration", String.valueOf(mEndTime - startTime));
            mapTmp.put("page", pageName);
            // The serial is encoded before it goes into the event map, whereas reportPageStatistic
            // passes mDeviceSn as a separate argument.
            mapTmp.put("device_sn", SnEncoder.encode(deviceSn));
            BiReporter.reportEvent("key_device_statistic", 1, new LinkedHashMap<>(mapTmp));
        }
    }

    public static String formatTime(long time) {
        // A fixed English locale keeps the 14-digit yyyyMMddHHmmss text independent of the device
        // locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
        return format.format(new Date(time));
    }

    public void reportPageStatistic() {
        // Uses the same guard as reportDeviceStatistic but without a page-name check; the map is
        // sent as Gson JSON.
        if (TextUtils.isEmpty(mProductId) || TextUtils.isEmpty(mDeviceSn)) {
            return;
        }
        long mEndTime = System.currentTimeMillis();
        String duration = String.valueOf(mEndTime - mStartTime);

        String startTime = formatTime(mStartTime);
        String endTime = formatTime(mEndTime);
        Gson gson = new Gson();
        HashMap<String, String> mapTmp = SharedHelpers.newSizedMapPair(5, "start_time", startTime, "end_time", endTime);
        mapTmp.put("device_product_id", mProductId);
        mapTmp.put("duration", duration);
        mapTmp.put("page", mPageName);
        BiReporter.reportDeviceEvent("key_device_statistic",
            gson.toJson(mapTmp),
            mDeviceSn,
            mDeviceModel,
            mProductId);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 统计时长初始化
        mStartTime = System.currentTimeMillis();
        // Read once here, so the page name is fixed for the activity's life; subclasses override
        // getPageName to change it.
        mPageName = getPageName();
        mEnableStatistics = true;
        // Extras are read through SafeIntent. A missing product id or serial stays null, which
        // makes both report methods return early.
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            mProductId = safeIntent.getStringExtra("device_product_id");
            mDeviceSn = safeIntent.getStringExtra("device_sn");
            mDeviceModel = safeIntent.getStringExtra("device_model");
        }
    }

    @Override
    public void onDestroy() {
        if (mEnableStatistics) {
            reportPageStatistic();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mEnableStatistics && mHasPaused) {
            reportPageStatistic();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHasPaused) {
            mStartTime = System.currentTimeMillis();
            mHasPaused = false;
        }
    }

    /**
     * getSupportRegion
     *
     * @return region string
     */
    @Override
    public String getSupportRegion() {
        // 默认支持中国和海外
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * getPageName
     *
     * @return page name
     */
    public String getPageName() {
        return "mainpage";
    }

    /**
     * isDefaultFontSize
     *
     * @return true
     */
    @Override
    public boolean isDefaultFontSize() {
        return true;
    }
}
