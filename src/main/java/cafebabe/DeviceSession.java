package cafebabe;

import android.os.Handler;

/**
 * A session with an accessory: its handler receives the DeviceResult messages (what 2) that the
 * frame handlers post for the UI.
 */
public class DeviceSession implements DeviceCallback {
    public final Handler handler;

    public DeviceSession(Handler handler) {
        this.handler = handler;
    }
}
