/*
 * Background task that drains the shared PendingDeviceQueue and passes the drained devices, with
 * its context, to flushPending.
 */
package cafebabe;

import android.content.Context;

import java.util.ArrayList;

/**
 * 刷新待处理队列中的设备
 */
public final class PendingDevicesFlusher extends TaskRunner.AsyncTaskBase {
    public final Context context;

    public PendingDevicesFlusher(Context context) {
        this.context = context;
    }

    @Override
    public void execute() {
        ArrayList arrayList;
        // Copy and clear share one lock hold; flushPending then works on the copy outside the
        // lock.
        synchronized (PendingDeviceQueue.lock) {
            arrayList = new ArrayList<>(PendingDeviceQueue.pendingDevices);
            PendingDeviceQueue.pendingDevices.clear();
        }
        PendingDeviceQueue.flushPending(this.context, arrayList);
    }
}
