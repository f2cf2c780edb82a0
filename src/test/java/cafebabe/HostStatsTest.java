/*
 * Tests per-host traffic statistics. Each sample adds its delta to the weight, a failure that
 * follows a failure counts twice, and only thirty samples are kept, with the oldest leaving the
 * weight. The stats also survive a JSON round trip and sort heaviest first.
 */
package cafebabe;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;


import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class HostStatsTest {
    /**
     * Only the delta varies; the other numbers are fixed and no exception is attached.
     */
    private static TrafficSample sample(int delta) {
        return new TrafficSample(delta, 10L, 100L, null);
    }

    @Test
    public void failuresInARowWeighMoreAndOnlyTheLastThirtySamplesCount() {
        HostStats stats = new HostStats("a.example", 0);
        stats.addSample(sample(5));
        stats.addSample(sample(-2));
        // 5 plus -2 gives 3, because a first failure counts once.
        assertEquals(3, stats.weight);
        // second failure in a row counts twice
        stats.addSample(sample(-2));
        // 3 minus 2 twice gives -1.
        assertEquals(-1, stats.weight);
        stats.addSample(sample(1));
        stats.addSample(sample(-3));
        // -1 plus 1 gives 0, then -3 counts once since the sample before it succeeded.
        assertEquals(-3, stats.weight);
        stats.addSample(null);
        // The null sample is ignored: five were added and five are kept.
        assertEquals(5, stats.samples.size());

        HostStats full = new HostStats("b.example", 0);
        for (int i = 0; i < 30; i++) {
            full.addSample(sample(2));
        }
        assertEquals(60, full.weight);
        full.addSample(sample(1));
        assertEquals(30, full.samples.size());
        // The thirty-first sample pushes out the first: 60 - 2 + 1 = 59.
        assertEquals(59, full.weight);
    }

    @Test
    public void jsonRoundTripKeepsHostWeightAndSamplesAndSortingPutsHeaviestFirst() throws Exception {
        HostStats stats = new HostStats("c.example", 0);
        stats.timestamp = 1234L;
        stats.addSample(sample(7));
        stats.addSample(new TrafficSample(-1, 30L, 0L, new java.io.IOException()));
        JSONObject json = stats.toJson();

        HostStats parsed = new HostStats().parseJson(new JSONObject(json.toString()));
        // toString prints host and weight; 7 plus the single failure of -1 gives 6.
        assertEquals("c.example:6", parsed.toString());
        assertEquals(1234L, parsed.timestamp);
        assertEquals(2, parsed.samples.size());
        assertEquals(7, parsed.samples.get(0).delta);
        // The exception is stored by its simple class name.
        assertEquals("IOException", parsed.samples.get(1).exception);

        List<HostStats> hosts = new ArrayList<>(Arrays.asList(
                new HostStats("low", -4), new HostStats("high", 9), new HostStats("mid", 2)));
        Collections.sort(hosts);
        // Sorting is by weight, highest first.
        assertEquals("[high:9, mid:2, low:-4]", hosts.toString());
    }
}
