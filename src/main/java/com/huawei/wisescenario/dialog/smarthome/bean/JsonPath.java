/*
 * Resolves a dotted path, such as devices[id|lamp1].state, against a Gson tree so the value it
 * ends on can be read or overwritten. from turns the text into levels. The private operateValue
 * methods then walk those levels from a root object or array. They pick array elements by a key
 * and value, by a wildcard, or by trying each element in turn. The object that holds the final key
 * goes to an ArrayValueHelper, which reads or writes it and signals success with any non-null
 * result. An inner value sits beside the final key, under that key plus '~'.
 */
package com.huawei.wisescenario.dialog.smarthome.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.huawei.hiscenario.ScenarioException;
import com.huawei.hiscenario.common.util.FindBugs;
import com.huawei.hiscenario.common.util.GsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonPath {
    public static final Logger LOG = LoggerFactory.getLogger(JsonPath.class);

    /**
     * from returns this when the text cannot be parsed. Its level list stays empty, so getters
     * yield null and setters report false, except the two-argument array setter, which throws. The
     * override below answers false at once for the object setter that also takes an inner value.
     */
    public static final JsonPath BAD_PATH = new JsonPath() {
        @Override
        public boolean setValue(JsonObject obj, Object key, Object value) {
            return false;
        }

        @Override
        @NonNull
        public String toString() {
            return "(bad path)";
        }
    };

    /**
     * Sentinel for a null found at the last level. Helpers return it so that null can keep meaning
     * the path did not match, and the public getters turn it back into null.
     */
    public static final Object NULL_VALUE = new Object();

    /**
     * Holds one entry per dot-separated segment. It is empty only in BAD_PATH, because parse
     * always adds at least one level.
     */
    public List<JsonPathLevel> mLevels;

    private JsonPath() {
        mLevels = Collections.emptyList();
    }

    /**
     * Null text gives BAD_PATH, and so does text made only of dots, because split drops trailing
     * empty segments and leaves no levels. An empty string still gives one level with an empty
     * name.
     */
    public static JsonPath from(String literal) {
        JsonPath path = new JsonPath();
        if (path.parse(literal)) {
            return path;
        }
        return BAD_PATH;
    }

    /**
     * Returns the first element whose string under the level's index key equals its index value,
     * so later duplicates are never reached. Elements without the key are skipped, and the result
     * is null when nothing matches.
     */
    @Nullable
    private JsonObject matchLevelByIndex(JsonArray array, JsonPathLevel level) {
        for (int i = 0, len = array.size(); i < len; ++i) {
            JsonObject obj = GsonUtils.getJsonObject(array, i);
            if (obj.has(level.mIndexKey)) {
                String indexValue = GsonUtils.getString(obj, level.mIndexKey);
                if (level.mIndexValue.equals(indexValue)) {
                    return obj;
                }
            }
        }
        return FindBugs.nullRef();
    }

    public static Object nullValue2Obj(Object value) {
        return value == NULL_VALUE ? null : value;
    }

    public static Object obj2NullValue(Object obj) {
        return obj == null ? NULL_VALUE : obj;
    }

    /**
     * Entry point for a root array. If the first level has no selector or has a name, it is
     * resolved inside each element in turn; index -1 makes each element's walk start at level 0. A
     * nameless selector such as [id|x] picks elements of the root array itself, and the walk then
     * resumes at level 1.
     */
    @Nullable
    private Object operateValue(JsonArray array, ArrayValueHelper helper) {
        if (mLevels.isEmpty()) {
            return FindBugs.nullRef();
        }
        JsonPathLevel level = mLevels.get(0);
        if (level.mIndexKey == null || !level.mName.isEmpty()) {
            return helper.operateValueByPath(array, -1);
        } else if (level.mIndexKey.equals("*")) {
            return helper.operateValueByAnyIndexKey(array, 0);
        } else if (level.mIndexValue.equals("*")) {
            return helper.operateValueByAnyIndexValue(array, level, 0);
        } else {
            // 如果indexKey存在而且不为默认值，直接取该值
            JsonObject obj = matchLevelByIndex(array, level);
            if (obj != null) {
                return helper.operateValue(obj, 1);
            }
        }
        return null;
    }

    /**
     * Walks every level except the last, starting at index, descending through named objects or
     * through arrays picked by a selector. A named child that is an array goes to
     * operateValueByPath, which retries each element from the next level. A child that is neither
     * an object nor an array ends the walk with null. Example: for path a.b on {"a":{"b":1}},
     * level 0 moves into {"b":1}, and the helper then handles b.
     */
    @Nullable
    private Object operateValue(JsonObject obj, int index, ArrayValueHelper helper) {
        for (int levelSize = mLevels.size(); index < levelSize - 1; ++index) {
            JsonPathLevel level = mLevels.get(index);
            if (level.mIndexKey == null) {
                Object value = GsonUtils.get(obj, level.mName);
                if (value instanceof JsonObject) {
                    obj = (JsonObject) value;
                } else if (value instanceof JsonArray) {
                    return helper.operateValueByPath((JsonArray) value, index);
                } else {
                    return FindBugs.nullRef();
                }
            } else {
                JsonArray array = GsonUtils.getJsonArray(obj, level.mName);
                // For wildcards the helper runs the rest of the walk and decides whether to stop
                // at the first element or visit them all.
                if (level.mIndexKey.equals("*")) {
                    return helper.operateValueByAnyIndexKey(array, index);
                } else if (level.mIndexValue.equals("*")) {
                    return helper.operateValueByAnyIndexValue(array, level, index);
                } else {
                    JsonObject jobj = matchLevelByIndex(array, level);
                    if (jobj == null) {
                        return FindBugs.nullRef();
                    }

                    obj = jobj;
                }
            }
        }

        // Guards BAD_PATH's empty level list before the last level is read.
        if (mLevels.isEmpty()) {
            return FindBugs.nullRef();
        }
        final JsonPathLevel lastLevel = mLevels.get(mLevels.size() - 1);
        // The final key must already exist, so setters only replace entries that are already
        // present. A missing key yields null, which setValue reports as false.
        return obj.has(lastLevel.mName)
                ? helper.operateValueAtLastLevel(obj, lastLevel)
                : FindBugs.nullRef();
    }

    @Nullable
    private Object operateValueSafely(JsonArray array, ArrayValueHelper helper) {
        try {
            return operateValue(array, helper);
        } catch (ScenarioException e) {
            LOG.warn("Failed to set value in operateValueSafely.");
            return FindBugs.nullRef();
        }
    }

    /**
     * Helpers re-enter through this wrapper for each array element. An element whose walk throws
     * ScenarioException or JsonParseException therefore counts as a miss, and the scan moves on.
     */
    @Nullable
    private Object operateValueSafely(JsonObject obj, int index, ArrayValueHelper helper) {
        try {
            return operateValue(obj, index, helper);
        } catch (JsonParseException | ScenarioException e) {
            LOG.warn("Failed to set/get value");
            return FindBugs.nullRef();
        }
    }

    /**
     * Dots always separate levels, so a selector value cannot contain one. Example: a[id|x].b
     * gives level a with selector id|x, followed by level b.
     */
    private boolean parse(String literal) {
        if (literal == null) {
            return false;
        }
        String[] segments = literal.split("\\.");
        if (segments.length == 0) {
            return false;
        }

        int segmentCount = segments.length;
        mLevels = new ArrayList<>(segmentCount);
        for (String segment : segments) {
            JsonPathLevel level = new JsonPathLevel();
            level.parse(segment);
            mLevels.add(level);
        }

        // for the last level of JsonPath, set innerValue's path
        JsonPathLevel lastLevel = mLevels.get(mLevels.size() - 1);
        // Any selector written on the last segment is dropped. mIndexValue is reused as the
        // inner-value key, so for state it becomes state~.
        lastLevel.mIndexKey = null;
        lastLevel.mIndexValue = lastLevel.mName + '~';
        return true;
    }

    /**
     * @param array JsonArray from which to get the value.
     * @return The obtained value.
     * If path not found or the value is null, will return null.
     */
    @Nullable
    public Object getInnerValue(JsonArray array) {
        return nullValue2Obj(operateValueSafely(array, new InnerArrayValueGetter()));
    }

    /**
     * @param obj JsonObject from which to get the value.
     */
    public Object getInnerValue(JsonObject obj) {
        return nullValue2Obj(operateValueSafely(obj, 0, new InnerArrayValueGetter()));
    }

    /**
     * @param array JsonArray from which to get the value.
     * After matching the condition, will try to get from the first matched object
     * @return The obtained value.
     * If path not found or the value is null, will return null.
     */
    @Nullable
    public Object getValue(JsonArray array) {
        return nullValue2Obj(operateValueSafely(array, new ArrayValueGetter()));
    }

    /**
     * @param obj JsonObject from which to get the value.
     */
    public Object getValue(JsonObject obj) {
        return nullValue2Obj(operateValueSafely(obj, 0, new ArrayValueGetter()));
    }

    /**
     * Always throws UnsupportedOperationException, so array roots can be written only through the
     * overload that also takes an inner value.
     */
    public boolean setValue(JsonArray array, Object value) {
        throw new UnsupportedOperationException();
    }

    /**
     * @param array      JsonArray in which to set the value.
     * @param value      Value to set.
     * @param innerValue InnerValue to set.
     * @return True if set the value successfully. False otherwise.
     */
    public boolean setValue(JsonArray array, Object value, Object innerValue) {
        return operateValueSafely(array, new ArrayValueSetter(value, innerValue)) != null;
    }

    /**
     * Writes only the last key and leaves any '~' entry beside it untouched.
     */
    public boolean setValue(JsonObject obj, Object value) {
        return operateValueSafely(obj, 0, new ValueSetter(value)) != null;
    }

    /**
     * @param obj        JsonObject in which to set the value.
     * @param value      Value to set.
     * @param innerValue InnerValue to set.
     * @return True if set the value successfully. False otherwise.
     */
    public boolean setValue(JsonObject obj, Object value, Object innerValue) {
        return operateValueSafely(obj, 0, new ArrayValueSetter(value, innerValue)) != null;
    }

    /**
     * Rebuilds the text from the levels. A segment written in the short form prints in full, so
     * items[5].on comes back as items[id|5].on.
     */
    @Override
    @NonNull
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (JsonPathLevel level : mLevels) {
            builder.append(level.toString());
            builder.append('.');
        }
        // mLevels always has at least one entry here, because from() gives a path with levels and
        // BAD_PATH, whose list is empty, overrides toString, so a trailing '.' is always there.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Reading helper: every array hop and wildcard stops at the first element that resolves.
     */
    public class ArrayValueGetter extends ArrayValueHelper {
        @Override
        public Object operateValueAtLastLevel(JsonObject obj, JsonPathLevel level) {
            Object value = GsonUtils.opt(obj, level.mName);
            return obj2NullValue(value);
        }

        @Override
        public Object operateValueByAnyIndexKey(JsonArray array, int index) {
            return operateValueByPath(array, index);
        }

        @Override
        public Object operateValueByAnyIndexValue(JsonArray array, JsonPathLevel level, int index) {
            // Only elements that carry the index key are tried, whatever its value. The remaining
            // path decides which of them is returned.
            for (int i = 0, len = array.size(); i < len; ++i) {
                JsonObject obj = GsonUtils.getJsonObject(array, i);
                if (obj.has(level.mIndexKey)) {
                    Object value = operateValue(obj, index + 1);
                    if (value != null) {
                        return value;
                    }
                }
            }
            return FindBugs.nullRef();
        }
    }

    /**
     * Looks up the '~' key first and falls back to the plain name when that gives null.
     */
    public class InnerArrayValueGetter extends ArrayValueGetter {
        @Override
        public Object operateValueAtLastLevel(JsonObject obj, JsonPathLevel level) {
            Object value = GsonUtils.opt(obj, level.mIndexValue);
            if (value == null) {
                value = GsonUtils.opt(obj, level.mName);
            }
            return obj2NullValue(value);
        }
    }

    /**
     * Stores the value under the last name and the inner value under that name plus '~'.
     */
    public class ArrayValueSetter extends ValueSetter {
        public Object mInnerValue;

        public ArrayValueSetter(Object value, Object innerValue) {
            super(value);
            mInnerValue = innerValue;
        }

        @Override
        public Object operateValueAtLastLevel(JsonObject obj, JsonPathLevel level) {
            GsonUtils.put(obj, level.mName, mValue);
            GsonUtils.put(obj, level.mIndexValue, mInnerValue);
            return Boolean.TRUE;
        }
    }

    /**
     * Unlike the getter, its wildcard methods visit every element instead of stopping at the
     * first. They return TRUE if any element was written and null if none was, so an empty array
     * makes setValue false.
     */
    public class ValueSetter extends ArrayValueHelper {
        public Object mValue;

        public ValueSetter(Object value) {
            mValue = value;
        }

        @Override
        public Object operateValueAtLastLevel(JsonObject obj, JsonPathLevel level) {
            GsonUtils.put(obj, level.mName, mValue);
            return Boolean.TRUE;
        }

        @Override
        public Object operateValueByAnyIndexKey(JsonArray array, int index) {
            Object ret = null;
            for (int i = 0, len = array.size(); i < len; ++i) {
                JsonObject obj = GsonUtils.getJsonObject(array, i);
                // Every element is tried, without checking the index key.
                if (operateValue(obj, index + 1) != null) {
                    ret = Boolean.TRUE;
                }
            }
            return ret;
        }

        @Override
        public Object operateValueByAnyIndexValue(JsonArray array, JsonPathLevel level, int index) {
            Object ret = null;
            for (int i = 0, len = array.size(); i < len; ++i) {
                JsonObject obj = GsonUtils.getJsonObject(array, i);
                if (obj.has(level.mIndexKey) && operateValue(obj, index + 1) != null) {
                    ret = Boolean.TRUE;
                }
            }
            return ret;
        }
    }

    /**
     * Strategy passed down the walk. As an inner class it reaches the path's levels through
     * operateValueSafely.
     */
    public abstract class ArrayValueHelper {
        public abstract Object operateValueAtLastLevel(JsonObject obj, JsonPathLevel level);

        public abstract Object operateValueByAnyIndexKey(JsonArray array, int index);

        /**
         * indexValue is *.
         */
        public abstract Object operateValueByAnyIndexValue(JsonArray array, JsonPathLevel level, int index);

        /**
         * index is the level just consumed, so each element resumes at index + 1, and -1 starts it
         * at level 0. The first non-null result ends the scan, so even a setter writes only the
         * first element that resolves.
         */
        @Nullable
        public final Object operateValueByPath(JsonArray array, int index) {
            for (int i = 0, len = array.size(); i < len; ++i) {
                JsonObject obj = GsonUtils.getJsonObject(array, i);
                Object value = operateValue(obj, index + 1);
                if (value != null) {
                    return value;
                }
            }
            return null;
        }

        @Nullable
        public final Object operateValue(JsonObject obj, int index) {
            return operateValueSafely(obj, index, this);
        }
    }
}
