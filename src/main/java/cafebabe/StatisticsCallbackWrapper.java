package cafebabe;

import android.os.Handler;
import android.os.Looper;

/**
 * The statistics request's answer for the page that asked: the answer is kept in the page's
 * holder and the page's callback gets it on the main thread.
 */
public class StatisticsCallbackWrapper implements BaseResultCallback {
    private final DataHolder holder;
    private final StatisticsCallback callback;

    public StatisticsCallbackWrapper(DataHolder holder, StatisticsCallback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onResult(final int errorCode, final String msg, Object data) {
        holder.data = errorCode == 0 ? data : null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(errorCode, msg, holder.data));
    }
}
