/*
 * Three states an app bar can be in: expanded, collapsed or idle.
 */
package com.huawei.hiscenario.ui.adapter;

public enum AppBarState {
        EXPANDED,

        COLLAPSED,

        IDLE
    }
