package com.huawei.smarthome.vmall.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.huawei.secure.android.common.webview.SafeWebView;

/**
 * Web view of the store pages that tells a listener before each frame it draws (the page uses
 * the first one to know the content is on screen).
 */
public class MyWebView extends SafeWebView {
    private OnDrawListener mOnDrawListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDrawListener(OnDrawListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (mOnDrawListener != null) {
            mOnDrawListener.onBeforeDraw();
        }
        super.onDraw(canvas);
    }

    /**
     * Called before the view draws a frame.
     */
    public interface OnDrawListener {
        void onBeforeDraw();
    }
}
