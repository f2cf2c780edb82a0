/*
 * Swaps audio payloads inside JSON request and response bodies between inline base64 text and
 * files on disk. base64StringIntoFile decodes a string and writes it under a directory, naming the
 * file from a stamp string plus the .aac suffix. The two exchangeBodyResponse overloads use it to
 * replace each stream or recording value with the written path. exchangeBodyRequest goes the other
 * way: for POST it reads each file listed in deviceParam's path array back into the matching
 * stream entry, and for DELETE it removes those files. The path array is matched by position to
 * the stream-bearing entries of actionList.
 */
package com.huawei.smarthome.content.speaker.utils.file;

import android.text.TextUtils;
import android.util.Base64;

import com.facebook.react.bridge.WritableNativeMap;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;
import com.huawei.smarthome.content.speaker.utils.Log;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FileSaveManager
 *
 */
public class FileSaveManager {
    /**
     * runtime tag
     */
    public static final String TAG = "FileSaveManager";
    /**
     * Key of the array of action objects in a body; only entries of that array that have a STREAM
     * key are rewritten.
     */
    public static final String ACTION_LIST = "actionList";
    public static final String RECORDING = "recording";
    /**
     * This is the suffix appended to a stamp string to form the file name, not a whole file name.
     */
    public static final String FILE_NAME = ".aac";
    public static final String PATH = "path";
    public static final String STREAM = "stream";
    /**
     * Start index used by the loops over JSON arrays.
     */
    public static final int DEFAULT_VALUE = 0;
    public static final String POST = "POST";
    public static final String DELETE = "DELETE";

    /**
     * Decodes base64 audio data and writes it to a new file in the given directory.
     *
     * @param sounds base64 encoded data
     * @param directoryPath target directory
     * @return written file path, or empty string on parameter error
     */
    public static String base64StringIntoFile(String sounds, String directoryPath) {
        // Starts empty so that a parameter or decode error returns an empty string, which the
        // response methods treat as keeping the original value.
        String tempPath = "";
        if (TextUtils.isEmpty(sounds) || TextUtils.isEmpty(directoryPath)) {
            Log.warn(TAG, "base64IntoFile parameter error");
            return tempPath;
        }
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; the catch below
            // logs it, and tempPath is still empty because it is only assigned after decoding.
            byte[] decode = Base64.decode(sounds, Base64.DEFAULT);
            String date = CommonLibUtil.getStampString();
            // Example: directory /data/x and stamp S give /data/x/S.aac; the separator is added
            // here, so a directoryPath ending in a separator yields a doubled one.
            String recordPath = File.separator + date + FILE_NAME;
            tempPath = directoryPath + recordPath;
            // The result is whatever FileManager.writeFile returns, which replaces the path built
            // above.
            tempPath = FileManager.writeFile(tempPath, decode);
            Log.info(TAG, "base64IntoFile success");
        } catch (IllegalArgumentException illegalArgumentException) {
            Log.error(TAG, "base64IntoFile error");
        }
        return tempPath;
    }

    /**
     * the request packet is replaced
     *
     * @param deviceParam deviceParam
     * @param body body
     * @param method API way (POST or DELETE)
     * @return JSONObject
     */
    public static JSONObject exchangeBodyRequest(JSONObject deviceParam, JSONObject body,
            String method)
            throws SecurityException, JSONException {
        // Returns null when any argument is missing, whereas exchangeBodyResponse hands back its
        // input.
        if (body == null || deviceParam == null || TextUtils.isEmpty(method)) {
            return null;
        }
        JSONObject commonJsonObject = null;

        // Unless both the action list and the path array are present, the body is returned
        // unchanged.
        if (body.has(ACTION_LIST) && deviceParam.has(PATH)) {
            JSONArray response = body.getJSONArray(ACTION_LIST);
            JSONArray path = deviceParam.getJSONArray(PATH);
            int length = response.length();
            // pathNum advances only for entries that carry a stream, so the n-th stream entry
            // pairs with path[n]; e.g. actionList [{a}, {stream}, {stream}] uses path[0] and
            // path[1]. A path array shorter than the stream entries makes getString throw
            // JSONException.
            int pathNum = 0;
            for (int i = DEFAULT_VALUE; i < length; i++) {
                // Entries that are not JSON objects become null and are skipped.
                commonJsonObject = response.get(i) instanceof JSONObject
                        ? (JSONObject) response.get(i)
                        : null;
                if (commonJsonObject != null && commonJsonObject.has(STREAM)) {
                    String realPath = path.getString(pathNum);
                    if (POST.equals(method)) {
                        // If the file read yields an empty result, the stream value already in the
                        // entry is kept.
                        String stream = FileManager.readFile(realPath);
                        if (!TextUtils.isEmpty(stream)) {
                            commonJsonObject.put(STREAM, stream);
                        }
                        response.put(i, commonJsonObject);
                        pathNum++;
                    } else if (DELETE.equals(method)) {
                        FileManager.deleteFile(realPath);
                        pathNum++;
                    } else {
                        // Any other method leaves the entry untouched and only logs.
                        Log.warn(TAG, "method into else branch");
                    }
                }
            }
            // The entries were changed in place; the array is put back and the same body object is
            // returned.
            body.put(ACTION_LIST, response);
        }
        return body;
    }

    /**
     * the response packet is replaced
     *
     * @param deviceParam deviceParam
     * @param body body
     * @return JsonArray
     */
    public static JSONArray exchangeBodyResponse(JSONObject deviceParam, JSONArray body)
            throws JSONException {
        // Null input is returned as is, so callers may get null back.
        if (deviceParam == null || body == null) {
            Log.warn(TAG, "exchangeBodyResponse body is null");
            return body;
        }
        int rjSize = body.length();
        JSONObject rjObject = null;
        String path;
        for (int i = DEFAULT_VALUE; i < rjSize; i++) {
            // Each element of body must be an object holding an actionList array, otherwise
            // getJSONObject or getJSONArray throws JSONException to the caller.
            rjObject = body.getJSONObject(i);
            JSONArray jvArray = rjObject.getJSONArray(ACTION_LIST);
            int jvSize = jvArray.length();
            JSONObject jvObject = null;
            for (int j = DEFAULT_VALUE; j < jvSize; j++) {
                jvObject = jvArray.get(j) instanceof JSONObject ? (JSONObject) jvArray.get(j) : null;
                if (jvObject == null) {
                    continue;
                }
                if (jvObject.has(STREAM)) {
                    // Every stream in the body is written into the one directory named by
                    // deviceParam's path, read here as a string, while exchangeBodyRequest reads
                    // path as an array.
                    path = FileSaveManager.base64StringIntoFile(jvObject.getString(STREAM),
                            deviceParam.getString(PATH));
                    // An empty path means the parameters or decoding failed, so the base64 text
                    // stays in place.
                    if (!TextUtils.isEmpty(path)) {
                        jvObject.put(STREAM, path);
                        jvArray.put(j, jvObject);
                    }
                }
            }
            rjObject.put(ACTION_LIST, jvArray);
            body.put(i, rjObject);
        }
        return body;
    }

    /**
     * the response packet is replaced
     *
     * @param deviceParam deviceParam
     * @param body body
     * @return WritableNativeMap
     */
    public static WritableNativeMap exchangeBodyResponse(JSONObject deviceParam,
            WritableNativeMap body) throws JSONException {
        if (deviceParam == null || body == null) {
            Log.warn(TAG, "exchangeBodyResponse body is null");
            return body;
        }
        // Only the top-level recording key is converted; nested maps are not searched.
        if (body.hasKey(RECORDING)) {
            // deviceParam.getString throws JSONException when path is absent, and it propagates to
            // the caller.
            String path = FileSaveManager.base64StringIntoFile(body.getString(RECORDING),
                    deviceParam.getString(PATH));
            if (!TextUtils.isEmpty(path)) {
                body.putString(RECORDING, path);
            }
        }
        return body;
    }
}
