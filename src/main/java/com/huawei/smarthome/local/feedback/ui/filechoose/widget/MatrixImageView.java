package com.huawei.smarthome.local.feedback.ui.filechoose.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Preview image of the album pager: pinch or double tap zooms it (1x to 3x), a zoomed image is
 * dragged with one finger, and a single tap is passed on (the pages close or show their bars).
 * While a zoomed image is dragged the moving listener keeps the pager from turning pages.
 */
public class MatrixImageView extends ImageView {
    private static final float MAX_SCALE = 3.0f;

    private static final float DOUBLE_TAP_SCALE = 2.0f;

    private OnMovingListener mMovingListener;

    private OnSingleTapListener mSingleTapListener;

    private boolean mIsDragging;

    private final ScaleGestureDetector mScaleDetector;

    private final GestureDetector mGestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (mSingleTapListener != null) {
                    mSingleTapListener.onSingleTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                zoomTo(getScaleX() > 1.0f ? 1.0f : DOUBLE_TAP_SCALE);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                if (getScaleX() <= 1.0f) {
                    return false;
                }
                if (!mIsDragging) {
                    mIsDragging = true;
                    if (mMovingListener != null) {
                        mMovingListener.startDrag();
                    }
                }
                panBy(-distanceX, -distanceY);
                return true;
            }
        });
    }

    public void setOnMovingListener(OnMovingListener listener) {
        mMovingListener = listener;
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        mSingleTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mIsDragging) {
            mIsDragging = false;
            if (mMovingListener != null) {
                mMovingListener.stopDrag();
            }
        }
        return true;
    }

    private void zoomTo(float scale) {
        float clamped = Math.max(1.0f, Math.min(MAX_SCALE, scale));
        setScaleX(clamped);
        setScaleY(clamped);
        // Back at 1x the image is centred again; zoomed, it keeps its offset inside the new bounds.
        panBy(0.0f, 0.0f);
    }

    /**
     * Moves a zoomed image, no further than its enlarged edges allow.
     */
    private void panBy(float dx, float dy) {
        float limitX = getWidth() * (getScaleX() - 1.0f) / 2.0f;
        float limitY = getHeight() * (getScaleY() - 1.0f) / 2.0f;
        setTranslationX(Math.max(-limitX, Math.min(limitX, getTranslationX() + dx)));
        setTranslationY(Math.max(-limitY, Math.min(limitY, getTranslationY() + dy)));
    }

    /**
     * Told when a tap on the image was not the start of a double tap.
     */
    public interface OnSingleTapListener {
        void onSingleTap();
    }

    /**
     * Told when a drag of the zoomed image starts and ends.
     */
    public interface OnMovingListener {
        void startDrag();

        void stopDrag();
    }
}
