/*
 * Outermost home-screen FrameLayout that paints an optional blur drawable behind its children. As
 * a drag animation target it fades that blur, and it also fades the shared sub-dialog layout when
 * outline drawing is supported.
 */
package com.huawei.smarthome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cafebabe.BlurOutlineHelper;
import cafebabe.DragAnimationTarget;
import cafebabe.SubDialogController;

/**
 * 主页最外面一层的layout
 *
 */
public class MainLayer extends FrameLayout implements DragAnimationTarget {
    /**
     * TAG
     */
    public static final String TAG = MainLayer.class.getSimpleName();
    public Drawable mBlurDrawable;

    public MainLayer(Context context) {
        super(context);
    }

    public MainLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The blur is drawn before super.dispatchDraw so children paint on top, and its bounds are
        // reset on each pass to follow the current measured size.
        if (mBlurDrawable != null) {
            mBlurDrawable.setBounds(0, 0, getMeasuredWidth(), getMeasuredHeight());
            mBlurDrawable.draw(canvas);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onAnimationStart(int state) {

    }

    @Override
    public void onAnimationEnd(int state) {

    }

    @Override
    public void setAnimation(float x) {
        setBlurAlpha(x);
    }

    public void setBlur(Drawable drawable) {
        this.mBlurDrawable = drawable;
    }

    /**
     * 设置透明度
     *
     * @param alpha 透明度
     */
    public void setBlurAlpha(float alpha) {
        if (mBlurDrawable != null) {
            // Maps 0..1 to 0..255; 0.5 gives 127 because the cast truncates 127.5. The invalidate
            // call makes dispatchDraw repaint with the new alpha.
            mBlurDrawable.setAlpha((int) (255 * alpha));
            invalidate();
        }

        // 支持轮廓绘制, 以及dialogLayout不为空的前提下
        if (BlurOutlineHelper.isOutlineSupported()) {
            // Shared static layout from SubDialogController; when it is null, only the blur
            // drawable fades.
            RelativeLayout dialogRootView = SubDialogController.dialogLayout;
            if (dialogRootView != null) {
                dialogRootView.setAlpha(alpha);
            }
        }
    }

    @Override
    public void setBlurEffect(Drawable blurDrawable) {
        setBlur(blurDrawable);
    }
}
