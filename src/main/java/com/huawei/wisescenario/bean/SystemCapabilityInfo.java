package com.huawei.wisescenario.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * One system capability offered when adding a scene event, condition or action; read from the
 * capability list JSON. A capability of type "2" groups its sub-capabilities in bean.
 */
@Data
@NoArgsConstructor
public class SystemCapabilityInfo {
    public String id;
    public String type;
    public String label;
    public String description;
    public String iconUrl;
    public String packageName;
    public String category;
    public int itemType;
    public List<SystemCapabilityInfo> bean;
}
