// Stand-in for the HMS REST client WebSocketImpl (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.websocket;

import com.huawei.hms.framework.network.restclient.hwhttp.Request;

/**
 * The web socket of a request and the listener told about it.
 */
public class WebSocketImpl implements WebSocket {
    private final Request mRequest;

    private final WebSocketListener mListener;

    public WebSocketImpl(Request request, WebSocketListener listener) {
        mRequest = request;
        mListener = listener;
    }

    public Request getRequest() {
        return mRequest;
    }

    @Override
    public Request request() {
        return mRequest;
    }
}
