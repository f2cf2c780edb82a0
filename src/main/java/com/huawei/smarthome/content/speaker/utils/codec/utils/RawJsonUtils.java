/*
 * Loads a JSON document stored as an Android raw resource and converts it to an object of a given
 * class or to a string map. Both loaders open the resource in try-with-resources, read the whole
 * stream into a UTF-8 string with readJsonString, apply NFKC normalization and pass the result to
 * JsonUtil. I/O and JSON errors become ServiceException, and an empty resource fails in normalize.
 */
package com.huawei.smarthome.content.speaker.utils.codec.utils;

import android.content.Context;

import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.ObjectUtils;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.Map;

import org.json.JSONException;

/**
 * Raw Json Utils class
 *
 */
public class RawJsonUtils {
    public static final String TAG = "RawJsonUtils";

    /**
     * Sets the size of each read only. The document can be any length, since chunks collect in the
     * output buffer.
     */
    public static final int DEFAULT_BUFFER_SIZE = 1024;

    public static final int STREAM_END_FLAG = -1;

    public static final int OFFSET = 0;

    public static final String DEFAULT_CHARSET_CODE = "UTF-8";

    /**
     * resource转换为指定类型对象
     *
     * @param context  context
     * @param resource resource
     * @param clazz    class
     * @return T
     * @throws ServiceException 异常
     */
    public static <T> T getBeanFromRawJson(Context context, int resource, Class<T> clazz)
            throws ServiceException {
        if (context == null || clazz == null) {
            throw new ServiceException("RawJsonUtils getBeanFromRawJson failed, context "
                    + "or clazz is null");
        }
        // try-with-resources closes the stream here, because readJsonString does not close it. A
        // resource id that does not exist makes openRawResource throw Resources.NotFoundException,
        // which is not among the caught types.
        try (InputStream inputStream = context.getResources().openRawResource(resource)) {
            String json = normalize(readJsonString(inputStream));
            return JsonUtil.fromJson(json, clazz);
        } catch (IOException | JSONException ex) {
            throw new ServiceException("RawJsonUtils getBeanFromRawJson failed, "
                    + "transfer have some error");
        }
    }


    /**
     * resource转换为Map对象
     *
     * @param context  context
     * @param resource resource
     * @return Map
     * @throws ServiceException 异常
     */
    public static Map<String, String> getMapFromRawJson(Context context, int resource)
            throws ServiceException {
        if (context == null) {
            Log.warn(TAG, "getMapFromRawJson context is null");
            throw new ServiceException("RawJsonUtils getBeanFromRawJson failed, "
                    + "context or clazz is null");
        }
        // Same read path as getBeanFromRawJson, but JsonUtil builds a map of string keys to string
        // values from the document.
        try (InputStream inputStream = context.getResources().openRawResource(resource)) {
            String json = normalize(readJsonString(inputStream));
            return JsonUtil.jsonToMapGeneric(json);
        } catch (IOException | JSONException ex) {
            Log.error(TAG, "getMapFromRawJson exception");
            throw new ServiceException("RawJsonUtils getMapFromRawJson failed, "
                    + "transfer have some error");
        }
    }

    /**
     * 输入流读取为字符串
     *
     * @param inputStream 输入流
     * @return 字符串
     * @throws ServiceException 读取异常
     */
    public static String readJsonString(InputStream inputStream) throws ServiceException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
            int readCount = 0;
            // read reports how many bytes it filled, which can be fewer than the buffer size, so
            // only that many are copied. A return of -1 ends the loop.
            while ((readCount = inputStream.read(buffer)) != STREAM_END_FLAG) {
                byteArrayOutputStream.write(buffer, OFFSET, readCount);
            }
            // Bytes are decoded only after all chunks are in, so a multi-byte UTF-8 character
            // split across two 1024-byte reads still decodes correctly.
            return byteArrayOutputStream.toString(DEFAULT_CHARSET_CODE);
        } catch (IOException ex) {
            throw new ServiceException("RawJsonUtils readJsonString Method failed");
        }
    }

    /**
     * 规范化字符串
     *
     * @param value 输入字符串
     * @return 规范化后字符串
     * @throws ServiceException 规范化异常
     */
    public static String normalize(String value) throws ServiceException {
        // An empty string, e.g. from a zero-length resource, is rejected here rather than passed
        // to the JSON parser.
        if (ObjectUtils.isEmpty(value)) {
            throw new ServiceException("RawJsonUtils normalize failed, input is invalid");
        }
        // NFKC folds compatibility characters, e.g. the full-width letter Ａ becomes A, so such
        // characters in the file parse as their plain forms.
        return Normalizer.normalize(value, Normalizer.Form.NFKC);
    }
}
