package cafebabe;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/**
 * Image download statistics: a downloader posts message 4 with the byte count of each network
 * load, and the totals are kept on the stats thread.
 */
public class DownloadStatsHolder {
    public final HandlerThread statsThread;

    public final Handler handler;

    public long totalDownloadSize;

    public int downloadCount;

    public DownloadStatsHolder() {
        statsThread = new HandlerThread("Picasso-Stats", 10);
        statsThread.start();
        handler = new StatsHandler(statsThread.getLooper(), this);
    }

    /**
     * Adds each finished download to the totals.
     */
    public static class StatsHandler extends Handler {
        public final DownloadStatsHolder stats;

        public StatsHandler(Looper looper, DownloadStatsHolder stats) {
            super(looper);
            this.stats = stats;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4 && msg.obj instanceof Long) {
                stats.downloadCount++;
                stats.totalDownloadSize += (Long) msg.obj;
            }
        }
    }
}
