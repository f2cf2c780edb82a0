package com.huawei.smarthome.common.entity.hag;

/**
 * hag智服请求头; HagRequestInfo carries it under the "header" key.
 */
public class Header {
}
