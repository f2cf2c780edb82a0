/*
 * Talks to the Baidu map web services and parses their JSON replies. getLocation builds a
 * coordinate-conversion request from a configured domain, the requested target type and an access
 * key decrypted from BAIDU_AK, then returns the raw reply text. filterCoordinate turns such a
 * reply into an "x,y" or "y,x" string, optionally rounded by formatCoordinator through the shared
 * COORDINATOR_DECIMAL_FORMAT. getCityName follows the same key and request steps against a
 * reverse-geocoding domain and hands the reply to filterCityName. Key and service failures become
 * an empty string, while the two filter methods throw IllegalArgumentException or JSONException to
 * their callers.
 */
package com.huawei.smarthome.content.speaker.utils;

import android.text.TextUtils;

import cafebabe.StringUtils2;

import com.huawei.smarthome.content.speaker.exception.ServiceException;
import com.huawei.smarthome.content.speaker.network.ContentBaiDuCloudHttp;
import com.huawei.smarthome.content.speaker.utils.codec.MultiLayerCodecSingleton;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationUtil {
    /**
     * 服务返回的状态码字段名
     */
    public static final String KEY_STATUS = "status";
    /**
     * 从公共配置中读取的加密百度 AK
     */
    public static final String BAIDU_AK = DomainManagerUtils.getInstance().getCommonData("BAIDU_AK");
    /**
     * Target coordinate type codes sent as the to parameter of the conversion request by
     * getBaiDuLocation and getMarsLocation; the request always sends from=1.
     */
    public static final int LOCATION_TYPE_BAIDU = 5;
    public static final int LOCATION_TYPE_MARS = 3;
    /**
     * Literal text removed from a reverse-geocoding reply before parsing; getCityName requests its
     * reply with callback=renderReverse.
     */
    public static final String RENDER_REVERSE = "renderReverse&&renderReverse";
    public static final int MIN_LENGTH_LOCATION_JSON = 2;
    public static final String STATUS_SUCCESS = "0";
    public static final String EMPTY_STRING = "";
    public static final String TAG = LocationUtil.class.getSimpleName();
    public static final String COORDINATOR_FORMAT = "#.00";
    /**
     * One DecimalFormat is shared by every formatCoordinator call, so each use locks on this
     * instance. The pattern keeps exactly two decimals and no mandatory integer digit, so
     * 116.40387 formats as "116.40" and 0.5 as ".50".
     */
    public static final DecimalFormat COORDINATOR_DECIMAL_FORMAT = new DecimalFormat(COORDINATOR_FORMAT);

    /**
     * 解析百度服务返回的 JSON ， 返回城市名
     *
     * @param jsonString 百度服务返回的 JSON
     * @return 城市名
     * @throws IllegalArgumentException 输入错误异常
     * @throws JSONException JSON 异常
     */
    public static String filterCityName(String jsonString) throws IllegalArgumentException, JSONException {
        // A single exception instance is built up front and thrown from every rejection path
        // below, so all of them carry the same message.
        final IllegalArgumentException parseFail = new IllegalArgumentException("Location parse fail");
        if (jsonString == null) {
            throw parseFail;
        }
        jsonString = jsonString.replace(RENDER_REVERSE, EMPTY_STRING);
        // Text shorter than two characters after the marker is removed is rejected before
        // StringUtils2.substringTrimEnd is called with 1 and 1. Whatever that call returns must
        // parse as a JSON object, or JSONObject throws JSONException.
        if (jsonString.length() < MIN_LENGTH_LOCATION_JSON) {
            throw parseFail;
        }
        jsonString = StringUtils2.substringTrimEnd(jsonString, 1, 1);
        final JSONObject locationObject = new JSONObject(jsonString);
        if (locationObject.get(KEY_STATUS) == null) {
            Log.error(true, TAG, "locationObject.get(\"status\") == null");
            throw parseFail;
        }
        // status is compared as text, so a numeric 0 and the string "0" both pass, while 1 or "1"
        // are rejected.
        if (!STATUS_SUCCESS.equals(locationObject.get(KEY_STATUS).toString())) {
            Log.warn(true, TAG, "status code is not 0");
            throw parseFail;
        }
        // With org.json, a missing result, addressComponent or city key makes get or getJSONObject
        // throw JSONException rather than return null, so such replies reach the caller as
        // JSONException.
        final JSONObject resultArray = locationObject.getJSONObject("result");
        if (resultArray == null) {
            Log.error(true, TAG, "resultArray == null");
            throw parseFail;
        }
        final JSONObject resultElement = resultArray.getJSONObject("addressComponent");

        if (resultElement == null) {
            Log.error(true, TAG, "resultElement == null");
            throw parseFail;
        }
        final Object object = resultElement.get("city");
        // A city value that is not a string, such as a number or JSON null, is rejected.
        if (!(object instanceof String)) {
            throw parseFail;
        }
        return (String) object;
    }

    /**
     * 解析百度服务返回的 JSON ， 返回经纬度
     *
     * @param jsonString 百度服务返回的 JSON
     * @param isXFirst true x,y false y,x
     * @param needFormat true 按格式进行化，false 按原数返回
     * @return 经纬度
     * @throws IllegalArgumentException 输入错误异常
     * @throws JSONException JSON 异常
     */
    public static String filterCoordinate(String jsonString, boolean isXFirst, boolean needFormat) throws IllegalArgumentException, JSONException {
        final IllegalArgumentException parseFail = new IllegalArgumentException("Location parse fail");
        if (jsonString == null) {
            Log.warn(true, TAG, "API location null");
            throw parseFail;
        }

        // Unlike filterCityName, the text is parsed as it is, so it must already be a plain JSON
        // object.
        final JSONObject locationObject = new JSONObject(jsonString);
        if (locationObject.get(KEY_STATUS) == null) {
            Log.error(true, TAG, "locationObject.get(\"status\") == null");
            throw parseFail;
        }
        final String status = locationObject.get(KEY_STATUS).toString();
        Log.info(true, TAG, "filterCoordinate status: %{public}s", status);
        if (!STATUS_SUCCESS.equals(status)) {
            Log.warn(true, TAG, "API return not 0");
            throw parseFail;
        }

        // Only the first element of result is read, and an empty result array makes get(0) throw
        // JSONException.
        final JSONArray resultArray = locationObject.getJSONArray("result");

        if (resultArray == null) {
            Log.warn(true, TAG, "resultArray == null");
            throw parseFail;
        }

        final Object object = resultArray.get(0);
        if (!(object instanceof JSONObject)) {
            Log.warn(true, TAG, "resultElementObject is not JSONObject or resultElementObject is null");
            throw parseFail;
        }
        JSONObject resultElementObject = (JSONObject) object;
        // x and y are read through toString, so both numeric and string values are accepted.
        String locationX = resultElementObject.get("x").toString();
        String locationY = resultElementObject.get("y").toString();
        if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)) {
            Log.warn(true, TAG, "locationX or locationY is null ");
            throw parseFail;
        }
        // With needFormat, each value is rounded to two decimals; a value that is not a parseable
        // number comes back empty from formatCoordinator and is rejected here.
        if (needFormat) {
            locationX = formatCoordinator(locationX);
            locationY = formatCoordinator(locationY);
            if (TextUtils.isEmpty(locationX) || TextUtils.isEmpty(locationY)) {
                Log.warn(true, TAG, "format locationX or locationY is null");
                throw parseFail;
            }
        }
        // Example: x "116.40" and y "39.91" give "116.40,39.91" when isXFirst is true and
        // "39.91,116.40" otherwise.
        if (isXFirst) {
            return StringUtils2.concatThree(locationX, ",", locationY);
        } else {
            return StringUtils2.concatThree(locationY, ",", locationX);
        }
    }

    /**
     * 格式化经纬度
     *
     * @param coordinate 经纬度
     * @return 经纬度
     */
    public static String formatCoordinator(String coordinate) {
        // Null or empty input and unparseable text both yield an empty string instead of an
        // exception; Double.valueOf also accepts forms such as "1e2", which formats as "100.00".
        if (TextUtils.isEmpty(coordinate)) {
            return EMPTY_STRING;
        }
        try {
            //DecimalFormat 类不是线程安全的，如果有并发，建议外面包一层synchronized块共享访问
            synchronized (COORDINATOR_DECIMAL_FORMAT) {
                return COORDINATOR_DECIMAL_FORMAT.format(Double.valueOf(coordinate));
            }
        } catch (NumberFormatException exception) {
            Log.error(true, TAG, "coordinator format error");
            return EMPTY_STRING;
        }
    }

    /**
     * getMarsLocation
     *
     * @param addressCoordinate address coordinate
     * @return coordinate
     */
    public static String getMarsLocation(String addressCoordinate) {
        // Same request as getLocation, with LOCATION_TYPE_MARS as the target type.
        return getLocation(addressCoordinate, LOCATION_TYPE_MARS);
    }

    /**
     * getBaiDuLocation
     *
     * @param addressCoordinate address coordinate
     * @return coordinate
     */
    public static String getBaiDuLocation(String addressCoordinate) {
        return getLocation(addressCoordinate, LOCATION_TYPE_BAIDU);
    }

    /**
     * getLocation
     *
     * @param addressCoordinate address coordinate
     * @param to 目标坐标类型
     * @return coordinate
     */
    public static String getLocation(String addressCoordinate, int to) {
        String marsApiUrl = DomainManagerUtils.getInstance().getDomain("BAIDU_GEOCONV_POINT");
        final byte[] preKey;
        try {
            // The key is decrypted on every call, and the decrypted bytes are passed to
            // ByteUtils.reset once the string form exists. An IllegalArgumentException or
            // ServiceException from decryption or the request makes the method return an empty
            // string.
            preKey = MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(BAIDU_AK);
            String baiDuKey = ByteUtils.getString(preKey);
            ByteUtils.reset(preKey);
            // addressCoordinate and the key go into the query as given, so the caller must supply
            // the coordinates in the form the service expects.
            String fullUrl = marsApiUrl + "?coords=" + addressCoordinate + "&from=1&to=" + to + "&ak=" + baiDuKey;
            // The raw reply text is returned unparsed; filterCoordinate is the parser that reads a
            // result array of x and y values from such text.
            return ContentBaiDuCloudHttp.sendToBaiDuCloud(new HashMap<>(), new HashMap<>(), "GET", fullUrl);
        } catch (IllegalArgumentException | ServiceException e) {
            Log.error(true, TAG, "getMarsLocation error");
            return EMPTY_STRING;
        }
    }

    /**
     * getCityName
     *
     * @param coordinate coordinate
     * @return 城市名
     */
    public static String getCityName(String coordinate) {
        String cityUrl = DomainManagerUtils.getInstance().getDomain("BAIDU_GET_LOCATION_WITH_ADDRESS");

        try {
            byte[] preKey = MultiLayerCodecSingleton.getInstance().getStaticCipherCodec().decrypt(BAIDU_AK);
            String baiDuKey = ByteUtils.getString(preKey);
            ByteUtils.reset(preKey);
            String fullUrl = cityUrl + "?callback=renderReverse&location=" + coordinate + "&output=json&pois=1&ak=" + baiDuKey;
            // Same key handling as getLocation but against a different domain. The reply goes to
            // filterCityName, and any rejected reply, JSON error or service error yields an empty
            // string instead of a city name.
            String result = ContentBaiDuCloudHttp.sendToBaiDuCloud(new HashMap<>(), new HashMap<>(), "GET", fullUrl);
            return filterCityName(result);
        } catch (IllegalArgumentException | JSONException | ServiceException exception) {
            Log.error(true, TAG, "getCityName error");
            return EMPTY_STRING;
        }
    }
}
