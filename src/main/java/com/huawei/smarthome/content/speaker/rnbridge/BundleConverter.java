/*
 * Converts React Native bridge maps and arrays into Android Bundles, recursing through nested
 * values. Maps keep their keys and arrays become Bundles keyed by their index as a string. The two
 * toBundle overloads call each other for nested maps and arrays.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import android.os.Bundle;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

public class BundleConverter {
    /**
     * Reads the value with getInt and stores it as an int, so map numbers end up as ints while
     * array numbers stay doubles.
     */
    public static void putNumber(Bundle bundle, ReadableMap readableMap, String key) {
        bundle.putInt(key, readableMap.getInt(key));
    }

    // 将RN侧传来的ReadableMap转换为Bundle
    public static Bundle toBundle(ReadableMap readableMap) {
        // A null map gives an empty Bundle, never null.
        Bundle bundle = new Bundle();
        if (readableMap == null) {
            return bundle;
        }
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            ReadableType type = readableMap.getType(key);
            // Entries with no type are skipped here, and other types such as Null fall to the
            // default branch, so neither appears in the Bundle.
            if (type == null) {
                continue;
            }
            switch (type) {
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    putNumber(bundle, readableMap, key);
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, BundleConverter.toBundle(readableMap.getMap(key)));
                    break;
                case Array:
                    // A nested array is stored as a Bundle, not as an Android array, with keys
                    // built as in the array overload.
                    bundle.putBundle(key, BundleConverter.toBundle(readableMap.getArray(key)));
                    break;
                default:
                    break;
            }
        }
        return bundle;
    }

    /**
     * Keys are the indexes as strings, so ["a", true, 2] becomes {"0": "a", "1": true, "2": 2.0}.
     */
    public static Bundle toBundle(ReadableArray readableArray) {
        Bundle bundle = new Bundle();
        if (readableArray == null) {
            return bundle;
        }
        for (int index = 0; index < readableArray.size(); index++) {
            String key = String.valueOf(index);

            ReadableType type = readableArray.getType(index);
            if (type == null) {
                continue;
            }
            switch (type) {
                case Boolean:
                    bundle.putBoolean(key, readableArray.getBoolean(index));
                    break;
                case Number:
                    // Array numbers are read and stored as doubles, unlike map numbers.
                    bundle.putDouble(key, readableArray.getDouble(index));
                    break;
                case String:
                    bundle.putString(key, readableArray.getString(index));
                    break;
                case Map:
                    bundle.putBundle(key, BundleConverter.toBundle(readableArray.getMap(index)));
                    break;
                case Array:
                    bundle.putBundle(key, BundleConverter.toBundle(readableArray.getArray(index)));
                    break;
                default:
                    break;
            }
        }
        return bundle;
    }
}
