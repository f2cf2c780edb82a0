package com.huawei.wisescenario.bean;

import com.huawei.wisescenario.dialog.smarthome.bean.UIListMetaInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * One entry of a system capability page. An entry with next opens the page of that key in the
 * capability's dataInfo; a group entry holds its children in list.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SystemCapabilityItemInfo {
    public String id;
    public String name;
    public String subName;
    public Object value;
    public UIListMetaInfo.UIType uiType;
    public String next;
    public String hidden;
    public SceneCreateDeviceEventTips tip;
    public int intent;
    public int bubbleIndex;
    public int groupPos;
    public boolean visible;
    public boolean check;
    public List<SystemCapabilityItemInfo> list;

    public static class SystemCapabilityItemInfoBuilder {
        public SystemCapabilityItemInfoBuilder() {
        }
    }
}
