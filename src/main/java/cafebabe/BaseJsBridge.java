package cafebabe;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * The base of the JavaScript bridges of the H5 pages: it holds the page's web view and the page
 * address, adds itself to the web view as the page script's bridge, and calls back into the page's
 * script. The activity is the page's; the subclass keeps it.
 */
public class BaseJsBridge {
    private static final String TAG = "BaseJsBridge";

    /**
     * The name of the bridge in the page's script.
     */
    public static final String JS_NAME = "hilink";

    public WebView webView;

    /**
     * The address of the page the bridge serves.
     */
    public String bridgeName;

    public BaseJsBridge(Activity activity, WebView webView, String bridgeName) {
        this.webView = webView;
        this.bridgeName = bridgeName;
        if (webView != null) {
            // The page's script reaches the bridge under "hilink", the name the app's device web
            // pages give their bridges.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(this, JS_NAME);
        }
    }

    /**
     * Runs a "javascript:" address in the page, on the web view's thread.
     *
     * @param script the javascript: address
     */
    public void loadJs(final String script) {
        final WebView view = webView;
        if (view == null || TextUtils.isEmpty(script)) {
            AppLogger.warn(true, TAG, "loadJs: no web view or script");
            return;
        }
        view.post(() -> view.loadUrl(script));
    }

    /**
     * Calls the page's callback function with a text argument.
     *
     * @param callback name of the page's function
     * @param data its argument
     */
    public void callbackJsResult(String callback, String data) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }
        loadJs("javascript:" + callback + "('" + escapeForScript(data) + "')");
    }

    /**
     * Writes quotes, backslashes, percent signs and line breaks as unicode escapes, so the text
     * stays one string argument and the page receives it unchanged.
     */
    static String escapeForScript(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (ch == '\\' || ch == '\'' || ch == '"' || ch == '%' || ch < 0x20 || ch == '\u2028'
                    || ch == '\u2029') {
                builder.append(String.format("\\u%04x", (int) ch));
            } else {
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /**
     * Calls the page's callback function with a result code.
     *
     * @param resultCode result code
     * @param callback name of the page's function
     */
    public void callbackResult(int resultCode, String callback) {
        callbackJsResult(callback, String.valueOf(resultCode));
    }

    /**
     * Drops the page's web view; no script runs after this.
     */
    public void destroy() {
        webView = null;
    }
}
