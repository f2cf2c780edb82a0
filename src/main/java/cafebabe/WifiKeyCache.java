/*
 * Rebuilds a cached key on demand from a cached master key, two configured hex parts and a default
 * key, decrypting it with AES-CBC, and hands out copies. getKey is the entry point: it runs
 * loadKey under the class lock while nothing is cached, and always returns either a clone or
 * ListUtils.defaultBytes().
 */
package cafebabe;

import android.text.TextUtils;

/**
 * KeyCache
 *
 */
public class WifiKeyCache {
    /**
     * Null until a load completes; after a failed decryption it holds defaultBytes, which stops
     * further reloads.
     */
    public static byte[] cachedKey;

    public static synchronized byte[] getKey() {
        byte[] bArr;
        synchronized (WifiKeyCache.class) {
            // If loadKey leaves the field null, the default is returned and the next call tries
            // again.
            if (cachedKey == null) {
                loadKey();
            }
            bArr = cachedKey;
            if (bArr == null) {
                bArr = ListUtils.defaultBytes();
            } else {
                // Handing out a clone keeps callers from changing the cached bytes.
                bArr = (byte[]) bArr.clone();
            }
        }
        return bArr;
    }

    // Rebuilds the key from its stored parts and keeps it spread inside a 1024-byte buffer.
    public static void loadKey() {
        byte[] cachedMasterKey = LogMasker.getCachedMasterKey();
        if (cachedMasterKey != null && cachedMasterKey.length != 0) {
            // Byte 0 gives the key length; a value above 127 is negative as a byte and makes the
            // array allocation throw.
            byte keyLength = cachedMasterKey[0];
            byte[] bArr = new byte[keyLength];
            for (int i = 0; i < keyLength; i++) {
                bArr[i] = cachedMasterKey[StringUtils2.mulAddOffset(i, keyLength, 8, -2)];
            }
            // Swaps bytes from both ends: the front slot gets the back byte rotated right by 3
            // bits, and the back slot gets the front byte rotated left by 3 bits. Example: 0x01
            // rotated right is 0x20, and 0x20 rotated left is 0x01. With an odd length the middle
            // byte stays where it is.
            for (int i2 = 0; i2 < keyLength / 2; i2++) {
                byte first = bArr[i2];
                int i3 = (keyLength - 1) - i2;
                bArr[i2] = (byte) ((((bArr[i3] & 255) & 7) << 5) | (((bArr[i3] & 255) & 248) >>> 3));
                bArr[i3] = (byte) ((((first & 255) & 248) >>> 5) | (((first & 255) & 31) << 3));
            }
            byte[] keyPart1 = LogMasker.hexStringToBytes(ConfigReader.getValue("FPK"));
            String keyPart2 = ConfigReader.getValue("SPK");
            byte[] keyPart3 = KeyProvider.defaultKey();
            // If any part is missing, cachedKey is left as it was.
            if (keyPart1 != null && !TextUtils.isEmpty(keyPart2) && keyPart3 != null) {
                int length = keyPart1.length;
                int length2 = keyPart3.length;
                byte[] bArr2 = new byte[length];
                for (int i4 = 0; i4 < length; i4++) {
                    bArr2[i4] = keyPart1[(length - 1) - i4];
                }
                StringBuilder sb = new StringBuilder(keyPart2);
                byte[] bArr3 = new byte[length2];
                for (int i5 = 0; i5 < length2; i5++) {
                    bArr3[i5] = keyPart3[(length2 - 1) - i5];
                }
                byte[] hexStringToBytes = LogMasker.hexStringToBytes(sb.reverse().toString());
                // The three reversed parts are joined; the first 16 bytes are the IV and the next
                // 32 the ciphertext, so together they must hold at least 48 bytes or arraycopy
                // throws.
                byte[] bArr4 = new byte[hexStringToBytes.length + length + length2];
                System.arraycopy(bArr2, 0, bArr4, 0, length);
                System.arraycopy(hexStringToBytes, 0, bArr4, length, hexStringToBytes.length);
                System.arraycopy(bArr3, 0, bArr4, length + hexStringToBytes.length, length2);
                byte[] iv = new byte[16];
                System.arraycopy(bArr4, 0, iv, 0, 16);
                byte[] encrypted = new byte[32];
                System.arraycopy(bArr4, 16, encrypted, 0, 32);
                byte[] decrypted = HiCarCryptoUtils.decryptAesCbc(encrypted, bArr, iv);
                byte[] keyBuffer;
                // Only results of 1 to 64 bytes are accepted; they are reversed before being
                // placed, and byte 0 then records their length.
                if (decrypted == null || decrypted.length == 0 || decrypted.length > 64) {
                    keyBuffer = ListUtils.defaultBytes();
                } else {
                    keyBuffer = ArrayFactory.create(1024);
                    for (int i6 = 0; i6 < decrypted.length / 2; i6++) {
                        byte swap = decrypted[i6];
                        decrypted[i6] = decrypted[(decrypted.length - 1) - i6];
                        decrypted[(decrypted.length - 1) - i6] = swap;
                    }
                    for (int i7 = 0; i7 < decrypted.length; i7++) {
                        keyBuffer[StringUtils2.mulAddOffset(decrypted.length, i7, 8, -2)] = decrypted[i7];
                    }
                    keyBuffer[0] = (byte) decrypted.length;
                }
                cachedKey = keyBuffer;
            }
        }
    }
}
