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

/**
 * Builds the "nego" JSON for security negotiation, adding the local identity when key agreement is
 * requested.
 */
public class SecurityNegotiationData {
    private static final String CIPHER_ALGORITHMS_SHA256 = "SHA-256";
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final String TAG = "a31";
    public byte[] identityBytes;
    public JSONObject securityData;
    public String puuid = "";

    /**
     * With no identity info, the puuid stays empty and the identity is an empty byte array.
     */
    public SecurityNegotiationData(JSONObject jSONObject, IdentityInfo identityInfo) {
        this.securityData = jSONObject;
        if (identityInfo == null) {
            Log.warn(true, TAG, "PassThroughData localIdentityInfo is null");
            this.identityBytes = new byte[0];
            return;
        }
        this.puuid = identityInfo.mPhoneUuid;
        this.identityBytes = getIdentity(identityInfo);
    }

    public JSONObject buildNegoJson(String sessionId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("sessionId", sessionId);
            jSONObject.put("puuid", this.puuid);
            String str = "";
            // authId and authType are sent only for AUTH_KEY_AGREEMENT; an empty identity gives an
            // empty authId.
            if (getOperationCode() == OperationCode.AUTH_KEY_AGREEMENT) {
                byte[] bArr = this.identityBytes;
                if (bArr != null && bArr.length != 0) {
                    // Lowercase hex with two characters per byte, high nibble first: byte 0x3F
                    // becomes "3f".
                    char[] cArr = new char[bArr.length * 2];
                    for (int i = 0; i < bArr.length; i++) {
                        // Masking with 255 stops negative bytes from sign-extending before the
                        // shift.
                        int i2 = bArr[i] & 255;
                        int i3 = i * 2;
                        cArr[i3] = HEX_DIGITS[i2 >>> 4];
                        cArr[i3 + 1] = HEX_DIGITS[i2 & 15];
                    }
                    str = String.valueOf(cArr);
                }
                jSONObject.put("authId", str);
                jSONObject.put("authType", 1);
            }
            jSONObject.put("cmd", "nego");
            jSONObject.put("securityData", this.securityData);
        } catch (JSONException unused) {
            Log.error(true, TAG, "toJson exception");
        }
        return jSONObject;
    }

    /**
     * Any missing payload, missing code or parse error gives UNKNOWN instead of throwing.
     */
    public final OperationCode getOperationCode() {
        JSONObject jSONObject = this.securityData;
        if (jSONObject == null) {
            return OperationCode.UNKNOWN;
        }
        try {
            JSONObject jSONObject2 = jSONObject.getJSONObject("payload");
            if (!jSONObject2.has("operationCode")) {
                return OperationCode.UNKNOWN;
            }
            return OperationCode.valueOf(jSONObject2.getInt("operationCode"));
        } catch (JSONException unused) {
            Log.error(true, TAG, "parse security data json failed");
            return OperationCode.UNKNOWN;
        }
    }

    private byte[] getIdentity(IdentityInfo identityInfo) {
        if (identityInfo.mIdentityType == null || TextUtils.isEmpty(identityInfo.mAuthId)) {
            return new byte[0];
        }
        // Ordinal 1 sends the identity as raw UTF-8 and ordinal 2 sends its SHA-256 digest; any
        // other type logs a warning and falls back to raw UTF-8.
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
     * Returns an empty array on null input or when SHA-256 is not available.
     */
    private byte[] sha256Hash(byte[] bArr) {
        if (bArr == null) {
            return new byte[0];
        }
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(CIPHER_ALGORITHMS_SHA256);
            messageDigest.reset();
            return messageDigest.digest(bArr);
        } catch (NoSuchAlgorithmException unused) {
            Log.error(true, "w21", "sha256Hash exception");
            return new byte[0];
        }
    }
}
