package cafebabe;

/**
 * Sends the global module query through the MBB router sender; no device id means the router the
 * phone is connected to (as RequestManager.hilinkGet).
 */
public class GlobalModuleRequesterImpl implements GlobalModuleRequester {
    @Override
    public void getGlobalModuleSwitch(DeviceResponseCallback callback) {
        RequestManager.MBB_REQUEST.getGlobalModuleSwitch(callback, null);
    }
}
