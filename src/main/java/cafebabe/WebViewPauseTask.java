/*
 * When run, pauses WebView timers through the helper's WebView, which is read at run time. Nothing
 * happens while it is null.
 */
package cafebabe;

import android.webkit.WebView;

/**
 * 暂停WebView的定时器
 *
 */
public class WebViewPauseTask implements Runnable {
    public final HmsLiteSignInHelper owner;

    public WebViewPauseTask(HmsLiteSignInHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        WebView webView = this.owner.webView;
        if (webView != null) {
            webView.pauseTimers();
        }
    }
}
