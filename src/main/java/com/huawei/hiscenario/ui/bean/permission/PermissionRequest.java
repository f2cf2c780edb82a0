/*
 * Carries an intent and a list of CloudInquirySlot entries.
 */
package com.huawei.hiscenario.ui.bean.permission;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PermissionRequest {
    public String intent;
    public List<CloudInquirySlot> slots;

    @Data
    public static class CloudInquirySlot {
        public String name;
        public String dataType;
        public String value;
    }
}
