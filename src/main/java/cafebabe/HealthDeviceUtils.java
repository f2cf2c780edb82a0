package cafebabe;

/**
 * Product checks of the health ecosystem devices that the device list filters.
 */
public class HealthDeviceUtils {
}
