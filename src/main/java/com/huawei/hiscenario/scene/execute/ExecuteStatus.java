/*
 * Lists the states, in progress or finished, that a scene execution can report.
 */
package com.huawei.hiscenario.scene.execute;

public enum ExecuteStatus {
    RUNNING,
    INITIAL,
    STOPPING,
    SUCCESS,
    PARTIAL_SUCCESS,
    FAILED,
    CANCELED,
    /**
     * 无网络情况
     */
    NO_NETWORK;
}
