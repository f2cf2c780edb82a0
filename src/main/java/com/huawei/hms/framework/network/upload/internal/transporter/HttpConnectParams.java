/*
 * Holds the URL, headers and host for one remote upload call; headers starts as an empty map, so
 * callers can add entries without creating it.
 */
package com.huawei.hms.framework.network.upload.internal.transporter;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用远端接口的参数
 */
public class HttpConnectParams {
    public String url;
    public Map<String, String> headers = new HashMap<String, String>();
    public String host;
    public boolean autoRedirect;

}
