package com.huawei.iotplatform.security.common.util;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FuzzyUtilTest {
    @Test
    public void logValuesKeepOnlyTheirEndsVisibleAndShortOnesAreHiddenWhole() {
        assertEquals("ab****gh", FuzzyUtil.fuzzy("abcdefgh", 2, 2));
        assertEquals("***", FuzzyUtil.fuzzy("abcd", 2, 2));
        assertEquals("***", FuzzyUtil.fuzzy("abcdefgh", -1, 2));
        assertEquals("", FuzzyUtil.fuzzy("", 1, 1));

        assertEquals("**", FuzzyUtil.fuzzyData("ab"));
        assertEquals("a**", FuzzyUtil.fuzzyData("abc"));
        assertEquals("a****f", FuzzyUtil.fuzzyData("abcdef"));
        assertEquals("a******h", FuzzyUtil.fuzzyData("abcdefgh"));
        assertEquals("abc***ghi", FuzzyUtil.fuzzyData("abcdefghi"));
        assertEquals("htt***********************com", FuzzyUtil.fuzzyData("https://example.org/pathx.com"));
    }

    @Test
    public void aThreadNamedAfterAUrlIsMaskedInTheLogPrefix() throws InterruptedException {
        final String[] prefix = new String[1];
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                prefix[0] = FuzzyUtil.getPidAndTid();
            }
        }, "https://example.org/secret");
        worker.start();
        worker.join();
        assertTrue(prefix[0], prefix[0].startsWith("  com.huawei.security("));
        assertTrue(prefix[0], prefix[0].contains(":htt********************ret( "));
        assertFalse(prefix[0], prefix[0].contains("example"));

        String name = Thread.currentThread().getName();
        assertTrue(FuzzyUtil.getPidAndTid().contains(":" + name + "( " + Thread.currentThread().getId() + "-"));
    }
}
