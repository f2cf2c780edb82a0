/*
 * Empty interface declaring no methods, so implementing it adds no behaviour.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

public interface UIValueDlg {}
