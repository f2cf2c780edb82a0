package cafebabe;

/**
 * The configuration helper WifiNetworkConfigurator keeps a field for (configHelper); nothing of it
 * is set or read there, so it has no members.
 */
public class DeviceConfigHelper {
}
