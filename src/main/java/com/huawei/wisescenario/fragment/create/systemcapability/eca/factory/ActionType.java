/*
 * Lists the four ways an action item can be carried out, from a simple operation to a radio-button
 * choice.
 */
package com.huawei.wisescenario.fragment.create.systemcapability.eca.factory;

public enum ActionType {
    /**
     * 执行方式，简单操作
     */
    SIMPLIFY,
    /**
     * 执行方式，回写点击操作
     */
    WRITE_BACK,
    /**
     * 执行方式，更多操作
     */
    MORE_CLICK,
    /**
     * 执行方式，单选按钮
     */
    RADIO_CLICK,
}
