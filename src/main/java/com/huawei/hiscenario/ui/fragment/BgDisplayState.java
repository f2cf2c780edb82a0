/*
 * Three display states, declared in the order INIT, INIT_LOAD, NORMAL.
 */
package com.huawei.hiscenario.ui.fragment;

public enum BgDisplayState {
    INIT, INIT_LOAD, NORMAL
}
