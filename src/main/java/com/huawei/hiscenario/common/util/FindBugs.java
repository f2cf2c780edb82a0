/*
 * No-op and identity helpers that take a value, return it unchanged, or return a constant, plus
 * two small string and float utilities. None keeps state, so calls can be made in any order.
 */
package com.huawei.hiscenario.common.util;

import android.content.Context;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Objects;

public final class FindBugs {
    public static final boolean TRUE = true;
    public static final boolean FALSE = false;
    public static final Object UNUSED = new Object();

    public static void nop() {
        // Empty method
    }

    public static void unused(Object unused) {
        // Empty method
    }

    public static <T> T touch(T object) {
        return object;
    }

    public static void toDo(String todo) {
        // Empty method
    }

    public static boolean alwaysFalse() {
        return false;
    }

    public static void ignoreRV(Object object) {
        // Empty method
    }

    /**
     * Maps null to "" and returns every other string unchanged.
     */
    public static String nullToEmpty(String string) {
        return string == null ? "" : string;
    }

    /**
     * Always returns null.
     *
     * @return null
     */
    public static <T> T nullRef() {
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T nonNullCast(@NonNull Object obj) {
        return (T) Objects.requireNonNull(obj);
    }

    public static Context requireNonAppContext(Context context) {
        return context;
    }

    public static void unused(int i) {
        // Empty method
    }

    public static void unused(long j) {
        // Empty method
    }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object obj) {
        return (T) obj;
    }

    /**
     * Returns a label, "null" or "empty", for those two cases and "" for any string with content.
     */
    public static String nullOrEmpty(String string) {
        if (string == null) {
            return "null";
        } else if (string.isEmpty()) {
            return "empty";
        } else {
            return "";
        }
    }

    /**
     * Both floats are widened exactly into BigDecimal and summed without rounding, so the result
     * is rounded to float only once, in floatValue.
     */
    public static float addFloat(float a, float b) {
        return new BigDecimal(a).add(new BigDecimal(b)).floatValue();
    }
}
