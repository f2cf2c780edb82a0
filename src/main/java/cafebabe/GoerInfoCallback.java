/*
 * Receives the firmware, hardware and serial values read from an accessory and passes them on to
 * AccessoryAddController.
 */
package cafebabe;

/**
 * GoerInfo回调接口实现类
 *
 */
public class GoerInfoCallback implements DeviceInfoCallback {
    public final AccessoryAddController mPresenter;

    public GoerInfoCallback(AccessoryAddController accessoryAddController) {
        this.mPresenter = accessoryAddController;
    }

    @Override
    public void onDeviceInfoResult(String firmwareVersion, String hardwareVersion, String serialNumber) {
        Logger.logInfo(true, "jv2", new Object[]{"queryGoerInfo onDeviceInfoResult"});
        // Only all three being null counts as a timeout: the SPP socket is closed and message 4 is
        // sent with no delay; one non-null value is enough to go on to handleQueryResult.
        if ((hardwareVersion == null) && (firmwareVersion == null) && (serialNumber == null)) {
            Logger.logWarn(true, "jv2", new Object[]{"queryGoerInfo timeout"});
            this.mPresenter.closeSppSocket();
            this.mPresenter.sendDelayedMessage(4, 0);
            return;
        }
        AccessoryAddController.handleQueryResult(this.mPresenter, firmwareVersion, hardwareVersion, serialNumber);
    }
}
