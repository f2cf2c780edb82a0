package com.jd.smart.jdlink;

/**
 * The JDLink native library's BLE crypto (JNI, library "JDLinklib"; not part of this build, so
 * these calls throw UnsatisfiedLinkError).
 */
public class JDLinkBle {
    public static class InstanceHolder {
        public static final JDLinkBle instance = new JDLinkBle();
    }

    public native byte[] encodeForJdJoylink2Ble(byte[] data);

    public native byte[] decodeForJdJoylink2Ble(byte[] data);

    public native byte[] getPublicKey();

    public native void setLocalKey(String localKey);

    public native int sharedSecret(byte[] sharedSecret);

    public native void initKey(String bluetoothId, String productUuid);
}
