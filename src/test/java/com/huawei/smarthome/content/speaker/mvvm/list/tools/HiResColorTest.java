package com.huawei.smarthome.content.speaker.mvvm.list.tools;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HiResColorTest {
    private static void assertHsv(float hue, float saturation, float value, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        assertEquals(hue, hsv[0], 1.0f);
        assertEquals(saturation, hsv[1], 0.01f);
        assertEquals(value, hsv[2], 0.01f);
    }

    @Test
    public void cardColoursTakeOnlyThePaletteHueWithFixedSaturationAndBrightness() {
        // the palette hue (green) is kept; the cover colour and the palette's s/v are not
        HiResColor colors = new HiResColor(Color.RED, new float[] {120f, 0.2f, 0.3f});
        assertEquals(0xFF, Color.alpha(colors.getBackgroundColor()));
        assertHsv(120f, 0.1f, 1.0f, colors.getBackgroundColor());
        assertHsv(120f, 0.6f, 0.6f, colors.getAlbumNameTextColor());
        // the artist line is the album colour at alpha 153
        assertEquals(153, Color.alpha(colors.getArtistNameTextColor()));
        assertEquals(colors.getAlbumNameTextColor() & 0xFFFFFF, colors.getArtistNameTextColor() & 0xFFFFFF);
        assertEquals(Color.RED, colors.getColor());

        // no palette hue: the cards fall back to hue 0 (red) instead of failing
        HiResColor fallback = new HiResColor(Color.BLUE, null);
        assertHsv(0f, 0.1f, 1.0f, fallback.getBackgroundColor());
        assertHsv(0f, 0.6f, 0.6f, fallback.getAlbumNameTextColor());
    }
}
