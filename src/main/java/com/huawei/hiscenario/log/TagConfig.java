/*
 * Holds a single public string constant for use as a log tag.
 */
package com.huawei.hiscenario.log;

public class TagConfig {

    public static final String TAG = "Hiscenario_Backend";
}
