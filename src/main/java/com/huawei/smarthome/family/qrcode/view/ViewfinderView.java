/*
 * Keeps the data for a code-scan viewfinder overlay: candidate result points collected into a set
 * under a lock shared by all instances, plus a result bitmap and a preview bitmap that are
 * recycled when the view is detached. Drawing adds nothing to the base View.
 */
package com.huawei.smarthome.family.qrcode.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.zxing.ResultPoint;
import com.huawei.smarthome.family.R;

import java.util.Collection;
import java.util.HashSet;

/**
 * ViewfinderView show codeScan finder
 * 扫描框自定义view
 *
 */
public final class ViewfinderView extends View {
    /**
     * Static, so every instance and every caller synchronizes on this one object rather than on a
     * per-view lock.
     */
    public static final Object LOCK = new Object();

    // 手动释放bitmap
    public Bitmap resultBitmap = null;
    public Bitmap previewBitmap = null;

    /**
     * 预定义一些点
     */
    public Collection<ResultPoint> possibleResultPoints;

    /**
     * Constructor
     *
     * @param context parameter
     * @param attrs attributeSet
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        ContextCompat.getColor(context, R.color.qrcode_viewfinder_blue);
        // A HashSet drops a point equal to one it already holds; 5 is only the starting capacity,
        // not a limit.
        possibleResultPoints = new HashSet<ResultPoint>(5);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * 添加可能的触摸点
     *
     * @param resultPoint 结果点
     */
    public void addPossibleResultPoint(ResultPoint resultPoint) {
        // 同步锁
        synchronized (LOCK) {
            // 如果resultPoint不为空
            if (possibleResultPoints != null && resultPoint != null) {
                possibleResultPoints.add(resultPoint);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each bitmap is recycled only if it is still live and is then set to null, so a second
        // detach finds nothing to free.
        if (resultBitmap != null && !resultBitmap.isRecycled()) {
            resultBitmap.recycle();
            resultBitmap = null;
        }

        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
    }
}
