package com.huawei.hiscenario;

/**
 * Supplier of a boolean.
 */
public interface BooleanProvider {
    /**
     * getAsBoolean
     *
     * @return boolean
     */
    boolean getAsBoolean();
}
