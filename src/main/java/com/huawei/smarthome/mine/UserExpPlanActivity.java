package com.huawei.smarthome.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cafebabe.AccountLoginHelper;
import cafebabe.AgreementConfig;
import cafebabe.CloudDataCleaner;
import cafebabe.NetworkUtils;

import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.homecommon.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

/**
 * The user experience improvement plan, opened from the agreement page: the plan and a switch to
 * join or leave it, kept the same way as the switch of the settings page.
 */
public class UserExpPlanActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    private static final int PADDING = 48;

    private Switch mJoinSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(PADDING, PADDING, PADDING, PADDING);
        TextView title = new TextView(this);
        title.setText(R.string.IDS_plugin_guide_user_experience_project);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(title);
        mJoinSwitch = new Switch(this);
        mJoinSwitch.setText(R.string.IDS_plugin_guide_user_experience_project);
        mJoinSwitch.setChecked(Boolean.parseBoolean(AgreementConfig.getLogCollection()));
        mJoinSwitch.setOnCheckedChangeListener(this);
        root.addView(mJoinSwitch);
        setContentView(root);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // The change is reverted without a network; that call comes back here once more.
            ToastUtil.showToast(this, R.string.feedback_no_network_connection_prompt);
            mJoinSwitch.setOnCheckedChangeListener(null);
            mJoinSwitch.setChecked(!isChecked);
            mJoinSwitch.setOnCheckedChangeListener(this);
        } else if (!AccountLoginHelper.isHmsLoggedIn()) {
            AgreementConfig.setAgreementValue(String.valueOf(isChecked));
        } else {
            CloudDataCleaner.setUserExpValue(String.valueOf(isChecked));
        }
    }
}
