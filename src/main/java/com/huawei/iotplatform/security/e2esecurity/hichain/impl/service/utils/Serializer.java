/*
 * Writes AddInfo, RemoveInfo and PublicKeyInfo as JSON text turned into bytes, with byte fields
 * stored as hex strings under the keys Deserializer reads back. A null argument gives the bytes of
 * an empty object, {}.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.utils;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.AddInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.PublicKeyInfo;
import com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs.RemoveInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serializer
 */
public class Serializer {
    /**
     * For an AddInfo with type 1, the output holds addType 1, addId and addKey as hex text, and
     * permission as true or false.
     */
    public static byte[] serializeToBytes(@NonNull AddInfo addInfo) throws JSONException {
        JSONObject object = new JSONObject();
        if (addInfo != null) {
            object.put("addType", addInfo.getAddType());
            object.put("addId", CommonUtil.toHexString(addInfo.getAddId()));
            object.put("addKey", CommonUtil.toHexString(addInfo.getAddPublicKey()));
            // permission is written on every call, though Deserializer treats it as optional.
            object.put("permission", addInfo.isAccepted());
        }

        return CommonUtil.stringToBytes(object.toString());
    }

    /**
     * The key names here are rmvType and rmvId, which deserializeRemoveInfo expects.
     */
    public static byte[] serializeToBytes(@NonNull RemoveInfo removeInfo) throws JSONException {
        JSONObject object = new JSONObject();
        if (removeInfo != null) {
            object.put("rmvType", removeInfo.getRemoveType());
            object.put("rmvId", CommonUtil.toHexString(removeInfo.getRemoveId()));
        }

        return CommonUtil.stringToBytes(object.toString());
    }

    public static byte[] serializeToBytes(@NonNull PublicKeyInfo keyInfo) throws JSONException {
        JSONObject object = new JSONObject();
        if (keyInfo != null) {
            object.put("authId", CommonUtil.toHexString(keyInfo.getAuthId()));
            object.put("authPk", CommonUtil.toHexString(keyInfo.getPublicKey()));
        }
        return CommonUtil.stringToBytes(object.toString());
    }
}
