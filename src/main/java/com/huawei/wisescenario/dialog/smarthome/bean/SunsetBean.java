/*
 * Lombok data holder for a location setting. A SunsetBean wraps a LocationBean, which holds modify
 * and level strings plus a DefaultValueBean of province, city and time strings. Lombok generates
 * the accessors, builders and both constructors.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class SunsetBean {
    public LocationBean location;

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class LocationBean {
        public String modify;
        public String level;
        public DefaultValueBean defaultValue;
    }

    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class DefaultValueBean {
        public String province;
        public String city;
        public String time;
    }
}
