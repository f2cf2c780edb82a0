/*
 * Checks Pipeline, a chain of filter, map and peek steps with terminal operations over an
 * Iterable. The peek calls record which elements were pulled through the chain. This shows that
 * findFirst and anyMatch stop at the first hit instead of reading the whole source.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PipelineTest {
    /**
     * The order is fixed because the peek assertions count the elements read up to the first
     * match.
     */
    private static final List<String> ROOMS = Arrays.asList("kitchen", "bath", "hall", "bedroom", "attic");

    @Test
    public void filterThenMapCollectsTheKeptElementsInSourceOrder() {
        List<Integer> lengths = new Pipeline<>(ROOMS)
            .filter(room -> room.contains("t"))
            .map(String::length)
            .collect(CollectorsCompat.toList());
        // kitchen, bath and attic contain a "t", which gives lengths 7, 4 and 5; hall and bedroom
        // are dropped.
        assertEquals(Arrays.asList(7, 4, 5), lengths);
        assertTrue(new Pipeline<>(Collections.<String>emptyList()).collect(CollectorsCompat.toList()).isEmpty());
    }

    @Test
    public void findFirstAndAnyMatchStopAtTheFirstHit() {
        List<String> seen = new ArrayList<>();
        String first = new Pipeline<>(ROOMS).peek(seen::add).filter(room -> room.startsWith("b")).findFirst()
            .orElse("none");
        assertEquals("bath", first);
        // Only kitchen and bath were pulled, so later elements never reach peek once bath matches.
        assertEquals(Arrays.asList("kitchen", "bath"), seen);

        seen.clear();
        assertTrue(new Pipeline<>(ROOMS).peek(seen::add).anyMatch("hall"::equals));
        // hall is the third room, so exactly three elements were seen before anyMatch returned.
        assertEquals(3, seen.size());

        // Typing the source only as Iterable checks anyMatch on a source that has no size; nothing
        // matches "garage", so the result is false.
        Iterable<String> unsized = ROOMS;
        assertFalse(new Pipeline<>(unsized).anyMatch("garage"::equals));
        assertEquals("none", new Pipeline<>(ROOMS).filter(String::isEmpty).findFirst().orElse("none"));
    }

    @Test
    public void forEachVisitsEveryElement() {
        List<String> seen = new ArrayList<>();
        new Pipeline<>(ROOMS).map(String::toUpperCase).forEach(seen::add);
        assertEquals(Arrays.asList("KITCHEN", "BATH", "HALL", "BEDROOM", "ATTIC"), seen);
    }
}
