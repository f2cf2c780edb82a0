package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The sending state of a multicast config with its own background thread: message 10 stops the
 * sending (the scan window closed without the device answering).
 */
public class ThreadedMulticastConfigState extends MulticastConfigState {
    private static final int MSG_STOP = 10;

    public final Handler backgroundHandler;

    public ThreadedMulticastConfigState() {
        HandlerThread thread = SharedHelpers.startHandlerThread("MulticastConfigState");
        backgroundHandler = new Handler(thread.getLooper(), message -> {
            if (message.what == MSG_STOP) {
                sending = false;
                return true;
            }
            return false;
        });
    }
}
