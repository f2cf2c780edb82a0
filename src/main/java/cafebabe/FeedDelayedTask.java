package cafebabe;

import android.os.Message;

/**
 * Hands the last push message (GlobalFeedManager.feedData) to the feed handler again, for a push that
 * needs a login that was not ready yet.
 */
public class FeedDelayedTask implements Runnable {
    public final GlobalFeedManager manager;

    public FeedDelayedTask(GlobalFeedManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        Message msg = manager.mHandler.obtainMessage(10);
        msg.obj = manager.feedData;
        msg.sendToTarget();
    }
}
