/*
 * Lombok data class holding a single uiid string, with a builder, both constructors, accessors,
 * equals and hashCode. toString is written out to print it as "UiIdMetaInfo(uiid=...)".
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * UI ID metainfo.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class UiIdMetaInfo {
    public String uiid;

    @Override
    public String toString() {
        return "UiIdMetaInfo(uiid=" + this.getUiid() + ")";
    }
}
