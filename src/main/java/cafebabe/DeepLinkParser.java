/*
 * Splits a deep-link action string into a target class name plus named parameters, and separately
 * turns a URI query into a Bundle. parseDeepLink collects every value into a map from key to a
 * list of values. It uses putClassName for the path part and stripComma to cut text at the first
 * comma, then reads the first value of each key through getFirstParam. The "param" key lists the
 * names of other keys whose first values become the entity's parameters. Nothing is URL-decoded.
 */
package cafebabe;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.smarthome.common.entity.entity.model.DeepLinkEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class DeepLinkParser {
    private static final String TAG = "ci2";

    /**
     * Returns the first value stored under key. Returns an empty string when key is empty, when
     * the map is null or empty, or when key has no values.
     */
    public static String getFirstParam(String key, HashMap<String, ArrayList<String>> paramMap) {
        if (TextUtils.isEmpty(key) || paramMap == null || paramMap.isEmpty()) {
            return "";
        }
        ArrayList<String> values = paramMap.get(key);
        return (values == null || values.isEmpty()) ? "" : ListUtils.getItem(values, 0);
    }

    public static void putClassName(String path, HashMap<String, ArrayList<String>> paramMap) {
        if (path.contains("Intent://")) {
            int indexOf = path.indexOf("Intent://") + 9;
            if (indexOf < path.length()) {
                path = path.substring(indexOf);
            } else {
                return;
            }
        }
        ArrayList<String> values = new ArrayList<>(10);
        values.add(path);
        paramMap.put("className", values);
    }

    /**
     * Returns text up to its first comma, so "a.B,x" gives "a.B"; text with no comma comes back
     * unchanged.
     */
    public static String stripComma(String text) {
        int indexOf;
        return (text.contains(",") && (indexOf = text.indexOf(",")) >= 0 && indexOf < text.length()) ? text.substring(0, indexOf) : text;
    }

    public static DeepLinkEntity parseDeepLink(String action) {
        AppLogger.warn(true, TAG, new Object[]{"getDeepLinkEntity()"});
        if (TextUtils.isEmpty(action)) {
            AppLogger.warn(true, TAG, new Object[]{"TextUtils.isEmpty(action)"});
            return null;
        }
        HashMap<String, ArrayList<String>> paramMap = new HashMap<>(10);
        if (!action.contains("?")) {
            putClassName(stripComma(action), paramMap);
        } else {
            String path = "";
            int indexOf = action.indexOf("?");
            // A "?" at index 0 leaves path empty, and putClassName then stores an empty class
            // name.
            if (indexOf > 0 && action.length() > indexOf) {
                path = action.substring(0, indexOf);
            }
            putClassName(path, paramMap);
            // Only the part of the query before its first comma is parsed, so any pairs after a
            // comma are not read.
            String query = indexOf + 1 < action.length() ? action.substring(indexOf + 1) : "";
            String strippedQuery = stripComma(query);
            for (String pair : strippedQuery.split("&")) {
                String[] parts = pair.split("=");
                // With exactly one "=", the pair is stored even when the key is empty, as in "=v".
                // "k=" splits into a single part and is skipped. Repeated keys append, so values
                // keep their order.
                if (parts.length == 2) {
                    String key = parts[0];
                    String value = parts[1];
                    ArrayList<String> values = paramMap.containsKey(key) ? paramMap.get(key) : new ArrayList<>(10);
                    values.add(value);
                    paramMap.put(key, values);
                } else if (parts.length > 2) {
                    String key;
                    String value;
                    int separatorIndex = pair.indexOf("=");
                    if (separatorIndex < pair.length()) {
                        key = pair.substring(0, separatorIndex);
                    } else {
                        key = "";
                    }
                    if (separatorIndex + 1 < pair.length()) {
                        value = pair.substring(separatorIndex + 1);
                    } else {
                        value = "";
                    }
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        ArrayList<String> values = paramMap.containsKey(key) ? paramMap.get(key) : new ArrayList<>(10);
                        values.add(value);
                        paramMap.put(key, values);
                    }
                }
            }
        }
        if (paramMap.isEmpty()) {
            AppLogger.warn(true, TAG, new Object[]{"paramMap == null"});
            return null;
        }
        DeepLinkEntity deepLinkEntity = new DeepLinkEntity();
        // A query key named "className" only appends to that list, so the class name taken from
        // the path, stored first, wins.
        if (paramMap.containsKey("className")) {
            deepLinkEntity.setClassName(getFirstParam("className", paramMap));
        }
        if (paramMap.containsKey("param")) {
            ArrayList<String> paramKeys = paramMap.get("param");
            HashMap<String, String> parameters = new HashMap<>(10);
            if (paramKeys != null && !paramKeys.isEmpty()) {
                Iterator<String> it = paramKeys.iterator();
                while (it.hasNext()) {
                    String paramKey = it.next();
                    String paramValue = getFirstParam(paramKey, paramMap);
                    // A named parameter that has no value is still kept, mapped to an empty
                    // string.
                    if (!TextUtils.isEmpty(paramValue)) {
                        AppLogger.warn(true, TAG, new Object[]{"paramKey = ", paramKey});
                        parameters.put(paramKey, paramValue);
                    } else {
                        AppLogger.warn(true, TAG, new Object[]{"paramKey = ", paramKey, " TextUtils.isEmpty(paramValue)"});
                        parameters.put(paramKey, "");
                    }
                }
            }
            deepLinkEntity.setParameters(parameters);
        }
        return deepLinkEntity;
    }

    /**
     * Without a "?", indexOf is 0 and the whole string is treated as the query; the same happens
     * when "?" is the last character. Only pairs with exactly one "=" and a non-empty key and
     * value are stored, and a later duplicate overwrites an earlier one, so "a=1&b=x=y" yields
     * only a=1. The full string is also stored as a Uri under "_original". An empty uri gives an
     * empty Bundle.
     */
    public static Bundle parseQueryBundle(String uri) {
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(uri)) {
            return bundle;
        }
        int indexOf = uri.indexOf("?") + 1;
        String query = indexOf < uri.length() ? uri.substring(indexOf) : uri;
        for (String pair : query.split("&")) {
            String[] parts = pair.split("=");
            if (parts.length == 2) {
                String key = parts[0];
                String value = parts[1];
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    bundle.putString(key, value);
                }
            }
        }
        bundle.putParcelable("_original", Uri.parse(uri));
        return bundle;
    }
}
