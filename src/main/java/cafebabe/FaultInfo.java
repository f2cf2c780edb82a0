/*
 * A fault event whose parameter map is built on the first getFaultParams call. It captures
 * faultId, the type "fault" and a timestamp at that moment, so later faultId changes don't reach
 * the map.
 */
package cafebabe;

import java.util.LinkedHashMap;

/**
 * 故障信息
 */
public class FaultInfo {
    public String faultId;

    public LinkedHashMap<String, Object> faultParams;

    /**
     * 获取faultParams，首次调用时创建
     */
    public LinkedHashMap<String, Object> getFaultParams() {
        if (this.faultParams == null) {
            this.faultParams = new LinkedHashMap<>(10);
            this.faultParams.put("S1", this.faultId);
            this.faultParams.put("etype", "fault");
            this.faultParams.put("happentime", AnalyticsHelper.getTimestamp());
        }
        return this.faultParams;
    }
}
