package com.huawei.hiscenario.ui.view.lightbrightnessview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hiscenario.core.R;
import com.huawei.hiscenario.multiscreen.DensityUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class mainly draw the background of the Lamp.
 */
public class BaseLampPullBackgroundView extends View {
    /**
     * Max height of image
     */
    private static final float MAX_LAMP_IMAGE_HEIGHT = 180.0F;

    /**
     * currentY is the pixel row where the lit part of the lamp starts, measured from the top.
     * Progress mMax maps to 0 and progress 0 maps to progressHeight.
     */
    public static final Logger LOG = LoggerFactory.getLogger(BaseLampPullBackgroundView.class);

    public int currentY;

    public int currentProgress;
    public int progressWidth = 0; // Width of progress bar
    public int progressHeight = 0; // Height of progress bar

    public ProgressValueChangeListener progressListener;

    public Bitmap mBitmap;
    /**
     * setMax accepts only positive values, so a max set through it never makes the divisions by
     * mMax undefined.
     */
    public int mMax = 255;
    public int mMin = 0;

    // Paint
    public Paint mPaint;

    // Context
    public Context mContext;

    /**
     * Progress change listener.
     * Implement this to receive notifications of changes to progress value.
     */
    public interface ProgressValueChangeListener {
        void onValueChanged(int progress);
    }

    public BaseLampPullBackgroundView(@NonNull Context context) {
        this(context, null);
    }

    public BaseLampPullBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLampPullBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        if (context != null) {
            // The lamp drawable comes from the lampDrawableResId attribute and falls back to the
            // default image. The TypedArray is recycled once it has been read.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs,
                    R.styleable.HiscenarioLampPullBackgroundView, defStyleAttr, 0);

            int drawableResId = obtainStyledAttributes.getResourceId(
                    R.styleable.HiscenarioLampPullBackgroundView_lampDrawableResId,
                    R.drawable.hiscenario_image_lamp_light_010);

            mPaint = new Paint();
            mBitmap = BitmapFactory.decodeResource(context.getResources(), drawableResId);

            obtainStyledAttributes.recycle();
        }
        setFocusable(true);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LOG.info("LampPullBackGroundView onMeasure()");
        int size;// Temp
        int defaultW;
        int defaultH = heightMeasureSpec;
        // For width
        // Get View width Mode and size
        // Mode can be exactly, at most, and not specify
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        // wrap_content asks for the lamp at the size onDraw draws it: the bitmap scaled as in
        // scaleBitmap. AT_MOST and UNSPECIFIED fall back to that size.
        float ratio = DensityUtils.dipToPx(getContext(), 60.0F) / MAX_LAMP_IMAGE_HEIGHT;
        progressWidth = mBitmap == null ? 0 : Math.round(mBitmap.getWidth() * ratio);

        switch (wMode) {
            case MeasureSpec.EXACTLY:
                size = wSize;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(progressWidth, wSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                // Set the "width" as the default value
                size = progressWidth;
                break;
            default:
                // Set the "width" as the default value
                size = progressWidth;
                break;
        }
        defaultW = size;
        // For height
        // Get View height Mode and size
        // Mode can be exactly, at most, and not specify
        int hMode = MeasureSpec.getMode(defaultH);
        int hSize = MeasureSpec.getSize(defaultH);
        progressHeight = mBitmap == null ? 0 : Math.round(mBitmap.getHeight() * ratio);

        switch (hMode) {
            case MeasureSpec.EXACTLY:
                size = hSize;
                break;
            case MeasureSpec.AT_MOST:
                size = Math.min(progressHeight, hSize);
                break;
            case MeasureSpec.UNSPECIFIED:
                // Set the "height" to the default value
                size = progressHeight;
                break;
            default:
                size = progressHeight;
                break;
        }
        defaultH = size;
        // The bar's size is the one measured now, so currentY and touches map onto it.
        progressWidth = defaultW;
        progressHeight = defaultH;
        // Calculate original Y position.
        if (mMax != 0) {
            // This uses the same mapping as setCurrentProgress, with integer division. For
            // example, a height of 300, max 255 and progress 85 give 300 * 170 / 255 = 200.
            currentY = progressHeight * (mMax - currentProgress) / mMax;
        }
        LOG.info("mProgressWidth{},mProgressHeight={}", progressWidth, progressHeight);
        setMeasuredDimension(defaultW, defaultH);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int tempProgress = 0;
        if (event == null) {
            return true;
        }
        // Refuse parent view delivery event.
        getParent().requestDisallowInterceptTouchEvent(true);
        // Get y axis coordinates and assign it to currentY.
        currentY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                // Calculate current progress
                if (progressHeight != 0) {
                    // Here the value is clamped before it reaches the listener, so dragging
                    // above the top or below the bottom reports values within mMin..mMax. For
                    // example, with height 300 and max 100, y = 150 gives 50 and y = -30 gives
                    // 100. setCurrentProgress clamps what is drawn the same way.
                    tempProgress = Math.min(mMax, Math.max(mMin, mMax * (progressHeight - currentY) / progressHeight));
                }
                // Draw background image again.
                setCurrentProgress(tempProgress);
                // Send progress change.
                if (progressListener != null) {
                    progressListener.onValueChanged(tempProgress);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Calculate current progress
                if (progressHeight > 0) {
                    // On release the value is clamped, so the final notification is always within
                    // mMin..mMax.
                    tempProgress = mMax * (progressHeight - currentY) / progressHeight;
                    if (tempProgress < mMin) {
                        tempProgress = mMin;
                    }
                    if (tempProgress > mMax) {
                        tempProgress = mMax;
                    }
                    LOG.info("onTouchEvent-progress={}", tempProgress);
                    // Draw background image again.
                    setCurrentProgress(tempProgress);
                    // Send progress change.
                    if (progressListener != null) {
                        progressListener.onValueChanged(tempProgress);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            default:
                break;
        }
        // Every event is consumed, including null and cancel.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Draw the background image
        super.onDraw(canvas);
        if ((mBitmap == null) || (canvas == null) || (mContext == null)) {
            return;
        }
        // When currentY is at or above the top, the whole lamp is drawn. When currentY is at or
        // below the bottom, nothing is drawn.
        if ((currentY <= 0) || (currentY >= progressHeight)) {
            if (currentY > 0) {
                LOG.info("onDraw -- mCurrentY illegal value");
            } else {
                // The bitmap is rescaled on every draw.
                Bitmap bitmap = scaleBitmap(mContext, mBitmap);
                canvas.drawBitmap(bitmap, 0, 0, mPaint);
            }
        } else {
            // scaleBitmap cannot return null here, because null bitmap and context already
            // returned above.
            Bitmap newBitmap = scaleBitmap(mContext, mBitmap);
            int tempY = currentY;
            if (newBitmap != null) {
                // The crop height is capped at the scaled bitmap's height.
                tempY = Math.min(currentY, newBitmap.getHeight());
                Matrix m = new Matrix();
                m.postRotate(180);
                // Rotating, taking the first rows and rotating back keeps only the bottom rows of
                // the image. For example, with a height of 120 and currentY 50, the bottom 70 rows
                // are kept and drawn starting at y = 50. The visible part stays where it would be
                // if the full image were drawn at the top.
                Bitmap totalBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        newBitmap.getWidth(), newBitmap.getHeight(), m, true);
                int cutHeight = totalBitmap.getHeight() - tempY;
                if (cutHeight <= 0) {
                    return;
                }
                newBitmap = Bitmap.createBitmap(totalBitmap, 0, 0,
                        newBitmap.getWidth(), cutHeight, null, false);
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                newBitmap = Bitmap.createBitmap(newBitmap, 0, 0,
                        newBitmap.getWidth(), newBitmap.getHeight(), matrix, true);
            }
            canvas.drawBitmap(newBitmap, 0, currentY, mPaint);
        }
    }

    /**
     * Get the progress bar max value
     *
     * @return max value
     */
    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // Zero and negative values are ignored, so mMax stays as it was.
        if (max > 0) {
            this.mMax = max;
        }
    }

    /**
     * Get the progress bar min value
     *
     * @return min value
     */
    public int getMin() {
        return mMin;
    }

    /**
     * There is no check against mMax here.
     */
    public void setMin(int min) {
        this.mMin = min;
    }

    /**
     * Get the progress bar width
     *
     * @return the width of progress
     */
    public int getProgressWidth() {
        return progressWidth;
    }

    public void setProgressWidth(int progressWidth) {
        this.progressWidth = progressWidth;
    }

    /**
     * Register progress change listener
     *
     * @param listener ProgressValueChangeListener
     */
    public void setOnProgressValueChangeListener(ProgressValueChangeListener listener) {
        progressListener = listener;
    }

    /**
     * Set the current progress, notify UI to update
     *
     * @param progress current progress
     */
    public void setCurrentProgress(int progress) {
        // reset progress value
        if (progress < mMin) {
            // If mMin exceeds mMax, the mMax clamp runs last and wins.
            progress = mMin;
        }
        if (progress > mMax) {
            progress = mMax;
        }
        this.currentProgress = progress;

        // calculate new location
        if (mMax != 0) {
            // Changing the progress moves the lit edge. Changing only max or min does not move it
            // until the next progress update or measure.
            this.currentY = progressHeight * (mMax - currentProgress) / mMax;
        }

        //redraw the UI
        invalidate();
    }

    /**
     * Scale bitmap
     *
     * @param bitmap the bitmap to scale
     * @return the scale bitmap
     */
    public final Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        if ((bitmap == null) || (context == null)) {
            return null;
        }
        // calculate scale ratio
        float ratio = DensityUtils.dipToPx(context, 60.0F) / MAX_LAMP_IMAGE_HEIGHT;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
