/*
 * Declares the callback a radio-style item uses to show or drop its checked state.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

public interface UIRadioItem {

    void onChecked(boolean shouldCheck);
}
