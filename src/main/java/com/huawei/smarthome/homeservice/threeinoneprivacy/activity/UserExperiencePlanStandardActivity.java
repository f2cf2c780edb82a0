/*
 * Shows a standard user experience plan page whose title and description come from string
 * resources chosen by the "terms_type" intent extra. onCreate finishes for a missing intent or for
 * any type other than "terms_aiscreen" or "terms_speaker". Otherwise initView picks the matching
 * resource pair and fills the two text views of the layout.
 */
package com.huawei.smarthome.homeservice.threeinoneprivacy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cafebabe.AppLogger;

import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homeservice.R;

/**
 * 参加用户体验计划
 *
 */
public class UserExperiencePlanStandardActivity extends BaseActivity {
    public static final String TAG = UserExperiencePlanStandardActivity.class.getSimpleName();

    public String mTermsType;

    public int mTitleRes;

    public int mDescriptionRes;

    /**
     * 返回键事件响应
     *
     * @param view 视图对象
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent getIntent = getIntent();
        if (getIntent == null) {
            AppLogger.warn(true, TAG, new Object[]{"intent is null"});
            finish();
            return;
        }
        // Reads the extra directly with getStringExtra. An absent extra gives null, which
        // TextUtils.isEmpty treats as empty, so the activity finishes.
        mTermsType = getIntent.getStringExtra("terms_type");
        if (TextUtils.isEmpty(mTermsType)
            || (!TextUtils.equals(mTermsType, "terms_aiscreen")
            && !TextUtils.equals(mTermsType, "terms_speaker"))) {
            AppLogger.warn(true, TAG, new Object[]{"this termsType is not support"});
            finish();
            return;
        }
        initView();
    }

    private void initView() {
        if (TextUtils.isEmpty(mTermsType)) {
            AppLogger.warn(true, TAG, new Object[]{"termsType is null"});
        } else {
            String termsType = mTermsType;
            mTermsType = termsType;
            // Any value other than "terms_aiscreen" gets the speaker resources, because onCreate
            // has already rejected all other values.
            if (TextUtils.equals(termsType, "terms_aiscreen")) {
                mTitleRes = R.string.IDS_plugin_guide_user_experience_aiscreen_project_title;
                mDescriptionRes = R.string.IDS_plugin_guide_user_experience_aiscreen_project_description;
            } else {
                mTitleRes = R.string.IDS_plugin_guide_user_experience_speaker_project_title;
                mDescriptionRes = R.string.IDS_plugin_guide_user_experience_speaker_project_description;
            }
        }
        setContentView(R.layout.activity_setting_experience_standard);
        TextView title = findViewById(R.id.text_experience_title);
        // The int overload of setText resolves the value as a string resource id, so these fields
        // must hold ids chosen above.
        title.setText(mTitleRes);
        TextView description = findViewById(R.id.text_experience_description);
        description.setText(mDescriptionRes);
    }
}
