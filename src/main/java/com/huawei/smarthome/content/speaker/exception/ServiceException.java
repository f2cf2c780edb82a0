/*
 * Base checked exception, extended here by CipherServiceException, built from either a message or
 * a wrapped cause.
 */
package com.huawei.smarthome.content.speaker.exception;

/**
 * 基础异常类
 *
 */
public class ServiceException extends Exception {
    public static final long serialVersionUID = -7773704327593262605L;

    public ServiceException(String msg) {
        super(msg);
    }

    public ServiceException(Throwable e) {
        super(e);
    }
}
