/*
 * Lombok data bean holding a place's city, address, province, district, latitude and longitude,
 * all as Strings.
 */
package com.huawei.hiscenario.ui.bean.params.citylocation;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class LatLngBean {

    public String city;
    public String address;
    public String lat;
    public String lon;
    public String province;
    public String district;

    /**
     * Lombok completes this declared builder class, and the explicit public constructor lets code
     * instantiate it directly.
     */
    public static class LatLngBeanBuilder {
        public LatLngBeanBuilder() {
        }
    }
}
