/*
 * Watches each navigation of the authorization page. A URL starting with the activity's redirect
 * address is taken over: the pending callback held by the AuthorizeManager singleton gets the
 * whole URL with an empty second argument, the activity finishes, and the WebView does not load
 * the URL. Any other URL loads normally.
 */
package sdk.internal.core.auth;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jd.smartcloudmobilesdk.authorize.AuthorizeActivity;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeCallback;
import com.jd.smartcloudmobilesdk.authorize.AuthorizeManager;

/**
 * Ends the authorization activity when the page goes to the redirect address, handing that address
 * to the pending callback.
 */
public class AuthWebViewClient extends WebViewClient {
    public final AuthorizeActivity activity;

    public AuthWebViewClient(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // This is a prefix match, so a query appended after the redirect address still matches. A
        // null redirect address or a null URL never matches.
        if (activity.redirectUri != null && url != null && url.startsWith(activity.redirectUri)) {
            AuthorizeCallback callback = AuthorizeManager.getInstance().callback;
            if (callback != null) {
                callback.onResponse(url, "");
            }
            activity.finish();
            return true;
        }
        return false;
    }
}
