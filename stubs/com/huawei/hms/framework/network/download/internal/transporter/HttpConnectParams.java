// Stand-in for the HMS download SDK HttpConnectParams (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.download.internal.transporter;

import java.util.HashMap;
import java.util.Map;

/**
 * What one ranged request of a download asks for: the address, the byte range [start, end],
 * whether to follow redirects, and extra headers.
 */
public class HttpConnectParams {
    public String url;

    public String host;

    public long start;

    public long end;

    public boolean autoRedirect;

    public Map<String, String> requestHeaders = new HashMap<>();
}
