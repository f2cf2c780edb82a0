/*
 * Shows a device-info share screen: a WebView loads an H5 page whose URL is the cloud H5 host plus
 * a path from the intent, framed by a card with the signed-in user's name and photo. The page
 * reads the dark-mode value and stored key-values through the "hilink" JavaScript bridge. jumpFlag
 * decides whether those values come from the Wi-Fi device table or the BLE table. Tapping a share
 * button first checks storage permission, requesting it or showing a prompt dialog if needed.
 * shareDeviceInfo then renders the card to a bitmap, saves it to external storage and passes a
 * ShareBean to ErrorReporter2.share, which reports back through onSuccess or onFail. Main-page
 * load failures blank the WebView and show a no-network view; tapping that view reloads the URL.
 */
package com.huawei.app.devicecontrol.activity.devices;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import cafebabe.AppContext2;
import cafebabe.BaseWebViewClient;
import cafebabe.BitmapUtils;
import cafebabe.ConfigFileReader;
import cafebabe.DarkModeUtils;
import cafebabe.DeviceImageLoader;
import cafebabe.DialogHelper2;
import cafebabe.PromptDialogParams;
import cafebabe.ErrorReporter2;
import cafebabe.Logger;
import cafebabe.NetworkStateHelper;
import cafebabe.AppPermissionManager;
import cafebabe.ShareBackClickListener;
import cafebabe.ShareResultCallback;
import cafebabe.SslHelper;
import cafebabe.StatusBarHelper;
import cafebabe.StoragePermissionClickListener;
import cafebabe.ViewShadowDrawable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.BleDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceDataTable;
import com.huawei.smarthome.common.db.dbtable.devicetable.HmsLoginInfoTable;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.devicecontrolh5.R;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.homecommon.ui.view.NewTitleView;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.model.ShareBean;
import com.huawei.uikit.phone.hwtextview.widget.HwTextView;

import java.io.File;
import java.io.IOException;
import cafebabe.HomeAppUtils;
import cafebabe.StringUtils2;

/**
 * 设备分享界面。
 */
public class DeviceInfoShareActivity extends BaseActivity implements View.OnClickListener, ShareResultCallback {
    public static final String TAG = DeviceInfoShareActivity.class.getSimpleName();

    /**
     * 页面内容的容器
     */
    public ViewGroup contentLayout;

    /**
     * Created in onCreate and set to null in onDestroy, so onPause, onResume, showErrorPage and
     * the retry listener each check it for null before use.
     */
    public WebView webView;

    /**
     * Both clients are held here so onDestroy can drop its references to them before it destroys
     * the WebView.
     */
    public WebChromeClient chromeClient;
    public ShareWebViewClient webViewClient;
    /**
     * The view that shareDeviceInfo draws, shadow included, into the image that is shared.
     */
    public LinearLayout shareCard;

    /**
     * Read from the "show_user" extra, defaulting to true; when false, the name and photo views
     * are made INVISIBLE, so they keep their layout space.
     */
    public boolean showUser;
    /**
     * The cloud H5 host with the intent's path appended, used for the first load and again by the
     * no-network retry.
     */
    public String shareUrl;
    /**
     * Only "jumpFromWifi" and "jumpFromBle" make getStorageSync return stored data; any other
     * value, null included, gets an empty string.
     */
    public String jumpFlag;
    public String deviceId;
    /**
     * Replaced with a new instance on every shareDeviceInfo call.
     */
    public ShareBean shareBean;
    public String prodId;
    /**
     * Inflated in onCreate, added to card_container and kept GONE until a load fails.
     */
    public View noNetworkView;

    /**
     * Loads about:blank so the failed page is no longer shown, then reveals the no-network view
     * only if it is GONE. Both onReceivedError overrides in ShareWebViewClient call this method.
     */
    public static void showErrorPage(DeviceInfoShareActivity deviceInfoShareActivity) {
        if (deviceInfoShareActivity.webView != null) {
            deviceInfoShareActivity.webView.loadUrl("about:blank");
        }
        if (deviceInfoShareActivity.noNetworkView != null
                && deviceInfoShareActivity.noNetworkView.getVisibility() == View.GONE) {
            deviceInfoShareActivity.noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提供给H5获取当前deepDark模式值的方法
     *
     * @return 当前模式值
     */
    @JavascriptInterface
    public int getDarkMode() {
        // Runs on the WebView's JavaScript thread, not the UI thread, and returns the value from
        // DarkModeUtils unchanged.
        int mode = DarkModeUtils.getNightMode2();
        Logger.info(true, TAG, "getDarkMode():", mode);
        return mode;
    }

    /**
     * 提供给H5获取数据库中指定key的值的方法
     *
     * @param key 数据库的key
     * @return key对应的值
     */
    @JavascriptInterface
    public String getStorageSync(String key) {
        // An empty key, an unknown jumpFlag or a missing row all produce the empty string set up
        // below.
        Logger.info(true, TAG, "getStorageSync");
        String value = "";
        if (TextUtils.isEmpty(key)) {
            return value;
        }
        if (TextUtils.equals(jumpFlag, "jumpFromWifi")) {
            // Wi-Fi device rows are keyed by the deviceId extra plus the key.
            DeviceDataTable deviceDataTable = new DeviceDataManager().get(deviceId, key);
            if (deviceDataTable != null) {
                value = deviceDataTable.getValue();
            }
        } else if (TextUtils.equals(jumpFlag, "jumpFromBle")) {
            // BLE rows are keyed by the "last_id" internal-storage value, prodId and the key.
            String id = DataBaseApi.getInternalStorage("last_id");
            BleDataTable bleDataTable = new BleDataManager().get(id, prodId, key);
            if (bleDataTable != null) {
                value = bleDataTable.getValue();
            }
        } else {
            Logger.error(true, TAG, "jumpFlag error, ", jumpFlag);
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarHelper statusBarHelper = new StatusBarHelper();
        statusBarHelper.apply(this, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.device_info_share);
        Intent intent = getIntent();
        // finish() does not stop onCreate, so everything below still runs, with the extras fields
        // left null.
        if (intent == null) {
            Logger.warn(false, TAG, "get null intent");
            finish();
        } else {
            SafeIntent safeIntent = new SafeIntent(intent);
            showUser = safeIntent.getBooleanExtra("show_user", true);
            // The path is appended with no separator: host H and path P give H immediately
            // followed by P. A missing extra appends the text "null", because StringBuilder.append
            // writes that for a null String.
            String share = new StringBuilder(IotHostManager.getInstance().getCloudUrlH5()).append(
                safeIntent.getStringExtra("share_web_view_url")).toString();
            shareUrl = share;
            jumpFlag = safeIntent.getStringExtra("jump_Flag");
            prodId = safeIntent.getStringExtra("prodid");
            deviceId = safeIntent.getStringExtra("deviceId");
        }
        contentLayout = findViewById(R.id.share_lyout_content);
        shareCard = findViewById(R.id.share_card);
        webView = findViewById(R.id.device_h5_share_web_view);
        // This client sends main-frame load errors and SSL errors to the handlers below.
        webViewClient = new ShareWebViewClient(null);
        chromeClient = new WebChromeClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(chromeClient);

        WebSettings settings = webView.getSettings();
        // 禁止webview在https页面中加载http资源
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // A wide viewport combined with overview mode lays the page out at its declared width and
        // then zooms it out to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // 禁止Webview加载file URI
        settings.setAllowFileAccess(false);
        // 禁止file URI中的JS访问其他file URI资源
        settings.setAllowFileAccessFromFileURLs(false);
        // 禁止file URI中的JS跨域访问资源
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 关闭保存密码
        settings.setSavePassword(false);
        // 拒绝访问content provider的内容
        settings.setAllowContentAccess(false);
        // 设置Webview不可以放大
        settings.setSupportZoom(false);
        // 关闭定位服务
        settings.setGeolocationEnabled(false);
        // 滚动条覆盖在内容上
        webView.setVerticalScrollbarOverlay(true);
        NetworkStateHelper.setTopActivity(true);
        // 无网络时优先使用缓存
        settings.setAppCacheEnabled(true);
        // A connection type of -1 counts as offline. The cache mode is chosen only here, once,
        // when the activity is created.
        if (NetworkUtil.getConnectedType() == -1) {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        settings.setJavaScriptEnabled(true);
        // JavaScript must be enabled for this bridge to work; the activity is exposed as "hilink",
        // and only its @JavascriptInterface methods, getDarkMode and getStorageSync, can be called
        // from the page.
        webView.addJavascriptInterface(this, "hilink");
        // 屏蔽 searchBox 接口的钩子方法
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        // 屏蔽 accessibility 接口的钩子方法
        webView.removeJavascriptInterface("accessibility");
        // 屏蔽 accessibilityTraversal 接口的钩子方法
        webView.removeJavascriptInterface("accessibilityTraversal");
        // The load is asynchronous and its callbacks run on the UI thread, so the error handlers
        // only run after onCreate has created noNetworkView below.
        webView.loadUrl(shareUrl);
        // It is inflated with no parent, then attached to card_container.
        noNetworkView = getLayoutInflater().inflate(R.layout.no_network_h5, null);
        noNetworkView.setVisibility(View.GONE);
        CardView cardViewLayout = findViewById(R.id.card_container);
        cardViewLayout.addView(noNetworkView);
        TextView userName = findViewById(R.id.user_name);
        ImageView userPic = findViewById(R.id.user_pic);
        if (!showUser) {
            userName.setVisibility(View.INVISIBLE);
            userPic.setVisibility(View.INVISIBLE);
        } else {
            HmsLoginInfoTable hmsLoginInfoTable = DataBaseApi.getHmsLoginInfo();
            // With no login info, the name and photo are hidden just as when showUser is false.
            if (hmsLoginInfoTable == null) {
                Logger.warn(false, TAG, "get null hmsLoginInfoTable");
                userName.setVisibility(View.INVISIBLE);
                userPic.setVisibility(View.INVISIBLE);
            } else {
                userName.setText(hmsLoginInfoTable.getDisplayName());
                String photoUri = hmsLoginInfoTable.getPhotoUrl();
                // An empty photo URL shows the default photo directly; otherwise the default photo
                // is used both as the placeholder and as the image shown on error.
                if (TextUtils.isEmpty(photoUri)) {
                    userPic.setImageResource(R.drawable.default_user_photo);
                } else {
                    DeviceImageLoader.loadImageByUrl(userPic, photoUri,
                        R.drawable.default_user_photo, R.drawable.default_user_photo);
                }
            }
        }
        NewTitleView titleContainer = findViewById(R.id.device_info_share_title);
        titleContainer.setBackClickListener(new ShareBackClickListener(this));
        // Both buttons go to onClick, which maps them to share types 0 and 1.
        findViewById(R.id.share_to_wechat).setOnClickListener(this);
        findViewById(R.id.share_to_moments).setOnClickListener(this);
        // A tap on the no-network page hides it and loads the share page again.
        noNetworkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noNetworkView.setVisibility(View.GONE);
                if (webView != null && !TextUtils.isEmpty(shareUrl)) {
                    webView.loadUrl(shareUrl);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            // pauseTimers pauses JavaScript timers for every WebView in the process, not just this
            // one; onResume resumes them.
            webView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
        }
    }

    /**
     * 生成设备信息分享图片并分享
     *
     * @param type 分享类型 0:微信,1朋友圈
     */
    public final void shareDeviceInfo(int type) {
        // Each call builds a new bean, draws shareCard with its shadow into a bitmap and saves it
        // as "devInfoShare" in a fixed sharePic folder on external storage. The bean then gets
        // that full path and a thumbnail.
        shareBean = new ShareBean();
        Bitmap bitmap = new ViewShadowDrawable(shareCard).shadowBitmap;
        String imagePath = null;
        // The block runs once. Its early returns leave the method without sharing anything.
        do {
            try {
                // getCanonicalPath can throw IOException; if it does, the error is logged and no
                // share happens.
                imagePath = new StringBuilder(Environment.getExternalStorageDirectory().getCanonicalPath())
                    .append(File.separator).append("Huawei").append(File.separator).append("SmartHome")
                    .append(File.separator).append("sharePic").toString();
            } catch (IOException exception) {
                Logger.error(true, TAG, "get shareImageDir failed");
                return;
            }
            // If saveBitmap reports failure, no image path or thumbnail is set and nothing is
            // shared.
            if (!ConfigFileReader.saveBitmap(imagePath, "devInfoShare", bitmap)) {
                Logger.error(true, TAG, "create share bitmap failed");
                return;
            }
            shareBean.setImagePath(
                StringUtils2.newBuilderFrom(imagePath).append(File.separator).append("devInfoShare").toString());
            // The thumbnail is the card bitmap scaled to a width of 120.
            shareBean.setThumb(BitmapUtils.scaleToWidth(bitmap, 120.0F));
        } while (false);
        // Type 0 is sent as share channel 1, and type 1 as channel 2. Any other type only logs a
        // warning, even though the image has already been saved.
        if (type == 0) {
            ErrorReporter2.getInstance().share(1, shareBean, true, this);
        } else if (type == 1) {
            ErrorReporter2.getInstance().share(2, shareBean, true, this);
        } else {
            Logger.warn(true, TAG, "No such view requestCode");
        }
    }

    @Override
    public void onClick(View view) {
        // Null views and taps that HomeAppUtils.isFastClick flags as too quick are ignored.
        if (view == null || HomeAppUtils.isFastClick()) {
            return;
        }
        // The same number is the share type and the permission request code, so
        // onRequestPermissionsResult can pass it straight back to shareDeviceInfo.
        int requestCode;
        if (view.getId() == R.id.share_to_wechat) {
            requestCode = 0;
        } else if (view.getId() == R.id.share_to_moments) {
            requestCode = 1;
        } else {
            return;
        }
        if (AppPermissionManager.getInstance().isStorageGranted()) {
            Logger.info(true, TAG, "StorageGranted Granted");
            shareDeviceInfo(requestCode);
        } else {
            // If AppContext2 allows asking, the system request is made and the share continues in
            // onRequestPermissionsResult. Otherwise a prompt dialog is shown whose confirm button
            // goes to StoragePermissionClickListener with the same request code.
            if (AppContext2.isPermissionRequestAllowed()) {
                ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
                return;
            }
            View contentView = LayoutInflater.from(this).inflate(R.layout.permission_goto_setting, null);
            HwTextView contentView1 = contentView.findViewById(R.id.message);
            // The dialog shows only the title, with the message view hidden.
            contentView1.setVisibility(View.GONE);
            HwTextView contentView2 = contentView.findViewById(R.id.title);
            contentView2.setText(R.string.app_permission_storage_reason_title);
            PromptDialogParams gotoSettingsDialogParams = new PromptDialogParams();
            gotoSettingsDialogParams.contentView = contentView;
            gotoSettingsDialogParams.okText = getString(R.string.app_allow);
            gotoSettingsDialogParams.setNegativeText(getString(R.string.app_refuse));
            StoragePermissionClickListener clickListener = new StoragePermissionClickListener(this, requestCode);
            gotoSettingsDialogParams.confirmListener = clickListener;
            gotoSettingsDialogParams.cancelListener = null;
            DialogHelper2.showDialog(this, gotoSettingsDialogParams);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; the request asks for a single permission, so that
        // result is the storage one. An empty result array, as when the request is cancelled,
        // counts as a denial.
        boolean isGranted = grantResults != null && grantResults.length >= 1
            && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (isGranted) {
            shareDeviceInfo(requestCode);
        } else {
            Logger.info(true, TAG, "grant result invalid");
            int targetSdkVersion = Build.VERSION.SDK_INT;
            // On M and above, a denial for which the system no longer shows a rationale leads to a
            // dialog pointing the user to the settings page; other denials are only logged.
            if (targetSdkVersion >= Build.VERSION_CODES.M
                && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                DialogHelper2.showGotoSettingDialog(this, getString(R.string.app_permission_storage_title),
                    getString(R.string.app_permission_storage_reason));
            }
        }
    }

    @Override
    public void onDestroy() {
        // The clients are cleared and the WebView is destroyed before the content layout is
        // emptied and before super.onDestroy. This only happens when contentLayout was found.
        if (contentLayout != null) {
            if (webView != null) {
                webViewClient = null;
                chromeClient = null;
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
            contentLayout.removeAllViews();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess() {
        // Share results are only logged; the screen stays open either way.
        Logger.info(true, TAG, "share onSuccess");
    }

    @Override
    public void onFail() {
        Logger.warn(true, TAG, "share onFail");
    }

    /**
     * h5加载失败处理。
     */
    public class ShareWebViewClient extends BaseWebViewClient {
        public ShareWebViewClient(ShareBackClickListener listener) {
            super();
        }

        /**
         * On M and above, the request-based overload below handles errors, so this one returns
         * there and the error page is not shown twice.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            Logger.warn(true, TAG, "onReceivedError() enter");
            DeviceInfoShareActivity.showErrorPage(DeviceInfoShareActivity.this);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Logger.warn(true, TAG, "onReceivedSslError");
            // The handler and error go to SslHelper; a null error is only logged, and the handler
            // is not called.
            if (error != null) {
                SslHelper.verifyWebViewCertificate(handler, error, DeviceInfoShareActivity.this);
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Requests without a URL are dropped before super is called.
            if (request == null || request.getUrl() == null) {
                return;
            }
            super.onReceivedError(view, request, error);
            // Failures of subresources such as images or scripts are passed to super but do not
            // replace the page; only main-frame failures show the no-network view.
            if (!request.isForMainFrame()) {
                return;
            }
            Logger.warn(true, TAG, "onReceivedError() begin");
            DeviceInfoShareActivity.showErrorPage(DeviceInfoShareActivity.this);
        }
    }
}
