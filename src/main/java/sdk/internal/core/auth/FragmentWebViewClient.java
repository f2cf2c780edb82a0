/*
 * A URL starting with the fragment's redirect address goes whole to the fragment's own callback,
 * with an empty second argument, and is not loaded. This client does not close the fragment, so
 * the page stays where it was.
 */
package sdk.internal.core.auth;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.smartcloudmobilesdk.authorize.AuthorizeFragment;

/**
 * Hands the redirect address of the authorization page to the fragment's callback.
 */
public class FragmentWebViewClient extends WebViewClient {
    public final AuthorizeFragment fragment;

    public FragmentWebViewClient(AuthorizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (fragment.redirectUri != null && url != null && url.startsWith(fragment.redirectUri)) {
            if (fragment.callback != null) {
                fragment.callback.onResponse(url, "");
            }
            return true;
        }
        return false;
    }
}
