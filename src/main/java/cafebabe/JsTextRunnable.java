/*
 * Runs a store-page script in the web view when posted, with no result callback. It does nothing
 * if the web view is absent or the script is null or empty.
 */
package cafebabe;

import com.huawei.smarthome.activity.VmallDetailActivity;

/**
 * Runs a script of the store page in its web view.
 */
public class JsTextRunnable implements Runnable {
    public final VmallDetailActivity activity;

    public final String script;

    public JsTextRunnable(VmallDetailActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        if (activity.mWebView != null && script != null && !script.isEmpty()) {
            activity.mWebView.evaluateJavascript(script, null);
        }
    }
}
