/*
 * Checks ExponentialDecay over a range of 200: the value is 1 at 0, about 0.25 at 200 and flat
 * beyond, and a negative input throws IllegalArgumentException.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ExponentialDecayTest {
    @Test
    public void decayFallsFromOneToAQuarterAtTheRangeAndStaysFlatAfter() {
        ExponentialDecay decay = new ExponentialDecay(200f);
        assertEquals(1f, decay.computeDecay(0f), 1e-6f);
        // At half the range, 100 of 200, the expected value is exp(-1.848 × 0.75 × 0.5), about
        // 0.50.
        assertEquals((float) Math.exp(-1.848 * 0.75 * 0.5), decay.computeDecay(100f), 1e-6f);
        assertEquals(0.25f, decay.computeDecay(200f), 0.001f);
        assertEquals(decay.computeDecay(200f), decay.computeDecay(5000f), 0f);
        assertThrows(IllegalArgumentException.class, () -> decay.computeDecay(-0.1f));
    }
}
