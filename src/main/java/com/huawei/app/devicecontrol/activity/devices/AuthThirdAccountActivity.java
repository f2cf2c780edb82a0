/*
 * Runs a third-party account authorisation step driven by static fields that callers set before
 * launching it. If authIntent is set, it is started for a result using the request code from the
 * launch intent, and the result is forwarded to authCallback before the activity finishes.
 * Otherwise the entity in the intent is passed with authProcessor to HmsAuthHelper.getHmsCode and
 * the activity finishes at once. onDestroy clears all three fields, so every launch needs them set
 * again.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import cafebabe.HmsAuthHelper;
import cafebabe.HmsLiteSignInHelper;
import cafebabe.AppLogger;
import cafebabe.RemoteCallback;

import com.huawei.app.devicecontrol.entity.PluginAccountAuthenticationEntity;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

public class AuthThirdAccountActivity extends BaseActivity {
    public static final String TAG = AuthThirdAccountActivity.class.getSimpleName();

    /**
     * These static fields are shared by all instances and read in getIntentData and
     * onActivityResult.
     */
    public static Intent authIntent = null;
    public static HmsLiteSignInHelper authCallback = null;
    public static RemoteCallback authProcessor = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_third_account);

        getIntentData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(true, TAG, "onActivityResult : requestCode = ", requestCode, "resultCode =", resultCode);
        if (null != authCallback) {
            authCallback.onActivityResult2(requestCode, resultCode, data);
        }
        // The activity finishes after any result, whether or not a callback was set.
        finish();
    }

    @Override
    public void onDestroy() {
        if (null != authCallback) {
            authCallback = null;
        }
        if (null != authIntent) {
            authIntent = null;
        }
        if (null != authProcessor) {
            authProcessor = null;
        }
        super.onDestroy();
    }

    private void getIntentData() {
        AppLogger.info(true, TAG, "getIntentData");
        Intent intent = getIntent();
        if (intent == null) {
            AppLogger.warn(true, TAG, "intent is null");
            finish();
            return;
        }
        SafeIntent safeIntent = new SafeIntent(intent);
        if (authIntent != null) {
            // Without the extra the request code is -1, and Android then starts the activity
            // without returning a result.
            int requestCode = safeIntent.getIntExtra("pluginHmsAuthenticationIntentRequestCode", -1);
            intent.setSelector(null);
            startActivityForResult(authIntent, requestCode);
        } else {
            Parcelable entityTemp = safeIntent.getParcelableExtra("pluginHmsAuthenticationEntity");
            if (entityTemp instanceof PluginAccountAuthenticationEntity) {
                PluginAccountAuthenticationEntity entity = (PluginAccountAuthenticationEntity) entityTemp;
                HmsAuthHelper.getHmsCode(entity, this, authProcessor);
            } else {
                AppLogger.warn(true, TAG, "PluginAccountAuthenticationEntity is Empty");
            }
            // The activity finishes right after handing off, on both the valid and the empty
            // entity path.
            finish();
        }
    }
}
