/*
 * Checks that RecentChecker reports recent right after LastSsidCache.startMonitor is called.
 */
package cafebabe;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecentCheckerTest {
    @Test
    public void anAddJustNowCountsAsRecent() {
        LastSsidCache.startMonitor();

        assertTrue(RecentChecker.getInstance().isRecent());
    }
}
