package cafebabe;

/**
 * Asks the router the phone is connected to which global modules it switches on.
 */
public interface GlobalModuleRequester {
    void getGlobalModuleSwitch(DeviceResponseCallback callback);
}
