/*
 * Checks the result formatter, which fills %{key} placeholders through a lookup function and
 * writes %% as a single percent sign.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UIResultFormatterTest {
    @Test
    public void placeholdersAreFilledByKeyAndDoublePercentIsALiteral() {
        List<String> keys = new ArrayList<>();
        // The lookup records each key in order. unit maps to null, which prints as the text null.
        String text = UIResultFormatter.format("Brightness %{value}%% at %{unit}", key -> {
            keys.add(key);
            return "value".equals(key) ? 40 : null;
        });
        assertEquals("Brightness 40% at null", text);
        assertEquals(Arrays.asList("value", "unit"), keys);
        assertEquals("plain", UIResultFormatter.format("plain", key -> "x"));
    }

    @Test
    public void aBrokenPlaceholderEndsTheTextWhereItStarts() {
        // A percent sign followed by neither a brace nor another percent cuts the output there,
        // and so does a brace that never closes.
        assertEquals("50", UIResultFormatter.format("50%", key -> "x"));
        assertEquals("a ", UIResultFormatter.format("a %d b", key -> "x"));
        assertEquals("a ", UIResultFormatter.format("a %{open b", key -> "x"));
    }
}
