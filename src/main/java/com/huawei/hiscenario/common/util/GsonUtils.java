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

/**
 * Static helpers for reading and writing Gson trees with typed, fail-fast getters and lenient opt
 * accessors.
 */
public class GsonUtils {
    public static final Logger LOG = LoggerFactory.getLogger(GsonUtils.class);
    public static final JsonNull NULL = JsonNull.INSTANCE;

    /**
     * Rejects NaN and infinities, which JSON cannot represent; the value is only logged, never
     * thrown, and is still returned unchanged.
     */
    public static double checkDouble(double d) {
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            String str = "Forbidden numeric value: " + d;
            throwIllegalArgumentExceptionIfDebug(str);
        }
        return d;
    }

    /**
     * Missing, JSON null or unconvertible values yield the default; the strings "true" and "false"
     * are accepted in any case.
     */
    public static boolean optBoolean(JsonObject jsonObject, String str, boolean z) {
        Boolean bool = toBoolean(optValue(jsonObject.get(str)));
        return bool != null ? bool.booleanValue() : z;
    }

    public static double optDouble(JsonObject jsonObject, String str, double d) {
        Double dbl = toDouble(optValue(jsonObject.get(str)));
        return dbl != null ? dbl.doubleValue() : d;
    }

    /**
     * A non-integral number is truncated rather than rejected, so 3.9 yields 3; a numeric string
     * such as "2.5" yields 2.
     */
    public static int optInt(JsonObject jsonObject, String str, int i) {
        Integer integer = toInteger(optValue(jsonObject.get(str)));
        return integer != null ? integer.intValue() : i;
    }

    public static JsonArray optJsonArray(JsonObject jsonObject, String str) {
        Object optValue = optValue(jsonObject.get(str));
        if (optValue instanceof JsonArray) {
            return (JsonArray) optValue;
        }
        return null;
    }

    public static JsonObject optJsonObject(JsonObject jsonObject, String str) {
        Object optValue = optValue(jsonObject.get(str));
        if (optValue instanceof JsonObject) {
            return (JsonObject) optValue;
        }
        return null;
    }

    public static String optString(JsonObject jsonObject, String str, String str2) {
        String string = toString(optValue(jsonObject.get(str)));
        return string != null ? string : str2;
    }

    /**
     * A null becomes a JSON null element, so the array keeps its length and positions; unsupported
     * types are logged and skipped.
     */
    public static void put(JsonArray jsonArray, Object obj) {
        if (obj instanceof JsonElement) {
            jsonArray.add((JsonElement) obj);
        } else if (obj instanceof String) {
            jsonArray.add((String) obj);
        } else if (obj instanceof Boolean) {
            jsonArray.add((Boolean) obj);
        } else if (obj instanceof Number) {
            if (obj instanceof Double) {
                checkDouble(((Double) obj).doubleValue());
            }
            jsonArray.add((Number) obj);
        } else if (obj == null) {
            jsonArray.add(NULL);
        } else if (obj instanceof Character) {
            jsonArray.add((Character) obj);
        } else {
            LOG.error("Unknown value type " + obj.getClass().getSimpleName());
        }
    }

    /**
     * Unlike the array form, a null removes the key rather than storing JSON null, and Character
     * is not handled, so it is only logged.
     */
    public static void put(JsonObject jsonObject, String str, Object obj) {
        if (obj == null) {
            jsonObject.remove(str);
        } else if (obj instanceof JsonElement) {
            jsonObject.add(str, (JsonElement) obj);
        } else if (obj instanceof String) {
            jsonObject.addProperty(str, (String) obj);
        } else if (obj instanceof Boolean) {
            jsonObject.addProperty(str, (Boolean) obj);
        } else if (obj instanceof Number) {
            if (obj instanceof Double) {
                checkDouble(((Double) obj).doubleValue());
            }
            jsonObject.addProperty(str, (Number) obj);
        } else {
            LOG.error("Unknown value type " + obj.getClass().getSimpleName());
        }
    }

    public static class ListOfMapTypeToken extends TypeToken<List<Map<String, Object>>> {
    }

    public static class MapTypeToken extends TypeToken<Map<String, Object>> {
    }

    /**
     * Reads free-form JSON into plain Java values for the Map and List-of-Map types it is
     * registered for, keeping object key order through LinkedTreeMap.
     */
    public static final class ObjectTypeAdapter extends TypeAdapter<Object> {
        public final TypeAdapter<Object> delegate = new Gson().getAdapter(Object.class);

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            this.delegate.write(jsonWriter, obj);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            JsonToken token = jsonReader.peek();
            if (token == JsonToken.BEGIN_ARRAY) {
                ArrayList arrayList = new ArrayList();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    arrayList.add(read(jsonReader));
                }
                jsonReader.endArray();
                return arrayList;
            } else if (token == JsonToken.BEGIN_OBJECT) {
                LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    // Recurses for each member value, so nesting depth is bounded only by the
                    // stack.
                    linkedTreeMap.put(jsonReader.nextName(), read(jsonReader));
                }
                jsonReader.endObject();
                return linkedTreeMap;
            } else if (token == JsonToken.STRING) {
                return jsonReader.nextString();
            } else {
                if (token == JsonToken.NUMBER) {
                    String nextString = jsonReader.nextString();
                    // Integral values become Integer or Long when they fit, everything else Double
                    if (!nextString.contains(".") && !nextString.contains("e") && !nextString.contains("E")) {
                        // A literal without '.', 'e' or 'E' is integral; the cast drops nothing
                        // for values that fit a long, so 42 becomes Integer 42 and 3000000000
                        // becomes Long.
                        long parseDouble = (long) Double.parseDouble(nextString);
                        // Integral literals beyond the long range, such as 1e20 written out in
                        // full, fail the round trip and stay Double.
                        if (Double.compare(parseDouble, Double.parseDouble(nextString)) != 0) {
                            return Double.parseDouble(nextString);
                        } else if (parseDouble < -2147483648L || parseDouble > 2147483647L) {
                            return parseDouble;
                        } else {
                            return (int) parseDouble;
                        }
                    }
                    return Double.parseDouble(nextString);
                } else if (token == JsonToken.BOOLEAN) {
                    return Boolean.valueOf(jsonReader.nextBoolean());
                } else {
                    if (token == JsonToken.NULL) {
                        jsonReader.nextNull();
                        // JSON null maps to a Java null.
                        return FindBugs.nullRef();
                    }
                    // Any other token, such as END_DOCUMENT, is a reader state this adapter cannot
                    // consume.
                    throw new IllegalStateException();
                }
            }
        }
    }

    public static <T> T fromJson(JsonElement jsonElement, Class<T> cls) throws ScenarioException {
        try {
            return (T) getGson().fromJson(jsonElement, (Class) cls);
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
     * Only Maps are accepted; the map is turned into a tree first, then bound to the class.
     */
    public static <T> T fromJson(Object obj, final Class<T> cls) throws ScenarioException {
        try {
            Gson gson = getGson();
            if (obj instanceof Map) {
                return (T) gson.fromJson(gson.toJsonTree(obj), (Type) cls);
            }
            throw new ScenarioException("Not a Map, can not parse");
        } catch (JsonParseException | IllegalStateException e) {
            throw new ScenarioException("Json parse exception", e);
        }
    }

    public static <T> T fromJson(String str, Class<T> cls) throws ScenarioException {
        try {
            // Input passes through JsonSanitizer before parsing; wrapping the class lets a
            // primitive class such as int.class cast the boxed result.
            return (T) Primitives.wrap(cls).cast(getGson().fromJson(JsonSanitizer.sanitize(str), (Class) cls));
        } catch (JsonParseException | IllegalStateException e) {
            throw new ScenarioException("Json parse exception", e);
        }
    }

    public static <T> T fromJson(String str, Type type) throws ScenarioException {
        if (str != null) {
            try {
                return (T) getGson().fromJson(new StringReader(JsonSanitizer.sanitize(str)), type);
            } catch (JsonParseException | IllegalStateException e) {
                throw new ScenarioException("Json parse exception", e);
            }
        } else {
            throw new ScenarioException("Don't feed me with null");
        }
    }

    /**
     * A null element and an out-of-range index both surface as ScenarioException, thrown unchecked
     * through sneakyThrow although not declared.
     */
    public static Object get(JsonArray jsonArray, int i) {
        try {
            JsonElement jsonElement;
            try {
                jsonElement = jsonArray.get(i);
                if (jsonElement == null || jsonElement.isJsonNull()) {
                    throw new ScenarioException("Value at " + i + " is null.");
                }
                return getValue(jsonElement);
            } catch (IndexOutOfBoundsException e) {
                throw new ScenarioException("Index " + i + " out of range [0.." + jsonArray.size() + ")", e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A missing key and an explicit JSON null are treated alike and raise "No value for" the key.
     */
    public static Object get(JsonObject jsonObject, String str) {
        try {
            JsonElement jsonElement = jsonObject.get(str);
            if (jsonElement != null && !jsonElement.isJsonNull()) {
                return getValue(jsonElement);
            }
            throw new ScenarioException("No value for " + str);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // typeMismatch always throws, so the "throw null" statements below are never reached

    public static boolean getBoolean(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        Boolean bool = toBoolean(obj);
        if (bool != null) {
            return bool.booleanValue();
        }
        typeMismatch(str, obj, "boolean");
        throw null;
    }

    public static double getDouble(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        Double dbl = toDouble(obj);
        if (dbl != null) {
            return dbl.doubleValue();
        }
        typeMismatch(str, obj, "double");
        throw null;
    }

    /**
     * A new Gson is built on every call, so the two registered adapters apply to all conversions
     * in this class.
     */
    public static Gson getGson() {
        ObjectTypeAdapter objectTypeAdapter = new ObjectTypeAdapter();
        return new GsonBuilder().registerTypeAdapter(new MapTypeToken().getType(), objectTypeAdapter).registerTypeAdapter(new ListOfMapTypeToken().getType(), objectTypeAdapter).create();
    }

    public static int getInt(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        Integer integer = toInteger(obj);
        if (integer != null) {
            return integer.intValue();
        }
        typeMismatch(str, obj, "int");
        throw null;
    }

    public static JsonArray getJsonArray(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        if (obj instanceof JsonArray) {
            return (JsonArray) obj;
        }
        typeMismatch(str, obj, "JsonArray");
        throw null;
    }

    public static JsonObject getJsonObject(JsonArray jsonArray, int i) {
        Object obj = get(jsonArray, i);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        typeMismatch(Integer.valueOf(i), obj, "JsonObject");
        throw null;
    }

    public static JsonObject getJsonObject(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        typeMismatch(str, obj, "JsonObject");
        throw null;
    }

    public static long getLong(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        Long l = toLong(obj);
        if (l != null) {
            return l.longValue();
        }
        typeMismatch(str, obj, "long");
        throw null;
    }

    public static String getString(JsonArray jsonArray, int i) {
        Object obj = get(jsonArray, i);
        String string = toString(obj);
        if (string != null) {
            return string;
        }
        typeMismatch(Integer.valueOf(i), obj, "String");
        throw null;
    }

    public static String getString(JsonObject jsonObject, String str) {
        Object obj = get(jsonObject, str);
        String string = toString(obj);
        if (string != null) {
            return string;
        }
        typeMismatch(str, obj, "String");
        throw null;
    }

    /**
     * Objects and arrays are returned as the same element instances, not copies; primitives are
     * unwrapped to Boolean, Number or String.
     */
    public static Object getValue(JsonElement jsonElement) throws ScenarioException {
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
        String str = "Unknown value type " + jsonElement.getClass().getSimpleName();
        LOG.error(str);
        throw new ScenarioException(str);
    }

    public static Object opt(JsonObject jsonObject, String str) {
        return optValue(jsonObject.get(str));
    }

    public static boolean optBoolean(JsonObject jsonObject, String str) {
        return optBoolean(jsonObject, str, false);
    }

    public static double optDouble(JsonObject jsonObject, String str) {
        return optDouble(jsonObject, str, 0.0);
    }

    public static int optInt(JsonObject jsonObject, String str) {
        return optInt(jsonObject, str, 0);
    }

    /**
     * Defaults to an empty string, not null, when the key is absent.
     */
    public static String optString(JsonObject jsonObject, String str) {
        return optString(jsonObject, str, "");
    }

    /**
     * Absent, JSON null and unrecognised elements all give null, never an exception.
     */
    public static Object optValue(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return null;
        }
        try {
            return getValue(jsonElement);
        } catch (ScenarioException unused) {
            return null;
        }
    }

    public static void put(JsonArray jsonArray, double d) {
        jsonArray.add(Double.valueOf(checkDouble(d)));
    }

    public static void put(JsonArray jsonArray, int i) {
        jsonArray.add(Integer.valueOf(i));
    }

    public static void put(JsonArray jsonArray, long j) {
        jsonArray.add(Long.valueOf(j));
    }

    public static void put(JsonArray jsonArray, JsonElement jsonElement) {
        jsonArray.add(jsonElement);
    }

    public static void put(JsonArray jsonArray, String str) {
        jsonArray.add(str);
    }

    public static void put(JsonArray jsonArray, boolean z) {
        jsonArray.add(Boolean.valueOf(z));
    }

    public static void put(JsonObject jsonObject, String str, double d) {
        jsonObject.addProperty(str, Double.valueOf(checkDouble(d)));
    }

    public static void put(JsonObject jsonObject, String str, int i) {
        jsonObject.addProperty(str, Integer.valueOf(i));
    }

    public static void put(JsonObject jsonObject, String str, long j) {
        jsonObject.addProperty(str, Long.valueOf(j));
    }

    /**
     * Null removes the key, matching the Object overload.
     */
    public static void put(JsonObject jsonObject, String str, JsonElement jsonElement) {
        if (jsonElement == null) {
            jsonObject.remove(str);
        } else {
            jsonObject.add(str, jsonElement);
        }
    }

    public static void put(JsonObject jsonObject, String str, String str2) {
        if (str2 == null) {
            jsonObject.remove(str);
        } else {
            jsonObject.addProperty(str, str2);
        }
    }

    public static void put(JsonObject jsonObject, String str, boolean z) {
        jsonObject.addProperty(str, Boolean.valueOf(z));
    }

    public static void throwIllegalArgumentExceptionIfDebug(String str) {
        LOG.error(str);
    }

    /**
     * Any other string or type yields null, which callers read as "not a boolean".
     */
    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (!(obj instanceof String)) {
            return (Boolean) FindBugs.nullRef();
        }
        String str = (String) obj;
        if ("true".equalsIgnoreCase(str)) {
            return true;
        }
        if ("false".equalsIgnoreCase(str)) {
            return false;
        }
        return (Boolean) FindBugs.nullRef();
    }

    public static Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Number) {
            return Double.valueOf(((Number) obj).doubleValue());
        }
        if (!(obj instanceof String)) {
            return null;
        }
        try {
            return Double.valueOf((String) obj);
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Integral parsing goes through double, so "1e3" yields 1000 and out-of-range values saturate
     * at the int limits.
     */
    public static Integer toInteger(Object obj) {
        if (obj instanceof Integer) {
            return (Integer) obj;
        }
        if (obj instanceof Number) {
            return Integer.valueOf(((Number) obj).intValue());
        }
        if (!(obj instanceof String)) {
            return null;
        }
        try {
            return Integer.valueOf((int) Double.parseDouble((String) obj));
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    public static String toJson(JsonElement jsonElement) {
        StringWriter stringWriter = new StringWriter();
        getGson().toJson(jsonElement, stringWriter);
        return stringWriter.toString();
    }

    /**
     * Serialises by the runtime class; a null argument yields the JSON text null.
     */
    public static String toJson(Object obj) {
        Gson gson = getGson();
        return obj == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson(obj, obj.getClass());
    }

    public static String toJson(Object obj, Type type) {
        Gson gson = getGson();
        StringWriter stringWriter = new StringWriter();
        gson.toJson(obj, type, stringWriter);
        return stringWriter.toString();
    }

    public static JsonElement toJsonTree(Object obj) {
        if (obj == null || (obj instanceof JsonNull)) {
            return JsonNull.INSTANCE;
        }
        return getGson().toJsonTree(obj, obj.getClass());
    }

    /**
     * Writes straight into a tree for the given declared type, so generic element types are
     * honoured.
     */
    public static JsonElement toJsonTree(Object obj, Type type) {
        JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
        getGson().toJson(obj, type, jsonTreeWriter);
        return jsonTreeWriter.get();
    }

    /**
     * Parses through double, so long values above 2^53 given as strings lose precision.
     */
    public static Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Number) {
            return Long.valueOf(((Number) obj).longValue());
        }
        if (!(obj instanceof String)) {
            return null;
        }
        try {
            return Long.valueOf((long) Double.parseDouble((String) obj));
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /**
     * Non-strings use String.valueOf, so a JsonObject yields its JSON text and 1 yields "1".
     */
    public static String toString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj != null) {
            return String.valueOf(obj);
        }
        return null;
    }

    /**
     * Always throws; the declared return type lets callers write "throw typeMismatch(...)".
     */
    public static ScenarioException typeMismatch(Object obj, Object obj2, String str) {
        try {
            String str2;
            if (obj2 == null) {
                str2 = "Value at " + obj + " is null.";
            } else {
                str2 = "Value  at " + obj + " of type " + obj2.getClass().getName() + " cannot be converted to " + str;
            }
            throw new ScenarioException(str2);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so any Throwable escapes without a throws clause.
        throw (T) thrown;
    }
}
