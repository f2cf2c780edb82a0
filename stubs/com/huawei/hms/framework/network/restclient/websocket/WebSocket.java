// Stand-in for the HMS REST client WebSocket (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.websocket;

import com.huawei.hms.framework.network.restclient.hwhttp.Request;

/**
 * A web socket opened by a request.
 */
public interface WebSocket {
    Request request();
}
