package com.huawei.hiscenario;

/**
 * LongProvider
 */
public interface LongProvider {
    /**
     * getAsLong
     *
     * @return long
     */
    long getAsLong();
}
