package cafebabe;

/**
 * One device credential of a credential sync, with the fields the update request sends.
 */
public class DeviceCredential {
    public int credentialType;

    public String devId;

    public String udid;

    /**
     * JSON object text, or null.
     */
    public String authCodeInfo;

    public String pkInfoSignature;

    /**
     * The hash of the owning account's id.
     */
    public String ownerUserId;

    public String pkInfo;
}
