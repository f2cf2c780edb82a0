// Stand-in for the vmall network SDK HttpMethod (not served as a jar): only what this app calls.
package com.huawei.vmall.network;

/**
 * The HTTP methods a request can use; the name is what goes on the wire.
 */
public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
