/*
 * Shows a disclaimer web page for a device passed in the launching intent. initView sets up the
 * WebView with a certificate-checking client and turns off file, content and location access.
 * initComplete reads the device from the intent and loads the page only for product "115F".
 * onPause, onResume and onDestroy pass the lifecycle to the WebView, and onDestroy also detaches
 * it and closes the inherited loading dialog.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import cafebabe.BaseWebViewClient;
import cafebabe.SslHelper;
import cafebabe.Logger;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;
import cafebabe.ViewHelper;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.activity.CustomBaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;

import java.io.Serializable;

public class DeviceDisclaimerActivity extends CustomBaseActivity implements View.OnClickListener {
    public static final String TAG = DeviceDisclaimerActivity.class.getSimpleName();
    public WebView webView;
    public NewTitleView titleView;
    public StatusBarHelper activityHelper;
    /**
     * Set only when the intent's "intent_data" extra is an AiLifeDeviceEntity.
     */
    public AiLifeDeviceEntity deviceEntity;

    @Override
    public void initComplete() {
        // A missing intent or an empty product id closes the page, but a missing device or device
        // info only returns, leaving the page open with nothing loaded.
        Intent intent = getIntent();
        if (intent == null) {
            Logger.log(true, TAG, "intent == null");
            finish();
            return;
        }
        Serializable serializable = SharedHelpers.getSafeSerializableExtra(intent, "intent_data");
        if (serializable instanceof AiLifeDeviceEntity) {
            deviceEntity = (AiLifeDeviceEntity) serializable;
        }
        if (deviceEntity == null || deviceEntity.getDeviceInfo() == null) {
            return;
        }
        String productId = deviceEntity.getDeviceInfo().getProductId();
        if (TextUtils.isEmpty(productId)) {
            Logger.log(true, TAG, "productId isEmpty");
            finish();
            return;
        }
        // Only product "115F" has a page here, and any other id leaves the WebView empty; for
        // "115F" the address is the H5 root followed by "115F/h5_001/disclaimer.html".
        if (TextUtils.equals(productId, "115F")) {
            StringBuilder disclaimerUrl = new StringBuilder(IotHostManager.getInstance().getCloudUrlH5());
            disclaimerUrl.append("115F").append("/h5_001/disclaimer.html");
            webView.loadUrl(disclaimerUrl.toString());
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_device_disclaimer);
        titleView = findViewById(R.id.device_disclaimer_title);
        webView = findViewById(R.id.web_view);
        titleView.setBackClickListener(this);
        webView.setWebViewClient(new SslErrorWebViewClient());
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        // DOM storage and JavaScript are on for the remote page, while file, content and
        // geolocation access stay off.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // Web contents debugging is turned off here whatever the build type.
        ViewHelper.setWebContentsDebuggingEnabled(false);
    }

    @Override
    public void onClick(View view) {
        // Only the title view's back area, registered through setBackClickListener, closes the
        // page.
        if (view != null && view.getId() == R.id.common_ui_new_title_back_lt) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activityHelper = new StatusBarHelper();
        // The status bar helper is applied before super.onCreate runs.
        activityHelper.apply(this, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy the WebView is removed from its container and then destroyed.
        super.onDestroy();
        ViewGroup container = findViewById(R.id.container);
        container.removeView(webView);
        webView.destroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * Passes non-null certificate errors to SslHelper; a null error leaves the handler untouched.
     */
    public class SslErrorWebViewClient extends BaseWebViewClient {
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            Logger.log(true, TAG, "onReceivedSslError");
            if (sslError != null) {
                SslHelper.verifyWebViewCertificate(handler, sslError, DeviceDisclaimerActivity.this);
            }
        }
    }
}
