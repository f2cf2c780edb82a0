/*
 * Checks AesCipher2 against a fixed ciphertext for a 16-byte ASCII key, decrypts back to the
 * plaintext, and checks that empty input is padded to one whole block.
 */
package cafebabe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class AesCipher2Test {
    @Test
    public void encryptsIntoWholePaddedBlocksThatDecryptBackWithTheSameKey() throws Exception {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
        byte[] plain = "{\"devId\":\"x1\",\"on\":1}".getBytes(StandardCharsets.UTF_8);
        byte[] cipher = AesCipher2.encrypt(key, plain);
        // AES-128-CBC, PKCS#5 padding, the class's fixed IV: the same bytes openssl enc -aes-128-cbc gives
        assertEquals("1E69AF2B239C816DF3075FF70FE7D016272E5C48A23DA7865A8959B2C939C3F8", HexUtil.bytesToHex(cipher));
        assertArrayEquals(plain, AesCipher2.decrypt(key, cipher));
        // With padding, empty input still yields one full 16-byte block.
        assertEquals(16, AesCipher2.encrypt(key, new byte[0]).length);
    }
}
