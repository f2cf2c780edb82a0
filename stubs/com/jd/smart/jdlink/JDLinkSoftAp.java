// Stand-in for the soft-AP part of the partner SDK's native library JDLinklib (see JDLink): random
// bytes are made for real; the packet CRC, the key compression, key agreement, session key and
// cipher of the device exchange are not in the sources and throw UnsupportedOperationException.
package com.jd.smart.jdlink;

import com.jd.smart.jdlink.model.EccKeyInfo;

import java.security.SecureRandom;

/**
 * The library's soft-AP crypto and packing.
 */
public class JDLinkSoftAp {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static class InstanceHolder {
        public static final JDLinkSoftAp instance = new JDLinkSoftAp();
    }

    public byte[] aesEncode(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("the device cipher is not in the sources");
    }

    public byte[] aesDecode(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("the device cipher is not in the sources");
    }

    /**
     * 32 random bytes.
     */
    public byte[] random32() {
        byte[] bytes = new byte[32];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    public short packCRC(byte[] data, int len) {
        throw new UnsupportedOperationException("the packet CRC is not in the sources");
    }

    public byte[] packCRCZoomIN(byte[] data) {
        throw new UnsupportedOperationException("the key packing is not in the sources");
    }

    public byte[] packCRCZoomOUT(byte[] data) {
        throw new UnsupportedOperationException("the key packing is not in the sources");
    }

    public byte[] secretKey(byte[] data, byte[] key) {
        throw new UnsupportedOperationException("the key agreement is not in the sources");
    }

    public EccKeyInfo uEccMakeKey(EccKeyInfo eccKeyInfo) {
        throw new UnsupportedOperationException("the key agreement is not in the sources");
    }

    public byte[] sessionKey(byte[] sharedSecret, byte[] nonce) {
        throw new UnsupportedOperationException("the session key is not in the sources");
    }
}
