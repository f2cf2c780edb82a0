package cafebabe;

/**
 * Base of the special device actions of a third-party platform (ThirdDeviceManager for the device
 * deletion of MideaEco); ThirdPartyManager's action map names them by class only.
 */
public abstract class BaseThirdDeviceTask {
}
