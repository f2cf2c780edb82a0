/*
 * Touch listener that hands each event to the host view's targetView and returns its dispatch
 * result. The event therefore counts as consumed exactly when the target consumes it.
 */
package cafebabe;

import android.view.MotionEvent;
import android.view.View;

/**
 * 转发触摸事件的类
 *
 */
public class TouchDispatchListener implements View.OnTouchListener {
    public final TouchHostView hostView;

    public TouchDispatchListener(TouchHostView touchHostView) {
        this.hostView = touchHostView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return hostView.targetView.dispatchTouchEvent(event);
    }
}
