/*
 * Unchecked exception carrying a message, thrown by the client-side state classes.
 */
package com.huawei.wisescenario.aidl;

/**
 * exception
 */
public class HiscenarioException extends RuntimeException {
    public HiscenarioException(String message) {
        super(message);
    }
}
