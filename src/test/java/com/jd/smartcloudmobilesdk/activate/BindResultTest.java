/*
 * Checks that BindResult equality and hashing follow the MAC alone. Two results with the same MAC
 * but a different status, feed id and name are equal and form one set entry. A different MAC, a
 * null MAC, or a String argument does not compare equal.
 */
package com.jd.smartcloudmobilesdk.activate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class BindResultTest {
    @Test
    public void resultsForTheSameMacAreOneDeviceWhateverTheirStatus() {
        BindResult bound = new BindResult(1, "feed-1", "AA:BB:CC:00:11:22", "Purifier");
        BindResult retried = new BindResult(0, "feed-2", "AA:BB:CC:00:11:22", "Other name");
        BindResult otherDevice = new BindResult(1, "feed-1", "AA:BB:CC:00:11:33", "Purifier");

        assertEquals(bound, retried);
        assertNotEquals(bound, otherDevice);
        assertFalse(bound.equals(new BindResult(1, "feed-1", null, "Purifier")));
        assertFalse(bound.equals("AA:BB:CC:00:11:22"));

        List<BindResult> found = new ArrayList<>();
        found.add(bound);
        // contains and indexOf call equals, so the retried result is found while the other device
        // gives -1.
        assertTrue(found.contains(retried));
        assertEquals(-1, found.indexOf(otherDevice));
    }

    @Test
    public void repliesForOneMacAreOneEntryInASetAndAResultWithoutMacIsNotEqual() {
        BindResult bound = new BindResult(1, "feed-1", "AA:BB:CC:00:11:22", "Purifier");
        BindResult retried = new BindResult(0, "feed-2", "AA:BB:CC:00:11:22", "Other name");

        // A HashSet also needs equal hash codes, so a size of 1 shows hashCode agrees with equals
        // for one MAC.
        assertEquals(1, new HashSet<>(Arrays.asList(bound, retried)).size());
        // A BindResult from the no-argument constructor is expected not to equal one that has a
        // MAC.
        assertFalse(new BindResult().equals(bound));
    }
}
