// Stand-in for React Native ReadableType (not served as a jar): only what this app calls.
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array;

    static ReadableType of(Object value) {
        if (value == null) {
            return Null;
        }
        if (value instanceof java.lang.Boolean) {
            return Boolean;
        }
        if (value instanceof java.lang.Number) {
            return Number;
        }
        if (value instanceof ReadableMap) {
            return Map;
        }
        if (value instanceof ReadableArray) {
            return Array;
        }
        return String;
    }
}
