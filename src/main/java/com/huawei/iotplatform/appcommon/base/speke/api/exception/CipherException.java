/*
 * Checked exception that carries only a message, so callers must catch or declare it, and no cause
 * or error code travels with it.
 */
package com.huawei.iotplatform.appcommon.base.speke.api.exception;

public class CipherException extends Exception {

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -8493015964311934252L;

    /**
     * 构造函数
     *
     * @param message 错误消息
     */
    public CipherException(String message) {
        super(message);
    }

}
