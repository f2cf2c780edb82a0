package com.huawei.smarthome.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import cafebabe.Assertion;
import cafebabe.DeepLinkParser;
import cafebabe.DeepLinkRoute;
import cafebabe.AppLogger;
import cafebabe.LoginRequiredAssertion;
import cafebabe.MethodMarker;
import cafebabe.MethodTag;

import com.huawei.smarthome.common.lib.utils.SafeIntent;
import com.huawei.smarthome.homecommon.ui.base.BaseActivity;
import com.huawei.smarthome.login.deeplink.definition.AssertionArray;
import com.huawei.smarthome.login.deeplink.implement.DeepLinkDispatcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Deep link entry: opens the dispatcher method whose {@link DeepLinkRoute} matches the link of the
 * starting intent (scheme, host and path, then each named query parameter), and closes.
 */
public class DeepLinkActivity extends BaseActivity {
    public static final String TAG = DeepLinkActivity.class.getSimpleName();

    /**
     * A route parameter with this value matches a link that does not carry the parameter.
     */
    private static final String ABSENT_VALUE = "NULL";

    public final DeepLinkDispatcher dispatcher = new DeepLinkDispatcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent == null ? null : new SafeIntent(intent).getData();
        if (uri == null) {
            AppLogger.warn(true, TAG, "deep link uri is null");
        } else {
            dispatch(uri);
        }
        finish();
    }

    /**
     * Runs the first dispatcher route the link matches; returns false when none matches.
     */
    public final boolean dispatch(Uri uri) {
        Bundle bundle = DeepLinkParser.parseQueryBundle(uri.toString());
        // the routes also read what the starting intent carries (a shared file's stream)
        Bundle extras = new SafeIntent(getIntent()).getExtras();
        if (extras != null) {
            bundle.putAll(extras);
        }
        for (Method method : DeepLinkDispatcher.class.getMethods()) {
            DeepLinkRoute route = method.getAnnotation(DeepLinkRoute.class);
            if (route == null || !isRouteMatched(route, uri, bundle)) {
                continue;
            }
            if (!isRulePassed(method, bundle)) {
                AppLogger.warn(true, TAG, "route rules not passed: ", method.getName());
                return false;
            }
            try {
                // The dispatcher's marked method (dispatchForRouteBefore) runs before the route.
                for (Method before : DeepLinkDispatcher.class.getMethods()) {
                    if (before.getAnnotation(MethodMarker.class) != null) {
                        before.invoke(dispatcher, this, bundle);
                    }
                }
                method.invoke(dispatcher, this, bundle);
                return true;
            } catch (IllegalAccessException | InvocationTargetException exception) {
                AppLogger.error(true, TAG, "dispatch failed: ", method.getName());
                return false;
            }
        }
        AppLogger.warn(true, TAG, "no route for the deep link");
        return false;
    }

    /**
     * Checks the rules a route names. Only the sign-in rule can be checked here; a route naming
     * another rule (region) stays closed rather than running unchecked.
     */
    private boolean isRulePassed(Method method, Bundle bundle) {
        AssertionArray array = method.getAnnotation(AssertionArray.class);
        Assertion single = method.getAnnotation(Assertion.class);
        Assertion[] rules = array != null ? array.value() : single != null ? new Assertion[]{single} : new Assertion[0];
        for (Assertion rule : rules) {
            if (rule.value() != LoginRequiredAssertion.class || !new LoginRequiredAssertion().check(this, bundle)) {
                return false;
            }
        }
        return true;
    }

    private static boolean isRouteMatched(DeepLinkRoute route, Uri uri, Bundle bundle) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        String link = uri.getScheme() + "://" + uri.getHost() + path;
        if (!trimSlash(route.route()).equalsIgnoreCase(trimSlash(link))) {
            return false;
        }
        for (MethodTag tag : route.params()) {
            String value = bundle.getString(tag.name());
            if (ABSENT_VALUE.equals(tag.value())) {
                if (!TextUtils.isEmpty(value)) {
                    return false;
                }
            } else if (TextUtils.isEmpty(value)
                    || (!TextUtils.isEmpty(tag.value()) && !TextUtils.equals(tag.value(), value))) {
                return false;
            }
        }
        return true;
    }

    private static String trimSlash(String text) {
        return text.endsWith("/") ? text.substring(0, text.length() - 1) : text;
    }
}
