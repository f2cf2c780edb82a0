package cafebabe;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the top ads pager: the automatic scrolling pauses while a finger is down and starts
 * again (every 5 s) once it is lifted. The touch itself goes on to the pager.
 */
public class PagerTouchListener implements View.OnTouchListener {
    private static final long SCROLL_INTERVAL_MS = 5000L;

    public final TouchHostView hostView;

    public PagerTouchListener(TouchHostView hostView) {
        this.hostView = hostView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event == null) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            hostView.setAutoScroll(false, SCROLL_INTERVAL_MS);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            hostView.setAutoScroll(true, SCROLL_INTERVAL_MS);
        }
        return false;
    }
}
