/*
 * Contract for conflict-group children: loadConflictData loads stored data and reports whether the
 * child starts checked.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

public interface UIConflictItem {
    boolean loadConflictData();

}
