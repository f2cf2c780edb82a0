package com.jd.smart.jdlink;

import com.jd.smart.jdlink.model.EccKeyInfo;

/**
 * The JDLink native library's soft-AP crypto and packing (JNI, library "JDLinklib"; not part of
 * this build, so these calls throw UnsatisfiedLinkError).
 */
public class JDLinkSoftAp {
    public static class InstanceHolder {
        public static final JDLinkSoftAp instance = new JDLinkSoftAp();
    }

    public native byte[] aesEncode(byte[] data, byte[] key);

    public native byte[] aesDecode(byte[] data, byte[] key);

    public native byte[] random32();

    public native short packCRC(byte[] data, int len);

    public native byte[] packCRCZoomIN(byte[] data);

    public native byte[] packCRCZoomOUT(byte[] data);

    public native byte[] secretKey(byte[] data, byte[] key);

    public native EccKeyInfo uEccMakeKey(EccKeyInfo eccKeyInfo);

    public native byte[] sessionKey(byte[] sharedSecret, byte[] nonce);
}
