package cafebabe;

/**
 * Version record of a BLE device or of its peripheral, as the device reports it: five entries
 * filled by the entry types 0 to 4 (device) or 16 to 20 (peripheral), in that order.
 */
public class UpgradeInfo {
    public String firstEntry;
    public String secondEntry;
    public String thirdEntry;
    public String fourthEntry;
    public String fifthEntry;
}
