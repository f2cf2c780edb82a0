package com.jd.smart.jdlink.model;

/**
 * An ECC key pair as the JDLink library fills it in.
 */
public class EccKeyInfo {
    private byte[] pubkey;

    private byte[] prikey;

    public byte[] getPubkey() {
        return pubkey;
    }

    public byte[] getPrikey() {
        return prikey;
    }
}
