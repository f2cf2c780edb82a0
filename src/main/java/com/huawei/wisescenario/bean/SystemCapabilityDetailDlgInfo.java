/*
 * Holds a named, versioned record whose nested DataInfo wraps one SystemMainPage; Lombok generates
 * accessors, builders and all-args constructors.
 */
package com.huawei.wisescenario.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class SystemCapabilityDetailDlgInfo {
    public DataInfo dataInfo;
    public String name;
    public String version;

    @Data
    @Builder
    @AllArgsConstructor
    public static class DataInfo {
        public SystemMainPage mainPage;
    }
}
