package cafebabe;

import java.util.Map;

/**
 * A device in a security (end-to-end) control or authorization request: who asks, for which
 * device and service, and the command data that goes with it.
 */
public class DeviceInfo2 {
    public String deviceId;
    public String targetDeviceId;
    public String gatewayId;
    public String homeId;
    public String prodId;
    public String hiLinkId;
    public String userId;
    public String accessToken;
    public String account;
    public String role;
    public String requestId;
    public String serviceId;
    public String eventName;
    public String originEventName;
    public String fromAddress;
    public String toAddress;
    public String controlData;
    public int sourceType;
    public int controlType;
    public int version;
    public int mode;
    public Map<String, Object> data;
    public Map<String, Object> properties;
    public Map<String, ?> body;
    public String phoneUuid;
    public boolean isSharedDevice;

    public void setPhoneUuid(String phoneUuid) {
        this.phoneUuid = phoneUuid;
    }

    /**
     * Marks the device as shared with this account when the account's role on it is not the owner.
     */
    public void setIsSharedDeviceInfo(String role) {
        this.isSharedDevice = role != null && !"owner".equals(role);
    }
}
