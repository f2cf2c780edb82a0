/*
 * Converts between Gson trees, plain Java values and JSON text, and gives typed read and write
 * helpers over JsonObject and JsonArray. Reads go through getValue, which turns a JsonElement into
 * a Boolean, Number or String, or returns an object or array as it is. The opt* methods go through
 * optValue and fall back to a default, while the get* methods go through get and raise
 * ScenarioException via sneakyThrow when a value is absent or cannot be converted. Writes go
 * through the put overloads, which pass Double values to checkDouble. Each serialize or parse call
 * builds a fresh Gson from getGson, whose ObjectTypeAdapter keeps integral numbers in maps and
 * lists of maps as Integer or Long rather than Double.
 */
package com.huawei.hiscenario.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.Primitives;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.json.JsonSanitizer;
import com.huawei.hiscenario.ScenarioException;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GsonUtils {
    public static final Logger LOG = LoggerFactory.getLogger(GsonUtils.class);
    /**
     * Shared instance that put(JsonArray, Object) appends for a null value, so the positions of
     * later elements don't shift.
     */
    public static final JsonNull NULL = JsonNull.INSTANCE;

    /**
     * NaN and positive or negative infinity are reported through
     * throwIllegalArgumentExceptionIfDebug, which only logs; the input is then returned unchanged,
     * so callers still store it.
     */
    public static double checkDouble(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            String message = "Forbidden numeric value: " + value;
            throwIllegalArgumentExceptionIfDebug(message);
        }
        return value;
    }

    /**
     * Missing keys, JSON null and values toBoolean cannot read give defaultValue; the strings
     * "true" and "false" are accepted in any case, so "TRUE" gives true.
     */
    public static boolean optBoolean(JsonObject jsonObject, String key, boolean defaultValue) {
        Boolean value = toBoolean(optValue(jsonObject.get(key)));
        return value != null ? value.booleanValue() : defaultValue;
    }

    /**
     * Any Number or numeric string is accepted: a stored "2.5" string gives 2.5, while "abc" fails
     * Double.valueOf and gives defaultValue.
     */
    public static double optDouble(JsonObject jsonObject, String key, double defaultValue) {
        Double value = toDouble(optValue(jsonObject.get(key)));
        return value != null ? value.doubleValue() : defaultValue;
    }

    /**
     * Goes through toInteger, so a stored 3.9 or "3.9" both become 3 by truncation; missing, JSON
     * null or unparsable values give defaultValue.
     */
    public static int optInt(JsonObject jsonObject, String key, int defaultValue) {
        Integer value = toInteger(optValue(jsonObject.get(key)));
        return value != null ? value.intValue() : defaultValue;
    }

    /**
     * Returns null, not an exception, when the key is absent, is JSON null or holds anything other
     * than an array.
     */
    public static JsonArray optJsonArray(JsonObject jsonObject, String key) {
        Object value = optValue(jsonObject.get(key));
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        return null;
    }

    public static JsonObject optJsonObject(JsonObject jsonObject, String key) {
        Object value = optValue(jsonObject.get(key));
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        return null;
    }

    /**
     * Any non-null value is turned into text by toString, so a stored number 42 gives "42"; only a
     * missing or JSON null key gives defaultValue.
     */
    public static String optString(JsonObject jsonObject, String key, String defaultValue) {
        String value = toString(optValue(jsonObject.get(key)));
        return value != null ? value : defaultValue;
    }

    /**
     * The order of checks matters: a JsonElement is matched first so existing trees are added as
     * they are; null is stored as JsonNull so indexes are kept; a type no branch matches is logged
     * and skipped, leaving the array unchanged.
     */
    public static void put(JsonArray jsonArray, Object value) {
        if (value instanceof JsonElement) {
            jsonArray.add((JsonElement) value);
        } else if (value instanceof String) {
            jsonArray.add((String) value);
        } else if (value instanceof Boolean) {
            jsonArray.add((Boolean) value);
        } else if (value instanceof Number) {
            // Only a boxed Double goes through checkDouble, and that check logs without stopping
            // the add.
            if (value instanceof Double) {
                checkDouble(((Double) value).doubleValue());
            }
            jsonArray.add((Number) value);
        } else if (value == null) {
            jsonArray.add(NULL);
        } else if (value instanceof Character) {
            jsonArray.add((Character) value);
        } else {
            LOG.error("Unknown value type " + value.getClass().getSimpleName());
        }
    }

    /**
     * Unlike the array version, null removes the key rather than storing JSON null, and Character
     * has no branch here, so it falls into the logged unknown-type case and the object is left
     * unchanged.
     */
    public static void put(JsonObject jsonObject, String key, Object value) {
        if (value == null) {
            jsonObject.remove(key);
        } else if (value instanceof JsonElement) {
            jsonObject.add(key, (JsonElement) value);
        } else if (value instanceof String) {
            jsonObject.addProperty(key, (String) value);
        } else if (value instanceof Boolean) {
            jsonObject.addProperty(key, (Boolean) value);
        } else if (value instanceof Number) {
            if (value instanceof Double) {
                checkDouble(((Double) value).doubleValue());
            }
            jsonObject.addProperty(key, (Number) value);
        } else {
            LOG.error("Unknown value type " + value.getClass().getSimpleName());
        }
    }

    /**
     * The subclass captures the generic type List<Map<String, Object>> so getGson can register
     * ObjectTypeAdapter for exactly that type.
     */
    public static class ListOfMapTypeToken extends TypeToken<List<Map<String, Object>>> {
    }

    /**
     * Captures Map<String, Object> in the same way for registration in getGson.
     */
    public static class MapTypeToken extends TypeToken<Map<String, Object>> {
    }

    /**
     * Reads any JSON value into ArrayList, LinkedTreeMap, String, Boolean or Integer, Long or
     * Double, recursing into each nested value; writing is handed to Gson's default Object
     * adapter.
     */
    public static final class ObjectTypeAdapter extends TypeAdapter<Object> {
        /**
         * Taken from a plain Gson, so writing uses Gson's default Object handling instead of
         * re-entering this adapter.
         */
        public final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            this.delegate.write(jsonWriter, obj);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            // peek picks the branch without consuming anything; each branch then consumes exactly
            // one complete value, so the recursive calls leave the reader at the next sibling.
            JsonToken token = jsonReader.peek();
            if (token == JsonToken.BEGIN_ARRAY) {
                ArrayList list = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    list.add(read(jsonReader));
                }
                jsonReader.endArray();
                return list;
            } else if (token == JsonToken.BEGIN_OBJECT) {
                // LinkedTreeMap keeps keys in the order they appear in the input.
                LinkedTreeMap map = new LinkedTreeMap();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    map.put(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return map;
            } else if (token == JsonToken.STRING) {
                return jsonReader.nextString();
            } else {
                if (token == JsonToken.NUMBER) {
                    // Reading the NUMBER token as a string keeps its exact text, so its form can
                    // be checked before any conversion.
                    String numberText = jsonReader.nextString();
                    // Integral values become Integer or Long when they fit, everything else Double
                    if (!numberText.contains(".") && !numberText.contains("e") && !numberText.contains("E")) {
                        // Trace: "42" gives 42, equal to its double and within int range, so
                        // Integer 42; "3000000000" is above 2147483647, so Long;
                        // "12345678901234567890" casts to the long limit 9223372036854775807,
                        // which differs from the parsed double, so a Double is returned.
                        long integralValue = (long) Double.parseDouble(numberText);
                        if (Double.compare(integralValue, Double.parseDouble(numberText)) != 0) {
                            return Double.parseDouble(numberText);
                        } else if (integralValue < -2147483648L || integralValue > 2147483647L) {
                            return integralValue;
                        } else {
                            return (int) integralValue;
                        }
                    }
                    // Text with a decimal point or an exponent, such as "1.0" or "1e3", stays
                    // Double even when the value is whole.
                    return Double.parseDouble(numberText);
                } else if (token == JsonToken.BOOLEAN) {
                    return Boolean.valueOf(jsonReader.nextBoolean());
                } else {
                    // A NULL token is consumed here; any other token, such as END_DOCUMENT, raises
                    // IllegalStateException, which the fromJson methods wrap in ScenarioException.
                    if (token == JsonToken.NULL) {
                        jsonReader.nextNull();
                        return FindBugs.nullRef();
                    }
                    throw new IllegalStateException();
                }
            }
        }
    }

    /**
     * Only JsonParseException and IllegalStateException are wrapped in the checked
     * ScenarioException; other runtime exceptions pass through unchanged.
     */
    public static <T> T fromJson(JsonElement jsonElement, Class<T> classOfT) throws ScenarioException {
        try {
            return (T) getGson().fromJson(jsonElement, (Class) classOfT);
        } catch (JsonParseException | IllegalStateException e) {
            throw new ScenarioException("Json parse exception", e);
        }
    }

    public static <T> T fromJson(JsonElement jsonElement, Type type) throws ScenarioException {
        try {
            return (T) getGson().fromJson(jsonElement, type);
        } catch (JsonParseException | IllegalStateException e) {
            throw new ScenarioException("Json parse exception", e);
        }
    }

    /**
     * Only a Map is accepted: it is serialized to a tree using its runtime class and then bound to
     * classOfT; the "Not a Map" ScenarioException reaches the caller directly, since the catch
     * handles only the two parse exceptions.
     */
    public static <T> T fromJson(Object source, final Class<T> classOfT) throws ScenarioException {
        try {
            Gson gson = getGson();
            if (source instanceof Map) {
                return (T) gson.fromJson(gson.toJsonTree(source), (Type) classOfT);
            }
            throw new ScenarioException("Not a Map, can not parse");
        } catch (JsonParseException | IllegalStateException e) {
            throw new ScenarioException("Json parse exception", e);
        }
    }

    public static <T> T fromJson(String json, Class<T> classOfT) throws ScenarioException {
        try {
            // The input first passes through JsonSanitizer.sanitize; Primitives.wrap lets a
            // primitive class such as int.class be used, because the boxed result is cast with
            // Integer.class where int.class.cast would throw.
            return Primitives.wrap(classOfT).cast(getGson().fromJson(JsonSanitizer.sanitize(json), (Class) classOfT));
        } catch (JsonParseException | IllegalStateException e) {
            throw new ScenarioException("Json parse exception", e);
        }
    }

    /**
     * Null input is rejected up front; otherwise the sanitized text is read into the given Type,
     * and for the MapTypeToken or ListOfMapTypeToken types that read uses ObjectTypeAdapter.
     */
    public static <T> T fromJson(String json, Type type) throws ScenarioException {
        if (json != null) {
            try {
                return (T) getGson().fromJson(new StringReader(JsonSanitizer.sanitize(json)), type);
            } catch (JsonParseException | IllegalStateException e) {
                throw new ScenarioException("Json parse exception", e);
            }
        } else {
            throw new ScenarioException("Don't feed me with null");
        }
    }

    /**
     * A JSON null element and an index outside 0..size-1 both become ScenarioException: for an
     * array of size 3, index 3 gives "Index 3 out of range [0..3)". Nested objects and arrays come
     * back as the live elements themselves.
     */
    public static Object get(JsonArray jsonArray, int index) {
        try {
            JsonElement jsonElement;
            try {
                jsonElement = jsonArray.get(index);
                if (jsonElement == null || jsonElement.isJsonNull()) {
                    throw new ScenarioException("Value at " + index + " is null.");
                }
                return getValue(jsonElement);
            } catch (IndexOutOfBoundsException e) {
                throw new ScenarioException("Index " + index + " out of range [0.." + jsonArray.size() + ")", e);
            }
        } catch (Throwable t) {
            // sneakyThrow rethrows the checked ScenarioException as is, though this method
            // declares none, so callers that want to handle it must catch Exception or Throwable.
            throw sneakyThrow(t);
        }
    }

    /**
     * An absent key and a JSON null value both throw "No value for" the key; present values are
     * unwrapped by getValue.
     */
    public static Object get(JsonObject jsonObject, String key) {
        try {
            JsonElement jsonElement = jsonObject.get(key);
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                return getValue(jsonElement);
            }
            throw new ScenarioException("No value for " + key);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // typeMismatch always throws, so the "throw null" statements below are never reached

    public static boolean getBoolean(JsonObject jsonObject, String key) {
        // Only a Boolean or the case-insensitive strings "true" and "false" pass; a number such as
        // 1 goes to typeMismatch.
        Object value = get(jsonObject, key);
        Boolean result = toBoolean(value);
        if (result != null) {
            return result.booleanValue();
        }
        typeMismatch(key, value, "boolean");
        throw null;
    }

    public static double getDouble(JsonObject jsonObject, String key) {
        Object value = get(jsonObject, key);
        Double result = toDouble(value);
        if (result != null) {
            return result.doubleValue();
        }
        typeMismatch(key, value, "double");
        throw null;
    }

    public static Gson getGson() {
        // A new Gson and a new ObjectTypeAdapter are built on each call, with nothing cached
        // between calls; only the exact types Map<String, Object> and List<Map<String, Object>>
        // use the adapter, and other types use Gson defaults.
        ObjectTypeAdapter objectTypeAdapter = new ObjectTypeAdapter();
        return new GsonBuilder().registerTypeAdapter(new MapTypeToken().getType(), objectTypeAdapter).registerTypeAdapter(new ListOfMapTypeToken().getType(), objectTypeAdapter).create();
    }

    public static int getInt(JsonObject jsonObject, String key) {
        // Converted by toInteger, so a value beyond int range wraps: a stored 3000000000 returns
        // -1294967296.
        Object value = get(jsonObject, key);
        Integer result = toInteger(value);
        if (result != null) {
            return result.intValue();
        }
        typeMismatch(key, value, "int");
        throw null;
    }

    public static JsonArray getJsonArray(JsonObject jsonObject, String key) {
        // getValue returns an array element as itself, so the result is the live array inside
        // jsonObject, and changes to it show through the parent.
        Object value = get(jsonObject, key);
        if (value instanceof JsonArray) {
            return (JsonArray) value;
        }
        typeMismatch(key, value, "JsonArray");
        throw null;
    }

    public static JsonObject getJsonObject(JsonArray jsonArray, int index) {
        Object value = get(jsonArray, index);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        typeMismatch(Integer.valueOf(index), value, "JsonObject");
        throw null;
    }

    public static JsonObject getJsonObject(JsonObject jsonObject, String key) {
        Object value = get(jsonObject, key);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        typeMismatch(key, value, "JsonObject");
        throw null;
    }

    public static long getLong(JsonObject jsonObject, String key) {
        // toLong parses strings through double, so "1e3" gives 1000 and "2.7" gives 2.
        Object value = get(jsonObject, key);
        Long result = toLong(value);
        if (result != null) {
            return result.longValue();
        }
        typeMismatch(key, value, "long");
        throw null;
    }

    public static String getString(JsonArray jsonArray, int index) {
        // Any non-null value is converted by String.valueOf, so a number or a nested object comes
        // back in its text form.
        Object value = get(jsonArray, index);
        String result = toString(value);
        if (result != null) {
            return result;
        }
        typeMismatch(Integer.valueOf(index), value, "String");
        throw null;
    }

    public static String getString(JsonObject jsonObject, String key) {
        Object value = get(jsonObject, key);
        String result = toString(value);
        if (result != null) {
            return result;
        }
        typeMismatch(key, value, "String");
        throw null;
    }

    public static Object getValue(JsonElement jsonElement) throws ScenarioException {
        // A null argument throws NullPointerException here; primitives are then unwrapped in the
        // order boolean, number, string, and JsonNull or any other element type reaches the logged
        // ScenarioException.
        Objects.requireNonNull(jsonElement);
        if (jsonElement instanceof JsonObject) {
            return jsonElement;
        }
        if (jsonElement instanceof JsonArray) {
            return jsonElement;
        }
        if (jsonElement instanceof JsonPrimitive) {
            JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
            if (jsonPrimitive.isBoolean()) {
                return Boolean.valueOf(jsonPrimitive.getAsBoolean());
            }
            if (jsonPrimitive.isNumber()) {
                return jsonPrimitive.getAsNumber();
            }
            if (jsonPrimitive.isString()) {
                return jsonPrimitive.getAsString();
            }
        }
        String message = "Unknown value type " + jsonElement.getClass().getSimpleName();
        LOG.error(message);
        throw new ScenarioException(message);
    }

    public static Object opt(JsonObject jsonObject, String key) {
        // Gives null for absent keys, JSON null, or elements getValue cannot unwrap; otherwise the
        // same value that get returns.
        return optValue(jsonObject.get(key));
    }

    public static boolean optBoolean(JsonObject jsonObject, String key) {
        return optBoolean(jsonObject, key, false);
    }

    public static double optDouble(JsonObject jsonObject, String key) {
        return optDouble(jsonObject, key, 0.0);
    }

    public static int optInt(JsonObject jsonObject, String key) {
        return optInt(jsonObject, key, 0);
    }

    public static String optString(JsonObject jsonObject, String key) {
        return optString(jsonObject, key, "");
    }

    public static Object optValue(JsonElement jsonElement) {
        // Missing and JSON null are handled before getValue, whose ScenarioException is caught
        // below, so opt* callers never see an exception for an odd element.
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            return getValue(jsonElement);
        } catch (ScenarioException unused) {
            return null;
        }
    }

    public static void put(JsonArray jsonArray, double value) {
        // checkDouble only logs NaN or infinity, so the value is still appended.
        jsonArray.add(Double.valueOf(checkDouble(value)));
    }

    public static void put(JsonArray jsonArray, int value) {
        jsonArray.add(Integer.valueOf(value));
    }

    public static void put(JsonArray jsonArray, long value) {
        jsonArray.add(Long.valueOf(value));
    }

    public static void put(JsonArray jsonArray, JsonElement jsonElement) {
        jsonArray.add(jsonElement);
    }

    public static void put(JsonArray jsonArray, String value) {
        jsonArray.add(value);
    }

    public static void put(JsonArray jsonArray, boolean value) {
        jsonArray.add(Boolean.valueOf(value));
    }

    public static void put(JsonObject jsonObject, String key, double value) {
        jsonObject.addProperty(key, Double.valueOf(checkDouble(value)));
    }

    public static void put(JsonObject jsonObject, String key, int value) {
        jsonObject.addProperty(key, Integer.valueOf(value));
    }

    public static void put(JsonObject jsonObject, String key, long value) {
        jsonObject.addProperty(key, Long.valueOf(value));
    }

    public static void put(JsonObject jsonObject, String key, JsonElement jsonElement) {
        // A null element removes the key instead of storing JSON null, the same as put(JsonObject,
        // String, Object).
        if (jsonElement == null) {
            jsonObject.remove(key);
        } else {
            jsonObject.add(key, jsonElement);
        }
    }

    public static void put(JsonObject jsonObject, String key, String value) {
        if (value == null) {
            jsonObject.remove(key);
        } else {
            jsonObject.addProperty(key, value);
        }
    }

    public static void put(JsonObject jsonObject, String key, boolean value) {
        jsonObject.addProperty(key, Boolean.valueOf(value));
    }

    public static void throwIllegalArgumentExceptionIfDebug(String message) {
        // Only logs the message and throws nothing, so callers carry on with the value.
        LOG.error(message);
    }

    public static Boolean toBoolean(Object value) {
        // Accepts a Boolean or the case-insensitive strings "true" and "false"; for anything else,
        // numbers included, the result is FindBugs.nullRef().
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (!(value instanceof String)) {
            return (Boolean) FindBugs.nullRef();
        }
        String text = (String) value;
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return (Boolean) FindBugs.nullRef();
    }

    public static Double toDouble(Object value) {
        // Any Number is converted with doubleValue; strings go through Double.valueOf, which also
        // accepts forms such as "1e3" and "NaN"; unparsable strings and other types give null.
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return Double.valueOf(((Number) value).doubleValue());
        }
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return Double.valueOf((String) value);
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static Integer toInteger(Object value) {
        // Non-Integer numbers are narrowed with intValue, and strings are parsed as double and
        // then cast, so "7.9" becomes 7 and "1e10" is clamped to 2147483647 by the cast.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return Integer.valueOf(((Number) value).intValue());
        }
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return Integer.valueOf((int) Double.parseDouble((String) value));
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static String toJson(JsonElement jsonElement) {
        // Writes the tree as text through a StringWriter using the Gson from getGson.
        StringWriter stringWriter = new StringWriter();
        getGson().toJson(jsonElement, stringWriter);
        return stringWriter.toString();
    }

    public static String toJson(Object source) {
        Gson gson = getGson();
        // Serializes with the runtime class of source, so fields declared only on a subclass are
        // included; null gives the text "null".
        return source == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(source, source.getClass());
    }

    public static String toJson(Object source, Type type) {
        // Uses the given Type instead of the runtime class, so generic types such as Map<String,
        // Object> match the adapters registered in getGson.
        Gson gson = getGson();
        StringWriter stringWriter = new StringWriter();
        gson.toJson(source, type, stringWriter);
        return stringWriter.toString();
    }

    public static JsonElement toJsonTree(Object source) {
        // Null and JsonNull both map to JsonNull.INSTANCE; other values are converted using their
        // runtime class.
        if (source == null || (source instanceof JsonNull)) {
            return JsonNull.INSTANCE;
        }
        return getGson().toJsonTree(source, source.getClass());
    }

    public static JsonElement toJsonTree(Object source, Type type) {
        // JsonTreeWriter collects the written output as a JsonElement instead of text, and get()
        // returns the finished tree.
        JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
        getGson().toJson(source, type, jsonTreeWriter);
        return jsonTreeWriter.get();
    }

    public static Long toLong(Object value) {
        // Non-Long numbers go through longValue, and strings are parsed as double and then cast,
        // so "1e3" gives 1000; unparsable input gives null.
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (!(value instanceof String)) {
            return null;
        }
        try {
            return Long.valueOf((long) Double.parseDouble((String) value));
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static String toString(Object value) {
        // Returns null only for null input; any other value, a JsonObject included, becomes its
        // String.valueOf text.
        if (value instanceof String) {
            return (String) value;
        }
        if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

    public static ScenarioException typeMismatch(Object position, Object value, String expectedType) {
        // The message uses position, a key or an index, and the runtime class of value; the
        // ScenarioException is rethrown via sneakyThrow, so this method never returns normally
        // whatever its declared return type.
        try {
            String message;
            if (value == null) {
                message = "Value at " + position + " is null.";
            } else {
                message = "Value  at " + position + " of type " + value.getClass().getName() + " cannot be converted to " + expectedType;
            }
            throw new ScenarioException(message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged while
        // the compiler treats it as unchecked.
        throw (T) thrown;
    }
}
