package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * Builds the speaker BLE register the device-add flow keeps in DeviceStatusProvider.speakerManager;
 * the BLE connector (connect, SPEKE exchange, config and PIN) is the one speaker kind in the tree.
 */
public final class SpeakerBleFactory {
    private SpeakerBleFactory() {
    }

    public static SpeakerBleRegister create(AddDeviceInfo deviceInfo) {
        return new BleDeviceConnector();
    }
}
