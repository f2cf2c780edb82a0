package cafebabe;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener unless it comes within the interval (ms) of the last
 * click it passed on.
 */
public class ThrottledClickListener implements View.OnClickListener {
    public final long interval;
    public final View.OnClickListener listener;
    public long lastClickTime;

    public ThrottledClickListener(long interval, View.OnClickListener listener) {
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (listener == null || (lastClickTime != 0 && now - lastClickTime < interval)) {
            return;
        }
        lastClickTime = now;
        listener.onClick(view);
    }
}
