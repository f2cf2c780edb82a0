package sdk.internal.core.gateway;

/**
 * Holds the binder that adds scanned sub-devices to their gateway.
 */
public class DeviceBindController {
    public final SubDeviceBinder binder = new SubDeviceBinder();
}
