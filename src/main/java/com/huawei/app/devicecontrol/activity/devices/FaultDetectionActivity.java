/*
 * Shows a fault-detection page. The fault reason, a suggestion and an optional service hotline
 * arrive as intent extras and are written into the layout's text views once, in onCreate. The
 * creation time and the product id, serial, model and page extras are not shown on screen. They
 * are kept only so that onDestroy can pass them to the shared device statistic report.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cafebabe.FaultDetectionBackClickListener;
import cafebabe.StatusBarHelper;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.BiBaseActivity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * 故障检测
 *
 */
public class FaultDetectionActivity extends BaseActivity {
    public TextView mTitleView;

    public TextView mFaultReasonView;

    public TextView mFaultSuggestionView;

    public String mFaultReason;

    public String mFaultSuggestion;

    public String mServicePhone;

    public String mPage;

    public String mDeviceProductId;

    public String mDeviceSn;

    public String mDeviceModel;

    public LinearLayout mServicePhoneLayout;

    public TextView mFaultPhoneView;

    public StatusBarHelper mStatusBarHelper;

    /**
     * Wall-clock milliseconds taken in onCreate after the content view is set; it is passed
     * unchanged to the statistic report when the activity is destroyed.
     */
    public long mStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mStatusBarHelper = new StatusBarHelper();
        mStatusBarHelper.attach(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_detection);
        mStartTime = System.currentTimeMillis();
        // Without an intent, every extra stays null. The reason and suggestion views then keep
        // their layout text, and the hotline row is hidden.
        if (getIntent() != null) {
            SafeIntent safeIntent = new SafeIntent(getIntent());
            mFaultReason = safeIntent.getStringExtra("key_fault_reason");
            mFaultSuggestion = safeIntent.getStringExtra("key_fault_suggestion");
            mServicePhone = safeIntent.getStringExtra("key_service_phone");
            mPage = safeIntent.getStringExtra("page");
            mDeviceProductId = safeIntent.getStringExtra("device_product_id");
            mDeviceSn = safeIntent.getStringExtra("device_sn");
            mDeviceModel = safeIntent.getStringExtra("device_model");
        }
        mTitleView = findViewById(R.id.tv_title_name);
        mFaultReasonView = findViewById(R.id.tv_fault_reason);
        mFaultSuggestionView = findViewById(R.id.tv_fault_suggestion);
        mServicePhoneLayout = findViewById(R.id.ll_fault_servicePhone);
        mFaultPhoneView = findViewById(R.id.tv_fault_phone);

        ImageView backView = findViewById(R.id.iv_title_back);
        // The back button's click handling is delegated to a listener that is given this activity.
        backView.setOnClickListener(new FaultDetectionBackClickListener(this));

        mTitleView.setText(R.string.fault_title);
        if (!TextUtils.isEmpty(mFaultReason)) {
            // The reason becomes the argument of a localized format string, so an empty or missing
            // reason leaves the view as laid out instead of showing the sentence with a blank.
            mFaultReasonView.setText(getString(R.string.fault_device_broke_down_temporarily, mFaultReason));
        }
        if (!TextUtils.isEmpty(mFaultSuggestion)) {
            mFaultSuggestionView.setText(mFaultSuggestion);
        }

        // The hotline row is shown only for a non-empty number; the number is likewise embedded in
        // a localized format string, and any other case hides the whole row.
        if (!TextUtils.isEmpty(mServicePhone)) {
            mServicePhoneLayout.setVisibility(View.VISIBLE);
            mFaultPhoneView.setText(getString(R.string.fault_service_hotline, mServicePhone));
        } else {
            mServicePhoneLayout.setVisibility(View.GONE);
        }
        setWindowStatusBarColor(ContextCompat.getColor(this, R.color.water_temperature_action_bar));
    }

    @Override
    public void onDestroy() {
        // Reported before super.onDestroy, using the start time and extras kept from onCreate; the
        // extras may still be null if the intent did not carry them.
        BiBaseActivity.reportDeviceStatistic(mStartTime, mDeviceProductId, mDeviceSn, mPage, mDeviceModel);
        super.onDestroy();
    }
}
