/*
 * Turns byte arrays holding JSON text back into AddInfo, PublicKeyInfo and RemoveInfo objects,
 * reading the same keys that Serializer writes and decoding each hex string field into bytes. Each
 * method converts the bytes to a string and takes the first JSON value from it. It fills a new
 * object only when that value is a JSON object; any other value gives an object with its default
 * fields. A required key that is missing or of the wrong type throws JSONException to the caller.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Deserializer
 */
public class Deserializer {
    public static final String TAG = "Deserializer";

    public static AddInfo deserializeAddInfo(@NonNull byte[] data) throws JSONException {
        AddInfo addInfo = new AddInfo();
        // nextValue reads only the first value, so text after a complete object is not checked.
        Object addObj = new JSONTokener(CommonUtil.bytesToString(data)).nextValue();
        if (addObj instanceof JSONObject) {
            JSONObject addJsonObj = (JSONObject)addObj;
            addInfo.setAddType(addJsonObj.getInt("addType"));
            addInfo.setAddId(CommonUtil.toBytesFromHex(addJsonObj.getString("addId")));
            addInfo.setAddPublicKey(CommonUtil.toBytesFromHex(addJsonObj.getString("addKey")));
            // permission is optional: when it is absent, the error is logged and the accepted flag
            // keeps the AddInfo default.
            try {
                addInfo.setAccepted(addJsonObj.getBoolean("permission"));
            } catch (JSONException e) {
                LogUtil.error(TAG, "can't find permission in addInfo");
            }
        }

        return addInfo;
    }

    public static PublicKeyInfo deserializePubKeyInfo(@NonNull byte[] data)
        throws JSONException {
        PublicKeyInfo keyInfo = new PublicKeyInfo();
        Object keyObj = new JSONTokener(CommonUtil.bytesToString(data)).nextValue();

        if (keyObj instanceof JSONObject) {
            JSONObject keyJson = (JSONObject)keyObj;
            keyInfo.setAuthId(CommonUtil.toBytesFromHex(keyJson.getString("authId")));
            keyInfo.setPublicKey(CommonUtil.toBytesFromHex(keyJson.getString("authPk")));
        }
        return keyInfo;
    }

    public static RemoveInfo deserializeRemoveInfo(@NonNull byte[] data) throws JSONException {
        RemoveInfo removeInfo = new RemoveInfo();

        // The keys read here, rmvType and rmvId, are the ones the RemoveInfo overload of
        // Serializer writes.
        Object rmvObj = new JSONTokener(CommonUtil.bytesToString(data)).nextValue();
        if (rmvObj instanceof JSONObject) {
            JSONObject rmvJsonObj = (JSONObject)rmvObj;
            removeInfo.setRemoveType(rmvJsonObj.getInt("rmvType"));
            removeInfo.setRemoveId(CommonUtil.toBytesFromHex(rmvJsonObj.getString("rmvId")));
        }
        return removeInfo;
    }
}
