/*
 * Bitmap helpers. compressToJpeg encodes to JPEG bytes capped at 32768 by stepping the quality
 * down. scaleBitmap resizes to a target width while keeping the aspect ratio.
 */
package com.huawei.hiscenario;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmapUtils2 {
    public static final Logger LOG = LoggerFactory.getLogger(BitmapUtils2.class);

    public static byte[] compressToJpeg(Bitmap bitmap, boolean isRecycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] result = baos.toByteArray();
        // Encoding starts at quality 100; retries begin only when that result exceeds 32768 bytes.
        if (result.length > 32768) {
            int count = 1;
            // lower the quality in steps of 10 until the result fits into 32k
            while (result.length > 32768 && count < 10) {
                LOG.debug("compress result length = ,", result.length);
                baos.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100 - (count * 10), baos);
                result = baos.toByteArray();
                count++;
            }
        }
        // If even quality 10 is too large, the exception is thrown before the recycle step, so the
        // caller's bitmap is not recycled.
        if (result.length > 32768) {
            throw new IllegalStateException("bitmap size larger than 32k");
        }
        if (isRecycle) {
            bitmap.recycle();
        }
        try {
            baos.close();
        } catch (IOException e) {
            LOG.error("io exception");
        }
        LOG.debug("result length = {}", result.length);
        return result;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float width) {
        Bitmap returnBitmap = bitmap;
        // A null bitmap or a width of zero or less returns the input as is.
        if (bitmap != null && !(width <= 0.0F)) {
            int dstWidth = bitmap.getWidth();
            int dstHeight = bitmap.getHeight();
            if (dstWidth > 0 && dstHeight > 0) {
                float scaleWidth = width / (float)dstWidth;
                // Height is multiplied and divided by the same value, so the vertical factor
                // equals the horizontal one; for example, 400x200 with width 100 gives factor 0.25
                // and a 100x50 result.
                float scaleHeight = scaleWidth * (float)dstHeight / (float)dstHeight;
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                Matrix matrix = new Matrix();
                matrix.postScale(scaleWidth, scaleHeight);
                // Applies the matrix to the whole source, with filtering enabled for the scaled
                // result.
                returnBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            }
        }

        return returnBitmap;
    }
}
