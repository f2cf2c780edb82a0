package cafebabe;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.util.R;

public class PayUrlHandler {
    public static final Object LOCK = new Object();
    public static volatile PayUrlHandler instance;

    /**
     * PayUrlHandler
     *
     * @return PayUrlHandler
     */
    public static PayUrlHandler getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the lock
        // visible to threads that read it without locking.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new PayUrlHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Opens a WeChat or Alipay payment url.
     *
     * @param webView      web
     * @param url          pay url
     * @param activity     activity
     * @return true is pay url
     */
    public boolean openPayUrl(Activity activity, WebView webView, String url) {
        boolean isPayUrl = false;

        boolean isOverSea = false;
        Context mContext = AppContextHelper.getAppContext();
        if (mContext != null) {
            // The user counts as oversea only when the country_code entry is exactly "OVERSEA"; a
            // missing entry reads as "" and processing goes on.
            SharedPreferences preferences = mContext.getSharedPreferences("NewCountryCode", 0);
            if (preferences != null) {
                String value = preferences.getString("country_code", "");
                isOverSea = "OVERSEA".equals(value);
            }
        }
        if (isOverSea) {
            return isPayUrl;
        }

        //Security hardening
        if (webView != null) {
            // These settings are applied on each non-oversea call, whether or not the url turns
            // out to be a payment link.
            webView.getSettings().setSavePassword(false);
            webView.getSettings().setAllowFileAccess(false);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setGeolocationEnabled(false);
            webView.getSettings().setAllowContentAccess(false);
        }

        if (url != null && url.startsWith("weixin://")) {
            try {
                Uri uri = Uri.parse(url);
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 10001);
                ToastUtil.showShortText(activity, activity.getString(R.string.vmall_jump_to_weichat));
            } catch (ActivityNotFoundException e) {
                AppLogger.error(true, "pc2", new Object[]{activity.getString(R.string.IDS_plugin_skytone_no_install_wx)});
                ToastUtil.showShortNotice(activity, activity.getString(R.string.IDS_plugin_skytone_no_install_wx));
            }
            isPayUrl = true;
        } else if (activity != null && webView != null && AppInstallChecker.getInstance().isAppInstalled("com.eg.android.AlipayGphone")) {
            PayTask payTask = new PayTask(activity);
            String orderInfo = payTask.fetchOrderInfoFromH5PayUrl(url);
            if (!TextUtils.isEmpty(orderInfo)) {
                ToastUtil.showShortText(activity, activity.getString(R.string.vmall_jump_to_alipay));
                // The payment work runs on a background executor, and PayRunnable receives the
                // task, url, activity and WebView.
                BackgroundTaskExecutor.execute(new PayRunnable(this, payTask, url, activity, webView));
                isPayUrl = true;
            }
        }
        return isPayUrl;
    }
}
