/*
 * Computes HMAC-SHA256 and derives keys with PBKDF2 over HmacSHA256, returning an empty byte array
 * for rejected input. hmacSha256 catches the JCA exceptions and also returns empty, while pbkdf2
 * lets them propagate to its caller.
 */
package cafebabe;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
    /**
     * A null or empty key and null data give an empty array; empty data is accepted and yields a
     * full 32-byte MAC.
     */
    public static byte[] hmacSha256(byte[] key, byte[] data) {
        if (key == null || key.length == 0 || data == null) {
            return ListUtils.emptyByteArray();
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HMACSHA256"));
            return mac.doFinal(data);
        } catch (NoSuchAlgorithmException unused) {
            AppLogger.error(true, "de2", "NoSuchAlgorithmException");
            return ListUtils.emptyByteArray();
        } catch (InvalidKeyException unused2) {
            AppLogger.error(true, "de2", "InvalidKeyException");
            return ListUtils.emptyByteArray();
        }
    }

    /**
     * PBKDF2 with HmacSHA256 as the pseudo-random function.
     */
    public static byte[] pbkdf2(byte[] password, byte[] salt, int iterations, int keyLength) throws NoSuchAlgorithmException, InvalidKeyException {
        // password is the HMAC key (password), salt the salt, iterations the iteration count and keyLength the output
        // length in bytes.
        if (password == null || password.length == 0 || salt == null) {
            return ListUtils.emptyByteArray();
        }
        if (keyLength <= 0 || iterations == 0) {
            return ListUtils.emptyByteArray();
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(password, "HmacSHA256");
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(secretKeySpec);
        int macLength = mac.getMacLength();
        if (macLength == 0) {
            return ListUtils.emptyByteArray();
        }
        // Rounds the length up to whole MAC blocks. Example: with a 32-byte MAC and keyLength = 40, this
        // gives 64 bytes in 2 blocks, and the result is cut back to 40.
        int bufferLength = (((macLength - 1) + keyLength) / macLength) * macLength;
        byte[] output = new byte[bufferLength];
        int blockOffset = 0;
        HashMap blockParams = new HashMap(10);
        // Runs once per MAC-sized block. Since bufferLength is a whole number of blocks, the bound
        // equals bufferLength / macLength, for example 2 for a 64-byte buffer.
        for (int blockIndex = 1; blockIndex <= ((bufferLength + macLength) - 1) / macLength; blockIndex++) {
            blockParams.clear();
            blockParams.put("iteratorCount", Integer.valueOf(iterations));
            blockParams.put("blockNumIndex", Integer.valueOf(blockIndex));
            int blockMacLength = mac.getMacLength();
            // The block input is the salt followed by the 1-based block number as four big-endian
            // bytes; for block 2 the last four bytes are 0, 0, 0, 2.
            byte[] blockInput = new byte[salt.length + 4];
            System.arraycopy(salt, 0, blockInput, 0, salt.length);
            int saltLength = salt.length;
            int blockNumber = ((Integer) blockParams.get("blockNumIndex")).intValue();
            blockInput[saltLength + 0] = (byte) (blockNumber >> 24);
            blockInput[saltLength + 1] = (byte) (blockNumber >> 16);
            blockInput[saltLength + 2] = (byte) (blockNumber >> 8);
            blockInput[saltLength + 3] = (byte) (blockNumber >> 0);
            // Each round MACs the previous round's output, starting from the block input, and XORs
            // it into this block's slice of the zero-filled buffer. The block thus ends as the XOR
            // of all round outputs.
            byte[] roundOutput = blockInput;
            for (int round = 0; round < ((Integer) blockParams.get("iteratorCount")).intValue(); round++) {
                roundOutput = mac.doFinal(roundOutput);
                // The XOR runs only for a full-length MAC that fits in the buffer; because
                // bufferLength is a multiple of macLength, every block's slice fits.
                if (roundOutput != null && !(roundOutput.length < blockMacLength) && !(bufferLength < blockOffset + blockMacLength)) {
                    for (int k = 0; k < blockMacLength; k++) {
                        int outputIndex = blockOffset + k;
                        output[outputIndex] = (byte) (output[outputIndex] ^ roundOutput[k]);
                    }
                }
            }
            // Moves to the next block's slice of the output buffer.
            blockOffset += macLength;
        }
        // Exact multiples of the MAC length return the buffer as is. Otherwise it is truncated to
        // keyLength bytes.
        if (keyLength % macLength == 0) {
            return output;
        }
        byte[] result = new byte[keyLength];
        System.arraycopy(output, 0, result, 0, keyLength);
        return result;
    }
}
