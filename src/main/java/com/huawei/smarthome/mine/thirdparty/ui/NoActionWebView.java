/*
 * WebView that reroutes every action mode request to a NoActionModeCallback built on this view,
 * ignoring the caller's callback. It also swallows long presses and the second tap of a double
 * tap. Its touch listener keeps copies of the latest down and up events to detect that second tap.
 */
package com.huawei.smarthome.mine.thirdparty.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import cafebabe.Logger;
import cafebabe.NoActionModeCallback;

/**
 * 禁止长按、双击和文本操作菜单的webview
 */
public class NoActionWebView extends WebView {
    public static final String TAG = NoActionWebView.class.getSimpleName();

    public MotionEvent lastDownEvent;

    public MotionEvent lastUpEvent;

    public NoActionWebView(Context context) {
        super(context);
        forbidLongPressAndDoubleClick();
    }

    public NoActionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        forbidLongPressAndDoubleClick();
    }

    public NoActionWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        forbidLongPressAndDoubleClick();
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        ActionMode.Callback actionMode = new NoActionModeCallback(this);
        return super.startActionMode(actionMode);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        ActionMode.Callback actionMode = new NoActionModeCallback(this);
        return super.startActionMode(actionMode, type);
    }

    /**
     * Called from every constructor; being final stops a subclass from overriding it while it runs
     * during construction.
     */
    public final void forbidLongPressAndDoubleClick() {
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so the view's own long-press
                // handling does not run.
                return true;
            }
        });

        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view == null) {
                    Logger.warn(true, TAG, "forbiddenLongPressAndDoubleClick view is null");
                    return false;
                }
                if (event == null) {
                    Logger.warn(true, TAG, "forbiddenLongPressAndDoubleClick event is null");
                    return false;
                }
                boolean isDoubleClick = false;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (lastUpEvent != null && lastDownEvent != null) {
                        // 距上次抬起200ms内、且位移平方小于10000的按下视为双击
                        if (event.getEventTime() - lastUpEvent.getEventTime() <= 200L) {
                            int deltaX = (int) lastUpEvent.getX() - (int) event.getX();
                            int deltaY = (int) lastUpEvent.getY() - (int) event.getY();
                            // Example: last up at 1000 ms at (100, 100), new down at 1150 ms at
                            // (150, 180). 150 ms is within 200, and 2500 + 6400 = 8900 is below
                            // 10000, so this is a double tap. On a first tap, with no saved
                            // events, nothing is compared.
                            isDoubleClick = deltaX * deltaX + deltaY * deltaY < 10000;
                        }
                    }
                    // obtain keeps a copy, since the framework may reuse the passed event after
                    // this call.
                    lastDownEvent = MotionEvent.obtain(event);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    lastUpEvent = MotionEvent.obtain(event);
                }
                // True consumes the event so the WebView's own touch handling skips it; only the
                // qualifying down is consumed.
                return isDoubleClick;
            }
        });
    }
}
