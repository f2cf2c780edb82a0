/*
 * Checks that concat joins its arrays in order, skipping null and empty parts. It gives an empty
 * array for no arguments and for a null varargs array, and the shared constant is empty too.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ByteArrayUtilsTest {
    @Test
    public void concatJoinsInOrderSkippingNullParts() {
        assertArrayEquals(new byte[]{1, 2, 3, 4}, ByteArrayUtils.concat(new byte[]{1, 2}, null, new byte[0], new byte[]{3, 4}));
        assertArrayEquals(new byte[0], ByteArrayUtils.concat((byte[][]) null));
        assertArrayEquals(new byte[0], ByteArrayUtils.concat());
        assertArrayEquals(new byte[0], ByteArrayUtils.EMPTY_BYTES);
    }
}
