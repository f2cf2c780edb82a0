package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.securitygateway.SevenPlayAdvicesActivity;

/**
 * Runs a script in the page of the play advice screen; posted to the UI thread, where the WebView
 * has to be used.
 */
public class H5ScriptRunnable implements Runnable {
    public final SevenPlayAdvicesActivity activity;

    public final String script;

    public H5ScriptRunnable(SevenPlayAdvicesActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override
    public void run() {
        if (activity.mPlayWebView != null && !activity.isFinishing()) {
            activity.mPlayWebView.evaluateJavascript(script, null);
        }
    }
}
