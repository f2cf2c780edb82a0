/*
 * Checks that WeChatMediaObjectFactory, asked for an image share that also wants a thumbnail
 * bitmap, still returns a WXImageObject whose imageData holds the picture's bytes. A small 4 by 4
 * ARGB bitmap is enough input to give non-empty data.
 */
package com.huawei.smarthome.content.speaker.utils.share;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeChatMediaObjectFactoryTest {
    @Test
    public void imageSharedWithThumbnailStillCarriesThePicture() {
        ShareMessageOption option = ShareMessageOption.from();
        option.setType(WeChatShareContentType.IMAGE);
        option.setIsNeedThumbBitmap(true);
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        WXImageObject image = (WXImageObject) WeChatMediaObjectFactory.createMediaObjectInstance(option, bitmap);
        assertTrue(image.imageData != null && image.imageData.length > 0);
    }
}
