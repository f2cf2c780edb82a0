package cafebabe;

import android.webkit.WebViewClient;

/**
 * The common base of the app's web page clients. It keeps the platform's behaviour, which cancels
 * a page load on an SSL error unless a subclass decides otherwise; the subclasses add the
 * handling of their page.
 */
public class BaseWebViewClient extends WebViewClient {
}
