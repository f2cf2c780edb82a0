package cafebabe;

/**
 * Told by DeviceHelper.modifySwitch when the switch of a device could not be set.
 */
public interface SwitchCallback {
    void onFailure();
}
