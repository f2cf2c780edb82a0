package cafebabe;

/**
 * The kind of the managers that take a device onto the network during a bind (the Wi-Fi
 * configurator, the register manager). The bind keeps the one in use under this type and casts
 * it back to stop it.
 */
public interface DeviceNetworkConfigInterface {
}
