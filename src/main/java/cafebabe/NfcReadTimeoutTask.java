package cafebabe;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * The 20 s limit of the NFC read the delete page asks for after deleting a HomeVision device: the
 * timer stops itself, and when no tag has been read by then the "tap the device" dialog is closed
 * and the reader mode is turned off again.
 */
public class NfcReadTimeoutTask extends TimerTask {
    private static final String TAG = "NfcReadTimeoutTask";

    public final DeviceDeleteManager manager;

    public NfcReadTimeoutTask(DeviceDeleteManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        cancel();
        if (manager == null || manager.nfcRead) {
            return;
        }
        AppLogger.warn(true, TAG, "nfc read timeout");
        endRead(manager);
    }

    /**
     * Closes the manager's "tap the device" dialog and turns the reader mode off, on the main
     * thread.
     */
    public static void endRead(DeviceDeleteManager manager) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (manager.homeVisionDialog != null && manager.homeVisionDialog.isShowing()) {
                    manager.homeVisionDialog.dismiss();
                }
                manager.homeVisionDialog = null;
                Activity activity = AppContextHelper.currentActivity;
                if (manager.nfcAdapter != null && activity != null) {
                    manager.nfcAdapter.disableReaderMode(activity);
                }
            }
        });
    }
}
