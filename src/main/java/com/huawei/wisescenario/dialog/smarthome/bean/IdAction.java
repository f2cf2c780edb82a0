package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.Data;

/**
 * The idAction of a main page: each field is a dialog item id whose value is the capability id
 * the item edits, e.g. deviceListItemId = "huawei.action.onOff".
 */
@Data
public class IdAction {
    public String deviceListItemId;
}
