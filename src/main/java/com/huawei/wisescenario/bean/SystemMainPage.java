package com.huawei.wisescenario.bean;

import com.google.gson.JsonObject;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * One page of a system capability, read from the capability's dataInfo.
 */
@Data
@NoArgsConstructor
public class SystemMainPage {
    public String titleName;
    public String titleUIStyle;
    public String showUIStyle;
    public JsonObject idAction;
    public SceneCreateDeviceEventTips tip;
    public List<SystemCapabilityItemInfo> list;
}
