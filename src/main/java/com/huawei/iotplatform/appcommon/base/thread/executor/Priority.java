/*
 * Two scheduling priority levels, HIGH and NORMAL, with no attached values, so only their names
 * and declaration order tell them apart.
 */
package com.huawei.iotplatform.appcommon.base.thread.executor;

public enum Priority {

    HIGH,

    NORMAL
}
