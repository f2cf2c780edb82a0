// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

public enum hm {
    STRING(1), LONG(2), FLOAT(3), BOOLEAN(4);

    private final int value;

    hm(int value) {
        this.value = value;
    }

    public static hm a(int value) {
        for (hm type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
