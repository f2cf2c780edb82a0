package cafebabe;

import android.content.Context;

/**
 * The speaker BLE state of the device-add module: the speaker register of the current speaker
 * (connect, messages, pin, registration), made by the speaker factory for the device in hand.
 */
public class DeviceStatusProvider {
    public final Context context;

    public SpeakerBleRegister speakerManager;

    public DeviceStatusProvider(Context context) {
        this.context = context;
    }

    public static DeviceStatusProvider create(Context context) {
        return new DeviceStatusProvider(context);
    }
}
