/*
 * Shows a web help page that guides the user through adding a sub-device to a bridge, then picks
 * the next add-flow screen from the bridge's device profile. onCreate reads the help entity and
 * device entity from the launching intent, builds the help URL, and sets up a WebView that exposes
 * this activity to page script as "hilink". The page loads only when the help description has the
 * expected form. Tapping next runs onNextButtonClick, which fills serviceId and the scan/input
 * flags from the profile before launching a target activity. Its result either ends this screen,
 * passing the data back, or switches the page to reset, config or restore help through
 * switchHelpMode.
 */
package com.huawei.smarthome.deviceadd.subdevice.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import cafebabe.AppContextHelper;
import cafebabe.BackButtonListener;
import cafebabe.BaseWebViewClient;
import cafebabe.CertificateUtil2;
import cafebabe.DarkModeUtils2;
import cafebabe.DeviceLayoutUtils;
import cafebabe.InitLayoutRunnable;
import cafebabe.LocaleTagUtil;
import cafebabe.AppLogger;
import cafebabe.NextButtonListener;
import cafebabe.SharedHelpers;
import cafebabe.UiSafeRunnable;
import cafebabe.ViewHelper;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.CharacteristicInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.EnumInfo;
import com.huawei.hilink.framework.kit.entity.deviceprofile.ServiceInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceListManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceProfileManager;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.common.ui.dialog.CustomAlertDialog;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.homecommon.ui.base.BaseSmarthomeWebviewActivity;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.uikit.phone.hwbutton.widget.HwButton;
import com.huawei.uikit.phone.hwprogressbar.widget.HwProgressBar;

import java.io.Serializable;
import java.util.List;

public class AddDeviceBridgeSubclassActivity extends BaseSmarthomeWebviewActivity {
    public static final String CLASS_TAG = AddDeviceBridgeSubclassActivity.class.getSimpleName();

    public String deviceName;

    public String productId;
    public String productIdExtra;

    public MainHelpEntity mainHelpEntity;

    public WebView webView;
    public LinearLayout helpContainer;
    public PageWebViewClient webViewClient;
    public ProgressChromeClient chromeClient;
    public ProgressBar progressBar;

    public String helpDesc;
    public String helpUrl;

    public TextView titleText;
    public String resultFlag;
    public String deviceId;
    public AiLifeDeviceEntity deviceEntity;

    public ImageView titleBackButton;
    public HwButton nextButton;
    public HwProgressBar loadingProgressBar;
    public String deviceType;

    public String serviceId;
    /**
     * Both flags start true and are changed only in onNextButtonClick when the profile's addType
     * enum has value 0 or 1, so a profile without addType leaves scan and input both allowed.
     */
    public boolean isSupportScan = true;
    public boolean isSupportInput = true;

    public CustomAlertDialog alertDialog;

    /**
     * Posts a UiSafeRunnable carrying the given state to the main thread of the given activity.
     */
    public static void runUiStateUpdate(AddDeviceBridgeSubclassActivity activity, int state) {
        activity.runOnUiThread(new UiSafeRunnable(activity, state));
    }

    /**
     * Called both from page script and from Java. It toggles the title between the two add-method
     * strings: a title containing method_1 gets method_2 in its place, and calling again swaps it
     * back. A title containing neither gets method_1 appended through concatPair. The new text is
     * set through runOnUiThread because script bridge calls do not arrive on the main thread.
     */
    @JavascriptInterface
    public void changeTitle() {
        String methodInputText = getResources().getString(R.string.bridge_device_add_method_1);
        String defaultInputText = getResources().getString(R.string.bridge_device_add_method_2);
        String currentTitle = "" + titleText.getText().toString();
        final String newTitle;
        if (currentTitle.contains(methodInputText)) {
            newTitle = currentTitle.replace(methodInputText, defaultInputText);
        } else if (currentTitle.contains(defaultInputText)) {
            newTitle = currentTitle.replace(defaultInputText, methodInputText);
        } else {
            newTitle = SharedHelpers.concatPair(currentTitle, methodInputText);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleText.setText(newTitle);
            }
        });
    }

    /**
     * Exposed to page script so the help page can match the app's display language.
     */
    @Override
    @JavascriptInterface
    public String getAppLanguageSync() {
        return LocaleTagUtil.getDisplayLanguageTag();
    }

    @JavascriptInterface
    public String getAppGlobalLanguageSync() {
        return LocaleTagUtil.getCurrentLocaleTag();
    }

    @JavascriptInterface
    public boolean isDarkMode() {
        return DarkModeUtils2.isDarkMode2();
    }

    /**
     * Overrides the base class region list with a pipe-separated pair of region codes.
     */
    @Override
    public String getSupportRegion() {
        return "ZH|FOREIGNCLOUD";
    }

    /**
     * Acts only when the container, the WebView and the base class's noNetworkView all exist.
     * Removing both views and re-adding only the WebView leaves exactly one WebView in the
     * container, whichever view was showing before.
     */
    @Override
    public void onNetworkRetry() {
        if (helpContainer != null && webView != null && noNetworkView != null) {
            helpContainer.removeView(webView);
            helpContainer.removeView(noNetworkView);
            helpContainer.addView(webView);
            WebSettings webSettings = webView.getSettings();
            int connectionState = NetworkUtil.getConnectedType();
            // A connected type of -1 is handled as no connection, so the reload serves cached
            // pages first and uses the network only for misses; otherwise normal caching rules
            // apply.
            if (connectionState == -1) {
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            }
            webView.reload();
        }
    }

    /**
     * Finds the bridge by productIdExtra when that extra is set, and otherwise by productId. It
     * returns without doing anything if the bridge, its device id, its profile or its service list
     * is missing. Only the first service whose id is discovery or bluetoothnode is read, because
     * the break at the end of that branch stops the service loop.
     */
    public final void onNextButtonClick() {
        AppLogger.logInfo(true, CLASS_TAG, new Object[]{"nextButtonClick"});
        MainHelpEntity bridge;
        if (!TextUtils.isEmpty(productIdExtra)) {
            bridge = DeviceListManager.getMainHelpEntity(productIdExtra);
        } else {
            bridge = DataBaseApi.getBridgeByProdId(productId);
        }
        if (bridge == null || TextUtils.isEmpty(bridge.getDeviceId())) {
            return;
        }
        DeviceProfileConfig deviceProfile = DeviceProfileManager.getDeviceProfile(bridge.getDeviceId());
        if (deviceProfile == null) {
            return;
        }
        List<ServiceInfo> services = deviceProfile.getServices();
        if (services == null || services.isEmpty()) {
            return;
        }
        for (ServiceInfo service : services) {
            if (service != null) {
                String nodeServiceId = service.getServiceId();
                if (TextUtils.equals(nodeServiceId, "discovery") || TextUtils.equals(nodeServiceId, "bluetoothnode")) {
                    serviceId = nodeServiceId;
                    List<CharacteristicInfo> characteristicInfoList = service.getCharacteristics();
                    if (characteristicInfoList != null && !characteristicInfoList.isEmpty()) {
                        for (CharacteristicInfo characteristicInfo : characteristicInfoList) {
                            if (characteristicInfo != null &&
                                    TextUtils.equals(characteristicInfo.getCharacteristicName(), "addType")) {
                                List<EnumInfo> enumInfoList = characteristicInfo.getEnumList();
                                boolean isInput = false;
                                boolean isScan = false;
                                if (enumInfoList == null || enumInfoList.isEmpty()) {
                                    // This break leaves only the characteristic loop, and the
                                    // service loop still ends at the outer break below.
                                    break;
                                }
                                // add type 0 means scanning, 1 means manual input
                                for (EnumInfo enumInfo : enumInfoList) {
                                    if (enumInfo == null) {
                                        continue;
                                    }
                                    int enumValue = enumInfo.getEnumValue();
                                    if (enumValue == 0) {
                                        isScan = true;
                                    } else if (enumValue == 1) {
                                        isInput = true;
                                    }
                                }
                                // The flags are overwritten only when at least one known value was
                                // seen. For example, an enum list of {0} gives scan true and input
                                // false, while a list of {2} leaves both flags as they were.
                                if (isInput || isScan) {
                                    isSupportInput = isInput;
                                    isSupportScan = isScan;
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
        // With no matching service found, no next screen is opened.
        if (TextUtils.isEmpty(serviceId)) {
            return;
        }
        // The multi-device flag comes from the looked-up bridge, but the pin comes from
        // mainHelpEntity taken from the intent. The "AddBridgeDeviceTypeAbounds" type wins over
        // both values. Otherwise pin 1 with multi 1 opens the mesh subclass screen, pin 1 with
        // multi 0 opens the mesh ready screen, and any other pin opens the countdown screen.
        int isSupport = bridge.getDiscMultiDevice();
        int pin = mainHelpEntity.getDevicePin();
        if (TextUtils.equals(deviceType, "AddBridgeDeviceTypeAbounds")) {
            startSubDeviceActivity(SpeakerAddSubDeviceActivity.class, isSupport, pin);
        } else if (pin == 1 && isSupport == 1) {
            startSubDeviceActivity(BluetoothMeshSubclassDeviceActivity.class, isSupport, pin);
        } else if (pin == 1) {
            startSubDeviceActivity(BluetoothMeshReadyActivity.class, isSupport, pin);
        } else {
            // The countdown route sends the help entity, device id and help URL instead of the
            // sub-device extras. It uses the same request code 1 so its result also reaches
            // onActivityResult, but this launch is not wrapped in the ActivityNotFoundException
            // catch.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("sendBridgeDeviceInfoKey", mainHelpEntity);
            intent.putExtra("sendBridgeDeviceIdKey", deviceId);
            intent.putExtra("sendBridgeDeviceHelpDescUrl", helpUrl);
            intent.putExtras(bundle);
            intent.setClassName(getPackageName(), AddBridgeSubclassDeviceCountDownActivity.class.getName());
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Packs the product, sub-device and profile-derived extras, including the scan and input flags
     * set just before, and starts the target for result with request code 1. If the activity
     * cannot be found, the error is only logged and this screen stays open.
     */
    public final void startSubDeviceActivity(Class<?> subDeviceActivity, int isSupport, int pin) {
        Intent intent = new Intent();
        intent.putExtra("proId", productId);
        intent.putExtra("subDeviceName", deviceName);
        intent.putExtra("hiLinkDeviceEntity", deviceEntity);
        intent.putExtra("discoveryMultipleDevice", isSupport);
        intent.putExtra("devicePin", pin);
        intent.putExtra("serviceId", serviceId);
        intent.putExtra("isSupportScan", isSupportScan);
        intent.putExtra("isSupportInput", isSupportInput);
        intent.setClassName(getPackageName(), subDeviceActivity.getName());
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException exception) {
            AppLogger.logError(true, CLASS_TAG, new Object[]{"activity not found error"});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int returnCode, Intent data) {
        super.onActivityResult(requestCode, returnCode, data);
        if (returnCode == Activity.RESULT_OK) {
            if (data == null) {
                AppLogger.logWarn(true, CLASS_TAG, new Object[]{"intent is null"});
                return;
            }
            resultFlag = SharedHelpers.getSafeStringExtra(data, "result_flag");
            if (resultFlag == null) {
                setResult(Activity.RESULT_OK, data);
                finish();
                return;
            }
            if (TextUtils.equals(resultFlag, "reset")
                    || TextUtils.equals(resultFlag, "config")
                    || TextUtils.equals(resultFlag, "restore")) {
                switchHelpMode(resultFlag);
            } else {
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        }
    }

    public final void switchHelpMode(String flag) {
        if (TextUtils.isEmpty(flag)) {
            return;
        }
        // c starts at a value that none of the branches below match, so a flag other than the
        // three known strings changes nothing. Each case matches on the string's hash and then
        // confirms the match with equals.
        char c = 65535;
        switch (flag.hashCode()) {
            case 1097519758:
                if (flag.equals("restore")) {
                    c = 2;
                    break;
                }
                break;
            case 108404047:
                if (flag.equals("reset")) {
                    c = 0;
                    break;
                }
                break;
            case -1354792126:
                if (flag.equals("config")) {
                    c = 1;
                    break;
                }
                break;
        }
        // For reset, the title and button change to the reset strings, and every "help" in helpUrl
        // becomes "reset". For example, ".../x/help.html" becomes ".../x/reset.html".
        if (c == 0) {
            titleText.setText(R.string.bridge_device_add_reset_113L);
            nextButton.setText(R.string.bridge_device_add_reset_button);
            webView.loadUrl(helpUrl.replace("help", "reset"));
        } else if (c == 1) {
            if (!TextUtils.isEmpty(deviceName)) {
                titleText.setText(getString(R.string.add_device_guide_pre_title, deviceName));
                changeTitle();
                titleText.setTextColor(ContextCompat.getColor(this, R.color.handaddtitle));
            } else {
                titleText.setText("");
            }
            nextButton.setText(getResources().getString(R.string.add_device_next_step));
            webView.loadUrl(helpUrl);
        } else if (c == 2) {
            titleText.setText(R.string.IDS_device_offline_help_update);
            changeTitle();
            nextButton.setText(R.string.bridge_device_add_restore_button);
            webView.loadUrl(helpUrl.replace("help", "restore"));
        }
    }

    /**
     * Intent values are read only when the "sendBridgeDeviceInfoKey" extra is present. Otherwise
     * every field stays null and no page is loaded below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            SafeIntent safeIntent = new SafeIntent(intent);
            Serializable serializableInfo = safeIntent.getSerializableExtra("sendBridgeDeviceInfoKey");
            if (serializableInfo != null) {
                deviceId = safeIntent.getStringExtra("sendBridgeDeviceIdKey");
                productIdExtra = safeIntent.getStringExtra("sendBridgeProductIdKey");
                deviceType = safeIntent.getStringExtra("sendAddingBridgeDeviceType");
                if (serializableInfo instanceof MainHelpEntity) {
                    mainHelpEntity = (MainHelpEntity) serializableInfo;
                    deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(mainHelpEntity);
                    productId = mainHelpEntity.getDeviceId();
                    helpDesc = mainHelpEntity.getHelpDesc();
                    // A product id of "0" marks helpDesc as a complete URL. Any other id treats
                    // helpDesc as a path appended to the cloud root.
                    if (TextUtils.equals(productId, "0")) {
                        helpUrl = helpDesc;
                    } else {
                        StringBuilder urlBuilder = new StringBuilder();
                        SharedHelpers.appendCloudRoot(urlBuilder);
                        helpUrl = urlBuilder.append(helpDesc).toString();
                    }
                }
                Serializable deviceEntitySerializable = safeIntent.getSerializableExtra("hiLinkDeviceEntity");
                if (deviceEntitySerializable instanceof AiLifeDeviceEntity) {
                    deviceEntity = (AiLifeDeviceEntity) deviceEntitySerializable;
                }
            }
        }
        setContentView(R.layout.activity_add_device_bridge_subclass);
        titleBackButton = findViewById(R.id.common_title_back);
        titleText = findViewById(R.id.common_title_text);
        helpContainer = findViewById(R.id.bridge_subclass_device_help);
        progressBar = findViewById(R.id.bridge_subclass_device_pb);
        nextButton = findViewById(R.id.bridge_subclass_device_btn_next);
        loadingProgressBar = findViewById(R.id.iv_loading);
        runOnUiThread(new InitLayoutRunnable(this));
        updateNextButtonWidth();
        nextButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(deviceName)) {
            titleText.setText(getString(R.string.add_device_guide_pre_title, deviceName));
        }
        // For product "113L", changeTitle runs once at start so the title carries the add-method
        // text.
        if (TextUtils.equals(productId, "113L")) {
            changeTitle();
        }
        // The WebView is built with the application context rather than this activity.
        webView = new WebView(AppContextHelper.getAppContext());
        webViewClient = new PageWebViewClient(helpUrl);
        chromeClient = new ProgressChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);
        ViewHelper.setWebContentsDebuggingEnabled(true);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setTextZoom(100);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // These three named objects are removed from the page's script scope before this activity
        // is exposed as "hilink". That exposure lets the page call changeTitle and the language
        // and dark-mode getters.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        webView.addJavascriptInterface(this, "hilink");
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            webView.setVerticalScrollbarOverlay(true);
        }
        helpContainer.addView(webView);
        // The page loads only when the trimmed helpDesc starts with productId and ends with
        // "/help.html", or when productId is "0". For example, id "A1" with desc "A1/help.html"
        // loads the cloud root plus that path. Any other value leaves the WebView blank.
        if (!TextUtils.isEmpty(helpDesc)) {
            boolean isAILifeViaDesc = false;
            if (!TextUtils.isEmpty(helpDesc) && !TextUtils.isEmpty(productId)
                && helpDesc.trim().endsWith("/help.html")
                && helpDesc.trim().startsWith(productId)) {
                    isAILifeViaDesc = true;
            }
            if (isAILifeViaDesc || TextUtils.equals(productId, "0")) {
                webView.loadUrl(helpUrl);
            }
        }
        titleBackButton.setOnClickListener(new BackButtonListener(this));
        nextButton.setOnClickListener(new NextButtonListener(this));
    }

    /**
     * The pad-window check may change after a configuration change, so the button width is
     * recomputed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateNextButtonWidth();
    }

    /**
     * In a full pad window, the button takes half of the screen width after subtracting 32dp. For
     * example, 1600px minus 64px at density 2 gives 768px. Otherwise the width is -1, which is
     * MATCH_PARENT.
     */
    public final void updateNextButtonWidth() {
        if (nextButton == null) {
            AppLogger.logWarn(true, CLASS_TAG, new Object[]{"mButton == null"});
            return;
        }
        ViewGroup.LayoutParams layoutParams = nextButton.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        DisplayMetrics metrics = DeviceLayoutUtils.getRealDisplayMetrics(this);
        if (metrics == null) {
            AppLogger.logWarn(true, CLASS_TAG, new Object[]{"displayMetrics == null"});
            return;
        }
        if (DeviceLayoutUtils.isPadFullWindow(this)) {
            layoutParams.width = (int) ((metrics.widthPixels - DeviceLayoutUtils.dpToPxWithContext(this, 32.0F))
                * 0.5F);
        } else {
            layoutParams.width = -1;
        }
        nextButton.setLayoutParams(layoutParams);
    }

    /**
     * The WebView is emptied and destroyed before the container clears its children, and any
     * showing dialog is dismissed before the base class tears down.
     */
    @Override
    public void onDestroy() {
        if (helpContainer != null) {
            if (webView != null) {
                if (webViewClient != null) {
                    webViewClient = null;
                }
                if (chromeClient != null) {
                    chromeClient = null;
                }
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            helpContainer.removeAllViews();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the thin progress bar while a page loads.
     */
    public class ProgressChromeClient extends WebChromeClient {
        private ProgressChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            int progressFinish = 80;
            // Progress of 80 or more hides the bar (8 is View.GONE); below that it stays visible
            // (0 is View.VISIBLE) with the current value, so 50 shows a half-filled bar.
            if (progress >= progressFinish) {
                progressBar.setVisibility(8);
            } else {
                progressBar.setVisibility(0);
                progressBar.setProgress(progress);
            }
        }
    }

    /**
     * Tracks the URL of the page currently loading, so a link to that same URL causes a reload.
     */
    public class PageWebViewClient extends BaseWebViewClient {
        public String currentUrl;

        public PageWebViewClient(String url) {
            currentUrl = url;
        }

        /**
         * After every page finishes, script is injected that sets each img to full width with auto
         * height.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                // Defines showNormalSize in the page, then calls it.
                view.loadUrl("javascript:function showNormalSize(){" +
                        "var imgs = document.getElementsByTagName('img');" +
                        "for(var i = 0; i<imgs.length; i++){" +
                        "imgs[i].style.width = '100%';" +
                        "imgs[i].style.height = 'auto';}}showNormalSize();");
            }
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap bitmap) {
            super.onPageStarted(view, url, bitmap);
            currentUrl = url;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (request == null) {
                return true;
            }
            Uri requestUri = request.getUrl();
            if (requestUri != null) {
                if (TextUtils.equals(currentUrl, requestUri.toString()) && view != null) {
                    view.reload();
                }
            }
            return super.shouldOverrideUrlLoading(view, request);
        }

        @RequiresApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request != null && !request.isForMainFrame()) {
                return;
            }
            if (error == null) {
                return;
            }
            AppLogger.logWarn(true, CLASS_TAG, new Object[] {
                    "onReceivedError ErrorCode = ", error.getErrorCode(), " Description :", error.getDescription()
            });
            switch (error.getErrorCode()) {
                case WebViewClient.ERROR_FAILED_SSL_HANDSHAKE:
                case WebViewClient.ERROR_TIMEOUT:
                case WebViewClient.ERROR_CONNECT:
                case WebViewClient.ERROR_AUTHENTICATION:
                case WebViewClient.ERROR_HOST_LOOKUP:
                    if (helpContainer != null && noNetworkView != null) {
                        helpContainer.removeView(webView);
                        helpContainer.removeView(noNetworkView);
                        helpContainer.addView(noNetworkView);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            AppLogger.logWarn(true, CLASS_TAG, new Object[]{"onReceivedSslError"});
            if (error != null) {
                CertificateUtil2.verifyWebViewCertificate(handler, error, AddDeviceBridgeSubclassActivity.this);
            }
        }
    }
}
