package cafebabe;

import com.huawei.iotplatform.appcommon.deviceadd.device.AddDeviceInfo;

/**
 * Builds the speaker BLE register the device-add flow keeps in DeviceStatusProvider.speakerManager:
 * the WLAN speaker config handler, the BLE connector kind that runs the whole register flow
 * (register data, SPEKE exchange, config and PIN).
 */
public final class SpeakerBleFactory {
    private SpeakerBleFactory() {
    }

    public static SpeakerBleRegister create(AddDeviceInfo deviceInfo) {
        return new SpeakerConfigHandler();
    }
}
