/*
 * Holds two fixed root-key strings, a current one and a new one, and hands each back unchanged
 * through a static getter, so every call returns the same constant.
 */
package com.huawei.smarthome.common.entity.constants;

/**
 * 根密钥常量类
 */
public class RootKeyConstants {
    public static final String FOURTH_ROOT_KEY = "FOURTH_ROOT_KEY_PLACEHOLDER";
    public static final String FOURTH_NEW_ROOT_KEY = "FOURTH_NEW_ROOT_KEY_PLACEHOLDER";

    /**
     * getFourthRootKey
     *
     * @return FourthRootKey
     */
    public static String getFourthRootKey() {
        return FOURTH_ROOT_KEY;
    }

    /**
     * getFourthNewRootKey
     *
     * @return FourthNewRootKey
     */
    public static String getFourthNewRootKey() {
        return FOURTH_NEW_ROOT_KEY;
    }
}
