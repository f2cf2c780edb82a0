package com.huawei.hiscenario.ui;

import com.huawei.hiscenario.SceneTypeSet;
import com.huawei.hiscenario.SecondaryStringSet;

import java.util.Set;

/**
 * Holds app-wide scene-type string sets and the stages of a permission request.
 */
public class Constants {
    /**
     * These sets are public, static and non-final, so any caller can replace or mutate them.
     */
    public static Set<String> defaultStringSet = new SceneTypeSet();

    public static Set<String> secondaryStringSet = new SecondaryStringSet();

    public enum Permission {
        /**
         * 初始
         */
        INIT,
        /**
         * 授权中
         */
        GRANTING,
        /**
         * 已授权
         */
        GRANTED;
    }
}
