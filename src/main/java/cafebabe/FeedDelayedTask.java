package cafebabe;

import android.os.Message;

/**
 * Hands the last push message (FeedManager2.feedData) to the feed handler again, for a push that
 * needs a login that was not ready yet.
 */
public class FeedDelayedTask implements Runnable {
    public final FeedManager2 manager;

    public FeedDelayedTask(FeedManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Message msg = manager.mHandler.obtainMessage(10);
        msg.obj = manager.feedData;
        msg.sendToTarget();
    }
}
