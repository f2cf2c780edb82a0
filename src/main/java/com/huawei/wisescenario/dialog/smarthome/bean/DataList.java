/*
 * One UI list entry: visibility and cancel flags, a UI type, text fields and device or household
 * attributes, with Lombok-generated accessors.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class DataList {
    public boolean visible;
    public boolean cancelable;
    public UIListMetaInfo.UIType uiType;
    public String name;
    public String id;
    public int intent;
    public String desc;
    public String value;
    public String imgUrl;
    public String room;
    public String status;
    public String memberRole;
    public String protType;
    public String houseName;
    /**
     * Nested entries of the same type; the generated equals, hashCode and toString recurse through
     * them.
     */
    public List<DataList> list;
}
