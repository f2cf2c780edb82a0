// Stand-in for the BLE part of the partner SDK's native library JDLinklib (see JDLink): the BLE frame
// cipher and key agreement are not in the sources, so every call throws UnsupportedOperationException.
package com.jd.smart.jdlink;

/**
 * The library's BLE crypto.
 */
public class JDLinkBle {
    public static class InstanceHolder {
        public static final JDLinkBle instance = new JDLinkBle();
    }

    public byte[] encodeForJdJoylink2Ble(byte[] data) {
        throw new UnsupportedOperationException("the BLE frame cipher is not in the sources");
    }

    public byte[] decodeForJdJoylink2Ble(byte[] data) {
        throw new UnsupportedOperationException("the BLE frame cipher is not in the sources");
    }

    public byte[] getPublicKey() {
        throw new UnsupportedOperationException("the BLE key agreement is not in the sources");
    }

    public void setLocalKey(String localKey) {
        throw new UnsupportedOperationException("the BLE key agreement is not in the sources");
    }

    public int sharedSecret(byte[] sharedSecret) {
        throw new UnsupportedOperationException("the BLE key agreement is not in the sources");
    }

    public void initKey(String bluetoothId, String productUuid) {
        throw new UnsupportedOperationException("the BLE key agreement is not in the sources");
    }
}
