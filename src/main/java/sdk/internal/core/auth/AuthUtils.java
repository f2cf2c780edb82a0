/*
 * Builds the authorization address that a web view prepared by setupWebView opens. It then turns
 * the address that view is redirected to into an AuthToken, which is reported as a success only
 * when a non-empty access token is found. The cached value is encoded by CacheCodec and stored
 * under digested names, so it can be read back only through the same digests. The byte helpers
 * stand apart from this flow and share no state with it.
 */
package sdk.internal.core.auth;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jd.smartcloudmobilesdk.authorize.AuthToken;
import com.jd.smartcloudmobilesdk.authorize.AuthTokenCallback;
import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.utils.Constant;
import com.google.gson.Gson;

import sdk.internal.core.util.CacheCodec;
import sdk.internal.core.util.DigestUtil;

import java.util.Locale;

/**
 * The authorization page: its address, its web view settings, and reading the token from the
 * address it redirects to. A token is cached for AuthorizeManager as "json&&&saveTime". Also the
 * byte helpers that read a device's BLE advertisement.
 */
public final class AuthUtils {
    private static final String AUTHORIZE_PATH = "/oauth2/authorize";

    private AuthUtils() {
    }

    public static void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
    }

    public static String buildAuthorizeUrl(String appKey, String redirectUri, String state, String loginType,
        String phoneNumber, String screenMatch) {
        // Each value is appended as an encoded query parameter, so a redirect address that
        // contains its own "?" or "&" stays a single value.
        return Uri.parse(Constant.SERVER_ADDRESS + AUTHORIZE_PATH).buildUpon()
            .appendQueryParameter("response_type", "token")
            .appendQueryParameter("client_id", appKey)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("state", state)
            .appendQueryParameter("login_type", loginType)
            .appendQueryParameter("phone_number", phoneNumber)
            .appendQueryParameter("screen_match", screenMatch)
            .build().toString();
    }

    public static String getCachedValue(Context context, String fileName, String key, String defaultValue) {
        // Returns defaultValue when the file has no entry for key.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Reads the token from the redirect address (query or fragment), caches it and reports it.
     */
    public static void handleAuthResult(String redirectUri, String url, String desc, AuthTokenCallback callback) {
        if (callback == null) {
            return;
        }
        // The redirect must start with redirectUri; any other address, or a null, counts as a
        // cancel and reports desc when it is non-empty.
        if (url == null || redirectUri == null || !url.startsWith(redirectUri)) {
            callback.onFailure(TextUtils.isEmpty(desc) ? "authorization cancelled" : desc);
            return;
        }
        Uri uri = Uri.parse(url);
        if (uri.getFragment() != null) {
            uri = Uri.parse("?" + uri.getFragment());
        }
        AuthToken token = new AuthToken();
        token.accessToken = uri.getQueryParameter("access_token");
        token.refreshToken = uri.getQueryParameter("refresh_token");
        token.expiresIn = uri.getQueryParameter("expires_in");
        token.uid = uri.getQueryParameter("uid");
        token.userNick = uri.getQueryParameter("user_nick");
        token.avatar = uri.getQueryParameter("avatar");
        token.time = uri.getQueryParameter("time");
        // Without an access token nothing is cached and only the failure is reported.
        if (TextUtils.isEmpty(token.accessToken)) {
            callback.onFailure(TextUtils.isEmpty(desc) ? "no access token" : desc);
            return;
        }
        Context context = JDSmartSDK.getInstance().getContext();
        // Without an initialised SDK the token is not cached but is still reported.
        if (context != null) {
            String value = CacheCodec.encode(new Gson().toJson(token) + "&&&" + System.currentTimeMillis());
            // Both the file name and the key are digests, and the key includes SERVER_ADDRESS, so
            // a token is stored per server address.
            context.getSharedPreferences(DigestUtil.digest("authorize"), Context.MODE_PRIVATE).edit()
                .putString(DigestUtil.digest("authToken:" + Constant.SERVER_ADDRESS), value).apply();
        }
        callback.onSuccess(token);
    }

    /**
     * Returns the bytes in reverse order: the device sends its advertised fields little-endian.
     */
    public static byte[] transformBytes(byte[] bytes) {
        // Builds a new array and leaves the input untouched: {1, 2, 3} gives {3, 2, 1}.
        byte[] reversed = new byte[bytes.length];
        for (int index = 0; index < bytes.length; index++) {
            reversed[index] = bytes[bytes.length - 1 - index];
        }
        return reversed;
    }

    /**
     * Writes the bytes as a MAC address: {0x12, 0xAB, ...} gives "12:AB:...".
     */
    public static String toMacString(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte value : bytes) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            // The mask turns the byte into 0–255, so 0xAB prints "AB"; an empty array gives "".
            builder.append(String.format(Locale.ROOT, "%02X", value & 0xFF));
        }
        return builder.toString();
    }
}
