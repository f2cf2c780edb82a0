package cafebabe;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView and link helpers of the FAQ detail page.
 */
public final class WebUtil {
    private static final String TAG = "WebUtil";

    private WebUtil() {
    }

    /**
     * Settings of the knowledge page's WebView: its scripts run (the page calls the app through
     * its JavaScript interface) and keep their storage.
     */
    public static void initWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * Opens the link in the browser. isLocalPage marks a page of a device on the local network
     * (the router's own page); both kinds open the same way.
     */
    public static void openUrl(Context context, String url, boolean isLocalPage) {
        if (context == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Logger2.warn(true, TAG, "no browser for the link");
        }
    }

    /**
     * Stops and frees the page's WebView when the page goes.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
