/*
 * Device query response carrying error info, scenario id and version, the related segment briefs
 * and the card version.
 */
package com.huawei.hiscenario.bean.scene;

import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class ScenarioDeviceResp {
    public ErrInfo errInfo;

    public String scenarioId;

    public String version;

    public List<VirtualAppBrief> vas;

    public int cardVersion;

    /**
     * Builds the id to version map from vas through VirtualAppBrief.
     */
    public final Map<String, String> getVaIdAndVersions() {
        return VirtualAppBrief.getVaIdAndVersions(vas);
    }
}
