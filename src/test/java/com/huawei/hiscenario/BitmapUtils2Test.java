/*
 * Covers BitmapUtils2. scaleBitmap scales to a target width and keeps the aspect ratio; a zero
 * width or a null bitmap comes back as passed. compressToJpeg produces JPEG bytes, and its boolean
 * argument decides whether the source bitmap is recycled.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapUtils2Test {
    @Test
    public void scalingToAWidthKeepsTheAspectRatioAndBadInputIsReturnedAsIs() {
        Bitmap wide = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        Bitmap scaled = BitmapUtils2.scaleBitmap(wide, 50f);
        // 200 x 100 scaled to width 50 is a factor of 0.25, so the height becomes 25.
        assertEquals(50, scaled.getWidth());
        assertEquals(25, scaled.getHeight());
        // assertSame checks that the very same object is returned, not a scaled copy.
        assertSame(wide, BitmapUtils2.scaleBitmap(wide, 0f));
        assertSame(null, BitmapUtils2.scaleBitmap(null, 50f));
    }

    @Test
    public void aSmallBitmapCompressesToJpegAndIsRecycledOnlyWhenAsked() {
        Bitmap keep = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        byte[] jpeg = BitmapUtils2.compressToJpeg(keep, false);
        // The output must be non-empty and no larger than 32768 bytes.
        assertTrue(jpeg.length > 0 && jpeg.length <= 32768);
        // With false, the caller's bitmap stays usable after compression.
        assertTrue(!keep.isRecycled());

        Bitmap drop = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        BitmapUtils2.compressToJpeg(drop, true);
        assertTrue(drop.isRecycled());
    }
}
