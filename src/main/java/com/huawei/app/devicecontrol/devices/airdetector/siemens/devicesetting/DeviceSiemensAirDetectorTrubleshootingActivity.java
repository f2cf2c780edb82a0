package com.huawei.app.devicecontrol.devices.airdetector.siemens.devicesetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import cafebabe.AirDetectorDataConverter;
import cafebabe.SharedHelpers;
import cafebabe.StatusBarHelper;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;

import java.io.File;

/**
 * 空气检测仪故障排除页面
 *
 */
public class DeviceSiemensAirDetectorTrubleshootingActivity extends BaseActivity
    implements View.OnClickListener {
    public static final String TAG = DeviceSiemensAirDetectorTrubleshootingActivity.class.getSimpleName();
    /**
     * Folder under the assets root, built from "devices", the product id and the platform file
     * separator; the language folder is appended after it.
     */
    public static final String assetDirPath = SharedHelpers.newBuilderFrom("devices")
        .append(File.separator).append("108M").append(File.separator)
        .toString();
    public View rootView;
    public WebView webView = null;

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        if (view.getId() == R.id.hw_other_device_detail_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        new StatusBarHelper().setup(this, true);
        super.onCreate(savedInstanceState);
        // The layout is inflated only once, so a kept rootView is reused.
        if (rootView == null) {
            rootView = getLayoutInflater()
                .inflate(R.layout.activity_device_siemens_air_detector_troubleshooting, null);
        }
        setContentView(rootView);

        Intent intent = getIntent();
        boolean isDockHasCube = false;
        if (intent != null) {
            // Defaults to false, which selects the page for a cube or dock on its own.
            isDockHasCube = intent.getBooleanExtra("isDockHasCube", false);
        }

        webView = findViewById(R.id.wv_otherdevice_setting_device_troubleshooting_content);
        // 设置后退按钮
        ImageView backImage = findViewById(R.id.hw_other_device_detail_back);
        backImage.setImageResource(R.drawable.common_appbar_back);
        backImage.setOnClickListener(this);
        changeAbStatusBar(ContextCompat.getColor(this, R.color.common_emui_background_color));

        // Removes these named JavaScript interfaces by name before any content is loaded.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = webView.getSettings();
        // The pages are static assets, so scripts, file and content access, cross-file URL access,
        // app cache and geolocation are all off.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(false);
        webSettings.setGeolocationEnabled(false);

        String language = AirDetectorDataConverter.getLanguage();
        String assetsPath = isDockHasCube ?
            "troubleshooting_cube_and_dock.html" :
            "troubleshooting_cube_or_dock.html";
        String urlHtmlPath = SharedHelpers.appendTwoStrings(
            new StringBuilder("file:///android_asset/").append(assetDirPath).append(language),
            File.separator, assetsPath);

        webView.loadUrl(urlHtmlPath);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Loads an empty page and clears history first, then takes the view out of its parent
            // before destroy(), so no loaded page stays attached once the activity is gone.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.removeAllViews();
            ViewParent parent = webView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public String getSupportRegion() {
        // Region string returned to the base activity.
        return "ZH|FOREIGNCLOUD";
    }
}
