/*
 * Checks AuthorizeFragment's web consent flow. authorize loads a page whose query carries the
 * client id and the redirect URI, and the fragment's WebViewClient then watches each navigation. A
 * redirect with an access_token after '#' gives onSuccess the token, one without a token gives
 * onFailure "no access token", and other URLs are left to the WebView. A third test detaches and
 * reattaches the fragment and checks that the rebuilt view holds a live WebView with the consent
 * page loaded.
 */
package com.jd.smartcloudmobilesdk.authorize;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AuthorizeFragmentTest {
    /**
     * result[0] holds the token from onSuccess and result[1] the message from onFailure. JUnit
     * makes a new test instance per method, so both start null.
     */
    private final String[] result = new String[2];

    private final AuthTokenCallback callback = new AuthTokenCallback() {
        @Override
        public void onSuccess(AuthToken authToken) {
            result[0] = authToken.accessToken;
        }

        @Override
        public void onFailure(String message) {
            result[1] = message;
        }
    };

    private AuthorizeFragment show() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeFragment fragment = AuthorizeFragment.newInstance();
        // commitNow runs the add at once, so the fragment's view and webView exist when the helper
        // returns.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void authorizeLoadsTheConsentPageAndTheRedirectHandsBackTheToken() {
        AuthorizeFragment fragment = show();
        fragment.authorize("key1", "app://done", "s", callback);

        WebView webView = fragment.webView;
        // Robolectric records the last loadUrl call, and parsing it as a Uri lets the test read
        // single query parameters.
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("key1", loaded.getQueryParameter("client_id"));
        assertEquals("app://done", loaded.getQueryParameter("redirect_uri"));

        assertTrue(shadowOf(webView).getWebViewClient()
            .shouldOverrideUrlLoading(webView, "app://done#access_token=t1&uid=u1"));
        assertEquals("t1", result[0]);
        assertNull(result[1]);
    }

    @Test
    public void redirectWithoutATokenFailsAndOtherPagesStayInTheView() {
        AuthorizeFragment fragment = show();
        fragment.authorize("key1", "app://done", "s", callback);
        WebView webView = fragment.webView;

        // A false result lets the WebView load an ordinary page, and no callback fires for it.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/login"));
        // This redirect carries only an error query and no access_token, so the callback gets the
        // failure message and no token.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "app://done?error=denied");
        assertNull(result[0]);
        assertEquals("no access token", result[1]);
    }

    @Test
    public void aViewRecreatedFromTheBackStackGetsALiveWebView() {
        AuthorizeFragment fragment = show();
        fragment.authorize("key1", "app://done", "s", callback);

        // Detach tears down the fragment's view and attach builds it again, as a return from the
        // back stack would.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();

        // The webView field must refer to the new view's WebView, not to one destroyed with the
        // old view. It is expected to have loaded the consent page again.
        assertFalse(shadowOf(fragment.webView).wasDestroyCalled());
        assertEquals("key1", Uri.parse(shadowOf(fragment.webView).getLastLoadedUrl()).getQueryParameter("client_id"));
    }
}
