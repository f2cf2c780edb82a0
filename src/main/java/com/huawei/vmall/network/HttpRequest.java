package com.huawei.vmall.network;

import android.net.Uri;
import android.text.TextUtils;

import cafebabe.Logger3;

import com.huawei.vmall.network.core.FileEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builder for one request; setters return this except setThreadMode.
 */
public class HttpRequest {
    public static final String TAG = "HttpRequest";
    public boolean mIsAccessToken;
    public boolean mIsCacheRequest;
    public boolean mIsCsrfTokenRequest;
    public HashMap<String, Object> mParams = new HashMap<>(10);
    public int mPriority;
    /**
     * Form encoding is the default body type.
     */
    public MimeType mRequestMimeType = MimeType.MIME_TYPE_FORM;
    public String mUrl;
    public int mConnectTimeout;
    public int mCacheKeepTime;
    public Class<?> mResDataClass;
    public String mDownloadFile;
    public List<FileEntity> mUploadFiles = new ArrayList(10);
    public HashMap<Object, Object> mExtras = new HashMap<>(10);
    public Headers.Builder mBuilder = new Headers.Builder();
    public Request.Builder mOkBuilder = new Request.Builder();
    /**
     * Defaults to delivering on the current thread.
     */
    public ThreadMode mThreadMode = ThreadMode.CURRENT;

    /**
     * Joins non-empty keys as key=value pairs separated by "&", both URL-encoded; e.g. {a:1, b:"x
     * y"} gives a=1&b=x%20y, in HashMap order.
     */
    private String buildFormBody() {
        StringBuilder sb = new StringBuilder();
        HashMap<String, Object> hashMap = this.mParams;
        if (hashMap == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                // Values are stringified, so a null value becomes "null".
                String valueOf = String.valueOf(entry.getValue());
                // Entries with an empty key are dropped.
                if (!TextUtils.isEmpty(key)) {
                    if (sb.length() > 0) {
                        sb.append("&");
                    }
                    sb.append(Uri.encode(key, "UTF-8"));
                    sb.append("=");
                    sb.append(Uri.encode(valueOf, "UTF-8"));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Every value is put as a string, so numbers and booleans become JSON strings; e.g. {n:1}
     * gives {"n":"1"}.
     */
    private String buildJsonBody() {
        JSONObject jSONObject = new JSONObject();
        HashMap<String, Object> hashMap = this.mParams;
        if (hashMap == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : hashMap.entrySet()) {
            if (entry != null) {
                String key = entry.getKey();
                String valueOf = String.valueOf(entry.getValue());
                try {
                    jSONObject.put(key, valueOf);
                } catch (JSONException unused) {
                    // A failing entry is logged and skipped; the rest of the body is still built.
                    Logger3.error(false, TAG, "buildJsonBody error");
                }
            }
        }
        return jSONObject.toString();
    }

    public HttpRequest addExtras(Object obj, Object obj2) {
        HashMap<Object, Object> hashMap = this.mExtras;
        // Null keys or values are silently ignored.
        if (!(hashMap == null || obj == null || obj2 == null)) {
            hashMap.put(obj, obj2);
        }
        return this;
    }

    public HttpRequest addHeader(String str, String str2) {
        // Headers with an empty name or value are silently skipped.
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) {
            this.mBuilder.add(str, str2);
        }
        return this;
    }

    /**
     * Unlike addHeader, entries are passed to the builder without empty checks.
     */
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

    public HttpRequest addParam(String str, Object obj) {
        HashMap<String, Object> hashMap = this.mParams;
        // Empty keys and null values are ignored, so a param cannot be cleared by adding null; use
        // delParam.
        if (!(hashMap == null || TextUtils.isEmpty(str) || obj == null)) {
            hashMap.put(str, obj);
        }
        return this;
    }

    /**
     * Copies every entry, including any null values from the given map.
     */
    public HttpRequest addParams(Map<String, String> map) {
        HashMap<String, Object> hashMap = this.mParams;
        if (!(hashMap == null || map == null)) {
            hashMap.putAll(map);
        }
        return this;
    }

    public HttpRequest delParam(String str) {
        HashMap<String, Object> hashMap = this.mParams;
        if (!(hashMap == null || TextUtils.isEmpty(str))) {
            hashMap.remove(str);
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

    public Object getExtra(Object obj) {
        HashMap<Object, Object> hashMap = this.mExtras;
        if (hashMap == null) {
            return null;
        }
        return hashMap.get(obj);
    }

    public HashMap<Object, Object> getExtras() {
        return this.mExtras;
    }

    public Headers getHeaders() {
        return this.mBuilder.build();
    }

    public boolean getIsCacheRequest() {
        return this.mIsCacheRequest;
    }

    public Object getParam(String str) {
        HashMap<String, Object> hashMap = this.mParams;
        if (hashMap == null) {
            return null;
        }
        return hashMap.get(str);
    }

    /**
     * Picks the body by enum ordinal: 0 is JSON and 1 is form, following the MimeType declaration
     * order, so reordering that enum changes this.
     */
    public String getParams() {
        int ordinal = this.mRequestMimeType.ordinal();
        if (ordinal == 0) {
            return buildJsonBody();
        }
        if (ordinal != 1) {
            // Any other type gives an empty body.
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

    public HttpRequest setAccessToken(boolean z) {
        this.mIsAccessToken = z;
        return this;
    }

    public HttpRequest setCacheKeepTime(int i) {
        this.mCacheKeepTime = i;
        return this;
    }

    public HttpRequest setCacheRequest(boolean z) {
        this.mIsCacheRequest = z;
        return this;
    }

    public HttpRequest setConnectTimeout(int i) {
        this.mConnectTimeout = i;
        return this;
    }

    public HttpRequest setCsrfTokenRequest(boolean z) {
        this.mIsCsrfTokenRequest = z;
        return this;
    }

    public HttpRequest setDownloadFile(String str) {
        this.mDownloadFile = str;
        return this;
    }

    /**
     * Replaces the whole map; passing null makes the param methods no-ops and the body empty.
     */
    public HttpRequest setParams(HashMap<String, Object> hashMap) {
        this.mParams = hashMap;
        return this;
    }

    public HttpRequest setPriority(int i) {
        this.mPriority = i;
        return this;
    }

    public HttpRequest setRequestMimeType(MimeType mimeType) {
        this.mRequestMimeType = mimeType;
        return this;
    }

    public HttpRequest setResDataClass(Class<?> cls) {
        this.mResDataClass = cls;
        return this;
    }

    public void setThreadMode(ThreadMode threadMode) {
        this.mThreadMode = threadMode;
    }

    /**
     * The URL is also set on the OkHttp builder, so toOkHttpRequest needs setUrl called first.
     */
    public HttpRequest setUrl(String str) {
        this.mUrl = str;
        this.mOkBuilder.url(this.mUrl);
        return this;
    }

    public Request toOkHttpRequest() {
        return this.mOkBuilder.build();
    }
}
