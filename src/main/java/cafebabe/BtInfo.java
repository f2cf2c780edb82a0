package cafebabe;

/**
 * A Bluetooth accessory's information as its frames carry it: ApplyFileFrameParser fills it from
 * the device's file-info reply (errorCode is the frame decode result, 0 when decoded; absent text
 * fields stay null, absent number fields -1), MbbPacketHandler hands it to the UI as JSON (code
 * 888), and AccessoryConnection reads that JSON back (model, bdAddress, macAddress).
 */
public class BtInfo {
    public int errorCode;

    public String deviceName;

    public int deviceType;

    public String deviceId;

    public String macAddress;

    public String model;

    public String version;

    public String serialNumber;

    public String firmware;

    public String hardware;

    public String vendor;

    public String region;

    public String productId;

    public int flagA;

    public int flagB;

    public String description;

    public String bdAddress;
}
