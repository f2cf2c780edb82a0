/*
 * Builds the HttpClient used for uploads. Each call first sets up the global HTTP instance with
 * the application context and the global OkHttp pool from the bean's idle-connection count and
 * keep-alive minutes. It then returns the injected client if one was given, or else builds a new
 * client from the bean's timeouts and ping interval. The pool setup runs on every call, including
 * when the injected client is returned.
 */
package com.huawei.hms.framework.network.upload.internal.transporter;

import com.huawei.hms.framework.network.restclient.hwhttp.HttpClient;
import com.huawei.hms.framework.network.restclient.hwhttp.HttpClientGlobalInstance;
import com.huawei.hms.framework.network.restclient.hwhttp.okhttp.OkHttpClientGlobal;
import com.huawei.hms.framework.network.upload.UploadManagerBean;
import com.huawei.hms.framework.network.upload.internal.utils.HiAppLog;
import com.huawei.hms.framework.network.util.ContextUtil;

import java.util.concurrent.TimeUnit;

/**
 * 华为上传组件的内部访问网络的实现:主要进行HttpClient的管理，HttpClient是封装的okhttp3的访问
 */
public class HttpClientManager {
    public static final String TAG = "HttpClientManager";
    public HttpClient httpClient;
    public UploadManagerBean uploadManagerBean;
    public static final int CONST = 1000;

    public HttpClientManager(UploadManagerBean uploadManagerBean, HttpClient httpClient) {
        this.uploadManagerBean = uploadManagerBean;
        this.httpClient = httpClient;
    }

    /**
     * 根据uploadManagerBean配置返回HttpClient的封装httpClient实例
     *
     * @return HttpClient 返回HttpClient的实现
     */
    public HttpClient getHttpClient() {
        HttpClientGlobalInstance.getInstance().init(ContextUtil.getContext());
        OkHttpClientGlobal.init(uploadManagerBean.getIdleConnections(), uploadManagerBean.getKeepAliveDuration(),
                TimeUnit.MINUTES);
        if (httpClient != null) {
            HiAppLog.i(TAG, "the global param has set,and the httpClient is perfect!");
            return httpClient;
        }

        HttpClient.Builder builder = new HttpClient.Builder();
        // Each bean timeout is multiplied by CONST, so a value of 9 reaches the builder as 9000.
        builder.connectTimeout(uploadManagerBean.getConnectionTimeOut() * CONST);
        builder.readTimeout(uploadManagerBean.getReadTimeOut() * CONST);
        builder.writeTimeout(uploadManagerBean.getWriteTimeOut() * CONST);
        builder.retryTimeOnConnectionFailure(0);
        builder.pingInterval((int) uploadManagerBean.getPingInterval());

        return builder.build();
    }
}
