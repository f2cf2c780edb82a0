package com.huawei.fgc.virtual;

/**
 * Failure of a call to the scene engine, such as a call made while the service is not connected.
 */
public class FGCException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FGCException(String message) {
        super(message);
    }
}
