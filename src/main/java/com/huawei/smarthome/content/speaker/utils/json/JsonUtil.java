package com.huawei.smarthome.content.speaker.utils.json;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.Primitives;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;

import java.io.Reader;
import java.lang.reflect.Type;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * json处理工具类
 *
 */
public class JsonUtil {
    /**
     * json解析类
     */
    public static Gson sGson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * json解析Map类
     */
    public static Gson sMapGson = new GsonBuilder()
        .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
        }.getType(), new JsonDeserializer<Map<String, Object>>() {
            // Only the top-level Map<String, Object> request is routed here;
            // JsonDeserializerUtil.parseElement builds the nested values, so a change to how
            // numbers or nested objects come back belongs there.
            @Override
            public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonIOException {
                Object jsonElement = JsonDeserializerUtil.parseElement(json);
                if (jsonElement instanceof Map<?, ?>) {
                    Map<String, Object> jsonMap = (Map<String, Object>) jsonElement;
                    return jsonMap;
                } else {
                    // A JSON array or primitive given where a map is expected ends up here, and
                    // fromJson, jsonToMap and the Reader overload turn it into a JSONException.
                    throw new JsonIOException("can't parse Map object");
                }
            }
        })
        .registerTypeAdapter(new TypeToken<List<Map<String, Object>>>() {
        }.getType(), new JsonDeserializer<List<Map<String, Object>>>() {
            // Same scheme for List<Map<String, Object>>: parseElement must yield a List, otherwise
            // this throws JsonIOException.
            @Override
            public List<Map<String, Object>> deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonIOException {
                Object jsonElement = JsonDeserializerUtil.parseElement(json);
                if (jsonElement instanceof List<?>) {
                    // The element types of the list are not checked; a list of primitives passes
                    // this cast and only fails later where an item is read as a Map.
                    List<Map<String, Object>> listMap = (List<Map<String, Object>>) jsonElement;
                    return listMap;
                } else {
                    throw new JsonIOException("can't parse List Map object");
                }
            }
        })
        .create();

    /**
     * 从react拷贝HashMap成员到指定HashMap
     *
     * @param readMap react写数据Map
     * @param dstMap dst Map
     * @param field 指定成员名
     */
    public static void addHashMapFromReact(ReadableMap readMap, Map<String, Object> dstMap, String field) {
        if ((readMap == null) || (dstMap == null) || ObjectUtils.isEmpty(field) || !readMap.hasKey(field)) {
            return;
        }
        ReadableMap ioMap = readMap.getMap(field);
        if (ioMap != null) {
            dstMap.putAll(ioMap.toHashMap());
        }
    }

    /**
     * 把hashmap转成WritableMap
     *
     * @param inputMap 输入map
     * @param convertMap 转成的WritableMap
     */
    public static void convertHashMap2WritableMapMap(HashMap<String, Float> inputMap, WritableMap convertMap) {
        if ((inputMap == null) || (convertMap == null)) {
            return;
        }

        for (Map.Entry<String, Float> entrySet : inputMap.entrySet()) {
            if (entrySet == null) {
                continue;
            }
            convertMap.putDouble(
                entrySet.getKey(),
                entrySet.getValue() == null ? 0 : entrySet.getValue().doubleValue());
        }
    }

    /**
     * 从json 转换成object
     *
     * @param json json string
     * @param classOfT 转换类型
     * @param <T> 返回类型
     * @return T 实际类型
     * @throws JSONException json string format parsed error
     */
    public static <T> T fromJson(String json, Class<T> classOfT) throws JSONException {
        if (ObjectUtils.isEmpty(json) || classOfT == null) {
            throw new JSONException("param is wrong");
        }
        try {
            Object object = sMapGson.fromJson(json, classOfT);
            // Primitives.wrap lets a primitive class such as int.class cast the boxed result; cast
            // on int.class itself would always throw ClassCastException.
            return Primitives.wrap(classOfT).cast(object);
        } catch (JsonSyntaxException | JsonIOException | ClassCastException exception) {
            throw new JSONException("from json failed, pls check the string and class is match");
        }
    }

    /**
     * 从一个已知的json string中获取指定字段的值，并以string输出
     *
     * @param jsonString json string
     * @param note 字段名
     * @return string 输出字符串
     * @throws JSONException json string format parsed error
     */
    public static String getNoteJsonString(String jsonString, String note) throws JSONException {
        if (jsonString == null || jsonString.length() == 0) {
            throw new JSONException("getNoteJsonString failed, jsonString is invalid");
        }
        if (note == null || note.length() == 0) {
            throw new JSONException("getNoteJsonString failed, note is invalid");
        }

        try {
            // A non-object root such as an array or a number makes getAsJsonObject throw
            // IllegalStateException, which the catch below converts.
            JsonElement jsonElement = (new JsonParser()).parse(jsonString);
            if (jsonElement.isJsonNull()) {
                throw new JSONException("getNoteJsonString failed, parse result is null");
            }

            JsonObject jsonObject = jsonElement.getAsJsonObject();
            // Result is JSON text, so a string field keeps its quotes, e.g. {"a":"x"} with note
            // "a" gives "\"x\"". A missing field makes get return null and a JSONException is
            // thrown.
            JsonElement noteElement = jsonObject.get(note);
            if (noteElement == null) {
                throw new JSONException("getNoteJsonString failed, note not found");
            }
            return noteElement.toString();
        } catch (JsonSyntaxException | JsonIOException | IllegalStateException exception) {
            throw new JSONException("getNoteJsonString failed, parse error");
        }
    }

    /**
     * 将json string 转换成 list 列表
     *
     * @param json json string
     * @param classOfT object类型
     * @param <T> object类型
     * @return 转换后的object 列表
     * @throws JSONException json string format parsed error
     */
    public static <T> List<T> jsonToList(String json, Class<T> classOfT) throws JSONException {
        if (ObjectUtils.isEmpty(json) || classOfT == null) {
            throw new JSONException("input param wrong");
        }
        try {
            List<T> jsonList = new ArrayList<>();
            JsonParser jsonParser = new JsonParser();
            JsonElement element = jsonParser.parse(json);
            // The root must be a JSON array; an object root makes getAsJsonArray throw
            // IllegalStateException, which the catch converts.
            JsonArray jsonArray = element.getAsJsonArray();
            for (JsonElement jsonItem : jsonArray) {
                // Items go through sGson, not sMapGson, so the custom map adapters are not applied
                // inside list items.
                T jsonObject = sGson.fromJson(jsonItem, classOfT);
                jsonList.add(jsonObject);
            }
            return jsonList;
        } catch (JsonSyntaxException | JsonIOException | ClassCastException | IllegalStateException exception) {
            throw new JSONException("json to list failed, pls check the string and class");
        }
    }

    /**
     * 将Json string 转换成List<Map>结构
     *
     * @param json json string
     * @return 转换成的List Map 类型
     * @throws JSONException json string format parsed error
     */
    public static List<Map<String, Object>> jsonToListMaps(String json) throws JSONException {
        try {
            // No empty check here: Gson returns null for null or empty input, so callers can get
            // null instead of an exception.
            List<Map<String, Object>> listMaps = sMapGson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {}.getType());
            return listMaps;
        } catch (JsonSyntaxException | JsonIOException | ClassCastException exception) {
            throw new JSONException("json to list map struct failed, pls check the string");
        }
    }

    /**
     * 将json string 转换成 map 结构
     *
     * @param json json string
     * @return 转换成的Map
     * @throws JSONException json转换失败异常
     */
    public static Map<String, Object> jsonToMap(String json) throws JSONException {
        try {
            Map<String, Object> maps = sMapGson.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
            return maps;
        } catch (JsonSyntaxException | JsonIOException | ClassCastException exception) {
            throw new JSONException("json to map struct failed,pls check the string");
        }
    }

    /**
     * 提供泛型的json to map转换
     *
     * @param json json string
     * @param <T> Map内容的 类型
     * @return map数据
     * @throws JSONException json转换失败异常
     */
    public static <T> Map<String, T> jsonToMapGeneric(String json) throws JSONException {
        try {
            // T is erased at runtime, so Gson sees Map<String, Object> and picks value types from
            // the JSON itself (numbers become Double); T is not enforced.
            Map<String, T> maps = sGson.fromJson(json, new TypeToken<Map<String, T>>() {}.getType());
            return maps;
        } catch (JsonSyntaxException | JsonIOException | ClassCastException exception) {
            throw new JSONException("json to map struct failed,pls check the string");
        }
    }

    /**
     * 将字符串按NFKC规范化
     *
     * @param src 源字符串
     * @return 标准字符串
     */
    public static String normalize(String src) {
        if (ObjectUtils.isEmpty(src)) {
            // Null and empty input both give "", never null.
            return "";
        }
        return Normalizer.normalize(src, Normalizer.Form.NFKC);
    }

    /**
     * 将obj 转换成json string
     *
     * @param obj obj结构
     * @return json string
     * @throws JSONException json 转换异常
     */
    public static <T> String toJson(T obj) throws JSONException {
        try {
            return sGson.toJson(obj);
        } catch (JsonIOException e) {
            throw new JSONException("to Json failed, pls check object");
        }
    }

    /**
     * 从reader 流转换成class数据
     *
     * @param reader 流
     * @param classOfT 转换对象类型
     * @param <T> 转换对象类型
     * @return 转换后的对象
     * @throws JSONException json字串处理失败异常
     */
    public static <T> T fromJson(Reader reader, Class<T> classOfT) throws JSONException {
        // Both arguments go through ObjectUtils.isEmpty, so its rules for a Reader and a Class
        // object decide what gets rejected here.
        if (ObjectUtils.isEmpty(reader) || ObjectUtils.isEmpty(classOfT)) {
            throw new JSONException("param is invalid");
        }

        try {
            return sMapGson.fromJson(new JsonReader(reader), classOfT);
        } catch (JsonSyntaxException | JsonIOException | ClassCastException exception) {
            throw new JSONException("from json failed, reader flow can't match class");
        }
    }
}
