/*
 * Sends one progress message to a handler, then advances the shared step counter in
 * SchedulerHolder. When a bundle is given, ratioT is computed from that counter, the ratio and the
 * restart time, and added to the bundle before it is attached.
 */
package cafebabe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class ProgressReportTask implements Runnable {

    public final Bundle bundle;

    public final int what;

    public final Handler handler;

    public final SchedulerHolder schedulerHolder;

    public ProgressReportTask(SchedulerHolder schedulerHolder, Handler handler, int what, Bundle bundle) {
        this.schedulerHolder = schedulerHolder;
        this.handler = handler;
        this.what = what;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        Handler handler = this.handler;
        if (handler != null) {
            Message obtainMessage = handler.obtainMessage();
            obtainMessage.what = this.what;
            Bundle bundle = this.bundle;
            if (bundle != null) {
                int ratio = bundle.getInt("ratio", 100);
                int restartTime = this.bundle.getInt("restartTime");
                int totalSize = this.bundle.getInt("totalSize");
                // Integer arithmetic: ratio 60, restartTime 10 and state 3 give 3*80/10+60 = 84.
                // An absent ratio defaults to 100, which makes ratioT 100. A restartTime of 0, the
                // default for an absent key, throws ArithmeticException.
                int ratioT = ((this.schedulerHolder.state * (2 * (100 - ratio))) / restartTime) + ratio;
                this.bundle.putInt("totalSize", totalSize);
                this.bundle.putInt("ratioT", ratioT);
                obtainMessage.setData(this.bundle);
            }
            this.handler.sendMessage(obtainMessage);
        }
        // Incremented even when the handler is null, so each run counts as a step.
        this.schedulerHolder.state++;
    }
}
