package cafebabe;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CBC for the values AesCryptUtils keeps: a key derived from the stored key, a random value and
 * a salt, and text that is stored as upper-case hex cipher text.
 */
public class CryptoUtil2 {
    /**
     * The number of chars the last decryptToChars call decoded; the array it returned is longer.
     */
    public static int DECODE_CHAR_ARRAY_LENGTH;

    private static final String TAG = "CryptoUtil2";

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    private static final int KEY_LENGTH = 16;

    /**
     * The AES key for one value: the first 16 bytes of HMAC-SHA256 under the stored key over the
     * random value followed by the salt. Empty when the stored key is empty.
     */
    public static byte[] deriveKey(byte[] rand, byte[] key, byte[] salt) {
        if (rand == null || key == null || key.length == 0 || salt == null) {
            return new byte[0];
        }
        byte[] input = new byte[rand.length + salt.length];
        System.arraycopy(rand, 0, input, 0, rand.length);
        System.arraycopy(salt, 0, input, rand.length, salt.length);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(input), KEY_LENGTH);
        } catch (GeneralSecurityException e) {
            AppLogger.logError(true, TAG, "deriveKey failed");
            return new byte[0];
        }
    }

    /**
     * The text encrypted under the key and IV, as upper-case hex; "" on failure.
     */
    public static String encryptString(String text, byte[] key, byte[] iv) {
        if (text == null) {
            return "";
        }
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE, plain, key, iv);
        Arrays.fill(plain, (byte) 0);
        return encrypted.length == 0 ? "" : SecurityHelper.toUpperHex(encrypted);
    }

    /**
     * The text that encryptString gave this hex for; "" when the key, the IV or the data do not match.
     */
    public static String decryptString(String hex, byte[] key, byte[] iv) {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, SecurityHelper.hexStringToBytes(hex), key, iv);
        String text = new String(plain, StandardCharsets.UTF_8);
        Arrays.fill(plain, (byte) 0);
        return text;
    }

    /**
     * Like decryptString, without making a String of the secret: the chars are decoded into a
     * buffer one longer than the plain bytes (UTF-8 gives at most one char per byte), and
     * DECODE_CHAR_ARRAY_LENGTH is set to how many of them hold the text. Empty on failure.
     */
    public static char[] decryptToChars(String hex, byte[] key, byte[] iv) {
        byte[] plain = cipher(Cipher.DECRYPT_MODE, SecurityHelper.hexStringToBytes(hex), key, iv);
        if (plain.length == 0) {
            DECODE_CHAR_ARRAY_LENGTH = 0;
            return new char[0];
        }
        CharsetDecoder decoder = StandardCharsets.UTF_8.newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT);
        CharBuffer chars = CharBuffer.allocate(plain.length + 1);
        try {
            if (decoder.decode(ByteBuffer.wrap(plain), chars, true).isError()
                || decoder.flush(chars).isError()) {
                throw new CharacterCodingException();
            }
        } catch (CharacterCodingException e) {
            AppLogger.logError(true, TAG, "decryptToChars not UTF-8");
            clearChars(chars.array());
            DECODE_CHAR_ARRAY_LENGTH = 0;
            return new char[0];
        } finally {
            Arrays.fill(plain, (byte) 0);
        }
        DECODE_CHAR_ARRAY_LENGTH = chars.position();
        return chars.array();
    }

    public static void clearChars(char[] chars) {
        if (chars != null) {
            Arrays.fill(chars, '\0');
        }
    }

    private static byte[] cipher(int mode, byte[] data, byte[] key, byte[] iv) {
        if (data == null || data.length == 0 || key == null || key.length == 0 || iv == null) {
            return new byte[0];
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            AppLogger.logError(true, TAG, "cipher failed, mode ", mode);
            return new byte[0];
        }
    }
}
