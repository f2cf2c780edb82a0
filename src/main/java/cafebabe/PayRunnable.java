package cafebabe;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;

/**
 * Run off the main thread by {@link PayUrlHandler} once a web page's payment URL was handed to the
 * payment app: starts the payment of that URL and, when the payment answers with a page to go
 * back to, loads it in the web view on the main thread.
 */
public class PayRunnable implements Runnable {
    private static final String TAG = "PayRunnable";

    private final PayUrlHandler handler;

    private final PayTask payTask;

    private final String url;

    private final Activity activity;

    private final WebView webView;

    public PayRunnable(PayUrlHandler handler, PayTask payTask, String url, Activity activity, WebView webView) {
        this.handler = handler;
        this.payTask = payTask;
        this.url = url;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void run() {
        boolean isPaying = payTask.payInterceptorWithUrl(url, true, new H5PayCallback() {
            @Override
            public void onPayResult(H5PayResultModel result) {
                String returnUrl = result == null ? null : result.getReturnUrl();
                if (TextUtils.isEmpty(returnUrl)) {
                    AppLogger.info(true, TAG, "pay result without return url");
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl(returnUrl);
                    }
                });
            }
        });
        // Not taken as an order by the payment app: nothing is paid and the page stays as it is.
        if (!isPaying) {
            AppLogger.warn(true, TAG, "pay url not taken as an order");
        }
    }
}
