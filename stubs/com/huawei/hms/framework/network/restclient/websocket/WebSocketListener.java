// Stand-in for the HMS REST client WebSocketListener (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient.websocket;

/**
 * Told what happens on a web socket.
 */
public abstract class WebSocketListener {
}
