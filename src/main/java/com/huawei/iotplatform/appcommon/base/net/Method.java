package com.huawei.iotplatform.appcommon.base.net;

/**
 * HTTP 请求方法；name() 即请求行中的方法名
 */
public enum Method {
    GET,
    POST,
    DELETE
}
