package cafebabe;

/**
 * A third-party platform's device handler, built by DeviceHelper.deleteThirdDevice from the class
 * name in the platform's configuration (ThirdPartyInfo.pluginClass).
 */
public interface ThirdDeviceHandler {
}
