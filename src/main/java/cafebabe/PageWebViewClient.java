package cafebabe;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client of a page a {@link WebPageLoader} loads: a failed load of the page itself
 * is handed to the loader.
 */
public class PageWebViewClient extends WebViewClient {
    private final WebPageLoader loader;

    public PageWebViewClient(WebPageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        WebPageLoader.onReceivedError(loader, request);
    }
}
