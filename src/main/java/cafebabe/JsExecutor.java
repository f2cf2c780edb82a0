package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.AddThirdDeviceOauthActivity;

/**
 * Runs a "javascript:" call in the third-party auth page's web view on the UI thread (e.g. the
 * page's retry() after a network retry).
 */
public class JsExecutor implements Runnable {
    private final AddThirdDeviceOauthActivity activity;

    private final String script;

    public JsExecutor(AddThirdDeviceOauthActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        if (activity.mWebView != null) {
            activity.mWebView.loadUrl(script);
        }
    }
}
