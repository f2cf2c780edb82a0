package com.huawei.wisescenario.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * A device's status as read from the device: its services and their characteristics.
 */
@Data
@NoArgsConstructor
public class DeviceStatusInfo {
    public List<ServicesBean> services;

    @Data
    @NoArgsConstructor
    public static class ServicesBean {
        public String sid;

        public List<CharacteristicBean> characteristic;

        /**
         * One characteristic; its value is whatever the JSON holds there (a string, a number or a
         * list of objects), returned as the type the caller expects.
         */
        @NoArgsConstructor
        public static class CharacteristicBean {
            public String character;

            public Object value;

            public String ts;

            public String getCharacter() {
                return character;
            }

            @SuppressWarnings("unchecked")
            public <T> T getValue() {
                return (T) value;
            }

            public String getTs() {
                return ts;
            }
        }
    }
}
