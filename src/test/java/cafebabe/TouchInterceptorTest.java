/*
 * Checks the isBlockedBy and canCancel rules of TouchInterceptor, using interceptors set up
 * directly with a state number and a disabled flag.
 */
package cafebabe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TouchInterceptorTest {
    /**
     * Writes the fields directly, so each case is fixed without driving the interceptor through
     * touch events.
     */
    private static TouchInterceptor interceptor(int state, boolean disabled) {
        TouchInterceptor interceptor = new TouchInterceptor();
        interceptor.state = state;
        interceptor.disabled = disabled;
        return interceptor;
    }

    @Test
    public void onlyAnActiveEnabledInterceptorBlocksAndNeverAnotherActiveOne() {
        TouchInterceptor other = interceptor(2, false);
        // Of these five cases only the first blocks: receiver in state 4 and enabled, other in
        // state 2 and enabled. Moving the receiver to state 2, disabling it, or giving the other
        // state 4 each removes the block.
        assertTrue(interceptor(4, false).isBlockedBy(other));
        assertFalse(interceptor(2, false).isBlockedBy(other));
        assertFalse(interceptor(4, true).isBlockedBy(other));
        assertFalse(interceptor(4, false).isBlockedBy(interceptor(4, false)));
        assertFalse(interceptor(4, false).isBlockedBy(interceptor(4, true)));
        // canCancel follows the same other but fails once the receiver is disabled.
        assertTrue(interceptor(4, false).canCancel(other));
        assertFalse(interceptor(4, true).canCancel(other));
    }
}
