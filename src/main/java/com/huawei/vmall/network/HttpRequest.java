/*
 * Mutable, chainable description of one HTTP call: URL, headers, parameters, body MIME type,
 * caching, priority, timeouts, upload and download files, extras, and the thread for delivering
 * results. getParams turns the parameters into a body string, either JSON or URL-encoded form
 * depending on the MIME type. setUrl also feeds an OkHttp Request.Builder, and toOkHttpRequest
 * builds only from that builder, on which this class sets nothing but the URL.
 */
package com.huawei.vmall.network;

import android.net.Uri;
import android.text.TextUtils;

import cafebabe.AppLogger;

import com.huawei.vmall.network.core.FileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpRequest {
    public static final String TAG = "HttpRequest";
    public boolean mIsAccessToken;
    public boolean mIsCacheRequest;
    public boolean mIsCsrfTokenRequest;
    /**
     * Starts as an empty map, but setParams can replace it with null, and every parameter method
     * checks for that and then does nothing.
     */
    public HashMap<String, Object> mParams = new HashMap<>(10);
    public int mPriority;
    /**
     * Form encoding is the default body format.
     */
    public MimeType mRequestMimeType = MimeType.MIME_TYPE_FORM;
    public String mUrl;
    public int mConnectTimeout;
    public int mCacheKeepTime;
    public Class<?> mResDataClass;
    public String mDownloadFile;
    public List<FileEntity> mUploadFiles = new ArrayList(10);
    public HashMap<Object, Object> mExtras = new HashMap<>(10);
    /**
     * Headers accumulate here and are built into a new Headers object on each getHeaders call.
     */
    public Headers.Builder mBuilder = new Headers.Builder();
    public Request.Builder mOkBuilder = new Request.Builder();
    public ThreadMode mThreadMode = ThreadMode.CURRENT;

    /**
     * Joins entries as key=value pairs separated by '&', encoding both sides with Uri.encode.
     * Entries with an empty key are dropped, and values go through String.valueOf, so a null value
     * becomes "null". For example, {q: "a b", n: 2} gives "q=a%20b&n=2", in whatever order the
     * HashMap iterates.
     */
    private String buildFormBody() {
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> params = this.mParams;
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                String value = String.valueOf(entry.getValue());
                if (!TextUtils.isEmpty(key)) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(Uri.encode(key, "UTF-8"));
                    sb.append("=");
                    sb.append(Uri.encode(value, "UTF-8"));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Every value is stored as a string, so numbers and booleans arrive quoted: {n: 2} becomes
     * {"n":"2"}. A put that throws JSONException is logged and that entry is skipped, and a null
     * map gives "" rather than "{}".
     */
    private String buildJsonBody() {
        JSONObject json = new JSONObject();
        HashMap<String, Object> params = this.mParams;
        if (params == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                String value = String.valueOf(entry.getValue());
                try {
                    json.put(key, value);
                } catch (JSONException unused) {
                    AppLogger.error(false, TAG, "buildJsonBody error");
                }
            }
        }
        return json.toString();
    }

    /**
     * Null keys or values are ignored, so a null from getExtra means the key was either never
     * stored or rejected.
     */
    public HttpRequest addExtras(Object key, Object value) {
        HashMap<Object, Object> extras = this.mExtras;
        if (!(extras == null || key == null || value == null)) {
            extras.put(key, value);
        }
        return this;
    }

    /**
     * Blank names or values are ignored here, whereas addHeaders passes every entry straight to
     * the OkHttp builder, which throws on null or invalid names and values.
     */
    public HttpRequest addHeader(String name, String value) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
            this.mBuilder.add(name, value);
        }
        return this;
    }

    public HttpRequest addHeaders(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry != null) {
                    this.mBuilder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return this;
    }

    /**
     * Empty keys and null values are ignored, and an existing key is overwritten. addParams
     * instead copies the whole map without filtering.
     */
    public HttpRequest addParam(String key, Object value) {
        HashMap<String, Object> params = this.mParams;
        if (!(params == null || TextUtils.isEmpty(key) || value == null)) {
            params.put(key, value);
        }
        return this;
    }

    public HttpRequest addParams(Map<String, String> map) {
        HashMap<String, Object> params = this.mParams;
        if (!(params == null || map == null)) {
            params.putAll(map);
        }
        return this;
    }

    public HttpRequest delParam(String key) {
        HashMap<String, Object> params = this.mParams;
        if (!(params == null || TextUtils.isEmpty(key))) {
            params.remove(key);
        }
        return this;
    }

    public boolean getAccessToken() {
        return this.mIsAccessToken;
    }

    public int getCacheKeepTime() {
        return this.mCacheKeepTime;
    }

    public int getConnectTimeout() {
        return this.mConnectTimeout;
    }

    public String getDownloadFile() {
        return this.mDownloadFile;
    }

    public Object getExtra(Object key) {
        HashMap<Object, Object> extras = this.mExtras;
        if (extras == null) {
            return null;
        }
        return extras.get(key);
    }

    public HashMap<Object, Object> getExtras() {
        return this.mExtras;
    }

    /**
     * Each call builds a new snapshot, so a later addHeader does not change a Headers object
     * already returned.
     */
    public Headers getHeaders() {
        return this.mBuilder.build();
    }

    public boolean getIsCacheRequest() {
        return this.mIsCacheRequest;
    }

    public Object getParam(String key) {
        HashMap<String, Object> params = this.mParams;
        if (params == null) {
            return null;
        }
        return params.get(key);
    }

    /**
     * Picks the body by enum position, where ordinal 0 is MIME_TYPE_JSON and 1 is MIME_TYPE_FORM,
     * so reordering MimeType's constants would swap the encodings. Any other ordinal yields "",
     * and a null MIME type throws here.
     */
    public String getParams() {
        int ordinal = this.mRequestMimeType.ordinal();
        if (ordinal == 0) {
            return buildJsonBody();
        }
        if (ordinal != 1) {
            return "";
        }
        return buildFormBody();
    }

    public int getPriority() {
        return this.mPriority;
    }

    public MimeType getRequestMmeType() {
        return this.mRequestMimeType;
    }

    public Class<?> getResDataClass() {
        return this.mResDataClass;
    }

    public ThreadMode getThreadMode() {
        return this.mThreadMode;
    }

    public List<FileEntity> getUploadFiles() {
        return this.mUploadFiles;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public boolean isCsrfTokenRequest() {
        return this.mIsCsrfTokenRequest;
    }

    public HttpRequest setAccessToken(boolean isAccessToken) {
        this.mIsAccessToken = isAccessToken;
        return this;
    }

    public HttpRequest setCacheKeepTime(int cacheKeepTime) {
        this.mCacheKeepTime = cacheKeepTime;
        return this;
    }

    public HttpRequest setCacheRequest(boolean isCacheRequest) {
        this.mIsCacheRequest = isCacheRequest;
        return this;
    }

    public HttpRequest setConnectTimeout(int connectTimeout) {
        this.mConnectTimeout = connectTimeout;
        return this;
    }

    public HttpRequest setCsrfTokenRequest(boolean isCsrfTokenRequest) {
        this.mIsCsrfTokenRequest = isCsrfTokenRequest;
        return this;
    }

    public HttpRequest setDownloadFile(String downloadFile) {
        this.mDownloadFile = downloadFile;
        return this;
    }

    public HttpRequest setParams(HashMap<String, Object> params) {
        this.mParams = params;
        return this;
    }

    public HttpRequest setPriority(int priority) {
        this.mPriority = priority;
        return this;
    }

    public HttpRequest setRequestMimeType(MimeType mimeType) {
        this.mRequestMimeType = mimeType;
        return this;
    }

    public HttpRequest setResDataClass(Class<?> resDataClass) {
        this.mResDataClass = resDataClass;
        return this;
    }

    /**
     * Unlike the other setters, this returns nothing, so it cannot be chained.
     */
    public void setThreadMode(ThreadMode threadMode) {
        this.mThreadMode = threadMode;
    }

    /**
     * Also sets the URL on the OkHttp builder, which throws for a null or unparseable string, so a
     * bad URL fails here rather than at send time.
     */
    public HttpRequest setUrl(String url) {
        this.mUrl = url;
        this.mOkBuilder.url(this.mUrl);
        return this;
    }

    /**
     * Uses only what setUrl put on the builder, and throws if setUrl was never called, because
     * OkHttp requires a URL.
     */
    public Request toOkHttpRequest() {
        return this.mOkBuilder.build();
    }
}
