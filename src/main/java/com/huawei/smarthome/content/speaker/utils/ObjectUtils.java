package com.huawei.smarthome.content.speaker.utils;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Emptiness and equality checks on any object.
 */
public class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * True for null, an empty char sequence, collection or map, and an array of length 0.
     *
     * @param object the object to check
     * @return whether it is empty
     */
    public static boolean isEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        if (object.getClass().isArray()) {
            return Array.getLength(object) == 0;
        }
        return false;
    }

    public static boolean isDenyEmpty(Object object) {
        return !isEmpty(object);
    }

    public static boolean isEmptyList(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * Whether the value equals one of the candidates.
     */
    public static boolean isInArray(Object value, Object... candidates) {
        if (candidates == null) {
            return false;
        }
        for (Object candidate : candidates) {
            if (Objects.equals(value, candidate)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSafeIndex(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }
}
