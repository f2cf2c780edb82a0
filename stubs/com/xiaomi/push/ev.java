// Stand-in for the Xiaomi push SDK (not served as a jar): only what this app calls.
package com.xiaomi.push;

/**
 * The event codes of push commands. The app names no command of its own, so every command is
 * unknown (-1) and callers fall back to their default type.
 */
public enum ev {
    ;

    public final int code;

    ev(int code) {
        this.code = code;
    }

    public static int a(String command) {
        for (ev type : values()) {
            if (type.name().equals(command)) {
                return type.code;
            }
        }
        return -1;
    }
}
