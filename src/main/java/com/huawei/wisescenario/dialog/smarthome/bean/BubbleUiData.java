/*
 * Holds a DataInfo and a UiIdMetaInfo together; Lombok generates accessors, toString, equals and
 * hashCode.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class BubbleUiData {
    public DataInfo dataInfo;

    public UiIdMetaInfo uiidMetaInfo;
}
