/*
 * Shows a lamp image that the user pulls to set a value: a touch at height y maps to a progress
 * between mMin and mMax, counted up from the bottom, and the image is drawn only from the matching
 * height down. onMeasure sizes the view from the decoded bitmap and stores the measured height
 * that onTouchEvent and setCurrentProgress use to convert between pixels and progress, so the
 * mapping only works after a measure pass. setCurrentProgress clamps the value, moves mCurrentY
 * and requests a redraw, onDraw then crops the bitmap at mCurrentY, and the listener is told the
 * value on down, move and up events.
 */
package com.huawei.smarthome.common.ui.view;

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

import cafebabe.Logger;

import com.huawei.smarthome.common.ui.R;

/**
 * 拉灯背景
 */
public class LampPullBackgroundView extends View {
    public static final String TAG = LampPullBackgroundView.class.getSimpleName();

    public int mProgressWidth = 0;

    /**
     * Measured height in pixels; it stays zero until onMeasure runs and is the divisor when a
     * touch y is turned into progress.
     */
    public int mProgressHeight = 0;

    /**
     * Top edge, in view pixels, of the drawn part of the image: 0 or less shows the whole image,
     * while mProgressHeight or more shows none.
     */
    public int mCurrentY;

    /**
     * Last value passed through setCurrentProgress, which keeps it inside [mMin, mMax].
     */
    public int mCurrentProgress;

    public int mMax = 255;

    public int mMin = 0;

    public Paint mPaint;

    public Bitmap mBitmap;

    public ProgressValueChangeListener mProgressChangeListener;

    /**
     * 进度值变化监听器
     */
    public interface ProgressValueChangeListener {
        /**
         * 进度值变化回调方法
         *
         * @param progressValue 进度值
         */
        void onProgressValueChange(int progressValue);
    }

    /**
     * 设置进度值变化监听器
     *
     * @param listener 进度值变化监听器
     */
    public void setOnProgressValueChangeListener(ProgressValueChangeListener listener) {
        mProgressChangeListener = listener;
    }

    /**
     * 获取MAX
     *
     * @return 值
     */
    public int getMax() {
        return mMax;
    }

    /**
     * 获取最小值
     *
     * @return 值
     */
    public int getMin() {
        return mMin;
    }

    /**
     * setMax
     *
     * @param max 最大值
     */
    public void setMax(int max) {
        // Zero or negative values are ignored, so mMax stays positive and the mMax != 0 guards in
        // onMeasure and setCurrentProgress always pass.
        if (max > 0) {
            this.mMax = max;
        }
    }

    /**
     * 设置最小值
     *
     * @param min 最小值
     */
    public void setMin(int min) {
        // Not checked against mMax; if mMin ends up above mMax, setCurrentProgress clamps to mMin
        // first and then to mMax, so mMax wins.
        this.mMin = min;
    }

    /**
     * 获取progressWidth
     *
     * @return getProgressWidth
     */
    public int getProgressWidth() {
        return mProgressWidth;
    }

    /**
     * 设置progressWidth
     *
     * @param progressWidth 进度
     */
    public void setProgressWidth(int progressWidth) {
        // onMeasure overwrites this with the measured width on every measure pass.
        this.mProgressWidth = progressWidth;
    }

    public LampPullBackgroundView(@NonNull Context context) {
        this(context, null);
    }

    public LampPullBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LampPullBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        if (context != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LampPullBackgroundView,
                    defStyleAttrs, 0);
            // Falls back to a built-in lamp image when the drawableResId attribute is not set.
            int backgroundDrawId = typedArray.getResourceId(R.styleable.LampPullBackgroundView_drawableResId,
                    R.drawable.image_lamp_light_010);
            mPaint = new Paint();
            BitmapFactory.Options opt = new BitmapFactory.Options();
            // Turns off density scaling, so the bitmap keeps the resource's own pixel size, which
            // onMeasure asks for and onDraw draws without scaling.
            opt.inScaled = false;
            mBitmap = BitmapFactory.decodeResource(context.getResources(), backgroundDrawId, opt);
            typedArray.recycle();
        }
        // 让view可以被触摸
        setFocusable(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.info(true, TAG, "onDraw -- mCurrentY:", mCurrentY);
        Bitmap background;

        if (mBitmap == null || canvas == null) {
            return;
        }

        // Strictly inside (0, height) and above the bitmap's bottom the cropped image is drawn. At
        // or above the top the whole image is drawn. At or below the bottom nothing is drawn.
        if (mCurrentY > 0 && mCurrentY < mProgressHeight && mCurrentY < mBitmap.getHeight()) {
            // getBackground allocates three new bitmaps on each such draw; with a bitmap 400 tall
            // and mCurrentY 100 the result is the bottom 300 rows, drawn at y 100 so they sit
            // where they do in the full image.
            background = getBackground(mCurrentY);
            canvas.drawBitmap(background, 0, mCurrentY, mPaint);
        } else if (mCurrentY <= 0) {
            canvas.drawBitmap(mBitmap, 0, 0, mPaint);
        } else {
            Logger.info(true, TAG, "onDraw -- mCurrentY illegal value");
        }
    }

    /**
     * 获取裁剪后的背景
     *
     * @param currentHeight 当前高度
     * @return 背景图
     */
    private Bitmap getBackground(int currentHeight) {
        Bitmap background;
        if (mBitmap == null) {
            background = null;
        } else {
            // 高度为0暂不支持
            int middleHeight;
            int mBitmapHeight = mBitmap.getHeight();
            // onDraw only calls this with a height strictly between 0 and the bitmap height, so
            // the crop below keeps at least one row.
            if (currentHeight > mBitmapHeight) {
                middleHeight = mBitmapHeight;
            } else {
                middleHeight = currentHeight;
            }
            Matrix mat = new Matrix();
            // Rotating by 180 degrees puts the original's bottom rows at the top, so cropping from
            // row 0 keeps the bottom (height minus middleHeight) rows, and the second rotation
            // turns them upright again.
            mat.postRotate(180);
            Bitmap mCutBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), mat, true);

            Bitmap mMiddleBitmap = Bitmap.createBitmap(mCutBitmap, 0, 0, mBitmap.getWidth(),
                    mCutBitmap.getHeight() - middleHeight, null, false);

            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            background = Bitmap.createBitmap(mMiddleBitmap, 0, 0, mMiddleBitmap.getWidth(),
                    mMiddleBitmap.getHeight(), matrix, true);
        }
        return background;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.info(true, TAG, "LampPullBackGroundView onMeasure()");

        int mWidth;
        int mHeight;

        // 宽
        int modeHeight = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(widthMeasureSpec);
        // wrap_content asks for the bitmap's own size, the size onDraw draws it at.
        mWidth = mBitmap == null ? 0 : mBitmap.getWidth();
        // EXACTLY takes the parent's size, AT_MOST the smaller of the bitmap width and the limit,
        // and UNSPECIFIED keeps the bitmap width.
        switch (modeHeight) {
            case MeasureSpec.EXACTLY:
                mWidth = sizeHeight;
                break;
            case MeasureSpec.AT_MOST:
                mWidth = Math.min(mWidth, sizeHeight);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                break;
        }
        // 高
        mHeight = mBitmap == null ? 0 : mBitmap.getHeight();
        // The height follows the same three rules, with the bitmap height as the wanted size.
        int modeWidth = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(heightMeasureSpec);

        switch (modeWidth) {
            case MeasureSpec.EXACTLY:
                mHeight = sizeWidth;
                break;
            case MeasureSpec.AT_MOST:
                mHeight = Math.min(mHeight, sizeWidth);
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
            default:
                break;
        }

        mProgressWidth = mWidth;
        mProgressHeight = mHeight;
        if (mMax != 0) {
            // mCurrentY is recomputed from the kept progress so a new size shows the same value;
            // mMax 255, progress 51 and height 510 give (204 × 510) / 255 = 408.
            mCurrentY = ((mMax - mCurrentProgress) * mProgressHeight) / mMax;
        }

        Logger.info(true, TAG, "mProgressWidth:", mProgressWidth, "mProgressHeight:", mProgressHeight);
        // 设置显示的宽和高
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int progress;
        if (motionEvent == null) {
            return true;
        }

        // Keeps parent views from taking over the gesture once it has started on this view.
        this.getParent().requestDisallowInterceptTouchEvent(true);

        // For down, move and (with a measured height) up events, setCurrentProgress later replaces
        // this raw y with the y of the clamped progress.
        mCurrentY = (int) motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 如果setCurrentProgress中的点击事件的进度条位置相对应
                progress = (mProgressHeight == 0) ? 0 : ((mProgressHeight - mCurrentY) * mMax) / mProgressHeight;
                setCurrentProgress(progress);

                if (mProgressChangeListener != null) {
                    // The listener receives the clamped value, not the raw one computed above.
                    mProgressChangeListener.onProgressValueChange(mCurrentProgress);
                }
                break;
            case MotionEvent.ACTION_UP:
                // 处理释放时点位置，使绘图的时候添加动画
                Logger.info(true, TAG, "onTouchEvent: ", mCurrentY);
                // Without a measured height there is no mapping, so the release changes nothing
                // and the listener is not called.
                if (mProgressHeight <= 0) {
                    break;
                }
                progress = (mProgressHeight == 0) ? 0 : ((mProgressHeight - mCurrentY) * mMax) / mProgressHeight;

                if (progress < mMin) {
                    progress = mMin;
                }

                if (progress > mMax) {
                    progress = mMax;
                }

                Logger.info(true, TAG, "onTouchEvent-progress: ", progress);
                setCurrentProgress(progress);
                if (mProgressChangeListener != null) {
                    mProgressChangeListener.onProgressValueChange(progress);
                }
            default:
                break;
        }
        // Every event is consumed, a null one included, so this view keeps receiving the rest of
        // the gesture.
        return true;
    }

    /**
     * 根据滑动的情况更改mProgressValue的值
     *
     * @param progress 屏幕滑动参数
     */
    public void setCurrentProgress(int progress) {
        if (progress < mMin) {
            progress = mMin;
        }
        if (progress > mMax) {
            progress = mMax;
        }

        mCurrentProgress = progress;
        // 设置滑动比例
        if (mMax != 0) {
            // Integer division truncates; with height 510 and mMax 255 each progress step moves
            // the edge by 2 pixels.
            mCurrentY = ((mMax - progress) * mProgressHeight) / mMax;
        }
        // The redraw runs onDraw, which crops the image at the new mCurrentY.
        invalidate();
    }
}
