/*
 * Checked ServiceException subtype that carries only a message string, passed unchanged to its
 * parent.
 */
package com.huawei.smarthome.content.speaker.exception;

/**
 * 密码异常
 *
 */
public class CipherServiceException extends ServiceException {
    public static final long serialVersionUID = 1077967895060615491L;

    public CipherServiceException(String msg) {
        super(msg);
    }
}
