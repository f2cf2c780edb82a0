/*
 * Lombok data bean nesting a CityLocation, which pairs an Input with a LatLngBean default, so the
 * default is a structured place rather than text.
 */
package com.huawei.hiscenario.ui.bean.params.citylocation;

import com.huawei.hiscenario.ui.bean.params.Input;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
public class CityLocationParams {

    public CityLocation location;

    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    @Data
    public static class CityLocation {

        public Input input;
        public LatLngBean defaultValue;

    }

}
