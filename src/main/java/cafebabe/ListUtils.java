/*
 * Static helpers that avoid throwing on null or out-of-range input: factories for new modifiable
 * lists, maps and empty arrays, index access that returns null, argument checks that log the first
 * null or empty argument under the caller's tag, number parsing with defaults, and small string,
 * stream, WebView and reflection calls. Many methods only forward to getItem, parseInt or
 * parseLong, so a change to one of those changes all of its aliases. A failure is logged through
 * AppLogger and turned into a default or null result.
 */
package cafebabe;

import android.text.TextUtils;
import android.webkit.WebView;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Small helpers for lists, empty values, safe parsing and reflection used across the app.
 */
public class ListUtils {
    /**
     * Tag for warnings from the parsing and reflection helpers; the argument checks and
     * closeStreams log under the caller's tag instead.
     */
    private static final String TAG = "ListUtils";

    // New, modifiable lists; callers add to what they get back.

    public static <T> ArrayList<T> newArrayList() {
        // Capacity 16 suits lists expected to grow; each call returns a fresh list, so callers may
        // add to it without affecting anyone else.
        return new ArrayList<>(16);
    }

    public static <T> ArrayList<T> emptyList() {
        // Capacity 0 allocates no backing storage until the first add, yet unlike
        // Collections.emptyList the result is a new list that can be modified.
        return new ArrayList<>(0);
    }

    public static <T> ArrayList<T> newEmptyList() {
        return new ArrayList<>(0);
    }

    public static <T> ArrayList<T> emptyArrayList() {
        return new ArrayList<>(0);
    }

    public static <T> ArrayList<T> getEmptyList() {
        return new ArrayList<>(0);
    }

    public static <T> ArrayList<T> createEmptyList() {
        return new ArrayList<>(0);
    }

    public static <T> ArrayList<T> newZeroCapacityList() {
        return new ArrayList<>(0);
    }

    public static <T> ArrayList<T> newList() {
        // Capacity 10 matches ArrayList's usual default capacity.
        return new ArrayList<>(10);
    }

    public static <T> ArrayList<T> newMutableList() {
        return new ArrayList<>(10);
    }

    public static ArrayList<String> newStringList() {
        return new ArrayList<>(10);
    }

    public static ArrayList<String> newPluginList() {
        return new ArrayList<>(10);
    }

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>(16);
    }

    public static <K, V> HashMap<K, V> emptyMap() {
        // A new HashMap with capacity 0 that resizes on its first put; ListUtil.getEmptyMap
        // forwards here.
        return new HashMap<>(0);
    }

    public static byte[] emptyByteArray() {
        // Each call allocates a new zero-length array, and the aliases below do the same.
        return new byte[0];
    }

    public static byte[] getEmptyBytes() {
        return new byte[0];
    }

    public static byte[] emptyBytes() {
        return new byte[0];
    }

    public static byte[] defaultBytes() {
        return new byte[0];
    }

    public static byte[] getDefaultBytes() {
        return new byte[0];
    }

    public static byte[] defaultByteArray() {
        return new byte[0];
    }

    public static byte[] getEmptyByteArray() {
        return new byte[0];
    }

    public static int[] emptyIntArray() {
        return new int[0];
    }

    public static String[] emptyStringArray() {
        return new String[0];
    }

    // Element access that gives null instead of throwing for a null list or a bad index.

    public static <T> T getItem(List<T> list, int index) {
        // Covers null, negative and too-large indices: a list of size 3 with index 3 gives null
        // rather than an IndexOutOfBoundsException. A null element stored in the list also comes
        // back as null, so callers cannot tell the two cases apart.
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    public static <T> T safeGet(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T get(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getElement(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getFromListOffset(List<T> list, int index) {
        return getItem(list, index);
    }

    public static <T> T getFirst(List<T> list) {
        // Index 0 through getItem, so a null or empty list gives null.
        return getItem(list, 0);
    }

    public static <T> T getFirstElement(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T getFirstItem(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T getFirstOrNull(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T getQuickMenuInfo(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T firstElement(List<T> list) {
        return getItem(list, 0);
    }

    public static <T> T getRepresentative(List<T> list) {
        return getItem(list, 0);
    }

    /**
     * The list itself when the clicked position is inside it, else an empty list.
     */
    public static <T> List<T> getSafeList(List<T> list, int position) {
        // With a valid position the caller's own list is returned, not a copy; position 5 in a
        // list of size 5 gives a new empty list instead.
        if (list == null || position < 0 || position >= list.size()) {
            return new ArrayList<>(0);
        }
        return list;
    }

    // Checks on several arguments at once; the tag names the caller in the log.

    /**
     * True when any object is null.
     */
    public static boolean isAnyNull(String tag, Object... objects) {
        // A null varargs array, as from isAnyNull(tag, (Object[]) null), counts as having a null
        // argument.
        if (objects == null) {
            return true;
        }
        for (int i = 0; i < objects.length; i++) {
            // Stops at the first null and logs only its index, so for (a, null, null) just index 1
            // is reported.
            if (objects[i] == null) {
                AppLogger.warn(true, tag, "param ", i, " is null");
                return true;
            }
        }
        return false;
    }

    public static boolean isEmpty(String tag, Object... objects) {
        // Checks only for null arguments; empty strings and collections pass, and isAnyEmpty
        // covers those.
        return isAnyNull(tag, objects);
    }

    /**
     * True when any object is null, an empty string, or an empty collection or map.
     */
    public static boolean isAnyEmpty(String tag, Object... objects) {
        // The null check runs first, so every element below is non-null and instanceof decides
        // emptiness; other types, such as an Integer 0, never count as empty.
        if (isAnyNull(tag, objects)) {
            return true;
        }
        for (int i = 0; i < objects.length; i++) {
            Object object = objects[i];
            // A zero-length CharSequence, an empty Collection or an empty Map counts as empty; a
            // blank string " " does not.
            boolean isEmpty = (object instanceof CharSequence && ((CharSequence) object).length() == 0)
                || (object instanceof Collection && ((Collection<?>) object).isEmpty())
                || (object instanceof Map && ((Map<?, ?>) object).isEmpty());
            if (isEmpty) {
                AppLogger.warn(true, tag, "param ", i, " is empty");
                return true;
            }
        }
        return false;
    }

    public static boolean isExistNullOrEmpty(String tag, Object... objects) {
        // Same as isAnyEmpty, logging under the given tag.
        return isAnyEmpty(tag, objects);
    }

    public static boolean isValidString(String str) {
        // Rejects null, empty and whitespace-only strings: "  " trims to empty and fails.
        return !TextUtils.isEmpty(str) && !TextUtils.isEmpty(str.trim());
    }

    // Number parsing that gives a default instead of throwing.

    public static int parseInt(String str) {
        return parseInt(str, 0);
    }

    public static int parseInt(Object value, int defaultValue) {
        // A Number is narrowed with intValue, so 3.9 gives 3 and a Long beyond the int range
        // wraps.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value == null) {
            return defaultValue;
        }
        try {
            // Any other object goes through toString and trim, so " 42 " gives 42, while "4.2" or
            // "abc" falls back to the default after a warning.
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            AppLogger.warn(true, TAG, "parseInt NumberFormatException");
            return defaultValue;
        }
    }

    public static int parseIntSafely(String str) {
        return parseInt(str, 0);
    }

    public static int stringToInt(String str) {
        return parseInt(str, 0);
    }

    public static int parseIntOrDefault(String str, int defaultValue) {
        return parseInt(str, defaultValue);
    }

    public static int getIntValue(Object value) {
        return parseInt(value, 0);
    }

    public static int getIntValue(Object value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int toInt(Object value) {
        return parseInt(value, 0);
    }

    public static int toInt(Object value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int toIntOrDefault(Object value, int defaultValue) {
        return parseInt(value, defaultValue);
    }

    public static int objectToInt(Object value) {
        return parseInt(value, 0);
    }

    public static int toIntOrZero(Object value) {
        return parseInt(value, 0);
    }

    /**
     * Narrows a long such as a duration in milliseconds to an int, saturating at the int range.
     */
    public static int toInt(long value) {
        // Clamps instead of casting: 3000000000L becomes Integer.MAX_VALUE, where a plain (int)
        // cast would wrap to a negative number.
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return value < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) value;
    }

    public static int getProtType(String protType) {
        // A missing or non-numeric protocol type gives 0.
        return parseInt(protType, 0);
    }

    public static int toTypeString(String protType) {
        return parseInt(protType, 0);
    }

    public static int convertRoomId(String roomId) {
        return parseInt(roomId, 0);
    }

    public static long parseLong(String str) {
        return parseLong(str, 0L);
    }

    public static long parseLong(Object value, long defaultValue) {
        // Same order as parseInt: a Number through longValue, null to the default, otherwise
        // trimmed text parsed, so a Double 12.5 gives 12.
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            AppLogger.warn(true, TAG, "parseLong NumberFormatException");
            return defaultValue;
        }
    }

    public static long toLong(Object value, long defaultValue) {
        return parseLong(value, defaultValue);
    }

    // Strings, threads, streams, pages and reflection.

    public static String join(List<String> strings) {
        // Concatenates without separators and skips null entries: ["a", null, "b"] gives "ab", and
        // a null list gives an empty string.
        if (strings == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(16);
        for (String str : strings) {
            if (str != null) {
                builder.append(str);
            }
        }
        return builder.toString();
    }

    public static String getThreadName() {
        // Name of whichever thread makes the call.
        return Thread.currentThread().getName();
    }

    public static void closeStreams(String tag, Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        // Each stream is closed on its own, so a failure on one is logged and the rest are still
        // closed; null entries are skipped.
        for (Closeable closeable : closeables) {
            if (closeable == null) {
                continue;
            }
            try {
                closeable.close();
            } catch (IOException e) {
                AppLogger.warn(true, tag, "close stream IOException");
            }
        }
    }

    /**
     * Calls the page's JavaScript function by name, with the argument when there is one.
     */
    public static void callWebJs(WebView webView, String function, String argument) {
        if (webView == null || TextUtils.isEmpty(function)) {
            return;
        }
        // Builds function(argument) verbatim, so the argument must already be valid JavaScript,
        // such as a quoted string; a null argument calls function() with no arguments.
        String script = function + "(" + (argument == null ? "" : argument) + ")";
        // The null callback discards whatever the script returns.
        webView.evaluateJavascript(script, null);
    }

    public static Class<?> getClassByName(String className) {
        try {
            // Returns null instead of throwing when the class cannot be found, after logging its
            // name.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            AppLogger.warn(true, TAG, "class not found: ", className);
            return null;
        }
    }

    /**
     * Calls the named method whose parameter count matches; null when there is none or the call
     * fails.
     */
    public static Object invokeMethod(Object target, String methodName, Object... args) {
        if (target == null || methodName == null) {
            return null;
        }
        // Methods are matched by name and parameter count only, not by parameter types; a null
        // args array counts as zero arguments.
        int count = args == null ? 0 : args.length;
        // Walks from the runtime class up through its superclasses, so inherited private methods
        // are found too. A match in a subclass hides any in a superclass, and within one class the
        // first match in the reflection array wins.
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                    try {
                        // Lets private and protected methods be called.
                        method.setAccessible(true);
                        // A void method also returns null here, the same as a failed call.
                        return method.invoke(target, args);
                    } catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                        AppLogger.warn(true, TAG, "invokeMethod fail: ", methodName);
                        return null;
                    }
                }
            }
        }
        // No method with that name and argument count exists anywhere in the class chain.
        return null;
    }
}
