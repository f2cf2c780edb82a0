package cafebabe;

import android.webkit.WebView;

/**
 * 暂停WebView的定时器
 *
 */
public class WebViewPauseTask implements Runnable {
    public final WebViewPage.PageHolder pageHolder;

    public WebViewPauseTask(WebViewPage.PageHolder holder) {
        this.pageHolder = holder;
    }

    @Override
    public void run() {
        // pauseTimers pauses timers for every WebView in the process, not just this one.
        WebView webView = this.pageHolder.owner.webView;
        if (webView != null) {
            webView.pauseTimers();
        }
    }
}
