package cafebabe;

/**
 * Base of an accessory's connection manager (the SPP client manager is one): it connects to a
 * device by its Bluetooth address and tells the connection state.
 */
public abstract class AccessoryConnectionManager {
    public abstract int getConnectState();

    public abstract boolean connectDevice(String address);
}
