package cafebabe;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.Map;

/**
 * Checked casts and number conversions of {@link JsonUtils}, under the names part of the code uses.
 */
public class ObjectUtils2 {
    public static <T> T cast(Object value, Class<T> clazz) {
        return JsonUtils.cast(value, clazz);
    }

    public static <T> T safeCast(Object value, Class<T> clazz) {
        return JsonUtils.cast(value, clazz);
    }

    public static <T> T parseObject(String txtValue, Class<T> clazz) {
        return JsonUtils.parseObject(txtValue, clazz);
    }

    public static <T> ArrayList<T> castList(Object list, Class<T> clazz) {
        return JsonUtils.castList(list, clazz);
    }

    public static <T> ArrayList<T> castToList(Object list, Class<T> clazz) {
        return JsonUtils.castList(list, clazz);
    }

    public static Map<String, Object> toMap(Object map) {
        return JsonUtils.toObjectMap(map);
    }

    public static Map<String, Object> castToMap(Object map) {
        return JsonUtils.toObjectMap(map);
    }

    public static <T> Map<String, T> toMapOfClass(Object map, Class<T> clazz) {
        return JsonMapUtil.toTypedMap(map, clazz);
    }

    /**
     * The value when it is a String, else "".
     */
    public static String e(Object value) {
        return JsonUtils.objectToString(value);
    }

    public static String asString(Object value) {
        return JsonUtils.objectToString(value);
    }

    public static String toStringValue(Object value) {
        return JsonUtils.objectToString(value);
    }

    public static String convertToString(Object value) {
        return JsonUtils.objectToString(value);
    }

    public static int floatToInt(float value) {
        return JsonUtils.floatToInt(value);
    }

    public static int toInt(float value) {
        return JsonUtils.floatToInt(value);
    }

    public static int convertToInt(double value) {
        return JsonUtils.doubleToInt(value);
    }

    public static int roundToInt(float value) {
        return JsonUtils.roundToInt(value);
    }

    /**
     * A duration in milliseconds as the text the analytics events carry.
     */
    public static String formatDuration(long duration) {
        return String.valueOf(duration);
    }

    /**
     * Density-independent pixels to screen pixels, rounded.
     */
    public static int toPixel(float dp) {
        return JsonUtils.floatToInt(dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
