/*
 * Checks which screens count as tall: the longer side must be at least twice the shorter side, in
 * either orientation.
 */
package com.huawei.uikit.hwadvancednumberpicker.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HwUtils18V9Test {
    @Test
    public void onlyAScreenWhoseLongSideIsAtLeastTwiceTheShortSideCountsAsTall() {
        // 780 / 360 is about 2.17, at least 2, so both the portrait size and the swapped landscape
        // size count.
        RuntimeEnvironment.setQualifiers("w360dp-h780dp-mdpi");
        assertTrue(HwUtils18V9.isScreenEighteenNine(RuntimeEnvironment.getApplication()));

        RuntimeEnvironment.setQualifiers("w780dp-h360dp-mdpi");
        assertTrue(HwUtils18V9.isScreenEighteenNine(RuntimeEnvironment.getApplication()));

        // 731 / 411 is about 1.78, below 2.
        RuntimeEnvironment.setQualifiers("w411dp-h731dp-mdpi");
        assertFalse(HwUtils18V9.isScreenEighteenNine(RuntimeEnvironment.getApplication()));

        // A null context gives false rather than an exception.
        assertFalse(HwUtils18V9.isScreenEighteenNine(null));
    }
}
