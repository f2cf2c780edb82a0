package com.huawei.hiscenario;

/**
 * Exception that carries a message and an optional cause. Unchecked, because the JSON getters
 * throw it without declaring it while their callers catch it.
 */
public class ScenarioException extends RuntimeException {
    public ScenarioException(String msg) {
        super(msg);
    }

    public ScenarioException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
