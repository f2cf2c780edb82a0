// Stand-in for the hwcloudjs JsClientApi (not served as a jar): only what this app calls.
package com.huawei.hwcloudjs;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A JS bridge: each registered API class is put into a WebView as a JavaScript object named after
 * the class, and activity results are handed to the API objects that want them.
 */
public final class JsClientApi {
    private static final String TAG = "JsClientApi";

    private static final Set<Class<?>> API_CLASSES = new CopyOnWriteArraySet<>();

    private static final Map<String, Bridge> BRIDGES = new LinkedHashMap<>();

    private static volatile String sJsUrl;

    private static int sNextId = 1;

    private JsClientApi() {
    }

    /**
     * An API object that wants activity and permission results.
     */
    public interface ActivityResultHandler {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void registerJsApi(Class<?> apiClass) {
        API_CLASSES.add(apiClass);
    }

    /**
     * Sets the address of the JS SDK the pages load.
     */
    public static void setJsUrl(String jsUrl) {
        sJsUrl = jsUrl;
    }


    /**
     * Puts every registered API into the WebView; the answer is the id to destroy them with.
     */
    public static synchronized String createApi(WebView webView, SdkOpt opt) {
        Bridge bridge = new Bridge(webView, opt);
        for (Class<?> apiClass : API_CLASSES) {
            try {
                Object api = apiClass.getConstructor().newInstance();
                webView.addJavascriptInterface(api, apiClass.getSimpleName());
                bridge.mApis.add(api);
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot create " + apiClass.getName() + ": " + e.getClass().getSimpleName());
            }
        }
        String id = String.valueOf(sNextId++);
        BRIDGES.put(id, bridge);
        return id;
    }

    public static synchronized void destroyApi(String id) {
        Bridge bridge = BRIDGES.get(id);
        if (bridge == null) {
            return;
        }
        for (Object api : bridge.mApis) {
            bridge.mWebView.removeJavascriptInterface(api.getClass().getSimpleName());
        }
        BRIDGES.remove(id);
    }

    public static synchronized void handleActivityResult(int requestCode, int resultCode, Intent data) {
        for (Bridge bridge : BRIDGES.values()) {
            for (Object api : bridge.mApis) {
                if (api instanceof ActivityResultHandler) {
                    ((ActivityResultHandler) api).onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public static synchronized void handleActivityPermissionResult(int requestCode, String[] permissions,
            int[] grantResults) {
        for (Bridge bridge : BRIDGES.values()) {
            for (Object api : bridge.mApis) {
                if (api instanceof ActivityResultHandler) {
                    ((ActivityResultHandler) api).onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }

    private static final class Bridge {
        private final WebView mWebView;

        private final SdkOpt mOpt;

        private final List<Object> mApis = new ArrayList<>();

        Bridge(WebView webView, SdkOpt opt) {
            mWebView = webView;
            mOpt = opt;
        }
    }

    /**
     * Options of a bridge: whether to ask the user before a page uses an API.
     */
    public static final class SdkOpt {
        private final boolean mIsShowAuthDlg;

        private SdkOpt(Builder builder) {
            mIsShowAuthDlg = builder.mIsShowAuthDlg;
        }

        public static final class Builder {
            private boolean mIsShowAuthDlg;

            public Builder setShowAuthDlg(boolean isShowAuthDlg) {
                mIsShowAuthDlg = isShowAuthDlg;
                return this;
            }

            public SdkOpt build() {
                return new SdkOpt(this);
            }
        }
    }
}
