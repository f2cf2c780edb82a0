/*
 * Checks that HwICU.getDateFormatOrder reduces a date pattern to a three-char order of its day,
 * month and year fields; assertOrder names the pattern when an assertion fails.
 */
package com.huawei.uikit.hwdatepicker.utils;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class HwICUTest {
    private static void assertOrder(String expected, String pattern) {
        assertArrayEquals(pattern, expected.toCharArray(), HwICU.getDateFormatOrder(pattern));
    }

    @Test
    public void fieldOrderFollowsTheFirstLetterOfEachDateField() {
        assertOrder("dMy", "dd/MM/yyyy");
        assertOrder("yMd", "y年M月d日");
        assertOrder("Mdy", "LLL d, y");
        assertOrder("Mdy", "MMM d, MMMM yyyy");
        assertOrder("yMd", "G y-MM-dd");
    }

    @Test
    public void quotedTextIsSkippedAndAnotherFieldOrAnOpenQuoteEndsTheScan() {
        assertOrder("dMy", "d 'de' MMMM 'de' y");
        assertOrder("dMy", "d''MM''y");
        // After d, the H of HH:mm is another field letter, so the scan stops there and the two
        // unfilled slots keep the char default '\0'.
        assertOrder("d\0\0", "d HH:mm MM y");
        assertOrder("y\0\0", "y 'open M d");
        // A null pattern yields three '\0' chars rather than an exception.
        assertArrayEquals(new char[3], HwICU.getDateFormatOrder(null));
    }

    @Test
    public void aFieldRightAfterAClosingQuoteIsRead() {
        assertOrder("yMd", "y'年'M'月'd'日'");
    }
}
