/*
 * Runs under a French (France) locale and checks that getCurrentLanguage returns the
 * oversea_locale_code string resource when no app language is set.
 */
package com.huawei.iotplatform.appcommon.base.openapi.utils;

import static org.junit.Assert.assertEquals;

import com.huawei.iotplatform.appcommon.base.R;
import com.huawei.smarthome.SmartHomeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class, qualifiers = "fr-rFR")
public class LanguageUtilTest {
    @Test
    public void frenchSystemWithoutAUserLanguageGivesTheOverseasCode() {
        // An empty language is stored so that any app language left by earlier code is cleared and
        // only the fr-FR system qualifier decides the result.
        com.huawei.smarthome.common.lib.base.LanguageUtil.setAppLanguage("", true);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.oversea_locale_code),
            LanguageUtil.getCurrentLanguage());
    }
}
