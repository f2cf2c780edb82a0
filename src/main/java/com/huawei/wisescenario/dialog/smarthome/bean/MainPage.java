/*
 * Carries a page's title style and name, UI type, list entries and id action, with Lombok
 * generating accessors, a builder and constructors.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MainPage {
    public String titleUIStyle;
    public String titleName;
    public String uiType;
    public List<DataList> list;
    public IdAction idAction;
    @Builder.Default
    public boolean needBg = true;
}
