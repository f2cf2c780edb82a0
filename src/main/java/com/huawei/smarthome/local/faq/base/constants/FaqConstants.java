package com.huawei.smarthome.local.faq.base.constants;

/**
 * Constants of the FAQ pages.
 */
public class FaqConstants {
    private FaqConstants() {
    }

    /**
     * Error kinds for FAQ loading: no network, server unreachable, or nothing returned.
     */
    public enum FaqErrorCode {
        INTERNET_ERROR,
        CONNECT_SERVER_ERROR,
        EMPTY_DATA_ERROR
    }
}
