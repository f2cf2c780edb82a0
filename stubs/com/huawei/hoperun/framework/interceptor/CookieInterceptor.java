// Stand-in for the hoperun framework CookieInterceptor (not served as a jar): only what this app calls.
package com.huawei.hoperun.framework.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps the cookies each host sets and sends them back to it. A 401 answer means the login cookie
 * is no longer valid, which the subclass handles.
 */
public abstract class CookieInterceptor implements Interceptor {
    private static final String PREFS_NAME = "hoperun_cookies";

    private static final int UNAUTHORIZED = 401;

    private final SharedPreferences mPreferences;

    public CookieInterceptor(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Called when the server no longer accepts the login cookie.
     */
    public abstract void euidInvalidHandle();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String host = request.url().host();
        String cookies = mPreferences.getString(host, "");
        if (!TextUtils.isEmpty(cookies) && request.header("Cookie") == null) {
            request = request.newBuilder().header("Cookie", cookies).build();
        }
        Response response = chain.proceed(request);
        List<String> setCookies = response.headers("Set-Cookie");
        if (!setCookies.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (String setCookie : setCookies) {
                String pair = setCookie.split(";", 2)[0].trim();
                if (!pair.isEmpty()) {
                    builder.append(builder.length() == 0 ? "" : "; ").append(pair);
                }
            }
            mPreferences.edit().putString(host, builder.toString()).apply();
        }
        if (response.code() == UNAUTHORIZED) {
            euidInvalidHandle();
        }
        return response;
    }
}
