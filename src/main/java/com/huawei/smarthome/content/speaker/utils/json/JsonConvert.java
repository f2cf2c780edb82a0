/*
 * Converts data between React Native bridge containers (ReadableMap, ReadableArray, WritableMap,
 * WritableArray) and org.json objects, recursing into nested maps and arrays in both directions.
 * reactToJson turns bridge input into JSONObject or JSONArray, and jsonToReact turns JSON back
 * into writable bridge containers. jsonToReactForSend, jsonToReactForPush and objectToReact choose
 * a JSON form for an arbitrary object and then call jsonToReact. Whole numbers are narrowed to int
 * where they fit. In the send and push variants, other objects become a string under the data key
 * via Util.toJson.
 */
package com.huawei.smarthome.content.speaker.utils.json;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonConvert
 *
 */
public class JsonConvert {
    /**
     * runtime tag
     */
    public static final String TAG = "JsonConvert";
    /**
     * Used only by jsonToReactForSend and jsonToReactForPush as the key of their fallback wrapper
     * map.
     */
    public static final String KEY_DATA = "data";

    /**
     * React array to JSONArray
     *
     * @param data data
     * @return JSONArray
     * @throws JSONException JSONException
     */
    public static JSONArray reactToJson(ReadableArray data) throws JSONException {
        // A null array gives an empty JSONArray, so the result is never null.
        JSONArray jsonArray = new JSONArray();
        if (data == null) {
            return jsonArray;
        }
        for (int i = 0; i < data.size(); i++) {
            ReadableType readableType = data.getType(i);
            // Elements whose type is null are dropped, so the output can be shorter than the input
            // and later indices shift.
            if (readableType == null) {
                continue;
            }
            switch (readableType) {
                case Boolean:
                    jsonArray.put(data.getBoolean(i));
                    break;
                case Number:
                    try {
                        double number = data.getDouble(i);
                        // React numbers arrive as doubles; a value equal to its int cast is stored
                        // as int, e.g. 3.0 becomes 3 while 3.5 stays 3.5. Values beyond int range
                        // fail the comparison because the cast saturates, so 1e10 stays a double.
                        if (number == (int) number) {
                            jsonArray.put((int) number);
                        } else {
                            jsonArray.put(number);
                        }
                    } catch (UnsupportedOperationException | ClassCastException | IllegalArgumentException err) {
                        // If narrowing throws, the same element is read again and stored as a
                        // plain double.
                        jsonArray.put(data.getDouble(i));
                    }
                    break;
                case String:
                    jsonArray.put(data.getString(i));
                    break;
                case Map:
                    jsonArray.put(reactToJson(data.getMap(i)));
                    break;
                case Array:
                    jsonArray.put(reactToJson(data.getArray(i)));
                    break;
                case Null:
                    jsonArray.put(JSONObject.NULL);
                    break;
                default:
                    break;
            }
        }
        return jsonArray;
    }

    /**
     * React map to JSONObject
     *
     * @param data data
     * @return JSONObject
     * @throws JSONException JSONException
     */
    public static JSONObject reactToJson(ReadableMap data) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (data == null) {
            return jsonObject;
        }
        ReadableMapKeySetIterator readableMapKeySetIterator = data.keySetIterator();
        while (readableMapKeySetIterator.hasNextKey()) {
            String key = readableMapKeySetIterator.nextKey();
            ReadableType readableType = data.getType(key);
            // Entries with no type are left out of the result.
            if (readableType == null) {
                continue;
            }
            switch (readableType) {
                case Boolean:
                    jsonObject.put(key, data.getBoolean(key));
                    break;
                case Number:
                    try {
                        double number = data.getDouble(key);
                        // Same int narrowing as the array case; JSONObject.put throws
                        // JSONException for NaN or infinite doubles, and the catch repeats the
                        // same put.
                        if (number == (int) number) {
                            jsonObject.put(key, (int) number);
                        } else {
                            jsonObject.put(key, number);
                        }
                    } catch (JSONException err) {
                        jsonObject.put(key, data.getDouble(key));
                    }
                    break;
                case String:
                    jsonObject.put(key, data.getString(key));
                    break;
                case Map:
                    jsonObject.put(key, reactToJson(data.getMap(key)));
                    break;
                case Array:
                    jsonObject.put(key, reactToJson(data.getArray(key)));
                    break;
                case Null:
                    jsonObject.put(key, JSONObject.NULL);
                    break;
                default:
                    break;
            }
        }
        return jsonObject;
    }

    /**
     * JSONArray to React array
     *
     * @param jsonArray jsonArray
     * @return WritableArray
     * @throws JSONException JSONException
     */
    public static WritableArray jsonToReact(JSONArray jsonArray) throws JSONException {
        // Null input gives an empty WritableArray.
        WritableArray writableArray = Arguments.createArray();
        if (jsonArray == null) {
            return writableArray;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            Object value = jsonArray.get(i);

            // Float and Double are checked before the general Number case, so fractional values
            // are not truncated by getLong.
            if (value instanceof Float || value instanceof Double) {
                writableArray.pushDouble(jsonArray.getDouble(i));
            } else if (value instanceof Number) {
                // Integral numbers are read as long; one that fits in int is pushed as int,
                // otherwise as a double, e.g. 5000000000 becomes 5.0E9, and values beyond 2^53
                // lose precision.
                long number = jsonArray.getLong(i);
                if (number == (int) number) {
                    writableArray.pushInt((int) number);
                } else {
                    writableArray.pushDouble(number);
                }
            } else if (value instanceof String) {
                writableArray.pushString(jsonArray.getString(i));
            } else if (value instanceof Boolean) {
                writableArray.pushBoolean(jsonArray.getBoolean(i));
            } else if (value instanceof JSONObject) {
                writableArray.pushMap(jsonToReact(jsonArray.getJSONObject(i)));
            } else if (value instanceof JSONArray) {
                writableArray.pushArray(jsonToReact(jsonArray.getJSONArray(i)));
            } else if (value == JSONObject.NULL) {
                writableArray.pushNull();
            } else {
                Log.error(TAG, "value is not from types mentioned");
            }
        }
        return writableArray;
    }

    /**
     * Util.toJson(object) not  List
     *
     * @param object object
     * @return object WritableMap
     * @throws JSONException JSONException
     */
    public static WritableMap jsonToReact(JSONObject object) throws JSONException {
        WritableMap writableMap = Arguments.createMap();
        if (object == null) {
            return writableMap;
        }
        Iterator<String> iter = object.keys();
        while (iter.hasNext()) {
            // A key that is not a String is logged and its entry skipped.
            Object keyObject = iter.next();
            if (keyObject instanceof String) {
                String key = (String) keyObject;
                Object value = object.get(key);

                if (value instanceof Float || value instanceof Double) {
                    writableMap.putDouble(key, object.getDouble(key));
                } else if (value instanceof Number) {
                    // Same int-or-double narrowing as the array version.
                    long number = object.getLong(key);
                    if (number == (int) number) {
                        writableMap.putInt(key, (int) number);
                    } else {
                        writableMap.putDouble(key, number);
                    }
                } else if (value instanceof Boolean) {
                    writableMap.putBoolean(key, object.getBoolean(key));
                } else if (value instanceof String) {
                    writableMap.putString(key, object.getString(key));
                } else if (value instanceof JSONObject) {
                    writableMap.putMap(key, jsonToReact(object.getJSONObject(key)));
                } else if (value instanceof JSONArray) {
                    writableMap.putArray(key, jsonToReact(object.getJSONArray(key)));
                } else if (value == JSONObject.NULL) {
                    writableMap.putNull(key);
                } else {
                    Log.error(TAG, "value is not from types mentioned");
                }
            } else {
                Log.error(TAG, "key is not String");
            }
        }
        return writableMap;
    }

    /**
     * send Object is JSONObject JSONArray
     *
     * @param object object
     * @return object
     * @throws JSONException JSONException
     */
    public static Object jsonToReactForSend(Object object) throws JSONException {
        // JSON objects and arrays are converted directly; the result is either a WritableMap or a
        // WritableArray, so callers must check the returned type.
        if (object instanceof JSONObject) {
            return jsonToReact((JSONObject) object);
        } else if (object instanceof JSONArray) {
            return jsonToReact((JSONArray) object);
        } else if (object instanceof String) {
            String params = (String) object;
            // A string starting with [ or { is parsed as JSON, and a malformed one throws
            // JSONException rather than falling back to the wrapper. Leading whitespace is not
            // skipped, so " {..." is wrapped as plain text.
            if (params.startsWith("[")) {
                return jsonToReact(new JSONArray(params));
            }
            if (params.startsWith("{")) {
                return jsonToReact(new JSONObject(params));
            }
        }
        // Object such data -> {data: "hello"}
        WritableMap writableMap = Arguments.createMap();
        if (object == null) {
            return writableMap;
        }
        // Any other non-null object, including a string that does not start with [ or {, ends up
        // here.
        writableMap.putString(KEY_DATA, Util.toJson(object));
        return writableMap;
    }

    /**
     * push Object is JSONObject JSONArray
     *
     * @param object object
     * @return object
     * @throws JSONException JSONException
     */
    public static Object jsonToReactForPush(Object object) throws JSONException {
        // Unlike jsonToReactForSend, strings are never parsed here; a string holding JSON is
        // wrapped under data as serialized text.
        if (object instanceof JSONObject) {
            return jsonToReact((JSONObject) object);
        } else if (object instanceof JSONArray) {
            return jsonToReact((JSONArray) object);
        }
        // Object such data -> {data: "hello"}
        WritableMap writableMap = Arguments.createMap();
        if (object == null) {
            return writableMap;
        }
        writableMap.putString(KEY_DATA, Util.toJson(object));
        return writableMap;
    }

    /**
     * Object Util.toJson(object) List 2 JSONObject
     *
     * @param object object
     * @return object server 2 fronted for Object
     * @throws JSONException JSONException
     */
    public static Object objectToReact(Object object) throws JSONException {
        // Null input returns null, while the other converters return an empty container.
        if (object == null) {
            Log.warn(TAG, "object from objectToReact is null");
            return null;
        }

        /* A List becomes a React array, any other object a React map */
        if (object instanceof List) {
            return jsonToReact(new JSONArray(Util.toJson(object)));
        }
        // The object is serialized with Util.toJson and parsed again; if that text is not a JSON
        // object, the JSONObject constructor throws JSONException.
        return jsonToReact(new JSONObject(Util.toJson(object)));
    }
}
