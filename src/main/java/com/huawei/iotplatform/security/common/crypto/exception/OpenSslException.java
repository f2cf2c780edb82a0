/*
 * Checked exception that carries only a message and adds no other state or behavior.
 */
package com.huawei.iotplatform.security.common.crypto.exception;

public class OpenSslException extends Exception {
    public static final long serialVersionUID = 874074929356159396L;

    public OpenSslException(String message) {
        super(message);
    }
}
