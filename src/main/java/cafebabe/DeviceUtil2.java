package cafebabe;

/**
 * The base of the device API helpers (AiLifeDeviceApi extends it); it holds no members of its own
 * yet. hasExtendData (the family share pages) is not written: the tree has no local record of a
 * device's extend data.
 */
public class DeviceUtil2 {
}
