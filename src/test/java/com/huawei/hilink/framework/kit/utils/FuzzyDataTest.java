/*
 * Checks FuzzyData.fuzzy, which masks text with stars, keeping a visible head and tail whose size
 * comes from the input length or from explicit counts.
 */
package com.huawei.hilink.framework.kit.utils;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class FuzzyDataTest {
    @Test
    public void theVisibleHeadAndTailDependOnTheLengthAndCountsLeavingNothingHiddenGiveThreeStars() {
        // Traced from the expectations: length 1 or 2 gives "**", 3 keeps one head character, 5
        // keeps one head and no tail, 6 and 8 keep one each side, and 9 keeps three each side.
        assertNull(FuzzyData.fuzzy(null));
        assertEquals("**", FuzzyData.fuzzy("a"));
        assertEquals("**", FuzzyData.fuzzy("ab"));
        assertEquals("a**", FuzzyData.fuzzy("abc"));
        assertEquals("a****", FuzzyData.fuzzy("abcde"));
        assertEquals("a****f", FuzzyData.fuzzy("abcdef"));
        assertEquals("a******h", FuzzyData.fuzzy("abcdefgh"));
        assertEquals("abc***ghi", FuzzyData.fuzzy("abcdefghi"));

        // With explicit counts, "abcd" keeping 2 and 1 hides one character. Counts that would hide
        // nothing, or a negative count, give "***". Empty input stays empty.
        assertEquals("ab*d", FuzzyData.fuzzy("abcd", 2, 1));
        assertEquals("***", FuzzyData.fuzzy("abcd", 2, 2));
        assertEquals("***", FuzzyData.fuzzy("abcd", -1, 1));
        assertEquals("", FuzzyData.fuzzy("", 1, 1));
    }
}
