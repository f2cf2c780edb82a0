// Stand-in for the Xiaomi push SDK's protobuf output stream (not served as a jar): only what this app calls.
package com.xiaomi.push;

import cafebabe.BaseMessage;
import cafebabe.ByteString2;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Writes protobuf fields (varint and length-delimited) into a buffer; the static methods give the
 * size in bytes that a field takes.
 */
public class c {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * Returns what was written so far.
     */
    public byte[] toByteArray() {
        return out.toByteArray();
    }

    /**
     * Size of the tag of the field: field 1 gives 1 byte, field 16 gives 2.
     */
    public static int a_9(int field) {
        return varintSize(field << 3);
    }

    /**
     * Size of an int32 value without tag; a negative value takes 10 bytes.
     */
    public static int b(int value) {
        return value >= 0 ? varintSize(value) : 10;
    }

    /**
     * Size of an int32 field.
     */
    public static int a(int field, int value) {
        return a_9(field) + b(value);
    }

    /**
     * Size of a string field (UTF-8).
     */
    public static int a_10(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return a_9(field) + varintSize(length) + length;
    }

    /**
     * Size of a bytes field.
     */
    public static int a(int field, ByteString2 value) {
        int length = value.toByteArray().length;
        return a_9(field) + varintSize(length) + length;
    }

    /**
     * Size of a nested message field.
     */
    public static int a(int field, BaseMessage message) {
        int length = message.getCachedSize();
        return a_9(field) + varintSize(length) + length;
    }

    /**
     * Writes an int32 as a varint; a negative value is written sign-extended in 10 bytes.
     */
    public void b_4(int value) {
        long bits = value;
        while ((bits & ~0x7FL) != 0) {
            out.write((int) ((bits & 0x7F) | 0x80));
            bits >>>= 7;
        }
        out.write((int) bits);
    }

    /**
     * Writes an int32 field.
     */
    public void a_6(int field, int value) {
        b_4(field << 3);
        b_4(value);
    }

    /**
     * Writes a string field (UTF-8).
     */
    public void a(int field, String value) {
        writeBytes(field, value.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes a bytes field.
     */
    public void a_7(int field, ByteString2 value) {
        writeBytes(field, value.toByteArray());
    }

    /**
     * Writes a nested message field: tag, length, then the message.
     */
    public void a_8(int field, BaseMessage message) {
        b_4((field << 3) | 2);
        b_4(message.getCachedSize());
        message.writeTo(this);
    }

    private void writeBytes(int field, byte[] bytes) {
        b_4((field << 3) | 2);
        b_4(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
