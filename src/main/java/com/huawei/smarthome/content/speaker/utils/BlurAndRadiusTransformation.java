/*
 * Turns a bitmap into a blurred strip taken from its top-left corner. The strip is half the source
 * width and at most 80 pixels tall, and it is blurred with RenderScript's intrinsic Gaussian blur
 * at a radius fixed when the object is built. transform runs the crop and then the blur, and
 * recycles the intermediate crop. One RenderScript context, created in the constructor, serves
 * every call. key combines TAG and the radius, so transformations with different radii get
 * distinct keys.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import cafebabe.BitmapTransformation;

/**
 * Description BlurAndRadiusTransformation
 */
public class BlurAndRadiusTransformation implements BitmapTransformation {
    /**
     * BlurAndRadiusTransformation
     */
    public static final String TAG = BlurAndRadiusTransformation.class.getSimpleName();
    public final double mScale = 0.5;
    public final int mDefaultSize = 0;
    public final int mMinBlurRadius = 1;
    public final int mBlurHeight = 80;
    /**
     * ScriptIntrinsicBlur accepts radii above 0 and up to 25, which is why 1 and 25 bound
     * mBlurRadius.
     */
    public final int mMaxBlurRadius = 25;
    public int mBlurRadius;
    public RenderScript mRenderScript;

    /**
     * BlurAndRadiusTransformation
     *
     * @param context context
     * @param blurRadius blurRadius
     */
    public BlurAndRadiusTransformation(Context context, int blurRadius) {
        this.mRenderScript = RenderScript.create(context);
        // Clamps the radius to the range 1 to 25. For example, 0 becomes 1 and 40 becomes 25.
        if (blurRadius < mMinBlurRadius) {
            this.mBlurRadius = mMinBlurRadius;
        } else {
            if (blurRadius > mMaxBlurRadius) {
                this.mBlurRadius = mMaxBlurRadius;
            } else {
                this.mBlurRadius = blurRadius;
            }
        }
    }

    private Bitmap cropBitmap(Bitmap source) {
        Bitmap result = source;
        // A null or recycled source is handed back as it is, without cropping.
        if (source == null || source.isRecycled()) {
            return result;
        }
        int height = source.getHeight();
        int width = source.getWidth();
        if (height > mBlurHeight) {
            height = mBlurHeight;
        }
        // The halved width is truncated, so a 101-pixel-wide source gives a 50-pixel crop anchored
        // at (0,0).
        width = (int) (width * mScale);
        result = Bitmap.createBitmap(source, mDefaultSize, mDefaultSize, width, height, null, false);
        return result;
    }

    private Bitmap getBlurredBitmap(Bitmap cropBitmap) {
        // A mutable ARGB_8888 copy is needed because the blur runs on 4-byte U8_4 pixels and its
        // output is written back into this bitmap.
        Bitmap bitmap = cropBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation varAllocation = Allocation.createFromBitmap(mRenderScript, bitmap,
            Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation blurAllocation = Allocation.createTyped(mRenderScript, varAllocation.getType());
        ScriptIntrinsicBlur varBlur = ScriptIntrinsicBlur.create(
            mRenderScript, Element.U8_4(mRenderScript));
        varBlur.setInput(varAllocation);
        varBlur.setRadius(mBlurRadius);
        // The blur writes into a separate output allocation, and the output is then copied back
        // into the bitmap. The per-call native objects are destroyed afterwards, but the shared
        // RenderScript context is kept.
        varBlur.forEach(blurAllocation);
        blurAllocation.copyTo(bitmap);
        varBlur.destroy();
        blurAllocation.destroy();
        varAllocation.destroy();
        return bitmap;
    }

    @Override
    public Bitmap transform(Bitmap toTransform) {
        Bitmap cropBitmap = cropBitmap(toTransform);
        Bitmap finalBitmap = getBlurredBitmap(cropBitmap);
        // The blurred copy is independent of the crop, so the crop can be recycled before the copy
        // is returned.
        cropBitmap.recycle();
        Log.info(TAG, "transform end");
        return finalBitmap;
    }

    @Override
    public String key() {
        return TAG + mBlurRadius;
    }
}
