package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView增加绘制结束的监听接口
 *
 */
public class OnDrawWebView extends WebView {
    /**
     * One listener only; setting a new one replaces the old one, and null turns the callback off.
     */
    public OnDrawFinishListener finishListener;

    /**
     * Instantiates a new Web view.
     *
     * @param context context
     */
    public OnDrawWebView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Web view.
     *
     * @param context context
     * @param attrs   attrs
     */
    public OnDrawWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 构造
     *
     * @param context      context
     * @param attrs        attrs
     * @param defStyleAttr defStyleAttr
     */
    public OnDrawWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Runs after the WebView has drawn, so the listener sees a frame that has finished. It
        // fires on every redraw, not once, so the listener has to handle repeated calls.
        super.onDraw(canvas);
        if (finishListener != null) {
            finishListener.onFinished();
        }
    }

    /**
     * setOnDrawFinishListener
     *
     * @param finishListener finishListener
     */
    public void setOnDrawFinishListener(OnDrawFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * OnDrawFinishListener
     *
     */
    public interface OnDrawFinishListener {
        /**
         * onFinished
         */
        void onFinished();
    }
}
