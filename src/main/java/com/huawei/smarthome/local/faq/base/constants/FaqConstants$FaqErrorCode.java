package com.huawei.smarthome.local.faq.base.constants;

/**
 * Error kinds for FAQ loading: no network, server unreachable, or nothing returned.
 */
public enum FaqConstants$FaqErrorCode {
    INTERNET_ERROR,
    CONNECT_SERVER_ERROR,
    EMPTY_DATA_ERROR
}
