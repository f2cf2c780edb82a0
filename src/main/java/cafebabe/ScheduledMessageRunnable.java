/*
 * Runnable that sends message 1001 to the dialog controller's handler when it runs, carrying the
 * stored int as arg1. A null controller or handler makes the run do nothing.
 */
package cafebabe;

import android.os.Handler;
import android.os.Message;

public class ScheduledMessageRunnable implements Runnable {
    public final int arg;
    public final DeviceDialogController owner;

    public ScheduledMessageRunnable(DeviceDialogController.DelayedResultCallback delayedResultCallback, DeviceDialogController deviceDialogController, int i) {
        this.owner = deviceDialogController;
        this.arg = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        DeviceDialogController deviceDialogController = this.owner;
        if (deviceDialogController != null) {
            Handler handler = deviceDialogController.handler;
            if (handler != null) {
                // obtainMessage takes a pooled Message already targeted at this handler, so
                // sendToTarget queues it there.
                Message obtainMessage = handler.obtainMessage(1001);
                obtainMessage.arg1 = this.arg;
                obtainMessage.sendToTarget();
            }
        }
    }
}
