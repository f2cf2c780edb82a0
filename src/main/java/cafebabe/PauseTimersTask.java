/*
 * Runnable that pauses the owner's WebView timers, which per WebView.pauseTimers affects all
 * WebViews in the process.
 */
package cafebabe;

import android.webkit.WebView;

public class PauseTimersTask implements Runnable {
    public final LiteAccountManager owner;

    public PauseTimersTask(LiteAccountManager owner) {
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
