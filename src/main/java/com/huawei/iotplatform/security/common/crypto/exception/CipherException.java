/*
 * Checked exception carrying only a message text, with no cause or extra state attached.
 */
package com.huawei.iotplatform.security.common.crypto.exception;

/**
 * 加密对象异常
 */
public class CipherException extends Exception {
    public static final long serialVersionUID = -8493015964311934252L;

    public CipherException(String message) {
        super(message);
    }
}
