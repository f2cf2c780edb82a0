/*
 * Preloads the control web pages of H5-type devices so they are already rendered when opened.
 * Binding the service outside the global region starts PreloadTask. Its background step picks up
 * to five devices of the current home whose profile UI type is "H5". Its main-thread step builds
 * one OnDrawWebView per device, loads the cloud H5 host followed by the profile URI, and stores
 * the view in webViews under the device ID. Clients reach the instance through PreloadBinder, and
 * onDestroy stops and destroys every stored view.
 */
package com.huawei.app.devicecontrol.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cafebabe.BaseWebViewClient;
import cafebabe.CertificateUtil2;
import cafebabe.DeviceStatistic;
import cafebabe.JsonUtil3;
import cafebabe.AppLogger;
import cafebabe.PreloadWebChromeClient;

import com.huawei.app.devicecontrol.view.OnDrawWebView;
import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.deviceprofile.DeviceProfileConfig;
import com.huawei.hilink.framework.kit.entity.deviceprofile.UriInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.homeservice.manager.device.DeviceProfileManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the preloaded views for as long as the service lives; a bound caller looks a view up in
 * webViews by device ID.
 */
public class H5PreloadService extends Service {
    public static final String TAG = H5PreloadService.class.getSimpleName();
    /**
     * Keyed by device ID; a later put for the same device replaces the earlier web view. The web
     * views in the map are destroyed and removed when the service is destroyed.
     */
    public Map<String, OnDrawWebView> webViews = new HashMap<>(10);

    @Override
    public IBinder onBind(Intent intent) {
        // Each call to onBind in the home region starts a new PreloadTask. The binder is returned
        // in both regions, so a bound client always gets the service instance.
        if (!CustCommUtil.isGlobalRegion()) {
            new PreloadTask().execute();
        }
        return new PreloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Outside the home region the service stops itself at once. A bind that arrives anyway
        // does not start the preload task.
        if (CustCommUtil.isGlobalRegion()) {
            stopSelf();
        }
    }

    @Override
    public void onDestroy() {
        // stopLoading cancels any load still in progress before the view is destroyed, and null
        // entries are skipped.
        for (OnDrawWebView webView : webViews.values()) {
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
        }
        // Clearing the map drops the references, so no destroyed view can be looked up afterwards.
        webViews.clear();
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * A plain local Binder, so getService works only for clients in the same process; it hands
     * back this service object itself.
     */
    public class PreloadBinder extends Binder {
        public H5PreloadService getService() {
            return H5PreloadService.this;
        }
    }

    /**
     * All type parameters are Object: doInBackground returns the ArrayList from getH5Devices, and
     * onPostExecute converts it back with DeviceStatistic.castList.
     */
    public class PreloadTask extends AsyncTask<Object, Object, Object> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Runs on a worker thread, so the database queries in getH5Devices stay off the main
            // thread; the 5 caps how many pages are preloaded.
            return H5PreloadService.this.getH5Devices(5);
        }

        @Override
        public void onPostExecute(Object result) {
            // onPostExecute runs on the main thread, which is where every WebView here is created
            // and driven.
            if (result == null) {
                return;
            }
            List<DeviceInfoTable> deviceInfoTableList = (List<DeviceInfoTable>) DeviceStatistic.castList(result,
                    DeviceInfoTable.class);
            if (deviceInfoTableList == null || deviceInfoTableList.isEmpty()) {
                return;
            }
            DeviceProfileConfig deviceProfileConfig;
            String h5Url;
            OnDrawWebView webView;
            for (DeviceInfoTable infoTable : deviceInfoTableList) {
                if (infoTable == null) {
                    continue;
                }
                // The stored device JSON is parsed again to look up the profile. If the config or
                // its URI info is missing, getH5Url yields an empty string and the view loads the
                // bare cloud H5 host.
                deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(JsonUtil3.parseObject(infoTable
                        .getDeviceInfo(),
                        AiLifeDeviceEntity.class));
                h5Url = IotHostManager.getInstance().getCloudUrlH5()
                        + H5PreloadService.this.getH5Url(deviceProfileConfig);
                webView = new OnDrawWebView(H5PreloadService.this.getApplicationContext());
                H5PreloadService.this.initWeb(webView);
                // 本地文件页面不开启JavaScript
                if (h5Url.startsWith("file://")) {
                    webView.getSettings().setJavaScriptEnabled(false);
                } else {
                    webView.getSettings().setJavaScriptEnabled(true);
                }
                webView.loadUrl(h5Url);
                webView.setWebViewClient(new PreloadWebViewClient());
                webView.setWebChromeClient(new PreloadWebChromeClient(H5PreloadService.this));
                webViews.put(infoTable.getDeviceId(), webView);
            }
        }
    }

    public ArrayList getH5Devices(int h5SIZE) {
        // Reads the current home's devices ordered by timestamp; the stored "last_id" value and
        // currentHomeId are passed to the database helper as they are.
        String currentHomeId = DataBaseApi.getCurrentHomeId();
        ArrayList<DeviceInfoTable> devices = HomeDataBaseApi.getDevicesOrderbyTimestamp(
                DataBaseApi.getInternalStorage("last_id"),
                currentHomeId);

        // With no devices a new empty list comes back, never null, so PreloadTask stops at its
        // isEmpty check.
        if (devices == null || devices.isEmpty()) {
            return new ArrayList<>(0);
        }
        ArrayList<DeviceInfoTable> h5List = new ArrayList<>(10);
        for (DeviceInfoTable infoTable : devices) {
            if (infoTable == null) {
                continue;
            }
            // The limit is checked before the next entry is examined. With h5SIZE 5 and seven H5
            // devices, the sixth pass finds size 5, logs, and returns the first five in the order
            // read. If exactly five are found and no entries remain, the loop ends without the
            // log.
            if (h5List.size() >= h5SIZE) {
                AppLogger.error(true, TAG, "H5List size is overflow ");
                return h5List;
            }
            // 查询出H5的设备列表
            AiLifeDeviceEntity entity = JsonUtil3.parseObject(infoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
            // A device counts as H5 only when its JSON parses, it carries device info with a
            // non-empty product ID, and that product's profile reports UI type exactly "H5". Any
            // missing step leaves isH5 false and the device is skipped.
            boolean isH5 = false;
            if (entity != null) {
                DeviceInfoEntity deviceInfo = entity.getDeviceInfo();
                if (deviceInfo != null) {
                    String productId = deviceInfo.getProductId();
                    if (!TextUtils.isEmpty(productId)) {
                        DeviceProfileConfig deviceProfileConfig = DeviceProfileManager.getDeviceProfileConfig(productId);
                        String type = null;
                        if (deviceProfileConfig != null) {
                            type = deviceProfileConfig.getUiType();
                        }
                        if (TextUtils.equals(type, "H5")) {
                            isH5 = true;
                        }
                    }
                }
            }

            if (isH5) {
                h5List.add(infoTable);
            }
        }
        return h5List;
    }

    public String getH5Url(DeviceProfileConfig deviceProfileConfig) {
        // Falls back to an empty string rather than null, so the caller's concatenation always
        // yields the cloud H5 host plus whatever URI was found.
        String h5Url = "";
        if (deviceProfileConfig != null) {
            UriInfo uriInfo = deviceProfileConfig.getUriInfo();
            if (uriInfo != null) {
                h5Url = uriInfo.getUri();
            }
        }
        return h5Url;
    }

    private void initWeb(WebView mWebView) {
        // Turns off file, content and geolocation access and password saving, then tunes
        // rendering. Wide viewport with overview mode fits the page to the screen width, DOM
        // storage is on for page scripts, and the app cache is capped at 64 * 1024 = 65536 bytes.
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setSavePassword(false);
        webSetting.setAllowFileAccess(false);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowContentAccess(false);
        webSetting.setGeolocationEnabled(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setSupportZoom(false);
        webSetting.setSavePassword(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAppCacheEnabled(true);
        webSetting.setAppCacheMaxSize(64 * 1024);
    }

    /**
     * Mostly defers to BaseWebViewClient; the overrides that change behaviour are the ones for SSL
     * errors, page finish and URL loading.
     */
    public class PreloadWebViewClient extends BaseWebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The handler is passed to CertificateUtil2, which decides whether the load goes on
            // after a certificate error.
            if (error != null) {
                CertificateUtil2.verifyWebViewCertificate(handler, error, H5PreloadService.this);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (view != null) {
                // History is cleared each time a page finishes, so the view keeps no back stack of
                // earlier pages.
                view.clearHistory();
                super.onPageFinished(view, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded inside this same view; returning true tells WebView the
            // app has handled the URL, so WebView does not process it itself.
            if (view != null) {
                view.loadUrl(url);
            }
            return true;
        }
    }
}
