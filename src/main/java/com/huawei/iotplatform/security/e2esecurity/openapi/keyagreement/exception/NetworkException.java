/*
 * Checked exception that carries only a text message, with no cause or error code.
 */
package com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception;

public class NetworkException extends Exception {
    public static final long serialVersionUID = -5582543248560194779L;

    public NetworkException(String message) {
        super(message);
    }
}
