package cafebabe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.nio.charset.StandardCharsets;

/**
 * The multicast network config of a Wi-Fi device: the home Wi-Fi and the device's identity as the
 * info to send, the send speed and count, and the work handler (message 1: the device has the
 * Wi-Fi, message 2: stop). How the info is encoded into multicast packets is not in the sources,
 * so multicast is not available ({@link #isMulticastEnabled} is false) and a started send ends
 * as failed.
 */
public class MulticastConfigurator {
    private static final String TAG = "k";

    /**
     * Whether multicast sending can run; the packet encoding is not in the sources.
     */
    public static volatile boolean isMulticastEnabled = false;

    public final Context context;

    public final MulticastDeviceInfo deviceInfo;

    public final WifiNetworkConfigurator.MulticastCallback callback;

    public final MulticastInfo multicastInfo;

    public int sendSpeed = 1;

    public int sendCount;

    public final MulticastConfigState state = new ThreadedMulticastConfigState();

    public final Handler workHandler = new Handler(Looper.getMainLooper(), this::handleMessage);

    public MulticastConfigurator(Context context, MulticastDeviceInfo deviceInfo,
        WifiNetworkConfigurator.MulticastCallback callback) {
        this.context = context;
        this.deviceInfo = deviceInfo;
        this.callback = callback;
        this.multicastInfo = createMulticastInfo(deviceInfo);
    }

    private static MulticastInfo createMulticastInfo(MulticastDeviceInfo device) {
        if (device == null || device.ssid == null) {
            return null;
        }
        MulticastInfo info = new MulticastInfo();
        info.ssid = device.ssid;
        info.key = device.password == null ? new byte[0] : device.password.getBytes(StandardCharsets.UTF_8);
        info.deviceSn = device.deviceSn;
        info.deviceSsid = device.deviceSsid;
        info.encryptMode = device.encryptMode;
        return info;
    }

    private boolean handleMessage(Message message) {
        if (message.what == 1) {
            Log.info(true, TAG, "device received the wifi info, stop sending");
            state.sending = false;
            return true;
        }
        if (message.what == 2) {
            Log.info(true, TAG, "stop multicast");
            state.sending = false;
            return true;
        }
        return false;
    }

    /**
     * Sends the Wi-Fi info by multicast until stopped; as the packet encoding is not in the
     * sources, nothing is sent and the callback hears the failure.
     */
    public class MulticastRunnable implements Runnable {
        public final MulticastInfo info;

        public MulticastRunnable(MulticastInfo info) {
            this.info = info != null ? info : multicastInfo;
        }

        @Override
        public void run() {
            sendCount = 0;
            state.sending = false;
            Log.warn(true, TAG, "multicast encoding unknown, nothing sent ", info);
            if (callback != null) {
                callback.onFailure(-1);
            }
        }
    }
}
