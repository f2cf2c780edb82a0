/*
 * Pairs each module kind that can be added with an integer code read through getType; BOTH uses
 * -1.
 */
package com.huawei.wisescenario.fragment.create.logic;

public enum AddModuleType {
    ADD_EVENT(0), ADD_CONDITION(1), ADD_ACTION(2), ADD_HORN_PLAY_ALARM(3), BOTH(-1);

    public int type;

    AddModuleType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
