/*
 * Shows the smart lock add failure message with retry and cancel buttons and reports the choice to
 * AddSmartLockCountdownActivity, which started it for a result. Retry, the title back arrow and
 * the back key finish with RESULT_OK, which the caller treats as retry; only cancel returns
 * RESULT_CANCELED.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import cafebabe.LocaleUtil;

import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;

public class AddSmartLockFailureActivity extends BaseActivity {
    public NewTitleView titleView;

    public TextView errMsgView;

    public Button retryButton;

    public Button cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_smart_lock_failure_layout);

        titleView = findViewById(R.id.add_smart_lock_failure_title);
        retryButton = findViewById(R.id.add_device_retry_btn);
        cancelButton = findViewById(R.id.add_device_cancel_btn);
        errMsgView = findViewById(R.id.add_device_err_msg1);
        // The message string is filled with the numbers 1 and 2 in the app locale.
        errMsgView.setText(String.format(LocaleUtil.getLocale(),
                getString(R.string.smarthome_IDS_smarthome_devices_smart_lock_add_smart_lock_failure_msg1),
                1, 2));
        titleView.setBackClickListener((view) -> finishWithOk(this));
        retryButton.setOnClickListener((view) -> finishWithOk(this));
        cancelButton.setOnClickListener((view) -> finishWithCancel(this));
    }

    @Override
    public void onBackPressed() {
        // Same result as finishWithOk, so the back key counts as retry.
        setResult(RESULT_OK);
        finish();
    }

    public static void finishWithOk(AddSmartLockFailureActivity activity) {
        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public static void finishWithCancel(AddSmartLockFailureActivity activity) {
        activity.setResult(RESULT_CANCELED);
        activity.finish();
    }
}
