package com.huawei.perrier.ota.base.event;

import java.io.Serializable;

/**
 * An event sent to the OTA screens: a code and optional data.
 */
public class Event implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int code;

    private final Object data;

    public Event(int code) {
        this(code, null);
    }

    public Event(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
