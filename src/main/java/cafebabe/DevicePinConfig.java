/*
 * Fastjson-mapped holder of a device PIN, a target device id and a protocol type, each bound to a
 * JSON key of the same name.
 */
package cafebabe;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备PIN配置实体。
 *
 */
public class DevicePinConfig {
    @JSONField(name = "devicePin")
    public String devicePin;

    @JSONField(name = "targetDeviceId")
    public String targetDeviceId;

    @JSONField(name = "protocolType")
    public int protocolType;
}
