package cafebabe;

import android.webkit.SslErrorHandler;

/**
 * The WebView's SSL error handler and the listener told of a failed certificate check.
 */
public class WebViewSslCallback {
    public final SslErrorHandler handler;

    public final VerifyCallback listener;

    public WebViewSslCallback(SslErrorHandler handler, VerifyCallback listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
