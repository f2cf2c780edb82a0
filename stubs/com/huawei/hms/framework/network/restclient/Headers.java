// Stand-in for the HMS REST client Headers (not served as a jar): only what this app calls.
package com.huawei.hms.framework.network.restclient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP header lines in arrival order; names compare without case.
 */
public final class Headers {
    private final List<String> mNamesAndValues;

    private Headers(Builder builder) {
        mNamesAndValues = new ArrayList<>(builder.mNamesAndValues);
    }

    /**
     * The last value of the header, or null.
     */
    public String get(String name) {
        for (int i = mNamesAndValues.size() - 2; i >= 0; i -= 2) {
            if (mNamesAndValues.get(i).equalsIgnoreCase(name)) {
                return mNamesAndValues.get(i + 1);
            }
        }
        return null;
    }

    public int size() {
        return mNamesAndValues.size() / 2;
    }

    public String name(int index) {
        return mNamesAndValues.get(index * 2);
    }

    public String value(int index) {
        return mNamesAndValues.get(index * 2 + 1);
    }

    /**
     * The values of each header name, in arrival order.
     */
    public Map<String, List<String>> toMultimap() {
        Map<String, List<String>> result = new LinkedHashMap<>();
        for (int i = 0; i < size(); i++) {
            result.computeIfAbsent(name(i), key -> new ArrayList<>()).add(value(i));
        }
        return result;
    }

    public static final class Builder {
        private final List<String> mNamesAndValues = new ArrayList<>();

        /**
         * Adds a header line without checking the characters of name and value.
         */
        public Builder addLenient(String name, String value) {
            mNamesAndValues.add(name);
            mNamesAndValues.add(value == null ? "" : value.trim());
            return this;
        }

        public Headers build() {
            return new Headers(this);
        }
    }
}
