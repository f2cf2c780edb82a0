/*
 * Page layout bean holding a boxed, possibly null layout id and its list of tab infos; Lombok
 * generates accessors, equals, hashCode and constructors.
 */
package com.huawei.hiscenario.ui.bean.discovery;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class LayoutInfo {
    /**
     * 页面标识
     */
    private Long layoutId;

    /**
     * 子Tab集合
     */
    private List<TabInfo> tabInfoList;
}
