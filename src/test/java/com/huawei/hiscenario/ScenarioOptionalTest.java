/*
 * Checks ScenarioOptional, a holder for a possibly null value. map keeps a value only when the
 * mapper returns non-null, and filter keeps it only when the predicate passes. An empty holder
 * runs none of its callbacks and returns the orElse fallback.
 */
package com.huawei.hiscenario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ScenarioOptionalTest {
    @Test
    public void mapAndFilterKeepAValueOnlyWhileEachStepGivesOne() {
        assertEquals(Integer.valueOf(4), ScenarioOptional.ofNullable("lamp").map(String::length).value);
        // A mapper that returns null leaves the holder empty.
        assertNull(ScenarioOptional.ofNullable("lamp").map(name -> null).value);
        assertEquals("lamp", ScenarioOptional.ofNullable("lamp").filter(name -> name.startsWith("l")).orElse("none"));
        assertEquals("none", ScenarioOptional.ofNullable("fan").filter(name -> name.startsWith("l")).orElse("none"));
    }

    @Test
    public void anEmptyOptionalCallsNothingAndGivesTheFallback() {
        List<String> calls = new ArrayList<>();
        ScenarioOptional<String> empty = ScenarioOptional.ofNullable(null);
        // The map and filter lambdas record their calls, so an empty calls list shows that neither
        // ran on the empty holder.
        assertEquals("none", empty.map(value -> {
            calls.add("map");
            return value;
        }).filter(value -> calls.add("filter")).orElse("none"));
        empty.ifPresent(calls::add);
        assertTrue(calls.isEmpty());

        // A present value is passed to the consumer given to ifPresent.
        ScenarioOptional.ofNullable("lamp").ifPresent(calls::add);
        assertEquals("lamp", calls.get(0));
    }
}
