package cafebabe;

/**
 * What a speaker sends back over BLE to be registered: its ids, the code and key for the cloud,
 * and the voice service it uses.
 */
public class RegisterInfo {
    public String deviceId;
    public String code;
    public String psk;
    public String registerCode;
    public String session;
    public String uid;
    public String voiceDeviceId;
    public String serverUrl;
    public String urlType;
}
