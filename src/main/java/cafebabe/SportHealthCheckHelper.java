package cafebabe;

/**
 * The sport-health check the main page keeps from an "iftttrule" deep link: the device and the
 * rule condition the link named (LauncherDeepLinkHandler sets them).
 */
public class SportHealthCheckHelper {
    public String deviceId;

    public String conditionId;
}
