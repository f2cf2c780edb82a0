/*
 * Checks when a CountSink learns the element count from a Pipeline. A List source gives 3, and a
 * map stage keeps that count. A filter stage, or the same list typed only as Iterable, gives -1
 * for unknown.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class CountSinkTest {
    private static final List<String> ROOMS = Arrays.asList("kitchen", "bath", "hall");

    @Test
    public void sizeReachesTheSinkOnlyWhileTheChainKeepsItKnown() {
        Pipeline<String> sized = new Pipeline<>(ROOMS);
        // Three rooms in a sized source, with no stages, give a known count of 3.
        assertEquals(3L, sized.evaluate(new CountSink(sized)).mCount);

        Pipeline<String> mapped = new Pipeline<>(ROOMS);
        mapped.map(String::length);
        assertEquals(3L, mapped.evaluate(new CountSink(mapped)).mCount);

        Pipeline<String> filtered = new Pipeline<>(ROOMS);
        // After the filter, only bath matches, yet the count is -1 because the size is no longer
        // known before evaluation.
        filtered.filter(room -> room.startsWith("b"));
        assertEquals(-1L, filtered.evaluate(new CountSink(filtered)).mCount);

        // It is the same list object. Only its static type changes, so the constructor overload
        // chosen at compile time decides that the size is unknown.
        Iterable<String> unsized = ROOMS;
        Pipeline<String> plain = new Pipeline<>(unsized);
        assertEquals(-1L, plain.evaluate(new CountSink(plain)).mCount);
    }
}
