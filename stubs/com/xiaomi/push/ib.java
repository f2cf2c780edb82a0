// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

import java.nio.ByteBuffer;

public class ib {
    public hf a_7;

    public hs a_8;

    public hu a_9;

    public String b_4;

    public boolean b_5;

    public boolean c_5;

    public String d_5;

    public ByteBuffer payload;

    public hf a() {
        return a_7;
    }

    public ib a(hf value) {
        a_7 = value;
        return this;
    }

    public ib a(hu value) {
        a_9 = value;
        return this;
    }

    public ib a(ByteBuffer value) {
        payload = value;
        return this;
    }

    public ib a(boolean value) {
        c_5 = value;
        return this;
    }

    public ib a(String value) {
        d_5 = value;
        return this;
    }

    public String b() {
        return b_4;
    }

    public ib b(boolean value) {
        b_5 = value;
        return this;
    }

    public ib b(String value) {
        b_4 = value;
        return this;
    }

    /**
     * Whether the payload is encrypted, as a(boolean) recorded it.
     */
    public boolean b_5() {
        return c_5;
    }

    public byte[] a_12() {
        if (payload == null) {
            return null;
        }
        byte[] bytes = new byte[payload.remaining()];
        payload.duplicate().get(bytes);
        return bytes;
    }
}
