package cafebabe;

import android.webkit.WebView;

/**
 * 恢复WebView的定时器
 *
 */
public class WebViewResumeTask implements Runnable {
    public final HmsLiteSignInHelper owner;

    public WebViewResumeTask(HmsLiteSignInHelper owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // resumeTimers resumes timers for every WebView in the process, the pair of pauseTimers.
        WebView webView = this.owner.webView;
        if (webView != null) {
            webView.resumeTimers();
        }
    }
}
