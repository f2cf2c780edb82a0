package com.huawei.smarthome.content.speaker.storedisplay.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gauss blur tool
 */
public class BlurUtils {
    public static final String TAG = "BlurUtils";
    public static final int BLUR_RADIUS = 20;
    public static final int DEFAULT_HEIGHT_OR_WIDTH = 0;
    public static final float BITMAP_SCALE = 0.1f;
    /**
     * Gaussian blur
     *
     * @param context context
     * @param sourceImg 模糊图片布局
     * @return bitmap bitmap
     *
     */
    public static Bitmap blur(Context context, Bitmap sourceImg) {
        return blur(context, sourceImg, BITMAP_SCALE, BLUR_RADIUS);
    }

    /**
     * Gaussian blur
     *
     * @param context context
     * @param sourceImg 模糊图片布局
     * @return bitmap bitmap
     *
     */
    public static Bitmap blur(Context context, Bitmap sourceImg, float scaleValue) {
        return blur(context, sourceImg, scaleValue, BLUR_RADIUS);
    }

    /**
     * Gaussian blur
     *
     * @param context context
     * @param sourceImg 模糊图片布局
     * @return bitmap bitmap
     *
     */
    public static Bitmap blur(Context context, Bitmap sourceImg, int allRadius) {
        return blur(context, sourceImg, BITMAP_SCALE, allRadius);
    }

    /**
     * Gaussian blur
     *
     * @param context context
     * @param sourceImg 模糊图片布局
     * @return bitmap bitmap
     *
     */
    public static Bitmap blur(Context context, Bitmap sourceImg, float scaleValue, int allRadius) {
        // Null context or null bitmap gives null rather than an exception, so callers must handle
        // a null result.
        if (context == null || sourceImg == null) {
            return null;
        }
        // 将缩小后的图片做为预渲染图片
        int width = Math.round(sourceImg.getWidth() * scaleValue);
        int height = Math.round(sourceImg.getHeight() * scaleValue);
        // Work on a copy scaled down by scaleValue; with the default 0.1 a 1080x1920 image becomes
        // 108x192, which makes blurring cheaper.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(sourceImg, width, height, false);
        // 创建一张渲染后的输出图片。
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);

        // 创建RenderScript内核对象
        RenderScript rs = RenderScript.create(context);
        if (rs == null) {
            // If the RenderScript setup fails, the scaled copy comes back unblurred and sourceImg
            // is not recycled.
            return outputBitmap;
        }
        // 创建一个模糊效果的RenderScript的工具对象
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        if (blurScript == null) {
            return outputBitmap;
        }
        // 由于RenderScript并没有使用VM来分配内存,所以需要使用Allocation类来创建和分配内存空间。
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);

        // 设置渲染的模糊程度, 25f是最大模糊度
        blurScript.setRadius(allRadius);
        // 设置blurScript对象的输入内存
        blurScript.setInput(tmpIn);
        // 将输出数据保存到输出内存中
        blurScript.forEach(tmpOut);
        // 将Allocation中的数据复制到输出图片
        tmpOut.copyTo(outputBitmap);
        // 销毁
        rs.destroy();
        // On success sourceImg is recycled; callers must not use the bitmap they passed in after
        // this call.
        sourceImg.recycle();
        return outputBitmap;
    }

    /**
     * getSceenWidth
     *
     * @param context context
     * @return int width
     */
    public static int getSceenWidth(Context context) {
        if (context == null) {
            // With no context both screen size methods return 0, so callers dividing by the result
            // must check for it first.
            return DEFAULT_HEIGHT_OR_WIDTH;
        }
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * getSceenHeight
     *
     * @param context context
     * @return int height
     */
    public static int getSceenHeight(Context context) {
        if (context == null) {
            return DEFAULT_HEIGHT_OR_WIDTH;
        }
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
