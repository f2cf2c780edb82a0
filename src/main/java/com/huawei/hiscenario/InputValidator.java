package com.huawei.hiscenario;

import com.google.gson.JsonElement;

import java.util.regex.Pattern;

/**
 * Checks of user-typed names and texts.
 */
public final class InputValidator {
    /**
     * Punctuation and symbols, ASCII and full-width, that names may not contain.
     */
    private static final Pattern SPECIAL_CHARS =
        Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\\\\\[\\].<>/?\"！￥…（）—【】‘；：”“’。，、？]");

    /**
     * Anything but letters, digits, CJK characters and spaces.
     */
    private static final Pattern INVALID_CHARS = Pattern.compile("[^\\p{L}\\p{N}\\u4e00-\\u9fa5 ]");

    private static final Pattern NON_ALPHANUMERIC = Pattern.compile("[^A-Za-z0-9]");

    private InputValidator() {
    }

    public static boolean hasSpecialChars(String text) {
        return text != null && SPECIAL_CHARS.matcher(text).find();
    }

    public static boolean hasSpecialChar(String text) {
        return hasSpecialChars(text);
    }

    public static boolean containsSpecialChars(String text) {
        return hasSpecialChars(text);
    }

    /**
     * Whether the text is free of special characters.
     */
    public static boolean isValid(String text) {
        return !hasSpecialChars(text);
    }

    public static boolean hasInvalidChar(String text) {
        return text != null && INVALID_CHARS.matcher(text).find();
    }

    public static boolean containsInvalidChars(String text) {
        return hasInvalidChar(text);
    }

    public static boolean containsNonAlphanumeric(String text) {
        return text != null && NON_ALPHANUMERIC.matcher(text).find();
    }

    /**
     * Whether the index can end or start a substring of the text; 0 counts as not found, as for an
     * index taken from indexOf(...) + 1.
     */
    public static boolean isIndexValid(String text, int index) {
        return text != null && index > 0 && index <= text.length();
    }

    /**
     * Whether a value read from params is filled: not null, not JSON null and not an empty string.
     */
    public static boolean hasValue(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof JsonElement) {
            JsonElement element = (JsonElement) value;
            if (element.isJsonNull()) {
                return false;
            }
            if (element.isJsonPrimitive()) {
                return !element.getAsString().isEmpty();
            }
            return true;
        }
        return !value.toString().isEmpty();
    }
}
