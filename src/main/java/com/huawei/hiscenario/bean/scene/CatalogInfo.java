/*
 * Lombok data holder for a catalog query: type and subType, an id, one or several product ids,
 * device infos and a device type, with uiVersion defaulting to 3.
 */
package com.huawei.hiscenario.bean.scene;

import com.huawei.hiscenario.ui.bean.recyclerview.create.QueryDevInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * CatalogInfo
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CatalogInfo {

    public int type;

    public int subType;

    public String id;

    public String prodId;

    public List<String> prodIds;

    public List<QueryDevInfo> devInfos;

    public String devType;

    @Builder.Default
    public int uiVersion = 3;

    /**
     * Supplies Lombok's builder class with an explicit public no-arg constructor.
     */
    public static class CatalogInfoBuilder {
        public CatalogInfoBuilder() {
        }
    }
}
