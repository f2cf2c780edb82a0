/*
 * Encoding and decoding mirror each other over reflection. encodeMessage walks the public instance
 * fields with toJson, which converts each value through toValue and recurses into maps, lists and
 * nested objects. The result is written as UTF-8 text. Decoding parses the bytes in fill, then
 * setFields assigns each named field through fromValue, which uses the field's declared and
 * generic types to rebuild values. Both decode overloads share fill and differ only in the
 * exception they throw. The class keeps no state.
 */
package cafebabe;

import android.util.Base64;

import com.xiaomi.push.ib;
import com.xiaomi.push.iq;
import com.xiaomi.push.iv;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The push client's own coding of its messages and containers, used the same way wherever bytes
 * of a message are made or read: a UTF-8 JSON object that holds each public field that is set
 * under its field name. Texts, numbers and booleans are written as they are, enum constants by
 * name, bytes (byte arrays and buffers) in Base64, maps as objects, lists as arrays and nested
 * messages as objects of their own fields. Decoding sets the fields that the object names.
 */
public class PayloadCodec {
    /**
     * The bytes of the message, or null when a field cannot be written.
     */
    public static byte[] encodeMessage(Object message) {
        // A null message gives null without logging, the same result as a failed write.
        if (message == null) {
            return null;
        }
        try {
            // JSONObject.put throws JSONException for a NaN or infinite double field. field.get
            // throws IllegalAccessException when the message's class itself is not accessible.
            return toJson(message).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | IllegalAccessException ex) {
            ErrorReporter.logException(ex);
            return null;
        }
    }

    /**
     * Sets the message body's fields from the bytes; bytes that are no message of this coding
     * throw IllegalArgumentException.
     */
    public static void decodeMessage(iq<?, ?> message, byte[] bytes) {
        // RuntimeException is caught too, for example NumberFormatException from bad numeric text
        // or ClassCastException when a list field holds no array. Fields set before the failure
        // stay set on the message.
        try {
            fill(message, bytes);
        } catch (JSONException | ReflectiveOperationException | RuntimeException ex) {
            throw new IllegalArgumentException("not a message payload", ex);
        }
    }

    /**
     * Sets the container's fields from the bytes; bytes that are no container of this coding
     * throw the push client's decoding error.
     */
    public static void decodeMessage(ib container, byte[] bytes) throws iv {
        try {
            fill(container, bytes);
        } catch (JSONException | ReflectiveOperationException | RuntimeException ex) {
            // The decoding error is built empty and given the failure only as its cause.
            iv error = new iv();
            error.initCause(ex);
            throw error;
        }
    }

    private static void fill(Object target, byte[] bytes) throws JSONException, ReflectiveOperationException {
        // Null bytes are turned into a JSONException so they take the same failure path as text
        // that is not a JSON object.
        if (bytes == null) {
            throw new JSONException("no bytes");
        }
        setFields(target, new JSONObject(new String(bytes, StandardCharsets.UTF_8)));
    }

    private static JSONObject toJson(Object message) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        // getFields also returns inherited public fields; their order does not matter, since the
        // JSON is keyed by name.
        for (Field field : message.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            Object value = field.get(message);
            // Null fields are left out, so on decode the target keeps whatever value it already
            // had in that field.
            if (value != null) {
                json.put(field.getName(), toValue(value));
            }
        }
        return json;
    }

    private static Object toValue(Object value) throws JSONException, IllegalAccessException {
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Character) {
            // A char becomes one-letter text; fromValue reads back its first character.
            return String.valueOf(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof ByteBuffer) {
            // The buffer is duplicated so the caller's position does not move. Only the remaining
            // bytes are written: with position 2 and limit 5, that is 3 bytes.
            ByteBuffer buffer = ((ByteBuffer) value).duplicate();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        }
        if (value instanceof byte[]) {
            return Base64.encodeToString((byte[]) value, Base64.NO_WRAP);
        }
        if (value instanceof Map) {
            JSONObject json = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Null map values are dropped and keys become text, so a null key is written as
                // "null".
                if (entry.getValue() != null) {
                    json.put(String.valueOf(entry.getKey()), toValue(entry.getValue()));
                }
            }
            return json;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                // Null list items become JSON null, which fromValue turns back into null, so
                // positions in the list are kept.
                array.put(item == null ? JSONObject.NULL : toValue(item));
            }
            return array;
        }
        return toJson(value);
    }

    private static void setFields(Object target, JSONObject json) throws JSONException, ReflectiveOperationException {
        for (Field field : target.getClass().getFields()) {
            int modifiers = field.getModifiers();
            // Final fields are never set. Names with no field, and fields with no name in the
            // object, are both ignored.
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || !json.has(field.getName())) {
                continue;
            }
            Object raw = json.get(field.getName());
            // An explicit JSON null leaves the field as it is; it does not clear it.
            if (raw == JSONObject.NULL) {
                continue;
            }
            field.set(target, fromValue(field.getType(), field.getGenericType(), raw));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromValue(Class<?> type, Type genericType, Object raw)
            throws JSONException, ReflectiveOperationException {
        if (raw == JSONObject.NULL) {
            return null;
        }
        // A field typed Object gets text: the number 5 comes back as "5", and a nested object
        // comes back as its JSON text.
        if (type == String.class || type == Object.class) {
            return raw.toString();
        }
        if (type == int.class || type == Integer.class) {
            // Both JSON numbers and numeric text are accepted, and numbers are narrowed, so 3.9
            // becomes 3 here.
            return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(raw.toString());
        }
        if (type == long.class || type == Long.class) {
            return raw instanceof Number ? ((Number) raw).longValue() : Long.parseLong(raw.toString());
        }
        if (type == short.class || type == Short.class) {
            return raw instanceof Number ? ((Number) raw).shortValue() : Short.parseShort(raw.toString());
        }
        if (type == byte.class || type == Byte.class) {
            return raw instanceof Number ? ((Number) raw).byteValue() : Byte.parseByte(raw.toString());
        }
        if (type == double.class || type == Double.class) {
            return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString());
        }
        if (type == float.class || type == Float.class) {
            return raw instanceof Number ? ((Number) raw).floatValue() : Float.parseFloat(raw.toString());
        }
        if (type == boolean.class || type == Boolean.class) {
            // Text other than "true", in any letter case, gives false.
            return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        }
        if (type == char.class || type == Character.class) {
            String text = raw.toString();
            return text.isEmpty() ? '\0' : text.charAt(0);
        }
        if (type.isEnum()) {
            // An unknown constant name throws IllegalArgumentException, which the decode methods
            // wrap.
            return Enum.valueOf((Class) type, raw.toString());
        }
        if (type == ByteBuffer.class) {
            // The wrapped buffer starts at position 0 with its limit at the byte count.
            return ByteBuffer.wrap(Base64.decode(raw.toString(), Base64.NO_WRAP));
        }
        if (type == byte[].class) {
            return Base64.decode(raw.toString(), Base64.NO_WRAP);
        }
        if (Map.class.isAssignableFrom(type)) {
            JSONObject json = (JSONObject) raw;
            Class<?> valueType = typeArgument(genericType, 1);
            // The result is always a HashMap with text keys, whatever the field's key type
            // argument says.
            Map<String, Object> map = new HashMap<>();
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // The value type serves as both class and generic type, so a nested map or list
                // inside the value is decoded with text items.
                map.put(key, fromValue(valueType, valueType, json.get(key)));
            }
            return map;
        }
        if (Collection.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) raw;
            Class<?> itemType = typeArgument(genericType, 0);
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromValue(itemType, itemType, array.get(i)));
            }
            return list;
        }
        // The nested type needs a no-argument constructor; without one, NoSuchMethodException ends
        // the decode.
        Object nested = type.getDeclaredConstructor().newInstance();
        setFields(nested, (JSONObject) raw);
        return nested;
    }

    /**
     * The class of a map's or list's type argument; text when the field does not say.
     */
    private static Class<?> typeArgument(Type genericType, int index) {
        if (genericType instanceof ParameterizedType) {
            Type[] arguments = ((ParameterizedType) genericType).getActualTypeArguments();
            // For Map<String, Integer> at index 1 this gives Integer. For List<Map<String,
            // String>> the argument is no Class, so text is used and each inner object comes back
            // as its JSON text.
            if (arguments.length > index && arguments[index] instanceof Class) {
                return (Class<?>) arguments[index];
            }
        }
        return String.class;
    }
}
