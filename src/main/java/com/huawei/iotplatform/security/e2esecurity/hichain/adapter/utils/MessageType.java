/*
 * Numbers protocol messages. A response or confirmation sets bit 15 on its request number, so
 * EXCHANGE_REQUEST 3 pairs with EXCHANGE_RESPONSE 0x8003 and AUTH_START_REQUEST 17 with 0x8011.
 * 0xffff marks an unrecognized type.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.utils;

public final class MessageType {
    public static final int UNKNOWN_MESSAGE = 0xffff;

    public static final int PAKE_REQUEST = 1;
    public static final int PAKE_RESPONSE = (1 << 15) | PAKE_REQUEST;
    public static final int PAKE_SERVER_CONFIRM = (1 << 15) | (PAKE_REQUEST + 1);

    public static final int EXCHANGE_REQUEST = PAKE_REQUEST + 2;
    public static final int EXCHANGE_RESPONSE = (1 << 15) | (PAKE_REQUEST + 2);

    public static final int AUTH_START_REQUEST = 17;
    public static final int AUTH_START_RESPONSE = (1 << 15) | AUTH_START_REQUEST;
}
