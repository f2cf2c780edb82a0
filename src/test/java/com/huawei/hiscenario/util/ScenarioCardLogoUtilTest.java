/*
 * Checks how ScenarioCardLogoUtil derives logo variants from one logo address. The linear, dark
 * and backend types insert their suffix before the final extension, and the faceted type returns
 * the address unchanged. A name without an extension, or a bare file name, gives an empty string.
 */
package com.huawei.hiscenario.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import com.huawei.hiscenario.util.ScenarioCardLogoUtil.LogoType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class ScenarioCardLogoUtilTest {
    private static final String LOGO = "https://cdn.example.com/scene/icons/good.night.png";

    @Test
    public void cardLogoVariantsSwapTheSuffixBesideTheOriginalFile() {
        // The file name contains an inner dot, but only the last dot marks the extension, so the
        // suffix goes right after good.night.
        assertEquals("https://cdn.example.com/scene/icons/good.night_linear.png",
            ScenarioCardLogoUtil.getLogo(LOGO, LogoType.LINEAR_ICON));
        assertEquals("https://cdn.example.com/scene/icons/good.night_dark.png",
            ScenarioCardLogoUtil.getLogo(LOGO, LogoType.DARK_ICON));
        assertEquals("https://cdn.example.com/scene/icons/good.night_backend.png",
            ScenarioCardLogoUtil.getLogo(LOGO, LogoType.BACKEND_ICON));
        assertEquals(LOGO, ScenarioCardLogoUtil.getLogo(LOGO, LogoType.FACETED_ICON));
        assertEquals("", ScenarioCardLogoUtil.getLogoName("https://cdn.example.com/scene/readme"));
        assertEquals("", ScenarioCardLogoUtil.getAbsoluteUrl("logo.png"));
    }
}
