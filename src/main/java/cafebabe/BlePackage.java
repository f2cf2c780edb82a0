package cafebabe;

/**
 * One command to the speaker over BLE: the service it is for, its text content, the low four bits
 * of the frame's first byte and the encryption to use (0 none, 1 network config cipher, 2 sts
 * cipher).
 */
public class BlePackage {
    public String serviceName;
    public String content;
    public byte flags;
    public byte encryptType;

    public BlePackage(String serviceName, String content, byte flags, byte encryptType) {
        this.serviceName = serviceName;
        this.content = content;
        this.flags = flags;
        this.encryptType = encryptType;
    }
}
