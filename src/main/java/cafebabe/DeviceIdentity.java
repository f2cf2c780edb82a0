/*
 * Three string identifiers mapped by fastjson; the sn field reads and writes the JSON key sn1
 * rather than sn.
 */
package cafebabe;

import com.alibaba.fastjson.annotation.JSONField;

public class DeviceIdentity {
    @JSONField(name = "uidHash")
    public String uidHash;
    @JSONField(name = "uuid")
    public String uuid;
    @JSONField(name = "sn1")

    public String sn;
}
