/*
 * Works as a vertical brightness-style slider drawn with a bitmap. A progress of 0–255 maps to
 * currentY, the row from which the image shows, with 255 showing the whole image from the top.
 * onMeasure sizes the view from the bitmap and derives currentY from the current progress.
 * onTouchEvent turns each touch y into a progress through setCurrentProgress, which clamps it to
 * minProgress..255, recomputes currentY and redraws; the listener hears only the final value on
 * ACTION_UP. onDraw then draws only the part of the image below currentY.
 */
package com.huawei.app.devicecontrol.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import cafebabe.AppLogger;

import com.huawei.smarthome.devicecontrol.R;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * 灯上下背景拉伸控件
 *
 */
public class LampPullBackGroundView extends View {
    /**
     * 进度条绘制背景图片
     */
    public Bitmap bitmap;

    /**
     * 进度条绘制画笔
     */
    public Paint paint;

    /**
     * 当前进度条下底部距顶部距离
     */
    public int currentY;
    /**
     * 对外提供的进度条变化监听的接口
     */
    public ProgressListener progressListener;

    /**
     * 当前进度
     */
    public int progress;

    /**
     * 最小的进度
     */
    public int minProgress = 0;

    /**
     * 进度条宽度
     */
    public int progressWidth;

    /**
     * Measured view height, used as the full 0–255 range in pixels; while it is 0, touches do not
     * change progress.
     */
    public int progressHeight;

    public static final String TAG = LampPullBackGroundView.class.getSimpleName();

    /**
     * Kept so onAttachedToWindow can decode the same image again after onDetachedFromWindow
     * recycles it.
     */
    private int drawableResId;

    public LampPullBackGroundView(Context context) {
        this(context, null);
    }

    public LampPullBackGroundView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LampPullBackGroundView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // With a null context the view keeps a null paint and bitmap; onDraw then returns early on
        // the null bitmap.
        if (context == null) {
            return;
        }
        paint = new Paint();
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attributeSet, R.styleable.LampPullBackgroundView, defStyleAttr, 0);
        try {
            int drawableId = typedArray.getResourceId(
                    R.styleable.LampPullBackgroundView_drawableResId, R.drawable.image_lamp_light_010);
            bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
            drawableResId = drawableId;
            setFocusable(true);
        } catch (UnsupportedOperationException | Resources.NotFoundException exception) {
            // If reading or decoding fails, bitmap stays null and drawableResId stays 0, so
            // onMeasure reports size 0 and onAttachedToWindow skips decoding.
            AppLogger.logError(true, TAG, new Object[] {"UnsupportedOperationException or NotFoundException"});
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * 释放背景图片
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Recycles the bitmap when the view detaches. onAttachedToWindow decodes it again when the
        // view is re-attached.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A null bitmap is left alone; only one recycled on detach is decoded again.
        if (bitmap != null && bitmap.isRecycled()) {
            bitmap = BitmapFactory.decodeResource(getResources(), drawableResId);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        // 从Y点开始绘制 从这条线之后 直到画布默认部分
        // 画布尺寸是手势描述的矩形尺寸
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // currentY of 0 or less (progress 255, or a drag above the top) shows the whole image at
        // its own position.
        if ((currentY <= 0)) {
            canvas.drawBitmap(bitmap, 0, 0, paint);
        } else if (currentY < progressHeight) {
            Bitmap tempBitmap = bitmap;
            // The cut is limited to the image height. Example: for a 300px image and currentY 500,
            // bitmapY is 300, cutBottom becomes 0, and nothing is drawn.
            int bitmapY = (currentY > tempBitmap.getHeight()) ? tempBitmap.getHeight() : currentY;
            // 对图片进行正反转
            int originWidth = tempBitmap.getWidth();
            int originHeight = tempBitmap.getHeight();

            // Rotating, cropping the top rows and rotating back keeps the bottom rows of the
            // original. For example, with a 300px image and currentY 100, rows 100–299 are kept
            // and drawn at y 100, the same as hiding everything above currentY.
            if (originWidth > 0 && originHeight > 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(180);
                Bitmap newOriginBitmap = Bitmap.createBitmap(
                        tempBitmap, 0, 0, originWidth, originHeight, matrix, true);

                int cutBottom = newOriginBitmap.getHeight() - bitmapY;
                if (cutBottom <= 0) {
                    // No rows of the image remain below currentY.
                    return;
                }
                if (cutBottom > 0) {
                    // 裁剪对应位置
                    newOriginBitmap = Bitmap.createBitmap(newOriginBitmap, 0, 0, originWidth, cutBottom,
                            null, false);

                    int cutWidth = newOriginBitmap.getWidth();
                    int cutHeight = newOriginBitmap.getHeight();
                    if (cutWidth > 0 && cutHeight > 0) {
                        // 恢复图片
                        newOriginBitmap = Bitmap.createBitmap(newOriginBitmap,
                                0, 0, cutWidth, cutHeight, matrix, true);
                    }
                }
                tempBitmap = newOriginBitmap;
            }
            // When the size check fails, the unmodified image is drawn starting at currentY.
            canvas.drawBitmap(tempBitmap, 0, currentY, paint);
        } else {
            // currentY at or beyond progressHeight (progress 0) draws nothing.
            AppLogger.logWarn(true, TAG, new Object[] {"mCurrentY >= mProgressHeight"});
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content asks for the bitmap's own size, the size onDraw draws it at. AT_MOST and
        // UNSPECIFIED fall back to that size.
        progressWidth = bitmap == null ? 0 : bitmap.getWidth();
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int measuredWidth = progressWidth;
        switch (MeasureSpec.getMode(widthMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                measuredWidth = widthSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredWidth = Math.min(progressWidth, widthSpecSize);
                break;
            default:
                break;
        }
        progressHeight = bitmap == null ? 0 : bitmap.getHeight();
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int measuredHeight = progressHeight;
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.EXACTLY:
                measuredHeight = heightSpecSize;
                break;
            case MeasureSpec.AT_MOST:
                measuredHeight = Math.min(progressHeight, heightSpecSize);
                break;
            default:
                break;
        }
        // the bar's size is the one measured now (a bar measured once, as in a scrolling page,
        // kept 0 and ignored every drag)
        progressWidth = measuredWidth;
        progressHeight = measuredHeight;
        // currentY is derived again from progress with every measure. For example, progress 255
        // gives 0, and progress 0 gives the full height.
        int toBeProgress = 255 - progress;
        currentY = progressHeight * toBeProgress / 255;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 不允许父布局拦截触摸事件
        getParent().requestDisallowInterceptTouchEvent(true);
        if (event == null) {
            return true;
        }
        // 最新的距离上边的y轴位置
        float touchEventY = event.getY();

        // 更新背景图片响应
        currentY = ObjectConvertUtil.floatToInt(touchEventY);

        if (progressHeight == 0) {
            return true;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Integer math truncates. For example, with a height of 400 and a touch at y 100,
                // progress is 76500/400 = 191, and currentY becomes 400*64/255 = 100.
                setCurrentProgress((progressHeight - currentY) * 255 / progressHeight);
                break;
            case MotionEvent.ACTION_UP:
                int endValue = (progressHeight - currentY) * 255 / progressHeight;
                // ACTION_UP clamps the value itself as well, so the listener receives the same
                // value that setCurrentProgress stores.
                endValue = endValue < minProgress ? minProgress : endValue;
                endValue = endValue > 255 ? 255 : endValue;
                setCurrentProgress(endValue);
                progressListener.onProgressChanged(endValue);
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Clamps to minProgress..255, moves currentY to match and redraws; it does not notify the
     * listener.
     */
    public void setCurrentProgress(int progress) {
        this.progress = progress;
        if (this.progress < minProgress) {
            this.progress = minProgress;
        }
        if (this.progress > 255) {
            this.progress = 255;
        }
        int toBeProgress = 255 - this.progress;
        currentY = progressHeight * toBeProgress / 255;
        invalidate();
    }

    /**
     * 设置最小进度
     *
     * @param min 最小百分比
     */
    public void setMin(int min) {
        // The new minimum does not re-clamp the current progress; it takes effect on the next
        // setCurrentProgress.
        minProgress = min;
    }

    public int getMin() {
        return minProgress;
    }

    /**
     * 设置进度条宽度
     *
     * @param progressWidth 进度条宽
     */
    public void setProgressWidth(int progressWidth) {
        // The next onMeasure overwrites this value with the measured width.
        this.progressWidth = progressWidth;
    }

    /**
     * 获取进度条宽
     *
     * @return 获取进度条宽
     */
    public int getProgressWidth() {
        return progressWidth;
    }

    /**
     * 对外提供监听接口
     *
     * @param progressListener 进度变化监听
     */
    public void setOnProgressValueChangeListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 暴露给外部调用的接口
     */
    public interface ProgressListener {
        /**
         * 进度条变化监听接口
         *
         * @param progress 结果
         */
        void onProgressChanged(int progress);
    }
}
