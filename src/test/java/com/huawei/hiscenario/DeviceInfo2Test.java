/*
 * Drives DeviceInfo2 through Robolectric's shadowed system properties. getOsVersion reads
 * hw_sc.build.platform.version when ro.build.hw_emui_api_level is 26 or more, and the other
 * version property when it is lower or not a number. getOsDisplayVersion returns the second word
 * of a display id that has two words, and "" for three words or an empty id.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceInfo2Test {
    @After
    public void tearDown() {
        // Shadowed properties outlive a single test, so overrides are cleared to keep them from
        // reaching other tests.
        ShadowSystemProperties.reset();
    }

    @Test
    public void theOsVersionComesFromThePlatformPropertyFromApiLevel26AndFromTheEmuiPropertyBelow() {
        ShadowSystemProperties.override("hw_sc.build.platform.version", "3.0.0");
        ShadowSystemProperties.override("ro.build.version.emui", "EmotionUI_10.1.0");

        // Both version properties are set, so only the level decides which one is returned.
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "26");
        assertEquals("3.0.0", DeviceInfo2.getOsVersion());

        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "25");
        assertEquals("EmotionUI_10.1.0", DeviceInfo2.getOsVersion());

        // A level that is not a number takes the same branch as 25 rather than throwing.
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "not a number");
        assertEquals("EmotionUI_10.1.0", DeviceInfo2.getOsVersion());
    }

    @Test
    public void theDisplayVersionIsTheSecondWordOfATwoWordDisplayIdOnly() {
        ShadowSystemProperties.override("ro.huawei.build.display.id", "NOH-AN00 4.0.0.123");
        assertEquals("4.0.0.123", DeviceInfo2.getOsDisplayVersion());

        // A third word makes the whole result empty, rather than picking the second word.
        ShadowSystemProperties.override("ro.huawei.build.display.id", "NOH-AN00 4.0.0.123 (C00E120R1P5)");
        assertEquals("", DeviceInfo2.getOsDisplayVersion());

        ShadowSystemProperties.override("ro.huawei.build.display.id", "");
        assertEquals("", DeviceInfo2.getOsDisplayVersion());
    }
}
