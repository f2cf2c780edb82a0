/*
 * Carries the remove result of a response, held in mEncRmvResult, and converts it to and from JSON
 * as a hex string under the key rmvReturn.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.impl.service.structs;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveResponseData {
    public byte[] mEncRmvResult;

    /**
     * A null object yields an instance whose getEncRmvResult returns an empty array; a JSON object
     * without rmvReturn makes getString throw JSONException.
     */
    public static RemoveResponseData extractRmvResponseData(@NonNull JSONObject jsonObject) throws JSONException {
        RemoveResponseData rmvResponseData = new RemoveResponseData();
        if (null != jsonObject) {
            rmvResponseData.setEncRmvResult(CommonUtil.toBytesFromHex(jsonObject.getString("rmvReturn")));
        }
        return rmvResponseData;
    }

    public byte[] getEncRmvResult() {
        if (null == mEncRmvResult) {
            return new byte[0];
        } else {
            return mEncRmvResult.clone();
        }
    }

    /**
     * Uses the same rmvReturn key that extractRmvResponseData reads.
     */
    public JSONObject getRmvResponseJsonObj() throws JSONException {
        JSONObject rmvResponseJsonObj = new JSONObject();
        rmvResponseJsonObj.put("rmvReturn", CommonUtil.toHexString(this.mEncRmvResult));
        return rmvResponseJsonObj;
    }

    public void setEncRmvResult(@NonNull byte[] value) {
        if (null != value) {
            this.mEncRmvResult = value.clone();
        }
    }
}
