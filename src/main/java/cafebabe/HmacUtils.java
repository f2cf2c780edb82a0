package cafebabe;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacUtils {
    /**
     * Returns an empty array for a null or empty key or null data, and when HmacSHA256 is
     * unavailable or rejects the key.
     */
    public static byte[] hmacSha256(byte[] bArr, byte[] bArr2) {
        if (bArr == null || bArr.length == 0 || bArr2 == null) {
            return ListUtils.emptyByteArray();
        }
        try {
            Mac instance = Mac.getInstance("HmacSHA256");
            instance.init(new SecretKeySpec(bArr, "HMACSHA256"));
            return instance.doFinal(bArr2);
        } catch (NoSuchAlgorithmException unused) {
            Logger3.error(true, "de2", "NoSuchAlgorithmException");
            return ListUtils.emptyByteArray();
        } catch (InvalidKeyException unused2) {
            Logger3.error(true, "de2", "InvalidKeyException");
            return ListUtils.emptyByteArray();
        }
    }

    /**
     * PBKDF2 with HmacSHA256 as the pseudo-random function.
     */
    public static byte[] pbkdf2(byte[] bArr, byte[] bArr2, int i, int i2) throws NoSuchAlgorithmException, InvalidKeyException {
        // bArr is the HMAC key (password), bArr2 the salt, i the iteration count and i2 the output
        // length in bytes.
        if (bArr == null || bArr.length == 0 || bArr2 == null) {
            return ListUtils.emptyByteArray();
        }
        // Zero iterations or a non-positive length yield an empty array. A negative count runs no
        // iterations, so each block stays zero.
        if (i2 <= 0 || i == 0) {
            return ListUtils.emptyByteArray();
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(bArr, "HmacSHA256");
        Mac instance = Mac.getInstance("HmacSHA256");
        instance.init(secretKeySpec);
        int macLength = instance.getMacLength();
        if (macLength == 0) {
            return ListUtils.emptyByteArray();
        }
        // Rounds the length up to whole MAC blocks. Example: with a 32-byte MAC and i2 = 40, this
        // gives 64 bytes in 2 blocks, and the result is cut back to 40.
        int i3 = (((macLength - 1) + i2) / macLength) * macLength;
        byte[] bArr3 = new byte[i3];
        int i4 = 0;
        HashMap hashMap = new HashMap(10);
        for (int i5 = 1; i5 <= ((i3 + macLength) - 1) / macLength; i5++) {
            hashMap.clear();
            hashMap.put("iteratorCount", Integer.valueOf(i));
            hashMap.put("blockNumIndex", Integer.valueOf(i5));
            int macLength2 = instance.getMacLength();
            // The first input to each block is the salt followed by the block number as a
            // big-endian 32-bit integer.
            byte[] bArr4 = new byte[bArr2.length + 4];
            System.arraycopy(bArr2, 0, bArr4, 0, bArr2.length);
            int length = bArr2.length;
            int intValue = ((Integer) hashMap.get("blockNumIndex")).intValue();
            bArr4[length + 0] = (byte) (intValue >> 24);
            bArr4[length + 1] = (byte) (intValue >> 16);
            bArr4[length + 2] = (byte) (intValue >> 8);
            bArr4[length + 3] = (byte) (intValue >> 0);
            byte[] bArr5 = bArr4;
            // Each round MACs the previous output and XORs it into the block, so a block is U1 ^
            // U2 ^ ... ^ Ui.
            for (int i6 = 0; i6 < ((Integer) hashMap.get("iteratorCount")).intValue(); i6++) {
                bArr5 = instance.doFinal(bArr5);
                if (bArr5 != null && !(bArr5.length < macLength2) && !(i3 < i4 + macLength2)) {
                    for (int i7 = 0; i7 < macLength2; i7++) {
                        int i8 = i4 + i7;
                        bArr3[i8] = (byte) (bArr3[i8] ^ bArr5[i7]);
                    }
                }
            }
            i4 += macLength;
        }
        // Exact multiples of the MAC length return the buffer as is. Otherwise it is truncated to
        // i2 bytes.
        if (i2 % macLength == 0) {
            return bArr3;
        }
        byte[] bArr6 = new byte[i2];
        System.arraycopy(bArr3, 0, bArr6, 0, i2);
        return bArr6;
    }
}
