package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class AesCipher2Test {
    @Test
    public void encryptsIntoWholePaddedBlocksThatDecryptBackWithTheSameKey() throws Exception {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = "{\"devId\":\"x1\",\"on\":1}".getBytes(StandardCharsets.UTF_8);
        byte[] cipher = AesCipher2.encrypt(key, plain);
        assertEquals(32, cipher.length);
        assertFalse(Arrays.equals(plain, Arrays.copyOf(cipher, plain.length)));
        assertArrayEquals(cipher, AesCipher2.encrypt(key, plain));
        assertArrayEquals(plain, AesCipher2.decrypt(key, cipher));
        assertEquals(16, AesCipher2.encrypt(key, new byte[0]).length);
    }
}
