package com.huawei.hiscenario;

/**
 * Checked exception that carries a message and an optional cause.
 */
public class ScenarioException extends Exception {
    public ScenarioException(String msg) {
        super(msg);
    }

    public ScenarioException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
