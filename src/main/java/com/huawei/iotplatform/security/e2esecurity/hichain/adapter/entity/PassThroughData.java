/*
 * Carries one negotiation message: a session ID, the local phone UUID and auth ID, a JSON
 * security-data payload kept as UTF-8 bytes, optional Base64 business data and a key version.
 * fromJson fills this instance from a received object, and toJson builds the outgoing one, reading
 * the message and operationCode back out of the security data to decide which optional fields to
 * add. getMessageType and getOperationType parse the stored bytes anew on each call. Array setters
 * copy their input and ignore null, and array getters return copies.
 */
package com.huawei.iotplatform.security.e2esecurity.hichain.adapter.entity;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.huawei.iotplatform.security.common.util.CommonUtil;
import com.huawei.iotplatform.security.common.util.LogUtil;
import com.huawei.iotplatform.security.e2esecurity.hichain.adapter.SecurityAdapterFactory;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.exception.SecurityException;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 透传消息数据
 */
public class PassThroughData {
    public static final String TAG = "PassThroughData";

    public static final String JSON_FIELD_BUSINESS_DATA = "businessData";

    public static final String JSON_FIELD_VERSION = "keyVersion";

    /**
     * Store auth id bytes.
     */
    public byte[] mAuthIdBytes;

    /**
     * 透传的业务数据
     */
    public byte[] mBusinessData = new byte[] {};

    /**
     * 密钥版本
     */
    public int mKeyVersion;

    /**
     * Whether to pass through the sts data.
     */
    public boolean mIsStsMessage = false;

    /**
     * Store phone uuid.
     */
    public String mPhoneUuid;

    /**
     * 密钥生成数据
     */
    public byte[] mSecurityData = new byte[] {};

    /**
     * 会话ID
     */
    public String mSessionId;

    /**
     * 初始化透传数据
     *
     */
    public PassThroughData() {
        // Delegates with an empty session ID, so the local identity is still looked up.
        this("");
    }

    /**
     * 初始化透传数据
     *
     * @param sessionId 会话ID
     */
    public PassThroughData(@NonNull String sessionId) {
        mSessionId = sessionId;
        // If the security adapter throws, the UUID and auth ID fall back to an empty string and
        // empty array rather than staying null.
        try {
            mPhoneUuid = SecurityAdapterFactory.getSecurityAdapter().getLocalIdentityInfo().getPhoneUuid();
            mAuthIdBytes = SecurityAdapterFactory.getSecurityAdapter().getLocalIdentityInfo().getAuthIdBytes();
        } catch (SecurityException e) {
            mPhoneUuid = "";
            mAuthIdBytes = new byte[0];
        }
    }

    /**
     * 从JSON对象解析
     *
     * @param jsonObject JSON对象
     * @return 透传数据
     */
    public PassThroughData fromJson(JSONObject jsonObject) {
        // A null input leaves every field as it was and returns this.
        if (jsonObject == null) {
            LogUtil.error(TAG, "fromJson the json null");
            return this;
        }

        // sessionId and securityData are required; a missing one throws and is only logged, and
        // fields assigned before the failure keep their new values. securityData is stored as the
        // re-serialized text of the nested object.
        try {
            mSessionId = jsonObject.getString("sessionId");
            mSecurityData = jsonObject.getJSONObject("securityData").toString().getBytes(
                StandardCharsets.UTF_8);
            if (jsonObject.has(JSON_FIELD_BUSINESS_DATA)) {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch absorbs, leaving the previous business data.
                mBusinessData = Base64.decode(jsonObject.getString(JSON_FIELD_BUSINESS_DATA), Base64.NO_WRAP);
            }
            if (jsonObject.has(JSON_FIELD_VERSION)) {
                mKeyVersion = jsonObject.getInt(JSON_FIELD_VERSION);
            }
        } catch (JSONException | IllegalArgumentException e) {
            LogUtil.error(TAG, "fromJson parse json failed");
        }

        return this;
    }

    /**
     * 获取获取要透传的数据
     *
     * @return 透传数据数组
     */
    public byte[] getBusinessData() {
        if (CommonUtil.isEmpty(mBusinessData)) {
            return new byte[0];
        }

        return mBusinessData.clone();
    }

    /**
     * 获取密钥版本号
     *
     * @return 版本号
     */
    public int getKeyVersion() {
        return mKeyVersion;
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型
     */
    public int getMessageType() {
        // 65535 comes back when the security data is not valid JSON or lacks an integer message
        // field; the default empty array becomes an empty string, which fails to parse.
        int messageType = 65535;
        try {
            JSONObject securityDataJson = new JSONObject(new String(mSecurityData, StandardCharsets.UTF_8));
            messageType = securityDataJson.getInt("message");
        } catch (JSONException e) {
            LogUtil.error(TAG, "parse security data json failed");
        }
        return messageType;
    }

    /**
     * 获取操作类型
     *
     * @return 操作类型
     */
    public OperationType getOperationType() {
        OperationType operationType = OperationType.UNKNOWN;
        try {
            JSONObject securityDataJson = new JSONObject(new String(mSecurityData, StandardCharsets.UTF_8));
            JSONObject payloadJson = securityDataJson.getJSONObject("payload");
            // A missing payload or parse failure gives UNKNOWN, as does an absent operationCode or
            // one outside 1 to 8 through fromValue.
            if (payloadJson.has("operationCode")) {
                return OperationType.fromValue(payloadJson.getInt("operationCode"));
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "parse security data json failed");
        }

        return operationType;
    }

    /**
     * Get phone uuid.
     *
     * @return phone uuid
     */
    public String getPhoneUuid() {
        return mPhoneUuid;
    }

    /**
     * 获取密钥生成数据
     *
     * @return 密钥生成数据数组
     */
    public byte[] getSecurityData() {
        if (CommonUtil.isEmpty(mSecurityData)) {
            return new byte[0];
        }

        return mSecurityData.clone();
    }

    /**
     * 获取会话ID
     *
     * @return 会话ID
     */
    public String getSessionId() {
        return mSessionId;
    }

    /**
     * 设置authId
     *
     * @param authId 透传的authId
     */
    public void setAuthIdBytes(byte[] authId) {
        if (authId != null) {
            mAuthIdBytes = authId.clone();
        }
    }

    /**
     * 设置要透传的数据
     *
     * @param businessData Base64解码后的透传数据
     */
    public void setBusinessData(byte[] businessData) {
        if (businessData != null) {
            mBusinessData = businessData.clone();
        }
    }

    /**
     * 设置密钥版本号
     *
     * @param keyVersion 密钥版本号
     */
    public void setKeyVersion(int keyVersion) {
        mKeyVersion = keyVersion;
    }

    /**
     * Set phone uuid.
     *
     * @param phoneUuid phone uuid
     */
    public void setPhoneUuid(@NonNull String phoneUuid) {
        mPhoneUuid = phoneUuid;
    }

    /**
     * 设置密钥生成数据
     *
     * @param securityData 密钥生成数据数组
     */
    public void setSecurityData(byte[] securityData) {
        // A null argument keeps the current value, like the other array setters.
        if (securityData != null) {
            mSecurityData = securityData.clone();
        }
    }

    /**
     * 设置会话ID
     *
     * @param sessionId 会话ID
     */
    public void setSessionId(@NonNull String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * Set sts message type.
     *
     * @param isStsMessage whether to pass the sts data
     */
    public void setStsMessage(boolean isStsMessage) {
        // Only toJson reads this flag, where it makes the auth ID appear even when no operation
        // code is present.
        mIsStsMessage = isStsMessage;
    }

    /**
     * 转换为JSON对象
     *
     * @return JSON对象
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionId", mSessionId);
            jsonObject.put("puuid", mPhoneUuid);
            // Any recognised operationCode counts as binding here; both this and the message type
            // below are read from mSecurityData, so it must be set before calling.
            boolean isBind = (getOperationType() != OperationType.UNKNOWN);

            // authId应该有两种情况
            // 一种是绑定的authId, 另一种是登录的authId
            // 登录不需要operationCode, 因此这里判断一下
            if (isBind || mIsStsMessage) {
                jsonObject.put("authId", CommonUtil.toHexString(mAuthIdBytes));
            }
            if (isBind) {
                jsonObject.put("authType", 1);
            }
            jsonObject.put("cmd", "nego");

            int messageType = getMessageType();
            // Only these four message types carry the key version; any other type, including the
            // 65535 parse-failure value, leaves keyVersion out.
            if (messageType == 1
                || messageType == 17
                || messageType == 32769
                || messageType == 32785) {
                jsonObject.put(JSON_FIELD_VERSION, mKeyVersion);
            }
            // Invalid security-data JSON throws here, so the returned object holds the fields
            // added so far but no securityData or businessData.
            jsonObject.put("securityData",
                new JSONObject(new String(mSecurityData, StandardCharsets.UTF_8)));
            // Empty business data omits the field, which fromJson treats as optional.
            if (!CommonUtil.isEmpty(mBusinessData)) {
                jsonObject.put(JSON_FIELD_BUSINESS_DATA, Base64.encodeToString(mBusinessData, Base64.NO_WRAP));
            }
        } catch (JSONException e) {
            LogUtil.error(TAG, "toJson build json failed");
        }

        return jsonObject;
    }
}
