/*
 * Checked exception built from a message alone; it extends Exception directly, so ServiceException
 * handlers don't catch it.
 */
package com.huawei.smarthome.content.speaker.exception;

/**
 * 获取配置异常
 *
 */
public class NoSuchConfigException extends Exception {
    public static final long serialVersionUID = -509855906477451270L;

    public NoSuchConfigException(String msg) {
        super(msg);
    }
}
