/*
 * Default values for the HTTP client: timeouts, ping interval, request and connection limits,
 * keep-alive duration and idle-connection count.
 */
package com.huawei.hms.framework.network.upload.internal.transporter;

/*********************************
 * OKHttp http接口
 *********************************/
public class OKHttpClientParams {
    public static final int DEFALUT_CONNECTION_TIMEOUT = 9;

    public static final int DEFALUT_READ_TIMEOUT = 20;

    public static final int DEFALUT_WRITE_TIMEOUT = 20;

    public static final long DEFALUT_PINGINTERVAL = 0L;

    public static final int DEFALUT_MAX_REQEUSTS = 64;

    public static final int DEFALUT_MAX_HTTP2_REQUESTS = 32;

    public static final int DEFALUT_MAX_HTTP1_REQUESTS = 5;

    public static final int DEFALUT_MAX_HTTP2_CONNECTIONS = 4;

    /**
     * HttpClientManager passes the bean's keep-alive value to the pool with TimeUnit.MINUTES.
     */
    public static final int DEFALUT_KEEP_ALIVE_DURATION = 5;

    public static final int DEFALUT_MAX_IDLE_CONNECTIONS = 8;

}
