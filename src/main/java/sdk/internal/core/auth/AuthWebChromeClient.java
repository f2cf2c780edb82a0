package sdk.internal.core.auth;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jd.smartcloudmobilesdk.authorize.AuthorizeActivity;

/**
 * Shows the page title of the authorization page as the activity title.
 */
public class AuthWebChromeClient extends WebChromeClient {
    public final AuthorizeActivity activity;

    public AuthWebChromeClient(AuthorizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
    }
}
