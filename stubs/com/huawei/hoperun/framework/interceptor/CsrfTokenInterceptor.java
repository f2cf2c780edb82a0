// Stand-in for the hoperun framework CsrfTokenInterceptor (not served as a jar): only what this app calls.
package com.huawei.hoperun.framework.interceptor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends back the CSRF token the server last gave, in the same header.
 */
public class CsrfTokenInterceptor implements Interceptor {
    private static final String PREFS_NAME = "hoperun_csrf";

    private static final String HEADER = "CsrfToken";

    private final SharedPreferences mPreferences;

    public CsrfTokenInterceptor(Context context) {
        mPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = mPreferences.getString(HEADER, "");
        if (!TextUtils.isEmpty(token)) {
            request = request.newBuilder().header(HEADER, token).build();
        }
        Response response = chain.proceed(request);
        String newToken = response.header(HEADER);
        if (!TextUtils.isEmpty(newToken)) {
            mPreferences.edit().putString(HEADER, newToken).apply();
        }
        return response;
    }
}
