/*
 * Checks that AesCipherUtil.aesCipher in decrypt mode 2 returns an empty array, rather than
 * failing, when the 8 input bytes are fewer than the 16-byte IV.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class AesCipherUtilTest {
    @Test
    public void decryptingDataShorterThanTheIvGivesAnEmptyArray() {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

        assertEquals(0, AesCipherUtil.aesCipher(new byte[8], 8, key, 16, 2).length);
    }
}
