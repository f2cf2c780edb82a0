/*
 * Holds one tag-length-value entry in final fields and renders the value as hex for toString.
 */
package com.jd.smartcloudmobilesdk.confignet.ble.base;

import cafebabe.SharedHelpers;

import java.io.Serializable;

public class BleTLV implements Serializable {
    public final int mTag;
    public final int mLength;
    public final byte[] mValue;

    /**
     * Derives the length from the value: its byte count, or 0 for null.
     */
    public BleTLV(int tag, byte[] value) {
        this(tag, value == null ? 0 : value.length, value);
    }

    /**
     * Stores the length as given, without checking it against the value's actual size.
     */
    public BleTLV(int tag, int length, byte[] value) {
        this.mTag = tag;
        this.mLength = length;
        this.mValue = value;
    }

    /**
     * Each byte becomes two uppercase hex digits and a space, and the last space is trimmed, so
     * {0x0A, (byte) 0xFF} gives 0A FF. The & 255 keeps a negative byte from producing a negative
     * index; null gives an empty string.
     */
    private String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < bytes.length; i++) {
                stringBuilder.append("0123456789ABCDEF".charAt((bytes[i] & 255) >> 4));
                stringBuilder.append("0123456789ABCDEF".charAt(bytes[i] & 15));
                stringBuilder.append(' ');
            }
            return stringBuilder.toString().trim();
        }
    }

    public int getLength() {
        return this.mLength;
    }

    public int getTag() {
        return this.mTag;
    }

    public byte[] getValue() {
        return this.mValue;
    }

    @Override
    public String toString() {
        final StringBuilder sb = SharedHelpers.newBuilderFrom("BleTLV{mTag = ");
        sb.append(this.mTag);
        sb.append(", mLength = ");
        sb.append(this.mLength);
        sb.append(", mValue = ");
        return SharedHelpers.appendStringChar(sb, bytesToHexStr(this.mValue), '}');
    }
}
