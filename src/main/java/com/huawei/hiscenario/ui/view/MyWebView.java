package com.huawei.hiscenario.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.huawei.secure.android.common.webview.SafeWebView;

/**
 * My web view.
 */
public class MyWebView extends SafeWebView {
    public OnDrawListener onDrawListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set onDraw listener
     * Refer to : {@link com.huawei.hiscenario.ui.view.MyWebView.OnDrawListener}
     *
     * @param onDrawListener The onDraw listener
     */
    public void setDf(OnDrawListener onDrawListener) {
        this.onDrawListener = onDrawListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Called before every frame is drawn, on the drawing thread.
        if (onDrawListener != null) {
            onDrawListener.onBeforeDraw();
        }

        super.onDraw(canvas);
    }

    /**
     * Callback invoked before the view draws.
     */
    public interface OnDrawListener {
        void onBeforeDraw();
    }
}
