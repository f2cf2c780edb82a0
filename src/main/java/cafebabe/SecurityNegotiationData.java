/*
 * Builds the JSON message for a "nego" security negotiation from the received security data and
 * the local identity. The constructor reduces the identity to bytes once: raw UTF-8 of the auth
 * id, or its SHA-256 digest, depending on the identity type. buildNegoJson then reads the
 * operation code from the security data's payload. Only for AUTH_KEY_AGREEMENT does it add the
 * identity bytes as a lowercase hex authId with authType 1.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.base.speke.inner.OperationCode;
import com.huawei.iotplatform.security.e2esecurity.openapi.keyagreement.entity.IdentityInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class SecurityNegotiationData {
    private static final String CIPHER_ALGORITHMS_SHA256 = "SHA-256";
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final String TAG = "a31";
    public byte[] identityBytes;
    public JSONObject securityData;
    /**
     * Stays empty when no identity info was given.
     */
    public String puuid = "";

    public SecurityNegotiationData(JSONObject data, IdentityInfo identityInfo) {
        this.securityData = data;
        // A null identity leaves empty identity bytes, so authId is sent as an empty string.
        if (identityInfo == null) {
            Log.warn(true, TAG, "PassThroughData localIdentityInfo is null");
            this.identityBytes = new byte[0];
            return;
        }
        this.puuid = identityInfo.mPhoneUuid;
        this.identityBytes = getIdentity(identityInfo);
    }

    /**
     * On a JSONException the error is logged and the fields put so far are still returned.
     */
    public JSONObject buildNegoJson(String sessionId) {
        JSONObject json = new JSONObject();
        try {
            json.put("sessionId", sessionId);
            json.put("puuid", this.puuid);
            String authId = "";
            if (getOperationCode() == OperationCode.AUTH_KEY_AGREEMENT) {
                byte[] identity = this.identityBytes;
                // Each byte becomes two lowercase hex digits. For example -81 masks to 175, which
                // gives 175 >>> 4 = 10 ('a') and 175 & 15 = 15 ('f'), so "af". A 32-byte digest
                // yields 64 characters.
                if (identity != null && identity.length != 0) {
                    char[] hexChars = new char[identity.length * 2];
                    for (int i = 0; i < identity.length; i++) {
                        int unsignedByte = identity[i] & 255;
                        int charIndex = i * 2;
                        hexChars[charIndex] = HEX_DIGITS[unsignedByte >>> 4];
                        hexChars[charIndex + 1] = HEX_DIGITS[unsignedByte & 15];
                    }
                    authId = String.valueOf(hexChars);
                }
                json.put("authId", authId);
                json.put("authType", 1);
            }
            json.put("cmd", "nego");
            json.put("securityData", this.securityData);
        } catch (JSONException unused) {
            Log.error(true, TAG, "toJson exception");
        }
        return json;
    }

    /**
     * Returns UNKNOWN when there is no security data, no "operationCode" in the payload, or when
     * "payload" is missing or either value has the wrong type (via JSONException).
     */
    public final OperationCode getOperationCode() {
        JSONObject data = this.securityData;
        if (data == null) {
            return OperationCode.UNKNOWN;
        }
        try {
            JSONObject payload = data.getJSONObject("payload");
            if (!payload.has("operationCode")) {
                return OperationCode.UNKNOWN;
            }
            return OperationCode.valueOf(payload.getInt("operationCode"));
        } catch (JSONException unused) {
            Log.error(true, TAG, "parse security data json failed");
            return OperationCode.UNKNOWN;
        }
    }

    /**
     * An absent type or an empty auth id yields an empty array. Ordinal 1 uses the raw UTF-8 bytes
     * and ordinal 2 their 32-byte SHA-256 digest. Any other type falls back to the raw bytes after
     * a warning.
     */
    private byte[] getIdentity(IdentityInfo identityInfo) {
        if (identityInfo.mIdentityType == null || TextUtils.isEmpty(identityInfo.mAuthId)) {
            return new byte[0];
        }
        int ordinal = identityInfo.mIdentityType.ordinal();
        if (ordinal == 1) {
            return identityInfo.mAuthId.getBytes(StandardCharsets.UTF_8);
        } else if (ordinal == 2) {
            return sha256Hash(CommonLibUtil.getBytes(identityInfo.mAuthId, "UTF-8"));
        }
        Log.warn(true, "w21", "IdentityType UNKNOWN");
        return identityInfo.mAuthId.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Returns an empty array for null input or when SHA-256 is unavailable.
     */
    private byte[] sha256Hash(byte[] input) {
        if (input == null) {
            return new byte[0];
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(CIPHER_ALGORITHMS_SHA256);
            messageDigest.reset();
            return messageDigest.digest(input);
        } catch (NoSuchAlgorithmException unused) {
            Log.error(true, "w21", "sha256Hash exception");
            return new byte[0];
        }
    }
}
